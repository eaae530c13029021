/*
 * Loads home-page data (layout, tab lists, search placeholder, member and customer centre info,
 * followed public accounts and unclaimed tickets) and passes each result to a BindingCommand that
 * the UI must assign first. Each method builds a fresh repository, subscribes once and is tied to
 * this view model with AutoDispose, so responses arriving after it is disposed are dropped. A
 * response code of 0 sends the payload to the matching command. Other codes go either to a message
 * command or to a Toast, depending on the method. Some calls also report page state through the
 * base class's showSuccess or showLoadingFinish.
 */
package com.evsavik.ui.homepage

import android.app.Application
import android.widget.Toast
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.model.repository.PageRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

/**
 * 描述：首页
 */
class HomePageViewModel(application: Application) : BaseViewModel(application) {
    //布局
    lateinit var pageCommand: BindingCommand<CommonPageEntity>
    //标题
    lateinit var tabCommand: BindingCommand<List<TabBean.DataBean>>
    //出错
    lateinit var msgCommand: BindingCommand<MessageBean>
    //会员信息
    lateinit var useCenterCommand: BindingCommand<UserCenterBean>
    //关注的公众号
    lateinit var publicityCommand: BindingCommand<BaseBean>

    //输入框提示
    lateinit var placeholder: BindingCommand<String>

    /**
     * Set before calling findMemberInfo, its only user.
     */
    lateinit var memberCommand: BindingCommand<MemberInfoBean>
    /**
     * Separate from msgCommand; only findMemberInfo reports server errors here.
     */
    lateinit var msg: BindingCommand<MessageBean>

    /**
     * 获取会员信息
     */
    fun findMemberInfo(customerCardId: String) {
        // The error consumer is empty, so a failed request reaches neither memberCommand nor msg.
        CustomerCardRepository().findMemberInfo(customerCardId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        memberCommand.execute(it.data)
                    } else {
                        // The numeric code becomes the message key as text, so a code of 500 is
                        // sent as "500".
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, Consumer {
                })
    }
    /**
     * 首页-搜索框提示信息
     */
    fun serachPlaceholder() {
        // Called with an empty string argument; the result is only shown, not stored.
        PageRepository().serachPlaceholder("")
                .bindRefresh(false)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    // Empty text is not forwarded, so the UI keeps its previous hint, but loading
                    // still finishes below.
                    if (it.data.isNotEmpty()) {
                        placeholder.execute(it.data)
                    }
                    this.showLoadingFinish()
                }, Consumer {
                    // Falls back to the throwable's toString when it has no message.
                    Toast.makeText(this.getApplication(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * 渲染页面数据
     */
    fun frontPage() {
        PageRepository().frontPage()
                .bindLoading()
                .bindRefresh(false)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    // A non-zero code only shows a Toast; pageCommand is not called.
                    if (it.code == 0) {
                        pageCommand.execute(it.data)
                    } else {
                        Toast.makeText(getApplication(), it.message!!, Toast.LENGTH_SHORT).show()
                    }
                    // Runs for both code branches, but not when the stream fails.
                    this.showSuccess()
                }, Consumer {
                    Toast.makeText(getApplication(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * 获取标题数据
     *
     * @param dataUrl 请求标题的分类
     */
    fun getData(dataUrl: String, pageNo: Int) {
        // pageNo is passed through unchanged; this class keeps no paging state.
        PageRepository().tabData(dataUrl, pageNo)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    //判断加载状态
                    if (it.code == 0) {
                        tabCommand.execute(it.data)
                    } else {
                        // Here the message is passed without a null check, unlike the other
                        // handlers.
                        msgCommand.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, Consumer {
                    // Stream failures arrive with the fixed key "error" instead of a numeric code,
                    // and with an empty message if the throwable has none.
                    msgCommand.execute(MessageBean("error", it.message ?: ""))
                })
    }

    /**
     * 获取会员信息
     */
    fun center() {
        // Sends the current time in milliseconds, so each call carries a different value.
        CustomerRepository().center(System.currentTimeMillis())
                .bindLoading()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        useCenterCommand.execute(it.data)
                        // showSuccess runs only on code 0 here, while publicity calls it before
                        // checking the code.
                        showSuccess()
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, Consumer { })
    }

    /**
     * 查询已关注公众号
     */
    fun publicity() {
        CustomerRepository().publicity()
                .bindLoading()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    showSuccess()
                    if (it.code == 0) {
                        // Passes the whole response, not its data, because the command's type is
                        // BaseBean.
                        publicityCommand.execute(it)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, Consumer { })
    }

    /**
     * 获取当前未领取优惠券列表
     */
    lateinit var ticketListCommand: BindingCommand<List<TicketData>>
    fun ticketList() {
        XiaoSheRepository().ticketList()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    // This response's code is a String, so it is compared with "0" instead of 0.
                    if (it.code == "0") {
                        ticketListCommand.execute(it.data)
                    } else {
                        Toast.makeText(getApplication(), it.message!!, Toast.LENGTH_SHORT).show()
                    }
                    // Runs after either branch, as in frontPage.
                    this.showSuccess()
                }, Consumer {
                    Toast.makeText(getApplication(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                })
    }
}
