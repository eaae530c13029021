/*
 * Renders a configurable home page: the init block maps each section type to a layout, and
 * convert() passes each item's Floor to one init method. That method applies the section
 * background, sizes views from picture or video dimensions, and wires taps to ClickEvent or the
 * goods detail screen. Only the tab-pagination section keeps state in adapter fields (dataUrl,
 * pageNo, totalPages). It loads pages through PageRepository into MultiDelegateAdapter and
 * coordinates with the rest of the screen over LiveEventBus channels. The nested adapters at the
 * end serve these sections, and the inner ones read or change the outer paging state.
 */
package com.evsavik.ui.homepage.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.Goods
import com.evsavik.model.network.domain.response.page.MultipleItem
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.repository.PageRepository
import com.evsavik.ui.component.adapter.BrandsListAdapter
import com.evsavik.ui.component.adapter.GoodListAdapter
import com.evsavik.ui.component.adapter.TicketListAdapter
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.component.weights.CommonNGoodView
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.homepage.view.ChildRecycleView
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.ui.widgets.StaggeredItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.ClickUtils
import com.evsavik.utils.PriceShowUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sunfusheng.marqueeview.MarqueeView
import com.tencent.mmkv.MMKV
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice
import java.util.ArrayList

/**
 * 首页模板adapter
 */

class MultipleItemAdapter(
    data: List<MultipleItem>,
    var recycledViewPool: RecyclerView.RecycledViewPool,
    var context: Context,
    var lifecycleOwner: LifecycleOwner
) :
    BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data) {
/**
 * Floor of the tab-pagination section, assigned in convert() and replaced by the
 * "refresh_tab_home" observer. TabHeadAdapter's click handler and that observer read it, so a
 * compTabPagination bind must have set it before either runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var bean:Floor
    /**
     * Adapter of the paged content grid. getData() dereferences it with !! when a response
     * arrives, so it must exist by then. Each bind of the tab section replaces it, and later pages
     * go to the newest instance.
     */
    var multiAdapter:MultiDelegateAdapter?=null
    /**
     * Row adapters of the most recent compImgRows bind; every bind of that section replaces both.
     */
    var rowsAdapter1: RowsAdapter? = null
    var rowsAdapter2: RowsAdapter? = null
    /**
     * Point at the views of the last bound tab-pagination holder; initTabPagination and the
     * "refresh_tab_home" observer use them with !!.
     */
    var rvHead:RecyclerView?=null
    var rvContent:RecyclerView?=null
    /**
     * Paging state of the selected tab. dataUrl is the endpoint passed to PageRepository.tabData,
     * pageNo is the highest page requested so far, and totalPages caps the "load_page" loop.
     * convert(), tab clicks and the refresh observer overwrite them, and initData() resets pageNo
     * to 1.
     */
    var dataUrl=""
    var pageNo=1
    var totalPages=1
    /**
     * Guards the "load" observer so it is registered once per adapter instance, however often the
     * tab section is rebound. Without it, each bind would add another observer and a single
     * "load_page" event would advance pageNo once per observer.
     */
    private var loadObserved=false
    /**
     * Every section type handled in convert() needs a layout registered here. A type registered
     * here but absent from convert() is inflated and left unfilled, because the when in convert()
     * has no else branch.
     */
    init {
        addItemType(MultipleItem.compBlank, R.layout.common_layout_blank)//空板块
        addItemType(MultipleItem.compImgCarousel, R.layout.common_layout_banner)//广告banner
        addItemType(MultipleItem.compImg1row, R.layout.common_layout_single_image)//单图
        addItemType(MultipleItem.compGoodsList, R.layout.common_layout_goodlist)//商品列表
        addItemType(MultipleItem.compImg1row11, R.layout.common_layout_double_image)//双图横排
        addItemType(MultipleItem.compImg1row21, R.layout.common_layout_two_scale_one_view)//图片两行
        addItemType(MultipleItem.compImg1row111, R.layout.common_layout_three_view)//图片三行
        addItemType(MultipleItem.compImg1row12, R.layout.common_layout_one_scale_two_view)//图片第一个两行
        addItemType(MultipleItem.compBrandsRows, R.layout.common_layout_brands)//品牌
        addItemType(MultipleItem.compImg1row1111, R.layout.common_layout_four_view)//图片四行
        addItemType(MultipleItem.compNotice, R.layout.common_layout_notification)//公告跑马灯
        addItemType(MultipleItem.compGoodsListSlider3, R.layout.item_common_goodslist_slider3)//图排滑动轮播
        addItemType(MultipleItem.compGoodsListSwiper, R.layout.item_common_goodslist_swiper_rv)//推荐商品组件
        addItemType(MultipleItem.compImgBgSlide, R.layout.item_common_bg_slide)//bg-img背景轮播
        addItemType(MultipleItem.compImgRows, R.layout.item_common_imgrows)//图片两行排布
        addItemType(MultipleItem.compImgNav, R.layout.item_common_img_nav)//图片导航
        addItemType(MultipleItem.compGoodsListPurchaseSwiper, R.layout.item_common_purchase_swiper)//拼团商品组件
        addItemType(MultipleItem.compImg1rowN, R.layout.item_common_n_goods)//N个商品组件
        addItemType(MultipleItem.compImgCards, R.layout.common_layout_banner_mz)//广告banner卡片滑动
        addItemType(MultipleItem.compVideo, R.layout.common_layout_video)//视频播放
        addItemType(MultipleItem.compTopSearch, R.layout.common_layout_search)//超级搜索框
        addItemType(MultipleItem.compImgSwiper, R.layout.item_common_img_swiper)//头部图片轮播
        // The last two types are the tab header with its paged content and the ticket list.
        addItemType(MultipleItem.compTabPagination, R.layout.common_layout_tab_pagination)
        addItemType(MultipleItem.compTicketList, R.layout.common_layout_ticketlist)
    }
    /**
     * Never attached to a view as first created: initTabPagination and the refresh observer each
     * build a new instance before setting it on rvHead.
     */
    var headAdapter:TabHeadAdapter=TabHeadAdapter()

    /**
     * Dispatches on the holder's view type, which BaseMultiItemQuickAdapter takes from the item's
     * type. Every branch passes item.floor, so each MultipleItem must carry a Floor. A view type
     * not listed here leaves the holder as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: MultipleItem) {
        when (helper.itemViewType) {
            MultipleItem.compImgCarousel -> initBanner(helper, item.floor)
            MultipleItem.compBlank -> initBlank(helper, item.floor)
            MultipleItem.compImg1row -> initImg1row(helper, item.floor)
            MultipleItem.compGoodsList -> initGoodsList(helper, item.floor)
            MultipleItem.compImg1row11 -> initImg1row11(helper, item.floor)
            MultipleItem.compImg1row21 -> initImg1row21(helper, item.floor)
            MultipleItem.compImg1row111 -> initImg1row111(helper, item.floor)
            MultipleItem.compImg1row12 -> initImg1row12(helper, item.floor)
            MultipleItem.compBrandsRows -> initBrandsRows(helper, item.floor)
            MultipleItem.compImg1row1111 -> initImg1row1111(helper, item.floor)
            MultipleItem.compNotice -> initNotice(helper, item.floor)
            MultipleItem.compGoodsListSlider3 -> initGoodsListSlider3(helper, item.floor)
            MultipleItem.compGoodsListSwiper -> initGoodsListSwiper(helper, item.floor)
            MultipleItem.compImgBgSlide -> initImgBgSlide(helper, item.floor)
            MultipleItem.compImgRows -> initImgRows(helper, item.floor)
            MultipleItem.compImgNav -> initImgNav(helper, item.floor)
            MultipleItem.compGoodsListPurchaseSwiper -> initGoodsListPurchaseSwiper(helper, item.floor)
            MultipleItem.compImg1rowN -> initImg1rowN(helper, item.floor)
            // The checked tab (the first one when none is checked) is marked checked and its
            // dataUrl and totalPages are copied into adapter state before initData(), because
            // getData() reads dataUrl and the "load" observer compares against totalPages.
            MultipleItem.compTabPagination ->{
                bean=item.floor
                // Preconditions: the floor has at least one tab, otherwise data[0] throws. The
                // chosen tab must also have non-null dataUrl and totalPages, otherwise the !!
                // below throws.
                val checkedTab = bean.data.firstOrNull { it.isChecked } ?: bean.data[0]
                checkedTab.isChecked=true
                dataUrl=checkedTab.dataUrl!!
                totalPages=checkedTab.totalPages!!
                // initData() starts the page-1 request before initTabPagination() creates the new
                // MultiDelegateAdapter. The response handler reads multiAdapter only when it runs,
                // so a result arriving after this bind fills the adapter created on the next line.
                initData()
                initTabPagination(helper, item.floor)
            }

            MultipleItem.compImgCards -> initCardsBanner(helper, item.floor)
            MultipleItem.compVideo -> initVideo(helper, item.floor)
            MultipleItem.compTopSearch -> initTopSearch(helper, item.floor)
            MultipleItem.compImgSwiper -> initImgSwiper(helper, item.floor)
            MultipleItem.compTicketList -> initTicketList(helper, item.floor)
        }
    }

    /**
     * Shows the floor as a vertical ticket list inside the section frame; TicketListAdapter
     * receives the whole floor and builds the rows from it.
     */
    private fun initTicketList(helper: BaseViewHolder, floor: Floor) {
        val layout_total: FrameLayout = helper.getView(R.id.fl_ticketList)
        val rv: ChildRecycleView = helper.getView(R.id.rv)
        // Background rule shared by most sections. backGroundImg must be non-null, since the !!
        // throws otherwise. An empty value falls back to backGroundColor, which is applied only
        // when non-empty and is parsed by Color.parseColor; that call throws
        // IllegalArgumentException on text it cannot parse. A non-empty image is loaded as the
        // frame's background, and with both empty the layout keeps its own background.
        floor?.backGroundImg.let {
            if (it!!.isEmpty()) {
                floor!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(floor.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(floor.backGroundImg, layout_total)
            }
        }
        // The child list does not scroll on its own. Nested scrolling is off and auto-measure is
        // on, so it takes its full content height inside the outer list.
        // setRecycleChildrenOnDetach(false) keeps its children when it is detached from the
        // window, and its holders come from the pool shared with the other child lists.
        val layoutManager = LinearLayoutManager(ContextUtils.context)
        layoutManager.setRecycleChildrenOnDetach(false)
        layoutManager.isAutoMeasureEnabled = true
        rv.setLayoutManager(layoutManager)
        rv.hasFixedSize()
        rv.setNestedScrollingEnabled(false)
        rv.setRecycledViewPool(recycledViewPool)
        val adapter =  TicketListAdapter(floor!!)
        rv.adapter = adapter
    }

    /**
     * Builds the two lists of the tab section. rvHead is a horizontal strip of tabs fed from
     * bean.data, and rvContent is a two-column staggered grid fed by a fresh MultiDelegateAdapter.
     * It also registers the observers that page forward on "load" and rebuild the tabs on
     * "refresh_tab_home".
     */
    private fun initTabPagination(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.ll_common)
        rvHead= helper.getView(R.id.rvHead)
        rvContent=helper.getView(R.id.rvContent)
        // Change animations are switched off through both animator types and the change duration
        // is set to zero. This way setNewData and addData in getData() update cards without a
        // change cross-fade.
        val anim=rvContent!!.itemAnimator
        if (anim is DefaultItemAnimator)
            anim.supportsChangeAnimations = false
        if (rvContent!!.itemAnimator is SimpleItemAnimator)
            (rvContent!!.itemAnimator  as SimpleItemAnimator).supportsChangeAnimations = false
        rvContent!!.itemAnimator?.changeDuration=0
        // A new adapter on every bind. The request started by initData() just before this call
        // fills whichever adapter this field holds when its result arrives.
        multiAdapter= MultiDelegateAdapter()
        val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        rvContent!!.layoutManager =layoutManager
        rvContent!!.adapter =multiAdapter
        rvContent!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //重新分配瀑布流的列，避免滑动后出现空白
                (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
            }
        })
        // Same background rule as the ticket list, applied to the outer linear layout.
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        val layoutManagerHead = LinearLayoutManager(context)
        layoutManagerHead.orientation=LinearLayoutManager.HORIZONTAL
        rvHead!!.layoutManager =layoutManagerHead
        // Decorations are added only when none exist yet. A recycled holder keeps the decorations
        // of its earlier bind, and each extra one would add the spacing again.
        if (rvHead!!.itemDecorationCount == 0)
            rvHead!!.addItemDecoration(SpaceItemDecoration(30,0))
        headAdapter = TabHeadAdapter()
        rvHead!!.adapter=headAdapter
        headAdapter.setNewData(bean?.data)
        // Paging protocol on the "load" channel: each "load_page" event advances pageNo and
        // requests that page while pageNo is at most totalPages. Past the last page it posts
        // "end_page" instead. Example with totalPages 3: two events request pages 2 and 3, and the
        // third makes pageNo 4 and posts "end_page".
        if (!loadObserved) {
        loadObserved = true
        LiveEventBus
            .get("load")
            .observe(lifecycleOwner,
                object:Observer<Any?>{
                    override fun onChanged(event: Any?) {
                        if(event=="load_page"){
                            pageNo++
                            if(pageNo<=totalPages){
                                getData(pageNo)
                            }else{
                                LiveEventBus.get("load").post("end_page")
                            }

                        }

                    }

                })
        }
        // Guarded for the same reason as the tab strip decoration, so a rebind does not add the
        // grid spacing twice.
        if (rvContent!!.itemDecorationCount == 0)
            rvContent!!.addItemDecoration(StaggeredItemDecoration(0,2))
        // Bound to lifecycleOwner. When a Floor is posted, it replaces bean, rebuilds the tab
        // strip from that floor's tabs and reloads page 1 for each tab marked checked. If no tab
        // is checked, nothing is reloaded and dataUrl keeps its previous value.
        LiveEventBus
            .get("refresh_tab_home", Floor::class.java)
            .observe(lifecycleOwner,
                object:Observer<Floor>{
                    override fun onChanged(floor: Floor) {
                        this@MultipleItemAdapter.bean=floor
                        headAdapter = TabHeadAdapter()
                        headAdapter.setNewData(bean?.data)
                        rvHead!!.adapter=headAdapter
                        // With more than one checked tab, each starts a page-1 request in turn,
                        // and the last one leaves its dataUrl and totalPages in the fields.
                        for (i in bean!!.data) {
                            if (i.isChecked) {
                                dataUrl = i.dataUrl!!
                                totalPages=i.totalPages!!
                                initData()
                            }
                        }
                    }
                })
    }
    /**
     * Starts over from page 1. Callers set dataUrl and totalPages first, since getData() reads
     * dataUrl at call time.
     */
    private fun initData() {
        pageNo=1
        getData(pageNo)
    }

    /**
     * Requests one page of the current dataUrl. The pageNo parameter shadows the field, so inside
     * the callbacks it is the page this request asked for, not the counter at response time. The
     * subscription is bound to lifecycleOwner through AutoDispose.
     */
    private fun getData(pageNo: Int) {
        val pageRepository = PageRepository().tabData(dataUrl,pageNo)

        pageRepository.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner))).subscribe({bean->
            if(bean.code==0){
                if(pageNo==1){
                    multiAdapter!!.setNewData(bean.data)
                }else{
                    multiAdapter!!.addData(bean.data)
                    LiveEventBus.get("load").post("finish_page")
                }

            }else if(pageNo>1){
                restorePage(pageNo)
            }
        },{
            if(pageNo>1){
                restorePage(pageNo)
            }
        })
    }

    /**
     * Undoes the advance made by the "load_page" handler so the next event asks for the same page
     * again. It does so only while the counter still equals the failed page; if a tab switch reset
     * it or another page was requested meanwhile, it is left alone. Example: page 3 fails while
     * pageNo is 3, pageNo becomes 2, and the next "load_page" retries page 3. It always posts
     * "finish_page".
     */
    private fun restorePage(page: Int) {
        if (pageNo == page) pageNo = page - 1
        LiveEventBus.get("load").post("finish_page")
    }
    /**
     * Unlike the other sections, a null backGroundImg is allowed here: the image wins when
     * present, otherwise a non-empty colour is parsed and applied. The hint is the floor's
     * placeholder, or empty when that is null.
     */
    private fun initTopSearch(helper: BaseViewHolder, floor: Floor) {
        val ll_search: LinearLayout = helper.getView(R.id.ll_search)
        val layout_total: FrameLayout = helper.getView(R.id.layout_search)

        //是图片
        if (!floor?.backGroundImg.isNullOrEmpty()) { //是图片

            ImageUtils().loadImgToBG(floor?.backGroundImg, layout_total)
        } else {                         //是颜色
            if (!floor?.backGroundColor.isNullOrEmpty()) { //是color
                layout_total.setBackgroundColor(Color.parseColor(floor?.backGroundColor))
            }
        }
        val tvHint: TextView = helper.getView(R.id.tvHint)
        tvHint.hint = floor?.placeholder ?: ""

        // A tap opens SearchActivity with the store id and the placeholder as extras, each an
        // empty string when null. FLAG_ACTIVITY_NEW_TASK is what Android requires when
        // startActivity is called on a context that is not an Activity.
        ll_search.setOnClickListener {
            context.startActivity(Intent(mContext, SearchActivity::class.java)
                .putExtra("STORE_ID",floor?.storeId?:"")
                .putExtra("KEY_WORD",floor?.placeholder?:"")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    /**
     * Lays the floor's entries side by side in ll_img, one fixed-size image each, sized by
     * addImgSwiper from the entry's own dimensions.
     */
    private fun initImgSwiper(helper: BaseViewHolder, floor: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.layout_total)
        val layout: LinearLayout = helper.getView(R.id.ll_img)
        floor?.backGroundImg.let {
            if (it!!.isEmpty()) {
                floor!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(floor.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(floor!!.backGroundImg, layout_total)
            }
        }
        // One image view is appended per data entry. The container is cleared first, so
        // repeated binds do not add to what is already there.
        layout.removeAllViews()
        for(i in 0 until floor.data.size){
            layout.addView(addImgSwiper(floor.data[i]!!))
        }
    }

    /**
     * Creates one clickable image for an entry. Width and height are TDevice().dip2px of picWidth
     * and picHeight, so both must be non-null. Null link fields become empty strings before
     * ClickEvent is built.
     */
    private fun addImgSwiper(bean: Data): ImageView {
        val img = ImageView(mContext)
        var layoutparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        img.setLayoutParams(layoutparams)
        var para = img.layoutParams;
        para.width = TDevice().dip2px(mContext, bean.picWidth!!.toFloat());
        para.height =
            TDevice().dip2px(mContext, bean.picHeight!!.toFloat());
        img.setLayoutParams(para);
        ImageUtils().loadImage(bean.img, img)
        img.setOnClickListener {
            ClickEvent(mContext,bean.linkType?:"",bean.linkVal?:"",bean.storeId).doJump()
        }
        return img
    }

    /**
     * Sizes the frame to the screen width, with a height derived from the first entry, and plays
     * that entry's videoUrl. It pauses or resumes playback when "onPause" or "onResume" is posted.
     * The floor needs at least one entry, since data[0] is read unconditionally.
     */
    private fun initVideo(helper: BaseViewHolder, floor: Floor) {
        val layout: FrameLayout = helper.getView(R.id.layout)
        val video: VideoView = helper.getView(R.id.common_video)
        // Missing or "0" dimensions fall back to a 16:9 frame: height is 0.5625 times the screen
        // width, so a width of 1080 gives 607.5, stored as 607.
        if(floor!!.data[0].videoWidth.isNullOrEmpty()||floor!!.data[0].videoHeight.isNullOrEmpty()||floor!!.data[0].videoWidth=="0"||floor!!.data[0].videoHeight=="0"){//图片/或者数据为0
            var W = TDevice().screenWidth
            var H =TDevice().screenWidth*0.5625
            var para = layout.layoutParams;
            para.height = H.toInt();
            para.width = W.toInt();
            layout.layoutParams = para
        }else{
            // Otherwise the height keeps the video's aspect ratio: screen width times videoHeight
            // over videoWidth. Example: 1080 wide with videoWidth 1280 and videoHeight 720 gives
            // 607.5, truncated to 607.
            var W = 0.0
            var H = 0.0
            if (floor.data.size > 0) {
                W = TDevice().screenWidth.toDouble()
                H = (TDevice().screenWidth.toDouble() * floor!!.data[0].videoHeight!!.toDouble() / floor!!.data[0].videoWidth!!.toDouble())
            }
            W = TDevice().screenWidth.toDouble()
            var para = layout.layoutParams;
            para.height = H.toFloat().toInt();
            para.width = W.toInt();
            layout.layoutParams = para
        }
        video.setVideoURI(Uri.parse(floor!!.data[0].videoUrl));
        // The info listener is installed once the player is prepared. When the first frame
        // renders, the view's background is cleared. Looping is switched on for every info event,
        // and returning true marks the event as handled.
        video.setOnPreparedListener { p ->
            p.setOnInfoListener { mp, what, extra ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        video.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                mp.setLooping(true);
                true;
            }
        }
        video.start()

        // Both observers are bound to lifecycleOwner. "onResume" restarts playback only when the
        // video is not already playing, while "onPause" pauses unconditionally.
        LiveEventBus
            .get("onResume")
            .observe(lifecycleOwner,
                object : Observer<Any?> {
                    override fun onChanged(Bean: Any?) {
                    if (!video.isPlaying()) {
                        video.start()
                    }
                    }
                })
        LiveEventBus
            .get("onPause")
            .observe(lifecycleOwner,
                object : Observer<Any?> {
                    override fun onChanged(Bean: Any?) {
                    video.pause()
                    }
                })
    }

    //卡片轮播
    private fun initCardsBanner(helper: BaseViewHolder, floor: Floor) {
        // Card-style carousel: each page is an image URL rendered by BannerViewHolder, with the
        // indicator drawn from two drawables.
        val banner: MZBannerView<String> = helper.getView(R.id.banner)
        val layout_total: LinearLayout = helper.getView(R.id.layout_total)
        floor?.backGroundImg.let {
            if (it!!.isEmpty()) {
                floor!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(floor.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(floor.backGroundImg, layout_total)
            }
        }
        // Only entries with a non-empty image become pages. The click handler maps the page
        // position back to its entry in floor.data, so skipped entries do not shift the links.
        val list: MutableList<String> = ArrayList()
        val mIndex: MutableList<Int> = ArrayList()
        // Example: images "", A, B at indices 0, 1, 2 give list [A, B] and mIndex [1, 2], so
        // tapping page 0 opens entry 1. Every entry's img must be non-null, because the !! is
        // evaluated before the emptiness check.
        for (i in 0 until floor!!.data.size) {
            if (floor.data[i].img!!.isNotEmpty()) {
                list.add(floor.data[i].img!!)
                mIndex.add(i)
            }
        }
        banner.setIndicatorVisible(true)
        //设置指示器图片
        banner.setIndicatorRes(
            R.drawable.indeicat_unselected,
            R.drawable.indeicat_selected
        )
        banner.start()
        // The click handler indexes floor.data through mIndex on each tap, reading the floor
        // captured at this bind.
        banner.setBannerPageClickListener(object : MZBannerView.BannerPageClickListener {
            override fun onPageClick(view: View, position: Int) {
                val item = floor.data[mIndex[position]]
                ClickEvent(
                    ContextUtils.context!!,
                    item.linkType ?: "",
                    item.linkVal ?: "",
                    item.storeId
                ).doJump()
            }
        })
        banner.setPages(list, object : MZHolderCreator<BannerViewHolder> {
            override fun createViewHolder(): BannerViewHolder {
                return BannerViewHolder()
            }
        })
        banner.start()
    }

    //首页滑动banner
    private fun initBanner(helper: BaseViewHolder, floor: Floor) {
        // Standard carousel. BannerImageAdapter loads each URL into the holder's image view and
        // sets its click handler on every page bind. Registering lifecycleOwner lets the banner
        // library follow that lifecycle.
        val banner: Banner<String, BannerImageAdapter<String>> =
            helper.getView(R.id.banner_common)
        // Same rule as the card banner: the position of a page in list is mapped back to its
        // entry in floor.data on click.
        val list: MutableList<String> = ArrayList()
        val mIndex: MutableList<Int> = ArrayList()
        for (i in 0 until floor!!.data.size) {
            if (floor.data[i].img!!.isNotEmpty()) {
                list.add(floor.data[i].img!!)
                mIndex.add(i)
            }
        }
        banner.addBannerLifecycleObserver(lifecycleOwner)//添加生命周期观察者
        banner.setIndicator(
            CircleIndicator(ContextUtils.context))
        banner.setAdapter(object : BannerImageAdapter<String>(list) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                ImageUtils().loadImage(data, holder.imageView)
                holder.imageView.setOnClickListener {
                    val item = floor.data[mIndex[position]]
                    ClickEvent(
                        ContextUtils.context!!,
                        item.linkType ?: "",
                        item.linkVal ?: "",
                        item.storeId
                    ).doJump()
                }
            }
        })
    }
    //空板块
    private fun initBlank(helper: BaseViewHolder, floor: Floor) {
        // Spacer section. When floor.height is set, its dip2px value becomes the height and the
        // screen width the width; otherwise the layout keeps its own size. Here a non-empty
        // backGroundImg is loaded into the image view as its picture, not as a background.
        val ivBlank: ImageView = helper.getView(R.id.ivBlank)
        if (floor!!.height != null) {
            var W = TDevice().screenWidth
            var H =
                TDevice().dip2px(
                    ContextUtils.context,
                    floor.height!!.toFloat()
                )
            var para = ivBlank.layoutParams;
            para.height = H;
            para.width = TDevice().screenWidth.toInt();
            ivBlank.layoutParams = para
        }
        floor?.backGroundImg.let {
            if (it!!.isEmpty()) {
                floor!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        ivBlank.setBackgroundColor(Color.parseColor(floor.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImage(floor!!.backGroundImg, ivBlank)
            }
        }
    }
    //单图
    private fun initImg1row(helper: BaseViewHolder, floor: Floor) {
        // Single image taken from data[0], which must exist. ImageUtils sizes the view from
        // picWidth and picHeight only when the image URL is non-empty. A tap jumps only when
        // linkType is non-null.
        val iv_single: ImageView = helper.getView(R.id.iv_single)
        if (floor.data[0].img!!.isNotEmpty()) {
            ImageUtils().caculateImageSize(
                floor!!.data[0].picWidth!!,
                floor.data[0].picHeight!!,
                iv_single
            )
        }
        ImageUtils().loadImage(floor?.data?.get(0)!!.img, iv_single)
        iv_single.setOnClickListener {
            if (floor?.data?.get(0)!!.linkType != null) {
                ClickEvent(
                    ContextUtils.context!!,
                    floor.data[0].linkType ?: "",
                    floor.data[0].linkVal ?: "",
                    floor.data[0].storeId
                ).doJump()
            }
        }
    }
    //商品列表
    private fun initGoodsList(helper: BaseViewHolder, floor: Floor) {
        // Two-column goods grid built by GoodListAdapter from the whole floor. It is measured
        // inside the outer list like the ticket list and shares the same view pool.
        val layout_total: FrameLayout = helper.getView(R.id.fl_goodList)
        val goodsRv: ChildRecycleView = helper.getView(R.id.goodsList)
        floor?.backGroundImg.let {
            if (it!!.isEmpty()) {
                floor!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(floor.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(floor.backGroundImg, layout_total)
            }
        }
        val layoutManager = GridLayoutManager(ContextUtils.context, 2)
        layoutManager.setRecycleChildrenOnDetach(false)
        layoutManager.isAutoMeasureEnabled = true
        goodsRv.setLayoutManager(layoutManager)
        goodsRv.hasFixedSize()
        goodsRv.setNestedScrollingEnabled(false)
        goodsRv.setRecycledViewPool(recycledViewPool)
        goodsRv.adapter = GoodListAdapter(floor!!)
    }
    //商品列表
    private fun initGoodsListSwiper(helper: BaseViewHolder, bean: Floor) {
        // Horizontal strip of goods cards. goodsList must be non-null, and a new
        // SwiperGooodsAdapter is created on each bind.
        val layout_total: LinearLayout = helper.getView(R.id.layout_total)
        val rv_goodsList: RecyclerView = helper.getView(R.id.rv_goodsList)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        val goodsListAdapter= SwiperGooodsAdapter()
        rv_goodsList!!.layoutManager= LinearLayoutManager(ContextUtils.context, RecyclerView.HORIZONTAL,false)
        rv_goodsList!!.adapter=goodsListAdapter
        goodsListAdapter.setNewData(bean!!.goodsList)
    }
    /**
     * Pages goodsList three at a time in a ViewPager and draws one indicator dot per page. Each
     * page is a LinearLayout holding one inflated three-slot view; slots past the end of the list
     * receive null and are left as inflated.
     */
    private fun initGoodsListSlider3(helper: BaseViewHolder, bean: Floor) {
        val layoutList: ArrayList<LinearLayout> = ArrayList<LinearLayout>()
        val ivList: ArrayList<ImageView> = ArrayList<ImageView>()
        val layout_total: LinearLayout = helper.getView(R.id.ll_common)
        val viewpager: ViewPager = helper.getView(R.id.viewpager)
        val layout: LinearLayout = helper.getView(R.id.layout_indicator)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        var i = 0
        // The ++i inside the argument lists moves i to the last goods placed, and the i++ at the
        // bottom moves it to the next group. Example with 7 goods: i=0 takes 0, 1, 2 and ends at
        // 3; i=3 takes 3, 4, 5 and ends at 6; i=6 takes only 6. That makes three pages.
        while (i < bean!!.goodsList.size) {
            var goodslayout1 = LinearLayout(ContextUtils.context)
            if (i + 2 < bean!!.goodsList.size) {
                goodslayout1.addView(
                    itemSlider3Gooods(
                        bean!!.goodsList[i],
                        bean!!.goodsList[++i],
                        bean!!.goodsList[++i]
                    )
                )
            } else if (i + 1 < bean!!.goodsList.size) {
                goodslayout1.addView(
                    itemSlider3Gooods(
                        bean!!.goodsList[i],
                        bean!!.goodsList[++i],
                        null
                    )
                )
            } else {
                goodslayout1.addView(itemSlider3Gooods(bean!!.goodsList[i], null, null))
            }
            goodslayout1.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            layoutList.add(goodslayout1)
            i++
        }
        val adapter = Slider3PagerAdapter(layoutList)
        viewpager.adapter = adapter
        // Dots are cleared first so a rebind does not add to them. With a single page, one dot
        // view is added without an image and is not tracked. With several pages, the first dot
        // starts selected and all are kept in ivList for switching.
        layout.removeAllViews()
        if (layoutList.size > 0) {
            for (i in 0 until layoutList.size) {
                val ivPoint = ImageView(ContextUtils.context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins are raw pixel values, not converted with dip2px.
                layoutParams.leftMargin = 20
                layoutParams.rightMargin = 20
                if (layoutList.size > 1) {
                    if (i == 0) {
                        ivPoint.setImageResource(R.drawable.indicator_selected_red) //选中
                    } else {
                        ivPoint.setImageResource(R.drawable.indeicator_unselected) //默认
                    }
                    ivList.add(ivPoint)
                }
                //添加到layout里面
                layout.addView(ivPoint, layoutParams)
            }
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Marks the dot at position % page count as selected and the rest unselected. The
                // adapter's count equals the page count, so this is the position itself.
                override fun onPageSelected(position: Int) {
                    //切换指示点
                    for (index in ivList.indices) {
                        if (index == position % layoutList.size) {
                            ivList[index].setImageResource(R.drawable.indicator_selected_red)
                        } else {
                            ivList[index].setImageResource(R.drawable.indeicator_unselected)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }
    /**
     * Two images side by side; the row height follows the taller of the first two entries. Hmax is
     * their larger picHeight, the height is dip2px(Hmax) / 2 and the width is the screen width.
     * Example: picHeights 300 and 360 give Hmax 360 and a height of dip2px(360) / 2. With no
     * entries, Hmax stays 0.
     */
    private fun initImg1row11(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.ll_doubleImage)
        val iv1: ImageView = helper.getView(R.id.iv_first)
        val iv2: ImageView = helper.getView(R.id.iv_sec)
        var Hmax=0;
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        if (bean!!.data.size > 0) {
            Hmax= bean!!.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean!!.data[0].img, iv1)
            iv1.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 1) {
            if(bean!!.data[1].picHeight!!.toInt()>Hmax){
                Hmax=bean!!.data[1].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean!!.data[1].img, iv2)
            iv2.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                ).doJump()
            }
        }
        var W = TDevice().screenWidth
        var H =
            TDevice().dip2px(
                ContextUtils.context,
                Hmax.toFloat()
            ) / 2
        var para = layout_total.layoutParams;
        para.height = H;
        para.width = W.toInt();
        layout_total.layoutParams = para
    }
    /**
     * Two images whose row height follows the first image drawn at two thirds of the screen width.
     * scale is screenWidth / 3 * 2 divided by picWidth, and the height is scale times picHeight,
     * in pixels without dip conversion. Example: width 1080, picWidth 360, picHeight 200 gives
     * 720, scale 2 and a height of 400.
     */
    private fun initImg1row21(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.ll_twoScaleOne)
        val iv1: ImageView = helper.getView(R.id.iv_first)
        val iv2: ImageView = helper.getView(R.id.iv_sec)
        var Hmax=0.0;
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        if (bean!!.data.size > 0) {
            ImageUtils().loadImage(bean!!.data[0].img, iv1)
            val scale = TDevice().screenWidth /3*2/bean!!.data[0].picWidth!!.toFloat()
            Hmax= (scale* bean!!.data[0].picHeight!!.toFloat()).toDouble()
            iv1.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 1) {
            ImageUtils().loadImage(bean!!.data[1].img, iv2)
            iv2.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                ).doJump()
            }
        }
        var W = TDevice().screenWidth
        var para = layout_total.layoutParams;
        para.height = Hmax.toFloat().toInt();
        para.width = W.toInt();
        layout_total.layoutParams = para
    }
    /**
     * Three images in a row, using the height rule of initImg1row11 over up to three entries.
     * Example: picHeights 200, 240 and 220 give dip2px(240) / 2.
     */
    private fun initImg1row111(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.ll_three)
        val iv1: ImageView = helper.getView(R.id.iv_first)
        val iv2: ImageView = helper.getView(R.id.iv_sec)
        val iv3: ImageView = helper.getView(R.id.iv_third)
        var Hmax=0;
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        if (bean!!.data.size > 0) {
            Hmax= bean!!.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean!!.data[0].img, iv1)
            iv1.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 1) {
            if(bean!!.data[1].picHeight!!.toInt()>Hmax){
                Hmax=bean!!.data[1].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean!!.data[1].img, iv2)
            iv2.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 2) {
            if(bean!!.data[2].picHeight!!.toInt()>Hmax){
                Hmax=bean!!.data[2].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean!!.data[2].img, iv3)
            iv3.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[2].linkType ?: "",
                    bean.data[2].linkVal ?: "",
                    bean.data[2].storeId
                ).doJump()
            }
        }
        var W = TDevice().screenWidth
        var H =
            TDevice().dip2px(
                ContextUtils.context,
                Hmax.toFloat()
            ) / 2
        var para = layout_total.layoutParams;
        para.height = H;
        para.width = W.toInt();
        layout_total.layoutParams = para
    }
    /**
     * Two clickable images. Unlike the sibling image rows, this section keeps the layout's own
     * size and sets none from picture dimensions.
     */
    private fun initImg1row12(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.ll_oneScaleTwo)
        val iv1: ImageView = helper.getView(R.id.iv_first)
        val iv2: ImageView = helper.getView(R.id.iv_sec)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        if (bean!!.data.size > 0) {
            ImageUtils().loadImage(bean!!.data[0].img, iv1)
            iv1.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 1) {
            ImageUtils().loadImage(bean!!.data[1].img, iv2)
            iv2.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                ).doJump()
            }
        }
    }
    /**
     * Three-column brands grid built by BrandsListAdapter from the floor. Auto-measure and
     * disabled nested scrolling let it size to its content inside the outer list.
     */
    private fun initBrandsRows(helper: BaseViewHolder, bean: Floor) {
        val layout_total: FrameLayout = helper.getView(R.id.fl_brands)
        val rv_brands: RecyclerView = helper.getView(R.id.rv_brands)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }

        rv_brands.layoutManager = GridLayoutManager(ContextUtils.context, 3)
        val layoutManager: GridLayoutManager? =
            rv_brands.layoutManager as GridLayoutManager?
        layoutManager!!.isAutoMeasureEnabled = true
        rv_brands.hasFixedSize()
        rv_brands.isNestedScrollingEnabled = false
        rv_brands.adapter = BrandsListAdapter(bean!!)
    }
    /**
     * Four images in a row, with a height of dip2px of the largest picHeight among up to four
     * entries, halved. Entries past the fourth are ignored, and image views without an entry are
     * left untouched.
     */
    private fun initImg1row1111(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.ll_four)
        val iv1: ImageView = helper.getView(R.id.iv_first)
        val iv2: ImageView = helper.getView(R.id.iv_sec)
        val iv3: ImageView = helper.getView(R.id.iv_third)
        val iv4: ImageView = helper.getView(R.id.iv4)
        var Hmax=0;
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        if (bean!!.data.size > 0) {
            Hmax= bean!!.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean!!.data[0].img, iv1)
            iv1.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 1) {
            if(bean!!.data[1].picHeight!!.toInt()>Hmax){
                Hmax=bean!!.data[1].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean!!.data[1].img, iv2)
            iv2.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 2) {
            if(bean!!.data[2].picHeight!!.toInt()>Hmax){
                Hmax=bean!!.data[2].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean!!.data[2].img, iv3)
            iv3.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[2].linkType ?: "",
                    bean.data[2].linkVal ?: "",
                    bean.data[2].storeId
                ).doJump()
            }
        }
        if (bean!!.data.size > 3) {
            if(bean!!.data[3].picHeight!!.toInt()>Hmax){
                Hmax=bean!!.data[3].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean!!.data[3].img, iv4)
            iv4.setOnClickListener {
                ClickEvent(
                    ContextUtils.context!!,
                    bean.data[3].linkType ?: "",
                    bean.data[3].linkVal ?: "",
                    bean.data[3].storeId
                ).doJump()
            }
        }
        var W = TDevice().screenWidth
        var H =
            TDevice().dip2px(
                ContextUtils.context,
                Hmax.toFloat()
            ) / 2
        var para = layout_total.layoutParams;
        para.height = H;
        para.width = W.toInt();
        layout_total.layoutParams = para
    }

    /**
     * Scrolling announcement built from the entries' names. With more than one entry, the marquee
     * cycles the list using the right-in and left-out animations; with exactly one, it shows that
     * text; an empty list throws on data[0]. A tap uses the reported position as an index into
     * bean.data, which matches because list keeps the data order.
     */
    private fun initNotice(helper: BaseViewHolder, bean: Floor) {
        val layout_total: FrameLayout = helper.getView(R.id.fl_notice)
        val marquee_view: MarqueeView = helper.getView(R.id.mv_notification)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }

        val list: MutableList<String> =
            ArrayList()
        if (bean.data.size > 1) {
            for (i in bean!!.data.indices) {
                list.add(bean!!.data[i].name)
            }
            marquee_view.startWithList(list, R.anim.anim_right_in, R.anim.anim_left_out);
        } else {
            marquee_view.startWithText(bean!!.data[0].name.toString())
        }
        marquee_view.setOnItemClickListener { position, textView ->
            ClickEvent(
                ContextUtils.context!!,
                bean.data[position].linkType ?: "",
                bean.data[position].linkVal ?: "",
                bean.data[position].storeId
            ).doJump()
        }

    }
    /**
     * The first entry is the large image, loaded as the background of iv and linked to its target.
     * Every later entry becomes a small clickable image in ll_img. Example: four entries give one
     * large image and three small ones.
     */
    private fun initImgBgSlide(helper: BaseViewHolder, bean: Floor) {
        val layout_total: RelativeLayout = helper.getView(R.id.layout_total)
        val iv: ImageView = helper.getView(R.id.iv)
        val layout: LinearLayout = helper.getView(R.id.ll_img)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        ImageUtils().loadImgToBG(bean!!.data[0].img, iv)
        iv.setOnClickListener {
            ClickEvent(
                ContextUtils.context!!,
                bean.data[0].linkType ?: "",
                bean.data[0].linkVal ?: "",
                bean.data[0].storeId
            ).doJump()
        }
        // The container is cleared first, so a rebind does not append again.
        layout.removeAllViews()
        for(i in 1 until bean.data.size){
            layout.addView(itemImg(bean.data[i]!!))
        }
    }
    /**
     * Inflates one small image cell without a parent, loads the entry's picture and jumps to its
     * link when tapped.
     */
    private fun itemImg(bean: Data): LinearLayout {
        var imglayout = LayoutInflater.from(ContextUtils.context)
            .inflate(R.layout.item_common_bg_slide_img, null) as LinearLayout
        val imageView: ImageView = imglayout.findViewById(R.id.iv_bgslide_img)
        ImageUtils().loadImage(bean.img, imageView)
        imageView.setOnClickListener {
            ClickEvent(
                ContextUtils.context!!,
                bean.linkType ?: "",
                bean.linkVal ?: "",
                bean.storeId
            ).doJump()
        }
        return imglayout
    }
    /**
     * Splits entries across two vertical lists by index parity: even positions go to the first
     * list and odd positions to the second. Example: five entries give the first list 0, 2, 4 and
     * the second 1, 3.
     */
    private fun initImgRows(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.layout_total)
        val rv_row1: RecyclerView = helper.getView(R.id.rv_row1)
        val rv_row2: RecyclerView = helper.getView(R.id.rv_row2)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        rowsAdapter1= RowsAdapter()
        rowsAdapter2= RowsAdapter()
        rv_row1.layoutManager= LinearLayoutManager(ContextUtils.context)
        rv_row2.layoutManager= LinearLayoutManager(ContextUtils.context)
        rv_row1.adapter=rowsAdapter1
        rv_row2.adapter=rowsAdapter2
        var listone:MutableList<Data> = ArrayList<Data>()
        var listtwo:MutableList<Data> = ArrayList<Data>()
        for(i in bean!!.data.indices){
            if(i%2==0){
                listone.add(bean!!.data[i])
            }else{
                listtwo.add(bean!!.data[i])
            }
        }
        rowsAdapter1!!.setNewData(listone)
        rowsAdapter2!!.setNewData(listtwo)
    }
    /**
     * Icon navigation paged in groups of eight. One to eight entries make one page; nine to
     * sixteen make two, the first eight and then the rest. Zero or more than sixteen entries make
     * no pages and leave H at 0. H is twice the first entry's picHeight.
     */
    private fun initImgNav(helper: BaseViewHolder, bean: Floor) {
        val bannerList: ArrayList<LinearLayout> = ArrayList<LinearLayout>()
        val ivList: java.util.ArrayList<ImageView> = java.util.ArrayList<ImageView>()
        val layout_total: RelativeLayout = helper.getView(R.id.layout_total)
        val viewpager: ViewPager = helper.getView(R.id.vp_nav)
        val layout: LinearLayout = helper.getView(R.id.layout_indicator)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        var H=0
        if (bean!!.data.size in 1..8) {
            H= (bean!!.data[0].picHeight!!.toInt())*2
            var list: ArrayList<Data> = ArrayList<Data>()
            for(i in 0 until bean.data.size){
                list.add(bean.data[i])
            }
            bannerList.add(ImgNavAddView(list!!))
        } else if (bean!!.data.size in 9..16) {
            H=bean!!.data[0].picHeight!!.toInt()*2
            var list: ArrayList<Data> = ArrayList<Data>()
            var list2: ArrayList<Data> = ArrayList<Data>()
            for(i in 0..7){
                list.add(bean.data[i])
            }
            for(i in 8 until bean.data.size){
                list2.add(bean.data[i])
            }
            bannerList.add(ImgNavAddView(list!!))
            bannerList.add(ImgNavAddView(list2!!))
        }
        val adapter = ImgNavPagerAdapter(bannerList)
        viewpager.adapter = adapter
        layout.removeAllViews()
        // Same dot scheme as the three-goods slider, with 10-pixel margins and the other pair of
        // drawables. A single page gets an untracked dot without an image.
        if (bannerList.size > 0) {
            for (i in 0 until bannerList.size) {
                val ivPoint = ImageView(ContextUtils.context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = 10
                layoutParams.rightMargin = 10
                if (bannerList.size > 1) {
                    if (i == 0) {
                        ivPoint.setImageResource(R.drawable.indeicat_selected) //选中
                    } else {
                        ivPoint.setImageResource(R.drawable.indeicat_unselected) //默认
                    }
                    ivList.add(ivPoint)
                }
                //添加到layout里面
                layout.addView(ivPoint, layoutParams)
            }
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    //切换指示点
                    for (index in ivList.indices) {
                        if (index == position % bannerList.size) {
                            ivList[index].setImageResource(R.drawable.indeicat_selected)
                        } else {
                            ivList[index].setImageResource(R.drawable.indeicat_unselected)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // The section height is dip2px(H) / 2 plus dip2px(40). A first picHeight of 75 gives H 150
        // and a height of dip2px(150) / 2 + dip2px(40); the width is the screen width.
        var W = TDevice().screenWidth
        var Htotal =  TDevice().dip2px(
            ContextUtils.context,
            H.toFloat()
        )/2+ TDevice().dip2px(
            ContextUtils.context,
            40f
        )

        var para = layout_total.layoutParams;
        para.height = Htotal;
        para.width = W.toInt();
        layout_total.layoutParams = para
    }
    /**
     * Fills the eight fixed image slots of one navigation page from the first eight entries. Slots
     * beyond the list keep no image and no click handler, and entries past the eighth are ignored.
     */
    private fun ImgNavAddView(beans: List<Data>): LinearLayout {
        var navlayout = LayoutInflater.from(ContextUtils.context)
            .inflate(R.layout.item_nav, null) as LinearLayout
        val imageView1: ImageView = navlayout.findViewById(R.id.iv_1)
        val imageView2: ImageView = navlayout.findViewById(R.id.iv_2)
        val imageView3: ImageView = navlayout.findViewById(R.id.iv_3)
        val imageView4: ImageView = navlayout.findViewById(R.id.iv_4)
        val imageView5: ImageView = navlayout.findViewById(R.id.iv_5)
        val imageView6: ImageView = navlayout.findViewById(R.id.iv_6)
        val imageView7: ImageView = navlayout.findViewById(R.id.iv_7)
        val imageView8: ImageView = navlayout.findViewById(R.id.iv_8)
        if (beans.isNotEmpty()) {
            ImageUtils().loadImage(beans[0].img, imageView1)
            imageView1.setOnClickListener { imgNavDoClick(beans[0]) }
        }
        if (beans.size > 1) {
            ImageUtils().loadImage(beans[1].img, imageView2)
            imageView2.setOnClickListener { imgNavDoClick(beans[1]) }
        }
        if (beans.size > 2) {
            ImageUtils().loadImage(beans[2].img, imageView3)
            imageView3.setOnClickListener { imgNavDoClick(beans[2]) }
        }
        if (beans.size > 3) {
            ImageUtils().loadImage(beans[3].img, imageView4)
            imageView4.setOnClickListener { imgNavDoClick(beans[3]) }
        }
        if (beans.size > 4) {
            ImageUtils().loadImage(beans[4].img, imageView5)
            imageView5.setOnClickListener { imgNavDoClick(beans[4]) }
        }
        if (beans.size > 5) {
            ImageUtils().loadImage(beans[5].img, imageView6)
            imageView6.setOnClickListener { imgNavDoClick(beans[5]) }
        }
        if (beans.size > 6) {
            ImageUtils().loadImage(beans[6].img, imageView7)
            imageView7.setOnClickListener { imgNavDoClick(beans[6]) }
        }
        if (beans.size > 7) {
            ImageUtils().loadImage(beans[7].img, imageView8)
            imageView8.setOnClickListener { imgNavDoClick(beans[7]) }
        }
        return navlayout
    }
    /**
     * Shared tap handler for the navigation icons; null link fields become empty strings before
     * ClickEvent is built.
     */
    private fun imgNavDoClick(bean: Data) {
        ClickEvent(
            ContextUtils.context!!,
            bean.linkType ?: "",
            bean.linkVal ?: "",
            bean.storeId
        ).doJump()
    }
    /**
     * Group-buy strip: ll_img is cleared and refilled with one card per goods from
     * itemPurchaseImg, so goodsList must be non-null.
     */
    private fun initGoodsListPurchaseSwiper(helper: BaseViewHolder, bean: Floor) {
        val layout_total: RelativeLayout = helper.getView(R.id.layout_total)
        val layout: LinearLayout = helper.getView(R.id.ll_img)
        bean?.backGroundImg.let {
            if (it!!.isEmpty()) {
                bean!!.backGroundColor.let {
                    if (!it.isNullOrEmpty()) { //是color
                        layout_total.setBackgroundColor(Color.parseColor(bean.backGroundColor))
                    }
                }
            } else {
                ImageUtils().loadImgToBG(bean!!.backGroundImg, layout_total)
            }
        }
        layout.removeAllViews()
        for(i in 0 until bean.goodsList!!.size){
            layout.addView(itemPurchaseImg(bean.goodsList[i]))
        }
    }

    /**
     * Removes any earlier view and adds a new CommonNGoodView built from the whole floor, so each
     * bind replaces the section's content.
     */
    private fun initImg1rowN(helper: BaseViewHolder, bean: Floor) {
        val layout_total: LinearLayout = helper.getView(R.id.layout_total)
        layout_total.removeAllViews()
        layout_total.addView(CommonNGoodView(ContextUtils.context!!,null,bean!!))
    }
    /**
     * Inflates one group-buy card with the image, the price after a ¥ prefix, the completed
     * quantity and the group size. A tap opens GoodDetailActivity with GOODSID as a new task.
     */
    private fun itemPurchaseImg(bean: Goods): LinearLayout {
        var goodslayout = LayoutInflater.from(ContextUtils.context)
            .inflate(R.layout.item_common_purchase_good, null) as LinearLayout
        val iv_img:ImageView = goodslayout.findViewById(R.id.iv_img)
        val tv_group:TextView=goodslayout.findViewById(R.id.tv_good_group)
        goodslayout.setOnClickListener {
            ContextUtils.context!!.startActivity(Intent(ContextUtils.context, GoodDetailActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("GOODSID",bean.goodsId))
        }
        ImageUtils().loadImage(bean.goodsImg,iv_img)
        goodslayout.findViewById<TextView>(R.id.tv_price).setText("¥"+bean.price)
        goodslayout.findViewById<TextView>(R.id.tv_purchase_num).setText("已团"+bean.purchaseCompleteSkuSum+"件")
        tv_group.setText(bean.purchaseCompleteNum.toString()+"人团")
        return goodslayout
    }
    /**
     * Fills up to three goods slots of one inflated page; a null argument leaves that slot as
     * inflated, with no image, price or click. When adjustPrice is non-null, it becomes the main
     * price and the original price is struck through beside it. Otherwise only price is shown and
     * the second text is hidden.
     */
    private fun itemSlider3Gooods(
        bean1: Goods?,
        bean2: Goods?,
        bean3: Goods?
    ): LinearLayout {
        var goodslayout = LayoutInflater.from(ContextUtils.context)
            .inflate(R.layout.item_common_goodslist_slider3_info, null) as LinearLayout
        if(bean1!=null){
            val layout1: LinearLayout = goodslayout.findViewById(R.id.layout1)
            val iv1:ImageView = goodslayout.findViewById(R.id.cate_img)
            ImageUtils().loadImage(bean1.goodsImg,iv1)
            val tv_price:TextView=goodslayout.findViewById(R.id.good_info_price1)
            val tv_adjust_price:TextView=goodslayout.findViewById(R.id.good_adjust_price1)
            // The plain price uses a "¥ " prefix, while the adjusted pair uses the R.string.rmb
            // string.
            if(bean1.adjustPrice==null){
                tv_adjust_price.setVisibility(View.GONE)
                tv_price.setText("¥ "+ PriceShowUtils().priceThousandAddComma(bean1.price,false))
            }else{
                tv_adjust_price.setVisibility(View.VISIBLE)
                tv_price.setText("" + ContextUtils.context!!.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean1.adjustPrice,false))
                tv_adjust_price.setText("" + ContextUtils.context!!.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean1.price,false))
                tv_adjust_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            layout1.setOnClickListener {
                doSlider3Click(bean1,iv1)
            }
        }
        if(bean2!=null){
            val layout2: LinearLayout = goodslayout.findViewById(R.id.layout2)
            val iv2:ImageView = layout2.findViewById(R.id.cate_img2)
            ImageUtils().loadImage(bean2.goodsImg,iv2)
            val tv_price:TextView=goodslayout.findViewById(R.id.good_info_price2)
            val tv_adjust_price:TextView=goodslayout.findViewById(R.id.good_adjust_price2)
            if(bean2.adjustPrice==null){
                tv_adjust_price.setVisibility(View.GONE)
                tv_price.setText("¥ "+ PriceShowUtils().priceThousandAddComma(bean2.price,false))
            }else{
                tv_adjust_price.setVisibility(View.VISIBLE)
                tv_price.setText("" + ContextUtils.context!!.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean2.adjustPrice,false))
                tv_adjust_price.setText("" + ContextUtils.context!!.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean2.price,false))
                tv_adjust_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            layout2.setOnClickListener {
                doSlider3Click(bean2,iv2)
            }
        }
        if(bean3!=null){
            val layout3: LinearLayout = goodslayout.findViewById(R.id.layout3)
            val iv3:ImageView = layout3.findViewById(R.id.cate_img3)
            ImageUtils().loadImage(bean3.goodsImg,iv3)
            val tv_price:TextView=layout3.findViewById(R.id.good_info_price3)
            val tv_adjust_price:TextView=layout3.findViewById(R.id.good_adjust_price3)
            if(bean3.adjustPrice==null){
                tv_adjust_price.setVisibility(View.GONE)
                tv_price.setText("¥ "+ PriceShowUtils().priceThousandAddComma(bean3.price,false))
            }else{
                tv_adjust_price.setVisibility(View.VISIBLE)
                tv_price.setText("" + ContextUtils.context!!.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean3.adjustPrice,false))
                tv_adjust_price.setText("" + ContextUtils.context!!.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean3.price,false))
                tv_adjust_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            layout3.setOnClickListener {
                doSlider3Click(bean3,iv3)
            }
        }
        return goodslayout
    }
    /**
     * Pager over views built in advance. instantiateItem adds the stored view itself and returns
     * it as the page key, isViewFromObject compares by identity, and destroyItem removes that same
     * view. A page that comes back reuses the same view.
     */
    class Slider3PagerAdapter(linearList: List<View>) :
        PagerAdapter() {
        val linearList: List<View>
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return linearList.size
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(linearList[position])
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            container.addView(linearList[position])
            return linearList[position]
        }

        init {
            this.linearList = linearList
        }
    }
    /**
     * Opens the goods detail screen with the goods id as GOODSID, as a new task.
     */
    private fun doSlider3Click(bean: Goods, ivGood: ImageView) {
        ContextUtils.context!!.startActivity(
            Intent(ContextUtils.context, GoodDetailActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).putExtra("GOODSID", bean.goodsId)
        )
    }

    /**
     * Card for the horizontal goods strip. Here an empty adjustPrice counts as absent, unlike the
     * null-only check in itemSlider3Gooods. When adjustPrice is present, it leads and the original
     * price is struck through.
     */
    inner class SwiperGooodsAdapter: BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_common_goodslist_swiper_goodinfo) {

        override fun convert(helper: BaseViewHolder, bean: Goods) {
            val layout: LinearLayout = helper.getView(R.id.layout)
            val goodimg:ImageView = helper.getView(R.id.good_img)
            val coupon:ImageView = helper.getView(R.id.iv_coupon)
            ImageUtils().loadImage(bean.goodsImg,goodimg)
            helper.getView<TextView>(R.id.good_name_tv).setText(bean.goodsName)
            val tv_price:TextView=helper.getView(R.id.good_price_tv)
            val tv_adjust_price:TextView=helper.getView(R.id.good_adjustprice_tv)
            val tvPromotion1: TextView = helper.getView(R.id.tv_common_good_promotion1)
            val tvPromotion2: TextView = helper.getView(R.id.tv_common_good_promotion2)
            val tvPromotion3: TextView = helper.getView(R.id.tv_common_good_promotion3)
            if(bean.adjustPrice.isNullOrEmpty()){
                tv_adjust_price.setVisibility(View.GONE)
                tv_price.setText("¥ "+ PriceShowUtils().priceThousandAddComma(bean.price,false))
            }else{
                tv_adjust_price.setVisibility(View.VISIBLE)
                tv_price.setText("¥ "+ PriceShowUtils().priceThousandAddComma(bean.adjustPrice, false))
                tv_adjust_price.setText("¥ "+ PriceShowUtils().priceThousandAddComma(bean.price, false))
                tv_adjust_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            if(bean.hasCoupon==1) coupon.setVisibility(View.VISIBLE)
            // promotionTags is a comma-separated list shown in up to three labels. Example: "A,B"
            // shows A and B and hides the third; ",B" hides the first label and shows B in the
            // second. A value without a comma fills only the first label, and tags after the third
            // are ignored.
            if(!bean.promotionTags.isNullOrEmpty()){
                if(bean.promotionTags.contains(",")){
                    var tags=bean.promotionTags.split(",")
                    if(tags[0].isNotEmpty()){
                        tvPromotion1.setVisibility(View.VISIBLE)
                        tvPromotion1.setText(tags[0])
                    }else{
                        tvPromotion1.setVisibility(View.GONE)
                    }

                    if(tags.size>1){
                        tvPromotion2.setVisibility(View.VISIBLE)
                        tvPromotion2.setText(tags[1])
                    }else{
                        tvPromotion2.setVisibility(View.GONE)
                    }

                    if(tags.size>2){
                        tvPromotion3.setVisibility(View.VISIBLE)
                        tvPromotion3.setText(tags[2])
                    }else{
                        tvPromotion3.setVisibility(View.GONE)
                    }
                }else{
                    tvPromotion1.setVisibility(View.VISIBLE)
                    tvPromotion1.setText(bean.promotionTags)
                    tvPromotion2.setVisibility(View.GONE)
                    tvPromotion3.setVisibility(View.GONE)
                }
            }else{
                tvPromotion1.setVisibility(View.GONE)
                tvPromotion2.setVisibility(View.GONE)
                tvPromotion3.setVisibility(View.GONE)
            }
            layout.setOnClickListener {
                doSwiperClick(bean,goodimg)
            }
        }
    }
    /**
     * Opens the goods detail screen for a strip card with GOODSID, as a new task.
     */
    private fun doSwiperClick(bean: Goods, ivGood: ImageView) {
        ContextUtils.context!!.startActivity(
            Intent(ContextUtils.context, GoodDetailActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).putExtra("GOODSID", bean.goodsId)
        )
    }
    /**
     * Same view-reusing pager as Slider3PagerAdapter, used for the navigation pages.
     */
    class ImgNavPagerAdapter(linearList: List<View>) :  PagerAdapter() {
        val linearList: List<View>
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return linearList.size
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(linearList[position])
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            container.addView(linearList[position])
            return linearList[position]
        }

        init {
            this.linearList = linearList
        }
    }
    /**
     * Page holder for the card banner. createView inflates the page and keeps its image view, and
     * onBind loads the page's URL into it, so onBind depends on createView having run for the same
     * holder.
     */
    class BannerViewHolder : MZViewHolder<String> {
        private var mImageView: ImageView? = null
        override fun createView(context: Context): View {
            // 返回页面布局文件
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_card_banner_img, null)
            mImageView = view.findViewById<View>(R.id.banner_image) as ImageView
            return view
        }

        override fun onBind(
            context: Context,
            position: Int,
            data: String
        ) {
            ImageUtils().loadImage(data, mImageView!!)
        }
    }

    /**
     * Tab strip cell, declared inner so its click handler can rewrite the outer paging fields. A
     * checked tab differs from the others only by bold text and a visible underline view; both
     * states set the same text colour.
     */
    inner class TabHeadAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_tab_head) {
        override fun convert(helper: BaseViewHolder, item:  Data) {
            val tvName: TextView = helper.getView(R.id.tv_name)
            val view: View = helper.getView(R.id.view_selected)
            tvName.text=item.name
            if(item.isChecked){
                tvName.setTextColor(Color.parseColor("#0E0E0F"))
                tvName.paint.isFakeBoldText = true
                view.setVisibility(View.VISIBLE)
            }else{
                tvName.setTextColor(Color.parseColor("#0E0E0F"))
                tvName.paint.isFakeBoldText = false
                view.setVisibility(View.GONE)
            }
            // A tap makes this tab the only checked one, clearing the others by id. It then loads
            // the tab's page 1, posts the floor on "refresh_tab" and "reset_page" on "load", and
            // redraws the strip. initData() runs before the other tabs are cleared, but it reads
            // only dataUrl, which is already set.
            tvName.setOnClickListener {
                item.isChecked=true
                dataUrl=item.dataUrl!!
                totalPages=item.totalPages!!
                initData()
                for(i in bean.data){
                    if(i.id!=item.id){
                        i.isChecked=false
                    }
                }
                LiveEventBus.get("refresh_tab").post(bean)
                LiveEventBus.get("load").post("reset_page")
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Content of the selected tab in the staggered grid: entries without an image are goods cards
     * (type 1) and entries with one are image tiles (type 2). It is not an inner class and reads
     * no adapter fields; getData() feeds it.
     */
    class MultiDelegateAdapter: BaseQuickAdapter<TabBean.DataBean, BaseViewHolder>(null) {
        init {
            multiTypeDelegate=object : MultiTypeDelegate<TabBean.DataBean>() {
                override fun getItemType(entity: TabBean.DataBean): Int {
                    //有图片地址的按图片展示，其余按商品展示
                    return if (entity.img.isNullOrEmpty()) 1 else 2
                }
            }
            multiTypeDelegate
                .registerItemType(1, R.layout.item_common_good_home)
                .registerItemType(2, R.layout.item_common_img)
        }

        override fun convert(helper: BaseViewHolder, item: TabBean.DataBean) {
            when(helper.itemViewType){
                1->{
                    // The default MMKV store supplies the isSuZhou setting that picks between the
                    // two parts of a discount name.
                    val preferences=MMKV.defaultMMKV()
                    val cl_good: ConstraintLayout = helper.getView(R.id.cl_good)
                    val iv_good: ImageView = helper.getView(R.id.iv_common_good)
                    val iv_coupon: ImageView = helper.getView(R.id.iv_commom_good_promotion_sign)
                    val tv_purchase_num: TextView = helper.getView(R.id.tv_common_good_group)
                    val tvPromotion1: TextView = helper.getView(R.id.tv_common_good_promotion1)
                    val tvPromotion2: TextView = helper.getView(R.id.tv_common_good_promotion2)
                    val tvPromotion3: TextView = helper.getView(R.id.tv_common_good_promotion3)
                    val tvrank: TextView = helper.getView(R.id.tv_common_good_goodsRate)
                    val tv_good: TextView = helper.getView(R.id.tv_common_good_name)
                    val tv_goodPrice: TextView = helper.getView(R.id.tv_common_good_price)
                    val tv_type: TextView = helper.getView(R.id.tv_common_good_coupon_sign)
                    val tv_adjustprice: TextView = helper.getView(R.id.tv_common_good_adjust_price)
                    val tvStoreName: TextView = helper.getView(R.id.tv_common_good_storename)
                    val tVvr: TextView = helper.getView(R.id.tv_vr)
                    val clickview: View = helper.getView(R.id.clickview)

                    val tvQuanPromotion1: TextView = helper.getView(R.id.tv_common_quan_promotion1)
                    val tvQuanPromotion2: TextView = helper.getView(R.id.tv_common_quan_promotion2)
                    val tvPromotionGroup1: LinearLayout = helper.getView(R.id.ll_common_promotion1)
                    val tvPromotionGroup2: LinearLayout = helper.getView(R.id.ll_common_promotion2)

                    val ll_nation: LinearLayout=helper.getView(R.id.ll_nation)
                    val iv_nation: ImageView=helper.getView(R.id.iv_nation)
                    val tv_nation: TextView=helper.getView(R.id.tv_nation)
                    val tag: ImageView=helper.getView(R.id.iv_good_type)
                    val temai: ImageView=helper.getView(R.id.iv_temai)

                    ImageUtils().loadImage(item.goodsImg?:"?x-image-process=image/resize,w_248", iv_good)
                    tv_good.setText(item.brandName+" "+item.goodsName)

                    // A crType that is empty or "0" hides the origin row and the tag image. "1"
                    // shows one tag icon and any other value shows the other. While the tag is
                    // shown, the title is prefixed with spaces before brand and name.
                    if (item.crType.isNullOrEmpty() || item.crType == "0") {
                        ll_nation.setVisibility(View.GONE)
                        tag.setVisibility(View.GONE)
                    } else {
                        ll_nation.setVisibility(View.VISIBLE)
                        tag.setVisibility(View.VISIBLE)
                        ImageUtils().loadImage(item.nationalFlagLogo, iv_nation)
                        tv_nation.setText(item.nationalName)
                        if (item.crType == "1") {
                            tag.setImageResource(R.drawable.icon_baoshui)
                        } else {
                            tag.setImageResource(R.drawable.icon_zhiyou)
                        }
                        tv_good.setText("         "+item.brandName+" "+item.goodsName)
                    }
                    var isGroup = false
                    var groupPrice = ""
                    // A group-buy item (isPurchase 1) shows its completed group count and is
                    // priced at purchasePrice, whatever adjustPrice holds.
                    if (item.isPurchase==1) {
                        //团购标签，价格，人数
                        isGroup = true
                        groupPrice = item.purchasePrice
                        tv_purchase_num.setVisibility(View.VISIBLE)
                        tv_purchase_num.setText(""+item.purchaseCompleteNum+"人团")
                    } else {
                        tv_purchase_num.setVisibility(View.GONE)
                    }
                    // Up to two discounts are shown, and disType "1" also shows the coupon label
                    // for that discount. A name containing "#@#" holds two variants: the part
                    // before it is used when isSuZhou is the string "true", otherwise the part
                    // after. Example: "X#@#Y" shows X or Y.
                    if (item.discountList != null && item.discountList!!.isNotEmpty()) {
                        tvPromotionGroup1.setVisibility(View.VISIBLE)
                        if(item.discountList!![0].disType=="1"){
                            tvQuanPromotion1.setVisibility(View.VISIBLE)
                        }else{
                            tvQuanPromotion1.setVisibility(View.GONE)
                        }
                        if (item.discountList!![0].disName.contains("#@#")) {
                            if(preferences.getString("isSuZhou","")=="true"){
                                tvPromotion1.setText(item.discountList!![0].disName.split("#@#")[0])
                            }else{
                                tvPromotion1.setText(item.discountList!![0].disName.split("#@#")[1])
                            }
                        } else {
                            tvPromotion1.setText(item.discountList!![0].disName)
                        }
                        if (item.discountList!!.size > 1) {
                            tvPromotionGroup2.setVisibility(View.VISIBLE)
                            if(item.discountList!![1].disType=="1"){
                                tvQuanPromotion2.setVisibility(View.VISIBLE)
                            }else{
                                tvQuanPromotion2.setVisibility(View.GONE)
                            }
                            if (item.discountList!![1].disName.contains("#@#")) {
                                if(preferences.getString("isSuZhou","")=="true"){
                                    tvPromotion2.setText(item.discountList!![1].disName.split("#@#")[0])
                                }else{
                                    tvPromotion2.setText(item.discountList!![1].disName.split("#@#")[1])
                                }
                            } else {
                                tvPromotion2.setText(item.discountList!![1].disName)
                            }
                        } else {
                            tvPromotionGroup2.setVisibility(View.GONE)
                        }
                    } else {
                        tvPromotionGroup1.setVisibility(View.GONE)
                        tvPromotionGroup2.setVisibility(View.GONE)
                    }

                    // Price choice: non-group items show adjustPrice when it is non-empty, else
                    // price, and group items always show groupPrice. temai is hidden in every
                    // branch.
                    if (!isGroup) {
                        if (item.adjustPrice.isNullOrEmpty()) {
                            tv_goodPrice.setText(PriceShowUtils().priceThousandAddComma(item.price, false))
                            temai.setVisibility(View.GONE)
                        } else {
                            tv_goodPrice.setText(PriceShowUtils().priceThousandAddComma(item.adjustPrice, false))
                            temai.setVisibility(View.GONE)
                        }
                    } else {
                        //团购
                        if (item.adjustPrice.isNullOrEmpty()) {
                            tv_goodPrice.setText(PriceShowUtils().priceThousandAddComma(groupPrice, false))
                            temai.setVisibility(View.GONE)//原价和特买不展示
                        } else {
                            tv_goodPrice.setText(PriceShowUtils().priceThousandAddComma(groupPrice, false))
                            temai.setVisibility(View.GONE)
                        }
                    }

                    //供应商
                    tvStoreName.setText(item.storeName ?: "")
                    // Tapping the store name only shows a short toast containing the storeId.
                    tvStoreName.setOnClickListener(View.OnClickListener {
                        Toast.makeText(ContextUtils.context, "点击" + item.storeId, Toast.LENGTH_SHORT)
                            .show()
                    })

                    // Opens goods detail with a shared-element transition on the goods image,
                    // passing the id and image URL. mContext is cast to Activity, so the grid must
                    // be shown in an Activity context or the cast throws ClassCastException.
                    cl_good.setOnClickListener(View.OnClickListener {
                        val compat: ActivityOptionsCompat =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                mContext as Activity,
                                iv_good, mContext.getString(R.string.trans_good)
                            )
                        ActivityCompat.startActivity(
                            mContext, Intent(mContext, GoodDetailActivity::class.java)
                                .putExtra("GOODSID",item.goodsId)
                                .putExtra("GOODSIMG",item.goodsImg),
                            compat.toBundle()
                        )
                    })

                    // A null or empty vrUrl hides the label and clears the click area's handler.
                    // Otherwise the label is shown with an enlarged touch area, and the click area
                    // opens WebThreeDActivity with the URL, department code and brand name.
                    if (item.vrUrl == null || item.vrUrl!!.isEmpty()) {
                        tVvr.setVisibility(View.GONE)
                        clickview.setOnClickListener(null)
                        clickview.isClickable = false
                    } else {
                        tVvr.setVisibility(View.VISIBLE)
                        ClickUtils.toSetBigClickArea(tVvr)
                        clickview.setOnClickListener {
                            ContextUtils.context!!.startActivity(
                                Intent(
                                    ContextUtils.context,
                                    WebThreeDActivity::class.java
                                ).putExtra("URL", item.vrUrl)
                                    .putExtra("GROUPID", item.erpDeptCode)
                                    .putExtra("TITLE", item.brandName)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                }
                2->{
                    // Image tile sized to half the screen width. Its height comes from that width
                    // and the picWidth-to-picHeight value, both computed with BigDecimalUtil.div.
                    // A tap jumps only when linkType is non-null, and it passes an empty store id.
                    val iv_good: ImageView = helper.getView(R.id.iv_common)
                    if(item.img!=null){
                        var is_width=BigDecimalUtil.div(item.picWidth,item.picHeight)
                        var W = TDevice().screenWidth/2.0
                        var H =  BigDecimalUtil.div(W,is_width)
                        var para = iv_good.layoutParams;
                        para.width = W.toInt();
                        para.height = H.toInt();
                        iv_good.layoutParams = para
                        ImageUtils().loadImage(item.img, iv_good)
                        iv_good.setOnClickListener(View.OnClickListener {
                            if(item.linkType!=null){
                                ClickEvent(
                                    mContext,item.linkType?:"",item.linkVal?:"",""
                                ).doJump()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Image cell of the two-row layout. Its width is half the screen width minus
     * TDevice().px2dip(20), and its height comes from that width and the picWidth-to-picHeight
     * value via BigDecimalUtil.div, so both dimensions must be non-null. A tap jumps only when
     * linkType and linkVal are both non-null.
     */
    inner class RowsAdapter: BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_common_row) {

        override fun convert(helper: BaseViewHolder, item: Data) {
            val ivRows: ImageView = helper.getView(R.id.iv_row)
            var is_width = BigDecimalUtil.div(
                item.picWidth!!.toDouble(),
                item.picHeight!!.toDouble()
            )
            var W = TDevice().screenWidth
            var para = ivRows.layoutParams;
            var width =
                W / 2.0 - TDevice().px2dip(
                    ContextUtils.context,
                    20f
                ).toDouble()
            var height = BigDecimalUtil.div(width, is_width)
            para.height = height.toInt()
            para.width = width.toInt()
            ivRows.layoutParams = para
            ImageUtils().loadImage(item.img, ivRows)
            ivRows.setOnClickListener {
                if (item.linkType != null && item.linkVal != null) {
                    ClickEvent(
                        ContextUtils.context!!, item.linkType ?: "", item.linkVal ?: "",
                        item.storeId
                    ).doJump()
                }
            }
        }
    }
}
