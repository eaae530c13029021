/*
 * Immutable holder in which id, name and parentId are non-null, while children, data, headPic and
 * type may be null.
 */
package com.evsavik.model.network.domain.response.goodsite

data class ChildrenX(
        val children: List<Any>?,
        val data: List<DataBean>?,
        val headPic: String?,
        val id: Int,
        val name: String,
        val parentId: Int,
        val type: Int?
)
