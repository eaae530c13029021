/*
 * Runs three parking requests through ParkRepository (order query, order creation and point use)
 * and hands each result to a screen through BindingCommand fields. Each request is tied to this
 * view model's lifecycle with autoDispose, so a response that arrives after it is cleared is
 * dropped. All command fields are lateinit, so the screen must assign them before any response is
 * delivered or accessing them throws. Non-zero codes and request failures all end up in
 * msgCommand.
 */
package com.evsavik.ui.mine.helpcenter.parking.pay

import android.app.Application

import com.evsavik.model.network.domain.response.park.CreateOrderBean
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.autoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

class PayConfirmViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var queryCommand: BindingCommand<QueryOrderBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var orderCommand: BindingCommand<CreateOrderBean>
    lateinit var useCommand: BindingCommand<BaseBean>
    /**
     * On code 0 the order data goes to queryCommand; any other code goes to msgCommand with the
     * code as a string. Failed requests are reported to msgCommand with the error text.
     */
    fun queryOrder(carNum: String) {
        // Each call builds its own repository; no repository instance is kept between requests.
        val appRepository = ParkRepository()
        appRepository
            .queryOrder(carNum,1)
            .autoDispose(this)
            .subscribe({ response: BaseResponse<QueryOrderBean> ->
                if (response.code == 0) {
                    queryCommand.execute(response.data)
                } else {
                    msgCommand.execute(MessageBean("${response.code}", response.message!!))
                }
            }) { throwable: Throwable? ->
                msgCommand.execute(MessageBean("", throwable?.message ?: throwable.toString()))
            }
    }

    /**
     * Follows the same path as queryOrder: code 0 passes the created order to orderCommand, and
     * anything else or a failure goes to msgCommand.
     */
    fun createOrder(carNum: String) {
        val appRepository = ParkRepository()
        appRepository
            .createOrder(carNum,1)
            .autoDispose(this)
            .subscribe({ response: BaseResponse<CreateOrderBean> ->
                if (response.code == 0) {
                    orderCommand.execute(response.data)
                } else {
                    msgCommand.execute(MessageBean("${response.code}", response.message!!))
                }
            }) { throwable: Throwable? ->
                msgCommand.execute(MessageBean("", throwable?.message ?: throwable.toString()))
            }
    }
    /**
     * The whole response is a BaseBean, so on success the response itself is passed to useCommand
     * rather than an inner data field.
     */
    fun usePoint(carNumber: String,amount : String) {
        val repository = ParkRepository()
        repository
            .usePoint(carNumber, amount,1)
            .autoDispose(this)
            .subscribe({
                if (it.code == 0) {
                    useCommand.execute(it)
                } else {
                    // The numeric code is turned into a string so it matches the MessageBean codes
                    // built by the other two requests.
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }
            )
            { throwable: Throwable? ->
                msgCommand.execute(MessageBean("", throwable?.message ?: throwable.toString()))
            }
    }
}
