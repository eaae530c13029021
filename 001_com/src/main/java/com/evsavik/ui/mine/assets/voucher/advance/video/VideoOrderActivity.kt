/*
 * Shows a paged list of orders split into four status tabs, with pull-to-refresh, load-more, a
 * date-range filter popup and a button to confirm receipt on each row. initializeViewsAndData
 * reads the intent extras and builds the tabs and list. onResume then calls initData, which
 * requests page 1 from the view model and installs the command callbacks that fill the adapter or
 * report messages. The pageNo, status, startDate and endDate fields are shared by every list
 * request. Tab changes, filter changes, refresh, retry and receipt confirmation all change these
 * fields and reload the list.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOrderVideoBinding
import com.evsavik.model.network.domain.response.viporder.ListBean
import com.evsavik.ui.gooddetail.bean.TabEntity
import com.evsavik.ui.mine.assets.voucher.advance.video.history.VideoHistoryActivity
import com.evsavik.ui.order.list.popup.OrderPop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class VideoOrderActivity : HBBaseActivity<ActivityOrderVideoBinding,VideoOrderViewModel>() {

    /**
     * Page to request. initData and tab selection reset it to 1, and only load-more increments it.
     * The ordersCommand callback reads it to decide whether results replace the list or are
     * appended.
     */
    var pageNo = 1
    /**
     * Status filter sent with every list request: "" for the first tab and "2", "3" or "4" for the
     * other three. It starts from the STATUS extra.
     */
    var status = ""
    lateinit var orderPop: OrderPop

    /**
     * Sent with every list request, but nothing in this class assigns it, so it stays "".
     */
    var key = ""
    var deptId = ""
    var storeId = ""
    /**
     * Date range set from the filter popup. An empty value means no date filter, and selecting a
     * tab clears both values.
     */
    var startDate  = ""
    var endDate = ""

    /**
     * Mirrors the adapter's rows in the same order, so an item click can read orderId and type by
     * position.
     */
    var beans = ArrayList<ListBean>()

    override fun provideLayoutResourceId(): Int = R.layout.activity_order_video
    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * Ends the SmartRefresh header animation. It is called from the orders callback on page 1 and
     * from the no_data message.
     */
    override fun onRefreshFinish(isSuccess: Boolean) {
        binding.srlOrderList.finishRefresh(isSuccess)
    }

    override fun onLoadMoreFinish(isSuccess: Boolean) {
        binding.srlOrderList.finishLoadMore(isSuccess)
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("其他订单")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    /**
     * The extras are read before initView because initTab uses status to pick the starting tab. A
     * missing extra becomes "".
     */
    override fun initializeViewsAndData() {
        status = intent.getStringExtra(STATUS) ?: ""
        deptId = intent.getStringExtra(ERPID) ?: ""
        storeId = intent.getStringExtra(STOREID) ?: ""
        initToolbar()
        initView()
    }

    private fun initView() {
        initTab()
        binding.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_order_empty)
        // Retry and pull-to-refresh both go through initData, so they restart at page 1.
        binding.loading.setRetryListener {  initData() }

        binding.srlOrderList.setOnRefreshListener { initData() }
        // pageNo is incremented before the request, so the orders callback sees a value above 1
        // and appends. For example, after page 1 loads, a swipe requests page 2 and calls addData.
        // This path reuses the callbacks installed by the last initData.
        binding.srlOrderList.setOnLoadMoreListener {
            pageNo++
            viewModel.list(pageNo,status,key,storeId,deptId,startDate,endDate)
        }

        binding.rvOrder.setHasFixedSize(true)
        binding.rvOrder.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvOrder.addItemDecoration(SpaceItemDecoration(0, 30))
        binding.rvOrder.adapter = adapter

        binding.etContent.setOnClickListener {
            viewModel.startActivity(VideoHistoryActivity::class.java)
        }

        orderPop = OrderPop(this)
        // The popup opens and its confirm listener is set again on every tap of the filter label.
        binding.tvFilter.setOnClickListener {
            val builder = XPopup.Builder(this)
                    .atView(binding.llRoot)
                    .hasShadowBg(true)
            builder.asCustom(orderPop).show()

            orderPop.onConfirmClickListener = object : OrderPop.OnConfirmClickListener{
                override fun confirmClick(startTime: String, endTime: String) {

                    Log.e("------------","$startTime~$endTime")
                    startDate = startTime
                    endDate = endTime

                    // Filter state is judged by startDate alone. A non-empty start shows the label
                    // as active in red; otherwise the default label and color come back.
                    if (startDate.isNotEmpty()){
                        binding.tvFilter.text = "已筛选"
                        binding.tvFilter.setTextColor(Color.parseColor("#E00016"))

                    }else{
                        binding.tvFilter.text = "筛选"
                        binding.tvFilter.setTextColor(Color.parseColor("#030303"))
                    }
                    initData()
                    orderPop.dismiss()
                }

                // Clears the range and reloads page 1 but does not dismiss the popup.
                override fun resetTime() {
                    startDate=""
                    endDate=""
                    binding.tvFilter.text = "筛选"
                    binding.tvFilter.setTextColor(Color.parseColor("#030303"))
                    initData()
                }
            }
        }
    }

    /**
     * Builds four tabs whose index maps to a status string in onTabSelect.
     */
    private fun initTab() {
        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()
        val titles = arrayOf("全部订单", "待发货", "待收货", "已完成")
        titles.forEach {
            tabEntities.add(TabEntity(it))
        }
        binding.ctlOrders.setTabData(tabEntities)

        val colors = intArrayOf(Color.parseColor("#fff20031"),
                Color.parseColor("#08E00016"))
        binding.ctlOrders.setIndicatorColors(colors)

        // The selected tab title is 16sp and the others are 14sp. Tab 0 is enlarged before any
        // selection happens.
        binding.ctlOrders.getTitleView(0).textSize = 16f
        binding.ctlOrders.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Every title is shrunk first, then the chosen one is enlarged, so only one tab
                // stays large.
                for (i in titles.indices){
                    binding.ctlOrders.getTitleView(i).textSize = 14f
                }
                when (position) {
                    0 -> {
                        status = ""
                        binding.ctlOrders.getTitleView(position).textSize = 16f

                    }
                    1 -> {
                        status = "2"
                        binding.ctlOrders.getTitleView(position).textSize = 16f
                    }
                    2 -> {
                        status = "3"
                        binding.ctlOrders.getTitleView(position).textSize = 16f
                    }
                    3 -> {
                        status = "4"
                        binding.ctlOrders.getTitleView(position).textSize = 16f
                    }
                }
                // orderPop.resetTime is called only when a date filter was active, before the
                // dates here are cleared.
                if (startDate.isNotEmpty()){
                    orderPop.resetTime()
                }
                startDate=""
                endDate=""
                pageNo =1
                // Requests page 1 directly instead of calling initData, so the callbacks from the
                // last initData stay in use.
                viewModel.list(1,status,key,storeId,deptId,startDate,endDate)
                binding.tvFilter.text = "筛选"
                binding.tvFilter.setTextColor(Color.parseColor("#030303"))

            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Selects the tab that matches the incoming status. Any other value leaves the tab as it
        // was.
        when (this.status) {
            "2" -> {
                binding.ctlOrders.currentTab = 1
            }
            "3" -> {
                binding.ctlOrders.currentTab = 2
            }
            "4" -> {
                binding.ctlOrders.currentTab = 3
            }
            "" -> {
                this.status = ""
                binding.ctlOrders.currentTab = 0
            }
        }
    }
    /**
     * Restarts at page 1 and reinstalls the orders and message callbacks plus the item click
     * listener. It runs from onResume, refresh, retry, the filter popup and after a receipt
     * confirmation.
     */
    fun initData() {
        pageNo = 1
        viewModel.list(pageNo,status,key,storeId,deptId,startDate,endDate)
                viewModel.ordersCommand = BindingCommand(object :
                    BindingConsumer<List<ListBean>> {
                    override fun call(t: List<ListBean>) {
                        viewModel.showSuccess()
                        // Page 1 replaces both beans and the adapter data and clears the
                        // no-more-data state so load-more works again. Later pages are appended to
                        // both, so the two lists stay aligned.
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
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // no_data ends both indicators and shows the empty layout. no_more_data stops
                // further load-more. Any other code shows the message as a fail tip for 1500 ms.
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
                        QMUITips().showTips(this@VideoOrderActivity,QMUITips.ICON_TYPE_FAIL,t.msg,1500)
                    }
                }
            }
        })
        // Looks up the clicked row in beans and passes its orderId and type as strings under
        // ORDERID and type to the detail screen.
        adapter.setOnItemClickListener { _, _, i ->

            val bundle = Bundle()
            bundle.putString("ORDERID",beans[i].orderId.toString())
            bundle.putString("type",beans[i].type.toString())

            viewModel.startActivity(VideoOrderDetailActivity::class.java, bundle)
        }

    }

    /**
     * Created with the activity. It is an inner class so that convert can reach viewModel and
     * getString.
     */
    val adapter = VipOrderAdapter()
    inner class VipOrderAdapter : BaseQuickAdapter<ListBean, BaseViewHolder>(
            R.layout.item_vip_order) {
        override fun convert(helper: BaseViewHolder, item: ListBean) {

            //提货手机号
            val tvPhone = helper.getView<TextView>(R.id.tv_phone)
            //商品金额
            val tvAmount = helper.getView<TextView>(R.id.tv_amount)
            //订单编号
            val tvOrderNum = helper.getView<TextView>(R.id.tv_orderNum)
            //订单日期
            val tvDate = helper.getView<TextView>(R.id.tv_date)
            //品牌名称
            val tvBrandName = helper.getView<TextView>(R.id.tv_brandName)
            //订单状态
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            //收货人
            val tvReciver = helper.getView<TextView>(R.id.tv_reciver)
            //确认收货
            val tvReceive = helper.getView<TextView>(R.id.tv_receive)
            tvPhone.text = item.customerPhone
            tvAmount.text = getString(R.string.rmb) + item.amount
            tvOrderNum.text = item.sn
            tvDate.text = item.createTimeStr
            tvBrandName.text = item.erpDeptName
            // Status codes 1 to 4 map to labels and anything else shows blank. Status 1 has no
            // matching tab.
            tvStatus.text = when (item.status) {
                1 -> {
                    "待确认"
                }
                2 -> {
                    "待发货"
                }
                3 -> {
                    "待收货"
                }
                4 -> {
                    "已完成"
                }
                else ->""
            }

            // Type 1 rows show managerName as the receiver; all others show erpDeptName.
            if(item.type ==1){
                tvReciver.text = item.managerName
            }else{
                tvReciver.text = item.erpDeptName
            }

            // The confirm button shows only for status 3 with selfPick 0.
            if (item.status == 3 && item.selfPick == 0) {
                tvReceive.visibility = View.VISIBLE
            } else {
                tvReceive.visibility = View.GONE
            }
            // Sends confirmReceipt for this order number, then sets baseCommand. On success it
            // shows a tip, reloads page 1 and posts "refresh" on the LiveEventBus "refresh"
            // channel.
            tvReceive.setOnClickListener {
                viewModel.confirmReceipt(item.sn)
                viewModel.baseCommand = BindingCommand(object : BindingConsumer<BaseBean>{
                    override fun call(t: BaseBean) {
                        QMUITips().showTips(this@VideoOrderActivity,QMUITips.ICON_TYPE_SUCCESS,"确认收货成功",1500)
                        this@VideoOrderActivity.initData()
                        LiveEventBus.get<String>("refresh").post("refresh")
                    }
                })
            }


        }
    }

    /**
     * Reloads page 1 every time the screen resumes, including the first time it is shown, so no
     * separate initial load is needed.
     */
    override fun onResume() {
        super.onResume()
        initData()

    }
/**
 * Intent extra keys. BRANDNAME is declared but not read in this class.
 */
companion object{
    const val STATUS = "STATUS"
    const val BRANDNAME="BRANDNAME"
    const val ERPID="ERPID"
    const val STOREID="STOREID"
}

}
