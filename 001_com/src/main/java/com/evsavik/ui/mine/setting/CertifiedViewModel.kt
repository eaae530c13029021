/*
 * Backs the verification form: it uploads an ID photo, runs recognition on an image URL, submits
 * the verification and reloads user center data. Each method creates its repository per call and
 * subscribes with AutoDispose scoped to this view model. Success goes through that method's own
 * BindingCommand and failure through the shared msgCommand, so the commands a method uses must be
 * assigned before it is called. Stream errors go to empty Consumers and reach no command.
 */
package com.evsavik.ui.mine.setting

import android.app.Application
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.network.domain.response.image.UploadBean
import com.evsavik.model.network.domain.response.orc.IdResultBean
import com.evsavik.model.repository.CustomerAuthRepository
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.model.repository.ImageRepository
import com.evsavik.model.repository.OrcRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CertifiedViewModel(application: Application) : BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var uploadCommand: BindingCommand<UploadBean>
    lateinit var idInfoCommand: BindingCommand<IdResultBean>
    lateinit var authCommand: BindingCommand<BaseBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var useCenterCommand: BindingCommand<UserCenterBean>
    fun upload(path:String){
        val file = File(path)
        // The file is sent as multipart field "file" with type image/jpg and its own name. The
        // upload response carries code as a String, so success is checked against "0".
        val requestFile = RequestBody.create(MediaType.parse("image/jpg"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val repository = ImageRepository()
        repository.upload(body).`as`(AutoDispose.autoDisposable(this)).subscribe(Consumer { result ->
            if (result.code == "0") {
                uploadCommand.execute(result)
            }else{
                msgCommand.execute(MessageBean(result.code,result.message!!))
            }
        }, Consumer {  })

    }
    fun getIdInfo(url:String){
        OrcRepository().identityAuthenticate(url).`as`(AutoDispose.autoDisposable(this)).subscribe(Consumer { result->
            if(result.code==0&& result.data!=null){
                idInfoCommand.execute(result.data)
            }else {
                if (result.data == null) {
                    msgCommand.execute(MessageBean("100", "未能识别，请重新上传"))
                } else {
                    msgCommand.execute(MessageBean(result.code.toString(), result.message!!))
                }
            }
        },Consumer {})
    }
    fun customerAuth(idImageFront:String,idImageBack:String,idNo:String,realName:String){
        val repository = CustomerAuthRepository()
        // The arguments go to add in the order front image, back image, ID number, real name. Code
        // 0 sends the whole response to authCommand.
        repository.add(idImageFront,idImageBack,idNo,realName).`as`(AutoDispose.autoDisposable(this)).subscribe(Consumer {
            if(it.code==0){
                authCommand.execute(it)
            }else{
                msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
            }
        },Consumer {  })
    }
    fun center(){
        val repository = CustomerRepository()
        bindLoading(repository.center(System.currentTimeMillis())).
            `as`(AutoDispose.autoDisposable(this)).subscribe(Consumer { result->
                if(result.code==0){
                    useCenterCommand.execute(result.data)
                    showSuccess()
                }else{
                    msgCommand.execute(MessageBean(result.code.toString(),result.message!!))
                }
            },Consumer {  })
    }
}
