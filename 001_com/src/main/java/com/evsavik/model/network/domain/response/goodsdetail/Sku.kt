/*
 * Holds one SKU's price, stock, images, spec ids and presale fields; only isDefault is var, so it
 * alone may change after construction.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class Sku(
    val adjustPriceList: List<AdjustPrice>,
    val barCode: String,
    var isDefault: Int,
    val isPresale: Int,
    val presaleSendday: Int,
    val presaleThreshold: Int,
    val price: String,
    val skuId: Int,
    val skuImgs: List<String>,
    val skuName: String,
    val skuSpecValueIdsList: SkuSpecValueIdsList,
    val specValuesIds: List<Int>,
    val stock: Int,
    val weight: String
)
