package com.evsavik.model.network.domain.response.goodsite

/**
 * 商品信息传递实体类
 */
data class GoodsSku(
        val  skuId: Int,
        val  skuName: String,
        val specsList: List<Specs>
)
