/*
 * Supplies Retrofit service implementations for BASE_URL through one shared instance. The builder
 * is set up once with RxJava2 call adaptation and Gson conversion, and each createApi call
 * attaches a client from OkHttpClientHelper and builds a new Retrofit.
 */
package evsavik.com.framework.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiService {

    private val clientHelper = OkHttpClientHelper()
    private val retrofitBuilder: Retrofit.Builder

    init {
        retrofitBuilder = Retrofit.Builder()
            .baseUrl(NetworkBaseConstants.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    companion object {
        /**
         * Created once, when this class is first initialized, which the JVM makes thread-safe.
         */
        val instance: ApiService = ApiServiceHolder.holder
    }

    private object ApiServiceHolder {
        val holder = ApiService()
    }

    fun <T> createApi(clazz: Class<T>): T {
        return retrofitBuilder.client(clientHelper.build())
            .build()
            .create(clazz)
    }

}
