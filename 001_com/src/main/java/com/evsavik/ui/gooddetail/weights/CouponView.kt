/*
 * Single coupon label: it inflates the promotion text layout and writes the coupon's threshold and
 * discount into it once, at construction.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsdetail.CouponCodeInfoBean

class CouponView : LinearLayout {
    private lateinit var mLayout: LinearLayout
    private val couponCodeInfoBean: CouponCodeInfoBean

    @JvmOverloads
    constructor(context: Context, couponCodeInfoBean: CouponCodeInfoBean) : super(context) {
        this.couponCodeInfoBean = couponCodeInfoBean
        initView()
    }

    private fun initView() {
        mLayout =
            LayoutInflater.from(context).inflate(R.layout.item_gooddetail_promotion_tv, this, true) as LinearLayout
        val promotionLabel: TextView = mLayout.findViewById(R.id.tv_promotion_limit)
        // The text reads 满{startPoint}减{amount}, meaning spend startPoint and get amount off. With
        // startPoint 100 and amount 20, it shows 满100减20.
        promotionLabel.setText("满" + couponCodeInfoBean.startPoint + "减" + couponCodeInfoBean.amount)
    }
}
