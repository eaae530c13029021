/*
 * Fetches store and product data for a web screen and hands each result to a command field that
 * the view layer assigns before any call. Every method creates its repository and ties the request
 * to this view model with AutoDispose, so the subscription ends with its scope. It then branches
 * on the response code. Code 0 passes the payload to that method's own command, and any other code
 * goes to msg with the code as text and the server message. Only checkTime and buyNow send thrown
 * errors to msg, as code "-1" with the throwable's text.
 */
package com.evsavik.ui.web

import android.app.Application

import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.xiaomei.CheckTimeBean
import com.evsavik.model.network.domain.response.xiaomei.PromsBean
import com.evsavik.model.repository.CartRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

/**
 * Keeps no response state; the lateinit commands are its only fields, and any that is still unset
 * when a result arrives throws UninitializedPropertyAccessException.
 */
class WebThreeDViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var promsCommand: BindingCommand<PromsBean>
    lateinit var checkCommand: BindingCommand<CheckTimeBean>
    lateinit var addDeptPvCommand: BindingCommand<BaseBean>
    lateinit var addGoodsPgaePvCommand: BindingCommand<BaseBean>
    /**
     * Shared channel for non-zero codes from every request: a response with code 5 and message
     * "closed" reaches it as MessageBean("5", "closed").
     */
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var buyNowCommand: BindingCommand<OrderPayBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>

    fun getProms(erpCode: String) {
        XiaomeiRepository().getPromsEffect(erpCode).`as`<ObservableSubscribeProxy<BaseResponse<PromsBean>>>(AutoDispose.autoDisposable(this))
                .subscribe({ response: BaseResponse<PromsBean> ->
                    if (response.code == 0) {
                        promsCommand.execute(response.data)
                    } else {
                        msg.execute(MessageBean(response.code.toString(), response.message!!))
                    }
                })
                { throwable ->
                }
    }

    fun checkTime(deptCode: String) {
        // Only checkTime, addDeptPv and addGoodsPgaePv wrap the request in bindLoading with false;
        // the other methods subscribe to the repository call directly.
        bindLoading(XiaomeiRepository().checkTime(deptCode), false).
            `as`<ObservableSubscribeProxy<BaseResponse<CheckTimeBean>>>(AutoDispose.autoDisposable(this)).subscribe({ t ->
            if(t.code==0){
                checkCommand.execute(t.data)
                showSuccess()
            }else{
                msg.execute(MessageBean(t.code.toString(), t.message!!))
                // showSuccess runs for both code 0 and non-zero codes, so only a thrown error
                // skips it.
                showSuccess()
            }

        }) {
            msg.execute(MessageBean("-1", it.toString()))
        }
    }

    fun addDeptPv(deptCode: String) {
        // Failures of this call are dropped silently, as in addGoodsPgaePv, showCard and
        // getProms.
        bindLoading(XiaomeiRepository().addDeptPv(deptCode), false).
            `as`<ObservableSubscribeProxy<BaseBean>>(AutoDispose.autoDisposable(this)).subscribe({ t ->
                    if(t.code==0){
                        // This endpoint yields a bare BaseBean, not a BaseResponse, so the whole
                        // bean reaches the command instead of a data field.
                        addDeptPvCommand.execute(t)
                    }else{
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }) {

        }
    }

    fun addGoodsPgaePv(deptCode: String) {
        bindLoading(XiaomeiRepository().addGoodsPgaePv(deptCode), false).
            `as`<ObservableSubscribeProxy<BaseBean>>(AutoDispose.autoDisposable(this)).subscribe({ t ->
                if(t.code==0){
                    addGoodsPgaePvCommand.execute(t)
                }else{
                    msg.execute(MessageBean(t.code.toString(), t.message!!))
                }
            }) {

            }
    }


    /**
     * 立即购买接口
     * param skuId  sku的id
     * param cartCount 购算数量
     */
    fun buyNow(skuId: Int, cartCount: Int, pushUserId: String) {
        // Unlike the page-view calls, this request is not wrapped in bindLoading; on code 0 the
        // OrderPayBean in response.data goes to buyNowCommand.
        CartRepository().buyNow(skuId, cartCount,pushUserId)
                .`as`<ObservableSubscribeProxy<BaseResponse<OrderPayBean>>>(AutoDispose.autoDisposable(this))
                .subscribe({ response ->
                    if (0 == response.code) {
                        buyNowCommand.execute(response.data)
                    } else {
                        msg.execute(MessageBean(response.code.toString(), response.message!!))
                    }
                })
                { throwable: Throwable ->
                    msg.execute(MessageBean("-1", throwable.toString()))
                }
    }

    fun showCard(storeId:Int){
        CustomerCardRepository().showCard(storeId).
                `as`<ObservableSubscribeProxy<BaseResponse<ShowCardBean>>>(AutoDispose.autoDisposable(this)).
                subscribe({ t ->  if (t.code == 0) {
                    showCardCommand.execute(t.data)
                } else {
                    msg.execute(MessageBean(t.code.toString(), t.message!!))
                }}) {

                }
    }
}
