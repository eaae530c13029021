/*
 * Shows one coupon group received as a serialized intent extra: a column of its description images
 * and a three-column grid of its sample coupons, where the user can tick at most one sample.
 * initializeViewsAndData reads the group first, then builds the toolbar, the grid and the images.
 * The grid adapter flips isSelect on the samples it shows. Cancel and confirm send the group back
 * through setResult, with code 100 or 200, and close the screen.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityInfoCouponsBuyBinding
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.utils.ImageUtils


class BuyCouponsInfoActivity : HBBaseActivity<ActivityInfoCouponsBuyBinding, BuyCouponsInfoViewModel>() {

    /**
     * Samples shown in the grid, taken from the group's offCouponSampleList; it stays empty until
     * initializeViewsAndData runs.
     */
    private var bean: List<BuyCouponBean.OffCouponDetailDtoListBean.OffCouponSampleListBean> = ArrayList()
    /**
     * Nullable, but every use dereferences it with !!, so it must be set before initView, initData
     * or any click runs.
     */
    var beans: BuyCouponBean.OffCouponDetailDtoListBean? = null
    var adapter: CouponAdapter = CouponAdapter()

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_info_coupons_buy
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set(intent.getStringExtra(TITLE))
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }

    override fun initializeViewsAndData() {
        // The cast throws if the extra is absent or of another type.
        beans = intent.getSerializableExtra(OFFCOUPONDETAILDTOLIST) as BuyCouponBean.OffCouponDetailDtoListBean
        bean = beans!!.offCouponSampleList
        // Order matters: initView and initData both read beans and bean, so they run after the
        // extra is read.
        initToolbar()
        initView()
        initData()
    }

    private fun initView() {
        binding.xrvDemo.setHasFixedSize(true)
        binding.xrvDemo.layoutManager = GridLayoutManager(this, 3)
        binding.xrvDemo.adapter = adapter
        adapter.setNewData(bean)
        // When the list is empty, the grid and its title are hidden and HIDECANCEL decides the
        // cancel button; when it is not empty, the cancel button keeps its layout visibility.
        if (bean.size != 0) {
            binding.xrvDemo.visibility = View.VISIBLE
        } else {
            binding.xrvDemo.visibility = View.GONE
            binding.tvDemoTitle.visibility = View.GONE
            if (intent.getBooleanExtra(HIDECANCEL, false)) {
                binding.tvCancel.visibility = View.GONE
            } else {
                binding.tvCancel.visibility = View.VISIBLE
            }
        }
        // Cancel clears the group flag and every sample flag before returning code 100.
        binding.tvCancel.setOnClickListener {
            val intent = Intent()
            beans!!.isSelect = false
            for (i in beans!!.offCouponSampleList.indices) {
                beans!!.offCouponSampleList[i].isSelect = false
            }
            intent.putExtra(OFFCOUPONDETAILDTOLIST, beans)
            setResult(100, intent)
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            // With CANSELECTED set, confirm always returns the group as selected. Without it,
            // confirm succeeds only if the group was already selected, and otherwise shows a tip
            // built from the MAXNUM extra.
            if (intent.getBooleanExtra(CANSELECTED, false)) {
                // This local shadows the activity's intent only inside this branch; the else
                // branch still reads the activity's extras.
                val intent = Intent()
                beans!!.isSelect = true
                intent.putExtra(OFFCOUPONDETAILDTOLIST, beans)
                setResult(200, intent)
                finish()
            } else {
                if (beans!!.isSelect) {
                    val intent = Intent()
                    beans!!.isSelect = true
                    intent.putExtra(OFFCOUPONDETAILDTOLIST, beans)
                    setResult(200, intent)
                    finish()
                } else {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "您最多可选择${intent.getStringExtra(MAXNUM)}张优惠券", 1500)
                }
            }
        }
    }

    private fun initData() {
        // Clearing first keeps a repeated call from stacking duplicate images.
        binding.llCouponsTitle.removeAllViews()
        // Adds one full-width image per description entry, in list order.
        for (image in beans!!.desImgListX) {
            val imageView = ImageView(this)
            val layoutParam = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.layoutParams = layoutParam
            ImageUtils().loadImage(image.url, imageView)
            binding.llCouponsTitle.addView(imageView)
        }
    }

    inner class CouponAdapter : BaseQuickAdapter<BuyCouponBean.OffCouponDetailDtoListBean.OffCouponSampleListBean, BaseViewHolder>(R.layout.item_buy_coupon_demo) {
        override fun convert(holder: BaseViewHolder, item: BuyCouponBean.OffCouponDetailDtoListBean.OffCouponSampleListBean) {
            val layouts = holder.getView<LinearLayout>(R.id.ll_demo)
            val iv = holder.getView<ImageView>(R.id.iv_demo)
            ImageUtils().loadImage(item.logoImgObject.url, iv)
            // Example: stock 10 and saleNum 12 give -2, which is clamped to 0, so the cell shows 0
            // and cannot be clicked.
            var stock = item.stock - item.saleNum
            if (stock <= 0) {
                stock = 0
            }
            holder.getView<TextView>(R.id.tv_demo_stock).text = "剩余数量：$stock"
            val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
            if (stock > 0) {
                // Toggles this sample; selecting it clears every other sample
                layouts.setOnClickListener {
                    if (item.isSelect) {
                        item.isSelect = false
                        for (i in bean.indices) {
                            if (bean[i].offCouponSampleId == item.offCouponSampleId) {
                                bean[i].isSelect = false
                            }
                        }
                    } else {
                        item.isSelect = true
                        for (i in bean.indices) {
                            if (bean[i].offCouponSampleId != item.offCouponSampleId) {
                                bean[i].isSelect = false
                            }
                        }
                    }
                    // A full refresh redraws every cell, so a sample deselected by the loop above
                    // loses its tick.
                    notifyDataSetChanged()
                }
            } else {
                // Holders are recycled, so a listener left from an in-stock item must be cleared
                // here.
                layouts.setOnClickListener(null)
            }
            // The tick is set on every bind for the same recycling reason.
            if (item.isSelect) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Intent extra keys that the caller must use for this screen.
         */
        const val TITLE = "TITLE"
        const val OFFCOUPONDETAILDTOLIST = "OFFCOUPONDETAILDTOLIST"
        const val CANSELECTED = "CANSELECTED"
        const val HIDECANCEL = "HIDECANCEL"
        const val MAXNUM = "MAXNUM"
    }
}
