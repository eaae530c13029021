/*
 * Immutable value keeping image, name, remark and share URL strings together, none nullable.
 */
package com.evsavik.model.network.domain.response.user

data class ShareInfo(
    val img: String,
    val name: String,
    val remark: String,
    val shareUrl: String
)
