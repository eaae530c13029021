/*
 * Lets the user choose recharge records and one refund reason, then submits a refund request in
 * two stages: a check call, then a confirm call. initData reads the store and date from the
 * Intent, asks the view model for the refundable records, and builds one row per record plus one
 * checkbox row per reason. Tapping a record row flips its isSelect flag and recomputes the totals
 * shown at the top. On submit, the selections become the sn and reason strings. The view model is
 * asked to check them, and a popup shows the deducted amounts; confirming it sends the final
 * request, and on success a refresh_recharge event is posted and the screen closes.
 */
package com.evsavik.ui.mine.promotions.recharge.refund

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRefundRechargeBinding
import com.evsavik.model.network.domain.response.customer.RechargeRefundApplyBean
import com.evsavik.model.network.domain.response.customer.RechargeRefundBean
import com.evsavik.ui.mine.promotions.recharge.refund.popupwindow.RefundConetentPop
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

/**
 * @FileName: RechargeRefundActivity.kt 充值申请退款
 */
class RechargeRefundActivity : HBBaseActivity<ActivityRefundRechargeBinding, RechargeRefundViewModel>() {
    /**
     * Comma-joined serial numbers of the selected records, rebuilt on each submit tap; the
     * trailing comma is cut off before it is sent.
     */
    var sn: String = ""
    /**
     * Text of the checked reasons joined with no separator; rebuilt on each submit tap.
     */
    var reason: String = ""
    /**
     * Reason texts from the server; index i matches mCbList[i] because both are filled in the same
     * loop.
     */
    private var mReasons: List<String>? = null
    /**
     * Read from the STOREID extra in initData and passed to every view model request.
     */
    var storeId: String = ""
    var queryDate: String = ""
    var recordListBeans: List<RechargeRefundBean.RecordListBean> = ArrayList()

    /**
     * Reason checkboxes, kept in the same order as mReasons so that the submit handler can map a
     * checked box back to its reason by index.
     */
    private val mCbList  = ArrayList<CheckBox>()

    companion object {
        const val QUERYDATE = "QUERYDATE"
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_refund_recharge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(
                ToolbarViewModel::class.java)
        // Sets the toolbar title, the right-hand help text and the back icon; the left button goes
        // back and the right one offers a phone call.
        viewModel.toolbarViewModel.titleText.set("申请退款")
        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("有疑问？")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }

        viewModel.toolbarViewModel.setRightBtnClickCommand {
            // The confirm callback opens the dialer with the number filled in but does not place
            // the call; cancel does nothing.
            AlertDialogs().showPhoneCallDialog(this, "01000000000", object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01000000000"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun cancel() {
                }
            })
        }
    }

    override fun initializeViewsAndData() {
        // Must run in this order: initView sets up the submit handler, and initData then starts
        // loading the records and reasons it reads.
        initView()
        initData()
    }

    private fun initView() {
        // All three totals show 0 until a record is tapped and updateContent replaces them.
        binding.tvRechargeRefundPrincipal.text = "0"
        binding.tvRechargeRefundGift.text = "0"
        binding.tvRechargeRefundCash.text = "0"
        binding.tvRechargeRefundSubmit.setOnClickListener {
            // Both strings are cleared first so that a repeated tap does not append to the values
            // from the last attempt.
            sn = ""
            reason = ""
            // Example: if records with sn A1 and B2 are selected, sn becomes "A1,B2," and the
            // substring below sends "A1,B2".
            for (it in recordListBeans) {
                if (it.isSelect)
                    sn += it.sn.toString() + ","
            }

            // Relies on mCbList and mReasons having the same indices; with nothing checked, reason
            // stays empty and the second tip is shown.
            for (i in mCbList.indices) {
                if (mCbList[i].isChecked)
                    reason += mReasons!![i]
            }

            when {
                sn.isEmpty() -> QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择要退的充值单", 1500L)
                reason.isEmpty() -> QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择退款原因", 1500L)
                else -> {
                    // Starts the check request, then sets the callback that handles its result, a
                    // BaseResponse whose data holds the deducted capital and gift amounts.
                    viewModel.checkApplyRefund(queryDate, sn.substring(0, sn.length - 1), storeId)
                    viewModel.refundApplyCommand = BindingCommand(object : BindingConsumer<BaseResponse<RechargeRefundApplyBean>> {
                        override fun call(t: BaseResponse<RechargeRefundApplyBean>) {

                            // Code 0 means the check passed; the popup shows the amounts to be
                            // deducted, and only its confirm listener sends the final request.
                            if (t.code == 0) {
                                val popup = RefundConetentPop(this@RechargeRefundActivity, t.data.deductCapitalAmount, t.data.deductGiftAmount)
                                XPopup.Builder(this@RechargeRefundActivity)
                                        .hasStatusBarShadow(false)
                                        .asCustom(popup)
                                        .show()
                                popup.onConfirmCheckedListener = object : RefundConetentPop.OnConfirmCheckedListener {
                                    override fun onConfirmChecked() {
                                        // Sends the same date, sn list and store as the check,
                                        // plus the reason, and handles the reply through
                                        // baseCommand.
                                        viewModel.applyRefundConfirm(queryDate, sn.substring(0, sn.length - 1), storeId, reason)
                                        viewModel.baseCommand = BindingCommand(object : BindingConsumer<BaseBean> {

                                            override fun call(t: BaseBean) {
                                                if (t.code == 0) {
                                                    QMUIDialog.MessageDialogBuilder(this@RechargeRefundActivity)
                                                            .setTitle("您的退款申请已提交")
                                                            .setMessage("将返还您的本金和赠送券至原支付账户， 退款将在1-3个工作日内到账")
                                                            .addAction("确定") { dialog, _ ->
                                                                dialog.dismiss()
                                                                // Tells other screens listening on the
                                                                // refresh_recharge key to reload; finish then closes
                                                                // this screen.
                                                                LiveEventBus.get("refresh_recharge")
                                                                    .post("refresh_recharge")
                                                                finish()
                                                            }
                                                            .show()
                                                }
                                                else {
                                                    // On a non-zero code the server message is shown,
                                                    // with a second action that offers the same phone
                                                    // call as the toolbar.
                                                    QMUIDialog.MessageDialogBuilder(this@RechargeRefundActivity)
                                                            .setTitle("您的退款申请不成功")
                                                            .setMessage(t.message)
                                                            .addAction("取消") { dialog, _ ->
                                                                dialog.dismiss()
                                                            }
                                                            .addAction(0, "联系客服", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                                                                AlertDialogs().showPhoneCallDialog(this@RechargeRefundActivity, "01000000000", object : AlertDialogs.EventCallBack {
                                                                    override fun confirm() {
                                                                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01000000000"))
                                                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                                        startActivity(intent)
                                                                    }

                                                                    override fun cancel() {
                                                                    }
                                                                })
                                                                dialog.dismiss()
                                                            }
                                                            .show()
                                                }
                                            }
                                        })
                                    }
                                }
                            } else {
                                // A failed check gets the same dialog as a failed confirm: the
                                // server message, a cancel action and a customer-service call
                                // action.
                                QMUIDialog.MessageDialogBuilder(this@RechargeRefundActivity)
                                        .setTitle("您的退款申请不成功")
                                        .setMessage(t.message)
                                        .addAction("取消") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .addAction(0, "联系客服", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                                            AlertDialogs().showPhoneCallDialog(this@RechargeRefundActivity, "01000000000", object : AlertDialogs.EventCallBack {
                                                override fun confirm() {
                                                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01000000000"))
                                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                    startActivity(intent)
                                                }

                                                override fun cancel() {
                                                }
                                            })
                                            dialog.dismiss()
                                        }
                                        .show()
                            }
                        }
                    })
                }
            }
        }

    }

    private fun initData() {
        // Both extras are required; if either is missing, the !! throws a NullPointerException
        // before any request is made.
        storeId = intent.getStringExtra("STOREID")!!
        queryDate = intent.getStringExtra(QUERYDATE)!!
        // Starts the record query; refundCommand below receives the list of records and reasons.
        viewModel.findPreChargeApplyRefundPage(storeId, queryDate)
        viewModel.refundCommand = BindingCommand(object : BindingConsumer<RechargeRefundBean> {
            override fun call(t: RechargeRefundBean) {
                val view = layoutInflater
                // Keeps the records so that the submit handler and updateContent can read their
                // isSelect flags; each record also gets a row in the list layout.
                recordListBeans = t.recordList
                recordListBeans.forEach { recordListBean ->
                    binding.llRechargeRefundList.addView(addChargeItem(recordListBean))
                }

                mReasons = t.reasons

                // When the reasons are null, no reason rows are built and mCbList stays empty.
                if (mReasons != null){

                    for (i in mReasons!!.indices){
                        val refund = view.inflate(R.layout.item_recharge_refund_case, null)
                        val desc = refund.findViewById<TextView>(R.id.desc)
                        val item = refund.findViewById<LinearLayout>(R.id.item_container)
                        val cb = refund.findViewById<CheckBox>(R.id.item_cb)
                        mCbList.add(cb)
                        desc.text = mReasons!![i]

                        // Tapping a reason row checks only its own box and clears every other, so
                        // at most one reason is selected this way.
                        item.setOnClickListener {
                            for (index in mCbList.indices)
                                mCbList[index].isChecked = i == index
                        }

                        binding.llRechargeRefundReason.addView(refund)
                    }
                }

            }

        })
        // Shows a short tip for each message the view model sends.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@RechargeRefundActivity, QMUITips.ICON_TYPE_INFO, t.msg, 1500L)
            }
        })
    }

    /**
     * Builds the row for one record, showing its sn, amount and gift amount formatted with
     * thousands separators.
     */
    private fun addChargeItem(bean: RechargeRefundBean.RecordListBean): ConstraintLayout {
        val view = layoutInflater
        val item = view.inflate(R.layout.item_recharge_refund, null) as ConstraintLayout
        item.findViewById<TextView>(R.id.tv_rechargeRefund_number).text = bean.sn
        item.findViewById<TextView>(R.id.tv_rechargeRefund_recharge).text = PriceShowUtils().priceThousandAddComma(bean.amount,false)
        item.findViewById<TextView>(R.id.tv_rechargeRefund_gift).text = PriceShowUtils().priceThousandAddComma(bean.giftAmount,false)
        val cl_check = item.findViewById<CheckBox>(R.id.cb_rechargeRefund)

        // The tap is handled on the row container, not the checkbox; it flips the record's
        // isSelect flag, sets the box to match it and refreshes the totals.
        item.findViewById<ConstraintLayout>(R.id.cl_recharge).setOnClickListener {
            bean.isSelect = !bean.isSelect
            cl_check.isChecked = bean.isSelect
            updateContent()
        }
        return item
    }

    /**
     * Adds the amounts and gift amounts of all selected records; e.g. selected amounts 100 and
     * 50.5 give a principal of 150.5, and with nothing selected both totals stay 0.00.
     */
    private fun updateContent() {
        val size = recordListBeans.size
        var recharge = "0.00"
        var gift = "0.00"
        for (i in 0 until size) {     //如果被选中
            if (recordListBeans[i].isSelect) {
                // Each running total is held as a String and converted back to a Double for each
                // addition through BigDecimalUtil.add.
                recharge = BigDecimalUtil.add(recordListBeans[i].amount.toDouble(), recharge.toDouble())      //充值
                gift = BigDecimalUtil.add(recordListBeans[i].giftAmount.toDouble(), gift.toDouble())         //赠送
            }
        }
        binding.tvRechargeRefundPrincipal.text = PriceShowUtils().priceThousandAddComma(recharge,false)
        binding.tvRechargeRefundGift.text = PriceShowUtils().priceThousandAddComma(gift,false)
        // The cash field shows the principal total, so gift amounts are not counted in it.
        binding.tvRechargeRefundCash.text = PriceShowUtils().priceThousandAddComma(recharge,false)
    }

}
