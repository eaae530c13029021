/*
 * Decides where a buy-now response leads.
 */
package com.evsavik.ui.gooddetail

import android.os.Bundle
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.OrderBalanceActivity
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class BuyNowConsumer(
    private val activity: GoodDetailActivity
) : BindingConsumer<OrderPayBean> {
    override fun call(t: OrderPayBean) {
        // When a card must be bound first, the store id from the response is used to request
        // cards, and showCardCommand is replaced with a BuyNowShowCardCallback holding that same
        // id. That callback is what dismisses the loading dialog on this path.
        if (t.isJumpToCardBindPage) {
            val storeId = t.storeId
            activity.viewModel.showCard(storeId)
            activity.viewModel.showCardCommand = BindingCommand(
                BuyNowShowCardCallback(activity, storeId)
            )
        } else {
            // Otherwise the whole OrderPayBean travels as a Serializable under "orderPayBean" to
            // the balance screen, and the loading dialog is closed here.
            val bundle = Bundle()
            bundle.putSerializable("orderPayBean", t)
            activity.viewModel.startActivity(OrderBalanceActivity::class.java, bundle)
            activity.loadingDialog.dismiss()
        }
    }
}
