/*
 * Holds the toolbar view model, which the activity assigns in initToolbar.
 */
package com.evsavik.ui.order.pay

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class PayOrderResultViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
