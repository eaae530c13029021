/*
 * Runs the real-name verification screen, where the user supplies the front and back of an ID card
 * and submits them together with the name and number read from the card. Each photo, whether taken
 * with the ID-card camera or picked from the album, arrives in onActivityResult and goes to
 * viewModel.upload. A successful upload stores its URL in curUrl and starts recognition with
 * getIdInfo. The recognition callback sorts the image into front or back, fills the name and
 * number from the front, and records fontPath or backPath. The confirm button sends all four
 * values to customerAuth, and on success the activity moves to CertifiedDetailActivity and closes
 * itself.
 */
package com.evsavik.ui.mine.setting

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCertifiedBinding
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.network.domain.response.image.UploadBean
import com.evsavik.model.network.domain.response.orc.IdResultBean
import com.evsavik.pirctureselector.GlideEngine
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.wildma.idcardcamera.camera.IDCardCamera
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 * 实名认证
 */
class CertifiedActivity : HBBaseActivity<ActivityCertifiedBinding, CertifiedViewModel>() {

    /**
     * The base class inflates this layout and binds it to ActivityCertifiedBinding.
     */
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_certified
    }

    /**
     * This is the binding variable id under which the base class exposes CertifiedViewModel to the
     * layout.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * The toolbar view model is taken from this activity's ViewModelProvider and attached to the
     * page view model, so the layout can reach it through viewModel. The left button hands off to
     * the normal back handling.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel?.let {
            it.titleText.set("实名认证")
            it.leftIcon.set(R.drawable.icon_back)
            it.leftBtnClickCommand = { onBackPressed() }
        }
    }

    /**
     * Click listeners are set before the view model commands are wired, and only the commands
     * depend on the stored verification flag.
     */
    override fun initializeViewsAndData() {
        initView()
        initData()
    }


    /**
     * When the stored "isRealName" flag is true, the page shows the existing verification by
     * requesting user-center data. Otherwise the info block stays hidden, and only the upload and
     * submit flow is used.
     */
    private fun initData() {
        if (kv.decodeBool("isRealName")){
            binding.tvTitle.text = "当前认证信息"
            viewModel.center()
        }else{
            binding.llInfo.visibility = View.GONE
        }
        // The info block becomes visible even if idNo is empty, but the name and the masked number
        // are filled only when idNo has at least one character.
        viewModel.useCenterCommand = BindingCommand(object :BindingConsumer<UserCenterBean>{
            override fun call(t: UserCenterBean) {
                binding.llInfo.visibility = View.VISIBLE
                val realNameAuth = t.realNameAuth
                if ((realNameAuth.idNo.length > 0)){
                    binding.tvName.text = realNameAuth.realName
                    binding.tvNum.text = StringUtils.toStarCardId(realNameAuth.idNo)
                }

            }
        })
        // The loading dialog is dismissed and shown again so that it stays up across the
        // recognition request that follows. The URL is kept in curUrl because the recognition
        // result does not carry it back.
        viewModel.uploadCommand = BindingCommand(object :BindingConsumer<UploadBean>{

            override fun call(t: UploadBean) {
                loadingDialog.dismiss()
                loadingDialog.show()
                curUrl = t.url
                viewModel.getIdInfo(t.url)
            }

        })
        // Here the recognition result decides where curUrl goes. A front result sets fontPath and
        // fills tvRealName and tvIdNum, which the checkbox and confirm logic later require to be
        // non-empty. Any other result sets backPath and shows only the image.
        viewModel.idInfoCommand = BindingCommand(object :BindingConsumer<IdResultBean>{
            override fun call(t: IdResultBean) {
                loadingDialog.dismiss()
                //1.根据issue判断正反面 null为正面
                if (t.result.issue == null){
                    binding.rlFont.visibility = View.VISIBLE
                    //渲染图片
                    fontPath = curUrl
                    binding.tvRealName.text = t.result.name
                    binding.tvIdNum.text = t.result.number
                    ImageUtils().loadImage(curUrl,binding.ivFont)
                }else{
                    binding.rlBack.visibility = View.VISIBLE
                    backPath = curUrl
                    ImageUtils().loadImage(curUrl,binding.ivBack)
                }
            }

        })
        // Once submission succeeds, finish removes this screen, so back navigation from the detail
        // page does not return to the upload form.
        viewModel.authCommand = BindingCommand(object  :BindingConsumer<BaseBean>{
            override fun call(t: BaseBean) {
                startActivity(Intent(this@CertifiedActivity,
                    CertifiedDetailActivity::class.java))
                finish()
            }
        })
        // Error handler shared by the requests: it clears the loading dialog they opened. Code
        // "100" gets a fixed "not recognised, please re-upload" tip, and every other code shows
        // the server's own message for 1.5 seconds.
        viewModel.msgCommand = BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                loadingDialog.dismiss()
                if (t.code == "100"){
                    QMUITips().showTips(this@CertifiedActivity,
                        QMUITips.ICON_TYPE_FAIL,"未能识别，请重新上传",1500)
                }else{
                    QMUITips().showTips(this@CertifiedActivity,
                        QMUITips.ICON_TYPE_FAIL,t.msg,1500)
                }

            }
        })
    }

    /**
     * Uploaded URLs of the front and back images, assigned only by the recognition callback. They
     * stay empty until a matching side is recognised and are passed unchecked to customerAuth.
     */
    var fontPath = ""
    var backPath = ""

    /**
     * Sets up the two image slots, the agreement toggle and the submit button.
     */
    private fun initView() {
        // For the front slot, the choice dialog comes first and each branch asks for its own
        // permission. The confirm branch needs CAMERA and opens the front-side ID camera. The
        // cancel branch needs the storage permissions and opens the album.
        binding.rlFontRoot.setOnClickListener {
            //弹出选择图片方法
            AlertDialogs().commonSelectDialog(
                this,
                "请上传身份证正面照片",
                "打开相册",
                "拍照上传",
                true,
                object :AlertDialogs.EventCallBack{
                    override fun confirm() {
                        XXPermissions.with(this@CertifiedActivity)
                            .permission(Permission.CAMERA)               //相机权限
                            .interceptor(PermissionInterceptor())
                            .request(object :OnPermissionCallback{
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    IDCardCamera.create(this@CertifiedActivity)
                                        .openCamera(IDCardCamera.TYPE_IDCARD_FRONT)
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    QMUITips().showTipsWithBackPressed(
                                        this@CertifiedActivity, QMUITips.ICON_TYPE_INFO,
                                        "未授权相机权限，该功能无法使用",
                                        3000
                                    )
                                }
                            })
                    }

                    override fun cancel() {
                        XXPermissions.with(this@CertifiedActivity)
                            .permission(Permission.READ_EXTERNAL_STORAGE)   //读权限
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object :OnPermissionCallback{
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // Single-image album picker with compression at quality 80 and
                                    // a minimum compress size of 100, as the library's settings
                                    // define them. The result comes back under request code 11111
                                    // in onActivityResult.
                                    PictureSelector.create(this@CertifiedActivity)
                                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                                        .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .isCamera(false)//是否显示拍照按钮
                                        .isZoomAnim(true)
                                        .isCompress(true)
                                        .compressQuality(80)
                                        .synOrAsy(true)
                                        .minimumCompressSize(100)
                                        .forResult(11111)
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    QMUITips().showTipsWithBackPressed(
                                        this@CertifiedActivity, QMUITips.ICON_TYPE_INFO,
                                        "未授权读取本地媒体文件权限，该功能无法使用",
                                        3000
                                    )
                                }
                            })
                    }
                }
            )

        }
        // For the back slot the order is reversed. The CAMERA permission is requested before the
        // dialog appears, so the album choice is also reached only after the camera permission is
        // granted, and no storage permission is requested on this path.
        binding.rlBackRoot.setOnClickListener {
            //弹出选择图片方法
            XXPermissions.with(this@CertifiedActivity)
                .permission(Permission.CAMERA)               //相机权限
                .interceptor(PermissionInterceptor())
                .request(object :OnPermissionCallback{
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        AlertDialogs().commonSelectDialog(
                            this@CertifiedActivity,
                            "请上传身份证背面照片",
                            "打开相册",
                            "拍照上传",
                            true,
                            object :AlertDialogs.EventCallBack{
                                override fun confirm() {
                                    // The ID camera returns with requestCode TYPE_IDCARD_BACK,
                                    // which onActivityResult handles.
                                    IDCardCamera.create(this@CertifiedActivity)
                                        .openCamera(IDCardCamera.TYPE_IDCARD_BACK)
                                }

                                override fun cancel() {
                                    // This is the same picker configuration and request code 11111
                                    // as the front slot. An album image is therefore assigned to
                                    // front or back only by the recognition result, not by the
                                    // slot that was tapped.
                                    PictureSelector.create(this@CertifiedActivity)
                                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                                        .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .isCamera(false)//是否显示拍照按钮
                                        .isZoomAnim(true)
                                        .isCompress(true)
                                        .compressQuality(80)
                                        .synOrAsy(true)
                                        .minimumCompressSize(100)
                                        .forResult(11111)

                                }
                            }
                        )
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        QMUITips().showTipsWithBackPressed(
                            this@CertifiedActivity, QMUITips.ICON_TYPE_INFO,
                            "未授权相机权限，该功能无法使用",
                            3000
                        )
                    }
                })

        }

        // Tapping anywhere on the agreement row flips the checkbox, which in turn runs the
        // listener below.
        binding.llProtocol.setOnClickListener {
            binding.cbAgree.isChecked = !binding.cbAgree.isChecked
        }
        // The confirm button is enabled and restyled only when the box is checked and both
        // recognised fields are non-empty. The check runs only when the checked state changes, so
        // the button state reflects the fields as they were at that moment.
        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && binding.tvRealName.text.toString().isNotEmpty()
                && binding.tvIdNum.text.toString().isNotEmpty()){
                binding.tvConfirm.isClickable =true
                binding.tvConfirm.background = getDrawable(R.drawable.bg_login_use)
            }else{
                binding.tvConfirm.isClickable =false
                binding.tvConfirm.background = getDrawable(R.drawable.bg_login_unuse)
            }
        }
        // The click handler repeats the agreement and field checks itself, so it does not depend
        // on whether isClickable is currently set. If a field is empty, a tip appears instead of a
        // request.
        binding.tvConfirm.setOnClickListener {
            if (!binding.cbAgree.isChecked) return@setOnClickListener
            if (binding.tvIdNum.text.toString().isNotEmpty() && binding.tvRealName.text.toString().isNotEmpty()){
                viewModel.customerAuth(fontPath,backPath,
                    binding.tvIdNum.text.toString(),
                    binding.tvRealName.text.toString())
            }else{
                QMUITips().showTips(this@CertifiedActivity,
                    QMUITips.ICON_TYPE_INFO,"请填写真实姓名与身份证号",3000)
            }

        }
    }

    /**
     * Holds the URL of the most recent upload. uploadCommand writes it, and idInfoCommand reads it
     * to decide which preview and path it fills.
     */
    var curUrl = ""

    /**
     * Handles two kinds of result. The ID camera is recognised by its result code, while the album
     * picker is recognised by request code in the second when block, which runs whatever the
     * result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode here is the card type passed to openCamera. Both types upload in the
        // same way, and the recognition result later decides the side. An empty image path is
        // ignored without any message.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            val imagePath = IDCardCamera.getImagePath(data)
            if (!TextUtils.isEmpty(imagePath)) {
                when (requestCode) {
                    IDCardCamera.TYPE_IDCARD_FRONT -> {
                        loadingDialog.show()
                        viewModel.upload(imagePath)
                    }
                    IDCardCamera.TYPE_IDCARD_BACK -> {
                        loadingDialog.show()
                        viewModel.upload(imagePath)
                    }
                }
            }
        }
        // Picker results are matched only by request code. After a cancelled pick, data may hold
        // no selection, and obtainMultipleResult is then expected to return an empty list.
        when (requestCode) {
            11111 -> {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // maxSelectNum(1) limits the list to one item, but the loop would show the loading
                // dialog and upload once for each entry if there were more.
                for (i in selectList.indices) {
                    val localMedia: LocalMedia = selectList[i]
                    // Compressed images upload the compressed file; a picked file that was not
                    // compressed uploads its original path.
                    loadingDialog.show()
                    viewModel.upload(if (localMedia.isCompressed) localMedia.compressPath else localMedia.realPath)
                }
            }
            // 11112 is handled the same way as 11111, although nothing in this class launches the
            // picker with 11112.
            11112 -> {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                for (i in selectList.indices) {
                    val localMedia: LocalMedia = selectList[i]
                    loadingDialog.show()
                    viewModel.upload(if (localMedia.isCompressed) localMedia.compressPath else localMedia.realPath)
                }
            }


        }
    }
}
