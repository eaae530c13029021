/*
 * Shows a paged list of goods for one tab, with pull-to-refresh and load-more backed by the view
 * model. The intent extras give the tab id, title and code. initData resets paging to page 1,
 * fires the first request, wires the RecyclerView and installs two commands on the view model: one
 * takes a page of goods and the other takes a status message. loadingPageNo holds the page being
 * requested and becomes pageNo only when that page's data arrives, which decides whether the
 * adapter replaces or appends. The inner adapter binds each item's image, name, group-buy and
 * price labels, promotion icon and tags, and opens the detail screen.
 */
package com.evsavik.ui.vipvideo.goodslist

import android.graphics.Paint
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActiivtyGoodslistVrBinding
import com.evsavik.model.network.domain.response.xiaomei.GoodsInfo
import com.evsavik.model.network.domain.response.xiaomei.VRGoodsBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class VRGoodsListActivity : HBBaseActivity<ActiivtyGoodslistVrBinding, VRGoodsListViewModel>() {
    var tabId = ""
    var tabName = ""
    /**
     * Last page whose data was actually shown; load-more asks for the page after this one.
     */
    var pageNo = 1
    /**
     * Page of the request in flight, read by the goods handler to choose between replacing and
     * appending.
     */
    private var loadingPageNo = 1
    var beans = ArrayList<GoodsInfo>()
    var erpCode = ""
    /**
     * Created once and reused across refreshes, so its rows survive until the next page 1 arrives.
     */
    val adapter = GoodsListAdapter()
    override fun initToolbar() {
        // The toolbar view model must exist before titleText is set in initializeViewsAndData,
        // which is why initToolbar runs first there.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }

    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {
        initToolbar()
        // A missing extra becomes an empty string, so getGoodsList never receives null for these
        // three values.
        tabId = intent.getStringExtra("tabId") ?: ""
        tabName = intent.getStringExtra("tabName") ?: ""
        erpCode = intent.getStringExtra("erpCode") ?: ""
        viewModel.toolbarViewModel.titleText.set(tabName)
        initView()
        initData()
    }

    private fun initView() {

        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_empty)
        // Retry from the empty/error layout and pull-to-refresh both go through initData, so they
        // always restart at page 1.
        binding.loading.setRetryListener { initData() }
        binding.srl.setOnRefreshListener { refreshLayout ->
            initData()
        }
        // The counter only moves when the requested page arrives, so a failed load-more asks for
        // the same page again.
        binding.srl.setOnLoadMoreListener { refreshLayout ->
            loadingPageNo = pageNo + 1
            viewModel.getGoodsList(tabId, loadingPageNo, erpCode)
        }

    }

    private fun initData() {
        // Must be reset before the request, since the response handler decides replace versus
        // append from the page requested.
        pageNo = 1
        loadingPageNo = 1
        viewModel.getGoodsList(tabId, pageNo, erpCode)
        // Runs on every refresh and retry as well, reattaching the same adapter and replacing both
        // commands each time.
        binding.rvGoods.setHasFixedSize(true)
        binding.rvGoods.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvGoods.adapter = adapter
        // Example: page 1 is shown and load-more sets loadingPageNo to 2, so the reply makes
        // pageNo 2 and appends. A later refresh resets both counters to 1, so its reply replaces
        // the whole list.
        viewModel.VRGoodsCommand = BindingCommand<VRGoodsBean>(object : BindingConsumer<VRGoodsBean> {
            override fun call(t: VRGoodsBean) {
                viewModel.showSuccess()
                pageNo = loadingPageNo
                if (pageNo == 1) {
                    adapter.setNewData(t.pb.data)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t.pb.data)
                    onLoadMoreFinish(true)
                }
            }

        })
        viewModel.msgCommand = BindingCommand<MessageBean>(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // Message codes decide the outcome: an empty result, the end of paging, or any
                // other code shown as a 1.5 second failure tip with the server text.
                when (t.code) {
                    "no_data" -> {
                        // Both spinners are finished because either a refresh or a load-more may
                        // have produced this empty result.
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> {
                        // 暂无更多数据
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> QMUITips().showTips(this@VRGoodsListActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }

        })
    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.actiivty_goodslist_vr
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }


    /**
     * Inner class so that the click handler can reach the activity's viewModel.
     */
    inner class GoodsListAdapter :
        BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.item_vr_goods) {

        /**
         * Rows are recycled, so the group label, coupon sign and promotion tags get an explicit
         * visibility for every item.
         */
        override fun convert(helper: BaseViewHolder, item: GoodsInfo) {
            val ivGood = helper.getView<ImageView>(R.id.iv_good)
            val promotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
            val promotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
            val promotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
            val goodName = helper.getView<TextView>(R.id.tv_goodName)
            val price = helper.getView<TextView>(R.id.tv_common_good_price)
            val adjustPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
            val goDetail = helper.getView<TextView>(R.id.tv_goDetail)
            val couponSign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
            val promotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
            val group = helper.getView<TextView>(R.id.tv_common_good_group)


            ImageUtils().loadImage(item.goodsImg, ivGood)
            goodName.text = item.brandName + "-" + item.goodsName
            //是否拼团商品
            if (item.isPurchase == 1) {
                val purchasePrice = item.purchasePrice
                group.visibility = VISIBLE
                val str = ContextUtils.context!!.getString(R.string.purchase_completeNum)
                // Fills the format placeholder in the purchase_completeNum string with the number
                // of completed purchases.
                val format = java.lang.String.format(str, item.purchaseCompleteNum)
                group.text = format
                adjustPrice.visibility = VISIBLE
                price.text = ContextUtils.context!!.getString(R.string.rmb) +
                        PriceShowUtils().priceThousandAddComma(item.purchasePrice.toString(), false)
                if (item.adjustPrice != null && item.adjustPrice.isNotEmpty()) {
                    adjustPrice.text = ContextUtils.context!!.getString(R.string.rmb) +
                            PriceShowUtils().priceThousandAddComma(item.adjustPrice, false)
                    // setFlags replaces the paint's whole flag set with strike-through alone
                    // rather than adding it to the existing flags.
                    adjustPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                } else {
                    adjustPrice.text = ContextUtils.context!!.getString(R.string.rmb) +
                            PriceShowUtils().priceThousandAddComma(item.price.toString(), false)
                    adjustPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                }
            } else {
                group.visibility = GONE
            }

            // Group-buy prices were already set above, so only ordinary items are handled here.
            // Example: adjustPrice 1599 and price 1999 show 1599 as the main price with 1999
            // struck through. An empty adjustPrice hides the second label.
            if (item.isPurchase == 1) {

            } else {
                if (item.adjustPrice != null && item.adjustPrice.isNotEmpty()) {
                    adjustPrice.visibility = VISIBLE
                    price.text = ContextUtils.context!!.getString(R.string.rmb) +
                            PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)
                    adjustPrice.text = ContextUtils.context!!.getString(R.string.rmb) +
                            PriceShowUtils().priceThousandAddComma(item.price, false)
                    adjustPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                } else {
                    adjustPrice.visibility = GONE
                    price.text = ContextUtils.context!!.getString(R.string.rmb) +
                            PriceShowUtils().priceThousandAddComma(item.price, false)
                }
            }
            if (item.hasCoupon == 1) {
                couponSign.visibility = VISIBLE
            } else {
                couponSign.visibility = GONE
            }
            // The promotion icon applies only to ordinary items. Only the first entry of a comma
            // list is loaded, with a width-132 resize query appended; for example "a.png,b.png"
            // loads "a.png?x-image-process=image/resize,w_132".
            if (item.isPurchase == 1) {

            } else {
                if (item.promotionIcons != null && item.promotionIcons.isNotEmpty()) {
                    promotionSign.visibility = VISIBLE
                    if (item.promotionIcons.contains(",")) {
                        ImageUtils().loadImage(
                            item.promotionIcons.split(",")
                                .get(0) + "?x-image-process=image/resize,w_132", promotionSign
                        )

                    } else {
                        ImageUtils().loadImage(
                            item.promotionIcons + "?x-image-process=image/resize,w_132", promotionSign
                        )

                    }
                } else {
                    promotionSign.visibility = GONE

                }
            }


            // All three tags are hidden first so that a recycled row never keeps tags from an
            // earlier item.
            promotion1.visibility = GONE
            promotion2.visibility = GONE
            promotion3.visibility = GONE


            // Tags are comma separated and fill at most three labels. Only the first label is
            // skipped when it is empty. Example: "hot,new,,sale" shows "hot", "new" and an empty
            // third label, and drops "sale".
            if (item.promotionTags != null && item.promotionTags.isNotEmpty()) {
                if (item.promotionTags.contains(",")) {
                    val split = item.promotionTags.split(",")
                    if (split.get(0).length > 0) {
                        promotion1.visibility = VISIBLE
                        promotion1.text = split.get(0)
                    }
                    if (split.size > 1) {
                        promotion2.visibility = VISIBLE
                        promotion2.text = split.get(1)
                    }
                    if (split.size > 2) {
                        promotion3.visibility = VISIBLE
                        promotion3.text = split.get(2)
                    }

                } else {
                    promotion1.visibility = VISIBLE
                    promotion1.text = item.promotionTags
                }
            }
            // Opens the detail screen through the view model, passing the item's goodsId under the
            // "GOODSID" key.
            goDetail.setOnClickListener() {
                val bundle = Bundle().apply {
                    putInt("GOODSID", item.goodsId)
                }
                viewModel.startActivity(GoodDetailActivity::class.java, bundle)

            }
        }

    }
}
