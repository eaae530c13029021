/*
 * Binds each product Data record to one row of a BaseQuickAdapter list, filling the image, name,
 * origin badge, group-buy tag, up to two promotion rows, coupon sign, price, good rate and store
 * name. convert works through the item's fields in a fixed order, and later steps rely on earlier
 * ones. The group-buy step sets groupPrice, which the price step shows, and the origin step
 * replaces the plain name text. A flag in the default MMKV store picks which half of a "#@#"
 * promotion name is shown. Tapping the row opens GoodDetailActivity with a shared-element
 * transition on the image, so mContext has to be an Activity or the cast throws.
 */
package com.evsavik.ui.cart.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.utils.PriceShowUtils
import com.tencent.mmkv.MMKV
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class GoodListAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_common_good) {

    /**
     * Runs once for each bound position and looks up every view by id before branching on the
     * item's fields.
     */
    override fun convert(helper: BaseViewHolder, item: Data) {
        val clGood = helper.getView<ConstraintLayout>(R.id.cl_good)
        val ivGood = helper.getView<ImageView>(R.id.iv_common_good)
        val ivGoodPromotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
        val tvGroup = helper.getView<TextView>(R.id.tv_common_good_group)
        val tvPromotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
        val tvPromotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
        val tvPromotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
        val tvGoodRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
        val tvName = helper.getView<TextView>(R.id.tv_common_good_name)
        val tvPrice = helper.getView<TextView>(R.id.tv_common_good_price)
        val tvCouponSign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
        val tvAdjustPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
        val tvStoreName = helper.getView<TextView>(R.id.tv_common_good_storename)
        val tvQuanPromotion1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
        val tvQuanPromotion2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2)
        val llPromotion1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
        val llPromotion2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2)

        val llNation = helper.getView<LinearLayout>(R.id.ll_nation)
        val ivNation = helper.getView<ImageView>(R.id.iv_nation)
        val tvNation = helper.getView<TextView>(R.id.tv_nation)
        val ivGoodType = helper.getView<ImageView>(R.id.iv_good_type)
        /**
         * 0 普通商品
         * 1保税商品
         * 2 直邮商品
         */

        val cv = MMKV.defaultMMKV()
        ImageUtils().loadImage(item.goodsImg ?: "?x-image-process=image/resize,w_392", ivGood)
        tvName.text = "${item.brandName} ${item.goodsName}"


        // Any crType other than null, empty or "0" shows the origin row. Only "1" gets the bonded
        // icon, so "2" and any unknown value get the direct-mail icon.
        if (item.crType.isNullOrEmpty() || item.crType == "0") {
            llNation.visibility = View.GONE
            ivGoodType.visibility = View.GONE
        } else {
            llNation.visibility = View.VISIBLE
            ivGoodType.visibility = View.VISIBLE
            ImageUtils().loadImage(item.nationalFlagLogo, ivNation)
            tvNation.text = item.nationalName
            if (item.crType == "1") {
                ivGoodType.setImageResource(R.drawable.icon_baoshui)
            } else {
                ivGoodType.setImageResource(R.drawable.icon_zhiyou)
            }
            // Replaces the plain name set above with a space-indented version, which happens only
            // while the type icon is visible.
            tvName.text = "       ${item.brandName} ${item.goodsName}"

        }

        //是否为团购商品
        var groupPrice = ""
        // groupPrice stays empty for items that are not group-buy, and the price step reads it
        // only when isPurchase is 1.
        if (item.isPurchase == 1) {
            groupPrice = item.purchasePrice
            tvGroup.visibility = View.VISIBLE
            tvGroup.text = String.format(
                ContextUtils.context!!.getString(R.string.purchase_completeNum),
                item.purchaseCompleteNum
            )
        }

        //促销
        if (item.discountList != null) {
            // Only the first two discounts are shown; any further entries are ignored.
            if (item.discountList.isNotEmpty()) {
                llPromotion1.visibility = View.VISIBLE
                // A disType of "1" also shows the coupon-style badge beside that promotion text.
                if (item.discountList[0].disType == "1") {
                    tvQuanPromotion1.visibility = View.VISIBLE
                } else {
                    tvQuanPromotion1.visibility = View.GONE
                }

                // For a name like "A#@#B", "A" is shown when the stored "isSuZhou" string equals
                // "true". "B" is shown otherwise, including when the key is missing and the
                // default "" is returned.
                if (item.discountList!![0].disName.contains("#@#")) {
                    //按是否苏州取不同的文案
                    if (cv.getString("isSuZhou", "") == "true") {
                        tvPromotion1.text = item.discountList!![0].disName.split("#@#")[0]
                    } else {
                        tvPromotion1.text = item.discountList!![0].disName.split("#@#")[1]
                    }

                } else {
                    tvPromotion1.text = item.discountList!![0].disName
                }

                // The second promotion row appears only when there are at least two discounts.
                if (item.discountList.size > 1) {

                    llPromotion2.visibility = View.VISIBLE
                    if (item.discountList!![1].disType == "1") {
                        tvQuanPromotion2.visibility = View.VISIBLE
                    } else {
                        tvQuanPromotion2.visibility = View.GONE
                    }
                    if (item.discountList!![1].disName.contains("#@#")) {
                        //按是否苏州取不同的文案
                        if (cv.getString("isSuZhou", "") == "true") {
                            tvPromotion2.text = item.discountList!![1].disName.split("#@#")[0]
                        } else {
                            tvPromotion2.text = item.discountList!![1].disName.split("#@#")[1]
                        }

                    } else {
                        tvPromotion2.text = item.discountList!![1].disName
                    }
                } else {
                    llPromotion2.visibility = View.GONE
                }
            } else {
                // An empty list is handled like a null one, and both promotion rows are hidden.
                llPromotion1.visibility = View.GONE
                llPromotion2.visibility = View.GONE
            }
        } else {
            llPromotion1.visibility = View.GONE
            llPromotion2.visibility = View.GONE
        }
        //优惠券
        if (item.hasCoupon == 1) {
            tvCouponSign.visibility = View.VISIBLE
        } else {
            tvCouponSign.visibility = View.GONE
        }
        //商品标签
        if (item.isPurchase != 1) {
            // This block is skipped for group-buy items, so the icon's visibility is left as it
            // was. Only the first URL of a comma-separated list is loaded, with a width-132 resize
            // suffix. For example, "a.png,b.png" becomes
            // "a.png?x-image-process=image/resize,w_132".
            if (!item.promotionIcons.isNullOrEmpty()) {
                ivGoodPromotionSign.visibility = View.VISIBLE
                if (item.promotionIcons.contains(",")) {
                    ImageUtils().loadImage(
                        item.promotionIcons.split(",")[0] + "?x-image-process=image/resize,w_132",
                        ivGoodPromotionSign
                    )
                } else {
                    ImageUtils().loadImage(
                        item.promotionIcons + "?x-image-process=image/resize,w_132",
                        ivGoodPromotionSign
                    )
                }
            } else {
                ivGoodPromotionSign.visibility = View.GONE
            }
        }

        //商品价格
        if (item.isPurchase != 1) {
            // A non-empty adjustPrice becomes the main price, and the regular price moves to the
            // struck-through view. For example, price "1200" with adjustPrice "999" shows 999 as
            // the price and 1200 crossed out, both formatted by PriceShowUtils.
            if (!item.adjustPrice.isNullOrEmpty()) {
                tvAdjustPrice.visibility = View.VISIBLE
                tvPrice.text = PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)
                tvAdjustPrice.text = PriceShowUtils().priceThousandAddComma(item.price, false)
                // Because the flags are assigned rather than or-ed, strike-through is the only
                // paint flag left on this view.
                tvAdjustPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvAdjustPrice.visibility = View.GONE
                tvPrice.text = PriceShowUtils().priceThousandAddComma(item.price, false)
            }
        } else {
            //团购
            tvAdjustPrice.visibility = View.GONE
            // Group-buy items show purchasePrice, captured earlier as groupPrice, and no
            // crossed-out price.
            tvPrice.text = PriceShowUtils().priceThousandAddComma(groupPrice, false)

        }
        //好评率
        if (!item.goodRate.isNullOrEmpty()) {
            tvGoodRate.text = String.format(
                ContextUtils.context!!.getString(R.string.good_rate),
                (item.goodRate!!.toDouble()  * 100).toInt()
            )
        } else {
            tvGoodRate.text = String.format(ContextUtils.context!!.getString(R.string.no_good_rate))
        }

        //店名
        tvStoreName.text = item.storeName ?: ""
        //设置店铺点击事件
        tvStoreName.setOnClickListener {
            // Tapping the store name only shows a toast with the storeId.
            Toast.makeText(ContextUtils.context, "点击${item.storeId}", Toast.LENGTH_SHORT).show()
        }
        //商品点击进入详情
        clGood.setOnClickListener {
            // The transition name comes from R.string.trans_good and is paired with ivGood as the
            // shared element.
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                mContext as Activity,
                ivGood,
                mContext.getString(R.string.trans_good)
            );
            // The detail screen gets the goods id under "GOODSID" and the image URL under
            // "GOODSIMG". The image URL may be null here, because the placeholder fallback was
            // applied only to the loader.
            ActivityCompat.startActivity(
                mContext, Intent(mContext, GoodDetailActivity::class.java)
                    .putExtra("GOODSID", item.goodsId)
                    .putExtra("GOODSIMG", item.goodsImg),
                compat.toBundle()
            )
        }
    }
}
