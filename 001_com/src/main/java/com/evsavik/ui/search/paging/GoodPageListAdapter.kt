/*
 * Binds paged search results of type Data to RecyclerView rows built from item_common_good.
 * PagedListAdapter feeds items through diffCallback, onBindViewHolder passes each loaded item to
 * ViewHolder.bind, and bind fills the views and shows or hides them from the item's fields. The
 * row's text and badges depend on the item's fields and on the "isSuZhou" value read from the
 * default MMKV store. Clicking a row opens GoodDetailActivity with the item's goodsId under the
 * "GOODSID" extra.
 */
package com.evsavik.ui.search.paging

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.utils.PriceShowUtils
import com.tencent.mmkv.MMKV

import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class GoodPageListAdapter : PagedListAdapter<Data, GoodPageListAdapter.ViewHolder>(diffCallback) {


    companion object {
        /**
         * Rows count as the same item when goodsId matches, so a reloaded page keeps row identity;
         * contents are compared with equals to decide whether a matching row must be rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Data>() {
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem.goodsId == newItem.goodsId
            }

            override fun areContentsTheSame(oldItem: Data, newItem: Data) = oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_common_good, parent, false)
        return ViewHolder(view)
    }

    /**
     * getItem returns null for placeholders that are not loaded yet; such rows are left unbound
     * until the data arrives.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up again on every bind. Most views are set to VISIBLE or GONE on both
         * paths because a recycled holder still shows the previous item's state.
         */
        fun bind(item: Data) {
            val ivGood = itemView.findViewById<ImageView>(R.id.iv_common_good)
            val ivPromotionSign = itemView.findViewById<ImageView>(R.id.iv_commom_good_promotion_sign)
            val tvGroup = itemView.findViewById<TextView>(R.id.tv_common_good_group)
            val tvPromotion1 = itemView.findViewById<TextView>(R.id.tv_common_good_promotion1)
            val tvPromotion2 = itemView.findViewById<TextView>(R.id.tv_common_good_promotion2)
            val tvPromotion3 = itemView.findViewById<TextView>(R.id.tv_common_good_promotion3)
            val tvGoodRate = itemView.findViewById<TextView>(R.id.tv_common_good_goodsRate)
            val tvName = itemView.findViewById<TextView>(R.id.tv_common_good_name)
            val tvPrice = itemView.findViewById<TextView>(R.id.tv_common_good_price)
            val tvCouponSign = itemView.findViewById<TextView>(R.id.tv_common_good_coupon_sign)
            val tvAdjustPrice = itemView.findViewById<TextView>(R.id.tv_common_good_adjust_price)
            val tvStoreName = itemView.findViewById<TextView>(R.id.tv_common_good_storename)
            val tvQuanPromotion1 = itemView.findViewById<TextView>(R.id.tv_common_quan_promotion1)
            val tvQuanPromotion2 = itemView.findViewById<TextView>(R.id.tv_common_quan_promotion2)
            val llPromotion1 = itemView.findViewById<LinearLayout>(R.id.ll_common_promotion1)
            val llPromotion2 = itemView.findViewById<LinearLayout>(R.id.ll_common_promotion2)
            //nation
            val llNation  = itemView.findViewById<LinearLayout>(R.id.ll_nation)
            val ivNation = itemView.findViewById<ImageView>(R.id.iv_nation)
            val tvNation = itemView.findViewById<TextView>(R.id.tv_nation)
            //商品类型直邮 保税
            val ivGoodType = itemView.findViewById<ImageView>(R.id.iv_good_type)
            //特卖
            val ivTemai = itemView.findViewById<ImageView>(R.id.iv_temai)

            // The default MMKV instance is read on every bind for the "isSuZhou" flag used by the
            // promotion names below.
            val mmkv = MMKV.defaultMMKV()
            //图片
            ImageUtils().loadImage(item.goodsImg + "?x-image-process=image/resize,w_392", ivGood)
            //名称
            tvName.text = item.brandName + item.goodsName

            // 根据 crType 判断是否展示 nation
            if (!item.crType.isNullOrEmpty() && item.crType != "0") {
                // Any crType other than null, empty or "0" reaches this branch. For example, "1"
                // shows icon_baoshui, while "2" falls to icon_zhiyou. The name set above is then
                // overwritten with leading spaces and a space between brand and goods name.
                llNation.visibility = View.VISIBLE
                ivGoodType.visibility = View.VISIBLE
                ImageUtils().loadImage(item.nationalFlagLogo,ivNation)
                tvNation.text = item.nationalName
                // 根据 crType 展示 直邮、保税标识
                if (item.crType == "1") {
                    //保税
                    ivGoodType.setImageResource(R.drawable.icon_baoshui)
                } else {
                    ivGoodType.setImageResource(R.drawable.icon_zhiyou)
                }
                //名称
                tvName.text = "       " + item.brandName + " " + item.goodsName
            } else {
                llNation.visibility = View.GONE
                // ivGoodType is hidden here and shown again in the other branch.
                ivGoodType.visibility = View.GONE
            }


            //拼团
            val isPCshow = item.isPurchase == 1
            // price stays empty unless isPurchase is 1. In that case it holds purchasePrice, which
            // the price section below shows for group items.
            var price = ""
            if (isPCshow) {
                price = item.purchasePrice
                tvGroup.visibility = View.VISIBLE
                // ContextUtils.context!! throws if the shared context has not been set, and the
                // same holds wherever it is used below.
                tvGroup.text = String.format(ContextUtils.context!!.getString(R.string.purchase_completeNum), item.purchaseCompleteNum)
            } else {
                tvGroup.visibility = View.GONE
            }

            //活动
            if (item.discountList != null) {
                // Only the first two entries of discountList are shown, and any further entries
                // are ignored.
                if (item.discountList!!.isNotEmpty()) {
                    //第一个活动 优惠券需要添加特殊的标识
                    llPromotion1.visibility = View.VISIBLE
                    // A disType of "1" shows the tvQuanPromotion1 badge next to the first
                    // promotion; any other value hides it.
                    if (item.discountList!![0].disType == "1") tvQuanPromotion1.visibility = View.VISIBLE else tvQuanPromotion1.visibility = View.GONE
                    // disName may hold two variants separated by "#@#". When MMKV "isSuZhou"
                    // equals "true", index 0 is shown; otherwise index 1 is shown. For example,
                    // "A#@#B" shows "A" or "B". Kotlin's split keeps trailing empties, so "A#@#"
                    // yields an empty second part.
                    if (item.discountList!![0].disName.contains("#@#")) {
                        if (mmkv.getString("isSuZhou", "") == "true") {
                            tvPromotion1.text = item.discountList!![0].disName.split("#@#")[0]
                        } else {
                            tvPromotion1.text = item.discountList!![0].disName.split("#@#")[1]
                        }
                    } else {
                        tvPromotion1.text = item.discountList!![0].disName
                    }

                    if (item.discountList!!.size > 1) {
                        //第二个活动 优惠券需要添加特殊标识
                        llPromotion2.visibility =View.VISIBLE
                        // The second discount follows the same disType and "#@#" rules as the
                        // first.
                        if (item.discountList!![1].disType == "1") tvQuanPromotion2.visibility = View.VISIBLE else tvQuanPromotion2.visibility = View.GONE
                        if (item.discountList!![1].disName.contains("#@#")) {
                            if (mmkv.getString("isSuZhou", "") == "true") {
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
                    llPromotion1.visibility = View.GONE
                    llPromotion2.visibility = View.GONE
                }
            } else {
                llPromotion1.visibility = View.GONE
                llPromotion2.visibility = View.GONE
            }

            //优惠券标识
            if (item.hasCoupon == 1) tvCouponSign.visibility = View.VISIBLE else tvCouponSign.visibility = View.GONE

            //促销
            if (!isPCshow) {//拼团不显示

                // The promotion icon is only handled for non-group items. For a comma-separated
                // promotionIcons string, only the first URL is loaded, with the w_132 resize
                // suffix appended.
                if (item.promotionIcons.isNullOrEmpty()) {
                    ivPromotionSign.visibility = View.GONE
                } else {
                    ivPromotionSign.visibility = View.VISIBLE
                    if (item.promotionIcons.contains(",")) {
                        ImageUtils().loadImage(item.promotionIcons.split(",")[0] + "?x-image-process=image/resize,w_132", ivPromotionSign)
                    } else {
                        ImageUtils().loadImage(item.promotionIcons + "?x-image-process=image/resize,w_132", ivPromotionSign)
                    }
                }
            }

            //　处理价格是否特卖
            if (!isPCshow) { //拼团不显示特卖
                // For non-group items the shown price is adjustPrice when it is non-empty and
                // price otherwise, both formatted by priceThousandAddComma. ivTemai is hidden on
                // every path.
                if(item.adjustPrice.isNullOrEmpty()){
                    tvPrice.text =  PriceShowUtils().priceThousandAddComma(item.price, false) //常规价格
                    ivTemai.visibility = View.GONE
                }else{
                    tvPrice.text =  PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)  //调整价格
                    ivTemai.visibility = View.GONE
                }
            }else{  //拼团
                // Group items always show purchasePrice, whatever adjustPrice holds.
                if(item.adjustPrice.isNullOrEmpty()){
                    tvPrice.text =  PriceShowUtils().priceThousandAddComma(price,false)//拼团价格
                    ivTemai.visibility = View.GONE
                }else{
                    tvPrice.text =  PriceShowUtils().priceThousandAddComma(price,false) //拼团价格
                    ivTemai.visibility = View.GONE
                }
            }

            //好评度
            if (!item.goodRate.isNullOrEmpty()) {
                tvGoodRate.text = String.format(ContextUtils.context!!.getString(R.string.good_rate), (item.goodRate!!.toDouble() * 100).toInt())
            } else {
                tvGoodRate.text = String.format(ContextUtils.context!!.getString(R.string.no_good_rate))
            }

            // A null storeName shows as empty text.
            tvStoreName.text = item.storeName ?: ""
            // Listeners are reassigned on every bind, so each lambda captures the item currently
            // shown in this holder. The store click only shows a toast containing storeId.
            tvStoreName.setOnClickListener {
                Toast.makeText(ContextUtils.context, "点击" + item.storeId, Toast.LENGTH_SHORT).show()
            }
            itemView.setOnClickListener {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when ContextUtils.context is
                // not an Activity context.
                val intent = Intent(ContextUtils.context, GoodDetailActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("GOODSID", item.goodsId)
                ContextUtils.context!!.startActivity(intent)
            }
        }
    }
}
