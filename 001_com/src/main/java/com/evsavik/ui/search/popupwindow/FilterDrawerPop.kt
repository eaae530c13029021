/*
 * Builds a filter drawer for a goods search. It shows promotion tags, a price range, brands, SKU
 * specs and goods properties from a SearchProductEntity and lets the user toggle them. Selection
 * state lives on the entity's own objects (isChecked flags on brands, SKU contents and property
 * values) plus the activityTags list, and nested adapters flip those flags and redraw. Every
 * change calls updateGoodsNum, which sends the current selection with the fixed SearchParamsEntity
 * fields to GoodsSiteRepository and shows the matching count. Submit turns the same state into
 * comma lists and a SKU JSON string for OnConfirmClickListener and closes the drawer, while reset
 * and a "filterPop" bus event clear it.
 */
package com.evsavik.ui.search.popupwindow

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsite.Brand
import com.evsavik.model.network.domain.response.goodsite.GoodsProp
import com.evsavik.model.network.domain.response.goodsite.PropValue
import com.evsavik.model.network.domain.response.goodsite.SearchNumEntity
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.network.domain.response.goodsite.SkuContent
import com.evsavik.model.network.domain.response.goodsite.SkuSpec
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Drawer popup whose filter choices are stored by mutating searchProductEntity in place.
 * searchParamsEntity supplies the unchanged parameters for the count request and has its brandIds
 * edited when a brand is unchecked. onCreate must run before any other method, since it binds
 * every lateinit view.
 */
class FilterDrawerPop(
    context: Context,
    val searchProductEntity: SearchProductEntity,
    private val searchParamsEntity: SearchParamsEntity
) : DrawerPopupView(context) {
    private lateinit var mLlActivity: LinearLayout

    private lateinit var mTvActivitySelect: TextView

    private lateinit var mCbActivityMore: CheckBox
    private lateinit var mRvFilterActivity: RecyclerView

    private lateinit var mEtFilterLowPrice: EditText
    private lateinit var mEtFilterHighPrice: EditText

    private lateinit var mLlFilterBrand: LinearLayout
    private lateinit var mTvBrandSelected: TextView
    private lateinit var mTvBrandAll: TextView
    private lateinit var mRvFilterBrand: RecyclerView

    private lateinit var mRvFilterSku: RecyclerView
    private lateinit var mRvFilterGoods: RecyclerView

    private lateinit var mTvFilterReset: TextView
    private lateinit var mLlFilterSubmit: LinearLayout
    private lateinit var mTvFilterSubmit: TextView
    private lateinit var mTvFilterGoodnum: TextView

    /**
     * Promotion tags the user has selected, in click order; getActivityTag joins them and reset
     * clears them.
     */
    var activityTags: ArrayList<String> = ArrayList()
    /**
     * Stays null until initGoodsProps finds at least one goods property, so the reset code only
     * dereferences it inside a goodsProps non-empty check.
     */
    var adapter: GoodAdapter? = null

    /**
     * Must be assigned by the caller before the submit button is clicked, otherwise reading this
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onConfirmClickListener: OnConfirmClickListener

    /**
     * Holds the last JSON built by getSku; reset empties it, and if building the JSON throws,
     * getSku returns this previous value.
     */
    var skuString: String = ""

    /**
     * Debounced text watchers for the two price fields, replaced on each focus gain and disposed
     * in onDismiss.
     */
    private var mLowPriceDisposable: Disposable? = null
    private var mHighPriceDisposable: Disposable? = null

    override fun getImplLayoutId(): Int = R.layout.popup_goods_filter_drawer

    override fun onCreate() {
        super.onCreate()

        // initData has to run before initView because the SKU adapters and the reset loops read
        // the skuContent lists it builds.
        initData()

        initView()
    }

    override fun onDismiss() {
        // Stops the price watchers so they no longer send count requests after the drawer closes.
        mLowPriceDisposable?.dispose()
        mHighPriceDisposable?.dispose()
        super.onDismiss()
    }

    /**
     * Gives every SkuSpec one unchecked SkuContent per entry in its value list, in the same order,
     * which lets the reset loops index skuContent by value position; calling it again would drop
     * existing selections.
     */
    private fun initData() {
        searchProductEntity.skuSpecs.forEach {
            val tempList = ArrayList<SkuContent>()
            it.value.forEach { value ->
                tempList.add(SkuContent(it.id, value, false))
            }
            it.skuContent = tempList
        }
    }

    private fun initView() {
        initControls()

        initActivity()

        initFilterPrice()

        initBrands()

        initSkuSpecs()

        initGoodsProps()

        // Shows an initial count before the user changes anything.
        updateGoodsNum()

        // A post under the "filterPop" key clears every filter the same way the reset button does,
        // observed with the popup itself as the lifecycle owner.
        LiveEventBus.get("filterPop").observe(this as LifecycleOwner) {
            mEtFilterLowPrice.setText("")
            mEtFilterHighPrice.setText("")

            // Brands are unchecked on the shared entity, then initBrands rebuilds the grid and its
            // adapter from the cleared flags.
            if (searchProductEntity.brands.isNotEmpty()) {
                searchProductEntity.brands.forEach { it.isChecked = false }
                initBrands()
            }

            if (searchProductEntity.skuSpecs != null && searchProductEntity.skuSpecs.isNotEmpty()) {
                skuString = ""
                searchProductEntity.skuSpecs.forEach {
                    // Loops over value.size rather than skuContent.size; the two match because
                    // initData built one content per value.
                    for (i in 0 until it.value.size) {
                        it.skuContent[i].isChecked = false
                    }
                }
                initSkuSpecs()
            }

            activityTags.clear()
            mTvActivitySelect.text = ""
            initActivity()

            if (searchProductEntity.goodsProps != null && searchProductEntity.goodsProps.isNotEmpty()) {
                searchProductEntity.goodsProps.forEach {
                    it.propValue.forEach { value ->
                        value.isChecked = false
                    }
                }
                // adapter is non-null here because initGoodsProps created it under the same
                // non-empty condition.
                adapter!!.notifyDataSetChanged()
            }

            updateGoodsNum()
        }
    }

    private fun initControls() {
        mLlActivity = findViewById(R.id.ll_filter_activity_content)
        mTvActivitySelect = findViewById(R.id.tv_activity_selected)
        mCbActivityMore = findViewById(R.id.cb_activity_more)
        mRvFilterActivity = findViewById(R.id.rv_filter_activity)

        mEtFilterLowPrice = findViewById(R.id.et_filter_lowPrice)
        mEtFilterHighPrice = findViewById(R.id.et_filter_highPrice)

        mLlFilterBrand = findViewById(R.id.ll_filter_brand)
        mTvBrandSelected = findViewById(R.id.tv_brand_selected)
        mTvBrandAll = findViewById(R.id.tv_brand_all)
        mRvFilterBrand = findViewById(R.id.rv_filter_brand)

        mRvFilterSku = findViewById(R.id.rv_filter_sku)
        mRvFilterGoods = findViewById(R.id.rv_filter_goods)

        mTvFilterReset = findViewById(R.id.tv_filter_reset)
        mLlFilterSubmit = findViewById(R.id.ll_filter_submit)
        mTvFilterSubmit = findViewById(R.id.tv_filter_submit)
        mTvFilterGoodnum = findViewById(R.id.tv_filter_goodnum)

        mLlFilterSubmit.setOnClickListener {
            submit()
        }

        // Reset clears prices, brands, SKU choices, activity tags and property values, rebuilding
        // the brand, SKU and activity grids, and then refreshes the count once.
        mTvFilterReset.setOnClickListener {
            mEtFilterLowPrice.setText("")
            mEtFilterHighPrice.setText("")

            if (searchProductEntity.brands.isNotEmpty()) {
                searchProductEntity.brands.forEach { it.isChecked = false }
                initBrands()
            }

            if (searchProductEntity.skuSpecs != null && searchProductEntity.skuSpecs.isNotEmpty()) {
                skuString = ""
                searchProductEntity.skuSpecs.forEach {
                    for (i in 0 until it.value.size) {
                        it.skuContent[i].isChecked = false
                    }
                }
                initSkuSpecs()
            }

            activityTags.clear()
            // The summary text is cleared here as well, since no tag row is bound to rewrite it
            // when there are no promotion tags.
            mTvActivitySelect.text = ""
            initActivity()

            if (searchProductEntity.goodsProps != null && searchProductEntity.goodsProps.isNotEmpty()) {
                searchProductEntity.goodsProps.forEach {
                    it.propValue.forEach { value ->
                        value.isChecked = false
                    }
                }
                adapter!!.notifyDataSetChanged()
            }

            updateGoodsNum()
        }
    }

    /**
     * Shows promotion tags in a three-column grid. With more than three tags only the first three
     * are shown and the more checkbox expands to all of them; for example five tags show tags 0 to
     * 2 until the box is checked, then all five. No tags hides the section.
     */
    private fun initActivity() {
        val isVisiable = searchProductEntity.promsTag.isNotEmpty()
        if (isVisiable) {
            showView(mLlActivity, true)
            showView(mRvFilterActivity, true)

            val mActivityAdapter = ActivityAdapter(R.layout.item_search_filter_popwindow)
            mRvFilterActivity.layoutManager = GridLayoutManager(context, 3)
            mRvFilterActivity.adapter = mActivityAdapter
            if (searchProductEntity.promsTag.size > 3) {
                showView(mCbActivityMore, true)
                // Each rebuild starts collapsed, so a reset also folds the list back to three.
                mCbActivityMore.isChecked = false
                mActivityAdapter.setNewData(searchProductEntity.promsTag.subList(0, 3))
                mCbActivityMore.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        mActivityAdapter.setNewData(searchProductEntity.promsTag)
                    } else {
                        mActivityAdapter.setNewData(searchProductEntity.promsTag.subList(0, 3))
                    }
                }
            } else {
                showView(mCbActivityMore, false)
                mActivityAdapter.setNewData(searchProductEntity.promsTag)
            }
        } else {
            showView(mLlActivity, false)
            showView(mRvFilterActivity, false)
        }
    }

    /**
     * Focusing either price field highlights both fields and starts a watcher that refreshes the
     * count 500 ms after typing pauses; typing 1, 12 and 120 quickly sends one request for 120.
     * Losing focus removes the highlight only when both fields are empty.
     */
    private fun initFilterPrice() {
        mEtFilterLowPrice.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setPriceFilterHighLight(true)

                // Drops the previous watcher first so repeated focus gains do not stack
                // subscriptions that each send a request.
                mLowPriceDisposable?.dispose()
                // RxBinding's textChanges also emits the current text on subscribe, so gaining
                // focus alone triggers one count refresh after the debounce.
                mLowPriceDisposable = RxTextView.textChanges(mEtFilterLowPrice)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateGoodsNum()
                    }
            } else {
                // Keeps the highlight while the other field still holds a price.
                if (mEtFilterLowPrice.text.isNullOrEmpty() && mEtFilterHighPrice.text.isNullOrEmpty()) {
                    setPriceFilterHighLight(false)
                }
            }
        }

        mEtFilterHighPrice.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setPriceFilterHighLight(true)

                mHighPriceDisposable?.dispose()
                mHighPriceDisposable = RxTextView.textChanges(mEtFilterHighPrice)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateGoodsNum()
                    }
            } else {
                if (mEtFilterLowPrice.text.isNullOrEmpty() && mEtFilterHighPrice.text.isNullOrEmpty()) {
                    setPriceFilterHighLight(false)
                }
            }
        }
    }

    /**
     * The brand section is shown only when there are at least two brands. Up to nine are listed
     * directly; above nine the first nine are shown and the all button opens BrandsDrawerPop over
     * the full list. Example: twelve brands show indexes 0 to 8 while all twelve stay selectable
     * from that drawer.
     */
    private fun initBrands() {
        val brandsSize = searchProductEntity.brands.size
        if (brandsSize > 1) {
            showView(mLlFilterBrand, true)
            showView(mRvFilterBrand, true)

            val mBrandAdapter = BrandAdapter(R.layout.item_search_filter_popwindow)
            mRvFilterBrand.layoutManager = GridLayoutManager(context, 3)
            mRvFilterBrand.adapter = mBrandAdapter

            if (searchProductEntity.brands.size > 9) {
                showView(mTvBrandAll, true)
                // The shown brands are the same Brand objects as the full list, so flags set
                // through this grid are the ones getBrand reads.
                mBrandAdapter.setNewData(searchProductEntity.brands.subList(0, 9))
                mTvBrandAll.setOnClickListener {
                    val pop = BrandsDrawerPop(context, searchProductEntity.brands)
                    XPopup.Builder(context)
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()

                    pop.onConfirmClickListener = 
                        object :
                            BrandsDrawerPop.OnConfirmClickListener {
                            // Marks the brand of each returned id as checked and leaves brands not
                            // in the list as they were; an empty list unchecks every brand.
                            override fun confirmClick(brandIds: ArrayList<String>) {
                                if (brandIds.size > 0) {
                                    // Each returned id is compared with every brand, so all brands
                                    // sharing that brandId become checked.
                                    brandIds.forEach { id ->
                                        for (i in 0 until searchProductEntity.brands.size) {
                                            if (id == searchProductEntity.brands[i].brandId) {
                                                searchProductEntity.brands[i].isChecked = true
                                            }
                                        }
                                    }

                                    mBrandAdapter.notifyDataSetChanged()
                                } else {
                                    for (i in 0 until searchProductEntity.brands.size) {
                                        searchProductEntity.brands[i].isChecked = false
                                    }

                                    mBrandAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    
                }
            } else {
                showView(mTvBrandAll, false)
                mBrandAdapter.setNewData(searchProductEntity.brands)
            }
        } else {
            showView(mLlFilterBrand, false)
            showView(mRvFilterBrand, false)
        }
    }

    /**
     * Exposes the shared brand list, including the isChecked flags this drawer edits.
     */
    fun getBrands(): List<Brand> = searchProductEntity.brands

    /**
     * Builds the SKU spec list from the current skuContent flags, or leaves it untouched when
     * there are no specs. A fresh adapter is made on each call, which is how reset redraws it.
     */
    private fun initSkuSpecs() {
        if (searchProductEntity.skuSpecs.isNotEmpty()) {
            val skuAdapter = SkuAdapter(R.layout.item_search_filter_property)

            mRvFilterSku.layoutManager = LinearLayoutManager(context)
            mRvFilterSku.adapter = skuAdapter

            skuAdapter.setNewData(searchProductEntity.skuSpecs)
            // Zero change duration removes the crossfade when a chip click calls notifyItemChanged
            // on the spec row, so the row redraws in place.
            mRvFilterSku.itemAnimator!!.changeDuration = 0
        }
    }

    /**
     * Builds the goods property list when goodsProps has entries and keeps the adapter in the
     * field so reset can redraw it.
     */
    private fun initGoodsProps() {
        if (searchProductEntity.goodsProps.isNotEmpty()) {
            adapter = GoodAdapter(R.layout.item_search_filter_property)

            mRvFilterGoods.layoutManager = LinearLayoutManager(context)
            mRvFilterGoods.adapter = adapter

            adapter!!.setNewData(searchProductEntity.goodsProps)
            mRvFilterGoods.itemAnimator!!.changeDuration = 0
        }
    }

    /**
     * Binds one promotion tag chip. A click toggles the tag in activityTags, refreshes the count
     * and rebinds the chip. Every bind also rewrites the section summary by joining all selected
     * tags with no separator, so selecting A then B shows AB.
     */
    inner class ActivityAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val mCheckBox = helper.getView<CheckBox>(R.id.cb_filter_item)
            mCheckBox.text = item
            mCheckBox.setOnClickListener {
                // Both outer branches add the tag when it is not yet selected; only a tag already
                // in the list is removed.
                if (activityTags.isNotEmpty()) {
                    if (activityTags.contains(item)) {
                        activityTags.remove(item)
                        mCheckBox.isChecked = false
                    } else {
                        activityTags.add(item)
                        mCheckBox.isChecked = true
                    }
                } else {
                    activityTags.add(item)
                    mCheckBox.isChecked = true
                }

                updateGoodsNum()

                notifyItemChanged(helper.adapterPosition)
            }

            if (activityTags.contains(item)) {
                setItemChecked(mCheckBox, true)
            } else {
                setItemChecked(mCheckBox, false)
            }

            var selectedString = ""
            for (a in activityTags) {
                selectedString += a
            }
            mTvActivitySelect.text = selectedString
        }
    }

    /**
     * Sets GONE first and then shows the view when asked, so any earlier INVISIBLE or VISIBLE
     * state is always overwritten.
     */
    private fun showView(view: View, visiable: Boolean) {
        view.visibility = View.GONE
        if (visiable) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Binds one brand chip. A click flips the brand's isChecked on the shared entity, refreshes
     * the count and rebinds the chip; the summary lists every checked brand name followed by a
     * space.
     */
    inner class BrandAdapter(layoutResId: Int) : BaseQuickAdapter<Brand, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: Brand) {
            val mCheckBox = helper.getView<CheckBox>(R.id.cb_filter_item)
            mCheckBox.text = item.brandName
            mCheckBox.setOnClickListener {
                item.isChecked = !item.isChecked

                if (!searchParamsEntity.brandIds.isNullOrEmpty() && !item.isChecked) {
                    //  取消选中的品牌需要从 searchParamsEntity.brandIds 中移除
                    if (searchParamsEntity.brandIds!!.contains(",")) {
                        //  brandIds 包含多个品牌
                        var newBrandIds = ""
                        // Example: brandIds "3,5,7" with brand 5 unchecked is rebuilt as "3,7,"
                        // and trimmed to "3,7"; a lone "5" becomes empty. Checking a brand leaves
                        // brandIds unchanged.
                        searchParamsEntity.brandIds!!.split(",").toMutableList().forEach {
                            if (it != item.brandId) {
                                newBrandIds += it + ","
                            }
                        }
                        // Empty only when every listed id matched the unchecked brand, for example
                        // "5,5".
                        if (newBrandIds.isEmpty()) {
                            searchParamsEntity.brandIds = ""
                        } else {
                            searchParamsEntity.brandIds = newBrandIds.substring(0, newBrandIds.length - 1)
                        }
                    } else {
                        //  brandIds 只有一个品牌
                        if (searchParamsEntity.brandIds == item.brandId) {
                            searchParamsEntity.brandIds = ""
                        }
                    }
                }

                updateGoodsNum()

                notifyItemChanged(helper.adapterPosition)
            }

            if (item.isChecked) {
                setItemChecked(mCheckBox, true)
            } else {
                setItemChecked(mCheckBox, false)
            }

            var selectedString = ""
            for (brand in searchProductEntity.brands) {
                if (brand.isChecked) {
                    selectedString += brand.brandName + " "
                }
            }
            mTvBrandSelected.text = selectedString
        }
    }

    /**
     * Selection is shown through background and text colour set from the model flags on every
     * bind, not through the CheckBox checked state alone.
     */
    private fun setItemChecked(
        checkBox: CheckBox,
        isChecked: Boolean
    ) {
        if (isChecked) {
            checkBox.setBackgroundResource(R.drawable.search_filter_selected)
            checkBox.setTextColor(Color.WHITE)
        } else {
            checkBox.setBackgroundResource(R.drawable.search_filter_unselect)
            checkBox.setTextColor(Color.parseColor("#4A4441"))
        }
    }

    /**
     * Styles the low and high price fields together so the range reads as one control.
     */
    private fun setPriceFilterHighLight(isHighLight: Boolean) {
        if (isHighLight) {
            mEtFilterHighPrice.setBackgroundResource(R.drawable.search_filter_price_selected)
            mEtFilterHighPrice.setTextColor(Color.parseColor("#F05F4F"))
            mEtFilterLowPrice.setBackgroundResource(R.drawable.search_filter_price_selected)
            mEtFilterLowPrice.setTextColor(Color.parseColor("#F05F4F"))
        } else {
            mEtFilterLowPrice.setBackgroundResource(R.drawable.search_filter_price_unselected)
            mEtFilterLowPrice.setTextColor(Color.parseColor("#7E7E7E"))
            mEtFilterHighPrice.setBackgroundResource(R.drawable.search_filter_price_unselected)
            mEtFilterHighPrice.setTextColor(Color.parseColor("#7E7E7E"))
        }
    }

    /**
     * Binds one SKU spec row. Specs with one value or none hide the row; otherwise the values are
     * shown as chips in a three-column grid. With more than three values, SkuSpec.isChecked stores
     * whether the row is expanded, so a rebind keeps showing all values or only the first three.
     * The summary lists the checked spec values, each followed by a space.
     */
    inner class SkuAdapter(layoutResId: Int) :
        BaseQuickAdapter<SkuSpec, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: SkuSpec) {
            val llRoot = helper.getView<LinearLayout>(R.id.ll_filter_property)
            val tvTitle = helper.getView<TextView>(R.id.tv_filter_property_name)
            val tvSelected = helper.getView<TextView>(R.id.tv_filter_property_selected)
            val cbMore = helper.getView<CheckBox>(R.id.cb_filter_property_more)
            val rvContent = helper.getView<RecyclerView>(R.id.rv_property)

            if (item.value.size > 1) {
                tvTitle.text = item.name

                showView(llRoot, true)

                showView(rvContent, true)
                showView(cbMore, true)

                // The inner adapter gets this adapter and holder so a chip click can rebind this
                // row and refresh its summary.
                val contentAdapter = SkuContentAdapter(R.layout.item_search_filter_popwindow, this, helper)
                rvContent.layoutManager = GridLayoutManager(context, 3)
                rvContent.adapter = contentAdapter
                if (item.value.size > 3) {
                    // isChecked on the spec is the expanded state of the row, not a selection.
                    if (!item.isChecked)
                        contentAdapter.setNewData(item.skuContent.subList(0, 3))
                    else {
                        contentAdapter.setNewData(item.skuContent)
                    }
                    cbMore.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            item.isChecked = true
                            contentAdapter.setNewData(item.skuContent)
                        } else {
                            item.isChecked = false
                            contentAdapter.setNewData(item.skuContent.subList(0, 3))
                        }
                    }
                } else {
                    showView(cbMore, false)
                    contentAdapter.setNewData(item.skuContent)
                }
            } else {
                showView(llRoot, false)
                showView(rvContent, false)
            }

            var selectedString = ""
            for (a in item.skuContent) {
                if (a.isChecked) {
                    selectedString += a.specValue + " "
                }
            }
            tvSelected.text = selectedString
        }
    }

    /**
     * Binds one SKU value chip. A click flips the SkuContent flag, refreshes the count, redraws
     * all chips of this spec and then rebinds the parent row through its current adapter position.
     */
    inner class SkuContentAdapter(
        layoutResId: Int,
        private val adapter: SkuAdapter,
        private val skuHelper: BaseViewHolder
    ) :
        BaseQuickAdapter<SkuContent, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: SkuContent) {
            val mCheckBox = helper.getView<CheckBox>(R.id.cb_filter_item)
            mCheckBox.text = item.specValue
            mCheckBox.setOnClickListener {
                item.isChecked = !item.isChecked

                updateGoodsNum()

                notifyDataSetChanged()

                adapter.notifyItemChanged(skuHelper.adapterPosition)
            }

            if (item.isChecked) {
                setItemChecked(mCheckBox, true)
            } else {
                setItemChecked(mCheckBox, false)
            }
        }
    }

    /**
     * Binds one goods property row like SkuAdapter: more than one value shows chips, more than
     * three makes the row collapsible with GoodsProp.isChecked as the expanded flag, and the
     * summary joins checked values with spaces.
     */
    inner class GoodAdapter(layoutResId: Int) : BaseQuickAdapter<GoodsProp, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: GoodsProp) {
            val llRoot = helper.getView<LinearLayout>(R.id.ll_filter_property)
            val tvTitle = helper.getView<TextView>(R.id.tv_filter_property_name)
            val tvSelected = helper.getView<TextView>(R.id.tv_filter_property_selected)
            val cbMore = helper.getView<CheckBox>(R.id.cb_filter_property_more)
            val rvContent = helper.getView<RecyclerView>(R.id.rv_property)

            if (item.propValue.size > 1) {
                tvTitle.text = item.propName

                showView(rvContent, true)
                showView(cbMore, true)

                val contentAdapter = GoodContentAdapter(R.layout.item_search_filter_popwindow, this, helper)
                rvContent.layoutManager = GridLayoutManager(context, 3)
                rvContent.adapter = contentAdapter
                if (item.propValue.size > 3) {
                    if (!item.isChecked)
                        contentAdapter.setNewData(item.propValue.subList(0, 3))
                    else {
                        contentAdapter.setNewData(item.propValue)
                    }

                    cbMore.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            item.isChecked = true
                            contentAdapter.setNewData(item.propValue)
                        } else {
                            item.isChecked = false
                            contentAdapter.setNewData(item.propValue.subList(0, 3))
                        }
                    }
                } else {
                    showView(cbMore, false)
                    contentAdapter.setNewData(item.propValue)
                }
            } else {
                showView(llRoot, false)
                showView(rvContent, false)
            }

            var selectedString = ""
            for (a in item.propValue) {
                if (a.isChecked) {
                    selectedString += a.value + " "
                }
            }
            tvSelected.text = selectedString
        }
    }

    /**
     * Binds one property value chip; a click flips PropValue.isChecked, refreshes the count,
     * redraws the sibling chips and rebinds the parent property row.
     */
    inner class GoodContentAdapter(
        layoutResId: Int,
        private val adapter: GoodAdapter,
        private val goodHelper: BaseViewHolder
    ) :
        BaseQuickAdapter<PropValue, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: PropValue) {
            val mCheckBox = helper.getView<CheckBox>(R.id.cb_filter_item)
            mCheckBox.text = item.value
            mCheckBox.setOnClickListener {
                item.isChecked = !item.isChecked

                updateGoodsNum()

                notifyDataSetChanged()

                adapter.notifyItemChanged(goodHelper.adapterPosition)
            }

            if (item.isChecked) {
                setItemChecked(mCheckBox, true)
            } else {
                setItemChecked(mCheckBox, false)
            }
        }
    }

    /**
     * Requests the number of goods matching the current selection. The fixed fields come from
     * searchParamsEntity and the editable ones from the price text and the get helpers, so it must
     * only run after initControls has bound the price fields. Example: a result of 42 shows as
     * (42). Replies with a non-zero code and errors leave the last count on screen.
     */
    private fun updateGoodsNum() {
        GoodsSiteRepository().searchGoodsTotalCount(
            searchParamsEntity.keyWords,
            searchParamsEntity.goodIds,
            getBrand(),
            searchParamsEntity.cates,
            mEtFilterLowPrice.text.toString().let {
                if (it.isEmpty()) "" else it
            },
            mEtFilterHighPrice.text.toString().let {
                if (it.isEmpty()) "" else it
            },
            searchParamsEntity.showStock,
            searchParamsEntity.storeIds,
            searchParamsEntity.storeCateIds,
            searchParamsEntity.couponCodeIds,
            searchParamsEntity.promotionIds,
            searchParamsEntity.searchType,
            searchParamsEntity.exchangeTicketId,
            searchParamsEntity.page,
            searchParamsEntity.promotionGoodsType,
            getSku(),
            getGoodsProp(),
            getActivityTag()
        )
            .subscribe({
                if (it.code == 0) {
                    mTvFilterGoodnum.text = "(" + (it.data as SearchNumEntity).result + ")"
                }
            }, {})
    }

    /**
     * Reports the price text as typed together with the joined selections, then closes the drawer,
     * which also runs onDismiss.
     */
    private fun submit() {
        onConfirmClickListener.confirmClick(
            mEtFilterLowPrice.text.toString(),
            mEtFilterHighPrice.text.toString(),
            getBrand(),
            getSku(),
            getGoodsProp(),
            getActivityTag()
        )

        this.dismiss()
    }

    /**
     * Joins selected tags with commas and drops the trailing comma: A and B give "A,B," returned
     * as "A,B"; no tags give an empty string.
     */
    private fun getActivityTag(): String {
        var tagString = ""
        if (activityTags.isNotEmpty()) {
            activityTags.forEach {
                tagString += "$it,"
            }
        }

        return if (tagString.isNotEmpty()) tagString.substring(0, tagString.length - 1) else tagString
    }

    /**
     * Comma-joins the brandId of each checked brand in list order, trimming the last comma as
     * getActivityTag does.
     */
    private fun getBrand(): String {
        var brandIds = ""

        searchProductEntity.brands.forEach {
            if (it.isChecked) brandIds += "${it.brandId},"
        }

        return if (brandIds.isNotEmpty()) brandIds.substring(0, brandIds.length - 1) else brandIds
    }

    /**
     * Builds a JSON array with one object per spec that has at least one checked value, holding
     * specId and the checked specValues. Example: spec s1 with red checked gives
     * [{"specId":"s1","specValues":["red"]}], and nothing checked gives []. The result is also
     * stored in skuString.
     */
    private fun getSku(): String {
        val skuParams = JSONArray()
        try {
            for (i in searchProductEntity.skuSpecs.indices) {
                var id = ""
                val specValues = JSONArray()
                val param = JSONObject()
                searchProductEntity.skuSpecs[i].skuContent.forEach {
                    if (it.isChecked) {
                        // id is set only when a value is checked, so it stays empty for untouched
                        // specs and the specId check below skips them.
                        id = searchProductEntity.skuSpecs[i].id
                        specValues.add(it.specValue)
                    }
                }
                param["specId"] = id
                param["specValues"] = specValues
                val string = param.getString("specId")
                if (!string.isNullOrEmpty())
                    skuParams.add(param)
            }

            skuString = skuParams.toJSONString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return skuString
    }

    /**
     * Comma-joins the id of every checked property value across all properties, in list order,
     * without a trailing comma.
     */
    private fun getGoodsProp(): String {
        var selectedGoodsPropIds = ""

        searchProductEntity.goodsProps.forEach {
            it.propValue.forEach { k ->
                if (k.isChecked) {
                    selectedGoodsPropIds += k.id + ","
                }
            }
        }

        return if (selectedGoodsPropIds.isNotEmpty()) selectedGoodsPropIds.substring(
            0,
            selectedGoodsPropIds.length - 1
        ) else selectedGoodsPropIds
    }

    /**
     * Receives the final filter as strings: price bounds as typed, comma-separated brand ids, the
     * SKU JSON array, comma-separated property value ids and comma-separated promotion tags. As a
     * fun interface it can be assigned from a lambda.
     */
    fun interface OnConfirmClickListener {
        fun confirmClick(
            priceMin: String,
            priceMax: String,
            brandIds: String,
            skuStrings: String,
            propValueIds: String,
            activityPromsTag: String
        )
    }
}
