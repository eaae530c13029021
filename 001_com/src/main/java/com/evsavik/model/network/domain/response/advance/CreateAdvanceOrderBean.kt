/*
 * Wraps a single non-null string sn, and equality depends only on it.
 */
package com.evsavik.model.network.domain.response.advance

data class CreateAdvanceOrderBean(
        val sn:String
)
