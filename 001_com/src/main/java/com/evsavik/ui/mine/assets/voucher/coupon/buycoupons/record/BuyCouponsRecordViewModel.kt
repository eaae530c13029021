/*
 * Fetches one page of coupon purchase records from OffCouponGroupRepository, always 20 per page,
 * and pushes the outcome to the view through two commands. The view must assign msgCommand and
 * buyRecordCommand before the first fetch, because they are lateinit and the subscriber calls
 * them. Subscriptions are auto-disposed with this view model, and failed requests are dropped
 * silently.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record

import android.app.Application

import com.evsavik.model.network.domain.response.offcoupongroup.BuyRecordBean
import com.evsavik.model.repository.OffCouponGroupRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class BuyCouponsRecordViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var buyRecordCommand: BindingCommand<List<BuyRecordBean.ListBean>>

    /**
     * pageNo is compared with totalPage to spot the end. With totalPage 3 and pageNo 3, the list
     * is still delivered, then "no_more_data" follows. With totalPage 0, the list is delivered,
     * then "no_data".
     */
    fun findOffCouponPurchaseHistory(pageNo: Int) {
        OffCouponGroupRepository()
            .findOffCouponPurchaseHistory(pageNo, 20)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { response: BaseResponse<BuyRecordBean> ->
                if (response.code == 0) {
                    buyRecordCommand.execute((response.data as BuyRecordBean).list)
                    showSuccess()
                    if ((response.data as BuyRecordBean).totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if ((response.data as BuyRecordBean).totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    // A non-zero code is forwarded as the message key, with the server message as
                    // its text. This message must be non-null.
                    msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                }
            }, Consumer<Throwable> { throwable: Throwable? -> })
    }

}
