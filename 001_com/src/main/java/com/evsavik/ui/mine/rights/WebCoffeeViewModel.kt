/*
 * Holds the toolbar view model that WebCoffeeActivity.initToolbar sets; reading it earlier throws.
 */
package com.evsavik.ui.mine.rights

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class WebCoffeeViewModel(application: Application)
    : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
