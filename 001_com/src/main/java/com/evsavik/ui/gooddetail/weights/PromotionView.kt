/*
 * Promotion row built from a PromotionInfoBean: the type picks a sign text from string resources,
 * and the discount rules fill the label beside it, all at construction.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsdetail.PromotionInfoBean

class PromotionView : LinearLayout {
    private lateinit var mLayout: LinearLayout
    private val promotionInfoBean: PromotionInfoBean

    @JvmOverloads
    constructor(context: Context, promotionInfoBean: PromotionInfoBean) : super(context) {
        this.promotionInfoBean = promotionInfoBean
        initView()
    }

    private fun initView() {
        mLayout = LayoutInflater.from(context).inflate(R.layout.item_gooddetail_promotion, this, true) as LinearLayout
        val promotionSign: TextView = mLayout.findViewById(R.id.tv_promotion_sign)
        // Only types 1, 2 and 3 set the sign. Any other type leaves whatever text the layout gives
        // that view.
        when (promotionInfoBean.type) {
            1 -> promotionSign.setText(context.getString(R.string.tv_goodDetail_promotion_type1))
            2 -> promotionSign.setText(context.getString(R.string.tv_goodDetail_promotion_type2))
            3 -> promotionSign.setText(context.getString(R.string.tv_goodDetail_promotion_type3))
        }
        val promotionLabel: TextView = mLayout.findViewById(R.id.tv_promotion_limit)
        // discountRules must be non-null here, or the !! throws. Commas become two spaces, so a,b
        // shows as a  b.
        promotionLabel.setText(promotionInfoBean.discountRules!!.replace(",", "  "))
    }


}
