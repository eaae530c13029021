/*
 * Shows one refund's details and lets the user cancel it. initData reads the SN and STOREID
 * extras, requests the refund from the view model and installs the callbacks. refundDetailCommand
 * fills the views and adds one row per order record, while msgCommand shows tips. Cancelling goes
 * through a confirm dialog that calls cancelRefund and then sets baseCommand, whose result shows a
 * follow-up dialog leading to RechargeActivity.
 */
package com.evsavik.ui.mine.promotions.recharge.refund

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailRefundRechargeBinding
import com.evsavik.model.network.domain.response.customer.RechargeRefundDetailBean
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class RechargeRefundDetailActivity : HBBaseActivity<ActivityDetailRefundRechargeBinding, RechargeRefundDetailViewModel>() {

    /**
     * Filled from intent extras in initData; empty until then.
     */
    var sn = ""
    var storeId = ""
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_refund_recharge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // The activity-scoped toolbar view model is stored on the screen's view model before its
        // title, right text and back icon are set.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("退款详情")
        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("有疑问？")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
        //右点击
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            // The right button offers a phone call. Confirming opens the dial pad with the same
            // number; cancelling does nothing.
            AlertDialogs().showPhoneCallDialog(this, "0123456789", object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    var intent= Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0123456789"))
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun cancel() {

                }

            })
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initData() {
        // Both extras are required: the !! makes a missing SN or STOREID throw during setup.
        sn=intent.getStringExtra("SN")!!
        storeId=intent.getStringExtra("STOREID")!!

        // The request is issued before refundDetailCommand and msgCommand are assigned, so both
        // must be in place by the time the view model delivers its result.
        viewModel.findRefundDetail(sn)
        viewModel.refundDetailCommand = BindingCommand(object : BindingConsumer<RechargeRefundDetailBean> {
            override fun call(t: RechargeRefundDetailBean) {
                binding.tvRechargeRefundDetailTime.text = t.payBackTime
                binding.tvRechargeRefundDetailNumber.text = t.sn
                // Status mapping as coded: 0 and -1 show the cancel button, 0 and 1 show
                // refunding, and 2 shows refunded. Any other status keeps the layout's default
                // text, and the button is never hidden here.
                if (t.status==0||t.status==-1){
                    binding.tvRechargeRefundDetailCancel.visibility=View.VISIBLE
                }
                if(t.status==1||t.status==0){
                    binding.tvRechargeRefundDetailStatus.text="退款中"
                }
                if(t.status==2){
                    binding.tvRechargeRefundDetailStatus.text="已退款"
                }
                // Rows are appended to the existing container, so a second delivery of the detail
                // would add the same rows again.
                for(i in t.orderRecordVoList.indices){
                    binding.llRechargeRefundDetailList.addView(addChargeItem(t.orderRecordVoList[i]))
                }
                // The three amounts go through the same thousands-separator formatter, with the
                // same false flag that the row builder below uses.
                binding.tvRechargeRefundDetailPrincipal.text= PriceShowUtils().priceThousandAddComma(t.capitalAmount,false)
                binding.tvRechargeRefundDetailGift.text=PriceShowUtils().priceThousandAddComma(t.giftAmount,false)
                binding.tvRechargeRefundDetailCash.text=PriceShowUtils().priceThousandAddComma(t.amount,false)
                binding.tvRechargeRefundDetailReason.text=t.backReason

                // Confirming calls cancelRefund with this refund's sn, replaces baseCommand, and
                // closes the confirm dialog at once. Back only dismisses the dialog.
                binding.tvRechargeRefundDetailCancel.setOnClickListener {
                    QMUIDialog.MessageDialogBuilder(this@RechargeRefundDetailActivity)
                            .setTitle("您是否要取消此笔退款 ")
                .setMessage("如您的退款申请已通过，则无法取消退款")
                .addAction("确定", QMUIDialogAction.ActionListener { dialog, index ->
                    viewModel.cancelRefund(t.sn)
                    // baseCommand is assigned after cancelRefund starts, so the cancel response
                    // must arrive after this assignment to reach the success dialog.
                    viewModel.baseCommand = BindingCommand(object :BindingConsumer<BaseBean>{
                        override fun call(t: BaseBean) {
                            QMUIDialog.MessageDialogBuilder(this@RechargeRefundDetailActivity)
                                    .setTitle("您的退款已取消 ")
                                    .setMessage("充值本金券和赠送券已返回到您的账户")
                                    .addAction("去看看", QMUIDialogAction.ActionListener { dialog, index ->
                                        this@RechargeRefundDetailActivity.viewModel.startActivity(RechargeActivity::class.java)
                                        dialog.dismiss()
                                        // Finishing closes this detail screen, so Back from
                                        // RechargeActivity does not return to it.
                                        finish()
                                    })
                                    .show()
                        }
                    })
                    dialog.dismiss()
                })
                .addAction(0, "返回", QMUIDialogAction.ACTION_PROP_NEGATIVE, QMUIDialogAction.ActionListener { dialog, index ->
                    dialog.dismiss()
                }).show() }

            }
        })
        viewModel.msgCommand = BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // Each message appears as an info tip for 1500 ms, showing only its msg text.
                QMUITips().showTips(this@RechargeRefundDetailActivity,QMUITips.ICON_TYPE_INFO,t.msg,1500)
            }
        })

    }

    private fun addChargeItem(bean: RechargeRefundDetailBean.OrderRecordVoListBean): ConstraintLayout {
        // The row is inflated with no parent, and the caller attaches it through addView.
        val chargeItemView = layoutInflater.inflate(R.layout.item_recharge_refund, null) as ConstraintLayout
        val refundNum = chargeItemView.findViewById<TextView>(R.id.tv_rechargeRefund_number)
        val refundRecharge = chargeItemView.findViewById<TextView>(R.id.tv_rechargeRefund_recharge)
        val refundGift = chargeItemView.findViewById<TextView>(R.id.tv_rechargeRefund_gift)
        val refundCheckBox=chargeItemView.findViewById<CheckBox>(R.id.cb_rechargeRefund)
        // INVISIBLE hides the checkbox but keeps its space in the row layout.
        refundCheckBox.visibility=View.INVISIBLE
        refundNum.text = bean.sn
        refundRecharge.text = PriceShowUtils().priceThousandAddComma(bean.amount,false)
        refundGift.text = PriceShowUtils().priceThousandAddComma(bean.giftAmount,false)
        return chargeItemView
    }

    private fun initView() {

    }

}
