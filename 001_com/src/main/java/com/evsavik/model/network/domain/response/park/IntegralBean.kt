/*
 * Wraps one integer integral value as a single-field immutable data class.
 */
package com.evsavik.model.network.domain.response.park

data class IntegralBean(val integral:Int)
