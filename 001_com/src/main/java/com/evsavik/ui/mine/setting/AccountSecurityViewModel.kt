/*
 * Holds only the toolbar view model, which AccountSecurityActivity assigns in initToolbar before
 * it is read.
 */
package com.evsavik.ui.mine.setting

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class AccountSecurityViewModel(application: Application): BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel

}
