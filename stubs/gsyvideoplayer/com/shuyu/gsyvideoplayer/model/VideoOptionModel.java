// Stand-in for GSYVideoPlayer's VideoOptionModel: one decoder option (category, name, value) that the
// app hands to GSYVideoManager before playback.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value;
    }
}
