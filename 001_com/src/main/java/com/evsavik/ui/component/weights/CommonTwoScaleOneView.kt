/*
 * Builds a row of two images from one Floor, painting the row background with the floor's image
 * or, when there is none, its colour. It loads the first two data items into two ImageViews, and
 * each view opens its own link through ClickEvent. The row takes the full screen width. Its height
 * comes only from item 0, scaled so that item fills two thirds of the screen width. Everything
 * runs once, from init.
 */
package com.evsavik.ui.component.weights

import android.annotation.SuppressLint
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

/**
 * DESC:组件化运营位 一行两图
 */
@SuppressLint("ViewConstructor")
class CommonTwoScaleOneView(
    context: Context,
    attributeSet: AttributeSet?,
    floorBean: Floor
) : FrameLayout(context, attributeSet) {

    private var bean: Floor = floorBean
    private lateinit var mLayout:LinearLayout
    private lateinit var mView1:ImageView
    private lateinit var mView2:ImageView

    /**
     * Row height in pixels; it stays 0.0 when data is empty, which gives the row a height of 0.
     */
    var maxHeight=0.0

    init {
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.common_layout_two_scale_one_view, this, true)
        mLayout = view.findViewById(R.id.ll_twoScaleOne)
        mView1 = view.findViewById(R.id.iv_first)
        mView2 = view.findViewById(R.id.iv_sec)

        //背景图优先级大于背景色
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, mLayout)
        }


        if (bean.data.size > 0) {
            ImageUtils().loadImage(bean.data[0].img, mView1)
            val itemWidth = TDevice().screenWidth/3*2
            // For a 1080 px screen, itemWidth is 720; a 360x200 picture then gives a ratio of 2
            // and a height of 400. picWidth and picHeight must be non-null or the !! throws.
            val raido=itemWidth.toFloat()/bean.data[0].picWidth!!.toFloat()
            val itemHeight=bean.data[0].picHeight!!.toFloat()*raido
            maxHeight=itemHeight.toDouble()
            mView1.setOnClickListener {
                // A missing link type or link value is passed on as an empty string.
                ClickEvent(
                    context,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                ).doJump()
            }
        }
        if (bean.data.size > 1) {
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


        val mWidth = TDevice().screenWidth
        val mHeight = maxHeight
        val params = mLayout.layoutParams
        params.width = mWidth.toInt()
        // The height is truncated toward zero, so 400.7 becomes 400.
        params.height = mHeight.toFloat().toInt()
        mLayout.layoutParams=params



    }
}
