/*
 * Shows a paged list of parking reservation records, filtered by month, with pull-to-refresh and
 * load-more. The activity keeps the current page and the chosen year-month in fields and asks
 * ParkingReserveRecordViewModel.findList for a page. Results come back through the pageCommand and
 * msgCommand callbacks that initData installs on the view model. pageNo decides where a result
 * goes: page 1 replaces the adapter data and ends the refresh, while later pages are appended and
 * end the load-more. Picking a month in the bottom picker dialog, or pulling to refresh, restarts
 * from page 1 via initData.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityReserveRecordParkingBinding
import com.evsavik.model.network.domain.response.parkappointment.ListBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ParkingReserveRecordActivity : HBBaseActivity<ActivityReserveRecordParkingBinding, ParkingReserveRecordViewModel>() {
    /**
     * Creates the toolbar view model and stores it on the page view model, whose field is
     * lateinit, so this must run before anything reads toolbarViewModel; the back button only
     * calls onBackPressed.
     */
    protected override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel!!.titleText.set("预约停车位")
        viewModel.toolbarViewModel!!.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel!!.setLeftBtnClickCommand({ onBackPressed() })
    }

    /**
     * Page last requested; it starts at 1, is raised before each load-more request and is set back
     * to 1 by initData.
     */
    var pageNo = 1
    /**
     * Year-month filter passed to findList as its year argument, built as year, a dash and the
     * two-digit month.
     */
    var curTime = ""
    var curYear = ""
    var curMonth = ""
    var curStore = ""
    private val stores = ArrayList<String>()
    var parkTime = ""
    var hour = ""






    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun onRefreshFinish(success: Boolean) {
        binding!!.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // Undoes the increment made in the load-more listener when that page failed, so the next
        // load-more asks for the same page again; the pageNo above 1 check keeps it from dropping
        // below 1.
        if (!success && pageNo > 1) pageNo--
        binding!!.srl.finishLoadMore(success)
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_reserve_record_parking
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding!!.srl.setRefreshHeader(ClassicsHeader(this))
        binding!!.srl.setRefreshFooter(ClassicsFooter(this))
        // Refresh goes through initData, which resets paging and reinstalls the result callbacks.
        binding!!.srl.setOnRefreshListener {
            initData()
        }
        binding!!.srl.setOnLoadMoreListener {
            // Incrementing before the request makes pageCommand see pageNo above 1, so the result
            // is appended instead of replacing the list.
            pageNo++
            viewModel.findList(pageNo, curTime)
        }
        // The default filter is the current month on the device clock, shown and sent as
        // year-month.
        curYear = SimpleDateFormat("yyyy").format(Date())
        curMonth = SimpleDateFormat("MM").format(Date())
        binding!!.tvTime.text = curYear + "-" + curMonth
        curTime = curYear + "-" + curMonth
        binding!!.tvStore.text = "美罗观前停车场"
        binding!!.tvTime.setOnClickListener {
            // Only the year and month wheels are shown; on confirm the chosen date is formatted as
            // year-month, split at the dash into curYear and curMonth, and the list is reloaded
            // from page 1.
            val view = TimePickerBuilder(this@ParkingReserveRecordActivity, OnTimeSelectListener { date, v ->
                binding!!.tvTime.text = SimpleDateFormat("yyyy-MM").format(date).toString()
                // The dash split gives two parts, year at index 0 and month at index 1;
                // dropLastWhile only trims empty trailing parts, and this format has none.
                curYear = SimpleDateFormat("yyyy-MM").format(date).toString().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                curMonth = SimpleDateFormat("yyyy-MM").format(date).toString().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                curTime = "$curYear-$curMonth"
                initData()
            })
                    .setTimeSelectChangeListener { }
                    .setType(booleanArrayOf(true, true, false, false, false, false))//年月日时分, false则不显示
                    .isDialog(true)//协助实现dialog效果
                    .addOnCancelClickListener { }
                    .setItemVisibleCount(5)//显示item个数
                    .setLineSpacingMultiplier(2f)
                    .setSubmitColor(R.color.text333333)
                    .setCancelColor(R.color.tv_common_good_price)
                    .isAlphaGradient(true)//显示渐变效果
                    .build()
            // In dialog mode the picker is pinned to the bottom at full width with a slide
            // animation and a light dim; the dialog and its window may be null, so each step is
            // guarded.
            val dialog = view.dialog
            if (dialog != null) {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM)
                params.leftMargin = 0
                params.rightMargin = 0
                view.dialogContainerLayout.layoutParams = params
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)//设置蒙层透明都
                }
            }
            view.show()
        }

        binding!!.rv.setHasFixedSize(true)
        binding!!.rv.layoutManager = LinearLayoutManager(this)
        binding!!.rv.addItemDecoration(SpaceItemDecoration(0, 20))
        binding!!.rv.adapter = adapter
    }

    /**
     * A single adapter is reused for every page; the pageCommand callback either replaces its list
     * or extends it.
     */
    var adapter: OrderAdapter = OrderAdapter()

    /**
     * Binds each ListBean field to its TextView in item_record_reserve_parking.
     */
    inner class OrderAdapter : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_record_reserve_parking) {

        override fun convert(helper: BaseViewHolder, bean: ListBean) {
            val tv_sn = helper.getView<TextView>(R.id.tv_order_num)
            val tv_order_status = helper.getView<TextView>(R.id.tv_order_status)
            val tv_carNo = helper.getView<TextView>(R.id.tv_carNo)
            val tv_parkNo = helper.getView<TextView>(R.id.tv_parkNo)
            val tv_tel = helper.getView<TextView>(R.id.tv_phone)
            val tv_time = helper.getView<TextView>(R.id.tv_time)
            val tv_address = helper.getView<TextView>(R.id.tv_address)
            tv_sn.text = bean.sn
            tv_order_status.text = bean.statusStr
            tv_carNo.text = bean.plateNo
            tv_parkNo.text = bean.parkingPlaceNo
            tv_tel.text = bean.phone
            tv_time.text = bean.startDateStr
            tv_address.text = bean.parkingAreaName
            // Status codes 0 to 4 each get their own text color; any other status leaves the color
            // the view already has.
            when (bean.status) {
                0 -> tv_order_status.setTextColor(Color.parseColor("#999999"))
                1 -> tv_order_status.setTextColor(Color.parseColor("#CC9756"))
                2 -> tv_order_status.setTextColor(Color.parseColor("#00B049"))
                3 -> tv_order_status.setTextColor(Color.parseColor("#030303"))
                4 -> tv_order_status.setTextColor(Color.parseColor("#E00016"))
                else -> {
                }
            }
        }
    }

    /**
     * Resets the no-more-data state and the page number, requests page 1, then installs the
     * callbacks the view model calls with the result.
     */
    private fun initData() {
        binding!!.srl.resetNoMoreData()
        pageNo = 1
        viewModel.findList(pageNo, curTime)
        // Chooses between replacing and appending by the current pageNo: page 1 means a refresh or
        // a new filter, and anything higher means a load-more.
        viewModel.pageCommand = BindingCommand(BindingConsumer<List<ListBean>> { list ->
            viewModel.showSuccess()
            if (pageNo == 1) {
                adapter.setNewData(list)
                onRefreshFinish(true)
            } else {
                adapter.addData(list)
                onLoadMoreFinish(true)
            }
        })
        // Handles the text codes the view model sends: no_data ends both refresh and load-more and
        // shows the empty state, no_more_data stops further load-more, and any other code,
        // including server codes and "error", is shown as a failure tip for 1.5 seconds.
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> { t ->
            when (t.code) {
                "no_data" -> {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                }
                "no_more_data" -> binding!!.srl.finishLoadMoreWithNoMoreData()
                else -> QMUITips().showTips(this@ParkingReserveRecordActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })


    }

}
