/*
 * Describes one node that nests a list of ChildrenX entries.
 */
package com.evsavik.model.network.domain.response.goodsite

/**
 * Only data, headPic and type may be null.
 */
data class Children(
        val children: List<ChildrenX>,
        val data: List<Any>?,
        val headPic: Any?,
        val id: Int,
        val name: String,
        val parentId: Int,
        val type: Any?
)
