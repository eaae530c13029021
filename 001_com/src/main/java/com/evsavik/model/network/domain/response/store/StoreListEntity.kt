/*
 * Holds a string code and message with a mutable list of DataBen stores.
 */
package com.evsavik.model.network.domain.response.store

data class StoreListEntity(
        val code: String,
        val message: String,
        val data: ArrayList<DataBen>

)
