/*
 * Static logging wrappers that write each message under one fixed tag at the matching Android log
 * level, but only while the compile-time DEBUG flag is true.
 */
package com.evsavik.ui.mine.helpcenter.parking.banner.util;

import android.util.Log;

public class LogUtils {
    /**
     * While this stays false, every method here does nothing.
     */
    private static final boolean DEBUG = false;

    public static final String TAG = "banner_log";
    public static void v(String msg){
        if(DEBUG){
            Log.v(TAG, msg);
        }
    }
    public static void d(String msg){
        if(DEBUG){
            Log.d(TAG, msg);
        }
    }
    public static void i(String msg){
        if(DEBUG){
            Log.i(TAG, msg);
        }
    }
    public static void w(String msg){
        if(DEBUG){
            Log.w(TAG, msg);
        }
    }
    public static void e(String msg){
        if(DEBUG){
            Log.e(TAG, msg);
        }
    }
}
