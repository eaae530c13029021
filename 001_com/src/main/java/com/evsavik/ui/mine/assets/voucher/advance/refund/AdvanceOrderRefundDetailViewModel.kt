/*
 * Carries the toolbar model for the refund detail screen in a lateinit field, which the detail
 * activity assigns in initToolbar.
 */
package com.evsavik.ui.mine.assets.voucher.advance.refund

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class AdvanceOrderRefundDetailViewModel(application: Application) : BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel

}
