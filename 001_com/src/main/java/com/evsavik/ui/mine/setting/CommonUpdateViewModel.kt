/*
 * Sends profile edits from CommonUpdateActivity to CustomerRepository and routes each reply to one
 * of two commands that the activity assigns. Each update method follows the same path: it creates
 * a new repository, ties the call to this view model's scope with AutoDispose, and branches on the
 * reply code.
 */
package com.evsavik.ui.mine.setting

import android.annotation.SuppressLint
import android.app.Application
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class CommonUpdateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * All three fields are assigned by the activity; an update reply that arrives before they are
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var BaseBeanCommand: BindingCommand<BaseBean>


    @SuppressLint("CheckResult")
    fun updateNickName(nickName: String) {
        // The AutoDispose wrapper ends the subscription with this view model's scope, so no
        // command fires after the scope ends.
        CustomerRepository()
            .updateNickName(nickName)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<BaseBean> {
                // Code 0 means success; any other code is wrapped with the server message, so code
                // 1 becomes MessageBean("1", message).
                if (it.code == 0) {
                    BaseBeanCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, Consumer {
            })
    }

    /**
     * Works like updateNickName, using the real-name repository call.
     */
    @SuppressLint("CheckResult")
    fun updateRealName(realName: String) {
        CustomerRepository()
            .updateRealName(realName)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<BaseBean> {
                if (it.code == 0) {
                    BaseBeanCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, Consumer {
            })
    }

    /**
     * Works like updateNickName, using the ID-card repository call.
     */
    @SuppressLint("CheckResult")
    fun changeIdCard(cardId: String) {
        CustomerRepository()
            .changeIdCard(cardId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<BaseBean> {
                if (it.code == 0) {
                    BaseBeanCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, Consumer {
            })
    }


}
