/*
 * Holds the toolbar view model, which RightsPayResultActivity assigns in initToolbar before using
 * it.
 */
package com.evsavik.ui.mine.rights.pay

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class RightsPayResultViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
