/*
 * Room DAO that stores order search keywords, returns the ten newest by createTime and clears them
 * all. Its calls block, and the builder does not allow main-thread queries, so run them off the
 * main thread.
 */
package com.evsavik.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.evsavik.db.entity.OrderSearchHistory

/**

 *description:订单历史记录数据库操作类
 */
@Dao
interface OrderSearchHistoryDao {
    @Insert
    fun insertHistory(searchHistory: OrderSearchHistory)

    @Query("select * from order_search_history order by createTime desc limit 10")
    fun getHistory(): List<OrderSearchHistory>

    @Query("delete from order_search_history")
    fun deleteAllHistory()
}
