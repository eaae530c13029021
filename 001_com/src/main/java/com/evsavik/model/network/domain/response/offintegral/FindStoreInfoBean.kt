/*
 * Wraps a list of stores together with the response's code and message strings.
 */
package com.evsavik.model.network.domain.response.offintegral

data class FindStoreInfoBean(
        val code: String,
        val data: List<Data>,
        val message: String
)
