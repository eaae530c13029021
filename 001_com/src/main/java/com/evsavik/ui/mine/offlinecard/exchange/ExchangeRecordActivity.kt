/*
 * Shows a paged, pull-to-refresh list of exchange records for the card id passed in the intent
 * extra "CUSTOMERCARDID". initView wires the refresh layout so that a pull reloads page 1 and a
 * load-more asks the view model for the next page. initData resets the page and registers three
 * callbacks on the view model, which receive the list page, the whole response and status
 * messages. The activity's pageNo decides whether a received page replaces the adapter data or is
 * appended, and onLoadMoreFinish steps it back when a load fails. GiftAdapter binds each record
 * row and opens ExchangeDialog for records whose status is "0".
 */
package com.evsavik.ui.mine.offlinecard.exchange

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordExchangeBinding
import com.evsavik.model.network.domain.response.customercard.ExchangeRecordBean
import com.evsavik.ui.mine.offlinecard.exchange.dialog.ExchangeDialog
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class ExchangeRecordActivity : HBBaseActivity<ActivityRecordExchangeBinding, ExchangeRecordViewModel>() {
    /**
     * Set from the intent in initView and sent with every request alongside pageNo.
     */
    var customerCardId: String = ""
    /**
     * Page of the latest request, starting at 1; load-more increments it before requesting, and
     * refresh resets it to 1.
     */
    var pageNo = 1
    /**
     * Mirrors every record shown: cleared and refilled on a page-1 result, appended to on later
     * pages.
     */
    var bean = arrayListOf<ExchangeRecordBean.DataBean>()
    var adapter = GiftAdapter()

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("兑换记录")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // A failed load-more undoes its increment so the next attempt asks for the same page
        // again; for example, a failed page 3 drops pageNo to 2 and the next pull requests 3
        // again, while page 1 is never decremented.
        if (!success && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(success)
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_record_exchange

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        // The !! throws when the extra is absent, so the activity must be started with
        // CUSTOMERCARDID set.
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")!!
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))

        // Refresh goes through initData, which resets pageNo to 1 and assigns the view model
        // callbacks again.
        binding.srl.setOnRefreshListener {
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            ++pageNo
            viewModel.recordList(customerCardId, pageNo)
        }

        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter

    }

    private fun initData() {
        pageNo = 1
        viewModel.recordList(customerCardId, pageNo)
        viewModel.recordListCommand = BindingCommand(object :BindingConsumer<List<ExchangeRecordBean.DataBean>>{
            override fun call(t: List<ExchangeRecordBean.DataBean>) {
                viewModel.showSuccess()
                // pageNo at delivery time chooses the mode: 1 replaces the list and ends the
                // refresh, and any higher page appends and ends the load-more.
                if (pageNo == 1) {
                    bean.clear()
                    bean.addAll(t)
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    bean.addAll(t)
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })
        viewModel.recordCommand = BindingCommand(object :BindingConsumer<ExchangeRecordBean>{
            override fun call(t: ExchangeRecordBean) {
                binding.tvRecordAmount.text = "共${t.totalNum}条兑换记录"
            }
        })
        viewModel.msgCommand = BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                when (t.code) {
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> {
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        // Any other code, including "error" from a failed request, shows the
                        // message text as a failure tip.
                        QMUITips().showTips(this@ExchangeRecordActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }
                }

            }
        })
    }


    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * Binds one record per row, filling the row's text views straight from the DataBean fields.
     */
    inner class GiftAdapter : BaseQuickAdapter<ExchangeRecordBean.DataBean, BaseViewHolder>(R.layout.item_exchange_record) {
        override fun convert(helper: BaseViewHolder, bean: ExchangeRecordBean.DataBean) {
            helper.let {
                val dateTv = it.getView<TextView>(R.id.date_tv)
                dateTv.text = bean.exchangeDate
                val giftTv = it.getView<TextView>(R.id.good_name)
                giftTv.text = bean.giftName
                val tvExchangeTypeTv = it.getView<TextView>(R.id.tv_exchange_type)
                tvExchangeTypeTv.apply {
                    // giftType 0 gets the first label, and any other value gets the second.
                    if (bean.giftType == 0) {
                        this.text = "换购"
                    } else this.text = "返利"
                }
                val scoreCostTv = it.getView<TextView>(R.id.score_cost_tv)
                scoreCostTv.text = "使用:${bean.integral}积分"
                val checkTv = it.getView<TextView>(R.id.check_tv)
                checkTv.apply {
                    // Only status "0" shows the button; the click handler checks the status again
                    // and opens ExchangeDialog with the record's qrCode and giftType.
                    if (bean.status == "0") {
                        this.visibility = View.VISIBLE
                    } else this.visibility = View.GONE
                    this.setOnClickListener {
                        if (bean.status == "0") {
                            ExchangeDialog(this@ExchangeRecordActivity, bean.qrCode, bean.giftType).show()
                        }
                    }
                }

            }
        }
    }
}
