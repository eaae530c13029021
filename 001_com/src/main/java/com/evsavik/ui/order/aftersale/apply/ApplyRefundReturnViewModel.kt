/*
 * Loads refund/return application info, uploads an image as multipart data, and submits the
 * application, each through a repository call whose Rx result is bound to this ViewModel with
 * AutoDispose. Successful results go to applyRefundCommand, uploadCommand or backOrderCommand.
 * Non-zero codes, and stream errors for upload and add, go to msgCommand as a MessageBean. All
 * four commands and toolbarViewModel are lateinit, so the screen must assign them before any
 * request method runs, or the first callback will throw.
 */
package com.evsavik.ui.order.aftersale.apply

import android.app.Application

import com.evsavik.model.network.domain.response.backorder.ApplyRefundReturnBean
import com.evsavik.model.network.domain.response.backorder.BackOrderAddBean
import com.evsavik.model.network.domain.response.image.UploadBean
import com.evsavik.model.repository.BackOrderRepository
import com.evsavik.model.repository.ImageRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 申请页面vm
 */
class ApplyRefundReturnViewModel(application: Application) : BaseViewModel(application) {

     /**
     * toolbar VM
     */
    lateinit var toolbarViewModel:ToolbarViewModel
    /**
     * 请求信息刷新事件Bean
     */
    lateinit var applyRefundCommand:BindingCommand<ApplyRefundReturnBean>
    /**
     * 提交申请返回刷新bean
     */
    lateinit var backOrderCommand: BindingCommand<BackOrderAddBean>
    /**
     * 错误信息刷新事件Bean
     */
    lateinit  var msgCommand:BindingCommand<MessageBean>

    /**
     * 上传返回刷新数据bean
     */
    lateinit var uploadCommand:BindingCommand<UploadBean>

    /**
     * Success means the Int code is 0, and only the response's data is handed to
     * applyRefundCommand. Any other code becomes a MessageBean made of the code as text plus the
     * message.
     */
    fun addInfo(sn: String, type:String) {
        BackOrderRepository()
                .addInfo(sn,type)
                .`as`(AutoDispose.autoDisposable<BaseResponse<ApplyRefundReturnBean>>(this))
                .subscribe({ refundBeanBaseResponse ->
                    if (refundBeanBaseResponse.code==0) {
                        applyRefundCommand.execute(refundBeanBaseResponse.data)
                    } else {
                        msgCommand.execute(MessageBean(refundBeanBaseResponse.code.toString(),refundBeanBaseResponse.message!!))
                    }
                }) { }
    }

    fun upload(path: String) {

        //file参数生成
        val file = File(path)
        // The part is always labelled image/jpg, whatever the file's real format.
        val mediaType = MediaType.parse("image/jpg")

        val requestBody = RequestBody.create(mediaType, file)
        // The file is sent under form field "file" with its own name, so /sdcard/a.png gives
        // filename a.png.
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)

        ImageRepository()
                .upload(body)
                .`as`(AutoDispose.autoDisposable<UploadBean>(this))
                .subscribe({ uploadBeanBaseResponse ->
                    if (uploadBeanBaseResponse.code == "0") {
                        // UploadBean's code is a String, so success is compared with "0", and the
                        // whole UploadBean is passed on, not a data field.
                        uploadCommand.execute(uploadBeanBaseResponse)
                    } else {
                        msgCommand.execute(MessageBean(uploadBeanBaseResponse.code,uploadBeanBaseResponse.message!!))
                    }
                }) { throwable ->
                    msgCommand.execute(MessageBean("", throwable.message ?: throwable.toString()))
                }
    }
    /**
     * Submits a prebuilt request body and, like addInfo, treats code 0 as success and forwards
     * only data. A failed stream yields a MessageBean with an empty code and the throwable's
     * message, or its toString when the message is null.
     */
    fun add(body: RequestBody) {
        BackOrderRepository()
                .add(body)
                .`as`(AutoDispose.autoDisposable<BaseResponse<BackOrderAddBean>>(this))
                .subscribe({ addBeanBaseResponse ->
                    if (addBeanBaseResponse.code==0) {
                        backOrderCommand.execute(addBeanBaseResponse.data)
                    } else {
                        msgCommand.execute(MessageBean(addBeanBaseResponse.code.toString(),addBeanBaseResponse.message!!))
                    }
                }) { throwable ->
                    msgCommand.execute(MessageBean("", throwable.message ?: throwable.toString()))
                }
    }

}
