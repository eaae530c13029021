package evsavik.com.framework.base

import android.app.Application
import android.os.Bundle
import com.tencent.mmkv.MMKV
import evsavik.com.framework.base.base.SuperBaseViewModel
import evsavik.com.framework.bus.event.SingleLiveEvent
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

/**
 * Base for screen view models: navigation and loading-state requests are posted as events on
 * uiChangeLiveData rather than touching views directly.
 */
open class BaseViewModel(application: Application) :
    SuperBaseViewModel(application) {
    val kv = MMKV.defaultMMKV()
    val uiChangeLiveData: UIChangeLiveData by lazy { UIChangeLiveData() }
    fun startActivity(clazz: Class<*>) {
        startActivity(clazz, null)
    }

    fun startActivity(clazz: Class<*>, finishSelf: Boolean) {
        startActivity(clazz, null, finishSelf)
    }

    fun startActivity(clazz: Class<*>, bundle: Bundle?) {
        startActivity(clazz, bundle, false)
    }

    /**
     * Keys come from ParameterField; BUNDLE is left out when bundle is null, so readers must treat
     * it as optional, while FINISH_SELF is always present.
     */
    fun startActivity(clazz: Class<*>, bundle: Bundle?, finishSelf: Boolean) {
        val data: MutableMap<String, Any> = HashMap()
        data[ParameterField.CLASS] = clazz
        if (bundle != null) {
            data[ParameterField.BUNDLE] = bundle
        }
        data[ParameterField.FINISH_SELF] = finishSelf
        // postValue allows calls from any thread; posts made before the main thread runs may
        // merge, leaving only the last value delivered.
        uiChangeLiveData.startActivityEvent.postValue(data)
    }

    fun startContainerActivity(navGraphId: Int) {
        startContainerActivity(navGraphId, null)
    }

    fun startContainerActivity(navGraphId: Int, finishSelf: Boolean) {
        startContainerActivity(navGraphId, null, finishSelf)
    }

    fun startContainerActivity(navGraphId: Int, bundle: Bundle?) {
        startContainerActivity(navGraphId, bundle, false)
    }

    fun startContainerActivity(navGraphId: Int, bundle: Bundle?, finishSelf: Boolean) {
        val data: MutableMap<String, Any> = HashMap()
        // -1 is rejected as an unset graph id; other invalid ids pass through unchecked.
        if (navGraphId == -1) {
            throw RuntimeException("nav_graph must be initialized")
        }
        data[ParameterField.NAV_GRAPH] = navGraphId
        if (bundle != null) {
            data[ParameterField.BUNDLE] = bundle
        }
        data[ParameterField.FINISH_SELF] = finishSelf
        uiChangeLiveData.startContainerActivityEvent.postValue(data)
    }

    fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    fun startContainerActivity(canonicalName: String, finishSelf: Boolean) {
        startContainerActivity(canonicalName, null, finishSelf)
    }

    fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        startContainerActivity(canonicalName, bundle, false)
    }

    fun startContainerActivity(canonicalName: String, bundle: Bundle?, finishSelf: Boolean) {
        val data: MutableMap<String, Any> = HashMap()
        // Only an empty string is rejected; a blank or unknown name still reaches the event.
        if (canonicalName.isEmpty()) {
            throw RuntimeException("canonical name must be initialized")
        }
        data[ParameterField.CANONICAL_NAME] = canonicalName
        if (bundle != null) {
            data[ParameterField.BUNDLE] = bundle
        }
        data[ParameterField.FINISH_SELF] = finishSelf
        uiChangeLiveData.startContainerActivityEvent.postValue(data)
    }

    fun startFragment(fragmentNavActionId: Int) {
        startFragment(fragmentNavActionId, null)
    }

    /**
     * Unlike the activity variants, no FINISH_SELF key is put in the map.
     */
    fun startFragment(fragmentNavActionId: Int, bundle: Bundle?) {
        val data: MutableMap<String, Any> = HashMap()
        if (fragmentNavActionId == -1) {
            throw RuntimeException("fragmentNavActionId must be initialized")
        }
        data[ParameterField.FRAGMENT_NAV_ACTION_ID] = fragmentNavActionId
        if (bundle != null) {
            data[ParameterField.BUNDLE] = bundle
        }
        uiChangeLiveData.startFragmentEvent.postValue(data)
    }

    fun onBackPressed() {
        uiChangeLiveData.onBackPressedEvent.call()
    }

    open fun showLoading() {
        showLoading("loading")
    }

    open fun showLoading(content: String) {
        uiChangeLiveData.showLoadingEvent.postValue(content)
    }

    open fun showLoadingFinish() {
        uiChangeLiveData.showLoadingFinishEvent.call()
    }

    open fun showSuccess() {
        uiChangeLiveData.showSuccessEvent.call()
    }

    open fun showEmpty() {
        uiChangeLiveData.showEmptyEvent.call()
    }

    open fun showError() {
        uiChangeLiveData.showErrorEvent.call()
    }

    open fun onRefreshFinish(success: Boolean) {
        uiChangeLiveData.onRefreshFinishEvent.postValue(success)
    }

    open fun onLoadMoreFinish(success: Boolean) {
        uiChangeLiveData.onLoadMoreFinishEvent.postValue(success)
    }

    /**
     * Shorthand for bindLoading(true).
     */
    protected fun <T> Observable<T>.bindLoading(): Observable<T> {
        return this.bindLoading(true)
    }

    /**
     * With bind false the stream is returned unchanged; with true, subscribing posts the default
     * loading text and any error posts the error state. Nothing here posts showLoadingFinish, so
     * callers end the loading state themselves.
     */
    protected fun <T> Observable<T>.bindLoading(bind: Boolean): Observable<T> {
        var observable: Observable<T> = this
        if (bind) {
            observable = observable
                .doOnSubscribe { showLoading() }
                .doOnError { showError() }
        }
        return observable
    }

    /**
     * The same as observable.bindLoading(), for callers that pass the stream as an argument.
     */
    @JvmName("bindLoadingOf")
    protected fun <T> bindLoading(observable: Observable<T>): Observable<T> = observable.bindLoading()

    /**
     * The same as observable.bindLoading(bind), for callers that pass the stream as an argument.
     */
    @JvmName("bindLoadingOf")
    protected fun <T> bindLoading(observable: Observable<T>, bind: Boolean): Observable<T> = observable.bindLoading(bind)

    /**
     * The same as observable.bindRefresh(loadMore), for callers that pass the stream as an argument.
     */
    @JvmName("bindRefreshOf")
    protected fun <T> bindRefresh(observable: Observable<T>, loadMore: Boolean): Observable<T> = observable.bindRefresh(loadMore)

    /**
     * Signals success only on normal completion, so a stream that never completes never reports a
     * finished refresh or load-more; loadMore picks which of the two events fires.
     */
    protected fun <T> Observable<T>.bindRefresh(loadMore: Boolean): Observable<T> {
        return this
            .doOnError {
                if (loadMore) {
                    onLoadMoreFinish(false)
                } else {
                    onRefreshFinish(false)
                }
            }
            .doOnComplete {
                if (loadMore) {
                    onLoadMoreFinish(true)
                } else {
                    onRefreshFinish(true)
                }
            }
    }

    /**
     * Checked on every emitted response: an empty data list shows the empty state, otherwise
     * success, so the last emission wins.
     */
    protected fun <T> Observable<BaseResponse<MutableList<T>>>.bindEmptyView(): Observable<BaseResponse<MutableList<T>>> {
        return this.doOnNext {
            if (it.data.isEmpty()) {
                showEmpty()
            } else {
                showSuccess()
            }
        }
    }

    /**
     * Events the view layer observes to carry out requests from the view model.
     */
    class UIChangeLiveData : SingleLiveEvent<Void>() {
        val startActivityEvent: SingleLiveEvent<Map<String, Any>> by lazy { SingleLiveEvent() }
        val startContainerActivityEvent: SingleLiveEvent<Map<String, Any>> by lazy { SingleLiveEvent() }
        val startFragmentEvent: SingleLiveEvent<Map<String, Any>> by lazy { SingleLiveEvent() }
        val onBackPressedEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
        val showLoadingEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
        val showLoadingFinishEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
        val showSuccessEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
        val showEmptyEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
        val showErrorEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent() }
        val onRefreshFinishEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
        val onLoadMoreFinishEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    }
}
