/*
 * Builds the home screen from a page the view model delivers as a list of floors, turning each
 * shown floor into a typed row of a RecyclerView, with a WebView page alongside and
 * pull-to-refresh on both. lazyLoad asks the view model for data, and initData installs the
 * BindingCommand callbacks through which results come back. A tab-pagination floor becomes a
 * footer view plus a sticky tab header. Load-more, tab switching and paging talk to other
 * components through LiveEventBus keys. Methods marked with JavascriptInterface let page script
 * open native screens, dialogs, shares and payments.
 */
package com.evsavik.ui.homepage

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentHomePageBinding
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.MultipleItem
import com.evsavik.model.network.domain.response.park.ParkLot
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.ui.component.TextActivity
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.component.weights.CommonTabPaginationView
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.homepage.adapter.MultiTypeAdapter
import com.evsavik.ui.homepage.adapter.MultipleItemAdapter
import com.evsavik.ui.homepage.bean.VideoDoalogBean
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.coupocenter.CouponCenterActivity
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
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.vipvideo.pop.ConfirmPop
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.MapSelectPop
import com.evsavik.ui.widgets.MemberQrDialog
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.NotNUllSingleVar
import com.evsavik.wxapi.utils.WXShareUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.uber.autodispose.AutoDispose
import com.xuexiang.xutil.XUtil

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Screen state lives in the fields below and is rebuilt each time a page result arrives, so most
 * fields hold the latest page's values rather than values fixed at creation.
 */
class HomePageFragment :
    HBBaseFragment<FragmentHomePageBinding, HomePageViewModel>() {
    /**
     * 底部悬浮条距离顶部距离
     */
    var footTop: Int? by NotNUllSingleVar()

    /**
     * The comp-tab-pagination floor of the latest page. It is assigned in pageCommand just before
     * initTabHead, which reads beans.data at once, and it is replaced by each refresh_tab event.
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var beans: Floor

    /**
     * Becomes true in initView, so setUserVisibleHint touches the login bar only after the views
     * have been wired.
     */
    var init : Boolean=false

    /**
     * Copy of footTop taken in the same scroll callback, used as the lower bound when deciding to
     * hide the sticky tab header.
     */
    var mispos = 0

    var data:CommonPageEntity?=null

    /**
     * Count of MultipleItem rows built for the current page. The tab footer added after those rows
     * sits at this adapter position, so onScrolled compares the first visible position with it.
     * Zero means no tab-pagination floor has been set up.
     */
    var listDataSize= 0

    var lastScrollY = 0

    // 首页列表滚动距离
    var mmRvScrollY: Int = 0

    /**
     * 设置数据集合
     */
    var mDataList: ArrayList<Any> = ArrayList()

    /**
     * 适配器
     */
    var adapter = MultiTypeAdapter(mDataList)

    /**
     * Latest search placeholder, stored by the placeholder command and passed to SearchActivity as
     * KEY_WORD so the search screen opens with the same hint.
     */
    var keyWord =""

    /**
     * One list object kept for the fragment's life. ticketListCommand clears and refills it in
     * place, and pageCommand hands this same reference to the comp-ticket-list floor, so that
     * floor sees whatever the list holds.
     */
    var ticketListData = arrayListOf<TicketData>()


    companion object {
        fun newInstance(): HomePageFragment = HomePageFragment()
    }


    /**
     * Layout and binding-variable id that HBBaseFragment uses to inflate the view and attach
     * viewModel.
     */
    override fun provideLayoutResourceId(): Int = R.layout.fragment_home_page

    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * Sets up the parts that do not depend on page data. Retry re-requests the ticket list and
     * placeholder. Load-more stays off on the list until pageCommand finds a tab-pagination floor.
     */
    override fun initializeViewsAndData() {
        mLoadingLayout?.setRetryListener {
            viewModel.ticketList()
            viewModel.serachPlaceholder()
        }
        // 下拉刷新
        binding.srlHomeList.setEnableRefresh(true)
        binding.srlHomeList.setEnableLoadMore(false)
        binding.srlHomeList.setRefreshHeader(ClassicsHeader(context))
        binding.srlHomeList.setRefreshFooter(ClassicsFooter(context))

        binding.srlWeb.setEnableRefresh(true)
        binding.srlWeb.setEnableLoadMore(false)
        binding.srlWeb.setRefreshHeader(ClassicsHeader(context))
        binding.srlWeb.setRefreshFooter(ClassicsFooter(context))
        // Relays each onStart event to the onResume key with a null payload, the same key posted
        // when the list is scrolled to its end.
        LiveEventBus.get<String>("onStart").observe(this) {
            LiveEventBus.get("onResume").post(null)
        }
    }



    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = MyWebClient()
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.useWideViewPort = true //调整到适合webView大小

         // 缩放至屏幕的大小
        binding.webview.getSettings().setLoadWithOverviewMode(true)

        // 设置出现缩放工具
        binding.webview.getSettings().setBuiltInZoomControls(false)

        binding.webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webview.getSettings().setAllowFileAccess(true)

        binding.webview.getSettings().setAppCacheEnabled(true)

        binding.webview.getSettings().setUseWideViewPort(true)
        binding.webview.getSettings().setLoadWithOverviewMode(true)
        binding.webview.addJavascriptInterface(this, "android")
        val token = kv.decodeString("token")
        val phone = kv.decodeString("phone")
        val deviceNo = kv.decodeString("deviceNo")
        binding.webview.loadUrl(
            "https://app.mall.example/webapp/#/pages/redirect/index?url=21&User-Agent=android&deviceNo=" + deviceNo + "&token=" + token + "&phone=" + phone
        )
    }

    /**
     * Ends the refresh animation on both refresh layouts, whichever one started it, then calls
     * showSuccess on the base fragment. pageCommand calls this with true on every page result.
     */
    override fun onRefreshFinish(isSuccess: Boolean) {
        binding.srlHomeList.finishRefresh(isSuccess)
        binding.srlWeb.finishRefresh(isSuccess)
        showSuccess()
    }



    /**
     * Re-checks login each time the fragment becomes visible, but only once init is true. Before
     * initView the login bar is left alone. The check runs before the super call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if(isVisibleToUser &&init){
            if (!checkIsLogin()){
                binding.llLogin.visibility= View.VISIBLE
            }else{
                binding.llLogin.visibility= View.GONE
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Requests the placeholder and the page, then wires views and installs the callbacks that turn
     * those results into UI.
     */
    override fun lazyLoad() {
        viewModel.serachPlaceholder()
        viewModel.frontPage()
        initView()
        initData()
    }

    /**
     * Paging state of the selected tab. dataUrl and totalPages are copied from the checked tab's
     * Data with non-null assertions. pageNo goes back to 1 on a reset load event or a refresh_tab
     * event.
     */
    var dataUrl: String=""
    var pageNo: Int = 1
    var totalPages = 1

    /**
     * Marks the fragment initialised, shows or hides the login bar, and attaches every click,
     * refresh and scroll listener, plus the showConfirmPop observer.
     */
    private fun initView() {
        init= true
        if (!checkIsLogin()){
                  binding.llLogin.visibility= View.VISIBLE
          }else{
                  binding.llLogin.visibility= View.GONE
          }
        // FLAG_ACTIVITY_NEW_TASK is set on an intent started through requireContext, and keyWord
        // carries the current placeholder text.
        binding.stvQuery.setOnClickListener {
            requireContext().startActivity(
                Intent(
                    context,
                    SearchActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("KEY_WORD",keyWord)
            )
        }

        binding.llLogin.findViewById<TextView>(R.id.tv_login).setOnClickListener {
            startLoginAty(false)
        }

        // Web refresh reloads the page and asks for the page data again, but ends the spinner at
        // once rather than waiting for either to finish.
        binding.srlWeb.setOnRefreshListener {
            binding.webview.reload()
            viewModel.frontPage()
            onRefreshFinish(true)
        }

        // List refresh asks for tickets, placeholder and page, then runs initData again, which
        // reassigns every command and registers its observers again. The spinner stops when
        // pageCommand calls onRefreshFinish. Because ticketListCommand itself calls frontPage, the
        // page can be requested twice.
        binding.srlHomeList.setOnRefreshListener {
            viewModel.ticketList()
            viewModel.serachPlaceholder()
            viewModel.frontPage()
            initData()
        }

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Offset is the running sum of dy and is never reset here. For example, scrolling
                // down 3000 px and back up 400 px gives 2600, which is above 2500, so the
                // go-to-top button shows.
                mmRvScrollY += dy
                if (mmRvScrollY > 2500) {
                    binding.ivGoTop.visibility = View.VISIBLE
                } else {
                    binding.ivGoTop.visibility = View.GONE
                }
                // True only when the first visible child is the tab footer, at position
                // listDataSize, and a tab floor exists. In that case footTop and mispos take the
                // current offset. Any other first child hides the sticky tab header and its
                // divider.
                if ((recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))) == listDataSize &&listDataSize!=0) {
                    footTop = mmRvScrollY
                    mispos = footTop!!
                    if (mmRvScrollY > footTop!!+60*2) {
                        binding.rvTabHead.visibility = View.VISIBLE
                        binding.viewLine.visibility= View.VISIBLE

                    }
                    if (mmRvScrollY - 60*2 < mispos) {
                        binding.rvTabHead.visibility = View.GONE
                        binding.viewLine.visibility= View.GONE
                    }
                }else{
                    binding.rvTabHead.visibility = View.GONE
                    binding.viewLine.visibility= View.GONE
                }
                // Casting is valid because every layout manager this fragment installs on
                // rvContent is a LinearLayoutManager.
                val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager

                // 页面中全部item的数量
                val itemCount = layoutManager.getItemCount()

                val lastPos = layoutManager.findLastVisibleItemPosition()

                // When the last adapter item, the tab footer if present, becomes visible, a null
                // onResume event is posted. This repeats on every scroll callback while the end
                // stays in view.
                if (lastPos == (itemCount - 1)) {
                   LiveEventBus.get("onResume").post(null)
                }
            }
        })

        // Smooth scroll to the top. The offset drops back through the negative dy values that
        // onScrolled receives during the scroll.
        binding.ivGoTop.setOnClickListener {
            binding.rvContent.smoothScrollToPosition(0)

            binding.ivGoTop.visibility = View.GONE
        }

        // Without login it opens the login screen. Otherwise it shows the member QR dialog tied to
        // the fragment's scope.
        binding.ivMembercard.setOnClickListener {
            if (!checkIsLogin()){
                startLoginAty(false)
            }else{
                MemberQrDialog(requireContext(),scope).show()
            }
        }

        binding.ivExchange.setOnClickListener {
            XPopup.Builder(context)
                .hasStatusBarShadow(false)
                .asCustom(ExchangePop(requireContext()))
                .show()
        }

        // Payload must be a VideoDoalogBean, or the cast throws. A null tag becomes an empty
        // string. The popup cannot be dismissed by tapping outside. The listener is set after
        // show, and select opens ApplyVideoActivity with the bean's deptCode and the chosen
        // content as tag, then closes the popup.
        LiveEventBus.get("showConfirmPop").observe(this) {
            val bean = it as VideoDoalogBean
            val pop = ConfirmPop(requireContext(),bean.tag ?:"")
            XPopup.Builder(requireContext()).hasStatusBarShadow(false).dismissOnTouchOutside(false).asCustom(pop)
                .show()
            pop.onClickListener = object : ConfirmPop.OnClickListener {
                override fun select(content: String) {
                    Log.e("------------------>",content)
                    requireContext().startActivity(
                        Intent(
                            context,
                            ApplyVideoActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("deptCode",bean.deptCode)
                            .putExtra("tag",content)
                    )
                    pop.dismiss()
                }

                override fun close() {

                }

            }
        }
    }



    /**
     * Installs the callbacks the view model uses to deliver results. It runs from lazyLoad and
     * again on each list refresh, so each call replaces the earlier commands.
     */
    private fun initData() {

        // Only the loginsuccess value re-checks login. Any other value on the login key is
        // ignored.
        LiveEventBus.get<String>("login").observe(this) {
            if (it=="loginsuccess"){
                if (!checkIsLogin()){
                    binding.llLogin.visibility= View.VISIBLE
                }else{
                    binding.llLogin.visibility= View.GONE
                }

            }
        }
        // For a logged-in user, interval emits at 0 s and 1 s. take(2) then completes, so
        // publicity is requested about one second later. AutoDispose cancels the timer if scope
        // ends first.
        if (checkIsLogin()){
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnComplete {
                    viewModel.publicity()
                }
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {}
        }



        // The placeholder result sets the search bar hint and also keeps the text in keyWord for
        // the search click.
        viewModel.placeholder = (BindingCommand(
            object : BindingConsumer<String> {
                override fun call(name: String) = binding.stvQuery.setTvHint(name).also {
                    keyWord =name
                }
            }
        ))

        // Failure messages from the view model show as a fail-icon tip for 1500 ms.
        viewModel.msg = (BindingCommand(
            object :BindingConsumer<MessageBean>{
                override fun call(t: MessageBean) =
                    QMUITips().showTips(requireActivity(), QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
        }))

        // The coupon dialog appears only when data is non-null and non-empty. Confirming opens
        // CouponCenterActivity, and cancelling does nothing.
        viewModel.publicityCommand = (BindingCommand(
            object :BindingConsumer<BaseBean>{
                override fun call(t: BaseBean) {
                    if (t.data!=null&&t.data.length>0){
                        AlertDialogs().showHomeCouponDialog(context,t.data,object : AlertDialogs.EventCallBack{
                            override fun confirm() {
                                viewModel.startActivity(CouponCenterActivity::class.java)
                            }

                            override fun cancel() {
                            }
                        })
                    }
                }
            }
        ))

        // Refills the shared ticket list in place, then requests the page again so the ticket
        // floor is rebuilt with the new entries.
        viewModel.ticketListCommand = (BindingCommand(
            object :BindingConsumer<List<TicketData>>{
                override fun call(t: List<TicketData>) {
                    ticketListData.clear()
                    ticketListData.addAll(t)
                    viewModel.frontPage()
                }

            }
        ))


        // Core page handler. It stops refresh, may show the first page dialog, builds the row
        // list, installs a fresh adapter, and handles the tab-pagination and floating-tag floors
        // in a second pass.
        viewModel.pageCommand = (BindingCommand(
            object : BindingConsumer<CommonPageEntity> {
                override fun call(bean: CommonPageEntity) {
                    onRefreshFinish(true)

                    // Only the first dialog is considered. It needs a non-null id and a showType
                    // that checkShow accepts. Confirming jumps through ClickEvent with null link
                    // fields turned into empty strings.
                    if (bean.dialogs != null && bean.dialogs.isNotEmpty() && bean.dialogs[0].id!= null&&checkShow(bean.dialogs[0].showType)
                            ) {
                        AlertDialogs().showHomePageDialog(context,bean.dialogs[0] ,object : AlertDialogs.EventCallBack{
                            override fun confirm() {
                                ClickEvent(requireContext(),bean.dialogs[0].linkType ?:"",bean.dialogs[0].linkVal?:"",bean.storeId).doJump()
                            }

                            override fun cancel() {
                            }
                        })
                    }

                    // Maps each floor key to a MultipleItem view type while keeping server order.
                    // The keys are distinct, so at most one branch matches a floor. Unknown keys
                    // produce no row, and comp-tab-pagination and comp-img-float-br are handled in
                    // the second pass.
                    val mMultipleItems = arrayListOf<MultipleItem>()
                    bean.floors.forEach { floor ->
                        if (floor.key == "comp-img-carousel") {
                            val item = MultipleItem(MultipleItem.compImgCarousel, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-blank") {
                            val item = MultipleItem(MultipleItem.compBlank, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-img-1row") {
                            val item = MultipleItem(MultipleItem.compImg1row, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-img-1row-11") {
                            val item = MultipleItem(MultipleItem.compImg1row11, floor)
                            if (checkShow(floor.showType) ) mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-img-1row-21") {
                            val item = MultipleItem(MultipleItem.compImg1row21, floor)
                            if (checkShow(floor.showType) ) mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-img-1row-111") {
                            val item = MultipleItem(MultipleItem.compImg1row111, floor)
                            if (checkShow(floor.showType) ) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-img-1row-12") {
                            val item = MultipleItem(MultipleItem.compImg1row12, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-brands-rows") {
                            val item = MultipleItem(MultipleItem.compBrandsRows, floor)
                            if (checkShow(floor.showType))mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-goodsList") {
                            val item = MultipleItem(MultipleItem.compGoodsList, floor)
                            if (checkShow(floor.showType))mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-img-1row-1111") {
                            val item = MultipleItem(MultipleItem.compImg1row1111, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-notice") {
                            val item = MultipleItem(MultipleItem.compNotice, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-goodsList-slider-3") {
                            val item = MultipleItem(MultipleItem.compGoodsListSlider3, floor)
                            if(checkShow(floor.showType))  mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-goodsList-swiper") {
                            val item = MultipleItem(MultipleItem.compGoodsListSwiper, floor)
                            if(checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-img-bg-slide") {
                            val item = MultipleItem(MultipleItem.compImgBgSlide, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-img-rows") {
                            val item = MultipleItem(MultipleItem.compImgRows, floor)
                            if (checkShow(floor.showType))  mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-img-nav") {
                            val item = MultipleItem(MultipleItem.compImgNav, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-goodsList-purchase-swiper") {
                            val item = MultipleItem(MultipleItem.compGoodsListPurchaseSwiper, floor)
                            if(checkShow(floor.showType))  mMultipleItems.add(item)
                        }

                        if (floor.key == "comp-img-1row-n") {
                            val item = MultipleItem(MultipleItem.compImg1rowN, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-img-cards") {
                            val item = MultipleItem(MultipleItem.compImgCards, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        // Video floors also need videoWidth on their first data element. A video
                        // floor whose data list is empty throws when indexed.
                        if (floor.key == "comp-video") {
                            val item = MultipleItem(MultipleItem.compVideo, floor)
                            if (checkShow(floor.showType) && item.floor.data[0].videoWidth != null) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-top-search") {
                            val item = MultipleItem(MultipleItem.compTopSearch, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        if (floor.key == "comp-img-swiper") {
                            val item = MultipleItem(MultipleItem.compImgSwiper, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)
                        }
                        // Gives the floor the fragment's shared ticket list by reference, so later
                        // clear and addAll calls on ticketListData change what this floor holds.
                        if (floor.key == "comp-ticket-list") {
                            floor.ticketData = this@HomePageFragment.ticketListData
                            val item = MultipleItem(MultipleItem.compTicketList, floor)
                            if (checkShow(floor.showType)) mMultipleItems.add(item)

                        }
                    }

                    // 设置复用池
                    val pool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.setRecycleChildrenOnDetach(true)
                    binding.rvContent.layoutManager = layoutManager
                    binding.rvContent.setRecycledViewPool(pool)

                    // This local adapter shadows the adapter field and replaces whatever rvContent
                    // showed before.
                    val adapter = MultipleItemAdapter(
                        mMultipleItems,
                        pool,
                        requireContext(),this@HomePageFragment
                    )
                    binding.rvContent.adapter = adapter
                    // Second pass over the same floors, for the two keys that become screen chrome
                    // rather than list rows.
                    for (index in 0 until bean.floors.size){
                        if (bean.floors[index].key == "comp-tab-pagination"){
                            if (checkShow(bean.floors[index].showType)){
                                // The footer added below sits right after the rows, so its adapter
                                // position equals this count. onScrolled uses that to spot when
                                // the footer reaches the top.
                                this@HomePageFragment.listDataSize = (mMultipleItems.size)

                                beans= bean.floors[index]

                                // Must run after beans is assigned, because initTabHead reads
                                // beans.data straight away.
                                initTabHead()
                                adapter.setFooterView(
                                    CommonTabPaginationView(requireContext(), null, beans,this@HomePageFragment,pool)
                                )
                                binding.srlHomeList.setEnableLoadMore(true)
                                // Load-more posts load on the load key. The same key carries the
                                // replies end, finish and reset, handled by the observer below.
                                // The load value itself matches none of those branches.
                                binding.srlHomeList.setOnLoadMoreListener {
                                    LiveEventBus.get("load").post("load")
                                }
                               LiveEventBus.get("load")
                                    .observe(this@HomePageFragment) {
                                        if (it == "end"){
                                            binding.srlHomeList.finishLoadMoreWithNoMoreData()
                                        }

                                        if( it == "finish"){
                                            binding.srlHomeList.finishLoadMore(true)
                                        }
                                        // A reset sends paging back to page 1 and clears the
                                        // no-more-data state so load-more works again.
                                        if( it == "reset"){
                                            pageNo = 1
                                            binding.srlHomeList.resetNoMoreData()
                                        }
                                    }
                            }

                        }else if (bean.floors[index].key == "comp-img-float-br"){
                            // Floating tag image. Width is px2dip of picWidth times 4, and height
                            // keeps the picture's aspect ratio. For example, picWidth 60 and
                            // picHeight 80 give a ratio of 0.75. If px2dip returns 20, the width
                            // is 80 and the height is 80 / 0.75 = 106.67, truncated to 106. A null
                            // picWidth or picHeight throws.
                            if (checkShow(bean.floors[index].showType)){
                            binding.rlTag.visibility= View.VISIBLE
                            val div =BigDecimalUtil.div(bean.floors[index].data[0].picWidth!!.toDouble(),bean.floors[index].data[0].picHeight!!.toDouble())
                            val toInt = ( TDevice().px2dip(requireContext(),bean.floors[index].data[0].picWidth!!.toFloat())*4)
                            val div1 =BigDecimalUtil.div(toInt.toDouble(),div)
                            val ps: ViewGroup.LayoutParams = binding.ivActivityTag.getLayoutParams()
                            ps.width= toInt
                            ps.height=div1.toInt()
                            binding.ivActivityTag.layoutParams = ps

                            ImageUtils().loadImage(bean.floors[index].data[0].img,binding.ivActivityTag)

                            binding.ivActivityTag.setOnClickListener {
                                ClickEvent(ContextUtils.getContext(),bean.floors[index].data[0].linkType ?:"",bean.floors[index].data[0].linkVal?:"",bean.floors[index].data[0].storeId).doJump()
                            }

                            // Closing only hides the tag container. The next page result shows it
                            // again if the floor is still present.
                            binding.viewClose.setOnClickListener {
                                binding.rlTag.visibility= View.GONE

                            }
                        }
                    }
                    }
                }
        }))

        viewModel.center()

        // Caches the user centre fields under fixed keys in kv. customerId is stored as a string.
        viewModel.useCenterCommand = (BindingCommand(
            object :BindingConsumer<UserCenterBean>{
                override fun call(t: UserCenterBean) {
                    kv.encode("customerId",t.cust.customerId.toString())
                    kv.encode("userName",t.cust.userName)
                    kv.encode("realName",t.cust.realName)
                    kv.encode("nickName",t.cust.nickName)
                    kv.encode("avatar",t.cust.headPic)
                    kv.encode("isSuZhou",t.cust.isSuzhou)

                }
            }
        ))
    }

    /**
     * Only onlyWeChat hides a floor. Null, empty, all, onlyApp and any other value are shown.
     */
    private fun checkShow(showType: String?):Boolean {
        return when {
            showType.isNullOrEmpty() -> true
            showType=="all" -> true
            showType=="onlyWeChat"-> false
            showType=="onlyApp"-> true
            else -> true
        }
    }

    /**
     * Builds the horizontal tab header for the pagination floor. The first tab is checked and
     * supplies dataUrl and totalPages, and both throw if null. The decoration is added only when
     * none exists, because this runs on every page result.
     */
    private fun initTabHead() {
        val  manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTabHead.layoutManager = manager
        if (binding.rvTabHead.itemDecorationCount == 0) binding.rvTabHead.addItemDecoration(SpaceItemDecoration(10,0))
        headAdapter = TabHeadAdapter()
        binding.rvTabHead.adapter = headAdapter
        beans.data[0].isChecked= true
        this@HomePageFragment.dataUrl= beans.data[0].dataUrl!!
        this@HomePageFragment.totalPages=beans.data[0].totalPages!!
        headAdapter.setNewData(beans.data)
        // A refresh_tab event resets paging to page 1, clears no-more-data, and replaces beans
        // with the posted Floor before redrawing the header. The payload must be a Floor, or the
        // cast throws.
        LiveEventBus.get("refresh_tab").
        observe(this) {
            binding.srlHomeList.resetNoMoreData()
            pageNo = 1
            beans = it as Floor
            headAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called from page script to open the login screen, passing true to startLoginAty.
     */
    @JavascriptInterface
    fun login() {
        startLoginAty(true)
    }

    @JavascriptInterface
    fun log(args: String) {
        Log.e("ReceiveCouponActivity",args)
    }


    /**
     * Replaced with a new instance by each initTabHead call. The tab click handler mutates
     * beans.data, which this adapter displays.
     */
    var headAdapter = TabHeadAdapter()




    /**
     * Tab header row. The checked tab is drawn bold with its indicator visible, and unchecked tabs
     * are normal weight with the indicator gone. The text colour is the same in both states.
     */
    inner class TabHeadAdapter:
        BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_tab_head) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            val itemTextview=  helper.getView<TextView>(R.id.tv_head)
            val viewSelected =  helper.getView<View>(R.id.view_selected)
            itemTextview.text= item.name
            if (item.isChecked){
                itemTextview.setTextColor(Color.parseColor("#0E0E0F"))
                itemTextview.paint.setFakeBoldText(true)
                viewSelected.visibility= View.VISIBLE
            }else{
                itemTextview.setTextColor(Color.parseColor("#0E0E0F"))
                itemTextview.paint.setFakeBoldText(false)
                viewSelected.visibility= View.GONE
            }
            itemTextview.setOnClickListener {

                // Checks the clicked tab, copies its paging fields, and unchecks every other tab
                // by id, so a tab sharing the clicked id stays checked. It then clears
                // no-more-data, posts beans on refresh_tab_home, redraws, and scrolls rvContent
                // using footTop.
                item.isChecked= true
                this@HomePageFragment.dataUrl= item.dataUrl!!
                this@HomePageFragment.totalPages= item.totalPages!!
                beans.data.forEach {
                    if  (it.id!=item.id){
                        it.isChecked= false
                    }
                }
                binding.srlHomeList.resetNoMoreData()
                LiveEventBus.get("refresh_tab_home").post(beans)
                notifyDataSetChanged()
                binding.rvContent.scrollToPosition(footTop!!)
            }
        }
    }

    /**
     * Script calls to these bridge methods arrive off the main thread. Methods that touch UI post
     * through XUtil.runOnUiThread, while this one only starts an activity, with the new-task flag
     * needed for a non-activity context.
     */
    @JavascriptInterface
    fun coupons() {
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context, CouponOnlineActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens the same coupon screen as coupons, with resource set to hotel, started from the
     * fragment.
     */
    @JavascriptInterface
    fun hotel() {
        val intent = Intent(ContextUtils.context, CouponOnlineActivity::class.java)
        intent.putExtra("resource", "hotel")
        startActivity(intent)
    }

    /**
     * Requests member info for the stored card id, then sets memberCommand so the reply opens
     * RulesActivity with storeRules as URL. profile assigns the same command, so the handler set
     * last decides what a reply opens.
     */
    @JavascriptInterface
    fun rules() {
        val s= kv.getString("customerCardId", "")
        viewModel.findMemberInfo(s?:"")
        viewModel.memberCommand = (BindingCommand(object :BindingConsumer<MemberInfoBean>{
            override fun call(t: MemberInfoBean) {
                val bundle = Bundle()
                bundle.putString("URL", t.storeRules)
                viewModel.startActivity(RulesActivity::class.java, bundle)
            }
        }))

    }

    /**
     * Same member lookup as rules, but the reply opens MemberDetailActivity with the card id and
     * storeRules.
     */
    @JavascriptInterface
    fun profile() {
        val s= kv.getString("customerCardId", "")
        viewModel.findMemberInfo(s?:"")
        viewModel.memberCommand = (BindingCommand(object :BindingConsumer<MemberInfoBean>{
            override fun call(t: MemberInfoBean) {
                startActivity(Intent(requireActivity(), MemberDetailActivity::class.java).putExtra("customerCardId", kv.getString("customerCardId", "")?:"").putExtra(   "storeRules", t.storeRules))

            }
        }))
        
    }

    @JavascriptInterface
    fun photoPoints() {
        viewModel.startActivity(PhotoUpdateActivity::class.java)
    }

    /**
     * Opens the offline card list with RESOURCE set to personalCenter.
     */
    @JavascriptInterface
    fun changeCard() {
        val bundle = Bundle()
        bundle.putString("RESOURCE", "personalCenter")
        viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
    }

    /**
     * Opens the consumption record for the stored card id, or for an empty string when none is
     * stored.
     */
    @JavascriptInterface
    fun consumeHistory() {
        val bundle = Bundle()
        bundle.putString(
            "CUSTOMERCARDID",
            kv.getString("customerCardId", "")?:""
        )
        viewModel.startActivity(RecordActivity::class.java, bundle)
    }

    /**
     * Expects JSON with theatreName, theatre1Lat and theatre1Lng, and missing keys give null. The
     * ParkLot is built with fixed placeholder values for its other fields. The map choice popup is
     * posted to the main thread.
     */
    @JavascriptInterface
    fun getMap(data:String) {
        val jsonObject =JSON.parseObject(data)
        var theatreName=jsonObject.getString("theatreName")
        var theatre1Lat=jsonObject.getString("theatre1Lat")
        var theatre1Lng=jsonObject.getString("theatre1Lng")
        XUtil.runOnUiThread{
            XPopup.Builder(ContextUtils.context).hasStatusBarShadow(false)
                .asCustom(
                    MapSelectPop(
                        requireActivity(),ParkLot("1",theatreName,"0","0","",theatre1Lat, theatre1Lng)
                    )
                )
                .show()
        }
    }

    /**
     * The dialog shows data with double quotes removed, while the tel URI for ACTION_DIAL is built
     * from data as received. The dialog is posted to the main thread.
     */
    @JavascriptInterface
    fun toService(data:String) {
        Log.e("ReceiveCouponActivity>",data.toString())
        XUtil.runOnUiThread(Runnable {
             AlertDialogs().showPhoneCallDialog(requireActivity(),data.replace("\"",""),object : AlertDialogs.EventCallBack {
                 override fun confirm() {
                     val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$data"))
                     intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                     startActivity(intent)
                 }

                 override fun cancel() {
                 }
             })
        })
    }

    /**
     * Picks a request code from resource: 300 for ticket, 201 for vipCenter, and 100 with RESOURCE
     * north for anything else, null included. sn and createTime go to PayActivity as received.
     */
    @JavascriptInterface
    fun toPay(data: String) {
        val jsonObject =JSON.parseObject(data)
        var amount=jsonObject.getString("amount")
        var createTime=jsonObject.getString("createTime")
        var sn=jsonObject.getString("sn")
        var resource=jsonObject.getString("resource")
        if ("ticket"== resource){
            startActivityForResult(Intent(requireActivity(), PayActivity::class.java).putExtra("SN", sn).putExtra("RESOURCE", "ticket").putExtra("ORDERTIME", createTime), 300)
        }else if ("vipCenter"== resource) {
            startActivityForResult(Intent(requireActivity(), PayActivity::class.java).putExtra("SN", sn).putExtra("RESOURCE", "vipCenter").putExtra("ORDERTIME", createTime), 201)
        }else{
            startActivityForResult(Intent(requireActivity(), PayActivity::class.java).putExtra("SN", sn).putExtra("RESOURCE", "north").putExtra("ORDERTIME", createTime), 100)
        }
    }



    /**
     * When type is mini, it shares directly with shareWXProgress. Otherwise it shows the share
     * popup, and position 0 passes 0 while any other position passes 1 as the last argument. Both
     * paths run on the main thread.
     */
    @JavascriptInterface
    fun shareShow(data: String) {
        Log.e("ReceiveCouponActivity>",data)
        val jsonObject= JSON.parseObject(data)
        var shareImg=jsonObject.getString("shareImg")
        var url=jsonObject.getString("url")
        var title=jsonObject.getString("title")
        var content=jsonObject.getString("content")
        var type=jsonObject.getString("type")
        XUtil.runOnUiThread {
            if ("mini" == type) {
                WXShareUtils.shareWXProgress(requireActivity(), url, shareImg,title,content)
            }else{
                QMUISharePop().sharePopViewInit(requireActivity(), object :
                    QMUISharePop.SharePopViewCB {
                    override fun callback(position: Int) {
                        if (position == 0) {
                            WXShareUtils.sharePicByFile(
                                requireActivity(),
                                title,content, shareImg,  url, 0
                            )
                        } else {
                            WXShareUtils.sharePicByFile(
                                requireActivity(),title,
                                content, shareImg, url, 1
                            )
                        }
                    }
                })
            }

        }
    }

    /**
     * Same share popup as shareShow, but it reads shareUrl, shareTitle and shareDesc and has no
     * mini branch.
     */
    @JavascriptInterface
    fun shareWebPage(data: String) {
        Log.e("ReceiveCouponActivity>",data)
        val jsonObject= JSON.parseObject(data)
        var shareImg=jsonObject.getString("shareImg")
        var url=jsonObject.getString("shareUrl")
        var title=jsonObject.getString("shareTitle")
        var content=jsonObject.getString("shareDesc")
        XUtil.runOnUiThread {
            QMUISharePop().sharePopViewInit(requireActivity(), object :
                QMUISharePop.SharePopViewCB {
                override fun callback(position: Int) {
                    if (position == 0) {
                        WXShareUtils.sharePicByFile(
                            requireActivity(),
                            title,content, shareImg,  url,  0
                        )
                    } else {
                        WXShareUtils.sharePicByFile(
                            requireActivity(),title,
                            content, shareImg, url, 1
                        )
                    }
                }
            })

        }
    }

    /**
     * goodsId is converted with toInt, so a missing or non-numeric value throws before any
     * activity starts.
     */
    @JavascriptInterface
    fun goodsDetail(data: String) {
        Log.e("ReceiveCouponActivity>",data)
        val json=JSON.parseObject(data)
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context!!, GoodDetailActivity::class.java).putExtra("GOODSID", json.getString("goodsId").toInt()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens search with history shown. Each missing JSON field becomes an empty extra, and
     * placeholder becomes KEY_WORD.
     */
    @JavascriptInterface
    fun toSearch(data: String) {
        val json=JSON.parseObject(data)
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context, SearchActivity::class.java) .putExtra("showHis", "true")
            .putExtra("BRAND_ID", json.getString("brandId")?:"") .putExtra("STORE_ID", json.getString("storeId")?:"")
            .putExtra("DEPT_CODE", json.getString("deptCode")?:"").putExtra("KEY_WORD", json.getString("placeholder")?:"") .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Hands link type, link value and store id to ClickEvent, with missing values turned into
     * empty strings.
     */
    @JavascriptInterface
    fun clickEvent(data: String) {
        val json=JSON.parseObject(data)
        val linkType=json.getString("linkType")
        val linkVal=json.getString("linkVal")
        val storeId=json.getString("storeId")
        ClickEvent(requireContext(), linkType ?: "", linkVal ?: "", storeId?:"" ).doJump()
    }

    /**
     * Treats the whole string as a URI and opens it with ACTION_VIEW.
     */
    @JavascriptInterface
    fun callInvoice(data: String) {
        Log.e("webview",data)
        startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(data)))
    }

    /**
     * Builds a CouponDetail that holds only amount and id from the JSON, and passes it to
     * SearchCouponActivity as a Serializable extra.
     */
    @JavascriptInterface
    fun toUseEvent(data: String) {
        val json=JSON.parseObject(data)
        val linkType=json.getString("linkType")
        val linkVal=json.getString("linkVal")
        val storeId=json.getString("storeId")
        var detail = CouponDetail(null,null,"",json.getString("amount"),null,null,json.getString("id"),"",0,null,null,null,null,false)
        ContextUtils.context!!.startActivity(Intent(ContextUtils.context, SearchCouponActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("searchBean", detail as Serializable))
    }

    /**
     * Passes the raw string unchanged to TextActivity as value.
     */
    @JavascriptInterface
    fun buyNeedKnow(data: String) {
        requireContext().startActivity(Intent(context, TextActivity::class.java).putExtra("value", data).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * An empty or missing brandId means a category search under store 19, using id as
     * STORECATE_IDS. Otherwise it searches by brandId and storeId. In both cases the activity is
     * started and a matching SearchParamsEntity is posted on reSearch.
     */
    @JavascriptInterface
    fun toSearchWithParams(data: String) {
        val json=JSON.parseObject(data)
        if (json.getString("brandId").isNullOrEmpty()){
            ContextUtils.context!!.startActivity(Intent(ContextUtils.context, SearchActivity::class.java) .putExtra("showHis", "true").putExtra("canDoSearch","true").putExtra("STORECATE_IDS", json.getString("id")).putExtra("STORE_ID", "19") .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            val searchBean=SearchParamsEntity("","19","","","","","","","","","","",json.getString("id"),"","","","","","","0","0",null)
            LiveEventBus.get<SearchParamsEntity>("reSearch").post(searchBean)
        }else {
            ContextUtils.context!!.startActivity(Intent(ContextUtils.context, SearchActivity::class.java) .putExtra("showHis", "true").putExtra("canDoSearch","true").putExtra("BRAND_ID", json.getString("brandId") ?:"") .putExtra("STORE_ID", json.getString("storeId") ?:"") .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            val searchBean=SearchParamsEntity("",json.getString("storeId") ?:"","","","","","",json.getString("brandId") ?:"","","","","","","","","","","","","0","0",null)
            LiveEventBus.get<SearchParamsEntity>("reSearch").post(searchBean)
        }
    }





    /**
     * Keeps navigation inside the WebView only for pages that pass isAppPage, and pushes the token
     * to those pages once they load.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // 点击事件，如果点击的是超链接则调用此方法
            if (!isAppPage(url)) {
                // 其他站点的链接交给外部应用打开，不在带原生接口的页面里加载
                try {
                    // A missing handler is swallowed. Returning true in both cases stops the
                    // WebView from loading the link itself.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Only app pages receive the token. The page's shareData function is called with token and
         * phone inserted as single-quoted string literals.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!isAppPage(url)) {
                return
            }
            val token = kv.decodeString("token")
            val phone = kv.decodeString("phone")
            binding.webview.loadUrl("javascript:shareData('" + token + "','" + phone + "')")
        }
    }

    /**
     * A null URL is rejected. Otherwise the scheme must be https and the host must match the one
     * checked, both case-insensitive, so http links and other subdomains fail.
     */
    private fun isAppPage(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        return "https".equals(uri.scheme, ignoreCase = true) &&
            "app.mall.example".equals(uri.host, ignoreCase = true)
    }

    /**
     * Opens the shipment detail screen. Missing fields become empty strings, except trackingNo,
     * which is passed as received.
     */
    @JavascriptInterface
    fun goExpress(data: String) {
        val json=JSON.parseObject(data)
        val bundle = Bundle()
        bundle.putString("SHIPPER", json.getString("shipper") ?:"")
        bundle.putString("TRACKINGNO", json.getString("trackingNo"))
        bundle.putString("SHIPPERCODE", json.getString("shipperCode") ?:"")
        bundle.putString("shippingPhone", json.getString("shippingPhone") ?:"")
        viewModel.startActivity(
            ExpressDetailActivity::class.java,
            bundle
        )
    }
    /**
     * Opens the pickup code screen with sn and storeId, and missing values become empty strings.
     */
    @JavascriptInterface
    fun goSelfPick(data: String) {
        val json=JSON.parseObject(data)
        val bundle = Bundle()
        bundle.putString("sn", json.getString("sn") ?:"")
        bundle.putString("STOREID", json.getString("storeId") ?:"")
        viewModel.startActivity(
            GiftRecevieCodeActivity::class.java,
            bundle
        )
    }

}
