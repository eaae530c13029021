/*
 * Builds a coupon search request, sends it as a JSON body through GoodsSiteRepository, and reports
 * the outcome through two binding commands: page data goes to couponListCommand and status
 * messages go to msgCommand. The lateinit commands must be assigned before searchByType is called,
 * or touching them throws. The subscription is tied to this view model with AutoDispose.
 */
package com.evsavik.ui.search.coupon

import android.app.Application

import com.alibaba.fastjson.JSONObject
import com.evsavik.model.network.domain.request.coupon.CouponSearch
import com.evsavik.model.network.domain.response.coupon.CouponSearchBean
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import okhttp3.MediaType
import okhttp3.RequestBody

class SearchCouponViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var couponListCommand: BindingCommand<CouponSearchBean>
    lateinit var msgCommand: BindingCommand<MessageBean>


    fun searchByType(type: Int, couponId: String?, couponCodeId: String?, goodsName: String, storeId: Int?, pageNo: Int, pageSize: Int) {
        val searchParams = CouponSearch(type, couponId, couponCodeId, goodsName, storeId, pageNo, pageSize)
        // fastjson serializes the CouponSearch properties into the JSON text sent as the request
        // body.
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(searchParams))
        bindLoading(GoodsSiteRepository().searchByType(body))
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        // An empty page skips couponListCommand, so the view receives no list
                        // update for it.
                        if (it.data.list.size > 0) {
                            couponListCommand.execute(it.data)
                        }
                        showSuccess()
                        // These checks are independent: with pageNo 3 and totalPage 3, the list is
                        // delivered first and then no_more_data is sent.
                        if (it.data.totalPage == 0) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }
                        if (it.data.totalPage == pageNo) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        // A non-zero code is forwarded as the message key, with the server message
                        // as its text.
                        msgCommand.execute(MessageBean(it.code.toString() + "", it.message!!))
                    }
                }, {

                })
    }

}
