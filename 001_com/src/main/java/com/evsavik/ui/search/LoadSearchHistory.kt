/*
 * Returns the stored search history by delegating to the view model's getHistory.
 */
package com.evsavik.ui.search

import com.evsavik.db.entity.SearchHistory

/**
 * 搜索History 历史记录
 */
internal suspend fun SearchActivity.loadSearchHistory(): List<SearchHistory> {
     return viewModel.getHistory()
}
