package com.huawei.rtc.models;

/**
 * 视频辅流编码参数类
 */
public class HRTCVideoAuxiliarEncParam {
    private int width;
    private int height;
    private int frameRate;
    private int bitrate;

    /**
     * width = 0, height = 0, frameRate = 0, bitrate = 0.
     */
    public HRTCVideoAuxiliarEncParam() {
        width = 0;
        height = 0;
        frameRate = 0;
        bitrate = 0;
    }

    /**
     * 指定视频辅流编码参数
     * @param width 宽
     * @param height 高
     * @param frameRate 帧率
     * @param bitrate 码率
     */
    public HRTCVideoAuxiliarEncParam(int width, int height, int frameRate, int bitrate) {
        // Assignment order does not matter because each parameter goes to its own field.
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.height = height;
        this.width = width;
    }

    /**
     * 设置码率
     * @param bitrate 码率
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * 获取码率
     * @return 码率
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * 指定帧率
     * @param frameRate 帧率
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * 获取帧率
     * @return 帧率
     */
    public int getFrameRate() {
        return frameRate;
    }

    /**
     * 指定高
     * @param height 高
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取高
     * @return 高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 指定宽
     * @param width 宽
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取宽
     * @return 宽
     */
    public int getWidth() {
        return width;
    }
}
