/*
 * Shows the after-sale options allowed for an order and opens the matching application screen when
 * one is tapped. The launching Intent carries the integer list BTNS and the order number MAINSN.
 * initializeViewsAndData reads both, then initView uses them to reveal sections and wire the click
 * handlers. Each click forwards MAINSN with a TYPE string equal to that option's code.
 */
package com.evsavik.ui.order.aftersale

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySaleAfterApplyBinding
import com.evsavik.ui.order.aftersale.apply.ApplyRefundReturnActivity
import com.evsavik.ui.order.aftersale.refund.RefundActivity
import com.evsavik.vm.ToolbarViewModel

/**
 * description: 售后申请页
 */
class ApplyAfterSaleActivity :
    HBBaseActivity<ActivitySaleAfterApplyBinding, ApplyAfterSaleViewModel>() {
    //售后按钮状态
    private var btns: ArrayList<Int> = ArrayList()

    //主单号
    private var mainSn: String? = null

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_sale_after_apply
    }

    override fun provideViewModelId(): Int {
        return 3
    }

    /**
     * 初始化标题栏
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("申请售后")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            this@ApplyAfterSaleActivity.onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        val bdl = intent
        // The non-null assertion throws if BTNS is absent, so every caller has to supply the list.
        btns = bdl.getIntegerArrayListExtra("BTNS")!!
        mainSn = bdl.getStringExtra("MAINSN")
        initView()
    }

    private fun initView() {
        // Codes 0, 1 and 2 reveal the refund, refund-and-return and replacement sections. These
        // lines only ever set VISIBLE, so a missing code leaves its section as the layout defines
        // it.
        if (btns.contains(0)) {
            binding.llAfterSaleRefund.visibility = View.VISIBLE
        }
        if (btns.contains(1)) {
            binding.refundReturnLayout.visibility = View.VISIBLE
        }
        if (btns.contains(2)) {
            binding.replacementLayout.visibility = View.VISIBLE
        }
        binding.llAfterSaleRefund.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "0")
            bundle.putString("MAINSN", mainSn)
            viewModel.startActivity(RefundActivity::class.java, bundle)
        }
        binding.refundReturnLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "1")
            bundle.putString("MAINSN", mainSn)
            viewModel.startActivity(ApplyRefundReturnActivity::class.java, bundle)
        }
        // Replacement opens the same screen as refund-and-return, and only TYPE "2" versus "1"
        // tells them apart.
        binding.replacementLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "2")
            bundle.putString("MAINSN", mainSn)
            viewModel.startActivity(ApplyRefundReturnActivity::class.java, bundle)
        }
    }
}
