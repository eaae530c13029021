/*
 * Fetches charge records from CashRepository and appends each entry to items as a
 * ChargeItemViewModel, which itemBinding renders with item_charge_store through the itemViewModel
 * variable. A "0" code with data shows success, and an empty list shows the empty state. Any other
 * code is passed to msg, which is lateinit and must be assigned before such a response arrives.
 */
package com.evsavik.ui.mine.assets.voucher.charge

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.repository.CashRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChargeViewModel  constructor(application: Application) : BaseViewModel(application) {
    //给Toolbar定义的ViewModel，用于改变标题栏
    lateinit var toolbarViewModel: ToolbarViewModel
    //页面提示
    lateinit var msg: BindingCommand<MessageBean>
    // 适配器对象集合
    val items = ObservableArrayList<ChargeItemViewModel>()
    //绑定适配器和布局文件
    val itemBinding = ItemBinding.of<ChargeItemViewModel>(BR.itemViewModel, R.layout.item_charge_store)

    fun findCashVoInfo(){
       // AutoDispose ties the subscription to this ViewModel's scope, so it is disposed along with
       // that scope.
       bindLoading(CashRepository().findCashVoInfo())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if(it.code == "0"){
                        if (it.data.isEmpty()){
                            showEmpty()
                        }else{
                            // Rows are appended without clearing items, so a second call returning
                            // 3 entries after a first returning 3 leaves 6 rows.
                            it.data.forEach { bean ->
                                    items.add(ChargeItemViewModel(bean, this))
                            }
                            showSuccess()
                        }
                    }else{
                        // Any code other than "0" goes to msg, and message must be non-null here
                        // because of the !! operator.
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }

                },{

                })

    }
}
