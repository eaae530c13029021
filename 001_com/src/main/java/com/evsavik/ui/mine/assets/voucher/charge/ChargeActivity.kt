/*
 * Shows the voucher screen: it builds a toolbar with a back arrow, asks ChargeViewModel to load
 * voucher info, and shows any failure message as a 1500 ms tip.
 */
package com.evsavik.ui.mine.assets.voucher.charge

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityChargeBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class ChargeActivity : HBBaseActivity<ActivityChargeBinding, ChargeViewModel>() {

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_charge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // The toolbar model is taken from this activity's ViewModelProvider and stored on the
        // screen's view model, where its back command returns to the previous screen.
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this)[ToolbarViewModel::class.java]
        viewModel.toolbarViewModel.run {
            titleText.set("我的代金券")
            leftIcon.set(R.drawable.icon_back)
            leftBtnClickCommand = {
                this@ChargeActivity.onBackPressed()
            }
        }
    }

    override fun initializeViewsAndData() {
        // The load starts before msg is assigned, so msg must be set before a response arrives.
        viewModel.findCashVoInfo()
        viewModel.msg = BindingCommand(BindingConsumer { messageBean ->
            QMUITips().showTips(this,
                QMUITips.ICON_TYPE_FAIL, messageBean.msg, 1500)
        })
    }
}
