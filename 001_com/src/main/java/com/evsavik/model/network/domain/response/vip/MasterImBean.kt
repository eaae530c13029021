/*
 * Immutable pair of non-null strings, serviceImUsername and customerImUsername.
 */
package com.evsavik.model.network.domain.response.vip

data class MasterImBean(val serviceImUsername: String, val customerImUsername: String)
