/*
 * Builds a scrolling list block from one Floor. It inflates its layout into itself and paints the
 * frame with the floor's background image, or with its background colour when there is no image.
 * It then hands the whole Floor to TicketListAdapter, shown through a vertical
 * LinearLayoutManager. All setup runs once, from init.
 */
package com.evsavik.ui.component.weights

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.adapter.TicketListAdapter
import com.evsavik.ui.homepage.view.ChildRecycleView
import com.evsavik.ui.widgets.SpaceGrideItemDecoration

import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/**
 * DESC:组件化运营位 优惠券
 */
@SuppressLint("ViewConstructor")
class CommonTicketListView(
    context: Context,
    attributeSet: AttributeSet?,
    floorBean: Floor
) : FrameLayout(context, attributeSet) {

    /**
     * Declared above init on purpose: Kotlin runs initializers in source order, so initView would
     * find it unset if it moved below the init block.
     */
    private var bean: Floor = floorBean

    init {
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.common_layout_ticketlist, this, true)
        val fl_ticketList: FrameLayout = view.findViewById(R.id.fl_ticketList)
        val rv_ticketList: ChildRecycleView = view.findViewById(R.id.rv_ticketList)
        val linearLayoutManager =
            LinearLayoutManager(ContextUtils.getContext())
        //背景图优先级大于背景色
        if (bean.backGroundImg!!.isEmpty()) {
            // Reached only for an empty image string. A null image throws at the !! above, and a
            // colour string that Color.parseColor cannot read throws IllegalArgumentException.
            if (!bean.backGroundColor.isNullOrEmpty()) {
                fl_ticketList.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, fl_ticketList)
        }
        // Keeps item views from being recycled when the list is detached, and auto-measure lets
        // the list size itself to its content inside the outer container.
        linearLayoutManager.recycleChildrenOnDetach = false
        linearLayoutManager.isAutoMeasureEnabled = true
        rv_ticketList.addItemDecoration(SpaceGrideItemDecoration(10))
        rv_ticketList.layoutManager =
            linearLayoutManager
        rv_ticketList.hasFixedSize()
        // With nested scrolling off, the list does not pass scroll deltas to the enclosing
        // scrolling parent.
        rv_ticketList.isNestedScrollingEnabled = false
        rv_ticketList.adapter = TicketListAdapter(bean)
    }
}
