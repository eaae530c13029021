/*
 * Shows a customer card's consumption records as a paged, pull-to-refresh list, with a points
 * summary on top, expandable item details per record, and a delete mode. Data comes from
 * RecordViewModel: initData sends the points and first-page requests and attaches BindingCommand
 * callbacks that fill the views. Load-more asks for further pages, and the callback appends or
 * replaces rows depending on pageNo. The toolbar's right button switches on selection checkboxes
 * through setEditModel, and a second press sends the selected record ids for deletion, after which
 * everything reloads from page 1.
 */
package com.evsavik.ui.mine.offlinecard.record

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordBinding
import com.evsavik.model.network.domain.response.customercard.RecordBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils

class RecordActivity : HBBaseActivity<ActivityRecordBinding, RecordViewModel>() {

    /**
     * Read by StoreAdapte.convert to choose between showing checkboxes and clearing every
     * selection.
     */
    var isEdit: Boolean = false
    /**
     * Page of the last records request; 1 means the list is replaced rather than appended to.
     */
    var pageNo: Int = 1
    val storeAdapter = StoreAdapte()
    val detailAdapter = DetailAdapter()

    companion object {
        const val EDIT: String = "EDIT"
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // A failed load-more undoes the increment made in the load-more listener, so a retry asks
        // for the same page; page 1 is never lowered below 1.
        if (!success && pageNo > 1) {
            pageNo--
        }
        binding.srl.finishLoadMore(success)
    }

    override fun initToolbar() {
        viewModel.apply {
            toolbarViewModel = ViewModelProviders.of(this@RecordActivity).get(ToolbarViewModel::class.java)
            toolbarViewModel.titleText.set("消费记录")
            toolbarViewModel.leftIcon.set(R.drawable.icon_back)
            toolbarViewModel.leftBtnClickCommand = {
                onBackPressed()
            }
            toolbarViewModel.rightTextShow.set(true)
            toolbarViewModel.rightText.set("删除")
            // The current label decides the action: on the first label the list enters edit mode,
            // and on any other label the selected records are deleted.
            toolbarViewModel.rightBtnClickCommand = {
                if (toolbarViewModel.rightText.get() == "删除") {
                    isEdit = true
                    storeAdapter.setEditModel(isEdit)
                    toolbarViewModel.rightText.set("确认删除")
                } else {
                    // Selected record ids are joined with a trailing comma, e.g. ids 12 and 15
                    // give "12,15,"; an empty string means nothing was picked.
                    var id: String = ""
                    for (store in storeAdapter.data) {
                        if (store.isSelect) {
                            id += store.recordId + ","
                        }
                    }

                    if (id.length > 0) {
                        // The card id comes from the launching intent, and the non-null assertion
                        // throws if the extra is absent.
                        viewModel.deleteRecords(intent.getStringExtra("CUSTOMERCARDID")!!, id)
                    } else {
                        QMUITips().showTips(this@RecordActivity, QMUITips.ICON_TYPE_INFO,
                                "请选择消费记录",1500)
                    }
                }

            }

        }
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(ContextUtils.context))
        binding.srl.setRefreshFooter(ClassicsFooter(ContextUtils.context))
        // Retry and pull-to-refresh both go through initData, which resets pageNo to 1.
        binding.loading.setRetryListener {
            initData()
        }
        binding.srl.setOnRefreshListener {
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            // pageNo is raised before the request and lowered again when the load-more fails,
            // so the next attempt asks for the same page.
            pageNo++
            viewModel.records(intent.getStringExtra("CUSTOMERCARDID")!!, pageNo)
        }

    }

    override fun initializeViewsAndData() {
        // initData runs before initView, so the first requests are already sent when the refresh
        // listeners are attached.
        initData()
        initView()

    }

    private fun initData() {
        viewModel.integral(intent.getStringExtra("CUSTOMERCARDID")!!)
        // Each initData call replaces these callbacks, so a reload never leaves an older handler
        // in place.
        viewModel.integralCommand = BindingCommand(BindingConsumer {
            binding.layoutIntegralDetail.findViewById<TextView>(R.id.tv_canUseIntegral).text = it.canUseIntegral
            binding.layoutIntegralDetail.findViewById<TextView>(R.id.tv_totalIntegral).text = it.yearIntegral
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer {
            // The message code chooses the reaction; for any code other than the two handled here,
            // its text is shown as a tip.
            when (it.code) {
                "no_data" -> {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)

                    // With no records, the list shows its empty state, the points block is hidden
                    // and the right button label is cleared.
                    viewModel.showEmpty()
                    binding.layoutIntegralDetail.findViewById<LinearLayout>(R.id.ll_score_info).visibility = View.GONE
                    viewModel.toolbarViewModel.rightText.set("")
                }
                "no_more_data" -> binding.srl.finishLoadMoreWithNoMoreData()
                else -> QMUITips().showTips(this@RecordActivity, QMUITips.ICON_TYPE_INFO,
                        it.msg, 1500)
            }
        })
        pageNo = 1
        viewModel.records(intent.getStringExtra("CUSTOMERCARDID")!!, pageNo)
        binding.rvRecords.setHasFixedSize(true)
        binding.rvRecords.layoutManager = LinearLayoutManager(this)
        binding.rvRecords.adapter = storeAdapter

        viewModel.recordCommand = BindingCommand(BindingConsumer {
            viewModel.showSuccess()

            // Page 1 replaces the rows and ends a refresh; a later page, e.g. pageNo 3, is
            // appended and ends a load-more.
            if (pageNo == 1) {
                storeAdapter.setNewData(it)
                onRefreshFinish(true)
            } else {
                storeAdapter.addData(it)
                onLoadMoreFinish(true)

            }
        })
        // A successful delete leaves edit mode, restores the delete label and reloads from the
        // first page.
        viewModel.baseCommand = BindingCommand(BindingConsumer {
            QMUITips().showTips(this@RecordActivity, QMUITips.ICON_TYPE_SUCCESS, "删除记录成功", 1500)
            storeAdapter.setEditModel(false)
            isEdit=false
            viewModel.toolbarViewModel.rightText.set("删除")
            initData()
        })
    }

    /**
     * Renders one record row, with a selection checkbox and a collapsible nested list of its sku
     * items.
     */
    inner class StoreAdapte : BaseQuickAdapter<RecordBean.RecordsBean, BaseViewHolder>(R.layout.item_score) {
        override fun convert(helper: BaseViewHolder, item: RecordBean.RecordsBean) {

            val cb: CheckBox = helper.getView(R.id.store_cb)
            // The listener is attached before isChecked is set below, so setting it also writes
            // the value back into item.isSelect.
            cb.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked -> item.isSelect = isChecked })
            if (!isEdit) {
                cb.visibility = View.GONE

                // Outside edit mode every record in the list is deselected, so selections do not
                // carry over into the next edit session.
                for (i in storeAdapter.data) {
                    i.isSelect = false
                    cb.isChecked = false
                }

            } else {
                cb.visibility = View.VISIBLE
                cb.isChecked = item.isSelect
            }
            helper.getView<TextView>(R.id.tv_store_name).text = item.storeName
            helper.getView<TextView>(R.id.tv_money).text = item.saleAmount
            helper.getView<TextView>(R.id.tv_time).text = item.saleDate
            helper.getView<TextView>(R.id.tv_record_num).text = "交易号：" + item.recordId
            helper.getView<TextView>(R.id.tv_socre).text = "积　分：" + item.integral
            val iv: ImageView = helper.getView(R.id.iv_arrow)
            iv.setImageResource(R.drawable.icon_filter_arrow_down)
            val recyclerView = helper.getView<RecyclerView>(R.id.rv_detail)
            recyclerView.layoutManager = LinearLayoutManager(this@RecordActivity)
            // each row gets its own adapter so it shows its own sku items
            val rowDetailAdapter = DetailAdapter()
            recyclerView.adapter = rowDetailAdapter

            // Every bind resets the row to collapsed, so a rebind such as notifyItemChanged or
            // setEditModel closes an open row.
            rowDetailAdapter.setNewData(item.getSkuItems())
            item.setmExpand(false)
            recyclerView.visibility = View.GONE
            helper.getView<LinearLayout>(R.id.store_layout).setOnClickListener {

                // Tapping the row header flips the expanded flag, shows or hides the sku list and
                // swaps the arrow icon; only collapsing asks the adapter to rebind the row.
                if (item.ismExpand()) {
                    item.setmExpand(!item.ismExpand())
                    recyclerView.visibility = View.GONE
                    this@StoreAdapte.notifyItemChanged(helper.adapterPosition)
                    iv.setImageResource(R.drawable.icon_filter_arrow_down)
                } else {
                    item.setmExpand(!item.ismExpand())
                    recyclerView.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.icon_filter_arrow_up)
                }
            }

        }

        /**
         * Stores the flag on the activity and rebinds all rows, so checkboxes appear or are
         * cleared at once.
         */
        fun setEditModel(isEdit: Boolean) {
            this@RecordActivity.isEdit = isEdit
            notifyDataSetChanged()

        }
    }


    /**
     * Binds one sku line of a record: item name, quantity and amount.
     */
    inner class DetailAdapter : BaseQuickAdapter<RecordBean.RecordsBean.SkuItemsBean, BaseViewHolder>(R.layout.item_record_detail) {
        override fun convert(helper: BaseViewHolder, item: RecordBean.RecordsBean.SkuItemsBean) {
            helper.getView<TextView>(R.id.tv_goods_name).text = item.skuName
            helper.getView<TextView>(R.id.tv_good_num).text = item.saleNum
            helper.getView<TextView>(R.id.tv_score_num).text = item.saleItemAmount
        }

    }
}
