/*
 * Immutable holder pairing deptCode with markGoods; both are non-null strings.
 */
package com.evsavik.model.network.domain.request.xiaomei

data class AskRequest(
        val deptCode: String,
        val markGoods: String
)
