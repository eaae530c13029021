/*
 * Pairs a page of invite records with coupon and share counts.
 */
package com.evsavik.model.network.domain.response.customer

data class InviteRecordListBean(
    val couponNum: Int,
    val nickName: String,
    val pageData: PageData,
    val shareNum: Int
):java.io.Serializable
