/*
 * One comment entry; headPic is its only nullable field, so callers must handle null.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class CommentBean(

    val createTime: String,
    val specValues: String,
    val nickName: String,
    val headPic: String?,
    val content: String
)
