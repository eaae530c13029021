package com.evsavik.model.network.domain.response.page

//弹窗信息
data class DialogBean(
    val id:String?,
    val img:String?,
    val picHeight:String?,
    val picWidth:String?,
    val linkType:String?,
    val linkVal:String?,
    var showType:String?
)
