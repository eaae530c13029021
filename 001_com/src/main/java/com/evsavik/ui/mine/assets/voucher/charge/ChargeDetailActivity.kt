/*
 * Shows one store's voucher details. It builds a toolbar with a back arrow and passes the store id
 * from the intent to ChargeDetailViewModel. When the view model delivers the detail, the store
 * name and usable amount are filled in. Failures are shown as 1500 ms tips.
 */
package com.evsavik.ui.mine.assets.voucher.charge

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailChargeBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class ChargeDetailActivity :
    HBBaseActivity<ActivityDetailChargeBinding, ChargeDetailViewModel>() {


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_charge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // Inside apply, toolbarViewModel refers to the view model's field, so
        // this@ChargeDetailActivity is needed to pass the activity as the provider's owner.
        viewModel.apply {
            toolbarViewModel = ViewModelProviders.of(this@ChargeDetailActivity)[ToolbarViewModel::class.java]
            toolbarViewModel.run {
                titleText.set("代金券明细")
                leftIcon.set(R.drawable.icon_back)
                leftBtnClickCommand = {
                    this@ChargeDetailActivity.onBackPressed()
                }
            }
        }

    }

    override fun initializeViewsAndData() {
        // The "STOREID" extra is required; a missing extra throws here. The commands are assigned
        // after the request starts and must be set before the response arrives.
        viewModel.findCashDetailInfo(intent.getStringExtra("STOREID")!!)
        // Runs once for each successful load, before the view model adds the list rows.
        viewModel.chargeDetailCommand = BindingCommand(BindingConsumer {
            binding.storeName.text = it.storeName
            binding.useableCountTv.text = it.storeSumAmount
        })
        // Receives only non-zero response codes, and shows the server message as a failure tip.
        viewModel.msg = BindingCommand(BindingConsumer { messageBean ->
            QMUITips().showTips(this,
                QMUITips.ICON_TYPE_FAIL, messageBean.msg, 1500)
        })
    }
}
