/*
 * Shows a bottom-sheet popup with an image loaded from the qrCode string, plus save and close
 * buttons. The views are looked up once in onCreate, and each button passes its tap to the
 * caller's OnClickListener. Save only reports the tap and leaves the popup open; close reports it
 * and then dismisses.
 */
package com.evsavik.ui.vipvideo.pop

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsavik.R
import com.lxj.xpopup.core.BottomPopupView
import evsavik.com.framework.utils.ImageUtils

class QRPop(context: Context, private val qrCode: String) : BottomPopupView(context) {
    private lateinit var rlqr: RelativeLayout
    private lateinit var closeTv: TextView
    private lateinit var saveTv: TextView
    private lateinit var qrIv: ImageView
    /**
     * Must be assigned before either button is tapped, because both click handlers read it and an
     * unassigned lateinit throws.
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
        rlqr = findViewById(R.id.rl_qr)
        closeTv = findViewById(R.id.tv_close)
        saveTv = findViewById(R.id.tv_save)
        qrIv = findViewById(R.id.iv_qr)
        val imageUtils = ImageUtils()
        imageUtils.loadImage(qrCode, qrIv)
        saveTv.setOnClickListener {
            onClickListener.downPic()
        }
        closeTv.setOnClickListener {
            onClickListener.close()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_qr
    }

    fun doDismiss() {
        dismiss()
    }


    interface OnClickListener {
        fun downPic()
        fun close()
    }

}
