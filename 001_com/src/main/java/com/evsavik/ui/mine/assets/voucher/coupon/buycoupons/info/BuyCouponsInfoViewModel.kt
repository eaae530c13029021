/*
 * Holds the toolbar view model, which the activity assigns in initToolbar; reading it earlier
 * throws.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info

import android.app.Application

import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.base.BaseViewModel

class BuyCouponsInfoViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel

}
