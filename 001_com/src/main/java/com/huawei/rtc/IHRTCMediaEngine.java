package com.huawei.rtc;

/**
 * The HRTCMediaEngine, declaring methods related to setting up the media engine.
 */
public interface IHRTCMediaEngine {

    /**
     * Register a local video frame observer.
     * You must call this method before joining the conference. After this method is successfully invoked,
     * you can receive remote video frames in OnVideoFrameObserver.
     *
     * @param observer Local video frame observer.
     * @return {@link com.huawei.rtc.utils.HRTCEnums#HRTCErrorCode} HRTC_SUCCESS: 0, HRTC_FAIL: -1.
     */
    int setVideoFrameObserver(IHRTCVideoFrameObserver observer);


    /**
     * Register a local video frame observer.
     * You must call this method before joining the conference. After this method is successfully invoked,
     * you can receive remote video frames in OnVideoFrameObserver.
     *
     * @param observer Local video frame observer.
     * @param connection HRTCConnection object
     * @return {@link com.huawei.rtc.utils.HRTCEnums.HRTCErrorCode} HRTCErrorCode and HRTC_SUCCESS: 0, HRTC_FAIL: -1.
     */
    int setVideoFrameObserver(HRTCConnection connection, IHRTCConnectionVideoFrameObserver observer);

    /**
     * Register a local audio frame observer.
     *
     * @param observer Local audio frame observer.
     * @return ERR_OK: success.
     */
    public int setAudioFrameObserver(IHRTCAudioFrameObserver observer);


    /**
     * Registers or deregisters the function for encoding a sent frame/decrypting
     * and receiving a frame of audio and video.
     * @param observer Media frame encryption and decryption observer.
     * @return int HRTCErrorCode and HRTC_SUCCESS: 0, HRTC_FAIL: -1.
     */
    public int setEncDecryptFrameObserver(IHRTCEncDecryptFrameObserver observer);
}
