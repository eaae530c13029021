/*
 * Collects a refund request for one ERP department's advance balance. On start it shows the brand
 * name from the intent and asks the view model for the department's balance. It then wires three
 * callbacks. The balance callback fills the amount text and stores it in maxAmount. The order
 * callback opens AdvanceResultActivity with the ERP id, brand name and order creation time. The
 * message callback shows a tip. Tapping submit sends the ERP id, maxAmount as text and the remark
 * to the view model.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.refund

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRefundAdvanceBinding
import com.evsavik.model.network.domain.response.advance.BackOrderBean
import com.evsavik.model.network.domain.response.advance.QueryByErpDeptBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class AdvanceRefundActivity : HBBaseActivity<ActivityRefundAdvanceBinding, AdvanceRefundViewModel>() {

    /**
     * Holds the balance last parsed from the department query; it stays 0.0 until that query
     * succeeds, so a submit before then sends "0.0".
     */
    var maxAmount = 0.00
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.apply {
            titleText.set("退款")
            leftIcon.set(R.drawable.icon_back)
            setLeftBtnClickCommand {
                onBackPressed()
            }
        }
    }

    override fun initializeViewsAndData() {
        binding.tvBrand.text = intent.getStringExtra(BRANDNAME)
        initData()
        initView()

    }

    /**
     * 加载数据
     */
    private fun initData() {
        val erpId = intent.getStringExtra(ERPID)
        // The ERPID extra is required: a missing extra throws a NullPointerException here.
        viewModel.queryByErpDeptId(erpId!!)
        viewModel.deptCommand = BindingCommand(consumer = object : BindingConsumer<QueryByErpDeptBean> {
            override fun call(t: QueryByErpDeptBean) {
                binding.tvAmount.text = t.amount
                // Parsing throws NumberFormatException if the server amount is not numeric text;
                // for example "120.50" becomes 120.5.
                maxAmount = t.amount.toDouble()
            }
        })

        viewModel.backOrderCommand = BindingCommand(consumer = object : BindingConsumer<BackOrderBean> {
            override fun call(t: BackOrderBean) {
                val bundle = Bundle()
                // Forwards the same ERP id and brand name so the result screen's buttons can
                // reopen this department's pages; these key strings match the result activity's
                // own constants.
                bundle.putString(ERPID, intent.getStringExtra(ERPID))
                bundle.putString(BRANDNAME, intent.getStringExtra(BRANDNAME))
                bundle.putString(AdvanceResultActivity.ORDERTIME, t.createTime)
                viewModel.startActivity(AdvanceResultActivity::class.java,bundle, true)
            }
        })

        viewModel.msgCommand = BindingCommand(consumer = object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@AdvanceRefundActivity, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
            }
        })
    }


    private fun initView() {
        binding.tvSubmit.setOnClickListener {
            val erpId = intent.getStringExtra(ERPID)

            // The refund amount is not read from the screen but taken from maxAmount, so the whole
            // loaded balance is requested; for example a balance of 120.5 is sent as "120.5".
            viewModel.createAdvanceBackOrder(erpId!!, maxAmount.toString(), binding.etRemark.text.toString())
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_refund_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }


    companion object{
        const val ERPID = "ERPID"
        const val BRANDNAME = "BRANDNAME"
    }
}
