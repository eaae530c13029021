/*
 * Shows a QMUI tip dialog with an icon and a message, then closes it after a delay, keeping no
 * state between calls. showTips schedules the dismissal on a new java.util.Timer.
 * showTipsWithBackPressed uses an RxJava timer observed on the main thread and bound to the
 * activity lifecycle through AutoDispose, and after dismissing it also triggers the activity's
 * back handling.
 */
package com.evsavik.ui.widgets

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class QMUITips {

    companion object {
        /**
         * Values for the icon_type argument, taken from the QMUI builder's icon types.
         */
        const val ICON_TYPE_SUCCESS = QMUITipDialog.Builder.ICON_TYPE_SUCCESS
        const val ICON_TYPE_FAIL = QMUITipDialog.Builder.ICON_TYPE_FAIL
        const val ICON_TYPE_INFO = QMUITipDialog.Builder.ICON_TYPE_INFO
    }

    fun showTips(
        context: Context,
        icon_type: Int,
        msg: String?,
        durationInMillis: Long
    ) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setIconType(icon_type)
            .setTipWord(msg)
            .create()

        if (tipDialog != null && !tipDialog.isShowing) {
            tipDialog.show()
        }

        val timer = Timer()
        // This runs once, on the Timer's own thread, durationInMillis after scheduling. Each call makes
        // a new Timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (tipDialog != null && tipDialog.isShowing) {
                    tipDialog.dismiss()
                }
            }
        }, durationInMillis)
    }

    fun showTipsWithBackPressed(
        context: AppCompatActivity,
        icon_type: Int,
        tipStr: String?,
        delayMillis: Long
    ) {
        val dialog = QMUITipDialog.Builder(context)
            .setIconType(icon_type)
            .setTipWord(tipStr)
            .create()

        dialog.show()

        // The timer emits once after delayMillis. If the activity's lifecycle scope ends first,
        // AutoDispose disposes the subscription, and neither the dismiss nor the back press runs.
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((context))))
            .subscribe {
                dialog.dismiss()
                context.onBackPressed()
            }
    }

}
