/*
 * Shows a floor's item names as a scrolling notice in a MarqueeView over the floor background, and
 * opens the tapped item's link. Names are gathered in data order, so a marquee position matches
 * the same index in bean.data.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import com.sunfusheng.marqueeview.MarqueeView
import evsavik.com.framework.utils.ImageUtils

class CommonNotification(context: Context, attributeSet: AttributeSet?, floor: Floor) : FrameLayout(context, attributeSet) {
    private lateinit var mLayout: FrameLayout
    private var bean: Floor = floor
    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_layout_notification, this, true)
        mLayout = inflate.findViewById(R.id.fl_notification)
        if (bean.backGroundImg!!.isEmpty()) {
            //背景图为空，则使用背景色
            if (bean.backGroundColor!=null && bean.backGroundColor!!.isNotEmpty()){
                // 设置有效
                mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, mLayout)
        }

        val lists = arrayListOf<String?>()
        for (index in 0 until bean.data!!.size){
            lists.add(bean.data!![index].name)
        }
        val mMarqueeView =  inflate.findViewById<MarqueeView>(R.id.mv_notification)
        // Two or more names rotate through startWithList, exactly one uses startWithText, and with
        // no data the marquee is never started.
        if (lists.size > 1) {
            mMarqueeView.startWithList(lists, R.anim.anim_right_in,R.anim.anim_right_out)
        }else if(lists.size in 1 until 2){
            mMarqueeView.startWithText(lists[0], R.anim.anim_right_in,R.anim.anim_right_out)
        }

        //设置监听
        mMarqueeView.setOnItemClickListener(object : MarqueeView.OnItemClickListener {
            override fun onItemClick(position: Int, textView: TextView?) {
                // position indexes bean.data directly, which holds because lists was filled in the
                // same order; null link values become empty strings.
                ClickEvent(context,bean.data!![position].linkType?:"",bean.data!![position].linkVal?:"",bean.data!![position].storeId).doJump()
            }
        })

    }
}
