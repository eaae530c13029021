/*
 * A modal dialog that shows a QR code of the card code with the amount and brand beneath it.
 * Everything happens in init: it inflates the layout, blocks dismissal by outside touch, binds the
 * views and draws the QR synchronously. The close icon calls dismiss.
 */
package com.evsavik.ui.mine.assets.voucher.advance.detail

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.evsavik.R
import com.king.zxing.util.CodeUtils
import com.uber.autodispose.ScopeProvider

import ezy.ui.layout.LoadingLayout

class AdvanceQrDialog(context: Context, code: String, amount : String, brand: String, scope: ScopeProvider) : Dialog(context, R.style.custom_dialog)  {

    val code = code
    val amount = amount
    val brand = brand
    val scope = scope
    lateinit var qrIv: ImageView
    lateinit var cancelIv: ImageView
    lateinit var amountTv: TextView
    lateinit var brandTv: TextView
    lateinit var loading: LoadingLayout

    init {
        setContentView(R.layout.alert_dialog_advance)
        // Outside taps are ignored, so the dialog closes through the cancel icon or the back key.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        qrIv = findViewById(R.id.qr_img)
        cancelIv = findViewById(R.id.cancel)
        amountTv = findViewById(R.id.tv_amount)
        brandTv = findViewById(R.id.tv_brand)
        loading = findViewById(R.id.loading)
        amountTv.text = amount
        brandTv.text = brand
        initQR()
        cancelIv.setOnClickListener {
            dismiss()
        }
    }

    private fun initQR(){
        // Content is shown at once because the bitmap below is built synchronously on this thread.
        loading.showContent()
        // Encodes the card code into a square QR bitmap of 400 pixels.
        val xiaochengxuBitmap = CodeUtils.createQRCode(code, 400)
        qrIv.setImageBitmap(xiaochengxuBitmap)
    }
}
