/*
 * Shows a fixed bottom sheet inflated from popup_tax_info, which either of its two buttons
 * dismisses.
 */
package com.evsavik.ui.gooddetail.popupwindows

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.evsavik.R
import com.lxj.xpopup.core.BottomPopupView

/**
 *税金、运费说明
 */
@SuppressLint("ViewConstructor")
class TaxInfoPop(context: Context) : BottomPopupView(context) {
    private lateinit var confirmTv: TextView
    private lateinit var closeIv: ImageView

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        initControls()
    }

    /**
     * The close icon and the confirm text both call dismiss, so the popup holds no state and no
     * result.
     */
    private fun initControls() {
        closeIv = findViewById(R.id.iv_close)
        confirmTv = findViewById(R.id.tv_confirm)
        closeIv.setOnClickListener { dismiss() }
        confirmTv.setOnClickListener { dismiss() }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_tax_info
    }
}
