/*
 * Shows a paged, pull-to-refresh list of group-purchase orders, filtered by the STATUS and
 * PURCHASECOMPLETE intent extras, and runs the action buttons on each order. Pages are requested
 * through viewModel.list(pageNo, status, purchaseComplete), and results come back through the
 * orderBeanCommand and msgCommand callbacks registered in initData. Page 1 replaces the rows and
 * later pages append to them, so the local bean list and the adapter data stay index-aligned for
 * item clicks. Each row's buttons carry a server-supplied key in their tag, and opreateOrder
 * routes that key to another screen or to a view model request. For requests, the matching result
 * command is registered right after the call.
 */
package com.evsavik.ui.mine.promotions.purchase.order

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListOrdersPurchaseBinding
import com.evsavik.model.network.domain.response.comment.CommentEvent
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.network.domain.response.order.PurchaseOrderBean
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailActivity
import com.evsavik.ui.order.aftersale.refund.RefundActivity
import com.evsavik.ui.order.comment.CommentStatusActivity
import com.evsavik.ui.order.detail.OrderDetailActivity
import com.evsavik.ui.order.list.AfterSalesListActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class PurchaseOrdersListActivity : HBBaseActivity<ActivityListOrdersPurchaseBinding, PurchaseOrdersListViewModel>() {
    override fun onRefreshFinish(success: Boolean) {
        binding.srlOrderList.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // A failed load-more undoes the increment made in the load-more listener, so the next pull
        // asks for the same page again; for example, pageNo 3 falls back to 2. The pageNo > 1
        // guard keeps the index from going below the first page.
        if (!success && pageNo > 1) pageNo--
        binding.srlOrderList.finishLoadMore(success)
    }

    /**
     * Serial of the order whose button was tapped last; the cancel, delete, receipt and invoice
     * callbacks read it, and each new tap overwrites it.
     */
    private var sn: String? = null
    /**
     * Together with purchaseComplete, this forms the filter pair sent with every list request, and
     * initToolbar uses the same pair to pick the title.
     */
    var status = ""
    var purchaseComplete = ""
    /**
     * One-based page index: initData resets it to 1, and the load-more listener increments it
     * before requesting.
     */
    private var pageNo = 1
    /**
     * Mirrors the adapter's rows in the same order, so the item click listener can turn a position
     * into an order serial.
     */
    var bean: ArrayList<PurchaseOrderBean.ListBean> = ArrayList()

    companion object {
        // Intent extra key under which callers pass the purchaseComplete filter value.
        const val PURCHASECOMPLETE = "PURCHASECOMPLETE"
    }

    /**
     * The title depends on both filter strings; for example, status "1" with purchaseComplete "1"
     * selects the fifth title. Any pair not listed here leaves titleText unset. This method must
     * run after initializeViewsAndData has read both extras.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this)[ToolbarViewModel::class.java]
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
        if (status.isEmpty() && purchaseComplete.isEmpty()){
            viewModel.toolbarViewModel.titleText.set("全部订单")
        }
        if (status == "0" && purchaseComplete.isEmpty())
            viewModel.toolbarViewModel.titleText.set("待付款")
        if (status == "1" && purchaseComplete == "0")
            viewModel.toolbarViewModel.titleText.set("待成团")
        if (status == "1" && purchaseComplete=="1")
            viewModel.toolbarViewModel.titleText.set("待发货")
        if (status == "2" && purchaseComplete=="1")
            viewModel.toolbarViewModel.titleText.set("待收货")
        if (status == "3" && purchaseComplete=="1")
            viewModel.toolbarViewModel.titleText.set("待评价")

    }

    override fun initializeViewsAndData() {
        // Both extras are required, and the !! throws if either is absent, so callers must put
        // both, using an empty string for the unfiltered case.
        status = intent.getStringExtra("STATUS")!!
        purchaseComplete = intent.getStringExtra(PURCHASECOMPLETE)!!
        // Order matters: the toolbar reads the filter fields that were just assigned, and
        // initView's listeners rely on the same fields.
        initToolbar()
        initView()
        initData()

    }

    private fun initView() {
        // set ClassicsHeader and ClassicsFooter
        binding.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        // Retry and pull-to-refresh both go through initData, which restarts from page 1.
        binding.loading.setRetryListener { initData() }
        //set listener of SmartRefreshLayout
        binding.srlOrderList.setOnRefreshListener {
            initData()
        }
        binding.srlOrderList.setOnLoadMoreListener {
            // Incremented before the request; onLoadMoreFinish(false) decrements it again if the
            // page fails.
            pageNo++
            viewModel.list(pageNo, status,purchaseComplete)
        }
    }

    /**
     * Created together with the activity. As an inner class it can reach viewModel, resources and
     * opreateOrder.
     */
    val adapter = OrderListAdapter()
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_orders_purchase
    }
    /**
     * Each call restarts at page 1, rebinds the same adapter and replaces both result commands, so
     * only the latest registered callbacks receive results.
     */
    private fun initData() {
        pageNo = 1
        viewModel.list(pageNo, status,purchaseComplete)
        binding.rvOrder.setHasFixedSize(true)
        binding.rvOrder.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvOrder.adapter = adapter
        viewModel.orderBeanCommand = BindingCommand(object :BindingConsumer<List<PurchaseOrderBean.ListBean>>{
            override fun call(t: List<PurchaseOrderBean.ListBean>) {
                viewModel.showSuccess()
                // On page 1, both lists are replaced and the refresh animation ends; on any later
                // page, both lists are appended to. For example, 10 rows followed by a second page
                // of 10 gives 20 rows in bean and in the adapter.
                if (pageNo == 1) {
                    bean.clear()
                    bean.addAll(t)
                    adapter.setNewData(t)

                    onRefreshFinish(true)
                } else {
                    bean.addAll(t)
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // "no_data" ends both animations and shows the empty state, and "no_more_data"
                // turns off further load-more. Any other code shows its msg as a failure tip for
                // 1500 ms.
                if (t.code == "no_data") {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                } else if (t.code == "no_more_data") {
                    binding.srlOrderList.finishLoadMoreWithNoMoreData()

                } else {
                    QMUITips().showTips(this@PurchaseOrdersListActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
                }
            }
        })
        // The position indexes bean, which the order callback keeps parallel to the adapter data.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("SN", bean[position].sn)
            viewModel.startActivity(OrderDetailActivity::class.java, bundle)
        }


    }

    inner class OrderListAdapter : BaseQuickAdapter<PurchaseOrderBean.ListBean, BaseViewHolder>(R.layout.item_order) {
        /**
         * Rows are recycled, so every view this method touches is reset or rewritten here on each
         * bind.
         */
        override fun convert(helper: BaseViewHolder, item: PurchaseOrderBean.ListBean) {
            val storeNameTv = helper.getView<TextView>(R.id.tv_store_name)
            val orderStatusTv = helper.getView<TextView>(R.id.tv_order_status)
            val goodListLayout = helper.getView<LinearLayout>(R.id.ll_order_goodlist)
            val goodSumTv = helper.getView<TextView>(R.id.tv_good_sum)
            val realPayTv = helper.getView<TextView>(R.id.tv_real_pay_money)
            val operate1Tv = helper.getView<TextView>(R.id.tv_operate1)
            val operate2Tv = helper.getView<TextView>(R.id.tv_operate2)
            val operate3Tv = helper.getView<TextView>(R.id.tv_operate3)
            val operate4Tv = helper.getView<TextView>(R.id.tv_operate4)
            val operate5Tv = helper.getView<TextView>(R.id.tv_operate5)
            // All five action buttons are hidden first; only the slots that have a statusBtns
            // entry are shown again below.
            operate1Tv.visibility = View.GONE
            operate2Tv.visibility = View.GONE
            operate3Tv.visibility = View.GONE
            operate4Tv.visibility = View.GONE
            operate5Tv.visibility = View.GONE
            storeNameTv.text = item.storeName
            storeNameTv.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("STOREID", item.storeId.toString())
                viewModel.startActivity(StoreHomeActivity::class.java, bundle)
            }
            // Maps order status codes 0 to 5 to a label; any other code sets no text.
            when (item.status) {
                0 -> orderStatusTv.text = "未付款"
                1 -> orderStatusTv.text ="待发货"
                2 ->   {
                    orderStatusTv.text = "已发货"
                }
                3 -> { orderStatusTv.text = "已收货"}
                4 -> { orderStatusTv.text = "已完成"}
                5 -> orderStatusTv.text = "已取消"

            }
            goodListLayout.removeAllViews()
            // The item count and the product preview use only the first sku, so each order must
            // have at least one sku.
            val goodSum = item.skus[0].skuNum
            goodListLayout.addView(setPurchaseItem(item))
            goodSumTv.text = "共 $goodSum 件商品"
            // The amount goes through PriceShowUtils and is prefixed with the rmb string resource.
            realPayTv.text = "合计：   " + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(item.amount, false)

            // Button entry i fills slot i + 1, and entries beyond the fifth are never shown. Only
            // the first slot gets a style: a "payBtn" key gets the buy-now border and gold text,
            // and every other key gets the black border and grey text.
            for (i in item.statusBtns.indices) {
                when (i) {
                    0 -> {
                        operate1Tv.visibility = View.VISIBLE
                        operate1Tv.text = item.statusBtns[i].name
                        operate1Tv.tag = item.statusBtns[i].key
                        if (item.statusBtns[i].key == "payBtn") {
                            operate1Tv.background = resources.getDrawable(R.drawable.bg_tv_buynow_border)
                            operate1Tv.setTextColor(Color.parseColor("#C0A369"))
                        } else {
                            operate1Tv.background = resources.getDrawable(R.drawable.bg_tv_black_border)
                            operate1Tv.setTextColor(Color.parseColor("#666666"))
                        }
                    }
                    1 -> {
                        operate2Tv.visibility = View.VISIBLE
                        operate2Tv.text = item.statusBtns[i].name
                        operate2Tv.tag = item.statusBtns[i].key
                    }
                    2 -> {
                        operate3Tv.visibility = View.VISIBLE
                        operate3Tv.text = item.statusBtns[i].name
                        operate3Tv.tag = item.statusBtns[i].key
                    }
                    3 -> {
                        operate4Tv.visibility = View.VISIBLE
                        operate4Tv.text = item.statusBtns[i].name
                        operate4Tv.tag = item.statusBtns[i].key
                    }
                    4 -> {
                        operate5Tv.visibility = View.VISIBLE
                        operate5Tv.text = item.statusBtns[i].name
                        operate5Tv.tag = item.statusBtns[i].key
                    }
                }
            }
            // The listener reads the tag when it is clicked, so the key set for this bind is the
            // one dispatched, along with the holder's current adapter position.
            operate1Tv.setOnClickListener { opreateOrder(item.orderId, operate1Tv.tag.toString(), item, helper.adapterPosition) }
            operate2Tv.setOnClickListener { opreateOrder(item.orderId, operate2Tv.tag.toString(), item, helper.adapterPosition) }
            operate3Tv.setOnClickListener { opreateOrder(item.orderId, operate3Tv.tag.toString(), item, helper.adapterPosition) }
            operate4Tv.setOnClickListener { opreateOrder(item.orderId, operate4Tv.tag.toString(), item, helper.adapterPosition) }
            operate5Tv.setOnClickListener { opreateOrder(item.orderId, operate5Tv.tag.toString(), item, helper.adapterPosition) }
        }
    }

    /**
     * Builds a detached preview view from the first sku: its image, the group size as
     * purchaseCompleteNum followed by a suffix, its name after leading spaces, and its specs.
     */
    private fun setPurchaseItem(item: PurchaseOrderBean.ListBean): View {
        val goodView = layoutInflater.inflate(R.layout.item_purchase_order_goodinfo, null)
        val ivGood = goodView.findViewById<ImageView>(R.id.iv_good)
        val imageUtils = ImageUtils()
        imageUtils.loadImage(item.skus[0].skuImg, ivGood)
        goodView.findViewById<TextView>(R.id.tv_purchaseCompleteNum).text = item.purchaseCompleteNum.toString() + "人团"
        goodView.findViewById<TextView>(R.id.tv_goodname).text = "            "+item.skus[0].skuName
        goodView.findViewById<TextView>(R.id.tv_specifications).text = "商品规格: " + item.skus[0].specs
        return goodView
    }


    /**
     * Dispatches on the button key from the tag. The order serial is stored in sn so that the
     * asynchronous result callbacks can use it. The id argument is the orderId, which is sent as
     * MAINSN or ORDERID to the after-sale screens.
     */
    fun opreateOrder(id: Int, tag: String, bean: PurchaseOrderBean.ListBean, position: Int) {
        sn = bean.sn
        when (tag) {
            "payBtn" -> {  //去支付
                // Payment gets the serial, the creation time and the ISPURCHASE flag.
                val pBundle = Bundle()
                pBundle.putString("SN", sn)
                pBundle.putString("ORDERTIME", bean.createTime)
                pBundle.putBoolean("ISPURCHASE", true)
                viewModel.startActivity(PayActivity::class.java, pBundle)
            }
            "cancelBtn" -> {  //取消订单
                // Cancelling is sent only after the user confirms, and on success a tip is shown
                // and the row's position is notified as removed.
                AlertDialogs().showTipsDialog(this@PurchaseOrdersListActivity, "提示", "确定要取消此订单吗？"
                        , "取消", "确认", object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        viewModel.cancelOrder(sn!!)
                        viewModel.cancelCommand = BindingCommand(object : BindingConsumer<BaseBean>{
                            override fun call(t: BaseBean) {
                                QMUITips().showTips(this@PurchaseOrdersListActivity, QMUITips.ICON_TYPE_SUCCESS, "操作成功", 1500L)
                                adapter.notifyItemRemoved(position)

                            }

                        })

                    }

                    override fun cancel() {}

                })
            }                   //删除订单
            "deleteOrderBtn" -> {
                // Deleting has no confirmation dialog. On success, every adapter row whose sn
                // matches is removed, and an emptied list reloads page 1 so the empty state or
                // fresh data appears.
                viewModel.delete(sn!!)
                viewModel.deleteCommand = BindingCommand(object :BindingConsumer<BaseBean>{
                    override fun call(t: BaseBean) {
                        adapter.notifyItemRemoved(position)
                        adapter.data.removeAll { it.sn == sn }
                        if (adapter.data.isEmpty()) {
                            initData()
                        }
                    }

                })

            }
            "pingjiaBtn" -> {

                // The comment screen takes an OrderListBean.ListBean, so the purchase order's
                // fields, skus and buttons are copied into that type one by one. The result is
                // then passed as a Serializable under "BUNDLE".
                val event = OrderListBean.ListBean()
                event.setAmount(bean.amount)
                event.setMainSn(bean.mainSn)
                event.setOrderId(bean.orderId)
                event.setPurchaseCompleteNum(bean.purchaseCompleteNum)
                event.setStatus(bean.status)
                event.setSn(bean.sn)
                event.setStoreId(bean.storeId)
                event.setStoreName(bean.storeName)
                event.setType(bean.type)
                val skusList = ArrayList<OrderListBean.ListBean.SkusBean>()
                for (j in bean.skus.indices) {
                    val sk = OrderListBean.ListBean.SkusBean()
                    sk.setBackOrderId(bean.skus[j].backOrderId)
                    sk.setBrandName(bean.skus[j].brandName)
                    sk.setCommentId(bean.skus[j].commentId)
                    sk.setGoodsId(bean.skus[j].goodsId)
                    // The sku's commentId is written through both setCommentId and setComment_id.
                    sk.setComment_id(bean.skus[j].commentId)
                    sk.setOrderItemsId(bean.skus[j].orderItemsId)
                    sk.setOrigSinglePrice(bean.skus[j].origSinglePrice)
                    sk.setSkuImg(bean.skus[j].skuImg)
                    sk.setSkuName(bean.skus[j].skuName)
                    sk.setSkuNum(bean.skus[j].skuNum)
                    sk.setSpecs(bean.skus[j].specs)
                    sk.setStatus(bean.skus[j].status)
                    sk.setStoreName(bean.skus[j].storeName)
                    skusList.add(sk)
                }
                event.setSkus(skusList)
                val statusList = ArrayList<OrderListBean.ListBean.StatusBtnsBean>()
                for (i in bean.statusBtns.indices) {
                    val sb = OrderListBean.ListBean.StatusBtnsBean()
                    sb.setKey(bean.statusBtns[i].key)
                    sb.setName(bean.statusBtns[i].name)
                    sb.setSort(bean.statusBtns[i].sort)
                    statusList.add(sb)
                }
                event.setStatusBtns(statusList)
                CommentEvent(event)
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE", event)
                viewModel.startActivity(CommentStatusActivity::class.java, bundle)

            }
            "returnGoodsBtn" ->

                run {
                    // Return goods sends TYPE "0" and refund sends TYPE "1"; both open
                    // RefundActivity with the order id under MAINSN.
                    val arBundle = Bundle()
                    arBundle.putString("TYPE", "0")
                    arBundle.putString("MAINSN", id.toString())
                    viewModel.startActivity(RefundActivity::class.java, arBundle)
                }
            "returnMoneyBtn" -> {
                val frBundle = Bundle()
                frBundle.putString("TYPE", "1")
                frBundle.putString("MAINSN", id.toString())
                viewModel.startActivity(RefundActivity::class.java, frBundle)
            }
            "returnShowBtn" -> {              //查看售后

                val frBundle = Bundle()
                // The after-sales list is opened for this order id under ORDERID.
                frBundle.putString("ORDERID", id.toString())
                viewModel.startActivity(AfterSalesListActivity::class.java, frBundle)
            }

            "returnMoneyInfoBtn" -> {               //退款详情
                // Opened with no extras.
                viewModel.startActivity(RefundReturnDetailActivity::class.java)

            }
            "receivedBtn" -> {  //确认收货

                // After the user confirms receipt and the request succeeds, a tip is shown and the
                // list reloads from page 1.
                AlertDialogs().showTipsDialog(this@PurchaseOrdersListActivity, "提示", "确认收货吗？"
                        , "取消", "确认", object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        viewModel.confirmReceipt(sn!!)
                        viewModel.confirmReceiptCommand = BindingCommand(object :BindingConsumer<BaseBean>{
                            override fun call(t: BaseBean) {
                                QMUITips().showTips(this@PurchaseOrdersListActivity, QMUITips.ICON_TYPE_SUCCESS, "操作成功", 1500L)
                                initData()

                            }
                        })

                    }

                    override fun cancel() {}

                })
            }
            "invoiceDetailBtn" -> { //查看我的发票
                // The invoice request uses the stored serial, and the returned invoiceUrl is
                // handed to Intent.ACTION_VIEW for whichever app can open it.
                viewModel.invoiceDetail(sn!!)
                viewModel.invoiceCommand = BindingCommand(object : BindingConsumer<InvoiceBean> {
                    override fun call(t: InvoiceBean) {

                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val contentUrl = Uri.parse(t.invoiceUrl)
                        intent.data = contentUrl
                        startActivity(intent)


                    }

                })
            }
        }
    }
}
