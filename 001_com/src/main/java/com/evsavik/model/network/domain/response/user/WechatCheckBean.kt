/*
 * Immutable value pairing an integer checkMark with a non-null unionId string.
 */
package com.evsavik.model.network.domain.response.user

data class WechatCheckBean(
    val checkMark: Int,
    val unionId: String
)
