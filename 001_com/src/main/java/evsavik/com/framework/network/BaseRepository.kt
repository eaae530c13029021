/*
 * Base for repositories that get their Retrofit interface from the subclass's type argument
 * through ApiService. Subclasses wrap calls with buildObservable or buildCustomObservable, which
 * subscribe on the IO scheduler, deliver on the Android main thread, and log items and error
 * messages.
 */
package evsavik.com.framework.network

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.ParameterizedType

abstract class BaseRepository<T> {
    @JvmField protected val api: T

    // 初始化Retrofit和OkHttpClient以及API接口
    init {
        // 获得相关Api对象
        val type = javaClass.genericSuperclass
        // Only the direct superclass is read, so a subclass must name the interface itself: class
        // UserRepo : BaseRepository<UserApi>() yields UserApi, while any other shape throws
        // IllegalArgumentException here.
        require(type is ParameterizedType) { "api class must be named" }
        val clazz = type.actualTypeArguments[0]
        api =
            ApiService.instance.createApi(clazz as Class<T>)
    }

    fun getApi(): T {
        return api
    }

    protected fun <E> buildObservable(observable: Observable<BaseResponse<E>>): Observable<BaseResponse<E>> {
        // doOnNext comes after observeOn, so JSON logging runs on the main thread.
        return observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext { logger(it) }
            .doOnError {
                // Errors without a message are not logged, but the error still reaches the
                // subscriber in both cases.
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
        // A new Gson is made on each call, and the value is returned unchanged.
        Logger.json(Gson().toJson(r))
        return r
    }
}
