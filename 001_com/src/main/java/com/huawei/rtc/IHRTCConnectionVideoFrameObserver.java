package com.huawei.rtc;

import com.huawei.rtc.models.HRTCVideoFrame;

/**
 * The HRTCConnectionVideoFrameObserver for connection.
 */
public interface IHRTCConnectionVideoFrameObserver {

    /**
     * Local Callback This callback returns the locally collected video frame and the video frame rendered by other endpoints.
     *
     * @param connection HRTCConnection object
     * @param streamId Render local video streamId: null, render video streamId: userId-streamId
     * @param videoFrame local video frame
     */
    void onVideoFrameRender(HRTCConnection connection, String streamId, HRTCVideoFrame videoFrame);
}
