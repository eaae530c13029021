/*
 * A Parcelable brand record where only isChecked is mutable, and the logo and show image may be
 * null.
 */
package com.evsavik.model.network.domain.response.goodsite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Brand(
    val brandId: String,
    val brandLogoUrl: String?,
    val brandName: String,
    val brandNameLetter: String,
    val brandNameLetterIndex: String,
    val brandShowImg: String?,
    var isChecked:Boolean
):Parcelable
