/*
 * Wraps one Card as a list row for data binding. A click packs the card, store rules, store id and
 * source into a Bundle and asks the owning view model to open MemberDetailActivity, passing
 * finishSelf on.
 */
package com.evsavik.ui.mine.offlinecard

import android.os.Bundle
import androidx.databinding.ObservableField
import com.evsavik.model.network.domain.response.customercard.Card
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class OfflineCardListItemViewModel(cardListBean: Card, storeRules: String, storeId: Int, finishSelf: Boolean,resouce:String, viewModel: BaseViewModel) : ItemViewModel<BaseViewModel>(viewModel) {
    val cardListItem = ObservableField<Card>(cardListBean)
    /**
     * The Bundle keys BUNDLE, STORERULES, STOREID and RESOURCE are what the detail screen
     * receives; the card is stored as a Serializable.
     */
    val onItemClickCommand: () -> Unit = {
        val bundle = Bundle()
        bundle.putSerializable("BUNDLE", cardListBean)
        bundle.putString("STORERULES", storeRules)
        bundle.putInt("STOREID", storeId)
        bundle.putString("RESOURCE",resouce)
        viewModel.startActivity(MemberDetailActivity::class.java, bundle, finishSelf)
    }
}
