/*
 * Holds a user id and a timestamp, both strings, as one immutable value.
 */
package com.evsavik.ui.vipvideo.call.model

data class SendEndMsg (
    val userId: String,
    val timeStamp : String
)
