/*
 * Holds only the toolbar state, which WebAppointmentActivity assigns in initToolbar before any
 * use.
 */
package com.evsavik.ui.mine.rights.appointment

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class WebAppointmentViewModel (application: Application) : BaseViewModel(application)  {

  lateinit var toolbarViewModel: ToolbarViewModel
}
