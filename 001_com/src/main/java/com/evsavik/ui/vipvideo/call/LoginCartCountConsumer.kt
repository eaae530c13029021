/*
 * Recomputes the cart count from a cart list response by counting on-sale SKUs across all groups,
 * then stores the total on the activity.
 */
package com.evsavik.ui.vipvideo.call

import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.ListBean
import com.evsavik.model.network.domain.response.cart.Sku

import evsavik.com.framework.binding.command.BindingConsumer

class LoginCartCountConsumer(private val activity: LiveActivity) : BindingConsumer<CartListBean> {
    override fun call(t: CartListBean) {
        //计算购物车中在售商品的数量
        var count = 0
        val list: MutableList<ListBean> = t.list.toMutableList()
        for (j in list.indices) {
            val skuList: MutableList<Sku> = list[j].skus.toMutableList()
            for (k in skuList.indices) {
                // Each on-sale SKU counts once, whatever its quantity; for example, two groups
                // with 3 and 2 on-sale SKUs give 5.
                if (skuList[k].isSale == 1) {
                    count++
                }
            }
        }
        activity.cartNum = count
    }
}
