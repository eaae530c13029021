/*
 * Loads the cards of a store through CustomerCardRepository and turns each into an
 * OfflineCardListItemViewModel in items, which itemBinding renders with item_list_card_offline.
 * The subscription is tied to this view model through AutoDispose. A non-zero response code is
 * passed to msg, which the activity must assign before such a response arrives.
 */
package com.evsavik.ui.mine.offlinecard

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class OfflineCardListViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    val items = ObservableArrayList<OfflineCardListItemViewModel>()
    // 1 is the binding variable id of the item view model
    val itemBinding = ItemBinding.of<OfflineCardListItemViewModel>(BR.itemViewModel, R.layout.item_list_card_offline)

    /**
     * msg消息监听器
     */
    lateinit var msg: BindingCommand<MessageBean>

    /**
     * Each call appends rows without clearing items, so calling it twice lists every card twice. A
     * failed request leaves the list as it was and shows nothing.
     */
    fun showCard(storeId: Int, finishSelf: Boolean,resouce:String) {
        CustomerCardRepository().showCard(storeId).`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == 0) {
                // A code of 0 is taken to mean that data is present; the same storeRules string is
                // given to every row.
                for (card in it.data!!.cards) {
                    items.add(OfflineCardListItemViewModel(card, it.data!!.storeRules, storeId, finishSelf,resouce, this))
                }
            } else {
                // With a non-zero code, message must be non-null, and the code is sent as text
                // alongside it.
                msg.execute(MessageBean(it.code.toString(), it.message!!))
            }
        }, {

        })
    }
}
