/*
 * Lets the user choose points to apply to parking for the car number passed in the starting
 * intent, in steps of 100 and never above the fetched balance. Setup reads the intent and wires
 * the buttons first, then initData starts the balance query and assigns the commands the view
 * model answers through. The balance lands in totalScore and the plus and minus buttons move
 * curScore. Confirm sends curScore through usePoint. On success a dialog offers to go back or to
 * open PayParkingActivity with the same car number.
 */
package com.evsavik.ui.mine.helpcenter.parking.score

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityScoreParkingBinding
import com.evsavik.model.network.domain.response.park.IntegralBean
import com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class ParkingScoreActivity : HBBaseActivity<ActivityScoreParkingBinding,ParkingScoreViewModel>() {
    var carNumber = ""
    /**
     * The server balance stays 0 until the query answers, so the plus button refuses every step
     * before then.
     */
    var totalScore = 0
    /**
     * Starts at 0 and only moves by 100 or resets to 0, so it is always a multiple of 100 and
     * never negative.
     */
    var curScore = 0
    companion object{
       /**
        * The same key reads the car number here and passes it on to PayParkingActivity.
        */
       const val CARNUMBER = "CARNUMBER"
    }
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("积分抵扣")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    /**
     * initView runs first, so carNumber is read from the intent before any request can use it.
     */
    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.queryPoint()
        // A new balance is stored and shown, but curScore is not clamped to it.
        viewModel.integralCommand = BindingCommand(object : BindingConsumer<IntegralBean>{
            override fun call(t: IntegralBean) {
                totalScore = t.integral
                binding.tvScore.text = totalScore.toString()
            }
        })
        viewModel.useCommand = BindingCommand(object : BindingConsumer<BaseBean>{
            override fun call(t: BaseBean) {
                QMUIDialog.MessageDialogBuilder(this@ParkingScoreActivity)
                        .setMessage("积分抵扣成功")
                        .addAction("返回") { dialog, index ->
                            dialog.dismiss()
                            onBackPressed()
                        }
                        .addAction(0,"去缴费", 2){
                            dialog, index ->
                            val bundle = Bundle().apply {
                                putString(CARNUMBER,carNumber)
                            }
                            // Forwards the car number under the same extra key.
                            viewModel.startActivity(PayParkingActivity::class.java,bundle)
                        }
                        .create(R.style.QMUI_Dialog).show()
            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@ParkingScoreActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }

    private fun initView() {
        // The activity requires this extra, because !! throws when it is absent.
        carNumber = intent.getStringExtra(CARNUMBER)!!
        binding.ivPlus.setOnClickListener {
            // Example: with totalScore 250 and curScore 200, 300 exceeds 250, so the step is
            // refused and a tip is shown.
            if (curScore + 100 <= totalScore) {
                curScore += 100
                updateScore()
            } else {
                QMUITips().showTips(this@ParkingScoreActivity, QMUITips.ICON_TYPE_INFO, "积分不足", 1500)
            }
        }
        binding.ivMinus.setOnClickListener {
            // Example: curScore 100 gives 0, which is at most 0, so it is set to 0. At 0 it stays
            // 0.
            if (curScore - 100 <= 0) {
                curScore = 0
                updateScore()
            } else {
                curScore -= 100
                updateScore()
            }
        }
        binding.tvConfirm.setOnClickListener {
            // A zero amount never reaches the server.
            if(curScore==0){
                QMUITips().showTips(this@ParkingScoreActivity, QMUITips.ICON_TYPE_INFO, "请选择抵扣积分", 1500)
            }else{
                viewModel.usePoint(carNumber,curScore.toString())
            }

        }
    }

    private fun updateScore() {
        binding.tvCurScore.text = curScore.toString()
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_score_parking
    }
}
