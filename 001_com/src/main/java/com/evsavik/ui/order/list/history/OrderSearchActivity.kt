/*
 * An order search screen. Each time it resumes, it loads saved search history off the main thread
 * through the view model and turns each entry into a tappable keyword chip. A keyboard editor
 * action or a search-button tap with non-blank text calls getKeyWordAndSearch, and so does tapping
 * a chip. That method may record the typed text as history, opens SearchOrderActivity with the
 * keyword in a Bundle and then clears the input. The delete icon clears history on IO and reloads.
 * searchHistory and mKeyword are the state shared between loading, rendering and searching.
 */
package com.evsavik.ui.order.list.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySearchOrderBinding
import com.evsavik.db.entity.OrderSearchHistory
import com.evsavik.ui.order.list.search.SearchOrderActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.KeyboardUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.utils.ContextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @ 类的功能描述： 订单搜索界面
 */

class OrderSearchActivity : HBBaseActivity<ActivitySearchOrderBinding, OrderSearchViewModel>() {

    /**
     * Holds the list from the latest initSearchHistoryData load. It starts empty, so
     * updateSearchHistoryUI would hide the history section before any load finishes.
     */
    private var searchHistory: List<OrderSearchHistory> = ArrayList()
    private var mKeyword: String = ""

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_search_order
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the chips after returning from the results screen,
        // since a search may have inserted a new entry.
        initSearchHistoryData()
    }

    override fun initializeViewsAndData() {
        binding.rlBack.setOnClickListener { finish() }
        initPlaceholderAndEditEvent()
        mKeyword = binding.etSearch.text.toString()
    }

    private fun initPlaceholderAndEditEvent() {
        RxView.clicks(binding.ivSearchHistoryDelete)
            .`as`(AutoDispose.autoDisposable<Any>(getScope()))
            .subscribe {
                // Deletion runs on IO, then the reload on Main re-renders the chips and hides the
                // section once the list comes back empty.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        viewModel.deleteHistory()
                    }
                    initSearchHistoryData()
                }
            }

        RxTextView.editorActions(binding.etSearch)
            .`as`(AutoDispose.autoDisposable<Int>(getScope()))
            .subscribe {
                // Input that is blank after trimming shows a 1500 ms tip instead of searching.
                // Otherwise the untrimmed text is what gets passed on.
                if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                    getKeyWordAndSearch(binding.etSearch.text.toString())
                } else {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "搜索内容不能为空", 1500)
                }
            }
        binding.tvSearch.setOnClickListener {
            if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                getKeyWordAndSearch(binding.etSearch.text.toString())
            }else{
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "搜索内容不能为空", 1500)
            }
        }
    }

    internal fun initSearchHistoryData() {
        CoroutineScope(Dispatchers.Main).launch {
            searchHistory = withContext(Dispatchers.IO) {
                viewModel.getHistory()
            }
            updateSearchHistoryUI()
        }
    }

    private fun updateSearchHistoryUI() {
        // Old chips are removed first so that repeated loads do not stack duplicates.
        binding.flSearchHistory.removeAllViews()
        if (searchHistory.isNotEmpty()) {
            binding.tvSearchHistoryTitle.visibility = View.VISIBLE
            binding. ivSearchHistoryDelete.visibility = View.VISIBLE
            binding.flSearchHistory.visibility = View.VISIBLE
            for (history in searchHistory) {
                val view = View.inflate(ContextUtils.context, R.layout.item_search_textview, null) as TextView
                view.text = history.keyWord
                view.setOnClickListener {
                    // The keyboard is hidden before leaving for the results screen.
                    KeyboardUtils.hideKeyboard(this)
                    getKeyWordAndSearch(history.keyWord)
                }
                binding.flSearchHistory.addView(view)
            }
        } else {
            binding.tvSearchHistoryTitle.visibility = View.GONE
            binding. ivSearchHistoryDelete.visibility = View.GONE
            binding.flSearchHistory.visibility = View.GONE
        }
    }

    private fun getKeyWordAndSearch(keyWord: String) {
        // Text in the field wins over the keyWord argument. If the field reads "abc" and chip
        // "xyz" is tapped, "abc" is searched and inserted. The argument is used only when the
        // field is empty, and then nothing is inserted into history here.
        mKeyword = binding.etSearch.text.toString()
        if (mKeyword.isNotEmpty()) {
            viewModel.insertHistory(mKeyword, System.currentTimeMillis())
        }
        if (mKeyword.isEmpty()) {
            if (keyWord.isNotEmpty()) {
                mKeyword = keyWord
                // This puts the keyword in the field with the cursor at its end; the field is
                // cleared again right after the search starts.
                setEditSelection(keyWord)
            }
        }
        val bundle = Bundle()
        bundle.putString("keyWord", mKeyword)
        viewModel.startActivity(SearchOrderActivity::class.java, bundle)
        // Clearing after navigation means the input is empty when the user returns.
        binding.etSearch.setText("")
    }

    private fun setEditSelection(keyWord: String) {
        binding.etSearch.setText(keyWord)
        binding.etSearch.setSelection(keyWord.length)
    }


}
