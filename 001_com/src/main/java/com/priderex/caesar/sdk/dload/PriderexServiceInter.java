package com.priderex.caesar.sdk.dload;

import android.app.Service;
import android.content.Intent;

/**
 * 动态加载的后台服务实现，由宿主中的DynamicSdkService转发生命周期调用。
 */
public interface PriderexServiceInter {

    void onCreate(Service service);

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}
