/*
 * Describes one category node.
 */
package com.evsavik.model.network.domain.response.goodsite

/**
 * categoryGrade, parentId and status are typed Any, so callers must check their runtime type.
 */
data class CategoryTree(
        val categoryCode: String,
        val categoryGrade: Any,
        val categoryId: Int,
        val categoryName: String,
        val parentId: Any,
        val status: Any,
        val treePath: String
)
