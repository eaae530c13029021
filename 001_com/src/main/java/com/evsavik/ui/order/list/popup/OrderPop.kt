/*
 * Implements a drop-down filter panel that picks an order date range, either from a four-column
 * grid of preset ranges or from two year-month-day pickers for a custom start and end. Both paths
 * write the shared startDate and endDate strings in yyyy-MM-dd HH:mm:ss form, and each path clears
 * the other's selection. A preset takes effect during adapter binding: tapping it marks it checked
 * and rebinds, and convert then computes the range. Submit checks that both bounds or neither are
 * set before calling onConfirmClickListener, which must be assigned before reset or submit is
 * tapped.
 */
package com.evsavik.ui.order.list.popup

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.impl.PartShadowPopupView
import com.xuexiang.xutil.data.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OrderPop(context: Context) : PartShadowPopupView(context) {
    /**
     * Preset range items shown by adapter; at most one has isChecked true after a tap, and convert
     * reads that flag to decide which range to apply.
     */
    var list = ArrayList<FilterTime>()
    private lateinit var timesRv: RecyclerView
    private lateinit var startCb: TextView
    private lateinit var endCb: TextView
    private lateinit var resetTv: TextView
    private lateinit var submitTv: TextView
    private lateinit var selectTimeTv: TextView
    /**
     * An empty string means the bound is unset; submit compares these for emptiness, and resetTime
     * sets both back to empty.
     */
    var startDate = ""
    var endDate = ""
    /**
     * df formats a full timestamp for "now" end bounds, while dfd gives only the day, to which a
     * fixed time of day is appended.
     */
    var df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var dfd: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val adapter: TimeAdapter = TimeAdapter(R.layout.item_search_order_time)
    /**
     * initView must run before initData, because initData attaches the adapter to timesRv, which
     * is found in initControls.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_order
    }

    private fun initView() {
        //初始化筛选项控件
        initControls()
    }

    //初始化筛选项页面的控件
    private fun initControls() {
        timesRv = findViewById<View>(R.id.rv_filter_time) as RecyclerView
        startCb = findViewById<View>(R.id.cb_time_start) as TextView
        endCb = findViewById<View>(R.id.cb_time_end) as TextView
        resetTv = findViewById<View>(R.id.tv_reset) as TextView
        submitTv = findViewById<View>(R.id.tv_submit) as TextView
        selectTimeTv = findViewById<View>(R.id.tv_select_time) as TextView

        // Clears the local selection first, then tells the listener so the caller can drop its own
        // filter.
        resetTv.setOnClickListener {
            resetTime()
            onConfirmClickListener.resetTime()
        }
        // Rejects a half-filled custom range; when both are empty, confirmClick still runs and
        // receives two empty strings.
        submitTv.setOnClickListener {
            if (startDate.isEmpty() && endDate.isNotEmpty()) {
                val tips = QMUITips()
                tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请选择开始时间", 2000)
            } else if (endDate.isEmpty() && startDate.isNotEmpty()) {
                val tips = QMUITips()
                tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请选择终止时间", 2000)
            } else
                onConfirmClickListener.confirmClick(startDate, endDate)
        }
        // Holds the last chosen start day and is passed as the lower limit of the end picker, so
        // an end earlier than the start cannot be picked.
        val selectStartCalendar = Calendar.getInstance()
        val rangeStart = Calendar.getInstance()
        // Uses Calendar.set(year, month, day) with a zero-based month, so month 1 is February and
        // the earliest selectable start is the first of February 2013.
        rangeStart[2013, 1] = 1
        var end = Calendar.getInstance()
        end.time = Date()
        // Choosing a custom start unchecks every preset, so the grid no longer shows a preset
        // range as active.
        startCb.setOnClickListener {
            for (time in list) {
                time.isChecked = false
            }
            adapter.notifyDataSetChanged()
            val view = TimePickerBuilder(context, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    startCb.text = SimpleDateFormat("yyyy-MM-dd").format(date).toString()
                    // The start bound begins at midnight of the chosen day, e.g. a chosen day D
                    // gives "D 00:00:00".
                    startDate = SimpleDateFormat("yyyy-MM-dd").format(date) + " 00:00:00"
                    //时间变了，所以结束重新选择时间范围的起始时间也跟着变
                    selectStartCalendar.time = date
                    end = Calendar.getInstance()
                    // A new start invalidates any end chosen earlier, so the end label, value and
                    // background are reset and the end must be picked again.
                    selectTimeTv.text = ""
                    endCb.text = "终止时间"
                    endDate = ""
                    endCb.setBackgroundResource(R.drawable.order_time_shape)
                    // The label is the placeholder only before a day is chosen, so this switches
                    // to the selected background once a date is set.
                    if (startCb.text.toString() != "起始时间")
                        startCb.setBackgroundResource(R.drawable.order_time_selected)
                    Log.e("--------------", "startDate:$startDate")
                }
            })
                .setTimeSelectChangeListener { }
                .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
                .isDialog(true)
                .addOnCancelClickListener { }
                .setItemVisibleCount(8) //可见条目数
                .setLineSpacingMultiplier(2.0f) //设置选项间距
                .setSubmitColor(Color.parseColor("#DD1A21")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666")) //取消按钮文字颜色
                .isAlphaGradient(true) //透明度渐变
                .setDate(Calendar.getInstance()) //默认选中当前时间
                .setRangDate(rangeStart, Calendar.getInstance()).build()
            // The dialog and its window can be null, so layout changes apply only when they exist;
            // the container is stretched to full width and anchored to the bottom.
            val dialog = view.dialog
            if (dialog != null) {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                params.leftMargin = 0
                params.rightMargin = 0
                view.dialogContainerLayout.layoutParams = params
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)//设置灰色背景的浓度
                }
            }
            view.show()
        }
        endCb.setOnClickListener {
            for (time in list) {
                time.isChecked = false
            }
            adapter.notifyDataSetChanged()
            // The end picker opens only after a start has been chosen, detected by the start label
            // no longer being the placeholder; otherwise a tip asks for the start first.
            if (startCb.text.toString() != "起始时间") {
                val view = TimePickerBuilder(context, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        endCb.text = SimpleDateFormat("yyyy-MM-dd").format(date).toString()
                        // The end bound covers the whole chosen day by ending at 23:59:59.
                        endDate = SimpleDateFormat("yyyy-MM-dd").format(date) + " 23:59:59"
                        if (endCb.text.toString() != "终止时间")
                            endCb.setBackgroundResource(R.drawable.order_time_selected)
                        else
                            endCb.setBackgroundResource(R.drawable.order_time_shape)
                        Log.e("--------------", "endDate:$endDate")
                    }
                })
                    .setTimeSelectChangeListener { }
                    .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
                    .isDialog(true)
                    .addOnCancelClickListener { }
                    .setItemVisibleCount(8) //可见条目数
                    .setLineSpacingMultiplier(2.0f) //设置选项间距
                    .setSubmitColor(Color.parseColor("#DD1A21")) //确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666")) //取消按钮文字颜色
                    .setDate(Calendar.getInstance()) //默认选中当前时间
                    .setRangDate(selectStartCalendar, Calendar.getInstance())
                    .isAlphaGradient(true) //透明度渐变
                    .build()
                val dialog = view.dialog
                if (dialog != null) {
                    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    params.leftMargin = 0
                    params.rightMargin = 0
                    view.dialogContainerLayout.layoutParams = params
                    val dialogWindow = dialog.window
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f)//设置灰色背景的浓度
                    }
                }
                view.show()
            } else {
                val tips = QMUITips()
                tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请选择起始时间", 2000)
            }
        }
    }

    /**
     * 初始化筛选项的内容
     */
    private fun initData() {
        // Four columns, so the seven presets fill one full row and three cells of a second row.
        timesRv.layoutManager = GridLayoutManager(context, 4)
        timesRv.adapter = adapter
        list.add(FilterTime("1个月内", false))
        list.add(FilterTime("3个月内", false))
        list.add(FilterTime("6个月内", false))
        list.add(FilterTime("今年", false))
        // Year labels are built from the current year minus one, two and three plus a suffix;
        // convert rebuilds the same strings to match them, so the two must stay identical.
        list.add(FilterTime((DateUtils.getYear(DateUtils.getNowDate()) - 1).toString() + "年", false))
        list.add(FilterTime((DateUtils.getYear(DateUtils.getNowDate()) - 2).toString() + "年", false))
        list.add(FilterTime((DateUtils.getYear(DateUtils.getNowDate()) - 3).toString() + "年", false))
        adapter.setNewData(list)
    }

    /**
     * Callback for the host: confirmClick gets the formatted bounds, and resetTime signals that
     * the filter was cleared.
     */
    interface OnConfirmClickListener {
        fun confirmClick(startTime: String, endTime: String)
        fun resetTime()
    }

    /**
     * Not set here; tapping reset or submit before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onConfirmClickListener: OnConfirmClickListener


    /**
     * Shows the check state only through the background drawable.
     */
    private fun setItemChecked(checkBox: CheckBox, isChecked: Boolean) {
        if (isChecked)
            checkBox.setBackgroundResource(R.drawable.order_time_selected)
        else
            checkBox.setBackgroundResource(R.drawable.order_time_shape)
    }

    /**
     * Inner class so that binding can write the popup's startDate, endDate and labels directly.
     */
    inner class TimeAdapter(layoutResId: Int) : BaseQuickAdapter<FilterTime, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: FilterTime) {
            // The CheckBox's own checked state is not used; the highlight comes from
            // item.isChecked via setItemChecked.
            val tcb: CheckBox = helper.getView(R.id.cb_filter_item)
            tcb.text = item.timeStr
            // Captured once per bind and used as the "now" end for the relative ranges, so start
            // and end derive from the same instant.
            val date = Date()
            // Marks only the tapped label as checked by comparing strings, then rebinds all rows
            // so the checked row applies its range.
            tcb.setOnClickListener {
                for (time in list) {
                    time.isChecked = item.timeStr == time.timeStr
                }
                notifyDataSetChanged()
            }
            // Applying the range here means it is recomputed on every rebind of the checked row,
            // using the time of that rebind.
            if (item.isChecked) {
                setItemChecked(tcb, true)
                when (item.timeStr) {
                    "1个月内" -> {
                        val instance = Calendar.getInstance()
                        instance.time = date
                        // Calendar.add steps back whole months and clamps to the month's last day,
                        // e.g. the 31st of a month whose previous month has 30 days gives the
                        // 30th; the day is then fixed at 00:00:00 while the end stays at the
                        // current second.
                        instance.add(Calendar.MONTH, -1)
                        val startTime = instance.time
                        startDate = dfd.format(startTime) + " 00:00:00"
                        endDate = df.format(date)
                        selectTimeTv.text = "1个月内"
                    }
                    "3个月内" -> {
                        val instance = Calendar.getInstance()
                        instance.time = date
                        instance.add(Calendar.MONTH, -3)
                        val startTime = instance.time
                        startDate = dfd.format(startTime) + " 00:00:00"
                        endDate = df.format(date)
                        selectTimeTv.text = "3个月内"
                    }
                    "6个月内" -> {
                        val instance = Calendar.getInstance()
                        instance.time = date
                        instance.add(Calendar.MONTH, -6)
                        val startTime = instance.time
                        startDate = dfd.format(startTime) + " 00:00:00"
                        endDate = df.format(date)
                        selectTimeTv.text = "6个月内"
                    }
                    "今年" -> {
                        val todayYear = DateUtils.getYear(DateUtils.getNowDate()).toString()
                        // Covers the current year from its first day up to the current moment.
                        startDate = "$todayYear-01-01 00:00:00"
                        endDate = df.format(date)
                        selectTimeTv.text = "今年"
                    }
                    (DateUtils.getYear(DateUtils.getNowDate()) - 1).toString() + "年" -> {
                        val oneYearAgo = (DateUtils.getYear(DateUtils.getNowDate()) - 1).toString()
                        startDate = "$oneYearAgo-01-01 00:00:00"
                        // Past-year presets cover the full calendar year, ending at 23:59:59 on
                        // the last day of December.
                        endDate = "$oneYearAgo-12-31 23:59:59"
                        selectTimeTv.text = (DateUtils.getYear(DateUtils.getNowDate()) - 1).toString() + "年"
                    }
                    (DateUtils.getYear(DateUtils.getNowDate()) - 2).toString() + "年" -> {
                        val twoYearAgo = (DateUtils.getYear(DateUtils.getNowDate()) - 2).toString()
                        startDate = "$twoYearAgo-01-01 00:00:00"
                        endDate = "$twoYearAgo-12-31 23:59:59"
                        selectTimeTv.text = (DateUtils.getYear(DateUtils.getNowDate()) - 2).toString() + "年"
                    }
                    (DateUtils.getYear(DateUtils.getNowDate()) - 3).toString() + "年" -> {
                        val threeYearAgo = (DateUtils.getYear(DateUtils.getNowDate()) - 3).toString()
                        startDate = "$threeYearAgo-01-01 00:00:00"
                        endDate = "$threeYearAgo-12-31 23:59:59"
                        selectTimeTv.text = (DateUtils.getYear(DateUtils.getNowDate()) - 3).toString() + "年"
                    }
                }
                // A preset replaces any custom range, so both picker labels and backgrounds go
                // back to their unselected state.
                startCb.text = "起始时间"
                endCb.text = "终止时间"
                startCb.setBackgroundResource(R.drawable.order_time_shape)
                endCb.setBackgroundResource(R.drawable.order_time_shape)
                Log.e("------------------", "$startDate$endDate")
            } else
                setItemChecked(tcb, false)
        }
    }

    /**
     * Returns the popup to its initial state: no bounds, placeholder labels, plain backgrounds and
     * no checked preset; the host's own reset is done separately by the listener.
     */
    fun resetTime() {
        startDate = ""
        endDate = ""
        startCb.setBackgroundResource(R.drawable.order_time_shape)
        endCb.setBackgroundResource(R.drawable.order_time_shape)
        selectTimeTv.text = ""
        endCb.text = "终止时间"
        startCb.text = "起始时间"
        for (time in list) {
            time.isChecked = false
        }
        // Rebinding with every item unchecked runs only the unselected branch of convert, so the
        // cleared bounds are not rewritten.
        adapter.notifyDataSetChanged()
    }
}
