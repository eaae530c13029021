/*
 * Groups brand, property and SKU spec lists with promotion tag strings; only wuJieBrands may be
 * null.
 */
package com.evsavik.model.network.domain.response.goodsite

data class SearchProductEntity(
    val brands: List<Brand>,
    val goodsProps: List<GoodsProp>,
    val pb: Pb,
    val promsTag: List<String>,
    val skuSpecs: List<SkuSpec>,

    val wuJieBrands: List<BrandsList>?,

    )
