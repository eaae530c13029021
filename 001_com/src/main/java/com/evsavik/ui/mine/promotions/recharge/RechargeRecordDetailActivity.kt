/*
 * Shows one store's recharge detail for a date given in the intent extras, and lets the user open
 * the refund screen or call support. On each resume it sets up the apply button and asks the view
 * model to fetch the detail. The view model sends the response back through
 * rechargeRecordDetailCommand, which fills the text views and sets canApply when any record has
 * status -1. canApply, storeId and queryDate are shared between that callback and the apply
 * button's click handler.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailRecordRechargeBinding
import com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean
import com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

/**
 * 会员充值详情
 */
class RechargeRecordDetailActivity : HBBaseActivity<ActivityDetailRecordRechargeBinding, RechargeRecordDetailViewModel>(){

    /**
     * Only the detail callback sets this to true, when a record has status "-1". The apply button
     * reads it to choose between the refund screen and the contact dialog. It starts false, so a
     * tap before the response arrives shows the dialog.
     */
    var canApply = false

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_record_recharge
    }

    override fun initializeViewsAndData() {
    }

    override fun initToolbar() {
        // The toolbar view model is scoped to this activity and stored on the screen's view model,
        // so the !! dereferences below rely on this assignment coming first.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get<ToolbarViewModel>(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel!!.titleText.set("充值记录")
        viewModel.toolbarViewModel!!.rightTextShow.set(true)
        viewModel.toolbarViewModel!!.rightText.set("有疑问？")
        viewModel.toolbarViewModel!!.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel!!.setLeftBtnClickCommand { this@RechargeRecordDetailActivity.onBackPressed()}

        // The right text button asks to confirm a call to the hard-coded support number.
        viewModel.toolbarViewModel!!.setRightBtnClickCommand{
            val dialogs = AlertDialogs()
            dialogs.showPhoneCallDialog(this,"05550100000",object: AlertDialogs.EventCallBack{
                override fun confirm() {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call, so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:05550100000"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                override fun cancel() {
                }
            })
        }
    }

    /**
     * Both steps run on every resume, so coming back from another screen reads the extras again
     * and fetches the detail again.
     */
    override fun onResume() {
        super.onResume()
        initView()
        initData()
    }

    private fun initView(){
        binding.tvRechargeRecordDetailApply.setOnClickListener {
            if(canApply){
                val bundle = Bundle()
                // Passes the store id and date on under the same keys that initData reads from
                // this screen's own intent.
                bundle.putString("STOREID", storeId)
                bundle.putString("QUERYDATE", queryDate)
                viewModel.startActivity(RechargeRefundActivity::class.java , bundle)
            } else {
                // With no refundable record, a message dialog offers cancel or contact support.
                // The support action opens the same call confirmation as the toolbar and dismisses
                // the message dialog right after showing it.
                QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("您已没有当日可退充值单 如有疑问请联系客服")
                        .addAction("取消"){ dialog, index ->dialog.dismiss()}
                        .addAction(0,"联系客服",QMUIDialogAction.ACTION_PROP_NEGATIVE){ dialog, index ->
                            val dialogs = AlertDialogs()
                            dialogs.showPhoneCallDialog(this, "05550100000", object: AlertDialogs.EventCallBack {
                                override fun confirm() {
                                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:05550100000"))
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }
                                override fun cancel() {}
                            })
                            dialog.dismiss()
                        }.show()
            }
        }
    }

    /**
     * Filled from the intent in initData and reused by the apply click handler.
     */
    var storeId : String = ""
    var queryDate : String = ""

    companion object {
        /**
         * Holds the same text as the key that initData reads and the apply handler writes, though
         * those sites use the literal.
         */
        const val QUERYDATE = "QUERYDATE"
    }

    private fun initData(){
        // Both extras are required, since !! throws if the intent lacks either one.
        storeId = intent.getStringExtra("STOREID")!!
        queryDate = intent.getStringExtra("QUERYDATE")!!
        // The request starts before the callback below is assigned, and the view model calls that
        // command only when a successful response is handled.
        viewModel.findPreChargeRecordDetail(storeId ,queryDate)
        viewModel.rechargeRecordDetailCommand = BindingCommand(object : BindingConsumer<RechargeRecordDetailBean> {
            override fun call(t: RechargeRecordDetailBean) {
                binding.tvRechargeRecordDetailStoreName.setText(t.storeName)
                binding.tvRechargeRecordDetailDate.setText(t.queryDate)
                // Each amount is passed through PriceShowUtils().priceThousandAddComma with false
                // as its second argument before it is displayed.
                binding.tvRechargeRecordDetailPrincipal.setText(PriceShowUtils().priceThousandAddComma(t.capitalAmount,false))
                binding.tvRechargeRecordGift.setText(PriceShowUtils().priceThousandAddComma(t.giftAmount,false))
                binding.tvRechargeRecordDetailTotal.setText(PriceShowUtils().priceThousandAddComma(t.totalAmount,false))
                binding.tvRechargeRecordDetailDeadline.setText("充值券有效期：${t.effectDate}")
                // One record with status -1 is enough to enable applying and recolor the apply
                // text. For example, statuses [2, -1, 0] set canApply to true.
                for (i in t.recordList){
                    if(i.status == "-1"){
                        canApply = true
                        binding.tvRechargeRecordDetailApply.setTextColor(Color.parseColor("#D0021B"))
                    }
                }

            }

        })
    }

}
