package com.huawei.rtc;

import com.huawei.rtc.models.HRTCVideoFrame;

/**
 * The HRTCVideoFrameObserver for engine.
 */
public interface IHRTCVideoFrameObserver {

    /**
     * This callback specifies whether to trigger {@link #onVideoFrameRender(String, HRTCVideoFrame)}
     * after {@link IHRTCMediaEngine#setVideoFrameObserver(IHRTCVideoFrameObserver)}.
     * @return data boolean.
     */
    boolean requireRenderVideoFrame();

    /**
     * This callback returns the video frame collected locally.
     * @param videoFrame The local video frame.
     */
    void onVideoFrameCapture(HRTCVideoFrame videoFrame);

    /**
     * Local Callback This callback returns the locally collected video frame and the video frame rendered by other endpoints.
     *
     * @param userId uid is empty: local video frame uid is not empty: received the video frame sent by other endpoints
     * @param videoFrame local video frame
     */
    void onVideoFrameRender(String userId, HRTCVideoFrame videoFrame);

    /**
     * This callback is used to reject capturing the video frame returned by setVideoFrameObserver().
     * This callback allows users to reject capturing.
     * @return boolean The value is immutable after registration, and the true value takes effect.
     */
    boolean requireCaptureVideoFrame();
}
