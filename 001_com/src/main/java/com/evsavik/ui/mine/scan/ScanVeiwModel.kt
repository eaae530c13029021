/*
 * Sends a scanned code to QRScanRepository and passes the data of a reply with status 0 to
 * scanBean. Other statuses produce no callback at all. scanBean must be assigned before scan runs,
 * since it is lateinit.
 */
package com.evsavik.ui.mine.scan

import android.app.Application

import com.evsavik.model.network.domain.response.scan.ScanBean
import com.evsavik.model.repository.QRScanRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand

import io.reactivex.functions.Consumer

class ScanVeiwModel(application: Application): BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var scanBean: BindingCommand<ScanBean>

    fun scan(code: String) {
        bindLoading(QRScanRepository().scan(code))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                // A non-zero status falls through silently here, while ScanResultViewModel reports
                // it through msgCommand.
                if (it.code == 0) {
                    scanBean.execute(it.data)
                }
            }, Consumer {
                // Request errors are ignored
            })
    }
}
