/*
 * Opens the recharge coupon screen: it sets a titled toolbar with a back button, asks the view
 * model to load coupons, and shows every message the view model reports as a failure tip.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRechargeBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class RechargeActivity : HBBaseActivity<ActivityRechargeBinding, RechargeViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_recharge
    }

    // binding variable id of the view model
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel?.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel?.toolbarViewModel?.titleText?.set("充值券")
        viewModel!!.toolbarViewModel!!.leftIcon.set(R.drawable.icon_back)
        viewModel!!.toolbarViewModel!!.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        viewModel?.findPreChargeCoupon()
        // Every message is shown as a failure tip for 1500 ms, whatever its code.
        viewModel?.msg = BindingCommand(BindingConsumer { messageBean ->
            QMUITips().showTips(this,
                QMUITips.ICON_TYPE_FAIL, messageBean.msg, 1500)
        })
    }
}
