package com.huawei.rtc;

import com.huawei.rtc.models.HRTCFrameBuffer;

/**
 * The HRTCEncDecryptFrameObserver for engine.
 */
public interface IHRTCEncDecryptFrameObserver {

    /**
     * The callback function used to encode a media frame.
     * Set this callback to establish a custom encryption scheme for the encoded media frame.
     * To set the callback you set, call setEncDecryptFrameObserver.
     *
     * @param buffer Media frame HRTCFrameBuffer object.
     */
    void onMediaFrameEncrypt(HRTCFrameBuffer buffer);

    /**
     * The callback function used to decrypt a media frame. This callback is used to decrypt the media frame.
     * To set the callback you set, call setEncDecryptFrameObserver.
     *
     * @param buffer Media frame HRTCFrameBuffer object.
     */
    void onMediaFrameDecrypt(HRTCFrameBuffer buffer);
}
