/*
 * Room DAO for video search keywords, kept in its own table. Its blocking calls must run off the
 * main thread.
 */
package com.evsavik.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.evsavik.db.entity.VideoSearchHistory

/**

 *description:视频搜索历史记录数据库操作类，做视频和主页搜索记录分开处理
 */
@Dao
interface VideoSearchHistoryDao {
    @Insert
    fun insertHistory(searchHistory: VideoSearchHistory)
    
    /**
     * Five newest by createTime, newest first. The limit only trims the result and never deletes
     * rows from the table.
     */
    @Query("select * from video_search_history order by createTime desc limit 5")
    fun getHistory(): List<VideoSearchHistory>
    
    @Query("delete from video_search_history")
    fun deleteAllHistory()
}
