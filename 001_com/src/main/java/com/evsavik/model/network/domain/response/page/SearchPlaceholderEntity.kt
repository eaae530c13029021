/*
 * Wraps a single non-null string in data, with nothing else.
 */
package com.evsavik.model.network.domain.response.page

data class SearchPlaceholderEntity(val data: String)
