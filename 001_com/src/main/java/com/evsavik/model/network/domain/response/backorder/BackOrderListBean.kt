package com.evsavik.model.network.domain.response.backorder

/**
 * One page of back orders; btns are the actions the list offers for each one.
 */
data class BackOrderListBean(
    val list: MutableList<ListBean>,
    val totalPage: Int
) {
    data class ListBean(
        val backOrderId: Int,
        val type: Int,
        val storeId: Int,
        val storeName: String,
        val statusName: String,
        val skus: List<SkusBean>,
        val btns: List<BtnsBean>
    ) {
        data class SkusBean(
            val brandName: String,
            val skuName: String,
            val goodsImg: String,
            val specs: String,
            val num: Int,
            val isXiaomei: Int
        )

        data class BtnsBean(
            val key: String,
            val name: String
        )
    }
}
