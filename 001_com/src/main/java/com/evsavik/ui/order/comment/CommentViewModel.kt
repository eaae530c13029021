/*
 * Loads or submits a product review through CommentRepository and reports the result through
 * commands that the owner must assign before calling. Each request is auto-disposed with this view
 * model. A code of 0 passes the data to the matching command; any other code sends a MessageBean
 * with the code and message.
 */
package com.evsavik.ui.order.comment

import android.app.Application

import com.evsavik.model.network.domain.response.comment.CommentBean
import com.evsavik.model.network.domain.response.comment.CommentResult
import com.evsavik.model.repository.CommentRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class CommentViewModel(application: Application) :
        BaseViewModel(application) {

lateinit var toolbarViewModel:ToolbarViewModel
lateinit var  commentCommand: BindingCommand<CommentBean>
lateinit var  commentResultCommand: BindingCommand<CommentResult>
/**
 * Both requests share this command for non-zero codes.
 */
lateinit var  msgCommand: BindingCommand<MessageBean>
    /**
     * The error consumer here is empty, so a thrown error triggers no command.
     */
    fun view(commentId:String){
        CommentRepository().view(commentId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer <BaseResponse<CommentBean>> {
                    if (it.code == 0) {
                        commentCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, Consumer<Throwable> {  })
    }
    /**
     * The arguments are passed unchanged to the repository, in the same order.
     */
    fun add(orderItemsId:String,
    isAnon:String,
    content:String,
    score:String,
    logisticsScore:String,
    storeServiceScore:String){
        CommentRepository().add(orderItemsId,isAnon,content,score,logisticsScore,storeServiceScore)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer <BaseResponse<CommentResult>> {
                    if (it.code == 0) {
                        commentResultCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, Consumer<Throwable> { msgCommand.execute(MessageBean("", it.message ?: it.toString())) })
    }

}
