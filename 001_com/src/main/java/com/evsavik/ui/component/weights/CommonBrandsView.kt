/*
 * Builds a brands section from a Floor. The section is a three-column grid whose background is
 * either a remote image or a parsed color. All setup runs once from init, so the view is complete
 * as soon as the constructor returns.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.adapter.BrandsListAdapter

import evsavik.com.framework.utils.ImageUtils

/**
 * The Floor is kept in bean and read only during init, so changes to it after construction do not
 * rebuild the background or replace the adapter.
 */
class CommonBrandsView(context: Context, attributeSet: AttributeSet?,
                       floorBean: Floor) : FrameLayout(context, attributeSet) {
    private var bean: Floor = floorBean
    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_layout_brands, this, true)
        var flBrands = inflate.findViewById<FrameLayout>(R.id.fl_brands)
        // backGroundImg must be non-null or this throws. An empty image falls back to the color,
        // and an absent or empty color keeps the layout's own background.
        if (bean.backGroundImg!!.isEmpty()){
            if (!bean.backGroundColor.isNullOrEmpty()){
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognize.
                flBrands.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        }else{
            ImageUtils().loadImgToBG(bean.backGroundImg, flBrands)
        }
        inflate.findViewById<RecyclerView>(R.id.rv_brands_list).layoutManager = GridLayoutManager(context, 3)
        (inflate.findViewById<RecyclerView>(R.id.rv_brands_list).layoutManager as GridLayoutManager).isAutoMeasureEnabled = true;
        inflate.findViewById<RecyclerView>(R.id.rv_brands_list).hasFixedSize()
        // With nested scrolling off, the grid does not scroll on its own and gestures go to an
        // enclosing scroll container.
        inflate.findViewById<RecyclerView>(R.id.rv_brands_list).isNestedScrollingEnabled = false
        // The adapter receives the whole Floor, not just its item list.
        inflate.findViewById<RecyclerView>(R.id.rv_brands_list).adapter = BrandsListAdapter(bean)
    }
}
