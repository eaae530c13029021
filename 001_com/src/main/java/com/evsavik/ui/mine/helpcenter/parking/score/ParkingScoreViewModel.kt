/*
 * Fetches the user's point balance and applies points to a car's parking through ParkRepository,
 * with each request tied to this view model by AutoDispose. Results go out through lateinit
 * commands the activity assigns: code 0 from queryPoint sends its data to integralCommand, and
 * code 0 from usePoint sends the whole response to useCommand. Other codes go to msgCommand. A
 * stream error in queryPoint triggers nothing, while one in usePoint reaches msgCommand.
 */
package com.evsavik.ui.mine.helpcenter.parking.score

import android.app.Application

import com.evsavik.model.network.domain.response.park.IntegralBean
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class ParkingScoreViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var integralCommand: BindingCommand<IntegralBean>
    lateinit var useCommand: BindingCommand<BaseBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun queryPoint() {
        ParkRepository()
                .queryPoint()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        integralCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }) {
                }
    }

    /**
     * The amount travels as a string, already a multiple of 100 from the activity.
     */
    fun usePoint(carNumber: String, amount: String) {
        ParkRepository()
                .usePoint(carNumber, amount, 1)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        // The whole BaseBean is passed on, not a data field.
                        useCommand.execute(it)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message))
                    }
                }) {
                    // Stream errors carry no code, so it is left empty.
                    msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                }
    }
}
