/*
 * Sends each screen request through XiaomeiRepository and passes the reply back to the UI through
 * one of the BindingCommand fields. Every method builds a new repository and subscribes with
 * AutoDispose, which ends the subscription when this view model's scope ends. A response with code
 * 0 goes to the command for that request. Any other code goes to msgCommand with the code and the
 * server message. The commands are lateinit, so the view must assign them before calling any
 * method, or the callbacks fail when they touch an unset field.
 */
package com.evsavik.ui.vipvideo.apply

import android.app.Application

import com.evsavik.model.network.domain.response.vip.AnswereBean
import com.evsavik.model.network.domain.response.vip.VipTokenBean
import com.evsavik.model.network.domain.response.xiaomei.AskBean
import com.evsavik.model.network.domain.response.xiaomei.ImBean
import com.evsavik.model.network.domain.response.xiaomei.InviteBean
import com.evsavik.model.network.domain.response.xiaomei.StatusBean
import com.evsavik.model.network.domain.response.xiaomei.WaitNumsBean
import com.evsavik.model.repository.XiaomeiRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

class ApplyVideoViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * checkRoomCommand and inviteCommand both carry the result of the repository's joinRoom call;
     * which one fires depends on whether checkRoom or joinRoom was called.
     */
    lateinit var checkRoomCommand: BindingCommand<InviteBean>
    lateinit var inviteCommand:BindingCommand<InviteBean>
    lateinit var imCommand:BindingCommand<ImBean>
    lateinit var cancelAskCommand:BindingCommand<Any>
    lateinit var askCommand:BindingCommand<AskBean>
    lateinit var statusCommand:BindingCommand<StatusBean>
    lateinit var answereCommand:BindingCommand<AnswereBean>
    lateinit var waitNumsCommand:BindingCommand<WaitNumsBean>
    /**
     * Receives the server code as text for rejected responses, or an empty code for stream
     * failures.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var tokenCommand: BindingCommand<VipTokenBean>
    lateinit var addMessageCommand: BindingCommand<BaseBean>
    lateinit var baseCommand: BindingCommand<BaseBean>

    fun getStatus(recordId:String){

        // Each call makes its own repository instance, so calls share no repository state.
        XiaomeiRepository().getStatus(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                if (it.code == 0){
                    statusCommand.execute(it.data)
                }else {
                    msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                }
            },{
                // Stream failure: the code is left empty and the text falls back to the
                // throwable's toString when it has no message.
                msgCommand.execute(MessageBean("", it.message ?: it.toString()))
            })

    }
    /**
     * Failures of this request are dropped silently; only non-zero codes reach msgCommand.
     */
    fun isAnswered(recordId:String){
        XiaomeiRepository().isAnswered(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            answereCommand.execute(it.data)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{


            })
    }


    /**
     * Uses the same repository joinRoom request as joinRoom below, but sends the data to
     * checkRoomCommand and drops stream failures.
     */
    fun checkRoom(roomNo:String){
        XiaomeiRepository().joinRoom(roomNo)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            checkRoomCommand.execute(it.data)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{


            })
    }
    /**
     * Unlike checkRoom, stream failures here are reported through msgCommand.
     */
    fun joinRoom(roomNo:String){
        XiaomeiRepository().joinRoom(roomNo)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            inviteCommand.execute(it.data)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{
                msgCommand.execute(MessageBean("", it.message ?: it.toString()))
            })
    }

    /**
     * Passes the three strings to the repository unchanged and sends the returned AskBean to
     * askCommand.
     */
    fun ask(deptCode:String,markGoods:String,tags:String){
        XiaomeiRepository().ask(deptCode, markGoods, tags)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            askCommand.execute(it.data)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{
                msgCommand.execute(MessageBean("", it.message ?: it.toString()))
            })
    }

    /**
     * Takes no arguments; stream failures are dropped as in isAnswered.
     */
    fun getImAccount(){
        XiaomeiRepository().getImAccount()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            imCommand.execute(it.data)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{


            })
    }
    /**
     * Stream failures are dropped; only the server code decides success.
     */
    fun cancelAsk(recordId:String){
        XiaomeiRepository().cancelAsk(recordId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            // Sends the whole response rather than its data, which
                            // cancelAskCommand's Any type allows.
                            cancelAskCommand.execute(it)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{


            })
    }

    /**
     * Waiting count for one department code; stream failures are dropped, as in cancelAsk.
     */
    fun waitNums(deptCode:String){
        XiaomeiRepository().waitNums(deptCode)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe ({
                        if (it.code == 0){
                            waitNumsCommand.execute(it.data)
                        }else {
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }
                    },{


            })
    }

}
