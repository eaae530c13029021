/*
 * Pairs a total count and a goodRate string with a single CommentBean rather than a list.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class CommentInfo(

    val total: Int,
    val goodRate: String,
    val comment: CommentBean
)
