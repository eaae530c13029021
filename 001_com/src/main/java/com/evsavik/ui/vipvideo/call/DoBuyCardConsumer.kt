/*
 * Receives the customer-card lookup result and first closes the activity's loading dialog. When at
 * least one card exists, it opens the offline card list for the given store in rebind mode.
 */
package com.evsavik.ui.vipvideo.call

import android.os.Bundle

import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity

import evsavik.com.framework.binding.command.BindingConsumer

class DoBuyCardConsumer(private val activity: LiveActivity, private val storeId: Int):BindingConsumer<ShowCardBean>{
    override fun call(t: ShowCardBean) {
        activity.loadingDialog.dismiss()
        // An empty card list ends here, with only the loading dialog closed.
        if (t.cards.isNotEmpty()) {
            //有实体卡，前往开卡绑定
            val bundle = Bundle()
            bundle.putInt("STOREID", storeId)
            bundle.putString("RESOURCE", "rebind")
            bundle.putBoolean("FINISHSELF", true)
            activity.viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
        }
    }
}
