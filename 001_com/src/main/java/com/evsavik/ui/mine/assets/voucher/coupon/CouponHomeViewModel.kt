/*
 * Requests the coupon page data when couponPage is called and passes it to the view through
 * pageCommand, or shows a toast with the server or error message. The subscription is bound to
 * this view model through AutoDispose, so pageCommand must be assigned first.
 */
package com.evsavik.ui.mine.assets.voucher.coupon

import android.app.Application
import android.widget.Toast

import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.repository.PageRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand

class CouponHomeViewModel(application: Application) : BaseViewModel(application) {

    //标题栏封装的 ViewModel
    lateinit var toolbarViewModel: ToolbarViewModel
    private var entity: CommonPageEntity? = null

    lateinit var pageCommand: BindingCommand<CommonPageEntity>

    //到分天页推荐券的接口
    fun couponPage(): Unit {

        bindRefresh(bindLoading(PageRepository().couponPage()), false)
                .`as`(AutoDispose.autoDisposable(this)).subscribe({
            // A code of 0 means success. Any other code shows the server's message and leaves the
            // page unchanged.
            if (it.code == 0) {
                pageCommand.execute(it.data)
            } else {

                Toast.makeText(getApplication<Application>(), it.message!!, Toast.LENGTH_SHORT).show();

            }
            // Runs after both code branches, but not when the request itself fails.
            showSuccess();
        }, {
            // Uses the exception's toString when the exception has no message.
            Toast.makeText(getApplication<Application>(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
        })
    }
}
