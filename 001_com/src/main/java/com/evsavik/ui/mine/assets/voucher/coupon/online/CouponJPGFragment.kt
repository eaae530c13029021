/*
 * Hosts the online coupon screen, binding the fragment_jpg_coupon layout to a CouponJPGViewModel
 * through the layout's viewModel variable.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.online

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentJpgCouponBinding

/**
 * 文件描述:    线上卡&券
 */
class CouponJPGFragment : HBBaseFragment<FragmentJpgCouponBinding, CouponJPGViewModel>() {

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_jpg_coupon
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }


    /**
     * Empty, so none of the view model's requests or commands are set up here.
     */
    override fun initializeViewsAndData() {

    }

}
