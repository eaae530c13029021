/*
 * Holds the toolbar view model, which the activity must assign before it is read.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.detail

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class AdvanceChangeDetailViewModel (application: Application) : BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel

}
