/*
 * Builds and shows a modal dialog that loads the image at the given address into the
 * popup_sharepic layout and reports taps on its download and close icons through EventCallBack.
 * Each call inflates a new view and creates a new dialog, so nothing is kept between calls.
 */
package com.evsavik.ui.share.pop

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.evsavik.R

import evsavik.com.framework.utils.ImageUtils

class PicShareDialog {
    interface EventCallBack {
        fun cancel()
        fun downClick()
    }

    fun showPicDialog(context: Context?, qrcode: String, callBack: EventCallBack) {
        val dialogBuilder = AlertDialog.Builder(context)
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.popup_sharepic, null)
        val dialog = dialogBuilder.create()

        val iv_pic = dialogView.findViewById<ImageView>(R.id.iv_pic)
        val iv_close = dialogView.findViewById<ImageView>(R.id.iv_close)
        val iv_download: ImageView = dialogView.findViewById<ImageView>(R.id.iv_download)
        ImageUtils().loadImage(qrcode, iv_pic)
        // Both icons dismiss the dialog before calling back, so the callback runs with the dialog
        // already closing.
        iv_download.setOnClickListener {
            dialog.dismiss()
            callBack.downClick()
        }
        iv_close.setOnClickListener {
            dialog.dismiss()
            callBack.cancel()
        }
        dialogBuilder.setView(dialogView)
        // The builder's view is not used because create() already ran, and show() installs the
        // alert layout, so the content is set on the window directly after it.
        dialog.show()
        dialog.window?.setContentView(dialogView)
        // The transparent window background leaves only the inflated layout visible, and touches
        // outside the dialog do not dismiss it.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
    }
}
