/*
 * Loads the redeem page, a paged gift list and a card's points from the repositories, and hands
 * each result to the view through the BindingCommand fields. Those lateinit commands must be
 * assigned before any load method runs. Each subscription is bound to this ViewModel with
 * AutoDispose.
 */
package com.evsavik.ui.mine.promotions.redeem.integral

import android.app.Application
import android.widget.Toast

import com.evsavik.model.network.domain.response.customercard.GiftBean
import com.evsavik.model.network.domain.response.customercard.IntegralBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.PageRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class IntegralViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    //把请求结果交给View的回调
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var integralCommand: BindingCommand<IntegralBean>
    /**
     * Receives one page of gifts at a time; the view decides whether to append or replace.
     */
    lateinit var giftCommand: BindingCommand<List<GiftBean.DataBean>>
    lateinit var pageCommand: BindingCommand<CommonPageEntity>

    /**
     *兑换页面信息
     */
    fun couponPage() {
        bindRefresh(bindLoading(PageRepository().redeem()), false)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // Page responses use a numeric code, while gift list responses are compared
                    // against the string "0".
                    if (it.code == 0) {
                        pageCommand.execute(it.data)
                    } else Toast.makeText(getApplication(), it.message!!, Toast.LENGTH_SHORT).show()

                    // Runs after both the success and the non-zero code branches, but not when the
                    // request itself fails.
                    showSuccess()
                }, {
                    Toast.makeText(getApplication(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                })


    }

    fun giftList(giftType: String, pageNo: Int) {
        // Page size is fixed at 20, which the size check below relies on.
        bindLoading(CustomerCardRepository().giftList(giftType, pageNo, 20))
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == "0") {
                        giftCommand.execute(it.data)

                        showSuccess()

                        // An empty page also has fewer than 20 items, so it sends both no_data and
                        // no_more_data in that order; 7 items sends only no_more_data, and 20
                        // sends neither.
                        if (it.data.isEmpty()) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }
                        if (it.data.size < 20) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {
                    // Page 1 counts as a refresh and later pages as load-more, so only the
                    // matching indicator is stopped.
                    if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean("error", it.message ?: "error"))
                })
    }

    fun integral(customerCardId: String) {
        // This request is not wrapped in bindLoading, unlike the other two.
        CustomerCardRepository()
                .integral(customerCardId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        integralCommand.execute(it.data)
                        showSuccess()
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })

    }

}
