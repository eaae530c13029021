/*
 * Lays out up to two tappable images from a Floor over a background image or color. The first two
 * entries of Floor.data each fill one ImageView and attach a click handler, and any entries after
 * the second are ignored. While filling them it tracks the tallest picHeight. That height then
 * sizes the container to the full screen width and half the converted height. Everything happens
 * in init, so the sizing reflects the data at construction only.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent

import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class CommonDoubleImageView(context: Context, attributeSet: AttributeSet?, floorBean: Floor) : FrameLayout(context, attributeSet) {
    private lateinit var mLayout: LinearLayout
    private lateinit var mView1: ImageView
    private lateinit var mView2: ImageView
    /**
     * Tallest picHeight among the shown items. It stays 0 when data is empty, which makes the
     * container zero pixels high. It is public but read only during init, so setting it afterwards
     * resizes nothing.
     */
    var maxHeight:Int = 0
    private var bean: Floor = floorBean

    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_layout_double_image, this, true)
        mLayout= inflate.findViewById<LinearLayout>(R.id.ll_doubleImage)
        mView1 = inflate.findViewById<ImageView>(R.id.iv_first)
        mView2 = inflate.findViewById<ImageView>(R.id.iv_sec)
        // A null backGroundImg throws here. An empty one falls back to backGroundColor, which must
        // be a string Color.parseColor accepts.
        if (bean.backGroundImg!!.isEmpty()){
            if (!bean.backGroundColor.isNullOrEmpty()){
                mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        }else{
            ImageUtils().loadImgToBG(bean.backGroundImg,mLayout)
        }
        if (bean.data.size>0){
            // picHeight must be non-null. The first item sets the baseline, and the second item
            // can only raise it.
            maxHeight= bean.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean.data[0].img, mView1)
            // The listener reads bean.data[0] at tap time. A null linkType or linkVal becomes an
            // empty string before doJump, while storeId is passed unchanged.
            mView1.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        // When there is no second item, mView2 gets neither an image nor a listener.
        if (bean.data.size>1){
            if (bean.data[1].picHeight!!.toInt()>maxHeight){
                maxHeight = bean.data[1].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[1].img, mView2)
            mView2.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                ).doJump()
            }
        }
        // Full screen width; height is half the tallest picture height converted from dp
        var layoutW = TDevice().screenWidth.toDouble()
        // Integer division halves the pixel value. For example, if maxHeight 360 converts to 1080
        // px, the height becomes 540 px.
        var layoutH= TDevice().dip2px(context,maxHeight)/2

        // These are the params from the inflated XML, and writing them back is what applies the
        // new size.
        val params = mLayout.layoutParams
        params.width = layoutW.toInt()
        params.height = layoutH
        mLayout.layoutParams = params
    }
}
