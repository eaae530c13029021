/*
 * Describes one car: number, creation time, ids, and mutable isCur flag.
 */
package com.evsavik.model.network.domain.response.park

data class MyCar(
    val carNumber: String,
    val createTime: String,
    val customerId: Int,
    val id: Int,
    var isCur: Boolean
)
