/*
 * Immutable record for one brand entry, holding image and VR strings, department code, id and
 * name, keywords, sort order and store id.
 */
package com.evsavik.model.network.domain.response.page

data class WujieBrand(
        val bigImg: String,
        val erpDeptCode: String,
        val erpDeptId: Int,
        val erpDeptName: String,
        val keywords: String,
        val orderNum: Int,
        val smallImg: String,
        val storeId: Int,
        val vrUrl: String,
        val wujieCategoryId: Int,
        val xiaomeiName: String
)
