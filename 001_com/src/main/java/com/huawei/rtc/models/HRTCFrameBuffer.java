/*
 * Pairs a media type tag with a ByteBuffer holding one audio or video frame, so both travel
 * together as one object. Either field can be replaced after construction.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums;

import java.nio.ByteBuffer;

/**
 * 视频帧和音频帧数据类
 */
public class HRTCFrameBuffer {
    private HRTCEnums.HRTCMediaType mediaType;
    private ByteBuffer buffer;

    public HRTCFrameBuffer(HRTCEnums.HRTCMediaType mediaType, ByteBuffer buffer) {
        this.mediaType = mediaType;
        // The buffer reference is stored as passed, so the caller and this object share one
        // ByteBuffer, including its position and limit.
        this.buffer = buffer;
    }

    /**
     * 获取媒体类型
     * @return 媒体类型
     */
    public HRTCEnums.HRTCMediaType getMediaType() {
        return mediaType;
    }

    /**
     * 指定媒体类型
     * @param mediaType 媒体类型
     */
    public void setMediaType(HRTCEnums.HRTCMediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 获取音频或视频帧数据
     * @return 音频或视频帧数据
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * 指定音频或视频帧数据
     * @param buffer 音频或视频帧数据
     */
    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
