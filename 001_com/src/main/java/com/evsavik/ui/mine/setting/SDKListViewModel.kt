/*
 * Holds only the toolbar state that SDKListActivity creates and assigns during setup.
 */
package com.evsavik.ui.mine.setting

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

class SDKListViewModel(
    application: Application
) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
