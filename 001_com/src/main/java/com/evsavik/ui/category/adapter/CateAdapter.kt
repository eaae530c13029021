/*
 * Binds each leaf category of a Children group into a grid cell showing its name and a resized
 * head picture, and makes the cell open a screen chosen by the item's type. The ids of the item's
 * data entries are joined into one comma-separated string that is passed as an intent extra. For
 * the three search types, the same string is also posted on the "reSearch" LiveEventBus channel.
 * An item with null or empty data does nothing on click.
 */
package com.evsavik.ui.category.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.Children
import com.evsavik.model.network.domain.response.goodsite.ChildrenX
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.page.PageHomeActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.utils.ImageUtils

class CateAdapter(children: Children) : BaseQuickAdapter<ChildrenX, BaseViewHolder>(
    R.layout.item_cate, children.children
) {
    override fun convert(helper: BaseViewHolder, item: ChildrenX) {
        val tv=helper.getView<TextView>(R.id.tv_cate_name)
        tv.text = item.name
        val iv=helper.getView<ImageView>(R.id.iv_cate)
        // Appends a resize parameter asking for an image 100 pixels wide.
        ImageUtils().loadImage("${item.headPic}?x-image-process=image/resize,w_100", iv)
        val info = helper.getView<LinearLayout>(R.id.cate_info_layout)
        info.setOnClickListener {
            if (item.data==null||item.data.isEmpty()) return@setOnClickListener
            // With ids 7 and 9 the loop builds "7,9," and the substring then drops the trailing
            // comma to give "7,9". The empty case has already returned above.
            var ids: String = ""
            item.data.forEach {
                ids += "${it.id},"
            }

            if (item.data.isNotEmpty()) {

                ids = ids.substring(0, ids.length - 1)
            }
            //分组类型：1 品牌，2 销售分组，3 商品，4 页面，5 商品详情
            when (item.type) {

                1 -> {//品牌
                    // Each search type sends the ids under its own extra key and posts them in the
                    // matching SearchParamsEntity field, so observers of "reSearch" get the same
                    // filter.
                    mContext.startActivity(
                        Intent(
                            mContext,
                            SearchActivity::class.java
                        ).putExtra("BRAND_ID", ids)
                    )
                    LiveEventBus.get<SearchParamsEntity>("reSearch").post(   SearchParamsEntity(brandIds = ids))
                }
                2 -> {//销售分类
                    mContext.startActivity(Intent(mContext, SearchActivity::class.java).putExtra("CATE_ID", ids))
                    LiveEventBus.get<SearchParamsEntity>("reSearch").post(   SearchParamsEntity(cates = ids))
                }
                3 -> {//商品
                    mContext.startActivity(Intent(mContext, SearchActivity::class.java).putExtra("GOODS_IDS", ids))
                    LiveEventBus.get<SearchParamsEntity>("reSearch").post(   SearchParamsEntity(goodIds=ids))

                }
                4 -> {
                    mContext.startActivity(Intent(mContext, PageHomeActivity::class.java).putExtra("PAGEID", ids))

                }

                5 -> {
                    // Requires mContext to be an Activity, since the cast throws otherwise. The
                    // image view is the shared element, matched through the transition name string
                    // resource.
                    var options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        mContext as Activity,
                        iv,mContext.getString(R.string.trans_good)//与xml文件对应

                    )

                    ActivityCompat.startActivity(
                        mContext, Intent(mContext, GoodDetailActivity::class.java)
                            .putExtra("GOODSID", ids)
                            .putExtra("GOODSIMG", item.headPic), options!!.toBundle()
                    )


                }

            }

        }
    }
}
