/*
 * Runs a version check and a VR info lookup through repositories. AutoDispose ties each
 * subscription to this view model, and successful results go to command fields the caller must
 * assign first. Errors reach empty handlers, so no command runs for them.
 */
package com.evsavik.ui.home

import android.app.Application
import com.evsavik.model.network.domain.response.version.VersionBean
import com.evsavik.model.network.domain.response.xiaoshe.VRInfoBean
import com.evsavik.model.repository.UserRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand

class HomeViewModel(application: Application) : BaseViewModel(application) {
    lateinit var versionCommand: BindingCommand<VersionBean>
    lateinit var vrCommand: BindingCommand<VRInfoBean>

    fun verupgrade(type: String, appver: String) {
        UserRepository().verupgrade(type, appver)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // The version response code is compared as the string "0", whereas getVRInfo
                    // compares an integer 0.
                    if (it.code == "0") {
                        versionCommand.execute(it)
                    }
                }, {

                })
    }

    fun getVRInfo(deptCode:String) {
        XiaoSheRepository().vrInfo(deptCode)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        // Only the data payload is passed on, while versionCommand receives the
                        // whole response.
                        vrCommand.execute(it.data)
                    }
                }, {

                })
    }
}
