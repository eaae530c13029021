/*
 * Groups the customer's cars and park lots with emptyNum, vip, storeId and jump flag.
 */
package com.evsavik.model.network.domain.response.park

data class MyCarBean(
    val emptyNum: Int,
    val jumpToCardBindPage: Boolean,
    val vip: Boolean,
    val myCars: List<MyCar>,
    val storeId: Int,
    val parkLots: List<ParkLot>
)
