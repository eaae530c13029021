/*
 * Binds the rows of a category sidebar from a SaleDirTreeEntity's list, showing each category name
 * and marking the selected one. Selection is read from the item's isSelect flag, and this adapter
 * never changes it, so callers must update the flags and refresh the list.
 */
package com.evsavik.ui.category.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.GoodsCategory
import com.evsavik.model.network.domain.response.goodsite.SaleDirTreeEntity

class CatebarsAdapter(saleDirTreeEntity: SaleDirTreeEntity) : BaseQuickAdapter<GoodsCategory,BaseViewHolder>(R.layout.item_catebar,saleDirTreeEntity.list) {
    override fun convert(helper: BaseViewHolder, item: GoodsCategory) {
        val tv = helper.getView<TextView>(R.id.tv_catebar_name)
        tv.text=item.name

        // Both branches set the mark color and the text color, so a recycled row never keeps the
        // other state's look.
        if (item.isSelect){
            helper.getView<View>(R.id.view_catebar_mark).setBackgroundColor(Color.parseColor("#DD1A21"))
            helper.getView<TextView>(R.id.tv_catebar_name).setTextColor(Color.parseColor("#333333"))
        }else{
            helper.getView<View>(R.id.view_catebar_mark).setBackgroundColor(Color.parseColor("#FFFFFF"))
            helper.getView<TextView>(R.id.tv_catebar_name).setTextColor(Color.parseColor("#666666"))
        }
    }
}
