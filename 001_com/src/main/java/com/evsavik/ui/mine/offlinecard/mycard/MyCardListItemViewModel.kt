/*
 * An item view model that holds one ListBean for data binding and carries the same tap logic as
 * the activity's adapter. An existing customerCardId opens the coupon screen; otherwise the
 * store's cards are looked up to choose between the card list and the detail screen. All
 * navigation goes through the parent BaseViewModel's startActivity with a Bundle.
 */
package com.evsavik.ui.mine.offlinecard.mycard

import android.os.Bundle

import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.customercard.ListBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.base.ItemViewModel

import io.reactivex.functions.Consumer

class MyCardListItemViewModel(cardInfo:ListBean,viewModel: BaseViewModel):ItemViewModel<BaseViewModel>(viewModel) {

    /**
     * Wraps the bean so a bound layout can observe it. A later set replaces the observed value,
     * but the click command still reads the constructor argument.
     */
    val cardListItem: ObservableField<ListBean> = ObservableField(cardInfo)

    val onItemClickCommand: () -> Any = {

        if (cardInfo.customerCardId !=null) {
            val bundle = Bundle()
            // Sent as a Bundle entry rather than an intent extra, under the same key "type" that
            // the activity uses.
            bundle.putString("type", "vipCenter")

            viewModel.startActivity(ReceiveCouponActivity::class.java,bundle)
        }else{
            val customerCardRepository = CustomerCardRepository()
            // storeId must be non-null or the tap throws. A response code other than 0, or an
            // error, leaves the screen unchanged.
            customerCardRepository.showCard(cardInfo.storeId!!)
                .subscribe(Consumer { response ->
                    if (response.code == 0) {
                        if (response.data.cards.isNotEmpty()){//查询下线店铺会员卡
                            val bundle = Bundle()
                            bundle.putInt("STOREID", cardInfo.storeId!!)
                            bundle.putString("RESOURCE","rebind")
                            viewModel.startActivity(OfflineCardListActivity::class.java,bundle)
                        }else {//展示可绑定的会员卡
                            val bundle = Bundle()
                            bundle.putString("STORERULES", response.data.storeRules)
                            bundle.putInt("STOREID", cardInfo.storeId!!)
                            viewModel.startActivity(MemberDetailActivity::class.java, bundle)
                        }
                    }
                }, Consumer {
                })
        }


    }

}
