/*
 * Home page data for a store, including the categories that VideoClassAdapter renders as sections.
 */
package com.evsavik.ui.vipvideo.home.bean

import com.evsavik.model.network.domain.response.page.Floor

data class VideoHomeBean(val floors: ArrayList<Floor>, val backGroundColor: String, val backGroundImg: String, val name: String, val storeId: String, val storeName: String, val xiaomeiCategorys: List<XiaomeiCategory>)
