/*
 * Shows a gift pickup code. initData starts two view model requests, one keyed by sn and one by
 * storeId, then hands the view model three callbacks: one renders a QR code from the code's uuid
 * with the pickup address and gift line, one stores the store's phone, and one shows a failure
 * tip. The refresh button reruns initData. The stored phone feeds the customer-service dialog and
 * its dial intent.
 */
package com.evsavik.ui.order.recevie

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCodeRecevieGiftBinding
import com.evsavik.model.network.domain.response.user.ZhichiBean
import com.evsavik.model.network.domain.response.xiaoshe.CodeInfo
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.king.zxing.util.CodeUtils
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class GiftRecevieCodeActivity : HBBaseActivity<ActivityCodeRecevieGiftBinding, RecevieCodeViewModel>() {

    var sn = ""
    var storeId =""
    /**
     * Starts as "" and is replaced by bsetPhone once contact info arrives; a null value switches
     * the dialog and dial intent to the fallback number.
     */
    var phone: String? = ""
    var uuid = ""
    var finalPickTime = ""

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("提货码")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }

    override fun initializeViewsAndData() {
        sn = intent.getStringExtra(SN) ?: ""
        // STOREID must hold an integer string, since initData passes it to Integer.parseInt, which
        // throws NumberFormatException otherwise, including on the "" default.
        storeId = intent.getStringExtra("STOREID") ?: ""
        // Refresh repeats both requests and reassigns all three commands.
        binding.tvQrdialogRefresh.setOnClickListener { initData() }
        binding.tvCustomerService.setOnClickListener {
            // Falls back to a default service number when the store has none
            AlertDialogs().showPhoneCallDialog(this@GiftRecevieCodeActivity,
                (if (phone == null) "01000000000" else phone) ?: "",
                object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val dialIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + (phone ?: "01000000000")))
                    dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    this@GiftRecevieCodeActivity.startActivity(dialIntent)
                }

                override fun cancel() {

                }
            }) }
        initData()
    }

    private fun initData() {
        // Both requests start before the commands below are assigned, and each call replaces the
        // commands set by the previous one.
        viewModel.getCodeInfo(sn)
        viewModel.getZhichiInfo(Integer.parseInt(storeId))
        viewModel.codeInfoCommand = BindingCommand(BindingConsumer<CodeInfo> {
            // The QR image encodes the uuid at a size of 400.
            binding.ivCode.setImageBitmap(CodeUtils.createQRCode(it.uuid, 400))
            binding.tvAddress.text = "提货点:" + it.selfPickSiteAddress
            // For example, giftName "Tea" with giftNum 2 gives "Tea x2".
            binding.tvName.text = it.giftName + " x" + it.giftNum
        })

        viewModel.zhichiCommand = BindingCommand(BindingConsumer<ZhichiBean> {
            phone = it.bsetPhone
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // The failure tip shows the message text for 1500 ms.
            QMUITips().showTips(this@GiftRecevieCodeActivity, QMUITips.ICON_TYPE_FAIL,
                it.msg, 1500)
        })

    }

    // Binding variable id of the view model in the layout
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_code_recevie_gift
    }

    companion object {
        /**
         * Intent key under which callers pass the pickup code's sn.
         */
        const val SN = "sn"
    }
}
