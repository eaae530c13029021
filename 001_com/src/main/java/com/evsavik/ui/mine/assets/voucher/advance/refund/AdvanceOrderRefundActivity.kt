/*
 * Lists the refund records for an ERP id that arrives as an intent extra. initData sends the query
 * through the view model and assigns the callbacks; pull-to-refresh and the loading view's retry
 * both run initData again. orderBackCommand fills both beans and the adapter from the same list.
 * msgCommand turns "no_data" into the empty layout and "no_more_data" into a finished load-more
 * footer, and shows any other message as a 1500 ms failure tip. Tapping a row opens the refund
 * detail screen with that row's OrderBack under the "refundBean" extra.
 */
package com.evsavik.ui.mine.assets.voucher.advance.refund

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRefundOrderAdvanceBinding
import com.evsavik.model.network.domain.response.advance.OrderBack
import com.evsavik.model.network.domain.response.advance.QueryOrderBackBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class AdvanceOrderRefundActivity : HBBaseActivity<ActivityRefundOrderAdvanceBinding, AdvanceOrderRefundViewModel>() {
    var erpId: String = ""
    /**
     * Called by the base class and by the data callbacks below to stop the refresh header with the
     * given result.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding!!.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding!!.srl.finishLoadMore(success)
    }

    override fun initToolbar() {
        // The toolbar view model is fetched in this activity's scope and attached to the screen's
        // view model before its fields are set.
        viewModel!!.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)

        viewModel!!.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel!!.toolbarViewModel.titleText.set("退款明细")
        viewModel!!.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_refund_order_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    private fun initView() {
        // init recyclerView
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        //设置空布局
        binding.loading.setEmpty(R.layout.layout_order_empty)
        // Retry and pull-to-refresh both rerun the whole query and reassign every callback.
        binding.loading.setRetryListener { initData() }
        binding.srl.setOnRefreshListener { initData() }
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rv.addItemDecoration(SpaceItemDecoration(0, 20))
        // Attaches the adapter instance created when the activity is constructed.
        binding.rv.adapter = adapter
    }

    private fun initData() {
        // Re-read on every refresh; if the ERPID extra is missing, !! throws.
        erpId = intent.getStringExtra(ERPID)!!
        // The remaining three arguments are passed as empty strings. The callbacks below are
        // assigned right after this call, so they must be in place before the response callback
        // runs.
        viewModel!!.queryAdvanceOrderHistory(erpId, "", "", "")
        // order data
        viewModel!!.orderBackCommand =
            BindingCommand(object : BindingConsumer<QueryOrderBackBean> {
                override fun call(t: QueryOrderBackBean) {
                    viewModel!!.showSuccess()
                    // beans is cleared and refilled to match the adapter, so a clicked position
                    // indexes the same OrderBack that the row displays.
                    beans.clear()
                    beans.addAll(t.data)
                    adapter.setNewData(t.data)
                    onRefreshFinish(true)
                }
            })
        viewModel!!.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // "no_data" stops both indicators before switching the loading view to the empty
                // layout set in initView.
                if (t.code == "no_data") {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel!!.showEmpty()

                } else if (t.code == "no_more_data") {
                    // Only the load-more footer is closed here; the refresh header is left as it
                    // is.
                    binding!!.srl.finishLoadMoreWithNoMoreData()
                } else
                    QMUITips().showTips(this@AdvanceOrderRefundActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })

        // 点击列表
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                startActivity(
                    Intent(
                        this,
                        AdvanceOrderRefundDetailActivity::class.java
                    )// 将model 传过去
                        .putExtra(
                            "refundBean",
                            (beans[position])
                        )
                )
            }
    }

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it and
     * initData sets its click listener.
     */
    var adapter = HistoryAdapter()

    inner class HistoryAdapter :
        BaseQuickAdapter<OrderBack, BaseViewHolder>(R.layout.item_advance_use_history) {
        override fun convert(helper: BaseViewHolder, item: OrderBack) {
            var tv_status = helper.getView<TextView>(R.id.tv_status)
            var tv_phone = helper.getView<TextView>(R.id.tv_phone)
            var tv_amount = helper.getView<TextView>(R.id.tv_amount)
            var tv_orderNum = helper.getView<TextView>(R.id.tv_orderNum)
            var tv_date = helper.getView<TextView>(R.id.tv_date)
            var tv_brandName = helper.getView<TextView>(R.id.tv_brandName)
            var tv_reciver = helper.getView<TextView>(R.id.tv_reciver)
            var ll_reciver = helper.getView<LinearLayout>(R.id.ll_receiver)
            // The receiver row is always hidden, so the sn written to tv_reciver below is never
            // shown.
            ll_reciver.visibility = View.GONE

            tv_status.text = item.statusName
            tv_phone.text = item.customerPhone
            tv_orderNum.text = item.sn
            tv_date.text = item.createTime
            tv_brandName.text = item.erpDeptName
            tv_reciver.text = item.sn
            // Formats as a deduction, e.g. amount 12.5 displays as "-¥12.5".
            tv_amount.text = "-¥${item.amount}"
        }
    }

    /**
     * Mirrors the adapter's data so the click listener can look up the tapped record by position.
     */
    var beans = arrayListOf<OrderBack>()

    companion object {
        // Intent extra key under which callers pass the ERP id that initData reads.
        const val ERPID = "ERPID"
    }

}
