/*
 * Four Boolean flags, one per checked item; no overall flag combines them.
 */
package com.evsavik.model.network.domain.response.orc

data class VerificationResult(
    val validBirth: Boolean,
    val validDate: Boolean,
    val validNumber: Boolean,
    val validSex: Boolean
)
