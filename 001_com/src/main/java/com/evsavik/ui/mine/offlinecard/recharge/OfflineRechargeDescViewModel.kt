/*
 * Holds the toolbar model that the description activity assigns in initToolbar, for its layout to
 * bind.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

/*
  desc   离线储值说明
 */
class OfflineRechargeDescViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
}
