/*
 * Holds one brand record as read-only fields. Because it is a data class, equals, hashCode and
 * copy are built from all of them.
 */
package com.evsavik.model.network.domain.response.xiaoshe

/**
 * privacyPolicyImg is typed Any, so its value may be of any non-null type.
 */
data class BrandInfoBean(
    val authorize: Int,
    val brandDesc: String,
    val brandLogoUrl: String,
    val brandName: String,
    val brandNameFullLetter: String,
    val brandNameLetter: String,
    val brandNickname: String,
    val brandPageStatus: Int,
    val brandShowImg: String,
    val brandUrl: String,
    val createId: Int,
    val createTime: String,
    val erpDeptCode: String,
    val id: Int,
    val offlineDep: String,
    val privacyPolicyImg: Any,
    val status: Int,
    val updateId: Int,
    val updateTime: String,
    val vrLink: String,
    val vrStoreId: Int
)
