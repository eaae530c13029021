/*
 * One brand entry, Serializable so it can travel inside a category's intent extra.
 */
package com.evsavik.ui.vipvideo.home.bean

import java.io.Serializable

data class Brand(val bigImg: String, val id: String, val name: String, val smallImg: String, val vrUrl: String, val promContent: String) : Serializable
