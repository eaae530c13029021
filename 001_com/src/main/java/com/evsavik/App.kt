package com.evsavik

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.xuexiang.xutil.XUtil
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.utils.ContextUtils

/**
 * The application: sets up what the screens expect before the first one opens — the context
 * holder, MMKV, the XUtil helpers, logging, push registration and the activity stack.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        ContextUtils.init(this)
        MMKV.initialize(this)
        XUtil.init(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        JPushInterface.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.addActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.removeActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        var application: App? = null
    }
}
