/*
 * VIP counterpart of the base repository: it creates the interface named by the subclass's type
 * argument through VipApiService. Its wrappers subscribe on IO, deliver on the main thread, log
 * each item as JSON and log error messages.
 */
package evsavik.com.framework.network

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType

abstract class VipBaseRepository<T> {
    @JvmField protected val api: T

    // 初始化Retrofit和OkHttpClient以及API接口
    init {
        // 获得相关Api对象
        val type = javaClass.genericSuperclass
        // Only the direct superclass counts, so class VipRepo : VipBaseRepository<VipApi>() gives
        // VipApi, and anything else fails here with IllegalArgumentException.
        require(type is ParameterizedType) { "api class must be named" }
        val clazz = type.actualTypeArguments[0]
        api = VipApiService.instance.createApi(clazz as Class<T>)
    }

    fun getApi(): T {
        return api
    }

    protected fun <E> buildObservable(observable: Observable<BaseResponse<E>>): Observable<BaseResponse<E>> {
        // Because logging follows observeOn, it runs on the main thread.
        return observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext { logger(it) }
            .doOnError {
                // A null message skips logging, and the error is not swallowed.
                if (it.message != null) {
                    Logger.e(it.message!!)
                }
            }
    }

    protected fun <E> buildCustomObservable(observable: Observable<E>): Observable<E> {
        return observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext { logger(it) }
            .doOnError {
                if (it.message != null) {
                    Logger.e(it.message!!)
                }
            }
    }

    protected fun <R> logger(r: R): R {
        // Serializes with a fresh Gson and passes the value through.
        Logger.json(Gson().toJson(r))
        return r
    }
}
