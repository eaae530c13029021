/*
 * Applies a successful follow on the detail screen.
 */
package com.evsavik.ui.gooddetail

import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import kotlin.jvm.internal.Ref

class FocusAddConsumer(
    private val isFocused: Ref.BooleanRef,
    private val activity: GoodDetailActivity
) : BindingConsumer<BaseBean> {
    override fun call(t: BaseBean) {
        // isFocused is a Ref.BooleanRef shared with the code that built this consumer, so setting
        // element here changes the flag that code reads afterwards. The icon switches to the
        // followed drawable and a one-second "已关注" tip appears.
        isFocused.element = true
        activity.binding.ivGoodDetailFocus
            .setImageResource(R.drawable.icon_focused)
        QMUITips().showTips(activity, QMUITips.ICON_TYPE_SUCCESS, "已关注", 1000)
    }
}
