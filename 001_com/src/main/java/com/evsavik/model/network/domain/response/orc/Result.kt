/*
 * Holds one recognition result: mostly strings, issue may be null, five fields are typed Any, and
 * the checks sit in verificationResult.
 */
package com.evsavik.model.network.domain.response.orc

data class Result(
    val address: String,
    val birth: String,
    val detectCopyResult: Any,
    val detectReproduceResult: Any,
    val ethnicity: String,
    val issue: String?,
    val name: String,
    val number: String,
    val sex: String,
    val textLocation: Any,
    val validFrom: Any,
    val validTo: Any,
    val verificationResult: VerificationResult
)
