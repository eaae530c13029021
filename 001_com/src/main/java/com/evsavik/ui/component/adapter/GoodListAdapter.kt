/*
 * Binds each Goods of a Floor's goodsList into an item_common_good row, with all the work done in
 * convert for one holder at a time. Each call fills the image and name, the cross-border origin
 * badge, the group-buy label, up to two discount rows, a promotion icon, the price, the rating and
 * the store name, then wires the click targets. The default MMKV store is read during binding to
 * choose which half of a "#@#"-joined discount name to show. Holders are recycled, so most views
 * get their visibility, text or listener set on every branch rather than only when shown.
 */
package com.evsavik.ui.component.adapter

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.Goods
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.utils.PriceShowUtils
import com.tencent.mmkv.MMKV

import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class GoodListAdapter(floor: Floor) :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_common_good, floor.goodsList) {

    /**
     * Default MMKV instance; convert reads the "isSuZhou" string from it and treats only the exact
     * value "true" as true, with a missing key read as the empty default.
     */
    val kv = MMKV.defaultMMKV()

    override fun convert(helper: BaseViewHolder, item: Goods) {
        val cl_good = helper.getView<ConstraintLayout>(R.id.cl_good)
        val iv_common_good = helper.getView<ImageView>(R.id.iv_common_good)
        val iv_commom_good_promotion_sign =
            helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
        val tv_common_good_group = helper.getView<TextView>(R.id.tv_common_good_group)
        val tv_common_good_promotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
        val tv_common_good_promotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
        val tv_common_good_goodsRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
        val tv_common_good_name = helper.getView<TextView>(R.id.tv_common_good_name)
        val tv_common_good_price = helper.getView<TextView>(R.id.tv_common_good_price)
        val tv_common_good_adjust_price = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
        val tv_common_good_storename = helper.getView<TextView>(R.id.tv_common_good_storename)
        val tv_vr = helper.getView<TextView>(R.id.tv_vr)
        val clickview = helper.getView<View>(R.id.clickview)
        val tv_common_quan_promotion1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
        val tv_common_quan_promotion2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2)
        val ll_common_promotion1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
        val ll_common_promotion2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2)
        val ll_nation = helper.getView<LinearLayout>(R.id.ll_nation)
        val iv_nation = helper.getView<ImageView>(R.id.iv_nation)
        val tv_nation = helper.getView<TextView>(R.id.tv_nation)
        val iv_good_type = helper.getView<ImageView>(R.id.iv_good_type)
        val iv_temai = helper.getView<ImageView>(R.id.iv_temai)
        // A resize query is appended to goodsImg as it stands, so goodsImg is expected to carry no
        // query string of its own.
        ImageUtils().loadImage(item.goodsImg + "?x-image-process=image/resize,w_392", iv_common_good)
        tv_common_good_name.text = item.brandName + " " + item.goodsName
        // crType null, empty or "0" hides both the origin row and the type icon; "1" picks
        // icon_baoshui and any other value picks icon_zhiyou.
        if (item.crType.isNullOrEmpty() || item.crType == "0") {
            ll_nation.visibility = View.GONE
            iv_good_type.visibility = View.GONE
        } else {
            ll_nation.visibility = View.VISIBLE
            iv_good_type.visibility = View.VISIBLE
            ImageUtils().loadImage(item.nationalFlagLogo, iv_nation)
            tv_nation.text = item.nationalName
            if (item.crType == "1") {
                iv_good_type.setImageResource(R.drawable.icon_baoshui)
            } else {
                iv_good_type.setImageResource(R.drawable.icon_zhiyou)
            }
            // The name set above is replaced with the same text behind leading spaces whenever the
            // type icon is visible.
            tv_common_good_name.text = "         " + item.brandName + " " + item.goodsName
        }

        // Only isPurchase == 1 counts as group buying; groupPrice is then purchasePrice, and
        // otherwise it is empty and is not used below.
        val isGroup = item.isPurchase == 1
        val groupPrice: String = if (isGroup) {
            tv_common_good_group.visibility = View.VISIBLE
            // The purchase_completeNum resource is a format string that takes purchaseCompleteNum.
            tv_common_good_group.text = String.format(
                ContextUtils.context!!.getString(R.string.purchase_completeNum),
                item.purchaseCompleteNum
            )
            item.purchasePrice
        } else {
            tv_common_good_group.visibility = View.GONE
            ""
        }

        // Both a null and an empty discountList hide both promotion rows.
        if (item.discountList == null) {
            ll_common_promotion1.visibility = View.GONE
            ll_common_promotion2.visibility = View.GONE
        } else {

            if (item.discountList.isNullOrEmpty()) {
                ll_common_promotion1.visibility = View.GONE
                ll_common_promotion2.visibility = View.GONE
            } else {
                ll_common_promotion1.visibility = View.VISIBLE
                // A disType of "1" shows the coupon tag next to the first promotion; any other
                // value hides it.
                if (item.discountList[0].disType == "1") {
                    tv_common_quan_promotion1.visibility = View.VISIBLE
                } else {
                    tv_common_quan_promotion1.visibility = View.GONE
                }
                // For disName "A#@#B", the text is "A" when isSuZhou is "true" and "B" otherwise;
                // a name without "#@#" is shown whole.
                if (item.discountList[0].disName.contains("#@#")) {
                    if (kv.getString("isSuZhou", "") == "true") {
                        tv_common_good_promotion1.text =
                            item.discountList[0].disName.split("#@#")[0]
                    } else {
                        tv_common_good_promotion1.text =
                            item.discountList[0].disName.split("#@#")[1]
                    }
                } else {
                    tv_common_good_promotion1.text = item.discountList[0].disName
                }
                // Only the first two discounts are shown; any further entries in the list are
                // ignored.
                if (item.discountList.size > 1) {
                    ll_common_promotion2.visibility = View.VISIBLE
                    if (item.discountList[1].disType == "1") {
                        tv_common_quan_promotion2.visibility = View.VISIBLE
                    } else {
                        tv_common_quan_promotion2.visibility = View.GONE
                    }
                    if (item.discountList[1].disName.contains("#@#")) {
                        if (kv.getString("isSuZhou", "") == "true") {
                            tv_common_good_promotion2.text =
                                item.discountList[1].disName.split("#@#")[0]
                        } else {
                            tv_common_good_promotion2.text =
                                item.discountList[1].disName.split("#@#")[1]
                        }
                    } else {
                        tv_common_good_promotion2.text = item.discountList[1].disName
                    }
                } else {
                    ll_common_promotion2.visibility = View.GONE
                }
            }
        }

        // The promotion icon is set only for non-group items, and its visibility is left as it was
        // when isGroup is true.
        if (!isGroup) {
            if (item.promotionIcons.isNullOrEmpty()) {
                iv_commom_good_promotion_sign.visibility = View.GONE
            } else {
                iv_commom_good_promotion_sign.visibility = View.VISIBLE
                // Only the first of several comma-separated icon URLs is loaded, e.g.
                // "a.png,b.png" loads "a.png" with the w_132 resize suffix.
                if (item.promotionIcons.contains(",")) {
                    ImageUtils().loadImage(
                        item.promotionIcons.split(",")[0] + "?x-image-process=image/resize,w_132",
                        iv_commom_good_promotion_sign
                    )

                } else {
                    ImageUtils().loadImage(
                        item.promotionIcons + "?x-image-process=image/resize,w_132",
                        iv_commom_good_promotion_sign
                    )
                }
            }
        }

        when {
            // Non-group items show adjustPrice when it is non-empty and price otherwise; the price
            // is formatted by priceThousandAddComma with false as its second argument.
            !isGroup ->
                when {
                    item.adjustPrice.isNullOrEmpty() -> {
                        tv_common_good_price.text =
                            PriceShowUtils().priceThousandAddComma(item.price, false)
                        iv_temai.visibility = View.GONE
                    }
                    else -> {
                        tv_common_good_price.text =
                            PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)
                        iv_temai.visibility = View.GONE
                    }
                }
            else -> when {
                item.adjustPrice.isNullOrEmpty() -> {
                    tv_common_good_price.text =
                        PriceShowUtils().priceThousandAddComma(groupPrice, false)
                    iv_temai.visibility = View.GONE
                }
                else -> {
                    tv_common_good_price.text =
                        PriceShowUtils().priceThousandAddComma(groupPrice, false)
                    iv_temai.visibility = View.GONE
                }
            }
        }

        // goodRate is read as a fraction and truncated to a whole percentage, e.g. "0.957" gives
        // 95.69… and then 95 in the good_rate format.
        if (item.goodRate.isNullOrEmpty()) {
            tv_common_good_goodsRate.text = String.format(
                ContextUtils.context!!.getString(R.string.no_good_rate)
            )

        } else {
            tv_common_good_goodsRate.text = String.format(
                ContextUtils.context!!.getString(R.string.good_rate),
                (item.goodRate.toDouble() * 100).toInt()
            )
        }
        tv_common_good_storename.text = item.storeName
        // Tapping the store name only shows a short toast containing storeId.
        tv_common_good_storename.setOnClickListener {
            Toast.makeText(ContextUtils.context, "点击" + item.storeId, Toast.LENGTH_SHORT).show()
        }
        // The whole card opens GoodDetailActivity with the "GOODSID" extra; FLAG_ACTIVITY_NEW_TASK
        // lets the start go through ContextUtils.context even when that context is not an
        // Activity.
        cl_good.setOnClickListener {
            ContextUtils.context!!.startActivity(
                Intent(
                    ContextUtils.context,
                    GoodDetailActivity::class.java
                ).setFlags(FLAG_ACTIVITY_NEW_TASK).putExtra("GOODSID", item.goodsId)
            )
        }

        // With no VR URL, the clickview listener set for an earlier item on this recycled holder
        // is cleared so it cannot open that earlier URL.
        if (item.vrUrl != null && item.vrUrl.length > 0) {
            tv_vr.visibility = View.VISIBLE
            // The VR page gets the URL, erpDeptCode as "GROUPID" and brandName as "TITLE".
            clickview.setOnClickListener {
                ContextUtils.context!!.startActivity(
                    Intent(
                        ContextUtils.context,
                        WebThreeDActivity::class.java
                    ).putExtra("URL", item.vrUrl)
                        .putExtra("GROUPID", item.erpDeptCode)
                        .putExtra("TITLE", item.brandName)
                        .setFlags(FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            tv_vr.visibility = View.GONE
            clickview.setOnClickListener(null)
            clickview.isClickable = false
        }
    }
}
