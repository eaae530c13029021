/*
 * Immutable brand entry with an id, a logo, a name and the name's initial letter.
 */
package com.evsavik.model.network.domain.response.xiaomei

/**
 * brandNameLetterIndex is plain text shaped like a list, such as [1, 1, 4], so it must be parsed
 * before use.
 */
data class Brand(
    val brandId: Int, // 909801
    val brandLogoUrl: String,
    val brandName: String,
    val brandNameLetter: String, // S
    val brandNameLetterIndex: String // [1, 1, 4]
)
