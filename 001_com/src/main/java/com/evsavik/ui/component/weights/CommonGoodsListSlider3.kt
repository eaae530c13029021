/*
 * Builds a horizontally paged goods strip for one Floor. The goods list is cut into pages of up to
 * three, and each page is a view built ahead of time. A ViewPager shows these pages through the
 * nested PagerAdapter, with the floor's background image behind them, or its colour when the image
 * string is empty. A row of dot indicators is built alongside, and a page-change listener moves
 * the red dot to the selected page. All of this runs once from the constructor, so the Floor must
 * be fully filled in before the view is created, and tapping a goods cell opens GoodDetailActivity
 * with a shared-element transition.
 */
package com.evsavik.ui.component.weights

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.Goods
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.utils.PriceShowUtils

import evsavik.com.framework.utils.ImageUtils

/**
 * item类型（商品列表滑动展示）
 */
@SuppressLint("ViewConstructor")
class CommonGoodsListSlider3(
    context: Context,
    attributeSet: AttributeSet?,
    val bean: Floor
) : FrameLayout(
    context,
    attributeSet
) {
    var mViewPager: ViewPager? = null
    var mPagerAdapter: PagerAdapter? = null
    /**
     * Holds one view per page, in goods order. It is also the adapter's backing list, so its size
     * is the page count.
     */
    var mLinearList = ArrayList<View>()
    /**
     * Holds the dots that are recoloured on page change. It is filled only when there are two or
     * more pages, so with a single page it stays empty.
     */
    var indicatorsIvList = arrayListOf<ImageView>()

    init {
        // Runs during construction, after the bean constructor property has been assigned, so the
        // floor data is already readable here.
        initView()
    }

    private fun initView() {
        val mView = LayoutInflater.from(context).inflate(R.layout.item_common_goodslist_slider3, this, true)
        val llCommon = mView.findViewById<LinearLayout>(R.id.ll_common)
        mViewPager = mView.findViewById(R.id.vp_goodlist)
        val llIndicator = mView.findViewById<LinearLayout>(R.id.banner_native_indeicator_container)
        // backGroundImg must be non-null here, or the !! throws. An empty string selects the
        // colour path, and Color.parseColor throws IllegalArgumentException on a colour string it
        // cannot parse. With neither an image nor a colour, the layout's own background stays.
        if (bean.backGroundImg!!.isEmpty()) {
            if (!bean.backGroundColor.isNullOrEmpty()) {
                llCommon.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        } else {
            ImageUtils().loadImgToBG(bean.backGroundImg, llCommon)
        }

        // Walks goodsList in steps of up to three. The ++i inside the index expressions moves i
        // onto the last goods taken, and the i++ at the bottom steps past it. For 7 goods, i=0
        // takes 0,1,2, i=3 takes 3,4,5, and i=6 has no following item so it takes 6 alone, giving
        // 3 pages. For 5 goods, the second page holds goods 3 and 4.
        var i = 0
        while (i < bean.goodsList.size) {
            val llNearList = LinearLayout(context)
            if (i + 2 < bean.goodsList.size) {//3个商品
                val bean1 = bean.goodsList[i]
                val bean2 = bean.goodsList[++i]
                val bean3 = bean.goodsList[++i]
                llNearList.addView(itemGooods(bean1, bean2, bean3))
            } else if (i + 1 < bean.goodsList.size) {
                val bean1 = bean.goodsList[i]
                val bean2 = bean.goodsList[++i]
                llNearList.addView(itemGooods(bean1, bean2, null))
            } else {
                val bean1 = bean.goodsList[i]
                llNearList.addView(itemGooods(bean1, null, null))
            }
            // Each page fills the pager's width and wraps its height.
            llNearList.layoutParams = LinearLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            mLinearList.add(llNearList)
            i++
        }
        // All pages are built up front and handed to the adapter, which only attaches and detaches
        // them.
        mPagerAdapter = PagerAdapter(mLinearList)
        mViewPager!!.adapter = mPagerAdapter
        //指示器=====================================================================
        llIndicator.removeAllViews()
        // With an empty goods list there are no pages, no dots and no page-change listener.
        if (mLinearList.size > 0) {
            for (mIndex in 0 until mLinearList.size) {
                val indicatorIv = ImageView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not density-scaled units.
                params.leftMargin = 20
                params.rightMargin = 20
                // With a single page, the dot view is added with no image set and is not tracked,
                // so the listener never touches it.
                if (mLinearList.size > 1) {
                    if (mIndex == 0) {
                        indicatorIv.setImageResource(R.drawable.indicator_selected_red)
                    } else {
                        indicatorIv.setImageResource(R.drawable.indeicator_unselected)
                    }
                    indicatorsIvList.add(indicatorIv)
                }
                llIndicator.addView(indicatorIv, params)
            }
            // This is the same list object as indicatorsIvList, not a copy, so index n in it is
            // the dot for page n.
            val mCopyOnePageIvArrayList: List<ImageView> = indicatorsIvList
            mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Sets the red drawable on the dot whose index equals the newly selected page and
                // the unselected drawable on every other dot. The size guard matches the condition
                // under which dots were tracked, so dot indices line up one-to-one with page
                // indices.
                override fun onPageSelected(position: Int) {
                    if (this@CommonGoodsListSlider3.mLinearList.size > 1) {
                        for (mIndex in this@CommonGoodsListSlider3.mLinearList.indices) {
                            if (mCopyOnePageIvArrayList != null) {
                                if (mCopyOnePageIvArrayList[mIndex] != null) {
                                    if (mIndex == position) {
                                        mCopyOnePageIvArrayList[mIndex].setImageResource(R.drawable.indicator_selected_red)
                                    } else {
                                        mCopyOnePageIvArrayList[mIndex].setImageResource(R.drawable.indeicator_unselected)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    //每页最多3个商品
    private fun itemGooods(
        bean1: Goods?,
        bean2: Goods?,
        bean3: Goods?
    ): LinearLayout {
        // The row is inflated without a parent and is attached later by initView. Each non-null
        // bean fills one of three fixed slots, layout1 to layout3, with their own image and price
        // views. A null bean leaves its slot as the layout defines it, so the last page may show
        // one or two unfilled slots.
        val mView = LayoutInflater.from(context).inflate(R.layout.item_common_goodslist_slider3_info, null)
        val llCommons = mView as LinearLayout
        if (bean1 != null) {
            val layout = llCommons.findViewById<LinearLayout>(R.id.layout1)
            val ivGood = llCommons.findViewById<ImageView>(R.id.cate_img)
            ImageUtils().loadImage(bean1.goodsImg, ivGood)

            val priceTv = llCommons.findViewById<TextView>(R.id.good_info_price1)
            val originPice = llCommons.findViewById<TextView>(R.id.good_adjust_price1)

            // With an adjusted price, the adjusted price is shown as the current price and the
            // original price is shown struck through, both using the rmb string resource. Without
            // it, the struck-through view is hidden and price is shown with a literal currency
            // prefix instead.
            if (bean1.adjustPrice != null) {
                originPice.visibility = View.VISIBLE
                priceTv.text =
                    context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean1.adjustPrice,false)
                originPice.text =
                    context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean1.price,false)
                originPice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                originPice.visibility = View.GONE
                priceTv.text = "¥ " + PriceShowUtils().priceThousandAddComma(bean1.price, false)
            }
            // The cell's image view is passed along so it becomes the shared element of the
            // transition.
            layout.setOnClickListener { doClick(bean1, ivGood) }
        }
        if (bean2 != null) {
            val layout = llCommons.findViewById<LinearLayout>(R.id.layout2)
            val ivGood = layout.findViewById<ImageView>(R.id.cate_img2)
            ImageUtils().loadImage(bean2.goodsImg, ivGood)

            val priceTv = llCommons.findViewById<TextView>(R.id.good_info_price2)
            val originPice = llCommons.findViewById<TextView>(R.id.good_adjust_price2)
            if (bean2.adjustPrice != null) {
                originPice.visibility = View.VISIBLE
                priceTv.text =
                    context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean2.adjustPrice,false)
                originPice.text =
                    context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean2.price,false)
                originPice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                originPice.visibility = View.GONE
                priceTv.text = "¥ " + PriceShowUtils().priceThousandAddComma(bean2.price, false)
            }
            layout.setOnClickListener { doClick(bean2, ivGood) }
        }
        if (bean3 != null) {
            val layout = llCommons.findViewById<LinearLayout>(R.id.layout3)
            val ivGood = layout.findViewById<ImageView>(R.id.cate_img3)
            ImageUtils().loadImage(bean3.goodsImg, ivGood)

            val priceTv = layout.findViewById<TextView>(R.id.good_info_price3)
            val originPice = layout.findViewById<TextView>(R.id.good_adjust_price3)
            if (bean3.adjustPrice != null) {
                originPice.visibility = View.VISIBLE
                priceTv.text =
                    context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean3.adjustPrice,false)
                originPice.text =
                    context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean3.price,false)
                originPice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                originPice.visibility = View.GONE
                priceTv.text = "¥ " + PriceShowUtils().priceThousandAddComma(bean3.price, false)
            }
            layout.setOnClickListener { doClick(bean3, ivGood) }
        }
        return llCommons
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The image view is paired
     * with the transition name from R.string.trans_good, and the detail screen receives the goods
     * id and image under the GOODSID and GOODSIMG extras.
     */
    private fun doClick(bean: Goods, ivGood: ImageView) {
        val activity = context as Activity
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, ivGood,
            context.getString(R.string.trans_good)
        )
        ActivityCompat.startActivity(
            context
            , Intent(context, GoodDetailActivity::class.java)
                .putExtra("GOODSID", bean.goodsId)
                .putExtra("GOODSIMG", bean.goodsImg)
            , options.toBundle()
        )
    }

    /**
     * Serves a fixed list of page views. instantiateItem adds the stored view to the pager and
     * returns that same view as the page key, isViewFromObject matches a view against that key,
     * and destroyItem removes it again, so pages are reused rather than recreated. The class name
     * shadows androidx's PagerAdapter, hence the fully qualified superclass.
     */
    class PagerAdapter(linearList: List<View>) : androidx.viewpager.widget.PagerAdapter() {
        val linearList: List<View> = linearList
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(linearList[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(linearList[position])
            return linearList[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * The page count is the size of the list passed in at construction.
         */
        override fun getCount(): Int {
            return linearList.size
        }

    }
}
