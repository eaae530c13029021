/*
 * Room row for order search history. keyWord is the primary key, so inserting a keyword already
 * stored fails under the default abort strategy of @Insert, and createTime is indexed for the
 * newest-first query.
 */
package com.evsavik.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *description:我的订单历史记录
 */
@Entity(tableName = OrderSearchHistory.DB_NAME)
data class OrderSearchHistory(
    @PrimaryKey(autoGenerate = false) val keyWord: String,
    @ColumnInfo(name = "createTime", index = true) val creatTime: Long
) {
    companion object{
        const val DB_NAME = "order_search_history"
    }
}
