/*
 * Holds only the toolbar view model, which ExpressListActivity creates and assigns in initToolbar.
 */
package com.evsavik.ui.order.express

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class ExpressListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * ToolbarViewModel
     */
    lateinit var toolbarViewModel: ToolbarViewModel

}
