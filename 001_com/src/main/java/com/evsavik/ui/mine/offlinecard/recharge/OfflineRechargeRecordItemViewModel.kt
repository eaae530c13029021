/*
 * Wraps one HistoryData record in an observable field so that a list row layout can bind to it.
 * The record is set once, at construction.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import androidx.databinding.ObservableField
import com.evsavik.model.network.domain.response.customercard.HistoryData
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

/*
  desc   离线卡储值记录ItemViewModel
 */
class OfflineRechargeRecordItemViewModel(bean: HistoryData, baseViewModel: BaseViewModel) : ItemViewModel<BaseViewModel>(baseViewModel) {
    var recordItem: ObservableField<HistoryData> = ObservableField()

    init {
        this.recordItem.set(bean)
    }
}
