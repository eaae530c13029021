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
    val registerOnClickCommand: () -> Unit
    val loginOnClickCommand: () -> Unit
    val sendVerifyCodeOnClickCommand: () -> Unit

    val uc =
        UIChangeObservable()

    class UIChangeObservable {
        //发送手机验证码
        var verifyCodeBtnClickObservable: BindingCommand<Void>? = null
    }

    private fun register() {
    }

    private fun sendVerifyCode() {
    }

    init {
        registerOnClickCommand = { register() }
        // Navigates to login through the register-to-login navigation action.
        loginOnClickCommand = { startFragment(R.id.action_register_to_login) }
        sendVerifyCodeOnClickCommand = {
            phone.get()?.length
            sendVerifyCode()
        }
    }
}
