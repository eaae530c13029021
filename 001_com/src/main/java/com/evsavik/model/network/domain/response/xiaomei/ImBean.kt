/*
 * Holds a username, password and token; only the token is non-null.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class ImBean(
    val username: String?,
    val password: String?,
    val rongcloudToken: String
)
