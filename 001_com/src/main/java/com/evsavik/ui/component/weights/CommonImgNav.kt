/*
 * Builds an image navigation floor from a Floor. The background comes from backGroundImg when it
 * is non-empty, and otherwise from backGroundColor. The floor's Data items are split into pages of
 * up to eight tappable images and shown in a ViewPager. initView does all the work once, from the
 * constructor: addView fills one inflated page per group, PagerAdapter serves those prebuilt
 * pages, and a row of dot ImageViews follows the selected page through a page-change listener.
 * Tapping an image hands its link fields to ClickEvent, and the outer layout's size is set last
 * from the first item's picHeight.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent

import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class CommonImgNav(context: Context, attributeSet: AttributeSet?, floor: Floor) : FrameLayout(context, attributeSet) {

    /**
     * Floor configuration, read only while initView builds the views.
     */
    private var bean: Floor = floor
    /**
     * Pages built by addView, one for each group of up to eight items; the adapter, the dot loop
     * and the page listener all index into it, so its size is the page count.
     */
    private val viewList = ArrayList<LinearLayout>()
    /**
     * Dots for the pages, filled only when there are at least two pages, so dot i always belongs
     * to page i.
     */
    var indicatorsIvList = ArrayList<ImageView>()
    /**
     * Set to twice the first item's picHeight, and left at zero when no page is built; feeds the
     * layout height at the end of initView.
     */
    var maxHeight: Int = 0
    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_common_img_nav, this, true)
        val commonLayout = view.findViewById<RelativeLayout>(R.id.common_layout)
        val viewpager = view.findViewById<WrapContentHeightViewPager>(R.id.vp)
        val indicator = view.findViewById<LinearLayout>(R.id.banner_native_indeicator_container)
        // backGroundImg must be non-null because of the !!; an empty string falls back to
        // backGroundColor, which goes through Color.parseColor and throws if it is not a colour
        // string that method accepts.
        if (bean.backGroundImg!!.isEmpty()){
            if (bean.backGroundColor != null && bean.backGroundColor?.isNotEmpty()!!) {
                commonLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
            }
        }else{
            ImageUtils().loadImgToBG(bean.backGroundImg,commonLayout)
        }
        // One to eight items make a single page, and nine to sixteen make two pages with the first
        // eight on page one. Zero items or more than sixteen build no page, which leaves maxHeight
        // at 0 and the pager empty. For example, 11 items give page one indices 0 to 7 and page
        // two indices 8 to 10.
        if (bean.data.size in 1..8){
            // Only the first item's picHeight is used, so picHeight 80 gives maxHeight 160; a null
            // picHeight throws at the !!.
            maxHeight = bean.data[0].picHeight!!.toInt()*2
            val list = ArrayList<Data>()
            for (i in 0 until bean.data.size){
                list.add(bean.data[i]!!)
            }
            viewList.add(addView(list))
        }else if (bean.data.size in 9..16){
            maxHeight = bean.data[0].picHeight!!.toInt()*2
            val list1 = ArrayList<Data>()
            val list2 = ArrayList<Data>()
            for (i in 0 until  8){
                list1.add(bean.data[i]!!)
            }
            for (i in 8 until  bean.data.size){
                list2.add(bean.data[i]!!)
            }
            viewList.add(addView(list1))
            viewList.add(addView(list2))
        }
            // The adapter is attached even when viewList is empty, in which case the pager has no
            // pages.
            val pa = PagerAdapter(viewList)
            viewpager.adapter = pa
            indicator.removeAllViews()
            if (viewList.size > 0) {
                for (i in 0 until viewList.size) {
                    //设置小点
                    val pointIV = ImageView(context)
                    val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.leftMargin = 10
                    lp.rightMargin = 10

                        // With a single page a dot view is still added to the container, but it
                        // gets no image and stays out of indicatorsIvList, so only multi-page
                        // floors show visible dots.
                        if (viewList.size > 1) {
                            //设置默认轮播点
                            if (i == 0) {
                                pointIV.setImageResource(R.drawable.indeicat_selected)
                            } else {
                                pointIV.setImageResource(R.drawable.indeicat_unselected)
                            }
                            indicatorsIvList.add(pointIV)
                        }

                    //添加到视图中
                    indicator.addView(pointIV, lp)
                }

                val finalIndicatorsIvList = indicatorsIvList
                // The size > 1 guard in onPageSelected matches the only case in which
                // indicatorsIvList was filled, so index i always stays within that list.
                viewpager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        if (viewList.size > 1) {
                            for (i in 0 until viewList.size) {
                                if (finalIndicatorsIvList != null && finalIndicatorsIvList[i] != null) {
                                    //点亮点
                                    if (i == position) {
                                        finalIndicatorsIvList[i].setImageResource(R.drawable.indeicat_selected)
                                    } else {
                                        finalIndicatorsIvList[i].setImageResource(R.drawable.indeicat_unselected)
                                    }
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(i: Int) {

                    }
                })
            }


        // Width is the full screenWidth, and height is dip2px of maxHeight halved plus dip2px of
        // 40. For example, picHeight 80 gives maxHeight 160, so the height is dip2px(160)/2 +
        // dip2px(40).
        val screenW = TDevice().screenWidth.toDouble()
        val screeH = TDevice().dip2px(context, maxHeight)/2+TDevice().dip2px(context,40f)
        val layoutParams = commonLayout.layoutParams
        layoutParams.width = screenW.toInt()
        layoutParams.height = screeH
        commonLayout.layoutParams = layoutParams
    }

    /**
     * Inflates item_nav without a parent and binds up to eight items, in order, to iv_1 through
     * iv_8. Slots beyond beans.size get neither an image nor a click listener. The layout's root
     * must be a LinearLayout or the cast throws.
     */
    private fun addView(beans: List<Data>): LinearLayout {
        val view = LayoutInflater.from(context).inflate(R.layout.item_nav, null)
        val root = view as LinearLayout
        val ivNav1 = view.findViewById<ImageView>(R.id.iv_1)
        val ivNav2 = view.findViewById<ImageView>(R.id.iv_2)
        val ivNav3 = view.findViewById<ImageView>(R.id.iv_3)
        val ivNav4 = view.findViewById<ImageView>(R.id.iv_4)
        val ivNav5 = view.findViewById<ImageView>(R.id.iv_5)
        val ivNav6 = view.findViewById<ImageView>(R.id.iv_6)
        val ivNav7 = view.findViewById<ImageView>(R.id.iv_7)
        val ivNav8 = view.findViewById<ImageView>(R.id.iv_8)
        if (beans.isNotEmpty()) {
                ImageUtils().loadImage(beans[0].img, ivNav1)
                ivNav1.setOnClickListener{
                    doClick(beans[0])
                }
        }
        if (beans.size > 1) {
                ImageUtils().loadImage(beans[1].img, ivNav2)
                ivNav2.setOnClickListener{
                    doClick(beans[1])
                }
        }
        if (beans.size > 2) {
                ImageUtils().loadImage(beans[2].img, ivNav3)
                ivNav3.setOnClickListener{
                    doClick(beans[2])
                }
        }
        if (beans.size > 3) {
                ImageUtils().loadImage(beans[3].img, ivNav4)
                ivNav4.setOnClickListener{
                    doClick(beans[3])
                }
        }
        if (beans.size > 4) {
                ImageUtils().loadImage(beans[4].img, ivNav5)
                ivNav5.setOnClickListener{
                    doClick(beans[4])
                }
        }
        if (beans.size > 5) {
                ImageUtils().loadImage(beans[5].img, ivNav6)
                ivNav6.setOnClickListener{
                    doClick(beans[5])
                }
        }
        if (beans.size > 6) {
                ImageUtils().loadImage(beans[6].img, ivNav7)
                ivNav7.setOnClickListener{
                    doClick(beans[6])
                }
        }
        if (beans.size > 7) {
                ImageUtils().loadImage(beans[7].img, ivNav8)
                ivNav8.setOnClickListener{
                    doClick(beans[7])
                }
        }
        return root
    }

    /**
     * Serves prebuilt views without recycling: instantiateItem adds the list's view and returns
     * that same view as the key, isViewFromObject compares by equality, and destroyItem removes
     * the view so it can be added again later.
     */
    class PagerAdapter(val linearList: List<View>) : androidx.viewpager.widget.PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return linearList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(linearList[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(linearList[position])
            return linearList[position]
        }
    }

    /**
     * A null linkType or linkVal becomes an empty string, while storeId is passed on as it is.
     */
    private fun doClick(bean: Data){
        ClickEvent(context, bean.linkType ?: "",bean.linkVal ?: "",bean.storeId).doJump()
    }
}
