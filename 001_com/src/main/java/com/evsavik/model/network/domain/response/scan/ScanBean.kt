/*
 * Pairs an untyped pageData value with a pagePath string; callers must cast pageData.
 */
package com.evsavik.model.network.domain.response.scan

data class ScanBean(
        val pageData: Any,
        val pagePath: String
)
