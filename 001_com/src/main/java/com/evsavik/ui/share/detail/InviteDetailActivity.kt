/*
 * Shows a promotion's detail screen and lets the user turn it into a share image and save that
 * image. The activity reads the "id" extra and asks InviteDetailViewModel for the detail. On each
 * throttled share click it also asks for a share image URL. The view model answers through three
 * BindingCommand callbacks that initData assigns. The detail callback paints the background, the
 * store and promotion images, the collapsible description, coupon rows and a two-column goods
 * grid. The share callback opens PicSharePop, and saving goes through a confirm dialog, a storage
 * permission request and DonwloadSaveImg. Errors close the loading dialog and either route to
 * login or show a tip.
 */
package com.evsavik.ui.share.detail

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityDetailInviteBinding
import com.evsavik.model.network.domain.response.customerpromotion.Goods
import com.evsavik.model.network.domain.response.customerpromotion.InviteCoupon
import com.evsavik.model.network.domain.response.customerpromotion.InviteDetail
import com.evsavik.ui.share.pop.PicSharePop
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.DonwloadSaveImg
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

import java.util.concurrent.TimeUnit

/**
 * 邀请详情
 */
class InviteDetailActivity : HBBaseActivity<ActivityDetailInviteBinding, InviteDetailViewModel>() {
    override fun provideLayoutResourceId(): Int = R.layout.activity_detail_invite
    override fun provideViewModelId(): Int = BR.viewModel


    /**
     * Creates the toolbar view model scoped to this activity and hands it to
     * InviteDetailViewModel, whose lateinit toolbarViewModel is filled only here. The left button
     * goes back through onBackPressed.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("活动详情")
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initData()
    }

    private fun initData() {
        // throttleFirst passes only the first click in each one-second window, so three taps
        // within 0.5 s start one request. The loading dialog shown here is closed by
        // shareImgCommand or msgCommand. A missing "id" extra falls back to "" and is still sent.
        RxView.clicks(binding.tvShare).retry()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    loadingDialog.show()
                    viewModel.getShareImg(intent.getStringExtra("id")?:"")
                }
        // Fires the detail request with the same id. The view model reads detailCommand and
        // msgCommand only when the response arrives, so the assignments below are what receive it.
        viewModel.getDetail(intent.getStringExtra("id")?:"")
        viewModel.detailCommand = BindingCommand(object :BindingConsumer<InviteDetail>{
            override fun call(t: InviteDetail) {
                viewModel.showSuccess()
                // The background color is applied only when the string is non-empty; otherwise the
                // layout's own background stays.
                if(!t.promotionBackgroundColor.isNullOrEmpty()){
                    binding.llRoot.setBackgroundColor(Color.parseColor(t.promotionBackgroundColor))
                }
                // The store and promotion image rows are shown only when their URL is non-blank,
                // and are set to GONE otherwise.
                if(!t.storeImg.isNullOrBlank()){
                    binding.llStore.visibility = View.VISIBLE
                    ImageUtils().loadImage(t.storeImg, binding.ivStore)
                }else{
                    binding.llStore.visibility = View.GONE
                }
                if(!t.promotionImg.isNullOrBlank()){
                    binding.llCoupon.visibility = View.VISIBLE
                    ImageUtils().loadImage(t.promotionImg, binding.ivCoupon)
                }else{
                    binding.llCoupon.visibility = View.GONE
                }
                // The expanded state lives on the InviteDetail object itself. Each click flips
                // isExpand and switches tvDesc visibility and the arrow icon to match, so a first
                // click on a collapsed item shows the text with the up arrow.
                binding.llDesc.setOnClickListener {
                    if(t.isExpand){
                        t.isExpand = !t.isExpand
                        binding.tvDesc.visibility = View.GONE
                        binding.ivStatus.setImageResource(R.drawable.icon_arrow_down_invite)
                    }else{
                        t.isExpand = !t.isExpand
                        binding.tvDesc.visibility = View.VISIBLE
                        binding.ivStatus.setImageResource(R.drawable.icon_arrow_up_invite)
                    }
                }
                binding.tvDesc.text = t.promotionContent
                // Order matters: initCoupons may make llGoodTop visible, and initGoods, running
                // after it, hides it again when goodsList is empty.
                initCoupons(t)
                initGoods(t)
            }
        })
        viewModel.shareImgCommand = BindingCommand(object :BindingConsumer<String>{
            override fun call(t: String) {
                // The share URL has arrived, so the loading dialog shown on click is closed before
                // the popup opens. Touches outside the popup do not dismiss it.
                loadingDialog.dismiss()
                 val pop =  PicSharePop(this@InviteDetailActivity, t)
                XPopup.Builder(ContextUtils.context).dismissOnTouchOutside(false)
                        .hasStatusBarShadow(false)
                        .hasShadowBg(true)
                        .asCustom(pop)
                        .show()

                // Saving asks for confirmation, then requests read and write storage permission,
                // and only onGranted downloads the image URL t. Cancel, denial and close do
                // nothing.
                pop.onClickListener = object :PicSharePop.OnClickListener{
                    override fun downPic() {
                        AlertDialogs().commonDialog(this@InviteDetailActivity, "确认将此图片保存到相册？", "取消", "确认", false,
                                object : AlertDialogs.EventCallBack {
                                    override fun confirm() {
                                        XXPermissions.with(this@InviteDetailActivity)
                                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                                .request(object : OnPermissionCallback {
                                                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                                        doDownLoad(t)
                                                    }

                                                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

                                                    }

                                                })
                                    }
                                    override fun cancel() {

                                    }
                                })
                    }

                    override fun close() {

                    }

                }
            }
        })
        viewModel.msgCommand = BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // The "need_login" code starts HBBaseContainerActivity with the login navigation
                // graph in a new task and finishes this screen. Any other code shows a failure tip
                // with the message for 1500 ms.
                if ("need_login"==t.code){
                    loadingDialog.dismiss()
                    startActivity(Intent(this@InviteDetailActivity, HBBaseContainerActivity::class.java).putExtra("NAV_GRAPH", R.navigation.nav_login)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                }else{
                    loadingDialog.dismiss()
                    QMUITips().showTips(this@InviteDetailActivity,QMUITips.ICON_TYPE_FAIL,t.msg, 1500)
                }
            }
        })
    }

    /**
     * Called from the permission callback object; it passes this activity and the image URL to
     * DonwloadSaveImg.
     */
    internal fun doDownLoad(t: String) {
        DonwloadSaveImg.donwloadImg(this, t)
    }

    /**
     * Sets up a two-column grid fed by the shared adapter field. With an empty goodsList the grid
     * is left unset and the llGoodTop header is hidden.
     */
    private fun initGoods(t: InviteDetail) {
        if(t.goodsList.size>0){
            binding.rv.layoutManager = GridLayoutManager(this, 2)
            binding.rv.hasFixedSize()
            binding.rv.adapter = adapter
            adapter.setNewData(t.goodsList)
        }else{
            binding.llGoodTop.visibility = View.GONE
        }
    }
    val adapter = GoodsAdapter()
    /**
     * Binds each Goods into item_common_good and fills only the image, name and price views.
     */
    inner class GoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_common_good) {
        override fun convert(helper: BaseViewHolder, item: Goods) {
            val clGood = helper.getView<ConstraintLayout>(R.id.cl_good)
            val ivCommonGood =  helper.getView<ImageView>(R.id.iv_common_good)
            val ivCommomGoodPromotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
            val tvCouponCommonGoodGroup =  helper.getView<TextView>(R.id.tv_common_good_group)
            val tvCommonGoodPromotion1 =  helper.getView<TextView>(R.id.tv_common_good_promotion1)
            val tvCommonGoodPromotion2 =  helper.getView<TextView>(R.id.tv_common_good_promotion2)
            val tvCommonGoodPromotion3 =  helper.getView<TextView>(R.id.tv_common_good_promotion3)
            val tvCommonGoodRate =  helper.getView<TextView>(R.id.tv_common_good_goodsRate)
            val tvCommonGoodName =  helper.getView<TextView>(R.id.tv_common_good_name)
            val tvCommonGoodPrice =  helper.getView<TextView>(R.id.tv_common_good_price)
            val tvCommomGoodCouponSign =  helper.getView<TextView>( R.id.tv_common_good_coupon_sign)
            val tvCommonGoodAdjustPrice =  helper.getView<TextView>(R.id.tv_common_good_adjust_price)
            val tvCommonGoodStoreName =  helper.getView<TextView>(R.id.tv_common_good_storename)
            val tvVrTag =  helper.getView<View>(R.id.tv_vr)




            // Appends an image-processing query parameter that asks the image host for a resize to
            // width 392 before loading.
            ImageUtils().loadImage(item.goodsImg +"?x-image-process=image/resize,w_392", ivCommonGood)

            tvCommonGoodName.text = item.goodsName
            tvCommonGoodPrice.text =
                    PriceShowUtils().priceThousandAddComma(item.price, false)
        }

    }

    /**
     * Adds one inflated row per InviteCoupon to llCoupons and makes llGoodTop visible. A null or
     * empty list leaves both untouched. Rows are appended, so each call adds more.
     */
    private fun initCoupons(t: InviteDetail) {
        if(t.couponList!=null&&t.couponList!!.size>0){
            binding.llGoodTop.visibility = View.VISIBLE
            for(bean in t.couponList!!){
                binding.llCoupons.addView(couponItem(bean))
            }
        }
    }

    /**
     * 获取满减券布局
     */
    fun couponItem(bean:InviteCoupon): ConstraintLayout {
        // With a null parent the root's layout_ attributes are not used, and addView later gives
        // the row default params. The cast below requires the layout's root to be a
        // ConstraintLayout.
        val view = LayoutInflater.from(this).inflate(R.layout.item_invite_coupon,null)


        val clCouponCommon =  view as ConstraintLayout
        val tvCommonCouponName = clCouponCommon.findViewById<TextView>(R.id.tv_common_coupon_name)
        val tvDiscount = clCouponCommon.findViewById<TextView>(R.id.tv_discount)
        val tvLimit = clCouponCommon.findViewById<TextView>(R.id.tv_limit)

        // limitDesc is shown when non-empty; otherwise the coupon name is shown.
        if(!bean.limitDesc.isNullOrEmpty()){
            tvCommonCouponName.text = bean.limitDesc
        }else{
            tvCommonCouponName.text = bean.name
        }

        tvDiscount.text = bean.amount
        // Wraps startPoint in fixed prefix and suffix text, so a startPoint of "100" shows between
        // those characters.
        tvLimit.text = "满"+bean.startPoint+"可用"
        return clCouponCommon
    }
}
