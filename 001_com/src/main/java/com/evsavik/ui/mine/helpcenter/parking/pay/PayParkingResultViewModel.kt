/*
 * Holds only the toolbar view model, which PayParkingResultActivity assigns in initToolbar before
 * using it.
 */
package com.evsavik.ui.mine.helpcenter.parking.pay

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class PayParkingResultViewModel(application: Application): BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
