/*
 * Describes a page's store fields, background, dialogs and floors; every field has a default, so
 * any argument may be left out.
 */
package com.evsavik.model.network.domain.response.page

data class CommonPageEntity(
    val _v:String? = "",
    val storeId:String? = "",
    val backGroundColor:String? = "",
    val backGroundImg:String? = "",
    val dialogs:ArrayList<DialogBean>? = arrayListOf(),
    val floors:ArrayList<Floor> = arrayListOf(),
    val name:String? = "",
    val storeName: String? = "",
    val isStoreFollow:Int = 0
)
