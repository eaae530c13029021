/*
 * Immutable holder for a single device number string, compared by value.
 */
package com.evsavik.model.network.domain.response.user

data class DeviceNoBean(val deviceNo: String)
