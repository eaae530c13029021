/*
 * Binds a list of GoodsInfo into rows of item_vip_good. Each row shows a rank number, an image,
 * the name, the price and, when present, a struck-through original price. The list is handed to
 * BaseQuickAdapter, which calls convert for each row it binds.
 */
package com.evsavik.ui.vipvideo.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.vipvideo.model.GoodsInfo

import evsavik.com.framework.utils.ImageUtils

class VipGoodsAdapter(goodsInfo: List<GoodsInfo>) : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.item_vip_good, goodsInfo) {
    /**
     * Holders are recycled, so every view is written on each call and no value is left over from
     * an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: GoodsInfo) {
        val tvNumber = helper.getView<TextView>(R.id.tv_number)
        val goodIv = helper.getView<ImageView>(R.id.good_iv)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)


        // layoutPosition starts at zero, so the first row shows "1" and the tenth shows "10".
        tvNumber.text = (helper.layoutPosition + 1).toString()
        ImageUtils().loadImage(item.img, goodIv)
        tvName.text = item.name
        // The price is shown after the rmb string resource.
        tvPrice.text = mContext.getString(R.string.rmb) + item.price
        // When price2 is empty the original price text is cleared, so a recycled holder does not
        // keep the text from an earlier item.
        if (item.price2.isNotEmpty()) {
            tvOriginalPrice.text = mContext.getString(R.string.rmb) + item.price2
            // The strike-through marks price2 as the former price next to the current one.
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOriginalPrice.text = ""
        }

    }

}
