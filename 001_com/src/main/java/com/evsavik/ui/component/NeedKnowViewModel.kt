/*
 * Holds the toolbar view model that TextActivity assigns in initToolbar before any use.
 */
package com.evsavik.ui.component

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class NeedKnowViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
