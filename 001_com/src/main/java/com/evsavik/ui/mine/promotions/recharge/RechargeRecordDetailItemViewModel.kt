/*
 * Wraps one refund record as a row of the detail list, exposing the record, its status label, and
 * whether that label is empty for the layout binding. Tapping a row opens the refund detail
 * screen, passing the store id and the record's sn, but only for status 0, 1 or 2.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.os.Bundle
import androidx.databinding.ObservableField
import com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean
import com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundDetailActivity
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class RechargeRecordDetailItemViewModel(bean: RechargeRecordDetailBean.RecordListBean, viewModel: BaseViewModel, status: String, storeId: String)
    : ItemViewModel<BaseViewModel>(viewModel){

    var recordItem: ObservableField<RechargeRecordDetailBean.RecordListBean> = ObservableField(bean)
    var status: ObservableField<String> = ObservableField(status)
    /**
     * True when the given label is empty, which is the case for every status the view model leaves
     * unlabelled.
     */
    var statusBoolean: ObservableField<Boolean> = ObservableField(status == "")


    val onItemClickCommand: () -> Unit = {
        if(bean.status == "0" || bean.status == "1" || bean.status == "2"){//0、1:退款中 2:已退款
            val bundle = Bundle()
            bundle.putString("STOREID",storeId)
            bundle.putString("SN", bean.sn)
            viewModel.startActivity(RechargeRefundDetailActivity::class.java, bundle)
        }
    }

}
