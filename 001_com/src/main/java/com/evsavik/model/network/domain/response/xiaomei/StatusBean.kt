/*
 * Wraps a single integer status; nothing here says what its values mean.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class StatusBean(
    val status: Int
)
