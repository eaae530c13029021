/*
 * Room row for general search history. Each keyword appears once because it is the primary key,
 * and the indexed createTime column drives the DAO's ordering.
 */
package com.evsavik.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**

 *description:搜索历史实体

 */
@Entity(tableName = SearchHistory.DB_NAME)
data class SearchHistory(
    @PrimaryKey(autoGenerate = false) val keyWord: String,
    @ColumnInfo(name = "createTime", index = true) val creatTime: Long
) {
    companion object{
        const val DB_NAME = "search_history"
    }
}
