/*
 * Handles a brand-info result in one of two ways. If brandPageStatus is 1, it opens the coupon
 * screen for this brand. Otherwise, when type is 1, it makes that brand the only checked one and
 * reruns the search from page 1, filtered by it. Any other case does nothing.
 */
package com.evsavik.ui.search

import android.content.Intent

import com.evsavik.model.network.domain.response.xiaoshe.BrandInfoBean
import com.evsavik.ui.couponcenter.ReceiveCouponActivity

import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils

/**
 * BrandInfoConsumer
 *
 * @description 校验品牌是否开通优惠券
 *
 */
class BrandInfoConsumer(
    private val brandId: String,
    private val type: Int,
    private val activity: SearchActivity
) :
    BindingConsumer<BrandInfoBean> {
    override fun call(t: BrandInfoBean) {
        if (t.brandPageStatus == 1) {//跳转品牌领卷
            val intent = Intent(ContextUtils.getContext(), ReceiveCouponActivity::class.java)
                .putExtra("type", "xiaosheBrandPage")
                .putExtra("brandId", brandId.toString())
            // This flag lets the start succeed even when the context from ContextUtils is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextUtils.context!!.startActivity(intent)
        } else if (type == 1) { //选中品牌
            val id = brandId
            activity.newBrands.forEach {
                it.isChecked = it.brandId == id
            }
            activity.resetFilterParams()
            // brandIds is set after resetFilterParams so that the reset cannot clear it.
            activity.mSearchParamsEntity.brandIds = brandId
            activity.pageNo = 1
            activity.doSearch(1, activity.mSearchParamsEntity)
        }
    }
}
