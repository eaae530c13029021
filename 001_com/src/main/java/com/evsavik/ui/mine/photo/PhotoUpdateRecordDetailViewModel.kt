/*
 * Holds toolbar state for the record detail screen. The activity assigns toolbarViewModel in its
 * initToolbar.
 */
package com.evsavik.ui.mine.photo

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class PhotoUpdateRecordDetailViewModel (application: Application) : BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel
}
