package com.evsavik.base

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.evsavik.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mmkv.MMKV
import ezy.ui.layout.LoadingLayout
import evsavik.com.framework.base.BaseActivity
import evsavik.com.framework.base.BaseViewModel

/**
 * Base activity of the app, the counterpart of HBBaseFragment: wires the view model's UI events to a
 * LoadingLayout with the id R.id.loading and a loading dialog, and offers the login helpers.
 */
abstract class HBBaseActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity<B, VM>() {
    lateinit var loadingDialog: QMUITipDialog
    protected var mLoadingLayout: LoadingLayout? = null

    @get:JvmName("kvStore")
    val kv: MMKV = MMKV.defaultMMKV()

    // Some screens read the store through the getter call.
    fun getKv(): MMKV = kv

    override fun beforeOnCreate() {
        // Runs after setContentView, so the layout's LoadingLayout (if any) can be found.
        mLoadingLayout = findViewById(R.id.loading)
        mLoadingLayout?.setEmptyText("没有数据哦")
        mLoadingLayout?.setErrorText("无网络连接，请检查您的网络")

        mLoadingLayout?.setEmpty(R.layout.layout_empty)

        loadingDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("拼命加载中")
                .create()
    }

    override fun registerViewObservable() {
        super.registerViewObservable()
        viewModel.apply {
            uiChangeLiveData.apply {
                // Inside viewModel.apply a bare showSuccess() (or onRefreshFinish...) would be the
                // view model's own, which fires this event again; the screen's is meant.
                showSuccessEvent.observe(this@HBBaseActivity, Observer { this@HBBaseActivity.showSuccess() })
                showEmptyEvent.observe(this@HBBaseActivity, Observer { this@HBBaseActivity.showEmpty() })
                showErrorEvent.observe(this@HBBaseActivity, Observer { this@HBBaseActivity.showError() })
                onRefreshFinishEvent.observe(this@HBBaseActivity, Observer { this@HBBaseActivity.onRefreshFinish(it) })
                onLoadMoreFinishEvent.observe(this@HBBaseActivity, Observer { this@HBBaseActivity.onLoadMoreFinish(it) })
            }
        }
    }

    override fun onRefreshFinish(success: Boolean) {

    }

    override fun onLoadMoreFinish(success: Boolean) {

    }

    /**
     * The title is ignored; only the layout's loading state is shown.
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
        // A token that is missing or empty counts as logged out.
        val token: String? = kv.decodeString("token")
        return !token.isNullOrEmpty()
    }

    /**
     * 登录页
     */
    fun startLoginAty(backHome: Boolean) {
        val intent = Intent(this, HBBaseContainerActivity::class.java)
                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                .putExtra(ParameterField.BACKHOME, backHome)
        startActivity(intent)
    }

    /**
     * 读取剪切板数据: the text on the clipboard, or "" when it holds none.
     */
    fun getClipboardData(): String {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip == null || clip.itemCount == 0) {
            return ""
        }
        return clip.getItemAt(0).coerceToText(this).toString()
    }

}
