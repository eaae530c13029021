/*
 * Runs the "go bind a card" choice from the card dialog.
 */
package com.evsavik.ui.gooddetail

import android.os.Bundle
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.widgets.AlertDialogs

class ShowCardConfirmCallback(
    private val t: ShowCardBean,
    private val activity: GoodDetailActivity) : AlertDialogs.EventCallBack{
    /**
     * Cancel is empty, so declining only closes the dialog.
     */
    override fun cancel() {
    }

    /**
     * With existing cards, the card list opens in "rebind" mode without FINISHSELF. With no cards,
     * the member detail screen gets the store's rules and id. Both branches read activity.storeId
     * at confirm time, not a value captured when the dialog was built.
     */
    override fun confirm() {
        if (!t.cards.isEmpty()) {
            val bundle = Bundle()
            bundle.putInt("STOREID", activity.storeId)
            bundle.putString("RESOURCE", "rebind")
            activity.viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("STORERULES", t.storeRules)
            bundle.putInt("STOREID", activity.storeId)
            activity.viewModel.startActivity(MemberDetailActivity::class.java, bundle)
        }
    }
}
