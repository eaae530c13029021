/*
 * Shows the outcome of a submitted refund, with the application time passed in as ORDERTIME, and
 * offers two ways onward. One button opens AdvanceDetailActivity with the ERP id and brand name
 * taken from this screen's intent. The other opens AdvanceActivity. Both then finish this screen,
 * so pressing back does not return to it.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.refund

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultAdvanceBinding
import com.evsavik.ui.mine.assets.voucher.advance.AdvanceActivity
import com.evsavik.ui.mine.assets.voucher.advance.detail.AdvanceDetailActivity
import com.evsavik.vm.ToolbarViewModel

class AdvanceResultActivity : HBBaseActivity<ActivityResultAdvanceBinding,AdvanceResultViewModel>() {
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.apply {
            titleText.set("退款结果")
            leftIcon.set(R.drawable.icon_back)
            setLeftBtnClickCommand {
                onBackPressed()
            }
        }
    }

    override fun initializeViewsAndData() {
        initView()

    }

    private fun initView() {
        // A missing ORDERTIME extra shows as the text "null" after the label.
        binding.payTime.text = "申请时间： ${intent.getStringExtra(ORDERTIME)}"
        binding.tvClub.setOnClickListener {
            val bundle = Bundle().apply {
                // These keys are the same strings as AdvanceRefundActivity's, so the values it put
                // are read back here unchanged.
                putString(ERPID,intent.getStringExtra(ERPID))
                putString(BRANDNAME,intent.getStringExtra(BRANDNAME))
            }
            viewModel.startActivity(AdvanceDetailActivity::class.java,bundle)
            finish()
        }
        binding.tvBackHome.setOnClickListener {
            viewModel.startActivity(AdvanceActivity::class.java)
            finish()
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_result_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }


    companion object{
        const val ERPID = "ERPID"
        const val BRANDNAME = "BRANDNAME"
        const val ORDERTIME = "ORDERTIME"

    }
}
