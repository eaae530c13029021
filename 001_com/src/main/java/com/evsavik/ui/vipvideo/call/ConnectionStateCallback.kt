/*
 * Reports the result of a Rong IM connection attempt on the live activity. Success shows a
 * reconnect toast, and errors are sorted by code into no message, a long toast, or a dialog.
 */
package com.evsavik.ui.vipvideo.call

import android.widget.Toast

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import com.xuexiang.xutil.tip.ToastUtils

import io.rong.imlib.RongIMClient

class ConnectionStateCallback(private val activity: LiveActivity) : RongIMClient.ConnectCallback() {
    override fun onSuccess(userId: String?) {
        //连接融云成功
        ToastUtils.toast("IM已重连")
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
        if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE) {
            //Token 过期：不提示

        } else if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
            //已有连接：不提示
        } else if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT) {
            Toast.makeText(
                activity, "连接IM服务超时，请检查网络后重启应用",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Any code not matched above ends up here, and its name is shown in the dialog title;
            // the single confirm action only dismisses the dialog.
            QMUIDialog.MessageDialogBuilder(activity).setTitle("连接IM服务服务失败，code=$errorCode").addAction("确认") { dialog, index -> dialog!!.dismiss() }.create().show()
        }
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {

    }
}
