/*
 * Loads paged purchase orders and runs per-order actions (delete, cancel, buy again, confirm
 * receipt, invoice detail), each through a new OrderRepository bound to this ViewModel with
 * autoDispose. Results reach the view only through the lateinit BindingCommand fields. The view
 * must assign those fields before calling any request method, or the first callback throws
 * UninitializedPropertyAccessException. A non-zero response code from an action becomes a
 * MessageBean on msgCommand, keyed by the code as text.
 */
package com.evsavik.ui.mine.promotions.purchase.order

import android.app.Application

import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.PurchaseOrderBean
import com.evsavik.model.repository.OrderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.autoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class PurchaseOrdersListViewModel(application: Application) : BaseViewModel(application)  {

    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var orderBeanCommand: BindingCommand<List<PurchaseOrderBean.ListBean>>

    lateinit var deleteCommand: BindingCommand<BaseBean>

    /**
     * Shared status channel: "no_data", "no_more_data", "error", or a response code from the order
     * actions.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var invoiceCommand: BindingCommand<InvoiceBean>

    lateinit var cancelCommand: BindingCommand<BaseBean>

    lateinit var buyAgainCommand: BindingCommand<BaseBean>

    lateinit var confirmReceiptCommand: BindingCommand<BaseBean>

    // Loads one page of purchase orders, 20 per page
    fun list(pageNo: Int,status: String,purchaseComplete:String) {
        // autoDispose(this) ties the request to this ViewModel's lifecycle, so a late response
        // is dropped rather than delivered after disposal.
        OrderRepository()
            .purchaseOrderList(pageNo,20,status,purchaseComplete)
            .autoDispose(this)
            .subscribe({
                // A non-zero code on the list emits nothing, not even a refresh or load-more
                // finish.
                if(it.code == 0){
                    orderBeanCommand.execute(it.data.list)
                    showSuccess()
                    // Both checks can fire in turn; totalPage 0 sends only "no_data", while pageNo
                    // 3 with totalPage 3 sends only "no_more_data".
                    if(it.data.totalPage ==0){
                        msgCommand.execute(MessageBean("no_data","no_data"))
                    }

                    if(it.data.totalPage ==pageNo){
                        msgCommand.execute(MessageBean("no_more_data","no_more_data"))
                    }

                }
            },{
                // Page 1 counts as a refresh and any later page as load-more, so the matching
                // indicator is stopped as failed.
                if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                // A null throwable message becomes an empty string here.
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }

    fun delete(sn:String){
        OrderRepository()
            .delete(sn)
            .autoDispose(this)
            .subscribe({
                if(it.code == 0){
                    // Passes the whole response, not its data, as do cancel, buy again and confirm
                    // receipt.
                    deleteCommand.execute(it)
                }else{
                    msgCommand.execute(MessageBean("${it.code}",it.message))
                }
            },{
            })
    }

    fun cancelOrder(sn: String){
         OrderRepository()
            .cancelOrder(sn)
            .autoDispose(this)
            .subscribe({
                if(it.code == 0){
                    cancelCommand.execute(it)
                }else{
                    msgCommand.execute(MessageBean("${it.code}",it.message))
                }
            },{
            })
    }

    fun buyAgain(sn: String){
        OrderRepository()
            .buyAgain(sn)
            .autoDispose(this)
            .subscribe({
                if(it.code == 0){
                    buyAgainCommand.execute(it)
                }else{
                    msgCommand.execute(MessageBean("${it.code}",it.message))
                }
            },{
            })
    }

    fun confirmReceipt(sn: String){
        OrderRepository()
            .confirmReceipt(sn)
            .autoDispose(this)
            .subscribe({
                if(it.code == 0){
                    confirmReceiptCommand.execute(it)
                }else{
                    msgCommand.execute(MessageBean("${it.code}",it.message))
                }
            },{
            })
    }

    fun invoiceDetail(sn: String){
        OrderRepository()
            .invoiceDetail(sn)
            .autoDispose(this)
            .subscribe({
                if(it.code == 0){
                    // Unlike the other actions, only the data payload is forwarded.
                    invoiceCommand.execute(it.data)
                }else{
                    msgCommand.execute(MessageBean("${it.code}",it.message!!))
                }
            },{
            })
    }

}
