/*
 * Holds only the toolbar view model, which AboutActivity assigns in initToolbar before use.
 */
package com.evsavik.ui.mine.setting

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class AboutViewModel(application: Application): BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel

}
