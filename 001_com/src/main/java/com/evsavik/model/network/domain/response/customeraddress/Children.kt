/*
 * Second address level; its child list may be null.
 */
package com.evsavik.model.network.domain.response.customeraddress

data class Children(
        val children: List<ChildrenX>?,
        val id: Int,
        val name: String,
        val parentId: Int
)
