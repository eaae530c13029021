/*
 * Pages through a customer card's stored-value history in a pull-to-refresh list and offers a dial
 * dialog for the service phone. The card id comes from the CUSTOMERCARDID extra. A refresh resets
 * pageNo to 1, and a load-more increments it before asking the view model for that page. The view
 * model reports back through two commands set here. msgCommand carries empty, end-of-list or error
 * messages, and seviceCommand supplies the phone number that the toolbar's right button dials.
 * initView runs before initData so that customerCardId is set before the first request.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordRechargeOfflineBinding
import com.evsavik.model.network.domain.response.customercard.CustomerServiceInfo
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/*
  desc  离线储值记录
 */
class OfflineRechargeRecordActivity : HBBaseActivity<ActivityRecordRechargeOfflineBinding, OfflineRechargeRecordViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record_recharge_offline
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Stops the header animation; the no_data branch calls it along with onLoadMoreFinish.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)
    }

    /**
     * The page last requested. It is 1 after each refresh and grows by one before each load-more
     * request.
     */
    var pageNo = 1
    var customerCardId: String? = ""
    /**
     * Stays empty until seviceCommand delivers a number, so an earlier tap shows and dials an
     * empty number.
     */
    var servicePhone = ""
    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
                .apply {
                    titleText.set("预存增值记录")
                    rightIcon.set(R.drawable.icon_service_phone)
                    leftIcon.set(R.drawable.icon_back)
                    setLeftBtnClickCommand {
                        onBackPressed()
                    }
                    setRightBtnClickCommand {
                        val dialogs = AlertDialogs()
                        // Only confirm acts, by opening the dialer prefilled with servicePhone;
                        // cancel does nothing.
                        dialogs.showPhoneCallDialog(
                            this@OfflineRechargeRecordActivity, servicePhone,
                            object : AlertDialogs.EventCallBack {
                                override fun confirm() {
                                    var intent =
                                        Intent("android.intent.action.DIAL",  Uri.parse("tel:${servicePhone}"))
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }

                                override fun cancel() {
                                }
                            })
                    }
                }
    }

    override fun initializeViewsAndData() {

        initView()
        initData()
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        // The extra must be present, because both request paths dereference it with !!.
        customerCardId = intent?.extras?.getString("CUSTOMERCARDID")
        binding.srl.setOnRefreshListener {
            // A refresh reruns initData, which resets the page to 1 and reassigns both commands.
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            pageNo++
            viewModel.cashHistory(customerCardId!!, pageNo)
        }


    }

    private fun initData() {
        pageNo = 1
        viewModel.cashHistory(customerCardId!!, pageNo)
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(messageBean: MessageBean) {
                // no_data finishes both animations and shows the empty state. no_more_data marks
                // the footer as exhausted. Any other code appears as a failure toast for 1500 ms.
                when (messageBean.code) {
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> {
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, messageBean.msg, 1500L)
                    }
                }
            }
        })
        viewModel.seviceCommand = BindingCommand(object : BindingConsumer<CustomerServiceInfo> {
            override fun call(t: CustomerServiceInfo) {
                // Keeps the number for later use by the right-button dial dialog.
                servicePhone = t!!.bsetPhone
            }
        })
    }
}
