/*
 * Shows one advance-voucher history record, passed in as a serialized HistoryBean intent extra.
 * The activity gives its view model an activity-scoped toolbar, then picks the title and the
 * pickup or delivery rows from the record's typeValue. Common fields are then copied into the
 * bound views.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.detail

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailChangeAdvanceBinding
import com.evsavik.model.network.domain.response.advance.HistoryBean
import com.evsavik.vm.ToolbarViewModel

class AdvanceChangeDetailActivity : HBBaseActivity<ActivityDetailChangeAdvanceBinding, AdvanceChangeDetailViewModel>() {

    /**
     * Filled from the intent in initView; after that it is read with !!.
     */
    var  historyData: HistoryBean?=null
    override fun initToolbar() {
        // The view model's toolbar property is lateinit, so it must be assigned here before
        // anything reads it.
        viewModel.toolbarViewModel =  ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }

    }

    override fun initializeViewsAndData() {
        // initToolbar must run first, because initView sets titleText on the toolbar view model.
        initToolbar()
        initView()
        initData()
    }

    private fun initView() {
        // Throws if the extra is missing or is not a HistoryBean.
        historyData=intent.getSerializableExtra("historyBean") as HistoryBean
        // The values 1 to 5 each set their own title. Any other value sets no title but still
        // fills the common fields below.
        when (historyData!!.typeValue) {
            1 -> {
                viewModel.toolbarViewModel.titleText.set("消费记录")
            }
            2 -> {
                viewModel.toolbarViewModel.titleText.set("撤销记录")
            }
            3 -> {
                viewModel.toolbarViewModel.titleText.set("退货记录")
            }
            4 -> {
                viewModel.toolbarViewModel.titleText.set("充值记录")
                binding.llReceive.visibility = View.VISIBLE
                binding.tvReceiveType.text = historyData!!.receiveType
                // Only this exact literal shows the address rows. Any other value shows the other
                // label and hides those rows.
                if (historyData!!.receiveType == "快递") {
                    binding.tvReceiveType.text = "快递"
                    binding.llReceiveAddress.visibility = View.VISIBLE
                    binding.tvReceiveAddressDetail.visibility = View.VISIBLE
                    binding.tvReceiveAddress.text = historyData!!.consignee + "  " + historyData!!.recePhone
                    binding.tvReceiveAddressDetail.text = historyData!!.address
                } else {
                    binding.tvReceiveType.text = "自提"
                    binding.llReceiveAddress.visibility = View.GONE
                    binding.tvReceiveAddressDetail.visibility = View.GONE
                }
            }
            5 -> {
                viewModel.toolbarViewModel.titleText.set("退款记录")
            }
        }
        // Runs for every typeValue.
        binding.tvAmount.text = historyData!!.amount
        binding.tvType.text = historyData!!.typeName
        binding.tvStoreName.text = historyData!!.erpStoreName
        binding.tvDate.text = historyData!!.date
        binding.tvNum.text = historyData!!.sn
        binding.tvRemark.text = historyData!!.remarks
    }

    private fun initData() {
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_change_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
}
