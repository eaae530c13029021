/*
 * Send callback for the leave-channel IM message; its success, failure and attach hooks all return
 * without further action.
 */
package com.evsavik.ui.vipvideo.call

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class LeaveChannelSendCallback : IRongCallback.ISendMessageCallback {
    override fun onSuccess(message: Message) {
        //发送消息成功
    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        //发送消息失败
    }

    override fun onAttached(message: Message) {

    }
}
