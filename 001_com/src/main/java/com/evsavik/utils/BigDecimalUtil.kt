package com.evsavik.utils

/**
 * The app's callers use the framework's BigDecimalUtil statically (BigDecimalUtil.add/div/sub);
 * this object hands each call on to that one class, so the rounding rules live in one place.
 */
object BigDecimalUtil {
    private val util = evsavik.com.framework.utils.BigDecimalUtil()

    fun add(v1: Double, v2: Double): String = util.add(v1, v2)

    fun sub(v1: Double, v2: Double): String = util.sub(v1, v2)

    fun div(v1: Double, v2: Double): Double = util.div(v1, v2)
}
