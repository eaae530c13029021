/*
 * Drives the main login screen: it requests SMS codes, logs in by phone and code, by a one-tap
 * access code, or through WeChat, and routes each server reply to a command field the view
 * assigns. Every call builds a fresh UserRepository stream, scopes it to this ViewModel with
 * AutoDispose and treats code 0 as success, while other codes send the server message to msg.
 * Successful code and access-code logins first persist the user into kv through updateUserInfo and
 * then fire loginCommand, so the view can read the stored credentials when it reacts.
 */
package com.evsavik.ui.login.login

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.user.GetMobBean
import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.network.domain.response.user.WechatCheckBean
import com.evsavik.model.repository.UserRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.functions.Consumer

/**
 * 登录
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {
    var loginName: ObservableField<String> = ObservableField("")
    /**
     * Read by login(), where concatenating with an empty string turns the nullable get() result
     * into a String.
     */
    var loginCode: ObservableField<String> = ObservableField("")
    val uc: UIChangeObservable = UIChangeObservable()
    class UIChangeObservable {
        // Starts false, and nothing in this class changes it.
        val loginButtonEnableObservable: ObservableBoolean = ObservableBoolean(false)
    }
    lateinit var msg: BindingCommand<String>
    fun sendVerificationCode(phone:String){
        UserRepository().sendVerificationCode(phone).`as`(AutoDispose.autoDisposable<BaseBean>(this)).subscribe(
            Consumer {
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
    /**
     * Sends the bound name and code, the device number stored in kv under deviceNo, and the fixed
     * platform string android; areaAddress is passed through unchanged.
     */
    fun login(areaAddress: String){

        UserRepository().loginByVerificationCode(loginName.get()+"",loginCode.get()+"",kv.decodeString("deviceNo"),"android",areaAddress).bindLoading().`as`(AutoDispose.autoDisposable(this)).subscribe(
            Consumer {
                if (it.code==0){
                    // Storing before executing loginCommand means a listener that reads kv already
                    // sees the new token.
                    updateUserInfo(it.data)
                    loginCommand.execute(it.data)
                }else{
                    msg.execute(it.message!!)
                }
            },
            Consumer {

            }
        )
    }
    /**
     * Follows the same success path as login(), but authenticates with an access code and phone
     * instead of the typed fields, and sends no areaAddress.
     */
    fun verifyMobile(accessCode: String, phone: String){
        UserRepository().verifyMobile(accessCode, phone, kv.decodeString("deviceNo"), "android").bindLoading().`as`(AutoDispose.autoDisposable(this)).subscribe(
          Consumer {
              if (it.code==0){
                  updateUserInfo(it.data)
                  loginCommand.execute(it.data)
              }else{
                  msg.execute(it.message!!)
              }
          },
          Consumer {

          }
      )
    }
    lateinit var loginCommand: BindingCommand<UsrInfoEntity>
    lateinit var wechatLoginCommand: BindingCommand<WeChatLoginBean>
    lateinit var wechatCheckCommand: BindingCommand<WechatCheckBean>
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var getMobileCommand: BindingCommand<GetMobBean>
    /**
     * Only reports the resolved number through getMobileCommand, and nothing is written to kv
     * here.
     */
    fun getMobile(accessCode: String){
        UserRepository().getMobile(accessCode,  "android").bindLoading().`as`(AutoDispose.autoDisposable(this)).subscribe(
            Consumer {
                if (it.code==0){
                    getMobileCommand.execute(it.data)
                }else{
                    msg.execute(it.message!!)
                }

            },
            Consumer {

            }
        )
    }
    //通过微信授权登录
    fun weChatAuthorizedLogin(code : String ,appType: String,deviceNo: String){
        UserRepository().weChatAuthorizedLogin(code,appType,deviceNo).bindLoading().`as`(AutoDispose.autoDisposable(this)).subscribe(
            Consumer {
                if (it.code==0){
                    // The check result is only forwarded, and nothing is persisted here.
                    wechatCheckCommand.execute(it.data)

                }else{
                    msg.execute(it.message!!)
                }
            },
            Consumer {

            }
        )
    }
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
                    // Unlike login(), the command fires before phone, token and customerId are
                    // written, and only those three keys are stored, without the empty-string
                    // fallback used by updateUserInfo.
                    wechatLoginCommand.execute(it.data)
                    kv.encode("phone",it.data.phone)
                    kv.encode("token",it.data.token)
                    kv.encode("customerId",it.data.customerId)
                }else{
                    msg.execute(it.message!!)
                }

            },
            Consumer {

            }
        )
    }

    /**
     * Writes seven keys, turning any null string into an empty string so later reads find a value;
     * headPic is stored under the key headImg.
     */
    fun updateUserInfo(data: UsrInfoEntity) {
        kv.encode("token",data.token?:"")
        kv.encode("customerId",data.customerId?:"")
        kv.encode("nickName",data.nickName?:"")
        kv.encode("userName",data.userName?:"")
        kv.encode("headImg",data.headPic?:"")
        kv.encode("phone",data.phone?:"")
        kv.encode("isExCustomer",data.exCustomer)
    }
}
