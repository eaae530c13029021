/*
 * Confirming the hang-up dialog disables the hang-up button, leaves the channel, then moves on to
 * the assessment step.
 */
package com.evsavik.ui.vipvideo.call

import com.evsavik.ui.widgets.AlertDialogs

class InitViewConfirmCallback(private val activity: LiveActivity) : AlertDialogs.EventCallBack {
    override fun cancel() {

    }

    override fun confirm() {
        activity.binding.btnHangupCall.isEnabled = false
        activity.leaveChannel()
        activity.goAssess()

    }
}
