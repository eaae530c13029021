/*
 * Fetches one page of brand search results and reports the outcome through two commands.
 * brandsCommand receives pages that contain rows, and msgCommand receives status codes. The
 * activity must assign both commands before a reply arrives. The subscription is auto-disposed
 * with this view model.
 */
package com.evsavik.ui.search.brand

import android.app.Application

import com.evsavik.model.network.domain.response.page.SearchWuJieBrand
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class SearchBrandViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These are lateinit, so executing a command before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var brandsCommand: BindingCommand<SearchWuJieBrand>
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * The page size sent to the repository is fixed at 20 here.
     */
    fun searchWuJieBrandsByPage(
        storeId: String,
        keyWords: String,
        storeCateIds: String,
        brandIds: String,
        pageNo: Int
    ) {
        (GoodsSiteRepository().searchWuJieBrandsByPage(
            storeId, keyWords, storeCateIds, brandIds, pageNo, 20
        ).bindLoading()
            .`as`(AutoDispose.autoDisposable(
                this@SearchBrandViewModel
            )))
            .subscribe({
                if (it.code == 0) {
                    // An empty page does not reach brandsCommand, so the grid keeps its current
                    // rows.
                    if ((it.data as SearchWuJieBrand).pb.data.size > 0) {
                        brandsCommand.execute(it.data as SearchWuJieBrand)
                    }
                    showSuccess()
                    // The two checks are independent and run after delivery. With totalPages 1 and
                    // pageNo 1, the page is delivered and then no_more_data is sent. With
                    // totalPages 0, only no_data is sent.
                    if ((it.data as SearchWuJieBrand).pb.totalPages == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }

                    if ((it.data as SearchWuJieBrand).pb.totalPages == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }

                } else {
                    // A non-zero code is passed on with its message.
                    msgCommand.execute(MessageBean(it.code.toString(), it.message ?: ""))
                }
            }, {
                // Stream errors get the code "error", which the activity handles as a failure.
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }
}
