/*
 * Shows up to five tappable images from a Floor in one container over a background image or color.
 * Each of the first five entries of Floor.data fills the matching ImageView in order and gets a
 * click handler that runs a ClickEvent jump. Later entries are ignored, and unused slots stay
 * blank. The tallest picHeight seen sets the container to full screen width and half the converted
 * height, the same sizing rule as CommonDoubleImageView. All of it runs once from init.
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

class CommonFiveView(context: Context, attributeSet: AttributeSet?, floorBean: Floor) : FrameLayout(context, attributeSet) {
    /**
     * The background and final size are applied to this container, even though its view id is
     * ll_four.
     */
    private lateinit var mLayout: LinearLayout
    private lateinit var mView1: ImageView
    private lateinit var mView2: ImageView
    private lateinit var mView3: ImageView
    private lateinit var mView4: ImageView
    private lateinit var mView5: ImageView
    /**
     * Running maximum of picHeight across the filled slots. It is 0 when data is empty, which
     * gives a zero-height container. It is read only during init, so later writes change nothing
     * on screen.
     */
    var maxHeight:Int = 0
    private var bean: Floor = floorBean
    init {
        initView()
    }
    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_layout_five_view, this, true)
        mLayout = inflate.findViewById<LinearLayout>(R.id.ll_four)
        mView1 = inflate.findViewById<ImageView>(R.id.iv_first)
        mView2 = inflate.findViewById<ImageView>(R.id.iv_sec)
        mView3 = inflate.findViewById<ImageView>(R.id.iv_third)
        mView4 = inflate.findViewById<ImageView>(R.id.iv_fourth)
        mView5 = inflate.findViewById<ImageView>(R.id.iv_fiveth)
        // backGroundImg may not be null. An empty value means backGroundColor is used if present;
        // otherwise the layout keeps its own background.
        if (bean.backGroundImg!!.isEmpty()){
            if (!bean.backGroundColor.isNullOrEmpty()){
                mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        }else{
            ImageUtils().loadImgToBG(bean.backGroundImg,mLayout)
        }
        // Each block below runs only when data has an item at that index. A list of three items
        // therefore fills mView1 to mView3 and leaves mView4 and mView5 without image or listener.
        if (bean.data.size>0){
            // The first item seeds the maximum, and each later block raises it only when strictly
            // taller. For example, heights 200, 340, 340, 120, 300 give maxHeight 340.
            maxHeight= bean.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean.data[0].img, mView1)
            // The index is fixed in the lambda, but bean.data is read at tap time. A null linkType
            // or linkVal is passed as an empty string, and storeId is passed as is.
            mView1.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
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
        if (bean.data.size>2) {
            // A null picHeight on any item throws before that item's image loads.
            if (bean.data[2].picHeight!!.toInt() > maxHeight) {
                maxHeight = bean.data[2].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[2].img, mView3)
            mView3.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[2].linkType ?: "",
                    bean.data[2].linkVal ?: "",
                    bean.data[2].storeId
                ).doJump()
            }
        }
        if (bean.data.size>3){
            if (bean.data[3].picHeight!!.toInt()>maxHeight){
                maxHeight = bean.data[3].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[3].img, mView4)
            mView4.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[3].linkType ?: "",
                    bean.data[3].linkVal ?: "",
                    bean.data[3].storeId
                ).doJump()
            }
        }
        // Items past the fifth have no slot and are never read.
        if (bean.data.size>4){
            if (bean.data[4].picHeight!!.toInt()>maxHeight){
                maxHeight = bean.data[4].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[4].img, mView5)
            mView5.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[4].linkType ?: "",
                    bean.data[4].linkVal ?: "",
                    bean.data[4].storeId
                ).doJump()
            }
        }
        // Full screen width; height is half the tallest picture height converted from dp
        var layoutW = TDevice().screenWidth.toDouble()
        // Integer division halves the converted value. For example, if maxHeight 340 converts to
        // 1020 px, the layout gets 510 px.
        var layoutH= TDevice().dip2px(context,maxHeight)/2

        // These are the params from the inflated XML, and reassigning them is what applies the
        // computed width and height.
        val params = mLayout.layoutParams
        params.width = layoutW.toInt()
        params.height = layoutH
        mLayout.layoutParams = params
    }
}
