/*
 * Room DAO for general search keywords, kept apart from the video and order tables. Its calls
 * block, so keep them off the main thread.
 */
package com.evsavik.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.evsavik.db.entity.SearchHistory

/**

 *description:历史记录数据库操作类
 */
@Dao
interface SearchHistoryDao {
    @Insert
    fun insertHistory(searchHistory: SearchHistory)
    
    /**
     * Returns only the five newest rows; older rows stay in the table until deleteAllHistory
     * clears it.
     */
    @Query("select * from search_history order by createTime desc limit 5")
    fun getHistory(): List<SearchHistory>
    
    @Query("delete from search_history")
    fun deleteAllHistory()
}
