/*
 * Drives the settings screen's account calls. Each public method builds a repository, subscribes
 * to its request under this view model's lifecycle through AutoDispose, and checks the response
 * code. A code of 0 goes to one of the BindingCommand fields; any other code goes to msgCommand as
 * a MessageBean of code and message. The view must assign these lateinit commands before it
 * triggers any call, because reading an unassigned lateinit property throws. Logout also rewrites
 * the stored user keys once the server confirms it.
 */
package com.evsavik.ui.mine.setting

import android.app.Application

import com.evsavik.model.network.domain.response.customer.CostomerAccountBean
import com.evsavik.model.network.domain.response.customer.UploadImgBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.model.repository.UserRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel : ToolbarViewModel
    lateinit var accountBeanCommand : BindingCommand<CostomerAccountBean>
    lateinit var uploadCommand : BindingCommand<UploadImgBean>
    lateinit var msgCommand : BindingCommand<MessageBean>
    /**
     * Gender and birthday updates both report here, so its consumer cannot tell which of the two
     * succeeded.
     */
    lateinit var BaseBeanCommand : BindingCommand<BaseBean>
    lateinit var LogoutCommand : BindingCommand<BaseBean>


    /**
     * Only this call is wrapped in bindLoading and followed by showSuccess on code 0. The other
     * requests run without either.
     */
    fun myAccount(){
        bindLoading(CustomerRepository()
                .myAccount())
                .`as`(AutoDispose.autoDisposable(this@SettingViewModel))
                .subscribe(
                        {
                        if(it.code == 0){
                            accountBeanCommand.execute(it.data)
                            showSuccess()
                        }else{
                            msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                        }

                }
                ,{
                }
                )
    }

    fun updateGender(gender:String){
        CustomerRepository()
            .updateGender(gender)
            .`as`(AutoDispose.autoDisposable(this@SettingViewModel))
            .subscribe(
                {
                    if(it.code == 0){
                        BaseBeanCommand.execute(it)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message))
                    }

                }
                ,{
                }
            )
    }

    fun updateBirth(birthday:String){
        CustomerRepository()
            .updateBirth(birthday)
            .`as`(AutoDispose.autoDisposable(this@SettingViewModel))
            .subscribe(
                {
                    if(it.code == 0){
                        BaseBeanCommand.execute(it)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message))
                    }

                }
                ,{
                }
            )
    }


    /**
     * The stored keys are rewritten only when the server answers with code 0, after LogoutCommand
     * has been executed. A failed logout leaves them untouched.
     */
    fun logout(){
        UserRepository()
                .logout()
                .`as`(AutoDispose.autoDisposable(this@SettingViewModel))
                .subscribe(
                        {
                        if(it.code == 0){
                            LogoutCommand.execute(it)
                            updateUserInfo()
                        }else{
                            msgCommand.execute(MessageBean(it.code.toString(),it.message))
                        }
                }
                ,{
                }
                )
    }

    /**
     * Sends the image at path as a multipart part named "file", with the file's own name and an
     * image/jpg media type. Unlike the other calls, a failed request is also reported through
     * msgCommand, with code "error" and the throwable's message, or a blank one when it has none.
     */
    fun upload(path: String){
        val file = File(path)
        val body = RequestBody.create(MediaType.parse("image/jpg"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        CustomerRepository().uploadHeaderPic(part)
            .`as`(AutoDispose.autoDisposable(this@SettingViewModel))
            .subscribe(
                {
                    if(it.code == 0){
                        uploadCommand.execute(it.data)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }

                }
                ,{
                    msgCommand.execute(MessageBean("error", it.message ?: ""))
                }
            )

    }


    /**
     * Writes each session and profile key listed here through kv. A key left out of this list
     * keeps its value after logout.
     */
    private fun updateUserInfo(){
        kv.encode("token","")
        kv.encode("customerId","")
        kv.encode("nickName","")
        kv.encode("headImg","")
        kv.encode("phone","")
        kv.encode("isExCustomer","")
        kv.encode("username","")
        kv.encode("avatar","")
        kv.encode("userName","")


    }



}
