/*
 * Keeps a Floor for a tab floor but inflates and draws nothing, because initView is empty.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evsavik.model.network.domain.response.page.Floor

class CommonTabView(context: Context, attrs: AttributeSet?, floor: Floor) : FrameLayout(context, attrs ) {
    val bean: Floor = floor
init {
    initView()
}
    private fun initView() {}
}
