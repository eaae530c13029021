/*
 * Renders a floor as an image carousel built on the youth Banner. Items with non-empty images are
 * collected together with their original indices. The banner is tied to the hosting activity's
 * lifecycle and given a circle indicator. It is then bound through an image adapter that loads
 * each URL with Glide and, on a tap, jumps through ClickEvent to the matching floor item.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import evsavik.com.framework.utils.ContextUtils

/**
 * 普通轮播
 */
class CommonBannerView : FrameLayout {
    private var bean: Floor
    /**
     * This is assigned at the start of initView, before the adapter's bind callback reads its
     * context.
     */
    private lateinit var mBanner: Banner<String, BannerImageAdapter<String>>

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
            R.layout.common_layout_banner, this, true
        )
        mBanner = view.findViewById(R.id.banner_common)
        val mData: MutableList<String> = ArrayList()
        val mIndex: MutableList<Int> = ArrayList()
        for (i in 0 until bean.data.size) {
            // img is force-unwrapped, so a null image throws here. Only empty strings are skipped.
            if (bean.data[i].img!!.isNotEmpty()) {
                mData.add(bean.data[i].img!!)
                mIndex.add(i)
            }

        }

        // The cast requires the banner's context to be an AppCompatActivity. Any other context
        // makes it throw.
        mBanner.addBannerLifecycleObserver(mBanner.context as AppCompatActivity)
        mBanner.indicator = CircleIndicator(
            ContextUtils.context
        )
        mBanner.setAdapter(object : BannerImageAdapter<String>(mData) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {

                Glide.with(mBanner.context)
                    .load(data)
                    .into(holder.imageView)
                holder.imageView.setOnClickListener {

                    // position indexes mData, so mIndex maps it back to bean.data. For example,
                    // images ["", "b"] make page 0 open data[1]. An item with a null linkType
                    // ignores the tap.
                    val item = bean.data[mIndex[position]]
                    if (item.linkType != null) {
                        ClickEvent(
                            ContextUtils.context!!,
                            item.linkType ?: "",
                            item.linkVal ?: "",
                            item.storeId
                        ).doJump()
                    }
                }

            }

        })
    }

}
