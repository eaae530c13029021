/*
 * Pairs a name with an avatar string as an immutable value.
 */
package com.evsavik.model.network.domain.response.vip

data class ServiceInfoBean(
        val name:String,
        val avatar:String
)
