/*
 * Looks up and creates parking orders for a car number through ParkRepository, tying each request
 * to this view model with AutoDispose. Results come back through three BindingCommand fields,
 * which the hosting screen has to assign before either method runs. A response with code 0 passes
 * its data to queryCommand or orderCommand. Any other code, or a stream error, becomes a
 * MessageBean sent to msgCommand.
 */
package com.evsavik.ui.mine.helpcenter.parking.pay

import android.app.Application

import com.evsavik.model.network.domain.response.park.CreateOrderBean
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PayParkingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every field here is lateinit, so reading one before the view assigns it throws.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var queryCommand: BindingCommand<QueryOrderBean>
    lateinit var orderCommand: BindingCommand<CreateOrderBean>

    fun queryOrder(carNum: String) {
        ParkRepository()
                .queryOrder(carNum, 1)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            // Code 0 means success. Any other code is reported to msgCommand with
                            // the numeric code as text.
                            if (it.code == 0) {
                                queryCommand.execute(it.data)
                            } else {
                                msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                            }
                        },
                        {
                            // A stream error has no server code, so the code is left empty and the
                            // message falls back to the throwable's toString when it has none.
                            msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                        }
                )
    }

    fun createOrder(carNum: String) {
        ParkRepository()
                .createOrder(carNum, 1)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                // Same split as in queryOrder, but the created order's data goes
                                // to orderCommand.
                                orderCommand.execute(it.data)
                            } else {
                                msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                            }
                        },
                        {
                            msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                        }
                )
    }
}
