/*
 * Centered XPopup popup that shows the image at qrCode and forwards download and close taps to
 * onClickListener. The views are bound and the image is loaded when onCreate runs.
 */
package com.evsavik.ui.share.pop

import android.content.Context
import android.widget.ImageView

import com.evsavik.R
import com.lxj.xpopup.core.CenterPopupView

import evsavik.com.framework.utils.ImageUtils

class PicSharePop(context: Context, private val qrCode: String) : CenterPopupView(context) {

    private lateinit var picIv: ImageView
    private lateinit var closeIv: ImageView
    private lateinit var downIv: ImageView
    /**
     * Must be assigned before either icon is tapped, because both click handlers call it without
     * any check.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        closeIv = findViewById(R.id.iv_close)
        downIv = findViewById(R.id.iv_download)
        picIv = findViewById(R.id.iv_pic)

        ImageUtils().loadImage(qrCode,picIv)
        // Download leaves the popup open, so the caller can close it with doDismiss; close
        // dismisses the popup itself after notifying the listener.
        downIv.setOnClickListener {
            onClickListener.downPic()
        }

        closeIv.setOnClickListener {
            onClickListener.close()
            dismiss()
        }

    }

    interface OnClickListener {
        fun downPic()

        //关闭
        fun close()
    }

    fun doDismiss() {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sharepic
    }
}
