/*
 * Grows a view's touch area by 80 pixels on every side by installing a TouchDelegate on its
 * parent. The work is posted so that the hit rectangle is read after layout.
 */
package com.evsavik.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ClickUtils {
    fun toSetBigClickArea(view: View) {
        val delegateArea = Rect()
        view.post {
            view.getHitRect(delegateArea)
            delegateArea.top -= 80
            delegateArea.bottom += 80
            delegateArea.left -= 80
            delegateArea.right += 80
            val delegate = TouchDelegate(delegateArea, view)
            (view.parent as? View)?.touchDelegate = delegate
        }
    }
}
