/*
 * Fetches a promotion detail and a share image URL through CustomerPromotionRepository and passes
 * results to commands that the activity sets. Each subscription is auto-disposed with this view
 * model. Code 0 sends the data to detailCommand or shareImgCommand, and any other code goes to
 * msgCommand as a MessageBean of code and message strings.
 */
package com.evsavik.ui.share.detail

import android.app.Application

import com.evsavik.model.network.domain.response.customerpromotion.InviteDetail
import com.evsavik.model.repository.CustomerPromotionRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class InviteDetailViewModel (application: Application) : BaseViewModel(application){
    /**
     * Set by the activity's initToolbar. Reading it earlier throws, as with the lateinit commands
     * below.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * 详情
     */
    lateinit var detailCommand: BindingCommand<InviteDetail>
    fun getDetail(id:String) {
        CustomerPromotionRepository().detail(id)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    // Only a response code of 0 counts as success; a code of 5, for example,
                    // becomes MessageBean("5", message).
                    if (it.code == 0) {
                        detailCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message.toString()))
                    }
                }, Consumer { })
    }

    /**
     * 生成分享图
     */
    lateinit var shareImgCommand: BindingCommand<String>
    /**
     * Uses the same success rule as getDetail; the data here is the share image URL that the
     * activity shows in PicSharePop.
     */
    fun getShareImg(id:String) {
        CustomerPromotionRepository().shareImage(id)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        shareImgCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message.toString()))
                    }
                }, Consumer { })
    }

    /**
     * 统一提示
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
}
