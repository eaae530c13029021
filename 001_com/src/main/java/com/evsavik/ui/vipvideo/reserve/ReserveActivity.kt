/*
 * Shows a date grid and a time-slot grid for booking a video appointment, and lets the user either
 * submit a new booking or cancel the one they already hold. Data arrives through BindingCommand
 * callbacks assigned in initData. The date-list callback picks curDate and calls getTime. The
 * slot-list callback finds any existing appointment and rewires the bottom button for cancel or
 * submit. Both inner adapters read and write the activity's shared fields hasSelect,
 * selectTimeGap, curId and curDate. A change to those fields only shows after notifyDataSetChanged
 * or a fresh getTime.
 */
package com.evsavik.ui.vipvideo.reserve

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityReserveBinding
import com.evsavik.model.network.domain.response.vip.DateListBean
import com.evsavik.model.network.domain.response.vip.VideoAppointment
import com.evsavik.model.network.domain.response.vip.VideoAppointmentListBean
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class ReserveActivity : HBBaseActivity<ActivityReserveBinding, ReserveViewModel>() {

    var beans = ArrayList<VideoAppointment>()

    var dates = ArrayList<String>()

    val adapter: VideoAppointmentAdapter = VideoAppointmentAdapter()

    val dateAdapter: DateAdapter = DateAdapter()

    /**
     * True while the user holds an appointment on the shown date. It blocks slot taps in
     * VideoAppointmentAdapter and turns the bottom button into the cancel action.
     */
    var hasSelect = false

    /**
     * The timeGap of the highlighted slot, which is either the existing appointment's or the one
     * just tapped. While it is empty, submit refuses to book.
     */
    var selectTimeGap = ""
    /**
     * Id of the existing appointment, passed to cancelVideoAppointment. It decides whether the
     * highlighted slot is labelled as the current booking or as free.
     */
    var curId = ""
    /**
     * The date whose slots are shown. It is sent with every getList and addVideoAppointment call
     * and is highlighted by DateAdapter.
     */
    var curDate = ""


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_reserve
    }

    override fun provideViewModelId(): Int {
        return 3

    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("预约服务")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initData() {
        getDateList()
        binding.rvDate.setHasFixedSize(true)
        // Dates sit three to a row; time slots below sit two to a row.
        binding.rvDate.layoutManager = GridLayoutManager(this, 3)
        binding.rvDate.adapter = dateAdapter
        viewModel.appointmentDateListCommand = BindingCommand(object :
            BindingConsumer<DateListBean> {
            override fun call(t: DateListBean) {
                dates.clear()
                dates.addAll(t.data)
                // An empty date list leaves the grid empty. Otherwise the first date becomes the
                // default, and slots are fetched for it right away.
                if (t.data.isEmpty()) {
                    dateAdapter.setNewData(dates)
                    return
                }
                // For data ["d1","d2"], curDate becomes "d1", so DateAdapter highlights the first
                // cell and getTime loads its slots.
                curDate = t.data[0]
                dateAdapter.setNewData(dates)
                getTime()
            }
        })
        binding.rvTime.setHasFixedSize(true)
        binding.rvTime.layoutManager = GridLayoutManager(this, 2)
        binding.rvTime.adapter = adapter
        viewModel.VideoAItemCommand = BindingCommand(object :
            BindingConsumer<List<VideoAppointment>> {
            override fun call(t: List<VideoAppointment>) {
                beans.clear()
                beans.addAll(t)
                adapter.setNewData(t)
            }
        })

        viewModel.VideoAppointmentListCommand = BindingCommand(object :
            BindingConsumer<VideoAppointmentListBean> {
            override fun call(t: VideoAppointmentListBean) {
                binding.tvPhone.text = t.mobile
                // Reset before the scan so that a booking from another date, or one just
                // cancelled, does not carry over. If several entries have an id, the last one
                // wins.
                hasSelect = false
                selectTimeGap = ""
                curId = ""

                // An entry with an id is the user's existing appointment
                for (element in t.list) {
                    if (!element.id.isNullOrBlank()) {
                        curId = element.id
                        hasSelect = true
                        selectTimeGap = element.timeGap
                    }
                }
                // The click listener is replaced on every list refresh, so the button always acts
                // on the newest list's state.
                if (hasSelect) {
                    binding.tvOperate.text = "取消预约"
                    binding.tvOperate.setOnClickListener {
                        viewModel.cancelVideoAppointment(curId)

                        // The success handler is set right after the cancel request. It clears the
                        // selection and reloads slots for curDate, which runs this callback again
                        // and turns the button back into submit.
                        viewModel.BaseCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                            override fun call(t: BaseBean) {
                                QMUITips().showTips(
                                    this@ReserveActivity,
                                    QMUITips.ICON_TYPE_SUCCESS,
                                    "您的预约已取消，感谢您对示例商城的支持！",
                                    3000
                                )
                                selectTimeGap = ""
                                hasSelect =false
                                curId = ""
                                getTime()
                            }
                        })
                    }
                } else {
                    binding.tvOperate.text = "提交"
                    binding.tvOperate.setOnClickListener {
                        // selectTimeGap is only filled by tapping a free slot, so submitting
                        // without a tap just shows a tip.
                        if (selectTimeGap.isEmpty()) {
                            QMUITips().showTips(
                                this@ReserveActivity,
                                QMUITips.ICON_TYPE_FAIL,
                                "请选择预约时间",
                                1500
                            )
                        } else {
                            // deptCode falls back to an empty string when the intent lacks it. The
                            // phone comes from kv, the same source getTime uses.
                            viewModel.addVideoAppointment(
                                selectTimeGap,
                                intent.getStringExtra("deptCode") ?: "",
                                kv.decodeString("phone"), curDate
                            )

                            viewModel.BaseReserveCommand = BindingCommand(object :BindingConsumer<MessageBean>{
                                override fun call(t: MessageBean) {
                                    // Both dialog buttons reload the slots. The new booking then
                                    // returns with an id, so the button becomes cancel.
                                    AlertDialogs().showTipsSingleDialog(this@ReserveActivity,"您的预约已完成，请准时在预约时间内呼叫示例商城，感谢您对示例商城的支持！","确定",
                                        object :AlertDialogs.EventCallBack{
                                            override fun confirm() {
                                                getTime()

                                            }

                                            override fun cancel() {
                                                getTime()
                                            }

                                        })
                                }
                            })
                        }
                    }
                }


            }
        })


        // Failure messages from the view model are shown as a short fail tip, whatever request
        // they came from.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@ReserveActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500);


            }
        })
    }


    private fun getDateList() {
        viewModel.getDateList()
    }

    /**
     * Requests the slot list for curDate with the same deptCode and phone used when booking. It is
     * called after date changes, cancels and bookings.
     */
    fun getTime() {
        viewModel.getList(
            intent.getStringExtra("deptCode") ?: "",
            kv.decodeString("phone"), curDate
        )
    }

    private fun initView() {
    }

    inner class VideoAppointmentAdapter() :
        BaseQuickAdapter<VideoAppointment, BaseViewHolder>(R.layout.item_reserve_time) {

        override fun convert(helper: BaseViewHolder, item: VideoAppointment) {
            val layout = helper.getView<LinearLayout>(R.id.ll_item)
            val tvTime = helper.getView<TextView>(R.id.tv_time)
            val tvReserveCount = helper.getView<TextView>(R.id.tv_reserve_count)
            val tvReserveStatuts = helper.getView<TextView>(R.id.tv_status)
            tvTime.text = item.timeGap
            tvReserveCount.visibility = View.VISIBLE
            // With num 3 and total 5, the cell shows "3/5" with the free status. With num 5 and
            // total 5, the count is hidden and the full status turns red.
            tvReserveCount.text = "${item.num}/${item.total}"
            tvReserveStatuts.text = "可预约"
            tvReserveStatuts.setTextColor(Color.parseColor("#494949"))
            if (item.num >= item.total) {
                tvReserveStatuts.text = "已约满"
                tvReserveStatuts.setTextColor(Color.parseColor("#E85E56"))
                tvReserveCount.visibility = View.GONE

            }
            // The selected slot gets the select background even when full. Its label depends on
            // curId: a non-empty id marks it as the current booking, an empty one as a free pick.
            if (item.timeGap == selectTimeGap) {
                if (curId.isEmpty()) {
                    tvReserveStatuts.text = "可预约"
                } else {
                    tvReserveStatuts.text = "当前预约"
                }

                layout.setBackgroundResource(R.drawable.bg_reserve_time_select)
            } else {
                if (item.num < item.total) {
                    layout.setBackgroundResource(R.drawable.bg_reserve_time_free)
                } else {
                    layout.setBackgroundResource(R.drawable.bg_reserve_time)
                }

            }
            // The listener is only attached while nothing is booked. The check is repeated inside
            // because a recycled view can keep a listener from an earlier bind after hasSelect
            // turns true.
            if (hasSelect == false)
                layout.setOnClickListener {
                    if (hasSelect == false && item.num < item.total) {
                        selectTimeGap = item.timeGap
                        // The whole grid is redrawn so the previously tapped slot loses its
                        // highlight.
                        notifyDataSetChanged()
                    }

                }

        }
    }

    inner class DateAdapter() :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_reserve_date) {

        override fun convert(helper: BaseViewHolder, item: String) {
            val layout = helper.getView<LinearLayout>(R.id.ll_item)

            val tv_date = helper.getView<TextView>(R.id.tv_date)
            // Only the cell equal to curDate gets the select background; every other date uses the
            // plain one.
            if (curDate == item) {
                layout.setBackgroundResource(R.drawable.bg_reserve_time_select)
            } else {
                layout.setBackgroundResource(R.drawable.bg_reserve_time)
            }
            tv_date.text = item
            // Tapping a date makes it current, redraws the highlight and fetches its slots.
            // Booking state is reset when the new list arrives.
            layout.setOnClickListener {
                curDate = item
                notifyDataSetChanged()
                getTime()
            }

        }
    }

}
