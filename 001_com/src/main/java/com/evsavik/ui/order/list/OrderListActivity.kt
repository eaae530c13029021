/*
 * Shows the user's orders as a paged, pull-to-refresh list, filtered by a status tab, an optional
 * date range from a popup, a keyword and an evaluate flag. Each query passes the activity's
 * current filter fields to viewModel.list, and the replies come back through BindingCommand
 * callbacks that this activity assigns on the view model; pageNo decides whether a reply replaces
 * or extends the list. OrderListAdapter draws each order's goods block and up to five action
 * buttons, whose keys go to opreateOrder, which either calls the view model and installs a one-off
 * reply command or opens another screen with a Bundle. When the server reports no orders, a
 * two-column grid of recommended goods is requested instead. The filter fields are shared mutable
 * state, so they must be set before each list call.
 */
package com.evsavik.ui.order.list

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListOrderBinding
import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.ui.cart.adapter.GoodListAdapter
import com.evsavik.ui.gooddetail.bean.TabEntity
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailActivity
import com.evsavik.ui.order.aftersale.refund.RefundActivity
import com.evsavik.ui.order.comment.CommentStatusActivity
import com.evsavik.ui.order.detail.OrderDetailActivity
import com.evsavik.ui.order.list.history.OrderSearchActivity
import com.evsavik.ui.order.list.popup.OrderPop
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/**
 * Keeps the current query as plain fields; beans mirrors the adapter's rows so that click handlers
 * can index orders by position.
 */
class OrderListActivity : HBBaseActivity<ActivityListOrderBinding, OrderListViewModel>() {

    lateinit var orderPop: OrderPop
    /**
     * Empty means all orders; "0" to "3" match tabs 1 to 4 in initTab, and the value is sent to
     * viewModel.list unchanged.
     */
    var status: String = ""
    var sn: String = ""//订单sn
    var keyWord: String = ""
    var startDate: String = ""
    var endDate: String = ""
    /**
     * Set to "0" only when the screen is opened with EVALUATION; any tab selection sets it back to
     * empty.
     */
    var evaluateFlag: String = ""
    /**
     * One-based page of the order list; a reply is treated as a replacement when this is 1 and as
     * an append otherwise.
     */
    var pageNo: Int = 1
    /**
     * Must stay in step with the adapter's data, because the item click handler reads
     * beans[position].
     */
    var beans = ArrayList<OrderListBean.ListBean>()
    val adapter = OrderListAdapter()
    /**
     * Page of the recommended-goods grid; the reply handler compares it with 1 to choose between
     * replacing and appending.
     */
    var goodsPageNo: Int = 1
    val goodsAdapter = GoodListAdapter()

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_order
    }

    /**
     * Stops the refresh header's animation and reports success or failure to the refresh layout.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srlOrderList.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // A failed load-more undoes the increment made by the load-more listener, so the next pull
        // asks for the same page again; for example, if page 3 fails, pageNo goes back to 2 and
        // the next pull requests 3. The pageNo > 1 guard keeps it at the first page or above.
        if (!success && pageNo > 1) pageNo--
        binding.srlOrderList.finishLoadMore(success)
    }

    /**
     * Maps the TYPE extra to status before initTab runs, because initTab reads status to pick the
     * starting tab; initView then builds the popup and listeners, and initData sends the first
     * request.
     */
    override fun initializeViewsAndData() {
        // A missing or unmatched TYPE leaves status empty, which means all orders. EVALUATION sets
        // status "3", the same code as the fifth tab, and adds evaluateFlag "0".
        intent.getStringExtra(TYPE)?.let {
            when (it) {
                ALL -> status = ""
                UNPAY -> status = "0"
                UNDELIVER -> status = "1"
                UNRECEIVE -> status = "2"
                EVALUATION -> {
                    status = "3"
                    evaluateFlag = "0"
                }
            }
        }
        initTab()
        initView()
        initData()
    }

    /*
   * 初始化TAB
   * */
    private fun initTab() {
        // One tab per title; the loop bound of 4 matches the five titles.
        val mTabEntities = ArrayList<CustomTabEntity>()
        val titles = arrayOf("全部", "待付款", "待发货", "待收货", "已完成")
        for (i in 0..4) {
            mTabEntities.add(TabEntity(titles[i]))
        }
        binding.ctlOrders.setTabData(mTabEntities)
        // The first tab starts at 16sp. After that, onTabSelect shrinks every title to 14sp and
        // enlarges only the chosen one.
        binding.ctlOrders.getTitleView(0).setTextSize(16.0f)
        val selectColor = intArrayOf(Color.parseColor("#fff20031"), Color.parseColor("#08E00016"))
        // The served FlycoTabLayout draws a one-colour indicator; it takes the gradient's start colour.
        binding.ctlOrders.setIndicatorColor(selectColor[0])
        binding.ctlOrders.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                for (i in 0..4) {
                    binding.ctlOrders.getTitleView(i).setTextSize(14F)
                }
                // Each position maps to the same status code used by initializeViewsAndData. Every
                // branch clears evaluateFlag, so a screen opened with EVALUATION loses that filter
                // once a tab is selected.
                when (position) {
                    0 -> {//全部
                        status = ""
                        binding.ctlOrders.getTitleView(position).setTextSize(16.0f)
                        evaluateFlag = ""
                    }
                    1 -> {//待付款
                        status = "0"
                        binding.ctlOrders.getTitleView(position).setTextSize(16.0f)
                        evaluateFlag = ""
                    }
                    2 -> {//待发货
                        status = "1"
                        binding.ctlOrders.getTitleView(position).setTextSize(16.0f)
                        evaluateFlag = ""
                    }
                    3 -> {//待收货
                        status = "2"
                        binding.ctlOrders.getTitleView(position).setTextSize(16.0f)
                        evaluateFlag = ""
                    }
                    4 -> {//已完成
                        status = "3"
                        binding.ctlOrders.getTitleView(position).setTextSize(16.0f)
                        evaluateFlag = ""
                    }
                }
                // A tab switch drops any date range: the popup's own time is reset only if a range
                // was set, then the fields are cleared and the filter label is restored.
                if (startDate.isNotEmpty()) {
                    orderPop.resetTime()
                }
                startDate = ""
                endDate = ""
                pageNo = 1
                // Calls viewModel.list directly rather than initData. The callbacks installed by
                // the last initData handle the reply, and pageNo 1 makes them replace the list.
                viewModel.list(pageNo, status, keyWord, startDate, endDate, evaluateFlag)
                binding.tvFilter.text = "筛选"
                binding.tvFilter.setTextColor(Color.parseColor("#030303"))
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Selects the tab that matches the status taken from the intent; empty status selects the
        // first tab.
        when (status) {
            "" -> {
                binding.ctlOrders.currentTab = 0
                status = ""
            }
            "0" -> binding.ctlOrders.currentTab = 1
            "1" -> binding.ctlOrders.currentTab = 2
            "2" -> binding.ctlOrders.currentTab = 3
            "3" -> binding.ctlOrders.currentTab = 4
        }
    }

    private fun initView() {
        // Header and footer for the SmartRefreshLayout's pull-down and pull-up gestures.
        binding.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        // Layout that the loading view shows when the view model calls showEmpty.
        binding.loading.setEmpty(R.layout.layout_order_empty)

        binding.rlBack.setOnClickListener {
            this@OrderListActivity.onBackPressed()
        }

        // Retry and pull-to-refresh both go through initData, which restarts at page 1.
        binding.loading.setRetryListener {
            initData()
        }

        binding.srlOrderList.setOnRefreshListener {
            initData()
        }

        // Increments the page before requesting it; onLoadMoreFinish(false) takes the increment
        // back if the load fails.
        binding.srlOrderList.setOnLoadMoreListener {
            pageNo += 1
            viewModel.list(pageNo, status, keyWord, startDate, endDate, evaluateFlag)
        }

        binding.tvContent.setOnClickListener {
            viewModel.startActivity(OrderSearchActivity::class.java)
        }

        binding.llSearch.setOnClickListener {
            viewModel.startActivity(OrderSearchActivity::class.java)
        }

        // A single popup instance is reused for every opening, so its selected time survives
        // between openings; onTabSelect also calls resetTime on it.
        orderPop = OrderPop(this)
        binding.tvFilter.setOnClickListener {
            // Anchors the popup at llRoot with a dimmed background.
            val builder = XPopup.Builder(this)
                .atView(binding.llRoot)
                .hasShadowBg(true)

            builder.asCustom(orderPop).show()
            // The listener is reassigned on every opening. On confirm, the range is stored and the
            // label shows the filtered state only if startTime is non-empty, then the list reloads
            // from page 1 and the popup is dismissed.
            orderPop.onConfirmClickListener = object : OrderPop.OnConfirmClickListener {
                override fun confirmClick(startTime: String, endTime: String) {
                    Log.e("------------", "$startTime~$endTime")
                    startDate = startTime
                    endDate = endTime
                    if (startDate.isNotEmpty()) {
                        binding.tvFilter.text = "已筛选"
                        binding.tvFilter.setTextColor(Color.parseColor("#E00016"))
                    } else {
                        binding.tvFilter.text = "筛选"
                        binding.tvFilter.setTextColor(Color.parseColor("#030303"))
                    }
                    initData()

                    orderPop.dismiss()
                }

                // Clears the range and reloads from page 1 without dismissing the popup.
                override fun resetTime() {
                    startDate = ""
                    endDate = ""
                    binding.tvFilter.text = "筛选"
                    binding.tvFilter.setTextColor(Color.parseColor("#030303"))
                    initData()
                }
            }
        }
    }

    /**
     * Always restarts at page 1 and sends the request, then binds the RecyclerView and installs
     * the reply callbacks for orders and messages; refresh, retry, popup changes and successful
     * order actions all route through here.
     */
    fun initData() {
        pageNo = 1
        viewModel.list(pageNo, status, keyWord, startDate, endDate, evaluateFlag)

        binding.rvOrder.setHasFixedSize(true)
        binding.rvOrder.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvOrder.adapter = adapter
        viewModel.orderBeanCommand = BindingCommand(object :
            BindingConsumer<List<OrderListBean.ListBean>> {
            // t holds one page. For page 1, the footer's no-more-data state is cleared and both
            // beans and the adapter are replaced; for later pages both are appended, so positions
            // in beans keep matching adapter rows.
            override fun call(t: List<OrderListBean.ListBean>) {
                viewModel.showSuccess()

                if (pageNo == 1) {
                    binding.srlOrderList.resetNoMoreData()
                    beans.clear()
                    beans.addAll(t)
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    beans.addAll(t)
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })

        // Dispatches on the message code: "no_data" ends both indicators, shows the empty layout,
        // hides llRecommand and requests recommended goods. "no_more_data" puts the footer into
        // its no-more state, and any other code shows t.msg as a failure tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                when (t.code) {
                    "no_data" -> {//空数据
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                        binding.llRecommand.visibility = View.GONE
                        initRecommandGoods(
                            SearchParamsEntity(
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
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "1",
                                "0",
                                null
                            )
                        )
                    }

                    "no_more_data" -> {//没有更多
                        // The footer stays in the no-more state until a page-1 reply calls
                        // resetNoMoreData.
                        binding.srlOrderList.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTips(this@OrderListActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
                    }
                }
            }
        })

        // Opens the order detail screen with the tapped order's sn under the key "SN".
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("SN", beans[position].sn)
            viewModel.startActivity(OrderDetailActivity::class.java, bundle)
        }
    }

    /*
   * 登录推荐商品
   * */
    private fun initRecommandGoods(
        searchParamsEntity: SearchParamsEntity
    ) {
        binding.rvRecommandList.setHasFixedSize(true)
        binding.rvRecommandList.layoutManager = GridLayoutManager(this, 2)
        binding.rvRecommandList.adapter = goodsAdapter

        viewModel.getReommand(
            goodsPageNo,
            20,
            SearchParamsEntity(
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "1",
                "0",
                null
            )
        )

        viewModel.recommandList = BindingCommand(object : BindingConsumer<List<Data>> {
            override fun call(t: List<Data>) {
                if (goodsPageNo == 1) {
                    goodsAdapter.setNewData(t)
                    onRefreshFinish(true)

                } else {
                    goodsAdapter.addData(t)
                    onLoadMoreFinish(true)
                }

            }
        })

    }

    /**
     * tag=returnMoneyBtn申请退款
    payBtn继续支付
    cancelBtn取消订单
    buyAgainBtn再次购买
    pingjiaBtn评价
    deleteOrderBtn删除订单
    returnMoneyInfoBtn退款详情
    receivedBtn确认收货
    returnGoodsBtn申请退货
    returnShowBtn退货进度
    invoiceDetailBtn查看发票
     */
    fun opreateOrder(id: Int, tag: String, bean: OrderListBean.ListBean, position: Int) {
        // The tag is a button key from statusBtns. Network actions first call the view model and
        // then assign the matching reply command, which runs when the reply arrives; the other
        // keys open a screen with a Bundle, and unknown keys do nothing.
        sn = bean.sn
        when (tag) {
            "deleteOrderBtn" -> {
                // Deletes without asking for confirmation. On success the list reloads from page 1
                // and "refresh" is posted on LiveEventBus's "refresh" key for any other
                // subscribers.
                viewModel.delete(sn)
                viewModel.deleteCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                    override fun call(t: BaseBean) {
                        initData()
                        LiveEventBus.get<String>("refresh").post("refresh")
                    }

                })
            }
            "buyAgainBtn" -> {
                // On success, posts "cart" on the same "refresh" key, which lets subscribers tell
                // it apart from a plain list refresh, then opens HomeActivity.
                viewModel.buyAgain(sn)
                viewModel.buyAgainCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                    override fun call(t: BaseBean) {
                        LiveEventBus.get<String>("refresh").post("cart")
                        viewModel.startActivity(HomeActivity::class.java, true)
                    }
                })
            }
            "cancelBtn" -> {
                // Only the dialog's confirm button sends the cancel request; its cancel button
                // does nothing. On success a tip is shown, the list reloads and "refresh" is
                // posted.
                AlertDialogs().showTipsDialog(this, "提示", "确定要取消此订单吗？",
                    "取消", "确认",
                    object : AlertDialogs.EventCallBack {
                        override fun confirm() {
                            viewModel.cancelOrder(sn)
                            viewModel.cancelCommand =
                                BindingCommand(object : BindingConsumer<BaseBean> {
                                    override fun call(t: BaseBean) {
                                        QMUITips().showTips(this@OrderListActivity, QMUITips.ICON_TYPE_SUCCESS, "操作成功", 1500L)
                                        initData()
                                        LiveEventBus.get<String>("refresh").post("refresh")
                                    }
                                })
                        }

                        override fun cancel() {
                        }
                    })
            }
            "receivedBtn" -> {
                // Same confirm-first flow as cancelling. On success it posts "refresh", shows a
                // tip and reloads from page 1.
                AlertDialogs().showTipsDialog(this, "提示", "确认收货吗？",
                    "取消", "确认",
                    object : AlertDialogs.EventCallBack {
                        override fun confirm() {
                            viewModel.confirmReceipt(sn)
                            viewModel.confirmReceiptCommand =
                                BindingCommand(object : BindingConsumer<BaseBean> {
                                    override fun call(t: BaseBean) {
                                        LiveEventBus.get<String>("refresh").post("refresh")
                                        QMUITips().showTips(this@OrderListActivity, QMUITips.ICON_TYPE_SUCCESS, "操作成功", 1500L)
                                        initData()
                                        LiveEventBus.get<String>("refresh").post("refresh")

                                    }
                                })

                        }

                        override fun cancel() {
                        }
                    })
            }
            "payBtn" -> {//继续支付
                val bundle = Bundle()
                bundle.putString("SN", sn)
                bundle.putString("RESOURCE", "order")
                // ISPURCHASE is true whenever purchaseCompleteNum is any string other than "0";
                // for example, "3" gives true and "0" gives false.
                bundle.putBoolean("ISPURCHASE", bean.purchaseCompleteNum != "0")
                bundle.putString("ORDERTIME", bean.createTime)
                viewModel.startActivity(PayActivity::class.java, bundle)
            }
            "returnMoneyBtn" -> {//申请退款
                val bundle = Bundle()
                // Refund and return share RefundActivity, which is told the mode by TYPE ("1"
                // here, "0" for returns). MAINSN carries the numeric orderId as a string, not the
                // sn.
                bundle.putString("TYPE", "1")//1:申请退款
                bundle.putString("MAINSN", id.toString())
                viewModel.startActivity(RefundActivity::class.java, bundle)
            }
            "returnGoodsBtn" -> {//申请退货
                val bundle = Bundle()
                bundle.putString("TYPE", "0")//0:申请退货
                bundle.putString("MAINSN", id.toString())
                viewModel.startActivity(RefundActivity::class.java, bundle)
            }
            "pingjiaBtn" -> {//评价
                val bundle = Bundle()
                // Passes the whole order bean under "BUNDLE", which requires
                // OrderListBean.ListBean to be Serializable.
                bundle.putSerializable("BUNDLE", bean)
                viewModel.startActivity(CommentStatusActivity::class.java, bundle)
            }
            "returnMoneyInfoBtn" -> {//退款详情
                // Opens the refund detail screen with no extras.
                viewModel.startActivity(RefundReturnDetailActivity::class.java)
            }
            "returnShowBtn" -> {//退货进度

                val bundle = Bundle()
                // Passes the numeric orderId as a string under "ORDERID".
                bundle.putString("ORDERID", id.toString())
                viewModel.startActivity(AfterSalesListActivity::class.java, bundle)
            }
            "invoiceDetailBtn" -> {//查看发票
                viewModel.invoiceDetail(sn)
                viewModel.invoiceCommand =
                    BindingCommand(object : BindingConsumer<InvoiceBean> {
                        override fun call(t: InvoiceBean) {
                            // Opens the reply's invoiceUrl with a standard ACTION_VIEW intent, so
                            // the system chooses the app that displays it.
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(t.invoiceUrl))
                            startActivity(intent)
                        }
                    })

            }
        }
    }

    /**
     * Builds the single-product card from skus[0] only, so the list must not be empty. The name is
     * brandName followed by skuName, and a bonded or direct-mail flag is added when crType is
     * non-zero.
     */
    private fun setGoodItem(skus: List<OrderListBean.ListBean.SkusBean>): ConstraintLayout {
        val goodItem = LayoutInflater.from(this).inflate(
            R.layout.item_order_goodinfo,
            null
        ) as ConstraintLayout
        val tvGoodname = goodItem.findViewById(R.id.tv_goodInfo_brand) as TextView
        tvGoodname.text = "${skus[0].brandName}" + skus[0].skuName

        val ivGoodInfoGoodPic =
            goodItem.findViewById(R.id.iv_goodInfo_goodPic) as ImageView
        ImageUtils().loadImage(skus[0].skuImg, ivGoodInfoGoodPic)


        val tvSpecifications =
            goodItem.findViewById(R.id.tv_goodInfo_specifications) as TextView
        tvSpecifications.text="商品规格："+skus[0].specs

        //设置商品名称 若为保税或直邮则添加flag
        val tvXiaomei = goodItem.findViewById(R.id.tv_xiaomei) as TextView

        // The tv_xiaomei badge is visible only when isXiaomei equals 1.
        if (skus[0].isXiaomei == 1) {
            tvXiaomei.visibility = View.VISIBLE
        } else {
            tvXiaomei.visibility = View.GONE

        }
        val rl_goodName = goodItem.findViewById(R.id.rl_goodName) as RelativeLayout
        val goodFlag = goodItem.findViewById(R.id.tv_flag) as TextView
        // crType 1 shows one flag text and any other non-zero value shows the other. The name gets
        // eight leading spaces only while the flag is visible.
        if (skus[0].crType != 0) {
            //有保税或直邮 则显示
            goodFlag.visibility = View.VISIBLE
            if (skus[0].crType==1){
                goodFlag.text = "保税"
            }else{
                goodFlag.text = "直邮"
            }
            tvGoodname.text="        "+ "${skus[0].brandName}" + skus[0].skuName
        } else {
            goodFlag.visibility = View.GONE
            tvGoodname.text =  "${skus[0].brandName}" + skus[0].skuName
        }
        return goodItem
    }

    /**
     * Builds the multi-product card: it shows the first two images, so imgs needs at least two
     * entries, which the caller guarantees by using it only when skus.size > 1. The status code
     * picks the badges: 0 shows the first, 1 the second, 2 both, and any other value neither.
     */
    private fun setGoodItems(
        imgs: ArrayList<String>,
        sum: Int,
        status: Int
    ): ConstraintLayout {
        val goodItems = LayoutInflater.from(this).inflate(
            R.layout.item_order_goodinfos,
            null
        ) as ConstraintLayout
        val ll_goods = goodItems.findViewById(R.id.ll_goods) as LinearLayout
        val ivGoodInfoGoodPic =
            goodItems.findViewById(R.id.iv_goodInfo_goodPic) as ImageView
        val ivGoodPic =
            goodItems.findViewById(R.id.iv_good_pic) as ImageView
        val tvGoodsNum =
            goodItems.findViewById(R.id.tv_goods_num) as TextView
        val tvXiaomei1 = goodItems.findViewById(R.id.tv_xiaomei_first) as TextView
        val tvXiaomei2 = goodItems.findViewById(R.id.tv_xiaomei_sec) as TextView

        tvXiaomei1.visibility = View.GONE
        tvXiaomei2.visibility = View.GONE
        if (status == 0) {
            tvXiaomei1.visibility = View.VISIBLE
        }
        if (status == 1) {
            tvXiaomei2.visibility = View.VISIBLE
        }
        if (status == 2) {
            tvXiaomei2.visibility = View.VISIBLE
            tvXiaomei1.visibility = View.VISIBLE
        }

        ImageUtils().loadImage(imgs[0], ivGoodInfoGoodPic)
        ImageUtils().loadImage(imgs[1], ivGoodPic)
        // Shows the summed quantity passed in by the caller.
        tvGoodsNum.text = "共 " + sum + " 件"
        return goodItems
    }

    /**
     * 拼购订单item
     * */
    private fun setPurchaseItem(item:OrderListBean.ListBean): View {
        // Builds the group-buy card from skus[0]: the image, purchaseCompleteNum followed by a
        // group-size suffix, the skuName with twelve leading spaces, the specs and the isXiaomei
        // badge.
        val view: View =layoutInflater.inflate(R.layout.item_purchase_order_goodinfo,null)
        val item_goodPic: ImageView=view.findViewById(R.id.iv_goodInfo_goodPic)
        ImageUtils().loadImage(item.skus[0].skuImg,item_goodPic)
        val tvPurchaseCompleteNum=view.findViewById<TextView>(R.id.tv_purchaseCompleteNum)
        tvPurchaseCompleteNum.text=item.purchaseCompleteNum+"人团"
        val tvGoodName=view.findViewById<TextView>(R.id.tv_goodname)
        tvGoodName.text="            "+item.skus[0].skuName
        val tvSpecifications=view.findViewById<TextView>(R.id.tv_specifications)
        tvSpecifications.text="商品规格："+item.skus[0].specs

        val tvXiaomei=view.findViewById<TextView>(R.id.tv_xiaomei)
        if (item.skus[0].isXiaomei==1) {
            tvXiaomei.visibility=View.VISIBLE
        }else{
            tvXiaomei.visibility=View.GONE

        }
        return view
    }

    //获得焦点的时候读取剪切板数据
    override fun onResume() {
        // Calls getClipboardData on every resume, including the first start and each return from a
        // screen opened here.
        super.onResume()
        getClipboardData()
    }


    /**
     * Inner class, so it can reach viewModel, resources and opreateOrder of the enclosing
     * activity.
     */
    inner class OrderListAdapter :
        BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder>(R.layout.item_order) {
        override fun convert(helper: BaseViewHolder, item: OrderListBean.ListBean) {
            val tvStoreName = helper.getView<TextView>(R.id.tv_store_name)
            val tvOrderStatus = helper.getView<TextView>(R.id.tv_order_status)
            val llOrderGoodList = helper.getView<LinearLayout>(R.id.ll_order_goodlist)
            val tvGoodSum = helper.getView<TextView>(R.id.tv_good_sum)
            val tvRealpayMoney = helper.getView<TextView>(R.id.tv_real_pay_money)
            val tvOperate1 = helper.getView<TextView>(R.id.tv_operate1)
            val tvOperate2 = helper.getView<TextView>(R.id.tv_operate2)
            val tvOperate3 = helper.getView<TextView>(R.id.tv_operate3)
            val tvOperate4 = helper.getView<TextView>(R.id.tv_operate4)
            val tvOperate5 = helper.getView<TextView>(R.id.tv_operate5)
            // Rows are recycled, so all five buttons are hidden first; without this, a row could
            // keep buttons left over from an earlier order.
            tvOperate1.visibility = View.GONE
            tvOperate2.visibility = View.GONE
            tvOperate3.visibility = View.GONE
            tvOperate4.visibility = View.GONE
            tvOperate5.visibility = View.GONE

            tvStoreName.text = item.storeName
            tvStoreName.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("STOREID", item.storeId.toString())
                viewModel.startActivity(StoreHomeActivity::class.java, bundle)
            }
            tvOrderStatus.text = item.statusName
            // Clears goods views added by an earlier bind of this recycled row.
            llOrderGoodList.removeAllViews()
            var sumNum = 0

            // Type "0" is a normal order and "1" a group-buy order; any other type leaves the
            // goods block empty and the count at 0.
            if (item.type == "0") {//普通订单
                //单项item时item.skus.size =1; 多项时显示前两个item
                if (item.skus.size > 1) {//多项
                    // Gathers every sku image and sums skuNum; for example, skus with quantities 2
                    // and 3 give a count of 5.
                    val imglist = ArrayList<String>()
                    for (skus in item.skus) {

                        imglist.add(skus.skuImg)
                        sumNum += skus.skuNum
                    }
                    // Only indexes 0 and 1 affect the badge code, and later skus are ignored. If
                    // only the first has isXiaomei 1 the code is 0, if only the second it is 1,
                    // and if both it is 2; otherwise it stays 99.
                    var status = 99
                    for (n in 0 until item.skus.size) {
                        //是否显示 小美标识
                        //0：  仅第一件
                        //1：  仅第二件
                        //2：  前两件都显示
                        //99： 不显示
                        if (n == 0) {
                            if (item.skus[n].isXiaomei == 1) {
                                status = 0
                            }
                        }
                        if (n == 1) {
                            if (item.skus[n].isXiaomei == 1) {
                                if (status == 0) {
                                    status = 2
                                } else {
                                    status = 1

                                }
                            }
                        }

                    }
                    llOrderGoodList.addView(setGoodItems(imglist, sumNum, status))
                } else {//单项
                    // Single-product orders count only skus[0].skuNum, which requires at least one
                    // sku.
                    sumNum = item.skus[0].skuNum
                    llOrderGoodList.addView(setGoodItem(item.skus))
                }
            }else if (item.type=="1"){//拼购订单

                sumNum = item.skus[0].skuNum
                llOrderGoodList.addView(setPurchaseItem(item))

            }
            tvGoodSum.text = "共 " + sumNum.toString() + " 件"

            //实付款
            tvRealpayMoney.text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                item.amount,
                false
            )

            //根据按钮数量显示按钮
            val count = item.statusBtns.size
            // Fills button slots in order, and any keys beyond the fifth are ignored. Each key is
            // stored in the view's tag, which the click listeners read back.
            for (i in 0 until count) {
                when (i) {
                    0 -> {
                        tvOperate1.visibility = View.VISIBLE
                        tvOperate1.text = item.statusBtns[i].name
                        tvOperate1.tag = item.statusBtns[i].key
                        // Only the first slot is restyled, and it is set on every bind: the pay
                        // key gets the gold border and any other key the black border, so a
                        // recycled view never keeps the pay style.
                        if (item.statusBtns[i].key == "payBtn") {//继续支付 金色按钮
                            tvOperate1.background = resources.getDrawable(R.drawable.bg_tv_buynow_border)
                            tvOperate1.setTextColor(Color.parseColor("#C0A369"))
                        }else{
                            tvOperate1.background = resources.getDrawable(R.drawable.bg_tv_black_border)
                            tvOperate1.setTextColor(Color.parseColor("#666666"))
                        }

                    }
                    1 -> {
                        tvOperate2.visibility = View.VISIBLE
                        tvOperate2.text = item.statusBtns[i].name
                        tvOperate2.tag = item.statusBtns[i].key
                    }
                    2 -> {
                        tvOperate3.visibility = View.VISIBLE
                        tvOperate3.text = item.statusBtns[i].name
                        tvOperate3.tag = item.statusBtns[i].key
                    }
                    3 -> {
                        tvOperate4.visibility = View.VISIBLE
                        tvOperate4.text = item.statusBtns[i].name
                        tvOperate4.tag = item.statusBtns[i].key
                    }
                    4 -> {
                        tvOperate5.visibility = View.VISIBLE
                        tvOperate5.text = item.statusBtns[i].name
                        tvOperate5.tag = item.statusBtns[i].key

                    }
                }
            }

            // Each listener reads its button's tag at click time and passes it, with the order and
            // its orderId, to opreateOrder.
            tvOperate1.setOnClickListener {
                opreateOrder(
                    item.orderId,
                    tvOperate1.tag.toString(),
                    item,
                    helper.adapterPosition
                )
            }
            tvOperate2.setOnClickListener {
                opreateOrder(
                    item.orderId,
                    tvOperate2.tag.toString(),
                    item,
                    helper.adapterPosition
                )

            }
            tvOperate3.setOnClickListener {
                opreateOrder(
                    item.orderId,
                    tvOperate3.tag.toString(),
                    item,
                    helper.adapterPosition
                )
            }
            tvOperate4.setOnClickListener {
                opreateOrder(
                    item.orderId,
                    tvOperate4.tag.toString(),
                    item,
                    helper.adapterPosition
                )
            }
            tvOperate5.setOnClickListener {
                opreateOrder(
                    item.orderId,
                    tvOperate5.tag.toString(),
                    item,
                    helper.adapterPosition
                )
            }


        }
    }


    /**
     * TYPE is the intent extra key, and the other constants are its values, which
     * initializeViewsAndData maps to status codes.
     */
    companion object {
        const val TYPE = "TYPE"
        const val ALL = "ALL"//全部
        const val UNPAY = "UNPAY"//未支付
        const val UNDELIVER = "UNDELIVER"//待发货
        const val UNRECEIVE = "UNRECEIVE"//待收货
        const val EVALUATION = "EVALUATION"//待评价
    }
}
