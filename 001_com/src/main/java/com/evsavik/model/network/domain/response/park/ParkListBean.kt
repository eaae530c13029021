/*
 * Pairs a park name with an id as an immutable value.
 */
package com.evsavik.model.network.domain.response.park

data class ParkListBean(val parkName: String,
                        val id: String)
