/*
 * A response envelope: code and message strings around a list of VRClassDetail entries.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class VRClassBean(
    val code: String,
    val data: List<VRClassDetail>,
    val message: String
)
