/*
 * Shows or hides the soft keyboard for a SuperBaseActivity through InputMethodManager. Showing
 * targets the focused view and does nothing when no view has focus.
 */
package com.evsavik.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import evsavik.com.framework.base.base.SuperBaseActivity

/**
 * Description:
 * 键盘管理器
 * 将键盘显示，键盘隐藏等功能组合
 */
object KeyboardUtils {

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(activity: SuperBaseActivity) {
        // peekDecorView returns null before the window's decor exists, so hiding is skipped then.
        // Otherwise the decor's token hides the keyboard whichever view has focus.
        val v = activity.window.peekDecorView()
        if (null != v) {
            val inputmanger =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputmanger?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(activity: SuperBaseActivity) {
        val v = activity.currentFocus
        if (v != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(v,0)
        }
    }
}
