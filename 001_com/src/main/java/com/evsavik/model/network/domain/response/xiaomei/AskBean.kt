/*
 * Immutable record of account, store and branding fields plus a wait count; equality and copy
 * compare all nine properties.
 */
package com.evsavik.model.network.domain.response.xiaomei

/**
 * isAppointed holds text such as Y rather than a Boolean, so callers must compare strings.
 */
data class AskBean (
    val username: String,
    val isAppointed: String, // Y
    val password: String,
    val recordId: String,
    val deptName: String,
    val storeName: String,
    val bgUrl: String,
    val brandLogo: String,
    val waitNum: Int // 1
)
