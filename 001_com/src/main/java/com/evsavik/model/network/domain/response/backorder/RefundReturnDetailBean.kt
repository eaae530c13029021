package com.evsavik.model.network.domain.response.backorder

import com.evsavik.model.network.domain.response.customercard.CustomerServiceInfo
import java.io.Serializable

/**
 * Detail of a refund (type 0), return (type 1) or exchange (type 2). Amounts are strings as
 * received; balancePayment is passed on to the balance screen as a Serializable.
 */
data class RefundReturnDetailBean(
    var isShow: Boolean,
    val confirmBtnIsShow: Int,
    val backOrder: BackOrderBean,
    val express: ExpressBean,
    val balancePayment: BalancePaymentBean,
    val customerServiceInfo: CustomerServiceInfo,
    val exchangeTicketInfo: ExchangeTicketInfoBean,
    val skus: List<SkusBean>
) {
    data class BackOrderBean(
        val type: Int,
        val status: Int,
        val statusName: String,
        val orderSn: String,
        val backOrderSn: String,
        val backReason: String,
        val backRemark: String,
        val backImgs: List<Any>,
        val backAmount: String,
        val balanceAmount: String,
        val returnAmount: String,
        val isInsure: Int,
        val shippingPerson: String,
        val shippingPhone: String,
        val shippingAddress: String
    )

    data class ExpressBean(
        val shipper: String,
        val trackingNo: String
    )

    data class BalancePaymentBean(
        val isShow: Int,
        val status: Int,
        val totalCashAmount: String,
        val realDeductAmount: String,
        val returnCashAmount: String,
        val returnIntegralChangeAmount: String,
        val returnCapitalAmount: String,
        val returnAppreAmount: String,
        val returnAmount: String,
        val realRetreatAmount: String,
        val returnConsumeAmount: String,
        val items: List<List<String>>
    ) : Serializable

    data class ExchangeTicketInfoBean(
        val exchangeTicket: ExchangeTicketBean
    ) {
        data class ExchangeTicketBean(
            val amount: String
        )
    }

    data class SkusBean(
        val goodsId: String,
        val brandName: String,
        val skuName: String,
        val goodsImg: String,
        val specs: String,
        val price: String,
        val num: Int,
        val isXiaomei: Int,
        val backReason: String,
        val backRemark: String
    )
}
