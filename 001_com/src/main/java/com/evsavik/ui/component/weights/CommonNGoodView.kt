/*
 * Lays out a floor as a grid of equally wide images, num per row. After the background is set, the
 * first Data item's width-to-height ratio fixes one image height for every cell. The row count is
 * then derived from the item count, and each row becomes a horizontal LinearLayout added to
 * common_layout. Cells beyond the last item are still created, so every row holds num cells.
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
import com.evsavik.utils.BigDecimalUtil
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class CommonNGoodView(context: Context, attributeSet: AttributeSet?, floor: Floor) : FrameLayout(context, attributeSet) {
    val bean: Floor = floor

    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_common_n_goods, this, true)

        val commonLayout = inflate.findViewById<LinearLayout>(R.id.common_layout)

        if (bean.backGroundImg!!.isEmpty()){
            if (bean.backGroundColor!=null && bean.backGroundColor!!.isNotEmpty()){
                commonLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else{
            ImageUtils().loadImgToBG(bean.backGroundImg,commonLayout)
        }
        //保留有小数部分的除法：b1.div(b2)
        val heightImg = BigDecimalUtil.div(bean.data!![0].picWidth!!.toDouble(), bean.data!![0].picHeight!!.toDouble())

        // Each cell's width is screen width over num, and its height keeps that ratio: screen
        // 1080, num 3 and ratio 1.5 give 360 / 1.5 = 240.
        val imageHeight = BigDecimalUtil.div(TDevice().getScreenWidth().toDouble() / bean.num!!, heightImg)
        //获取图片行数
        var heightCount = 1
        if (bean.data!!.size>=bean.num!!){
            if (bean.data!!.size % bean.num!! == 0) {
                heightCount = bean.data!!.size / bean.num!!
            } else if (bean.data!!.size % bean.num!! > 0) {
                heightCount = bean.data!!.size / bean.num!! + 1
            }
        }
        for (layout in 0 until heightCount){
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)

            // Row layout covers indices layout*num up to (layout+1)*num - 1; for row 0 the else
            // branch builds the same range, 0 until num.
            if (layout > 0) {
                for (index in layout * bean.num!! until (layout + 1) * bean.num!!) {
                    val imageView = ImageView(context)
                    // Width 0 plus a weight lets the row share out its width; every cell then gets
                    // the same weight num, so each takes 1/num of the row.
                    val lp = LinearLayout.LayoutParams(0, imageHeight.toInt(), 1f)
                    lp.weight = bean.num!!.toFloat()
                    imageView.layoutParams = lp
                    // Slots past the last item still get an ImageView loaded with an empty path,
                    // keeping the last row at num cells.
                    if (index < bean.data!!.size) {
                        ImageUtils().loadPicImage(bean.data!![index].img, imageView)
                    } else {
                        ImageUtils().loadPicImage("", imageView)
                    }
                    imageView.setOnClickListener {
                        // The click re-checks the index so padding cells do nothing, and items
                        // whose linkType is null are ignored as well.
                        if (index < bean.data!!.size) {
                            if (bean.data!![index].linkType != null) {
                                ClickEvent(context,bean.data!![index].linkType?:"",bean.data!![index].linkVal?:"",bean.data!![index].storeId).doJump()
                            }
                        }
                    }
                    linearLayout.addView(imageView)
                }
            } else {
                for (index in 0 until bean.num!!) {
                    val imageView = ImageView(context!!)
                    val lp = LinearLayout.LayoutParams(
                            0,
                            imageHeight.toInt(), 1f)
                    lp.weight = bean.num!!.toFloat()
                    imageView.layoutParams = lp
                    if (index < bean.data!!.size) {
                        ImageUtils().loadPicImage(bean.data!![index].img, imageView)
                    } else {
                        ImageUtils().loadPicImage("", imageView)
                    }
                    imageView.setOnClickListener {
                        if (index < bean.data!!.size) {
                            if (bean.data!![index].linkType != null) {
                                ClickEvent(context!!,bean.data!![index].linkType?:"",bean.data!![index].linkVal?:"",bean.data!![index].storeId).doJump()
                            }
                        }
                    }
                    linearLayout.addView(imageView)
                }
            }
            commonLayout.addView(linearLayout)
        }
    }
}
