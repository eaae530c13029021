/*
 * Loads stores from StoreRepository and wraps each one in a StoreListItemViewModel shown with the
 * item_list_store layout. It switches the page between loading, empty and success states through
 * bindLoading, showEmpty and showSuccess.
 */
package com.evsavik.ui.store

import android.app.Application
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.repository.StoreRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class StoreListViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel

    //列表
    val items = ObservableArrayList<StoreListItemViewModel>()

    //RecyclerView的item布局绑定
    val itemBinding: ItemBinding<StoreListItemViewModel> = ItemBinding.of(BR.itemViewModel, R.layout.item_list_store)



    //查询店铺列表
    fun queryStoreList(loadMore: Boolean) {

        var disposable = bindLoading(StoreRepository().storeList()).`as`(AutoDispose.autoDisposable(this)).subscribe({
            // The code is compared as the string "0". Any other code only shows the message as a
            // toast, and showSuccess still runs afterwards.
            if ("0" == it.code) {

                // Null or empty data shows the empty state and returns early, leaving any existing
                // rows in place.
                if (it.data == null || it.data.isEmpty()) {
                    showEmpty()

                    return@subscribe
                }
                // With loadMore false the rows are replaced. With true the new rows are appended,
                // so two pages of 10 stores give 20 rows.
                if (!loadMore) {
                    items.clear()
                }

                it.data.forEach {
                    items.add(StoreListItemViewModel(it,this))
                }

            } else {
                Toast.makeText(getApplication(), it.message, Toast.LENGTH_SHORT).show()
            }

            showSuccess()
        }, {
            // A failure whose message is null or empty shows no toast.
            if (!it.message.isNullOrEmpty()) {
                Toast.makeText(getApplication(), it.message, Toast.LENGTH_SHORT).show()
            }
        })


    }



}
