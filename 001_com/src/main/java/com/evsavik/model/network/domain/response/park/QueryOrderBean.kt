/*
 * Immutable record of eight strings, where amounts, times and integral stay as text, so any
 * arithmetic on them needs parsing first.
 */
package com.evsavik.model.network.domain.response.park

data class QueryOrderBean(val carNumber: String,
                          val entryTime: String,
                          val imgName: String,
                          val amount: String,
                          val elapsedTime: String,
                          val integral: String,
                          val discAmount: String,
                          val rules: String)
