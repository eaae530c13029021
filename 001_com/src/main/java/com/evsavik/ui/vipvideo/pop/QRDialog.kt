package com.evsavik.ui.vipvideo.pop

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.evsavik.R

import evsavik.com.framework.utils.ImageUtils

/**
 * Builds a fresh AlertDialog on each call; the caller keeps no reference to it.
 */
class QRDialog {

  fun showQRDialog(context: Context?, qrcode: String, callBack: EventCallBack) {


    val builder = AlertDialog.Builder(context)

    val inflate = LayoutInflater.from(context)
    val view = inflate.inflate(R.layout.popup_qr, null)

    val dialog = builder.create()
    val viewById = view.findViewById<ImageView>(R.id.iv_qr)
    val iv_closeQr = view.findViewById<ImageView>(R.id.iv_closeQr)

    
    var utils = ImageUtils()
    utils.loadImage(qrcode,viewById)
    // Returning true consumes the long press so no click follows it.
    viewById.setOnLongClickListener{
      callBack.longClick()
      true
    }


    // Dismisses first, then notifies cancel; closing is only possible here since outside touches
    // are disabled.
    iv_closeQr.setOnClickListener{
      dialog.dismiss()
      callBack.cancel()
    }

    builder.setView(view)

    // show() installs the alert layout, so the content view is set after it and replaces that
    // layout; setView above, made after create(), does not decide the layout.
    dialog.show()
    dialog.window?.setContentView(view)
    //去掉背景
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    dialog.setCanceledOnTouchOutside(false)

  }

  interface EventCallBack {
    fun longClick()
    fun cancel()
  }
}
