/*
 * Holds the registration form state and the click actions that send a verification code and submit
 * registration through UserRepository. Each action checks input locally and shows a toast and
 * returns on failure. It then subscribes with AutoDispose bound to this view model. A response
 * code of zero means success, and any other code shows the server's message in a toast.
 */
package com.evsavik.ui.login.register

import android.app.Application
import android.widget.Toast
import androidx.databinding.ObservableField
import com.evsavik.R
import com.evsavik.model.repository.UserRepository
import com.evsavik.utils.RegexUtils
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import io.reactivex.functions.Consumer

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 手机号
     */
    var phone = ObservableField("")
    /**
     * 注册码
     */
    var registerCode = ObservableField("")
    /**
     * 注册密码
     */
    var registerPass = ObservableField("")
    /**
     * 注册确认密码
     */
    var registerRepeatPass = ObservableField("")
    /**
     * Plain lambdas assigned in init below. The login one navigates straight away without any
     * check.
     */
    val registerOnClickCommand: () -> Unit
    val loginOnClickCommand: () -> Unit
    val sendVerifyCodeOnClickCommand: () -> Unit

    /**
     * Filled in by the fragment. sendVerifyCode runs its command only after the server accepts the
     * send.
     */
    val uc =
        UIChangeObservable()

    class UIChangeObservable {
        //发送手机验证码
        var verifyCodeBtnClickObservable: BindingCommand<Void>? = null
    }

    /** Makes the phone's account with the SMS code and the chosen password, then goes on to login. */
    private fun register() {
        if (!RegexUtils.checkPassword(registerPass.get())) {
            Toast.makeText(getApplication(), "密码必须由6-20位英文和数字组成", Toast.LENGTH_SHORT).show()
            return
        }
        // The empty error consumer means a failed request shows nothing to the user.
        UserRepository().findPsw(phone.get()!!, registerPass.get()!!, registerCode.get()!!)
            .`as`(AutoDispose.autoDisposable<BaseBean>(this)).subscribe(Consumer {
                // On success the user is only sent to the login destination, not logged in here.
                if (it.code == 0) startFragment(R.id.action_register_to_login)
                else Toast.makeText(getApplication(), it.message, Toast.LENGTH_SHORT).show()
            }, Consumer { })
    }

    /** Sends the code to a valid phone number; the fragment's countdown starts once it is sent. */
    private fun sendVerifyCode() {
        // The phone is checked before any request, so a rejected number never reaches the
        // repository or starts the countdown.
        if (!RegexUtils.checkMobile(phone.get())) {
            Toast.makeText(getApplication(), "请输入正确手机号", Toast.LENGTH_SHORT).show()
            return
        }
        UserRepository().sendVerificationCode(phone.get()!!)
            .`as`(AutoDispose.autoDisposable<BaseBean>(this)).subscribe(Consumer {
                // Code 0 starts the fragment's countdown through the stored command.
                if (it.code == 0) uc.verifyCodeBtnClickObservable?.execute()
                else Toast.makeText(getApplication(), it.message, Toast.LENGTH_SHORT).show()
            }, Consumer { })
    }

    init {
        registerOnClickCommand = { register() }
        loginOnClickCommand = { startFragment(R.id.action_register_to_login) }
        sendVerifyCodeOnClickCommand = {
            phone.get()?.length
            sendVerifyCode()
        }
    }
}
