/*
 * Shows the group-purchase home screen: it sets up the toolbar, makes each order-status row open
 * the order list with a filter, and loads the member profile into the header. initView only
 * attaches listeners. initData then calls center() and assigns useCenterCommand and msgCommand
 * after that call, so both must be set before its response is delivered. Each profile result is
 * also written into getKv() storage under fixed keys.
 */
package com.evsavik.ui.mine.promotions.purchase

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityHomePurchaseBinding
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.ui.mine.promotions.purchase.order.PurchaseOrdersListActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class PurchaseHomeActivity : HBBaseActivity<ActivityHomePurchaseBinding, PurchaseHomeViewModel>() {

    /**
     * The toolbar view model comes from this activity's ViewModelProvider and is stored on the
     * screen's view model, and the back arrow behaves like the system back button.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("我的团购")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }


    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_home_purchase
    override fun provideViewModelId(): Int = BR.viewModel

    private fun initView() {


        // STATUS and PURCHASECOMPLETE together select the list filter. This row sends both empty,
        // while the rows below send the pairs 0/empty, 1/0, 1/1, 2/1 and 3/1.
        binding.llMineOrder.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATUS", "")
            bundle.putString("PURCHASECOMPLETE", "")
            viewModel.startActivity(PurchaseOrdersListActivity::class.java, bundle)
        }

        binding.rlPendingPayment.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATUS", "0")
            bundle.putString("PURCHASECOMPLETE", "")
            viewModel.startActivity(PurchaseOrdersListActivity::class.java, bundle)
        }

        // This row shares STATUS 1 with the next row, and only PURCHASECOMPLETE tells them apart:
        // 0 here and 1 there.
        binding.rlGroup.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATUS", "1")
            bundle.putString("PURCHASECOMPLETE", "0")
            viewModel.startActivity(PurchaseOrdersListActivity::class.java, bundle)
        }

        binding.rlDelivered.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATUS", "1")
            bundle.putString("PURCHASECOMPLETE", "1")
            viewModel.startActivity(PurchaseOrdersListActivity::class.java, bundle)
        }

        //待收货
        binding.rlReceipt.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATUS", "2")
            bundle.putString("PURCHASECOMPLETE", "1")
            viewModel.startActivity(PurchaseOrdersListActivity::class.java, bundle)
        }

        //待评价
        binding.rlEvaluation.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("STATUS", "3")
            bundle.putString("PURCHASECOMPLETE", "1")
            viewModel.startActivity(PurchaseOrdersListActivity::class.java, bundle)
        }

        // Confirming opens the dialer with the number filled in rather than placing the call, so
        // ACTION_DIAL needs no call permission. FLAG_ACTIVITY_NEW_TASK starts the dialer as a new
        // task, and cancelling does nothing.
        binding.rlService.setOnClickListener {
            //呼叫电话
            AlertDialogs().showPhoneCallDialog(this@PurchaseHomeActivity, "051255501000",
                object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "051255501000"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    override fun cancel() {

                    }
                });
        }
    }

    private fun initData() {
        viewModel.center()
        // The image loader and the nickname view read their values from the cust object of each
        // result. Every successful result overwrites the five stored values, so getKv() holds the
        // latest profile, with customerId stored as its string form.
        viewModel.useCenterCommand = BindingCommand(object : BindingConsumer<UserCenterBean> {
            override fun call(t: UserCenterBean) {
                ImageUtils().loadImageHeader(
                    t?.cust!!.headPic,
                    binding.ivHead
                )
                binding.tvNickname.setText(t.cust!!.nickName)
                getKv().encode("customerId", t?.cust!!.customerId.toString())
                getKv().encode("userName", t?.cust!!.userName)
                getKv().encode("realName", t?.cust!!.realName)
                getKv().encode("nickName", t?.cust!!.nickName)
                getKv().encode("avatar", t.cust!!.headPic)
            }
        })
        // Any non-zero code from center() shows a fail-icon tip with the server message, passing
        // 1500 as the tip's duration argument.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@PurchaseHomeActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }


}
