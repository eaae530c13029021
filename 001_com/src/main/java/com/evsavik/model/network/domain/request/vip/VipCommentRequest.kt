/*
 * Groups a comment on a member registration; both scores are kept as strings, not numbers.
 */
package com.evsavik.model.network.domain.request.vip

data class VipCommentRequest(
    val id: String,   // 会员挂号id
    val commentServiceAttiScore: String, //服务态度评价
    val commentServiceSatisfactionScore: String, //满意度评价
    val commentServiceDesc: String, //评论内容
    val commentUserPhone: String //手机号
)
