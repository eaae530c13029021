/*
 * Gives the history screen access to the video search history table through its DAO. Reads and
 * deletes run on the caller's thread, so the activity wraps them in an IO context. Inserts start
 * their own IO coroutine and return at once.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video.history

import android.app.Application
import com.evsavik.db.SearchHistoryDatabase
import com.evsavik.db.entity.VideoSearchHistory
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoHistoryViewModel(application: Application) : BaseViewModel(application) {

    private val database = SearchHistoryDatabase.getInstance()
    private val historyDao = database.videoSearchHistoryDao()
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun getHistory() = historyDao.getHistory()

    fun insertHistory(key: String, time: Long) {
        // The caller does not wait, so a reload right after this may not yet include the new row.
        CoroutineScope(Dispatchers.IO).launch {
            historyDao.insertHistory(VideoSearchHistory(key, time))
        }
    }

    fun deleteHistory() {
        historyDao.deleteAllHistory()
    }

}
