/*
 * Asks for a verification code for a phone number and submits phone, new password and code to
 * recover a password. Each request uses a new UserRepository and is bound to this ViewModel
 * through AutoDispose. A response with code 0 goes to the matching command, and any other response
 * goes to messageCommand. A stream error triggers no command.
 */
package com.evsavik.ui.mine.setting

import android.app.Application

import com.evsavik.model.repository.UserRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class UpdatePwdViewModel(application: Application) : BaseViewModel(application) {


    /**
     * 获取验证码
     */
    fun getValidateCode(phone: String) {
        // The subscription is disposed through this ViewModel's AutoDispose scope, so it does not
        // outlive it.
        UserRepository().getValidateCode(phone)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    // Any non-zero code passes its number as a string, with the server message, to
                    // messageCommand.
                    if (it.code == 0) {
                        validateCodeCommand.execute(it)
                    } else {
                        messageCommand.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, Consumer {

                })
    }

    fun findPwd(phone: String, password: String, code: String) {
        // Same success and failure routing as getValidateCode, but a success goes to
        // findPwdCommand.
        UserRepository().findPsw(phone, password, code)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        findPwdCommand.execute(it)
                    } else {
                        messageCommand.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, Consumer {

                })
    }

    /**
     * The view must assign all three commands before a response arrives, or reading one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validateCodeCommand: BindingCommand<BaseBean>
    lateinit var findPwdCommand: BindingCommand<BaseBean>
    lateinit var messageCommand: BindingCommand<MessageBean>
}
