/*
 * Hosts the web portal in an X5 WebView and links the page to native screens.
 * initializeViewsAndData sets up the WebView, loads a start URL built from the intent's type extra
 * and stored device, token and phone values, then installs the chrome client that handles
 * fullscreen video. The activity registers itself as the page's "android" script object, so each
 * @JavascriptInterface method is a command the page can call; most parse a JSON string and open
 * another activity or popup. Login data reaches the page through shareData, and payment results
 * come back through onActivityResult as new page loads or script calls. Fullscreen video state
 * lives in customView, customViewCallback and fullscreenContainer, which showCustomView sets and
 * hideCustomView clears.
 */
package com.evsavik.ui.couponcenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import com.alibaba.fastjson.JSON
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityReceiveCouponBinding
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.park.ParkLot
import com.evsavik.ui.component.TextActivity
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.RulesActivity
import com.evsavik.ui.mine.offlinecard.record.RecordActivity
import com.evsavik.ui.mine.photo.PhotoUpdateActivity
import com.evsavik.ui.order.express.ExpressDetailActivity
import com.evsavik.ui.order.recevie.GiftRecevieCodeActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.coupon.SearchCouponActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.MapSelectPop
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.wxapi.utils.WXShareUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xuexiang.xutil.display.BarUtils

import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils

class ReceiveCouponActivity : HBBaseActivity<ActivityReceiveCouponBinding, ReceiveCouponViewModel>() {
    /**
     * Set by showCustomView and told onCustomViewHidden by hideCustomView, so it is only non-null
     * while a page video is fullscreen.
     */
    private var customViewCallback : IX5WebChromeClient.CustomViewCallback ? = null ;

    /**
     * Shared match-parent params, used both to fill the holder with the video view and to fill the
     * decor view with the holder.
     */
    protected val COVER_SCREEN_PARAMS: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    /**
     * The page's fullscreen video view; non-null means fullscreen mode is active, which
     * onBackPressed and showCustomView both test.
     */
    private var customView: View? = null
    // 全屏的ViewGroup。
    private var fullscreenContainer: FrameLayout? = null

    /**
     * initWebView runs before initData because initData calls loadUrl, and the first page needs
     * the web client and the "android" bridge in place to get shareData and native commands.
     */
    override fun initializeViewsAndData() {
        setStatusBar(StatusBarStyle.IMMERSIVE_LIGHT)
        initWebView()
        initData()
        setChromeClient()
    }
    /**
     * Builds the start URL from the type extra. Each known type adds its own query fragment; an
     * unknown or missing type adds nothing. Extras missing from the intent are written into the
     * URL as the text "null".
     */
    private fun initData(){
        val token = kv.decodeString("token")
        val phone = kv.decodeString("phone")
        val deviceNo = kv.decodeString("deviceNo")
        val statusBarHeight = BarUtils.getStatusBarHeight()

        val cardSectinString = kv.decodeString("token")
        val cardSectin = if(cardSectinString.isNullOrEmpty()){"0"}else{kv.decodeString("customerId")}
        var url = "https://app.shop-portal.example/webapp/#/pages/redirect/index?"
        var parms = ""
        // Example: type "hotelDetail" with hotelId "42" gives parms "url=7&id=42", and the loaded
        // URL is the redirect base plus that plus the device, token and phone parameters.
        val isNorth = intent.getStringExtra("type") == "north"
        if (isNorth) {
            parms="url=1"
        } else if (intent.getStringExtra("type") == "hotel") {
            parms="url=4"
        } else if(intent.getStringExtra("type") == "hotelDetail"){
            val stringExtra = intent.getStringExtra("hotelId")
            parms="url=7&id=${stringExtra}"
        } else if(intent.getStringExtra("type") == "xiaosheall"){
            parms="url=5&type=0"
        } else if(intent.getStringExtra("type") == "xiaoshedfk"){
            parms="url=5&type=1"
        } else if(intent.getStringExtra("type") == "xiaoshedsy"){
            parms="url=5&type=2"
        } else if(intent.getStringExtra("type") == "xiaoshesh"){
            parms="url=5&type=4"
        } else if(intent.getStringExtra("type") == "xiaosheGoods"){
            var erpCode=intent.getStringExtra("erpCode")
            var name=intent.getStringExtra("name")
            parms="url=8&erpcode=${erpCode}&storename=${name}"
        }else if(intent.getStringExtra("type") == "xiaosheBrandPage"){
            var brandId=intent.getStringExtra("brandId")
            parms="url=9&brandId=${brandId}"
        }else if(intent.getStringExtra("type") == "xiaosheMoreGoods"){
            var erpCode=intent.getStringExtra("erpCode")
            parms="url=10&erpcode=${erpCode}"
        }else if(intent.getStringExtra("type") == "invitaton"){
            var inviteStr=intent.getStringExtra("inviteStr")
            parms="url=11&inviteStr=${inviteStr}"
        }else if(intent.getStringExtra("type") == "show"){
            var showId=intent.getStringExtra("showId")
            parms="url=2&id=${showId}"
        }else if(intent.getStringExtra("type") == "ticket"){
            var stringExtra = intent.getStringExtra("value")
            parms="url=12&id=${stringExtra}"
        }else if(intent.getStringExtra("type") == "expense"){
            parms="url=13"
        }else if(intent.getStringExtra("type") == "entrance"){
            parms="url=14"
        }else if(intent.getStringExtra("type") == "vipStore"){
            parms="url=20"
        }else if(intent.getStringExtra("type") == "vipCenter"){
            parms="url=16"
        }else if(intent.getStringExtra("type") == "vipGood"){
            val stringExtra = intent.getStringExtra("value")
            parms="url=17&productId=${stringExtra}"
        }else if(intent.getStringExtra("type") == "vipGift"){
            parms="url=18"
        }else if(intent.getStringExtra("type") == "coupon"){
            parms="url=19"
        }else if(intent.getStringExtra("type") == "couponCenter"){
            // couponCenter swaps the redirect base for the bare webapp root and leaves parms
            // empty; the loadUrl branch below adds "/#/?" so the query still lands inside the hash
            // route.
            url = "https://app.shop-portal.example/webapp"
        }
        // Any type other than couponCenter, including unknown ones, uses the "&" form. With empty
        // parms the URL becomes "index?&User-Agent=...". The logged text stops before token and
        // phone.
        if(intent.getStringExtra("type")!="couponCenter"){
            Log.e("log",url+parms+"&User-Agent=android&deviceNo="+deviceNo)
            binding.webview.loadUrl(url+parms+"&User-Agent=android&deviceNo="+deviceNo+"&token="+token+"&phone="+phone)
        }else{
            Log.e("log",url+parms+"/#/?User-Agent=android&deviceNo="+deviceNo)
            binding.webview.loadUrl(url+parms+"/#/?User-Agent=android&deviceNo="+deviceNo+"&token="+token+"&phone="+phone)
        }
        // Observer bound to this activity's lifecycle. On a "loginsuccess" value it re-reads the
        // token, which was empty before login, and pushes it to a portal page; phone is the value
        // read when initData ran.
        LiveEventBus.get<String>("login").observe(this) {
            when (it) {
                "loginsuccess" -> {
                    if (isPortalPage(binding.webview.url)) {
                        val token = kv.decodeString("token")
                        binding.webview.loadUrl("javascript:shareData('${token}','$phone')")
                    }
                }
            }
        }
    }
    private fun isPortalPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host.equals("app.shop-portal.example", ignoreCase = true)
    }
    /**
     * Enables script and DOM storage and turns caching off, so each load goes back to the server.
     * The web client is set here as well, which makes MyWebClient's URL filter apply from the
     * first load.
     */
    private fun initWebView() {
        binding.webview.settings.apply {
            javaScriptEnabled = true
            binding.webview.setWebViewClient(MyWebClient())
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            // 设置WebView可访问文件。
            allowFileAccess = true
            setAppCacheEnabled(false)
            //同自适应屏幕，缩放功能
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Exposes every @JavascriptInterface method of this activity to page script as
        // window.android.
        binding.webview.addJavascriptInterface(this, "android")
    }
    /**
     * Script bridge methods are not called on the main thread, which is why the methods below that
     * build dialogs or popups wrap that work in runOnUiThread.
     */
    @JavascriptInterface    //跳转登录界面
    fun login(){
        startLoginAty(true)
    }
    @JavascriptInterface    //log
    fun log(args:String){
        Log.e("ReceiveCouponActivity",args)
    }
    @JavascriptInterface
    fun back(){
        finish()
    }
    @JavascriptInterface
    fun coupons(){
        // Starts from the application-level context, which requires FLAG_ACTIVITY_NEW_TASK; the !!
        // throws NullPointerException if ContextUtils.context is null.
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context, CouponOnlineActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    @JavascriptInterface
    fun hotel(){
        // Uses the global context only for the component name; the start itself goes through this
        // activity, so no new-task flag is needed.
        val intent=Intent(ContextUtils.context, CouponOnlineActivity::class.java)
        intent.putExtra("resource","hotel")
        startActivity(intent)
    }
    @JavascriptInterface
    fun rules(){
        // Starts the member lookup for the stored card id (empty string when none is stored). It
        // then replaces memberCommand with a consumer that opens RulesActivity, carrying the
        // bean's storeRules under the key "URL".
        viewModel.findMemberInfo(kv.getString("customerCardId", "") ?: "")
        viewModel.memberCommand = BindingCommand(object : BindingConsumer<MemberInfoBean> {
            override fun call(t: MemberInfoBean) {
                val mBundle = Bundle()
                mBundle.putString("URL", t.storeRules)
                viewModel.startActivity(RulesActivity::class.java, mBundle)
            }
        })
    }
    //会员详情
    @JavascriptInterface
    fun profile(){
        // Same lookup as rules(), but the consumer opens MemberDetailActivity with the card id and
        // the returned storeRules. Whichever of rules or profile ran last owns memberCommand.
        viewModel.findMemberInfo(kv.getString("customerCardId", "") ?: "")
        viewModel.memberCommand = BindingCommand(object : BindingConsumer<MemberInfoBean> {
            override fun call(t: MemberInfoBean) {
                startActivity(Intent(this@ReceiveCouponActivity, MemberDetailActivity::class.java)
                    .putExtra("customerCardId", kv.getString("customerCardId", "") ?: "")
                    .putExtra("storeRules",t.storeRules))
            }
        })
    }
    //购票须知
    @JavascriptInterface
    fun buyNeedKnow(data:String){
        // Passes the page-supplied text straight through as the "value" extra for TextActivity to
        // show.
        startActivity(Intent(this, TextActivity::class.java).putExtra("value", data).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    //照片积分
    @JavascriptInterface
    fun photoPoints(){
        viewModel.startActivity(PhotoUpdateActivity::class.java)
    }
    //切换会员卡
    @JavascriptInterface
    fun changeCard(){
        val mBundle = Bundle()
        mBundle.putString("RESOURCE", "personalCenter")
        // "personalCenter" is passed as RESOURCE so the card list knows which entry point opened
        // it.
        viewModel.startActivity(OfflineCardListActivity::class.java, mBundle)
    }
    //消费记录
    @JavascriptInterface
    fun consumeHistory(){
        val mBundle = Bundle()
        mBundle.putString("CUSTOMERCARDID",kv.getString("customerCardId", "") ?: "")
        viewModel.startActivity(RecordActivity::class.java, mBundle)
    }
    //地图信息
    @JavascriptInterface
    fun getMap(data : String){
        // Expects JSON with theatreName, theatre1Lat and theatre1Lng. These fill the name and
        // coordinate slots of a ParkLot whose other fields are fixed, and that ParkLot feeds the
        // map chooser popup.
        val parseObject = JSON.parseObject(data)
        val theatreName = parseObject.getString("theatreName")
        val theatre1Lat = parseObject.getString("theatre1Lat")
        val theatre1Lng = parseObject.getString("theatre1Lng")
        runOnUiThread {
            XPopup.Builder(ContextUtils.context)
                .hasStatusBarShadow(false)
                .asCustom(
                    MapSelectPop(
                        this,
                        ParkLot(
                            "1",
                            theatreName,
                            "0",
                            "0",
                            "",
                            theatre1Lat,
                            theatre1Lng
                        ),
                    )
                )
                .show()
        }
    }
    //跳转客服
    @JavascriptInterface
    fun toService(data: String) {
        Log.e("ReceiveCouponActivity>", data.toString())
        runOnUiThread {
            // The dialog shows data with double quotes stripped, while the tel: URI on confirm is
            // built from data as received. Cancel does nothing.
            AlertDialogs().showPhoneCallDialog(
                this,
                data.replace("\"", ""),
                object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$data"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    override fun cancel() {
                    }
                }
            )
        }
    }
    //跳转支付
    @JavascriptInterface
    fun toPay(data: String) {
        // Chooses the request code from resource, and onActivityResult uses it to pick the
        // follow-up. "ticket" gives 300, "vipCenter" gives 201, and anything else, including a
        // missing resource, gives 100 with RESOURCE "north".
        val parseObject = JSON.parseObject(data)
        val amount = parseObject.getString("amount")
        val createTime = parseObject.getString("createTime")
        val sn = parseObject.getString("sn")
        val resource = parseObject.getString("resource")
        if(resource=="ticket"){
            startActivityForResult(Intent(this, PayActivity::class.java)
                .putExtra("SN", sn)
                .putExtra("RESOURCE", "ticket")
                .putExtra("ORDERTIME", createTime), 300)
        }else if(resource=="vipCenter"){
            startActivityForResult(Intent(this, PayActivity::class.java)
                .putExtra("SN", sn)
                .putExtra("RESOURCE", "vipCenter")
                .putExtra("ORDERTIME", createTime), 201)
        }else{
            startActivityForResult(Intent(this, PayActivity::class.java)
                .putExtra("SN", sn)
                .putExtra("RESOURCE", "north")
                .putExtra("ORDERTIME", createTime), 100)
        }
    }
    //分享
    @JavascriptInterface
    fun shareShow(data: String){
        // Expects title, content, shareImg, url and type. A type of "mini" shares directly; any
        // other type, including null, first asks the user to choose through a share popup.
        Log.e("ReceiveCouponActivity>", data)
        val parseObject = JSON.parseObject(data)
        val title = parseObject.getString("title")
        val content = parseObject.getString("content")
        val shareImg = parseObject.getString("shareImg")
        val url = parseObject.getString("url")
        val type = parseObject.getString("type")
        runOnUiThread {
            if(type=="mini"){
                WXShareUtils.shareWXProgress(this,url,shareImg,title,content)
            }else{
                QMUISharePop().sharePopViewInit(this, object : QMUISharePop.SharePopViewCB {
                    override fun callback(position: Int) {
                        // Position 0 passes 0 as the last argument to sharePicByFile; every other
                        // position passes 1.
                        if (position == 0) {
                            WXShareUtils.sharePicByFile(
                                this@ReceiveCouponActivity,
                                title,
                                content,
                                shareImg,
                                url,
                                0
                            )
                        } else {
                            WXShareUtils.sharePicByFile(
                                this@ReceiveCouponActivity,
                                title,
                                content,
                                shareImg,
                                url,
                                1
                            )
                        }
                    }
                })
            }

        }
    }
    //分享
    @JavascriptInterface
    fun shareWebPage(data: String){
        // Same popup flow as shareShow's non-mini branch, but it reads the shareTitle, shareDesc,
        // shareImg and shareUrl keys instead.
        Log.e("ReceiveCouponActivity>", data)
        val parseObject = JSON.parseObject(data)
        val shareTitle = parseObject.getString("shareTitle")
        val shareDesc = parseObject.getString("shareDesc")
        val shareImg = parseObject.getString("shareImg")
        val shareUrl = parseObject.getString("shareUrl")
        runOnUiThread {

                QMUISharePop().sharePopViewInit(this, object : QMUISharePop.SharePopViewCB {
                    override fun callback(position: Int) {
                        if (position == 0) {
                            WXShareUtils.sharePicByFile(
                                this@ReceiveCouponActivity,
                                shareTitle,
                                shareDesc,
                                shareImg,
                                shareUrl,
                                0
                            )
                        } else {
                            WXShareUtils.sharePicByFile(
                                this@ReceiveCouponActivity,
                                shareTitle,
                                shareDesc,
                                shareImg,
                                shareUrl,
                                1
                            )
                        }
                    }
                })
            }

    }
    //商品详情
    @JavascriptInterface
    fun goodsDetail(data: String){
        Log.e("ReceiveCouponActivity>", data)
        val parseObject = JSON.parseObject(data)
        val goodsId = parseObject.getString("goodsId")
        // goodsId is sent as an Int extra, so a missing or non-numeric goodsId makes toInt throw
        // before the activity starts.
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context!!, GoodDetailActivity::class.java).putExtra(
            "GOODSID",goodsId.toInt()).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    //搜索页跳转
    @JavascriptInterface
    fun toSearch(data: String){
        val parseObject = JSON.parseObject(data)
        // Each missing JSON key becomes an empty string extra. The page's placeholder text is
        // passed as KEY_WORD.
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context, SearchActivity::class.java)
            .putExtra("showHis","true")
            .putExtra("BRAND_ID", parseObject.getString("brandId") ?: "")
            .putExtra("STORE_ID", parseObject.getString("storeId") ?: "")
            .putExtra("DEPT_CODE", parseObject.getString("deptCode") ?: "")
            .putExtra("KEY_WORD", parseObject.getString("placeholder") ?: "")
            .setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    @JavascriptInterface
    fun clickEvent(data: String){
        val parseObject = JSON.parseObject(data)
        val linkType = parseObject.getString("linkType")
        val linkVal = parseObject.getString("linkVal")
        val storeId = parseObject.getString("storeId")
        // Null fields are turned into empty strings, and ClickEvent decides the destination from
        // linkType and linkVal.
        ClickEvent(this, linkType?:"",linkVal?:"",storeId?:"").doJump()
    }
    @JavascriptInterface
    fun callInvoice(data: String){
        Log.e("webview",data)
        // Hands data to whatever app handles its URI with ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
    }
    @JavascriptInterface    //跳转电子券
    fun toUseEvent(data: String){
        val parseObject = JSON.parseObject(data)
        val linkType = parseObject.getString("linkType")
        val linkVal = parseObject.getString("linkVal")
        val storeId = parseObject.getString("storeId")
        // Only amount and id come from the JSON; every other CouponDetail field is fixed as null,
        // empty, 0 or false. The bean travels to SearchCouponActivity as the "searchBean" extra.
        val bean = CouponDetail(
            null,
            null,
            "",
            parseObject.getString("amount"),
            null,
            null,
            parseObject.getString("id"),
            "",
            0,
            null,
            null,
            null,
            null,
            false
        )
        ContextUtils.context!!
            .startActivity(
                Intent(
                    ContextUtils.context,
                    SearchCouponActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ).putExtra("searchBean", bean)
            )
    }
    //跳转二级品类页面
    @JavascriptInterface
    fun toSearchWithParams(data: String){
        val parseObject = JSON.parseObject(data)
        val brandId = parseObject.getString("brandId")
        // With no brandId the page is asking for a category. The category id goes out as
        // STORECATE_IDS with store "19". Otherwise a brand search is made with the page's brandId
        // and storeId.
        if(brandId.isNullOrEmpty()){
            ContextUtils.context!!
                .startActivity(Intent(ContextUtils.context,
                    SearchActivity::class.java)
                    .putExtra("showHis", "true")
                    .putExtra("canDoSearch", "true")
                    .putExtra("STORECATE_IDS", parseObject.getString("id"))
                    .putExtra("STORE_ID", "19")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Besides starting SearchActivity, the same parameters are posted on the "reSearch"
            // channel so any observer of that channel can rerun its search.
            LiveEventBus.get<SearchParamsEntity?>("reSearch").post(SearchParamsEntity(
                "",
                "19",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                parseObject.getString("id"),
                "",
                "",
                "",
                "",
                "",
                "",
                "0",
                "0",
                null
            ))
        }else{
            ContextUtils.context!!
                .startActivity(Intent(ContextUtils.context,
                    SearchActivity::class.java)
                    .putExtra("showHis", "true")
                    .putExtra("canDoSearch", "true")
                    .putExtra("BRAND_ID", parseObject.getString("brandId") ?: "")
                    .putExtra("STORE_ID", parseObject.getString("storeId") ?: "")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Brand branch: storeId and brandId take their places in the entity, defaulting to
            // empty strings, and all other fields keep the same fixed values as the category
            // branch.
            val searchParamsEntity = SearchParamsEntity(
                "",
                parseObject.getString("storeId")?:"",
                "",
                "",
                "",
                "",
                "",
                parseObject.getString("brandId")?:"",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "0",
                "0",
                null
            )
            LiveEventBus.get<SearchParamsEntity?>("reSearch").post(searchParamsEntity)
        }
    }
    //跳转物流信息
    @JavascriptInterface
    fun goExpress(data: String){
        val parseObject = JSON.parseObject(data)
        val mBundle = Bundle()
        mBundle.putString("SHIPPER", parseObject.getString("shipper") ?: "")
        // TRACKINGNO has no empty-string default, so the bundle holds null when the page omits
        // trackingNo.
        mBundle.putString("TRACKINGNO", parseObject.getString("trackingNo"))
        mBundle.putString("SHIPPERCODE", parseObject.getString("shipperCode") ?: "")
        mBundle.putString("shippingPhone", parseObject.getString("shippingPhone") ?: "")
        viewModel.startActivity(ExpressDetailActivity::class.java, mBundle)
    }
    //跳转自提码
    @JavascriptInterface
    fun goSelfPick(data: String){
        val parseObject = JSON.parseObject(data)
        val mBundle = Bundle()
        mBundle.putString("sn", parseObject.getString("sn") ?: "")
        mBundle.putString("STOREID", parseObject.getString("storeId") ?: "")
        viewModel.startActivity(GiftRecevieCodeActivity::class.java, mBundle)
    }

    //设置亮度
    @JavascriptInterface
    fun setBrightness(brightness:Int){
        runOnUiThread {
            val window = window!!
            val lp = window.attributes
            val sc = window.attributes.screenBrightness
            if (sc == -1f) {
                lp.screenBrightness = brightness.toFloat()
            } else {
                lp.screenBrightness = sc
            }
            window.attributes = lp
        }

    }

    private fun setChromeClient(){
        binding.webview.setWebChromeClient(object : WebChromeClient() {
            // Returns a blank 1x1 bitmap so the player always has a poster before the video loads.
            override fun getDefaultVideoPoster(): Bitmap {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }

            // Supplies an empty full-size layout as the loading view, so nothing is drawn over the
            // video while it buffers.
            override fun getVideoLoadingProgressView(): View? {
                val frameLayout =
                    FrameLayout(this@ReceiveCouponActivity)
                frameLayout.layoutParams =
                    ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                return frameLayout
            }

            override fun onShowCustomView(
                view: View?,
                callback: IX5WebChromeClient.CustomViewCallback
            ) {
                showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                this@ReceiveCouponActivity.hideCustomView()
            }
        })
    }
    /**
     * No-op unless a video is fullscreen. It restores the status bar and removes the black holder,
     * then clears the state before telling the page the view is hidden. The !! relies on
     * showCustomView having stored the callback alongside customView.
     */
    private fun hideCustomView() {
        if (customView == null) {
            return
        }

        setStatusBarVisibility(true)
        val decorView = window.decorView as FrameLayout
        decorView.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback!!.onCustomViewHidden()
        // Show the content view.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        binding.webview.visibility= View.VISIBLE
    }
    /**
     * Places the page's video inside a touch-consuming black holder on top of the decor view,
     * forces landscape, and hides the status bar. State is saved last, so customView and
     * customViewCallback are both set only after the holder is attached.
     */
    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The second view is dismissed at once while the first stays shown; the !! assumes the
            // page passed a callback.
            callback!!.onCustomViewHidden()
            return
        }
        val decorView = window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        customView = view
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setStatusBarVisibility(false)
        customViewCallback = callback
    }
    /**
     * setFlags uses FLAG_FULLSCREEN as the mask, so passing 0 clears fullscreen and passing the
     * flag sets it, leaving all other window flags untouched.
     */
    private fun setStatusBarVisibility(visible: Boolean) {
        val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


    /**
     * A result code of -1 is RESULT_OK. Request 100 loads the native pay-result page and request
     * 300 tells the current page through payResultFromApp. The 200 and 201 branches test the
     * result code, not the request code, so they run for any request that returns those codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val token = kv.decodeString("token")
        val deviceNo = kv.decodeString("deviceNo")
        if(requestCode==100&&resultCode==-1){
            // A PAYWAY of "wx" picks the first label; any other value, including null, picks the
            // second. The !! throws if PayActivity returned RESULT_OK without an intent.
            var paywat = if(data!!.getStringExtra("PAYWAY")=="wx") "微信" else "支付宝"
            val createTime = data.getStringExtra("ORDERTIME")
            binding.webview.loadUrl("https://app.shop-portal.example/webapp/#/pages/payResult/payResult?User-Agent=android&deviceNo=${deviceNo}&token=${token}&payWay=${paywat}&createTime=${createTime}")
        }
        if(requestCode==300&&resultCode==-1){
            var result = data!!.getBooleanExtra("ISSUCCESS",false)
            binding.webview.loadUrl("javascript:payResultFromApp(${result})")
        }
        if(resultCode==200){
            binding.webview.loadUrl("https://app.shop-portal.example/webapp/#/pages/orderList/orderList?User-Agent=android&deviceNo=${deviceNo}&token=${token}")
        }
        if(resultCode==201){
            binding.webview.loadUrl("https://app.shop-portal.example/webapp/#/pages/vipCenter/orderList/index?User-Agent=android&deviceNo=${deviceNo}&token=${token}")
        }
    }

    /**
     * Black fullscreen backdrop for page video. onTouchEvent returning true consumes every touch
     * that reaches it, so taps do not fall through to the activity's views underneath.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Keeps the bridged WebView on the portal. Any other URL, including plain http to the same
     * host, goes to an external app and is never loaded here. When no app can handle it, the tap
     * is silently dropped.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!isPortalPage(url)) {
                // 其他站点的链接交给外部应用打开，不在带原生接口的页面里加载
                if (url != null) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                // Returning true stops the WebView from loading the non-portal URL itself.
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * After each portal page finishes loading, it pushes the current stored token and phone
         * into the page through shareData, so navigating within the portal re-sends them on every
         * load.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!isPortalPage(url)) {
                return
            }
            val token = kv.decodeString("token")
            val phone = kv.decodeString("phone")
            binding.webview.loadUrl("javascript:shareData('${token}','$phone')")
        }
    }

    /**
     * Destroys the WebView after super.onDestroy so the page and its bridge to this activity are
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_receive_coupon
    }
    /**
     * Back first leaves fullscreen video, then steps back in WebView history, and only closes the
     * activity when neither applies.
     */
    override fun onBackPressed() {
        if (customView != null) {
            hideCustomView()
        } else if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
    override fun provideViewModelId(): Int {
        return 1
    }

}
