/*
 * Builds one process-wide Room database file, history.db, that holds three separate search-history
 * tables and hands out a DAO for each. Callers reach it only through getInstance(), which creates
 * it lazily on first use from the context held by ContextUtils.
 */
package com.evsavik.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evsavik.db.dao.OrderSearchHistoryDao
import com.evsavik.db.dao.SearchHistoryDao
import com.evsavik.db.dao.VideoSearchHistoryDao
import com.evsavik.db.entity.OrderSearchHistory
import com.evsavik.db.entity.SearchHistory
import com.evsavik.db.entity.VideoSearchHistory

import evsavik.com.framework.utils.ContextUtils

@Database(entities = [SearchHistory::class, VideoSearchHistory::class, OrderSearchHistory::class], version = 5)
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun videoSearchHistoryDao(): VideoSearchHistoryDao
    abstract fun orderSearchHistoryDao() : OrderSearchHistoryDao

    companion object {

        /**
         * Volatile, so a thread that reads it without taking the lock still sees an instance
         * another thread has fully published.
         */
        @Volatile
        private var instance: SearchHistoryDatabase? = null

        /**
         * Double-checked: the second null test inside the lock stops two racing threads from
         * building two databases, and ContextUtils.context must already be set or the !! throws.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: buildDatabase(ContextUtils.context!!).also {
                instance = it
            }
        }

        /**
         * With the destructive fallback, a schema version change that has no matching migration
         * drops and recreates the tables, which erases all stored history.
         */
        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(
                        context.applicationContext,
                        SearchHistoryDatabase::class.java, "history.db"
                )
                        .fallbackToDestructiveMigration()

                        .build()


    }
}
