package com.priderex.caesar.sdk.service;

import android.content.Context;

import com.priderex.caesar.sdk.dload.IPriderexJobService;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.dload.PriderexSdkInter;
import com.priderex.caesar.sdk.dload.PriderexServiceInter;

/**
 * 管理动态加载的攻击检测任务：开启监控后由后台服务启动，上一次任务结束前不重复启动。
 */
public class JobManager {

    private static JobManager instance;

    private boolean needMonitor = false;

    private boolean running = false;

    private JobManager() {
    }

    public static synchronized JobManager getInstance() {
        if (instance == null) {
            instance = new JobManager();
        }
        return instance;
    }

    public void setNeedMonitor(boolean needMonitor) {
        this.needMonitor = needMonitor;
    }

    public synchronized void startJob(final Context context) {
        if (!needMonitor || running) {
            return;
        }
        PriderexDloadController.getInstance(context).loadAttackJobInstance(new PriderexDloadController.SDKInitListener() {
            @Override
            public void onLoadSdkSuccess(PriderexSdkInter priderexSdkInter) {
            }

            @Override
            public void onLoadServiceSuccess(PriderexServiceInter priderexServiceInter) {
            }

            @Override
            public void onLoadJobSuccess(IPriderexJobService jobService) {
                if (jobService == null) {
                    return;
                }
                running = true;
                jobService.onStartJob(context, new JobListener() {
                    @Override
                    public void jobFinished() {
                        running = false;
                    }
                });
            }

            @Override
            public void onFail(String error) {
            }
        });
    }
}
