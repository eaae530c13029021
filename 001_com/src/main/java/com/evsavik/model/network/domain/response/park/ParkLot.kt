/*
 * Immutable record of one lot, where counts and coordinates are kept as strings rather than
 * numbers.
 */
package com.evsavik.model.network.domain.response.park

data class ParkLot(val id: String,
                   val name: String,
                   val totalNum: String,
                   val emptyNum: String,
                   val address: String,
                   val lat: String,
                   val lon: String) {
}
