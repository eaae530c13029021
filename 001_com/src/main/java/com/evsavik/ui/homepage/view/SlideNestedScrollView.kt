package com.evsavik.ui.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * 楼层页外层滚动容器：自身滚动未到 maxSlideDis（楼层内容高度）前，先消费子列表向上的嵌套滑动，
 * 让楼层先滑出，再交给子列表
 */
class SlideNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    NestedScrollView(context, attrs, defStyle) {

    private var maxSlideDis = 0

    fun setMaxSlideDis(dis: Int) {
        maxSlideDis = dis
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && scrollY < maxSlideDis) {
            val dis = Math.min(dy, maxSlideDis - scrollY)
            scrollBy(0, dis)
            consumed[1] += dis
            return
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
