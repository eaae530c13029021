/*
 * Shows a paged two-column grid of brands matching the filters passed in the launching intent,
 * with pull-to-refresh and load-more. A refresh resets pageNo to 1 and a load-more increments it,
 * and either path re-runs initData. initData asks the view model for that page and installs the
 * two callbacks the view model reports through. The brand callback replaces the grid on page 1 and
 * appends on later pages. The message callback handles the empty, last-page and failure cases, and
 * tapping a brand opens a web page with that brand's link.
 */
package com.evsavik.ui.search.brand

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBrandSearchBinding
import com.evsavik.model.network.domain.response.page.SearchWuJieBrand
import com.evsavik.model.network.domain.response.page.WujieBrand
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class SearchBrandActivity : HBBaseActivity<ActivityBrandSearchBinding, SearchBrandViewModel>() {
    var keyword = ""
    /**
     * Page most recently requested. The value 1 tells the brand callback to replace the list
     * instead of appending to it.
     */
    var pageNo = 1
    var pageSize = 20
    /**
     * Kept in step with the adapter's rows: cleared and refilled on page 1, appended to on later
     * pages.
     */
    var beans: ArrayList<WujieBrand> = ArrayList()
    override fun initToolbar() {
        // The toolbar view model comes from the activity scope and is handed to the search view
        // model. Its back button calls onBackPressed.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java).apply {
            leftIcon.set(R.drawable.icon_back)
            titleText.set("品牌列表")
            setLeftBtnClickCommand { onBackPressed() }
        }
    }

    /**
     * A false state marks the refresh as failed instead of successful.
     */
    override fun onRefreshFinish(state: Boolean) {
        binding.srflayout.finishRefresh(state)
    }

    override fun onLoadMoreFinish(state: Boolean) {
        binding.srflayout.finishLoadMore(state)
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_brand_search

    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * Views and the adapter are set up before the first request, so the reply can stop the
     * indicators and fill the grid.
     */
    override fun initializeViewsAndData() {
        initView()
        initRecycleView()
        initData()
    }

    private fun initView() {
        binding.srflayout.setRefreshHeader(ClassicsHeader(this))
        binding.srflayout.setRefreshFooter(ClassicsFooter(this))
        // The loading view shows layout_empty when the view model switches to its empty state.
        binding.loading.setEmpty(R.layout.layout_empty)
        binding.srflayout.setOnRefreshListener {
            pageNo = 1
            initData()
        }
        binding.srflayout.setOnLoadMoreListener {
            // Incremented before the request. On failure the message callback steps it back, so
            // the same page is asked for again: a failed load of page 3 takes pageNo from 2 to 3
            // and back to 2.
            pageNo++
            initData()
        }
    }

    private fun initData() {
        // A missing extra becomes an empty string, so all four filters passed to the request are
        // non-null.
        val storeId = intent.getStringExtra("storeId") ?: ""
        val keyWords = intent.getStringExtra("keyWords") ?: ""
        val storeCateIds = intent.getStringExtra("storeCateIds") ?: ""
        val brandIds = intent.getStringExtra("brandIds") ?: ""
        // The request uses the current pageNo. Every call also reassigns both callbacks, so the
        // newest closures handle the reply.
        viewModel.searchWuJieBrandsByPage(storeId, keyWords, storeCateIds, brandIds, pageNo)
        viewModel.brandsCommand = BindingCommand(object : BindingConsumer<SearchWuJieBrand> {
            override fun call(data: SearchWuJieBrand) {
                viewModel.showSuccess()
                // Page 1 means a first load or a refresh, so the grid is replaced and the header
                // is stopped. Any later page is appended and stops the footer instead.
                if (pageNo == 1) {
                    beans.clear()
                    beans.addAll(data.pb.data)
                    brandsClassAdapter.setNewData(data.pb.data)
                    onRefreshFinish(true)
                } else {
                    beans.addAll(data.pb.data)
                    brandsClassAdapter.addData(data.pb.data)
                    onLoadMoreFinish(true)
                }
            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(data: MessageBean) {
                // Sent when the server reports zero pages: both indicators stop as successful and
                // the empty layout is shown.
                if (data.code == "no_data") {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                } else if (data.code == "no_more_data") {
                    // Last page reached: the footer stops and is marked as having no more data.
                    binding.srflayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Any other code, including the error code sent for a failed request, rolls
                    // the page back, stops both indicators as failed and shows the message as a
                    // failure tip.
                    if (pageNo > 1) pageNo--
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    QMUITips().showTips(this@SearchBrandActivity, QMUITips.ICON_TYPE_FAIL, data.msg, 1500)
                }
            }
        })
    }

    /**
     * Binds each brand's image and name into item_search_brands. It is inner so its click handler
     * can start activities from this activity.
     */
    inner class BrandsListAdapter :
        BaseQuickAdapter<WujieBrand, BaseViewHolder>(R.layout.item_search_brands) {
        override fun convert(helper: BaseViewHolder, item: WujieBrand) {
            val brandImg = helper.getView<ImageView>(R.id.iv_brand)
            val brandName = helper.getView<TextView>(R.id.tv_brand_name)
            val llRoot = helper.getView<LinearLayout>(R.id.ll_root)
            ImageUtils().loadImage(item.smallImg, brandImg)
            brandName.text = item.xiaomeiName

            // Passes the brand's link, department code and name to the web activity as the URL,
            // GROUPID and TITLE extras.
            llRoot.setOnClickListener {
                startActivity(
                    Intent(this@SearchBrandActivity, WebThreeDActivity::class.java)
                        .putExtra("URL", item.vrUrl)
                        .putExtra("GROUPID", item.erpDeptCode)
                        .putExtra("TITLE", item.xiaomeiName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    /**
     * Created when the activity is constructed, so it exists before initRecycleView attaches it
     * and before any reply fills it.
     */
    val brandsClassAdapter = BrandsListAdapter()
    private fun initRecycleView() {
        binding.rvBrands.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvBrands.layoutManager = gridLayoutManager
        binding.rvBrands.addItemDecoration(
            SpaceItemDecoration(
                10,
                10
            )
        )
        binding.rvBrands.adapter = brandsClassAdapter
    }

}
