/*
 * Shows the pre-sale balance change history for one ERP id taken from the launching Intent. On
 * setup, retry and each pull-to-refresh it asks the view model for the history. The view model
 * answers through two binding commands. One carries the list, which fills both the adapter and a
 * local copy used for item clicks. The other carries status codes that drive the empty view, the
 * load-more footer or an error tip. The inner adapter draws each row, picking the icon, amount
 * colour and receiver row from the entry type.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityChangeAdvanceBinding
import com.evsavik.model.network.domain.response.advance.HistoryBean
import com.evsavik.model.network.domain.response.advance.QueryOrderHistoryBean
import com.evsavik.ui.mine.assets.voucher.advance.change.detail.AdvanceChangeDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/**
 * describe:预售余额变动明细
 */
class AdvanceChangeActivity : HBBaseActivity<ActivityChangeAdvanceBinding, AdvanceChangeViewModel>() {

    /**
     * Intent extra key under which the caller must put the ERP id; initData reads it with !!, so a
     * missing extra throws.
     */
    companion object{
        const val ERPID="ERPID"
    }

    var erpId :String=""


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_change_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    var adapter = HistoryAdapter()

    /**
     * Copy of the last loaded list in the same order as the adapter, so a clicked position maps
     * straight to the bean handed to the detail screen.
     */
    var beans=ArrayList<HistoryBean>()

    /**
     * The flag is passed to the refresh layout as the success state of the finished refresh.
     */
    override fun onRefreshFinish(isRefresh:Boolean) {
        binding.srl.finishRefresh(isRefresh)
    }

    override fun onLoadMoreFinish(isRefresh: Boolean) {
        binding.srl.finishLoadMore(isRefresh)
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("余额明细")
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    /**
     * The views are set up first, so the listeners, layout manager and adapter exist before the
     * first response arrives.
     */
    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.loading.setEmpty(R.layout.layout_order_empty)
        // Retry and pull-to-refresh both rerun all of initData, so each re-reads the extra,
        // reissues the query and reassigns both commands and the click listener.
        binding.loading.setRetryListener { initData() }
        binding.srl.setOnRefreshListener { initData() }
        binding.rv.setHasFixedSize(true)
        binding.rv.setLayoutManager(LinearLayoutManager(ContextUtils.context))
        binding.rv.addItemDecoration(SpaceItemDecoration(0,20))
        binding.rv.adapter=adapter
    }

    private fun initData() {

        erpId=intent.getStringExtra(ERPID)!!

        // Start date, end date and type go out as empty strings, because this screen offers no
        // filter.
        viewModel.queryAdvanceOrderHistory(erpId,"","","")

        // Each successful response replaces the list rather than appending to it: beans is cleared
        // and the adapter gets the new data.
        viewModel.orderHistoryCommand=BindingCommand(object :BindingConsumer<QueryOrderHistoryBean>{
            override fun call(t: QueryOrderHistoryBean) {
                viewModel.showSuccess()
                beans.clear()
                beans.addAll(t.data)
                adapter.setNewData(t.data)
                onRefreshFinish(true)
            }
        })

        viewModel.msgCommand= BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // "no_data" stops both the refresh and the load-more animation and shows the empty
                // layout. "no_more_data" only marks the footer as exhausted.
                when(t.code){
                    "no_data"->{
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data"->{
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        // Any other code, including server error codes forwarded by the view
                        // model, shows a failure tip with the server message for 1500 ms.
                        QMUITips().showTips(this@AdvanceChangeActivity, QMUITips.ICON_TYPE_FAIL,t.msg, 1500L)
                    }
                }
            }
        })

        adapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this, AdvanceChangeDetailActivity::class.java)
                    .putExtra("historyBean",beans.get(position)))
        }

    }

    /**
     * Binds one HistoryBean per row of item_advance_use_history; as an inner class it can be
     * created as a field of the activity.
     */
    inner class HistoryAdapter : BaseQuickAdapter<HistoryBean,BaseViewHolder>(R.layout.item_advance_use_history){
        override fun convert(helper: BaseViewHolder, item: HistoryBean) {
            val ivIcon: ImageView = helper.getView(R.id.iv_icon)
            val tvStatus: TextView = helper.getView(R.id.tv_status)
            val tvPhone: TextView = helper.getView(R.id.tv_phone)
            val tvAmount: TextView = helper.getView(R.id.tv_amount)
            val tvOrderNum: TextView = helper.getView(R.id.tv_orderNum)
            val tvDate: TextView = helper.getView(R.id.tv_date)
            val tvBrandName: TextView = helper.getView(R.id.tv_brandName)
            val tvReciver: TextView = helper.getView(R.id.tv_reciver)
            val llReceiver: LinearLayout = helper.getView(R.id.ll_receiver)

            // The receiver row is reset on every bind because row views are recycled, and only
            // type 4 turns it back on.
            llReceiver.visibility=View.GONE

            tvStatus.text=item.typeName
            tvPhone.text=item.phone
            tvOrderNum.text=item.sn
            tvDate.text=item.date
            tvBrandName.text=item.erpOuName
            tvReciver.text=item.ouPayee

            // A negative amount such as "-12.50" becomes "¥12.50" after the replace and then
            // "-¥12.50". A plain "12.50" becomes "+¥12.50".
            if(item.amount.contains("-")){
                tvAmount.text="-"+item.amount.replace("-","¥")
            }else{
                tvAmount.text="+¥"+item.amount
            }
            // Types 1 and 5 use dark grey, and types 2, 3 and 4 use red. Any other value sets
            // neither icon nor colour, so the row keeps what the recycled view last showed.
            when(item.typeValue){
                1->{//预售使用
                    ivIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_advance_order_use))
                    tvAmount.setTextColor(Color.parseColor("#333333"))

                }
                2->{//预售取消
                    ivIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_advance_order_cancel))
                    tvAmount.setTextColor(Color.parseColor("#E00016"))

                }
                3->{//预售退款
                    ivIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_advance_order_return))
                    tvAmount.setTextColor(Color.parseColor("#E00016"))
                }
                4->{//预售充值
                    ivIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_advance_order_recharge))
                    llReceiver.visibility=View.VISIBLE
                    tvAmount.setTextColor(Color.parseColor("#E00016"))

                }
                5->{//预售转入
                    ivIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_advance_order_refund))
                    tvAmount.setTextColor(Color.parseColor("#333333"))

                }
            }


        }

    }

}
