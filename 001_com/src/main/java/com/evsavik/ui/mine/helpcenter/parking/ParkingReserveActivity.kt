/*
 * Shows the parking-reservation screen for the plate number passed in the intent and lets the user
 * reserve or cancel one of two spaces, C002 or C003. initData asks the view model for the plate's
 * details and registers platinfoCommand, which picks one of three layouts from bookedStatus: "1"
 * for an existing reservation, "2" for a car already inside, and anything else for choosing a
 * space. Rendering sets the shared fields canUseC002, canUseC003 and curSelect, and the submit
 * button's listener reads them later. After a reservation succeeds, initData runs again to redraw
 * the screen, and msgCommand reports failures from any request.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityReserveParkingBinding
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class ParkingReserveActivity : HBBaseActivity<ActivityReserveParkingBinding, ParkingReserveViewModel>() {
    companion object {
        /**
         * Intent extra key for the plate number; initData reads it with !!, so starting the screen
         * without this extra throws.
         */
        const val PLATENO = "PLATENO"
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_reserve_parking

    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * These flags record whether C002 and C003 are in the free-space list. Only the branch for
     * cars with no reservation sets them, and they decide which space is preselected.
     */
    var canUseC002 = false
    var canUseC003 = false
    /**
     * Holds the space id shown in the confirm dialog and sent to confirmAppoint. It stays empty
     * until a branch marks a space free, and keeps its last value between reloads.
     */
    var curSelect = ""
    lateinit var plateNo: String

    /**
     * Elapsed parking time text and whole hours, filled only in the status "2" branch.
     */
    var parkTime: String = ""
    var hour: String = ""

    override fun initToolbar() {
        // Each call creates or fetches the toolbar model from this activity's provider and sets
        // the title, back icon and back action.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("预约停车位")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }


    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        // Opens the reservation history screen.
        binding.tvReserveRecord.setOnClickListener {
            viewModel.startActivity(ParkingReserveRecordActivity::class.java)
        }
    }

    /**
     * Also called after a successful reservation. Each call sends a new plate-info request and
     * assigns the result and message commands again.
     */
    fun initData() {
        plateNo = intent.getStringExtra(PLATENO)!!
        viewModel.platInfo(plateNo)
        viewModel.platinfoCommand = BindingCommand(BindingConsumer {
            binding.tvPhone.text = it.phone
            binding.tvCarNo.text = it.plateNo
            if (it.bookedStatus == "1") {
                //显示已预约界面
                binding.llParkingInfo.visibility = View.VISIBLE
                binding.llParkingSelect.visibility = View.GONE
                binding.tvParkNum.text = it.bookedParkingPlace
                binding.tvKeepTime.text = it.endDateStr
                binding.submitTv.text = "取消预约"

            } else if (it.bookedStatus == "2") {
                //已入场界面 （已入场的车位提示 无法预约，）
                viewModel.queryOrder(it.plateNo)
                viewModel.queryCommand = BindingCommand(BindingConsumer { order ->
                    binding.llParkingInfo.visibility = View.GONE
                    binding.llParkingSelect.visibility = View.GONE
                    binding.llParkingMine.visibility = View.VISIBLE
                    binding.tvParkNumMine.text = it.bookedParkingPlace
                    // elapsedTime is read as minutes. For example, "135" gives hours 2 and minutes
                    // 15, so the text is "2小时15分" and hour is "2". "45" gives hour "0" and "45分".
                    // A non-numeric value makes parseInt throw.
                    val hours: Int = Integer.parseInt(order.elapsedTime) / 60
                    val minutes: Int = Integer.parseInt(order.elapsedTime) - hours * 60
                    if (hours > 0) {
                        hour = hours.toString()
                        parkTime = hours.toString() + "小时" + minutes.toString() + "分"
                    } else {
                        hour = "0"
                        parkTime = minutes.toString() + "分"
                    }
                    binding.tvParkingTime.text = parkTime
                    binding.submitTv.text = "取消预约"
                    binding.submitTv.setAlpha(0.6f)
                    binding.submitTv.setClickable(false)

                })
            } else {//未预约界面
                binding.llParkingInfo.visibility = View.GONE
                binding.llParkingSelect.visibility = View.VISIBLE
                binding.tvAvailableCount.text = "当前可选车位数 " + it.num
                // parkingPlace is a JSON array string of free space ids. contains matches whole
                // elements, so only the exact strings "C002" and "C003" count.
                val datas: JSONArray = JSON.parseArray(it.parkingPlace)
                if (datas.size > 0) {//显示确认预约
                    binding.submitTv.text = "确认预约"
                    if (datas.contains("C002")) {//该车位是否可用 颜色变化
                        canUseC002 = true
                        binding.cb1.setTextColor(Color.parseColor("#333333"))
                        binding.cb1.setBackgroundResource(R.drawable.bg_park_canuse)
                    } else {
                        canUseC002 = false
                        binding.cb1.setBackgroundResource(R.drawable.bg_park_useless)
                    }
                    if (datas.contains("C003")) {//该车位是否可用
                        canUseC003 = true
                        binding.cb2.setTextColor(Color.parseColor("#333333"))
                        binding.cb2.setBackgroundResource(R.drawable.bg_park_canuse)
                    } else {
                        canUseC003 = false
                        binding.cb2.setBackgroundResource(R.drawable.bg_park_useless)
                    }


                } else {
                    //显示已预约满
                    binding.cb1.setBackgroundResource(R.drawable.bg_park_useless)
                    binding.cb2.setBackgroundResource(R.drawable.bg_park_useless)
                    canUseC002 = false
                    canUseC003 = false
                    binding.submitTv.text = "已预约满"
                    binding.submitTv.setAlpha(0.6f)
                    binding.submitTv.setClickable(false)

                }


                //车位2个都有；
                if (canUseC002 && canUseC003) {
                    binding.cb1.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.cb1.setBackgroundResource(R.drawable.bg_park_select)
                    curSelect = "C002"
                    binding.cb1.setOnClickListener {
                        binding.cb1.setChecked(true)
                        binding.cb2.setChecked(false)
                        binding.cb1.setBackgroundResource(R.drawable.bg_park_select)
                        binding.cb2.setBackgroundResource(R.drawable.bg_park_canuse)
                        binding.cb1.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.cb2.setTextColor(Color.parseColor("#333333"))
                        curSelect = "C002"
                    }
                    binding.cb2.setOnClickListener {
                        binding.cb1.setChecked(false)
                        binding.cb2.setChecked(true)
                        binding.cb1.setBackgroundResource(R.drawable.bg_park_canuse)
                        binding.cb2.setBackgroundResource(R.drawable.bg_park_select)
                        binding.cb2.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.cb1.setTextColor(Color.parseColor("#333333"))
                        curSelect = "C003"
                    }
                } else if (canUseC002 && !canUseC003) {
                    binding.cb1.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.cb1.setBackgroundResource(R.drawable.bg_park_select)
                    curSelect = "C002"
                } else if (canUseC003 && !canUseC002) {
                    binding.cb2.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.cb2.setBackgroundResource(R.drawable.bg_park_select)
                    curSelect = "C003"
                }

            }

            // The listener keeps the plate info from this render. For status "1" it cancels the
            // reservation; for any other status it asks for confirmation of curSelect.
            binding.submitTv.setOnClickListener { _ ->
               if (it.bookedStatus == "1") {
                   //取消预约
                   viewModel.cancelAppoint(plateNo, it.bookedParkingPlace)
                   // On a successful cancel, a success tip shows and the screen closes.
                   viewModel.cancelCommand = BindingCommand(BindingConsumer {
                       QMUITips().showTipsWithBackPressed(this,QMUITips.ICON_TYPE_SUCCESS,"您已取消预约",1500)
                   })
               } else {
                   //确定预约
                   AlertDialogs().showParkingReserveDialog(this, "您已选车位：" + curSelect + "停放，是否确认预约？", object : AlertDialogs.EventCallBack {
                       override fun confirm() {
                            // On success, a tip shows and initData reloads the plate info so the
                            // layout matches the new status.
                            viewModel.confirmAppoint(plateNo, curSelect)
                            viewModel.confirmAppointCommand = BindingCommand(BindingConsumer {
                                QMUITips().showTips(this@ParkingReserveActivity,QMUITips.ICON_TYPE_SUCCESS,"预约成功",1500)
                                initData()
                            })
                       }

                       // Declining the dialog sends no request and leaves the screen as it was.
                       override fun cancel() {

                       }

                   })

               }

            }
            // Setting a click listener makes the view clickable again, so the full case (no free
            // spaces, no booking) has to be disabled once more after the listener is set.
            if (it.bookedStatus != "1" && it.bookedStatus != "2" && JSON.parseArray(it.parkingPlace).isEmpty()) {
                binding.submitTv.setClickable(false)
            }

        })

        // Failure messages from the view model: code "1111" shows the message and leaves the
        // screen, and any other code shows it and stays.
        viewModel.msgCommand = BindingCommand(BindingConsumer {
            if (it.code == "1111") {
                QMUITips().showTipsWithBackPressed(this,QMUITips.ICON_TYPE_FAIL,it.msg,1500)

            } else {
                QMUITips().showTips(this,QMUITips.ICON_TYPE_FAIL,it.msg,1500)

            }
        })
    }


}
