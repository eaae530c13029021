/*
 * Shows a floor as a horizontal strip of tabs above a two-column staggered list of goods cards,
 * images and muted looping videos, loaded page by page for the selected tab. Construction inflates
 * the layout, selects the first tab and loads page 1 of its data url. A tab click, or a Floor
 * posted on "refresh_tab_home", changes dataUrl and totalPages and reloads page 1. Later pages are
 * fetched only when "load" is posted on LiveEventBus, and the view replies on that same channel
 * with "finish" or "end". Every bus observer and the network subscription are bound to
 * lifecycleOwner, and scrolling the list pauses or resumes video playback.
 */
package com.evsavik.ui.component.weights

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.repository.PageRepository
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.ui.widgets.StaggeredItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.ClickUtils
import com.evsavik.utils.PriceShowUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * 标签页+瀑布流样式
 */
class CommonTabPaginationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    private var bean: Floor,
    var lifecycleOwner: LifecycleOwner,
    var recycledViewPool: RecyclerView.RecycledViewPool
) : FrameLayout(context, attributeSet) {

    var rvHead: RecyclerView? = null
    var multiAdapter: MultiDelegateAdapter? = null
    var rvContent: RecyclerView? = null
    private val mFragments = ArrayList<Fragment>()

    /**
     * Data url of the selected tab. initView sets it from the first tab before initData issues the
     * first request, so no request goes out with the empty default.
     */
    var dataUrl = ""
    /**
     * Number of the last page requested. It is reset to 1 on each reload and raised by each "load"
     * event.
     */
    var pageNo = 1
    /**
     * Page count of the selected tab. A "load" event fetches only while pageNo stays at or below
     * it.
     */
    var totalPages = 1
    var tabItems: List<Data> = ArrayList()
    private var currentPlayPosition: Int = -1
    private var observer: Observer<String>? = null

    /**
     * The fields declared above are already initialised when this block runs. initView must run
     * before initData because it creates multiAdapter and sets dataUrl and totalPages, and getData
     * reads all three.
     */
    init {
        initView()
        initData()
    }

    var headAdapter: TabHeadAdapter = TabHeadAdapter()


    private fun initData() {
        // Starting at 1 makes getData replace the list rather than append to it, so switching tabs
        // drops the previous tab's items.
        pageNo = 1
        getData(pageNo)
    }

    /**
     * Page 1 replaces the list and later pages append. Only appended pages post "finish" on the
     * "load" channel, which is the signal that the paging request settled. Non-zero codes are
     * dropped silently; a failed later page steps pageNo back and still posts "finish".
     */
    private fun getData(pageNum: Int) {
        // AutoDispose disposes the request when lifecycleOwner's lifecycle ends, so neither
        // callback touches the adapter after that point.
        PageRepository().tabData(dataUrl, pageNum).`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycleOwner
                )
            )
        ).subscribe({
            if (it.code == 0) {
                if (pageNum == 1) {
                    // Page 1 replaces the whole list with it.data.
                    multiAdapter!!.setNewData(it.data)
                } else {
                    multiAdapter!!.addData(it.data)
                    LiveEventBus.get("load").post("finish")
                }
            }


        }, {
            if (pageNum != 1) {
                // The step back happens only if no newer request has moved pageNo since this one
                // started. Example: page 3 fails while pageNo is 3, so pageNo drops to 2 and the
                // next "load" requests page 3 again. If a tab switch has already reset pageNo to
                // 1, it is left alone.
                if (pageNo == pageNum) pageNo = pageNum - 1
                LiveEventBus.get("load").post("finish")
            }
        })
    }

    private fun initView() {
        val headView = LayoutInflater.from(context)
            .inflate(R.layout.common_layout_tab_pagination, this, true)
        val layout = headView.findViewById<LinearLayout>(R.id.ll_common)
        rvHead = headView.findViewById<RecyclerView>(R.id.rv_tab_head)
        rvContent = headView.findViewById<RecyclerView>(R.id.rv_tab_content)
        (rvContent!!.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        (rvContent!!.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rvContent!!.itemAnimator?.changeDuration = 0

        multiAdapter = MultiDelegateAdapter()

        // Two vertical columns. TabScrollListener sizes its position array to match this span
        // count.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        rvContent!!.layoutManager = staggeredGridLayoutManager
        // Paging does not come from this list's own scroll position. It waits for a "load" event
        // on the bus.
        rvContent!!.isNestedScrollingEnabled = false
        rvContent!!.adapter = multiAdapter
        rvContent!!.addOnScrollListener(TabScrollListener())
        rvContent!!.viewTreeObserver.addOnScrollChangedListener(object :
            ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                val layoutManager = rvContent!!.layoutManager!!
            }
        })
        //背景处理
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                layout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            var image = ImageUtils()
            image.loadImgToBG(bean.backGroundImg, layout)
        }


        //头部处理
        var manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvHead!!.layoutManager = manager
        rvHead!!.addItemDecoration(SpaceItemDecoration(30, 0))
        headAdapter = TabHeadAdapter()
        rvHead!!.adapter = headAdapter
        //默认第一页
        bean.data[0].isChecked = true
        dataUrl = bean.data[0].dataUrl!!
        totalPages = bean.data[0].totalPages!!
        headAdapter.setNewData(bean.data)

        // The "load" channel carries several messages. Only "load" asks for the next page here,
        // while "finish", "end" and "reset" are posted back by this view. Example: with totalPages
        // 3 and pageNo 3, a "load" raises pageNo to 4 and posts "end" without a request. Each
        // further "load" raises it again and posts "end" again until a reload resets it.
        LiveEventBus.get("load").observe(lifecycleOwner, Observer {
            if (it == "load") {
                pageNo++
                if (pageNo <= totalPages) {
                    getData(pageNo)
                } else {
                    LiveEventBus.get("load").post("end")
                }
            }
        })
        //间隔
        rvContent!!.addItemDecoration(StaggeredItemDecoration(0, 2))
        // The posted value must be a Floor, or the cast throws. The head strip is rebuilt from the
        // new tabs. Each tab marked checked adopts its url and page count and reloads from page 1,
        // and if no tab is checked nothing reloads.
        LiveEventBus.get("refresh_tab_home").observe(lifecycleOwner, Observer {
            bean = it as Floor
            headAdapter = TabHeadAdapter()
            headAdapter.setNewData(bean.data)
            rvHead!!.adapter = headAdapter
            for (data in bean.data) {
                if (data.isChecked) {
                    dataUrl = data.dataUrl!!
                    totalPages = data.totalPages!!
                    initData()
                }
            }
        })
    }

    /**
     * Binds one tab title. A checked tab is drawn bold with its underline visible, and an
     * unchecked one is plain with the underline gone.
     */
    inner class TabHeadAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_tab_head) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            val title = helper.getView<TextView>(R.id.tv_tab_head)
            val underline = helper.getView<View>(R.id.view_selected)
            title.text = item.name
            if (item.isChecked) {
                title.setTextColor(Color.parseColor("#0E0E0F"))
                title.paint.isFakeBoldText = true
                underline.visibility = View.VISIBLE
            } else {
                title.setTextColor(Color.parseColor("#0E0E0F"))
                title.paint.isFakeBoldText = false
                underline.visibility = View.GONE
            }
            title.setOnClickListener {
                // The click reloads page 1 for the clicked tab before unchecking the others. Other
                // tabs are unchecked by id, so an entry sharing the clicked tab's id stays
                // checked. The updated floor is then posted on "refresh_tab", "reset" is posted on
                // "load", and notifyDataSetChanged redraws every tab with its new checked state.
                item.isChecked = true
                dataUrl = item.dataUrl!!
                totalPages = item.totalPages!!
                initData()
                for (data in bean.data) {
                    if (data.id != item.id) {
                        data.isChecked = false
                    }
                }
                LiveEventBus.get("refresh_tab").post(bean)
                //重置瀑布流滑动监听
                LiveEventBus.get("load").post("reset")
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Returns the smallest value in the array, not its position. It starts from array[0], so an
     * empty array throws.
     */
    private fun findMin(array: IntArray): Int {
        var index = array[0]
        for (value in array) {
            if (value < index) {
                index = value
            }
        }
        return index
    }

    /**
     * Returns the largest value in the array, not its position. An empty array throws just as in
     * findMin.
     */
    private fun findMax(array: IntArray): Int {
        var index = array[0]
        for (value in array) {
            if (value > index) {
                index = value
            }
        }
        return index
    }

    /**
     * Binds the staggered content list. Each item's componentType picks its layout, and convert
     * fills that layout according to the view type.
     */
    inner class MultiDelegateAdapter :
        BaseQuickAdapter<TabBean.DataBean, BaseViewHolder>(null) {

        init {
            this.multiTypeDelegate =
                object : MultiTypeDelegate<TabBean.DataBean>() {
                    override fun getItemType(entity: TabBean.DataBean): Int {
                        // GOOD_LIST_HOME maps to 1, COMMON_IMG to 2 and COMMON_VIDEO to 3. Any
                        // other component type maps to 0, which has no layout registered below,
                        // and convert binds nothing for it.
                        if (entity.componentType == Ctype.GOOD_LIST_HOME) {
                            return 1
                        } else if (entity.componentType == Ctype.COMMON_IMG) {
                            return 2
                        } else if (entity.componentType == Ctype.COMMON_VIDEO) {
                            return 3
                        }
                        return 0
                    }
                }
            multiTypeDelegate
                .registerItemType(1, R.layout.item_common_good_home)
                .registerItemType(2, R.layout.item_common_img)
                .registerItemType(3, R.layout.item_common_video)

        }

        override fun convert(helper: BaseViewHolder, item: TabBean.DataBean) {
            when (helper.itemViewType) {
                1 -> {
                    // Goods card. The isSuZhou value read from MMKV selects which half of a
                    // promotion name is shown.
                    val mmkv = MMKV.defaultMMKV()
                    var cl_good = helper.getView<ConstraintLayout>(R.id.cl_good)
                    var ivGood = helper.getView<ImageView>(R.id.iv_common_good)
                    var ivPromotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
                    var tvGroup = helper.getView<TextView>(R.id.tv_common_good_group)
                    var tvPromotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
                    var tvPromotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
                    var tvPromotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
                    var tvGoodsRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
                    var tvName = helper.getView<TextView>(R.id.tv_common_good_name)
                    var tvPrice = helper.getView<TextView>(R.id.tv_common_good_price)
                    var tvCouponSign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
                    var tvAdjustPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
                    var tvStoreName = helper.getView<TextView>(R.id.tv_common_good_storename)
                    var tvVr = helper.getView<TextView>(R.id.tv_vr)
                    var clickview = helper.getView<View>(R.id.clickview)
                    var tvqPromotion1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
                    var tvqPromotion2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2)
                    var llPromotion1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
                    var llPromotion2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2)
                    var llNation = helper.getView<LinearLayout>(R.id.ll_nation)
                    var ivNaton = helper.getView<ImageView>(R.id.iv_nation)
                    var tvNation = helper.getView<TextView>(R.id.tv_nation)
                    var ivGoodType = helper.getView<ImageView>(R.id.iv_good_type)
                    var tvTemai = helper.getView<ImageView>(R.id.iv_temai)
                    var imginUtils = ImageUtils()
                    imginUtils.loadImage(item.goodsImg ?: "?x-image-process=image/resize,w_248", ivGood)
                    tvName.text = "${item.brandName} ${item.goodsName}"
                    // A crType that is non-empty and not "0" shows the nation row and the type
                    // badge: "1" uses icon_baoshui and any other value uses icon_zhiyou. The name
                    // gets leading spaces only in this case, and the else branch hides both views
                    // so a recycled holder does not keep them.
                    if (!item.crType.isNullOrEmpty() && item.crType != "0") {
                        llNation.visibility = View.VISIBLE
                        ivGoodType.visibility = View.VISIBLE
                        var imglogo = ImageUtils()
                        imglogo.loadImage(item.nationalFlagLogo, ivNaton)
                        tvNation.text = item.nationalName
                        if (item.crType == "1") {
                            ivGoodType.setImageResource(R.drawable.icon_baoshui)
                        } else {
                            ivGoodType.setImageResource(R.drawable.icon_zhiyou)
                        }
                        tvName.text = "         ${item.brandName} ${item.goodsName}"
                    } else {
                        llNation.visibility = View.GONE
                        ivGoodType.visibility = View.GONE
                    }
                    var price = ""
                    // isPurchase equal to 1 marks a group purchase. Its price comes from
                    // purchasePrice, and the badge shows purchaseCompleteNum.
                    var isGroup = item.isPurchase == 1
                    if (isGroup) {
                        price = item.purchasePrice
                        tvGroup.visibility = View.VISIBLE
                        tvGroup.text = "${item.purchaseCompleteNum}人团"
                    } else {
                        tvGroup.visibility = View.GONE
                    }
                    // At most two promotion rows are shown, from discountList[0] and
                    // discountList[1]. A disType of "1" shows the extra tag in that row.
                    if (item.discountList == null || item.discountList.isEmpty()) {
                        llPromotion1.visibility = View.GONE
                        llPromotion2.visibility = View.GONE
                    } else {
                        llPromotion1.visibility = View.VISIBLE
                        if (item.discountList[0].disType == "1") {
                            tvqPromotion1.visibility = View.VISIBLE
                        } else {
                            tvqPromotion1.visibility = View.GONE
                        }
                        var disname = item.discountList[0].disName
                        //带#@#时按是否苏州地区取前半或后半
                        if (disname.contains("#@#")) {
                            if (mmkv.getString("isSuZhou", "") == "true") {
                                tvPromotion1.text = disname.split("#@#")[0]
                            } else {
                                tvPromotion1.text = disname.split("#@#")[1]
                            }
                        } else {
                            tvPromotion1.text = item.discountList[0].disName
                        }
                        if (item.discountList.size > 1) {
                            llPromotion2.visibility = View.VISIBLE
                            if (item.discountList[1].disType == "1") {
                                tvqPromotion2.visibility = View.VISIBLE
                            } else {
                                tvqPromotion2.visibility = View.GONE
                            }
                            var disname2 = item.discountList[1].disName
                            // The second promotion follows the same "#@#" rule as the first.
                            // Example: "A#@#B" shows "A" when isSuZhou is "true" and "B"
                            // otherwise. A name without "#@#" is shown whole.
                            if (disname2.contains("#@#")) {
                                if (mmkv.getString("isSuZhou", "") == "true") {
                                    tvPromotion2.text = disname2.split("#@#")[0]
                                } else {
                                    tvPromotion2.text = disname2.split("#@#")[1]
                                }
                            } else {
                                tvPromotion2.text = item.discountList[1].disName
                            }
                        } else {
                            llPromotion2.visibility = View.GONE
                        }
                    }
                    // Price precedence: a group item shows purchasePrice; otherwise a non-empty
                    // adjustPrice wins over price. Example: a non-group item with adjustPrice
                    // "1299" shows 1299, formatted by priceThousandAddComma, whatever price holds.
                    if (!isGroup && !item.adjustPrice.isNullOrEmpty()) {
                        tvPrice.text = PriceShowUtils().priceThousandAddComma(
                            item.adjustPrice.toString(),
                            false
                        )

                    }else if(!isGroup){
                        tvPrice.text = PriceShowUtils().priceThousandAddComma(
                            item.price,
                            false
                        )
                    } else {
                        tvPrice.text =
                            PriceShowUtils().priceThousandAddComma(price, false)
                    }
                    // iv_temai is hidden for every goods item.
                    tvTemai.visibility = View.GONE
                    tvStoreName.text = item.storeName ?: ""
                    tvStoreName.setOnClickListener {
                        // Tapping the store name only shows a toast with storeId.
                        Toast.makeText(ContextUtils.getContext(), "点击${item.storeId}", Toast.LENGTH_SHORT).show()
                    }
                    cl_good.setOnClickListener {
                        //共享商品图片的转场动画
                        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            mContext as Activity,
                            ivGood,
                            mContext.getString(R.string.trans_good)
                        )
                        // mContext must be an Activity, or the cast above throws. The detail
                        // screen receives GOODSID and GOODSIMG.
                        ActivityCompat.startActivity(
                            mContext,
                            Intent(mContext, GoodDetailActivity::class.java).putExtra(
                                "GOODSID",
                                item.goodsId
                            ).putExtra("GOODSIMG", item.goodsImg),
                            option.toBundle()
                        )
                    }
                    // Without a VR url, the listener and clickability are cleared so a recycled
                    // holder does not keep a previous item's VR link.
                    if (item.vrUrl == null || item.vrUrl.isEmpty()) {
                        tvVr.visibility = View.GONE
                        clickview.setOnClickListener(null)
                        clickview.isClickable = false

                    } else {
                        tvVr.visibility = View.VISIBLE
                        ClickUtils.toSetBigClickArea(tvVr)
                        clickview.setOnClickListener {
                            // This starts from the application-level context rather than an
                            // Activity, which is why FLAG_ACTIVITY_NEW_TASK is set. The 3D page
                            // receives URL, GROUPID and TITLE.
                            ContextUtils.getContext().startActivity(
                                Intent(ContextUtils.getContext(), WebThreeDActivity::class.java)
                                    .putExtra("URL", item.vrUrl)
                                    .putExtra("GROUPID", item.erpDeptCode)
                                    .putExtra("TITLE", item.brandName)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                }

                2 -> {
                    val img = helper.getView<ImageView>(R.id.iv_common)
                    // The image is half the screen wide. Its height is half the screen width
                    // divided by div, the value BigDecimalUtil.div returns for picWidth and
                    // picHeight. With a null img, nothing is resized, loaded or made clickable.
                    if (item.img != null) {
                        val div = BigDecimalUtil.div(item.picWidth, item.picHeight)
                        val div2 = BigDecimalUtil.div(TDevice().screenWidth / 2.toDouble(), div)
                        val linearParams = img.layoutParams
                        linearParams.width = TDevice().screenWidth / 2
                        linearParams.height = div2.toInt()
                        img.layoutParams = linearParams
                        val imgUtil = ImageUtils()

                        imgUtil.loadImage(item.img, img)
                        // A tap jumps only when linkType is set, and a missing linkVal is passed
                        // as an empty string.
                        img.setOnClickListener {
                            if (item.linkType != null) {
                                ClickEvent(
                                    mContext,
                                    item.linkType ?: "",
                                    item.linkVal ?: "",
                                    ""
                                ).doJump()
                            }
                        }
                    }
                }
                3 -> {
                    val video = helper.getView<VideoView>(R.id.video_common)

                    //适配屏幕比例
                    if (!item.videoWidth.isNullOrEmpty() && !item.videoHeight.isNullOrEmpty()
                        && item.videoWidth != "0" && item.videoHeight != "0"
                    ) {
                        // Example: on a 1080-pixel screen, a 1920 by 1080 video gives height 1080
                        // × 1080 / 1920 = 607.5. The view becomes 540 wide and 303 high, since
                        // 607.5 / 2 truncates to 303.
                        val height = TDevice().screenWidth.toDouble() * item.videoHeight!!.toDouble() / item.videoWidth!!.toDouble()
                        val width = TDevice().screenWidth.toDouble() / 2
                        val linearParams = video.layoutParams
                        linearParams.width = width.toInt()
                        linearParams.height = (height.toFloat() / 2).toInt()
                        video.layoutParams = linearParams
                    } else {
                        // Reached when either dimension is missing, empty or "0", which also
                        // avoids dividing by zero. On a 1080-pixel screen this gives 540 × 0.5625
                        // = 303.75, truncated to 303.
                        val width = TDevice().screenWidth.toDouble() / 2
                        val linearParams = video.layoutParams
                        linearParams.width = width.toInt()
                        linearParams.height = (width * 0.5625).toInt()
                        video.layoutParams = linearParams
                    }
                    video.setVideoURI(Uri.parse(item.videoUrl))
                    // Sound is muted as soon as the player is prepared. Each info event mutes it
                    // again and sets looping, and the first rendered frame clears the background.
                    video.setOnPreparedListener { mp ->
                        mp.setVolume(0f, 0f);
                        mp.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                //清除背景（防止第一帧黑屏）
                                video.setBackgroundColor(Color.TRANSPARENT)
                            }
                            mp.setVolume(0f, 0f);
                            mp.isLooping = true
                            return@OnInfoListener true
                        })
                    }
                    //监听Home返回刷新播放
                    LiveEventBus.get("onResume").observe(lifecycleOwner, Observer {
                        if (!video.isPlaying)
                            video.start()
                    })
                    // Playback starts right after binding, without waiting for the item to become
                    // fully visible.
                    video.start()
                    video.setOnClickListener {
                        if (item.linkType != null) {
                            ClickEvent(
                                mContext,
                                item.linkType ?: "",
                                item.linkVal ?: "",
                                ""
                            ).doJump()
                        }
                    }
                }
            }
        }

    }


    /**
     * On a scroll-state change, this either pauses the video at the last visible position or asks
     * for playback to resume.
     */
    private inner class TabScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val manager = recyclerView.layoutManager as StaggeredGridLayoutManager
            val lastVisibleItem = mutableListOf<Int>()
            // findLastVisibleItemPositions needs one array slot per span. left[0] is 2, matching
            // the two columns set in initView.
            val left = intArrayOf(2)
            manager.findLastVisibleItemPositions(IntArray(left[0]))?.let { lastVisibleItem.addAll(it.toTypedArray()) }
            // Position of the last visible item in the first column.
            val lastItemPosition = lastVisibleItem[0]
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 停止滚动，播放可见画面的视频
                LiveEventBus.get(Ctype.FLOOR_HOMEPAGE_PLAY).post(bean.floorLength)
            } else {
                // 获取正在播放的VideoView
                var videoView = recyclerView.layoutManager?.findViewByPosition(lastItemPosition)?.findViewById<VideoView>(R.id.video_home)
                // 暂停滑走画面的视频
                if (videoView?.isPlaying == true) {
                    // While dragging or settling, a VideoView with id video_home found in the item
                    // at lastItemPosition is paused if it is playing.
                    videoView.pause()
                }
            }
        }
    }

}
