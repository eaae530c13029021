/*
 * Wraps one store's recharge-coupon entry for a list row and, on click, opens
 * RechargeDetailActivity with that entry's storeId under the key STOREID.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import android.os.Bundle

import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.cash.RechargeTicketBean

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

class RechargeItemViewModel(
    rechargeBean: RechargeTicketBean.DataBean,
    viewModel: BaseViewModel
) : ItemViewModel<BaseViewModel>(viewModel) {
    val bean: ObservableField<RechargeTicketBean.DataBean> = ObservableField(rechargeBean)

    /**
     * The lambda captures the constructor's bean, so the click opens the store given at
     * construction even if bean is later set to another value.
     */
    val onItemClickCommand: () -> Unit = {
        val bundle = Bundle()
        bundle.putString("STOREID", rechargeBean.storeId)
        viewModel.startActivity(RechargeDetailActivity::class.java, bundle)
    }
}
