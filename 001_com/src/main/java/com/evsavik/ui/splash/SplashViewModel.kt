/*
 * Requests a device number from UserRepository and sends the reply to one of two lateinit
 * commands, which the hosting screen must assign before a response arrives: deviceNoCommand on
 * success, msgCommand otherwise.
 */
package com.evsavik.ui.splash

import android.app.Application
import com.evsavik.model.network.domain.response.user.DeviceNoBean
import com.evsavik.model.repository.UserRepository
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class SplashViewModel(application: Application) : BaseViewModel(application) {
    //设备号

     lateinit var deviceNoCommand: BindingCommand<DeviceNoBean>

     fun generateDeviceNo(){
        var disposable = UserRepository().generateDeviceNo().`as`(AutoDispose.autoDisposable(this))
                .subscribe ({
                    // Code 0 counts as success here. Any other code becomes a MessageBean that
                    // carries the code as text together with the server message.
                    if (it.code==0){


                        deviceNoCommand.execute(it.data)

                    }else{

                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!) )
                    }


                },{

                })
    }

    //消息弹窗Rx订阅类
    lateinit var msgCommand: BindingCommand<MessageBean>
}
