/*
 * Shows a paged list of orders that match a search keyword and lets the user confirm receipt of an
 * order from its row. A search starts from the keyword passed in the launching intent or typed
 * into the search field. getKeyWordAndSearch and the load-more listener both go through doSearch
 * to viewModel.list. Replies come back through ordersCommand and msgCommand, which initData sets.
 * Those callbacks use pageNo to decide whether to replace the list or append to it. beans and the
 * adapter hold the same rows in the same order, so a clicked position can be looked up in beans.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video.search

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySearchVideoBinding
import com.evsavik.db.entity.VideoSearchHistory
import com.evsavik.model.network.domain.response.viporder.ListBean
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.jakewharton.rxbinding2.widget.RxTextView
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

import io.reactivex.functions.Consumer

class VideoSearchActivity :
    HBBaseActivity<ActivitySearchVideoBinding, VideoSearchViewModel>() {
    private var searchHistory: List<VideoSearchHistory> = ArrayList()

    /**
     * Set first from the intent, then replaced by the trimmed field text on each search; load-more
     * pages reuse it.
     */
    var mKeyword: String = ""   //搜索关键字

    /**
     * Page 1 means the reply replaces the list; any higher page is appended. initData and
     * getKeyWordAndSearch reset it to 1.
     */
    var pageNo = 1
    /**
     * These filters are sent unchanged to viewModel.list on every search; nothing in this class
     * assigns them.
     */
    var status = ""
    var deptId = ""
    var storeId = ""
    var startDate = ""
    var endDate = ""

    /**
     * Kept in step with the adapter's data so that item-click positions index the matching order.
     */
    var beans: ArrayList<ListBean> = ArrayList()

    val adapter: VipOrderAdapter = VipOrderAdapter()


    override fun provideLayoutResourceId(): Int = R.layout.activity_search_video

    override fun provideViewModelId(): Int = BR.viewModel

    override fun onRefreshFinish(success: Boolean) {
        binding.srlOrderList.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding.srlOrderList.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {
        binding.apply {
            rlBack.setOnClickListener { finish() }
        }
        // Throws if the launching intent has no "keyWord" extra.
        mKeyword = intent.getStringExtra("keyWord")!!


        initView()
        initData()

        //初始化搜索了事件
        initPlaceholderAndEditEvent()

    }

    private fun initView() {
    binding.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_order_empty)
        // A refresh reruns initData, which resets to page 1 and searches again with the current
        // field text.
        binding.srlOrderList.setOnRefreshListener { initData() }
        binding.srlOrderList.setOnLoadMoreListener {
            // Incremented before the request: after page 1 has loaded, the next load-more asks for
            // page 2 and its reply is appended.
            pageNo++
            doSearch(mKeyword)
        }

    }

    internal fun initData() {
        pageNo = 1
        //如果有关键字，显示数据并进行搜索
        if (mKeyword.isNotEmpty()) {
            // Filling the field first matters, because getKeyWordAndSearch reads the keyword back
            // from the field, not from mKeyword.
            setEditSelection(mKeyword)
            getKeyWordAndSearch()
        } else {
            // With no keyword nothing is requested, so only the refresh indicator is stopped.
            onRefreshFinish(true)
        }


        binding.rvOrder.setHasFixedSize(true)
        binding.rvOrder.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvOrder.adapter = adapter
        // Both callbacks are replaced on every initData call. The page check runs when a reply
        // arrives, so it sees whatever pageNo is at that moment.
        viewModel.ordersCommand = BindingCommand(BindingConsumer<List<ListBean>> {
            viewModel.showSuccess()
            if (pageNo == 1) {
                beans.clear()
                beans.addAll(it)
                adapter.setNewData(it)
                onRefreshFinish(true)
            } else {
                beans.addAll(it)
                adapter.addData(it)
                onLoadMoreFinish(true)
            }
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // "no_data" stops both indicators and shows the empty layout. "no_more_data" disables
            // further loading. Any other code shows its message as a failure tip.
            when (it.code) {
                "no_data" -> {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                }
                "no_more_data" -> {
                    binding.srlOrderList.finishLoadMoreWithNoMoreData()

                }
                else -> {
                    QMUITips().showTips(this@VideoSearchActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                }
            }

        })





        adapter.setOnItemClickListener { adapter, view, action ->


            val bundle = Bundle()
            // action is the clicked position, so it must match the same index in beans.
            bundle.putString("ORDERID", beans[action].orderId.toString())
            bundle.putString("type", beans[action].type.toString())
            viewModel.startActivity(VideoOrderDetailActivity::class.java, bundle)


        }

    }

    private fun initPlaceholderAndEditEvent() {
        //placeholder点击事件
        binding.tvSearch.setOnClickListener {
            // Empty text is ignored here. Whitespace-only text passes this check but is dropped
            // later by the trim in getKeyWordAndSearch.
            if (binding.etSearch.text.toString().isNotEmpty()) getKeyWordAndSearch()
        }

        // 搜索按钮监听事件
        RxTextView.editorActions(binding.etSearch)
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe(Consumer { //获取关键字并进行搜索
                getKeyWordAndSearch()
            })

    }

    //获取关键字
    private fun getKeyWordAndSearch() {
        // A blank entry leaves pageNo and the list unchanged, though mKeyword still becomes empty.
        mKeyword = binding.etSearch.text.toString().trim()
        if (mKeyword.isNotEmpty()) {
            pageNo = 1
            doSearch(mKeyword)
        }
    }

    //查找
    private fun doSearch(mKeyword: String) {
        // Uses the current pageNo, so the caller must set or increment it first.
        viewModel.list(pageNo, status, mKeyword, storeId, deptId, startDate, endDate)
    }


    private fun setEditSelection(keyWord: String) {
        binding.etSearch.setText(keyWord)
        //将光标移至文字末尾
        binding.etSearch.setSelection(keyWord.length)
    }

    inner class VipOrderAdapter() :
        BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_vip_order) {
        override fun convert(helper: BaseViewHolder, item: ListBean) {
            val tvPhone = helper.getView<TextView>(R.id.tv_phone)
            val tvAmount = helper.getView<TextView>(R.id.tv_amount)
            val tvOrderNum = helper.getView<TextView>(R.id.tv_orderNum)
            val tvDate = helper.getView<TextView>(R.id.tv_date)
            val tvBrandName = helper.getView<TextView>(R.id.tv_brandName)
            val tvStatus = helper.getView<TextView>(R.id.tv_status)
            val tvReciver = helper.getView<TextView>(R.id.tv_reciver)
            val tvReceive = helper.getView<TextView>(R.id.tv_receive)
            tvPhone.text = item.customerPhone
            tvAmount.text = getString(R.string.rmb) + item.amount
            tvOrderNum.text = item.sn
            tvDate.text = item.createTimeStr
            tvBrandName.text = item.erpDeptName
            // Status 1 to 4 map to fixed labels; any other value shows an empty label.
            tvStatus.text = when (item.status) {
                1 -> "待确认"
                2 -> "待发货"
                3 -> "待收货"
                4 -> "已完成"
                else -> ""
            }
            // Type 1 orders show the manager name; all others show the department name.
            if (item.type == 1) {
                tvReciver.text = item.managerName
            } else {
                tvReciver.text = item.erpDeptName
            }
            // The receive button appears only for status 3 with selfPick 0.
            if (item.status == 3 && item.selfPick == 0) {
                tvReceive.visibility = View.VISIBLE
            } else {
                tvReceive.visibility = View.GONE
            }
            tvReceive.setOnClickListener {
                viewModel.confirmReceipt(item.sn)
                // This success callback is assigned after the request is sent. When it fires, it
                // shows a tip and calls initData, which reloads the list from page 1.
                viewModel.baseCommand = BindingCommand(BindingConsumer<BaseBean> {
                    QMUITips().showTips(this@VideoSearchActivity, QMUITips.ICON_TYPE_SUCCESS, "确认收货成功", 1500)
                    initData()
                })
            }

        }

    }
}
