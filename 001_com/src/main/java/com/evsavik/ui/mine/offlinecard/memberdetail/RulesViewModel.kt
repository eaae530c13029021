/*
 * Holds only the toolbar view model, which RulesActivity assigns in initToolbar; reading it before
 * that throws.
 */
package com.evsavik.ui.mine.offlinecard.memberdetail

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class RulesViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
}
