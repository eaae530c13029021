/*
 * Holds only the toolbar model; the activity must assign it before reading, as it is lateinit.
 */
package com.evsavik.ui.home

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class BuyInfoViewModel(application: Application) :BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel
}
