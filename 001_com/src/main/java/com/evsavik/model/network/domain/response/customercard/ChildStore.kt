/*
 * Id and value string pair; data class gives value-based equality and copy.
 */
package com.evsavik.model.network.domain.response.customercard

data class ChildStore(
        val id: String,
        val value: String
)
