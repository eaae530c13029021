/*
 * Pairs a Boolean result with tags text that may be null.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class CheckTimeBean (
    val isOk : Boolean,
    val tags : String?
)
