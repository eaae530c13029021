/*
 * Shows a paged list of coupon offers that the user can claim, buy with money or exchange for
 * points, backed by CouponCenterViewModel. initData asks the view model for page 1 and installs
 * two callbacks. couponlistCommand receives each loaded page, replacing the adapter's data on page
 * 1 and appending it otherwise. msgCommand receives status codes that end refresh and load-more,
 * show the empty layout or pop a failure tip. Refresh and retry rerun initData, while load-more
 * bumps pageNo, which is the shared state telling the callbacks which page a response belongs to.
 */
package com.evsavik.ui.mine.coupocenter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCenterCouponBinding
import com.evsavik.model.network.domain.response.customer.CouponBean
import com.evsavik.model.network.domain.response.customer.CouponListBean
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 *  新人专享页
 */
class CouponCenterActivity : HBBaseActivity<ActivityCenterCouponBinding, CouponCenterViewModel>() {

    /**
     * Single adapter instance bound to rvCoupons; pages are written into it by the
     * couponlistCommand callback.
     */
    val adapter = CouponAdapter()

    /** 分页处理 **/
    var pageNo: Int = 1

    override fun provideViewModelId(): Int = BR.viewModel

    override fun provideLayoutResourceId(): Int = R.layout.activity_center_coupon

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("新人专享")
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initRecycleView()
        initData()
    }

    /**
     * Resets to page 1, starts the request and then assigns both callbacks. The view model invokes
     * couponlistCommand and msgCommand from its response handler, so they have to be set before
     * any response is delivered. Running this again on refresh or retry replaces them with new
     * instances.
     */
    private fun initData() {
        /** 分页处理 **/
        pageNo = 1;
        viewModel.ticketCollectCenterList(pageNo)
        viewModel.couponlistCommand = BindingCommand(object : BindingConsumer<CouponListBean> {
            override fun call(t: CouponListBean) {
                viewModel.showSuccess()
                // pageNo is read when the response arrives. Page 1 (first load or refresh)
                // replaces the list and ends the refresh animation, while any later page is
                // appended and ends the load-more animation.
                if (pageNo == 1) {
                    adapter.setNewData(t.list)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t.list)
                    onLoadMoreFinish(true)
                }
            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Codes come from the view model: "no_more_data" when the page just loaded equals
                // totalPage, "no_data" when totalPage is 0, and otherwise the server code or an
                // exception's class name, with msg shown for 1500 ms.
                when (t.code) {
                    "no_more_data" -> {
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    "no_data" -> {
                        // Both indicators are stopped here because an empty result can follow
                        // either a refresh or a load-more.
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    else -> {
                        QMUITips().showTips(this@CouponCenterActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }
                }
            }
        })
    }

    private fun initRecycleView() {
        binding.rvCoupons.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.rvCoupons.layoutManager = layoutManager
        binding.rvCoupons.adapter = adapter
    }


    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)
    }

    /**
     * Wires the entry to CouponOnlineActivity, the refresh header and footer, the empty layout,
     * and the retry, refresh and load-more paths.
     */
    private fun initView() {
        binding.llMineCoupon.setOnClickListener {
            viewModel.startActivity(CouponOnlineActivity::class.java)
        }
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_couponcenter_empty)
        binding.loading.setRetryListener {
            initData()
        }
        binding.srl.setOnRefreshListener {
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            // Incremented before the request, so the couponlistCommand callback sees pageNo above
            // 1 and appends the result.
            pageNo++
            viewModel.ticketCollectCenterList(pageNo)
        }
    }

    inner class CouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_center_list) {
        /**
         * Binds one CouponBean to a recycled row, so every view whose content depends on the item
         * is set on each call.
         */
        override fun convert(helper: BaseViewHolder, item: CouponBean) {
            val name = helper.getView<TextView>(R.id.tv_couponName)
            val time = helper.getView<TextView>(R.id.tv_time)
            val price = helper.getView<TextView>(R.id.tv_price)
            val buy = helper.getView<TextView>(R.id.tv_buy)
            val coupon = helper.getView<ImageView>(R.id.iv_coupon)
            val ll_coupons = helper.getView<LinearLayout>(R.id.ll_coupons)
            val range = helper.getView<TextView>(R.id.tv_range)
            val ll_des = helper.getView<LinearLayout>(R.id.ll_des)
            val operate = helper.getView<ImageView>(R.id.iv_coupon_operate)
            val extraInfo = helper.getView<LinearLayout>(R.id.ll_coupon_extrainfo)
            val extraInfoDetail = helper.getView<TextView>(R.id.tv_coupon_infodetail)

            name.text = item.name
            time.text = "活动时间：" + item.startTimeStr + "-" + item.endTimeStr
            // payType 2 prices the coupon in points. An integralAmount of "0" hides the price and
            // offers a free claim; anything else, e.g. "50", shows "50积分" with an exchange button.
            if (item.payType == 2) {
                if (item.integralAmount == "0") {
                    price.visibility = View.GONE
                    buy.text = "立即领取"
                } else {
                    price.visibility = View.VISIBLE
                    price.text = item.integralAmount + "积分"
                    buy.text = "立即兑换"
                }
            } else {
                // Otherwise amount is a string, so zero is matched in its three text forms. For
                // example, "0.00" hides the price and offers a free claim, while "12.5" shows "¥"
                // plus the value run through priceThousandAddComma, with a purchase button.
                if (item.amount == "0" || item.amount == "0.0" || item.amount == "0.00") {
                    price.visibility = View.GONE
                    buy.text = "立即领取"
                } else {
                    price.visibility = View.VISIBLE
                    price.text = "¥" + PriceShowUtils().priceThousandAddComma(item.amount, false)
                    buy.text = "立即购买"
                }
            }

            // With two or more coupons in the group, each one's squareShowImg is shown in
            // ll_coupons instead of the single image.
            if (item.offCouponVoList.size > 1) {
                coupon.visibility = View.GONE
                ll_coupons.visibility = View.VISIBLE
                // The row is recycled, so views added for an earlier item are cleared first;
                // without this the images would pile up.
                ll_coupons.removeAllViews()
                for (coupon in item.offCouponVoList) {
                    ll_coupons.addView(itemImg(coupon.squareShowImg))
                }
            } else {
                coupon.visibility = View.VISIBLE
                ll_coupons.visibility = View.GONE
                if (item.offCouponVoList.size > 0) {
                    // oblongShowImg holds JSON text whose "url" field is the image address. An
                    // empty string or an empty coupon list loads a blank image instead.
                    if (item.offCouponVoList.get(0).oblongShowImg.length > 0) {
                        val jsonObject = JSONObject.parseObject(item.offCouponVoList.get(0).oblongShowImg)
                        ImageUtils().loadImage(jsonObject.getString("url")
                                ?: "", coupon)
                    } else {
                        ImageUtils().loadBlankImage("", coupon)
                    }
                } else {
                    ImageUtils().loadBlankImage("", coupon)
                }
            }

            range.text = item.promotionRangeDes
            extraInfoDetail.text = item.des
            // The expanded state is kept on the item itself in isExpaned. Each tap flips it and
            // shows or hides the description with a matching open or close icon.
            ll_des.setOnClickListener {
                if (item.isExpaned) {
                    item.isExpaned = false
                    extraInfo.visibility = View.GONE
                    operate.setBackgroundResource(R.drawable.icon_coupon_open)
                } else {
                    item.isExpaned = true
                    extraInfo.visibility = View.VISIBLE
                    operate.setBackgroundResource(R.drawable.icon_coupon_close)
                }
            }

            buy.setOnClickListener {
                // Opens the purchase screen for this coupon group, passing offCouponGroupId as a
                // string under the OFFCOUPONGROUPID extra.
                startActivity(Intent(this@CouponCenterActivity, BuyCouponsActivity::class.java)
                        .putExtra("OFFCOUPONGROUPID", item.offCouponGroupId.toString())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * Builds one image cell for the multi-coupon strip. imgUrl is JSON text with a "url" field,
     * and an empty string leaves the image view unloaded.
     */
    private fun itemImg(imgUrl: String): LinearLayout {
        // Inflated without a parent and cast to LinearLayout, so the layout's root must be a
        // LinearLayout for the cast to succeed.
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_coupon_center_img, null)
        var couponImg = inflate as LinearLayout
        val imgView = couponImg.findViewById<ImageView>(R.id.iv_img)
        if (imgUrl.length > 0) {
            val jsonObject = JSONObject.parseObject(imgUrl)
            ImageUtils().loadBlankImage(jsonObject.getString("url") ?: "", imgView)
        }
        return couponImg
    }
}
