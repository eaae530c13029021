/*
 * Fills one goods card from a Floor. initView sets the card's background from the floor, then
 * inflates one row per goods through itemGooods and appends the rows to the list container in
 * order. Each row shows the image, name, current price, an optional struck-through original price,
 * an optional coupon badge and up to three promotion tags. Tapping a row opens GoodDetailActivity
 * with a shared-element transition from the row's image, and everything runs once from the
 * constructor.
 */
package com.evsavik.ui.component.weights

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.Goods
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.utils.PriceShowUtils

import evsavik.com.framework.utils.ImageUtils

/**
 * item类型（商品列表）
 * 卡片自身滚动列表
 */
@SuppressLint("ViewConstructor")
class CommonGoodsListSwiperView(
    context: Context,
    attributeSet: AttributeSet?,
    val bean: Floor
) : FrameLayout(
    context,
    attributeSet
) {

    init {
        initView()
    }

    private fun initView() {
        val mView = LayoutInflater.from(context).inflate(R.layout.item_common_goodslist_swiper, this, true)
        val layout = mView.findViewById<LinearLayout>(R.id.common_layout)
        val llGoodsList = mView.findViewById<LinearLayout>(R.id.ll_goodsList)
        // backGroundImg must be non-null or the !! throws. An empty image string falls back to the
        // colour, which is applied only when present and must be parseable by Color.parseColor.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                layout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, layout)
        }
        // Rows appear in goodsList order, and an empty list leaves the container empty.
        for (i in 0 until bean.goodsList.size) {
            val item = bean.goodsList[i]
            llGoodsList.addView(itemGooods(item))
        }
    }

    private fun itemGooods(bean: Goods?): LinearLayout {
        // The row is inflated without a parent and added by initView. A null bean returns the row
        // exactly as the layout defines it, with no click listener.
        val mView = LayoutInflater.from(context).inflate(R.layout.item_common_goodslist_swiper_goodinfo, null)
        val layout = mView as LinearLayout
        if (bean != null) {
            val llGoodCommon = layout.findViewById<LinearLayout>(R.id.layout)
            val ivGood = llGoodCommon.findViewById<ImageView>(R.id.good_img)
            val coupon = llGoodCommon.findViewById<ImageView>(R.id.iv_coupon)
            ImageUtils().loadImage(bean.goodsImg, ivGood)

            val goodsName = llGoodCommon.findViewById<TextView>(R.id.good_name_tv)
            goodsName.text = bean.goodsName
            val priceTv = llGoodCommon.findViewById<TextView>(R.id.good_price_tv)
            val originPice = llGoodCommon.findViewById<TextView>(R.id.good_adjustprice_tv)
            val tag1 = llGoodCommon.findViewById<TextView>(R.id.tv_common_good_promotion1)
            val tag2 = llGoodCommon.findViewById<TextView>(R.id.tv_common_good_promotion2)
            val tag3 = llGoodCommon.findViewById<TextView>(R.id.tv_common_good_promotion3)
            // A null or empty adjustPrice shows price alone. Otherwise adjustPrice becomes the
            // displayed price and price is shown struck through, both with a literal currency
            // prefix.
            if (bean.adjustPrice.isNullOrEmpty()) {
                originPice.visibility = View.GONE
                priceTv.text = "¥ " + PriceShowUtils().priceThousandAddComma(bean.price, false)
            } else {
                originPice.visibility = View.VISIBLE
                priceTv.text = "¥ " + PriceShowUtils().priceThousandAddComma(bean.adjustPrice.toString(), false)
                originPice.text = "¥ " + PriceShowUtils().priceThousandAddComma(bean.price, false)
                originPice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }

            // Only the value 1 shows the coupon badge; any other value leaves the badge at its
            // layout-defined visibility.
            if (bean.hasCoupon == 1)
                coupon.visibility = View.VISIBLE
            if (bean.promotionTags.isNullOrEmpty()) {
                tag1.visibility = View.GONE
                tag2.visibility = View.GONE
                tag3.visibility = View.GONE
            } else {
                // promotionTags is read as a comma-separated list, and only its first three
                // entries are shown. For "A,B,C,D" the tags read A, B and C. For ",B" tag1 is
                // hidden and tag2 reads B. For "A," the split yields two entries, so tag2 is shown
                // with empty text, since only the first entry is checked for emptiness.
                if (bean.promotionTags!!.contains(",")) {
                    val list = bean.promotionTags!!.split(",")
                    if (list[0].isNotEmpty()) {
                        tag1.visibility = View.VISIBLE
                        tag1.text = list[0]
                    } else {
                        tag1.visibility = View.GONE
                    }
                    if (list.size > 1) {
                        tag2.visibility = View.VISIBLE
                        tag2.text = list[1]
                    } else {
                        tag2.visibility = View.GONE
                    }
                    if (list.size > 2) {
                        tag3.visibility = View.VISIBLE
                        tag3.text = list[2]
                    } else {
                        tag3.visibility = View.GONE
                    }
                } else {
                    // With no comma, the whole string is the single tag.
                    tag1.visibility = View.VISIBLE
                    tag1.text = bean.promotionTags
                    tag2.visibility = View.GONE
                    tag3.visibility = View.GONE
                }
            }
            llGoodCommon.setOnClickListener { doClick(bean, ivGood) }
        }
        return layout
    }

    /**
     * context must be an Activity, or the cast throws. The row image is the shared element under
     * R.string.trans_good, and the goods id and image go to the detail screen as the GOODSID and
     * GOODSIMG extras.
     */
    private fun doClick(bean: Goods, ivGood: ImageView) {
        val activity = context as Activity
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, ivGood,
            context.getString(R.string.trans_good)
        )
        ActivityCompat.startActivity(
            context
            , Intent(context, GoodDetailActivity::class.java)
                .putExtra("GOODSID", bean.goodsId)
                .putExtra("GOODSIMG", bean.goodsImg)
            , options.toBundle()
        )
    }
}
