/*
 * Lays out up to three images from a Floor's data in one container, each tappable through
 * ClickEvent with its own link fields. While filling them, it tracks the tallest declared
 * picHeight among the entries used. It then sizes the container to the screen width and half the
 * converted maximum height. Entries past the third are ignored. A missing entry leaves its
 * ImageView unloaded and without a listener.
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

class CommonThreeView(context: Context, attrs: AttributeSet?, floorBean: Floor) : FrameLayout(context, attrs ) {
    private var bean: Floor = floorBean
    private lateinit var mView1:ImageView
    private lateinit var mView2:ImageView
    private lateinit var mView3:ImageView
    private lateinit var mLayout:LinearLayout
    /**
     * Starts at 0 and only ever rises. With empty data it stays 0, which gives the container zero
     * height.
     */
    var maxHeight :Int =0
    init {
        initView()
    }
    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.common_layout_three_view, this,  true)
        mLayout=view.findViewById(R.id.ll_three)
        mView1=view.findViewById(R.id.iv_first)
        mView2=view.findViewById(R.id.iv_sec)
        mView3=view.findViewById(R.id.iv_third)
        if (!bean.backGroundImg!!.isEmpty()) {
            ImageUtils().loadImgToBG(bean.backGroundImg, mLayout)
        } else if (!bean.backGroundColor.isNullOrEmpty()) {
            mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
        }
        // Each size guard keeps its index in range. For example, with two entries only the first
        // two views are filled.
        if(bean.data.size>0){
            maxHeight=bean.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean.data[0].img,mView1)
            mView1.setOnClickListener {
                ClickEvent(context, bean.data[0].linkType?:"",bean.data[0].linkVal?:"",bean.data[0].storeId).doJump()
            }
        }
        if(bean.data.size>1){
            // For example, picHeights of 300, 450 and 400 leave maxHeight at 450.
            if(bean.data[1].picHeight!!.toInt()>maxHeight){
                maxHeight=bean.data[1].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[1].img,mView2)
            mView2.setOnClickListener {
                ClickEvent(context, bean.data[1].linkType?:"",bean.data[1].linkVal?:"",bean.data[1].storeId).doJump()
            }
        }
        if(bean.data.size>2){
            if(bean.data[2].picHeight!!.toInt()>maxHeight){
                maxHeight=bean.data[2].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[2].img,mView3)
            mView3.setOnClickListener {
                ClickEvent(context, bean.data[2].linkType?:"",bean.data[2].linkVal?:"",bean.data[2].storeId).doJump()
            }
        }
        var width=TDevice().getScreenWidth()
        // The dip2px result is halved with integer division, so an odd value rounds down; for
        // example, 901 becomes 450.
        var height=TDevice().dip2px(context,maxHeight)/2
        var param=mLayout.layoutParams
        param.width=width.toInt()
        param.height=height
        // Reassigning layoutParams makes the container lay out again at the new width and height.
        mLayout.layoutParams=param
    }
}
