/*
 * Runnable that, when run, builds a CheckRunnable from the given context and Handler and starts
 * its repackage check.
 */
package com.priderex.caesar.sdk.monitor.monitor;

import android.os.Handler;

import com.priderex.caesar.sdk.monitor.common.CheckRunnable;

public class RepackageDetector implements Runnable {
    private MonitorContext mc;
    private Handler handler;

    public RepackageDetector(MonitorContext mc, Handler handler) {
        this.mc = mc;
        this.handler = handler;
    }

    @Override
    public void run() {
        new CheckRunnable(mc, handler).isRepackage();
    }
}
