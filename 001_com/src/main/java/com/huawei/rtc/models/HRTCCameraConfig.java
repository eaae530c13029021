/*
 * Holds which camera direction a caller wants to use. The no-argument constructor picks the front
 * camera, while the other constructor and the setter store whatever value is passed.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums;

/**
 * 摄像头配置参数类
 */
public class HRTCCameraConfig {
    private HRTCEnums.HRTCCameraDirection cameraDirection;

    /**
     * 默认使用前置摄像头
     */
    public HRTCCameraConfig() {
        this.cameraDirection = HRTCEnums.HRTCCameraDirection.HRTC_CAMERA_FRONT;
    }

    /**
     * 指定使用前置或后置摄像头类
     * @param cameraDirection 前置或后置摄像头
     */
    public HRTCCameraConfig(HRTCEnums.HRTCCameraDirection cameraDirection) {
        // The value is stored without a check, so a null direction is kept and later returned by
        // getCameraDirection.
        this.cameraDirection = cameraDirection;
    }

    /**
     * 获取当前使用的摄像头前后置方向
     * @return 摄像头前后置方向
     */
    public HRTCEnums.HRTCCameraDirection getCameraDirection() {
        return cameraDirection;
    }

    /**
     * 设置使用的摄像头前后置方向
     * @param cameraDirection 摄像头前后置方向
     */
    public void setCameraDirection(HRTCEnums.HRTCCameraDirection cameraDirection) {
        this.cameraDirection = cameraDirection;
    }
}
