/*
 * Wraps a single non-null serviceGroupId string as an immutable value.
 */
package com.evsavik.model.network.domain.response.vip

data class ParamsBean(val serviceGroupId: String)
