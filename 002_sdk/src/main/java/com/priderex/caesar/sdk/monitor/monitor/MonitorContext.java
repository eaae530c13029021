package com.priderex.caesar.sdk.monitor.monitor;

import android.content.Context;

/**
 * 监控使用的商户AppId、AppKey和App上下文。
 */
public class MonitorContext {

    private final String appId;
    private final String appKey;
    private final Context context;

    public MonitorContext(String appId, String appKey, Context context) {
        this.appId = appId;
        this.appKey = appKey;
        this.context = context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public Context getContext() {
        return context;
    }
}
