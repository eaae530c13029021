/*
 * Holds only a toolbar view model, which must be assigned before anything reads it.
 */
package com.evsavik.ui.pay.vm

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class PayResultViewModel(application: Application) : BaseViewModel (application){

    lateinit var toolbarViewModel: ToolbarViewModel

}
