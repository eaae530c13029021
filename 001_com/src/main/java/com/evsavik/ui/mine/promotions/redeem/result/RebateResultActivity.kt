/*
 * Shows the result of a point exchange: the amount and expiry date taken from the launching
 * intent, plus a QR code fetched through the view model. initializeViewsAndData reads the extras
 * before building the views, because initView formats them into the texts and the coupon button
 * forwards the card id. initData starts the QR request and installs two commands. One turns the
 * result into a bitmap, and the other turns a failure into navigation or a tip.
 */
package com.evsavik.ui.mine.promotions.redeem.result

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultRebateBinding
import com.evsavik.model.network.domain.response.customercard.QrcodeBean
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class RebateResultActivity : HBBaseActivity<ActivityResultRebateBinding, RebateResultViewModel>() {
    /**
     * These fields stay empty until initializeViewsAndData fills them, and they stay empty when
     * the intent lacks the extra.
     */
    var customerCardId: String = ""
    var expireDate: String = ""
    var exchangeAmount: String = ""

    companion object {
        const val EXPIREDATE = "EXPIREDATE"
        const val EXCHANGEAMOUNT = "EXCHANGEAMOUNT"
    }

    override fun initToolbar() {
        // The toolbar view model comes from this activity's provider and is stored on the page
        // view model before its title is set.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("积分兑换")
    }

    override fun initializeViewsAndData() {
        // The card id is read with a literal key rather than a companion constant. A missing extra
        // becomes an empty string.
        customerCardId = intent.getStringExtra("CUSTOMERCARDID") ?: ""
        expireDate = intent.getStringExtra(EXPIREDATE) ?: ""
        exchangeAmount = intent.getStringExtra(EXCHANGEAMOUNT) ?: ""
        initView()
        initData()
    }

    private fun initData() {
        viewModel.matroQrCode()
        viewModel.offlineCommand = BindingCommand(BindingConsumer<QrcodeBean> {
            // The QR bitmap is generated locally from the returned qrCode text at size 400.
            binding.ivRebateResultQr.setImageBitmap(CodeUtils.createQRCode(it.qrCode, 400))
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // Only the exact code string 61074 opens the card list. Every other message is shown
            // through QMUITips as a failure tip for 1500.
            if (it.code == "61074") {
                viewModel.startActivity(MyCardListActivity::class.java)
            } else {
                QMUITips().showTipsWithBackPressed(this, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
            }
        })
    }

    private fun initView() {
        // The extras are inserted as-is, so an empty amount or date leaves a gap in the sentence.
        binding.tvRebateResultCount.text = "恭喜您成功兑换${exchangeAmount}元奖励券"
        binding.tvRebateResultWarningDate.text = "您的奖励券有限期${expireDate},请在规定时间内到示例商场使用"
        binding.tvRebateResultContinue.setOnClickListener {
            viewModel.startActivity(RedeemActivity::class.java)
        }
        // Opens the online coupon list for the same card, passing the id under the CUSTOMERCARDID
        // key.
        binding.tvRebateResultCheck.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("CUSTOMERCARDID", customerCardId)
            viewModel.startActivity(CouponOnlineActivity::class.java, bundle)
        }
        // This listener is set after the earlier one on the same view, so it is the action that
        // runs. It closes this screen and posts refresh_rebate on LiveEventBus, so any observer of
        // that key can reload.
        binding.tvRebateResultContinue.setOnClickListener {
            onBackPressed()
            LiveEventBus.get<String>("refresh_rebate").post("refresh_rebate")
        }
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_result_rebate

    override fun provideViewModelId(): Int = BR.viewModel
}
