package com.huawei.allplatform.utils.logger;

import android.util.Log;

/**
 * Log front of the SDK's platform layer (audio router, engine wrappers). Each call is passed on
 * to logcat at the same level, under the caller's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
