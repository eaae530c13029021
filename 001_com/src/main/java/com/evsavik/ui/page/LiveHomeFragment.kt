/*
 * Builds a home page out of server-described floors and can add a paged, tabbed product grid below
 * them. lazyLoad asks the view model for tickets, and the ticket callback stores them and then
 * requests the page. The page callback clears the floor container, applies the page background,
 * may show a dialog, and turns each floor into a component view chosen by its key. A
 * "comp-tab-pagination" floor sets up two tab bars that share one adapter, plus a two-column grid
 * that getData fills page by page through tabCommand. The fields dataUrl, pageNo and totalPages
 * hold the selected tab's paging state, and the measured contentHeight decides during scrolling
 * which tab bar is shown.
 */
package com.evsavik.ui.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentHomeLiveBinding
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.TabBean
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
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.ui.widgets.StaggeredItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.ClickUtils
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class LiveHomeFragment : HBBaseFragment<FragmentHomeLiveBinding, LiveHomeViewModel>() {

    /**
     * Floor of the "comp-tab-pagination" kind. It is assigned only in the page callback or by a
     * "refresh_tab" event. initTabHead and tab clicks read it, so reaching them before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var beans: Floor
    /**
     * Measured pixel height of llContent. It is 0 until initHeight's posted block runs, and
     * initNSV compares scrollY against it.
     */
    var contentHeight = 0
    private val handler = Handler()
    /**
     * Name taken from the page entity and copied into the toolbar title.
     */
    var pageName = ""
    /**
     * One list instance that is cleared and refilled in place. The ticket floor is given this same
     * reference, not a copy.
     */
    var ticketListData = ArrayList<TicketData>()
    /**
     * Endpoint of the selected tab. It changes on every tab click and is passed to each getData
     * call.
     */
    var dataUrl = ""
    /**
     * 1-based page number of the selected tab. initTabData resets it to 1, and each load-more pull
     * increments it before it is checked against totalPages.
     */
    var pageNo = 1
    var totalPages = 1

    /**
     * Left empty: all setup runs from lazyLoad instead.
     */
    override fun initializeViewsAndData() {
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_home_live
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * The page callback dereferences toolbarViewModel with !!, so it relies on this assignment
     * having run before any page result is delivered.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
    }

    /**
     * Starts the chain ticketList → ticketListCommand → page → pageCommand. initData must run
     * before those results are delivered, because it installs the commands that receive them.
     */
    override fun lazyLoad() {
        viewModel.ticketList()
        initView()
        initData()
        initToolbar()
    }

    /**
     * Pull-to-refresh on the outer layout stays off; only the header is configured.
     */
    private fun initView() {
        binding.srlHomeList.setEnableRefresh(false)
        binding.srlHomeList.setRefreshHeader(ClassicsHeader(context!!))
        binding.nsvHomePage.setFillViewport(true)
        // Shows the go-to-top button once the page has scrolled past 2500 px and hides it
        // otherwise. initNSV later replaces this listener with one that also switches the tab
        // bars.
        binding.nsvHomePage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 2500) {
                binding.ivGoTop.visibility = View.VISIBLE
            } else {
                binding.ivGoTop.visibility = View.GONE
            }
            if (scrollY == 0) {
                binding.ivGoTop.visibility = View.GONE
            }
        })
        // A zero-velocity fling is issued before the smooth scroll back to the top.
        binding.ivGoTop.setOnClickListener {
            binding.nsvHomePage.fling(0)
            binding.nsvHomePage.smoothScrollTo(0, 0)
        }

    }

    /**
     * Installs the two callbacks that build the page. Tickets arrive first, and only their
     * callback requests the page, so ticket floors always see the stored tickets.
     */
    private fun initData() {
        viewModel.ticketListCommand = BindingCommand(object : BindingConsumer<List<TicketData>> {
            override fun call(t: List<TicketData>) {
                // Clears and then adds, so the reference a ticket floor already holds sees the new
                // contents.
                ticketListData.clear()
                ticketListData.addAll(t)
                viewModel.page(2250)
            }

        })
        // Rebuilds all floor views from a page entity. Rerunning it first removes the old views,
        // so floors are never duplicated.
        viewModel.pageCommand =
            BindingCommand(object : BindingConsumer<CommonPageEntity> {
                override fun call(bean: CommonPageEntity) {
                    // name and backGroundImg are dereferenced with !!, so the entity must carry
                    // both. An empty image string falls back to the colour.
                    pageName = bean.name!!
                    viewModel.toolbarViewModel!!.titleText.set(pageName)
                    if (binding.llContent.childCount > 0)
                        binding.llContent.removeAllViews()
                    // Background priority: a non-empty image wins. Otherwise a non-empty colour
                    // string goes to Color.parseColor. With neither, the background is left
                    // unchanged.
                    if (bean.backGroundImg!!.isEmpty()) {
                        if (!bean.backGroundColor.isNullOrEmpty())
                            binding.rlLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    } else {
                        ImageUtils().loadImgToBG(bean.backGroundImg, binding.rlLayout)
                    }
                    // Only the first dialog is shown, and only if it has an id. Confirming jumps
                    // with its link type and value, with null replaced by "".
                    if (bean.dialogs != null && bean.dialogs.isNotEmpty() && bean.dialogs[0].id != null) {
                        val dialogs = AlertDialogs()
                        dialogs.showHomePageDialog(context!!, bean.dialogs[0], object : AlertDialogs.EventCallBack {
                            override fun confirm() {
                                ClickEvent(
                                    context!!,
                                    bean.dialogs[0].linkType ?: "",
                                    bean.dialogs[0].linkVal ?: "",
                                    bean.storeId
                                ).doJump()
                            }

                            override fun cancel() {

                            }
                        })
                    }
                    // Floors are added in list order, so llContent shows them top to bottom as the
                    // server lists them. Keys not matched below add nothing.
                    for (i in 0 until bean.floors.size) {
                        // Most keys pass through showExShop and add one component view built from
                        // the floor. The float-br and tab-pagination keys skip that check and
                        // change fixed views instead.
                        when (bean.floors[i].key) {
                            "comp-blank" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonBlankView(
                                        context!!, null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-top-search" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonSearchView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-notice" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonNotification(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-nav" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonImgNav(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-float-br" -> {
                                binding.ivActivityTag.visibility = View.VISIBLE
                                // Sizes the floating tag from the first data entry. Its picWidth
                                // and picHeight must be non-null, and that entry must exist.
                                val i1 = bean.floors[i].data[0].picWidth!!.toDouble()
                                val i2 = bean.floors[i].data[0].picHeight!!.toDouble()
                                // h is the picture's width-to-height ratio. For example, 150 by
                                // 100 gives 1.5.
                                val h = BigDecimalUtil.div(i1, i2)
                                // The px2dip result is multiplied by 4 and then used as a layout
                                // width. If px2dip returns 50, the width becomes 200.
                                var width = TDevice().px2dip(context!!, bean.floors[i].data[0].picWidth!!.toFloat())
                                width *= 4
                                // The height divides the width by the ratio, so the picture's
                                // proportions hold. Width 200 with ratio 1.5 gives 133.33, and
                                // toInt() truncates it to 133.
                                val height = BigDecimalUtil.div(width.toDouble(), h)
                                val layoutParams = binding.ivActivityTag.layoutParams
                                layoutParams.width = width
                                layoutParams.height = height.toInt()
                                binding.ivActivityTag.layoutParams = layoutParams
                                ImageUtils().loadImage(bean.floors[i].data[0].img, binding.ivActivityTag)
                                // The listener captures this floor's first data entry. If a page
                                // has several float-br floors, the last one decides the tag's
                                // image, size and jump.
                                binding.ivActivityTag.setOnClickListener {
                                    ClickEvent(
                                        context!!,
                                        bean.floors[i].data[0].linkType ?: "",
                                        bean.floors[i].data[0].linkVal ?: "",
                                        bean.floors[i].data[0].storeId
                                    ).doJump()
                                }
                            }
                            "comp-img-1row-1111" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonFourView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-1row-111" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonThreeView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-1row-21" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonTwoScaleOneView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-1row-12" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonOneScaleTwoView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-1row-11" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonDoubleImageView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }

                            "comp-img-swiper" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonImgSwiperView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-ticket-list" -> if (showExShop(bean.floors[i].showType)) {
                                // Hands the fragment's ticket list to the floor by reference
                                // before the view is built.
                                bean.floors[i].ticketData = ticketListData
                                binding.llContent.addView(
                                    CommonTicketListView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-rows" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonImgRowsView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-goodsList-swiper" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonGoodsListSwiperView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-goodsList-purchase-swiper" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonPurchaseSwiperView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-carousel" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonBannerView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-cards" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonBannerMZView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-img-bg-slide" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonBgSlideView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-goodsList" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonGoodListView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-tab-img" -> if (showExShop(bean.floors[i].showType)) {
                                binding.llContent.addView(
                                    CommonTabView(
                                        context!!,
                                        null, bean.floors[i]
                                    )
                                )
                            }
                            "comp-brands-rows" -> if (showExShop(bean.floors[i].showType)) binding.llContent.addView(
                                CommonBrandsView(
                                    context!!,
                                    null, bean.floors[i]
                                )
                            )
                            "comp-goodsList-slider-3" -> if (showExShop(bean.floors[i].showType)) binding.llContent.addView(
                                CommonGoodsListSlider3(
                                    context!!,
                                    null, bean.floors[i]
                                )
                            )
                            "comp-img-1row-n" -> if (showExShop(bean.floors[i].showType)) binding.llContent.addView(
                                CommonNGoodView(
                                    context!!,
                                    null, bean.floors[i]
                                )
                            )
                            "comp-video" -> if (showExShop(bean.floors[i].showType)) {
                                // The only component constructor that also receives the fragment.
                                binding.llContent.addView(
                                    CommonVideoView(
                                        context!!,
                                        null, bean.floors[i],
                                        this@LiveHomeFragment
                                    )
                                )
                            }
                            "comp-img-1row" -> if (showExShop(bean.floors[i].showType)) binding.llContent.addView(
                                CommonSingleImageView(
                                    context!!,
                                    null, bean.floors[i]
                                )
                            )
                            "comp-tab-pagination" -> {
                                // Keeps the floor for the tab helpers and shows the tab area.
                                // Every helper reached from initTabHead reads beans.
                                beans = bean.floors[i]
                                binding.llTab.visibility = View.VISIBLE
                                initTabHead()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sets up the tab bars, the content grid and paging for the beans floor. beans.data needs at
     * least one entry whose dataUrl and totalPages are non-null.
     */
    private fun initTabHead() {
        if (beans.backGroundImg!!.isEmpty()) {
            if (!beans.backGroundColor.isNullOrEmpty())
                binding.llTab.setBackgroundColor(Color.parseColor(beans.backGroundColor))
        } else {
            ImageUtils().loadImgToBG(beans.backGroundImg, binding.llTab)
        }
        binding.srl.setRefreshHeader(ClassicsHeader(context))
        binding.srl.setRefreshFooter(ClassicsFooter(context))
        // rvTabHead and rvTab are two horizontal bars. initNSV shows one at a time, depending on
        // scroll position.
        binding.rvTabHead.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvTabHead.addItemDecoration(SpaceItemDecoration(30, 0))
        binding.rvTab.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvTab.addItemDecoration(SpaceItemDecoration(30, 0))
        // Both bars are given one adapter, so a checked state set on a Data item is drawn the same
        // in each.
        headAdapter = TabHeadAdapter()
        binding.rvTabHead.adapter = headAdapter
        binding.rvTab.adapter = headAdapter
        // The first tab starts selected, and its endpoint and page count seed the paging state
        // before initTabData loads page 1.
        beans.data[0].isChecked = true
        dataUrl = beans.data[0].dataUrl!!
        totalPages = beans.data[0].totalPages!!
        headAdapter.setNewData(beans.data)
        // A "refresh_tab" event replaces beans with the posted Floor and redraws the bars. The
        // adapter's rows stay the list given to setNewData, while later tab clicks clear isChecked
        // on the new floor's data.
        LiveEventBus.get("refresh_tab").observe(this, Observer {
            beans = it as Floor
            headAdapter.notifyDataSetChanged()
        })
        binding.rvTabContent.addItemDecoration(StaggeredItemDecoration(10, 10))
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(true)
        // Each pull increments pageNo before the check. With totalPages 3, pulls request pages 2
        // and 3. The third pull makes pageNo 4 and marks no more data, which a tab click resets.
        binding.srl.setOnLoadMoreListener {
            pageNo++
            if (pageNo <= totalPages) {
                viewModel.getData(dataUrl, pageNo)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
        // Order matters here: the height is measured after layout, the first page is requested,
        // and only then does the scroll listener start comparing against contentHeight.
        initHeight()
        initTabData()
        initNSV()
    }

    private fun initHeight() {
        // post defers the read until llContent has been laid out; read directly, the height would
        // still be 0.
        binding.llContent.post {
            contentHeight = binding.llContent.height
        }
    }

    /**
     * Replaces initView's scroll listener, since NestedScrollView keeps only one. This listener
     * repeats the go-to-top rule and adds the tab-bar switch.
     */
    private fun initNSV() {
        binding.nsvHomePage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 2500) {
                binding.ivGoTop.visibility = View.VISIBLE
            } else {
                binding.ivGoTop.visibility = View.GONE
            }
            if (scrollY == 0) {
                binding.ivGoTop.visibility = View.GONE
            }
            // Until the scroll passes the floor content, the inline bar rvTab shows. Beyond it,
            // rvTabHead and its divider show. With contentHeight 1800, a scrollY of 1800 keeps
            // rvTab, and 1801 switches bars.
            if (scrollY <= contentHeight) {
                binding.rvTabHead.visibility = View.GONE
                binding.viewLine.visibility = View.GONE
                binding.rvTab.visibility = View.VISIBLE
            } else {
                binding.rvTabHead.visibility = View.VISIBLE
                binding.viewLine.visibility = View.VISIBLE
                binding.rvTab.visibility = View.GONE
            }
        })
    }

    /**
     * Reloads the selected tab from page 1. It is called on setup and on every tab click, and it
     * reassigns tabCommand each time.
     */
    private fun initTabData() {
        pageNo = 1
        viewModel.getData(dataUrl, pageNo)
        viewModel.tabCommand = BindingCommand(object : BindingConsumer<List<TabBean.DataBean>> {
            override fun call(t: List<TabBean.DataBean>) {
                // Layout manager and adapter are set on every delivered page: a two-column
                // vertical staggered grid backed by multiAdapter.
                binding.rvTabContent.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.rvTabContent.adapter = multiAdapter
                // pageNo == 1 marks the first page of the current tab, so the list is replaced.
                // Later pages are appended. A tab click disposes the request still in flight, so
                // a late page of the old tab never arrives here.
                if (pageNo == 1) {
                    multiAdapter.setNewData(t)
                    binding.srl.finishRefresh(true)
                } else {
                    multiAdapter.addData(t)
                    binding.srl.finishLoadMore(true)
                }
            }
        })
    }

    /**
     * Renders one tab label and switches the selected tab on tap. Rows come from beans.data, and
     * one instance serves both tab bars.
     */
    inner class TabHeadAdapter :
        BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_tab_head) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            val tvTitle = helper.getView<TextView>(R.id.tv_indicator_name)
            val viewSelected = helper.getView<View>(R.id.view_selected)
            tvTitle.text = item.name
            // Both states use the same text colour; a selected tab differs only by fake-bold text
            // and the visible indicator view.
            if (item.isChecked) {
                tvTitle.setTextColor(Color.parseColor("#0E0E0F"))
                tvTitle.paint.isFakeBoldText = true
                viewSelected.visibility = View.VISIBLE
            } else {
                tvTitle.setTextColor(Color.parseColor("#0E0E0F"))
                tvTitle.paint.isFakeBoldText = false
                viewSelected.visibility = View.GONE
            }
            // A tap switches dataUrl and totalPages to this tab before initTabData, so its page 1
            // request goes to the new endpoint.
            tvTitle.setOnClickListener {
                item.isChecked = true
                dataUrl = item.dataUrl!!
                totalPages = item.totalPages!!
                initTabData()
                // Posted with zero delay, so the scroll runs after this click handler, including
                // the redraw below, has finished. It scrolls to llContent's bottom edge.
                contentHandler.postDelayed(Runnable {
                    binding.nsvHomePage.smoothScrollTo(0, binding.llContent.bottom)
                }, 0)
                // Clears the no-more-data state left by the previous tab, so load-more works
                // again.
                binding.srl.setNoMoreData(false)
                // Unchecks every other tab by id. Any entry sharing the clicked id keeps its
                // current state.
                for (i in beans.data) {
                    if (i.id != item.id)
                        i.isChecked = false
                }
                // Broadcasts the updated floor on "refresh_tab_home"; this listens on
                // "refresh_tab", a different key.
                LiveEventBus.get("refresh_tab_home").post(beans)
                // Redraws the rows of both bars, since both are attached to this adapter.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs the delayed scroll after a tab tap.
     */
    private var contentHandler = Handler()
    /**
     * Replaced by a new instance in initTabHead, which is the one attached to both tab bars.
     */
    var headAdapter = TabHeadAdapter()
    /**
     * Backs the tab content grid. setNewData replaces its rows for page 1, and addData appends
     * later pages.
     */
    var multiAdapter = MultiDelegateAdapter()

    //仅“onlyWeChat”的楼层不显示
    fun showExShop(showType: String?): Boolean {
        // The `!= "onlyWeChat"` term alone settles the result, so only exactly "onlyWeChat"
        // returns false. "onlyApp", "all", null, "" and any other value return true.
        return showType.isNullOrEmpty() || showType == "all" || showType != "onlyWeChat" || showType == "onlyApp"
    }

    /**
     * Grid adapter with two row kinds: product cards and sized images. It is built with no data
     * and filled from tabCommand.
     */
    inner class MultiDelegateAdapter :
        BaseQuickAdapter<TabBean.DataBean, BaseViewHolder>(null) {

        init {
            multiTypeDelegate = object : MultiTypeDelegate<TabBean.DataBean>() {
                override fun getItemType(entity: TabBean.DataBean): Int {
                    // Only type "goods" maps to 1; every other type, null included, maps to 2.
                    return if (entity.type == "goods") 1 else 2
                }
            }
            multiTypeDelegate
                .registerItemType(1, R.layout.item_common_good_home)
                .registerItemType(2, R.layout.item_common_img)
        }

        /**
         * Binds a card by view type. Type 1 binds a product card and type 2 binds an image sized
         * to half the screen width.
         */
        override fun convert(helper: BaseViewHolder, item: TabBean.DataBean) {
            when (helper.itemViewType) {
                1 -> {
                    val clGood = helper.getView<ConstraintLayout>(R.id.cl_good)
                    val ivGood = helper.getView<ImageView>(R.id.iv_common_good)
                    val ivPromotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
                    val tvGroup = helper.getView<TextView>(R.id.tv_common_good_group)
                    val tvGoodPromotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
                    val tvGoodPromotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
                    val tvGoodPromotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
                    val tvGoodRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
                    val tvGoodName = helper.getView<TextView>(R.id.tv_common_good_name)
                    val tvGoodPrice = helper.getView<TextView>(R.id.tv_common_good_price)
                    val tvCouponSign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
                    val tvAdjustPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
                    val tvStoreName = helper.getView<TextView>(R.id.tv_common_good_storename)
                    val tvVr = helper.getView<TextView>(R.id.tv_vr)
                    val viewClick = helper.getView<View>(R.id.clickview)
                    val tvPromotionQuan1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
                    val tvPromotionQuan2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2)
                    val layout1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
                    val layout2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2)
                    val llNation = helper.getView<LinearLayout>(R.id.ll_nation)
                    val ivNation = helper.getView<ImageView>(R.id.iv_nation)
                    val tvNation = helper.getView<TextView>(R.id.tv_nation)
                    val ivType = helper.getView<ImageView>(R.id.iv_good_type)
                    val ivTemai = helper.getView<ImageView>(R.id.iv_temai)

                    // If goodsImg is null, a fixed fallback string is passed to the loader
                    // instead.
                    ImageUtils().loadImage(item.goodsImg ?: "?x-image-process=image/resize,w_392", ivGood)
                    tvGoodName.text = "${item.brandName} ${item.goodsName}"
                    // A cross-border item has non-empty crType other than "0". It shows the nation
                    // row and a type icon: "1" picks one icon, and any other value picks the
                    // other.
                    if (!item.crType.isNullOrEmpty() && item.crType != "0") {
                        llNation.visibility = View.VISIBLE
                        ivType.visibility = View.VISIBLE
                        ImageUtils().loadImage(item.nationalFlagLogo, ivNation)
                        tvNation.text = item.nationalName
                        if (item.crType == "1") {//报税
                            ivType.setImageResource(R.drawable.icon_baoshui)
                        } else {//直邮
                            ivType.setImageResource(R.drawable.icon_zhiyou)
                        }
                        // The name gets leading blanks only in this branch, the one where ivType
                        // is shown.
                        tvGoodName.text = "         ${item.brandName} ${item.goodsName}"
                    } else {
                        llNation.visibility = View.GONE
                        ivType.visibility = View.GONE
                    }
                    // isTempai marks a group-buy item. It is set when isPurchase is 1 and then
                    // decides which price is shown.
                    var isTempai = false
                    var temaiPrice = ""
                    if (item.isPurchase == 1) {
                        isTempai = true
                        temaiPrice = item.purchasePrice.toString()
                        tvGroup.visibility = View.VISIBLE
                        // The label is the complete-SKU count followed by a fixed suffix; for
                        // example, 3 gives "3人团".
                        tvGroup.text = "${item.purchaseCompleteSkuSum}人团"
                    } else {
                        tvGroup.visibility = View.GONE
                    }
                    // At most two discounts are shown, from entries 0 and 1; later entries are
                    // ignored. disType "1" shows the coupon tag for that entry.
                    if (item.discountList != null && item.discountList.isNotEmpty()) {
                        layout1.visibility = View.VISIBLE
                        if (item.discountList[0].disType == "1") {
                            tvPromotionQuan1.visibility = View.VISIBLE
                        } else {
                            tvPromotionQuan1.visibility = View.GONE
                        }
                        // A name containing "#@#" holds two variants. Part 0 is shown when
                        // kv.getString returns "true" for "isSuZhou", and part 1 otherwise. For
                        // example, "A#@#B" shows "A" or "B".
                        if (item.discountList[0].disName.contains("#@#")) {
                            if (kv.getString("isSuZhou", "") == "true") {//苏州
                                tvGoodPromotion1.setText(item.discountList[0].disName.split("#@#")[0])
                            } else {
                                tvGoodPromotion1.setText(item.discountList[0].disName.split("#@#")[1])
                            }
                        } else {
                            tvGoodPromotion1.setText(item.discountList[0].disName)
                        }
                        // The second layout is hidden again whenever there is only one discount,
                        // so a recycled card never keeps an old second entry.
                        if (item.discountList.size > 1) {
                            layout2.visibility = View.VISIBLE
                            if (item.discountList[1].disType == "1") {
                                tvPromotionQuan2.visibility = View.VISIBLE
                            } else {
                                tvPromotionQuan2.visibility = View.GONE
                            }
                            if (item.discountList[1].disName.contains("#@#")) {
                                if (kv.getString("isSuZhou", "") == "true") {//苏州
                                    tvGoodPromotion2.setText(item.discountList[1].disName.split("#@#")[0])
                                } else {
                                    tvGoodPromotion2.setText(item.discountList[1].disName.split("#@#")[1])
                                }
                            } else {
                                tvGoodPromotion2.setText(item.discountList[1].disName)
                            }
                        } else {
                            layout2.visibility = View.GONE
                        }
                    } else {
                        layout1.visibility = View.GONE
                        layout2.visibility = View.GONE
                    }
                    // A non-empty vrUrl makes the tap area open the 3D web page with URL, GROUPID
                    // and TITLE extras.
                    if (item.vrUrl != null && !item.vrUrl.isNullOrEmpty()) {
                        tvVr.visibility = View.VISIBLE
                        ClickUtils.toSetBigClickArea(tvVr)
                        viewClick.setOnClickListener {
                            // The context comes from ContextUtils rather than the card.
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is
                            // not an Activity.
                            ContextUtils.getContext().startActivity(
                                Intent(
                                    ContextUtils.getContext(),
                                    WebThreeDActivity::class.java
                                )
                                    .putExtra("URL", item.vrUrl)
                                    .putExtra("GROUPID", item.erpDeptCode)
                                    .putExtra("TITLE", item.brandName)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    } else {
                        tvVr.visibility = View.GONE
                        // Recycled holders may carry a listener from an earlier VR item. Clearing
                        // it and turning off clickable stops the tap area from opening the wrong
                        // page.
                        viewClick.setOnClickListener(null)
                        viewClick.isClickable = false
                    }
                    // Price choice: a non-group item shows adjustPrice when it is non-empty, and
                    // price otherwise. A group item always shows its group price. ivTemai is
                    // hidden in all four branches.
                    if (!isTempai) {//不是拼团商品
                        if (!item.adjustPrice.isNullOrEmpty()) {
                            tvGoodPrice.text = PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)
                            ivTemai.visibility = View.GONE
                        } else {
                            tvGoodPrice.text = PriceShowUtils().priceThousandAddComma(item.price, false)
                            ivTemai.visibility = View.GONE
                        }
                    } else {//是拼团商品
                        if (!item.adjustPrice.isNullOrEmpty()) {
                            tvGoodPrice.text = PriceShowUtils().priceThousandAddComma(temaiPrice, false)
                            ivTemai.visibility = View.GONE
                        } else {
                            tvGoodPrice.text = PriceShowUtils().priceThousandAddComma(temaiPrice, false)
                            ivTemai.visibility = View.GONE
                        }
                    }
                    tvStoreName.text = item.storeName ?: ""
                    tvStoreName.setOnClickListener {
                        // Tapping the store name only shows a short toast with the store id.
                        Toast.makeText(ContextUtils.getContext(), "点击" + item.storeId, Toast.LENGTH_SHORT).show()
                    }
                    // Opens goods detail with a shared-element transition on the card image.
                    // mContext is cast to Activity, so the grid must be hosted by an Activity or
                    // the cast throws.
                    clGood.setOnClickListener {
                        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            mContext as Activity,
                            ivGood,
                            mContext.getString(R.string.trans_good)
                        )
                        ActivityCompat.startActivity(
                            mContext,
                            Intent(mContext, GoodDetailActivity::class.java)
                                .putExtra("GOODSID", item.goodsId)
                                .putExtra("GOODSIMG", item.goodsImg), activityOptions.toBundle()
                        )
                    }
                }
                // Image card: the width is half the screen and the height follows the picture
                // ratio. For example, a 1080-pixel screen gives width 540, and a 600 by 800
                // picture gives ratio 0.75 and height 720.
                2 -> {
                    val ivGood = helper.getView<ImageView>(R.id.iv_common)
                    // Items lacking img or linkType get no sizing, image or click listener here.
                    if (item.img != null && item.linkType != null) {
                        val h = BigDecimalUtil.div(item.picWidth, item.picHeight)
                        val width = TDevice().screenWidth / 2.0
                        val height = BigDecimalUtil.div(width, h)
                        val layoutParams = ivGood.layoutParams
                        layoutParams.width = width.toInt()
                        layoutParams.height = height.toInt()
                        ivGood.layoutParams = layoutParams
                        ImageUtils().loadImage(item.img, ivGood)
                        ivGood.setOnClickListener {
                            // The tap jumps with the item's link type and value, with null
                            // replaced by "", and an empty store id.
                            ClickEvent(mContext, item.linkType ?: "", item.linkVal ?: "", "").doJump()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): LiveHomeFragment {
            return LiveHomeFragment()
        }
    }
}
