/*
 * Holds only the toolbar ViewModel, which BalanceActivity assigns in initToolbar and then
 * configures.
 */
package com.evsavik.ui.order.aftersale.balance

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class BalanceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * toolbar VM
     */
    lateinit var toolbarViewModel:ToolbarViewModel
}
