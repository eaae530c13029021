/*
 * Applies a successful unfollow on the detail screen.
 */
package com.evsavik.ui.gooddetail

import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import kotlin.jvm.internal.Ref

class FocusDelConsumer(
    private val isFocused: Ref.BooleanRef,
    private val activity: GoodDetailActivity
) : BindingConsumer<BaseBean> {
    override fun call(t: BaseBean) {
        // Writes false into the shared Ref.BooleanRef so the creator's flag flips back, then
        // restores the unfollowed icon and shows a one-second "已取关" tip.
        isFocused.element = false
        activity.binding.ivGoodDetailFocus
            .setImageResource(R.drawable.icon_focus)
        QMUITips().showTips(activity, QMUITips.ICON_TYPE_SUCCESS, "已取关", 1000)
    }
}
