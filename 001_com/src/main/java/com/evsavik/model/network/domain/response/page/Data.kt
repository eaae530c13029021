/*
 * Holds one page item's image, link, size, store and video fields, and implements
 * java.io.Serializable, which its String, Int and Boolean properties allow.
 */
package com.evsavik.model.network.domain.response.page

data class Data(
    var img:String?,
    val linkType:String?,
    val linkUrl:String?,
    val linkVal:String?,
    val picHeight:String?,
    val picWidth:String?,
    val targetName:String? = "",
    val name:String = "",//名称
    val id:String?,
    val brandShowImg:String?,
    val brandLogoUrl:String?,
    val storeId:String?,
    val dataUrl:String?,
    val totalPages:Int?,
    val pageId:String?,
    var isChecked:Boolean = false,
    var videoWidth:String?,
    var videoHeight:String?,
    var videoUrl:String?
) : java.io.Serializable
