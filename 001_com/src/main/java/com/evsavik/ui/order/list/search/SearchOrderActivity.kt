/*
 * Searches the user's orders by keyword and shows the results in a paged pull-to-refresh list. The
 * keyword comes from the "keyWord" intent extra or the search box. getKeyWordAndSearch resets
 * pageNo to 1, and doSearch sends pageNo and mKeyword to viewModel.list. Results come back through
 * orderBeanCommand, which replaces or appends rows in both beans and the adapter depending on
 * pageNo, while msgCommand handles the empty, no-more and error codes. Each row's buttons go
 * through opreateOrder by their tag key, which either opens another screen with a Bundle or calls
 * a view-model action and then reloads the list.
 */
package com.evsavik.ui.order.list.search

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOrderSearchBinding
import com.evsavik.db.entity.OrderSearchHistory
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.network.domain.response.order.OrderListBean.ListBean as bean
import com.evsavik.ui.home.HomeActivity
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
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/**
 * 订单搜索结果
 * */
class SearchOrderActivity : HBBaseActivity<ActivityOrderSearchBinding, SearchOrderViewModel>() {
    // 搜索记录
    private var searchHistory : List<OrderSearchHistory> = ArrayList()
    // 搜索关键字
    private var mKeyword = ""
    /**
     * Closes the pull-down header with the given result. It is called from both the results
     * callback and the "no_data" message.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srlOrderList.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // When a load-more fails, the page number steps back so the next pull asks for the same
        // page again. For example, page 3 fails, pageNo goes back to 2, and the next pull raises
        // it to 3 again. The pageNo > 1 guard keeps it from dropping below the first page.
        if (!success && pageNo > 1) pageNo--
        binding.srlOrderList.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {
        binding.rlBack.setOnClickListener {
            finish()
        }
        // A missing extra becomes "", and initData then skips the opening search and leaves the
        // list empty until the user searches.
        mKeyword = intent.getStringExtra("keyWord") ?: ""
        initView()
        initData()
        initPlaceholderAndEditEvent()
    }

    /**
     * 初始化View,设置刷新方式
     */
    private fun initView() {
        binding.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        // Gives the loading container the order-specific empty layout. viewModel.showEmpty() is
        // called for the "no_data" code.
        binding.loading.setEmpty(R.layout.layout_order_empty)
        // Pull-to-refresh reruns initData, which resets pageNo to 1 and searches again with the
        // last submitted keyword.
        binding.srlOrderList.setOnRefreshListener {
           initData()
        }
        binding.srlOrderList.setOnLoadMoreListener {
            // The page is raised before the request goes out, so doSearch sends the next page with
            // the current keyword. A failed load steps it back in onLoadMoreFinish.
            pageNo++
            doSearch(mKeyword)
        }
    }

    /**
     * Holds the sn of the order whose button was last pressed in opreateOrder. The action
     * callbacks and requests read it from here.
     */
    var sn = ""
    /**
     * The 1-based page being requested. orderBeanCommand checks it to decide between replacing the
     * rows and appending them.
     */
    var pageNo = 1
    /**
     * Kept in step with the adapter's rows, so the item click listener can look up an order's sn
     * by position.
     */
    var beans : ArrayList<OrderListBean.ListBean> = ArrayList()
    val adapter = OrderListAdapter()


    /**
     * Sets the page back to 1, reruns the current keyword's search if there is one, attaches the
     * list to its adapter, and registers the result and message callbacks the view model reports
     * through.
     */
    fun initData() {
        pageNo = 1
        if (mKeyword.isNotEmpty()) {
            // The keyword is written into the box first because getKeyWordAndSearch reads the box,
            // not mKeyword. This also replaces any unsubmitted text, and the cursor is placed at
            // the end.
            setEditSelection(mKeyword)
            getKeyWordAndSearch()
        }
        binding.rvOrder.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ContextUtils.context)
            adapter = this@SearchOrderActivity.adapter
        }
        // On page 1 the rows replace the old ones; on any later page they are appended. For
        // example, 10 rows on page 1 leave beans at 10, and 10 more on page 2 bring it to 20.
        viewModel.orderBeanCommand = BindingCommand(object : BindingConsumer<List<bean>> {
            override fun call(t: List<bean>) {
                viewModel.showSuccess()
                if (pageNo == 1){
                    beans.clear()
                    beans.addAll(t)
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                }else {
                    beans.addAll(t)
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })

        // "no_data" closes both the header and the footer as successful and shows the empty
        // layout. "no_more_data" stops the footer from offering further loads. Any other code
        // shows its msg as a failure tip for 1.5 seconds.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                when(t.code){
                    "no_data" ->{
                        onRefreshFinish(true)
                        // This passes success = true, so onLoadMoreFinish does not step pageNo
                        // back here.
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> binding.srlOrderList.finishLoadMoreWithNoMoreData()

                    else -> {
                        QMUITips().showTips(this@SearchOrderActivity,QMUITips.ICON_TYPE_FAIL,t.msg, 1500)
                    }
                }
            }
        })

        // Opens the order detail with the clicked row's sn under "SN", read from beans at the
        // clicked position.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Bundle()
            intent.putString("SN",beans[position].sn)
            viewModel.startActivity(OrderDetailActivity::class.java,intent)

        }
    }


    override fun provideViewModelId() = BR.viewModel
    override fun provideLayoutResourceId(): Int = R.layout.activity_order_search


    /**
     * Builds one order row: the store name, which links to that store's home page; the status; a
     * goods block chosen by order type; the item count; the amount paid; and up to five action
     * buttons.
     */
    inner class OrderListAdapter : BaseQuickAdapter<bean, BaseViewHolder>(R.layout.item_order) {
        override fun convert(helper: BaseViewHolder, item: bean) {
            val storeName = helper.getView<TextView>(R.id.tv_store_name)
            val orderStatus = helper.getView<TextView>(R.id.tv_order_status)
            val ll_order_goodlist = helper.getView<LinearLayout>(R.id.ll_order_goodlist)
            val tv_good_sum = helper.getView<TextView>(R.id.tv_good_sum)
            val tv_real_pay_money = helper.getView<TextView>(R.id.tv_real_pay_money)
            val operate1 = helper.getView<TextView>(R.id.tv_operate1)
            val operate2 = helper.getView<TextView>(R.id.tv_operate2)
            val operate3 = helper.getView<TextView>(R.id.tv_operate3)
            val operate4 = helper.getView<TextView>(R.id.tv_operate4)
            val operate5 = helper.getView<TextView>(R.id.tv_operate5)
            // All five buttons are hidden first because rows are recycled. Only the buttons listed
            // in this order's statusBtns are shown again, so a reused row never keeps an earlier
            // order's buttons.
            operate1.visibility = View.GONE
            operate2.visibility = View.GONE
            operate3.visibility = View.GONE
            operate4.visibility = View.GONE
            operate5.visibility = View.GONE
            storeName.text = item.storeName
            storeName.setOnClickListener {
                val intent = Bundle()
                intent.putString("STOREID",item.storeId.toString())
                viewModel.startActivity(StoreHomeActivity::class.java,intent)
            }
            orderStatus.text = item.statusName
            // The goods block is cleared for the same recycling reason before one new child view
            // is added.
            ll_order_goodlist.removeAllViews()
            var itemNumber = 0
            // Type "0" uses the one-SKU or multi-SKU layout, and type "1" uses the purchase
            // layout. Any other type leaves the goods block empty and the count at 0.
            if(item.type == "0"){
                // With several SKUs the count is the sum of skuNum. For example, SKUs with 2 and 3
                // units give 5.
                if (item.skus.size > 1){
                    val imageList = ArrayList<String>()
                    var goodsNum = 0
                    item.skus.forEach {
                        imageList.add(it.skuImg)
                        goodsNum += it.skuNum
                    }
                    itemNumber = goodsNum
                    // Encodes the isXiaomei flags of the first two SKUs only: first only → 0,
                    // second only → 1, both → 2, neither → 99. setGoodItems turns these values
                    // into the two tags.
                    var status = 99
                    for (i in 0 until item.skus.size){
                        if (i == 0 && item.skus[i].isXiaomei == 1){
                            status = 0
                        }
                        if (i == 1 && item.skus[i].isXiaomei == 1){
                            if (status == 0){
                                status = 2
                            }else{
                                status = 1
                            }
                        }
                    }
                    ll_order_goodlist.addView(setGoodItems(imageList,goodsNum,status))
                }else{
                    // This branch and the type "1" branch read skus[0], so they expect at least
                    // one SKU.
                    itemNumber = item.skus[0].skuNum
                    ll_order_goodlist.addView(setGoodItem(item.skus))
                }
            }else if (item.type == "1"){
                itemNumber = item.skus[0].skuNum
                ll_order_goodlist.addView(setPurchaseItem(item))
            }
            tv_good_sum.text = "共 $itemNumber 件"
            // The amount is formatted by PriceShowUtils and prefixed with the currency string from
            // resources.
            tv_real_pay_money.text =
                "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(item.amount, false)}"
            // Buttons are mapped by their index in statusBtns to operate1 through operate5, and
            // any entries beyond the fifth are not shown. Each view's tag stores the button key
            // that opreateOrder switches on.
            for (i in item.statusBtns.indices) {
                when (i) {
                    0 -> {
                        operate1.visibility = View.VISIBLE
                        operate1.text = item.statusBtns[i].name
                        operate1.tag = item.statusBtns[i].key
                        // Only the first button is restyled per key: "payBtn" gets the gold border
                        // and text colour, and every other key gets the grey style.
                        if (item.statusBtns[i].key == "payBtn") {
                            operate1.background =
                                resources.getDrawable(R.drawable.bg_tv_buynow_border)
                            operate1.setTextColor(Color.parseColor("#C0A369"))
                        }
                        else {
                            operate1.background =
                                resources.getDrawable(R.drawable.bg_tv_black_border)
                            operate1.setTextColor(Color.parseColor("#666666"))
                        }
                    }
                    1 -> {
                        operate2.visibility = View.VISIBLE
                        operate2.text = item.statusBtns[i].name
                        operate2.tag = item.statusBtns[i].key
                    }
                    2 -> {
                        operate3.visibility = View.VISIBLE
                        operate3.text = item.statusBtns[i].name
                        operate3.tag = item.statusBtns[i].key
                    }
                    3 -> {
                        operate4.visibility = View.VISIBLE
                        operate4.text = item.statusBtns[i].name
                        operate4.tag = item.statusBtns[i].key
                    }
                    4 -> {
                        operate5.visibility = View.VISIBLE
                        operate5.text = item.statusBtns[i].name
                        operate5.tag = item.statusBtns[i].key
                    }
                }
            }
            // The key is read from the tag when the button is clicked, so the listener always
            // matches the button as it was last bound.
            operate1.setOnClickListener {
                opreateOrder(item.orderId, operate1.tag.toString(), item,helper.adapterPosition)
            }
            operate2.setOnClickListener {
                opreateOrder(item.orderId, operate2.tag.toString(), item,helper.adapterPosition)
            }
            operate3.setOnClickListener {
                opreateOrder(item.orderId, operate3.tag.toString(), item,helper.adapterPosition)
            }
            operate4.setOnClickListener {
                opreateOrder(item.orderId, operate4.tag.toString(), item,helper.adapterPosition)
            }
            operate5.setOnClickListener {
                opreateOrder(item.orderId, operate5.tag.toString(), item,helper.adapterPosition)
            }
        }

    }

    /**
     * Routes a row button by its key and first stores the order's sn in the field. Navigation keys
     * start a screen with a Bundle. Action keys call a view-model request and assign the command
     * that handles its success. An unknown key does nothing.
     */
    fun opreateOrder(id : Int, tag : String, bean: bean, position:Int) {
        sn = bean.sn
        when(tag){
            "cancelBtn" ->{
                // Cancelling asks for confirmation first. On success it shows a tip, reloads from
                // page 1 and posts "refresh" on the LiveEventBus channel.
                AlertDialogs().showTipsDialog(this,"提示","确定要取消此订单吗？","取消","确认",object :
                    AlertDialogs.EventCallBack {
                    override fun confirm() {
                        viewModel.cancelOrder(sn)
                        viewModel.cancelCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                            override fun call(t: BaseBean) {
                                QMUITips().showTips(this@SearchOrderActivity, QMUITips.ICON_TYPE_SUCCESS, "操作成功", 1500)
                                initData()
                                LiveEventBus.get<String>("refresh").post("refresh")
                            }
                        })
                    }
                    override fun cancel() {}
                })
            }
            "payBtn" ->{
                val intent = Bundle()
                intent.putString("SN",sn)
                intent.putString("RESOURCE","order")
                // ISPURCHASE is true whenever purchaseCompleteNum is anything other than the
                // string "0".
                intent.putBoolean("ISPURCHASE", bean.purchaseCompleteNum != "0")
                intent.putString("ORDERTIME", bean.createTime)
                viewModel.startActivity(PayActivity::class.java,intent)
            }
            "returnShowBtn" ->{
                val bundle = Bundle()
                // The after-sales list and both refund screens are keyed by the order id, passed
                // as a string.
                bundle.putString("ORDERID", id.toString())
                viewModel.startActivity(AfterSalesListActivity::class.java, bundle)
            }
            "returnMoneyBtn" ->{
                val bundle = Bundle()
                // TYPE is "1" for the money-refund button and "0" for the goods-return button.
                // Both open the same RefundActivity.
                bundle.putString("TYPE", "1")
                bundle.putString("MAINSN", id.toString())
                viewModel.startActivity(RefundActivity::class.java, bundle)
            }
            "returnGoodsBtn" ->{
                val bundle = Bundle()
                bundle.putString("TYPE", "0")
                bundle.putString("MAINSN", id.toString())
                viewModel.startActivity(RefundActivity::class.java, bundle)
            }
            "deleteOrderBtn" ->{
                // Unlike cancel and receipt, delete runs with no confirmation dialog. On success
                // it reloads from page 1 and posts "refresh".
                viewModel.delete(sn)
                viewModel.deleteCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                    override fun call(t: BaseBean) {
                        initData()
                        LiveEventBus.get<String>("refresh").post("refresh")
                    }
                })
            }
            "receivedBtn" ->{
                // Confirming receipt also needs confirmation. On success it shows a tip, reloads
                // from page 1 and posts "refresh".
                AlertDialogs().showTipsDialog(this,"提示","确认收货吗？","取消","确认",object :
                    AlertDialogs.EventCallBack {
                    override fun confirm() {
                        viewModel.confirmReceipt(sn)
                        viewModel.confirmReceiptCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                            override fun call(t: BaseBean) {
                                LiveEventBus.get<String>("refresh").post("refresh")
                                QMUITips().showTips(this@SearchOrderActivity, QMUITips.ICON_TYPE_SUCCESS, "操作成功", 1500)
                                initData()
                                LiveEventBus.get<String>("refresh").post("refresh")
                            }
                        })
                    }
                    override fun cancel() {}
                })


            }
            "buyAgainBtn" ->{
                // On success this posts "cart" on the "refresh" channel and then opens
                // HomeActivity.
                viewModel.buyAgain(sn)
                viewModel.buyAgainCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                    override fun call(t: BaseBean) {
                        LiveEventBus.get<String>("refresh").post("cart")
                        viewModel.startActivity(HomeActivity::class.java,true)
                    }
                })

            }
            "pingjiaBtn" ->{
                val b = Bundle()
                // The whole row bean is passed as a Serializable under "BUNDLE", so the comment
                // screen gets every field of the order.
                b.putSerializable("BUNDLE",bean)
                viewModel.startActivity(CommentStatusActivity::class.java,b)

            }
            "returnMoneyInfoBtn" ->{
                // Opens the refund detail screen without any extras.
                viewModel.startActivity(RefundReturnDetailActivity::class.java)
            }
            "invoiceDetailBtn" ->{
                // When the invoice response arrives, its invoiceUrl is opened with ACTION_VIEW in
                // whatever app handles that link.
                viewModel.invoiceDetail(sn)
                viewModel.invoiceCommand = BindingCommand(object : BindingConsumer<InvoiceBean> {
                    override fun call(t: InvoiceBean) {
                        val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse(t.invoiceUrl))
                        startActivity(intent)
                    }
                })


            }
        }
    }

    /**
     * 初始化搜索框逻辑事件
     */
    private fun initPlaceholderAndEditEvent() {
        // The button checks the raw text, but getKeyWordAndSearch trims it. Input made only of
        // spaces therefore passes here and then gets the same empty-input tip there.
        binding.tvSearch.setOnClickListener {
            if (binding.etSearch.text.toString().isNotEmpty()) {
                getKeyWordAndSearch()
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "搜索内容不能为空", 1500)
            }
        }
        // The keyboard's action key also starts a search. AutoDispose ties the subscription to
        // scope, so it is disposed with that scope.
        RxTextView.editorActions(binding.etSearch).`as`(AutoDispose.autoDisposable(scope)).subscribe {
            getKeyWordAndSearch()
        }
    }

    /**
     * Stores the trimmed box text in mKeyword, so later load-more pages and refreshes keep using
     * this keyword.
     */
    private fun getKeyWordAndSearch() {
        mKeyword =  binding.etSearch.text.toString().trim()
        if (mKeyword.isNotEmpty()) {
            pageNo = 1
            doSearch(mKeyword)
        } else {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "搜索内容不能为空", 1500)
        }
    }

    /**
     * 搜索请求
     */
    private fun doSearch(mKeyword: String) {
        // Only the page number and keyword are sent; the other four filter arguments are empty
        // strings.
        viewModel.list(pageNo, "",mKeyword,"","","")
    }

    private fun setEditSelection(keyWord: String) {
        binding.etSearch.setText(keyWord)
        binding.etSearch.setSelection(keyWord.length)
    }

    /**
     * Shows only the first SKU. The title is the brand name followed by the SKU name, the tv_sign
     * label is hidden, and the xiaomei tag appears only when isXiaomei is 1.
     */
    private fun setGoodItem(skus : List<bean.SkusBean>) : ConstraintLayout{
        val goods = LayoutInflater.from(this).inflate(R.layout.item_order_goodinfo,null) as ConstraintLayout
        val goodTleView = goods.findViewById<TextView>(R.id.tv_goodInfo_brand)
        goodTleView.text = skus[0].brandName + skus[0].skuName
        goods.findViewById<TextView>(R.id.tv_sign).visibility = View.GONE
        val goodPicView = goods.findViewById<ImageView>(R.id.iv_goodInfo_goodPic)
        ImageUtils().loadImage(skus[0].skuImg,goodPicView)
        val goodPackTypeView = goods.findViewById<TextView>(R.id.tv_goodInfo_specifications)
        goodPackTypeView.text = "商品规格：${skus[0].specs}"
        val xiaomeiView = goods.findViewById<TextView>(R.id.tv_xiaomei)
        if (skus[0].isXiaomei == 1){
            xiaomeiView.visibility = View.VISIBLE
        }else{
            xiaomeiView.visibility = View.GONE
        }
        return goods
    }
    /**
     * Shows the first two images and the total count. It reads imgs[1], which is safe here because
     * it is only called when the order has more than one SKU.
     */
    private fun setGoodItems(imgs : ArrayList<String>,allNum : Int,status : Int) : ConstraintLayout{
        val goods = LayoutInflater.from(this).inflate(R.layout.item_order_goodinfos,null) as ConstraintLayout
        val ll_goods = goods.findViewById<LinearLayout>(R.id.ll_goods)
        val goodPicView = goods.findViewById<ImageView>(R.id.iv_goodInfo_goodPic)
        val goodgoodPic2View = goods.findViewById<ImageView>(R.id.iv_good_pic)
        val tv_goods_num = goods.findViewById<TextView>(R.id.tv_goods_num)
        val tv_xiaomei1 = goods.findViewById<TextView>(R.id.tv_xiaomei_first)
        val tv_xiaomei2 = goods.findViewById<TextView>(R.id.tv_xiaomei_sec)
        tv_xiaomei1.visibility = View.GONE
        tv_xiaomei2.visibility = View.GONE
        if (status == 0){
            tv_xiaomei1.visibility = View.VISIBLE
        }
        if (status == 1){
            tv_xiaomei2.visibility = View.VISIBLE
        }
        if (status == 2){
            tv_xiaomei1.visibility = View.VISIBLE
            tv_xiaomei2.visibility = View.VISIBLE
        }
        ImageUtils().loadImage(imgs[0],goodPicView)
        ImageUtils().loadImage(imgs[1],goodgoodPic2View)
        tv_goods_num.text = "共 ${allNum}" + " 件"
        return goods

    }


    /**
     * 购买集货商品item的布局样式
     */
    private fun setPurchaseItem(item: bean) : View{
        // Fills the purchase layout from the first SKU: its image, name, specs and xiaomei tag.
        // The completed count is shown followed by "人团".
        val goods = layoutInflater.inflate(R.layout.item_purchase_order_goodinfo, null)
        val goodPic = goods.findViewById<ImageView>(R.id.iv_good_pic)
        ImageUtils().loadImage(item.skus[0].skuImg,goodPic)
        goods.findViewById<TextView>(R.id.tv_purchaseCompleteNum).text =  item.purchaseCompleteNum+"人团"
        goods.findViewById<TextView>(R.id.tv_goodname).text = "            "+item.skus[0].skuName
        goods.findViewById<TextView>(R.id.tv_specifications).text = "商品规格：${item.skus[0].specs}"
        val xiaomeiView = goods.findViewById<TextView>(R.id.tv_xiaomei)
        if (item.skus[0].isXiaomei == 1){
            xiaomeiView.visibility = View.VISIBLE
        }else{
            xiaomeiView.visibility = View.GONE
        }
        return goods
    }

}
