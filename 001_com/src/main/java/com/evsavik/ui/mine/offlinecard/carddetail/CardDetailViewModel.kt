/*
 * Holds only the toolbar view model, which CardDetailActivity assigns in initToolbar before using
 * it.
 */
package com.evsavik.ui.mine.offlinecard.carddetail

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class CardDetailViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
