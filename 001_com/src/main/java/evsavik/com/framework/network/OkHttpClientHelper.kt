package evsavik.com.framework.network

import evsavik.com.framework.network.interceptor.HttpInterceptor
import evsavik.com.framework.network.interceptor.HttpLogger
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttpClient used by ApiService and VipApiService: the header interceptor, body
 * logging through HttpLogger and the timeouts from NetworkBaseConstants. The clients share one
 * connection pool, as a new client is built for every API created.
 */
class OkHttpClientHelper {

    fun build(): OkHttpClient {
        val logging = HttpLoggingInterceptor(HttpLogger())
        logging.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .connectTimeout(NetworkBaseConstants.CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(NetworkBaseConstants.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NetworkBaseConstants.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(HttpInterceptor())
            .addInterceptor(logging)
            .connectionPool(connectionPool)
            .build()
    }

    companion object {
        private val connectionPool = ConnectionPool()
    }
}
