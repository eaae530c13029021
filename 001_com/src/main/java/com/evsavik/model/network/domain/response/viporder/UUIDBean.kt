/*
 * Immutable single-field data class wrapping a uuid string from a response.
 */
package com.evsavik.model.network.domain.response.viporder

data class UUIDBean(
        val uuid: String
)
