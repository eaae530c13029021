/*
 * Deletes stored search history on the IO dispatcher, then reloads the history display once
 * deletion finishes.
 */
package com.evsavik.ui.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清空搜索历史后重新加载
 */
internal suspend fun SearchActivity.deleteHistoryAndReload() {
    withContext(Dispatchers.IO) {
        viewModel.deleteHistory()
    }
    initSearchHistoryData()
}
