/*
 * Loads the card detail for an erpId through AdvanceRepository. A response with code 0 passes its
 * data to deptCommand. Any other code, or a thrown error, becomes a MessageBean for msgCommand.
 * The activity assigns both lateinit commands, and AutoDispose binds the subscription to this view
 * model.
 */
package com.evsavik.ui.mine.assets.voucher.advance.detail

import android.app.Application

import com.evsavik.model.network.domain.response.advance.QueryByErpDeptBean
import com.evsavik.model.repository.AdvanceRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class AdvanceDetailViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel //标题栏
    /**
     * Must be assigned before a code-0 response arrives, or the lateinit access throws.
     */
    lateinit var deptCommand: BindingCommand<QueryByErpDeptBean>
    /**
     * Assigned by the activity, which shows a non-zero response code or a failed query as a tip.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun queryByErpDeptId(erpId: String){
        AdvanceRepository().queryByErpDeptId(erpId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if(it.code == 0){
                    deptCommand.execute(it.data)
                }else{
                    // The numeric code becomes the bean's first field as text, e.g. 401 becomes
                    // "401".
                    if (::msgCommand.isInitialized) msgCommand.execute(MessageBean(it.code.toString(),it!!.message!!))
                }
            },
                { throwable ->
                    msgCommand.execute(MessageBean("error", throwable.message ?: ""))
                })
    }
}
