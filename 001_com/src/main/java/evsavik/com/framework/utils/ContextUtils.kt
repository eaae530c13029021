/*
 * Holds the application context in a static field for code without its own context; init must run
 * before getContext, which throws otherwise.
 */
package evsavik.com.framework.utils

import android.content.Context
import java.util.Objects

class ContextUtils private constructor(){

    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        @JvmField
        var context: Context? = null

        fun init(context: Context) {
            // The application context is kept so a passed Activity is not retained.
            ContextUtils.context = context.applicationContext
        }

        @JvmStatic
        fun getContext(): Context {
            Objects.requireNonNull(context, "u should init first")
            return context!!
        }
    }


}
