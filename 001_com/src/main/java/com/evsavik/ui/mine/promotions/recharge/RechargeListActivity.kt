/*
 * Shows a list of stores that accept prepaid recharge and opens the online recharge screen for the
 * store the user taps. On startup the activity asks its view model for page 1 and then installs
 * two callbacks. The first receives the store list, keeps it in beans and hands it to the adapter.
 * The second reacts to status codes by showing an empty state or a failure tip. Tapping a row
 * looks up the store ID in beans at the same position and passes it as "STOREID" to the recharge
 * screen.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListRechargeBinding
import com.evsavik.model.network.domain.response.customer.RechargeStoreListBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class RechargeListActivity : HBBaseActivity<ActivityListRechargeBinding, RechargeListViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_recharge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Mirrors the list last given to the adapter, so a click position indexes the same store; it
     * stays null until the first list arrives.
     */
    var beans: List<RechargeStoreListBean.ListBean>? = null
    var adapter = StoreListAdapter()
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.apply {
            titleText.set("预存充值")
            leftIcon.set(R.drawable.icon_back)
            setLeftBtnClickCommand({
                onBackPressed()
            })
        }
    }

    override fun initializeViewsAndData() {
        initData()
    }

    private fun initData() {
        // The request starts before the two commands below are assigned. The view model reads them
        // only in its response callback, so both lateinit fields must be set by then or the access
        // throws.
        viewModel.rechargeStoreList(1)
        //获取门店列表
        viewModel.rechargeStoreCommand = BindingCommand(object : BindingConsumer<List<RechargeStoreListBean.ListBean>> {
            override fun call(t: List<RechargeStoreListBean.ListBean>) {
                beans = t
                // Runs for each delivered list, so the layout manager and adapter are attached
                // again every time before the data is replaced.
                binding.rv.setHasFixedSize(true)
                binding.rv.layoutManager = LinearLayoutManager(this@RechargeListActivity)
                binding.rv.adapter = adapter
                adapter.setNewData(t)
            }
        })

        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // no_more_data is accepted but does nothing here; no_data ends any refresh or
                // load-more in progress before showing the empty view.
                when (t.code) {
                    "no_more_data" -> {

                    }
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)

                        viewModel.showEmpty()
                    }
                    else -> {
                        QMUITips().showTips(this@RechargeListActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }
                }
            }

        })

        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle: Bundle = Bundle()
            // Reads from beans rather than from the adapter; position 2 gives the third store of
            // the last delivered list.
            bundle.putString("STOREID",beans!![position].storeId)
            viewModel.startActivity(RechargeOnlineActivity::class.java, bundle)
        }
    }

    inner class StoreListAdapter : BaseQuickAdapter<RechargeStoreListBean.ListBean, BaseViewHolder>
    (R.layout.item_recharge_store) {
        /**
         * Binds one row: the logo image loaded from item.logo, and the store name text.
         */
        override fun convert(helper: BaseViewHolder, item: RechargeStoreListBean.ListBean) {
            val logo = helper.getView<View>(R.id.store_logo_img) as ImageView
            ImageUtils().loadImage(item.logo, logo)
            val store_name_tv = helper.getView<View>(R.id.storename_tv) as TextView
            store_name_tv.text = item.storeName
        }
    }


}
