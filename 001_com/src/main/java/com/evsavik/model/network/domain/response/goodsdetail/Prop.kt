package com.evsavik.model.network.domain.response.goodsdetail

/**
 * 商品属性
 */
data class Prop(
    val propId: Int,
    val propName: String,
    val propValue: String,
    val propValueId: Int
)
