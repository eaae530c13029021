/*
 * Runs the password reset form. The verify button checks the phone number, asks the view model to
 * send a validation code and starts a 60-second countdown on that button. The submit button
 * validates every field in order before it passes phone, password and code to viewModel.findPwd.
 * Results come back through three BindingCommand callbacks assigned in initData, each showing a
 * QMUITips tip: success when the code is sent, success when the password is updated, and failure
 * with the message carried in the MessageBean. initializeViewsAndData wires the click listeners
 * first and the commands second, both in the same setup call.
 */
package com.evsavik.ui.mine.setting

import android.annotation.SuppressLint
import android.text.InputType

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityPwdUpdateBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.RegexUtils
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class UpdatePwdActivity : HBBaseActivity<ActivityPwdUpdateBinding,UpdatePwdViewModel>() {
    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.imgForgetPasswordBack.setOnClickListener {onBackPressed()  }
        // The countdown starts right after the request is issued, without waiting for its result.
        // A failed send therefore still keeps the button disabled for the whole minute.
        binding.tvVerify.setOnClickListener {
            if(binding.etPhone.text.toString().isEmpty()){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入手机号",1500)
                return@setOnClickListener
            }
            if(!RegexUtils.checkMobile(binding.etPhone.text.toString())){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入正确的手机号",1500)
                return@setOnClickListener
            }
            viewModel.getValidateCode(binding.etPhone.text.toString())
            startCountDown()
        }
        // Toggle between visible and masked password, keeping the cursor at the end
        binding.cbShowpassword.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.etPass.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etPass.setSelection(binding.etPass.text!!.length)
        }
        // Same toggle for the repeat field, working independently of the first checkbox.
        binding.cbShowRepeatPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.etRepeatPass.inputType = if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etRepeatPass.setSelection(binding.etRepeatPass.text!!.length)
        }
        // Checks run in this order and stop at the first failure, each showing one info tip: phone
        // present, phone format, code present, password present, password format, repeat present,
        // repeat equal. The repeat field gets no format check of its own, since it must equal the
        // password already validated.
        binding.tvSubmit.setOnClickListener {
            if(binding.etPhone.text.toString().isEmpty()){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入手机号",1500)
                return@setOnClickListener
            }
            if(!RegexUtils.checkMobile(binding.etPhone.text.toString())){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入正确的手机号",1500)
                return@setOnClickListener
            }
            if(binding.etCode.text.toString().isEmpty()){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入验证码",1500)
                return@setOnClickListener
            }
            if(binding.etPass.text.toString().isEmpty()){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入密码",1500)
                return@setOnClickListener
            }
            if(!RegexUtils.checkPassword(binding.etPass.text.toString())){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"密码必须由6-20位英文和数字组成",1500)
                return@setOnClickListener
            }
            if(binding.etRepeatPass.text.toString().isEmpty()){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请输入密码",1500)
                return@setOnClickListener
            }
            if(binding.etRepeatPass.text.toString() != binding.etPass.text.toString()){
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"两次输入的密码不一致",1500)
                return@setOnClickListener
            }
            viewModel.findPwd(binding.etPhone.text.toString(),binding.etPass.text.toString(),binding.etCode.text.toString())

        }


    }

    /**
     * CheckResult is suppressed because the subscription is bound to the activity's scope through
     * AutoDispose instead of being kept. That binding also stops the ticks from touching the views
     * once the scope ends.
     */
    @SuppressLint("CheckResult")
    private fun startCountDown() {
         // interval(0, 1s) emits 0 at once and then once a second. take(60) stops after indices 0
         // to 59, so the countdown lasts about a minute before completion.
         Observable.interval(0,1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                // Disabled on subscribe so repeated taps cannot start overlapping countdowns while
                // one is running.
                binding.tvVerify.isEnabled = false
            }
            .doOnComplete{
                // On completion the button becomes tappable again and its label returns to the
                // get_verify string.
                binding.tvVerify.isEnabled = true
                binding.tvVerify.text = getString(R.string.get_verify)
            }.`as`(AutoDispose.autoDisposable(scope))
            .subscribe{
                // The value is the tick index: tick 0 shows 59s and tick 59 shows 0s, just before
                // doOnComplete restores the label.
                binding.tvVerify.text = String.format("%s%s",60 - it - 1,"s")
            }
    }

    private fun initData(){
        // Runs when the code request succeeds. Only a success tip is shown, and the BaseBean
        // content is not read.
        viewModel.validateCodeCommand = 
            BindingCommand<BaseBean>(object : BindingConsumer<BaseBean>{
                override fun call(t: BaseBean) {
                    QMUITips().showTips(this@UpdatePwdActivity,QMUITips.ICON_TYPE_SUCCESS,"验证码发送成功，请注意查收",1500)
                }
            })
        

        // Runs when findPwd succeeds. It shows a success tip and leaves the activity open.
        viewModel.findPwdCommand = 
            BindingCommand<BaseBean>(object : BindingConsumer<BaseBean>{
                override fun call(t: BaseBean) {
                    QMUITips().showTips(this@UpdatePwdActivity,QMUITips.ICON_TYPE_SUCCESS,"更新密码成功",1500)
                }
            })
        

        // Shows a failure tip with the MessageBean's msg text, whatever request produced it.
        viewModel.messageCommand = 
            BindingCommand<MessageBean>(object : BindingConsumer<MessageBean> {
                override fun call(t: MessageBean) {
                    QMUITips().showTips(this@UpdatePwdActivity,QMUITips.ICON_TYPE_FAIL,t.msg,1500)
                }
            })
        
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_pwd_update
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
}
