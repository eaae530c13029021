/*
 * Shows a modal dialog with a QR code drawn from the given string and, for most types, the same
 * string as text split into blocks of four characters. The constructor sets the layout, turns off
 * cancel on outside touch, then binds the views and draws the QR, so everything is ready before
 * the dialog is shown; the close icon dismisses it.
 */
package com.evsavik.ui.mine.offlinecard.exchange.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evsavik.R
import com.king.zxing.util.CodeUtils
import ezy.ui.layout.LoadingLayout

/**
 * 线下兑换码dailog
 */
class ExchangeDialog(context: Context, var qrcode: String, val type: Int) :
    Dialog(context, R.style.custom_dialog) {

    lateinit var cancelIv: ImageView
    lateinit var qrIv: ImageView
    lateinit var loading: LoadingLayout
    lateinit var codeTv: TextView
    lateinit var titleTv: TextView

    init {
        this.setContentView(R.layout.alert_dialog_exchange_result_success)
        this.setCanceledOnTouchOutside(false)
        initView()
    }


    private fun initView() {
        qrIv = findViewById(R.id.qr_img)
        cancelIv = findViewById(R.id.cancel)
        // qr_img is looked up a second time here; both lookups assign the same view.
        qrIv = findViewById(R.id.qr_img)
        codeTv = findViewById(R.id.code_tv)
        titleTv = findViewById(R.id.title)
        loading = findViewById(R.id.loading)
        initQR()
        cancelIv.setOnClickListener {
            dismiss()
        }
    }

    private fun initQR() {
        loading.showContent()
        // The QR is drawn from the raw string, before the grouping below changes it, so the
        // scanned value has no tabs.
        qrIv.setImageBitmap(CodeUtils.createQRCode(qrcode, 400))
        // Adds two tabs after every run of four characters, so "12345678" becomes
        // "1234\t\t5678\t\t", with trailing tabs too.
        qrcode = qrcode.replace("(.{4})".toRegex(), "$1\t\t")
        // Types 2 and 3 hide both the code text and the title, leaving only the QR image.
        if (type == 2 || type == 3) {
            codeTv.visibility = View.GONE
            titleTv.visibility = View.GONE
        } else
            codeTv.text = qrcode
    }
}
