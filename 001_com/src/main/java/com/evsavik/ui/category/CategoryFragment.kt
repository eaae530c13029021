/*
 * Shows a category screen with two lists: top-level categories from a SaleDirTreeEntity, and the
 * children of the selected category. lazyLoad and the retry listener ask the view model to load
 * data. The view model then runs onEntityLoadCommond with the loaded entity, which builds both
 * lists. Clicking a top-level entry makes it the only selected one and swaps the children shown in
 * the second list.
 */
package com.evsavik.ui.category

import androidx.recyclerview.widget.LinearLayoutManager

import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentCategoryBinding
import com.evsavik.model.network.domain.response.goodsite.Children
import com.evsavik.model.network.domain.response.goodsite.SaleDirTreeEntity
import com.evsavik.model.network.domain.response.goodsite.GoodsCategory
import com.evsavik.ui.category.adapter.CatebarsAdapter
import com.evsavik.ui.category.adapter.CatebarvosAdapter

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class CategoryFragment : HBBaseFragment<FragmentCategoryBinding, CategoryViewModel>() {
    /**
     * Set only in initCatebarvosView, which runs before the click listener can fire, so
     * updateCatebarvosView always finds it set.
     */
    private lateinit var catebarvosAdapter: CatebarvosAdapter

    companion object {
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    override fun initializeViewsAndData() {
        // Retry sends the same two requests as lazyLoad, so a failed first load can be repeated in
        // full.
        mLoadingLayout?.setRetryListener { _ ->
            viewModel.serachPlaceholder()
            viewModel.getSalesdirtree()
        }
        // Must be assigned before the tree request returns, because the view model executes this
        // lateinit command on success.
        viewModel.onEntityLoadCommond = BindingCommand(object : BindingConsumer<SaleDirTreeEntity> {
            override fun call(t: SaleDirTreeEntity) {
                initCatebarView(t)
            }
        })
    }

    override fun lazyLoad() {
        viewModel.serachPlaceholder()
        viewModel.getSalesdirtree()
    }

    override fun provideViewModelId(): Int {
        return 3
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_category
    }

    private fun initCatebarView(saleDirTreeEntity: SaleDirTreeEntity) {
        val adapter = CatebarsAdapter(saleDirTreeEntity)
        binding.rvCatebars.layoutManager = LinearLayoutManager(context)
        binding.rvCatebars.hasFixedSize()
        binding.rvCatebars.isNestedScrollingEnabled = false
        binding.rvCatebars.adapter = adapter
        // Clears every other entry's select flag and sets this one's. With three entries, clicking
        // i=1 gives false, true, false. The whole list is then redrawn.
        adapter.setOnItemClickListener{ adapter, view, i ->
            (saleDirTreeEntity.list.get(i) as GoodsCategory).select = true
            for(i1 in 0..saleDirTreeEntity.list.size-1){
                if(i1!=i) (saleDirTreeEntity.list.get(i1) as GoodsCategory).select = false
            }
            adapter.notifyDataSetChanged()
            updateCatebarvosView((saleDirTreeEntity.list.get(i) as GoodsCategory).children)
        }
        // The second list starts with the first category, which the view model has already marked
        // selected; an empty list throws here.
        initCatebarvosView((saleDirTreeEntity.list.get(0) as GoodsCategory))
    }

    private fun initCatebarvosView(catebarvosBeans: GoodsCategory) {
        catebarvosAdapter = CatebarvosAdapter(catebarvosBeans)
        binding.rvCatebarvos.layoutManager = LinearLayoutManager(context)
        binding.rvCatebarvos.hasFixedSize()
        binding.rvCatebarvos.isNestedScrollingEnabled = false
        binding.rvCatebarvos.adapter = catebarvosAdapter
    }

    private fun updateCatebarvosView(catebarvosBeans: List<Children>) {
        // Replaces the second adapter's data with the clicked category's children, without
        // building a new adapter.
        catebarvosAdapter.setNewData(catebarvosBeans)
    }
}
