package com.huawei.media.video;

import android.util.Log;

/**
 * Log front of the SDK's video layer (codecs, render views). Each call is passed on to logcat at
 * the same level, under the caller's tag.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
