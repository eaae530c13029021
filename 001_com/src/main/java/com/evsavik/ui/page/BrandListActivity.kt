/*
 * Shows brands in a RecyclerView with an A–Z plus "#" side index. initializeViewsAndData starts
 * the view model's request and sets brandListCommand, then wires the index. When the list arrives,
 * brandListCommand stores it in brands and builds the adapter. Picking an index letter scrolls to
 * the first brand whose index matches.
 */
package com.evsavik.ui.page

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListBrandBinding
import com.evsavik.model.network.domain.response.page.BrandListBean
import com.evsavik.ui.page.adapter.ContactsAdapter
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class BrandListActivity : HBBaseActivity<ActivityListBrandBinding, BrandListViewModel>() {
    /**
     * Replaced wholesale when the list arrives. It stays empty until then, so an index tap before
     * loading finds no match and does nothing.
     */
    var brands: List<BrandListBean.DataBean> = mutableListOf()
    var mBrandsSort: List<BrandListBean.DataBean> = mutableListOf()
    var newList: ArrayList<String> = arrayListOf()
    var mBrandIds: ArrayList<String> = arrayListOf()
    override fun provideLayoutResourceId() = R.layout.activity_list_brand
    // data binding variable id of the view model
    override fun provideViewModelId() = BR.viewModel

    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("品牌")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // The toolbar's left button simply delegates to the normal back handling.
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            this.onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initData()
        initView()
    }

    private fun initView() {
        binding.sideBar.setIndexItems("A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y",
                "Z", "#")
        // Linear scan for the first match. For example, with indexes "A", "A", "B" and hint "B",
        // position 2 is scrolled to the top with offset 0. A hint with no match leaves the list
        // where it is.
        binding.sideBar.setOnSelectIndexItemListener { hint ->
            (0 until brands.size).forEach {
                if (brands[it].index == hint) {
                    val layoutManager = binding.rvContacts.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(it, 0)
                    return@setOnSelectIndexItemListener
                }
            }
        }
    }

    private fun initData() {
        viewModel.getBrandList()
        viewModel.brandListCommand= BindingCommand(BindingConsumer {
            brands=it
            // The layout manager and adapter are created fresh each time the command delivers a
            // list.
            binding.rvContacts.layoutManager = LinearLayoutManager(this)
            binding.rvContacts.adapter = ContactsAdapter(brands, R.layout.item_brand_list)
        })
    }

}
