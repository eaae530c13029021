package com.priderex.caesar.sdk.monitor.monitor;

import android.content.Context;

/**
 * 监控结果回调。
 */
public interface MonitorCallback {

    void actionSucceed(Context context, MonitorMessage result);

    void actionFailed(Context context, MonitorMessage result);
}
