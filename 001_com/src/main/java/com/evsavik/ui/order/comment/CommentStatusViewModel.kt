/*
 * Holds only the toolbar model, which CommentStatusActivity assigns in initToolbar before anything
 * reads it.
 */
package com.evsavik.ui.order.comment

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class CommentStatusViewModel(application: Application) :
        BaseViewModel(application) {
    lateinit var toolbarViewModel:ToolbarViewModel
}
