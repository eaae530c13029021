package com.evsavik.ui.homepage.utils

import evsavik.com.framework.utils.ContextUtils

/**
 * 尺寸换算，按应用的屏幕密度
 */
object UIUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int =
        (dp * ContextUtils.getContext().resources.displayMetrics.density + 0.5f).toInt()
}
