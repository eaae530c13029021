/*
 * Wraps one voucher row of a store's detail list. A click opens the search screen preset to that
 * store.
 */
package com.evsavik.ui.mine.assets.voucher.charge

import android.os.Bundle

import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.cash.ChargeDetailBean
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class ChargeDetailItemViewModel(
    detailBean: ChargeDetailBean.CashListBean,
    viewModel: BaseViewModel,
    storeId: String
) : ItemViewModel<BaseViewModel>(viewModel) {
    /**
     * Kept in an ObservableField so the row layout can read the bean through data binding.
     */
    val bean = ObservableField(detailBean)

    /**
     * The search screen is started first, and the parameters are then posted on the reSearch
     * channel. The store id goes both into the bundle and into the entity's second field, with
     * search type 1.
     */
    val onItemClickCommand: () -> Unit = {
        val bundle = Bundle()
        bundle.putString("SEARCH_TYPE", "1")
        bundle.putString("STORE_ID", storeId)
        viewModel.startActivity(SearchActivity::class.java, bundle)
        LiveEventBus.get("reSearch").post(
            SearchParamsEntity(
                "", storeId, "", "",
                "", "", "", "", "", "", "",
                "", "", "", "", "1", "", "",
                "", "0", "0", null
            )
        )

    }


}
