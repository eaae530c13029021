/*
 * Fills a two-image floor: the first Data item goes into iv_first and the second into iv_sec, and
 * each opens its own link when tapped. The background follows the same rule as the other floors,
 * with an empty image falling back to the color.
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

class CommonOneScaleTwoView(context: Context, attributeSet: AttributeSet?, floorBean: Floor) : FrameLayout(context, attributeSet) {
    private lateinit var mLayout: LinearLayout
    private lateinit var mView1: ImageView
    private lateinit var mView2: ImageView
    private var bean: Floor = floorBean
    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_layout_one_scale_two_view, this, true)
        mLayout = inflate.findViewById(R.id.ll_oneScaleTwo)
        mView1 = inflate.findViewById(R.id.iv_first)
        mView2 = inflate.findViewById(R.id.iv_sec)

        if (bean.backGroundImg!!.isEmpty()) {
            //背景图为空，则使用背景色
            if (bean.backGroundColor!=null && bean.backGroundColor!!.isNotEmpty()){
                // 设置有效
                mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, mLayout)
        }

        // With no data, neither view gets an image or a click listener; items after the second are
        // never shown.
        if (bean.data!!.isNotEmpty()){
            ImageUtils().loadImage(bean.data!![0].img,mView1)
            mView1.setOnClickListener {
                // A null linkType or linkVal is passed to ClickEvent as an empty string.
                ClickEvent(context,bean.data!![0].linkType?:"",bean.data!![0].linkVal?:"",bean.data!![0].storeId).doJump()
            }
        }

        // iv_sec is filled only when a second item exists, so a single item leaves it unloaded and
        // not clickable.
        if (bean.data!!.size > 1){
            ImageUtils().loadImage(bean.data!![1].img,mView2)
            mView2.setOnClickListener {
                ClickEvent(context,bean.data!![1].linkType?:"",bean.data!![1].linkVal?:"",bean.data!![1].storeId).doJump()
            }
        }

    }
}
