/*
 * Backs a phone login screen through data binding: two observable text fields, a button-enabled
 * flag, and two network calls whose outcomes are pushed to command fields. Each call subscribes to
 * a UserRepository stream scoped to this ViewModel with AutoDispose. A response with code 0 goes
 * to a success command, and any other code sends its message to msg. The view must assign msg,
 * baseCommand and wechatLoginCommand before a response arrives, because reading an unassigned
 * lateinit property throws.
 */
package com.evsavik.ui.login.login

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.repository.UserRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.functions.Consumer

/**
 * 登录
 */
class LoginPhoneViewModel(application: Application) : BaseViewModel(application) {
    var loginName: ObservableField<String> = ObservableField("")
    var loginCode: ObservableField<String> = ObservableField("")
    val uc: UIChangeObservable = UIChangeObservable()
    class UIChangeObservable {
        val loginButtonEnableObservable: ObservableBoolean = ObservableBoolean(false)
    }
    lateinit var msg: BindingCommand<String>
    fun sendVerificationCode(phone:String){
        UserRepository().sendVerificationCode(phone).`as`(AutoDispose.autoDisposable<BaseBean>(this)).subscribe(
            Consumer {
                // Code 0 is the only success value, and the whole BaseBean, not a data field, is
                // handed to baseCommand.
                if (it.code==0){
                    baseCommand.execute(it)
                }else{
                    msg.execute(it.message)
                }

            },
            Consumer {

            }
        )
    }
    lateinit var loginCommand: BindingCommand<UsrInfoEntity>
    lateinit var wechatLoginCommand: BindingCommand<WeChatLoginBean>
    lateinit var baseCommand: BindingCommand<BaseBean>
    /**
     * 微信登陆New
     *
     * @param phone             手机号
     * @param code              vcode
     * @param appType           平台信息
     * @param deviceNo          设备令牌
     * @param unionId           微信id
     */
    fun wechatLogin(phone: String, code: String, appType: String, deviceNo: String,unionId: String,areaAddress: String) {
        UserRepository().wechatLogin(phone, code, appType, deviceNo,unionId,areaAddress).`as`(AutoDispose.autoDisposable(this)).subscribe(
            Consumer {
                if (it.code==0){
                    wechatLoginCommand.execute(it.data)
                }else{
                    // The !! makes a missing error message throw NullPointerException inside the
                    // consumer instead of passing null to msg.
                    msg.execute(it.message!!)
                }

            },
            Consumer {

            }
        )
    }
}
