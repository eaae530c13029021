/*
 * Immutable holder for a share link's url, title and deptCode.
 */
package com.evsavik.ui.web.bean

data class ShareRealseeBean(
    val url: String,
    val title: String,
    val deptCode: String
)
