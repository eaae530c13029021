/*
 * Shows a Floor's goods as a two-column grid under the floor's background image or color. The
 * whole Floor is handed to GoodListAdapter, which supplies the items.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.adapter.GoodListAdapter
import com.evsavik.ui.homepage.view.ChildRecycleView

import evsavik.com.framework.utils.ImageUtils

class CommonGoodListView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, floor: Floor
) : FrameLayout(context, attributeSet) {

    val bean = floor

    init {
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.common_layout_goodlist, this, true)
        val layout: FrameLayout = view.findViewById(R.id.fl_goodList)
        // Same background rule as the four-image row: a non-empty image wins, and otherwise any
        // non-empty color is used; backGroundImg must not be null.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                layout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, layout)
        }
        view.findViewById<ChildRecycleView>(R.id.rv_goodList).layoutManager = GridLayoutManager(context, 2)
        (view.findViewById<ChildRecycleView>(R.id.rv_goodList).layoutManager as GridLayoutManager).isAutoMeasureEnabled = true
        view.findViewById<ChildRecycleView>(R.id.rv_goodList).hasFixedSize()
        // With nested scrolling off, the grid does not dispatch nested scroll events to a
        // scrolling parent, and the parent handles the scroll.
        view.findViewById<ChildRecycleView>(R.id.rv_goodList).isNestedScrollingEnabled = false
        view.findViewById<ChildRecycleView>(R.id.rv_goodList).adapter = GoodListAdapter(bean)
    }
}
