/*
 * Opens the balance screen for a pre-sale reservation.
 */
package com.evsavik.ui.gooddetail

import android.os.Bundle
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.OrderBalanceActivity
import evsavik.com.framework.binding.command.BindingConsumer

class ReserveNowConsumer(
    private val activity: GoodDetailActivity
) : BindingConsumer<OrderPayBean> {
    /**
     * The same OrderPayBean handoff as a plain buy-now, but with ISPRESALE set to true. The
     * loading dialog is closed after the start request is made.
     */
    override fun call(t: OrderPayBean) {
        val bundle = Bundle()
        bundle.putSerializable("orderPayBean", t)
        bundle.putBoolean("ISPRESALE", true)
        activity.viewModel.startActivity(OrderBalanceActivity::class.java, bundle)
        activity.loadingDialog.dismiss()
    }
}
