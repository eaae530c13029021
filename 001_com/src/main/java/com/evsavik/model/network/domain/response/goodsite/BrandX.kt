/*
 * Holds one brand record; the fields typed Any accept whatever value arrives, so reading them
 * needs a type check or cast.
 */
package com.evsavik.model.network.domain.response.goodsite

data class BrandX(
        val brandDesc: Any,
        val brandId: Int,
        val brandLogoUrl: String,
        val brandName: String,
        val brandNameFullLetter: Any,
        val brandNameLetter: String,
        val brandNameLowerCase: String,
        val brandNickname: Any,
        val brandUrl: Any,
        val status: Int
)
