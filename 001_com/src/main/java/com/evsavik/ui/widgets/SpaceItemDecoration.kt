package com.evsavik.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：每个 item 右边留 rightSpace，下边留 bottomSpace（像素）
 */
class SpaceItemDecoration(private val rightSpace: Int, private val bottomSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = rightSpace
        outRect.bottom = bottomSpace
    }
}
