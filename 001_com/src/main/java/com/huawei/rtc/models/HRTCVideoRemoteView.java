/*
 * Describes how to show one remote user's video: the SurfaceView to draw into, the user id, the
 * stream type to receive, whether resolution adjustment is off, and the lowest stream type
 * allowed. All five values are set by the only constructor, and each can be replaced through its
 * setter. None of them is checked here.
 */
package com.huawei.rtc.models;

import android.view.SurfaceView;

import com.huawei.rtc.utils.HRTCEnums;

public class HRTCVideoRemoteView {
    private SurfaceView view;
    private HRTCEnums.HRTCStreamType streamType;
    private String userId;
    private boolean disableAdjustRes;

    /**
     * The lowest-resolution limit reuses the stream type enum, so it is given as a stream type
     * rather than as a width and height.
     */
    private HRTCEnums.HRTCStreamType minResolution;
    public HRTCVideoRemoteView(SurfaceView view, HRTCEnums.HRTCStreamType type, String userId, boolean disableAdjustRes, HRTCEnums.HRTCStreamType minResolution)
    {
        this.view=view;
        this.streamType=type;
        this.userId=userId;
        this.disableAdjustRes=disableAdjustRes;
        this.minResolution=minResolution;
    }

    public SurfaceView getView()
    {
        return this.view;
    }
    public void setView(SurfaceView view)
    {
        this.view=view;
    }
    public HRTCEnums.HRTCStreamType getStreamType()
    {
        return this.streamType;
    }
    public void setStreamType(HRTCEnums.HRTCStreamType type)
    {
        this.streamType=type;
    }
    public String getUserId()
    {
        return this.userId;
    }
    public void setUserId(String userId)
    {
        this.userId=userId;
    }
    public boolean getDisableAdjustRes()
    {
        return this.disableAdjustRes;
    }
    public void setDisableAdjustRes(boolean isDisableAdjustRes)
    {
        this.disableAdjustRes=isDisableAdjustRes;
    }
    public HRTCEnums.HRTCStreamType getMinResolution()
    {
        return this.minResolution;
    }
    public void setMinResolution(HRTCEnums.HRTCStreamType type)
    {
        this.minResolution=type;
    }
}
