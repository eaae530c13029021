/*
 * Holds one promotion's invite entries, join count and name for a customer; Java-serializable.
 */
package com.evsavik.model.network.domain.response.customer

data class InviteRecord(
        val customerId: Int,
        val customerInviteDtoList: List<CustomerInviteDto>,
        val customerPromotionId: Int,
        val joinNum: Int,
        val promotionName: String
) : java.io.Serializable
