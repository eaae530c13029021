/*
 * Shows the result screen after a payment or appointment, built only from intent extras.
 * initializeViewsAndData reads ISSUCCESS, ORDERTIME, RESOURCE and PAYWAY before initToolbar and
 * initView run, so initView sees filled fields. initView fills a shared success layout, then the
 * RESOURCE value picks one of five branches that relabel the two buttons and wire them to web
 * rights, appointment, order list or advance-payment screens. When ISSUCCESS is false, only the
 * toolbar is set up.
 */
package com.evsavik.ui.mine.rights.appointment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityAppointmentBinding
import com.evsavik.ui.mine.assets.voucher.advance.AdvanceActivity
import com.evsavik.ui.mine.assets.voucher.advance.detail.AdvanceDetailActivity
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.mine.rights.ordelist.WebOrderListActivity
import com.evsavik.vm.ToolbarViewModel

class AppointmentActivity : HBBaseActivity<ActivityAppointmentBinding, AppointmentViewModel>() {
    var isSuccess = false
    var orderTime = ""
    var resource = ""
    var payway = ""//支付方式 wx 微信，其余为支付宝

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("支付结果")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // ISSUCCESS defaults to true, so callers that omit it get the success page.
        isSuccess = intent.getBooleanExtra("ISSUCCESS", true)
        orderTime = intent.getStringExtra("ORDERTIME") ?: ""
        resource = intent.getStringExtra("RESOURCE") ?: ""
        payway = intent.getStringExtra("PAYWAY") ?: ""
        initToolbar()
        initView()
    }

    private fun initView() {

        // Nothing is set when isSuccess is false, so the layout keeps its defaults.
        if (isSuccess) {//成功的页面
            binding.payStatusImg.setBackgroundResource(R.drawable.icon_success_green)
            binding.payStatusTitle.text = "预约成功"
            // An empty or "wx" payway shows WeChat; any other value shows Alipay.
            if (payway.isEmpty()){
                binding.payWayTv.text="预约方式： 微信"
            }else{
                if (payway=="wx"){
                    binding.payWayTv.text = "预约方式： 微信"
                }else{
                    binding.payWayTv.text = "预约方式： 支付宝"

                }
            }
            binding.payTime.text = "预约时间： $orderTime"
            // Default listener; the goods and advanceOrder branches replace it, while the other
            // branches keep it.
            binding.tvAppointment.setOnClickListener {
                viewModel.startActivity(WebRightsActivity::class.java, true)
                finish()
            }
            if (resource == "goods") {
                binding.payStatusTitle.text = "提交成功"
                binding.tvAppointment.text = "我的预约"
                binding.tvAppointment.setOnClickListener {
                    viewModel.startActivity(WebAppointmentActivity::class.java, true)
                }
                binding.tvRights.text = "我的权益"
                binding.tvRights.setOnClickListener {
                    viewModel.startActivity(WebRightsActivity::class.java, true)

                }
            } else if (resource == "offlineSevenStarOrderList") {
                binding.payStatus.visibility = View.GONE
                binding.tvRights.text = "我的订单"
                binding.tvRights.setOnClickListener {
                    val args = Bundle()
                    // The key matches WebRightsActivity.URL, so that screen loads this path on the
                    // rights host.
                    args.putString("URL", "/#/lineCardPackage/pages/offlineSevenStarOrderList/offlineSevenStarOrderList")
                    viewModel.startActivity(WebRightsActivity::class.java, args, true)
                    finish()
                }

            } else if (resource == "offlineCoffeeOrderConfirm") {//咖啡支付成功界面
                binding.payStatus.visibility = View.GONE
                binding.tvRights.text = "我的订单"
                binding.tvRights.setOnClickListener {//跳到咖啡订单的web页面
                    val args = Bundle()
                    // WebOrderListActivity learns which order list to show from RESOURCE.
                    args.putString("RESOURCE", "offlineCoffeeOrderConfirm")
                    viewModel.startActivity(WebOrderListActivity::class.java, args, true)
                }
            } else if (resource == "advanceOrder") {//预付金支付成功
                viewModel.toolbarViewModel.titleText.set("支付结果")
                binding.payStatusTitle.text = "支付成功"
                // Unlike the label above, an empty payway here shows Alipay, since only "wx" maps
                // to WeChat.
                if (payway == "wx") {//微信支付
                    binding.payWayTv.text = "支付方式： 微信"
                } else {//支付宝
                    binding.payWayTv.text = "支付方式： 支付宝"
                }
                binding.payTime.text = "支付时间： $orderTime"

                binding.payStatus.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
                binding.tvAppointment.text = "进入预付金"
                // tvRights is hidden, so only tvAppointment can be tapped in this branch.
                binding.tvRights.visibility = View.GONE
                binding.tvRights.text = "返回预付金"
                binding.tvAppointment.setOnClickListener {
                    viewModel.startActivity(AdvanceActivity::class.java, true)

                }
                binding.tvRights.setOnClickListener {
                    val args = Bundle()
                    // These extras are read from the starting intent at click time; missing ones
                    // are passed as null.
                    args.putString("ERPID", intent.getStringExtra("deptErpId"))
                    args.putString("BRANDNAME", intent.getStringExtra("deptName"))
                    viewModel.startActivity(AdvanceDetailActivity::class.java, args)
                }

            }
            else {
                // For any other RESOURCE, tvRights opens the appointment web list and
                // tvAppointment keeps the rights listener set above.
                binding.tvRights.setOnClickListener { viewModel.startActivity(WebAppointmentActivity::class.java, true) }

            }
        }
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_appointment

    override fun provideViewModelId(): Int = BR.viewModel
}
