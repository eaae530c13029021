package com.huawei.allplatform.audiorouter;

/**
 * Callbacks for route results and for changes on render devices.
 */
public interface AudioRouterChangeReceiver {

    /**
     * 当前路由变化，OPERATION_ROUTE_DEVICE_CHANGED 事件结果的回调
     * @param modeType the type of device,(MODE_CONF, MODE_EARPIECE, MODE_SPEAKER, MODE_BLUETOOTH, MODE_HEADSET)
     */
    void onAudioRouterChanged(int modeType);

    /**
     * render 角色设备状态的变化
     */
    void onDeviceChanged(int deviceType, String deviceStatus, String deviceName, int deviceId);
}
