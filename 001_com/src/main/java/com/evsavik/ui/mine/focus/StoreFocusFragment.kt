/*
 * Shows the user's followed stores as a paged list with pull-to-refresh, load-more, and an edit
 * mode for deleting several follows at once. The fragment sets up the list widget and adapter,
 * then gives StoreFocusViewModel three callbacks. attentionListCommand receives each page, msg
 * receives status codes (no_data, no_more_data, or an error) and baseCommand receives a successful
 * delete. pageNo is shared state: it is set before each request, and the list callback reads it to
 * decide whether to replace or append. Edit mode is switched through the LiveEventBus EDIT
 * channel, and the adapter reads isEdit each time it binds a row.
 */
package com.evsavik.ui.mine.focus

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentFocusStoreBinding
import com.evsavik.model.network.domain.response.customerfollow.AttentionStoreListBean
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.widgets.QMUITips
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class StoreFocusFragment : HBBaseFragment<FragmentFocusStoreBinding, StoreFocusViewModel>() {

    /**
     * The adapter reads this only when it binds a row, so any change must be followed by
     * notifyDataSetChanged before the rows show it.
     */
    var isEdit = false
    /**
     * 1 means the first page. The list callback replaces the adapter data when it sees 1 and
     * appends for any higher page.
     */
    var pageNo = 1
    val adapter = StoreListAdapter()

    companion object {
        fun newInstance(): StoreFocusFragment {
            return StoreFocusFragment()
        }

        const val EDIT = "EDIT"
        const val COMPLATE = "COMPLATE"
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_focus_store
    }

    override fun onRefreshFinish(success: Boolean) {
        binding.srlFocusList.finishRefresh(success)
    }


    override fun onLoadMoreFinish(success: Boolean) {
        // Undoes the increment made in the load-more listener, so the next attempt asks for the
        // same page again. For example, if page 3 fails, pageNo drops to 2 and the next load-more
        // requests 3 again. It never goes below 1.
        if (!success && pageNo > 1) pageNo--
        binding.srlFocusList.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }


    private fun initView() {
        // Any value other than the EDIT string, such as COMPLATE, leaves edit mode. Leaving clears
        // every selection so it does not carry into the next edit session.
        LiveEventBus.get(EDIT)
            .observe(
                this
            ) { t ->
                if (t == EDIT) {
                    isEdit = true
                    adapter.notifyDataSetChanged()
                    binding.layoutFocusBottom.visibility = View.VISIBLE
                } else {
                    isEdit = false
                    clearSelect()
                    adapter.notifyDataSetChanged()
                    binding.layoutFocusBottom.visibility = View.GONE
                }
            }

        binding.layoutFocusBottom.findViewById<LinearLayout>(R.id.checkbox_all_container)
            .setOnClickListener {
                val isAllSelect = binding.layoutFocusBottom.findViewById<CheckBox>(R.id.checkbox_all)
                // The container handles the click and flips the checkbox by hand. The new checked
                // state then decides whether every row is selected or every row is cleared.
                isAllSelect.isChecked = !isAllSelect.isChecked
                if (isAllSelect.isChecked) {
                    adapter.data.forEach { bean ->
                        bean.isSelect = true
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    clearSelect()
                    adapter.notifyDataSetChanged()
                }
            }

        binding.srlFocusList.setRefreshHeader(ClassicsHeader(ContextUtils.context))
        binding.srlFocusList.setRefreshFooter(ClassicsFooter(ContextUtils.context))
        // Retry and pull-to-refresh both go through initData, which restarts from page 1.
        binding.loading.setRetryListener {
            initData()
        }
        binding.srlFocusList.setOnRefreshListener { initData() }
        binding.srlFocusList.setOnLoadMoreListener {
            // pageNo is advanced before the request, and attentionListCommand reads it to choose
            // between appending and replacing the list; onLoadMoreFinish steps it back if the load
            // fails.
            pageNo++
            viewModel.storeList(pageNo)
        }
        binding.layoutFocusBottom.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // Builds a comma-separated id list with a trailing comma. For example, selected ids 5
            // and 9 give "5,9,", which is trimmed to "5,9" before it is sent.
            var ids = ""
            adapter.data.forEach { bean ->
                if (bean.isSelect) {
                    ids += (bean.id).toString() + ","
                }

            }
            // An empty string means no row is selected, so an info tip is shown and no request is
            // made.
            if (ids.isEmpty()) {
                QMUITips().showTips(context!!, QMUITips.ICON_TYPE_INFO, "请选择店铺", 1500)
            } else {
                viewModel.delete(ids.substring(0, ids.length - 1))
                // The callback captures this click's ids string, so the rows removed locally are
                // the ones selected when delete was pressed.
                viewModel.baseCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                    override fun call(t: BaseBean) {
                        // Each id string is compared with the row id converted to a string.
                        val list = ids.substring(0, ids.length - 1).split(",")
                        var data: List<AttentionStoreListBean.ListBean> = adapter.data
                        list.forEach { s ->
                            adapter.data.forEach { bean ->
                                if ("${bean.id}" == s) {
                                    // With a List var, -= builds a new list and reassigns data, so
                                    // adapter.data is not changed while it is being iterated.
                                    data -= bean
                                }
                            }
                        }
                        adapter.setNewData(data)
                        adapter.notifyDataSetChanged()
                        binding.layoutFocusBottom.findViewById<CheckBox>(R.id.checkbox_all).isChecked =
                            false
                        // If the delete removed every loaded row, page 1 is reloaded. That shows
                        // either the remaining stores or the empty state.
                        if (adapter.data.isEmpty()) {
                            initData()
                        }
                    }
                })
            }
        }
    }

    private fun initData() {
        // Reset before the request so that the list callback replaces the data instead of
        // appending to it.
        pageNo = 1
        viewModel.storeList(pageNo)
        binding.rvStore.setHasFixedSize(true)
        binding.rvStore.layoutManager = LinearLayoutManager(context)
        binding.rvStore.adapter =adapter
        // pageNo is read when the response arrives, not when the request was made.
        viewModel.attentionListCommand = BindingCommand(object : BindingConsumer<List<AttentionStoreListBean.ListBean>>{
            override fun call(t: List<AttentionStoreListBean.ListBean>) {
                viewModel.showSuccess()
                if (pageNo == 1) {
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })
        viewModel.msg = BindingCommand(object : BindingConsumer<MessageBean>{
            override fun call(t:MessageBean ) {
                // no_data ends both indicators, shows the empty view and hides the delete bar.
                // no_more_data turns off further load-more. Any other code is shown as a failure
                // tip with its message.
                when (t.code) {
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                        binding.layoutFocusBottom.visibility = View.GONE
                    }
                    "no_more_data" -> {
                        binding.srlFocusList.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }
                }
            }
        })
    }

    /**
     * Declared inner so that binding a row can read isEdit and reach viewModel.
     */
    inner class StoreListAdapter : BaseQuickAdapter<AttentionStoreListBean.ListBean, BaseViewHolder>(R.layout.item_focus_store) {
        override fun convert(helper: BaseViewHolder, item: AttentionStoreListBean.ListBean) {
            val root = helper.getView<ConstraintLayout>(R.id.cl_content)
            val llSelect = helper.getView<LinearLayout>(R.id.ll_select)
            val isSelect = helper.getView<CheckBox>(R.id.cb_select)
            val img_store_ic = helper.getView<ImageView>(R.id.iv_goodPic)
            val store_tv = helper.getView<TextView>(R.id.store_tv)
            ImageUtils().loadImage(item.logo, img_store_ic)

            store_tv.text = item.storeName
            isSelect.isChecked = item.isSelect
            // Rows are recycled, so the click listener is set again on every bind to match the
            // current mode. In edit mode a tap toggles the row and re-syncs the select-all box.
            // Otherwise it opens the store home, passing storeId under "STOREID".
            if (isEdit) {
                llSelect.visibility = View.VISIBLE
                root.setOnClickListener {
                    item.isSelect = !item.isSelect
                    isSelect.isChecked = item.isSelect
                    checkSelectAll()
                }
            } else {
                llSelect.visibility = View.GONE
                root.setOnClickListener {
                    val bundles = Bundle()
                    bundles.putString("STOREID", "${item.storeId}")
                    viewModel.startActivity(StoreHomeActivity::class.java, bundles)
                }
            }
        }

    }

    private fun clearSelect() {
        adapter.data.forEach { bean ->
            bean.isSelect = false
        }
    }

    /**
     * The select-all box is checked only if every row is selected. An empty list also leaves it
     * checked.
     */
    private fun checkSelectAll() {
        var isSelectAll = true
        adapter.data.forEach { bean ->
            if (!bean.isSelect) {
                isSelectAll = false
            }
        }
        binding.layoutFocusBottom.findViewById<CheckBox>(R.id.checkbox_all).isChecked = isSelectAll
    }
}
