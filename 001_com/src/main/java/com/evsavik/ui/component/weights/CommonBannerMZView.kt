/*
 * Builds a floor section as an MZBannerView carousel. The constructor stores the Floor and then
 * runs initView. initView sets the container background from the floor's image, or else from its
 * colour, and adds a page for each item whose image is non-empty. A parallel index list maps each
 * banner page back to its item in bean.data, so a click fires a ClickEvent for the right item. The
 * inner BannerViewHolder inflates one image view per page and loads that page's URL into it.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

import evsavik.com.framework.utils.ImageUtils

class CommonBannerMZView : FrameLayout {
    /**
     * This is assigned in the constructor before initView runs, because initView reads it
     * throughout.
     */
    private var bean: Floor

    constructor(
        context: Context,
        attrs: AttributeSet?,
        fl: Floor
    ) : super(context, attrs) {
        bean = fl
        initView()
    }


    private fun initView() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.common_layout_banner_mz, this, true
        )
        val banner: MZBannerView<String> = view.findViewById(R.id.banner_mz)
        val commonLayout: LinearLayout = view.findViewById(R.id.common_layout)
        // backGroundImg is force-unwrapped, so a null image throws. An empty image falls back to
        // the colour, and a null or empty colour leaves the layout's own background.
        // Color.parseColor throws on a colour string it cannot parse.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                commonLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, commonLayout as View)
        }

        // mData holds the image URLs and mIndex holds their positions in bean.data. For example,
        // images ["a", "", "c"] give mData ["a", "c"] and mIndex [0, 2].
        val mData: MutableList<String> = ArrayList()
        val mIndex: MutableList<Int> = ArrayList()
        for (i in 0 until bean.data.size) {
            if (!bean.data[i].img.isNullOrEmpty()) {
                mData.add(bean.data[i].img!!)
                mIndex.add(i)
            }

        }
        banner.setIndicatorVisible(true)  //设置指示器可见
        banner.setIndicatorRes(R.drawable.indeicat_unselected, R.drawable.indeicat_selected)  //设置指示器资源
        banner.start()
        banner.setBannerPageClickListener(object : MZBannerView.BannerPageClickListener {
            override fun onPageClick(view: View?, position: Int) {
                // The page position counts only the items that have images, so it is translated
                // through mIndex. In the example above, page 1 opens data[2]. An item with a null
                // linkType does nothing, and a null linkVal is passed as an empty string.
                val item = bean.data[mIndex[position]]
                if (item.linkType != null) {
                    ClickEvent(
                        context,
                        item.linkType ?: "",
                        item.linkVal ?: "",
                        item.storeId
                    ).doJump()
                }
            }
        })
        banner.setPages(mData, object : MZHolderCreator<BannerViewHolder> {
            override fun createViewHolder(): BannerViewHolder {
                return BannerViewHolder()
            }
        })

    }


    inner class BannerViewHolder : MZViewHolder<String> {
        /**
         * This is set in createView and read in onBind, so onBind needs createView to have run
         * first on the same holder, or the !! throws.
         */
        private var mImageView: ImageView? = null
         override fun createView(context: Context?): View {
            // 返回页面布局
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_card_banner_img, null)
            mImageView = view.findViewById<View>(R.id.banner_image) as ImageView
            return view
        }

        override fun onBind(context: Context?, position: Int, data: String?) {
             ImageUtils().loadImage(data, mImageView!!)
        }
    }
}
