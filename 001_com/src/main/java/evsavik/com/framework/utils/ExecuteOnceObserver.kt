package evsavik.com.framework.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Runs onExecute for the first value only, then disposes the subscription. Errors go to onFailure
 * (the paged goods search passes one), else are dropped.
 */
class ExecuteOnceObserver<T : Any>(private val onExecute: (T) -> Unit, private val onFailure: (Throwable) -> Unit = {}) : Observer<T> {
    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T) {
        disposable?.dispose()
        onExecute(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }

    override fun onComplete() {
    }
}
