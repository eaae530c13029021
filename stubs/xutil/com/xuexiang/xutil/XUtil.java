// Stand-in for XUtil (not served): keeps the application context that the other utils use, and
// runs work on the main thread.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XUtil {
    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XUtil() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("XUtil.init(application) has not been called");
        }
        return context;
    }

    /** Runs the work now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
