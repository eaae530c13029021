/*
 * Wraps a single string recordId in an immutable data class.
 */
package com.evsavik.ui.vipvideo.model

data class PushIMEndDTO(
    val recordId: String
)
