/*
 * A page view model that loads the user's store cards and reports the outcome through two binding
 * commands set by the activity: cardListCommand on success and msg on failure. It also holds the
 * toolbar view model and an item list bound to item_list_card_my.
 */
package com.evsavik.ui.mine.offlinecard.mycard

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.network.domain.response.customercard.StoreCardListBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MyCardListViewModel(application: Application): BaseViewModel(application) {

    //标题栏ViewModel
    lateinit var toolbarViewModel: ToolbarViewModel
    val items: ObservableArrayList<MyCardListItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<MyCardListItemViewModel> = ItemBinding.of(BR.itemViewModel, R.layout.item_list_card_my)

    /**
     * Both commands are lateinit and assigned by the activity. mystore's callback calls them, so
     * it must not run before they are set.
     */
    lateinit var cardListCommand: BindingCommand<StoreCardListBean>
    lateinit var msg: BindingCommand<MessageBean>

    fun mystore() {
        val customerCardRepository = CustomerCardRepository()
        // Requests with arguments 1 and 20. AutoDispose binds the subscription to this view
        // model's scope, so it is disposed along with it.
        customerCardRepository.myStore(1,20)
            .`as`<ObservableSubscribeProxy<BaseResponse<StoreCardListBean>>>(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { response ->
                if (response.code == 0) {
                    // Only code 0 counts as success; it passes response.data to the activity's
                    // list.
                    cardListCommand.execute(response.data)
                } else {
                    // Any other code is shown as a tip. The code is sent as text, so 401 becomes
                    // "401", together with the server message, which must be non-null here.
                    msg.execute(MessageBean(response.code.toString(), response.message!!))
                }
            }, Consumer { throwable -> })
    }

}
