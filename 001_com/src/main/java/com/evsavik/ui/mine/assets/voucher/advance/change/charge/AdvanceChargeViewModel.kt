/*
 * Holds two lateinit binding commands for the charge page, one taking MessageBean values and one
 * taking QueryOrderHistoryBean values.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.charge

import android.app.Application
import com.evsavik.model.network.domain.response.advance.QueryOrderHistoryBean
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class AdvanceChargeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Reading this before it is assigned throws, as with any lateinit property.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * Carries QueryOrderHistoryBean values once it has been assigned.
     */
    lateinit var orderHistoryCommand: BindingCommand<QueryOrderHistoryBean>
}
