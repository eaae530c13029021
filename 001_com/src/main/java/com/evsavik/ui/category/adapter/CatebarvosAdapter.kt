/*
 * Binds each Children group of a GoodsCategory as a titled section that holds its own three-column
 * grid of CateAdapter cells.
 */
package com.evsavik.ui.category.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.Children
import com.evsavik.model.network.domain.response.goodsite.GoodsCategory
import evsavik.com.framework.utils.ContextUtils

class CatebarvosAdapter(x:GoodsCategory):BaseQuickAdapter<Children,BaseViewHolder>(
  R.layout.item_catebarvos,x.children) {
    override fun convert(helper: BaseViewHolder, item: Children) {
        val tv=helper.getView<TextView>(R.id.tv_catebarvos_title)
        tv.text=item.name
        val rv=helper.getView<RecyclerView>(R.id.rv_catebarvos)
        // A new layout manager and adapter are created on every bind, so a recycled row always
        // shows the current group's entries.
        rv.layoutManager=GridLayoutManager(ContextUtils.getContext(),3)
        rv.hasFixedSize()
        // Lets the inner grid hand scrolling over to the outer list.
        rv.isNestedScrollingEnabled=false
        rv.adapter=CateAdapter(item)
    }
}
