/*
 * Shows the details of one refund record passed in the launching intent. The toolbar gets its own
 * ToolbarViewModel, which is stored on this screen's view model. It has a fixed title and a back
 * button that calls onBackPressed. initializeViewsAndData reads the OrderBack extra and copies its
 * amount, status name, store name, creation time, serial and reason into the bound text views.
 */
package com.evsavik.ui.mine.assets.voucher.advance.refund

import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailRefundOrderAdvanceBinding
import com.evsavik.model.network.domain.response.advance.OrderBack
import com.evsavik.vm.ToolbarViewModel

class AdvanceOrderRefundDetailActivity : HBBaseActivity<ActivityDetailRefundOrderAdvanceBinding, AdvanceOrderRefundDetailViewModel>() {

    var backOrder: OrderBack? = null

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("退款记录")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initView()
    }

    private fun initView() {
        // The "refundBean" extra must be present and must be an OrderBack; if it is missing, the
        // non-null cast throws before any view is filled.
        backOrder = intent.getSerializableExtra("refundBean") as OrderBack
        binding.tvAmount.text = "-" + backOrder!!.amount
        binding.tvType.text = backOrder!!.statusName
        binding.tvStoreName.text = backOrder!!.storeName
        binding.tvDate.text = backOrder!!.createTime
        binding.tvNum.text =backOrder!!.sn
        binding.tvRemark.text =backOrder!!.reason

    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_refund_order_advance
    }


    override fun provideViewModelId(): Int {
        return BR.viewModel

    }


}
