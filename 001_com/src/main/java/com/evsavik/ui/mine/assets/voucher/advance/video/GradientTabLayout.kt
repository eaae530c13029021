package com.evsavik.ui.mine.assets.voucher.advance.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewGroup

import com.flyco.tablayout.CommonTabLayout

/**
 * 指示器为渐变色的 CommonTabLayout：setIndicatorColors 给出的颜色从选中标签左侧渐变到右侧
 */
class GradientTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonTabLayout(context, attrs) {

    private var gradientColors: IntArray? = null
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setIndicatorColors(colors: IntArray) {
        gradientColors = colors
        // 单色指示器不再绘制，由下面的渐变条代替
        indicatorColor = Color.TRANSPARENT
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colors = gradientColors ?: return
        val tabs = getChildAt(0) as? ViewGroup ?: return
        val tab = tabs.getChildAt(currentTab) ?: return
        if (indicatorHeight <= 0) return
        val left = (tabs.left + tab.left).toFloat()
        val right = (tabs.left + tab.right).toFloat()
        gradientPaint.shader = LinearGradient(left, 0f, right, 0f, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRect(left, height - indicatorHeight, right, height.toFloat(), gradientPaint)
    }
}
