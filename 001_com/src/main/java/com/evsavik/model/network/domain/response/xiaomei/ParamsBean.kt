/*
 * Carries a single non-null deptCode string as a data class value.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class ParamsBean(
    val deptCode: String
)
