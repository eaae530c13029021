/*
 * Immutable holder of eleven read-only values; parentPath is typed Any, so readers must check its
 * type before using it.
 */
package com.evsavik.model.network.domain.response.xiaoshe

data class StoreCategoryHotBeanItem(
    val categoryId: Int,
    val createId: Int,
    val createTime: String,
    val icon: String,
    val id: Int,
    val orderNum: Int,
    val parentPath: Any,
    val saleCatalogName: String,
    val storeId: Int,
    val updateId: Int,
    val updateTime: String
)
