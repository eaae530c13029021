/*
 * Wraps a single immutable string state; equality compares only that string.
 */
package com.evsavik.ui.vipvideo.model

data class PushIMStateDTO(
    val state: String
)
