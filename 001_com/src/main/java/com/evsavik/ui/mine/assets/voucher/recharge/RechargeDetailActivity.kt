/*
 * Shows one store's recharge voucher. It reads a store id from the intent, asks the view model for
 * the voucher summary and for paged recharge records, and draws both when the view model invokes
 * the command callbacks set up in initData. The summary callback fills in the amounts, the
 * promotion tip and the recharge button state. The list callback replaces or appends adapter rows
 * depending on pageNo, and the message callback closes the refresh and load-more states, shows the
 * empty view or rolls back the page number. Callbacks and click handlers share the storeId, pageNo
 * and usablePromotionId fields, and initializeViewsAndData runs initView, then initData, then
 * initRecordData.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailRechargeBinding
import com.evsavik.model.network.domain.response.cash.RechargeTicketDetailBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketListBean
import com.evsavik.ui.mine.promotions.recharge.RechargeOnlineActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class RechargeDetailActivity :
        HBBaseActivity<ActivityDetailRechargeBinding, RechargeDetailViewModel>() {

    /**
     * Closes the pull-to-refresh header with the given outcome; used by both the list callback and
     * the message callback.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    /**
     * Closes the load-more footer with the given outcome; used by the same two callbacks as
     * onRefreshFinish.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)
    }

    /**
     * Read from the "STOREID" extra. Every record request uses it with `!!`, so it must be
     * non-null before initData and initRecordData run, or they throw.
     */
    var storeId: String? = null

    /**
     * Tracks whether the unavailable-amount section is open. It starts false to match the
     * collapsed layout set in initView, and the switch icon click flips it.
     */
    var isShowDisable: Boolean = false

    var promotionId: String? = null // 为空代表无协议和活动，不显示活动提示，充值按钮置灰
    /**
     * Set from each summary response and sent as "PROMOTION_IDS" by both "use" buttons. Until a
     * response arrives it is null, and toString() on null gives the text "null" in the posted
     * search params.
     */
    var usablePromotionId: String? = null
    /**
     * The page last requested. Refresh resets it to 1, load-more raises it before requesting, and
     * a failed request lowers it again. The list callback uses it to choose between replacing and
     * appending rows.
     */
    var pageNo = 1 // 初始化第一页

    /**
     * Rebuilt on every initRecordData call, so each refresh binds a fresh adapter instance.
     */
    var adapter: RechargeListAdapter? = null

    /**
     * The right toolbar text opens InvalidRechargeActivity and passes on the same store id under
     * "STOREID".
     */
    override fun initToolbar() {
        viewModel.apply {
            // The toolbar model is taken from this activity's ViewModelProviders scope and stored
            // on the page view model before its texts and click commands are set.
            toolbarViewModel =
                    ViewModelProviders.of(this@RechargeDetailActivity).get(ToolbarViewModel::class.java)

            toolbarViewModel.apply {
                titleText.set("充值券")
                rightTextShow.set(true)
                rightText.set("失效充值单")
                leftIcon.set(R.drawable.icon_back)

                setLeftBtnClickCommand { this@RechargeDetailActivity.onBackPressed() }

                setRightBtnClickCommand {
                    val bundle = Bundle()
                    bundle.putString("STOREID", this@RechargeDetailActivity.storeId)
                    viewModel.startActivity(InvalidRechargeActivity::class.java, bundle)
                }
            }
        }
    }
    override fun initializeViewsAndData() {


        // getStringExtra returns null when the extra is missing; the later `storeId!!` calls then
        // throw.
        storeId = intent.getStringExtra("STOREID")
        // 初始化第二层布局和数据

        initView()
        initData()

        initRecordData()

    }



    /**
     * 初始化数据
     */
    private fun initData() {
        viewModel.apply {
            // Starts the summary request; its result comes back through rechargeDetailCommand,
            // which is assigned just below.
            findPreChargeCouponDetail(this@RechargeDetailActivity.storeId!!)

            rechargeDetailCommand =
                    BindingCommand(
                            object : BindingConsumer<RechargeTicketDetailBean> {
                                // Summary callback; it also stores promotionId and
                                // usablePromotionId for the click handlers in initView.
                                override fun call(t: RechargeTicketDetailBean) {
                                    promotionId = t.promotionId
                                    usablePromotionId = t.usablePromotionId
                                    // 优惠活动提示
                                    if (promotionId == "0") {
                                        // A promotionId of "0" hides the tip. Any other value
                                        // shows promotionDescription, though an empty id is hidden
                                        // again further down: "" fails the "0" test and shows the
                                        // tip, then the isEmpty block hides it.
                                        binding.rlRechargeTicketDetailActivitiesTip.visibility =
                                                View.GONE
                                        binding.tvRechargeTicketDetailActivitiesTip.visibility =
                                                View.GONE
                                    } else {
                                        binding.rlRechargeTicketDetailActivitiesTip.visibility =
                                                View.VISIBLE
                                        binding.tvRechargeTicketDetailActivitiesTip.visibility =
                                                View.VISIBLE
                                        binding.tvRechargeTicketDetailActivitiesTip.text =
                                                t.promotionDescription
                                    }

                                    //充值券门店
                                    binding.tvRechargeTicketDetailStoreName.text = t.storeName

                                    // 有效期
                                    binding.tvRechargeTicketDetailExpired.text =
                                            "（有效期截止到" + t.effectDate + "）"
                                    // 可用的本金
                                    binding.tvRechargeTicketDetailUseablePrincipal.text =
                                            PriceShowUtils()
                                                    .priceThousandAddComma(
                                                            t?.usableCapitalAmount,
                                                            false
                                                    )

                                    // 可用的赠送金
                                    binding.tvRechargeTicketDetailUseableGift.text =
                                            PriceShowUtils()
                                                    .priceThousandAddComma(
                                                            t?.usableGiftAmount,
                                                            false
                                                    )

                                    // 不可用的本金
                                    binding.tvRechargeTicketDetailUnavailablePrincipal.text =
                                            PriceShowUtils()
                                                    .priceThousandAddComma(
                                                            t?.notStartedCapitalAmount,
                                                            false
                                                    )

                                    // 不可用的赠送金
                                    binding.tvRechargeTicketDetailUnavailableGift.text =
                                            PriceShowUtils()
                                                    .priceThousandAddComma(
                                                            t?.notStartedGiftAmount,
                                                            false
                                                    )

                                    // 无协议和活动时充值按钮置灰
                                    if (t.promotionId.isEmpty()) {
                                        // An empty promotionId disables the recharge button,
                                        // paints it a fixed colour and hides the tip. The else
                                        // branch re-enables it and restores the drawable, because
                                        // a later response must undo an earlier disabled state on
                                        // the same views.
                                        binding.tvRechargeTicketDetailRecharge.isEnabled = false
                                        // 充值按钮置灰
                                        binding.tvRechargeTicketDetailRecharge.setBackgroundColor(
                                                Color.parseColor("#DADADA")
                                        )
                                        binding.tvRechargeTicketDetailActivitiesTip.visibility =
                                                View.GONE
                                        binding.rlRechargeTicketDetailActivitiesTip.visibility =
                                                View.GONE
                                    } else {
                                        binding.tvRechargeTicketDetailRecharge.isEnabled = true
                                        binding.tvRechargeTicketDetailRecharge.setBackgroundResource(
                                                R.drawable.bg_tv_recharge
                                        )
                                    }

                                    // 底部提示信息（拼接后）
                                    val tipStr =
                                            "注：此充值券和赠送券仅在" +
                                                    t.storeName +
                                                    "线上店使用，如线下使用请<u><font color='#D0021B'>联系客服</font></u>"
                                    // Html.fromHtml turns the inline tags into an underlined,
                                    // coloured span. The click listener below sits on the whole
                                    // TextView, not only on that span.
                                    binding.tvRechargeTicketDetailTip.text =
                                            Html.fromHtml(tipStr)
                                    // A tap opens a confirm dialog showing the number. Confirming
                                    // starts ACTION_DIAL, which only opens the dialer with the
                                    // number filled in and places no call by itself.
                                    binding.tvRechargeTicketDetailTip.setOnClickListener {
                                        AlertDialogs()
                                                .showPhoneCallDialog(
                                                        this@RechargeDetailActivity,
                                                        "01000000000",
                                                        object : AlertDialogs.EventCallBack {
                                                            override fun confirm() {
                                                                val intent =
                                                                        Intent(
                                                                                Intent.ACTION_DIAL,
                                                                                Uri.parse(
                                                                                        "tel:01000000000"
                                                                                )
                                                                        )
                                                                // The new-task flag lets the dial intent start even
                                                                // if it is later launched from a non-activity
                                                                // context.
                                                                intent.flags =
                                                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                                this@RechargeDetailActivity.startActivity(intent)
                                                            }

                                                            // Cancel does nothing extra here.
                                                            override fun cancel() {}
                                                        }
                                                )
                                    }
                                }
                            }
                    )

            // 查询充值记录失败时执行
            this.msg = BindingCommand(object : BindingConsumer<MessageBean> {
                // Error callback for the record requests; it switches on the code in the
                // MessageBean.
                override fun call(t: MessageBean) {
                    when (t.code) {
                        "no_data" -> {
                            // "no_data" ends both the refresh and load-more states as successful,
                            // then shows the empty view.
                            onRefreshFinish(true)
                            onLoadMoreFinish(true)
                            showEmpty()
                        }
                        "no_more_data" -> {
                            // "no_more_data" leaves the loaded rows in place and only stops the
                            // footer from offering more pages.
                            binding.srl.finishLoadMoreWithNoMoreData()
                        }
                        else -> {
                            onRefreshFinish(false)
                            onLoadMoreFinish(false)
                            // Undoes the load-more increment so the next attempt asks for the same
                            // page. For example, if page 3 fails, pageNo goes back to 2 and the
                            // next load-more asks for 3 again. The >1 guard keeps a failed refresh
                            // at page 1.
                            if (this@RechargeDetailActivity.pageNo > 1) {
                                this@RechargeDetailActivity.pageNo--
                            }
                            // Uses the global ContextUtils.context with `!!`, so it throws if that
                            // context is unset; 1500 is passed as the display duration.
                            QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                        }
                    }
                }

            }
            )


            // 查询充值记录信息
            rechargeListCommand =
                    BindingCommand(
                        object : BindingConsumer<List<RechargeTicketListBean.ListBean>> {
                            // List callback. Page 1 means an initial load or a refresh, so the
                            // rows replace the data; any higher page is appended. For example,
                            // after two load-mores pageNo is 3 and the rows are added to the end.
                            override fun call(t: List<RechargeTicketListBean.ListBean>) {
                                if (this@RechargeDetailActivity.pageNo == 1) {
                                    // Relies on initRecordData having created the adapter. That
                                    // holds here because initializeViewsAndData calls it right
                                    // after initData.
                                    adapter!!.setNewData(t) // 刷新
                                    onRefreshFinish(true)
                                } else {
                                    adapter!!.addData(t) // 加载
                                    onLoadMoreFinish(true)
                                }
                            }


                        }
                )
        }

    }

    /**
     * 初始化控件设置
     */
    private fun initView() {

        //使用经典刷新头
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        //使用经典加载尾
        binding.srl.setRefreshFooter(ClassicsFooter(this))

        // Starts collapsed with the down icon, consistent with isShowDisable being false.
        binding.llRechargeTicketDetailDisable.visibility = View.GONE
        binding.imgRechargeTicketDetailSwitch.setBackgroundResource(R.drawable.icon_recharge_down)
        // Each tap flips isShowDisable, then sets the icon and the section visibility to match the
        // new value.
        binding.imgRechargeTicketDetailSwitch.setOnClickListener {
            if (!isShowDisable) {
                isShowDisable = !isShowDisable
                binding.imgRechargeTicketDetailSwitch.setBackgroundResource(
                        R.drawable.icon_recharge_up
                )
                binding.llRechargeTicketDetailDisable.visibility = View.VISIBLE
            } else {
                isShowDisable = !isShowDisable
                binding.imgRechargeTicketDetailSwitch.setBackgroundResource(
                        R.drawable.icon_recharge_down
                )
                binding.llRechargeTicketDetailDisable.visibility = View.GONE
            }
        }

        // 充值
        binding.tvRechargeTicketDetailRecharge.setOnClickListener {
            // Only reachable when the summary callback left the button enabled, that is, when
            // promotionId is non-empty.
            val bundle = Bundle()
            bundle.putString("STOREID", storeId)
            viewModel.startActivity(RechargeOnlineActivity::class.java, bundle)
        }

        //  去使用本金
        binding.tvRechargeTicketDetailUsePrincipal.setOnClickListener {
            // Opens the search screen filtered by the usable promotion id with goods type "2". It
            // also posts the same id and "2" as positional SearchParamsEntity arguments on the
            // "reSearch" LiveEventBus channel.
            val bundle = Bundle()
            bundle.putString("PROMOTION_IDS", usablePromotionId)
            bundle.putString("PROMOTION_GOODS_TYPE", "2")
            viewModel.startActivity(SearchActivity::class.java, bundle)
            LiveEventBus.get("reSearch")
                    .post(
                            SearchParamsEntity(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    usablePromotionId.toString(),
                                    "",
                                    "",
                                    "",
                                    "2",
                                    "0",
                                    "",
                                    null
                            )
                    )
        }

        //  去使用赠送金
        binding.tvRechargeTicketDetailUseGift.setOnClickListener {
            // Same as the principal button, but with goods type "3" in both the bundle and the
            // posted search params.
            val bundle = Bundle()
            bundle.putString("PROMOTION_IDS", usablePromotionId)
            bundle.putString("PROMOTION_GOODS_TYPE", "3")
            viewModel.startActivity(SearchActivity::class.java, bundle)
            LiveEventBus.get("reSearch")
                    .post(
                            SearchParamsEntity(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    usablePromotionId.toString(),
                                    "",
                                    "",
                                    "",
                                    "3",
                                    "0",
                                    "",
                                    null
                            )
                    )
        }

        // Pull-to-refresh resets pageNo, creates a new adapter and requests page 1 again.
        binding.srl.setOnRefreshListener {
            initRecordData()
        }
        binding.srl.setOnLoadMoreListener {
            // Raises the page before the request; the message callback lowers it again if the
            // request fails with a code other than "no_data" or "no_more_data".
            pageNo++
            viewModel.findPreChargeCouponRecord(storeId!!, pageNo)
        }
    }


    /**
     * Starts a first-page load and rebinds the list. The response arrives through
     * rechargeListCommand, so it must run after initData has assigned that command.
     */
    private fun initRecordData() {

        pageNo = 1
        adapter = RechargeListAdapter()
        viewModel.findPreChargeCouponRecord(storeId!!, pageNo)

        // setHasFixedSize tells the RecyclerView that data changes do not alter its own size, so
        // item updates need no full relayout of the list.
        binding.rvRechargeTicketDetailList.setHasFixedSize(true)
        binding.rvRechargeTicketDetailList.layoutManager = LinearLayoutManager(this)
        binding.rvRechargeTicketDetailList.adapter = adapter

    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_recharge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Inner class, so its rows are built inside the activity; each row shows one recharge record
     * and can be expanded to show its description.
     */
    inner class RechargeListAdapter :
            BaseQuickAdapter<RechargeTicketListBean.ListBean, BaseViewHolder>(
                    R.layout.item_rechargelist
            ) {

        /**
         * Rows are recycled, so every visibility and drawable is set on each bind rather than left
         * from a previous item.
         */
        override fun convert(helper: BaseViewHolder, item: RechargeTicketListBean.ListBean) {

            var rlSection1 = helper.getView<RelativeLayout>(R.id.rl_section1)
            var ivStatus = helper.getView<ImageView>(R.id.iv_coupon_status)
            var tvUseTime = helper.getView<TextView>(R.id.tv_use_time)
            var tvUsablePrincipal =
                    helper.getView<TextView>(R.id.tv_recharge_ticket_item_useable_principal)
            var tvUsableGift = helper.getView<TextView>(R.id.tv_recharge_ticket_item_useable_gift)

            var arrowImg = helper.getView<ImageView>(R.id.arrow_img)
            var explanationLayout = helper.getView<LinearLayout>(R.id.explanation_layout)
            var tvUseInfo = helper.getView<TextView>(R.id.use_info)
            var extraInfo = helper.getView<LinearLayout>(R.id.extra_info)


            // The status icon shows only for a cashStatus of "0"; any other value, null included,
            // hides it.
            if (item.cashStatus == "0") {
                ivStatus.visibility = View.VISIBLE
            } else {
                ivStatus.visibility = View.GONE
            }

            // The usable principal and gift amounts use the same thousand-separator formatting as
            // the summary header.
            tvUsablePrincipal.text =
                   PriceShowUtils().priceThousandAddComma(item?.usableCapitalAmount,false)
            tvUsableGift.text = PriceShowUtils().priceThousandAddComma(item?.usableGiftAmount,false)

            tvUseInfo.text = item.cashDescription
            // Shows the validity range as effectDate, "~", expireDate; a null date appears as the
            // text "null".
            tvUseTime.text = item.effectDate + "~" + item.expireDate
            // The expanded flag is kept on the data item, so a recycled row comes back in the
            // state it had when the user left it.
            extraInfo.visibility = if (item.isExpaned) View.VISIBLE else View.GONE
            arrowImg.setBackgroundResource(if (item.isExpaned) R.drawable.icon_coupon_arrow else R.drawable.icon_coupon_arrow_down)

            // The listener is set again on each bind so it refers to the current item. It updates
            // the views directly and then flips the item's flag, with no adapter notification.
            explanationLayout.setOnClickListener {
                if (item.isExpaned) {
                    extraInfo.visibility = View.GONE
                    arrowImg.setBackgroundResource(R.drawable.icon_coupon_arrow_down)
                } else {
                    extraInfo.visibility = View.VISIBLE
                    arrowImg.setBackgroundResource(R.drawable.icon_coupon_arrow)
                }

                item.isExpaned = !item.isExpaned
            }




        }
    }
}
