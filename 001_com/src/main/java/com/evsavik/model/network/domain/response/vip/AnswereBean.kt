/*
 * Immutable value pairing an optional data string, which may be null, with an integer isAnswered.
 */
package com.evsavik.model.network.domain.response.vip

data class AnswereBean(val data: String?, val isAnswered: Int)
