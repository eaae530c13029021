/*
 * Reads three on/off settings (badge, animation, shifting mode) from the view's XML attributes
 * when the bottom navigation view is created, defaulting badge to on and the other two to off.
 */
package evsavik.com.framework.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import evsavik.com.framework.R

open class BadgeBottomNavigationView(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs) {
    private var mEnableBadge = true  // 默认启用badge
    private var mEnableAnimation = false
    private var mEnableShiftingMode = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BadgeBottomNavigationView)
        mEnableAnimation = array.getBoolean(R.styleable.BadgeBottomNavigationView_enableAnimation, false)
        mEnableShiftingMode = array.getBoolean(R.styleable.BadgeBottomNavigationView_enableShiftingMode, false)
        mEnableBadge = array.getBoolean(R.styleable.BadgeBottomNavigationView_enableBadge, true)

        // The TypedArray is recycled only after all three flags are copied into fields, because it
        // must not be read once recycled.
        array.recycle()
    }
}
