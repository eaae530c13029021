/*
 * Holds a web screen's toolbar view model, which must be assigned before it is read.
 */
package com.evsavik.ui.web

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
