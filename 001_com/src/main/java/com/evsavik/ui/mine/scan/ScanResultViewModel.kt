/*
 * Sends a scanned code to QRScanRepository and routes the reply by status to one of two commands.
 * The owner must assign both commands, and toolbarViewModel, before scan runs, because they are
 * lateinit.
 */
package com.evsavik.ui.mine.scan

import android.app.Application

import com.evsavik.model.network.domain.response.scan.ScanBean
import com.evsavik.model.repository.QRScanRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class ScanResultViewModel(application: Application): BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var scanBean: BindingCommand<ScanBean>
    lateinit var msgCommand: BindingCommand<MessageBean>


    fun scan(code: String) {
        bindLoading(QRScanRepository().scan(code))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                // Status 0 passes it.data to scanBean. Any other status, say 5, sends msgCommand a
                // MessageBean holding "5" and the reply's message.
                if (it.code == 0) {
                    scanBean.execute(it.data)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, Consumer {
                // Request errors are ignored
            })
    }
}
