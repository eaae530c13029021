/*
 * Third address level; children is untyped Any, and non-null.
 */
package com.evsavik.model.network.domain.response.customeraddress

data class ChildrenX(
        val children: Any,
        val id: Int,
        val name: String,
        val parentId: Int
)
