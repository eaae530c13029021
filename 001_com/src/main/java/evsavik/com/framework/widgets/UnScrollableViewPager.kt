/*
 * ViewPager that never intercepts touch events, so its children receive them; onTouchEvent reports
 * a touch handled only while draggable is true, and setCurrentItem(item) passes smoothScroll,
 * false and settable only within the class, so the page jumps without animation.
 */
package evsavik.com.framework.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnScrollableViewPager: ViewPager{
    /*
     * scroll behavior related properties
     */
    var draggable = false
    var smoothScroll = false
        private set

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev) && draggable
    }
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, smoothScroll)
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
}
