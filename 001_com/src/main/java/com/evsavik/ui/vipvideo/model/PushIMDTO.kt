/*
 * Pairs an integer type code with string content; both properties are mutable.
 */
package com.evsavik.ui.vipvideo.model

data class PushIMDTO(
    var type: Int,
    var content: String
)
