/*
 * Binds each brand of a category into a list row: it loads the brand's big image, opens
 * WebThreeDActivity with the brand's vrUrl, id and name when the image is tapped, and shows a
 * promotion block that can collapse. The checkbox listener switches between the full multi-line
 * text and a single line with newlines removed. Brands whose promotion text is empty hide that
 * block.
 */
package com.evsavik.ui.vipvideo.home.adapter

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.vipvideo.home.bean.Brand
import com.evsavik.ui.vipvideo.home.bean.XiaomeiCategory
import com.evsavik.ui.web.WebThreeDActivity
import evsavik.com.framework.utils.ImageUtils

/**
 * The rows come straight from the category's brands list; VideoClassAdapter passes in a copy
 * trimmed to six brands when there are more.
 */
class VideoBrandsAdapter constructor(brands: XiaomeiCategory) : BaseQuickAdapter<Brand, BaseViewHolder>(R.layout.item_video_brand, brands.brands) {

    override fun convert(helper: BaseViewHolder?, item: Brand) {
        val img_brand = helper!!.getView<ImageView>(R.id.iv_brand)
        val cb_status = helper.getView<CheckBox>(R.id.cb_status)
        val tv_promContent = helper.getView<TextView>(R.id.tv_promContent)
        val ll_content = helper.getView<LinearLayout>(R.id.ll_content)
        ImageUtils().loadImage(item.bigImg, img_brand)
        img_brand.setOnClickListener {
            mContext.startActivity(Intent(mContext, WebThreeDActivity::class.java).putExtra("URL", item.vrUrl).putExtra("GROUPID", item.id).putExtra("TITLE", item.name).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // Any non-empty text shows the block, including text that is only whitespace or newlines.
        if (item.promContent.isNotEmpty()) {
            ll_content.visibility = View.VISIBLE
            // The starting state matches the unchecked branch below: newlines are stripped so the
            // text fits on one line.
            tv_promContent.text = item.promContent.replace("\n", "")
            // Checked shows the full multi-line text, unchecked collapses it to a single line
            cb_status.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    // A cap of 100 lines works as "expanded" for normal promotion text.
                    tv_promContent.maxLines = 100
                    tv_promContent.text = item.promContent
                } else {
                    tv_promContent.maxLines = 1
                    tv_promContent.text = item.promContent.replace("\n", "")
                }
            }
        } else {
            ll_content.visibility = View.GONE
        }
    }
}
