/*
 * Extends BaseFragment with a LoadingLayout state view, a loading tip dialog and a login check
 * backed by MMKV. beforeOnCreate finds the layout in the fragment's view and builds the dialog.
 * The view model's ui events then switch the layout between content, empty and error. Subclasses
 * override the refresh and load-more hooks. startLoginAty opens HBBaseContainerActivity with the
 * login navigation graph.
 */
package com.evsavik.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.evsavik.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mmkv.MMKV
import ezy.ui.layout.LoadingLayout
import evsavik.com.framework.base.BaseFragment
import evsavik.com.framework.base.BaseViewModel

abstract class HBBaseFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B, VM>() {
    /**
     * Built in beforeOnCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: QMUITipDialog
    /**
     * Null when the view has no R.id.loading child or no view exists yet. Every state call uses
     * ?., so such fragments simply skip the state changes.
     */
    protected var mLoadingLayout: LoadingLayout? = null

    val kv = MMKV.defaultMMKV()
    override fun beforeOnCreate() {
        mLoadingLayout = view?.findViewById(R.id.loading)
        mLoadingLayout?.setEmptyText("没有数据哦")
        mLoadingLayout?.setErrorText("无网络连接，请检查您的网络")

        mLoadingLayout?.setEmpty(R.layout.layout_empty)

        loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("拼命加载中")
                .create()
    }

    /**
     * Each ui event is observed with the view's lifecycle owner, so a recreated view does not add
     * observers beside the old ones. The handlers are the fragment's: a bare call inside
     * viewModel.apply would be the view model's own, which fires the event again.
     */
    override fun registerViewObservable() {
        super.registerViewObservable()
        viewModel.apply {
            uiChangeLiveData.apply {
                showSuccessEvent.observe(viewLifecycleOwner, Observer { this@HBBaseFragment.showSuccess() })
                showEmptyEvent.observe(viewLifecycleOwner, Observer { this@HBBaseFragment.showEmpty() })
                showErrorEvent.observe(viewLifecycleOwner, Observer { this@HBBaseFragment.showError() })
                onRefreshFinishEvent.observe(viewLifecycleOwner, Observer { this@HBBaseFragment.onRefreshFinish(it) })
                onLoadMoreFinishEvent.observe(viewLifecycleOwner, Observer { this@HBBaseFragment.onLoadMoreFinish(it) })
            }
        }
    }

    /**
     * Defaults do nothing; subclasses with lists override these to stop their refresh or load-more
     * indicators.
     */
    protected open fun onRefreshFinish(success: Boolean) {

    }

    protected open fun onLoadMoreFinish(success: Boolean) {

    }

    /**
     * The title is ignored and the dialog is not shown. Since showLoadingFinish is empty, the
     * layout leaves the loading state only on a success, empty or error event.
     */
    override fun showLoading(title: String) {
        mLoadingLayout?.showLoading()
    }

    override fun showLoadingFinish() {
    }

    protected open fun showSuccess() = mLoadingLayout?.showContent()

    protected open fun showEmpty() = mLoadingLayout?.showEmpty()

    protected open fun showError() = mLoadingLayout?.showError()

    /**
     * 是否登录
     */
    fun checkIsLogin(): Boolean {
        // A null or empty "token" string in the default MMKV store counts as logged out; any other
        // value counts as logged in.
        val token: String? = kv.decodeString("token")
        return if (token.isNullOrEmpty()) {
            false
        } else
            true

    }

    /**
     * 登录页
     */
    fun startLoginAty(backHome: Boolean) {
        // Giving NAV_GRAPH without CANONICAL_NAME makes the container host the login graph. With
        // backHome true, the container's back key also posts "home" on the refresh channel.
        val intent = Intent(context, HBBaseContainerActivity::class.java)
                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                .putExtra(ParameterField.BACKHOME, backHome)
        startActivity(intent)
    }


    companion object {
        const val TITLE = "TITLE"
    }

}
