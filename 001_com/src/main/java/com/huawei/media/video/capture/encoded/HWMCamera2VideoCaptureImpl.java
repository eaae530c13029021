/*
 * Subclass of Camera2VideoCaptureImpl that adds no behavior of its own, handing the native capture
 * address straight to the parent constructor.
 */
package com.huawei.media.video.capture.encoded;

import com.huawei.media.video.capture.Camera2VideoCaptureImpl;

/**
 * HWMCamera2VideoCaptureImpl
 */
public class HWMCamera2VideoCaptureImpl extends Camera2VideoCaptureImpl {
    /**
     * constructor
     *
     * @param nativeVideoCapture native address
     */
    public HWMCamera2VideoCaptureImpl(long nativeVideoCapture) {
        super(nativeVideoCapture);
    }
}
