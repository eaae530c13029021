package com.huawei.rtc;

import com.huawei.rtc.models.HRTCAudioFrame;

/**
 * The IHRTCAudioFrameObserver is used to operate local audio by local devices，such as record audio or playback audio.
 */

public interface IHRTCAudioFrameObserver {
    /**
     * judge if it need to callback for record audio frame
     *
     * @return true callback to notify record audio frame after recording the audio,
     *         otherwise will not callback if it is false.
     * @see IHRTCAudioFrameObserver#onAudioFrameRecord(HRTCAudioFrame)
     */
    boolean requireRecordAudioFrame();

    /**
     * Notify externally to decide whether to notify playback audio frame
     *
     * @return true notify callback set by playback audio frame,
     *         otherwise will not callback if it is false.
     * @see IHRTCAudioFrameObserver#onAudioFramePlayback(HRTCAudioFrame)
     */
    boolean requirePlaybackAudioFrame();

    /**
     * judge if it need to callback for mixed audio frame
     *
     * @return true callback to notify mixed audio frame after mixing the audio,
     *         otherwise will not callback if it is false.
     * @see IHRTCAudioFrameObserver#onAudioFrameMixed(HRTCAudioFrame)
     */
    boolean requireMixedAudioFrame();

    /**
     * notify record audio frame is ready
     *
     * @param frame frame
     * @see IHRTCAudioFrameObserver#requireRecordAudioFrame()
     */
    void onAudioFrameRecord(HRTCAudioFrame frame);

    /**
     * notify playback audio frame
     *
     * @param frame frame
     * @see IHRTCAudioFrameObserver#requirePlaybackAudioFrame()
     */
    void onAudioFramePlayback(HRTCAudioFrame frame);

    /**
     * notify mixed audio frame
     *
     * @param frame frame
     * @see IHRTCAudioFrameObserver#requireMixedAudioFrame()
     */
    void onAudioFrameMixed(HRTCAudioFrame frame);
}
