/*
 * Tree node with a child list and parentId; data, headPic and type are nullable untyped values,
 * and isSelect is mutable.
 */
package com.evsavik.model.network.domain.response.goodsite

data class X(
    val children: List<Children>,
    val data: List<Any>?,
    val headPic: Any?,
    val id: Int,
    val name: String,
    val parentId: Int,
    val type: Any?,
    var isSelect:Boolean
)
