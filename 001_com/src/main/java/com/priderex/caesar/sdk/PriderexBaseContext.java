package com.priderex.caesar.sdk;

import android.content.Context;

/**
 * 调用SDK时的上下文：App上下文、商户AppId/AppKey、设备Id服务器地址、模块标识和会话Id。
 */
public class PriderexBaseContext {

    private Context context;
    private String appId;
    private String appKey;
    private String didServerUrl;
    private String tag;
    private String sessionId;

    public PriderexBaseContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDidServerUrl() {
        return didServerUrl;
    }

    public void setDidServerUrl(String didServerUrl) {
        this.didServerUrl = didServerUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
