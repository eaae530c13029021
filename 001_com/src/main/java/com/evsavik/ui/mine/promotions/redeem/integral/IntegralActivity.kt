/*
 * Shows the gifts that can be bought with a customer card's points as a two-column grid, with
 * pull-to-refresh, paged load-more and a popup that filters by gift type. initData hands callbacks
 * to the view model as BindingCommands: giftCommand fills the grid, integralCommand keeps the
 * usable points, pageCommand builds a stack of page floors into llContent, and msgCommand turns
 * result codes into list states or a tip. pageNo is the shared paging state: requests read it, the
 * gift callback uses it to replace or append, and a failed load-more winds it back. Tapping a row
 * opens a goods or coupon detail screen with the card id, the gift and the points.
 */
package com.evsavik.ui.mine.promotions.redeem.integral

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityIntegralBinding
import com.evsavik.model.network.domain.response.customercard.GiftBean
import com.evsavik.model.network.domain.response.customercard.IntegralBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.ui.component.weights.CommonBannerView
import com.evsavik.ui.component.weights.CommonBgSlideView
import com.evsavik.ui.component.weights.CommonBlankView
import com.evsavik.ui.component.weights.CommonBrandsView
import com.evsavik.ui.component.weights.CommonDoubleImageView
import com.evsavik.ui.component.weights.CommonFourView
import com.evsavik.ui.component.weights.CommonGoodListView
import com.evsavik.ui.component.weights.CommonGoodsListSlider3
import com.evsavik.ui.component.weights.CommonGoodsListSwiperView
import com.evsavik.ui.component.weights.CommonImgNav
import com.evsavik.ui.component.weights.CommonImgRowsView
import com.evsavik.ui.component.weights.CommonNGoodView
import com.evsavik.ui.component.weights.CommonNotification
import com.evsavik.ui.component.weights.CommonOneScaleTwoView
import com.evsavik.ui.component.weights.CommonPurchaseSwiperView
import com.evsavik.ui.component.weights.CommonSingleImageView
import com.evsavik.ui.component.weights.CommonTabView
import com.evsavik.ui.component.weights.CommonThreeView
import com.evsavik.ui.component.weights.CommonTwoScaleOneView
import com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailActivity
import com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailCouponActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class IntegralActivity : HBBaseActivity<ActivityIntegralBinding, IntegralViewModel>() {
    /**
     * 1-based page of the latest gift request; at 1 the next delivered page replaces the grid, and
     * at anything higher it is appended.
     */
    var pageNo = 1
    var customerCardId: String = ""
    var mineScore: String = ""
    /**
     * Gift type filter passed to giftList: empty for all, "0" for goods, "1,2,3" for coupons, as
     * set by the popup in initView.
     */
    var type = ""
    var bean: ArrayList<GiftBean.DataBean> = arrayListOf<GiftBean.DataBean>()
    /**
     * One adapter instance for the activity's lifetime, attached to the grid in initView and fed
     * only through giftCommand.
     */
    var adapter = GiftAdapter()

    override fun initToolbar() {

        // Assigned first because the title, icon and back command set below are all written onto
        // this instance.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)

        viewModel.toolbarViewModel.titleText.set("积分换购")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)


        // The back button delegates to onBackPressed, so it behaves the same as the system back
        // key.
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }

    }

    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // Example: with pageNo at 2, load-more raises it to 3; if that load fails it falls back to
        // 2, so the next attempt asks for page 3 again. Page 1 is never decremented, so a failed
        // refresh leaves pageNo at 1.
        if (!success && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {

        // initView runs first so the refresh layout, grid and adapter exist before initData starts
        // any request.
        initView()
        initData()
    }

    private fun initGift() {


        // Resetting to 1 makes giftCommand replace the grid instead of appending, which is why
        // both a filter change and pull-to-refresh go through here.
        pageNo = 1
        viewModel.giftList(type, pageNo);
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        binding.selectTitle.text = "全部"
        // Picking an entry sets the label and the type filter, then reloads from page 1; picking
        // the entry already shown still reloads. The match is on the entry's text, so the three
        // labels here must stay equal to the strings in the when below.
        binding.selectTitle.setOnClickListener {
            XPopup.Builder(this).hasShadowBg(false)//可以去掉阴影
                .atView(binding.selectTitle)
                .asAttachList(arrayOf("全部", "商品", "券"), null
                ) { p, text ->
                    when (text) {
                        "全部" -> {
                            binding.selectTitle.text = text
                            type = ""
                            initGift()
                        }
                        "商品" -> {
                            binding.selectTitle.text = text
                            type = "0"
                            initGift()
                        }
                        "券" -> {
                            binding.selectTitle.text = text
                            type = "1,2,3"
                            initGift()
                        }
                    }

                }
                .show()
        }

        // Pull-to-refresh reloads page 1 with whatever filter is currently selected.
        binding.srl.setOnRefreshListener {
            initGift()
        }

        binding.srl.setOnLoadMoreListener {
            // pageNo is advanced before the request; onLoadMoreFinish steps it back if the load fails.
            pageNo++;
            viewModel.giftList(type, pageNo);
        }
        // Declares that the RecyclerView's own size does not depend on its contents, so appending
        // pages does not resize the view itself.
        binding.rv.setHasFixedSize(true);
        // Two columns: gifts fill each row left to right, two per row.
        binding.rv.layoutManager = GridLayoutManager(this, 2);
        binding.rv.adapter = adapter;
    }

    private fun initData() {
        // The activity needs the CUSTOMERCARDID extra; the !! throws a NullPointerException when
        // it is missing, before any request is made.
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")!!
        // giftCommand and integralCommand are set before integral and giftList are called below,
        // so their replies have a command to land in.
        viewModel.giftCommand = BindingCommand(BindingConsumer<List<GiftBean.DataBean>> {
            // pageNo is read when the data arrives, not when it was requested: page 1 replaces the
            // list, and any later page is added after the rows already shown.
            if (pageNo == 1) adapter.setNewData(it) else adapter.addData(it)
        })
        // Only canUseIntegral is kept; it is handed to the detail screens when a row is tapped.
        viewModel.integralCommand = BindingCommand(BindingConsumer<IntegralBean> { mineScore = it.canUseIntegral })
        viewModel.integral(customerCardId)
        initGift()
        viewModel.couponPage()
        viewModel.pageCommand = BindingCommand(BindingConsumer<CommonPageEntity> {

            // Clearing first keeps a second delivery of the page from stacking duplicate floors
            // under the old ones.
            if (binding.llContent.childCount > 0) {
                binding.llContent.removeAllViews()
            }
            // Floors are added in list order, so llContent matches the order of floors; a floor
            // whose key matches no branch adds nothing and the loop moves on.
            for (i in 0 until it.floors.size) {

                // Each branch builds its floor view with this activity as context, no attribute
                // set, and the floor's own data.
                when (it.floors[i].key) {
                    "comp-img-1row-n" -> {
                        binding.llContent.addView(CommonNGoodView(this, null, it.floors[i]))
                    }
                    "comp-goodsList-slider-3" -> {
                        binding.llContent.addView(
                            CommonGoodsListSlider3(
                                this,
                                null, it.floors[i]
                            )
                        )
                    }
                    "comp-img-1row" -> {
                        binding.llContent.addView(CommonSingleImageView(this, null, it.floors[i]))
                    }
                    "comp-img-rows" -> {
                        binding.llContent.addView(CommonImgRowsView(this, null, it.floors[i]))
                    }
                    "comp-img-carousel" -> {
                        binding.llContent.addView(CommonBannerView(this, null, it.floors[i]))
                    }
                    "comp-img-1row-11" -> {
                        binding.llContent.addView(CommonDoubleImageView(this, null, it.floors[i]))
                    }
                    "comp-img-1row-12" -> {
                        binding.llContent.addView(CommonOneScaleTwoView(this, null, it.floors[i]))
                    }
                    "comp-img-1row-21" -> {
                        binding.llContent.addView(CommonTwoScaleOneView(this, null, it.floors[i]))
                    }
                    "comp-goodsList-purchase-swiper" -> {
                        binding.llContent.addView(
                            CommonPurchaseSwiperView(
                                this,
                                null, it.floors[i]
                            )
                        )
                    }
                    "comp-brands-rows" -> {
                        binding.llContent.addView(CommonBrandsView(this, null, it.floors[i]))
                    }
                    "comp-img-1row-111" -> {
                        binding.llContent.addView(CommonThreeView(this, null, it.floors[i]))
                    }
                    "comp-img-nav" -> {
                        binding.llContent.addView(CommonImgNav(this, null, it.floors[i]))
                    }
                    "comp-notice" -> {
                        binding.llContent.addView(CommonNotification(this, null, it.floors[i]))
                    }

                    "comp-img-bg-slide" -> {
                        binding.llContent.addView(CommonBgSlideView(this, null, it.floors[i]))
                    }

                    "comp-tab-img" -> {
                        binding.llContent.addView(CommonTabView(this, null, it.floors[i]))
                    }

                    "comp-img-1row-1111" -> {
                        binding.llContent.addView(CommonFourView(this, null, it.floors[i]))
                    }
                    "comp-goodsList" -> {
                        binding.llContent.addView(CommonGoodListView(this, null, it.floors[i]))
                    }
                    "comp-blank" -> {
                        binding.llContent.addView(CommonBlankView(this, null, it.floors[i]))
                    }
                    "comp-goodsList-swiper" -> {
                        binding.llContent.addView(CommonGoodsListSwiperView(this, null, it.floors[i]))
                    }


                }
            }

        })

        //返回错误码，处理列表提示
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // The code, not the gift data, decides how the refresh layout ends and whether a tip
            // or the empty state is shown.
            when (it.code) {
                "no_data" -> {//没有数据
                    //提示
                    onRefreshFinish(true)
                    // Both spinners are finished as successful, so onLoadMoreFinish does not roll
                    // pageNo back, and then the empty state is shown.
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                }
                "no_more_data" -> {//没有更多数据
                    //提示没有更多数据
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    // Any other code shows its msg as a fail tip; this branch does not finish the
                    // refresh or load-more and leaves pageNo untouched.
                    QMUITips().showTips(this@IntegralActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                }
            }
        })

    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_integral
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Inner class, so the click handler reads customerCardId and mineScore from the activity at
     * tap time rather than at bind time.
     */
    inner class GiftAdapter() :
        BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder>(R.layout.item_exchange) {

        /**
         * Binds one gift row; the image, name, points, store line and click listener are all set
         * on each call, so a recycled row keeps nothing from its previous gift.
         */
        override fun convert(helper: BaseViewHolder, bean: GiftBean.DataBean) {
            val llMain = helper.getView<View>(R.id.ll_exchange) as LinearLayout
            val goodImg = helper.getView<View>(R.id.good_img) as ImageView
            // giftType 0 loads the gift picture from pictureUrl, 1 shows the store-coupon icon,
            // and any other value, including 2 and 3 from the coupon filter, shows the
            // brand-coupon icon.
            when (bean.giftType) {
                0 -> {// 商品
                    ImageUtils().loadImage(bean.pictureUrl, goodImg)
                }
                1 -> {//店铺券
                    goodImg.setImageResource(R.drawable.icon_store_quan)

                }
                else -> {// 品牌券
                    goodImg.setImageResource(R.drawable.icon_brand_quan)

                }
            }

            val goodName = helper.getView<View>(R.id.good_name) as TextView
            goodName.text = bean.giftName
            val scoreTv = helper.getView<View>(R.id.score_tv) as TextView
            // needIntegral is shown with the points suffix, so 200 reads as "200分".
            scoreTv.text = "${bean.needIntegral}分"
            val storeName = helper.getView<View>(R.id.store_name) as TextView
            val giftDetail = bean.storeName
            // storeName is read as non-null; when empty the row is hidden with GONE, and the else
            // branch sets it back to VISIBLE, so a recycled row hidden earlier shows again
            // when the new item has a store name.
            if (giftDetail.isEmpty()) {
                storeName.visibility = View.GONE
            } else {
                storeName.visibility = View.VISIBLE
                storeName.text = "兑换门店：" + bean.storeName
            }

            // The listener captures this call's bean, so a tap opens the gift most recently bound
            // to that row.
            llMain.setOnClickListener {

                // Only giftType 0 opens the goods detail; every other type, store or brand coupon
                // alike, opens the coupon detail with the same three extras.
                if (bean.giftType == 0) {
                    // mineScore is passed as it stands: the card's usable points once the
                    // integral request has answered, an empty string before.
                    startActivity(
                        Intent(mContext, ExchangeDetailActivity::class.java)
                            .putExtra("CUSTOMERCARDID", customerCardId)
                            .putExtra("BEAN", bean)
                            .putExtra("MINESCORE", mineScore)
                    )
                } else {
                    startActivity(
                        Intent(mContext, ExchangeDetailCouponActivity::class.java)
                            .putExtra("CUSTOMERCARDID", customerCardId)
                            .putExtra("BEAN", bean)
                            .putExtra("MINESCORE", mineScore)
                    )

                }
            }
        }
    }
}
