/*
 * Shows the parking fee for the plate number passed in the CARNUMBER extra and starts payment for
 * it. On start the screen asks its view model for the order, then installs three handlers: one
 * fills the views, one opens PayActivity for a created order, and one shows errors. The pay button
 * creates the order. parkTime and hour are only filled once the query result arrives.
 */
package com.evsavik.ui.mine.helpcenter.parking.pay

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityParkingPayBinding
import com.evsavik.model.network.domain.response.park.CreateOrderBean
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class PayParkingActivity : HBBaseActivity<ActivityParkingPayBinding, PayParkingViewModel>(){
    companion object{
        /**
         * Intent extra key for the plate number. It is read with a non-null assertion, so starting
         * this screen without it throws.
         */
        const val CARNUMBER = "CARNUMBER"
    }
    /**
     * Set from the queried elapsed time. hour holds whole hours as text, and parkTime holds the
     * text shown to the user.
     */
    var parkTime = ""
    var hour = ""
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_parking_pay
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)

        viewModel.toolbarViewModel.titleText.set("支付确认")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.tvPay.setOnClickListener {
            // The plate is read from the intent again on each click, so it always matches the one
            // used for the query.
            viewModel.createOrder(intent.getStringExtra(CARNUMBER)!!)
        }
    }

    private fun initData() {
        viewModel.queryOrder(intent.getStringExtra(CARNUMBER)!!)
        viewModel.queryCommand = BindingCommand(object : BindingConsumer<QueryOrderBean> {
            override fun call(t: QueryOrderBean) {
                binding.tvCarNo.text = t.carNumber
                binding.tvTime.text = t.entryTime + "入场"
                binding.tvAmount.text = getString(R.string.rmb) + t.amount
                //计算停车时间
                val hh = Integer.parseInt(t.elapsedTime) / 60
                val mm = Integer.parseInt(t.elapsedTime) - hh * 60
                if (hh >= 1) {
                    hour = hh.toString()
                    parkTime = hh.toString() + "小时" + mm + "分"
                } else {
                    hour = "0"
                    parkTime = mm.toString() + "分"
                }
                // The match is on the exact string "0.00", so an amount formatted another way such
                // as "0" keeps the pay button. When it matches, the pay button is hidden and the
                // success icon and back button are shown.
                if (t.amount == "0.00") {
                    binding.tvPay.visibility = View.GONE
                    binding.ivSuccess.visibility = View.VISIBLE
                    binding.tvPay.visibility = View.GONE
                    binding.tvBack.visibility = View.VISIBLE
                }
                binding.tvTimeLong.text = parkTime
                // Opens the order's image by imgName. Both dialog callbacks do nothing.
                binding.tvPhoto.setOnClickListener {
                    AlertDialogs().showPicDialog(this@PayParkingActivity,
                        t.imgName, object : AlertDialogs.EventCallBack {
                            override fun confirm() {

                            }

                            override fun cancel() {

                            }
                        })

                }
                binding.tvBack.setOnClickListener {
                    onBackPressed()
                }

            }
        })
        // PayActivity receives the order serial under SN, the fixed source "parking" under
        // RESOURCE, and the creation time under ORDERTIME.
        viewModel.orderCommand = BindingCommand(object : BindingConsumer<CreateOrderBean> {
            override fun call(t: CreateOrderBean) {
                val bundle = Bundle()
                bundle.putString("SN", t.hbSn)
                bundle.putString("RESOURCE", "parking")
                bundle.putString("ORDERTIME", t.createTime)
                viewModel.startActivity(PayActivity::class.java, bundle)

            }
        })

        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Code "5005" shows the tip and then opens the login screen. Every other code,
                // including the blank code from failed requests, only shows the tip.
                if (t.code == "5005") {
                    QMUITips().showTips(this@PayParkingActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    startLoginAty(false)
                } else {
                    QMUITips().showTips(this@PayParkingActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })
    }
}
