/*
 * Holds only the toolbar view model that AdvanceResultActivity creates and configures in
 * initToolbar.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.refund

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class AdvanceResultViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
