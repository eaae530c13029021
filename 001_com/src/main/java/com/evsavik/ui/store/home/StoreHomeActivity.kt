/*
 * Shows one store's home page, built from floors that the server describes. initializeViewsAndData
 * starts the ticket, search-placeholder and store-page requests on the view model. initData then
 * installs the BindingCommand callbacks through which the view model hands back tickets, the page
 * and error messages. The page callback turns each floor into a custom view appended to llContent,
 * and a "comp-tab-pagination" floor switches on a tab bar whose tabs feed a paged two-column grid
 * through viewModel.getData and tabCommand. pageNo, totalPages and dataUrl are paging state shared
 * by the tab click handler, the load-more listener and onLoadMoreFinish, while the scroll listener
 * swaps the visible tab row by comparing the scroll offset with the measured content height.
 */
package com.evsavik.ui.store.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import com.evsavik.databinding.ActivityHomeStoreBinding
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
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.ui.widgets.StaggeredItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * Works on the ActivityHomeStoreBinding and StoreHomeViewModel supplied by the base class; results
 * reach it through the command fields assigned in initData and initTabData, through LiveEventBus
 * and through onLoadMoreFinish.
 */
class StoreHomeActivity : HBBaseActivity<ActivityHomeStoreBinding, StoreHomeViewModel>() {
    /**
     * Empty until the page reply sets it from bean.name; it becomes the toolbar title and is
     * passed to search, so a search opened before the page arrives sends an empty name.
     */
    var storeName: String = ""
    var storeId: String = ""

    /**
     * Filled in place by ticketListCommand rather than replaced, so a ticket floor that was handed
     * this same list object shares whatever it later holds.
     */
    var ticketListData: ArrayList<TicketData> = java.util.ArrayList()
    /**
     * Set only by a "comp-tab-pagination" floor or a "refresh_tab" event; reading it before either
     * has happened throws UninitializedPropertyAccessException.
     */
    lateinit var beans: Floor
    /**
     * Request URL of the checked tab; getData is called with it for page 1 and for every later
     * page.
     */
    var dataUrl: String = ""
    /**
     * Height of llContent in pixels, measured after layout by initHeight; it stays 0 until then,
     * so any positive scroll offset counts as past the content.
     */
    var contentHeight: Int = 0
    /**
     * Last page requested for the checked tab; the load-more listener raises it before its range
     * check, and onLoadMoreFinish lowers it again when that load fails.
     */
    var pageNo = 1
    /**
     * Page count of the checked tab, copied from its Data entry; load-more stops once pageNo
     * passes it.
     */
    var totalPages = 1

    private val handler = Handler()

    /**
     * Replaced by a fresh adapter in initTabHead, which gives that one instance to both tab rows.
     */
    var headAdapter = TabHeadAdapter()

    /**
     * Obtains the activity-scoped ToolbarViewModel and wires the back icon to onBackPressed; the
     * page callback later writes the store name into its titleText.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        viewModel.ticketList()
        storeId = intent.getStringExtra("STOREID") ?: ""
        viewModel.serachPlaceholder(intent.getStringExtra("STOREID") ?: "")
        // The STOREID extra is required here: a missing value throws NullPointerException and a
        // non-numeric one NumberFormatException, while the two lines above tolerate its absence by
        // using an empty string.
        viewModel.storePage(intent.getStringExtra("STOREID")!!.toInt())
        initView()
        initData()
        initToolbar()
    }

    /**
     * Sets up the outer page: refresh stays off for srlHomeList, a scroll listener toggles the
     * back-to-top button, and the search box opens SearchActivity. NestedScrollView keeps a single
     * scroll-change listener, so initNSV replaces this one once a tab floor appears.
     */
    private fun initView() {
        binding.srlHomeList.setEnableRefresh(false)
        binding.srlHomeList.setRefreshHeader(ClassicsHeader(this))
        binding.nsvHomePage.isFillViewport = true
        binding.nsvHomePage.setOnScrollChangeListener { _: NestedScrollView?, i: Int, i1: Int, i2: Int, i3: Int ->
            if (i1 > 2500) {
                binding.ivGoTop.visibility = View.VISIBLE
            } else {
                binding.ivGoTop.visibility = View.GONE
            }
            if (i1 == 0) {
                binding.ivGoTop.visibility = View.GONE
            }
        }

        binding.ivGoTop.setOnClickListener {
            binding.nsvHomePage.fling(0)
            // Scrolls the page back to offset 0; once the offset drops to 2500 or below, the
            // scroll listener hides the button again.
            binding.nsvHomePage.smoothScrollTo(0, 0)
        }


        binding.stvQuery.setOnClickListener {
            val bundle = Bundle()
            // Passes the current placeholder text as the keyword, together with the raw STOREID
            // extra and the store name, so the search is tied to this store.
            bundle.putString("KEY_WORD", viewModel.placeholderObservable.get())
            bundle.putString("STORE_ID", intent.getStringExtra("STOREID"))
            bundle.putString("STORENAME", storeName)
            viewModel.startActivity(SearchActivity::class.java, bundle)
        }
    }

    /**
     * 根据 showType 判断楼层是否展示
     */
    fun showExShop(showType: String?): Boolean {
        // isHide is a constant false, so null, empty, "all", "onlyApp" and any unrecognised value
        // return true, and only "onlyWeChat" falls through to false and hides that floor.
        val isHide = false
        if (showType.isNullOrEmpty() || showType == "all") {
            // 始终显示
            return true
        } else if (showType == "onlyWeChat") {
            //仅微信显示
            if (isHide) return true
        } else if (showType == "onlyApp") {
            // 仅APP显示
            if (!isHide) return true
        } else return true
        return false
    }

    /**
     * 数据加载
     */
    private fun initData() {
        // Copies each ticket reply into the existing ticketListData list, keeping the object
        // identity that ticket floors receive.
        viewModel.ticketListCommand = BindingCommand<List<TicketData>>(object : BindingConsumer<List<TicketData>> {
            override fun call(t: List<TicketData>) {
                ticketListData.clear()
                ticketListData.addAll(t)
            }
        })

        // Builds the page from one CommonPageEntity; existing children of llContent are removed
        // first, so a repeated reply rebuilds the floor views from scratch instead of stacking
        // them.
        viewModel.pageCommand = BindingCommand<CommonPageEntity>(object : BindingConsumer<CommonPageEntity> {
            override fun call(bean: CommonPageEntity) {
                // name here and backGroundImg below are unwrapped with !!, so a reply missing
                // either throws.
                storeName = bean.name!!
                viewModel.toolbarViewModel.titleText.set(storeName)
                if (binding.llContent.childCount > 0) {
                    binding.llContent.removeAllViews()
                }
                // A non-empty background image wins; an empty one falls back to backGroundColor
                // when that is set, and if both are empty the layout's background stays as it was.
                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                if (bean.backGroundImg!!.isEmpty()) {
                    if (!bean.backGroundColor.isNullOrEmpty()) {
                        binding.rlLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                } else {
                    ImageUtils().loadImgToBG(bean.backGroundImg, binding.rlLayout)
                }
                // Only the first dialog entry is shown, and only when it has an id; confirming
                // follows its link through ClickEvent with this store's id, and cancelling does
                // nothing.
                if (bean.dialogs != null && bean.dialogs.isNotEmpty() && bean.dialogs.getOrNull(0)?.id != null) {
                    AlertDialogs().showHomePageDialog(this@StoreHomeActivity, bean.dialogs.get(0), object : AlertDialogs.EventCallBack {
                        override fun confirm() {
                            ClickEvent(this@StoreHomeActivity, bean.dialogs.get(0).linkType ?: "", bean.dialogs.get(0).linkVal
                                    ?: "", storeId).doJump()
                        }

                        override fun cancel() {
                        }
                    })
                }

                // Each floor is tagged with storeId before its view is made, then its key picks
                // the view class. Floors are added in list order and unlisted keys are skipped.
                // Most keys also pass through showExShop, but "comp-top-search",
                // "comp-img-float-br" and "comp-tab-pagination" ignore showType.
                for (i in bean.floors.indices) {
                    bean.floors[i].storeId = storeId
                    when (bean.floors[i].key) {
                        "comp-top-search" -> binding.llContent.addView(CommonSearchView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-carousel" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonBannerView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-nav" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonImgNav(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-goodsList-swiper" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonGoodsListSwiperView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-goodsList-slider-3" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonGoodsListSlider3(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-notice" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonNotification(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonSingleImageView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row-11" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonDoubleImageView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row-111" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonThreeView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row-1111" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonFourView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row-12" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonOneScaleTwoView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row-21" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonTwoScaleOneView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-1row-n" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonNGoodView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-bg-slide" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonBgSlideView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-swiper" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonImgSwiperView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-goodsList-purchase-swiper" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonPurchaseSwiperView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-float-br" -> {
                            binding.ivActivityTag.visibility = View.VISIBLE
                            // Only the first data entry is used, and its picWidth and picHeight
                            // must be set. imgH is the width-to-height ratio, shopH is four times
                            // the picture width after px2dip, and shopW is BigDecimalUtil.div of
                            // shopH by that ratio, so the badge keeps the picture's proportions.
                            // For picWidth 300 and picHeight 150 the ratio is 2.0; if px2dip
                            // yields 100, the width becomes 400 and the height 200.
                            val imgH = BigDecimalUtil.div(bean.floors[i].data.get(0).picWidth!!.toDouble(), bean.floors[i].data.get(0).picHeight!!.toDouble())
                            val shopH = 4 * TDevice().px2dip(this@StoreHomeActivity, bean.floors[i].data.get(0).picWidth!!.toFloat())
                            var shopW = BigDecimalUtil.div(shopH.toDouble(), imgH)
                            val layoutParams = binding.ivActivityTag.getLayoutParams()
                            layoutParams.width = shopH
                            layoutParams.height = shopW.toInt()
                            binding.ivActivityTag.setLayoutParams(layoutParams)
                            ImageUtils().loadImage(bean.floors[i].data.get(0).img, binding.ivActivityTag)
                            binding.ivActivityTag.setOnClickListener {
                                // The click reads bean.floors[i] when tapped and jumps with the
                                // data entry's own storeId, not this activity's storeId.
                                ClickEvent(this@StoreHomeActivity, bean.floors[i].data.get(0).linkType ?: "", bean.floors[i].data.get(0).linkVal
                                        ?: "", bean.floors[i].data.get(0).storeId).doJump()
                            }
                        }
                        "comp-ticket-list" -> if (showExShop(bean.floors[i].showType)) {
                            // The floor receives ticketListData itself, not a copy, so the view
                            // starts with whatever the ticket reply has put there so far.
                            bean.floors[i].ticketData = ticketListData
                            binding.llContent.addView(CommonTicketListView(this@StoreHomeActivity, null, bean.floors[i]))
                        }
                        "comp-blank" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonBlankView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-brands-rows" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonBrandsView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-tab-img" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonTabView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-tab-pagination" -> {
                            // Stores this floor for the tab logic and reveals the tab bar; this
                            // key adds no view to llContent.
                            beans = bean.floors[i]
                            binding.llTab.visibility = View.VISIBLE
                            initTabHead()
                        }
                        "comp-goodsList" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonGoodListView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-cards" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonBannerMZView(this@StoreHomeActivity, null, bean.floors[i]))
                        "comp-img-rows" -> if (showExShop(bean.floors[i].showType))
                            binding.llContent.addView(CommonImgRowsView(this@StoreHomeActivity, null, bean.floors[i]))
                    }
                }
            }
        })
        viewModel.msgCommand = BindingCommand<MessageBean>(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Errors from the view model appear as a failure tip with the message text, shown
                // for 1500 ms.
                QMUITips().showTips(this@StoreHomeActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })

    }

    /**
     * Used only to post the scroll that follows a tab click.
     */
    private var contentHandler: Handler = Handler()

    /**
     * Prepares the tab bar from beans: background, two horizontal tab rows sharing headAdapter,
     * the first tab checked, paging for that tab, and the scroll-driven switch between rows.
     * beans.data must hold at least one entry with dataUrl and totalPages set, because both are
     * unwrapped with !!.
     */
    private fun initTabHead() {
        if (beans.backGroundImg!!.isEmpty()) {
            if (!beans.backGroundColor.isNullOrEmpty()) {
                binding.llTab.setBackgroundColor(Color.parseColor(beans.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(beans.backGroundImg, binding.llTab)
        }

        //上拉加载和下拉刷新
        binding.srl.setRefreshHeader(ClassicsHeader(this@StoreHomeActivity))
        binding.srl.setRefreshFooter(ClassicsFooter(this@StoreHomeActivity))

        val manager = LinearLayoutManager(this@StoreHomeActivity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        // 设置布局管理器
        binding.rvTabHead.setLayoutManager(manager)
        binding.rvTabHead.addItemDecoration(SpaceItemDecoration(30, 0))
        val manager1 = LinearLayoutManager(this@StoreHomeActivity)
        manager1.orientation = LinearLayoutManager.HORIZONTAL
        // 设置布局管理器
        binding.rvTab.setLayoutManager(manager1)
        binding.rvTab.addItemDecoration(SpaceItemDecoration(30, 0))
        // One adapter drives both rows, so a check change made in either row shows in both after
        // notifyDataSetChanged.
        headAdapter = TabHeadAdapter()
        binding.rvTabHead.adapter = headAdapter
        binding.rvTab.adapter = headAdapter
        // The first tab starts checked and supplies the initial dataUrl and totalPages.
        beans.data.get(0).isChecked = true

        dataUrl = beans.data.get(0)?.dataUrl!!
        totalPages = beans.data.get(0)?.totalPages!!
        headAdapter.setNewData(beans.data)
        // When a Floor is posted on "refresh_tab", the observer swaps beans and redraws the rows;
        // observation is bound to this activity's lifecycle, and a payload of any other type fails
        // the cast with ClassCastException.
        LiveEventBus
                .get("refresh_tab")
                .observe(this@StoreHomeActivity, { str ->
                    beans = str as Floor
                    headAdapter.notifyDataSetChanged()
                })
        binding.rvTabContent.addItemDecoration(StaggeredItemDecoration(10, 10))//设置item间隔

        // Pull-to-refresh stays off; only load-more moves through the pages.
        binding.srl.setEnableRefresh(false)

        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnLoadMoreListener { layout -> //上拉加载更多
            if (++pageNo <= totalPages) {
                viewModel.getData(dataUrl, pageNo)
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
        }
        // The order matters: measure the content height, load page 1 of the first tab, then
        // install the scroll listener that uses that height.
        initHeight()
        initTabData()
        initNSV()
    }

    private fun initHeight() {
        // post defers the read to a later turn of the UI thread, after llContent has normally been
        // measured with the floors added so far; the height is read once and not refreshed.
        binding.llContent.post(Runnable { contentHeight = binding.llContent.getHeight() })
    }

    private fun initNSV() {
        // Replaces initView's listener, keeping the same back-to-top rule and adding the tab-row
        // switch.
        binding.nsvHomePage.setOnScrollChangeListener { _: NestedScrollView?, i: Int, i1: Int, i2: Int, i3: Int ->
            if (i1 > 2500) {
                binding.ivGoTop.visibility = View.VISIBLE
            } else {
                binding.ivGoTop.visibility = View.GONE
            }
            if (i1 == 0) {
                binding.ivGoTop.visibility = View.GONE
            }

            // While the offset is within contentHeight, rvTab shows and rvTabHead with its divider
            // hides; past it they swap. With contentHeight 1800, offset 1200 shows rvTab and
            // offset 2000 shows rvTabHead.
            if (i1 <= contentHeight) {
                binding.rvTabHead.visibility = View.GONE
                binding.viewLine.visibility = View.GONE
                binding.rvTab.visibility = View.VISIBLE
            } else {
                binding.rvTabHead.visibility = View.VISIBLE
                binding.viewLine.visibility = View.VISIBLE
                binding.rvTab.visibility = View.GONE
            }
        }
    }

    private fun initTabData() {
        // Resetting pageNo to 1 restarts paging, and page 1 disposes the requests of the tab shown
        // before, so a late page of that tab never lands here.
        pageNo = 1
        viewModel.getData(dataUrl, pageNo)
        // The first reply since this call is the tab's page 1, even when a load-more has already
        // advanced pageNo before it landed.
        var firstPage = true
        // A new command is assigned on every call, and firstPage lives in this call's closure, so
        // each tab switch starts over with replacement instead of appending to the previous tab's
        // grid.
        viewModel.tabCommand = BindingCommand<List<TabBean.DataBean>>(object : BindingConsumer<List<TabBean.DataBean>> {
            override fun call(t: List<TabBean.DataBean>) {
                // The two-column vertical staggered grid and multiAdapter are set again on every
                // reply; multiAdapter is one field, so its items persist across tabs until
                // setNewData replaces them.
                binding.rvTabContent.setLayoutManager(StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)) //列表为网格列表
                binding.rvTabContent.setAdapter(multiAdapter)
                // Page 1 replaces the list contents, and any later page is appended to them.
                if (firstPage) {
                    firstPage = false
                    multiAdapter.setNewData(t)
                    // finishRefresh and finishLoadMore close the srl indicator matching this
                    // reply.
                    binding.srl.finishRefresh(true)
                } else {
                    multiAdapter.addData(t) // 添加尾页数据
                    binding.srl.finishLoadMore(true)
                }
            }
        })
    }

    /**
     * Draws one tab per Data entry and handles tab switching; as an inner class its click handler
     * changes the activity's paging state directly.
     */
    inner class TabHeadAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_tab_head) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            val tv: TextView = helper.getView(R.id.tv_head)
            val view: View = helper.getView(R.id.view_selected)
            tv.setText(item.name)
            // The checked tab is drawn bold with its underline view shown; the text color is the
            // same in both branches.
            if (item.isChecked) {
                tv.setTextColor(Color.parseColor("#0E0E0F"))
                tv.getPaint().setFakeBoldText(true)
                view.visibility = View.VISIBLE
            } else {
                tv.setTextColor(Color.parseColor("#0E0E0F"))
                tv.getPaint().setFakeBoldText(false)
                view.visibility = View.GONE
            }
            tv.setOnClickListener {
                // Switching tabs marks this entry checked, adopts its dataUrl and totalPages (both
                // must be non-null), reloads page 1, scrolls to the bottom of llContent and clears
                // srl's no-more-data state so load-more works for the new tab.
                item.isChecked = true
                dataUrl = item.dataUrl!!
                totalPages = item.totalPages!!
                initTabData()
                // Posting with zero delay runs the scroll on a later turn of the main thread,
                // after the click handler has returned.
                contentHandler.postDelayed(Runnable { binding.nsvHomePage.smoothScrollTo(0, binding.llContent.getBottom()) }, 0)
                binding.srl.setNoMoreData(false)
                // Every entry whose id differs from the clicked one is unchecked; entries sharing
                // the clicked id keep their flag.
                for (i in beans.data.indices) {
                    if (beans.data[i].id != item.id) {
                        beans.data[i]?.isChecked = false
                    }
                }
                // The updated floor is posted on "refresh_tab_home", then both rows redraw.
                LiveEventBus.get("refresh_tab_home").post(beans)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 使用多种布局
     */
    inner class MultiDelegateAdapter : BaseQuickAdapter<TabBean.DataBean, BaseViewHolder>(null) {
        init {
            // Item type 1 is a goods card, chosen when type equals "goods"; type 2 is an image
            // tile for any other value, null included. Each type has its own layout.
            multiTypeDelegate = object : MultiTypeDelegate<TabBean.DataBean>() {
                override fun getItemType(entity: TabBean.DataBean): Int {
                    var type = 0
                    type = if (entity.type == "goods") 1 else 2
                    return type
                }
            }
            multiTypeDelegate!!
            .registerItemType(1, R.layout.item_common_good_home)
            .registerItemType(2, R.layout.item_common_img)
        }

        protected override fun convert(helper: BaseViewHolder, item: TabBean.DataBean) {
            when (helper.itemViewType) {
                1 -> {
                    val ll: ConstraintLayout = helper.getView(R.id.cl_good)
                    val iv: ImageView = helper.getView(R.id.iv_common_good)
                    val ivSign: ImageView = helper.getView(R.id.iv_commom_good_promotion_sign)
                    val tvTime: TextView = helper.getView(R.id.tv_common_good_group)
                    val tvPromo1: TextView = helper.getView(R.id.tv_common_good_promotion1)
                    val tvPromo2: TextView = helper.getView(R.id.tv_common_good_promotion2)
                    val tvPromo3: TextView = helper.getView(R.id.tv_common_good_promotion3)
                    val tvRate: TextView = helper.getView(R.id.tv_common_good_goodsRate) //好评率
                    val tvName: TextView = helper.getView(R.id.tv_common_good_name)
                    val tvPrice: TextView = helper.getView(R.id.tv_common_good_price)
                    val tvCouponSign: TextView = helper.getView(R.id.tv_common_good_coupon_sign)
                    val tvAdjustPrice: TextView = helper.getView(R.id.tv_common_good_adjust_price)
                    val tvStoreName: TextView = helper.getView(R.id.tv_common_good_storename)
                    val tvQuanPromotion1: TextView = helper.getView(R.id.tv_common_quan_promotion1)
                    val tvQuanPromotion2: TextView = helper.getView(R.id.tv_common_quan_promotion2)
                    val rlPromotion1: LinearLayout = helper.getView(R.id.ll_common_promotion1)
                    val rlPromotion2: LinearLayout = helper.getView(R.id.ll_common_promotion2)
                    val llNation: LinearLayout = helper.getView(R.id.ll_nation)
                    val ivNation: ImageView = helper.getView(R.id.iv_nation)
                    val tvNation: TextView = helper.getView(R.id.tv_nation)
                    val cbAddCar: ImageView = helper.getView(R.id.iv_good_type)
                    val ivFlag: ImageView = helper.getView(R.id.iv_temai)

                    // A fixed fallback string is passed when goodsImg is null.
                    ImageUtils().loadImage(item.goodsImg
                            ?: "?x-image-process=image/resize,w_392", iv)
                    tvName.text = item.brandName + " " + item.goodsName

                    // A null, empty or "0" crType hides the origin row and badge. "1" shows
                    // icon_baoshui, any other value shows icon_zhiyou, and in both cases the name
                    // is padded with leading spaces.
                    if (item.crType != null && item.crType?.isNotEmpty()!! && item.crType != "0") {
                        llNation.visibility = View.VISIBLE
                        cbAddCar.visibility = View.VISIBLE
                        ImageUtils().loadImage(item.nationalFlagLogo, ivNation)
                        tvNation.text = item.nationalName
                        if (item.crType == "1") {
                            cbAddCar.setImageResource(R.drawable.icon_baoshui)
                        } else {
                            cbAddCar.setImageResource(R.drawable.icon_zhiyou)
                        }

                        tvName.text = "         " + item.brandName + " " + item.goodsName

                    } else {
                        llNation.visibility = View.GONE
                        cbAddCar.visibility = View.GONE
                    }


                    /**
                     * 是否拼购
                     */
                    var isPurchased = item.isPurchase == 1 //参与拼购
                    // For group-buy items the price shown later is purchasePrice, and the label
                    // shows purchaseCompleteSkuSum followed by 人团, so 3 gives "3人团".
                    var price: String? = ""
                    if (isPurchased) {
                        price = item.purchasePrice
                        tvTime.visibility = View.VISIBLE
                        tvTime.text = item.purchaseCompleteSkuSum.toString() + "人团"
                    } else {
                        tvTime.visibility = View.GONE
                    }

                    // Up to two discounts are shown from the front of discountList; disType "1"
                    // adds the coupon tag to that row.
                    if (item.discountList != null && item.discountList
                                    ?.isNotEmpty()!!) {
                        rlPromotion1.visibility = View.VISIBLE
                        if (item.discountList?.get(0)?.disType == "1") {
                            tvQuanPromotion1.visibility = View.VISIBLE
                        } else {
                            tvQuanPromotion1.visibility = View.GONE
                        }
                        // disName holds two texts split by "#@#": isSuZhou equal to "true" picks
                        // the first and anything else the second, so "A#@#B" gives "A" or "B". A
                        // name without the separator has no index 1, and reading it throws.
                        if (kv.getString("isSuZhou", "") == "true") {
                            tvPromo1.text = item.discountList?.get(0)?.disName?.split("#@#")!![0]
                        } else {
                            tvPromo1.text = item.discountList?.get(0)?.disName?.split("#@#")!![1]
                        }

                        if (item.discountList?.size!! > 1) {
                            rlPromotion2.visibility = View.VISIBLE
                            if (item.discountList?.get(1)?.disType == "1") {
                                tvQuanPromotion2.visibility = View.VISIBLE
                            } else {
                                tvQuanPromotion2.visibility = View.GONE
                            }
                            if (kv.getString("isSuZhou", "") == "true") {
                                tvPromo2.text = item.discountList?.get(1)?.disName?.split("#@#")!![0]
                            } else {
                                tvPromo2.text = item.discountList?.get(1)?.disName?.split("#@#")!![1]
                            }
                        } else {
                            rlPromotion2.visibility = View.GONE
                        }
                    } else {
                        rlPromotion1.visibility = View.GONE
                        rlPromotion2.visibility = View.GONE
                    }

                    /**
                     * 展示的价格
                     */
                    if (!isPurchased) {
                        if (item.adjustPrice != null && item.adjustPrice
                                .toString().isNotEmpty()) {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)
                            ivFlag.visibility = View.GONE
                        } else {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(item.price, false)
                            ivFlag.visibility = View.GONE
                        }
                    } else {
                        if (item.adjustPrice != null && item.adjustPrice.toString().isNotEmpty()) {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(price, false)
                            ivFlag.visibility = View.GONE
                        } else {
                            tvPrice.text = PriceShowUtils().priceThousandAddComma(price, false)
                            ivFlag.visibility = View.GONE
                        }
                    }

                    if (item.goodRate != null && item.goodRate!!.isNotEmpty()) {
                        // goodRate is a fraction: "0.957" becomes 95 after multiplying by 100 and
                        // truncating with toInt. A non-numeric value throws NumberFormatException.
                        val s: String = String.format(ContextUtils.context!!.getString(R.string.good_rate), (item.goodRate!!.toDouble() * 100).toInt())
                        tvRate.text = s
                    } else {
                        val s: String = String.format(ContextUtils.context!!.getString(R.string.no_good_rate))
                        tvRate.text = s
                    }

                    tvStoreName.text = item.storeName ?: ""
                    // Tapping the store name only shows a toast with the store id.
                    tvStoreName.setOnClickListener(View.OnClickListener { Toast.makeText(ContextUtils.getContext(), "点击" + item.storeId, Toast.LENGTH_SHORT).show() })

                    ll.setOnClickListener {
                        // Opens GoodDetailActivity with a shared-element transition from the
                        // product image; mContext is cast to Activity, which throws if the
                        // adapter's context is not an Activity.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext as Activity, iv, mContext.getString(R.string.trans_good))
                        ActivityCompat.startActivity(mContext!!, Intent(mContext, GoodDetailActivity::class.java)
                                .putExtra("GOODSID", item.goodsId)
                                .putExtra("GOODSIMG", item.goodsImg),
                                options.toBundle());
                    }
                }
                2 -> {
                    val ivCommon: ImageView = helper.getView(R.id.iv_common)
                    // The tile is bound only when img is non-null, and a tap jumps only when
                    // linkType is non-null.
                    if (item.img != null) {
                        ImageUtils().loadImage(item.img, ivCommon)
                        ivCommon.setOnClickListener(View.OnClickListener {
                            if (item.linkType != null) {
                                ClickEvent(mContext!!, item.linkType
                                        ?: "", item.linkVal ?: "", "").doJump()
                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * One adapter instance serves every tab; it is created with the activity and reused by each
     * tabCommand.
     */
    var multiAdapter = MultiDelegateAdapter()

    /**
     * Supplies the binding variable id that the base class binds the view model to; the next
     * method supplies the layout it inflates.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_home_store
    }

    /**
     * Receives the outcome of a load. A failed load beyond page 1 steps pageNo back, so the next
     * pull asks for the same page again; pageNo is never stepped below 1.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        if (!success && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(success)
    }

}
