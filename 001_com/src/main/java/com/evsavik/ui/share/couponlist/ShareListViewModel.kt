/*
 * Loads the customer's promotions from CustomerPromotionRepository and turns each response into a
 * call on one of two commands that the activity sets. Successful non-empty data goes to
 * listCommand. Every other outcome goes to msgCommand as a MessageBean with a code the activity
 * switches on.
 */
package com.evsavik.ui.share.couponlist

import android.app.Application

import com.evsavik.model.network.domain.response.customerpromotion.Promotion
import com.evsavik.model.repository.CustomerPromotionRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class ShareListViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var listCommand: BindingCommand<List<Promotion>>
    lateinit var msgCommand: BindingCommand<MessageBean>


    fun getList() {
        // autoDisposable(this) ties the subscription to this view model's scope, so a response
        // arriving after the scope ends is not delivered.
        CustomerPromotionRepository().list().`as`(AutoDispose.autoDisposable(this)).subscribe(Consumer {
            if (it.code == "0") {
                // Success state is shown before the data is checked; an empty result then switches
                // to the empty view through "no_data".
                showSuccess()
                // A null and an empty list are both treated as "no_data".
                if (it.data == null || it.data.size <= 0) {
                    msgCommand.execute(MessageBean("no_data", "no_data"))
                } else {
                    listCommand.execute(it.data)
                }
            } else if (it.code == "5005") {
                msgCommand.execute(MessageBean("need_login", "need_login"))
            } else {
                msgCommand.execute(MessageBean(it.code, it.message))
            }
        }, Consumer {
            // A failed request is reported as "error", using the throwable's message or, when that
            // is null, its toString.
            msgCommand.execute(MessageBean("error", it.message ?: it.toString()))
        })
    }
}
