/*
 * A category with its brands; brands is a var so a copy can hold a trimmed list.
 */
package com.evsavik.ui.vipvideo.home.bean

import java.io.Serializable

data class XiaomeiCategory(var brands: List<Brand>, var icon: String, val id: Int, var name: String, val storeId: Int, val storeName: String) : Serializable
