/*
 * Shows the stored video search keywords as tappable chips and starts a video search from either
 * the edit box or a chip. History is read on every resume and after clearing, on an IO coroutine,
 * then drawn on the main thread. Each search stores the typed keyword, opens the search screen
 * with it under the "keyWord" extra and empties the edit box.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityHistoryVideoBinding
import com.evsavik.db.entity.VideoSearchHistory
import com.evsavik.ui.mine.assets.voucher.advance.video.search.VideoSearchActivity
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

class VideoHistoryActivity : HBBaseActivity<ActivityHistoryVideoBinding, VideoHistoryViewModel>() {

    private var searchHistory = listOf<VideoSearchHistory>()
    private var mKeyword: String = ""

    override fun onResume() {
        super.onResume()
        // Reloading here shows keywords stored by a search once the user comes back from the
        // search screen.
        initSearchHistoryData()
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_history_video

    override fun provideViewModelId(): Int = BR.viewModel

    override fun initializeViewsAndData() {
        binding.rlBack.setOnClickListener {
            finish()
        }
        //处理点击事件
        initPlaceholderAndEditEvent()
        // Holds the editor text at start-up only; getKeyWordAndSearch rereads the editor before it
        // uses any keyword.
        mKeyword = binding.etSearch.text.toString()
    }

    private fun initPlaceholderAndEditEvent() {
        //清空搜索记录
        RxView.clicks(binding.ivSearchHistoryDelete)
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                // The delete runs on IO, and the reload waits for it, so the history section is
                // hidden only after the rows are gone.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        viewModel.deleteHistory()
                    }
                    initSearchHistoryData()
                }
            }
        //启动搜索
        RxTextView.editorActions(binding.etSearch)
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                // The check trims, but getKeyWordAndSearch uses the untrimmed text, so " cat " is
                // stored and searched with its spaces.
                if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                    getKeyWordAndSearch(mKeyword)
                } else {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "搜索内容不能为空", 1500L)
                }
            }
        binding.tvSearch.setOnClickListener {
            if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                getKeyWordAndSearch(mKeyword)
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "搜索内容不能为空", 1500L)
            }
        }
    }

    /**
     * 加载搜索历史数据
     */
    fun initSearchHistoryData() {
        // 数据库读取为耗时操作 使用协程 IO
        CoroutineScope(Dispatchers.Main).launch {
            val activityHistory = withContext(Dispatchers.IO) {
                viewModel.getHistory()
            }
            searchHistory = activityHistory
            updateSearchHistoryUI()
        }
    }

    private fun updateSearchHistoryUI() {
        // Clearing first keeps the repeated reloads on resume from stacking duplicate chips.
        binding.flSearchHistory.removeAllViews()
        // With no rows, the title, delete icon and chip container are all hidden.
        if (searchHistory.isNotEmpty()) {
            binding.tvSearchHistoryTitle.visibility = View.VISIBLE
            binding.ivSearchHistoryDelete.visibility = View.VISIBLE
            binding.flSearchHistory.visibility = View.VISIBLE
            for (history in searchHistory) {
                // Inflated with no parent and cast, so the item layout's root has to be a
                // TextView.
                val view = View.inflate(ContextUtils.context, R.layout.item_search_textview, null) as TextView
                view.text = history.keyWord
                view.setOnClickListener {
                    // Tapping a chip hides the keyboard before the search screen opens.
                    KeyboardUtils.hideKeyboard(this)
                    getKeyWordAndSearch(history.keyWord)
                }
                binding.flSearchHistory.addView(view)
            }
        } else {
            binding.tvSearchHistoryTitle.visibility = View.GONE
            binding.ivSearchHistoryDelete.visibility = View.GONE
            binding.flSearchHistory.visibility = View.GONE
        }
    }

    /**
     * 获取关键字并弹出搜索结果
     */
    private fun getKeyWordAndSearch(keyWord: String) {
        // The editor text takes priority over the argument: with "cat" typed, tapping the chip
        // "dog" searches and stores "cat"; with the editor empty, it searches "dog" and stores
        // nothing.
        mKeyword = binding.etSearch.text.toString()
        if (mKeyword.isNotEmpty()) {
            //添加关键字
            viewModel.insertHistory(mKeyword, System.currentTimeMillis())
        }
        if (mKeyword.isEmpty() && keyWord.isNotEmpty()) {
            mKeyword = keyWord
            // Puts the chip keyword into the editor with the cursor at its end.
            setEditSelection(keyWord)
        }
        val bundle = Bundle()
        bundle.putString("keyWord", mKeyword)
        viewModel.startActivity(VideoSearchActivity::class.java, bundle)
        // Clearing after the launch leaves an empty box on return, so the next chip tap uses its
        // own keyword.
        binding.etSearch.setText("")
    }

    private fun setEditSelection(keyWord: String) {
        binding.etSearch.setText(keyWord)
        binding.etSearch.setSelection(keyWord.length)
    }
}
