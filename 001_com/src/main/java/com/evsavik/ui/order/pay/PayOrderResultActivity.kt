/*
 * Shows the outcome of an order payment, built entirely from intent extras. initializeViewsAndData
 * reads the pay way, success flag and order time, then initView fills the bound layout. Only on
 * success does it set the status image, texts and two buttons; both buttons open another screen
 * and finish this one, and the home button also posts "home" on the "refresh" LiveEventBus
 * channel. The self-pick notice depends only on the HASSELFPICK extra.
 */
package com.evsavik.ui.order.pay

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultOrderPayBinding
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class PayOrderResultActivity : HBBaseActivity<ActivityResultOrderPayBinding, PayOrderResultViewModel>() {

    /**
     * Only the values "alipay" and "wx" change the pay-way text; any other value leaves it as the
     * layout sets it.
     */
    var payWay = ""
    var isSuccess: Boolean = false
    var orderTime = ""

    override fun initToolbar() {
        // Must run before any use of the view model's lateinit toolbarViewModel, which is assigned
        // only here.
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("支付结果")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }

    override fun initializeViewsAndData() {
        // Missing extras become "" or false, so a launch without extras renders as a
        // non-successful result.
        payWay = intent.getStringExtra("PAYWAY") ?: ""
        isSuccess = intent.getBooleanExtra("ISSUCCESS", false)
        orderTime = intent.getStringExtra("ORDERTIME") ?: ""
        initView()
    }

    private fun initView() {
        // When isSuccess is false, nothing in this block runs: no status, texts or button handlers
        // are set.
        if (isSuccess) {
            binding.payStatusImg.setBackgroundResource(R.drawable.icon_success_green)
            binding.payStatusTitle.text = "订单支付成功"
            if (payWay == "alipay") {
                binding.payWayTv.text = "支付方式： 支付宝"
            }
            if (payWay == "wx") {
                binding.payWayTv.text = "支付方式： 微信"
            }
            binding.payTime.text = "下单时间： $orderTime"
            binding.tvCheckOrder.setOnClickListener {
                viewModel.startActivity(OrderListActivity::class.java)
                this@PayOrderResultActivity.finish()
            }
            binding.tvBackHome.setOnClickListener {
                viewModel.startActivity(HomeActivity::class.java)
                // Posted after starting HomeActivity and before finishing this screen.
                LiveEventBus.get("refresh").post("home")
                this@PayOrderResultActivity.finish()
            }
        }
        // Checked outside the success branch, so the self-pick notice can show on a failed payment
        // too.
        if (intent.getBooleanExtra(HASSELFPICK, false)) {
            binding.payStatusSelflift.setVisibility(View.VISIBLE)
        }
    }

    // Binding variable id of the view model in the layout
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_result_order_pay
    }

    companion object {
        /**
         * Key of the boolean extra read in initView.
         */
        const val HASSELFPICK = "HASSELFPICK"
    }
}
