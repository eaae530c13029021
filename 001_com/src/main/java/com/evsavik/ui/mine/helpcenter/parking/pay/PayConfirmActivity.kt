/*
 * Shows the confirmation for a parking order, for the car number passed in the intent, and sends
 * the user on to a coupon screen or the payment screen. onResume wires the click listeners, starts
 * viewModel.queryOrder and assigns the view model's command callbacks. The order callback fills
 * the views, works out the parking time and decides whether a points section is shown. The chosen
 * button then either calls usePoint, whose success callback opens the payment screen, or opens the
 * payment screen directly.
 */
package com.evsavik.ui.mine.helpcenter.parking.pay

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityConfirmPayBinding
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.ui.mine.helpcenter.parking.coupon.PayCouponActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class PayConfirmActivity : HBBaseActivity<ActivityConfirmPayBinding, PayConfirmViewModel>() {
    /**
     * parkTime, hour and integral stay empty strings until the order callback fills them; they are
     * forwarded to the coupon screen and to usePoint.
     */
    var parkTime = ""
    var hour = ""
    var integral = ""


    override fun provideLayoutResourceId(): Int {
        return com.evsavik.R.layout.activity_confirm_pay

    }

    override fun initToolbar() {
        val toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel = toolbarViewModel
        viewModel.toolbarViewModel.titleText.set("支付确认")
        viewModel.toolbarViewModel.leftIcon.set(com.evsavik.R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }

    }

    /**
     * Both setup steps run on every resume, so coming back from the coupon or payment screen
     * queries the order again and replaces the listeners and commands.
     */
    override fun onResume() {
        super.onResume()
        initView()
        initData()
    }

    private fun initData() {
        // The !! makes this throw if the activity was started without the CARNUMBER extra.
        val carNumber = intent.getStringExtra(CARNUMBER)!!
        viewModel.queryOrder(carNumber)
        viewModel.queryCommand = BindingCommand<QueryOrderBean>(object : BindingConsumer<QueryOrderBean> {
            override fun call(t: QueryOrderBean){
                binding.tvCarNo.setText(t.carNumber)
                binding.tvTime.setText(t.entryTime + "入场")
                binding.tvAmount.setText(getString(com.evsavik.R.string.rmb) + t.amount)
                // elapsedTime is split into whole hours and leftover minutes: 135 gives hour 2 and
                // min 15, shown as "2小时15分". 45 gives hour 0, stored as "0" and shown as "45分".
                val hour = t.elapsedTime.toInt() / 60
                val min = t.elapsedTime.toInt() - hour * 60
                if (hour > 0) {
                    this@PayConfirmActivity.hour = hour.toString() + ""
                    parkTime = hour.toString() + "小时" + min + "分"
                } else {
                    this@PayConfirmActivity.hour = "0"
                    parkTime = min.toString() + "分"
                }
                binding.tvTimeLong.setText(parkTime)
                binding.tvPhoto.setOnClickListener {
                    AlertDialogs().showPicDialog(this@PayConfirmActivity, t.imgName,object :
                        AlertDialogs.EventCallBack {
                        override fun cancel() {

                        }

                        override fun confirm() {

                        }})
                }

                // A zero amount, given as either "0" or "0.00", hides the points section and the
                // button, but the integral check below runs afterwards and can show the points
                // rows again; tvAdd stays hidden.
                if (t.amount.equals("0")||t.amount.equals("0.00")){
                    binding.tvAdd.visibility = View.GONE
                    binding.llUseScoreTitle.visibility = View.GONE
                    binding.llUseScoreUse.visibility = View.GONE
                    binding.llUseScoreInfo.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                    binding.tvTipCotent.visibility = View.GONE
                    binding.cbUseScore.isChecked = false
                }
                // 可用积分大于0 ，可以使用积分抵用
                if (t.integral.toInt() > 0) {
                    binding.llUseScoreTitle.visibility = View.VISIBLE
                    binding.llUseScoreUse.visibility = View.VISIBLE
                    binding.llUseScoreInfo.visibility = View.VISIBLE
                    binding.tvTip.visibility = View.VISIBLE
                    binding.tvTipCotent.visibility = View.VISIBLE
                    integral = t.integral
                    binding.tvUseRule.setText(t.rules);
                    binding.tvScoreCanuse.setText(t.integral);
                    binding.tvScoreDeduction.setText("¥" + t.discAmount);
                    // The checkbox keeps its state across re-queries, so the button label is set
                    // from the current state rather than a default.
                    if (binding.cbUseScore.isChecked) {
                        binding.tvAdd.setText("使用积分")
                    } else {
                        binding.tvAdd.setText("下一步")
                    }

                    // Toggling the checkbox switches the button between the points action and the
                    // plain next step, and shows or hides the deduction details to match.
                    binding.cbUseScore.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            binding.tvAdd.setText("使用积分")
                            binding.llUseScoreInfo.visibility = View.VISIBLE
                            binding.tvTip.visibility = View.VISIBLE
                            binding.tvTipCotent.visibility = View.VISIBLE
                        } else {
                            binding.tvAdd.setText("下一步")
                            binding.llUseScoreInfo.visibility = View.GONE
                            binding.tvTip.visibility = View.GONE
                            binding.tvTipCotent.visibility = View.GONE
                        }
                    }
                } else {
                    binding.llUseScoreTitle.visibility = View.GONE
                    binding.llUseScoreUse.visibility = View.GONE
                    binding.llUseScoreInfo.visibility = View.GONE
                    binding.tvTip.visibility = View.GONE
                    binding.tvTipCotent.visibility = View.GONE
                    binding.cbUseScore.isChecked = false
                }
            }
        })

        viewModel.msgCommand = BindingCommand<MessageBean>(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Code "2003" uses showTipsWithBackPressed; every other message only shows the
                // failure tip.
                if (("2003").equals(t.code)) {
                    QMUITips().showTipsWithBackPressed(this@PayConfirmActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                } else {
                    QMUITips().showTips(this@PayConfirmActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })
        // Runs after usePoint succeeds and forwards the same car number to the payment screen.
        viewModel.useCommand = BindingCommand<BaseBean>(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {

                val bundle = Bundle()
                bundle.putString(CARNUMBER, this@PayConfirmActivity.intent.getStringExtra(CARNUMBER))
                viewModel.startActivity(PayParkingActivity::class.java, bundle)

            }
        })
    }

    private fun initView() {
        // The coupon screen receives the car number plus parkTime and hour under the "PARKTIME"
        // and "HOUR" keys. Before the order callback has run, both are still empty.
        binding.tvUseCoupon.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                CARNUMBER,
                intent.getStringExtra(CARNUMBER)
            )
            bundle.putString("PARKTIME", parkTime)
            bundle.putString("HOUR", hour)
            viewModel.startActivity(
                PayCouponActivity::class.java,
                bundle
            )
        }
        binding.tvAdd.setOnClickListener {

            // With points checked, navigation waits for useCommand; otherwise the payment screen
            // opens right away.
            if (binding.cbUseScore.isChecked) {
                viewModel.usePoint(intent.getStringExtra(CARNUMBER)!!, integral)
            } else {
                val bundle = Bundle()
                val carNumber = intent.getStringExtra(CARNUMBER)!!
                bundle.putString(CARNUMBER, carNumber)
                viewModel.startActivity(PayParkingActivity::class.java, bundle)
            }
        }

    }

    override fun provideViewModelId(): Int {
        return com.evsavik.BR.viewModel
    }

    override fun initializeViewsAndData() {

    }

    companion object {
        /**
         * Key shared by the incoming intent extra and every bundle this screen sends onward.
         */
        const val CARNUMBER = "CARNUMBER"
    }

}
