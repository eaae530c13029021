/*
 * Pairs one default-word string with a list of HotWord entries.
 */
package com.evsavik.model.network.domain.response.page

data class SearchConfigEntity(
        val defWords: String,
        val hotWords: List<HotWord>
)
