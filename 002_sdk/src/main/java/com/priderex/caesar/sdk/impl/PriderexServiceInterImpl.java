package com.priderex.caesar.sdk.impl;

import android.app.Service;
import android.content.Intent;

import com.priderex.caesar.sdk.dload.IPaegisMonitorService;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.dload.PriderexServiceInter;
import com.priderex.caesar.sdk.service.JobManager;

/**
 * DynamicSdkService的实现：驱动监控服务的生命周期，开启监控时启动攻击检测任务。
 */
public class PriderexServiceInterImpl implements PriderexServiceInter {

    private Service service;

    private IPaegisMonitorService monitorService;

    @Override
    public void onCreate(Service service) {
        this.service = service;
        monitorService = PriderexDloadController.getInstance(service).getMonitorService();
        if (monitorService != null) {
            monitorService.onCreate(service);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (monitorService != null) {
            monitorService.onStartCommand();
        }
        JobManager.getInstance().startJob(service);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (monitorService != null) {
            monitorService.onDestroy();
        }
    }
}
