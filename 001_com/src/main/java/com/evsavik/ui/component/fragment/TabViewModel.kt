/*
 * Fetches one page of tab data from PageRepository and passes the result to one of two binding
 * commands: the tab list when the response code is 0, otherwise a MessageBean built from the code
 * and message. Both commands are lateinit, so they must be assigned before getData is called or
 * the callback throws.
 */
package com.evsavik.ui.component.fragment

import android.app.Application

import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.repository.PageRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class TabViewModel(application: Application) : BaseViewModel(application) {
    lateinit var tabCommand: BindingCommand<List<TabBean.DataBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun getData(dataUrl: String, pageNo: Int) {
        val repository = PageRepository()
        // The subscription is bound to this view model through AutoDispose, so it is disposed with
        // the view model.
        repository.tabData(dataUrl, pageNo)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0) {
                    tabCommand.execute(it.data)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, Consumer {

            })
    }

}
