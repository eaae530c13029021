/*
 * Hosts the store list. It gives a titled ToolbarViewModel to StoreListViewModel and triggers the
 * first query from lazyLoad rather than during view setup. The loading layout's retry button
 * reruns the same full query.
 */
package com.evsavik.ui.store

import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentStoreListBinding
import com.evsavik.vm.ToolbarViewModel

class StoreListFragment : HBBaseFragment<FragmentStoreListBinding, StoreListViewModel>() {

    companion object {
        fun newInstance(): StoreListFragment {
            return StoreListFragment()
        }
    }

    override fun provideLayoutResourceId() = R.layout.fragment_store_list


    override fun provideViewModelId() = BR.viewModel


    override fun initToolbar() {
        // The toolbar view model is scoped to this fragment and stored in a lateinit field on the
        // list view model, so this must run before that field is read.
        viewModel.toolbarViewModel =
                ViewModelProviders.of(this).get(ToolbarViewModel::class.java).apply {
                    titleText.set("店铺")
                }
    }

    override fun initializeViewsAndData() {
        if (mLoadingLayout != null) {
            mLoadingLayout?.setRetryListener { v ->
                viewModel.queryStoreList(false)
            }
        }

    }

    override fun lazyLoad() {

        viewModel.queryStoreList(false)
    }


}
