package com.evsavik.ui.mine.promotions.registration

import android.app.Application

import com.evsavik.model.network.domain.response.signup.QuestionOrderBean
import com.evsavik.model.repository.SignUpRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class RegistrationOrderViewModel(application: Application) : BaseViewModel(application){
    //自定义标题栏
    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var registrationListCommand: BindingCommand<List<QuestionOrderBean.ListBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>

    //报名订单列表
    fun mySignUp(pageNo: Int){
        // Each request asks for 20 items for the given page.
        bindLoading(SignUpRepository().mySignUp(pageNo, 20))
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {

                    // Only a response with code 0 is handled; any other code leaves the view
                    // unchanged, so a refresh indicator that is already running is not stopped
                    // here. A failed request ends the refresh or load-more and shows a tip.
                    if (it.code == 0){
                        registrationListCommand.execute((it.data as QuestionOrderBean).list)
                        showSuccess()

                        // On an empty first page the list command runs before no_data; when
                        // totalPage is 0, pageNo 0 is never requested, so the check on the next
                        // line does not fire at the same time.
                        if ((it.data as QuestionOrderBean).totalPage==0) msgCommand.execute(MessageBean("no_data","no_data"))
                        if ((it.data as QuestionOrderBean).totalPage==pageNo)  msgCommand.execute(MessageBean("no_more_data","no_more_data"))

                    }
                },Consumer {
                    if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean("error", it.message ?: "error"))
                })
    }
}
