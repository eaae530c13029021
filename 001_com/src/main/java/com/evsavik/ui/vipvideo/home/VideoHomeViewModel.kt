/*
 * Backs the video home screen with three independent loaders for claimable tickets, the search
 * placeholder and the store's home data. Each loader subscribes to a repository Rx stream that
 * AutoDispose binds to this view model. Results reach the view through lateinit binding commands,
 * which must be set before the loaders run. Failures are shown as a Toast or sent to msgCommand.
 * homeData records the store id that the search click later forwards with the placeholder, so the
 * id stays empty until homeData has been called.
 */
package com.evsavik.ui.vipvideo.home

import android.app.Application
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.ObservableField

import com.evsavik.model.network.domain.response.page.SearchPlaceholderEntity
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.model.network.domain.response.xiaoshe.TicketListBean
import com.evsavik.model.repository.PageRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.vipvideo.home.bean.VideoHomeBean
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class VideoHomeViewModel(application: Application) : BaseViewModel(application) {

    // 标题栏
    lateinit var toolbarViewModel: ToolbarViewModel

    //通用信息
    lateinit var msgCommand: BindingCommand<MessageBean>

    //返圈红包
    lateinit var ticketListCommand: BindingCommand<List<TicketData>>

    //小美商城首页数据
    lateinit var homeDataCommand: BindingCommand<VideoHomeBean>

    /**
     * Bound to the search box. It starts empty and is replaced only by a non-empty value from the
     * server.
     */
    var placeholderObservable = ObservableField("")//placeholder
    private var placeholder = ""
    private var mStoreId = ""

    //跳转搜索页面
    private val onItemClickCommand = {
        val bundle = Bundle()
        bundle.putString("KEY_WORD", placeholderObservable.get())
        bundle.putString("STORE_ID", mStoreId)
        startActivity(SearchActivity::class.java, bundle)
    }

    /**
     * The lambda reads placeholderObservable and mStoreId when it is invoked, so a click forwards
     * their current values rather than the values at binding time.
     */
    fun getOnItemClickCommand() = onItemClickCommand



    /**
     * 获取可领取的返圈
     */
    fun ticketList() {
        XiaoSheRepository().ticketList()
                .`as`(AutoDispose.autoDisposable<TicketListBean>(this))
                .subscribe(Consumer { ticketListBean ->
                    if (ticketListBean.code.equals("0")) {
                        ticketListCommand.execute(ticketListBean.data)
                    } else {
                        Toast.makeText(getApplication(), ticketListBean.message!!, Toast.LENGTH_SHORT).show()
                    }
                    // Runs for both the success code and an error code, but not when the stream
                    // itself fails.
                    showSuccess()
                }, Consumer<Throwable> { throwable -> Toast.makeText(getApplication(), throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show() })
    }

    fun serachPlaceholder(){
        PageRepository().serachPlaceholder("")
                .bindRefresh(false)
                .`as`(AutoDispose.autoDisposable<SearchPlaceholderEntity>(this))
                .subscribe (Consumer {
                    // An empty result leaves the previous placeholder in place instead of clearing
                    // it.
                    if(it.data.length > 0){
                         placeholderObservable.set(it.data)
                    }
                },Consumer<Throwable> {
                    throwable ->  Toast.makeText(getApplication(), throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show()
                 }
                )
    }

    fun homeData(storeId: String) {
        // The id is stored before the request is made, so the search page receives it even if
        // loading the home data fails.
        mStoreId = storeId
        PageRepository().xiaomei(storeId)
                .`as`(AutoDispose.autoDisposable<BaseResponse<VideoHomeBean>>(this))
                .subscribe(Consumer { bean ->
                    if (bean.code == 0)
                        homeDataCommand.execute(bean.data)
                    else
                        msgCommand.execute(MessageBean(bean.code.toString(), bean.message!!))
                }, Consumer<Throwable> { throwable -> Toast.makeText(getApplication(), throwable.message ?: throwable.toString(), Toast.LENGTH_SHORT).show() })
    }
}
