/*
 * Shows the real-name verification details from the user center request and lets the user restart
 * verification. initializeViewsAndData wires the change button and then asks
 * CertifiedDetailViewModel to fetch the data. It also installs the two BindingCommands that the
 * view model's callback invokes: one fills the name and ID views and posts a refresh event, the
 * other shows a failure tip.
 */
package com.evsavik.ui.mine.setting

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCertifiedDetailBinding
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class CertifiedDetailActivity : HBBaseActivity<ActivityCertifiedDetailBinding, CertifiedDetailViewModel>(){
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("认证详情")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    override fun provideViewModelId(): Int = BR.viewModel

    override fun initializeViewsAndData() {
        initView()
        initData()
    }
    private fun initData(){
        // center() only starts the request. Its callback reads useCenterCommand and msgCommand, so
        // both must be in place before a response comes back.
        viewModel.center()
        viewModel.useCenterCommand= BindingCommand(consumer = object : BindingConsumer<UserCenterBean>{
            override fun call(t: UserCenterBean) {
                val realName = t.realNameAuth
                // The views are filled, isRealName is encoded and the "realName" event is posted
                // only when idNo is non-empty. An empty idNo leaves the layout's text and sends
                // nothing.
                if(realName.idNo.isNotEmpty()) {
                    binding.tvName.text = realName.realName
                    binding.tvNum.text = StringUtils.toStarCardId(realName.idNo)
                    kv.encode("isRealName",true)
                    LiveEventBus.get("realName").post("refresh")
                }
            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@CertifiedDetailActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }
    private fun initView(){
        binding.tvChange.setOnClickListener {
            startActivity(Intent(this,CertifiedActivity::class.java))
            // Finishing after starting CertifiedActivity takes this screen off the back stack, so
            // leaving the form does not return here.
            finish()
        }
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_certified_detail
}
