package com.huawei.media.video.capture.encoded;

import android.hardware.camera2.CameraCharacteristics;

import com.huawei.media.video.VideoCaptureDeviceInfo;

/**
 * HWMCamera2DevInfoImpl
 */
public class HWMCamera2DevInfoImpl {

    /**
     * set device unique name
     *
     * @param cameraId        camera id
     * @param captureDevice   captureDevice
     * @param characteristics characteristics
     */
    public static void setDeviceUniqueName(String cameraId,
            VideoCaptureDeviceInfo.AndroidVideoCaptureDevice captureDevice, CameraCharacteristics characteristics) {
        setNormalDeviceUniqueName(cameraId, captureDevice, characteristics);
    }

    /**
     * set normal device unique name
     *
     * @param cameraId        camera id
     * @param captureDevice   captureDevice
     * @param characteristics characteristics
     */
    public static void setNormalDeviceUniqueName(String cameraId,
            VideoCaptureDeviceInfo.AndroidVideoCaptureDevice captureDevice, CameraCharacteristics characteristics) {
        // LENS_FACING is read as an Integer and unboxed here, so a device that reports no facing
        // value fails with a NullPointerException instead of reaching the plain "Internal" branch.
        int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
            // The name always starts with "Camera <id>", so two cameras with the same facing still
            // get different names.
            captureDevice.deviceUniqueName = "Camera " + cameraId + ", Internal Facing Front";
        } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
            captureDevice.deviceUniqueName = "Camera " + cameraId + ", Internal Facing Back";
        } else {
            captureDevice.deviceUniqueName = "Camera " + cameraId + ", Internal";
        }
    }

    /**
     * get the preview Vo capability
     *
     * @param characteristics the capability of the device
     * @return always false
     */
    public static boolean getCameraPreviewVoCapability(CameraCharacteristics characteristics) {
        // The characteristics are ignored and preview VO is never reported as available.
        return false;
    }
}
