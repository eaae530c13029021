/*
 * Holds the toolbar view model, which FocusActivity must assign in initToolbar before first use.
 */
package com.evsavik.ui.mine.focus

import android.app.Application
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.base.BaseViewModel

/**
 * <pre>
 *     desc   : 我的收藏
 * </pre>
 */
class FocusViewModel(application: Application): BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel

}
