/*
 * Lays out a floor's Data images in two vertical RecyclerView columns, alternating items so that
 * even indices fill the first column and odd indices the second. initView runs once, from the
 * constructor: it applies the background image or colour, attaches a RowsAdapter to each column,
 * splits the items and gives each list to its adapter. RowsAdapter sizes each image to a fixed
 * column width and a height that keeps the item's picWidth-to-picHeight ratio, then loads the
 * image and wires a tap to ClickEvent.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.utils.BigDecimalUtil

import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * 两排不规则图片组件
 * CommonImgRows
 */
class CommonImgRowsView(context: Context, attributeSet: AttributeSet?, floor: Floor) : FrameLayout(context, attributeSet) {
    /**
     * Both adapters are created in initView before any data is set, and each column keeps its own
     * instance.
     */
    var rowsAdapter1: RowsAdapter? = null
    var rowsAdapter2: RowsAdapter? = null
    val bean = floor

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_common_imgrows, this, true)
        val commonLayout = view.findViewById<LinearLayout>(R.id.common_layout)
        val rvLayout1 = view.findViewById<RecyclerView>(R.id.rv_layout1)
        val rvLayout2 = view.findViewById<RecyclerView>(R.id.rv_layout2)
        if (bean.backGroundImg!!.isEmpty()){
            if (bean.backGroundColor != null && bean.backGroundColor.isNotEmpty()) {
                commonLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        }else{
            ImageUtils().loadImgToBG(bean.backGroundImg,commonLayout)
        }
        rowsAdapter1 = RowsAdapter()
        rowsAdapter2 = RowsAdapter()
        rvLayout1.layoutManager = LinearLayoutManager(context)
        rvLayout2.layoutManager = LinearLayoutManager(context)
        rvLayout1.adapter = rowsAdapter1
        rvLayout2.adapter = rowsAdapter2
        val list1 = ArrayList<Data>()
        val list2 = ArrayList<Data>()
        // For example, 5 items put indices 0, 2 and 4 in the first column and 1 and 3 in the
        // second.
        for (i in 0 until  bean.data.size){
            if (i%2 == 0){
                list1.add(bean.data[i]!!)
            }else{
                list2.add(bean.data[i]!!)
            }
        }
        rowsAdapter1!!.setNewData(list1)
        rowsAdapter2!!.setNewData(list2)
    }
    /**
     * Declared inner so that convert and the click handler can reach the view's context.
     */
    inner class RowsAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_common_row) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            val ivRow = helper.getView<ImageView>(R.id.iv_row)
            // w is the picture's width-to-height ratio; a null picWidth or picHeight throws at the
            // !!.
            val w = BigDecimalUtil.div(item.picWidth!!.toDouble(), item.picHeight!!.toDouble())
            val h = (TDevice().screenWidth / 2.0- TDevice().px2dip(context,20f))
            // The height is the column width divided by the ratio, so the image keeps its
            // proportions. For example, picWidth 300 and picHeight 200 give w = 1.5, and with h =
            // 540 the height is 360.
            val realHeight = BigDecimalUtil.div(h, w)
            val layoutParams = ivRow.layoutParams
            layoutParams.width = h.toInt()
            layoutParams.height = realHeight.toInt()
            ivRow.layoutParams = layoutParams
            ImageUtils().loadImage(item.img, ivRow)
            ivRow.setOnClickListener {
                // A tap does nothing unless both linkType and linkVal are non-null.
                if (item.linkType != null && item.linkVal != null) {
                    ClickEvent(context, item.linkType ?: "",item.linkVal ?: "",item.storeId).doJump()
                }
            }
        }
    }
}
