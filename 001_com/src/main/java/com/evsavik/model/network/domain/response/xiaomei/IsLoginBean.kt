/*
 * Wraps a single integer status as a data class compared by value.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class IsLoginBean(
    val status: Int
)
