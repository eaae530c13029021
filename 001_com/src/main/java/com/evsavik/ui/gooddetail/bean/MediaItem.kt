/*
 * Immutable pair of a media path and its type, compared by value.
 */
package com.evsavik.ui.gooddetail.bean

data class MediaItem(val path: String, val type: String)
