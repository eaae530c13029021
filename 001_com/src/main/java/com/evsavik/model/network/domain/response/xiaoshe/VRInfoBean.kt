/*
 * Immutable value holding two read-only strings, vrTitle and vrUrl.
 */
package com.evsavik.model.network.domain.response.xiaoshe

data class VRInfoBean(
    val vrTitle: String,
    val vrUrl: String
)
