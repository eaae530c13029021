package com.evsavik.model.network.domain.response.backorder

/**
 * Reply to an express submit: needPay 1 means a balance is still due for the order mainSn.
 */
data class ExpressBean(
    val needPay: Int,
    val mainSn: String
)
