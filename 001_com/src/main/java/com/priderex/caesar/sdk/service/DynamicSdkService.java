package com.priderex.caesar.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.priderex.caesar.sdk.dload.IPriderexJobService;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.dload.PriderexSdkInter;
import com.priderex.caesar.sdk.dload.PriderexServiceInter;

/**
 * 宿主中的后台服务外壳，把生命周期转发给动态加载的PriderexServiceInter实现。
 */
public class DynamicSdkService extends Service {

    private PriderexServiceInter serviceInter;

    @Override
    public void onCreate() {
        super.onCreate();
        PriderexDloadController.getInstance(this).loadServiceInstance(new PriderexDloadController.SDKInitListener() {
            @Override
            public void onLoadSdkSuccess(PriderexSdkInter priderexSdkInter) {
            }

            @Override
            public void onLoadServiceSuccess(PriderexServiceInter priderexServiceInter) {
                serviceInter = priderexServiceInter;
                if (serviceInter != null) {
                    serviceInter.onCreate(DynamicSdkService.this);
                }
            }

            @Override
            public void onLoadJobSuccess(IPriderexJobService priderexJobService) {
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (serviceInter != null) {
            return serviceInter.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (serviceInter != null) {
            serviceInter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
