/*
 * Shows a department's web page in the Tencent SDK WebView and turns messages from that page into
 * native screens such as goods detail, cart, checkout, reservations, video consultation and
 * sharing. Startup runs in order: initializeViewsAndData reads the department code and asks the
 * view model for promotions, and the page URL is built and loaded only when the promotion result
 * reaches promsCommand. initWebView configures the view and exposes this activity to the page's
 * script as "android", so the page can call jsCallAndroidArgs with a JSON string whose "type"
 * picks the action. View model results come back through BindingCommand fields that the activity
 * assigns right after each request, and the page title kept in curTitle is reused for shares and
 * follow-up screens.
 */
package com.evsavik.ui.web

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityWebThreedBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.xiaomei.CheckTimeBean
import com.evsavik.model.network.domain.response.xiaomei.PromsBean
import com.evsavik.ui.cart.CartActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.page.PageHomeActivity
import com.evsavik.ui.vipvideo.pop.ConfirmPop
import com.evsavik.ui.vipvideo.reserve.ReserveActivity
import com.evsavik.ui.vr.VrPromotionActivity
import com.evsavik.ui.web.bean.ShareRealseeBean
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.DonwloadSaveImg
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.vm.ToolbarViewModel
import com.evsavik.wxapi.utils.WXShareUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/**
 * Binds ActivityWebThreedBinding to WebThreeDViewModel through the base activity;
 * provideLayoutResourceId and provideViewModelId tell the base which layout to inflate and which
 * binding variable receives the view model.
 */
class WebThreeDActivity : HBBaseActivity<ActivityWebThreedBinding, WebThreeDViewModel>() {
    private var isPause: Boolean = false
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_web_threed
    }

    /**
     * Intent extra keys read by this screen: URL is the page address and also defines the only
     * host the WebView may navigate to, DATA is inline HTML, and GROUPID is the department code.
     */
    companion object {
        const val URL = "URL"
        const val TITLE = "TITLE"
        const val DATA = "DATA"
        const val GROUPID = "GROUPID"
    }
    /**
     * Department code from the GROUPID extra, or "" when absent; it goes into the page URL, the
     * visit and page statistics, and the extras of most screens started from here.
     */
    var groupId:String = ""
    private var mAudioManager: AudioManager? = null
    /**
     * Query suffix appended to the page and share URLs: "&brandHot=1" when the promotion result
     * has content, otherwise "".
     */
    var brandHot:String = ""
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * The toolbar's back button runs onBackPressed, so it steps back through web history before
     * closing the activity.
     */
    override fun initToolbar() {
        val mModel: ToolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel = mModel
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }
    /**
     * Default title used until the page reports a usable title through wcc; shares, the brand
     * promotion screen and the goods list all read the current value.
     */
    var curTitle = "示例精品购"
    override fun initializeViewsAndData() {
        groupId = intent.getStringExtra(GROUPID) ?: ""
        viewModel.getProms(groupId)
        // Runs once per promotion result and does the actual page load, so nothing is shown until
        // getProms answers.
        viewModel.promsCommand = BindingCommand(object : BindingConsumer<PromsBean> {
            override fun call(t: PromsBean) {

                // A null or empty content list gives brandHot = "", and any non-empty list gives
                // "&brandHot=1".
                if (t.content != null && t.content.isNotEmpty()) { brandHot = "&brandHot=1" } else { brandHot ="" }
                mAudioManager = ContextUtils.context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                if (!intent?.getStringExtra(URL).isNullOrEmpty()) {
                    kv.decodeString("token")
                    var deviceNo = kv.decodeString("deviceNo")
                    var token = kv.decodeString("token")
                    // uid is the value kv returns for "customerId" only when a token value is
                    // present; without a token the page gets uid=0.
                    var customId = if (!token.isNullOrEmpty()) {
                        kv.decodeString("customerId")
                    } else {
                        "0"
                    }
                    Log.e(
                        "tag===============:", intent?.getStringExtra(URL) + "?agent=android" + "&deviceNo=" + kv.decodeString("deviceNo") + "&uid=" + customId + "&deptCode=" + groupId
                    )
                    binding.webview.loadUrl(
                        intent?.getStringExtra(URL) + "?agent=android" + "&deviceNo=" + kv.decodeString("deviceNo") + "&uid=" + customId + "&deptCode=" + groupId + brandHot
                    )
                }
                // Inline HTML is loaded with a null base URL; when both extras are set, this load
                // is issued after the URL load and replaces it.
                if (!intent?.getStringExtra(DATA).isNullOrEmpty()) {
                    binding.webview.loadDataWithBaseURL(null, intent?.getStringExtra(DATA)!!, "text/html", "utf-8", null)
                }
                // Called for every promotion result, whether or not a URL or DATA extra was
                // supplied.
                showSuccess()
            }

        })


        // Only configures the view here; the page itself is loaded from the promotion callback
        // above.
        initWebView()
        viewModel.addDeptPv(groupId)
        // Each tap requests the department's time check and reassigns checkCommand, so the latest
        // tap's callback handles the answer.
        binding.ivCall.setOnClickListener {
            viewModel.checkTime(groupId)
            viewModel.checkCommand = BindingCommand<CheckTimeBean>(object : BindingConsumer<CheckTimeBean>{
                override fun call(t: CheckTimeBean) {
                    // When the check fails, nothing happens; when it passes, a ConfirmPop built
                    // from the returned tags lets the user pick one.
                    if (t.isOk) {
                        val pop = ConfirmPop(this@WebThreeDActivity, t.tags ?: "")
                        XPopup.Builder(this@WebThreeDActivity)
                            .hasStatusBarShadow(false)
                            .asCustom(pop).show()
                        pop.onClickListener = object : ConfirmPop.OnClickListener {
                            override fun select(content: String) {
                                Log.e("------------------>",content)
                                // The chosen tag and this screen's groupId are passed to
                                // ApplyVideoActivity, and the popup is dismissed after the start
                                // call.
                                ContextUtils.context!!.startActivity(
                                    Intent(
                                        ContextUtils.context,
                                        com.evsavik.ui.vipvideo.apply.ApplyVideoActivity::class.java
                                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("deptCode",groupId)
                                        .putExtra("tag", content)
                                )
                                pop.dismiss()
                            }

                            override fun close() {

                            }

                        }
                    }
                }

            })


        }
        // Logged-in users go straight to ReserveActivity with their customer id and department;
        // others get the login graph with TOReserve set and the same extras.
        binding.ivReserve.setOnClickListener {
            if (checkIsLogin()) {
                ContextUtils.context!!.startActivity(Intent(ContextUtils.context, ReserveActivity::class.java).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",groupId).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                ContextUtils.context!!.startActivity(
                    Intent(
                        ContextUtils.context,
                        HBBaseContainerActivity::class.java
                    ).putExtra(
                        "NAV_GRAPH",
                        R.navigation.nav_login
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("TOReserve",true).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",groupId)

                )
            }
        }
        // Every error message is shown as a failure tip for 1500 ms; code "5005" additionally
        // opens the login graph with BACKHOME false and TOVIP true.
        viewModel.msg= BindingCommand<MessageBean>(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                 QMUITips().showTips(this@WebThreeDActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
                if(t.code=="5005"){
                    startActivity(Intent(applicationContext,HBBaseContainerActivity::class.java).putExtra("NAV_GRAPH", R.navigation.nav_login).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("BACKHOME",false).putExtra("TOVIP",true))
                }
            }

        })

    }

    /**
     * Copies the page title into the toolbar and curTitle, skipping null or empty titles.
     */
    var wcc: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!title.isNullOrEmpty()) {
                // A title equal to the current URL is ignored, so the toolbar and curTitle keep
                // the last real title.
                if (view!!.url != title) {
                    viewModel.toolbarViewModel.titleText.set(title)
                    curTitle = title
                }

            }
        }
    }

    /**
     * Must run before the page loads so that the client, the chrome client and the "android"
     * bridge are in place for the first page.
     */
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = MyWebClient()
        binding.webview.webChromeClient = wcc
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.cacheMode = -1
        binding.webview.settings.allowFileAccess = true
        binding.webview.settings.setAppCacheEnabled(true)
        binding.webview.settings.useWideViewPort = true //将图片调整到适合webview的大小
        binding.webview.settings.loadWithOverviewMode = true  // 缩放至屏幕的大小
        // Exposes every @JavascriptInterface method of this activity, here jsCallAndroidArgs, to
        // page script as window.android.
        binding.webview.addJavascriptInterface(this, "android")
        // Fixes text zoom at 100 percent so page text does not scale with the system font size.
        binding.webview.settings.textZoom = 100
    }

    /**
     * Keeps navigation inside the host of the URL extra and hands links to other hosts to the
     * system.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val allowedHost = Uri.parse(intent?.getStringExtra(URL) ?: "").host
            val uri = Uri.parse(url ?: "")
            // The host comparison ignores case, so "A.com" and "a.com" count as the same site.
            if (allowedHost != null && !allowedHost.equals(uri.host, true)) {
                // 其他站点的链接交给外部浏览器打开，不在带 android 接口的本页中加载
                if ("http".equals(uri.scheme, true) || "https".equals(uri.scheme, true)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        Log.e("web", "no handler for $url")
                    }
                }
                // Links to other hosts never load here: http and https ones go to an external
                // viewer, and any other scheme is dropped; a missing handler is only logged.
                return true
            }
            // Same-host links, or any link when no allowed host exists, load inside the WebView as
            // usual.
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

        }
    }
    /**
     * Steps back through the WebView history first and closes the screen only when no history is
     * left.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 隐藏页面底部的 swiper-room 区域
     */
    private fun hideBottom() {
        binding.webview.loadUrl("javascript:function hideBottom() {document.getElementsByClassName('swiper-room')[0].style.display='none';if(document.getElementsByClassName('swiper-wrapper')[0].children.length > 0){document.getElementsByClassName('swiper-room')[0].style.display='show';} }")
        binding.webview.evaluateJavascript(
            "javascript:hideBottom()",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    Toast.makeText(ContextUtils.context!!, value, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Entry point for the page's script; args must be a JSON object whose "type" selects a branch,
     * with "value", "url" and "deptCode" read per branch, and an unknown type does nothing but
     * log.
     */
    @JavascriptInterface
    fun jsCallAndroidArgs(args: String) {
        // Input that is not valid JSON makes parseObject throw before any branch runs.
        val jsonObject:JSONObject = JSON.parseObject(args)
        when (jsonObject.getString("type")) {
            "goodsdetail" -> {
                // Records a goods page view for the department, then opens GoodDetailActivity;
                // "value" must be an integer string, or toInt throws NumberFormatException.
                viewModel.addGoodsPgaePv(groupId)
                val bundle = Bundle()
                bundle.putInt(
                    "GOODSID",
                    (jsonObject.getString("value").toInt())
                )
                bundle.putBoolean(
                    "ISWUJIE",true)
                viewModel.startActivity(GoodDetailActivity::class.java, bundle)
            }
            "share" -> {
                // Opens the share sheet; the chosen position decides between a WeChat mini program
                // share and a picture share.
                val popqqshare = QMUISharePop()
                popqqshare.sharePopViewInit(this, object : QMUISharePop.SharePopViewCB {
                    override fun callback(position: Int) {
                        // Position 0 shares a mini program path whose link parameter is the JSON
                        // of the page url, curTitle and the message's deptCode, with "value"
                        // passed along.
                        if (position == 0) {
                            var shareRealseeBean = ShareRealseeBean(jsonObject.getString("url"),curTitle,jsonObject.getString("deptCode"))
                            WXShareUtils.shareWXProgress(this@WebThreeDActivity,"/subPackage/pages/realseeWebview/realseeWebview?link="+ JSON.toJSONString(shareRealseeBean),jsonObject.getString("value"),curTitle,curTitle)
                            Log.e("-----path","/subPackage/pages/realseeWebview/realseeWebview?link="+ JSON.toJSONString(shareRealseeBean))
                        } else {
                            // Any other position shares a picture from "value", titled curTitle
                            // plus a fixed suffix, linking to the message's url with the same
                            // query as the page plus "&outside=true" and brandHot.
                            kv.decodeString("token")
                            var deviceNo = kv.decodeString("deviceNo")
                            var token = kv.decodeString("token")
                            var customId = if (!token.isNullOrEmpty()) {
                                kv.decodeString("customerId")
                            } else {
                                "0"
                            }
                            var title = curTitle + "-示例VR专厢，点击即刻探索！"
                            WXShareUtils.sharePicByFile(
                                this@WebThreeDActivity,
                                title,
                                title,
                                jsonObject.getString("value"),
                                jsonObject.getString("url") + "?agent=android" + "&deviceNo=" + kv.decodeString(
                                    "deviceNo"
                                ) + "&uid=" + customId + "&deptCode=" + groupId +"&outside=true"+brandHot,
                                1
                            )
                        }
                    }
                })
            }
            "login" -> {
                // Opens the login graph with TOReserve, the customer id and this screen's
                // department code.
                ContextUtils.context!!.startActivity(
                    Intent(
                        ContextUtils.context,
                        HBBaseContainerActivity::class.java
                    ).putExtra(
                        "NAV_GRAPH",
                        R.navigation.nav_login
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("TOReserve",true).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",groupId)

                )
            }
            "balance" -> {
                // Buy-now needs login; logged-out users get the same login screen as the "login"
                // type.
                if (checkIsLogin()) {
                    // "value" is itself a JSON string holding skuId and skuNum, both parsed with
                    // parseInt, so non-numeric values throw.
                    val data = JSONObject.parseObject(jsonObject.getString("value"))
                    viewModel.buyNow(
                        Integer.parseInt(data.getString("skuId")),
                        Integer.parseInt(data.getString("skuNum")),""
                    )
                    // Assigned right after buyNow, so the result of this purchase request arrives
                    // here.
                    viewModel.buyNowCommand = BindingCommand<OrderPayBean>(
                        object : BindingConsumer<OrderPayBean> {

                            override fun call(t: OrderPayBean) {
                                // When the server asks for card binding, the store's cards are
                                // fetched first; otherwise the order goes straight to
                                // OrderBalanceActivity.
                                if (t.isJumpToCardBindPage) {
                                    var storeId = t.storeId
                                    viewModel.showCard(storeId)
                                    viewModel.showCardCommand=BindingCommand<ShowCardBean>(object :BindingConsumer<ShowCardBean>{
                                        override fun call(t: ShowCardBean) {
                                            loadingDialog.dismiss()
                                            // Only a non-empty card list opens
                                            // OfflineCardListActivity in "rebind" mode with
                                            // FINISHSELF; an empty list dismisses the loading
                                            // dialog and stays on this page.
                                            if (t.cards.isNotEmpty()) {
                                                var bundle = Bundle()
                                                bundle.putInt(
                                                    "STOREID", storeId
                                                )
                                                bundle.putString(
                                                    "RESOURCE", "rebind"
                                                )
                                                bundle.putBoolean("FINISHSELF",true)
                                                viewModel.startActivity(OfflineCardListActivity::class.java, bundle!!)
                                            }

                                        }

                                    })
                                } else {
                                    // Passes the whole OrderPayBean as a Serializable extra, then
                                    // dismisses the loading dialog.
                                    var bundle = Bundle()
                                    bundle.putSerializable("orderPayBean", t)
                                    viewModel.startActivity(OrderBalanceActivity::class.java, bundle)
                                    loadingDialog.dismiss()
                                }
                            }
                        })

                }else{
                    ContextUtils.context!!.startActivity(
                        Intent(
                            ContextUtils.context,
                            HBBaseContainerActivity::class.java
                        ).putExtra(
                            "NAV_GRAPH",
                            R.navigation.nav_login
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("TOReserve",true).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",groupId)

                    )
                }

            }
            "saveQR" -> {
                // Asks for read and write storage permissions; only a grant downloads the image at
                // "value", and a denial does nothing.
                XXPermissions.with(this)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            doDownLoad(jsonObject.getString("value"))
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {}
                    })

            }
            "goPage" -> {
                // Opens PageHomeActivity for the page id given in "value".
                val intent = Intent(
                    ContextUtils.context,
                    PageHomeActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("PAGEID", jsonObject.getString("value"))
                startActivity(intent)
            }
            "myCoupon" -> {
                // Opens the online coupon list for logged-in users, otherwise the login graph.
                if(checkIsLogin()){
                    startActivity(Intent(ContextUtils.context, CouponOnlineActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }else{
                    ContextUtils.context!!.startActivity(
                        Intent(
                            ContextUtils.context,
                            HBBaseContainerActivity::class.java
                        ).putExtra(
                            "NAV_GRAPH",
                            R.navigation.nav_login
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("TOReserve",true).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",groupId)

                    )

                }

            }
            "shoppingCart" -> {
                // Opens the cart with no extras.
                val intent = Intent(
                    ContextUtils.context,
                    CartActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextUtils.context!!.startActivity(intent)

            }
            "shoppingGuide" -> {
                val intent = Intent(
                    ContextUtils.context,
                    PageHomeActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Unlike goPage, this branch always opens the same fixed page id.
                intent.putExtra("PAGEID", "3080")
                ContextUtils.context!!.startActivity(intent)

            }
            "video" -> {
                // Same flow as the call button, but the department code comes from "value" instead
                // of groupId.
                viewModel.checkTime(jsonObject.getString("value"))
                viewModel.checkCommand = BindingCommand<CheckTimeBean>(object : BindingConsumer<CheckTimeBean>{
                    override fun call(t: CheckTimeBean) {
                        if (t.isOk) {
                            val pop = ConfirmPop(this@WebThreeDActivity, t.tags ?: "")
                            // Here the popup cannot be dismissed by tapping outside it.
                            XPopup.Builder(this@WebThreeDActivity)
                                .hasStatusBarShadow(false)
                                .dismissOnTouchOutside(false).asCustom(pop).show()
                            pop.onClickListener = object : ConfirmPop.OnClickListener {
                                override fun select(content: String) {
                                    Log.e("------------------>",content)
                                    ContextUtils.context!!.startActivity(
                                        Intent(
                                            ContextUtils.context,
                                            com.evsavik.ui.vipvideo.apply.ApplyVideoActivity::class.java
                                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("deptCode",jsonObject.getString("value")).putExtra("tag", content)
                                    )
                                    pop.dismiss()
                                }

                                override fun close() {

                                }

                            }
                        }

                    }

                })

            }
            "brandPromotion" -> {
                // Passes curTitle and groupId to the promotion screen.
                val intent = Intent(
                    ContextUtils.context,
                    VrPromotionActivity::class.java
                )
                intent.putExtra("title",curTitle)
                intent.putExtra("deptCode",groupId)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextUtils.context!!.startActivity(intent)
            }
            "reserve" -> {
                if (checkIsLogin()) {
                    // Uses the message's deptCode, not groupId, both for the reservation and for
                    // the login fallback.
                    ContextUtils.context!!.startActivity(Intent(ContextUtils.context, ReserveActivity::class.java).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",jsonObject.getString("deptCode")).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    ContextUtils.context!!.startActivity(
                        Intent(
                            ContextUtils.context,
                            HBBaseContainerActivity::class.java
                        ).putExtra(
                            "NAV_GRAPH",
                            R.navigation.nav_login
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("TOReserve",true).putExtra("customId",kv.decodeString("customerId")).putExtra("deptCode",jsonObject.getString("deptCode"))

                    )
                }


            }
            "goodsList"-> {
                // Opens ReceiveCouponActivity as a goods list for this department, named with
                // curTitle.
                val intent = Intent(
                    ContextUtils.getContext(),
                    com.evsavik.ui.couponcenter.ReceiveCouponActivity::class.java
                ).putExtra("type","xiaosheGoods").putExtra("erpCode",groupId).putExtra("name",curTitle)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextUtils.context!!.startActivity(intent)
            }
            "moreGoods"-> {
                // Opens the "more goods" list for the erp code given in "value".
                val intent = Intent(
                    ContextUtils.getContext(),
                    com.evsavik.ui.couponcenter.ReceiveCouponActivity::class.java
                ).putExtra("type","xiaosheMoreGoods").putExtra("erpCode",jsonObject.getString("value"))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextUtils.context!!.startActivity(intent)
            }
        }
        // Every call is logged after its branch has run, including unknown types.
        Log.e("web",args.toString())
    }

    /**
     * Hands the image address to DonwloadSaveImg with this activity as context.
     */
    private fun doDownLoad(qrCode: String) {
        DonwloadSaveImg.donwloadImg(this@WebThreeDActivity, qrCode)
    }

    /**
     * Destroys the WebView once the base teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
    }

    /**
     * Reads clipboard data on every resume, so it runs both on first show and on each return to
     * this screen.
     */
    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
