/*
 * Draws a spacer for a floor: one ImageView sized to the screen width and the floor's dp height,
 * filled with the floor's background image or colour. The constructor also reads a background
 * colour attribute from the XML attributes.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor

import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class CommonBlankView : FrameLayout {
    private lateinit var mView: ImageView
    private var bean: Floor
    private var mBgColor: Int = 0

    constructor(
        context: Context,
        attrs: AttributeSet?,
        fl: Floor
    ) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonBlankView)
        //背景颜色
        mBgColor = a.getColor(0, Color.TRANSPARENT)
        a.recycle()
        bean = fl
        initView()
    }


    private fun initView() {
        val commonView =
            LayoutInflater.from(context).inflate(R.layout.common_layout_blank, this, true)

        mView = commonView.findViewById(R.id.iv_blank)
        // The size is changed only when height is non-null. The height is converted from dp
        // through TDevice.dip2px, and the width becomes the full screen width. A null height keeps
        // the layout's own size.
        bean.height?.let {
            val width = TDevice().screenWidth
            val heightPx = TDevice().dip2px(context, it.toFloat())
            var layoutParams = mView!!.layoutParams
            layoutParams.width = TDevice().screenWidth.toInt()
            layoutParams.height = heightPx
            mView!!.layoutParams = layoutParams
        }
        // A null backGroundImg throws on the force-unwrap. A non-empty image is loaded into the
        // view's content rather than set as its background.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                mView.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImage(bean.backGroundImg, mView)
        }


    }
}
