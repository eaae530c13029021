/*
 * Confirm handler for the picture-download dialog: it requests storage read and write permissions
 * through XXPermissions and, once they are granted, downloads the QR code held in the shared
 * reference.
 */
package com.evsavik.ui.vipvideo.call

import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.utils.PermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import kotlin.jvm.internal.Ref

/**
 * The reference's element is read only inside onGranted, so a value written to it after
 * construction is the one that gets downloaded.
 */
class DownPicConfirmCallback(private val activity: LiveActivity,
                             private val qrCode: Ref.ObjectRef<String>) : AlertDialogs.EventCallBack {
    override fun confirm() {
        XXPermissions.with(activity)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        activity.doDownLoad(qrCode.element)
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    }
                })
    }

    override fun cancel() {

    }
}
