/*
 * Wraps one ChargeBean.DataBean as a bound list row and, on click, opens ChargeDetailActivity with
 * the store id and sum amount.
 */
package com.evsavik.ui.mine.assets.voucher.charge

import android.os.Bundle

import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.cash.ChargeBean

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class ChargeItemViewModel(chargeBean: ChargeBean.DataBean, viewModel: BaseViewModel) : ItemViewModel<BaseViewModel>(viewModel) {
    val cardListItem = ObservableField<ChargeBean.DataBean>()


    /**
     * The lambda reads the constructor's chargeBean rather than cardListItem, so later set calls
     * on the field do not change the extras.
     */
    val onItemClickCommand: () -> Unit = {
        var bundle = Bundle().apply {
            this.putString("STOREID",chargeBean.storeId.toString())
            this.putString("COUNT",chargeBean.storeSumAmount)
        }
        viewModel.startActivity(ChargeDetailActivity::class.java,bundle)
    }

    init {
        cardListItem.set(chargeBean)
    }

}
