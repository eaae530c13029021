/*
 * Groups a product's SKU list together with its list of option specs.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class SpecInfo(
    val skus: List<Sku>,
    val specs: List<Spec>
)
