/*
 * Shows a floor as a background area holding a row of items. The first data entry fills the large
 * image, and every later entry becomes a clickable thumbnail appended to the goods list. The
 * container background comes from the floor image, or else from the floor colour. Each image opens
 * its own ClickEvent, with null link fields replaced by empty strings.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent

import evsavik.com.framework.utils.ImageUtils

/**
 * 通用背景图中多商品轮播图片
 */
class CommonBgSlideView : FrameLayout {
    val bean: Floor

    constructor(
        context: Context,
        attrs: AttributeSet?, fm: Floor
    ) : super(context, attrs) {
        bean = fm
        initView()
    }

    private fun initView() {
        val commonView =
            LayoutInflater.from(context).inflate(R.layout.item_common_bg_slide, this, true)
        val commonLayout: RelativeLayout = commonView.findViewById(R.id.common_layout)
        val backGroundImg = commonView.findViewById<ImageView>(R.id.iv_bgslide_bg)
        val goodsListLayout: LinearLayout = commonView.findViewById(R.id.ll_goodsList)
        // A null backGroundImg throws on the force-unwrap. An empty one falls back to the colour,
        // if a colour is set.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                commonLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, commonLayout as View)
        }
        // Entry 0 is the main image and must exist. An empty data list throws here.
        ImageUtils().loadImgToBG(bean.data[0].img, backGroundImg as View)
        backGroundImg.setOnClickListener {
            ClickEvent(
                context,
                bean.data[0].linkType ?: "",
                bean.data[0].linkVal ?: "",
                bean.data[0].storeId
            )
                .doJump()
        }
        // The loop starts at 1 because entry 0 is already shown above. With a single entry, no
        // thumbnails are added.
        for (i in 1 until bean.data.size) {
            goodsListLayout.addView(itemImg(bean.data[i]) as View)
        }
    }


    /**
     * The parameter bean shadows the Floor field, so inside this method bean is one Data item.
     */
    private fun itemImg(
        bean: Data
    ): LinearLayout {
        // The view is inflated without a parent, so the root's layout_ attributes do not become
        // layout params. addView then gives it the list's default params.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_common_bg_slide_img, null)
        val commonView: LinearLayout = view as LinearLayout
        val img = commonView.findViewById<ImageView>(R.id.iv_bgslide_img)
        ImageUtils().loadImage(bean.img, img)
        img.setOnClickListener {
            ClickEvent(
                context, bean.linkType
                        ?: "", bean.linkVal ?: "", bean.storeId
            )
                .doJump()
        }
        return commonView
    }


}
