package com.evsavik.ui.mine.assets.voucher.coupon.offline

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.FetchCouponBean
import com.evsavik.model.network.domain.response.customercard.OffineCoupon
import com.evsavik.model.repository.CustomerCardRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

/**
 * 文件描述:    领取优惠券
 */
class ReceiveCouponViewModel(application: Application) : BaseViewModel(application) {

    //优惠券信息
    lateinit var offineCouponCommand: BindingCommand<OffineCoupon>

    /**
     * Loads the offline coupon info for the card; the subscription is bound to this view model
     * through AutoDispose, so it ends with it.
     */
    fun findCouponListFromMatro(customerCardId: String) {//查询优惠券信息
        CustomerCardRepository().findCouponListFromMatro(customerCardId)
                .bindLoading()
                .`as`<ObservableSubscribeProxy<OffineCoupon>>(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { data ->
                    if (data.code == "0") {
                        // Only a code of the string "0" counts as success; offineCouponCommand
                        // must be assigned before this call, or the lateinit access throws.
                        offineCouponCommand.execute(data)
                    } else {
                        // Any other code is passed to msgCommand along with the server message,
                        // if the screen has set it.
                        if (::msgCommand.isInitialized) {
                            msgCommand.execute(MessageBean(data.code.toString(), data.message!!))
                        }

                    }
                }, Consumer { throwable -> })
    }

    lateinit var fetchCouponCommand: BindingCommand<FetchCouponBean>//领取线下优惠券

    /**
     * Claims the offline coupon identified by ruleId for the given card.
     */
    fun fetchCouponFromMatro(customerCardId: String, ruleId: String) {//领取线下优惠券
        CustomerCardRepository().fetchCouponFromMatro(customerCardId, ruleId)
                .bindLoading()
                .`as`<ObservableSubscribeProxy<FetchCouponBean>>(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { data ->
                    if (data.code == "0") {
                        // Like the query, success needs the string code "0"; fetchCouponCommand
                        // must already be assigned.
                        fetchCouponCommand.execute(data)
                    } else if (::msgCommand.isInitialized) {
                        msgCommand.execute(MessageBean(data.code.toString(), data.message!!))

                    }
                }, Consumer { throwable -> })
    }

    /**
     * Shared by both requests for non-zero codes; optional, as the fragment does not set it.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
}
