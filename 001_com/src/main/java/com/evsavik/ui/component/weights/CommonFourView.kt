/*
 * Builds a full-width row of up to four clickable images from a Floor's data entries. The
 * constructor inflates the layout and then applies the floor background. For each present entry,
 * it loads the image and wires a click that jumps to that entry's link. It finally sizes the row
 * from the largest picHeight among the entries shown. Entries after the fourth are ignored, and
 * fewer than four leave the remaining image views unset.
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

class CommonFourView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, floorBean: Floor
) : FrameLayout(context, attributeSet) {

    private lateinit var mLayout: LinearLayout
    private lateinit var mView1: ImageView
    private lateinit var mView2: ImageView
    private lateinit var mView3: ImageView
    private lateinit var mView4: ImageView
    /**
     * After construction, holds the largest picHeight among the first four entries, or 0 when data
     * is empty; it drives the row height below.
     */
    var maxHeight = 0
    /**
     * Kept so the click lambdas can read link data from the same Floor when tapped, long after
     * init.
     */
    private var bean: Floor = floorBean

    init {
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.common_layout_four_view, this, true)
        mLayout = view.findViewById(R.id.ll_four)
        mView1 = view.findViewById(R.id.iv_first)
        mView2 = view.findViewById(R.id.iv_sec)
        mView3 = view.findViewById(R.id.iv_third)
        mView4 = view.findViewById(R.id.iv_fourth)
        // A non-empty backGroundImg wins over backGroundColor; the color is applied only when the
        // image is empty and the color string is present. backGroundImg is dereferenced with !!,
        // so it must not be null.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                mLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, mLayout)
        }
        if (bean.data.size > 0) {
            // The first entry seeds maxHeight unconditionally; each later block only raises it, so
            // the result is a running maximum.
            maxHeight = bean.data[0].picHeight!!.toInt()
            ImageUtils().loadImage(bean.data[0].img, mView1)
            mView1.setOnClickListener {
                // Null linkType and linkVal are passed on as empty strings; storeId goes through
                // unchanged.
                ClickEvent(
                    context,
                    bean.data[0].linkType ?: "",
                    bean.data[0].linkVal ?: "",
                    bean.data[0].storeId
                )
                    .doJump()
            }
        }
        if (bean.data.size > 1) {
            // Example: picHeights 200, 300 and 250 leave maxHeight at 300, since 250 does not
            // exceed it.
            if (bean.data[1].picHeight!!.toInt() > maxHeight) {
                maxHeight = bean.data[1].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[1].img, mView2)
            mView2.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[1].linkType ?: "",
                    bean.data[1].linkVal ?: "",
                    bean.data[1].storeId
                )
                    .doJump()
            }
        }
        if (bean.data.size > 2) {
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
                )
                    .doJump()
            }
        }
        if (bean.data.size > 3) {
            if (bean.data[3].picHeight!!.toInt() > maxHeight) {
                maxHeight = bean.data[3].picHeight!!.toInt()
            }
            ImageUtils().loadImage(bean.data[3].img, mView4)
            mView4.setOnClickListener {
                ClickEvent(
                    context,
                    bean.data[3].linkType ?: "",
                    bean.data[3].linkVal ?: "",
                    bean.data[3].storeId
                )
                    .doJump()
            }
        }
        val oneWidth = TDevice().screenWidth.toDouble()
        // The value dip2px returns for maxHeight is halved, so the row is half as tall as that
        // converted height.
        val fourHeight = TDevice().dip2px(context, maxHeight) / 2
        val oneParam = mLayout.layoutParams
        oneParam.width = oneWidth.toInt()
        oneParam.height = fourHeight
        // Reassigning layoutParams is what makes the changed width and height take effect.
        mLayout.layoutParams = oneParam
    }
}
