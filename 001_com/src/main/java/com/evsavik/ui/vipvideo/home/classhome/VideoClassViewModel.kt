/*
 * Keeps the toolbar view model, which the activity assigns, and the search placeholder text.
 * serachPlaceholder sends a request with an empty query and subscribes under AutoDispose with this
 * view model as its scope. A non-empty result goes into placeholderObservable. On failure, a toast
 * shows the error message, or the throwable's text when there is no message.
 */
package com.evsavik.ui.vipvideo.home.classhome

import android.app.Application
import android.widget.Toast

import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.page.SearchPlaceholderEntity
import com.evsavik.model.repository.PageRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel

import io.reactivex.functions.Consumer

class VideoClassViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Assigned by the activity's initToolbar. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    private var placeholder: String = ""
    var placeholderObservable = ObservableField<String>("")

    fun serachPlaceholder() {
        val pageRepository = PageRepository()
        bindRefresh(pageRepository.serachPlaceholder(""), false)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<SearchPlaceholderEntity> { spe ->
                if (spe.data.length > 0) {
                    placeholderObservable.set(spe.data)
                }
            }, Consumer { throwable ->
                Toast.makeText(
                    getApplication(),
                    throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT
                ).show()
            })
    }
}
