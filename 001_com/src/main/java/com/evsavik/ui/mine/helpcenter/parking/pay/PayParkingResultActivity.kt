/*
 * Shows the outcome of a parking payment from three intent extras: PAYWAY, ISSUCCESS and
 * ORDERTIME. The views and the two navigation buttons are only set up for a successful payment.
 */
package com.evsavik.ui.mine.helpcenter.parking.pay

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultParkingPayBinding
import com.evsavik.ui.mine.helpcenter.parking.ParkingRecordActivity
import com.evsavik.vm.ToolbarViewModel

class PayParkingResultActivity :
    HBBaseActivity<ActivityResultParkingPayBinding, PayParkingResultViewModel>() {
    var payWay = ""
    var isSuccess = false
    var orderTime = ""
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_result_parking_pay
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("支付结果")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        // PAYWAY and ORDERTIME are read with non-null assertions, so a missing extra throws.
        // ISSUCCESS defaults to false.
        payWay = intent.getStringExtra("PAYWAY")!!
        isSuccess = intent.getBooleanExtra("ISSUCCESS", false)
        orderTime = intent.getStringExtra("ORDERTIME")!!
        initView()
    }

    private fun initView() {
        // When the payment did not succeed, nothing is set, so the layout's defaults stay and the
        // buttons get no click listeners.
        if (isSuccess) {
            binding.payStatusImg.setBackgroundResource(R.drawable.icon_success_green)
            binding.payStatusTitle.text = "订单支付成功"
            // Only "alipay" and "wx" are recognised. Any other value leaves the payment-method
            // text as it is in the layout.
            if (payWay == "alipay") {
                binding.payWayTv.text = "支付方式： 支付宝"
            }
            if (payWay == "wx") {
                binding.payWayTv.text = "支付方式： 微信"
            }
            binding.payTime.text ="下单时间： "+orderTime
            // This screen is finished after opening the record list, so pressing back there does
            // not return here.
            binding.checkOrder.setOnClickListener {
                viewModel.startActivity(ParkingRecordActivity::class.java)
                finish()
            }
            binding.parkHome.setOnClickListener { onBackPressed() }
        }
    }
}
