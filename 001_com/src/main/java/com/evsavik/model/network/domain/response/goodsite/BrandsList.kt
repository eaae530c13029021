/*
 * Carries one entry's image, link and department values between Android components.
 */
package com.evsavik.model.network.domain.response.goodsite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle or Intent; the four
 * var fields can change after construction.
 */
@Parcelize
data class BrandsList(
        val vrUrl: String,
        val bigImg: String,
        val smallImg: String,
        val xiaomeiName: String,
        val erpDeptCode: String,
        var erpDeptName: String,
        var storeId: String,
        var erpDeptId: String) : Parcelable
