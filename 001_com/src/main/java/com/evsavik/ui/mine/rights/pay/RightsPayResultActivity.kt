/*
 * Shows the outcome of a rights payment, filling the bound layout once from launch extras: pay
 * way, success flag, order time, source and package name. Only the success path touches the views,
 * so a false or missing ISSUCCESS leaves the layout as inflated. The source value decides the two
 * differences on success: for the two offline sources, the package message is hidden and the
 * back-home button becomes an order-list link. For any other source, the message names the package
 * and the button goes home.
 */
package com.evsavik.ui.mine.rights.pay

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultPayRightsBinding
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.mine.rights.ordelist.WebOrderListActivity
import com.evsavik.vm.ToolbarViewModel

class RightsPayResultActivity : HBBaseActivity<ActivityResultPayRightsBinding, RightsPayResultViewModel>() {

    /**
     * Read from the intent in initializeViewsAndData before initView runs, so initView always sees
     * the launch values.
     */
    var payWay: String = "";
    var isSuccess: Boolean = false;
    var orderTime: String = "";
    var resource = ""
    companion object {
        /**
         * Same string as the extra key read when building the success message, so callers can use
         * it when filling the intent.
         */
        const val PACKAGENAME = "PACKAGENAME"
    }
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("支付结果")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // The left toolbar button behaves like the system back key.
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {

        // Missing string extras become empty strings, and a missing success flag becomes false, so
        // initView never sees null here.
        payWay = intent.getStringExtra("PAYWAY")?:""
        isSuccess = intent.getBooleanExtra("ISSUCCESS", false)
        orderTime = intent.getStringExtra("ORDERTIME")?:""
        resource = intent.getStringExtra("RESOURCE")?:""
        initView()

    }

    private fun initView() {
        if (isSuccess) {
            binding.payStatusImg.setBackgroundResource(R.drawable.icon_success_green)
            binding.payStatusTitle.text = "支付成功！"
            // A value other than "alipay" or "wx" matches neither branch, and payWayTv keeps
            // whatever text the layout gives it.
            if (payWay.equals("alipay")) {
                binding.payWayTv.text = "支付方式： 支付宝"
            }
            if (payWay.equals("wx")) {
                binding.payWayTv.text = "支付方式： 微信"
            }
            //开仓  单买权益
            if (resource=="offlineCoffeeOrderConfirm"||resource=="offlineSingleRightBuy") {
                // For the two offline sources there is no package to name, so the message view is
                // removed from layout rather than left blank.
                binding.payStatus.visibility = View.GONE
            } else
                binding.payStatus.text = "恭喜您已成功开通${intent.getStringExtra("PACKAGENAME")}"

            binding.payTime.text = "下单时间： $orderTime"
            // Each navigation button finishes this screen after starting the next one, so back
            // does not return to the result page.
            binding.tvClub.setOnClickListener {
                viewModel.startActivity(WebRightsActivity::class.java)
                finish()
            }

            // Same source check as above; the source is passed on under "RESOURCE" so the order
            // list gets the same value this screen was given.
            if (resource=="offlineCoffeeOrderConfirm"||resource=="offlineSingleRightBuy") {
                binding.tvBackHome.text = "我的订单"
                binding.tvBackHome.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("RESOURCE", resource)
                    viewModel.startActivity(WebOrderListActivity::class.java, bundle)
                    finish()
                }
            } else {
                binding.tvBackHome.setOnClickListener {
                    viewModel.startActivity(HomeActivity::class.java)
                    finish()
                }
            }

        }
    }


    override fun provideLayoutResourceId() = R.layout.activity_result_pay_rights

    override fun provideViewModelId() = BR.viewModel
}
