package com.evsavik.ui.login.login

import android.app.Activity

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * The loading dialog shown while the carrier's one-tap service is asked for a token: one dialog at
 * a time, dismissed when the service answers (the answer may come off the main thread; Dialog
 * hands the dismiss to its own thread).
 */
object MyUtils {
    private var loadingDialog: QMUITipDialog? = null

    fun ShowLoadingDialog(activity: Activity) {
        DismissLoadingDialog()
        loadingDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载中")
            .create()
        loadingDialog!!.show()
    }

    fun DismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
