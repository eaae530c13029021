/*
 * Builds a row of tappable images for one page floor, entirely inside init, so a changed Floor
 * needs a new view. The constructor inflates the swiper layout and paints the floor background. It
 * then turns every Data entry into an ImageView, sized from that entry's own dimensions, and adds
 * it to ll_goodsList in data order.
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
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class CommonImgSwiperView(context: Context, attributeSet: AttributeSet?, floor: Floor) : FrameLayout(context, attributeSet) {
    val bean: Floor = floor

    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_common_img_swiper, this, true)
        val commonLayout = inflate.findViewById<LinearLayout>(R.id.common_layout)
        val llgoodsList = inflate.findViewById<LinearLayout>(R.id.ll_goodsList)

        // backGroundImg must be non-null; when it is empty the color is used instead, and
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        if (bean.backGroundImg!!.isEmpty()){
            if (bean.backGroundColor!=null && bean.backGroundColor!!.isNotEmpty()){
                commonLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else{
            ImageUtils().loadImgToBG(bean.backGroundImg,commonLayout)
        }

        //添加item
        for (index in bean.data!!.indices) {
            // This local bean shadows the Floor property, so inside the loop bean is the Data
            // item, not the floor.
            val bean = bean.data!![index]
            llgoodsList.addView(itemImg(bean))
        }
    }
    private fun itemImg(bean: Data): ImageView {
        val imageView = ImageView(context)
        imageView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        val lp = imageView.layoutParams
        // picWidth and picHeight must be non-null; each is passed through dip2px before becoming
        // the image size.
        lp.width  = TDevice().dip2px(context!!,bean.picWidth!!.toFloat())
        lp.height  = TDevice().dip2px(context!!,bean.picHeight!!.toFloat())
        imageView.layoutParams = lp
        ImageUtils().loadImage(bean.img,imageView)
        imageView.setOnClickListener {
            // A null linkType or linkVal is sent as an empty string, while storeId is passed
            // unchanged.
            ClickEvent(context,bean.linkType?:"",bean.linkVal?:"",bean.storeId).doJump()
        }
        return imageView
    }

}
