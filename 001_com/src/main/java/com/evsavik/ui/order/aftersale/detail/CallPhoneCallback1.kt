/*
 * Shows the system dialer with the detail activity's phone number when the dialog is confirmed,
 * and does nothing on cancel.
 */
package com.evsavik.ui.order.aftersale.detail

import android.content.Intent
import android.net.Uri

import com.evsavik.ui.widgets.AlertDialogs

/**
 * 拨打电话回调
 */
class CallPhoneCallback1 : AlertDialogs.EventCallBack {
    private var activity: RefundReturnDetailActivity
    constructor(activity: RefundReturnDetailActivity) {
        this.activity = activity
    }

    override fun confirm() {
        // ACTION_DIAL only fills in the number and the user must still press call, so no call
        // permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${activity.phone}"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun cancel() {
    }
}
