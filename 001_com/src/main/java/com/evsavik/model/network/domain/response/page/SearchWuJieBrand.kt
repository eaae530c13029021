/*
 * Wraps one Pb page, so brand entries are reached through pb.data.
 */
package com.evsavik.model.network.domain.response.page

data class SearchWuJieBrand(val pb: Pb)
