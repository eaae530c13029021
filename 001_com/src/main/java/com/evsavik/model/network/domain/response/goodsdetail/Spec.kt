/*
 * One product option, with its id, name, value list and type.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class Spec(
    val specId: Int,
    val specName: String,
    val specValues: List<SpecValue>,
    val type: Int
)
