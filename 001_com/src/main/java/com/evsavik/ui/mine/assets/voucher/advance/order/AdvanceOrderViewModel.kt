/*
 * Loads an advance order's details, submits a new advance order, and fetches card info for a
 * store, each through a fresh repository instance. Results come back through the lateinit
 * BindingCommand fields at the bottom, which the hosting screen must assign before any response
 * arrives. Each stream is wrapped with AutoDispose tied to this view model, so subscriptions end
 * with its scope. A response code of 0 sends the data to the matching command; any other code goes
 * to msgCommand as a MessageBean.
 */
package com.evsavik.ui.mine.assets.voucher.advance.order

import android.annotation.SuppressLint
import android.app.Application

import com.evsavik.model.network.domain.response.advance.AdvanceOrderBean
import com.evsavik.model.network.domain.response.advance.CreateAdvanceOrderBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.repository.AdvanceRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

/**
 *
 * @ClassName:      AdvanceOrderViewModel
 * @Description:     预存订单VM
 */
class AdvanceOrderViewModel(application: Application) : BaseViewModel(application) {
    //toolbar数据
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Passes the id to the repository's scanQrcode and, on code 0, forwards response.data to
     * advanceOrderCommand.
     */
    @SuppressLint("CheckResult")
    fun getAdvanceOrderDetail(id: String) {
        // The disposable is not kept anywhere; AutoDispose ends the subscription with this view
        // model, which is why CheckResult is suppressed.
        val disposable = AdvanceRepository()
            .scanQrcode(id)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ response ->

                if (response.code == 0) {

                    advanceOrderCommand.execute(response.data)

                } else {
                    // The code is turned into text for the MessageBean, so code 1001 becomes
                    // "1001"; message is asserted non-null, so a null message makes !! throw
                    // inside this callback.
                    msgCommand.execute(MessageBean("${response.code}", response.message!!))
                }

            }, { throwable ->
                msgCommand.execute(MessageBean(throwable.javaClass.simpleName, throwable.message ?: throwable.toString()))
            })
    }

    //提交订单
    @SuppressLint("CheckResult")
    fun createAdvanceOrder(
        id: String,
        selfPick: String,
        shippingAddress: String,
        shippingPerson: String,
        shippingPhone: String,
        areaId: String,
        remark: String
    ) {
        // The seven strings are forwarded positionally, so their order here must match the
        // repository's createAdvanceOrder parameters.
        val disposable = AdvanceRepository()
            .createAdvanceOrder(
                id,
                selfPick,
                shippingAddress,
                shippingPerson,
                shippingPhone,
                areaId,
                remark
            )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ response ->

                if (response.code == 0) {

                    createAdvanceOrderCommand.execute(response.data)

                } else {
                    msgCommand.execute(MessageBean("${response.code}", response.message!!))
                }

            }, { throwable ->
                msgCommand.execute(MessageBean(throwable.javaClass.simpleName, throwable.message ?: throwable.toString()))
            })
    }

    /**
     * Looks up card data by store id; unlike the two calls above, its error handler sends nothing
     * to msgCommand, so a failed request stays silent.
     */
    @SuppressLint("CheckResult")
    fun showCard(storeId: Int) {
        val disposable = CustomerCardRepository()
            .showCard(storeId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ response ->
                if (response.code == 0) {
                    showCardCommand.execute(response.data)
                } else {
                    // code.toString() gives the same text as the string template used in the other
                    // two methods.
                    msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                }
            },
                { throwable ->

                })
    }


    // 绑定
    lateinit var advanceOrderCommand: BindingCommand<AdvanceOrderBean>
    /**
     * Shared by all three requests for both server errors and thrown exceptions; reading it before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var createAdvanceOrderCommand: BindingCommand<CreateAdvanceOrderBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
}
