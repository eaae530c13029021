/*
 * Carries one integer count; nothing here checks its range or sign.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class WaitNumsBean(
    val count: Int
)
