/*
 * Shows a coupon QR dialog. When customerCardId is non-empty the code comes from the server;
 * otherwise the code is drawn straight from code; with neither, the QR and refresh views are
 * hidden. One countdown, held in countDown, calls initQR about 59 s after each render. onStop
 * disposes that countdown, and onStart renders again if it finds the countdown disposed. imgUrls,
 * a JSON array of objects with a url field, becomes a column of coupon images.
 */
package com.evsavik.ui.widgets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.evsavik.R
import com.evsavik.model.network.domain.response.customercard.OfflineCodeBean
import com.evsavik.model.repository.CustomerCardRepository
import com.king.zxing.util.CodeUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import ezy.ui.layout.LoadingLayout
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.utils.ImageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class OfflineCouponQrDialog(
    context: Context,
    val customerCardId: String,
    val  code: String,
    val  imgUrls: String ,
    val scope : ScopeProvider): Dialog(context, R.style.custom_dialog)  {

    lateinit var qrIv: ImageView
    lateinit var cancelIv: ImageView
    lateinit var refreshTv: TextView
    lateinit var loading : LoadingLayout
    lateinit var llCouponImgs : LinearLayout
    /**
     * This stays null until the first countdown starts, so the first onStart does not repeat the
     * fetch made during construction.
     */
    private var countDown: Disposable? = null

    init {
        setContentView(R.layout.alert_dialog_offline_qr)
        setCanceledOnTouchOutside(false)
        initView()
    }

    override fun onStart() {
        super.onStart()
        if (countDown?.isDisposed == true) initQR()
    }

    override fun onStop() {
        super.onStop()
        countDown?.dispose()
    }
    // 自定义弹出框里面的控件
    private fun initView() {
        qrIv = findViewById(R.id.iv_qr)
        cancelIv = findViewById(R.id.cancel)
        llCouponImgs = findViewById(R.id.ll_coupon_imgs)
        refreshTv = findViewById(R.id.tv_qrdialog_refresh)
        loading = findViewById(R.id.loading)
        initQR()
        refreshTv.setOnClickListener { v ->
            initQR()
        }
        cancelIv.setOnClickListener { v ->
            dismiss()
        }
        // For example, [{"url":"a"},{"url":"b"}] adds two full-width images in that order.
        if (imgUrls.length > 0 && imgUrls.contains("[{")) {
            val urls = JSON.parseArray(imgUrls)
            for(i in 0 until urls.size){
                val imgv: ImageView = ImageView(context)
                val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                imgv.layoutParams = lp
                val o = urls.getJSONObject(i)
                ImageUtils().loadImage(o.getString("url"),imgv)
                llCouponImgs.addView(imgv)
            }

        }
    }


    @SuppressLint("CheckResult")
    private fun initQR() {
        if(customerCardId.length > 0) {
            val repository = CustomerCardRepository()
            repository.qrCode(customerCardId).`as`(AutoDispose.autoDisposable(scope))
                .subscribe({ t: BaseResponse<*>? ->
                    if (t!!.code == 0) {
                        qrIv.setImageBitmap(CodeUtils.createQRCode((t!!.data as OfflineCodeBean).qrCode, 400))
                        loading.showContent()
                        // A reply that arrives after the dialog was closed starts no countdown.
                        if (isShowing) startCountDown()
                    }
                },
                    { t ->
                    })
        }else if(code.length > 0 && customerCardId.length == 0){
            loading.showContent()
            qrIv.setImageBitmap(CodeUtils.createQRCode(code, 400))
            startCountDown()
        }else{
            // With no source at all, no countdown starts.
            loading.visibility = View.GONE
            qrIv.visibility = View.GONE
            refreshTv.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun startCountDown() {
        // Disposing the previous countdown first keeps at most one running, even when refresh is
        // tapped mid-countdown.
        countDown?.dispose()
        countDown = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> }
            .doOnComplete {  initQR() }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { }
    }

}
