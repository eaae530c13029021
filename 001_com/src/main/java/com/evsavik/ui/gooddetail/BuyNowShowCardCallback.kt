/*
 * Finishes the buy-now path that needed a bound card.
 */
package com.evsavik.ui.gooddetail

import android.os.Bundle
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import evsavik.com.framework.binding.command.BindingConsumer

class BuyNowShowCardCallback(
    private val activity: GoodDetailActivity,
    private val storeId: Int
) :
    BindingConsumer<ShowCardBean> {
    override fun call(t: ShowCardBean) {
        // The loading dialog is closed before the card check, so it closes even when nothing opens
        // next.
        activity.loadingDialog.dismiss()
        // With no cards nothing else happens. With cards, the card list opens in "rebind" mode
        // with FINISHSELF set, using the store id captured from the order response rather than
        // activity.storeId.
        if (!t.cards.isEmpty()) {
            val bundle = Bundle()
            bundle.putInt("STOREID", storeId)
            bundle.putString("RESOURCE", "rebind")
            bundle.putBoolean("FINISHSELF", true)
            activity.viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
        }
    }
}
