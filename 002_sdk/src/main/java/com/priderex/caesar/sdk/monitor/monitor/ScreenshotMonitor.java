/*
 * Singleton that watches the external images MediaStore URI and forwards screenshot reports. init
 * must run before registerObserver, because it sets the static ContentResolver; without it,
 * registration and unregistration do nothing. ScreenshotObserver is given mHandler, and a message
 * whose Bundle has screenShot set to true makes a new CheckRunnable report it through the Handler
 * passed to init.
 */
package com.priderex.caesar.sdk.monitor.monitor;

import android.content.ContentResolver;
import android.database.Observable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.priderex.caesar.sdk.monitor.common.CheckRunnable;

public class ScreenshotMonitor extends Observable {
    public static ContentResolver contentResolver;
    private static ScreenshotMonitor screenshotMonitor;
    Handler handler;
    private MonitorContext monitorContext;
    public boolean screenshot = false;
    /**
     * Created with the instance, so it runs on the Looper of the thread that first calls
     * getInstance; a message without "screenShot" reads as false and is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            screenshot = bundle.getBoolean("screenShot");
            if(screenshot){
                CheckRunnable checkRunnable = new CheckRunnable(monitorContext,handler);
                checkRunnable.screenShot(screenshot);
            }
        };
    };

    private ScreenshotObserver screenshotObserver = new ScreenshotObserver(mHandler);

    private ScreenshotMonitor() {
    }

    /**
     * The first call creates the instance, and later calls return that same instance along with
     * whatever state init gave it.
     */
    public static ScreenshotMonitor getInstance() {
        if (screenshotMonitor == null) {
            screenshotMonitor = new ScreenshotMonitor();
        }
        return screenshotMonitor;
    }

    public void init(MonitorContext monitorContext, Handler handler) {
        this.monitorContext = monitorContext;
        contentResolver = monitorContext.getContext().getContentResolver();
        this.handler = handler;
    }

    public void registerObserver() {
        if (contentResolver != null) {
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false,
                    screenshotObserver);
        }
    }

    /**
     * Uses the same observer object that was registered, which is what unregisterContentObserver
     * needs in order to remove it.
     */
    public void unRegisterObserver() {
        if (contentResolver != null) {
            contentResolver.unregisterContentObserver(screenshotObserver);
        }
    }
}
