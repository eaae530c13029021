/*
 * Holds one promotion's text and its start and end dates, each possibly null.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class PromsBean(
    val content: String?,// 促销内容
    val dateBegin: String?,// 促销开始日期
    val dateEnd: String?// 促销结束日期

)
