/*
 * Shows a member QR dialog. It fetches a code, an avatar and a nickname from
 * CustomerCardRepository and draws the code as a 400-pixel bitmap. Each successful fetch starts a
 * countdown that fetches again about a minute later. If the dialog is hidden at that point,
 * pendingRefresh holds the fetch until the next onStart. Reply 61074 opens the card list and reply
 * 5005 leads to login, and both close the dialog. Window brightness is raised while the dialog is
 * shown and handed back to the system in dismiss.
 */
package com.evsavik.ui.widgets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.customercard.QrcodeBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.king.zxing.util.CodeUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import ezy.ui.layout.LoadingLayout
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.utils.ImageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Every RxJava subscription here is bound to scope and is disposed when that scope ends;
 * dismissing the dialog alone does not end them.
 */
class MemberQrDialog(context: Context ,val scope : ScopeProvider) :  Dialog(context, R.style.custom_dialog) {

    lateinit var qrIv: ImageView
    lateinit var cancelIv: ImageView
    lateinit var headIv: ImageView
    lateinit var refreshTv: TextView
    lateinit var nickNameTv: TextView
    lateinit var loading : LoadingLayout
    /**
     * A countdown sets this when it finishes while the dialog is not showing; onStart clears it
     * and runs one fetch.
     */
    private var pendingRefresh = false

    init {
        setContentView(R.layout.alert_dialog_membercard)
        setCanceledOnTouchOutside(false)
        initView()

    }
    // 自定义弹出框里面的控件
    private fun initView() {
        qrIv = findViewById(R.id.qr_img)
        cancelIv = findViewById(R.id.cancel)
        headIv = findViewById(R.id.iv_head)
        refreshTv = findViewById(R.id.tv_qrdialog_refresh)
        nickNameTv = findViewById(R.id.tv_member_name)
        loading = findViewById(R.id.loading)
        // The first fetch runs during construction, before show is called.
        initQR()

        refreshTv.setOnClickListener { v ->
            initQR()
        }

        cancelIv.setOnClickListener { v ->
            dismiss()
        }

        val window = window
        val lp = window!!.attributes
        // 未设置亮度（-1）时调到最亮
        val brightness = window.attributes.screenBrightness
        // A window already at 0.4 keeps 0.4; the default of -1 becomes 1.0.
        if (brightness != -1.0f) {
            lp.screenBrightness = brightness
        } else {
            lp.screenBrightness = 1.0f
        }
        window.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        if (pendingRefresh) {
            pendingRefresh = false
            initQR()
        }
    }

    override fun dismiss() {
        super.dismiss()
        val window = window
        val lp = window!!.attributes
        // Setting -1 hands brightness back to the system setting after the boost in initView.
        lp.screenBrightness = -1f
        window.attributes = lp
    }

    @SuppressLint("CheckResult")
    private fun initQR() {
        val repository = CustomerCardRepository()
        // The error handler is empty, so a failed fetch leaves the previous QR and loading state
        // as they were.
        repository.matroQrCode().`as`(AutoDispose.autoDisposable(scope))
                .subscribe( { t: BaseResponse<*>? ->
                    if (t!!.code == 0) {
                        loading.showContent()
                        qrIv.setImageBitmap(CodeUtils.createQRCode((t.data as QrcodeBean).qrCode, 400))
                        ImageUtils().loadImageHeader((t.data as QrcodeBean).headPic,headIv)
                        nickNameTv.setText((t.data as QrcodeBean).nickName)
                        startCountDown()
                    }
                    // This check runs separately from the code 0 check rather than as an else
                    // branch.
                    if (t.code == 61074) {
                        context.startActivity(Intent(context, MyCardListActivity::class.java))
                        dismiss()
                    }
                    // 提示后跳转登录
                    if (t.code == 5005) {
                        val qmuiTips = QMUITips()
                        qmuiTips.showTips(context, QMUITips.ICON_TYPE_SUCCESS, t.message, 1500)
                        // This emits 1500 ticks one millisecond apart, so the login screen opens
                        // and the dialog closes about 1.5 s later, matching the 1500 ms tip.
                        io.reactivex.Observable.interval(0, 1, TimeUnit.MILLISECONDS)
                                .take(1500)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { disposable -> }
                                .doOnComplete {
                                    startLoginAty(false)
                                    dismiss()
                                }
                                .`as`(AutoDispose.autoDisposable(scope))
                                .subscribe { }
                    }
                },
                        { t ->
                        })
    }

    @SuppressLint("CheckResult")
    private fun startCountDown() {
        // Ticks at 0..59 s and completes after the 60th tick, about 59 s in, then fetches a new
        // code while the dialog is showing, or on its next show; each successful fetch starts
        // another countdown.
        io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> }
                .doOnComplete { if (isShowing) initQR() else pendingRefresh = true }
                 .`as`(AutoDispose.autoDisposable(scope))
                .subscribe { }
    }

    /**
     * Opens HBBaseContainerActivity on the login navigation graph and passes backHome as the
     * BACKHOME extra.
     */
    fun startLoginAty(backHome: Boolean){
        context.startActivity(Intent(context, HBBaseContainerActivity::class.java)
                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                .putExtra("BACKHOME",backHome))
    }




}
