/*
 * Loads a store's recharge detail for one date from CustomerRepository and hands the result both
 * to the activity and to a list of row view models. With response code 0 it pushes the whole bean
 * through rechargeRecordDetailCommand, rebuilds items from recordList and calls showSuccess. Other
 * codes go to msgCommand, if it has been assigned. AutoDispose ties the subscription to this view
 * model, and items with itemBinding feed a RecyclerView through the binding adapter.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 会员充值详情
 */
class RechargeRecordDetailViewModel(application: Application) : BaseViewModel(application) {

    fun findPreChargeRecordDetail(storeId: String, queryDate: String) {

        val repository = CustomerRepository()
        repository.findPreChargeRecordDetail(storeId, queryDate)
                .`as`<ObservableSubscribeProxy<BaseResponse<RechargeRecordDetailBean>>>(AutoDispose.autoDisposable(this))
                .subscribe({ response->
                    if(response.code == 0){
                        // rechargeRecordDetailCommand is lateinit, so the activity must assign it
                        // before a success response is handled, or this line throws.
                        rechargeRecordDetailCommand.execute(response.data)

                        // Cleared first so that a repeated fetch replaces the rows instead of
                        // adding to them.
                        items.clear()
                        for (bean in response.data.recordList){
                            // Status 0 and 1 share the refunding label and 2 gets the refunded
                            // label. Anything else, such as -1, becomes an empty string, which the
                            // row model reports through statusBoolean.
                            val s = when(bean.status){
                                "0" -> "退款中"
                                "1" -> "退款中"
                                "2" -> "已退款"
                                else -> ""
                            }
                            items.add(RechargeRecordDetailItemViewModel(bean, this, s, storeId))
                        }
                        showSuccess()
                    }else if (::msgCommand.isInitialized)
                        // The !! means an error response must carry a message.
                        msgCommand.execute(MessageBean(response.code.toString(), response.message!!))

                }){ throwable->

                }
    }

    /**
     * Receives responses with a nonzero code once assigned; until then they are not shown.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>


    /**
     * Assigned by the activity, and receives the full bean so the activity can fill its header
     * views.
     */
    lateinit var rechargeRecordDetailCommand : BindingCommand<RechargeRecordDetailBean>

    lateinit var toolbarViewModel: ToolbarViewModel


    val items = ObservableArrayList<RechargeRecordDetailItemViewModel>()
    //给RecyclerView添加ObservableList
    val itemBinding = ItemBinding.of<RechargeRecordDetailItemViewModel>(BR.itemViewModel, R.layout.item_recharge_record_detail)
}
