/*
 * Loads the brand list from PageRepository and passes the result to commands the activity sets.
 * AutoDispose ties the subscription to this view model's lifecycle.
 */
package com.evsavik.ui.page

import android.app.Application
import com.evsavik.model.network.domain.response.page.BrandListBean
import com.evsavik.model.repository.PageRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class BrandListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Unlike msgCommand, this is not checked for initialization, so it must be set before a
     * successful response arrives.
     */
    lateinit var brandListCommand: BindingCommand<List<BrandListBean.DataBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**通用header*/
    lateinit var toolbarViewModel: ToolbarViewModel


    /**
     * A code of "0" sends the list to brandListCommand and any other code goes to msgCommand, if set. A
     * failed request is dropped without notice.
     */
    fun getBrandList(){
        val repository = PageRepository()
        repository
                .getBrandList()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({data->
                    if (data.code=="0"){
                        brandListCommand.execute(data.data)
                    }else if (::msgCommand.isInitialized){
                        msgCommand.execute(MessageBean(data.code.toString(), data.message))
                    }
                },{

                })

    }
}
