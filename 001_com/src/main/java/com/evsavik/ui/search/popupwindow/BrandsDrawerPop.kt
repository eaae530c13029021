/*
 * Shows a drawer popup listing brands grouped under letter headers, with a letter side bar that
 * jumps to a group and a check mark on each brand. onCreate first builds mBrandsSort, the brands
 * ordered by letter group, and then binds the views. The outer adapter draws one header and nested
 * list per group. The nested adapter toggles isChecked on the caller's Brand objects and copies
 * checked ids into mBrandIds while binding. Each dismissal hands mBrandIds to
 * onConfirmClickListener, which must be assigned before the popup closes.
 */
package com.evsavik.ui.search.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gjiazhe.wavesidebar.WaveSideBar
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.Brand
import com.lxj.xpopup.core.DrawerPopupView

class BrandsDrawerPop(context: Context, private val brands: List<Brand>) :
        DrawerPopupView(context) {


    private lateinit var mSideBar: WaveSideBar
    private lateinit var mRvContacts: RecyclerView
    private lateinit var mLlBack: LinearLayout
    private lateinit var mTvSubmit: TextView
    private lateinit var mTvReset: TextView
    lateinit var onConfirmClickListener: OnConfirmClickListener
    /**
     * Brands regrouped so each letter's brands sit next to each other; its positions are the outer
     * list's positions, which the side bar and the header logic both rely on.
     */
    var mBrandsSort = arrayListOf<Brand>()
    var newList = ArrayList<String>()

    /**
     * Ids of checked brands, kept in step with isChecked during binding rather than on click.
     */
    var mBrandIds = arrayListOf<String>()

    override fun onCreate() {
        super.onCreate()
        // initData must run before initView, because the side bar and the adapter read
        // mBrandsSort.
        initData()
        initView()
    }

    private fun initData() {
        //根据indexString:"A"..."Z","#"进行排序
        val indexList = brands.map { item ->
            item.brandNameLetterIndex
        }
        //去重
        val hashSet = HashSet<String>()

        for (item in indexList) {
            if (hashSet.add(item)) {
                newList.add(item)
            }
        }
        // Plain string order puts "#" ahead of the letters, since its character code is lower than
        // 'A'; for example, indexes B, A, B, # give #, A, B.
        newList.sort()

        // Brands keep their original relative order within each letter, so [B1, A1, B2] becomes
        // [A1, B1, B2].
        newList.forEach { indexString ->
            brands.forEach { brand ->
                if (indexString == brand.brandNameLetterIndex) {
                    mBrandsSort.add(brand)
                }
            }
        }
    }

    private fun initView() {
        initControls()
        initSideBar()
    }


    private fun initControls() {
        mRvContacts = findViewById(R.id.rv_contacts)
        mSideBar = findViewById(R.id.side_bar)
        mLlBack = findViewById(R.id.ll_back)
        mTvSubmit = findViewById(R.id.tv_filter_submit)
        mTvReset = findViewById(R.id.tv_filter_reset)
    }

    private fun initSideBar() {
        mSideBar.setIndexItems(
                "A",
                "B",
                "C",
                "D",
                "E",
                "F",
                "G",
                "H",
                "I",
                "J",
                "K",
                "L",
                "M",
                "N",
                "O",
                "P",
                "Q",
                "R",
                "S",
                "T",
                "U",
                "V",
                "W",
                "X",
                "Y",
                "Z",
                "#"
        )//设置右侧触摸监听

        // Scrolls to the first brand of the chosen letter, which is the row that carries that
        // group's header; a letter with no brands leaves the list where it is.
        mSideBar.setOnSelectIndexItemListener { index ->
            for (i in 0 until mBrandsSort.size) {
                val indexString = mBrandsSort.get(i).brandNameLetterIndex
                if (indexString == index) {   //如果当前的条目的index与选中的index一样，则将当前位置滚动到顶部
                    val layoutManager = mRvContacts.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(i, 0)

                    return@setOnSelectIndexItemListener
                }
            }
        }

        val adapter = BrandsAdapter(R.layout.item_filter_brand_list)
        mRvContacts.layoutManager = LinearLayoutManager(context)
        mRvContacts.adapter = adapter
        adapter.setNewData(mBrandsSort)

        mLlBack.setOnClickListener {
            dismiss()
        }

        // Unchecks every brand and empties the ids; notifying the outer adapter rebinds the nested
        // lists, so the check marks disappear.
        mTvReset.setOnClickListener {
            mBrandIds.clear()
            val size = brands.size
            for (i in 0 until size) {
                brands[i].isChecked = false
            }
            adapter.notifyDataSetChanged()
        }
        mTvSubmit.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, whether from back, from submit or otherwise, so the listener
     * receives the current ids each time.
     */
    override fun onDismiss() {
        onConfirmClickListener.confirmClick(mBrandIds)
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_goods_filter_brand
    }

    inner class BrandsAdapter(layoutResId: Int) :
            BaseQuickAdapter<Brand, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: Brand) {
            val tvBrandIndex = helper.getView<TextView>(R.id.tv_index)
            val rvBrand = helper.getView<RecyclerView>(R.id.rv_brand)
            // Only the first brand of a letter group renders, because that row's nested list
            // already shows the whole group; for [A1, A2, B1], position 1 collapses and position 0
            // lists A1 and A2.
            if (helper.adapterPosition != 0 && mBrandsSort[helper.adapterPosition - 1].brandNameLetterIndex == item.brandNameLetterIndex) {
                tvBrandIndex.visibility = View.GONE
                rvBrand.visibility = View.GONE
            } else {
                tvBrandIndex.visibility = View.VISIBLE
                rvBrand.visibility = View.VISIBLE
                val newList = arrayListOf<Brand>()
                mBrandsSort.forEach { brand ->
                    if (item.brandNameLetterIndex == brand.brandNameLetterIndex) {
                        newList.add(brand)
                    }
                }
                tvBrandIndex.text = item.brandNameLetterIndex
                val brandsContentAdapter =
                        BrandsContentAdapter(R.layout.item_filter_brand_info)
                rvBrand.layoutManager = LinearLayoutManager(context)
                rvBrand.adapter = brandsContentAdapter
                brandsContentAdapter.setNewData(newList)

            }
        }
    }

    inner class BrandsContentAdapter(layoutResId: Int) :
            BaseQuickAdapter<Brand, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: Brand) {
            val llBrands = helper.getView<LinearLayout>(R.id.ll_brands)
            val tvBrandName = helper.getView<TextView>(R.id.tv_brand_name)
            val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
            tvBrandName.text = item.brandName
            val adapter = this
            llBrands.setOnClickListener {
                // The click only flips the flag; the rebind that notifyDataSetChanged triggers
                // runs the branch below, and that branch updates mBrandIds.
                item.isChecked = !item.isChecked
                adapter.notifyDataSetChanged()
            }
            if (item.isChecked) {
                ivSelected.visibility = View.VISIBLE
                // Rebinding happens often; keep each id only once
                if (!mBrandIds.contains(item.brandId))
                    mBrandIds.add(item.brandId)
            } else {
                ivSelected.visibility = View.GONE
                if (mBrandIds.contains(item.brandId))
                    mBrandIds.remove(item.brandId)
            }
        }
    }

    interface OnConfirmClickListener {
        fun confirmClick(brandIds: ArrayList<String>)
    }
}
