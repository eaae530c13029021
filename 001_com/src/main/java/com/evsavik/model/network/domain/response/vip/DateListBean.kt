/*
 * Immutable value holding a code, a message and a non-null list of strings.
 */
package com.evsavik.model.network.domain.response.vip

data class DateListBean(val code: Int, val `data`: List<String>, val msg: String)
