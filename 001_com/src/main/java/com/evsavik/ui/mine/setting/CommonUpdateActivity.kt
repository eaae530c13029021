/*
 * Lets the user edit one profile field (real name, nickname or ID card number), picked by the TYPE
 * extra, with the current value from the CONTENT extra filled in. initializeViewsAndData runs
 * toolbar setup, then view setup, then callback wiring. The save button checks the trimmed input
 * on the device and passes valid values to CommonUpdateViewModel. The server reply comes back
 * through msgCommand, which shows a failure tip, or through BaseBeanCommand, which sets RESULT_OK
 * and shows a success tip.
 */
package com.evsavik.ui.mine.setting

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityUpdateCommonBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.RegexUtils
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class CommonUpdateActivity : HBBaseActivity<ActivityUpdateCommonBinding, CommonUpdateViewModel>() {

    companion object {
        const val CONTENT = "CONTENT"
        const val TYPE = "TYPE"
    }

    override fun initToolbar() {
        // The toolbar model is scoped to this activity and stored in the view model's lateinit
        // field, so this must run before initView sets the title.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initToolbar()
        initView()
        // initData assigns the view model's lateinit commands; an update reply that arrived before
        // this ran would throw on the unassigned property.
        initData()
    }

    /**
     * 初始化View
     */
    private fun initView() {

        binding.updateContentEt.setText(intent.getStringExtra(CONTENT))
        // Moves the cursor to the end of the filled-in text; with no CONTENT extra the field is
        // empty and the selection is 0.
        binding.updateContentEt.setSelection(binding.updateContentEt.text.length)

        // Any TYPE other than these three keeps the layout's default texts, and the save button
        // then does nothing.
        when (intent?.extras?.getString(TYPE)) {
            "name" -> {
                viewModel.toolbarViewModel.titleText.set("修改姓名")
                binding.updateDescTv.text = "填写真实姓名，请在下方空白处填写"
                binding.hintTitleTv.text = "输入姓名"
                binding.updateContentEt.hint = "请输入姓名"
            }
            "nickName" -> {
                viewModel.toolbarViewModel.titleText.set("修改昵称")
                binding.updateDescTv.text = "4-20字符，由中文、英文、数字、-和_组成，请在下方空白处填写"
                binding.hintTitleTv.text = "输入昵称"
                binding.updateContentEt.hint = "请输入昵称"
            }
            "card_id" -> {
                viewModel.toolbarViewModel.titleText.set("修改身份证号")
                binding.updateDescTv.text = "身份证号码由17位数字本体码和1位校验码组成，请在下方空白处填写"
                binding.hintTitleTv.text = "设置身份证号"
                binding.updateContentEt.hint = "请输入身份证号"
            }
        }
        binding.saveBtn.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "  " gets the empty-field
            // tip.
            val content = binding.updateContentEt.text.toString().trim()
            when (intent?.extras?.getString(TYPE)) {
                "name" -> {
                    if (content.isEmpty()) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请填写姓名", 1500)
                    } else if (!RegexUtils.checkUserName(content)) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "姓名格式错误", 1500)
                    } else {
                        viewModel.updateRealName(content)
                    }
                }
                "nickName" -> {
                    if (content.isEmpty()) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请填写昵称", 1500)
                    } else if (!RegexUtils.checkNickName(content)) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "昵称格式错误", 1500)
                    } else {
                        viewModel.updateNickName(content)
                    }
                }
                "card_id" -> {
                    if (content.isEmpty()) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请填写身份证号码", 1500)
                    } else if (content != intent.getStringExtra(CONTENT)) {
                        if (!RegexUtils.checkIdCard(content)) {
                            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "身份证号码格式错误", 1500)
                        } else {
                            viewModel.changeIdCard(content)
                        }
                    } else {
                        QMUITips().showTipsWithBackPressed(this, QMUITips.ICON_TYPE_SUCCESS, "保存成功", 1500)
                    }


                }
            }


        }
    }

    private fun initData() {
        // Shows the failure message that CommonUpdateViewModel builds from a nonzero reply code.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(
                    this@CommonUpdateActivity,
                    QMUITips.ICON_TYPE_FAIL,
                    t.msg,
                    1500
                )
            }
        })

        viewModel.BaseBeanCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                // The result is set before the success tip so that it is in place whenever the
                // activity finishes.
                setResult(Activity.RESULT_OK)
                QMUITips().showTipsWithBackPressed(
                    this@CommonUpdateActivity,
                    QMUITips.ICON_TYPE_SUCCESS,
                    "保存成功",
                    1500
                )
            }
        })

    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_update_common
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

}
