/*
 * Shows a paged list of pre-charge records for the store passed in the STOREID intent extra, with
 * pull-to-refresh and load-more on the srl layout. A refresh resets pageNo to 1, and a load-more
 * increments it before asking the view model for that page. Codes arriving through msgCommand
 * control the layout: "no_data" finishes both states and shows the empty view, "no_more_data"
 * stops further loading, and any other code shows a failure tip. The toolbar's right button opens
 * a dialog that can dial a fixed number.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordRechargeBinding
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class RechargeRecordActivity : HBBaseActivity<ActivityRecordRechargeBinding, RechargeRecordViewModel>() {
    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // Rolls back a failed page so the next load-more asks for it again, for example a failure
        // at page 3 sets pageNo to 2 and the next pull requests 3. Page 1 is never decremented, so
        // pageNo stays at 1 or above.
        if (!success && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(success)
    }

    override fun initToolbar() {
        // Obtained through this activity's provider, so the toolbar model is scoped to the
        // activity.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("预存增值记录")
        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("有疑问？")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand ({
            onBackPressed()
        })
        viewModel.toolbarViewModel.setRightBtnClickCommand ({
            AlertDialogs().showPhoneCallDialog(this, "055500001234", object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "055500001234"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    this@RechargeRecordActivity.startActivity(intent)
                }
                override fun cancel() {

                }
            })
        })
    }

    var storeId : String =""
    var pageNo : Int = 1
    override fun initializeViewsAndData() {
        // The extra must be present, because the non-null assertion throws if it is missing.
        storeId =intent.getStringExtra("STOREID")!!
        initView()
        initData()
    }

    private fun initView() {
        // A refresh reuses initData, which resets pageNo and registers msgCommand again.
        binding.srl.setOnRefreshListener { initData() }
        binding.srl.setOnLoadMoreListener{
            // Incremented before the request so the view model receives the next page number.
            pageNo++
            viewModel.findPreChargeRecord(storeId, pageNo)
        }
    }

    private fun initData() {
        pageNo=1
        viewModel.findPreChargeRecord(storeId, pageNo)
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(msg: MessageBean) {
                when (msg.code) {
                    "no_data" -> {
                        //刷新和加载更多显示成功
                        onRefreshFinish(true)
                        // Passing true keeps onLoadMoreFinish from decrementing pageNo.
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> {
                        // Marks the end of the list so the layout no longer triggers load-more.
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, msg.msg, 1500)
                    }

                }
            }
        })
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record_recharge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
}
