/*
 * Maps a capture type to the implementation that wraps an already opened camera. A second entry
 * point serves the one type that also takes the looper of the camera's thread, and a third builds
 * a different capture object from a native context alone.
 */
package com.huawei.media.video.capture;

import android.hardware.Camera;
import android.os.Looper;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;
import com.huawei.media.video.capture.encoded.HWMCamera2VideoCaptureImpl;

public class VideoCaptureFactory {

	// Different types of camera.
	public static enum CaptureType {
		CAP_ORDINARY, CAP_DUMMY_TEXTURE,
		CAP_SURFACETEXTURE
	};

	/**
	 * Any type not handled here gives null; the dummy-texture capture built by this overload has
	 * no looper, so its destroyCapture has nothing to quit.
	 */
	public static VideoCapture createCapture(CaptureType type,
                                             int in_id,
                                             long in_context,
                                             Camera camera,
                                             VideoCaptureDeviceInfo.AndroidVideoCaptureDevice currentDevice
                                             ){
		LogUtils.i("hme_engine_java[VideoCaptureFactory]","createCapture type:" + type);
        if(type == CaptureType.CAP_SURFACETEXTURE) {
            return new VideoCaptureSurfaceTextureImpl(in_id, in_context, camera, currentDevice);
        } else if(type == CaptureType.CAP_DUMMY_TEXTURE) {
            return new VideoCaptureDummyTextureImpl(in_id, in_context, camera, currentDevice);
        } else if(type == CaptureType.CAP_ORDINARY) {
            return new VideoCapturePreviewCallbackImpl(in_id, in_context, camera, currentDevice);
        } else {
            return null;
        }
    }
    /**
     * Accepts only CAP_DUMMY_TEXTURE; any other type gives null instead of falling back to the
     * overload without a looper.
     */
    public static VideoCapture createCapture(CaptureType type,
                                             int in_id,
                                             long in_context,
                                             Camera camera,
                                             VideoCaptureDeviceInfo.AndroidVideoCaptureDevice currentDevice,
                                             Looper in_cameraProcesslooper
                                             ){
		LogUtils.i("hme_engine_java[VideoCaptureFactory]","createCapture with looper type:" + type);
        if (type == CaptureType.CAP_DUMMY_TEXTURE) {
            return new VideoCaptureDummyTextureImpl(in_id, in_context, camera, currentDevice, in_cameraProcesslooper);
        }
        return null;
    }

    /**
     * Takes no camera and no device entry; the capture object is built from the native context
     * alone.
     */
    public static VideoCapture createCapture2(long in_context) {
        LogUtils.i("hme_engine_java[VideoCaptureFactory]","createCapture2 instance:" + in_context);
        return new HWMCamera2VideoCaptureImpl(in_context);
    }
}
