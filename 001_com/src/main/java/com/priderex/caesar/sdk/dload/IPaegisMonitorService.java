package com.priderex.caesar.sdk.dload;

import android.app.Application;
import android.content.Context;

public interface IPaegisMonitorService {

    void onCreate(Context context);

    void onDestroy();

    void onStartCommand();

    void init(String configUrl, String downloadUrl, String cacheFolder, Application application);

    void init_onResume(Context context);

    void init_onPause(Context context);

    void setNeedMonitor(boolean isNeedMonitor);

}
