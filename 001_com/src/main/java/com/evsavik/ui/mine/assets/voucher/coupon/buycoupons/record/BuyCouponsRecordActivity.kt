/*
 * Shows a paged list of coupon purchase records with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. The first load, refresh and retry all go through initData,
 * which resets pageNo to 1, while load-more increments pageNo before asking the view model for
 * that page. Results come back through buyRecordCommand, whose handler replaces the list on page 1
 * and appends on later pages. msgCommand maps the codes no_data and no_more_data to the empty
 * state and the end of the list, and shows any other message as a failure tip.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordCouponsBuyBinding
import com.evsavik.model.network.domain.response.offcoupongroup.BuyRecordBean
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail.BuyCouponsDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/**
 *describe: 购买优惠券记录
 */
class BuyCouponsRecordActivity : HBBaseActivity<ActivityRecordCouponsBuyBinding, BuyCouponsRecordViewModel>() {


    /**
     * The page last requested; 1 means the next result replaces the adapter's data, and any higher
     * value means it is appended.
     */
    var pageNo = 1

    var adapter = ListAdapter()


    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)

        viewModel.toolbarViewModel.titleText.set("购买优惠券记录")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }

    }

    override fun initializeViewsAndData() {

        initView()
        initData()


    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_coupon_empty)
        binding.loading.setRetryListener {
            initData()
        }
        binding.srl.setOnRefreshListener {
            initData()
        }
        // Incrementing before the request lets the result handler see pageNo > 1 and append; for
        // example, after a refresh the first load-more asks for page 2.
        binding.srl.setOnLoadMoreListener {
            pageNo++
            viewModel.findOffCouponPurchaseHistory(pageNo)

        }

    }

    /**
     * Also reattaches the adapter and recreates both commands on every refresh or retry, replacing
     * the previous handlers.
     */
    private fun initData() {

        pageNo = 1
        viewModel.findOffCouponPurchaseHistory(pageNo)
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rv.adapter = adapter


        viewModel.buyRecordCommand = BindingCommand(object : BindingConsumer<List<BuyRecordBean.ListBean>> {
            override fun call(t: List<BuyRecordBean.ListBean>) {
                viewModel.showSuccess()
                if (pageNo == 1) {
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }


            }


        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                when (t.code) {
                    "no_data" -> {
                        // Ending both refresh and load-more stops whichever indicator is active
                        // before the empty layout set in initView is shown.
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> {
                        // Marks the list as complete so the footer no longer requests further
                        // pages.
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTips(this@BuyCouponsRecordActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }

                }

            }


        })


    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record_coupons_buy
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Binds each purchase record to item_coupon_record; the store line shows the same fixed text
     * for every row.
     */
    inner class ListAdapter : BaseQuickAdapter<BuyRecordBean.ListBean, BaseViewHolder>(R.layout.item_coupon_record) {

        override fun convert(helper: BaseViewHolder, item: BuyRecordBean.ListBean) {
            val llRoot = helper.getView<LinearLayout>(R.id.ll_coupon)
            val tvCouponName = helper.getView<TextView>(R.id.tv_coupon_name)
            val tvCouponDetail = helper.getView<TextView>(R.id.tv_coupon_use)
            val pvCouponDetail = helper.getView<TextView>(R.id.tv_coupon_money)
            val tvCouponStatus = helper.getView<TextView>(R.id.tv_status)


            tvCouponName.text = item.offCouponGroupName
            tvCouponDetail.text = "使用门店:请按券上标示门店使用"
            // paymentId 3 labels the amount as points without a currency sign; every other value
            // is shown as a price with the ¥ sign, and both are formatted with thousand
            // separators.
            if (item.paymentId == 3){
                pvCouponDetail.text = "积分:" +PriceShowUtils().priceThousandAddComma(item.amount,false)
            }else{
                pvCouponDetail.text = "金额:¥" + PriceShowUtils().priceThousandAddComma(item.amount, false)
            }


            // Only statuses 0, 4, 6 and 7 set the text, and 0 keeps the current colour; any other
            // status leaves the text view as it is.
            when (item.status) {

                0 -> {
                    tvCouponStatus.text = "未付款"

                }
                4 -> {
                    tvCouponStatus.text = "已完成"
                    tvCouponStatus.setTextColor((Color.parseColor("#CA8982")))
                }
                6 -> {
                    tvCouponStatus.text = "退款中"
                    tvCouponStatus.setTextColor((Color.parseColor("#BB2626")))
                }
                7 -> {
                    tvCouponStatus.text = "已退款"
                    tvCouponStatus.setTextColor(Color.parseColor("#C3C3C3"))
                }

            }

            // The detail screen receives the already formatted amount string and the order id as a
            // string, under the AMOUNT and OFFCOUPONORDERID keys.
            llRoot.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("AMOUNT", PriceShowUtils().priceThousandAddComma(item.amount, false))
                bundle.putString("OFFCOUPONORDERID", item.offCouponOrderId.toString())
                viewModel.startActivity(BuyCouponsDetailActivity::class.java, bundle)
            }


        }
    }
}
