/*
 * Holds only the toolbar state, which WebOrderListActivity assigns in initToolbar before any use.
 */
package com.evsavik.ui.mine.rights.ordelist

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class WebOrderListViewModel (application: Application) : BaseViewModel(application)  {

  lateinit var toolbarViewModel: ToolbarViewModel
}
