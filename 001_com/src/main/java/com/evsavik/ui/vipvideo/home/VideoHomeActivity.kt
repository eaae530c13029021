/*
 * Builds a store's video home page from data that the view model delivers. It reads a store id
 * from the launching intent and asks the view model for tickets, a search placeholder and the home
 * data. Results come back through BindingCommand callbacks that this activity assigns to the view
 * model. Home data feeds three parts: its floors become custom views stacked in llContent, and its
 * categories fill both a five-column shortcut grid and a vertical content list. Tickets are cached
 * in ticketListData so a ticket floor can be handed them when the floors are built. The store id
 * is kept in kv under "wujieStoreId" while the page lives, and onDestroy blanks it.
 */
package com.evsavik.ui.vipvideo.home

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityHomeVideoBinding
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.ui.component.weights.CommonBannerMZView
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
import com.evsavik.ui.component.weights.CommonImgSwiperView
import com.evsavik.ui.component.weights.CommonNGoodView
import com.evsavik.ui.component.weights.CommonNotification
import com.evsavik.ui.component.weights.CommonOneScaleTwoView
import com.evsavik.ui.component.weights.CommonPurchaseSwiperView
import com.evsavik.ui.component.weights.CommonSearchView
import com.evsavik.ui.component.weights.CommonSingleImageView
import com.evsavik.ui.component.weights.CommonTabView
import com.evsavik.ui.component.weights.CommonThreeView
import com.evsavik.ui.component.weights.CommonTicketListView
import com.evsavik.ui.component.weights.CommonTwoScaleOneView
import com.evsavik.ui.component.weights.CommonVideoView
import com.evsavik.ui.vipvideo.home.adapter.VideoClassAdapter
import com.evsavik.ui.vipvideo.home.bean.VideoHomeBean
import com.evsavik.ui.vipvideo.home.bean.XiaomeiCategory
import com.evsavik.ui.vipvideo.home.classhome.VideoClassActivity
import com.evsavik.ui.vipvideo.home.popup.VideoClassPop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

import java.io.Serializable

class VideoHomeActivity : HBBaseActivity<ActivityHomeVideoBinding, VideoHomeViewModel>() {
    /**
     * Assigned only in initContent, which runs only when the home data has at least one category;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var videoClassAdapter: VideoClassAdapter
    /**
     * Empty until initData reads the intent extra; every category launch from the grid or the
     * popup forwards this value as "storeId".
     */
    var storeId = ""
    /**
     * Full category list shown by the "more" popup; each home data delivery appends to it with
     * addAll and nothing clears it.
     */
    var xiaomeiCategorysList = ArrayList<XiaomeiCategory>()
    /**
     * Holds the tickets from the latest ticketListCommand call; that call clears it and refills it
     * with the new list.
     */
    var ticketListData = ArrayList<TicketData>()
    /**
     * Created along with the activity so initRecycleView can attach it before any data arrives;
     * homeDataCommand later gives it at most ten categories.
     */
    val brandsClassAdapter = BrandsListAdapter()
    override fun provideViewModelId(): Int = BR.viewModel

    override fun provideLayoutResourceId(): Int = R.layout.activity_home_video

    /**
     * Replaces the view model's toolbar model with the activity-scoped ToolbarViewModel, sets the
     * back icon, and makes the left button call onBackPressed.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    /**
     * The ticket request is issued before initData assigns ticketListCommand. initRecycleView runs
     * before initData, so the grid already has its layout manager and adapter before the home data
     * request goes out.
     */
    override fun initializeViewsAndData() {
        viewModel.ticketList()
        initToolbar()
        initView()
        initRecycleView()
        initData()
    }

    private fun initView() {
        // Clear button only empties the search field; it sends no new request.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }
    }

    private fun initData() {
        // Each delivery replaces the cached ticket list. initCustom hands whatever this list holds
        // at that point to a ticket floor.
        viewModel.ticketListCommand = BindingCommand(object :
            BindingConsumer<List<@JvmSuppressWildcards TicketData>> {
            override fun call(ticketList: List<TicketData>) {
                ticketListData.clear()
                ticketListData.addAll(ticketList)
            }
        })

        viewModel.serachPlaceholder()
        // A missing extra becomes an empty string. In that case no home data is requested and kv
        // is left untouched, so only the toolbar and an empty grid remain.
        storeId = intent.getStringExtra("storeId").orEmpty()
        if (storeId.isNotEmpty()) {
            viewModel.homeData(storeId)
            kv.putString("wujieStoreId", storeId)
        }
        // The toolbar title is set on every delivery, even when floors and categories are both
        // empty. Each of those two parts is built only when its list is non-empty.
        viewModel.homeDataCommand = BindingCommand(object : BindingConsumer<VideoHomeBean> {
            override fun call(homedata: VideoHomeBean) {
                viewModel.toolbarViewModel.titleText.set(homedata.name)
                if (homedata.floors.isNotEmpty()) {
                    initCustom(homedata.floors)
                }
                if (homedata.xiaomeiCategorys.isNotEmpty()) {
                    xiaomeiCategorysList.addAll(homedata.xiaomeiCategorys)
                    // The grid gets at most the first ten categories. With 14 categories, indices
                    // 0 to 9 go to the grid and all 14 go to the popup list. With 6 categories,
                    // all 6 go to the grid as they are.
                    if (homedata.xiaomeiCategorys.size >= 10) {
                        val dataList = ArrayList<XiaomeiCategory>()
                        for (i in 0..9) {
                            dataList.add(homedata.xiaomeiCategorys[i])
                        }
                        brandsClassAdapter.setNewData(dataList)
                    } else {
                        brandsClassAdapter.setNewData(homedata.xiaomeiCategorys)
                    }
                    // Only reached when categories exist, so the content list is never built for
                    // an empty category list.
                    initContent(homedata)
                }
            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@VideoHomeActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
            }

        })
    }

    /**
     * Each call creates a new VideoClassAdapter from the whole home bean and adds another
     * SpaceItemDecoration to rvBrandsContent. Nested scrolling is turned off so the outer page
     * does the scrolling.
     */
    private fun initContent(homedata: VideoHomeBean) {
        videoClassAdapter = VideoClassAdapter(homedata)
        binding.rvBrandsContent.layoutManager = LinearLayoutManager(this)
        binding.rvBrandsContent.addItemDecoration(SpaceItemDecoration(0, 40))
        // hasFixedSize() only reads the flag; unlike setHasFixedSize in initRecycleView, it
        // changes nothing.
        binding.rvBrandsContent.hasFixedSize()
        binding.rvBrandsContent.isNestedScrollingEnabled = false
        binding.rvBrandsContent.adapter = videoClassAdapter
        videoClassAdapter.setNewData(homedata.xiaomeiCategorys)
    }

    private fun initRecycleView() {
        binding.rvBrands.setHasFixedSize(true)
        // Five columns with at most ten items gives the grid at most two rows.
        val mLayoutManager = GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false)
        binding.rvBrands.layoutManager = mLayoutManager
        binding.rvBrands.addItemDecoration(SpaceItemDecoration(10, 10))
        binding.rvBrands.adapter = brandsClassAdapter
    }


    /**
     * Binds each grid tile to a category. The tile at position 9 is special: it always shows the
     * "more" tile and opens the full-list popup.
     */
    inner class BrandsListAdapter() :
        BaseQuickAdapter<XiaomeiCategory, BaseViewHolder>(R.layout.item_video_brands) {
        override fun convert(helper: BaseViewHolder, item: XiaomeiCategory) {
            val root = helper.getView<LinearLayout>(R.id.ll_root)
            val ivClassIcon = helper.getView<ImageView>(R.id.iv_brand_class)
            val className = helper.getView<TextView>(R.id.tv_class_name)
            // Position 9 is the tenth tile, so it is reached only when ten or more categories
            // exist. In that case the tenth category is hidden behind the "更多" tile and can be
            // reached only from the popup.
            if (helper.layoutPosition == 9) {
                className.text = "更多"
                ivClassIcon.setImageDrawable(getDrawable(R.drawable.icon_videoclass_more))
                root.setOnClickListener {
                    // A new popup holding xiaomeiCategorysList is built and shown on each click of
                    // the "more" tile.
                    val popView = VideoClassPop(this@VideoHomeActivity, xiaomeiCategorysList)
                    XPopup.Builder(this@VideoHomeActivity).hasStatusBarShadow(false)
                        .dismissOnTouchOutside(true).asCustom(popView).show()
                    // The listener is set after show() but before any choice can be made. Picking
                    // a category opens VideoClassActivity with that category as "brands" and the
                    // current storeId. Only this path adds FLAG_ACTIVITY_NEW_TASK.
                    popView.onClickListener = object : VideoClassPop.OnClickListener {
                        override fun click(data: XiaomeiCategory) {
                            mContext.startActivity(
                                Intent(
                                    mContext,
                                    VideoClassActivity::class.java
                                )
                                    .putExtra(
                                        "brands",
                                        data as Serializable
                                    )
                                    .putExtra("storeId", storeId)
                                    .setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                            )
                        }
                    }
                }
            } else {

                // Normal tiles load the category icon with a new ImageUtils on each bind, show its
                // name, and open VideoClassActivity for this item without extra flags.
                val iu = ImageUtils()
                iu.loadImage(item.icon, ivClassIcon)
                className.text = item.name
                root.setOnClickListener {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            VideoClassActivity::class.java
                        )
                            .putExtra(
                                "brands",
                                item as Serializable?
                            )
                            .putExtra("storeId", storeId)
                    )

                }
            }
        }
    }

    /**
     * Walks the floors in list order and appends one view per known key to llContent, so the page
     * order follows the server's floor order. Unknown keys add nothing, and so do
     * "comp-img-float-br" and "comp-tab-pagination". Every other branch first asks showExShop
     * whether the floor is meant for the app.
     */
    private fun initCustom(floors: ArrayList<Floor>) {
        val size = floors.size

        for (i in 0 until size) {
            when (floors[i].key) {
                "comp-top-search" -> { //搜索框
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonSearchView(this, null, floors[i]))
                    }
                }
                "comp-img-swiper" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonImgSwiperView(this, null, floors[i]))
                    }
                }
                "comp-img-bg-slide" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonBgSlideView(this, null, floors[i]))
                    }
                }
                "comp-img-float-br" -> { //悬浮按钮

                }
                "comp-img-1row-11" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonDoubleImageView(this, null, floors[i]))
                    }
                }
                "comp-img-nav" -> {  //导航栏
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonImgNav(this, null, floors[i]))
                    }
                }
                "comp-img-1row" -> {  //单图一行
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonSingleImageView(this, null, floors[i]))
                    }
                }
                "comp-video" -> {
                    if (showExShop(floors[i].showType)) {
                        // The video floor is the only one that also receives the activity as a
                        // fourth constructor argument.
                        binding.llContent.addView(CommonVideoView(this, null, floors[i], this))
                    }
                }

                "comp-goodsList-slider-3" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonGoodsListSlider3(this, null, floors[i]))
                    }
                }
                "comp-img-carousel" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonBannerView(this, null, floors[i]))
                    }
                }
                "comp-goodsList-purchase-swiper" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(
                            CommonPurchaseSwiperView(
                                this,
                                null,
                                floors[i]
                            )
                        )
                    }
                }
                "comp-tab-img" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonTabView(this, null, floors[i]))
                    }
                }

                "comp-tab-pagination" -> {

                }
                "comp-blank" -> {  //占位、留白  区域
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonBlankView(this, null, floors[i]))
                    }
                }
                "comp-goodsList-swiper" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonGoodsListSwiperView(this, null, floors[i]))
                    }
                }
                "comp-img-1row-21" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonTwoScaleOneView(this, null, floors[i]))
                    }
                }
                "comp-img-1row-12" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonOneScaleTwoView(this, null, floors[i]))
                    }
                }
                "comp-img-1row-111" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonThreeView(this, null, floors[i]))
                    }
                }
                "comp-img-1row-1111" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonFourView(this, null, floors[i]))
                    }
                }
                "comp-goodsList" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonGoodListView(this, null, floors[i]))
                    }
                }
                "comp-img-rows" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonImgRowsView(this, null, floors[i]))
                    }
                }
                "comp-img-cards" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonBannerMZView(this, null, floors[i]))
                    }
                }
                "comp-notice" -> {  //公告
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonNotification(this, null, floors[i]))
                    }
                }
                "comp-img-1row-n" -> {
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonNGoodView(this, null, floors[i]))
                    }
                }
                "comp-ticket-list" -> {  //优惠券
                    if (showExShop(floors[i].showType)) {
                        // The floor gets the tickets cached so far. If no ticket delivery has
                        // happened yet, that list is empty when the view is built.
                        floors[i].ticketData = ticketListData
                        binding.llContent.addView(CommonTicketListView(this, null, floors[i]))
                    }
                }

                "comp-brands-rows" -> {  //品牌专区平铺
                    if (showExShop(floors[i].showType)) {
                        binding.llContent.addView(CommonBrandsView(this, null, floors[i]))
                    }
                }
            }
        }
    }

    /**
     * Returns false only for "onlyWeChat". Null, empty, "all", "onlyApp" and any unrecognised
     * value all return true. For example, "onlyApp" shows the floor and "onlyWeChat" hides it.
     */
    fun showExShop(showType: String?): Boolean {
        //业务判断
        var show = false

        if (showType.isNullOrEmpty()) {
            //都展示
            show = true
        } else if (showType == "all") {
            //小程序、app都展示
            show = true
        } else if (showType == "onlyWeChat") {
            //小程序
            show = false
        } else if (showType == "onlyApp") {
            //app
            show = true
        } else {
            show = true
        }
        return show
    }

    override fun onDestroy() {
        super.onDestroy()
        // Blanks the stored store id after the base class has finished destroying the activity, so
        // kv no longer holds this page's store once it is gone.
        kv.putString("wujieStoreId", "")
    }
}
