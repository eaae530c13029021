/*
 * Holds only the toolbar view model, which ApplyAfterSaleActivity assigns in initToolbar before
 * using it.
 */
package com.evsavik.ui.order.aftersale

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class ApplyAfterSaleViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
