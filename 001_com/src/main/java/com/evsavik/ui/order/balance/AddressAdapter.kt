package com.evsavik.ui.order.balance

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean

/**
 * 结算页的收货地址列表；配送方式（1快递 2自提）切换时刷新
 */
class AddressAdapter(private var pickWay: Int) :
    BaseQuickAdapter<OrderPayBean.DefaultAddressBean, BaseViewHolder>(R.layout.item_balance_address) {

    fun setPickWay(pickWay: Int) {
        this.pickWay = pickWay
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: OrderPayBean.DefaultAddressBean) {
        helper.setText(R.id.tv_name, item.receiverName)
        helper.setText(R.id.tv_phone, item.receiverPhone)
        helper.setText(R.id.tv_address, if (pickWay == 2) "" else item.address)
    }
}
