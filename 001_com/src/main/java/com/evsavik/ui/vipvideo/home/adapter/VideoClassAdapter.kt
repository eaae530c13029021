/*
 * Renders each category in the home bean as a section showing its name, its store name and a
 * nested vertical list of brands drawn by VideoBrandsAdapter. At most six brands are listed
 * inline. When there are more, a "more" row appears, and tapping it sends the whole category to
 * VideoClassActivity under the "brands" extra, which works because the class is Serializable. Each
 * bind builds a new layout manager and a new brand adapter for the nested list.
 */
package com.evsavik.ui.vipvideo.home.adapter

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.vipvideo.home.bean.VideoHomeBean
import com.evsavik.ui.vipvideo.home.bean.XiaomeiCategory
import com.evsavik.ui.vipvideo.home.classhome.VideoClassActivity
import com.evsavik.ui.widgets.SpaceItemDecoration
import evsavik.com.framework.utils.ContextUtils

class VideoClassAdapter constructor(x: VideoHomeBean) : BaseQuickAdapter<XiaomeiCategory, BaseViewHolder>(R.layout.item_video_class, x.xiaomeiCategorys) {
    override fun convert(helper: BaseViewHolder?, item: XiaomeiCategory?) {

        val tv_class_name = helper!!.getView<TextView>(R.id.tv_class_name)
        tv_class_name.text = item!!.name
        val tv_store_name = helper.getView<TextView>(R.id.tv_store_name)
        tv_store_name.text = item.storeName

        // The "more" entry is only shown when there are more brands than listed inline
        val ll_class_type = helper.getView<LinearLayout>(R.id.ll_class_type)
        // The test is strictly greater, so seven brands show the row and exactly six hide it.
        if (item.brands.size > 6) {
            ll_class_type.visibility = View.VISIBLE
        } else {
            ll_class_type.visibility = View.GONE
        }

        val rv_brands = helper.getView<RecyclerView>(R.id.rv_brands)
        rv_brands.layoutManager = LinearLayoutManager(ContextUtils.getContext())
        rv_brands.hasFixedSize()

        // Turning off nested scrolling makes the inner list move with the outer one rather than
        // scrolling by itself.
        rv_brands.isNestedScrollingEnabled = false
        val itemDecoration = SpaceItemDecoration(0, 40)
        rv_brands.addItemDecoration(itemDecoration)
        if (item.brands.size > 6) {
            // The copy is shallow, and only the copy's brands field is replaced with a six-element
            // view. For example, with 10 brands the inline list gets the first 6, while item still
            // holds all 10 for the click handler.
            val clone = item.copy()
            clone.brands = clone.brands.subList(0, 6)
            rv_brands.adapter = VideoBrandsAdapter(clone)
        } else {
            rv_brands.adapter = VideoBrandsAdapter(item)
        }

        ll_class_type.setOnClickListener {
            // This passes the full item, not the trimmed clone, so the next screen gets every
            // brand.
            mContext.startActivity(Intent(mContext, VideoClassActivity::class.java).putExtra("brands", item).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
