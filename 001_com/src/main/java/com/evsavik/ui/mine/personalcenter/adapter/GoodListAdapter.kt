/*
 * Binds each goods entry from the user centre data to a recommendation item, loading its image and
 * showing its name and price.
 */
package com.evsavik.ui.mine.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.customer.UserCenterBean

import evsavik.com.framework.utils.ImageUtils

class GoodListAdapter :
    BaseQuickAdapter<UserCenterBean.GoodsBean, BaseViewHolder>(R.layout.item_gooddetail_good_recommand) {
    override fun convert(helper: BaseViewHolder, item: UserCenterBean.GoodsBean) {
        val goodIv = helper.getView<ImageView>(R.id.iv_good)
        val nameTv = helper.getView<TextView>(R.id.tv_name)
        val priceTv = helper.getView<TextView>(R.id.tv_price)
        val imageUtils = ImageUtils()
        imageUtils.loadImage(item.goodsImg, goodIv)
        nameTv.text = item.goodsName
        // The price text is the rmb string resource followed directly by goodsPrice, with no
        // number formatting.
        priceTv.text = mContext.getString(R.string.rmb) + item.goodsPrice
    }


}
