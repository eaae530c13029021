/*
 * Loads coupon center pages from CustomerRepository ten at a time and reports results through two
 * BindingCommand callbacks that the activity must assign before a response arrives. Successful
 * data goes to couponlistCommand, and paging states and errors go to msgCommand as MessageBean
 * codes.
 */
package com.evsavik.ui.mine.coupocenter

import android.app.Application
import com.evsavik.model.network.domain.response.customer.CouponListBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class CouponCenterViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var couponlistCommand: BindingCommand<CouponListBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    /** 领券中心接口 **/
    fun ticketCollectCenterList(pageNo: Int) {
        // autoDisposable(this) scopes the subscription to this view model's lifecycle.
        CustomerRepository().ticketCollectCenterList(pageNo, 10)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        couponlistCommand.execute(it.data)
                        showSuccess()
                        // A totalPage of 0 reports "no_data". Otherwise, reaching the last page,
                        // e.g. pageNo 3 with totalPage 3, reports "no_more_data". The data has
                        // already gone to couponlistCommand before either check.
                        if ((it.data as CouponListBean).totalPage == 0) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }
                        if ((it.data as CouponListBean).totalPage == pageNo){
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, Consumer {
                    // Request failures stop both indicators as failed and pass the exception's
                    // class name as the code.
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean(it.javaClass.simpleName, it.message ?: it.toString()))
                })

    }
}
