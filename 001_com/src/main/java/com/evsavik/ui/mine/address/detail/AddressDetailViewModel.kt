/*
 * Loads the province/city/district data, loads one saved address by id, and saves a new or edited
 * address through the repositories. Each request is bound to this ViewModel with AutoDispose. A
 * response with code 0 is passed to its own command, and any other code goes to msgCommand. The
 * screen must assign the lateinit commands it needs before a response arrives. Stream errors reach
 * an empty handler and run no command.
 */
package com.evsavik.ui.mine.address.detail

import android.app.Application

import com.evsavik.model.network.domain.response.customeraddress.AddressBean
import com.evsavik.model.network.domain.response.customeraddress.AddressDetailBean
import com.evsavik.model.repository.CustomerAddressRepository
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class AddressDetailViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Runs only after a successful save and receives the whole response rather than its data
     * field.
     */
    lateinit var baseCommand: BindingCommand<BaseBean>

    /**
     * Shared failure channel for all three requests: the numeric code is turned into a string and
     * the message is asserted non-null, so a non-zero response without a message throws.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var detailCommand: BindingCommand<AddressDetailBean>

    /**
     * 获取省市区
     */
    lateinit var addressCommand: BindingCommand<AddressBean>


    /**
     * A response with code 0 passes its data field to addressCommand; any other code builds a
     * MessageBean for msgCommand.
     */
    fun address() {
        CustomerRepository().customerAddress().`as`(AutoDispose.autoDisposable(this))
                .subscribe({

                    if (it.code == 0) {
                        addressCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }

                }, {

                })
    }

    /**
     * 获取详情
     */
    fun detail(addressId: String) {
        // The same code-0 split as address(), but the data goes to detailCommand.
        CustomerAddressRepository().detail(addressId).`as`(AutoDispose.autoDisposable(this))
                .subscribe({

                    if (it.code == 0) {
                        detailCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })
    }

    /**
     * 保存/新增地址
     */
    fun save(id: String, customerId: String, receiverName: String, address: String, receiverPhone: String, areaId: String, isDefault: String) {

        // Every field is passed to the repository as a String, including isDefault.
        CustomerAddressRepository().save(id, customerId, receiverName, address, receiverPhone, areaId, isDefault).`as`(AutoDispose.autoDisposable(this))
                .subscribe({

                    if (it.code == 0) {
                        // Passes the response itself, because callers only need to know that the
                        // save succeeded.
                        baseCommand.execute(it)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }

                }, {

                })
    }


}
