/*
 * Shows one product's detail page: a media banner, price and cross-border info, coupons and
 * promotions, group-purchase data, comments, store and recommendations, an embedded web
 * description and a bottom action bar. Each onResume, and each "refresh" bus event, re-requests
 * data through GoodDetailViewModel and assigns new BindingCommand callbacks. When the goods result
 * arrives, updateGoodView passes it to the init builders in a fixed order, and then section
 * heights are measured for the scroll-linked tab bar. SKU choices go through SkuSelectPop, whose
 * callbacks refresh the selected-spec label and prices before firing cart, buy, group or presale
 * requests. Shared state includes isPurchaseGood, purchaseSkuList, the section heights,
 * isfullScreen and playDuration; the last two are fed by the banner's video player.
 */
package com.evsavik.ui.gooddetail

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.widget.MsgView
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailGoodBinding
import com.evsavik.model.network.domain.response.goodsdetail.BaseInfo
import com.evsavik.model.network.domain.response.goodsdetail.CustomerPromotionInfo
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.goodsdetail.MyCouponBean
import com.evsavik.model.network.domain.response.goodsdetail.PurchaseSkuListBean
import com.evsavik.model.network.domain.response.goodsdetail.RecommendInfo
import com.evsavik.model.network.domain.response.goodsdetail.Sku
import com.evsavik.model.network.domain.response.purchase.CompleteSizeBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.model.network.domain.response.user.ShareInfo
import com.evsavik.model.network.domain.response.xiaomei.CheckTimeBean
import com.evsavik.model.network.domain.response.xiaomei.ParamsBean
import com.evsavik.ui.cart.CartActivity
import com.evsavik.ui.gooddetail.bean.MediaItem
import com.evsavik.ui.gooddetail.bean.TabEntity
import com.evsavik.ui.gooddetail.popupwindows.GoodsCouponPop
import com.evsavik.ui.gooddetail.popupwindows.SkuSelectPop
import com.evsavik.ui.gooddetail.popupwindows.TaxInfoPop
import com.evsavik.ui.gooddetail.weights.GoodInfoView
import com.evsavik.ui.gooddetail.weights.PromotionView
import com.evsavik.ui.gooddetail.weights.PurchaseJoinView
import com.evsavik.ui.gooddetail.weights.PurchaseSuggestView
import com.evsavik.ui.gooddetail.weights.RecommandGoodView
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.homepage.view.CustomGSYVideoPlayer
import com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListActivity
import com.evsavik.ui.order.comment.CommentListActivity
import com.evsavik.ui.pay.vm.PayViewModel
import com.evsavik.ui.share.detail.InviteDetailActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.vipvideo.pop.ConfirmPop
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.weight.RoundImageView
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.utils.PriceShowUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding2.view.RxView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.uber.autodispose.AutoDispose
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.DateUtil
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Also implements AMapLocationListener, so location results from getLocation arrive in
 * onLocationChanged on this activity.
 */
class GoodDetailActivity : HBBaseActivity<ActivityDetailGoodBinding, GoodDetailViewModel>(), AMapLocationListener {
    /**
     * The five height fields start at 0 and are filled by initHeight about 500 ms after data
     * arrives. The scroll listener in initTab compares scrollY against them, so until they are
     * measured only its scrollY <= 0 branch can match.
     */
    private var bannerHeight: Int = 0
    private var goodHeight: Int = 0
    private var commentHeight: Int = 0
    private var detailHeight: Int = 0
    /**
     * Read from the "GOODSID" extra; it stays 0 when the extra is absent, and every request in
     * this class sends that value.
     */
    var goodId: Int = 0 //商品ID
    var crType: Int = 0 //跨境类型：0非跨境，1保税，其他直邮
    /**
     * Taken from the goods result. It is needed when the server answers with code M007, which
     * requests showCard for this store.
     */
    var storeId: Int = 0
    /**
     * Set only when the params result has a deptCode other than "-1". The ll_xiaomei click
     * handlers send it to checkTime.
     */
    var deptCode = ""
    /**
     * Holds the latest coupon result so that the coupon popup, opened later by a click, shows the
     * same data that built the labels.
     */
    var myCouponBean: MyCouponBean? = null
    private var recommandHeight: Int = 0 //推荐商品高度
    /**
     * Assigned each time initSkuSelectPop opens a popup. Reading it before the first popup would
     * throw, because it is lateinit.
     */
    private lateinit var skuSelectPop: SkuSelectPop
    private var hasData: Boolean = false
    /**
     * Set in onBackPressed when a video exists. The video-play report callback finishes the
     * activity only while this is true.
     */
    private var isFinishActivity: Boolean = false
    /**
     * Stays empty unless the ISWUJIE extra is true, in which case initializeViewsAndData sets it.
     * It is sent with buy-now and add-to-cart requests.
     */
    private var pushUserId: String = ""
    /**
     * Becomes true when any promotion entry has type 4. Nothing in this class sets it back to
     * false, and it selects the group-price layout in updatePriceUI and updatePurchaseUI.
     */
    private var isPurchaseGood: Boolean = false
    /**
     * Filled from the purchaseSkuList of type-4 promotions. updateDataAndUI searches it by skuId
     * to find the group price of the chosen SKU.
     */
    private var purchaseSkuList = ArrayList<PurchaseSkuListBean>()
    /**
     * Updated by the banner video's progress listener with the player's current position.
     * onBackPressed reports it only when it is non-zero.
     */
    var playDuration: Long = 0 //播放时长
    /**
     * Set when the goods data contains a video. The video is then always the first banner page,
     * which the page-change listener relies on.
     */
    private var hasVideo: Boolean = false
    /**
     * Cover image for the video player. It falls back to the first gallery image when no dedicated
     * video image is given.
     */
    private var videoImg: String = ""
    /**
     * The four share fields are filled by the share-info result in initShare.
     */
    var sharetitle: String = ""
    var shareDes: String = ""
    var shareImg: String = ""
    var shareUrl: String = ""

    override fun provideViewModelId(): Int = BR.viewModel
    override fun provideLayoutResourceId(): Int = R.layout.activity_detail_good
    protected override fun initToolbar() {
        binding.titlebar.findViewById<TextView>(R.id.tv_titlebar_title).text = getString(R.string.title_goodDetail)
        // The click stream is bound to the activity scope through AutoDispose, so the subscription
        // ends with that scope. Routing it to onBackPressed makes the toolbar back follow the same
        // fullscreen and video-report rules as the system back key.
        RxView.clicks(binding.titlebar.findViewById<ImageView>(R.id.iv_titlebar_left_icon))
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                onBackPressed()
            }
    }


    override fun initializeViewsAndData() {
        // The pay view model is attached to the goods view model before any request starts.
        viewModel.payViewModel = ViewModelProviders.of(this).get(PayViewModel::class.java)
        goodId = intent.extras?.getInt("GOODSID") ?: 0
        // When the ISWUJIE extra is true, pushUserId gets a fixed value that later goes out with
        // buy-now and add-to-cart requests.
        if (intent.extras?.getBoolean(ISWUJIE, false) == true) {
            pushUserId = "99999"
        }
        // 重试回调中 进行网络请求重试
        mLoadingLayout?.setRetryListener {
            getGoodData(goodId)
        }
        //刷新监听
        LiveEventBus.get("refresh").observe(this, Observer<Any> {
            if (it == "refresh") {
                initExCard()
                initGoodImg()
                getGoodData(goodId)
                initTab()
            }
        })


        // Location is requested only when the "getLocation" flag read through kv is true and no
        // city has been stored yet. The two privacy calls are made before getLocation constructs
        // the AMapLocationClient.
        if (kv.decodeBool("getLocation")) {
            if (kv.decodeString("city").isNullOrEmpty()) {
                AMapLocationClient.updatePrivacyShow(this, true, true)
                AMapLocationClient.updatePrivacyAgree(this, true)
                getLocation()
            }
        }
    }

    /**
     * Issues the share-info request and stores name, remark, image and URL into the share fields
     * when the result arrives. Each call replaces the previous command.
     */
    private fun initShare() {
        viewModel.getShareInfo(goodId)
        viewModel.shareCommand = BindingCommand(object : BindingConsumer<ShareInfo> {
            override fun call(t: ShareInfo) {
                sharetitle = t.name
                shareDes = t.remark
                shareImg = t.img
                shareUrl = t.shareUrl
            }
        })
    }

    /**
     * The ex-card request is sent only when the user is logged in, but the handler is registered
     * either way.
     */
    private fun initExCard() {
        if (checkIsLogin()) {
            viewModel.exCard()
        }
        viewModel.exCardCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                // The stored "isExCustomer" flag is true only when data equals the string "true";
                // any other value, including null, stores false. initReserve and SkuSelectPop read
                // this flag.
                if (t.data == "true") {
                    kv.encode("isExCustomer", true)
                } else {
                    kv.encode("isExCustomer", false)
                }
            }
        })
    }

    /**
     * Shows the image passed in the "GOODSIMG" extra as a placeholder while the page loads. When
     * the extra is empty or missing, the placeholder is hidden at once.
     */
    private fun initGoodImg() {
        if (intent?.extras?.getString("GOODSIMG").isNullOrEmpty()) {
            binding.ivGood.visibility = View.GONE
        } else {
            ImageUtils().loadImage(intent?.extras?.getString("GOODSIMG"), binding.ivGood)
        }
    }

    /**
     * Creates a new client on each call. isOnceLocation is false, so the client keeps reporting
     * until onLocationChanged stops it after the first result. Addresses are requested because the
     * province, city and district names are read there.
     */
    fun getLocation() {
        mLocationClient = AMapLocationClient(this)
        mLocationClient!!.setLocationListener(this)
        val option = AMapLocationClientOption()
        option.isNeedAddress = true
        option.isWifiScan = false
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = false
        mLocationClient!!.setLocationOption(option)
        mLocationClient!!.startLocation()
    }

    /**
     * Hides the placeholder image after a 500 ms delay on the main thread. It is called both on
     * success and on error, so the placeholder never stays up after a response.
     */
    private fun hideGoodImg() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                binding.ivGood.visibility = View.GONE
            }
    }

    /**
     * Starts the goods request and registers the handlers for goods data, department params, time
     * check, video report and server messages. Later calls replace these handlers.
     */
    private fun getGoodData(goodId: Int) {
        viewModel.getGoodsDetailData(goodId)
        viewModel.goodsDataCommand = BindingCommand(object : BindingConsumer<GoodsDetailEntity> {
            override fun call(goodsData: GoodsDetailEntity) {
                storeId = goodsData.baseInfo.storeId
                // Coarse location permission is asked only for cross-border goods (crType other
                // than 0) and only while the "initLocation" flag is not yet set.
                if (goodsData.baseInfo.crType != 0 &&!kv.decodeBool("initLocation")) {
                    XXPermissions.with(this@GoodDetailActivity)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .interceptor(PermissionInterceptor())
                        .request(CoarseLocationCallback(this@GoodDetailActivity))
                }

                // Order matters here. The views are built first; initHeight then measures the
                // laid-out sections after 500 ms, and the placeholder is hidden after the same
                // delay.
                updateGoodView(goodsData)
                initHeight()
                hideGoodImg()
                // The department code is looked up by goodsId. Its result arrives in paramsCommand
                // below.
                getDeptCode(goodsData.baseInfo.goodsId.toString())
            }
        })

        viewModel.paramsCommand = BindingCommand(object : BindingConsumer<ParamsBean> {
            override fun call(t: ParamsBean) {
                // A deptCode of "-1" means there is no entry: both ll_xiaomei rows are hidden. Any
                // other value shows both rows, and each click sends that code to checkTime.
                if (t.deptCode != "-1") {
                    deptCode = t.deptCode
                    binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_xiaomei).visibility = View.VISIBLE
                    binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_xiaomei).setOnClickListener {
                        viewModel.checkTime(deptCode)

                    }
                    binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_xiaomei_adjust).visibility = View.VISIBLE

                    binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_xiaomei_adjust).setOnClickListener {
                        viewModel.checkTime(deptCode)

                    }
                } else {
                    binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_xiaomei).visibility = View.GONE
                    binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_xiaomei_adjust).visibility = View.GONE
                }
            }

        })

        viewModel.checkCommand = BindingCommand(object : BindingConsumer<CheckTimeBean> {
            override fun call(t: CheckTimeBean) {
                // A confirm popup appears only when the time check passes. It cannot be dismissed
                // by touching outside it. Its click listener is attached after show() because the
                // popup instance already exists.
                if (t.isOk) {
                    val pop = ConfirmPop(this@GoodDetailActivity, t.tags ?: "")
                    XPopup.Builder(this@GoodDetailActivity)
                        .hasStatusBarShadow(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(pop)
                        .show()
                    pop.onClickListener = PopConfirmClickListener(this@GoodDetailActivity, pop)
                }
            }

        })

        viewModel.videoPlayMsgCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                // A video-play report finishes the activity only if back was pressed while a video
                // existed. A report that arrives in any other state is ignored.
                if (isFinishActivity) {
                    finish()
                }

            }

        })
        viewModel.msg = BindingCommand(object : BindingConsumer<MessageBean> {
            // On any server message, the placeholder is hidden, the loading dialog is dismissed
            // and the tab bar is hidden before the code is handled.
            override fun call(msg: MessageBean) {
                hideGoodImg()
                loadingDialog.dismiss()
                binding.ctlGoodDetail.visibility = View.GONE
                when (msg.code) {
                    "M007" -> {
                        viewModel.showCard(storeId)
                        viewModel.showCardCommand = BindingCommand(ShowCardCallback(this@GoodDetailActivity, msg.msg))
                    }

                    "5005" -> {
                        startLoginAty(false)
                    }
                    "7001" -> {
                        QMUITips().showTipsWithBackPressed(this@GoodDetailActivity, QMUITips.ICON_TYPE_INFO, msg.msg, 1500)
                    }
                    "7108" -> {
                        QMUITips().showTipsWithBackPressed(this@GoodDetailActivity, QMUITips.ICON_TYPE_INFO, msg.msg, 1500)
                    }
                    "1111" -> {
                        if (!isFinishing) {
                            QMUITips().showTips(this@GoodDetailActivity, QMUITips.ICON_TYPE_FAIL, msg.msg, 1500)
                            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
                            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_login).setOnClickListener { startLoginAty(false) }
                        }
                    }
                    else -> {
                        QMUITips().showTips(this@GoodDetailActivity, QMUITips.ICON_TYPE_FAIL, msg.msg, 1500)
                    }
                }
            }

        })
    }

    /**
     * Calls the builders in a fixed order that carries meaning. initGoodBaseInfo sets a plain
     * price first, and initPromotion can then replace it with group prices. initCart must run
     * after initBottom, because setting a click listener on tv_addCart makes it clickable again,
     * and initCart turns that off.
     */
    private fun updateGoodView(data: GoodsDetailEntity) {
        initBanner(data.baseInfo)
        initFocus(data)
        initReserve(data)
        initGoodBaseInfo(data.baseInfo)
        initDefaultSku(data)
        initVip(data.baseInfo)
        initCoupon(data)
        initPromotion(data)
        initComment(data)
        initStoreAndRecommand(data)
        initWebGoodDetail()
        initBottom(data)
        initCart(data)
        initInvitePromotion(data)
    }

    /**
     * Clears the invite container on each load and adds one row per customer promotion. When the
     * list is null or empty, the whole section is hidden.
     */
    private fun initInvitePromotion(data: GoodsDetailEntity) {
        binding.layoutInvite.findViewById<LinearLayout>(R.id.ll_invite).removeAllViews()
        if (data.customerPromotionInfo != null && data.customerPromotionInfo.size > 0) {
            binding.layoutInvite.visibility = View.VISIBLE
            data.customerPromotionInfo.forEach { bean ->
                binding.layoutInvite.findViewById<LinearLayout>(R.id.ll_invite).addView(inviteItem(bean))
            }
        } else {
            binding.layoutInvite.visibility = View.GONE
        }
    }

    /**
     * Inflates one invite row without a parent. A tap opens InviteDetailActivity with the
     * promotion id passed as a String under "id".
     */
    fun inviteItem(bean: CustomerPromotionInfo): ConstraintLayout {
        var rootView: ConstraintLayout = LayoutInflater.from(this).inflate(R.layout.item_invite_gooddetail, null) as ConstraintLayout
        rootView.findViewById<TextView>(R.id.tv_amount).text = bean.promotionName
        rootView.setOnClickListener {
            startActivity(Intent(this, InviteDetailActivity::class.java).putExtra("id", bean.id.toString()))
        }
        return rootView
    }

    /**
     * Builds the banner list with the video first, type "2", followed by every gallery image, type
     * "1". When goodsVideoImg is empty, goodsImgs must have at least one entry.
     */
    private fun initBanner(info: BaseInfo) {
        videoImg = if (!info.goodsVideoImg.isNullOrEmpty()) {
            info.goodsVideoImg
        } else {
            info.goodsImgs[0]
        }
        val mediaItems: MutableList<MediaItem> = mutableListOf()
        if (info.goodsVideo != null && info.goodsVideo != ""){
            val mediaItem = MediaItem(info.goodsVideo, "2")
            mediaItems.add(mediaItem)
            hasVideo = true
        }
       for (i in 0 until info.goodsImgs.size){
           val mediaItem = MediaItem(info.goodsImgs[i], "1")
           mediaItems.add(mediaItem)
       }

        // The banner does not auto-loop, so a playing video is not scrolled away by a timer. The
        // adapter is stored in mediaAdapter through apply.
        binding.bannerGoodDetail.isAutoLoop(false)
        binding.bannerGoodDetail
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(ContextUtils.getContext()))
            .setAdapter(MediaAdapter(mediaItems).apply {
                mediaAdapter = this
            }, false)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // With a video, page 0 is the video, so selecting any other page pauses it.
                // firstVideoPlayer must already be bound by then, which happens when page 0 is
                // bound.
                override fun onPageSelected(position: Int) {
                    if (hasVideo) {
                        if (position != 0) {
                            firstVideoPlayer!!.onVideoPause()
                        }
                    }
                }

            })
         // The video's fullscreen button posts "true" on this channel. Any other value clears
         // isfullScreen, and onBackPressed ignores back while it is set.
         LiveEventBus.get("fullScreen").observe(this) {
            isfullScreen  = it == "true"
        }

    }

    private fun initReserve(data: GoodsDetailEntity) {
        // The reserve button is hidden only for an ex-customer when the goods has canOrder == 1.
        // It stays visible otherwise.
        if (kv.decodeBool("isExCustomer") && data.baseInfo.canOrder == 1) {
            binding.tvGoodDetailReserve.visibility = View.GONE
        }
        binding.tvGoodDetailReserve.setOnClickListener {
            initSkuSelectPop(data, false, "RESERVE")
        }
        // For offlineType 1, the focus icon, bottom bar, share entries, comments, tab bar and
        // recommendations are hidden. initSkuSelectPop also refuses to open a popup for such
        // goods.
        if (data.baseInfo.offlineType == 1) {
            binding.ivGoodDetailFocus.visibility = View.GONE
            binding.layoutGooddetailBottom.visibility = View.GONE
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_share).visibility = View.GONE
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_share_adjust).visibility = View.GONE
            binding.llGoodDetailComment.visibility = View.GONE
            binding.ctlGoodDetail.visibility = View.GONE
            binding.llGoodDetailRecommand.visibility = View.GONE
        }
    }

    /**
     * Fills the name, cross-border block, VR and share entries, tax help, delivery tag and the
     * key-value info rows.
     */
    private fun initGoodBaseInfo(baseInfo: BaseInfo) {
        if (baseInfo.type == 1) {
            binding.layoutGooddetailDeliverySku.findViewById<LinearLayout>(R.id.ll_delivery).visibility = View.GONE
        }
        // Goods with isSale other than 1 get the same info tip used for server codes 7001 and
        // 7108, unless offlineType is 1.
        if (baseInfo.isSale != 1 && baseInfo.offlineType != 1) {
            QMUITips().showTipsWithBackPressed(this@GoodDetailActivity, QMUITips.ICON_TYPE_INFO, "该商品已下架", 1500)
        }
        // Shows the base or adjusted price with the current isPurchaseGood value. On a first load
        // that value is false, and initPromotion runs afterwards and may switch the layout to
        // group prices.
        updatePriceUI(baseInfo.price, baseInfo.adjustPrice, "", isPurchaseGood)

        binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_goodName).text = "${baseInfo.brandName}-${baseInfo.goodsName}"
        crType = baseInfo.crType
        // Cross-border goods show a badge, an origin line and a warehouse line. crType 1 gets the
        // bonded label, and crType 2 and every other non-zero value get the direct-mail label with
        // different customs names.
        if (baseInfo.crType != 0) {
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_sign).visibility = View.VISIBLE
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_info).visibility = View.VISIBLE
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_tip).visibility = View.VISIBLE
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_cb).visibility = View.VISIBLE
            if (baseInfo.crType == 1) {
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_sign).text = "保税"
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_store).text = "宁波保税仓"
            } else if (baseInfo.crType == 2) {
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_sign).text = "直邮"
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_store).text = "南沙海关"
            } else {
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_sign).text = "直邮"
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_store).text = "中国海关"
            }
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_info).text = "国家： ${baseInfo.crPlaceOfOrigin}"
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_gobal).text = "${baseInfo.crPlaceOfOrigin}品牌"

            // The local region shows the stored city when one exists, otherwise "全国".
            // onLocationChanged can overwrite it later.
            if (kv.decodeString("city").isNullOrEmpty()) {
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_local).text = "全国"
            }else{
                kv.decodeString("city")
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_local).text =kv.decodeString("city")
            }

            binding.layoutGooddetailDeliverySku.findViewById<LinearLayout>(R.id.ll_freight).visibility = View.VISIBLE
            binding.layoutGooddetailDeliverySku.findViewById<TextView>(R.id.tv_freight).text = baseInfo.logisticsTemplateRemark
        }

        // Both VR entries are shown only when vrUrl is non-empty. Each opens the 3D page with the
        // same URL, erpDeptCode as group id and the brand name as title, as a new task.
        if (!baseInfo.vrUrl.isNullOrEmpty()) {
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_vr).visibility = View.VISIBLE
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_vr_adjust).visibility = View.VISIBLE
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_vr).setOnClickListener {
                startActivity(Intent(this, WebThreeDActivity::class.java)
                    .putExtra("URL", baseInfo.vrUrl)
                    .putExtra("GROUPID", baseInfo.erpDeptCode)
                    .putExtra("TITLE", baseInfo.brandName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_vr_adjust).setOnClickListener {
                startActivity(Intent(this, WebThreeDActivity::class.java)
                    .putExtra("URL", baseInfo.vrUrl)
                    .putExtra("GROUPID", baseInfo.erpDeptCode)
                    .putExtra("TITLE", baseInfo.brandName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // The two share entries pass different callback objects to the same share popup.
        binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            QMUISharePop().sharePopViewInit(this, SharePopCallback(this))
        }
        binding.layoutBaseinfo.findViewById<LinearLayout>(R.id.ll_share_adjust).setOnClickListener {
            QMUISharePop().sharePopViewInit(this, AdjustPriceSharePopCallback(this))

        }
        binding.layoutBaseinfo.findViewById<ImageView>(R.id.iv_help).setOnClickListener {
            val pop = XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .asCustom(TaxInfoPop(this))
            pop.show()
        }
        // A pickType of 1 shows express only, 2 shows pickup only, and any other value shows both.
        val tag: String = when (baseInfo.pickType) {
            1 -> "快递"
            2 -> "自提"
            else -> "快递 自提"
        }
        binding.layoutGooddetailDeliverySku.findViewById<TextView>(R.id.tv_delivery).text = tag
        // The info rows are rebuilt from scratch on every load. The item number row appears only
        // for non-virtual goods (virtualType not 1) that are also not cross-border. Extra props,
        // when present, are appended in their order.
        binding.layoutGooddetailGoodinfo.findViewById<LinearLayout>(R.id.ll_goodDetail_infos).removeAllViews()
        binding.layoutGooddetailGoodinfo.findViewById<LinearLayout>(R.id.ll_goodDetail_infos).addView(GoodInfoView(this, "商品名称", baseInfo.goodsName))
        if(baseInfo.virtualType !=1 ) {
            if (baseInfo.crType == 0){
                binding.layoutGooddetailGoodinfo.findViewById<LinearLayout>(R.id.ll_goodDetail_infos).addView(GoodInfoView(this, "商品货号", baseInfo.sn))
            }
        }
        binding.layoutGooddetailGoodinfo.findViewById<LinearLayout>(R.id.ll_goodDetail_infos).addView(GoodInfoView(this, "店       铺", baseInfo.storeName))
        binding.layoutGooddetailGoodinfo.findViewById<LinearLayout>(R.id.ll_goodDetail_infos).addView(GoodInfoView(this, "产品品牌", baseInfo.brandName))
        baseInfo.props?.forEach {
            binding.layoutGooddetailGoodinfo.findViewById<LinearLayout>(R.id.ll_goodDetail_infos).addView(GoodInfoView(this, it.propName, it.propValue))
        }
    }

    private fun getDeptCode(deptId: String) {
        viewModel.getParams(deptId)
    }

    /**
     * Builds the selected-spec label from every spec value marked isDefault == 1, each followed by
     * a space. Example: defaults "红" and "M" give "已选择: 红 M ". A null specs list throws here.
     */
    private fun initDefaultSku(data: GoodsDetailEntity) {
        var specValues = ""
        for (spec in data.specInfo.specs!!) {
            for (value in spec.specValues) {
                if (value.isDefault == 1) {
                    specValues += value.specValue + " "
                }
            }
        }
        // A SKU that is presale, out of stock (stock <= 0) and default replaces the normal bottom
        // bar with the presale bar.
        for (sku in data.specInfo.skus) {
            if (sku.isPresale == 1 && sku.stock <= 0 && sku.isDefault == 1) {
                //预售
                initPreSale(sku,data)
            }
        }
        binding.layoutGooddetailDeliverySku.findViewById<TextView>(R.id.tv_selected_sku).text = "已选择: $specValues"
        binding.layoutGooddetailDeliverySku.findViewById<LinearLayout>(R.id.ll_skuSelect).setOnClickListener {
            initSkuSelectPop(data, false, "SELECT")
        }
    }

    private fun initVip(baseInfo: BaseInfo) {
        if (baseInfo.isInPlus == 0) {
            binding.layoutVip.visibility = View.GONE
        } else {
            binding.layoutVip.visibility = View.GONE
        }
        binding.layoutVip.setOnClickListener {
        }
    }

    /**
     * Entries of any type except 4 become PromotionView rows. A type-4 entry switches the page
     * into group-purchase mode instead. A null or empty list hides only the promotion container;
     * hiding the whole coupon block is decided in initCoupon.
     */
    private fun initPromotion(data: GoodsDetailEntity) {
        if (data.promotionInfo == null || data.promotionInfo.isEmpty()) {
            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_promotion_container).visibility = View.GONE
        } else {
            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_goodDetail_promotion).removeAllViews()
            for (i in 0 until data.promotionInfo.size) {
                if (data.promotionInfo[i].type != 4) {
                    binding.layoutPromotionCoupon.visibility = View.VISIBLE
                    binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_promotion_container).visibility = View.VISIBLE
                    binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_goodDetail_promotion).addView(PromotionView(this, data.promotionInfo[i]))
                } else {
                    // Group-purchase mode starts the count, gap list, rule, suggestion and button
                    // setup before the SKU prices are collected, so those requests are issued even
                    // when the entry has no SKU list.
                    isPurchaseGood = true

                    //根据商品查询拼团数量
                    initPurchaseNum()
                    //查询商品拼团缺口
                    initPurchaseGapList()
                    //查询商品拼团说明
                    initPurchaseRule()
                    //初始拼团推荐
                    initPurchaseSuggest()
                    //单独购买和拼团事件
                    initPurchaseEvent(data)
                    if (data.promotionInfo[i].purchaseSkuList != null) {
                        val purchaseList = data.promotionInfo[i].purchaseSkuList
                        if (purchaseList != null && purchaseList.size > 0) {
                            purchaseList.forEach {
                                purchaseSkuList.add(it)
                            }

                        }
                    }
                    //拼团样式
                    updatePurchaseUI()
                    // The group size label and countdown come from the same type-4 entry. The
                    // price call passes that entry's purchasePrice, which becomes the group price
                    // and the bottom group-button price.
                    binding.layoutPurchase.findViewById<TextView>(R.id.tv_group_info).text = "${data.promotionInfo[i].purchaseCompleteNum}人拼"
                    initPurchaseTime(data.promotionInfo[i].expireDate)
                    updatePriceUI(data.baseInfo.price, data.baseInfo.adjustPrice, data.promotionInfo[i].purchasePrice, isPurchaseGood)

                }
            }
        }

    }

    /**
     * Makes the coupon block visible first, then either shows the login row for guests or requests
     * the user's coupons. It runs before initPromotion, which may later hide or show its promotion
     * part.
     */
    private fun initCoupon(data: GoodsDetailEntity) {
        binding.layoutPromotionCoupon.visibility = View.VISIBLE
        if (!checkIsLogin()) {
            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_login).visibility = View.VISIBLE
            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_login).setOnClickListener { startLoginAty(false) }
        } else {
            binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_login).visibility = View.GONE
            viewModel.getMyCoupon(goodId)
            viewModel.myCouponCommand = BindingCommand(object : BindingConsumer<MyCouponBean> {
                override fun call(t: MyCouponBean) {

                    myCouponBean = t
                    // The whole block opens the coupon popup with the stored coupon result and the
                    // promotion list. The popup height is capped at 1600.
                    binding.layoutPromotionCoupon.setOnClickListener {
                        XPopup.Builder(this@GoodDetailActivity)
                            .hasStatusBarShadow(false)
                            .maxHeight(1600)
                            .asCustom(GoodsCouponPop(
                                this@GoodDetailActivity,
                                myCouponBean!!, data.promotionInfo))
                            .show()
                    }
                    // Each non-empty coupon list shows its row and the "more" entry, with a label
                    // made of "满X减Y " pieces. Example: startPoint 100 and amount 10 give "满100减10
                    // ".
                    if (!myCouponBean!!.couponsSendTypeZeroList.isEmpty()) {
                        binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                        binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_more).visibility = View.VISIBLE
                        binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_goodDetail_coupon).visibility = View.VISIBLE
                        var str = ""
                        for (couponBean in myCouponBean!!.couponsSendTypeZeroList) {
                            str += "${"满"}${couponBean.startPoint}${"减"}${couponBean.amount} "
                        }
                        binding.layoutPromotionCoupon.findViewById<TextView>(R.id.tv_goodDetail_getCoupon).text = str
                    }
                    if (!myCouponBean!!.couponsSendTypeOneList.isEmpty()) {
                        binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                        binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_more).visibility = View.VISIBLE
                        binding.layoutPromotionCoupon.findViewById<LinearLayout>(R.id.ll_goodDetail_mineCoupon).visibility = View.VISIBLE
                        var str = ""
                        for (bean in myCouponBean!!.couponsSendTypeOneList) {
                            str += "${"满"}${bean.startPoint}${"减"}${bean.amount} "
                        }
                        binding.layoutPromotionCoupon.findViewById<TextView>(R.id.tv_goodDetail_mineCoupon).text = str
                    }
                    // The block is hidden only when both coupon lists and the promotion list are
                    // empty.
                    if (myCouponBean!!.couponsSendTypeOneList == null || myCouponBean!!.couponsSendTypeOneList.isEmpty()) {
                        if (myCouponBean!!.couponsSendTypeZeroList == null || myCouponBean!!.couponsSendTypeZeroList.isEmpty()) {
                            if (data.promotionInfo == null || data.promotionInfo.isEmpty()) {
                                binding.layoutPromotionCoupon.visibility = View.GONE
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Both group buttons send guests to login. Signed-in users get the SKU popup: single buy
     * passes isPurchase false, and the group button passes true.
     */
    private fun initPurchaseEvent(data: GoodsDetailEntity) {
        binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_buy_individual).setOnClickListener {
            if (!checkIsLogin()) {
                startLoginAty(false)
            } else initSkuSelectPop(data, false, "BUY_SELF")
        }
        binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_buy_purchase).setOnClickListener {
            if (!checkIsLogin()) {
                startLoginAty(false)
            } else initSkuSelectPop(data, true, "BUY_PURCHASE")
        }
    }

    /**
     * Without commentInfo nothing is changed. With it, the count label is always set, and the
     * first comment is shown only when total > 0.
     */
    private fun initComment(data: GoodsDetailEntity) {
        if (data.commentInfo != null) {
            binding.layoutGooddetailCommentHead.findViewById<TextView>(R.id.tv_commentItem_bestRate).visibility = View.GONE
            if (data.commentInfo.total > 0) {
                binding.layoutGooddetailCommentHead.findViewById<TextView>(R.id.tv_commentItem_bestRate).visibility = View.VISIBLE
                binding.layoutGooddetailCommentHead.findViewById<TextView>(R.id.tv_commentItem_bestRate).text = "所有评论"
                binding.layoutGooddetailCommentContent.findViewById<TextView>(R.id.tv_commentContent_nothingTip).visibility = View.GONE
                binding.layoutGooddetailCommentContent.findViewById<LinearLayout>(R.id.layout_commentContent_personalInfo).visibility = View.VISIBLE
                binding.layoutGooddetailCommentContent.findViewById<TextView>(R.id.tv_commentContent_content).visibility = View.VISIBLE
                ImageUtils().loadImageHeader(
                    data.commentInfo.comment.headPic ?: "",
                    binding.layoutGooddetailCommentContent.findViewById<RoundImageView>(R.id.iv_commentContent_userIcon)
                )
                binding.layoutGooddetailCommentContent.findViewById<TextView>(R.id.tv_commentContent_nickName).text =
                    data.commentInfo.comment.nickName
                binding.layoutGooddetailCommentContent.findViewById<TextView>(R.id.tv_commentContent_commentTime).text =
                    data.commentInfo.comment.createTime
                binding.layoutGooddetailCommentContent.findViewById<TextView>(R.id.tv_commentContent_skuInfo).text =
                    data.commentInfo.comment.specValues
                binding.layoutGooddetailCommentContent.findViewById<TextView>(R.id.tv_commentContent_content).text =
                    data.commentInfo.comment.content
            }
            binding.layoutGooddetailCommentHead.findViewById<TextView>(R.id.tv_commentItem_commentsCount).text =
                "(${data.commentInfo.total})"
            // The comment list is opened with the goods id as a String under "GOODSID" and
            // goodRate under "BESTRATE".
            binding.layoutGooddetailCommentHead.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("GOODSID", "${data.baseInfo.goodsId}")
                bundle.putString("BESTRATE", data.commentInfo.goodRate)
                viewModel.startActivity(CommentListActivity::class.java, bundle)
            }
        }
    }

    private fun initStoreAndRecommand(data: GoodsDetailEntity) {
        ImageUtils().loadImage(
            data.baseInfo.storeLogo,
            binding.layoutGooddetailRecommandStore.findViewById<ImageView>(R.id.iv_store_logo)
        )
        binding.layoutGooddetailRecommandStore.findViewById<TextView>(R.id.tv_storename).text =
            data.baseInfo.storeName
        // The goods count is drawn through HTML so that the number gets its own color.
        binding.layoutGooddetailRecommandStore.findViewById<TextView>(R.id.tv_saleCount).text =
            Html.fromHtml(
                "在售商品<font color='#030303'>${data.baseInfo.storeGoodsNum}</font>件"
            )
        binding.layoutGooddetailRecommandStore.findViewById<TextView>(R.id.tv_enterStore).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STOREID", "${data.baseInfo.storeId}")
            viewModel.startActivity(StoreHomeActivity::class.java, bundle)
        }
        // The recommendation list is rebuilt from recommendInfo on each load. A null or empty list
        // leaves the container untouched.
        if (data.recommendInfo != null && !data.recommendInfo.isEmpty()) {
            binding.layoutGooddetailRecommandGoods.visibility = View.GONE
            binding.layoutGooddetailRecommandGoods.findViewById<LinearLayout>(R.id.ll_recommand).removeAllViews()
            for (recommandGood: RecommendInfo in data.recommendInfo) {
                binding.layoutGooddetailRecommandGoods.findViewById<LinearLayout>(R.id.ll_recommand).addView(
                    RecommandGoodView(
                        this,
                        recommandGood
                    )
                )
            }
        }
    }

    /**
     * Without bottomInfo, no bottom-bar handlers are set at all, so the cart, service, home,
     * add-to-cart and buy-now buttons stay without listeners.
     */
    private fun initBottom(data: GoodsDetailEntity) {
        if (data.bottomInfo != null) {
            // The badge is shown only for a positive cart count. A zero count does not hide a
            // badge that is already shown.
            if (data.bottomInfo.cartCount > 0) {
                binding.layoutGooddetailBottom.findViewById<MsgView>(R.id.mv_cartNum).visibility = View.VISIBLE
                updateBottomCartCount(data.bottomInfo.cartCount)
            }
            binding.layoutGooddetailBottom.findViewById<ImageView>(R.id.iv_service).setOnClickListener {
                AlertDialogs().showPhoneCallDialog(this,
                    data.customerServiceInfo.bsetPhone,
                    PhoneCallEventCallBack(data, this))
            }
            // Posts "home" on the refresh channel before opening the home screen. This page's own
            // refresh observer ignores that value.
            binding.layoutGooddetailBottom.findViewById<ImageView>(R.id.iv_home).setOnClickListener {
                LiveEventBus.get("refresh").post("home")
                viewModel.startActivity(HomeActivity::class.java, true)
            }
            binding.layoutGooddetailBottom.findViewById<ConstraintLayout>(R.id.cl_cart).setOnClickListener {
                startActivity(Intent(this, CartActivity::class.java))
            }
            // Add-to-cart does not check login here, unlike buy-now.
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_addCart).setOnClickListener {
                initSkuSelectPop(data, false, "ADD_CART")
            }
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_buyNow).setOnClickListener {
                if(!checkIsLogin()){
                    startLoginAty(false)
                }else {
                    initSkuSelectPop(data, false, "BUY_NOW")
                }
            }
        }
    }

    /**
     * The count handler writes "已拼N件" into the group header when the result arrives.
     */
    private fun initPurchaseNum() {
        viewModel.getPurchaseCompleteSize(goodId)
        viewModel.purchaseCompleteSizeCommand = BindingCommand(object : BindingConsumer<CompleteSizeBean> {
            override fun call(t: CompleteSizeBean) {
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_group_num).text = "已拼${t.data}件"

            }

        })
    }

    /**
     * When the gap list is non-empty, it replaces the join rows and shows the section, whose
     * "more" entry opens the group list for this goods. An empty list hides the section.
     */
    private fun initPurchaseGapList() {
        viewModel.findPurchaseGapList(1, 2, goodId)
        viewModel.purchaseGapListCommand = BindingCommand(object : BindingConsumer<PurchaseGapListBean> {
            override fun call(t: PurchaseGapListBean) {
                if (t.list.size > 0) {
                    binding.layoutPurchaseinfo.findViewById<LinearLayout>(R.id.ll_purchase_list).removeAllViews()
                    binding.layoutPurchaseinfo.visibility = View.VISIBLE

                    binding.layoutPurchaseinfo.findViewById<LinearLayout>(R.id.ll_purchase_more).setOnClickListener {
                        if (!checkIsLogin()) {
                            startLoginAty(false)
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("GOODSID", goodId)
                            viewModel.startActivity(JoinGroupListActivity::class.java, bundle)
                        }
                    }
                    t.list.forEach {
                        binding.layoutPurchaseinfo.findViewById<LinearLayout>(R.id.ll_purchase_list).addView(PurchaseJoinView(this@GoodDetailActivity, it))
                    }
                } else {
                    binding.layoutPurchaseinfo.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Shows the rule entry. The rules are fetched only when the user taps it, and each tap
     * registers the consumer again.
     */
    private fun initPurchaseRule() {
        binding.layoutPurchaserule.visibility = View.VISIBLE
        binding.layoutPurchaserule.setOnClickListener {
            viewModel.getRules(goodId)
            viewModel.ruleCommand = BindingCommand(PurchaseRuleConsumer(this))

        }
    }

    /**
     * Every result replaces the suggestion rows and makes the section visible, even when the list
     * is empty.
     */
    private fun initPurchaseSuggest() {
        viewModel.findSuggestPurchaseGoods(1, 6)
        viewModel.suggestPurchaseGoodsCommand = BindingCommand(object : BindingConsumer<SuggestPurchaseGoodsBean> {
            override fun call(t: SuggestPurchaseGoodsBean) {
                binding.layoutPurchaseRecommand.findViewById<LinearLayout>(R.id.ll_group_good_list).removeAllViews()
                binding.layoutPurchaseRecommand.visibility = View.VISIBLE
                t.list.forEach {
                    binding.layoutPurchaseRecommand.findViewById<LinearLayout>(R.id.ll_group_good_list).addView(PurchaseSuggestView(this@GoodDetailActivity, it))
                }
            }

        })
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" and asks DateUtil for the gap to
     * expireDate. The result is treated as seconds, because countDownTimer multiplies it by 1000.
     */
    private fun initPurchaseTime(expireDate: String?) {
        val date: Date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val now = sdf.format(date)
        val payDeadTime: Long = DateUtil.getTimeDelta(now, expireDate).toLong()
        countDownTimer(payDeadTime)
    }

    /**
     * Hold the last split of the remaining time into days, hours, minutes and seconds, written on
     * every tick.
     */
    private var mDisplayDays: Int = 0
    private var mDisplayHours: Int = 0
    private var mDisplayMinutes: Int = 0
    private var mDisplaySeconds: Int = 0

    /**
     * Starts a new one-second timer on every call, and onFinish leaves the last values shown.
     * Example: 90061 seconds remaining gives days 1, then 3661 seconds left, hours 3661/3600 = 1,
     * minutes (3661%3600)/60 = 1, seconds 3661%60 = 1.
     */
    fun countDownTimer(payDeadTime: Long) {
        object : CountDownTimer(payDeadTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                mDisplayDays = (seconds / (60 * 60 * 24)).toInt()
                val leftHours: Int = (seconds - mDisplayDays * (60 * 60 * 24)).toInt()
                mDisplayHours = leftHours / (60 * 60)
                val leftMinutes: Int = (leftHours % (60 * 60)) / 60
                mDisplayMinutes = leftMinutes
                val leftSeconds: Int = leftHours % 60
                mDisplaySeconds = leftSeconds

                // The day label appears only when at least one full day remains. Hours, minutes
                // and seconds are shown as plain numbers without zero padding.
                if (mDisplayDays >= 1) {
                    binding.layoutPurchase.findViewById<TextView>(R.id.tv_purchase_day).visibility = View.VISIBLE
                    binding.layoutPurchase.findViewById<TextView>(R.id.tv_purchase_day).text = "${mDisplayDays}天:"
                } else {
                    binding.layoutPurchase.findViewById<TextView>(R.id.tv_purchase_day).visibility = View.GONE
                }
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_purchase_hour).text = mDisplayHours.toString()
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_purchase_min).text = mDisplayMinutes.toString()
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_purchase_sec).text = mDisplaySeconds.toString()
            }

            override fun onFinish() {
            }
        }.start()
    }


    /**
     * The description is a web page whose query carries the stored token, deviceNo and the goods
     * id. initWebView must run first so that the settings and the JS bridge are in place before
     * the load.
     */
    private fun initWebGoodDetail() {
        initWebView()
        val baseUrl =
            "https://app.mall.example/app/#/pages/redirect/index?url=3&token=" + kv.decodeString("token") + "&deviceNo=" + kv.decodeString(
                "deviceNo") + "&id=" + goodId
        binding.webview.loadUrl(baseUrl)
    }

    /**
     * Exposed to page scripts as android.log through the bridge registered in initWebView. It only
     * writes the argument to the error log.
     */
    @JavascriptInterface
    fun log(args: String) {
        Log.e("goodsdetail", args)
    }

    //使用X5WebView显示网页
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = MyWebClient()
        binding.webview.webChromeClient = wcc
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        binding.webview.getSettings().setDomStorageEnabled(true)
        binding.webview.getSettings().setAllowFileAccess(true) // 设置可以访问文件
        binding.webview.getSettings().setAppCacheEnabled(true)
        binding.webview.getSettings().setUseWideViewPort(true)
        binding.webview.getSettings().setLoadWithOverviewMode(true)
        binding.webview.addJavascriptInterface(this, "android")
        binding.webview.getSettings().setTextZoom(100)
    }

    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView load every navigation itself
     * instead of handing it to the app.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, s: String): Boolean {
            return false
        }

        override fun onPageFinished(webView: WebView, s: String) {
            super.onPageFinished(webView, s)
        }

    }

    /**
     * Set when the activity is constructed, so it already exists when initWebView assigns it.
     */
    var wcc: WebChromeClient = GoodDetailWebChromeClient()
    /**
     * For isCart == 1, add-to-cart is restyled as a notice and made non-clickable. This has to
     * follow initBottom, whose setOnClickListener turns clickable back on.
     */
    private fun initCart(data: GoodsDetailEntity) {
        if (data.baseInfo.isCart == 1) {
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_addCart).setBackgroundResource(R.drawable.bg_tv_gooddetail_activity_bottom_left)
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_addCart).isClickable = false
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_addCart).text = "活动商品不与其\n它商品同时购买"
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_addCart).textSize = 12f
        }
    }

    /**
     * The focus state lives in a mutable BooleanRef, which the click listener reads and passes to
     * the add and remove consumers. Each click chooses remove or add from that holder's current
     * value; guests are sent to login.
     */
    private fun initFocus(data: GoodsDetailEntity) {
        if (data.bottomInfo != null) {
            val isFocus = Ref.BooleanRef()
            isFocus.element = data.bottomInfo.followGoods
            if (data.bottomInfo.followGoods) {
                binding.ivGoodDetailFocus.setImageResource(R.drawable.icon_focused)
            } else {
                binding.ivGoodDetailFocus.setImageResource(R.drawable.icon_focus)
            }
            binding.ivGoodDetailFocus.setOnClickListener {
                if (checkIsLogin()) {
                    if (isFocus.element) {
                        viewModel.delGoods(goodId)
                        viewModel.delGoodsCommand = BindingCommand(FocusDelConsumer(isFocus, this))
                    } else {
                        viewModel.addGoods(goodId)
                        viewModel.addGoodsCommand = BindingCommand(FocusAddConsumer(isFocus, this))
                    }
                } else {
                    startLoginAty(false)
                }
            }
        }
    }

    /**
     * Each height is read 500 ms after the data arrives, giving the newly filled sections time to
     * lay out. Reading them right away would return stale or zero heights.
     */
    private val handler = Handler()
    private fun initHeight() {
        handler.postDelayed({
            bannerHeight = binding.bannerGoodDetail.height
        }, 500)
        handler.postDelayed({
            goodHeight = binding.llGoodDetailGood.height
        }, 500)
        handler.postDelayed({
            commentHeight = binding.llGoodDetailComment.height
        }, 500)
        handler.postDelayed({
            detailHeight = binding.llGoodDetailDetail.height
        }, 500)
        handler.postDelayed({
            recommandHeight = binding.llGoodDetailRecommand.height
        }, 500)
    }

    /**
     * One handler per tab target, each used only to post its scroll.
     */
    private var goodhandler = Handler()
    private var commenthandler = Handler()
    private var detailhandler = Handler()
    private var recommendhandler = Handler()
    /**
     * Builds the three tabs "商品", "评价" and "详情" and starts the tab bar fully transparent. The
     * scroll listener later fades it in and keeps the selected tab in step with scrollY.
     */
    private fun initTab() {
        val tabEntities = ArrayList<CustomTabEntity>()
        binding.ctlGoodDetail.alpha = 0f
        for (title in arrayOf<String>("商品", "评价", "详情")) {
            tabEntities.add(TabEntity(title))
        }

        binding.ctlGoodDetail.setTabData(tabEntities)
        binding.ctlGoodDetail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        // The scroll is posted with zero delay so that it runs after the tab
                        // callback returns, and it targets each section's current top.
                        goodhandler.postDelayed({
                            binding.nsvGoodDetail.smoothScrollTo(0, binding.llGoodDetailGood.top)
                        }, 0)
                    }
                    1 -> {
                        commenthandler.postDelayed({
                            binding.nsvGoodDetail.smoothScrollTo(0, binding.llGoodDetailComment.top)
                        }, 0)
                    }
                    2 -> {
                        detailhandler.postDelayed({
                            binding.nsvGoodDetail.smoothScrollTo(0, binding.llGoodDetailDetail.top)
                        }, 0)
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // The thresholds are cumulative section heights minus 68dp in pixels, so a tab switches
        // just before its section reaches the bar. Example: with bannerHeight 1000 and scrollY 500
        // inside the fade zone, the background alpha is 500/1000*255 = 127 and the view alpha is
        // 0.5.
        binding.nsvGoodDetail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                scrollY <= 0 -> {
                    binding.ctlGoodDetail.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    binding.ctlGoodDetail.alpha = 0f
                    binding.ctlGoodDetail.currentTab = 0
                }
                scrollY <= bannerHeight - TDevice().dip2px(this@GoodDetailActivity, 68f) -> {
                    binding.ctlGoodDetail.setBackgroundColor(
                        Color.argb(
                            (scrollY.toFloat() / bannerHeight * 255).toInt(),
                            255,
                            255,
                            255
                        )
                    )
                    binding.ctlGoodDetail.alpha = scrollY.toFloat() / bannerHeight
                    binding.ctlGoodDetail.currentTab = 0
                }
                // Past the banner fade, the bar stays at alpha 0.9 and the first tab stays
                // selected until the comments section is reached. Scroll positions beyond the last
                // threshold leave the bar unchanged.
                scrollY <= goodHeight - TDevice().dip2px(this@GoodDetailActivity, 68f) -> {
                    binding.ctlGoodDetail.setBackgroundColor(Color.argb(220, 255, 255, 255))
                    binding.ctlGoodDetail.alpha = 0.9f
                    binding.ctlGoodDetail.currentTab = 0
                }
                scrollY <= goodHeight + commentHeight - TDevice().dip2px(this@GoodDetailActivity, 68f) -> {
                    binding.ctlGoodDetail.alpha = 0.9f
                    binding.ctlGoodDetail.currentTab = 1
                }
                scrollY <= goodHeight + commentHeight + detailHeight + recommandHeight - TDevice().dip2px(
                    this@GoodDetailActivity,
                    68f
                ) -> {
                    binding.ctlGoodDetail.alpha = 0.9f
                    binding.ctlGoodDetail.currentTab = 2
                }
            }
        })
    }
    /**
     * Hides the normal buttons and shows the presale button with the expected shipping days.
     * Tapping it opens the SKU popup in "PRESALE" mode.
     */
    private fun initPreSale(sku: Sku,data: GoodsDetailEntity) {

        binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_common_operate).visibility = View.GONE
        binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_preSale).visibility = View.VISIBLE
        binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_preSale).text = "预售( 预计${sku.presaleSendday}天后发货)"
        binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_preSale).setOnClickListener{
            initSkuSelectPop(data,false,"PRESALE")//预售
        }
    }
    /**
     * Set through the "fullScreen" bus. While it is true, onBackPressed does nothing.
     */
    var isfullScreen= false
    private var firstVideoPlayer: StandardGSYVideoPlayer? = null

    /**
     * Always makes the badge visible and writes the count as text.
     */
    fun updateBottomCartCount(cartCount: Int) {
        binding.layoutGooddetailBottom.findViewById<MsgView>(R.id.mv_cartNum).visibility = View.VISIBLE
        binding.layoutGooddetailBottom.findViewById<MsgView>(R.id.mv_cartNum).text = cartCount.toString()
    }
    /**
     * Opens a new SKU popup for each action string (for example "ADD_CART", "BUY_NOW", "PRESALE"),
     * passing the stored ex-customer flag. Nothing opens for goods with offlineType 1. The
     * callback listener is assigned after show() and fires on later user actions.
     */
    private fun initSkuSelectPop(data: GoodsDetailEntity, isPurchase: Boolean, operate: String) {
        if (data.baseInfo.offlineType != 1) {
            skuSelectPop = SkuSelectPop(this, scope, data, isPurchase, kv.decodeBool("isExCustomer"),operate)
            XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .asCustom(skuSelectPop)
                .show()
            // Every callback first updates the selected label and prices through updateDataAndUI,
            // passing the activity's isPurchaseGood along with the popup's own isPurchase flag. It
            // then starts its request and registers the matching consumer.
            skuSelectPop.onCallBackListener = object : SkuSelectPop.OnCallBackListener {
                override fun callback(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
                ) {
                    updateDataAndUI(skuName, data, skuId, price, adjustPrice,  isPurchaseGood, isPurchase)
                }

                override fun orderGoods(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
                ) {
                    // Sends the order request with the chosen SKU and count. Unlike buy-now, it
                    // shows no loading dialog.
                    updateDataAndUI(skuName, data, skuId, price, adjustPrice,  isPurchaseGood, isPurchase)
                    viewModel.orderGoods(skuId, goodsBuyCount)
                    viewModel.orderGoodsCommand = BindingCommand(OrderGoodsConsumer(this@GoodDetailActivity))
                }

                override fun buyNow(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
                ) {
                    updateDataAndUI(skuName, data, skuId, price, adjustPrice,  isPurchaseGood, isPurchase)
                    loadingDialog.show()
                    // The buy-now and add-to-cart requests carry pushUserId, which is empty unless
                    // the ISWUJIE extra was set.
                    viewModel.buyNow(skuId, goodsBuyCount, pushUserId)
                    viewModel.buyNowCommand = BindingCommand(BuyNowConsumer(this@GoodDetailActivity))
                }

                override fun addCart(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
                ) {
                    updateDataAndUI(skuName, data, skuId, price, adjustPrice,  isPurchaseGood, isPurchase)
                    viewModel.add2Cart(skuId, goodsBuyCount, pushUserId)
                    viewModel.addToCartCommand = BindingCommand(AddToCartConsumer(this@GoodDetailActivity))
                }

                override fun buyPurchase(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
                ) {
                    updateDataAndUI(skuName, data, skuId, price, adjustPrice,  isPurchaseGood, isPurchase)
                    loadingDialog.show()
                    // The group balance request passes null for its last three arguments.
                    viewModel.purchaseBalance(skuId, goodsBuyCount, null, null, null)
                    viewModel.purchaseBalanceCommand = BindingCommand(PurchaseBalanceConsumer(this@GoodDetailActivity))
                }

                override fun buyPresale(skuId: Int,skuName: String,price: String,adjustPrice:String,count:Int,isPresale:Boolean)
                {

                    // Presale always updates prices as a non-group purchase. The reservation
                    // request is sent only when the popup reports isPresale true.
                    updateDataAndUI(skuName, data, skuId, price, adjustPrice,  isPurchaseGood, false)
                    if (isPresale){
                        loadingDialog.show()
                        viewModel.reserveNow(skuId,count)
                        viewModel.reserveNowCommand = BindingCommand(ReserveNowConsumer(this@GoodDetailActivity))
                    }

                }
            }

        }
    }

    /**
     * Rewrites the label, marks the chosen SKU as default and every other SKU as non-default,
     * syncs the spec values, picks a price layout and reapplies the group layout.
     */
    private fun updateDataAndUI(
        skuName: String,
        data: GoodsDetailEntity,
        skuId: Int,
        price: String,
        adjustPrice: String,
        isPurchaseGood: Boolean,
        isPurchase: Boolean
    ) {
        binding.layoutGooddetailDeliverySku.findViewById<TextView>(R.id.tv_selected_sku).text = "已选择: $skuName"
        for (sku in data.specInfo.skus) {
            if (sku.skuId == skuId){
                sku.isDefault = 1
                updateSpecsData(data,skuId)
            }  else {
                sku.isDefault = 0
            }
        }
        // For a group purchase, the popup's adjustPrice argument goes into the group-price slot,
        // and the adjusted-price slot is empty.
        if (isPurchase){
            updatePriceUI(price,"",adjustPrice,isPurchase)
        } else {
            // For a group-goods single purchase, prices change only if purchaseSkuList contains
            // the chosen skuId; otherwise the shown prices stay as they were.
            if(isPurchaseGood) {
                purchaseSkuList.forEach {
                    if (skuId == it.skuId) {
                        updatePriceUI(price, adjustPrice, it.purchasePrice, isPurchaseGood)
                    }
                }
            } else{
                updatePriceUI(price,adjustPrice,"",isPurchaseGood)
            }
        }
        updatePurchaseUI()
    }

    /**
     * There are two layouts. With purchaseGood true, the group price fills the purchase header and
     * the group button, and the individual button shows either price or, when it is present,
     * adjustPrice with price struck through. With purchaseGood false, a present adjustPrice shows
     * the adjusted layout with price struck through; otherwise the plain price is shown.
     */
    private fun updatePriceUI(price: String, adjustPrice: String?, purchasePrice: String?, purchaseGood: Boolean) {
        if (purchaseGood){
            binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_normal_price).visibility =View.VISIBLE
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_rmb).visibility = View.GONE
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_price).visibility =View.GONE
            binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice).visibility = View.GONE
            binding.layoutPurchase.findViewById<TextView>(R.id.tv_good_curPrice).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(purchasePrice,false)
            binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_buy_purchase_price).text =getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(purchasePrice,false)
            if (adjustPrice.isNullOrEmpty()){
                binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_buy_individual_price).text =getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(price,false)
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_good_originalPrice).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(price,false)
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_good_originalPrice).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            } else{
                binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_normal_price).visibility =View.GONE
                binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_adjust_price).visibility =View.VISIBLE
                binding.layoutGooddetailBottom.findViewById<TextView>(R.id.tv_buy_individual_price).text =getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(adjustPrice,false)
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_good_originalPrice).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(price,false)
                binding.layoutPurchase.findViewById<TextView>(R.id.tv_good_originalPrice).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice_adjust).visibility = View.VISIBLE
                binding.layoutBaseinfo.findViewById<ImageView>(R.id.iv_goodDetail_tm).visibility = View.GONE
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice_adjust).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(price,false)
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice_adjust).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_price_adjust).text = PriceShowUtils().priceThousandAddComma(adjustPrice,false)
            }
        }
        else {

            if (adjustPrice.isNullOrEmpty()){
                binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_normal_price).visibility =View.VISIBLE
                binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_adjust_price).visibility =View.GONE
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_price).text = PriceShowUtils().priceThousandAddComma(price,false)
            } else{
                binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_normal_price).visibility =View.GONE
                binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_adjust_price).visibility =View.VISIBLE
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice_adjust).visibility = View.VISIBLE
                binding.layoutBaseinfo.findViewById<ImageView>(R.id.iv_goodDetail_tm).visibility = View.GONE
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice_adjust).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(price,false)
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_originalPrice_adjust).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_goodDetail_price_adjust).text = PriceShowUtils().priceThousandAddComma(adjustPrice,false)
            }
        }

    }

    /**
     * Only switches toward the group layout: it hides the normal price and buttons and shows the
     * purchase header and group buttons. When isPurchaseGood is false it changes nothing.
     */
    private fun updatePurchaseUI() {
        if (isPurchaseGood){
            binding.layoutBaseinfo.findViewById<ConstraintLayout>(R.id.ll_normal_price).visibility =View.GONE
            binding.layoutPurchase.visibility = View.VISIBLE
             binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_common_operate).visibility =View.GONE
             binding.layoutGooddetailBottom.findViewById<LinearLayout>(R.id.ll_purchase_operate).visibility = View.VISIBLE
        }
    }

    /**
     * Finds the chosen SKU and recomputes isDefault on every spec value from that SKU's
     * specValuesIds, so the spec selection follows the SKU. With a single id, only the value whose
     * specValueId equals it is marked 1.
     */
    private fun updateSpecsData(data: GoodsDetailEntity, skuId: Int) {
        for (sku in data.specInfo.skus) {
            if (sku.skuId == skuId) {
                val specIds = sku.specValuesIds
                data.specInfo.specs!!.forEach {
                    it.specValues.forEach { value ->
                        if (!specIds.isEmpty() && specIds.size < 2) {
                            value.isDefault = if (specIds[0] == value.specValueId) 1 else 0
                        }
                        if (specIds.size > 1) {
                            value.isDefault = if (specIds[0] == value.specValueId) 1 else 0
                            value.isDefault = if (specIds[1] == value.specValueId) 1 else 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Every resume reloads all page data and registers new handlers. This repeats after returning
     * from login, cart or other screens, and it also re-reads the clipboard.
     */
    override fun onResume() {
        super.onResume()
        initExCard()
        initGoodImg()
        getGoodData(goodId)
        initTab()
        initShare()
        getClipboardData()
    }

    /**
     * Back is ignored entirely while the video is fullscreen. With a video, the activity is marked
     * for finishing and a non-zero play position is reported before the normal back handling runs.
     */
    override fun onBackPressed() {
        if(!isfullScreen){
            if (hasVideo){
                isFinishActivity = true
                if (playDuration.toInt() != 0) {
                    viewModel.videoPlayMsg(goodId,playDuration)
                }
            }
            super.onBackPressed()
        }
    }

    /**
     * Video resources are released before the base class tears the activity down.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }
     /**
      * Starts true to match the setNeedMute(true) call in onBindView, and the mute button flips
      * it. It is an activity field, so all holders share one state.
      */
     var isMute = true
    /**
     * Binds images with Glide and video items with a configured player. Binding the video stores
     * its player in firstVideoPlayer for the page-change listener.
     */
    inner class MediaAdapter(datas: MutableList<MediaItem>) : BannerAdapter<MediaItem, MediaAdapter.ViewHolder>(datas) {
        private var mediaList: MutableList<MediaItem>? = null
        var isPlay = false

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_media, parent, false)
            return ViewHolder(view)
        }

        override fun onBindView(holder: ViewHolder, data: MediaItem, position: Int, size: Int) {
            // Type "1" shows the image and hides the player and mute button. Every other type is
            // set up as a video.
            if ("1" == data.type) {
                Glide.with(holder.imageView.context)
                    .load(data.path)
                    .into(holder.imageView)
                holder.imageView.visibility = View.VISIBLE
                holder.detailPlayer.visibility = View.GONE
                holder.ivMute.visibility = View.GONE
            } else {
                // Installs a single accurate-seek option and turns on mute through the global
                // GSYVideoManager, so these settings apply to every player and not only to this
                // holder.
                val optionModel = VideoOptionModel(
                    4,
                    "enable-accurate-seek",
                    1
                )
                val list: MutableList<VideoOptionModel> = ArrayList()
                list.add(optionModel)
                GSYVideoManager.instance().optionModelList = list
                GSYVideoManager.instance().setNeedMute(true)

                firstVideoPlayer = holder.detailPlayer
                holder.detailPlayer.titleTextView.visibility = View.GONE
                holder.detailPlayer.backButton.visibility = View.GONE
                holder.detailPlayer.setBottomProgressBarDrawable(
                    holder.detailPlayer.context.getDrawable(
                        R.drawable.video_play_progress
                    )
                )
                val builder = GSYVideoOptionBuilder()
                //视频封面
                val imageView = ImageView(holder.detailPlayer.context)
                // The cover is the activity's videoImg, loaded into a fresh ImageView that the
                // builder uses as the thumbnail.
                Glide.with(holder.imageView.context)
                    .load(videoImg)
                    .into(imageView)

                // The player is configured without looping, caching, auto-rotation or full-screen
                // lock. DetailVideoCallBack gets the adapter, the holder and the activity.
                builder.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setUrl(data.path)
                    .setCacheWithPlay(false)
                    .setLooping(false)
                    .setVideoTitle("")
                    .setRotateViewAuto(false)
                    .setVideoAllCallBack(
                        DetailVideoCallBack(
                            this,
                            holder,
                            this@GoodDetailActivity
                        )
                    )
                    .setLockClickListener { view, lock -> }
                    .build(holder.detailPlayer)

                holder.imageView.visibility = View.GONE
                holder.detailPlayer.visibility = View.VISIBLE
                // Fullscreen posts "true" so that the activity ignores back, unmutes the global
                // manager and opens the fullscreen window.
                holder.detailPlayer.fullscreenButton.setOnClickListener{
                    LiveEventBus.get("fullScreen").post("true")
                    GSYVideoManager.instance().setNeedMute(false)
                    holder.detailPlayer.startWindowFullscreen(holder.detailPlayer.context, true, true)
                }

                // Each progress event logs the values and stores currentPosition as playDuration,
                // which onBackPressed reports.
                holder.detailPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    Log.e("detailPlayer", "progress:$progress secProgress:$secProgress currentPosition:$currentPosition duration:$duration")
                    playDuration = currentPosition.toLong()
                }
                holder.detailPlayer.setShowFullAnimation(true)
                // Toggles the global mute and swaps the icon, then flips isMute. The state is read
                // before the flip, so the first tap unmutes.
                holder.ivMute.setOnClickListener {
                    if (isMute) {
                        GSYVideoManager.instance().setNeedMute(false)
                        holder.ivMute.setImageResource(R.drawable.ic_bf)
                    } else {
                        GSYVideoManager.instance().setNeedMute(true)
                        holder.ivMute.setImageResource(R.drawable.ic_jy)
                    }
                    isMute = !isMute
                }
            }
        }

        /**
         * Looks up the image, player and mute views once per inflated item.
         */
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var imageView: ImageView
            var detailPlayer: CustomGSYVideoPlayer
            var ivMute: ImageView
            init {
                imageView = itemView.findViewById(R.id.banner_image_view)
                detailPlayer = itemView.findViewById<CustomGSYVideoPlayer>(R.id.banner_video_view)
                ivMute = itemView.findViewById(R.id.iv_mute)
            }
        }
    }
    var mediaAdapter: MediaAdapter? = null
    var mLocationClient: AMapLocationClient? = null
    /**
     * On success, stores province, city and district, saves "areaAddress" and "city", updates the
     * cross-border region label and stops the continuous client. On failure, it logs the code and
     * also stops the client.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                province = amapLocation.province
                city = amapLocation.city
                district = amapLocation.district
                // Strips administrative suffixes from the province name. "维吾尔自治区" is replaced
                // before the generic "自治区", so "新疆维吾尔自治区" becomes "新疆" rather than "新疆维吾尔".
                province = province.replace("省", "")
                    .replace("特别行政区", "")
                    .replace("维吾尔自治区", "")
                    .replace("壮族自治区", "")
                    .replace("回族自治区", "")
                    .replace("自治区", "")
                // Saved as "province,city,district", for example "广东,广州市,天河区".
                areaAddress = "$province,$city,$district"
                kv.encode("areaAddress",areaAddress)
                kv.encode("city",city)
                if (crType != 0) {
                    binding.layoutBaseinfo.findViewById<TextView>(R.id.tv_cb_local).text = kv.decodeString("city")
                }
                mLocationClient!!.stopLocation()//停止定位
                showLoadingFinish()

            } else {
                Log.e(
                    "AmapError", "location Error, ErrCode:"
                            + amapLocation.errorCode + ", errInfo:"
                            + amapLocation.errorInfo
                )
                showLoadingFinish()
                mLocationClient!!.stopLocation()//停止定位

            }
        }
    }
    var province = ""
    var city = ""
    var district = ""
    var areaAddress: String = ""
    companion object {
        /**
         * Extra key. A true value makes pushUserId non-empty for cart and buy requests.
         */
        const val ISWUJIE = "ISWUJIE"
    }

}
