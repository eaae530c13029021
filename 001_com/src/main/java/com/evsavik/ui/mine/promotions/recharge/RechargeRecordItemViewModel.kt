/*
 * Wraps one recharge record for a list row: the bean sits in an observable field for binding, and
 * a click opens RechargeRecordDetailActivity with the store id and the record's payTime as extras.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.os.Bundle
import androidx.databinding.ObservableField
import com.evsavik.model.network.domain.response.customer.RechargeRecordBean
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class RechargeRecordItemViewModel : ItemViewModel<BaseViewModel> {
    var recordItem = ObservableField<RechargeRecordBean.ListBean>()

    //定义条目点击事件
    val onItemClickCommand: () -> Unit

    constructor(bean: RechargeRecordBean.ListBean, baseViewModel: BaseViewModel, storeId: String) : super(baseViewModel) {
        this.recordItem.set(bean)
        // The lambda captures bean and storeId from the constructor, so a later recordItem.set
        // does not change what a click sends.
        this.onItemClickCommand = {
            val bundle = Bundle()
            bundle.putString("STOREID", storeId)
            bundle.putString("QUERYDATE", bean.payTime)
            baseViewModel.startActivity(RechargeRecordDetailActivity::class.java, bundle)
        }
    }
}
