/*
 * Shows a three-column grid of VR class categories above a paged list of goods, with
 * pull-to-refresh and load-more. initializeViewsAndData reads the title and deptCode extras, then
 * sets up the toolbar, the grid, the data callbacks and the refresh listeners, in that order.
 * Results come back through three callbacks the activity installs on the view model: one for
 * categories, one for a goods page, and one for status messages. Paging is split between pageNo,
 * the last page shown, and loadingPageNo, the page requested; the goods callback copies the second
 * into the first. Tapping a category opens a goods list screen, and tapping a goods row opens a
 * detail screen.
 */
package com.evsavik.ui.vipvideo.vrclass

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityClassVrBinding
import com.evsavik.model.network.domain.response.xiaomei.GoodsInfo
import com.evsavik.model.network.domain.response.xiaomei.VRClassBean
import com.evsavik.model.network.domain.response.xiaomei.VRClassDetail
import com.evsavik.model.network.domain.response.xiaomei.VRGoodsBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.vipvideo.goodslist.VRGoodsListActivity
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

class VRClassActivity : HBBaseActivity<ActivityClassVrBinding, VRClassViewModel>() {
    /**
     * Read from the intent and passed to both the category request and every goods request; it
     * stays empty when the extra is absent.
     */
    var deptCode = ""
    var tabId = ""
    var tabName = ""
    /**
     * The category grid's backing list. It is cleared and refilled in place on each category
     * response, so the adapter keeps working on the same instance.
     */
    var beans: ArrayList<VRClassDetail> = ArrayList()
    var title = ""
    /**
     * Last goods page actually shown; reset to 1 by every refresh or retry.
     */
    var pageNo = 1
    /**
     * Page currently being requested; it becomes pageNo only when that page's data arrives.
     */
    private var loadingPageNo = 1
    val adapter = ClassListAdapter()
    val goodsListAdapter = GoodsListAdapter()
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_class_vr
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set(title)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // initToolbar copies title into the toolbar text at the moment it is called, so the extra
        // has to be read first.
        title = intent.getStringExtra("title") ?: ""
        initToolbar()
        deptCode = intent.getStringExtra("deptCode") ?: ""
        // The grid gets its layout manager and adapter before initData issues the category
        // request.
        initRecycleView()
        initData()
        initView()
    }

    override fun onRefreshFinish(b: Boolean) {
        binding.srl.finishRefresh(b)
    }

    override fun onLoadMoreFinish(b: Boolean) {
        binding.srl.finishLoadMore(b)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        // Empty-state layout for the loading view.
        binding.loading.setEmpty(R.layout.layout_empty)
        // Retry and pull-to-refresh both rerun initData, which resets paging to page 1 and
        // requests categories and goods again.
        binding.loading.setRetryListener {
            initData()
        }
        binding.srl.setOnRefreshListener {
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            // The counter only moves when the requested page arrives, so a failed load-more asks
            // for the same page again.
            loadingPageNo = pageNo + 1
            viewModel.getGoodsList(tabId, loadingPageNo, deptCode)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        viewModel.getList(deptCode)
        // Each category response replaces the whole grid with its data list.
        viewModel.VRClassCommand = BindingCommand(BindingConsumer<VRClassBean> {
            beans.clear()
            beans.addAll(it.data)
            adapter.setNewData(beans)
        })
        // Both counters go back to 1 so the next goods response is treated as a first page and
        // replaces the list instead of being appended.
        pageNo = 1
        loadingPageNo = 1
        viewModel.getGoodsList(tabId, pageNo, deptCode)
        // Because initData runs on every refresh and retry, this setup repeats each time, giving
        // the list a new LinearLayoutManager and reattaching the same adapter.
        binding.rvGoods.setHasFixedSize(true)
        binding.rvGoods.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvGoods.adapter = goodsListAdapter
        // On success the loading view is marked successful and the requested page is promoted.
        // Example: a refresh requests page 1, so the list is replaced and the refresh ends; a
        // later load-more requests page 2, so the rows are appended and the load-more ends.
        viewModel.VRGoodsCommand = BindingCommand(BindingConsumer<VRGoodsBean> {
            viewModel.showSuccess()
            pageNo = loadingPageNo
            if (pageNo == 1) {
                goodsListAdapter.setNewData(it.pb.data)
                onRefreshFinish(true)
            } else {
                goodsListAdapter.addData(it.pb.data)
                onLoadMoreFinish(true)
            }
        })

        // Status messages are routed by code: "no_data" ends both spinners and shows the empty
        // state, "no_more_data" ends loading with no more data, and any other code shows its msg
        // as a failure tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            when (it.code) {
                "no_data" -> {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                }
                "no_more_data" -> {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    QMUITips().showTips(
                        this@VRClassActivity,
                        QMUITips.ICON_TYPE_FAIL,
                        it.msg,
                        1500L
                    )
                }
            }
        })
    }

    private fun initRecycleView() {
        binding.rvClass.setHasFixedSize(true)
        // Three category cells per row.
        binding.rvClass.layoutManager = GridLayoutManager(this, 3)
        binding.rvClass.adapter = adapter
    }


    inner class ClassListAdapter : BaseQuickAdapter<VRClassDetail, BaseViewHolder>(
        R.layout.item_vr_class
    ) {
        override fun convert(helper: BaseViewHolder, item: VRClassDetail) {
            val tvClass = helper.getView<TextView>(R.id.tv_class)
            tvClass.text = item.name
            // Opens the goods list for this category, passing the id as a string plus erpCode and
            // the name. The intent is started from ContextUtils.context rather than the activity,
            // and FLAG_ACTIVITY_NEW_TASK lets that start work even when the context is not an
            // activity.
            tvClass.setOnClickListener {
                val intent = Intent(ContextUtils.context, VRGoodsListActivity::class.java)
                intent.putExtra("tabId", item.id.toString())
                intent.putExtra("erpCode", item.erpCode)
                intent.putExtra("tabName", item.name)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextUtils.context!!.startActivity(intent)
            }
        }

    }

    inner class GoodsListAdapter : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(
        R.layout.item_vr_goods
    ) {
        override fun convert(helper: BaseViewHolder, item: GoodsInfo) {
            val ivGood: ImageView = helper.getView(R.id.iv_good)
            val tvPromotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
            val tvPromotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
            val tvPromotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
            val tvGoodname = helper.getView<TextView>(R.id.tv_goodName)
            val tvPrice = helper.getView<TextView>(R.id.tv_common_good_price)
            val tvOriginPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
            val tvGo = helper.getView<TextView>(R.id.tv_goDetail)
            val tvCoupon = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
            val ivPromotion = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
            val tvPurchase = helper.getView<TextView>(R.id.tv_common_good_group)
            val imageUtils = ImageUtils()
            imageUtils.loadImage(item.goodsImg, ivGood)
            // The title joins brand and goods name with a hyphen; brandName "A" and goodsName "B"
            // give "A-B".
            tvGoodname.text = item.brandName + "-" + item.goodsName

            // Group-purchase rows show the completed count and use purchasePrice as the main
            // price, with a struck-through original price below it.
            if (item.isPurchase == 1) {
                tvPurchase.visibility = View.VISIBLE
                tvPurchase.text = String.format(
                    ContextUtils.context!!.getString(
                        R.string.purchase_completeNum
                    ), item.purchaseCompleteNum
                )
                tvOriginPrice.visibility = View.VISIBLE
                tvPrice.text =
                    ContextUtils.context!!
                        .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                        item.purchasePrice.toString(),
                        false
                    )

                // For the struck original price, adjustPrice is used when it is non-empty, and
                // price is used otherwise.
                if (item.adjustPrice !== null && !item.adjustPrice.isNullOrEmpty()) {
                    tvOriginPrice!!.text =
                        ContextUtils.context!!
                            .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            item.adjustPrice!!,
                            false
                        )
                    tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvOriginPrice!!.text =
                        ContextUtils.context!!
                            .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            item.price!!.toString(),
                            false
                        )
                    tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                tvPurchase.visibility = View.GONE
            }


            // Only rows with isPurchase other than 1 reach the else branch. There, a non-empty
            // adjustPrice becomes the main price and price is shown struck through; otherwise
            // price alone is shown and the struck view is hidden. Example: adjustPrice "99" and
            // price "120" show 99 as the main price and 120 struck, both after the rmb string.
            if (item.isPurchase == 1 || item.isPurchase == 1) {
            } else {
                if (item.adjustPrice !== null && !item.adjustPrice.isNullOrEmpty()) {
                    tvOriginPrice.visibility = View.VISIBLE
                    tvPrice.text =
                        ContextUtils.context!!
                            .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            item.adjustPrice.toString(),
                            false
                        )
                    tvOriginPrice.text =
                        ContextUtils.context!!
                            .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            item.price,
                            false
                        )
                    tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvOriginPrice!!.visibility = View.GONE
                    tvPrice.text =
                        ContextUtils.context!!
                            .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            item.price,
                            false
                        )
                }
            }

            // Visibility is set in both directions because rows are recycled and may still carry
            // the state of an earlier item.
            if (item.hasCoupon == 1) {
                tvCoupon.visibility = View.VISIBLE
            } else {
                tvCoupon.visibility = View.GONE
            }
            // The promotion icon is handled only for non-purchase rows. When promotionIcons holds
            // a comma-separated list, only its first entry is loaded, with the resize query
            // appended; for example "a.png,b.png" loads "a.png" plus the query.
            if (item.isPurchase != 1) {
                if (item.promotionIcons != null && item.promotionIcons != "") {
                    ivPromotion.visibility = View.VISIBLE
                    if (item.promotionIcons.contains(",")) {
                        ImageUtils().loadImage(
                            item.promotionIcons.split(",")[0] + "?x-image-process=image/resize,w_132",
                            ivPromotion
                        )
                    } else {
                        ImageUtils().loadImage(
                            item.promotionIcons + "?x-image-process=image/resize,w_132",
                            ivPromotion
                        )
                    }
                } else {
                    ivPromotion.visibility = View.GONE
                }
            }

            // All three tag views are hidden first, so a recycled row never keeps tags from the
            // item it showed before.
            tvPromotion1.visibility = View.GONE
            tvPromotion2.visibility = View.GONE
            tvPromotion3.visibility = View.GONE
            if (!item.promotionTags.isNullOrEmpty()) {
                if (item.promotionTags.contains(",")) {
                    // At most three tags are shown and any extras are dropped. An empty first
                    // entry leaves the first view hidden, so ",hot" shows only "hot" in the second
                    // view.
                    val tags = item.promotionTags.split(",")

                    if (tags[0].isNotEmpty()) {
                        tvPromotion1.visibility = View.VISIBLE
                        tvPromotion1.text = tags[0]
                    }
                    if (tags.size > 1) {
                        tvPromotion2.visibility = View.VISIBLE
                        tvPromotion2.text = tags[1]
                    }
                    if (tags.size > 2) {
                        tvPromotion3.visibility = View.VISIBLE
                        tvPromotion3.text = tags[2]
                    }
                } else {
                    tvPromotion1.visibility = View.VISIBLE
                    tvPromotion1.text = item.promotionTags
                }
            }

            // Opens the detail screen through the view model with GOODSID and ISWUJIE set to true;
            // goodsId must be non-null here, because the !! throws on null.
            tvGo.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("GOODSID", item.goodsId!!)
                bundle.putBoolean("ISWUJIE", true)
                viewModel.startActivity(GoodDetailActivity::class.java, bundle)
            }

        }

    }

}
