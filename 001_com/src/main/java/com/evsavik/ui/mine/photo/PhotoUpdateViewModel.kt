/*
 * Backs a photo-upload screen with three separate server calls: findStoreInfo loads store details,
 * upload sends an image file as a multipart part, and submit posts a store id with an image URL.
 * Each subscription is bound with AutoDispose to this view model's lifecycle. Results go back
 * through the lateinit commands, so the screen must assign msgCommand and the matching result
 * command before calling a method. A success code routes the bean to its command, any other code
 * becomes a MessageBean for msgCommand, and stream errors are dropped without a callback.
 */
package com.evsavik.ui.mine.photo

import android.app.Application

import com.evsavik.model.network.domain.response.image.UploadBean
import com.evsavik.model.network.domain.response.offintegral.FindStoreInfoBean
import com.evsavik.model.repository.ImageRepository
import com.evsavik.model.repository.OffIntegralRepository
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

class PhotoUpdateViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * 提示消息
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    /**
     * 拍照上传
     */
    lateinit var uploadCommand: BindingCommand<UploadBean>
    /**
     * 提交
     */
    lateinit var baseBeanCommand: BindingCommand<BaseBean>

    /**
     * 门店信息
     */
    lateinit var storeInfoCommand: BindingCommand<FindStoreInfoBean>

    /**
     * Success here is the string code "0"; any other code, such as "1", goes to msgCommand and
     * never reaches storeInfoCommand.
     */
    fun findStoreInfo() {
        OffIntegralRepository().findStoreInfo()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ findStoreInfoBean ->
                    if (findStoreInfoBean.code == "0") {
                        storeInfoCommand.execute(findStoreInfoBean!!)
                    } else {
                        msgCommand.execute(MessageBean(findStoreInfoBean.code, findStoreInfoBean.message))

                    }
                }) { throwable ->

                }
    }


    fun upload(path: String) {
        var file = File(path)
        // The body is labelled image/jpg whatever the file's real format, and OkHttp reads the
        // file only when the request is written, so the path must still exist at send time.
        var requestFile = RequestBody.create(MediaType.parse("image/jpg"), file)
        // The part uses the form field "file" and the file's own name, so a path ending in
        // photos/a.jpg is sent as a.jpg.
        var part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        ImageRepository().upload(part)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ uploadBean ->
                    if (uploadBean.code == "0") {
                        uploadCommand.execute(uploadBean)
                    } else {
                        msgCommand.execute(MessageBean(uploadBean.code, uploadBean.message!!))
                    }

                }) { throwable ->

                }
    }

    /**
     * Unlike the other two calls, BaseBean's code is compared as the number 0 and turned into a
     * string only to build the MessageBean.
     */
    fun submit(storeId: String, imgUrl: String) {
        OffIntegralRepository().uploadSubmit(storeId, imgUrl)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ baseBean ->
                    if (baseBean.code == 0) {
                        baseBeanCommand.execute(baseBean!!)
                    } else {
                        msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message))
                    }
                }) { throwable ->

                }
    }


}
