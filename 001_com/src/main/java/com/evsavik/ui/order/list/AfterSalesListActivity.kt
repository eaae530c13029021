/*
 * Shows a paged, pull-to-refresh list of back orders and routes each row's action buttons to other
 * screens or to deletion. initData resets to page 1 and asks the view model for a page. Results
 * come back through two commands set on the view model: backOrderCommand replaces or appends rows,
 * and msgCommand handles empty, end-of-list and error codes. pageNo is shared by the load-more
 * listener and the result callback. bean holds a copy of the adapter's rows so that item clicks
 * can find the clicked row by position. Extras are read before the toolbar is built, because the
 * title depends on orderId.
 */
package com.evsavik.ui.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListSalesAfterBinding
import com.evsavik.model.network.domain.response.backorder.BackOrderListBean
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailActivity
import com.evsavik.ui.order.aftersale.refund.RefundActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/**
 * The activity owns the refresh state, the row list and the adapter, and it handles the navigation
 * for every row button.
 */
class AfterSalesListActivity : HBBaseActivity<ActivityListSalesAfterBinding,AfterSalesListViewModel>() {
    /**
     * Starts at 1 and is reset by initData. Load-more increments it. The result callback reads it
     * to choose between replacing and appending rows.
     */
    var pageNo = 1
    /**
     * Passed to every list request. It stays empty when the STATUS extra is absent.
     */
    var status = ""
    /**
     * Overwritten from the extras before initToolbar runs. It is null when the ORDERID extra is
     * absent.
     */
    var orderId: String? = ""
    /**
     * Kept in the same order as the adapter data, because item clicks index into it by adapter
     * position.
     */
    var bean = ArrayList< BackOrderListBean.ListBean > ()
    val adapter = OrderListAdapter()

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("售后服务")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel
                .setLeftBtnClickCommand {
                    onBackPressed()
                }
        // The title changes to the second text whenever an ORDERID extra was supplied.
        if (orderId != null) { //退单详情查看
            viewModel.toolbarViewModel.titleText.set("退单查看")
        }
    }

    companion object{
        /**
         * The extras key read in initializeViewsAndData.
         */
        const val ORDERID = "ORDERID"
    }

    /**
     * Called by the result callbacks to close the pull-down spinner.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srlOrderList.finishRefresh(success)
    }

    /**
     * Called by the result callbacks to close the load-more spinner.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srlOrderList.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {
        // getStringExtra can still return null, so the result falls back to an empty string.
        if (intent.hasExtra("STATUS")) {
            status = intent.getStringExtra("STATUS")?:""

        }
        orderId = intent?.extras?.getString(ORDERID)
        initToolbar()
        initView()
        initData()
    }

    private fun initView() {
        binding.srlOrderList.setRefreshHeader(ClassicsHeader(this));//设置Header
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this));//设置Footer
        // A retry restarts from page 1 through initData, the same as a pull-to-refresh.
        binding.loading.setRetryListener() {
            initData()
        }
        binding.srlOrderList.setOnRefreshListener { refreshlayout ->
            initData()
        }
        // The page number is bumped before the request so that the callback sees pageNo > 1 and
        // appends.
        binding.srlOrderList.setOnLoadMoreListener { refreshlayout ->
            pageNo++
            viewModel.list(status,pageNo)
        }
    }

    /**
     * Each call resets paging, requests page 1, rebinds the RecyclerView and re-registers both
     * view-model commands, which replaces any earlier ones.
     */
    private fun initData() {
        pageNo = 1
        viewModel.list(status,pageNo)
        binding.rvOrder.setHasFixedSize(true)
        binding.rvOrder.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvOrder.adapter = adapter
        viewModel.backOrderCommand = BindingCommand<List<BackOrderListBean.ListBean>>(
                object : BindingConsumer<List<BackOrderListBean.ListBean>> {
                    override fun call(t: List<BackOrderListBean.ListBean>) {
                        viewModel.showSuccess()
                        // A fresh load or refresh runs with pageNo = 1, so the rows are replaced.
                        // After two load-mores, pageNo = 3, and the new rows are appended to both
                        // bean and the adapter.
                        if(pageNo == 1){
                            bean.clear()
                            bean.addAll(t)
                            adapter.setNewData(t)
                            onRefreshFinish(true)
                        }else{
                            bean.addAll(t)
                            adapter.addData(t)
                            onLoadMoreFinish(true)
                        }
                    }
                }
        )
        viewModel.msgCommand = BindingCommand<MessageBean>(
                object : BindingConsumer<MessageBean> {
                    override fun call(t: MessageBean) {
                        // "no_data" closes both spinners and shows the empty state. "no_more_data"
                        // stops further load-more. Any other code shows its message as a failure
                        // tip for 1500 ms.
                        when (t.code) {
                            "no_data" -> {
                                onRefreshFinish(true)
                                onLoadMoreFinish(true)
                                viewModel.showEmpty()
                            }
                            "no_more_data" -> {
                                binding.srlOrderList.finishLoadMoreWithNoMoreData()
                            }
                            else -> {
                                QMUITips().showTips(this@AfterSalesListActivity, QMUITips.ICON_TYPE_FAIL,
                                        t.msg ,1500)
                            }
                        }
                    }
                }
        )

        // The clicked row is found in bean, not in the adapter, so deleteOrder has to remove rows
        // from both.
        adapter.setOnItemClickListener { adapter, view, position ->
            startRefundReturnDetailsActivity(bean[position].backOrderId.toString())
        }
    }

    inner class OrderListAdapter : BaseQuickAdapter<BackOrderListBean.ListBean,
            BaseViewHolder>(R.layout.item_order) {


        /**
         * Binds one back-order row: the store name, the status, a goods summary and up to four
         * action buttons.
         */
        override fun convert(helper: BaseViewHolder, item: BackOrderListBean.ListBean) {

            val tvStoreName = helper.getView<TextView>(R.id.tv_store_name)
            val tvOrderStatus = helper.getView<TextView>(R.id.tv_order_status)
            val linearLayout = helper.getView<LinearLayout>(R.id.ll_order_goodlist)
            val tvGoodSum = helper.getView<TextView>(R.id.tv_good_sum)
            val tvRealPaymoney = helper.getView<TextView>(R.id.tv_real_pay_money)
            val operate1 = helper.getView<TextView>(R.id.tv_operate1)
            val operate2 = helper.getView<TextView>(R.id.tv_operate2)
            val operate3 = helper.getView<TextView>(R.id.tv_operate3)
            val operate4 = helper.getView<TextView>(R.id.tv_operate4)
            val operate5 = helper.getView<TextView>(R.id.tv_operate5)
            // Rows are recycled, so every button is hidden first and only the buttons this item
            // uses are shown again.
            operate1.visibility = View.GONE
            operate2.visibility = View.GONE
            operate3.visibility = View.GONE
            operate4.visibility = View.GONE
            operate5.visibility = View.GONE

            tvStoreName.text = item.storeName
            // Tapping the store name opens the store home screen, with the store id passed as a
            // string.
            tvStoreName.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("STOREID", item.storeId.toString())
                viewModel.startActivity(StoreHomeActivity::class.java,bundle)
            }
            tvOrderStatus.text = item.statusName

            // The goods container is recycled as well, so it is cleared before one goods view is
            // added.
            linearLayout.removeAllViews()
            var goodsNum: Int
            // With more than one sku, a two-image summary is shown. type is computed only from the
            // first two skus. For example, if both are flagged, type goes 0 then 2. If only the
            // second is flagged, type is 1. If neither is flagged, type stays 99.
            if (item.skus.size > 1) {
                var imgs = ArrayList<String>()
                var sum = 0
                item.skus.forEach {
                    imgs.add(it.goodsImg)
                    sum += it.num
                }
                var type = 99
                for (i in item.skus.indices) {
                    if (i == 0 && item.skus[i].isXiaomei == 1) {
                        type = 0
                    }
                    if (i == 1 && item.skus[i].isXiaomei == 1) {
                        if (type == 0)
                            type = 2
                        else
                            type = 1
                    }
                }
                goodsNum = sum
                linearLayout.addView(setGoodItems(imgs, goodsNum, type))
            } else {
                // With one sku, the quantity comes from that sku and a detailed single-goods view
                // is built.
                goodsNum = item.skus[0].num
                linearLayout.addView(setGoodItem(item.skus))
            }
            tvGoodSum.text = "共 $goodsNum 件商品"

            // Button i fills operate(i+1) for i from 0 to 3, in the server's order. Indexes 4 and
            // above match no branch, so operate5 is not filled by this loop.
            val size = item.btns.size
            for (i in 0 until size) {
                when (i) {
                    0 -> {
                        operate1.visibility = View.VISIBLE
                        operate1.text = item.btns[i].name
                        operate1.tag = item.btns[i].key
                    }
                    1 -> {
                        operate2.visibility = View.VISIBLE
                        operate2.text = item.btns[i].name
                        operate2.tag = item.btns[i].key
                    }
                    2 -> {
                        operate3.visibility = View.VISIBLE
                        operate3.text = item.btns[i].name
                        operate3.tag = item.btns[i].key
                    }
                    3 -> {
                        operate4.visibility = View.VISIBLE
                        operate4.text = item.btns[i].name
                        operate4.tag = item.btns[i].key
                    }
                }
            }
            // Each listener reads the view's tag when clicked. The tag holds the button key that
            // opreateOrder dispatches on.
            operate1.setOnClickListener {
                opreateOrder(item.backOrderId, operate1.tag.toString(),item.type.toString())
            }
            operate2.setOnClickListener {
                opreateOrder(item.backOrderId, operate2.tag.toString(),item.type.toString())
            }
            operate3.setOnClickListener {
                opreateOrder(item.backOrderId, operate3.tag.toString(),item.type.toString())
            }
            operate4.setOnClickListener {
                opreateOrder(item.backOrderId, operate4.tag.toString(),item.type.toString())
            }
            operate5.setOnClickListener(View.OnClickListener {
                opreateOrder(item.backOrderId, operate5.tag.toString(),item.type.toString())
            })


        }
    }

    /**
     * 订单操作
     */
    fun opreateOrder(id: Int, tag: String,type:String) {
        // Dispatches on the button key. Three keys open the detail screen, two open the refund
        // screen with TYPE "0", one deletes, and unknown keys do nothing.
        when (tag) {
            "addExpressInfoBtn"// 添加物流
            -> startRefundActivity(id.toString(),"0")
            "returnGoodsInfo" // 查看物流
            -> startRefundReturnDetailsActivity(id.toString())
            "deleteBackOrderBtn" // 删除退单
            -> {
                deleteOrder(id)
            }
            "returnShowBtn" // 查看退单
            -> startRefundReturnDetailsActivity(id.toString())
            "returnMoneyInfoBtn" // 查看退款
            -> startRefundReturnDetailsActivity(id.toString())
            "returnGoodsBtn" // 申请退货
            -> startRefundActivity(id.toString(),"0")
        }
    }

    /**
     * 删除退货单
     */
    private fun deleteOrder(id: Int) {
        // The delete request is sent first. The row is then removed when baseCommand is called
        // back.
        viewModel.delete(id.toString())
        viewModel.baseCommand = BindingCommand<BaseBean>(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                var listData = adapter.getData()
                // map is used only to iterate. Each matching row is removed with minus, which
                // drops the first equal element and yields a new list.
                listData.map {
                    if (it.backOrderId == id) {
                        var sss = listData.minus(it)
                        listData = sss
                    }
                }
                // keep the item-click source in step with the adapter
                bean.removeAll { it.backOrderId == id }
                adapter.setNewData(listData)
                adapter.notifyDataSetChanged()
                // If the deletion leaves the adapter empty, the list reloads from page 1. That
                // reload either shows the empty state or brings in more rows.
                if(adapter.data.isEmpty()){
                    initData()
                }
            }
        })
    }
    /**
     * 退款/货
     */
    private fun startRefundActivity(orderId:String,type:String){
        // The refund screen receives the id under ORDERID and the mode under TYPE.
        val bundle = Bundle()
        bundle.putString("ORDERID", orderId)
        bundle.putString("TYPE", type)
        viewModel.startActivity(RefundActivity::class.java, bundle)
    }
    /**
     * 退款退货详情
     */
    private fun startRefundReturnDetailsActivity(orderId:String){
        val bundle = Bundle()
        // The detail screen receives the back-order id under BACKORDERID.
        bundle.putString("BACKORDERID", orderId)
        viewModel.startActivity(RefundReturnDetailActivity::class.java, bundle)
    }

    /**
     * Builds the single-goods view from skus[0] only. The brand and sku name are concatenated, the
     * promotion tag is always hidden, and the label is shown only when isXiaomei == 1.
     */
    private fun setGoodItem(skus: List<BackOrderListBean.ListBean.SkusBean>): ConstraintLayout {
        val goodItem: ConstraintLayout = LayoutInflater.from(this).inflate(R.layout.item_order_goodinfo, null) as ConstraintLayout
        var tvGoodBrand = goodItem.findViewById<TextView>(R.id.tv_goodInfo_brand)
        tvGoodBrand.text = skus[0].brandName + skus[0].skuName
        var tvPromotion = goodItem.findViewById<TextView>(R.id.tv_sign)
        tvPromotion.visibility = View.GONE
        var imgGoodPic = goodItem.findViewById<ImageView>(R.id.iv_goodInfo_goodPic)
        ImageUtils().loadImage(skus[0].goodsImg, imgGoodPic)
        var tvGoodStandard = goodItem.findViewById<TextView>(R.id.tv_goodInfo_specifications)
        tvGoodStandard.text = skus[0].specs
        var tvXiaomei = goodItem.findViewById<TextView>(R.id.tv_xiaomei)
        if (skus[0].isXiaomei == 1) {
            tvXiaomei.visibility = View.VISIBLE
        } else {
            tvXiaomei.visibility = View.GONE
        }

        return goodItem
    }

    /**
     * @param type 商品类型（0-第一件,1-第二件，2-都有，99-都没有）
     */
    private fun setGoodItems(imgs: ArrayList<String>, sum: Int, type: Int): ConstraintLayout {
        // imgs[0] and imgs[1] are read, which relies on the caller taking this path only when
        // there is more than one sku. Both labels are hidden first, then shown according to type.
        val goodItem: ConstraintLayout = LayoutInflater.from(this).inflate(R.layout.item_order_goodinfos, null) as ConstraintLayout
        var llGoods = goodItem.findViewById<LinearLayout>(R.id.ll_goods)
        var firstPic = goodItem.findViewById<ImageView>(R.id.iv_goodInfo_goodPic)
        var secendPic = goodItem.findViewById<ImageView>(R.id.iv_good_pic)
        var number = goodItem.findViewById<TextView>(R.id.tv_goods_num)
        var xiaomeiFirst = goodItem.findViewById<TextView>(R.id.tv_xiaomei_first)
        var xiaomeiSecond = goodItem.findViewById<TextView>(R.id.tv_xiaomei_sec)
        xiaomeiFirst.visibility = View.GONE
        xiaomeiSecond.visibility = View.GONE
        if (type == 0) {
            xiaomeiFirst.visibility = View.VISIBLE
        }
        if (type == 1) {
            xiaomeiSecond.visibility = View.VISIBLE
        }
        if (type == 2) {
            xiaomeiFirst.visibility = View.VISIBLE
            xiaomeiSecond.visibility = View.VISIBLE
        }
        ImageUtils().loadImage(imgs[0],firstPic)
        ImageUtils().loadImage(imgs[1],secendPic)
        // The total quantity is the sum of num over all skus, not the number of sku rows.
        number.text = "共 $sum 件"

        return goodItem
    }

    /**
     * Supplies the layout that the base activity inflates into the binding.
     */
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_sales_after
    }

    /**
     * The binding variable id that the base activity uses to attach the view model.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

}
