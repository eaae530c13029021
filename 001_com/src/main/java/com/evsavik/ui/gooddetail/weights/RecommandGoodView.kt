/*
 * Recommended-goods tile built from one RecommendInfo. The image, name and formatted price are
 * filled once at construction, and tapping the tile opens GoodDetailActivity for that goods.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsdetail.RecommendInfo
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.utils.PriceShowUtils
import evsavik.com.framework.utils.ImageUtils

class RecommandGoodView:LinearLayout {
    private lateinit var mLayout:LinearLayout
    private val recommendInfo:RecommendInfo
    @JvmOverloads
    constructor(context: Context,recommendInfo: RecommendInfo):super(context){
        this.recommendInfo = recommendInfo
        initView()
    }

    private fun initView() {
        mLayout =
            LayoutInflater.from(context).inflate(R.layout.item_gooddetail_good_recommand, this, true) as LinearLayout
        // The goods picture also goes through loadImageHeader, the same loader the other cards use
        // for their images.
        ImageUtils().loadImageHeader(recommendInfo.goodsImg,mLayout.findViewById(R.id.iv_good))
        var goodName:TextView = mLayout.findViewById(R.id.tv_good_name)
        goodName.setText(recommendInfo.goodsName)
        var priceText:TextView = mLayout.findViewById(R.id.tv_price)
        // The price is prefixed with the rmb string and formatted by priceThousandAddComma with
        // false, the same call the purchase cards use.
        priceText.setText(context.getString(R.string.rmb)+PriceShowUtils().priceThousandAddComma(recommendInfo.price,false))

        // GOODSID is the extra key GoodDetailActivity gets here, matching the suggested-purchase
        // card.
        mLayout.setOnClickListener {
            context.startActivity(
                Intent(context, GoodDetailActivity::class.java)
                    .putExtra("GOODSID", recommendInfo.goodsId)
            )
        }
    }


}
