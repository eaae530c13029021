/*
 * Immutable holder for one non-null mobile string; equality and hashing use it.
 */
package com.evsavik.model.network.domain.response.user

data class GetMobBean(
    val mobile: String
)
