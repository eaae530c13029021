/*
 * Room row for video search history. keyWord is the primary key, so a repeated insert of the same
 * keyword is rejected, and createTime is indexed for sorting.
 */
package com.evsavik.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**

 *description:视频搜索历史记录
 */
@Entity(tableName = VideoSearchHistory.DB_NAME)
data class VideoSearchHistory(
    @PrimaryKey(autoGenerate = false) val keyWord: String,
    @ColumnInfo(name = "createTime", index = true) val creatTime: Long
){
    companion object{
        const val DB_NAME = "video_search_history"
    }
}
