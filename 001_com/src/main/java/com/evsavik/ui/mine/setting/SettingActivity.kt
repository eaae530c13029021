/*
 * Shows and edits the signed-in user's profile settings: a toolbar with back and scan buttons, a
 * header image that can be picked from the gallery and uploaded, and a vertical list of
 * label/value rows built by setItem. initView fills the list with placeholder rows. initData asks
 * the view model for the account and installs consumers on its command fields. When the account
 * arrives, the list is rebuilt and click handlers are bound to rows by child index, so the row
 * order in both build passes must match the indices used. Edits go through CommonUpdateActivity,
 * pickers or the view model's update methods, and a successful update or a RESULT_OK return calls
 * initData again; kv holds the real-name flag, nickname and header image URL.
 */
package com.evsavik.ui.mine.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySettingBinding
import com.evsavik.model.network.domain.response.customer.CostomerAccountBean
import com.evsavik.model.network.domain.response.customer.UploadImgBean
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.scan.ScanActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ToastUtils
import com.evsavik.pirctureselector.GlideEngine
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils
import java.text.SimpleDateFormat

class SettingActivity :
    HBBaseActivity<ActivitySettingBinding, SettingViewModel>() {
    /**
     * Picker options whose positions 0, 1 and 2 line up with the server gender codes "0", "1" and
     * "2" mapped in initData. They are filled in initView, so that must run before any picker
     * opens, and a second initView call would add the entries again.
     */
    val genders = ArrayList<String>()
    /**
     * Text shown in the real-name row. initData switches it to "已认证" when kv's isRealName flag is
     * true, and setItem colors that exact text differently from every other value.
     */
    var certifiedStatus = "去认证"
    /**
     * Builds a toolbar view model scoped to this activity and hands it to the screen view model.
     * The back button reports RESULT_OK to the caller before closing, and the right button starts
     * the camera permission flow for scanning.
     */
    override fun initToolbar() {
        viewModel.apply {
            toolbarViewModel = ViewModelProviders.of(this@SettingActivity).get(ToolbarViewModel::class.java).apply {
                titleText.set("个人设置")
                leftIcon.set(R.drawable.icon_back)
                rightIcon.set(R.drawable.ic_scan_right)
                setLeftBtnClickCommand {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                setRightBtnClickCommand {
                    doScan()
                }
            }
        }
    }

    /**
     * ScanActivity opens only after the camera permission is granted; the denial callback is
     * empty, so a refused request leaves the screen unchanged.
     */
    private fun doScan() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    startActivity(Intent(this@SettingActivity, ScanActivity::class.java))
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }

            })
    }


    /**
     * Retry on the loading view reruns initData only, so the placeholder rows and the genders list
     * are not built a second time. initView runs first so the rows exist before any data arrives.
     */
    override fun initializeViewsAndData() {
        binding.loading.setRetryListener {
            initData()
        }
        initView()
        initData()
    }
    @SuppressLint("ResourceAsColor")
    private fun initView() {
        genders.add("男")
        genders.add("女")
        genders.add("保密")
        binding.llContent.addView(setItem("用 户 名:","",false))
        binding.llContent.addView(setItem("会员级别:","",false))
        binding.llContent.addView(setItem("昵  称:","",true))
        binding.llContent.addView(setItem("姓  名:","",true))
        binding.llContent.addView(setItem("性  别:","",true))
        binding.llContent.addView(setItem("生  日:","",true))
        binding.llContent.addView(setItem("手机号码:","",false))
        binding.llContent.addView(setItem("实名认证:","",true))
        binding.llContent.addView(setItem("身份证号:","",true))
        binding.llContent.addView(setItem("收货地址管理:","",true))
        binding.llContent.addView(setItem("隐私设置:","",true))
        binding.llContent.addView(setItem("关于我们:","",true))
        binding.tvLoginout.setOnClickListener {
            viewModel.logout()
            // When the logout consumer fires, it returns to login through startLoginAty(true) and
            // finishes this screen.
            viewModel.LogoutCommand = BindingCommand(object : BindingConsumer<BaseBean>{
                override fun call(t: BaseBean) {
                    startLoginAty(true)
                    finish()
                }
            })
        }

        // Tapping the header asks for storage read and write permissions, then opens a
        // single-image gallery picker whose result arrives in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        binding.clHead.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        PictureSelector.create(this@SettingActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .isMaxSelectEnabledMask(true) // 选择数到了最大阈值列表是否启用蒙层效果
                            .maxSelectNum(1) // 最大图片选择数量 int
                            .isCamera(false) // 是否显示拍照按钮 true or false
                            .isZoomAnim(true) // 图片列表点击 缩放效果
                            .isCompress(true) // 是否压缩 true or false
                            .compressQuality(80) // 图片压缩后输出质量 0~ 100
                            .synOrAsy(true) //压缩 true or false
                            .minimumCompressSize(100) // 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true when the user has refused permanently; both branches only
                        // show a toast asking for a manual grant of file access.
                        if (never) {
                            ToastUtils.s(this@SettingActivity, "被永久拒绝授权，请手动授予读取文件权限")
                        } else {
                            ToastUtils.s(this@SettingActivity, "获取读取本地媒体文件权限失败，请手动授予读取文件权限")
                        }
                    }

                })
        }
    }

    /**
     * Each call rereads isRealName, requests the account again and reassigns all four consumers,
     * so consumers from an earlier call are replaced rather than added to.
     */
    private fun initData() {
        val isRealName = kv.decodeBool("isRealName",false)
        if(isRealName){
            certifiedStatus = "已认证"
        }
        viewModel.myAccount()
        // Rebuilds the list from the response and binds clicks by child index: 2 nickname, 3 name,
        // 4 gender, 5 birthday, 7 real-name, 8 ID card, 9 addresses, 10 privacy, 11 about. Rows 0,
        // 1 and 6 get no listener.
        viewModel.accountBeanCommand = BindingCommand(object : BindingConsumer<CostomerAccountBean>{
            @SuppressLint("ResourceAsColor")
            override fun call(account: CostomerAccountBean) {
                val imgUtil = ImageUtils()
                imgUtil.loadImageHeader(account.headPic, binding.ivHead)
                // Maps server gender codes to labels; for example "1" gives "女", and any other
                // code shows an empty value.
                val strGender = when (account.gender) {
                    "0" -> {
                        "男"
                    }
                    "1" -> {
                        "女"
                    }
                    "2" -> {
                        "保密"
                    }
                    else -> {
                        ""
                    }
                }
                // Stores the nickname in kv on every successful load.
                kv.encode("nickName",account.nickName)

                // Placeholder rows from initView, or rows from an earlier load, are removed first
                // so the child indices used below count from 0 again.
                binding.llContent.removeAllViews()
                binding.llContent.addView(setItem("用 户 名:",account.userName,false))
                binding.llContent.addView(setItem("会员级别:",account.levelName,false))
                binding.llContent.addView(setItem("昵  称:",account.nickName,true))
                binding.llContent.addView(setItem("姓  名:",account.realName,true))
                binding.llContent.addView(setItem("性  别:",strGender,true))
                binding.llContent.addView(setItem("生  日:",account.birthday,true))
                // The phone number is passed through StringUtils.toStarPhone before display, and
                // this row gets no click handler.
                binding.llContent.addView(setItem("手机号码:", StringUtils.toStarPhone(account.phone),false))
                binding.llContent.addView(setItem("实名认证:",certifiedStatus,true))
                binding.llContent.addView(setItem("身份证号:",account.idCard,true))
                binding.llContent.addView(setItem("收货地址管理:","",true))
                binding.llContent.addView(setItem("隐私设置:","",true))
                binding.llContent.addView(setItem("关于我们:","",true))
                // The three text edits share REQUESTCODE and differ only in the TYPE extra, while
                // CONTENT carries the current value. A RESULT_OK return reloads the account
                // through onActivityResult.
                binding.llContent.getChildAt(2).setOnClickListener {
                    startActivityForResult(Intent(this@SettingActivity,CommonUpdateActivity::class.java)
                        .putExtra("TYPE", "nickName")
                        .putExtra("CONTENT",account.nickName),REQUESTCODE)
                }
                binding.llContent.getChildAt(3).setOnClickListener {
                    startActivityForResult(Intent(this@SettingActivity,CommonUpdateActivity::class.java)
                        .putExtra("TYPE", "name")
                        .putExtra("CONTENT", account.realName),REQUESTCODE)
                }
                binding.llContent.getChildAt(4).setOnClickListener {
                    // options1 is the selected index in genders and is translated back to the
                    // server code before updateGender; for example index 2, "保密", sends "2".
                    val genderPvOptions = OptionsPickerBuilder(this@SettingActivity,
                        OnOptionsSelectListener { options1, options2, options3, v ->
                            binding.llContent.addView(setItem("性  别:",genders[options1],true))
                            val sex = when(genders[options1]){
                                "男"-> "0"
                                "女"-> "1"
                                "保密"-> "2"
                                else -> ""
                            }
                            // A successful update reaches BaseBeanCommand, which shows a success
                            // tip and reloads the account, rebuilding the list.
                            viewModel.updateGender(sex)
                        })
                        .setTitleText("性别")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setSubmitColor(R.color.text333333)
                        .setCancelColor(R.color.tv_common_good_price)
                        .build<String>()
                    genderPvOptions.setPicker(genders)
                    genderPvOptions.show()
                }
                binding.llContent.getChildAt(5).setOnClickListener {
                    // Only the year, month and day columns are shown, because the first three
                    // flags are true. The chosen date is sent formatted as yyyy-MM-dd, for example
                    // 1990-03-07.
                    val pvTime = TimePickerBuilder(this@SettingActivity, OnTimeSelectListener { date, v ->
                        viewModel.updateBirth(SimpleDateFormat("yyyy-MM-dd").format(date).toString())
                    }).setTimeSelectChangeListener { }
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .isDialog(true)
                        .addOnCancelClickListener { }
                        .setItemVisibleCount(5)
                        .setLineSpacingMultiplier(2.0f)
                        .setSubmitColor(R.color.text333333)
                        .setCancelColor(R.color.tv_common_good_price)
                        .isAlphaGradient(true)
                        .build()
                    // The container and window are adjusted only when the picker has a dialog:
                    // full width with zero side margins, anchored at the bottom, with a slide
                    // animation and a 0.3 dim behind it.
                    val mDialog = pvTime.dialog
                    if (mDialog != null) {
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)

                        params.leftMargin = 0
                        params.rightMargin = 0
                        pvTime.dialogContainerLayout.layoutParams = params

                        val dialogWindow = mDialog.window
                        if (dialogWindow != null) {
                            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                            dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                            dialogWindow.setDimAmount(0.3f)
                        }
                    }
                    pvTime.show()
                }
                binding.llContent.getChildAt(7).setOnClickListener {
                    // isRealName is the value read from kv when this initData call ran, so a
                    // change in status shows here only after the next reload.
                    if(isRealName){
                        startActivity(Intent(this@SettingActivity, CertifiedDetailActivity::class.java))
                    }else{
                        startActivity(Intent(this@SettingActivity, CertifiedActivity::class.java))
                    }
                }
                binding.llContent.getChildAt(8).setOnClickListener {
                    startActivityForResult(Intent(this@SettingActivity,CommonUpdateActivity::class.java)
                        .putExtra("TYPE", "card_id")
                        .putExtra("CONTENT",account.idCard),REQUESTCODE)
                }
                binding.llContent.getChildAt(9).setOnClickListener {
                    startActivity(Intent(this@SettingActivity, AddressManageActivity::class.java))
                }
                binding.llContent.getChildAt(10).setOnClickListener {
                    startActivity(Intent(this@SettingActivity, AccountSecurityActivity::class.java))
                }
                binding.llContent.getChildAt(11).setOnClickListener {
                    startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
                }
            }
        })

        // Failure consumer: dismisses the loading dialog shown before an upload and shows the
        // server's message as a failure tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                loadingDialog.dismiss()
                QMUITips().showTips(this@SettingActivity, QMUITips.ICON_TYPE_FAIL, t.msg,1500)
            }

        })
        // Success consumer for profile updates; calling initData here fetches a fresh account and
        // rebinds every row.
        viewModel.BaseBeanCommand = BindingCommand(object : BindingConsumer<BaseBean>{
            override fun call(t: BaseBean) {
                QMUITips().showTips(this@SettingActivity, QMUITips.ICON_TYPE_SUCCESS, "更新成功",1500)
                initData()
            }

        })
        // Upload consumer: saves the returned URL in kv and shows it in the header at once,
        // without reloading the account.
        viewModel.uploadCommand = BindingCommand(object : BindingConsumer<UploadImgBean>{
            override fun call(t: UploadImgBean) {
                loadingDialog.dismiss()
                kv.encode("headImg", t.url)
                val imgUtil = ImageUtils()
                imgUtil.loadImageHeader(t.url,binding.ivHead)
            }
        })

    }
    /**
     * Inflates one row with no parent, so its layout params come from the addView call into
     * llContent. The value text gets one color only when it is exactly "已认证" and another in every
     * other case. needArrow switches the arrow between VISIBLE and GONE, so rows without an arrow
     * take no space for it.
     */
    fun setItem(title:String,content:String,needArrow:Boolean):ConstraintLayout{
        val inflate =  LayoutInflater.from(this)
            .inflate(R.layout.item_my_account, null)as ConstraintLayout
        inflate.findViewById<TextView>(R.id.title_account_tv).text = title
        val mTextView = inflate.findViewById<TextView>(R.id.content_account_tv)
        mTextView.text  = content
        val mImageView = inflate.findViewById<ImageView>(R.id.arrow_account_img)
        if (content == "已认证"){
            mTextView.setTextColor(Color.parseColor("#FF00B049"))
        }else{
            mTextView.setTextColor(Color.parseColor("#FF999999"))
        }
        if(needArrow) mImageView.visibility = View.VISIBLE else mImageView.visibility = View.GONE
        return inflate
    }

    /**
     * Handles two result sources: CommonUpdateActivity edits under REQUESTCODE and the gallery
     * picker. An edit returned with RESULT_OK reloads the account, and any other result code
     * leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUESTCODE->{
                if(resultCode == Activity.RESULT_OK){
                    initData()
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 188 matches the forResult code passed to the gallery picker. Compressed
            // images upload their compressed file; an image skipped by compression (smaller than
            // the 100 KB minimum) uploads its original file.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                // maxSelectNum(1) limits the picker to one image, so this loop normally runs once;
                // each entry shows the loading dialog and starts its own upload.
                for (media in selectList) {
                    if (media.isCompressed){
                        // The dialog is dismissed in the upload consumer on success and in the
                        // message consumer on failure.
                        loadingDialog.show()
                        viewModel.upload(media.compressPath)
                    } else {
                        loadingDialog.show()
                        viewModel.upload(media.realPath)
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()

    }
    companion object {
        /**
         * Shared by the three CommonUpdateActivity launches. It differs from
         * PictureConfig.CHOOSE_REQUEST, so onActivityResult can tell edit results from picker
         * results.
         */
        const val REQUESTCODE = 100
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_setting

    override fun provideViewModelId(): Int = BR.viewModel
}
