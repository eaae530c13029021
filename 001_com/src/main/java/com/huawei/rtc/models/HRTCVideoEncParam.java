/*
 * Holds the encoder settings for one video stream type: width, height, frame rate with its lower
 * bound, bitrate with its lower bound, and a flag that turns resolution adjustment off. Values go
 * in through either constructor or the setters and come back unchanged through the getters.
 * Nothing is checked or clamped here, so any range rules rest with the code that reads these
 * values.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums;

public class HRTCVideoEncParam {
    /*视频流信息*/
    private HRTCEnums.HRTCStreamType streamType;
    private int width;
    private int height;
    private int frameRate;
    private int minFrameRate;
    private int minBitrate;
    private int bitrate;
    private boolean disableAdjustRes;
    
    /**
     * Starts every size, rate and bitrate at 0 with adjustment left on, so until a setter is
     * called each numeric getter returns 0 and getDisableAdjustRes returns false.
     */
    public HRTCVideoEncParam(HRTCEnums.HRTCStreamType streamType)
    {
        this.streamType=streamType;
        this.width=0;
        this.height=0;
        this.frameRate=0;
        this.minFrameRate=0;
        this.minBitrate=0;
        this.bitrate=0;
        this.disableAdjustRes=false;
    }
    /**
     * The argument order puts bitRate before minBitrate, which is the reverse of the field order.
     * Both are int, so swapping them still compiles. For example, (type, 640, 360, 15, 10, 800,
     * 300, false) stores a bitrate of 800 and a minBitrate of 300.
     */
    public HRTCVideoEncParam(HRTCEnums.HRTCStreamType streamType,int width,int height,int frameRate,int minFrameRate,int bitRate,int minBitrate,boolean disableAdjustRes)
    {
        this.streamType=streamType;
        this.width=width;
        this.height=height;
        this.frameRate=frameRate;
        this.minFrameRate=minFrameRate;
        this.bitrate=bitRate;
        this.minBitrate=minBitrate;
        this.disableAdjustRes=disableAdjustRes;
    }
    public HRTCEnums.HRTCStreamType getStreamType() {
        return streamType;
    }
    
    public void setStreamType(HRTCEnums.HRTCStreamType type) {
        this.streamType = type;
    }
    public void setFrameRate(int frame)
    {
        this.frameRate=frame;
    }
    public int getFrameRate()
    {
        return this.frameRate;
    }
    public void setHeight(int height)
    {
        this.height=height;
    }
    public int getHeight()
    {
        return this.height;
    }
    public void setWidth(int width)
    {
        this.width=width;
    }
    public int getWidth()
    {
        return this.width;
    }
    public int getMinFrameRate()
    {
        return this.minFrameRate;
    }
    public void setMinFrameRate(int frame)
    {
        this.minFrameRate=frame;
    }
    public int getBitrate()
    {
        return this.bitrate;
    }
    public void setBitrate(int bitrate)
    {
        this.bitrate=bitrate;
    }
    public int getMinBitrate()
    {
        return this.minBitrate;
    }
    public void setMinBitrate(int minBitrate)
    {
        this.minBitrate=minBitrate;
    }
    public boolean getDisableAdjustRes()
    {
        return this.disableAdjustRes;
    }
    public void setDisableAdjustRes(boolean disableAdjustRes)
    {
        this.disableAdjustRes=disableAdjustRes;
    }
}
