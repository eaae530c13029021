/*
 * Builds the coupon home screen. It sets the toolbar title and back button, calls couponPage() on
 * the ViewModel, and installs a pageCommand consumer that rebuilds llContent from a feed item.
 * Each floor in the feed is matched by its key string to one custom view, which is given this
 * activity, a null attribute set and the floor itself. The views are added in list order, so floor
 * order becomes child order.
 */
package com.evsavik.ui.mine.assets.voucher.coupon

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityHomeCouponBinding
import com.evsavik.ui.component.weights.CommonBannerView
import com.evsavik.ui.component.weights.CommonBgSlideView
import com.evsavik.ui.component.weights.CommonBlankView
import com.evsavik.ui.component.weights.CommonBrandsView
import com.evsavik.ui.component.weights.CommonDoubleImageView
import com.evsavik.ui.component.weights.CommonFourView
import com.evsavik.ui.component.weights.CommonGoodListView
import com.evsavik.ui.component.weights.CommonGoodsListSlider3
import com.evsavik.ui.component.weights.CommonGoodsListSwiperView
import com.evsavik.ui.component.weights.CommonImgNav
import com.evsavik.ui.component.weights.CommonImgRowsView
import com.evsavik.ui.component.weights.CommonNGoodView
import com.evsavik.ui.component.weights.CommonNotification
import com.evsavik.ui.component.weights.CommonOneScaleTwoView
import com.evsavik.ui.component.weights.CommonPurchaseSwiperView
import com.evsavik.ui.component.weights.CommonSingleImageView
import com.evsavik.ui.component.weights.CommonTabView
import com.evsavik.ui.component.weights.CommonThreeView
import com.evsavik.ui.component.weights.CommonTwoScaleOneView
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class CouponHomeActivity : HBBaseActivity<ActivityHomeCouponBinding, CouponHomeViewModel>() {
    /**
     * A ToolbarViewModel scoped to this activity is stored on the screen's ViewModel. The back
     * icon's click command calls onBackPressed.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("优惠券")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun provideViewModelId() = BR.viewModel

    override fun provideLayoutResourceId() =R.layout.activity_home_coupon

    override fun initializeViewsAndData() {
        viewModel.couponPage()

        // The consumer runs for each delivered feed item and replaces the whole content each time
        // rather than merging with it.
        viewModel.pageCommand = BindingCommand(consumer = BindingConsumer { feedItem ->
            if (binding.llContent.childCount > 0) {
                binding.llContent.removeAllViews()
            }
            // Floors are walked by index in list order. An empty floors list leaves llContent
            // empty after the clear.
            var size = feedItem.floors.size
            for (i in 0 until size) {
                // Keys are compared exactly, and there is no else branch, so a floor with an
                // unlisted key adds nothing. For example, floors keyed comp-blank, x and
                // comp-notice yield 2 children.
                when (feedItem.floors[i].key) {
                    "comp-blank" -> {
                        binding.llContent.addView(CommonBlankView(this, null, feedItem.floors[i]))
                    }
                    "comp-goodsList-swiper" -> {
                        binding.llContent.addView(CommonGoodsListSwiperView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-carousel" -> {
                        binding.llContent.addView(CommonBannerView(this, null, feedItem.floors[i]))
                    }
                    "comp-notice" -> {
                        binding.llContent.addView(CommonNotification(this, null, feedItem.floors[i]))
                    }
                    "comp-img-nav" -> {
                        binding.llContent.addView(CommonImgNav(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row" -> {
                        // Only the exact key comp-img-1row reaches this branch. The suffixed -11,
                        // -12, -21, -111, -1111 and -n keys each map to their own view further
                        // down.
                        binding.llContent.addView(CommonSingleImageView(this, null, feedItem.floors[i]))
                    }
                    "comp-goodsList-purchase-swiper" -> {
                        binding.llContent.addView(CommonPurchaseSwiperView(this, null, feedItem.floors[i]))
                    }
                    "comp-tab-img" -> {
                        binding.llContent.addView(CommonTabView(this, null, feedItem.floors[i]))
                    }

                    "comp-goodsList" -> {
                        binding.llContent.addView(CommonGoodListView(this, null, feedItem.floors[i]))
                    }
                    "comp-goodsList-slider-3" -> {
                        binding.llContent.addView(CommonGoodsListSlider3(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row-11" -> {
                        binding.llContent.addView(CommonDoubleImageView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row-12" -> {
                        binding.llContent.addView(CommonOneScaleTwoView(this, null, feedItem.floors[i]))
                    }
                    "comp-brands-rows" -> {
                        binding.llContent.addView(CommonBrandsView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row-21" -> {
                        binding.llContent.addView(CommonTwoScaleOneView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-rows" -> {
                        binding.llContent.addView(CommonImgRowsView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-bg-slide" -> {
                        binding.llContent.addView(CommonBgSlideView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row-111" -> {
                        binding.llContent.addView(CommonThreeView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row-1111" -> {
                        binding.llContent.addView(CommonFourView(this, null, feedItem.floors[i]))
                    }
                    "comp-img-1row-n" -> {
                        // This is the last case. A new floor key needs its own branch in this
                        // when, or floors carrying it are silently dropped.
                        binding.llContent.addView(CommonNGoodView(this, null, feedItem.floors[i]))
                    }
                }

            }
        })
    }
}
