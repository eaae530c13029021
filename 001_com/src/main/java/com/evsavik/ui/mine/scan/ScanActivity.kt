/*
 * Scans QR codes with the zxing capture screen, and can also decode a code from an image picked
 * from the gallery. Live camera results arrive through onResultCallback. Gallery picks go through
 * onAlbum, then the picker, then onActivityResult, where each file is decoded on a background
 * thread and passed back to the UI thread. Both paths meet in handleResult, which routes the text
 * by its content to an advance-payment order, a goods page, a coupon or ticket screen, or a plain
 * result screen. Each branch that navigates also finishes this screen.
 */
package com.evsavik.ui.mine.scan

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.gyf.barlibrary.ImmersionBar
import com.evsavik.R
import com.evsavik.pirctureselector.GlideEngine
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderActivity
import com.evsavik.utils.PermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeFormatManager
import com.king.zxing.camera.FrontLightMode
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import evsavik.com.framework.utils.ContextUtils

class ScanActivity : CaptureActivity() {
    private var isContinuousScan = false
    /**
     * When this request code comes back on API 23 or later, the capture settings are applied
     * again, whatever the result code.
     */
    private val REQUEST_CODE_OVERLAY_PERMISSION = 1006
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar() // 透明状态栏
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Below API 23 this request code falls to the else-if, which needs CHOOSE_REQUEST, so
        // nothing happens.
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initView()
        } else if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) { // 图片选择结果回调
            // maxSelectNum(1) in onAlbum normally makes this one image. Decoding a file runs off
            // the UI thread, and runOnUiThread is needed because handleResult starts activities.
            val selectList: List<LocalMedia> =
                PictureSelector.obtainMultipleResult(data)
            for (media in selectList) {
                asyncThread(Runnable {
                    val result =
                        CodeUtils.parseCode(media.realPath)
                    runOnUiThread { handleResult(result) }
                })
            }
        }
    }

    /**
     * Null or empty text does nothing, so the scanner stays open. The checks run in order and the
     * first match wins. Text containing both "type" and "advanceQrcodeId" never reaches the later
     * branches, even when its type is not MATRO_ADVANCE_PAYMENT. For example,
     * {"type":"MATRO_ADVANCE_PAYMENT","advanceQrcodeId":"A1"} opens AdvanceOrderActivity with
     * ADVANCEQRCODEID "A1".
     */
    private fun handleResult(result: String?) {
        if (!result.isNullOrEmpty()) {
            if (result.contains("type") && result.contains("advanceQrcodeId")) {
                // The substring test does not prove the text is JSON; parseObject throws on text
                // that only contains those words.
                var json = JSONObject.parseObject(result);
                val advanceQrcodeId = json.getString("advanceQrcodeId")
                val type=json.getString("type")
                if(type=="MATRO_ADVANCE_PAYMENT"){
                    startActivity(Intent(this, AdvanceOrderActivity::class.java).putExtra("ADVANCEQRCODEID",advanceQrcodeId))
                    finish()
                }
            } else if (result.contains("https://wx.evsavik.com/staticApp/app.html#/goods?goodsId=")) {
                // The text after the first "goodsId=", up to the next "&", must be a plain integer,
                // or toInt throws NumberFormatException; for example "...goodsId=123" gives 123.
                var goodsId = result.split("goodsId=")[1].split("&")[0];
                startActivity(Intent(this, GoodDetailActivity::class.java)
                    .putExtra("GOODSID", goodsId.toInt())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                finish()

            } else if (result.contains("matro:invitation")) {//邀请码分享
                // Started from the application context rather than this activity, which is why
                // FLAG_ACTIVITY_NEW_TASK is set. The whole scanned text is passed as inviteStr.
                ContextUtils.context!!.startActivity(Intent(this, ReceiveCouponActivity::class.java)
                    .putExtra("type", "invitaton")
                    .putExtra("inviteStr", result)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            } else if (result.contains("receive_entrance_ticket")) {//门票领取
                // The value is the text between the first and second "/". For example,
                // "receive_entrance_ticket/T9" gives "T9", and text with no "/" throws
                // IndexOutOfBoundsException.
                ContextUtils.context!!.startActivity(Intent(this, ReceiveCouponActivity::class.java)
                    .putExtra("type", "receive_entrance_ticket")
                    .putExtra("value", result.split("/")[1])
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            } else {
                // Any other non-empty text is shown as is by ScanResultActivity under the CONTENT
                // key.
                startActivity(Intent(this, ScanResultActivity::class.java).putExtra("CONTENT", result));
                finish()
            }
        }
    }

    /**
     * Starts a new unpooled thread on every call, one for each decoded image.
     */
    private fun asyncThread(runnable: Runnable) {
        val thread = Thread(runnable)
        thread.start()
    }

    /**
     * QR formats only, with beep and vibration. The front light switches by ambient light between
     * 45 and 100 lux. Continuous scan is off, so one result ends a scan, and inverted
     * (light-on-dark) codes are also read.
     */
    private fun initView() {
        captureHelper
            .playBeep(true)
            .vibrate(true)
            .supportVerticalCode(true)
            .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
            .frontLightMode(FrontLightMode.AUTO)
            .tooDarkLux(45f)
            .brightEnoughLux(100f)
            .continuousScan(false)
            .supportLuminanceInvert(true)
    }

    /**
     * Dispatches by view id: ivLeft acts as back, and ivRight opens the gallery picker.
     */
    fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ivLeft) {
            onBackPressed()
        } else if (id == R.id.ivRight) {
            onAlbum()
        }
    }

    /**
     * The gallery opens only after both storage permissions are granted. Its result returns under
     * CHOOSE_REQUEST to onActivityResult.
     */
    private fun onAlbum() {
        XXPermissions.with(this)

            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {

                override fun onGranted(
                    permissions: List<String?>,
                    allGranted: Boolean
                ) {
                    PictureSelector.create(this@ScanActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启遮罩
                        .maxSelectNum(1)// 选择张数
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片缩放列表动画效果，仅微信风格图片选择模式可以用
                        .isCompress(true)// 是否压缩
                        .compressQuality(80)// 图片压缩质量
                        .synOrAsy(true)
                        .minimumCompressSize(100) //小于100kb 的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult

                }

                // Denial has an empty body here, so the scanner simply stays on screen.
                override fun onDenied(
                    permissions: List<String?>,
                    doNotAskAgain: Boolean
                ) {

                }
            })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    /**
     * Live camera results go through the same routing as gallery images, and this returns true
     * every time.
     */
    override fun onResultCallback(result: String?): Boolean {
        handleResult(result)
        return true
    }
}
