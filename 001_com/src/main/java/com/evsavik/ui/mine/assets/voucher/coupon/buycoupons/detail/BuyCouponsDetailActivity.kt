/*
 * Shows one purchased coupon order. It reads the order id from the launching intent, asks the view
 * model to load the order detail, and fills the bound views when the view model fires the detail
 * command. It builds one refund-history row per entry and adds it to a container. If the refund
 * button is shown, it asks the view model to apply for a refund and reloads the whole screen when
 * that succeeds. Each command is assigned right after its request starts, and errors from either
 * request go through the shared message command as a fail tip.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailCouponsBuyBinding
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponDetail
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class BuyCouponsDetailActivity : HBBaseActivity<ActivityDetailCouponsBuyBinding, BuyCouponsDetailViewModel>() {

    override fun initToolbar() {
        // The toolbar view model is obtained from this activity's provider, so it lives as long as
        // the activity, and its back icon just calls onBackPressed.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("优惠券详情")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initData()
    }

    fun initData() {
        // The order id extra is required: if it is missing, the !! throws before any request is
        // made.
        val id =intent.getStringExtra(OFFCOUPONORDERID)!!
        viewModel.offCouponOrderDetail(id)
        // This is assigned after the request starts, and the view model reads this lateinit field
        // when the detail arrives.
        viewModel.detailCommand = BindingCommand(object : BindingConsumer<BuyCouponDetail> {
            override fun call(t: BuyCouponDetail) {
                binding.tvCouponName.text = t.offCouponGroupName
                binding.tvStorename.text = "请按券上标示门店使用"
                binding.tvOrderno.text = t.sn
                binding.tvPaytime.text = t.offCouponPayTime
                binding.tvActivityInfo.text=t.des
                // The container is cleared first because initData runs again after a refund, and
                // without this the rows would be appended a second time.
                binding.llBackorder.removeAllViews()
                if (t.offCouponOrderBackList.size > 0) {
                    binding.llBackorder.visibility = View.VISIBLE
                    for (i in t.offCouponOrderBackList.indices) {
                        binding.llBackorder.addView(cellItem(t.offCouponOrderBackList[i]))
                    }
                } else {
                    binding.llBackorder.visibility = View
                            .GONE
                }
                // Only these three status values set text and colour; any other value leaves the
                // status view as it was.
                when (t.status) {
                    "4" -> {
                        binding.tvStatus.text = "已完成"
                        binding.tvStatus.setTextColor(Color.parseColor("#CA8982"))
                    }
                    "6" -> {
                        binding.tvStatus.text = "退款中"
                        binding.tvStatus.setTextColor(Color.parseColor("#BB2626"))
                    }
                    "7" -> {
                        binding.tvStatus.text = "已退款"
                        binding.tvStatus.setTextColor(Color.parseColor("#C3C3C3"))
                    }
                }
                                // In effect, the apply button is visible only when the status
                                // button list is non-empty, the AMOUNT extra is not "0" (a missing
                                // extra counts as not "0"), and isAllowRefund equals 0. For
                                // example, isAllowRefund 1 hides it even when buttons are present.
                                if (t.statusBtnList.size>0 && intent.getStringExtra(AMOUNT)!="0"){
                                    binding.tvApply.visibility=View.VISIBLE
                                    if (t.isAllowRefund==0){
                                        binding.tvApply.visibility=View.VISIBLE
                                    }else{
                                        binding.tvApply.visibility=View.GONE
                                    }
                                }else{
                                    binding.tvApply.visibility=View.GONE
                                }
                // The listener is set again on every load, so it captures the sn of the latest
                // detail.
                binding.tvApply.setOnClickListener {
                    val sn = t.sn
                    viewModel.offCouponOrderApplyRefund(sn)
                    // Like detailCommand, this is assigned after the request is started and read
                    // by the view model when the result comes back.
                    viewModel.refundCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                        override fun call(t: BaseBean) {
                            QMUITips().showTips(
                                    this@BuyCouponsDetailActivity, QMUITips.ICON_TYPE_SUCCESS, "申请退款成功", 1500)
                            // Reloads the detail so the status, the refund rows and the button
                            // reflect the new refund request.
                            initData()
                        }
                    })
                }
            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@BuyCouponsDetailActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }

    /**
     * Builds one refund-history row. Status 1 shows the completion time, and every other value
     * shows the apply time. Status 0 and 2 set their own label, and 2 also reveals the store
     * remark. A status outside 0 to 2 keeps the label from the layout.
     */
    private fun cellItem(bean: BuyCouponDetail.OffCouponOrderBackListBean): LinearLayout {
        // Inflated with no parent, so the root layout params from the XML are not applied; the
        // caller adds the row to llBackorder.
        val inflate = layoutInflater.inflate(R.layout.item_coupon_back_info, null) // 通过LayoutInflater加载布局文件
        val layout = inflate as LinearLayout
        val titleTime = layout
                .findViewById(R.id.tv_title_time) as TextView
        val contentTime = layout
                .findViewById(R.id.tv_content_time) as TextView
        val statu = layout.findViewById(R.id.tv_back_status) as TextView
        val reason = layout.findViewById(R.id.tv_reason) as TextView
        val llReason = layout.findViewById(R.id.ll_reason) as LinearLayout
        if (bean.status == 1) {
            titleTime.text = "退款完成时间:"
            contentTime.text = bean.refundCompletionTime
            statu.text = "已完成"
        } else {
            titleTime.text = "退款申请时间:"
            contentTime.text = bean.refundApplyTime
        }
        if (bean.status == 0) {
            statu.text = "已申请"
        }
        if (bean.status == 2) {
            statu.text = "已驳回"
            llReason.visibility = View.VISIBLE
            reason.text = bean.storeRemark
        }
        return layout
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_coupons_buy
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
    companion object {
        const val AMOUNT="AMOUNT"
        const val OFFCOUPONORDERID="OFFCOUPONORDERID"
    }
}
