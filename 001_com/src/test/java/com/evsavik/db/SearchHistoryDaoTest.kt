package com.evsavik.db

import com.evsavik.db.entity.OrderSearchHistory
import com.evsavik.db.entity.SearchHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The search history the search screens show: newest first, a keyword once, at most ten. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {
    // Room refuses queries on the main thread, so each call runs on a worker as the app's do.
    private fun <T> io(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    @Test
    fun historyIsNewestFirstKeepsARepeatedKeywordOnceAndShowsTheTenNewest() {
        val dao = SearchHistoryDatabase.getInstance().searchHistoryDao()
        io {
            dao.deleteAllHistory()
            for (i in 1..11) dao.insertHistory(SearchHistory("kw$i", i * 1000L))
            dao.insertHistory(SearchHistory("kw1", 20_000L)) // searched again: moves to the top
        }
        val keys = io { dao.getHistory() }.map { it.keyWord }
        assertEquals(listOf("kw1", "kw11", "kw10", "kw9", "kw8", "kw7", "kw6", "kw5", "kw4", "kw3"), keys)
    }

    @Test
    fun clearingTheGoodsHistoryLeavesTheOrderHistory() {
        val db = SearchHistoryDatabase.getInstance()
        io {
            db.orderSearchHistoryDao().deleteAllHistory()
            db.searchHistoryDao().insertHistory(SearchHistory("milk", 1L))
            db.orderSearchHistoryDao().insertHistory(OrderSearchHistory("order-1", 1L))
            db.searchHistoryDao().deleteAllHistory()
        }
        assertEquals(0, io { db.searchHistoryDao().getHistory() }.size)
        assertEquals(listOf("order-1"), io { db.orderSearchHistoryDao().getHistory() }.map { it.keyWord })
    }
}
