/*
 * Loads the search-bar placeholder and the category tree for the category screen. It also opens
 * search with a keyword. Each request goes through bindLoading and is disposed with this view
 * model. Results update placeholderObservable or go to the fragment through onEntityLoadCommond,
 * and failures are shown as toasts.
 */
package com.evsavik.ui.category

import android.app.Application
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.ObservableField

import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.SaleDirTreeEntity
import com.evsavik.model.network.domain.response.goodsite.GoodsCategory
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.model.repository.PageRepository
import com.evsavik.ui.search.SearchActivity
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand

class CategoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Assigned by the fragment, and getSalesdirtree executes it on success, so it must be set
     * before that response arrives.
     */
    lateinit var onEntityLoadCommond: BindingCommand<SaleDirTreeEntity>
    private var placeholder: String = application.getString(R.string.hint_search_bar);
    var placeholderObservable = ObservableField<String>(placeholder)
    // 跳转搜索
    val onItemClickCommand = {
        var bundle = Bundle()
        bundle.putString("KEY_WORD", placeholder)
        startActivity(SearchActivity::class.java, bundle)
    }

    fun serachPlaceholder() {
        bindLoading(PageRepository().serachPlaceholder("")).`as`(AutoDispose.autoDisposable(this)).subscribe({
            // An empty result keeps the string-resource hint already in the observable.
            if (it.data.length > 0) placeholderObservable.set(it.data)
            // Only success marks loading finished; the error path only shows a toast.
            showLoadingFinish()
        }, {
            // Falls back to the error's description if it has no message.
            Toast.makeText(getApplication<Application>(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
        })
    }

    fun getSalesdirtree() {
        bindLoading(GoodsSiteRepository().salesdirtree()).`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Code 0 is the success case. The first category is marked selected before the
                // fragment builds its lists, so the first entry starts highlighted.
                if (it.code == 0) {
                    ((it.data as SaleDirTreeEntity).list.get(0) as GoodsCategory).select=true
                    onEntityLoadCommond.execute(it.data as SaleDirTreeEntity)
                    // Success state is shown only after the fragment has built its lists from the
                    // entity.
                    showSuccess()
                } else {
                    Toast.makeText(getApplication<Application>(), it.message!!, Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(getApplication<Application>(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            })
    }
}
