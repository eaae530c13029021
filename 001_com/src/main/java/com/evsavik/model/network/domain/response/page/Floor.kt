/*
 * Holds one page floor's fields, with nested Data, Goods and TicketData lists; only storeId and
 * ticketData are var, so they can be reassigned after construction.
 */
package com.evsavik.model.network.domain.response.page

import com.evsavik.model.network.domain.response.xiaoshe.TicketData

/**
 * Unlike the data and goodsList lists, ticketData may be null, so it must be checked before use.
 */
data class Floor(
        var storeId: String?,
        val backGroundColor: String?,
        val backGroundImg: String?,
        val data: ArrayList<Data>,
        val editableTabsValue: String?,
        //商品精选楼层
        val goodsList: ArrayList<Goods>,
        val key: String?,
        val sortable: Boolean,
        val num: Int?,
        val height: String?,
        val showType: String?,
        val placeholder: String?,
        //电子券楼层
        var ticketData: ArrayList<TicketData>?,
        val floorLength: Int?
)
