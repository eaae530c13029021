/*
 * Sends OkHttp logging-interceptor output to the Logger library at error level.
 */
package evsavik.com.framework.network.interceptor

import com.orhanobut.logger.Logger
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Logger.e(message)

    }

}
