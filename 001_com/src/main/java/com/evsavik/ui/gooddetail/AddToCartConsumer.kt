/*
 * When an add-to-cart request delivers its AddToCartBean, shows a 1.5-second success tip on the
 * detail screen and pushes the returned cart count into its bottom bar.
 */
package com.evsavik.ui.gooddetail

import com.evsavik.model.network.domain.response.cart.AddToCartBean
import com.evsavik.ui.widgets.QMUITips
import evsavik.com.framework.binding.command.BindingConsumer

class AddToCartConsumer(
    private val activity: GoodDetailActivity
) : BindingConsumer<AddToCartBean> {
    override fun call(t: AddToCartBean) {
        QMUITips().showTips(
            activity,
            QMUITips.ICON_TYPE_SUCCESS,
            "加入购物车成功", 1500
        )
        // The count comes from the response, so the badge matches the server's cart total rather
        // than a local increment.
        activity.updateBottomCartCount(t.cartCount)
    }
}
