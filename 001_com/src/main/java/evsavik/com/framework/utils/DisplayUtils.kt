package evsavik.com.framework.utils

import android.content.Context
import android.content.res.Configuration

object DisplayUtils {
    /**
     * A context whose configuration has the given font scale, so text size ignores the system
     * font size setting.
     */
    @JvmStatic
    fun attachBaseContext(context: Context, fontScale: Float): Context {
        val config = Configuration(context.resources.configuration)
        config.fontScale = fontScale
        return context.createConfigurationContext(config)
    }
}
