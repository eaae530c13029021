/*
 * Pairs a network quality string with its timestamp and the user it describes.
 */
package com.evsavik.ui.vipvideo.call.model

data class SendNetQuality(
    val networkQuality : String,
    val timeStamp : String,
    val userId : String
)
