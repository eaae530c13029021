/*
 * Shows the followed goods as a paged, pull-to-refresh list with an edit mode for multi-select
 * deletion. initData assigns BindingCommand callbacks on the view model (attentionListCommand and
 * msg), and the delete handler assigns baseCommand; the view model calls these when its requests
 * return. pageNo is shared between the load-more listener and those callbacks, and it decides
 * whether a result replaces or extends the list. Edit mode is switched by an event-bus message on
 * the EDIT channel. Each item's isSelect flag drives the row checkboxes, the select-all box and
 * the ids sent for deletion.
 */
package com.evsavik.ui.mine.focus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentFocusGoodBinding
import com.evsavik.model.network.domain.response.customerfollow.AttentionListBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/**
 * 关注-商品的fragment
 */
class GoodFocusFragment : HBBaseFragment<FragmentFocusGoodBinding, GoodFocusViewModel>() {
    companion object {
        fun newInstance() = GoodFocusFragment()
        /**
         * EDIT is both the event-bus channel key and the value that turns edit mode on; any other
         * value posted on that channel turns it off.
         */
        const val EDIT = "EDIT"
    }

    /**
     * When true, convert shows the checkboxes and a row tap toggles selection instead of opening
     * the detail page; notifyDataSetChanged follows every change so rows are rebound.
     */
    var isEdit: Boolean = false//控制是否选择
    /**
     * Page last requested; 1 means the result replaces the list, anything above 1 means it is
     * appended.
     */
    var pageNo: Int = 1
    val adapter: GoodListAdapter = GoodListAdapter()
    override fun onRefreshFinish(success: Boolean) {
        binding.srlFocusList.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // A failed load-more undoes the increment made in the load-more listener, so the next pull
        // asks for the same page again; e.g. page 3 fails, pageNo drops to 2, and the next pull
        // requests 3 again. The > 1 guard keeps it from going below the first page.
        if (!success && pageNo > 1) pageNo--
        binding.srlFocusList.finishLoadMore(success)
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_focus_good
    }

    override fun provideViewModelId(): Int {
        // binding variable id of the view model
        return BR.viewModel
    }


    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {

        //主要控制是否多选
        LiveEventBus.get(EDIT).observe(this, Observer { op ->
            if (op == EDIT) {
                isEdit = true
                adapter.notifyDataSetChanged()
                binding.layoutFocusBottom.visibility = View.VISIBLE
            } else {
                isEdit = false
                // Leaving edit mode drops every selection, so nothing stays selected into the next
                // edit session.
                clearSelect()
                adapter.notifyDataSetChanged()
                binding.layoutFocusBottom.visibility = View.GONE
            }
        })
        //全选的点击事件
        binding.layoutFocusBottom.findViewById<LinearLayout>(R.id.checkbox_all_container).setOnClickListener {
            val checkBox = binding.layoutFocusBottom.findViewById<CheckBox>(R.id.checkbox_all)
            // The container click flips the checkbox itself, and the new state then selects or
            // clears every item.
            checkBox.isChecked = !checkBox.isChecked
            if (checkBox.isChecked) {
                adapter.data.forEach { it.isSelect = true }
                adapter.notifyDataSetChanged()
            } else {
                clearSelect()
                adapter.notifyDataSetChanged()
            }
        }


        binding.srlFocusList.setRefreshHeader(ClassicsHeader(ContextUtils.context))
        binding.srlFocusList.setRefreshFooter(ClassicsFooter(ContextUtils.context))
        binding.loading.setRetryListener {
            //加载失败点击刷新
            initData()
        }
        //下拉刷新
        binding.srlFocusList.setOnRefreshListener { initData() }
        //上拉加载
        binding.srlFocusList.setOnLoadMoreListener {
            // pageNo moves forward before the request; attentionListCommand appends when pageNo is
            // above 1, and onLoadMoreFinish steps it back if the load fails.
            pageNo++
            viewModel.goodsList(pageNo)
        }
        //删除
        binding.layoutFocusBottom.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // Builds a comma list with a trailing comma, e.g. selected ids 5 and 9 give "5,9,",
            // which is trimmed to "5,9" before sending.
            var string = ""
            adapter.data.forEach {
                if (it.isSelect)
                    string += "${it.getId()},"
            }

            // An empty string means no item is selected, so no request is made.
            if (string.isEmpty()) {
                QMUITips().showTips(this.context!!, QMUITips.ICON_TYPE_INFO, "请选择商品", 1500)
            } else {
                viewModel.delete(string.substring(0, string.length - 1))
                // Runs only when the view model reports a successful delete; it removes the
                // deleted rows locally instead of reloading the list.
                viewModel.baseCommand = BindingCommand {
                    val list = string.substring(0, string.length - 1).split(",")
                    var newList: List<AttentionListBean.ListBean> = adapter.data
                    list.forEach {
                        adapter.data.forEach { bean ->
                            if (bean.getId().toString() == it) {
                                // minus returns a new list without the bean, so adapter.data is
                                // not changed while it is being iterated.
                                newList = newList.minus(bean)
                            }
                        }
                    }
                    adapter.setNewData(newList)
                    adapter.notifyDataSetChanged()
                    binding.layoutFocusBottom.findViewById<CheckBox>(R.id.checkbox_all).isChecked = false
                    // If every row was removed, the list reloads from page 1 so that the empty
                    // state or any remaining pages appear.
                    if (adapter.data.isEmpty()) initData()
                }
            }
        }
    }

    fun initData() {
        // Refresh, retry and first load all restart at page 1, so the next result replaces the
        // list.
        pageNo = 1
        viewModel.goodsList(pageNo)
        binding.rvGoods.setHasFixedSize(true)
        //加载列表
        binding.rvGoods.layoutManager = LinearLayoutManager(context)
        binding.rvGoods.adapter = adapter
        // The callbacks are reassigned on each initData call; the view model invokes whichever was
        // assigned last.
        viewModel.attentionListCommand = BindingCommand {
            viewModel.showSuccess()
            // pageNo == 1 separates refresh or first load from load-more, which picks both the
            // adapter call and which finish hook runs.
            if (pageNo == 1) {
                adapter.setNewData(it)
                onRefreshFinish(true)
            } else {
                adapter.addData(it)
                onLoadMoreFinish(true)
            }
        }
        viewModel.msg = BindingCommand {
            when (it.code) {
                "no_data" -> {
                    // no_data ends both the refresh and load-more states and hides the edit bar,
                    // since there is nothing to select.
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                    binding.layoutFocusBottom.visibility = View.GONE
                }

                "no_more_data" ->
                    binding.srlFocusList.finishLoadMoreWithNoMoreData()
                else -> {
                    // Server codes and "error" from the view model end up here as a failure tip.
                    QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                }
            }
        }
    }

    private fun clearSelect() {
        adapter.data.forEach { it.isSelect = false }
    }

    /**
     * 检查是否全选
     */
    private fun checkSelectAll() {
        // Starts true and any unselected item clears it, so an empty list leaves the select-all
        // box checked.
        var isCheckAll = true
        adapter.data.forEach {
            if (!it.isSelect) {
                isCheckAll = false
            }
        }
        binding.layoutFocusBottom.findViewById<CheckBox>(R.id.checkbox_all).isChecked = isCheckAll
    }


    /**
     * 商品的adapter
     */
    inner class GoodListAdapter : BaseQuickAdapter<AttentionListBean.ListBean, BaseViewHolder>(R.layout.item_focus_good) {
        /**
         * Rows are recycled, so the checkbox state, the checkbox visibility and the click listener
         * are all set again from item.isSelect and isEdit on every bind.
         */
        override fun convert(helper: BaseViewHolder, item: AttentionListBean.ListBean) {
            val contentContainer = helper.getView<ConstraintLayout>(R.id.cl_content)
            val checkboxContainer = helper.getView<LinearLayout>(R.id.checkbox_container)
            val checkBox = helper.getView<CheckBox>(R.id.cb_select)
            val ivGoodPic = helper.getView<ImageView>(R.id.iv_goodPic)
            val tvShopName = helper.getView<TextView>(R.id.tv_shopName)
            val tvGoodName = helper.getView<TextView>(R.id.tv_goodName)
            val tvPrice = helper.getView<TextView>(R.id.tv_good_price)
            val imageUtils = ImageUtils()
            imageUtils.loadImage(item.goodsImg, ivGoodPic)
            tvShopName.text = item.brandName
            tvGoodName.text = item.goodsName
            tvPrice.text = "${getString(R.string.rmb)}${item.price}"
            checkBox.isChecked = item.isSelect
            //content的点击事件
            if (isEdit) {
                checkboxContainer.visibility = View.VISIBLE
                contentContainer.setOnClickListener {
                    // Updates the flag and this row's checkbox directly without a rebind, then
                    // recomputes the select-all box from all items.
                    item.isSelect = !item.isSelect
                    checkBox.isChecked = item.isSelect
                    checkSelectAll()
                }
            } else {
                checkboxContainer.visibility = View.GONE
                contentContainer.setOnClickListener {
                    // The product image is the shared element for the trans_good transition; the
                    // detail activity receives the goods id and image through the GOODSID and
                    // GOODSIMG extras.
                    val optionsCompat = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mContext as Activity, ivGoodPic, mContext.getString(R.string.trans_good))
                    ActivityCompat.startActivity(mContext, Intent(mContext, GoodDetailActivity::class.java)
                            .putExtra("GOODSID", item.getGoodsId())
                            .putExtra("GOODSIMG", item.getGoodsImg()),
                            optionsCompat.toBundle())
                }
            }
        }
    }
}
