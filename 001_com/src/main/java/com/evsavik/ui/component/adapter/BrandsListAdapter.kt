/*
 * Lays out a floor's brand logos as square tiles, each one third of the screen width, and routes a
 * tap through ClickEvent using the item's link type, link value and store id.
 */
package com.evsavik.ui.component.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class BrandsListAdapter(floor: Floor) :
    BaseQuickAdapter<Data, BaseViewHolder>(
        R.layout.item_common_brand,
        floor.data
    ) {
    override fun convert(helper: BaseViewHolder, item: Data) {

        var iv: ImageView = helper.getView<ImageView?>(R.id.iv_brand) as ImageView
        val params = iv!!.getLayoutParams()

        val screenWidth = TDevice().getScreenWidth()
        // On a 1080-pixel-wide screen this gives 360 by 360 tiles, and toInt truncates any
        // fraction.
        val width= screenWidth.toDouble() / 3
        val hight= screenWidth.toDouble() / 3

        params.width =width.toInt()

        params.height =hight .toInt()


        iv!!.setLayoutParams(params)
        ImageUtils().loadImage(item.brandLogoUrl,iv!!)

        iv.setOnClickListener {
            // Null link fields are replaced by empty strings before they are handed to ClickEvent.
            ClickEvent(ContextUtils.getContext()!!, item.linkType?:"", item.linkVal?:"",item.storeId).doJump()
        }

    }
}
