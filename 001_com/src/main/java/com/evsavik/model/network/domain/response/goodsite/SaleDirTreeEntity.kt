/*
 * Wraps a non-null list of GoodsCategory entries as one response object.
 */
package com.evsavik.model.network.domain.response.goodsite

data class SaleDirTreeEntity(
    val list: List<GoodsCategory>
)
