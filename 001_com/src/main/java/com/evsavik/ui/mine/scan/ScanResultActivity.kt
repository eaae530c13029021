/*
 * Shows the scanned text, and for JSON containing "type" and "matro_qrcode" sends its "code" field
 * to the view model's scan. The scanBean command handles the reply: the page path
 * PARK_WORKER_SIGN_IN opens ParkingManageActivity with "resoure" set to "scan", and the screen
 * finishes whatever the path. The msgCommand shows a failure tip for 1500 ms.
 */
package com.evsavik.ui.mine.scan

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.alibaba.fastjson.JSON
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultScanBinding
import com.evsavik.model.network.domain.response.scan.ScanBean
import com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class ScanResultActivity : HBBaseActivity<ActivityResultScanBinding, ScanResultViewModel>() {
    var content = ""
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("扫描结果")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        content = intent.getStringExtra("CONTENT")?:""
        binding.tvContent.text = content;
        // A substring test only; JSON.parseObject throws if the text merely contains those words.
        if (content.contains("type") && content.contains("matro_qrcode")) {
            var json = JSON.parseObject(content)
            viewModel.scan(json.getString("code"))
        }

        viewModel.scanBean = BindingCommand(object : BindingConsumer<ScanBean> {
            override fun call(t: ScanBean) {
                if (t.pagePath.equals("PARK_WORKER_SIGN_IN")) {
                    var bundle=Bundle()
                    bundle.putString("resoure", "scan")
                    viewModel.startActivity(ParkingManageActivity::class.java,bundle)
                }
                // Runs for every reply, so an unmatched page path just closes this screen.
                finish()
            }
        })

        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@ScanResultActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })

    }

    companion object {
        /**
         * Same key that initializeViewsAndData reads and that ScanActivity fills.
         */
        const val CONTENT = "CONTENT"
    }

    override fun provideLayoutResourceId() = R.layout.activity_result_scan

    override fun provideViewModelId() = BR.viewModel

}
