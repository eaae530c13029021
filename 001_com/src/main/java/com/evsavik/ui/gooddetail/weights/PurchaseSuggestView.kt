/*
 * Card for a suggested group-purchase item. It fills the image, group size, name and prices from
 * one SuggestPurchaseGoodsBean.ListBean at construction and opens GoodDetailActivity for that
 * goodsId on tap. When the bean has a price, that price is shown struck through as the original
 * next to purchasePrice. Without one, only purchasePrice is shown.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.utils.PriceShowUtils
import evsavik.com.framework.utils.ImageUtils

class PurchaseSuggestView : LinearLayout {
    private lateinit var mLayout: LinearLayout
    private val listBean: SuggestPurchaseGoodsBean.ListBean

    @JvmOverloads
    constructor(context: Context, listBean: SuggestPurchaseGoodsBean.ListBean) : super(context) {
        this.listBean = listBean
        initView()
    }

    private fun initView() {
        mLayout = LayoutInflater.from(context)
            .inflate(R.layout.item_gooddetail_purchase_recommand, this, true) as LinearLayout

        ImageUtils()
            .loadImageHeader(
                listBean.goodsImg,
                mLayout.findViewById<ImageView>(R.id.iv_good)
            )

        val groupInfo: TextView = mLayout.findViewById(R.id.tv_group_info)
        // purchaseCompleteNum of 3 becomes 3人团, a three-person group.
        groupInfo.setText(listBean.purchaseCompleteNum.toString() + "人团")

        val goodName: TextView = mLayout.findViewById(R.id.tv_good_name)
        goodName.setText(listBean.goodsName)

        // Both price fields go through priceThousandAddComma with false and get the rmb string as
        // a prefix.
        if (listBean.price.isNullOrEmpty()) {
            // GONE, not INVISIBLE, so the empty original-price slot takes no space.
            mLayout.findViewById<TextView>(R.id.tv_originalPrice).setVisibility(View.GONE)
            val priceText: TextView = mLayout.findViewById(R.id.tv_curPrice)
            priceText.setText(context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(listBean.purchasePrice,false))
        } else {
            //原价
            mLayout.findViewById<TextView>(R.id.tv_originalPrice).setVisibility(View.VISIBLE)
            mLayout.findViewById<TextView>(R.id.tv_originalPrice)
                .setText(context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(listBean.price,false))
            // The original price is struck through by setting the paint flags to
            // STRIKE_THRU_TEXT_FLAG.
            mLayout.findViewById<TextView>(R.id.tv_originalPrice).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            //现价
            mLayout.findViewById<TextView>(R.id.tv_curPrice)
                .setText(context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(listBean.purchasePrice,false))
        }

        // The click is set on the inflated root, so a tap anywhere on the card opens the detail
        // page, with the goods id in the GOODSID extra.
        mLayout.setOnClickListener {
            context.startActivity(
                Intent(context, GoodDetailActivity::class.java)
                    .putExtra("GOODSID", listBean.goodsId)
            )
        }


    }


}
