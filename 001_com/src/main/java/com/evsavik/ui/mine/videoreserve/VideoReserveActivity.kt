/*
 * Shows a paged, pull-to-refresh list of reservations, filtered by a month chosen from a
 * server-supplied list and by a status chosen from a fixed menu. Each fetch goes through the view
 * model, and its results come back through BindingCommand callbacks that initData assigns to the
 * view model. Those callbacks fill the adapter and end the refresh or load-more spinners. doSearch
 * restarts at page 1 while load-more advances pageNo, so pageNo decides whether a result replaces
 * the list or extends it. Row buttons either open an application screen after a time check or
 * cancel a reservation, and a cancel is followed by a fresh search.
 */
package com.evsavik.ui.mine.videoreserve

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityVideoReserveBinding
import com.evsavik.model.network.domain.response.xiaomei.ReserveItem
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.vipvideo.pop.ConfirmPop
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils

class VideoReserveActivity : HBBaseActivity<ActivityVideoReserveBinding, VideoReserveViewModel>() {

    /**
     * Created as an inner-class instance so that each row's listeners can reach viewModel and
     * doSearch.
     */
    val adapter = listAdapter()
    /**
     * Kept in step with the adapter's data: replaced on page 1 and appended on later pages.
     * Nothing in this file reads it.
     */
    var beans = arrayListOf<ReserveItem>()

    /**
     * Month text sent with every query; it stays empty until the month list arrives.
     */
    var searchMonth = ""
    /**
     * Null means no status filter; otherwise it is 1, -1 or 99, as set by the status menu.
     */
    var status: Int? = null
    /**
     * Page number of the latest request, starting at 1. doSearch resets it and load-more
     * increments it.
     */
    var pageNo = 1
    override fun provideViewModelId(): Int = BR.viewModel

    override fun provideLayoutResourceId(): Int = R.layout.activity_video_reserve

    /**
     * Called from the result callbacks rather than from the refresh listener, so the spinner keeps
     * running until a response lands.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srlOrderList
            .finishRefresh(success)

    }

    override fun onLoadMoreFinish(success: Boolean) {

        binding.srlOrderList
            .finishLoadMore(success)
    }

    /**
     * A ToolbarViewModel is taken from this activity's ViewModelProvider and attached to the
     * screen's view model before its title, back icon and back action are set.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("星悦预约记录")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    /**
     * Only views and the list are set up here; loading is left to onResume, so data reloads
     * whenever the screen comes back to the foreground.
     */
    override fun initializeViewsAndData() {
        initView()
        initRecycle()
    }

    override fun onResume() {
        super.onResume()
        // Each resume requests the month list again and reassigns all three callbacks. The month
        // callback then starts the first search, so no search runs before a month is known.
        initData()
    }

    /**
     * The RecyclerView gets a vertical linear layout, a SpaceItemDecoration built with 0 and 20,
     * and the shared adapter.
     */
    private fun initRecycle() {
        binding.rvOrder
            .setHasFixedSize(true)
        binding.rvOrder
            .setLayoutManager(LinearLayoutManager(ContextUtils.context))
        binding.rvOrder
            .addItemDecoration(SpaceItemDecoration(0, 20))
        binding.rvOrder
            .setAdapter(adapter)
    }


    private fun initData() {
        viewModel.findMonthList()
        viewModel.monthListCommand = BindingCommand(BindingConsumer {
            // The list runs from last month, so the first refresh selects this month at index 1; a
            // list with only one month selects that one.
            binding.tvDate.text = if (it.data.size > 1) it.data[1] else it.data[0]
            searchMonth = if (it.data.size > 1) it.data[1] else it.data[0]
            doSearch()

            // The click listener is re-bound every time the month list arrives, so it always
            // offers the latest list; onResume refetches it, which also resets the month to this
            // month and reloads page 1.
            binding.tvDate.setOnClickListener { _ ->
                XPopup.Builder(this)
                    .maxHeight(800)
                    .isDarkTheme(false)
                    .asCenterList(
                        "请选择月份",
                        it.data
                            .toTypedArray()
                    ) { position, text ->
                        binding.tvDate.text =
                            text
                        searchMonth =
                            text
                        doSearch()
                    }
                    .show()
            }
        })
        // Page 1 replaces both lists and closes the refresh spinner, while any other page appends
        // and closes the load-more spinner. For example, after two load-mores pageNo is 3, and a
        // 20-row result is appended below the 40 rows already shown.
        viewModel.reserveListCommand = BindingCommand(BindingConsumer {
            viewModel.showSuccess()
            if (pageNo == 1) {
                beans.clear()
                beans.addAll(it.list)
                adapter.setNewData(it.list)
                onRefreshFinish(true)
            } else {
                beans.addAll(it.list)
                adapter.addData(it.list)
                onLoadMoreFinish(true)
            }
        })
        // Responses without rows are routed by code. "no_data" closes both spinners and shows the
        // empty layout, and "no_more_data" puts the footer into its no-more-data state. Any other
        // code shows a failure tip with the server message for 1500 ms.
        viewModel.msgCommand = BindingCommand(BindingConsumer {
            when (it.code) {
                "no_data" -> {

                    onRefreshFinish(true)

                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                }
                "no_more_data" -> {
                    binding.srlOrderList.finishLoadMoreWithNoMoreData()
                }
                else -> QMUITips().showTips(this,QMUITips.ICON_TYPE_FAIL,it.msg,1500)
            }
        })
    }

    /**
     * Filter changes, retry, pull-to-refresh and a successful cancel all come through here. It
     * asks for page 1 with a page size of 20, using the current month and status.
     */
    fun doSearch(){
        pageNo = 1
        viewModel.findAppointmentList(pageNo,20,searchMonth,status)
    }

    private fun initView() {
        binding.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        // The loading widget shows layout_empty for the empty state, and its retry button reruns
        // the search from page 1.
        binding.loading.setEmpty(R.layout.layout_empty)
        binding.loading.setRetryListener {
            doSearch()
        }
        binding.srlOrderList.setOnRefreshListener {
            doSearch()
        }
        // pageNo is raised before the request, so the reserve list callback sees a value above 1
        // and appends rather than replaces.
        binding.srlOrderList.setOnLoadMoreListener {
            pageNo++
            viewModel.findAppointmentList(pageNo,20,searchMonth,status)
        }

        // The label starts at the first menu entry, which matches the default null status.
        binding.tvStatus.text = "全部"
        binding.tvStatus.setOnClickListener {
            XPopup.Builder(this)
                .maxHeight(800)
                .isDarkTheme(false)
                .asCenterList(
                    "",
                    arrayOf("全部","已预约","已取消","已完成")

                ) { position, text ->
                    binding.tvStatus.text =
                        text
                    // Menu labels map to status codes in menu order: the first entry clears the
                    // filter to null, and the next three set 1, -1 and 99. The same codes pick the
                    // row labels in convert.
                    if(text == "全部"){
                        status = null
                    }
                    if(text == "已预约"){
                        status = 1
                    }
                    if(text == "已取消"){
                        status = -1
                    }
                    if(text == "已完成"){
                        status = 99
                    }
                    doSearch()
                }
                .show()
        }
    }


    /**
     * Binds one reservation per row, using the item_video_reserve layout.
     */
    inner class listAdapter : BaseQuickAdapter<ReserveItem, BaseViewHolder>(
        R.layout.item_video_reserve
    ) {

        override fun convert(helper: BaseViewHolder, item: ReserveItem) {
            val status = helper.getView<TextView>(
                R.id.tv_status
            )
            val date = helper.getView<TextView>(
                R.id.tv_date
            )
            val tel = helper.getView<TextView>(
                R.id.tv_tel
            )
            val brand = helper.getView<TextView>(
                R.id.tv_brand
            )
            val operate = helper.getView<LinearLayout>(
                R.id.ll_operate
            )
            val call = helper.getView<LinearLayout>(
                R.id.ll_call
            )
            val cancel = helper.getView<TextView>(
                R.id.tv_cancel
            )

            // The row shows the date and the time gap joined by a single space.
            date.text = item.date + " " + item.timeGap
            tel.text = item.mobile
            brand.text = item.deptName
            // Only status 1 shows the operation bar with the call and cancel actions. Statuses -1
            // and 99 hide the bar and set their own label and colour.
            if(item.status == 1){
                operate.visibility = View.VISIBLE
                status.text = "已预约"
                status.setTextColor(Color.parseColor("#E00016"))
            }else{
                operate.visibility = View.GONE
            }

            if(item.status == -1){
                status.text = "已取消"
                status.setTextColor(Color.parseColor("#666666"))
            }
            if(item.status == 99){
                status.text = "已完成"
                status.setTextColor(Color.parseColor("#030303"))
            }
            // Tapping starts a time check for the row's department and then assigns checkCommand.
            // On an ok result, a ConfirmPop is built with the returned tags (an empty string when
            // they are null) and shown in a popup that touches outside it do not dismiss.
            call.setOnClickListener {
                viewModel.checkTime(item.deptCode)
                viewModel.checkCommand = BindingCommand(BindingConsumer {
                    if(it.isOk){
                        val confirmPop = ConfirmPop(this@VideoReserveActivity,it.tags?:"")
                        XPopup.Builder(this@VideoReserveActivity)
                            .hasStatusBarShadow(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(confirmPop)
                            .show()
                        confirmPop.onClickListener = object : ConfirmPop.OnClickListener{
                            // Opens ApplyVideoActivity with the row's deptCode and the chosen tag,
                            // then dismisses the popup. FLAG_ACTIVITY_NEW_TASK lets the start
                            // succeed even if ContextUtils.context is not an activity context.
                            override fun select(content: String) {
                                Log.e("------------------>",content)
                                ContextUtils.context!!.startActivity(
                                    Intent(
                                        ContextUtils.context,
                                        ApplyVideoActivity::class.java
                                    )
                                        .setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        .putExtra(
                                            "deptCode",
                                            item.deptCode
                                        )
                                        .putExtra(
                                            "tag",
                                            content
                                        )
                                )
                                confirmPop.dismiss()
                            }

                            override fun close() {

                            }

                        }
                    }
                })
            }
            // Cancelling asks for confirmation first. Confirming sends the row id as a string and
            // assigns BaseCommand, whose callback shows a 3000 ms success tip and reruns the
            // search from page 1, so the list reflects the cancelled reservation.
            cancel.setOnClickListener {
                AlertDialogs().showCommonWhiteDialog(
                    this@VideoReserveActivity,
                    "您要取消星悦预约吗",
                    "取消",
                    "确定",
                    object : AlertDialogs.EventCallBack {
                        override fun confirm() {
                            viewModel.cancelVideoAppointment(item.id.toString())
                            viewModel.BaseCommand = BindingCommand(BindingConsumer {
                                QMUITips().showTips(this@VideoReserveActivity,QMUITips.ICON_TYPE_SUCCESS,"您的预约已取消，感谢您对星悦的支持！",3000)
                                doSearch()
                            })

                        }

                        // Dismissing the dialog sends no request and leaves the list unchanged.
                        override fun cancel() {

                        }

                    }
                )
            }

        }
    }

}
