package com.priderex.caesar.sdk.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 客户端状态：设备Id请求的运行标记和计数、保存的uuid、设备是否变化、共用的请求队列。
 */
public class HmMobileClientStub {

    /** 未返回的设备Id请求数 */
    public static int runCount = 0;

    /** 是否有设备Id请求正在进行 */
    public static boolean isRunning = false;

    private static HmMobileClientStub instance;

    private Context context;

    private RequestQueue requestQueue;

    private HmMobileClientStub(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized HmMobileClientStub getInstant(Context context) {
        if (instance == null) {
            instance = new HmMobileClientStub(context);
        }
        return instance;
    }

    public String getUuid(Context context, int versionType) {
        return InfoCollecter.getStoredValue(context, InfoCollecter.KEY_UUID, versionType);
    }

    /**
     * 当前关键参数与上次获取设备Id时保存的不同（或从未保存）即视为设备变化。
     */
    public boolean isDeviceChange(int versionType) {
        String changed = InfoCollecter.getKeyParams(context, InfoCollecter.getKeyInfo(context), versionType);
        return !TextUtils.isEmpty(changed);
    }

    public synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
