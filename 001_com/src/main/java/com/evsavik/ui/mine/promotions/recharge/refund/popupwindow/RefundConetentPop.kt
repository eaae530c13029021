/*
 * Shows the refund amounts given to the constructor in a bottom popup and asks the user to confirm
 * the refund. onCreate runs initView and then initData. initView looks up the views in the layout
 * from getImplLayoutId, fills in the amount texts and wires the two buttons. Submit calls
 * onConfirmCheckedListener and then closes the popup, while cancel only closes it. The caller must
 * assign the listener before the user can tap submit.
 */
package com.evsavik.ui.mine.promotions.recharge.refund.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evsavik.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 内容dialog
 **/
class RefundConetentPop(context: Context, private val deductCapitalAmount: String, private val deductGiftAmount: String) : BottomPopupView(context) {
    /**********************************************************
     *******************      初始化容器        ****************
     *******************************************************/
    private lateinit var principalTv: TextView    //本金金额
    private lateinit var gitfTv: TextView //赠送金额
    private lateinit var cashTv: TextView  //现金退还金额
    private lateinit var submitTv: TextView    //提交  确定
    private lateinit var cancelTv: TextView    //取消   退出
    /*********初始化字段*********/
    /**
     * 监听器
     */
    lateinit var onConfirmCheckedListener: OnConfirmCheckedListener

    override fun onCreate() {
        super.onCreate()
        /**********************************************************
         *******************      初始化view        ****************
         *******************************************************/
        initView()
        /**********************************************************
         *******************      初始化数据        ****************
         *******************************************************/
        initData()
    }

    private fun initView() {
        /*********初始化控件*********/
        initControls()
    }

    private fun initControls() {
        // Each cast assumes the id exists in popup_refund_content and is a TextView, otherwise the
        // lookup or cast throws when the popup is created.
        submitTv = findViewById<View>(R.id.pop_refund_submit) as TextView
        cancelTv = findViewById<View>(R.id.pop_refund_cancel) as TextView
        principalTv = findViewById<View>(R.id.rv_rechargeRefund_principal) as TextView
        gitfTv = findViewById<View>(R.id.rv_rechargeRefund_gift) as TextView
        cashTv = findViewById<View>(R.id.rv_rechargeRefund_cash) as TextView
        //退款内容
        principalTv.text = deductCapitalAmount
        gitfTv.text = deductGiftAmount
        cashTv.text = deductCapitalAmount
        /********设置监听*******/
        submitTv.setOnClickListener { //回调监听接口
            // The listener is lateinit, so a tap before it is assigned throws before dismiss is
            // reached. The caller's confirm action runs while the popup is still showing.
            onConfirmCheckedListener.onConfirmChecked()
            dismiss()
        }
        // Cancel closes the popup without notifying the listener.
        cancelTv.setOnClickListener { dismiss() }
    }

    private fun initData() {}

    override fun getImplLayoutId(): Int {
        // This layout must contain all five ids looked up in initControls.
        return R.layout.popup_refund_content
    }

    /**
     * 监听接口
     */
    interface OnConfirmCheckedListener {
        fun onConfirmChecked()
    }
}
