/*
 * Same as the base service, but for VIP_URL: one shared instance whose builder has RxJava2 and
 * Gson set once, and each createApi call takes a client from OkHttpClientHelper and builds a new
 * Retrofit.
 */
package evsavik.com.framework.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class VipApiService {

    private val clientHelper = OkHttpClientHelper()
    private val retrofitBuilder: Retrofit.Builder

    init {
        retrofitBuilder = Retrofit.Builder()
            .baseUrl(NetworkBaseConstants.VIP_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    }

    companion object {
        /**
         * Created once, at class initialization, which the JVM makes thread-safe.
         */
        val instance: VipApiService = ApiServiceHolder.holder
    }

    private object ApiServiceHolder {
        val holder = VipApiService()
    }

    fun <T> createApi(clazz: Class<T>): T {
        return retrofitBuilder.client(clientHelper.build())
            .build()
            .create(clazz)
    }

}
