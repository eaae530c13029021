/*
 * Gives Java access to the native media engine of one connection. The constructor looks up the
 * engine pointer once from a connection pointer. Each setter then hands its observer, with that
 * pointer, to a native registration method and returns that method's int result. The pointer is
 * final, so the object stays bound to the engine it was built with.
 */
package com.huawei.rtc.internal;

import com.huawei.rtc.HRTCConnection;
import com.huawei.rtc.IHRTCAudioFrameObserver;
import com.huawei.rtc.IHRTCConnectionVideoFrameObserver;
import com.huawei.rtc.IHRTCEncDecryptFrameObserver;
import com.huawei.rtc.IHRTCMediaEngine;
import com.huawei.rtc.IHRTCVideoFrameObserver;

public class HRTCMediaEngineImpl implements IHRTCMediaEngine {

    private final long mediaEnginePtr;

    /**
     * Package-private, so only code in this package creates it, passing a connection's native
     * pointer.
     */
    HRTCMediaEngineImpl(final long connectionPtr) {
        mediaEnginePtr = jniGetMediaEngine(connectionPtr);
    }

    @Override
    public int setVideoFrameObserver(IHRTCVideoFrameObserver observer) {
        return jniSetVideoFrameObserver(mediaEnginePtr, observer);
    }

    @Override
    public int setAudioFrameObserver(IHRTCAudioFrameObserver observer) {
        return jniSetAudioFrameObserver(mediaEnginePtr, observer);
    }

    @Override
    public int setVideoFrameObserver(final HRTCConnection connection, final IHRTCConnectionVideoFrameObserver observer) {
        // The connection object itself is passed to native code along with the observer, so frames
        // are observed per connection.
        return jniSetConnectionVideoFrameObserver(mediaEnginePtr, connection, observer);
    }

    @Override
    public int setEncDecryptFrameObserver(IHRTCEncDecryptFrameObserver observer) {
        return jniSetEncDecryptFrameObserver(mediaEnginePtr, observer);
    }

    private native long jniGetMediaEngine(final long connectionPtr);

    private native int jniSetVideoFrameObserver(final long enginePtr, IHRTCVideoFrameObserver observer);

    private native int jniSetAudioFrameObserver(final long enginePtr, IHRTCAudioFrameObserver observer);

    private native int jniSetConnectionVideoFrameObserver(final long enginePtr, final HRTCConnection connection, final IHRTCConnectionVideoFrameObserver observer);

    private native int jniSetEncDecryptFrameObserver(final long enginePtr, IHRTCEncDecryptFrameObserver encDecFrameObserver);
}
