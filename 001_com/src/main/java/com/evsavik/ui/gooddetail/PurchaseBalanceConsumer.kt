/*
 * Opens the balance screen for a group-purchase order.
 */
package com.evsavik.ui.gooddetail

import android.os.Bundle
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.OrderBalanceActivity
import evsavik.com.framework.binding.command.BindingConsumer

class PurchaseBalanceConsumer(
    private val activity: GoodDetailActivity
) : BindingConsumer<OrderPayBean> {
    override fun call(t: OrderPayBean) {
        // This mirrors the other order consumers in carrying the OrderPayBean under
        // "orderPayBean". ISPURCHASE is true, and PURCHASEID is put as an empty string. The
        // loading dialog is dismissed only after the start request is made.
        val bundle = Bundle()
        bundle.putSerializable("orderPayBean", t)
        bundle.putBoolean("ISPURCHASE", true)
        bundle.putString("PURCHASEID", "")
        activity.viewModel.startActivity(OrderBalanceActivity::class.java, bundle)
        activity.loadingDialog.dismiss()
    }
}
