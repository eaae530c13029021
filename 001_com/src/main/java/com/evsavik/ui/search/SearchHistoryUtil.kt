package com.evsavik.ui.search

import com.evsavik.db.entity.SearchHistory

/**
 * 搜索历史的读取与清空（SearchActivity 的本地历史）
 */
object SearchHistoryUtil {
    suspend fun loadSearchHistory(activity: SearchActivity): List<SearchHistory> = activity.loadSearchHistory()

    suspend fun clearSearchHistory(activity: SearchActivity) = activity.deleteHistoryAndReload()
}
