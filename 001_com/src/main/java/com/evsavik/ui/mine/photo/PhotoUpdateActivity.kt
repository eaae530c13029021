/*
 * Lets the user choose a store and one photo, upload the photo and submit it against that store
 * for review. initData asks the view model for the store list and registers four callbacks that
 * the view model fires: store list loaded, error message, image uploaded and submission done. The
 * photo arrives in onActivityResult and the store comes from a popup. These fill photoPath and
 * storeId, and updateBtnStyle enables the upload button only when both are non-empty. Submission
 * takes two steps: viewModel.upload sends the file, uploadCommand returns its URL, and upload()
 * passes that URL with storeId to viewModel.submit.
 */
package com.evsavik.ui.mine.photo

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityUpdatePhotoBinding
import com.evsavik.model.network.domain.response.image.UploadBean
import com.evsavik.model.network.domain.response.offintegral.FindStoreInfoBean
import com.evsavik.pirctureselector.GlideEngine
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.vm.ToolbarViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 * 上传拍照积分页面
 */
class PhotoUpdateActivity : HBBaseActivity<ActivityUpdatePhotoBinding, PhotoUpdateViewModel>() {
    /**
     * Set by storeInfoCommand. The store popup's item listener reads it with !!, and the popup
     * only has items after that same callback has filled storeList.
     */
    var storeInfoBean: FindStoreInfoBean? = null
    var storeName = ""
    /**
     * Empty means no store is chosen. It is filled from the entry whose name matches the picked
     * text, and cleared after a submission.
     */
    var storeId = ""
    /**
     * Local file of the picked image, empty until onActivityResult sets it. This is the path
     * handed to viewModel.upload.
     */
    var photoPath = ""
    /**
     * Store names in server order, used as popup items. storeInfoCommand appends to this list and
     * nothing clears it.
     */
    var storeList = arrayListOf<String>()
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_update_photo
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("拍照积分")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        // Both storeId and photoPath are empty here, so the upload button starts dimmed and not
        // clickable.
        updateBtnStyle()
        // The placeholder and the preview open the same chooser, so tapping the preview replaces
        // the photo. Index 0 opens the camera and any other index opens the album.
        binding.ivAddPhoto.setOnClickListener {
            XPopup.Builder(this).isDarkTheme(false).asCenterList(
                "", arrayOf("拍照", "相册")
            ) { position, text ->
                if (position == 0) {
                    openCamera()
                } else {
                    openAblum()
                }
            }.show()
        }
        binding.ivPhoto.setOnClickListener {
            XPopup.Builder(this).isDarkTheme(false).asCenterList(
                "", arrayOf("拍照", "相册")
            ) { position, text ->
                if (position == 0) {
                    openCamera()
                } else {
                    openAblum()
                }
            }.show()
        }

        // Picking a name shows it, then scans storeInfoBean for an entry with exactly that name.
        // If two stores share a name, the last match sets storeId.
        binding.selectTitle.setOnClickListener {
            XPopup.Builder(this).hasShadowBg(false).atView(binding.selectTitle)
                .asAttachList(
                    storeList.toTypedArray(),
                    null
                ) { position, text ->
                    binding.selectTitle.text = text
                    for (data in storeInfoBean!!.data) {
                        if (data.storeName == text) {
                            storeId = data.storeId.toString()
                        }
                    }
                    updateBtnStyle()
                }.show()
        }

        binding.tvUpload.setOnClickListener {
            // setOnClickListener makes the view clickable again, so check the inputs here too
            if (storeId.isEmpty() || photoPath.isEmpty()) {
                return@setOnClickListener
            }
            // The dialog stays up while the file uploads. It is dismissed in upload() or in
            // msgCommand.
            loadingDialog.show()
            viewModel.upload(photoPath)
        }

        binding.tvRecord.setOnClickListener {
            viewModel.startActivity(PhotoUpdateRecordActivity::class.java)
        }
    }

    //打开相机
    private fun openCamera() {
        // Storage permissions are requested first, and the camera opens only in onGranted. Images
        // are compressed at quality 80, and files under the 100 minimum are not compressed. The
        // result returns to onActivityResult under CHOOSE_REQUEST.
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE)
            .permission(Permission.WRITE_EXTERNAL_STORAGE).interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PictureSelector.create(this@PhotoUpdateActivity)
                        .openCamera(PictureMimeType.ofImage()).isCompress(true).compressQuality(80)
                        .synOrAsy(true).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST)
                }

                // doNotAskAgain selects the message for a permanent denial over the one for a
                // single refusal.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.s(this@PhotoUpdateActivity, "被永久拒绝授权，请手动授予读取文件权限")
                    } else {
                        ToastUtils.s(this@PhotoUpdateActivity, "获取读取本地媒体文件权限失败，请手动授予读取文件权限")
                    }
                }
            })
    }

    //打开相册
    private fun openAblum() {
        // Same permission flow as openCamera. It opens the gallery for one image with no camera
        // tile and the same compression settings, so both paths end in the same onActivityResult
        // branch.
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE)
            .permission(Permission.WRITE_EXTERNAL_STORAGE).interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PictureSelector.create(this@PhotoUpdateActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()).isWeChatStyle(true)
                        .isMaxSelectEnabledMask(true).maxSelectNum(1)
                        .isCamera(false) // 是否显示拍照按钮
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .isCompress(true).compressQuality(80).synOrAsy(true)
                        .minimumCompressSize(100) // 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.s(this@PhotoUpdateActivity, "被永久拒绝授权，请手动授予读取文件权限")
                    } else {
                        ToastUtils.s(this@PhotoUpdateActivity, "获取读取本地媒体文件权限失败，请手动授予读取文件权限")
                    }
                }
            })
    }

    private fun initData() {
        viewModel.findStoreInfo()
        // Keeps the whole response for the id lookup and copies each store name into storeList.
        viewModel.storeInfoCommand = BindingCommand(object : BindingConsumer<FindStoreInfoBean> {
            override fun call(t: FindStoreInfoBean) {
                storeInfoBean = t
                for (data in t.data) {
                    storeList.add(data.storeName)
                }

            }
        })
        // Error path for the requests: it hides the loading dialog and shows the message as a fail
        // tip, with 1500 as the duration argument.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                loadingDialog.dismiss()
                QMUITips().showTips(this@PhotoUpdateActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
        // Second submission step: the uploaded file's URL goes to upload(), which pairs it with
        // the current storeId.
        viewModel.uploadCommand = BindingCommand(object : BindingConsumer<UploadBean> {
            override fun call(t: UploadBean) {
                upload(t.url)
            }
        })

        // On success, both dialog buttons restore the placeholder, clear storeName, storeId and
        // photoPath, re-dim the button and reset the store label. Only confirm also opens the
        // record list.
        viewModel.baseBeanCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                AlertDialogs().showPhotoUpdateDialog(this@PhotoUpdateActivity,
                    "提交成功，请等待审核",
                    object : AlertDialogs.EventCallBack {
                        override fun confirm() {
                            binding.ivPhoto.visibility = View.GONE
                            binding.ivAddPhoto.visibility = View.VISIBLE
                            storeName = ""
                            storeId = ""
                            photoPath = ""
                            updateBtnStyle()
                            binding.selectTitle.text = "请选择门店"
                            viewModel.startActivity(PhotoUpdateRecordActivity::class.java)
                        }

                        override fun cancel() {
                            binding.ivPhoto.visibility = View.GONE
                            binding.ivAddPhoto.visibility = View.VISIBLE
                            storeName = ""
                            storeId = ""
                            photoPath = ""
                            updateBtnStyle()
                            binding.selectTitle.text = "请选择门店"
                        }
                    })
            }
        })
    }


    private fun upload(url: String) {
        // The loading dialog is dismissed before submit is called, so no loading indicator shows
        // while the submit request runs.
        loadingDialog.dismiss()
        viewModel.submit(storeId, url)
    }

    /**
     * When both values are set, the button gets full alpha 255 and is clickable. Otherwise it gets
     * alpha 120 of 255, about 47 percent, and is not clickable.
     */
    fun updateBtnStyle() {
        if (storeId.isNotEmpty() && photoPath.isNotEmpty()) {
            binding.tvUpload.background.alpha = 255
            binding.tvUpload.isClickable = true
        } else {
            binding.tvUpload.background.alpha = 120
            binding.tvUpload.isClickable = false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful CHOOSE_REQUEST result is handled. A cancelled picker leaves photoPath
        // and the views unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            // 取压缩后的路径
            for (media in selectList) {
                // Compressed media give their compressed file; one skipped by compression (smaller
                // than the 100 KB minimum) gives its original file.
                // With maxSelectNum(1) there is one entry at most, but if several came back the
                // last one would win.
                photoPath = if (media.isCompressed) media.compressPath else media.realPath
                // Shows the preview in place of the placeholder. The upload button becomes enabled
                // if a store was already chosen.
                binding.ivAddPhoto.visibility = View.GONE
                binding.ivPhoto.visibility = View.VISIBLE
                val imageUtils = ImageUtils()
                imageUtils.loadImage(photoPath, binding.ivPhoto)
                updateBtnStyle()
            }
        }
    }
}
