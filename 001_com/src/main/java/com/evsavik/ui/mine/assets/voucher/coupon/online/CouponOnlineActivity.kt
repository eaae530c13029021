/*
 * Shows the user's coupons in one of two modes, chosen by the "resource" intent extra: a
 * RecyclerView of CouponDetail rows with a redeem-code panel, or, for "hotel", a WebView page that
 * calls back into native code through JavaScript bridge methods. In list mode, initData starts the
 * view model's publicity request and then its list request. Results, errors and redemption
 * outcomes come back through BindingCommand fields that this activity assigns on the view model.
 * Redemption validates the typed code first, exchanges it only when validation returns true, and
 * then reloads the list. In web mode, MyWebClient keeps same-host links in the page, and bridge
 * methods such as toPay, shareShow and goodsDetail open native screens.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.online

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityOnlineCouponBinding
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.model.network.domain.response.coupon.CouponListBean
import com.evsavik.model.network.domain.response.coupon.XiaoSheCoupon
import com.evsavik.model.network.domain.response.coupon.XiaoSheCouponBean
import com.evsavik.model.network.domain.response.park.ParkLot
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.search.coupon.SearchCouponActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.MapSelectPop
import com.evsavik.ui.widgets.MemberQrDialog
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evsavik.wxapi.utils.WXShareUtils
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseBooleanBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/**
 * The binding and view model types come from the base class; provideViewModelId and
 * provideLayoutResourceId tell it which layout to inflate and which binding variable receives the
 * view model.
 */
class CouponOnlineActivity : HBBaseActivity<ActivityOnlineCouponBinding, CouponOnlineViewModel>() {
    /**
     * Created in initView and attached to binding.rv; couponListCommand fills it with the loaded
     * coupons.
     */
    var couponAdapter: CouponAdapter? = null
    /**
     * Remembers whether the redeem-code panel llExchange is open; each tap on tvExchangeTitle
     * flips it and sets the panel's visibility to match.
     */
    var showExchange: Boolean = false
    /**
     * Read by xiaosheCouponListCommand when a hotel coupon list arrives.
     */
    var xiaosheCouponAdapter: XiaoSheCouponAdapter? = null

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_online_coupon
    }

    override fun initToolbar() {
        // The ToolbarViewModel is obtained from this activity's ViewModelProviders scope and
        // stored on the page view model, so initView can later set its title text.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // The back icon simply finishes this activity.
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            finish()
        }
    }

    /**
     * Holds the "resource" extra; "hotel" selects web mode, and any other value, including a
     * missing extra mapped to "", selects the coupon list.
     */
    var resource: String = ""
    override fun initializeViewsAndData() {
        // The toolbar must exist before initView, which sets its title, and resource must be read
        // before initView, which branches on it.
        initToolbar()
        val resourceExtra = intent.getStringExtra("resource")
        resource = if(resourceExtra!=null){
            resourceExtra
        }else{
            ""
        }
        initView()
        initData()

    }

    private fun initView() {
        couponAdapter = CouponAdapter(R.layout.item_exchange_detail_new)

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addItemDecoration(
            SpaceItemDecoration(
                0,
                10
            )
        )
        binding.llBuyRecord.visibility = View.VISIBLE
        binding.rv.adapter = couponAdapter
        // Any resource other than "hotel" shows the list and hides the WebView. The hotel branch
        // hides the list-mode header and the purchase-record entry, hides the loading view, and
        // loads the web page instead.
        if(resource!="hotel"){
            viewModel.toolbarViewModel.titleText.set("优惠券")
            binding.rv.adapter = couponAdapter
            binding.rv.visibility = View.VISIBLE
            binding.llBuyRecord.visibility = View.VISIBLE
            binding.web.visibility = View.GONE
        }else{
            initWebView()
            viewModel.toolbarViewModel.titleText.set("酒店券")
            binding.llExchangeHead.visibility = View.GONE

            binding.web.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
            binding.llBuyRecord.visibility = View.GONE
        }
        binding.llMemberQr.setOnClickListener {
            MemberQrDialog(this,scope).show()
        }
        // Toggles the redeem-code panel open and closed on each tap, keeping showExchange in step
        // with its visibility.
        binding.tvExchangeTitle.setOnClickListener {
            showExchange = !showExchange
            if (showExchange) {
                binding.llExchange.visibility = View.VISIBLE
            } else
                binding.llExchange.visibility = View.GONE
        }
        // Opens the purchase-record screen. The purchase-record entry is hidden in hotel mode.
        binding.llBuyRecord.setOnClickListener {
            startActivity(
                Intent(this, BuyCouponsRecordActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Keeps the redeem button's background in step with the input: the bg_coupon_exchange_now
        // drawable while the code field is empty, and the red drawable as soon as it holds any
        // text. onTextChanged and afterTextChanged apply the same rule.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (binding.etCode.text.toString().isEmpty())
                    binding.tvExchange.setBackgroundResource(R.drawable.bg_coupon_exchange_now)
                else
                    binding.tvExchange.setBackgroundResource(R.drawable.bg_coupon_exchange_red)

            }

            override fun afterTextChanged(p0: Editable?) {
                if (binding.etCode.text.toString().isEmpty())
                    binding.tvExchange.setBackgroundResource(R.drawable.bg_coupon_exchange_now)
                else
                    binding.tvExchange.setBackgroundResource(R.drawable.bg_coupon_exchange_red)

            }

        })
        binding.tvExchange.setOnClickListener {
            // An empty code shows an info tip for 1500 ms and sends no request.
            if (binding.etCode.text.toString().isEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入兑换码", 1500)
            } else {
                // Two steps: bindValidate checks the code, and its BaseBooleanBean reaches
                // booleanCommand. Only data == true leads to giftCardExchange with the current
                // text, whose success reaches baseCommand, shows a success tip and calls initData
                // to reload the coupons. A false result ends the flow without a message here.
                viewModel.bindValidate()
                viewModel.booleanCommand =
                    BindingCommand(object : BindingConsumer<BaseBooleanBean> {
                        override fun call(t: BaseBooleanBean) {
                            //兑换码校验是否有效
                            if (t.data) {
                                viewModel.giftCardExchange(binding.etCode.text.toString())
                                viewModel.baseCommand =
                                    BindingCommand(object : BindingConsumer<BaseBean> {
                                        override fun call(t: BaseBean) {
                                            QMUITips().showTips(
                                                this@CouponOnlineActivity,
                                                QMUITips.ICON_TYPE_SUCCESS,
                                                "兑换成功",
                                                1500
                                            )
                                            initData()
                                        }

                                    })
                            }

                        }
                    })

            }
        }

    }


    /**
     * Also runs after a successful redemption, so each call restarts the publicity-then-list
     * sequence and assigns fresh command objects.
     */
    fun initData() {
        viewModel.publicity()
        // list() is only started from this callback, so the coupon list loads after the publicity
        // response arrives.
        viewModel.publicityCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                viewModel.list()
            }

        })
        viewModel.couponListCommand = BindingCommand(object : BindingConsumer<CouponListBean> {
            override fun call(t: CouponListBean) {
                // A non-empty list replaces the adapter's data; an empty one calls showEmpty on
                // the view model instead.
                if (t.data.size > 0) {
                    couponAdapter!!.setNewData(t.data)
                } else {
                    viewModel.showEmpty()
                }
            }

        })
        // Handles a hotel coupon list; an empty data.list calls showEmpty on the view model.
        viewModel.xiaosheCouponListCommand = BindingCommand(object : BindingConsumer<XiaoSheCoupon> {
            override fun call(t: XiaoSheCoupon) {
                if (t.data.list.isNotEmpty()) {
                    xiaosheCouponAdapter!!.setNewData(t.data.list)
                } else {
                    viewModel.showEmpty()
                }
            }

        })
        // Every error message is shown as a failure tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(
                    this@CouponOnlineActivity,
                    QMUITips.ICON_TYPE_FAIL,
                    t.msg,
                    1500
                )
                // Code "5005" additionally opens the login navigation graph in
                // HBBaseContainerActivity, with BACKHOME false and TOVIP true.
                if (t.code == "5005") {
                    startActivity(Intent(applicationContext, HBBaseContainerActivity::class.java)
                        .putExtra("NAV_GRAPH", R.navigation.nav_login)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("BACKHOME", false)
                        .putExtra("TOVIP", true))
                }
            }

        })


    }

    /**
     * Binds one CouponDetail to the item_exchange_detail_new row. Every bind resets the currency
     * sign, amount block and operate button to visible; the couponType branch then hides parts of
     * the row for particular types.
     */
    inner class CouponAdapter(layoutResId: Int) :
            BaseQuickAdapter<CouponDetail, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: CouponDetail) {
            val mTvAmount: TextView = helper.getView<View>(R.id.tv_amount) as TextView
            val mTvRmbSign = helper.getView<View>(R.id.tv_rmb_sign) as TextView
            val mLlAmount: LinearLayout = helper.getView<View>(R.id.ll_amount) as LinearLayout
            val mLlAmountContent = helper.getView<View>(R.id.ll_amount_content) as LinearLayout
            val mTvCouponName = helper.getView<View>(R.id.tv_couponName) as TextView
            val mTvCouponRange = helper.getView<View>(R.id.tv_coupon_range) as TextView
            val mTvCouponLimit = helper.getView<View>(R.id.tv_limit) as TextView
            val mTvTimeLimit = helper.getView<View>(R.id.tv_time_limit) as TextView
            val mTvCouponOperate = helper.getView<View>(R.id.tv_operate) as TextView
            val mIvCouponOperate = helper.getView<View>(R.id.iv_coupon_operate) as ImageView
            val mRlCouponDetail = helper.getView<View>(R.id.rl_coupon_detail) as LinearLayout
            val mLlCouponExtraInfo = helper.getView<View>(R.id.ll_coupon_extrainfo) as LinearLayout
            val mTvCouponDesc = helper.getView<View>(R.id.tv_coupon_infodetail) as TextView
            val mViewa = helper.getView<View>(R.id.view)
            mTvRmbSign.visibility = View.VISIBLE
            mLlAmountContent.visibility = View.VISIBLE
            mTvCouponOperate.visibility = View.VISIBLE
            mTvAmount.text = item.couponAmount
            mTvCouponRange.text = "使用门店:" + item.channelName
            mTvCouponRange.visibility = View.VISIBLE
            // A null isOnline or any value other than 0 shows the spend-limit line; exactly 0
            // hides it. The couponType branch below can hide it again.
            if (item.isOnline == null || item.isOnline != 0) {
                mTvCouponLimit.visibility = View.VISIBLE
            } else mTvCouponLimit.visibility = View.GONE
            // Types 5 and 4 hide the amount block and the operate button. Types 14 and 2 hide only
            // the operate button, and 11 hides only the limit line. Type 0 with a blank
            // channelName makes the store line INVISIBLE, so it keeps its space. Other types keep
            // the defaults.
            when (item.couponType) {
                5 -> {
                    mLlAmountContent.visibility = View.GONE
                    mTvCouponOperate.visibility = View.GONE
                }
                14 -> {
                    mTvCouponOperate.visibility = View.GONE
                }
                0 -> if (item.channelName.isNullOrEmpty()){
                    mTvCouponRange.visibility = View.INVISIBLE
                }
                3 -> {
                    mTvCouponLimit.visibility = View.GONE
                    mTvRmbSign.visibility = View.GONE
                    // Type 3 shows the amount as a discount rate: couponAmount "0.8" gives 10 ×
                    // 0.8 = 8.0, displayed as "8.0折". A null couponAmount throws here because of
                    // !!.
                    mTvAmount.text = "${10 * item.couponAmount!!.toDouble()}折"
                    mTvCouponOperate.visibility = View.GONE
                }
                4 -> {
                    mLlAmountContent.visibility = View.GONE
                    mTvCouponOperate.visibility = View.GONE
                }
                2 -> {
                    mTvCouponOperate.visibility = View.GONE
                }
                11 -> {
                    mTvCouponLimit.visibility = View.GONE
                }
                else -> {

                }
            }
            // Any startPoint except "0" sets the limit text, e.g. "50" gives "满50可用". "0" leaves
            // the text unchanged.
            if (item.startPoint != "0") {
                mTvCouponLimit.text = "满" + item.startPoint + "可用"
            }
            mTvCouponName.text = item.couponName
            mTvCouponRange.text = "使用门店:" + item.channelName
            // Validity text: with no beginDate, only endDate is shown after "有效期至:", with "/"
            // replaced by ".". Otherwise both dates are joined with "-" after "有效时间:", converting
            // whichever separator beginDate contains. A beginDate with neither "-" nor "/" leaves
            // the text unchanged. endDate must be non-null, or !! throws.
            if (item.beginDate.isNullOrEmpty()) {
                mTvTimeLimit.text = "有效期至:" + item.endDate!!.replace("/", ".")
            } else {
                if (item.beginDate.contains("-")) {
                    mTvTimeLimit.text =
                        "有效时间:" + item.beginDate.replace("-", ".") + "-" + item.endDate!!.replace(
                            "-",
                            "."
                        )
                }
                if (item.beginDate.contains("/")) {
                    mTvTimeLimit.text =
                        "有效时间:" + item.beginDate.replace("/", ".") + "-" + item.endDate!!.replace(
                            "/",
                            "."
                        )
                }
            }
            mTvCouponDesc.text = item.couponDesc
            // Tapping the header flips isExpaned on the data item itself and shows or hides the
            // description block and divider. It also swaps the arrow icon between the open and
            // close drawables.
            mRlCouponDetail.setOnClickListener {
                if (item.isExpaned) {
                    item.isExpaned = false
                    mLlCouponExtraInfo.visibility = View.GONE
                    mViewa.visibility = View.GONE
                    mIvCouponOperate.setBackgroundResource(R.drawable.icon_coupon_open)
                } else {
                    item.isExpaned = true
                    mLlCouponExtraInfo.visibility = View.VISIBLE
                    mViewa.visibility = View.VISIBLE
                    mIvCouponOperate.setBackgroundResource(R.drawable.icon_coupon_close)
                }
            }
            // Opens SearchCouponActivity with the whole CouponDetail under the "searchBean" key.
            // toUseEvent uses the same key.
            mTvCouponOperate.setOnClickListener {
                mContext.startActivity(
                    Intent(mContext, SearchCouponActivity::class.java).putExtra(
                        "searchBean",
                        item
                    )
                )
            }

        }
    }

    /**
     * Binds one XiaoSheCouponBean to a hotel-coupon row. The limit line text is fixed, and the
     * room line is the item's description followed by "可用".
     */
    inner class XiaoSheCouponAdapter(layoutResId: Int) :
            BaseQuickAdapter<XiaoSheCouponBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: XiaoSheCouponBean) {
            val mTvName = helper.getView<View>(R.id.tv_name) as TextView
            val mTvAmount = helper.getView<View>(R.id.tv_amount) as TextView
            val mTvFree = helper.getView<View>(R.id.tv_free) as TextView
            val mTvLimit = helper.getView<View>(R.id.tv_limit) as TextView
            val mTvDate = helper.getView<View>(R.id.tv_date) as TextView
            val mTvUse = helper.getView<View>(R.id.tv_use) as TextView
            val mTvUseRoom = helper.getView<View>(R.id.tv_use_room) as TextView
            val mLlOperate = helper.getView<View>(R.id.ll_info) as LinearLayout
            val mIvOperate = helper.getView<View>(R.id.iv_coupon_operate) as ImageView
            val mLlBottom = helper.getView<View>(R.id.ll_coupon_bottom) as LinearLayout
            val mTvDetail = helper.getView<View>(R.id.tv_coupon_infodetail) as TextView

            mTvUse.visibility = View.VISIBLE
            mTvLimit.text = "限美罗无名初疗愈酒店使用"
            mTvLimit.visibility = View.VISIBLE
            mTvUseRoom.text = item.description + "可用"
            // couponCodeType 2 shows only the free-stay label. Type 1 hides that label and shows
            // the name and the amount, e.g. amount "100" gives "￥100". Any other type leaves these
            // three views as they were.
            when (item.couponCodeType) {
                2 -> {
                    //免费入住
                    mTvFree.visibility = View.VISIBLE
                    mTvName.visibility = View.GONE
                    mTvAmount.visibility = View.GONE
                }
                1 -> {
                    //代金券
                    mTvFree.visibility = View.GONE
                    mTvName.visibility = View.VISIBLE
                    mTvAmount.visibility = View.VISIBLE
                    mTvName.text = item.name
                    mTvAmount.text = "￥" + item.amount
                }
            }
            // The validity line appends effectRange as received, with no reformatting.
            mTvDate.text = "有效期至:" + item.effectRange
            mTvDetail.text = item.limitDesc

            // Same expand pattern as CouponAdapter: the state is kept in item.isExpaned, and a tap
            // toggles the bottom block and the up/down icon.
            mLlOperate.setOnClickListener {
                if (item.isExpaned) {
                    //收回
                    item.isExpaned = false
                    mLlBottom.visibility = View.GONE
                    mIvOperate.setBackgroundResource(R.drawable.icon_xiaoshe_down)
                } else {
                    //展开
                    item.isExpaned = true
                    mLlBottom.visibility = View.VISIBLE
                    mIvOperate.setBackgroundResource(R.drawable.icon_xiaoshe_up)
                }
            }
            mTvUse.setOnClickListener {


            }

        }
    }

    /**
     * Decides which navigations stay inside the embedded page.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
            val uri = if (p1 != null) Uri.parse(p1) else null
            val scheme = uri?.scheme?.lowercase()
            if (uri != null && (scheme == "http" || scheme == "https")
                && !webHost.equals(uri.host, ignoreCase = true)) {
                // If no activity can handle the link, the failure is only logged. True is still
                // returned, so the WebView does not load the link itself.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    Log.e("log", "no handler for $p1")
                }
                return true
            }
            return super.shouldOverrideUrlLoading(p0, p1)
        }

        override fun onPageFinished(p0: WebView?, p1: String?) {
            super.onPageFinished(p0, p1)
        }


    }



    /**
     * Host compared by MyWebClient; it is also the host of the page loaded in initWebView.
     */
    private val webHost = "app.mall.example"

    /**
     * Configures the WebView and loads the redirect page. Its only caller is the hotel branch of
     * initView.
     */
    private fun initWebView() {


        // 设置与Js交互的权限
        binding.web.settings.javaScriptEnabled = true

        binding.web.webViewClient = MyWebClient()

        binding.web.settings.domStorageEnabled = true
        binding.web.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.web.settings.allowFileAccess = true
        binding.web.settings.setAppCacheEnabled(true)
        binding.web.settings.useWideViewPort = true
        binding.web.settings.loadWithOverviewMode = true
        // Publishes every @JavascriptInterface method of this activity to page scripts under the
        // name "android". Bridge calls can arrive off the main thread, which is why the methods
        // that show dialogs or popups wrap that work in runOnUiThread.
        binding.web.addJavascriptInterface(this, "android")

        val token = kv.decodeString("token")
        kv.decodeString("phone")
        val deviceNo = kv.decodeString("deviceNo")

        // Since initWebView is only reached when resource is "hotel", the query always starts with
        // "url=6" here.
        val url = if (resource == "hotel") {
            "url=6"
        } else ""
        // deviceNo and token are appended by string concatenation, so a null value from
        // decodeString appears as the text "null" in the query. The log line below prints the same
        // URL without the token parameter.
        binding.web.loadUrl("https://app.mall.example/webapp/#/pages/redirect/index?"+url+"&User-Agent=android&deviceNo=" + deviceNo +  "&token=" + token)
        Log.e("log", "https://app.mall.example/webapp/#/pages/redirect/index?"+url+"&User-Agent=android&deviceNo=" + deviceNo)
    }
    @JavascriptInterface
    fun login() {
        startLoginAty(true)
    }

    @JavascriptInterface
    fun toHotel(data: String) {
        val parseObject = JSON.parseObject(data)
        val hotelId = parseObject.getString("couponCodeId")
        startActivity(Intent(this, ReceiveCouponActivity::class.java).putExtra("type", "hotelDetail").putExtra("hotelId",hotelId).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }


    @JavascriptInterface
    fun log(args: String) {
        Log.e("ReceiveCouponActivity>", args)
    }

    @JavascriptInterface
    fun back() {
        finish()
    }

    @JavascriptInterface
    fun coupons() {
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context, CouponOnlineActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JavascriptInterface
    fun getMap(data: String) {
        val parseObject = JSON.parseObject(data)
        val theatreName = parseObject.getString("theatreName")
        val shopLatitude = parseObject.getString("theatre1Lat")
        val shopLongitude = parseObject.getString("theatre1Lng")
        runOnUiThread {
            XPopup.Builder(ContextUtils.context).hasStatusBarShadow(false)
                .asCustom(
                    MapSelectPop(
                        this,
                        ParkLot(
                            "1",
                            theatreName,
                            "0",
                            "0",
                            "",
                            shopLatitude,
                            shopLongitude
                        )
                    )
                ).show()
        }
    }

    @JavascriptInterface
    fun toService(data:String) {
        Log.e("ReceiveCouponActivity>",
            data)
        runOnUiThread {
            AlertDialogs().showPhoneCallDialog(
                this,
                data.replace("\"",""),
                object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        //拨打电话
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

    @JavascriptInterface
    fun toPay(data:String){
        val parseObject = JSON.parseObject(data)
        parseObject.getString("amount")
        val orderTime = parseObject.getString("createTime")
        val sn = parseObject.getString("sn")
        startActivityForResult(
            Intent(
                this,
                PayActivity::class.java
            )
                .putExtra("SN", sn)
                .putExtra("RESOURCE", "north")
                .putExtra("ORDERTIME", orderTime), 100
        )
    }

    @JavascriptInterface
    fun shareShow(data:String){
        Log.e("ReceiveCouponActivity>",data)
        val parseObject = JSON.parseObject(data)
        val bitmap = parseObject.getString("shareImg")
        val jumpUrl = parseObject.getString("url")
        val title = parseObject.getString("title")
        val desc = parseObject.getString("content")
        runOnUiThread {
            QMUISharePop().sharePopViewInit(this,
                object : QMUISharePop.SharePopViewCB {
                    override fun callback(position: Int) {
                        if (position == 0) {
                            //朋友
                            WXShareUtils.sharePicByFile(
                                this@CouponOnlineActivity,
                                title,
                                desc,
                                bitmap,
                                jumpUrl,
                                0
                            )
                        } else {
                            //朋友圈
                            WXShareUtils.sharePicByFile(
                                this@CouponOnlineActivity,
                                title,
                                desc,
                                bitmap,
                                jumpUrl,
                                1
                            )
                        }
                    }
                })
        }
    }

    //商品详情
    @JavascriptInterface
    fun goodsDetail(data:String){
        Log.e("ReceiveCouponActivity>",data)
        // goodsId must be a decimal integer string, e.g. "12" gives 12. toInt throws
        // NumberFormatException for anything else, including null.
        val parseObject = JSON.parseObject(data)
        val id = parseObject.getString("goodsId")
        ContextUtils.context!!.startActivity(Intent(
            ContextUtils.context!!,
            GoodDetailActivity::class.java
        ).putExtra("GOODSID",id.toInt()).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JavascriptInterface
    fun clickEvent(data:String){
        val parseObject = JSON.parseObject(data)
        val linkType = parseObject.getString("linkType")
        val linkVal = parseObject.getString("linkVal")
        val storeId = parseObject.getString("storeId")
        ClickEvent(this, linkType ?: "", linkVal ?: "", storeId ?: "").doJump()

    }
    @JavascriptInterface                       //使用跳转
    fun toUseEvent(data:String){
        // Only amount and id are used. They are placed into a CouponDetail whose other fields are
        // null, "", 0 or false, and that object opens SearchCouponActivity under the same
        // "searchBean" key as the list's operate button.
        val parseObject = JSON.parseObject(data)
        parseObject.getString("linkType")
        parseObject.getString("linkVal")
        parseObject.getString("storeId")
        val amount = parseObject.getString("amount")
        val id = parseObject.getString("id")
        val couponDetail = CouponDetail(
            null,
            null,
            "",
            amount,
            null,
            null,
            id,
            "",
            0,
            null,
            null,
            null,
            null,
            false)
        ContextUtils.context!!.startActivity(
            Intent(
                ContextUtils.context,
                SearchCouponActivity::class.java
            ).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("searchBean",couponDetail)
        )


    }

}
