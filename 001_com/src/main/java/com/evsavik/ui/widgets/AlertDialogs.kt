/*
 * Builds and shows one-off modal dialogs for the app. Each method inflates its own layout, fills
 * in texts or images from its arguments, and wires clicks so that they dismiss the dialog and
 * report back through the nested EventCallBack. Every method follows the same sequence: create the
 * AlertDialog from a builder, call show(), put the inflated view on the dialog's window so it
 * replaces the stock dialog frame, and then make the window background transparent so the layout's
 * own shape shows. No method keeps state or returns the dialog, so callers learn the outcome only
 * through confirm() or cancel(), and each method decides which click maps to which. A few dialogs
 * act on their own as well: the image-save dialog requests storage permission, saves and shares;
 * the result dialog opens the offline coupon screen; the agreement dialog opens protocol dialogs
 * from its links.
 */
package com.evsavik.ui.widgets

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.DialogBean
import com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineActivity
import com.evsavik.utils.SaveImage
import com.evsavik.wxapi.utils.WXShareUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.zxing.util.CodeUtils
import com.tencent.smtt.sdk.WebView

import evsavik.com.framework.utils.ImageUtils

/**
 * Has no fields, so any instance behaves the same; showAgreementDialog itself creates a fresh
 * AlertDialogs() for each link tap.
 */
class AlertDialogs {
    /**
     *首页消息通知弹窗
     */
    fun showHomePageDialog(context: Context?,bean: DialogBean,callBack: EventCallBack){
        // Tapping the content image counts as confirm and the cancel image as cancel. Both
        // handlers dismiss first, so the callback runs after the dialog has started closing.
        // bean.img is passed straight to ImageUtils.loadImage.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_homepage, null)
        // create() runs before the view is attached anywhere; what actually appears on screen is
        // set by window.setContentView after show().
        val dialog: AlertDialog = builder.create()
        val contentImg = view.findViewById<ImageView>(R.id.iv_common_dialog_img)
        ImageUtils().loadImage(bean.img,contentImg)
        val cancelImg = view.findViewById<ImageView>(R.id.iv_common_dialog_cancel)
        contentImg.setOnClickListener {
            dialog.dismiss()
            callBack.confirm()
        }
        cancelImg.setOnClickListener {
            dialog.dismiss()
            callBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        // show() must run first, because AlertDialog builds its own layout when it is shown.
        // Setting the window content afterwards replaces that layout with the inflated view. If
        // window is null, the safe call skips this and the view never appears.
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     *首页优惠券弹窗
     */
    fun showHomeCouponDialog(context: Context?,img: String,callBack: EventCallBack){
        // Same flow as showHomePageDialog, but it takes the image URL directly and inflates the
        // coupon layout. Tapping the image is confirm and the cancel image is cancel.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_homepage_coupon, null)
        val dialog: AlertDialog = builder.create()
        val contentImg = view.findViewById<ImageView>(R.id.iv_common_dialog_img)
        ImageUtils().loadImage(img,contentImg)
        val cancelImg = view.findViewById<ImageView>(R.id.iv_common_dialog_cancel)
        contentImg.setOnClickListener {
            dialog.dismiss()
            callBack.confirm()
        }
        cancelImg.setOnClickListener {
            dialog.dismiss()
            callBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 升级弹窗
     */
    fun showUpdateVersionDialog(
        context: Context?,
        isForce: Int,
        update_title: String,
        update_content: String,
        callBack: EventCallBack
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_update, null)
        val dialog =
            builder.create()
        val title: TextView =
            view.findViewById(R.id.version_title) as TextView
        // update_title and update_content are shown as given; no formatting or length handling
        // happens here.
        title.setText(update_title)
        val message: TextView =
            view.findViewById(R.id.content_text) as TextView
        message.setText(update_content)

        val okView = view.findViewById<ImageView>(R.id.ok) as ImageView
        val cancelView = view.findViewById<ImageView>(R.id.cancel) as ImageView
        //版本强制更新
        if (isForce == 1) {
            // Only the exact value 1 forces the update; 0, 2 or any other value leaves cancel
            // visible. When forced, the hidden cancel button, the non-cancelable back key and the
            // outside-touch setting below leave the ok image as the only way to close.
            cancelView.setVisibility(View.GONE)
            //点击返回不让dialog消失
            dialog.setCancelable(false)
        } else {
            cancelView.setVisibility(View.VISIBLE)
        }
        // Both handlers dismiss before calling back, so the dialog is already closing when confirm
        // or cancel runs.
        okView.setOnClickListener {
            dialog.dismiss()
            callBack.confirm()
        }
        cancelView.setOnClickListener {
            dialog.dismiss()
            callBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 协议审核弹窗
     */
    fun showAgreementDialog(
        context: Context?,
        callBack: EventCallBack
    ){
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_agree, null)
        val dialog = builder.create()
        //用户协议
        val contentXieyi = view.findViewById<TextView>(R.id.tv_xieyi) as TextView
        //隐私政策
        val contentYinsi = view.findViewById<TextView>(R.id.tv_yinsi) as TextView
        // context!! throws if the caller passed null, and only at the moment a link is tapped.
        // Each tap opens a separate protocol dialog above this one, which stays open underneath.
        contentXieyi.setOnClickListener {
            AlertDialogs().showProtocolDialog(context!!,"Protocol")
        }
        contentYinsi.setOnClickListener {
            AlertDialogs().showProtocolDialog(context!!,"Privacy")
        }
        val okView = view.findViewById<TextView>(R.id.ok) as TextView
        val cancelView = view.findViewById<TextView>(R.id.cancel) as TextView
        // Neither button dismisses this dialog; they only call the callback, and repeated taps
        // call it again each time.
        okView.setOnClickListener {
            callBack.confirm()
        }
        cancelView.setOnClickListener {
            callBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 公用选择弹窗
     * @param showClose true：显示关闭按钮
     */
    fun commonSelectDialog(
        context: Context,
        content: String,
        cancelStr: String,
        confirmStr: String,
        showClose: Boolean,
        eventCallBack: EventCallBack
    ) {
        // The close text appears only when showClose is true, and it dismisses without calling
        // either callback. The confirm and cancel row stays visible in both cases, so all three
        // controls can show together.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_common, null)
        val dialog =
            builder.create()
        val message: TextView =
            view.findViewById<View>(R.id.tv_dialog_content) as TextView
        val cancelView =
            view.findViewById<View>(R.id.tv_cancel) as TextView
        val confirmView =
            view.findViewById<View>(R.id.tv_confirm) as TextView
        val rlDialogOp = view.findViewById<LinearLayout>(R.id.ll_dialog_operation)
        val tvDialogClose = view.findViewById<TextView>(R.id.tv_dialog_close)
        message.text = content
        cancelView.text = cancelStr
        confirmView.text = confirmStr
        if (showClose) {
            tvDialogClose.visibility = View.VISIBLE
            tvDialogClose.setText("关闭")
            tvDialogClose.setOnClickListener {
                // The isShowing check means dismiss runs only while the dialog is still on screen,
                // so a second tap after closing does nothing here.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        // Here the callback runs before dismiss, so a callback that opens another dialog or
        // finishes the activity does so while this one is still showing. The isShowing check then
        // skips dismiss if the dialog is already gone.
        confirmView.setOnClickListener {
            eventCallBack.confirm()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        cancelView.setOnClickListener {
            eventCallBack.cancel()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 二次确认对话框
     * @param showClose true：只显示关闭按钮   false：确定和取消按钮
     */
    fun commonDialog(
        context: Context,
        content: String,
        cancelStr: String,
        confirmStr: String,
        showClose: Boolean,
        eventCallBack: EventCallBack
    ) {
        // Same layout and wiring as commonSelectDialog. The only difference is that when showClose
        // is true, the confirm and cancel row is hidden as well, leaving the close text alone.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_common, null)
        val dialog =
            builder.create()
        val message = view.findViewById<View>(R.id.tv_dialog_content) as TextView
        val cancelView =
            view.findViewById<View>(R.id.tv_cancel) as TextView
        val confirmView =
            view.findViewById<View>(R.id.tv_confirm) as TextView
        val rlDialogOp = view.findViewById<LinearLayout>(R.id.ll_dialog_operation)
        val tvDialogClose = view.findViewById<TextView>(R.id.tv_dialog_close)
        message.text = content
        cancelView.text = cancelStr
        confirmView.text = confirmStr
        if (showClose) {
            tvDialogClose.visibility = View.VISIBLE
            tvDialogClose.setText("关闭")
            tvDialogClose.setOnClickListener {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            // With the row gone, confirm and cancel cannot be reached, so when showClose is true
            // eventCallBack is never called and closing is silent.
            rlDialogOp.visibility = View.GONE
        }
        confirmView.setOnClickListener {
            eventCallBack.confirm()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        cancelView.setOnClickListener {
            eventCallBack.cancel()
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 会员提示对话框
     * @param showClose true：只显示关闭按钮   false：确定按钮
     */
    fun vipTipDialog(
        context: Context,
        content: String,
        cancelStr: String,
        confirmStr: String,
        showClose: Boolean,
        eventCallBack: EventCallBack
    ) {
        // No cancel view is read from this layout, so eventCallBack.cancel() is never called. The
        // only reported outcome is confirm, and closing through the close text reports nothing.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_viptip, null)
        val dialog =
            builder.create()
        val message = view.findViewById<View>(R.id.tv_dialog_content) as TextView
        val confirmView =
            view.findViewById<View>(R.id.tv_confirm) as TextView
        val rlDialogOp = view.findViewById<LinearLayout>(R.id.ll_dialog_operation)
        val tvDialogClose = view.findViewById<TextView>(R.id.tv_dialog_close)
        message.text = content
        confirmView.text = confirmStr
        if (showClose) {
            tvDialogClose.visibility = View.VISIBLE
            tvDialogClose.setText("关闭")
            tvDialogClose.setOnClickListener {
                dialog.dismiss()
            }
            // With showClose true the confirm row is hidden too, so the dialog can only be closed
            // without any callback.
            rlDialogOp.visibility = View.GONE
        }
        confirmView.setOnClickListener {
            eventCallBack.confirm()
            dialog.dismiss()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 购物车页轻提醒对话框
     */
    fun cartWarningDialog(
        context: Context,
        content: String,
        cancelStr: String,
        confirmStr: String,
        eventCallBack: EventCallBack
    ) {
        // Two-button prompt on its own layout. Each button calls its callback first and then
        // dismisses, so the callback runs while the dialog is still visible.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_golden, null)
        val dialog =
            builder.create()
        val message = view.findViewById<TextView>(R.id.tv_dialog_content)
        val cancelView =
            view.findViewById<View>(R.id.tv_cancel) as TextView
        val confirmView =
            view.findViewById<View>(R.id.tv_confirm) as TextView
        message.text = content
        cancelView.text = cancelStr
        confirmView.text = confirmStr
        confirmView.setOnClickListener {
            eventCallBack.confirm()
            dialog.dismiss()
        }
        cancelView.setOnClickListener {
            eventCallBack.cancel()
            dialog.dismiss()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 商品图片展示dialog
     *
     */
    fun showPicDialog(
        context: Context,
        imgUrl: String,
        eventCallBack: EventCallBack
    ) {
        // Shows imgUrl in a picture layout whose only control is the close image. Closing reports
        // cancel, and confirm is never called.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.popup_pic_window, null)
        val dialog = builder.create()
        val picView = view.findViewById<ImageView>(R.id.good_img) as ImageView
        val closeView = view.findViewById<ImageView>(R.id.close_img) as ImageView
        ImageUtils().loadImage(imgUrl, picView)
        closeView.setOnClickListener {
            eventCallBack.cancel()
            dialog.dismiss()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 分享及保存图片dialog
     *
     */
    fun showImgSaveDialog(
        context: FragmentActivity,
        imgUrl: String,id:String,goodName:String,
        eventCallBack: EventCallBack
    ){
        // Takes a FragmentActivity rather than a plain Context because XXPermissions.with needs it
        // to run the permission request.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_img_save, null)
        val dialog = builder.create()
        val picView = view.findViewById<View>(R.id.iv_share) as ImageView
        val cancelView = view.findViewById<View>(R.id.cancel) as TextView
        val confirmView = view.findViewById<View>(R.id.confirm) as TextView
        ImageUtils().loadImage(imgUrl, picView)
        confirmView.setOnClickListener {
            // The permission request is asynchronous. confirm() and dismiss() below run right
            // after the request is sent, before the user answers, so any save in onGranted happens
            // after the dialog is gone and after the caller has already been told confirm.
            XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String>,
                        allGranted: Boolean
                    ) {
                        // The save runs whatever allGranted says. saveImgToGallery receives the
                        // activity and the URL, not the bitmap already loaded into picView.
                        val save = SaveImage.getSingleton()
                        save.saveImgToGallery(context, imgUrl) //保存

                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {

                    }
                })

            eventCallBack.confirm()
            dialog.dismiss()
        }
        // The cancel-labelled view is the share action: it reports cancel first and then shares,
        // so callers treating cancel as do nothing still get a share.
        cancelView.setOnClickListener {
            eventCallBack.cancel()
            // id is appended as is; for id "123" the path becomes
            // "subPackage/pages/goSpellingPage/goSpellingPage?orderPurchaseId=123".
            val pagePath ="subPackage/pages/goSpellingPage/goSpellingPage?orderPurchaseId="+id
            // The same imgUrl shown in the dialog and goodName are passed along with the path to
            // WXShareUtils.shareWXProgress.
            WXShareUtils.shareWXProgress(context,pagePath,imgUrl,goodName,"")
            dialog.dismiss()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部可关闭
        dialog.setCanceledOnTouchOutside(true)
    }
    /**
     * 拨打电话
     */
    fun showPhoneCallDialog(
        context: Context,
        content: String,
        eventCallBack: EventCallBack
    ) {
        // Only shows content and reports the choice. This method dials nothing itself, so any call
        // is up to the code in confirm(). Each button calls back before dismissing.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_call_phone, null)
        val dialog = builder.create()
        val message = view.findViewById<TextView>(R.id.tv_dialog_content)
        val cancelView = view.findViewById<TextView>(R.id.tv_cancel)
        val confirmView = view.findViewById<TextView>(R.id.tv_confirm)
        message.text = content
        cancelView.setOnClickListener {
            eventCallBack.cancel()
            dialog.dismiss()
        }
        confirmView.setOnClickListener {
            eventCallBack.confirm()
            dialog.dismiss()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 用户协议
     */
    fun showProtocolDialog(
        context: Context,type:String
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_protocol, null)
        val dialog = builder.create()
        // This is the com.tencent.smtt.sdk WebView, not the platform one, so the layout's web view
        // must be that class or the cast fails.
        val webView: WebView = view.findViewById<View>(R.id.web) as WebView
        val cancelView = view.findViewById<TextView>(R.id.tv_cancel)
        val title = view.findViewById<TextView>(R.id.title)
        // Any type other than exactly "Protocol" (case-sensitive), including "Privacy" from
        // showAgreementDialog, shows the privacy page. Both pages load from the app's assets
        // folder through the android_asset file URL.
        if(type=="Protocol"){
            title.setText("云帆用户协议")
            webView.loadUrl("file:///android_asset/Protocol.html")
        }else{
            title.setText("隐私政策")
            webView.loadUrl("file:///android_asset/Privacy.html")
        }

        // This is the only control, and it dismisses without any callback, since this method takes
        // none.
        cancelView.setOnClickListener {
            dialog.dismiss()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 兑换卡券确认弹窗
     */
    fun showExchangeConfirmDialog(
        context: Context,
        content1: String,content2:String,
        eventCallBack: EventCallBack
    ) {
        // content1 and content2 fill two separate text lines. ok is confirm and cancel is cancel,
        // and each dismisses first.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_exchange_confirm, null)
        val dialog = builder.create()
        val message1 = view.findViewById<TextView>(R.id.tv_dialog_content1)
        val message2 = view.findViewById<TextView>(R.id.tv_dialog_content2)
        message1.text = content1
        message2.setText(content2)
        val okView = view.findViewById<TextView>(R.id.ok)
        val cancelView = view.findViewById<TextView>(R.id.cancel)
        okView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 会员信息更新通知弹窗
     */
    fun showPhotoUpdateDialog(
        context: Context,
        content: String,
        eventCallBack: EventCallBack
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_update_photo, null)
        val dialog = builder.create()
        val title = view.findViewById<TextView>(R.id.tv_dialog_content)
        title.text = content
        // The mapping does not follow the labels: the upload button reports cancel() and the other
        // button reports confirm(). Callers tell the two actions apart only through these two
        // methods.
        val btnUpload = view.findViewById<TextView>(R.id.tv_upload)
        val btnIntellidentity = view.findViewById<TextView>(R.id.tv_intellidentity)
        btnUpload.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        btnIntellidentity.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 自定义两个button
     */
    fun showCommonWhiteDialog(
        context: Context,
        content: String,cancelStr: String,
        confirmStr: String,
        eventCallBack: EventCallBack
    ) {
        // Same contract as cartWarningDialog on a different layout, except that dismiss runs
        // before the callback here.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_common_white, null)
        val dialog = builder.create()
        val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
        tvContent.text= content
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setText(cancelStr)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setText(confirmStr)
        tvCancel.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 停车预约
     */
    fun showParkingReserveDialog(
        context: Context,
        content: String,
        eventCallBack: EventCallBack
    ) {
        // Only the message is set here; the button texts come from the layout. Both buttons
        // dismiss before calling back.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_parking_reserve, null)
        val dialog =
            builder.create()
        val tvContent =
            view.findViewById<View>(R.id.tv_dialog_content) as TextView
        tvContent.text= content
        val tvCancel =
            view.findViewById<View>(R.id.tv_cancel) as TextView
        val tvConfirm =
            view.findViewById<View>(R.id.tv_confirm) as TextView
        tvCancel.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 积分兑换商品/卡券二次确认对话框
     *
     * type 0：商品 1：卡券
     */
    fun showConfirmDialog(
        context: Context,type: Int,
        img: String,goodName:String,
        score: String,
        eventCallBack: EventCallBack
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_exchange_confirm, null)
        val dialog =
            builder.create()
        val goodImg = view.findViewById<View>(R.id.good_img) as ImageView
        val goodNameTv = view.findViewById<View>(R.id.good_name) as TextView
        val scoreTv = view.findViewById<TextView>(R.id.score_tv)
        val okView= view.findViewById<View>(R.id.ok) as TextView
        // Here cancel is an ImageView, while ok is a TextView; the layout must match these casts.
        val cancelView = view.findViewById<ImageView>(R.id.cancel)
        // type 0 loads img from the network through ImageUtils. Any other value, not just 1, shows
        // the bundled coupon drawable and ignores img.
        if(type==0){
            ImageUtils().loadImage(img,goodImg)
        }else{
            goodImg.setImageResource(R.drawable.icon_quan_bg)
        }
        goodNameTv.text = goodName
        // score is joined as text, so "150" shows as "150分", and an empty score shows the suffix
        // alone.
        scoreTv.text =score+"分"
        okView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 积分兑换商品/卡券兑换结果
     *
     * @param isSuccess 兑换结果标识
     * @param msg 失败文案
     * @param customerCardId 客户卡券ID
     */
    fun showResultDialog(
        context: Context, isSuccess: Boolean, msg: String,customerCardId:String,
        eventCallBack: EventCallBack
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_exchange_result, null)
        val dialog = builder.create()
        val resultInfoLayout = view.findViewById<LinearLayout>(R.id.result_info_layout)


        val resultInfo = view.findViewById<TextView>(R.id.result_info)
        val mineQuan = view.findViewById<TextView>(R.id.mine_quan_tv)
        val resultTv = view.findViewById<TextView>(R.id.tv_commentlist_result)
        val resultImg = view.findViewById<ImageView>(R.id.result_img)
        // On success, fixed texts are shown and msg is ignored. The underlined link starts
        // CouponOfflineActivity from the given context, which must be able to start activities
        // without a new-task flag, such as an Activity. On failure the link is hidden and msg is
        // shown in the info line.
        if(isSuccess){
            resultImg.setImageResource(R.drawable.icon_success)
            resultInfo.setText("点击查看")
            resultTv.setText("兑换成功")
            mineQuan.setVisibility(View.VISIBLE)
            mineQuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
            mineQuan.setOnClickListener {
                context.startActivity(Intent(context,CouponOfflineActivity::class.java))
            }
        }else{
            resultImg.setImageResource(R.drawable.icon_fail)
            resultTv.setText("兑换失败")
            mineQuan.setVisibility(View.GONE)
            resultInfo.setText(msg)
        }
        val cancelView = view.findViewById<ImageView>(R.id.cancel)
        // The close image is the only way out and always reports cancel, on success and failure
        // alike; confirm is never called.
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 积分兑换商品/卡券兑换结果
     *
     * @param qrcode 核销码
     */
    fun showResultImgDialog(
        context: Context,qrcode: String,
        eventCallBack: EventCallBack
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_exchange_result_img, null)
        val dialog = builder.create()
        val resultInfoLayout = view.findViewById<LinearLayout>(R.id.result_info_layout)
        val resultInfo = view.findViewById<TextView>(R.id.result_info)
        val mineQuan = view.findViewById<TextView>(R.id.mine_quan_tv)
        val qrImg = view.findViewById<ImageView>(R.id.qr_img)
        val resultCode = view.findViewById<TextView>(R.id.code_tv)
        val resultImg = view.findViewById<ImageView>(R.id.result_img)
        // This dialog always shows the success icon; it has no failure branch.
        resultImg.setImageResource(R.drawable.icon_success)
        // CodeUtils builds a QR bitmap for qrcode, with 600 as its size argument, on the calling
        // thread and before the dialog shows.
        val qrCodeBitmap: Bitmap = CodeUtils.createQRCode(qrcode, 600)
        qrImg.setImageBitmap(qrCodeBitmap)
        //每4位加上间隔
        resultCode.text = qrcode.replace("(.{4})".toRegex(), "$1\t\t")
        val cancelView = view.findViewById<ImageView>(R.id.cancel)
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * 优惠券详情
     */
    fun showCouponDialog(
        context: Context,
        content: String,
        eventCallBack: EventCallBack
    ) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.alert_dialog_coupon, null)
        val dialog =
            builder.create()
        val tvUseRule =
            view.findViewById<View>(R.id.tv_coupon_rules) as TextView
        // content is the rules text. ok and cancel each dismiss and then report.
        tvUseRule.text= content
        val okView =
            view.findViewById<View>(R.id.ok) as TextView
        val cancelView =
            view.findViewById<View>(R.id.cancel) as TextView
        okView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 提示通用弹窗
     */
    fun showTipsDialog(
        context: Context,title:String,
        content: String,cancelStr:String,okStr:String,
        eventCallBack: EventCallBack
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_tips, null)
        val dialog =
            builder.create()
        val titleTv = view.findViewById<TextView>(R.id.title)
        // Fully text-driven two-button dialog: the title, message and both button labels all come
        // from the arguments.
        titleTv.text = title
        val message = view.findViewById<TextView>(R.id.content_text)
        message.text = content
        val okView = view.findViewById<TextView>(R.id.ok)
        val cancelView = view.findViewById<TextView>(R.id.cancel)
        okView.setText(okStr)
        cancelView.setText(cancelStr)
        okView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.confirm()
        }
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 单button通用弹窗
     */
    fun showTipsSingleDialog(
        context: Context,
        content: String,cancelStr:String,
        eventCallBack: EventCallBack
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.alert_dialog_single_tips, null)
        val dialog =
            builder.create()
        val message = view.findViewById<TextView>(R.id.content_text)
        message.text = content
        val cancelView = view.findViewById<TextView>(R.id.cancel)
        // The single button reports cancel(), not confirm(), so callers must put their handling in
        // cancel().
        cancelView.setText(cancelStr)
        cancelView.setOnClickListener {
            dialog.dismiss()
            eventCallBack.cancel()
        }
        builder.setView(view)
        dialog.show()
        dialog.window?.setContentView(view)
        //解决dialog设置圆角无效问题和四角的黑色问题
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * Two-outcome listener that every dialog here reports through. Which click maps to confirm or
     * cancel is set per method, and some methods call only one of them. Close texts, the protocol
     * dialog and back-key dismissal call neither, since no cancel listener is set on any dialog.
     */
    interface EventCallBack {
        fun confirm()

        fun cancel()
    }
}
