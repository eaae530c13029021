/*
 * Builds a page whose layout comes from the server as an ordered list of floors: it fetches a
 * ticket list, then fetches the page by the id in the PAGEID extra, and adds one custom view per
 * recognised floor key to llContent. A "comp-tab-pagination" floor instead fills llTab with two
 * horizontal tab rows that share one TabHeadAdapter, plus a two-column staggered grid loaded page
 * by page from the selected tab's dataUrl. Results come back from the view model through
 * BindingCommand fields that this activity assigns: ticketListCommand, pageCommand, tabCommand and
 * shareCommand. The mutable fields beans, dataUrl, pageNo and totalPages are shared by the tab
 * click handler, the load-more listener and the grid callback. Scroll listeners on nsvHomePage
 * show a back-to-top button, and once tabs exist they switch tab rows by comparing the scroll
 * offset with the measured content height.
 */
package com.evsavik.ui.page

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityHomePageBinding
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.network.domain.response.user.ShareInfo
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.ui.component.event.ClickEvent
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
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.ui.widgets.StaggeredItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.ClickUtils
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.evsavik.wxapi.utils.WXShareUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * Wires the toolbar, the floor-building callback, the tab rows and the tab grid. Setup order is
 * fixed by initializeViewsAndData, and the tab parts are only wired when the page contains a tab
 * floor.
 */
class PageHomeActivity : HBBaseActivity<ActivityHomePageBinding, PageHomeViewModel>() {
    companion object {
        /**
         * Intent extra key for the page id. It is read as a String and converted with toInt() both
         * for the page request and for the share request, so a missing or non-numeric extra throws
         * at the point of use.
         */
        const val PAGEID = "PAGEID"

        //普通商品
        private const val COMMON_GOOD = 1

        //普通广告
        private const val COMMON_IMG = 2
    }

    private val handler = Handler()

    /**
     * One-shot timer. Its interval equals its duration, so onTick has nothing to do and only
     * onFinish matters: 500 ms after setup starts it, the scroll view returns to the top.
     */
    private var countDownTimer: CountDownTimer = object : CountDownTimer(500, 500) {
        override fun onFinish() {
            // fling(0) stops any fling still in progress, so the smooth scroll to the top is not
            // carried away by leftover momentum.
            binding.nsvHomePage.fling(0)
            binding.nsvHomePage.smoothScrollTo(0, 0)
        }

        fun cancle() {
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Installs the activity-scoped ToolbarViewModel on the page view model. Its titleText is later
     * set by the page callback, and its two button commands are plain lambdas.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this)
                .get(ToolbarViewModel::class.java)
        // Left button goes back, and right button shares the page.
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            this@PageHomeActivity.onBackPressed()
        }
        viewModel.toolbarViewModel.rightIcon.set(R.drawable.icon_share_black)
        // Each tap requests share info for the current page id and reassigns shareCommand. The
        // share popup is built when the result is delivered through that command.
        viewModel.toolbarViewModel.rightBtnClickCommand = {
            viewModel.getShareInfo(intent.getStringExtra(PAGEID)!!.toInt())
            viewModel.shareCommand = BindingCommand(object : BindingConsumer<ShareInfo> {
                override fun call(shareInfo: ShareInfo) {
                    val title = shareInfo.name
                    val desc = shareInfo.remark
                    val thumb = shareInfo.img
                    val weburl = shareInfo.shareUrl
                    val popup = QMUISharePop()
                    popup.sharePopViewInit(this@PageHomeActivity, object : QMUISharePop.SharePopViewCB {
                        override fun callback(selected: Int) {
                            // Both branches share the same title, description, thumbnail and URL;
                            // only the final argument differs, 0 for selection 0 and 1 for any
                            // other selection.
                            if (selected == 0) {
                                WXShareUtils.sharePicByFile(this@PageHomeActivity, title, desc, thumb, weburl, 0)
                            } else {
                                WXShareUtils.sharePicByFile(this@PageHomeActivity, title, desc, thumb, weburl, 1)
                            }
                        }
                    })
                }
            })
        }
    }

    /**
     * Posts a null payload on the "onStart" channel each time the activity resumes, including
     * after returning from any screen it opened, so observers of that channel run again.
     */
    override fun onResume() {
        super.onResume()
        LiveEventBus.get("onStart").post(null)
    }

    /**
     * The ticket list is requested first. The page itself is only requested from
     * ticketListCommand, so ticketListData is filled before any ticket floor is built.
     */
    override fun initializeViewsAndData() {
        viewModel.ticketList()
        initView()
        initData()
        initToolbar()
        countDownTimer.start()
    }

    /**
     * Pixel height of llContent after the floors are laid out. It stays 0 until initHeight's
     * posted runnable runs, and initNSV's listener compares scrollY against it.
     */
    var contentHeight = 0
    /**
     * Pull-to-refresh is disabled, and load-more is enabled with a footer. The load-more handler
     * itself is only attached in initTabHead.
     */
    private fun initView() {
        binding.srlHomeList.setEnableRefresh(false)
        binding.srlHomeList.setEnableLoadMore(true)
        binding.srlHomeList.setRefreshHeader(ClassicsHeader(this))
        binding.srlHomeList.setRefreshFooter(ClassicsFooter(this))
        binding.nsvHomePage.isFillViewport = true
        //滑动监听
        binding.nsvHomePage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 2500) {
                // The back-to-top button appears past 2500 px of vertical scroll. For example,
                // scrollY 3000 shows it and scrollY 1200 hides it.
                binding.ivGoTop.visibility = View.VISIBLE
            } else {
                binding.ivGoTop.visibility = View.GONE
            }
            if (scrollY == 0) {
                binding.ivGoTop.visibility = View.GONE
            }
        })
        // Same pair of steps as the timer's onFinish: stop the fling, then scroll smoothly to the
        // top.
        binding.ivGoTop.setOnClickListener {
            binding.nsvHomePage.fling(0)
            binding.nsvHomePage.smoothScrollTo(0, 0)
        }
    }

    /**
     * The floor behind the tab section. It is assigned only when a shown "comp-tab-pagination"
     * floor is met, or replaced by a "refresh_tab" event. initTabHead, initNSV's listener and the
     * tab click loop read it, and all of them are wired only after it is set.
     */
    lateinit var beans: Floor
    /**
     * The same list instance is handed to a ticket floor as its ticketData, so a later clear and
     * addAll here also changes the list that floor holds.
     */
    var ticketListData = arrayListOf<TicketData>()
    /**
     * Set from the page name on each page result and used as the toolbar title.
     */
    var pageName = ""

    private fun initData() {
        viewModel.ticketListCommand = BindingCommand(object : BindingConsumer<List<TicketData>> {
            override fun call(t: List<TicketData>) {
                ticketListData.clear()
                ticketListData.addAll(t)
                // Every delivery of the ticket list triggers a page request, so each ticket result
                // ends in a full rebuild of the floors.
                viewModel.page(pageId = intent.getStringExtra(PAGEID)!!.toInt())
            }
        })
        viewModel.pageCommand = BindingCommand(object : BindingConsumer<CommonPageEntity> {

            override fun call(bean: CommonPageEntity) {
                // The name must be non-null, otherwise !! throws before any view is built.
                pageName = bean.name!!
                viewModel.toolbarViewModel.titleText.set(pageName)
                // Clearing first makes a repeated page result rebuild the floor views instead of
                // appending a second copy.
                if (binding.llContent.childCount > 0) {
                    binding.llContent.removeAllViews()
                }
                // A non-empty background image wins. The colour is applied only when the image
                // string is empty and the colour is non-empty. A null image string throws through
                // !!, and Color.parseColor throws IllegalArgumentException on a string it cannot
                // parse.
                if (bean.backGroundImg!!.isEmpty()) {
                    if (bean.backGroundColor?.isNotEmpty() == true) {
                        binding.rlLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                } else {
                    ImageUtils().loadImgToBG(bean.backGroundImg, binding.rlLayout)
                }
                // Only the first dialog is shown, and only when its id is non-null. Confirm jumps
                // through ClickEvent with empty strings in place of null link fields, and cancel
                // does nothing.
                if (bean.dialogs!=null&&bean.dialogs.isNotEmpty()){
                    if (bean.dialogs[0].id!=null){
                        AlertDialogs().showHomePageDialog(this@PageHomeActivity,bean.dialogs[0] , object : AlertDialogs.EventCallBack {
                            override fun confirm() {
                                ClickEvent(this@PageHomeActivity, bean.dialogs[0].linkType ?: "", bean.dialogs[0].linkVal
                                        ?: "", bean.storeId).doJump()
                            }

                            override fun cancel() {
                            }
                        })
                    }
                }
                // Views are added in floor order, so the on-screen order follows the server's
                // list. Floors with an unlisted key reach the empty else branch, and floors
                // rejected by showExShop are skipped.
                for (i in bean.floors.indices) {
                    when (bean.floors[i].key) {
                        //商品组件
                        "comp-goodsList-swiper" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonGoodsListSwiperView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //视频组件
                        "comp-video" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonVideoView(this@PageHomeActivity, null, bean.floors[i],this@PageHomeActivity))
                        }
                        //空白组件
                        "comp-blank" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonBlankView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-goodsList" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonGoodListView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //4分图
                        "comp-img-1row-1111" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonFourView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //商品滑动组件
                        "comp-goodsList-slider-3" ->  if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonGoodsListSlider3(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //选项卡
                        "comp-tab-pagination" ->  if (showExShop(bean.floors[i].showType)){
                            // The tab floor adds nothing to llContent. It fills the separate llTab
                            // container and starts the tab grid through initTabHead.
                            beans = bean.floors[i]
                            binding.llTab.visibility = View.VISIBLE
                            initTabHead()
                        }
                        "comp-img-1row-n" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonNGoodView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //广告组建
                        "comp-img-1row" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonSingleImageView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-rows" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonImgRowsView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //轮播
                        "comp-img-carousel" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonBannerView(this@PageHomeActivity, null, bean.floors[i]))
                        }

                        "comp-img-cards" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonBannerMZView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        //半版图
                        "comp-img-1row-11" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonDoubleImageView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-1row-12" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonOneScaleTwoView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-1row-21" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonTwoScaleOneView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-swiper" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonImgSwiperView(this@PageHomeActivity, null, bean.floors[i]))
                        }

                        "comp-goodsList-purchase-swiper" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonPurchaseSwiperView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-brands-rows" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonBrandsView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-1row-111" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonThreeView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-nav" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonImgNav(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-notice" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonNotification(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-ticket-list" -> if (showExShop(bean.floors[i].showType)){
                            // The floor receives the ticket list loaded before the page request,
                            // so the ticket view is built from data that is already present.
                            bean.floors[i].ticketData = ticketListData
                            binding.llContent.addView(CommonTicketListView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-bg-slide" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonBgSlideView(this@PageHomeActivity, null, bean.floors[i]))
                        }

                        "comp-top-search" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonSearchView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-tab-img" -> if (showExShop(bean.floors[i].showType)){
                            binding.llContent.addView(CommonTabView(this@PageHomeActivity, null, bean.floors[i]))
                        }
                        "comp-img-float-br" -> if (showExShop(bean.floors[i].showType)){
                            //banner图片宽高比：banner图片宽/banner图片高   图片高=图片宽/ banner图片宽高比
                            binding.rlTag.visibility = View.VISIBLE
                            // The overlay badge uses the first data entry only, so data must be
                            // non-empty and picWidth and picHeight non-null. Width is px2dip of
                            // picWidth times 4, and height is width divided by the width-to-height
                            // ratio. For example, picWidth 200 and picHeight 100 give a ratio of
                            // 2.0; if px2dip returns 100, the width is 400 and the height is 200.
                            val imgScale = BigDecimalUtil.div(bean.floors[i].data[0].picWidth!!.toDouble(), bean.floors[i].data[0].picHeight!!.toDouble())
                            val device = TDevice()
                            val imgWidth = device.px2dip(this@PageHomeActivity, bean.floors[i].data[0].picWidth!!.toFloat()) * 4
                            val imgHeight = BigDecimalUtil.div(imgWidth.toDouble(), imgScale)
                            val lp = binding.ivActivityTag.layoutParams
                            lp.width = imgWidth
                            lp.height = imgHeight.toInt()
                            binding.ivActivityTag.layoutParams = lp
                            ImageUtils().loadImage(bean.floors[i].data[0].img, binding.ivActivityTag)
                            binding.ivActivityTag.setOnClickListener {
                                // A tap jumps using the entry's link fields, with empty strings in
                                // place of null, and the entry's storeId.
                                ClickEvent(ContextUtils.getContext(), bean.floors[i].data[0].linkType ?: "", bean.floors[i].data[0].linkVal ?: "", bean.floors[i].data[0].storeId).doJump()
                            }
                            // The close view hides the whole rlTag container. A later page result
                            // sets it visible again when it rebuilds this floor.
                            binding.viewClose.setOnClickListener {
                                binding.rlTag.visibility = View.GONE
                            }
                        }
                        else -> {
                        }
                    }
                }

                // Runs after every floor is added, so the height measured in the posted runnable
                // includes all of them.
                initHeight()
            }
        })
    }

    /**
     * Returns false only for the exact value "onlyWeChat". Null, "", "all" and any other string
     * return true; for example "app" is shown and "onlyWeChat" is skipped.
     */
    fun showExShop(exShop: String?): Boolean {
        return if (!exShop.isNullOrEmpty() && exShop != "all") {
            if (exShop == "onlyWeChat") {
                false
            } else true
        } else {
            true
        }
    }


    /**
     * Both tab rows get the same adapter instance, so a checked state or click in one row appears
     * in the other after notifyDataSetChanged. Each row gets a horizontal LinearLayoutManager and
     * SpaceItemDecoration(30, 0).
     */
    private fun initTabHead() {
        if (beans.backGroundImg!!.isEmpty()) {
            if (beans.backGroundColor?.isNotEmpty() == true) {
                binding.llTab.setBackgroundColor(Color.parseColor(beans.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(beans.backGroundImg, binding.llTab)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTabHead.layoutManager = linearLayoutManager
        binding.rvTabHead.addItemDecoration(SpaceItemDecoration(30,0))
        val linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTab.layoutManager = linearLayoutManager1
        binding.rvTab.addItemDecoration(SpaceItemDecoration(30,0))
        headAdapter = TabHeadAdapter()
        binding.rvTabHead.adapter = headAdapter
        binding.rvTab.adapter = headAdapter
        // The first tab starts selected, and its dataUrl and totalPages become current. data must
        // be non-empty and both fields non-null, otherwise indexing or !! throws.
        beans.data[0].isChecked = true
        dataUrl = beans.data[0].dataUrl!!
        totalPages = beans.data[0].totalPages!!
        headAdapter.setNewData(beans.data)
        // With a single tab there is nothing to switch between, so both rows and the divider are
        // hidden. initNSV keeps them hidden for that case.
        if (beans.data.size==1){
            binding.rvTab.visibility = View.GONE
            binding.rvTabHead.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
        }
        // Replaces beans with the posted Floor, and the cast throws for any other type. The
        // adapter still holds the list given to setNewData, while the click loop and initNSV read
        // from the new beans.
        LiveEventBus.get("refresh_tab").observe(this, Observer { `object` ->
            beans = `object` as Floor
            headAdapter!!.notifyDataSetChanged()
        })

        binding.rvTabContent.addItemDecoration(StaggeredItemDecoration(0, 2))
        // pageNo is increased before the comparison. With totalPages 3, pulls request pages 2 and
        // 3, and the next pull makes pageNo 4 and ends loading with no more data. pageNo is left
        // at 4 until initTabData resets it.
        binding.srlHomeList.setOnLoadMoreListener {
            pageNo++
            if (pageNo <= totalPages) {
                viewModel.getData(dataUrl, pageNo)
            } else {
                binding.srlHomeList.finishLoadMoreWithNoMoreData()
            }
        }

        // Mirrors horizontal scrolling from rvTab onto rvTabHead. Forwarding only while this row
        // is not idle keeps a row that was moved by scrollBy from echoing the offset back.
        binding.rvTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE){
                    binding.rvTabHead.scrollBy(dx,dy)
                }
            }
        })
        // Counterpart of the listener above: user scrolls on rvTabHead are copied to rvTab under
        // the same non-idle check.
        binding.rvTabHead.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE){
                    binding.rvTab.scrollBy(dx,dy)
                }
            }
        })
        // Loads grid page 1 for the preselected tab. initNSV then replaces the scroll listener set
        // in initView, because NestedScrollView keeps a single OnScrollChangeListener.
        initTabData()
        initNSV()
    }

    /**
     * post defers the measurement until llContent has been laid out with the newly added floors.
     * Read directly, the height would not yet reflect them.
     */
    private fun initHeight() {
        binding.llContent.post {
            contentHeight = binding.llContent.height
            binding.nsvHomePage.setMaxSlideDis(contentHeight)
        }
    }

    private fun initNSV() {
        // Keeps the back-to-top rule from initView and adds switching between the tab rows.
        binding.nsvHomePage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 2500) {
                binding.ivGoTop.visibility = View.VISIBLE
            } else {
                binding.ivGoTop.visibility = View.GONE
            }
            if (scrollY == 0) {
                binding.ivGoTop.visibility = View.GONE
            }
            // Above the content height, rvTab is shown; past it, rvTabHead and viewLine are shown
            // instead. For example, with contentHeight 1800, scrollY 1000 shows rvTab and scrollY
            // 2000 shows rvTabHead. When beans has a single tab, all three stay hidden in both
            // cases.
            if (scrollY <= contentHeight) {
                if (beans.data.size==1){
                    binding.rvTabHead.visibility = View.GONE
                    binding.viewLine.visibility = View.GONE
                    binding.rvTab.visibility = View.GONE
                }else{
                    binding.rvTabHead.visibility = View.GONE
                    binding.viewLine.visibility = View.GONE
                    binding.rvTab.visibility = View.VISIBLE
                }
            } else {
                if (beans.data.size==1){
                    binding.rvTabHead.visibility = View.GONE
                    binding.viewLine.visibility = View.GONE
                    binding.rvTab.visibility = View.GONE
                }else{
                    binding.rvTabHead.visibility = View.VISIBLE
                    binding.viewLine.visibility = View.VISIBLE
                    binding.rvTab.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Number of the last grid page requested for the selected tab. It starts at 1 on every tab
     * load and is compared against totalPages by the load-more handler.
     */
    var pageNo = 1
    var totalPages = 1

    /**
     * Replaced with a fresh instance in initTabHead before it is attached to the two tab rows.
     */
    var headAdapter = TabHeadAdapter()

    private var contentHandler = Handler()

    /**
     * Resets to page 1 and requests it, then reassigns tabCommand. This runs on first setup and
     * again on every tab tap.
     */
    private fun initTabData() {
        pageNo = 1
        viewModel.getData(dataUrl, pageNo)
        viewModel.tabCommand = BindingCommand(object : BindingConsumer<List<TabBean.DataBean>> {

            override fun call(t: List<TabBean.DataBean>) {
                // The layout manager and adapter are set again on each result. The adapter is
                // always the same multiAdapter instance.
                binding.rvTabContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.rvTabContent.adapter = multiAdapter
                // Page 1 replaces the grid contents and finishes any refresh. Later pages append,
                // finish load-more, and jump to 14 items before the new end; for example, a size
                // of 40 makes it scroll to position 26.
                if (pageNo == 1) {
                    setRvListHeight(t.size)
                    multiAdapter.setNewData(t)
                    binding.srlHomeList.finishRefresh(true)
                } else {
                    multiAdapter.addData(t)
                    binding.srlHomeList.finishLoadMore(true)
                    binding.rvTabContent.scrollToPosition(multiAdapter.data.size - 14)
                }
            }
        })
    }

    /**
     * Sets the grid's height to the screen height from TDevice, converted to Int, so its height
     * does not depend on how many items are loaded.
     */
    private fun setRvListHeight(size: Int) {
        val lp = binding.rvTabContent.layoutParams
        val device = TDevice()
        lp.height  = device.screenHeight.toInt()
        binding.rvTabContent.layoutParams = lp
    }

    /**
     * Data URL of the selected tab, passed to getData for every page of that tab. It is set by
     * initTabHead for the first tab and by a tab tap afterwards.
     */
    var dataUrl = ""


    var multiAdapter = MultiDelegateAdapter()

    override fun provideLayoutResourceId() = R.layout.activity_home_page

    override fun provideViewModelId() = BR.viewModel

    /**
     * Renders one tab label. Checked and unchecked labels keep the same colour and differ only in
     * fake-bold text and the visibility of the underline view.
     */
    inner class TabHeadAdapter : BaseQuickAdapter<Data, BaseViewHolder>
    (R.layout.item_tab_head) {

        override fun convert(helper: BaseViewHolder, item: Data) {
            val tabName: TextView = helper.getView(R.id.tv_tab_item_type_name)
            val viewLine: View = helper.getView(R.id.view_selected)
            tabName.text = item.name
            if (item.isChecked) {
                tabName.setTextColor(Color.parseColor("#0E0E0F"))
                tabName.paint.isFakeBoldText = true
                viewLine.visibility = View.VISIBLE
            } else {
                tabName.setTextColor(Color.parseColor("#0E0E0F"))
                tabName.paint.isFakeBoldText = false
                viewLine.visibility = View.GONE
            }
            // A tap selects this tab, switches dataUrl and totalPages, reloads from page 1 and
            // re-enables load-more. It then unchecks every other entry in beans.data by id and
            // redraws both rows. Tapping the already-checked tab reloads it as well.
            tabName.setOnClickListener {
                item.isChecked = true
                dataUrl = item.dataUrl!!
                totalPages = item.totalPages!!
                initTabData()
                binding.srlHomeList.setNoMoreData(false)
                for (bean in beans.data) {
                    if (bean.id != item.id) {
                        bean.isChecked = false
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Grid adapter with two row layouts. An item whose type is exactly "goods" uses the goods
     * layout, and any other value, including null, uses the image layout.
     */
    inner class MultiDelegateAdapter : BaseQuickAdapter<TabBean.DataBean, BaseViewHolder>(null) {
        init {
            multiTypeDelegate = object : MultiTypeDelegate<TabBean.DataBean>() {
                override fun getItemType(entity: TabBean.DataBean): Int {
                    return if (entity.type == "goods") COMMON_GOOD else COMMON_IMG
                }
            }
            multiTypeDelegate
                    .registerItemType(COMMON_GOOD, R.layout.item_common_good_home)
                    .registerItemType(COMMON_IMG, R.layout.item_common_img)
        }

        override fun convert(helper: BaseViewHolder, item: TabBean.DataBean) {
            when (helper.itemViewType) {
                COMMON_GOOD -> //普通商品
                {
                    val clGood = helper.getView<ConstraintLayout>(R.id.cl_good)
                    val ivGood = helper.getView<ImageView>(R.id.iv_common_good)
                    val ivPromotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
                    val tvGroup = helper.getView<TextView>(R.id.tv_common_good_group)
                    val tvPromotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
                    val tvPromotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
                    val tvPromotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
                    val tvGoodsRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
                    val tvName = helper.getView<TextView>(R.id.tv_common_good_name)
                    val tvPrice = helper.getView<TextView>(R.id.tv_common_good_price)
                    val tvCouponSign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
                    val tvAdjustPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
                    val tvStoreName = helper.getView<TextView>(R.id.tv_common_good_storename)
                    val tvVr = helper.getView<TextView>(R.id.tv_vr)
                    val clickView = helper.getView<View>(R.id.clickview)
                    val tvQuanPromotion1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
                    val tvQuanPromotion2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2)
                    val llPromotion1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
                    val llPromotion2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2)
                    val llNation = helper.getView<LinearLayout>(R.id.ll_nation)
                    val ivNation = helper.getView<ImageView>(R.id.iv_nation)
                    val tvNation = helper.getView<TextView>(R.id.tv_nation)
                    val ivGoodType = helper.getView<ImageView>(R.id.iv_good_type)
                    val ivTemai = helper.getView<ImageView>(R.id.iv_temai)
                    // When goodsImg is null, the literal string after ?: is passed to loadImage
                    // instead.
                    ImageUtils().loadImage(item.goodsImg
                            ?: "?x-image-process=image/resize,w_248", ivGood)
                    tvName.text = item.brandName + " " + item.goodsName
                    // A crType that is non-empty and not "0" shows the flag, the country name and
                    // a type icon: "1" selects one icon and every other value the other. The
                    // leading spaces on the name are added only in this branch, where the icon is
                    // visible.
                    if (item.crType.isNullOrEmpty().not() && item.crType != "0") {
                        llNation.visibility = View.VISIBLE
                        ivGoodType.visibility = View.VISIBLE
                        ImageUtils().loadImage(item.nationalFlagLogo, ivNation)
                        tvNation.text = item.nationalName
                        if (item.crType == "1") {
                            ivGoodType.setImageResource(R.drawable.icon_baoshui)
                        } else {
                            ivGoodType.setImageResource(R.drawable.icon_zhiyou)
                        }
                        tvName.text = "         " + item.brandName + " " + item.goodsName
                    } else {
                        llNation.visibility = View.GONE
                        ivGoodType.visibility = View.GONE
                    }
                    var prices = ""
                    // A purchase item is one whose isPurchase equals 1. Only such items set prices
                    // and show the group label built from purchaseCompleteSkuSum; for other items
                    // prices stays "".
                    val isPurchase = item.isPurchase == 1
                    if (isPurchase) {
                        prices = item.purchasePrice
                        tvGroup.visibility = View.VISIBLE
                        tvGroup.text = "${item.purchaseCompleteSkuSum}人团"
                    } else {
                        tvGroup.visibility = View.GONE
                    }
                    // At most two discounts are shown. A name containing "#@#" shows the part
                    // before it when kv.getString("isSuZhou", "") returns "true", and the part
                    // after it otherwise; for example, "A#@#B" shows "A" or "B". A name without
                    // the separator is shown whole.
                    if (item.discountList != null) {
                        if (item.discountList.isNotEmpty()) {
                            llPromotion1.visibility = View.VISIBLE
                            // The coupon badge for a discount appears only when its disType is
                            // "1".
                            tvQuanPromotion1.visibility = if (item.discountList[0].disType == "1") View.VISIBLE else View.GONE
                            if (item.discountList[0].disName.contains("#@#")) {
                                if (kv.getString("isSuZhou", "") == "true") {
                                    tvPromotion1.text = item.discountList[0].disName.split("#@#")[0]
                                } else {
                                    tvPromotion1.text = item.discountList[0].disName.split("#@#")[1]
                                }
                            } else {
                                tvPromotion1.text = item.discountList[0].disName
                            }
                            if (item.discountList.size > 1) {
                                llPromotion2.visibility = View.VISIBLE
                                tvQuanPromotion2.visibility = if (item.discountList[1].disType == "1") View.VISIBLE else View.GONE
                                if (item.discountList[1].disName.contains("#@#")) {
                                    if (kv.getString("isSuZhou", "") == "true") {
                                        tvPromotion2.text = item.discountList[1].disName.split("#@#")[0]
                                    } else {
                                        tvPromotion2.text = item.discountList[1].disName.split("#@#")[1]
                                    }
                                } else {
                                    tvPromotion2.text = item.discountList[1].disName
                                }
                            } else {
                                llPromotion2.visibility = View.GONE
                            }
                        } else {
                            llPromotion1.visibility = View.GONE
                            llPromotion2.visibility = View.GONE
                        }
                    } else {
                        llPromotion1.visibility = View.GONE
                        llPromotion2.visibility = View.GONE
                    }
                    // A recycled row drops the VR listener of the item it showed before.
                    clickView.setOnClickListener(null)
                    // In Android, setOnClickListener makes a view clickable again. So only rows
                    // with a non-empty vrUrl end up with a clickable clickView, and every other
                    // row keeps it unclickable.
                    clickView.isClickable = false
                    val vrurl = item.vrUrl
                    if (vrurl != null) {
                        if (vrurl.isNotEmpty()) {
                            tvVr.visibility = View.VISIBLE
                            ClickUtils.toSetBigClickArea(tvVr)
                            clickView.setOnClickListener {
                                // The activity is started from the context returned by
                                // ContextUtils, which is why FLAG_ACTIVITY_NEW_TASK is set;
                                // Android requires it when starting an activity from a
                                // non-Activity context.
                                ContextUtils.getContext().startActivity(Intent(ContextUtils.getContext(), WebThreeDActivity::class.java)
                                        .putExtra("URL", item.vrUrl)
                                        .putExtra("GROUPID", item.erpDeptCode)
                                        .putExtra("TITLE", item.brandName)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        } else {
                            tvVr.visibility = View.GONE
                        }
                    } else {
                        tvVr.visibility = View.GONE
                    }
                    // A non-purchase item shows adjustPrice when it is non-empty, and price
                    // otherwise. A purchase item shows purchasePrice in both branches. ivTemai
                    // ends up hidden on every path.
                    if (!isPurchase) {
                        if (!item.adjustPrice.isNullOrEmpty()) {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma("${item.adjustPrice}", false)
                            ivTemai.visibility = View.GONE
                        } else {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(item.price, false)
                            ivTemai.visibility = View.GONE
                        }
                    } else {
                        if (!item.adjustPrice.isNullOrEmpty()) {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(prices, false)
                            ivTemai.visibility = View.GONE
                        } else {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(prices, false)
                            ivTemai.visibility = View.GONE
                        }
                    }
                    tvStoreName.text = item.storeName
                            ?: ""
                    tvStoreName.setOnClickListener {

                    }
                    // Opens the goods detail screen with the item's goodsId. startActivity here is
                    // the enclosing activity's method, reached through the inner class.
                    clGood.setOnClickListener {
                        startActivity(Intent(mContext, GoodDetailActivity::class.java)
                                .putExtra("GOODSID", item.goodsId)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                COMMON_IMG -> {//广告
                    val imageView = helper.getView<ImageView>(R.id.iv_common)
                    // An image row is sized and bound only when both img and linkType are
                    // non-null. Its width is half the screen, and its height is width divided by
                    // picWidth over picHeight. For example, a 1080 px screen gives width 540, and
                    // a 300x600 picture gives a ratio of 0.5 and a height of 1080.
                    if (item.img != null && item.linkType != null) {
                        val imgScale = BigDecimalUtil.div(item.picWidth.toDouble(), item.picHeight.toDouble())
                        val imgWidth = TDevice().screenWidth / 2.0
                        val imgHeight = BigDecimalUtil.div(imgWidth, imgScale)
                        val lp = imageView.layoutParams
                        lp.width = imgWidth.toInt()
                        lp.height = imgHeight.toInt()
                        imageView.layoutParams = lp
                        ImageUtils().loadImage(item.img, imageView)
                        imageView.setOnClickListener {
                            // The jump passes an empty storeId, with empty strings in place of
                            // null link fields.
                            ClickEvent(mContext, item.linkType ?: "", item.linkVal ?: "", "").doJump()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
