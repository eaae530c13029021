/*
 * Groups goods details: lists of Brand, GoodsProp and SkuSpec, promsTag strings and one Pb.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class VRGoodsBean(
    val brands: List<Brand>,
    val goodsProps: List<GoodsProp>,
    val pb: Pb,
    val promsTag: List<String>,
    val skuSpecs: List<SkuSpec>
)
