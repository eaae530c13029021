/*
 * Handles an add-to-cart response by storing the returned cart count on the live activity, showing
 * a two-second success tip, and pushing the same count into the goods popup.
 */
package com.evsavik.ui.vipvideo.call

import com.evsavik.model.network.domain.response.cart.AddLiveCart
import com.evsavik.ui.widgets.QMUITips

import evsavik.com.framework.binding.command.BindingConsumer

class AddCartConsumer(private val activity: LiveActivity) : BindingConsumer<AddLiveCart> {
    override fun call(t: AddLiveCart) {
        //更新购物车数量
        activity.cartNum = t.cartCount
        QMUITips().showTips(
                activity,
                QMUITips.ICON_TYPE_SUCCESS,
                "已加入购物车",
                2000
        )
        activity.goodsPop!!.updateCartNum(t.cartCount)
    }
}
