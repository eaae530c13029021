/*
 * Runs product search: it turns intent extras into one SearchParamsEntity, shows a start panel of
 * history, recommended words and hot categories, and then shows the results grid with a brand
 * header and a sort bar. Every trigger (keyboard search key, search button, history, word or
 * category chips, sort taps, drawer confirm, pull to refresh, load more) changes
 * mSearchParamsEntity and pageNo and then calls doSearch. doSearch asks the view model for data
 * and reassigns goodListCommand and msgCommand, which fill goodsAdapter or roll back paging.
 * Shared state is mSearchParamsEntity, pageNo, isCompound/isHigh, filterDrawerPop and backHis, and
 * initSearchParams must run before any code reads mSearchParamsEntity.
 */
package com.evsavik.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySearchBinding
import com.evsavik.db.entity.SearchHistory
import com.evsavik.model.network.domain.response.goodsite.Brand
import com.evsavik.model.network.domain.response.goodsite.BrandsList
import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.network.domain.response.page.SearchConfigEntity
import com.evsavik.model.network.domain.response.xiaoshe.StoreCategoryHotBeanItem
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.rights.WebBoutiqueLifeActivity
import com.evsavik.ui.mine.rights.WebCoffeeActivity
import com.evsavik.ui.search.brand.SearchBrandActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.search.popupwindow.FilterDrawerPop
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.FlowLayout
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.KeyboardUtils
import com.evsavik.utils.PriceShowUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 商品搜索界面
 */
class SearchActivity : HBBaseActivity<ActivitySearchBinding, SearchViewModel>() {
    /**
     * Built once in initView. doSearch and its callbacks dereference it with !!, so initView has
     * to run before the first search.
     */
    var loadingPop: BasePopupView? = null

    /**
     * Closes the pull-to-refresh state with the given result. It is called from the doSearch
     * callbacks for page 1 and on errors.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srflayout.finishRefresh(success)
    }

    /**
     * Closes the load-more state. The doSearch callbacks call it after appending a page, and the
     * error branch calls it with false.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srflayout.finishLoadMore(success)
    }

    /**
     * True after a search started from a history chip, a recommended word or a hot category. While
     * it is true, back clears the box and reopens the keyboard instead of closing the screen, and
     * then it resets to false.
     */
    var backHis = false
    /**
     * For the back key, the first press after a chip search clears the text, and the textChanges
     * subscriber then shows the start panel; a later press finishes the activity. The method
     * returns false for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backHis) {
                backHis = false
                binding.etSearch.setText(R.string.blank)
                KeyboardUtils.showKeyboard(this@SearchActivity)
            } else {
                finish()
            }
        }
        return false
    }

    /**
     * 品牌横向列表的滚动位置
     */
    var curX = 0

    /**
     * 搜索关键字
     */
    private lateinit var mKeyword: String

    /**
     * 搜索参数
     */
    lateinit var mSearchParamsEntity: SearchParamsEntity

    /**
     * 搜索结果
     */
    private lateinit var mSearchProductEntity: SearchProductEntity

    /**
     * 搜索历史
     */
    private var searchHistory: List<SearchHistory> = ArrayList()

    /**
     * 编辑框提示文字
     */
    var hintTxt = ""

    /**
     * 从商铺搜索商品时所传的参数。
     */
    var storeName = ""
    /**
     * Set in initSearchParams from the STORE_ID extra or the stored "wujieStoreId". It decides
     * whether initSearchHot loads anything and goes into every entity this screen builds.
     */
    var storeId = ""

    /**
     * 分类搜索商品的分类IDs
     */
    var storeCateIds = ""

    /**
     * 品牌类别搜索商品的品牌IDs
     */
    var brandIds = ""
    /**
     * Both hold raw extra text. Whenever showHis is not "true" and canDoSearch is empty, keyword
     * searches and resets clear brandIds; otherwise a brand passed in through the intent survives
     * them.
     */
    var showHis = ""
    var canDoSearch = ""
    /**
     * Passed as the last argument of the SearchParamsEntity built in initSearchParams.
     */
    var deptCode = ""

    /**
     * The init calls run in a fixed order. initSearchParams must come before
     * initPlaceholderAndEditEvent, which uses mKeyword as the hint, and before the auto-search
     * block below, which reads mSearchParamsEntity.
     */
    override fun initializeViewsAndData() {
        storeName = intent.getStringExtra(STORENAME) ?: ""
        //分类商品的分类IDs
        storeCateIds = intent.extras?.get("STORECATE_IDS")?.toString() ?: ""
        //品牌商品的品牌IDs
        brandIds = intent.extras?.get("BRAND_ID")?.toString() ?: ""
        deptCode = intent.extras?.get("DEPT_CODE")?.toString() ?: ""
        showHis = intent.extras?.get("showHis")?.toString() ?: ""
        canDoSearch = intent.extras?.get("canDoSearch")?.toString() ?: ""

        // initSearchParams reads viewModel.placeholderObservable as a fallback keyword, and it
        // uses whatever value that holds when it runs.
        viewModel.serachPlaceholder()
        // On-screen back does what onKeyDown does and also empties mKeyword, so a later
        // search-button tap falls back to the box text or the hint.
        binding.rlBack.setOnClickListener {
            if (backHis) {
                backHis = false
                binding.etSearch.setText(R.string.blank)
                mKeyword = ""
                KeyboardUtils.showKeyboard(this@SearchActivity)
            } else {
                onBackPressed()
            }
        }
        // The retry button on the loading layout searches again with the view model's mKeyWord
        // used as the placeholder fallback.
        binding.loading.setRetryListener { getKeyWordAndSearch(viewModel.mKeyWord) }
        initView()
        initRecycleView()
        initSearchParams()

        initPlaceholderAndEditEvent()
        initSearchHistoryAndRecommond()
        initFilter()
        doSearchEvent()

        //带有搜索条件时直接展示商品列表
        if (showHis == "" || canDoSearch == "true") {
            // A search runs on entry only when some condition came in with the intent. Example:
            // opened with CATE_ID "12" and no showHis extra, cates is non-empty, so page 1 loads
            // at once. Opened with only KEY_WORD, the start panel stays until the user acts. With
            // showHis "true" and no canDoSearch, nothing is searched automatically.
            if (!mSearchParamsEntity.searchType.isNullOrEmpty() || !mSearchParamsEntity.promotionIds.isNullOrEmpty() ||
                    !mSearchParamsEntity.couponCodeIds.isNullOrEmpty() || storeName.isNotEmpty() || storeCateIds.isNotEmpty()
                    || !mSearchParamsEntity.cates.isNullOrEmpty() || brandIds.isNotEmpty()
                    || !mSearchParamsEntity.goodIds.isNullOrEmpty()
                    || !mSearchParamsEntity.page.isNullOrEmpty() || mSearchParamsEntity.canOrder == "1") {
                //隐藏搜索初始化历史记录页面
                binding.layoutSearchInitialization.visibility = View.GONE
                //显示商品列表
                binding.rvGoodsList.visibility = View.VISIBLE
                // Resetting pageNo keeps a later load-more counting from page 2.
                pageNo = 1
                doSearch(1, mSearchParamsEntity)
            }
        }
        // Another screen can post a SearchParamsEntity on "reSearch". That entity replaces
        // mSearchParamsEntity and is searched, so later paging and filters use it.
        LiveEventBus.get("reSearch").observe(this, Observer<Any> {
            // Posters on "reSearch" must send a SearchParamsEntity, because the cast is unchecked.
            val entity = it as SearchParamsEntity
            mSearchParamsEntity = entity
            //显示商品列表
            binding.rvGoodsList.visibility = View.VISIBLE
            pageNo = 1
            doSearch(1, entity)
            // Clearing the box fires textChanges with empty text, which shows the start panel
            // again. The goodListCommand callback hides that panel once results arrive.
            binding.etSearch.setText("")
        })
    }

    private fun initView() {
        // The refresh and load-more listeners read the shared pageNo field, which the doSearch
        // error branch may lower after a failed load.
        loadingPop = XPopup.Builder(this).asLoading()
        binding.srflayout.setRefreshHeader(ClassicsHeader(this))
        binding.srflayout.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_empty)
        // Pull to refresh always restarts at page 1 with the current parameters, filters included.
        binding.srflayout.setOnRefreshListener {
            pageNo = 1
            doSearch(1, mSearchParamsEntity)
        }
        binding.srflayout.setOnLoadMoreListener {
            // pageNo is increased before the request. A failed load-more rolls it back.
            pageNo += 1
            doSearch(pageNo, mSearchParamsEntity)
        }
    }

    //商品列表adapter
    val goodsAdapter = GoodsAdapter()

    var currentPosition = 0

    /**
     * Two-column results grid. The scroll listener hides the floating sort bar while the first
     * adapter position is visible, because BaseQuickAdapter places its header views there and they
     * include an in-list copy of the bar (filterView). The bar appears once that position scrolls
     * away.
     */
    private fun initRecycleView() {
        binding.rvGoodsList.setHasFixedSize(true)
        binding.rvGoodsList.setLayoutManager(GridLayoutManager(this, 2))
        binding.rvGoodsList.adapter = goodsAdapter
        binding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstVisibiePosition: Int = layoutManager.findFirstVisibleItemPosition()
                Log.e("firstVisibiePosition", firstVisibiePosition.toString())
                if (firstVisibiePosition == 0) {
                    binding.layoutSearchFilter.visibility = View.GONE
                } else {
                    binding.layoutSearchFilter.visibility = View.VISIBLE
                }
            }
        })
        // The hot-category grid in the start panel has five columns. Its data comes from
        // initSearchHot.
        binding.layoutSearchInitialization.findViewById<RecyclerView>(R.id.rv_hot).setHasFixedSize(true)
        binding.layoutSearchInitialization.findViewById<RecyclerView>(R.id.rv_hot).setLayoutManager(GridLayoutManager(this, 5))
        binding.layoutSearchInitialization.findViewById<RecyclerView>(R.id.rv_hot).adapter = hotAdapter
        // A hot-category tap builds a fresh entity instead of editing the current one. The
        // category id goes in the 13th position, the same slot initSearchParams fills with
        // storeCateIds, storeId goes second, the 20th and 21st arguments are "0", and the last is
        // null, so the keyword, brands and price range are all empty.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            binding.etSearch.setText("")
            backHis = true
            resetFilterParams()
            val mEntiy = SearchParamsEntity("", storeId, "",
                    "", "", "", "", "", "", "","", "", hotAdapter.getItem(position)!!.categoryId.toString()
                    , "", "", "", "", "",
                    "", "0","0", null)
            mSearchParamsEntity = mEntiy
            pageNo = 1
            doSearch(1, mEntiy)
        }
    }

    /**
     * Set to true by the price sort handlers and to false by the other sort, reset and search
     * paths, next to isCompound.
     */
    var isPrice = false
    /**
     * 初始化页面时传过来的所有参数
     */
    private fun initSearchParams() {
        // The KEY_WORD extra wins. If it is absent or empty, the view model's placeholder is used,
        // and if that is null the keyword is "".
        mKeyword = intent.extras?.get("KEY_WORD")?.toString() ?: ""

        if (mKeyword.isEmpty()) mKeyword = viewModel.placeholderObservable.get() ?: ""

        val sID = intent.extras?.get("STORE_ID")?.toString() ?: ""
        // Precedence: the STORE_ID extra, then the stored "wujieStoreId", then "". For example,
        // with no extra and a stored value "7", storeId becomes "7".
        storeId = if (sID.isNullOrEmpty()) {
            if (kv.getString("wujieStoreId", "").isNullOrEmpty()) {
                ""
            } else {
                kv.getString("wujieStoreId", "")!!
            }
        } else {
            sID
        }
        val sGoodsIds = intent.extras?.get("GOODS_IDS")?.toString() ?: ""
        val sStoreId = storeId
        val sKeyword = mKeyword
        val sBrandIds = brandIds
        val sCateIds = intent.extras?.get("CATE_ID")?.toString() ?: ""
        val ssCateIds = storeCateIds
        val sCouponCodeIds = intent.extras?.get("COUPONCODE_IDS")?.toString() ?: ""
        val sPromotionIds = intent.extras?.get("PROMOTION_IDS")?.toString() ?: ""
        val sSearchType = intent.extras?.get("SEARCH_TYPE")?.toString() ?: ""
        val sExchangeTicketId = intent.extras?.get("EXCHANGETICKET_ID")?.toString() ?: ""
        val sPage = intent.extras?.get("PAGE")?.toString() ?: ""
        val sPromotionGoodsType = intent.extras?.get("PROMOTION_GOODS_TYPE")?.toString() ?: ""
        // Unlike the other extras, this one defaults to "0" rather than "" when missing.
        val sRecommandOnly = intent.extras?.get("STORE_RECOMMAND_ONLY")?.toString() ?: "0"
        val sCanOrder = intent.extras?.get("CAN_ORDER")?.toString() ?: ""
        val dCode = deptCode
        // The constructor is positional. Goods ids go 1st, store 2nd, keyword 3rd, brand ids 8th,
        // CATE_ID 12th, store category ids 13th, then coupons, promotions, search type, exchange
        // ticket, page, promotion goods type, recommend-only, can-order and dept code. Positions
        // 4–7 and 9–11 are passed as "", so inserting an argument shifts every later field.
        mSearchParamsEntity = SearchParamsEntity(sGoodsIds, sStoreId, sKeyword,
                "", "", "", "", sBrandIds, "", "","", sCateIds, ssCateIds,
                sCouponCodeIds, sPromotionIds, sSearchType, sExchangeTicketId, sPage, sPromotionGoodsType, sRecommandOnly, sCanOrder, dCode)
    }

    /**
     * 设置搜索框内容并搜索
     */
    private fun initPlaceholderAndEditEvent() {
        // This hint is temporary. The config callback in initSearchRecommondData replaces it with
        // defWords when the response arrives.
        binding.etSearch.setHint(mKeyword) //初始化EditText 提示语为获取过来的参数
        binding.ivClear.visibility = View.GONE
        //检测搜索内容有变化
        RxTextView.textChanges(binding.etSearch)
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {
                    // RxBinding's textChanges emits the current text when it subscribes, so this
                    // runs once at startup with an empty box. After that it runs every time the
                    // box becomes empty. Each run hides the results and reloads history, config
                    // and hot data.
                    if (it.isEmpty()) { //当EditText 没内容显示历史,热门搜索
                        binding.loading.visibility = View.GONE
                        binding.ivClear.visibility = View.GONE
                        binding.layoutSearchFilter.visibility = View.GONE
                        binding.rvGoodsList.visibility = View.GONE
                        binding.layoutSearchInitialization.visibility = View.VISIBLE
                        // This restores the start-panel look; doSearch switches the box to the
                        // result background and the result-style clear icon.
                        binding.rlSearch.background = getDrawable(R.drawable.bg_search)
                        binding.ivClear.setImageResource(R.drawable.icon_close_search_grey)
                        initSearchHistoryAndRecommond()
                    } else { //当EditText 有内容有X 清除键
                        binding.ivClear.visibility = View.VISIBLE
                    }
                }
        // Clearing the box goes through textChanges, so the start panel comes back. Emptying
        // mKeyword makes the next search-button tap use the hint unless the user types.
        RxView.clicks(binding.ivClear)
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {
                    binding.etSearch.setText(R.string.blank)
                    mKeyword = ""
                    KeyboardUtils.showKeyboard(this@SearchActivity)
                }
        // The history is deleted in a coroutine on the main dispatcher.
        RxView.clicks(binding.layoutSearchInitialization.findViewById(R.id.iv_searchHistory_delete))
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {
                    CoroutineScope(Dispatchers.Main).launch {
                        SearchHistoryUtil.clearSearchHistory(this@SearchActivity)
                    }
                }
        //点击键盘搜索键
        RxTextView.editorActions(binding.etSearch).`as`(AutoDispose.autoDisposable(scope)).subscribe {
            //无任何筛选条件
            updateFilterUIAndSearchData("reset")
            //重置搜索参数
            resetParams()
            // The keyboard search key resets the sort bar and all filter parameters, then
            // searches. The box text has priority over mKeyword inside getKeyWordAndSearch.
            getKeyWordAndSearch(mKeyword)
        }
    }

    /**
     * Picks the keyword in this order: trimmed box text, then placeholder_value, then the box
     * hint. Example: box "  tea " gives "tea". An empty box with placeholder "milk" searches
     * "milk" and writes it into the box. If both are empty, the hint (often defWords) is used.
     */
    private fun getKeyWordAndSearch(placeholder_value: String) {
        //隐藏搜索初始化历史记录页面
        binding.layoutSearchInitialization.visibility = View.GONE
        //显示商品列表
        binding.rvGoodsList.visibility = View.VISIBLE
        //获取关键字，编辑框里面有的话就用编辑框里面的，没有的话就用传入的关键字，都没有就用Hint里面的
        mKeyword = binding.etSearch.text.toString().trim()
        if (mKeyword.isEmpty() && placeholder_value.isNotEmpty()) {
            mKeyword = placeholder_value
            setEditSelection(placeholder_value)
        } else if (mKeyword.isEmpty() && placeholder_value.isEmpty()) {
            mKeyword = binding.etSearch.hint.toString()
            setEditSelection(binding.etSearch.hint.toString())
        }
        // Writing the keyword into the shared entity means later refresh, load-more and sort taps
        // reuse it.
        mSearchParamsEntity.keyWords = mKeyword
        //因为选定搜索关键字，所以商品分类需要清空掉
        storeCateIds = ""
        mSearchParamsEntity.storeCateIds = ""
        // The same showHis/canDoSearch rule as in resetParams: a brand passed in through the
        // intent survives keyword searches.
        if (showHis != "true" && canDoSearch == "") {
            //因为选定搜索关键字，所以品牌类商品列表需要清空掉
            mSearchParamsEntity.brandIds = ""
        }
        isPrice = false
        // Only the exact placeholder text is compared, not the box text. Opening the web screen
        // does not stop the search below.
        if (placeholder_value == "咖啡点餐") {
            viewModel.startActivity(WebCoffeeActivity::class.java)
        }
        if (placeholder_value == "精品生活馆") {
            viewModel.startActivity(WebBoutiqueLifeActivity::class.java)
        }

        // Dropping the drawer makes initFilterPop rebuild it, and refill newBrands, from the next
        // non-empty page-1 result.
        filterDrawerPop = null
        //携带搜索关键字到搜索商品列表页面
        doSearch(1, mSearchParamsEntity)
    }

    /**
     * Current page. Refresh and filter paths set it to 1, load-more raises it first, and the error
     * branch lowers it again.
     */
    var pageNo = 1

    /**
     *  搜索商品数据，并设置商品列表
     */
    fun doSearch(pageNo : Int, searchParamsEntity: SearchParamsEntity) {
        // The loading layout has to be visible before showEmpty or showSuccess can take effect.
        if(binding.loading.visibility == View.GONE){ binding.loading.visibility = View.VISIBLE}
        loadingPop!!.show()
        binding.rlSearch.background = getDrawable(R.drawable.bg_search_result)
        binding.ivClear.setImageResource(R.drawable.icon_close_search_result)
        KeyboardUtils.hideKeyboard(this)
        // Both callbacks are reassigned on each call. Inside them, pageNo is this call's parameter
        // and shadows the field, which is why the error branch names the field through
        // this@SearchActivity.
        viewModel.doSearch(pageNo, searchParamsEntity)
        viewModel.goodListCommand = BindingCommand(object : BindingConsumer<SearchProductEntity> {
            override fun call(it: SearchProductEntity) {
                loadingPop!!.smartDismiss()
                viewModel.showSuccess()
                //隐藏搜索初始化历史记录页面
                binding.layoutSearchInitialization.visibility = View.GONE
                //显示商品列表
                binding.rvGoodsList.visibility = View.VISIBLE
                // Page 1 replaces the list and rebuilds both header views. Later pages only
                // append.
                if(pageNo == 1){
                    goodsAdapter.removeAllHeaderView()
                    beans.clear()
                    //无商品展示SmartRefreshLayout 无数据
                    if (it.pb.data.size > 0) {
                        binding.srflayout.setEnableRefresh(true)
                        beans.addAll(it.pb.data)
                        goodsAdapter.setNewData(it.pb.data)
                        mSearchProductEntity = it
                        // initFilterPop has to run before brandView, because it is what fills
                        // newBrands when the drawer is null. After a keyword search it is null, so
                        // the brand header shows the new result's brands.
                        initFilterPop()
                        goodsAdapter.addHeaderView(brandView(newBrands))
                        goodsAdapter.addHeaderView(filterView())
                        onRefreshFinish(true)
                        // If an earlier search hit the end, more than one page re-enables
                        // load-more. A single page leaves the previous no-more-data state as it
                        // is.
                        if (it.pb.totalPages > 1)
                            binding.srflayout.resetNoMoreData()
                    } else {
                        // An empty page 1 disables pull to refresh and blocks load-more. Only a
                        // later non-empty page 1 turns refresh back on.
                        goodsAdapter.setNewData(it.pb.data)
                        binding.srflayout.setEnableRefresh(false)
                        binding.srflayout.finishLoadMoreWithNoMoreData()
                    }
                }
                else//页数大于1 则为 SmartRefreshLayout 加载更多
                {
                    // beans and the adapter are kept in step: both are cleared on page 1 and both
                    // get each appended page.
                    beans.addAll(it.pb.data)
                    goodsAdapter.addData(it.pb.data)
                    onLoadMoreFinish(true)
                }


            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(it: MessageBean) {
                //SmartRefreshLayout 异常
                when (it.code){
                    "no_data"->{
                        // "no_data" closes both refresh states as successful and switches the
                        // loading layout to its empty view.
                        loadingPop!!.smartDismiss()
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data"->{
                        // "no_more_data" ends load-more without an error tip. pageNo keeps the
                        // value that was requested.
                        loadingPop!!.smartDismiss()
                        binding.srflayout.finishLoadMoreWithNoMoreData()
                    }
                    "5005"->{
                        startLoginAty(true)
                    }
                    else->{
                        loadingPop!!.smartDismiss()
                        onRefreshFinish(false)
                        onLoadMoreFinish(false)
                        // Example: load-more asks for page 3 and fails, so the field drops back to
                        // 2 and the next pull asks for page 3 again. A failed page 1 leaves the
                        // field unchanged.
                        if (pageNo > 1) this@SearchActivity.pageNo = pageNo - 1
                        QMUITips().showTips(this@SearchActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                    }
                }

            }

        })

    }
    @SuppressLint("SetTextI18n")
    private fun brandView(brands: List<Brand>): View {
        // The header has three cases. With more than one brand, a horizontal row shows at most the
        // first ten (14 brands show 10). With exactly one, a single large image shows it. With
        // none, both views are hidden.
        val brandView = LayoutInflater.from(this).inflate(R.layout.search_layout_brand, null) as LinearLayout
        val ivBrand = brandView.findViewById<ImageView>(R.id.iv_brand)
        val hsv = brandView.findViewById<HorizontalScrollView>(R.id.hsv)
        val llBrands = brandView.findViewById<LinearLayout>(R.id.ll_brands)
        when {
            brands.size > 1 -> { //大于1个品牌，横向行排列，超过10个时显示前10个
                ivBrand.visibility = View.GONE
                hsv.visibility = View.VISIBLE
                val newbrands = if (brands.size > 10) {
                    brands.subList(0, 10)
                } else {
                    brands
                }
                for (brand in newbrands) {
                    llBrands.addView(brandViewItem(brand))
                }
                // The row is rebuilt on every page-1 result. Posting the scroll to curX, which the
                // listener below keeps updated, restores the previous horizontal position after
                // layout.
                hsv.post {
                    hsv.smoothScrollTo(curX, 0)
                }
                hsv.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    curX = scrollX
                }
            }
            brands.isEmpty() -> {
                ivBrand.visibility = View.GONE
                hsv.visibility = View.GONE
            }
            else -> { //其他情况，单品牌情况
                ivBrand.visibility = View.VISIBLE
                hsv.visibility = View.GONE
                val brandLogoUrl = brands[0].brandShowImg
                val isNullOrEmpty = brandLogoUrl.isNullOrEmpty()
                // A null or empty brandShowImg falls back to a fixed publicity image.
                var resultBL = if (isNullOrEmpty) {
                    "https://img.mall.example/upload/image/common/brand_publicize.png"
                } else {
                    brandLogoUrl!!
                }
                val ivUtils = ImageUtils()
                ivUtils.loadImage(resultBL, ivBrand)
                ivBrand.setOnClickListener {
                    // The single-brand image passes type 0 and row items pass type 1.
                    // BrandInfoConsumer receives the type along with the id.
                    checkBrand(brands[0].brandId, 0)
                }

            }
        }
        return brandView
    }

    @SuppressLint("SetTextI18n")
    private fun brandViewItem(brand: Brand): View {
        val brandView = LayoutInflater.from(this).inflate(R.layout.search_layout_brand_item, null) as LinearLayout
        val llBrand = brandView.findViewById<LinearLayout>(R.id.ll_brand)
        val ivBrand = brandView.findViewById<ImageView>(R.id.iv_brand)
        val tvBrand = brandView.findViewById<TextView>(R.id.tv_brand)
        //---------------------------品牌区---------------------
        //品牌已选中形式
        if (brand.isChecked) {
            llBrand.background = getDrawable(R.drawable.bg_brand_sel)
        } else {
            llBrand.background = getDrawable(R.drawable.bg_brand)
        }
        //品牌的logo加载
        val brandLogoUrl = brand.brandLogoUrl
        val isNullOrEmpty = (brandLogoUrl == null || brandLogoUrl.isEmpty())
        var resultBL = if (isNullOrEmpty) {
            "https://img.mall.example/upload/image/common/brand_pic.png"
        } else {
            brandLogoUrl!!
        }
        val ivUtils = ImageUtils()
        ivUtils.loadImage(resultBL, ivBrand)
        tvBrand.text = brand.brandName

        brandView.setOnClickListener {
            checkBrand(brand.brandId,1)
        }
        return brandView
    }
    /**
     * Requests brand info, then installs a consumer tied to this brand id and type. Each tap
     * replaces the previous consumer.
     */
    private fun checkBrand(brandId :String, type : Int){
        viewModel.brandInfo(brandId)
        viewModel.brandInfoCommand = BindingCommand(BrandInfoConsumer(brandId,type,this))
    }
    /**
     * 重置筛选参数
     */
    fun resetFilterParams(){
        // Posts "clear" on the "filterPop" bus and clears price, sku, property, promotion tag and
        // sort. Unlike resetParams, it keeps store category ids, goods ids and the other entry
        // conditions, and it keeps the current drawer.
        LiveEventBus.get("filterPop").post("clear")
        mSearchParamsEntity.priceMin = ""
        mSearchParamsEntity.priceMax = ""
        if (showHis != "true" && canDoSearch == "") {
            mSearchParamsEntity.brandIds = ""
        }
        mSearchParamsEntity.skuStrings = ""
        mSearchParamsEntity.propValueIds = ""
        mSearchParamsEntity.activityPromsTag = ""
        mSearchParamsEntity.sort = ""
        isCompound = true
        isPrice = false
        binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_compound).setTextColor(Color.parseColor("#E00016"))
        binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_price).setTextColor(Color.parseColor("#666666"))
        binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).setBackgroundResource(R.drawable.icon_price_arrow_def)
    }
    /**
     * Setting the text triggers textChanges. Non-empty text only shows the clear icon. The cursor
     * moves to the end of the inserted word.
     */
    private fun setEditSelection(txt: String) {
        binding.etSearch.setText(txt)
        binding.etSearch.setSelection(txt.length)
    }

    /**
     * Shows the start panel and starts three independent loads: local history, server config and
     * hot categories.
     */
    private fun initSearchHistoryAndRecommond() {
        binding.layoutSearchInitialization.visibility = View.VISIBLE
        initSearchHistoryData()
        initSearchRecommondData()
        initSearchHot()
    }
    /**
     * 热门加载
     */
    private fun initSearchHot() {
        // Hot categories load only when storeId equals "19". Any other id, including "", hides the
        // title and the grid.
        when (storeId) {
            "19" -> {
                viewModel.hotList(storeId)
                viewModel.hotListCommand = BindingCommand(object : BindingConsumer<Any?> {
                    override fun call(t: Any?) {
                        // The payload is cast without a check and must be a non-null list. An
                        // empty list hides the hot section.
                        val list = t as List<StoreCategoryHotBeanItem>?
                        when (!list!!.isEmpty()) {
                            true -> hotAdapter.setNewData(list)
                            else -> {
                                binding.layoutSearchInitialization.findViewById<TextView>(R.id.tv_hot_title).visibility = View.GONE
                                binding.layoutSearchInitialization.findViewById<RecyclerView>(R.id.rv_hot).visibility = View.GONE
                            }
                        }
                    }
                })
            }
            else -> {
                binding.layoutSearchInitialization.findViewById<TextView>(R.id.tv_hot_title).visibility = View.GONE
                binding.layoutSearchInitialization.findViewById<RecyclerView>(R.id.rv_hot).visibility = View.GONE
            }
        }
    }
    /**
     * 点击搜索按钮
     */
    private fun doSearchEvent() {
        // The search button does the same as the keyboard search key: a full parameter reset, then
        // a keyword search.
        binding.tvSearch.setOnClickListener {
            //无任何筛选条件
            updateFilterUIAndSearchData("reset")
            //重置搜索参数
            resetParams()
            getKeyWordAndSearch(mKeyword)
        }
    }

    /**
     *  加载搜索历史数据
     */
    fun initSearchHistoryData() {

        // History loads on the IO dispatcher. The result is assigned and the chips rebuilt on the
        // main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            searchHistory = withContext(Dispatchers.IO) {
                SearchHistoryUtil.loadSearchHistory(this@SearchActivity)
            }
            updateSearchHistoryUI()
        }
    }

    /**
     * The flow layout is emptied first, so repeated calls (every time the box becomes empty) do
     * not duplicate chips.
     */
    private fun updateSearchHistoryUI() {
        binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchHistory).removeAllViews()
        if (!searchHistory.isEmpty()) {
            binding.layoutSearchInitialization.findViewById<TextView>(R.id.tv_searchHistory_title).visibility = View.VISIBLE
            binding.layoutSearchInitialization.findViewById<ImageView>(R.id.iv_searchHistory_delete).visibility = View.VISIBLE
            binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchHistory).visibility = View.VISIBLE
            searchHistory.forEach { history ->
                val historyTextView = View.inflate(ContextUtils.context, R.layout.item_search_textview, null) as TextView
                historyTextView.text = history.keyWord
                RxView.clicks(historyTextView)
                        .`as`(AutoDispose.autoDisposable(scope))
                        .subscribe {
                            // A history chip sets backHis, resets filters, shows the keyword in
                            // the box and searches with it as the placeholder fallback.
                            backHis = true
                            resetFilterParams()
                            setEditSelection(history.keyWord)//将点击选择的历史关键字显示在搜索框内
                            KeyboardUtils.hideKeyboard(this@SearchActivity)
                            getKeyWordAndSearch(history.keyWord)
                        }
                binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchHistory).addView(historyTextView)
            }
        } else {
            binding.layoutSearchInitialization.findViewById<TextView>(R.id.tv_searchHistory_title).visibility = View.GONE
            binding.layoutSearchInitialization.findViewById<ImageView>(R.id.iv_searchHistory_delete).visibility = View.GONE
            binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchHistory).visibility = View.GONE
        }
    }

    /**
     * 加载搜索推荐数据
     */
    private fun initSearchRecommondData() {
        // The config callback expects a non-null entity. defWords becomes the box hint, which
        // getKeyWordAndSearch uses when both the box and the placeholder are empty.
        viewModel.getSearchConfig()
        viewModel.onSearchConfigLoadCommand = BindingCommand(object : BindingConsumer<SearchConfigEntity?> {
            override fun call(t: SearchConfigEntity?) {
                hintTxt = t!!.defWords
                binding.etSearch.hint = hintTxt
                updateSearchConfigUI(t!!)
            }

        })
    }

    /**
     * Follows the same rebuild-or-hide pattern as updateSearchHistoryUI, using the config's
     * hotWords list.
     */
    private fun updateSearchConfigUI(searchConfigEntity: SearchConfigEntity) {
        binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchRecommond).removeAllViews()
        if (!searchConfigEntity.hotWords.isEmpty()) {
            binding.layoutSearchInitialization.findViewById<TextView>(R.id.tv_searchRecommond_title).visibility = View.VISIBLE
            binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchRecommond).visibility = View.VISIBLE
            searchConfigEntity.hotWords.forEach { word ->
                val hotTextView = View.inflate(ContextUtils.context, R.layout.item_search_textview, null) as TextView
                hotTextView.text = word.name
                RxView.clicks(hotTextView)
                        .`as`(AutoDispose.autoDisposable(scope))
                        .subscribe {
                            // resetFilterParams runs before the search, as on the history path.
                            backHis = true
                            resetFilterParams()
                            setEditSelection(word.name) //将点击选择的关键字显示在搜索框内
                            KeyboardUtils.hideKeyboard(this@SearchActivity)
                            getKeyWordAndSearch(word.name)
                        }
                binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchRecommond).addView(hotTextView)
            }
        } else {
            binding.layoutSearchInitialization.findViewById<TextView>(R.id.tv_searchRecommond_title).visibility = View.GONE
            binding.layoutSearchInitialization.findViewById<FlowLayout>(R.id.fl_searchRecommond).visibility = View.GONE
        }
    }


    /**
     * beans mirrors the adapter's list. newBrands holds copies of the latest page-1 brands, filled
     * only when the drawer is rebuilt.
     */
    var beans: ArrayList<Data> = ArrayList()
    var newBrands: ArrayList<Brand> = ArrayList()

    /**
     * 初始化搜索筛选栏事件
     */
    private fun initFilter() {
        // These handlers belong to the floating sort bar. The in-list copy built by filterView has
        // its own handlers, and both share isCompound, isHigh and mSearchParamsEntity.sort.
        RxView.clicks(binding.layoutSearchFilter.findViewById(R.id.tv_filter_compound))
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {
                    isCompound = true
                    isPrice = false
                    mSearchParamsEntity.showStock = ""
                    mSearchParamsEntity.sort = ""
                    updateFilterUIAndSearchData("compound")
                }
        // The price tap clears sort first; updateFilterUIAndSearchData("price") then sets "1D" or
        // "11D" from isHigh and flips it.
        RxView.clicks(binding.layoutSearchFilter.findViewById(R.id.rl_filter_price))
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {
                    isCompound = false
                    isPrice = true
                    mSearchParamsEntity.showStock = ""
                    mSearchParamsEntity.sort = ""
                    updateFilterUIAndSearchData("price")
                }
    }

    /**
     * Null means "rebuild from the next non-empty page-1 result". getKeyWordAndSearch and
     * resetParams set it to null; refresh, load-more and sort searches keep the current drawer.
     */
    private var filterDrawerPop: FilterDrawerPop? = null

    /**
     * 初始化筛选弹出框
     */
    private fun initFilterPop() {
        // The drawer gets the result entity and mSearchParamsEntity by reference when it is built,
        // and newBrands is refilled with copies only at that moment.
        if (filterDrawerPop == null) {
            newBrands.clear()
            for (brand in mSearchProductEntity.brands){
                newBrands.add(brand.copy())
            }
            filterDrawerPop = FilterDrawerPop(this, mSearchProductEntity,mSearchParamsEntity)
        }
        RxView.clicks(binding.layoutSearchFilter.findViewById(R.id.rl_filter))
                .`as`(AutoDispose.autoDisposable(scope))
                .subscribe {
                    // The drawer slides in from the right with no status-bar shadow.
                    XPopup.Builder(this).popupPosition(PopupPosition.Right)//右边
                            .hasStatusBarShadow(false) //不展示状态栏
                            .asCustom(filterDrawerPop).show()
                }
        // Confirm applies the drawer's price range, brand ids, sku strings, property ids and
        // promotion tag, clears the brand-row check flags and searches page 1 from the top. Sort
        // is left as it was, but both sort flags are cleared.
        filterDrawerPop!!.onConfirmClickListener = FilterDrawerPop.OnConfirmClickListener { min, max, brands, skuStrings, propValueIds, activityPromsTag ->
            mSearchParamsEntity.brandIds = ""
            mSearchParamsEntity.priceMin = min
            mSearchParamsEntity.priceMax = max
            mSearchParamsEntity.brandIds = brands
            mSearchParamsEntity.skuStrings = skuStrings
            mSearchParamsEntity.propValueIds = propValueIds
            mSearchParamsEntity.activityPromsTag = activityPromsTag
            isCompound = false
            isPrice = false
            for (brand in newBrands){
                brand.isChecked = false
            }
            pageNo = 1
            doSearch(pageNo,mSearchParamsEntity)
           binding.rvGoodsList.scrollToPosition(0)
        }
    }
    override fun onResume() {
        super.onResume()
        getClipboardData()

    }

    /**
     * Fills up to four brand slots. Each slot opens WebThreeDActivity with that brand's vrUrl,
     * erpDeptCode and xiaomeiName. Example: six brands fill all four slots and show "more", which
     * opens SearchBrandActivity with the current store, category, brand ids and keyword. Two
     * brands leave slots three and four without data or listeners.
     */
    @SuppressLint("SetTextI18n")
    private fun addFourBrand(brands: List<BrandsList>): LinearLayout {
        val fourBrand = LayoutInflater.from(this).inflate(R.layout.search_layout_four_brand, null) as LinearLayout
        val llFirst = fourBrand.findViewById<LinearLayout>(R.id.ll_first)
        val llSec = fourBrand.findViewById<LinearLayout>(R.id.ll_sec)
        val llThird = fourBrand.findViewById<LinearLayout>(R.id.ll_third)
        val llFourth = fourBrand.findViewById<LinearLayout>(R.id.ll_fourth)
        val iv_first = fourBrand.findViewById<ImageView>(R.id.iv_first)
        val iv_sec = fourBrand.findViewById<ImageView>(R.id.iv_sec)
        val iv_third = fourBrand.findViewById<ImageView>(R.id.iv_third)
        val iv_fourth = fourBrand.findViewById<ImageView>(R.id.iv_fourth)
        val tv_first = fourBrand.findViewById<TextView>(R.id.tv_first)
        val tv_sec = fourBrand.findViewById<TextView>(R.id.tv_sec)
        val tv_third = fourBrand.findViewById<TextView>(R.id.tv_third)
        val tv_fourth = fourBrand.findViewById<TextView>(R.id.tv_fourth)
        val tvMore = fourBrand.findViewById<TextView>(R.id.tv_more)
        tvMore.visibility = View.GONE
        //前4个进行展示，多的话展示更多文字
        if (brands.size > 0) {
            val iv1 = ImageUtils()
            iv1.loadImage(brands[0].smallImg, iv_first)
            tv_first.text = brands[0].xiaomeiName
            llFirst.setOnClickListener {
                startActivity(Intent(this, WebThreeDActivity::class.java)
                        .putExtra("URL", brands[0].vrUrl)
                        .putExtra("GROUPID", brands[0].erpDeptCode)
                        .putExtra("TITLE", brands[0].xiaomeiName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        if (brands.size > 1) {
            val iv2 = ImageUtils()
            iv2.loadImage(brands[1].smallImg, iv_sec)
            tv_sec.text = brands[1].xiaomeiName
            llSec.setOnClickListener {
                startActivity(Intent(this, WebThreeDActivity::class.java)
                        .putExtra("URL", brands[1].vrUrl)
                        .putExtra("GROUPID", brands[1].erpDeptCode)
                        .putExtra("TITLE", brands[1].xiaomeiName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        if (brands.size > 2) {
            val iv3 = ImageUtils()
            iv3.loadImage(brands[2].smallImg, iv_third)
            tv_third.text = brands[2].xiaomeiName
            llThird.setOnClickListener {
                startActivity(Intent(this, WebThreeDActivity::class.java)
                        .putExtra("URL", brands[2].vrUrl)
                        .putExtra("GROUPID", brands[2].erpDeptCode)
                        .putExtra("TITLE", brands[2].xiaomeiName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        if (brands.size > 3) {
            val iv4 = ImageUtils()
            iv4.loadImage(brands[3].smallImg, iv_fourth)
            tv_fourth.text = brands[3].xiaomeiName
            llFourth.setOnClickListener {
                startActivity(Intent(this, WebThreeDActivity::class.java)
                        .putExtra("URL", brands[3].vrUrl)
                        .putExtra("GROUPID", brands[3].erpDeptCode)
                        .putExtra("TITLE", brands[3].xiaomeiName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        if (brands.size > 4) {
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener {
                startActivity(Intent(this, SearchBrandActivity::class.java)
                        .putExtra("storeId", storeId)
                        .putExtra("storeCateIds", storeCateIds)
                        .putExtra("brandIds", brandIds)
                        .putExtra("keyWords", mSearchParamsEntity.keyWords?:"")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        return fourBrand
    }

    /**
     * Builds a single large brand image that opens WebThreeDActivity with that entry's VR url,
     * dept code and name.
     */
    private fun addOneBrand(brands: BrandsList): LinearLayout {
        val oneBrand = LayoutInflater.from(this).inflate(R.layout.search_layout_one_brand, null) as LinearLayout
        val iv_brand = oneBrand.findViewById<ImageView>(R.id.iv_brand)
        val iv1 = ImageUtils()
        iv1.loadImage(brands.bigImg, iv_brand)
        iv_brand.setOnClickListener {
            startActivity(Intent(this, WebThreeDActivity::class.java)
                    .putExtra("URL", brands.vrUrl)
                    .putExtra("GROUPID", brands.erpDeptCode)
                    .putExtra("TITLE", brands.xiaomeiName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        return oneBrand
    }


    /**
     * True when the default (compound) ordering is selected. filterView reads it to color the
     * in-list bar when it is rebuilt.
     */
    var isCompound = true  //综合
    /**
     * Next price direction. While it is false, the next price tap sends "1D" and sets it to true;
     * the tap after that sends "11D" and sets it back. The floating bar and the in-list bar share
     * this toggle.
     */
    private var isHigh = false  //高低价

    /**
     * Builds a fresh in-list sort bar for every page-1 result. Its colors come from current state:
     * isCompound highlights "compound", and a non-empty sort highlights price. Example: sort "11D"
     * shows the low-to-high icon, while any other non-empty value keeps the default arrow.
     */
    private fun filterView(): ConstraintLayout {
        val mInflater: LayoutInflater = LayoutInflater.from(this)
        val view = mInflater.inflate(R.layout.layout_search_filter, null)
        val filterView = view as ConstraintLayout
        val tv_filter_compound = filterView.findViewById<TextView>(R.id.tv_filter_compound)
        val rl_filter_price = filterView.findViewById<LinearLayout>(R.id.rl_filter_price)
        val tv_filter_price = filterView.findViewById<TextView>(R.id.tv_filter_price)
        val iv_filter_price = filterView.findViewById<ImageView>(R.id.iv_filter_price)
        val rl_filter = filterView.findViewById<RelativeLayout>(R.id.rl_filter)

        //重置请求按钮状态样式
        tv_filter_compound.setTextColor(Color.parseColor("#666666"))
        tv_filter_price.findViewById<TextView>(R.id.tv_filter_price).setTextColor(Color.parseColor("#666666"))
        iv_filter_price.setBackgroundResource(R.drawable.icon_price_arrow_def)
        if (isCompound) {
            tv_filter_compound.setTextColor(Color.parseColor("#E00016"))
            tv_filter_price.setTextColor((Color.parseColor("#666666")))
            iv_filter_price.setBackgroundResource(R.drawable.icon_price_arrow_def)
        }
        if (!mSearchParamsEntity.sort.isNullOrEmpty()) {
            tv_filter_compound.setTextColor(Color.parseColor("#666666"))
            tv_filter_price.setTextColor(Color.parseColor("#E00016"))
            if (mSearchParamsEntity.sort.equals("1D")) { //价格升序
                iv_filter_price.setBackgroundResource(R.drawable.icon_sequence_high)
            }else if(mSearchParamsEntity.sort.equals("11D")){     //价格倒序
                iv_filter_price.setBackgroundResource(R.drawable.icon_sequence_low)
            }
        }

        //侧滑筛选条件跳转
        rl_filter.setOnClickListener {
            XPopup.Builder(this).popupPosition(PopupPosition.Right).hasStatusBarShadow(false) //不展示状态栏
                    .asCustom(filterDrawerPop).show()
        }
        // The in-list bar and the floating bar are separate views, so this handler updates both
        // before searching page 1.
        tv_filter_compound.setOnClickListener {
            isCompound = true
            isPrice = false
            mSearchParamsEntity.showStock = ""
            mSearchParamsEntity.sort = ""
            tv_filter_compound.setTextColor(Color.parseColor("#E00016"))
            tv_filter_price.setTextColor(Color.parseColor("#666666"))
            iv_filter_price.setBackgroundResource(R.drawable.icon_price_arrow_def)
            binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_compound).setTextColor(Color.parseColor("#E00016"))
            binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_price).setTextColor(Color.parseColor("#666666"))
            binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).setBackgroundResource(R.drawable.icon_price_arrow_def)
            doSearch(1,mSearchParamsEntity)
            binding.rvGoodsList.scrollToPosition(0)
        }

        //价格排序
        rl_filter_price.setOnClickListener {
            isCompound = false
            isPrice = true
            mSearchParamsEntity.showStock = ""
            mSearchParamsEntity.sort = ""
            tv_filter_price.setTextColor(Color.parseColor("#E00016"))
            tv_filter_compound.setTextColor(Color.parseColor("#666666"))
            binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_compound).setTextColor(Color.parseColor("#666666"))
            binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_price).setTextColor(Color.parseColor("#E00016"))

            // The branch follows isHigh, not the current sort, so a reset that clears sort does
            // not reset the direction of the next tap.
            if (!isHigh) {
                //价格升序
                iv_filter_price.visibility = View.VISIBLE
                //向后台传值：价格升序标志 1D ；价格倒序标志 11D,
                mSearchParamsEntity.sort = "1D"
                iv_filter_price.setBackgroundResource(R.drawable.icon_sequence_high)
                updatePriceSign("high")
            } else {
                iv_filter_price.visibility = View.VISIBLE
                iv_filter_price.setBackgroundResource(R.drawable.icon_sequence_low)
                mSearchParamsEntity.sort = "11D"
                updatePriceSign("low")
            }
            isHigh = !isHigh
            doSearch(1,mSearchParamsEntity)
            binding.rvGoodsList.scrollToPosition(0)
        }

        return filterView
    }

    /**
     * Resets the floating bar to its neutral colors and arrow, then applies the event. "reset"
     * only clears parameters and leaves the search to its caller; "compound", "price" and any
     * other value search page 1 and scroll to the top.
     */
    private fun updateFilterUIAndSearchData(filterEvent: String) {
        binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_compound).setTextColor(Color.parseColor("#666666"))
        binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_price).setTextColor(Color.parseColor("#666666"))
        binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).setBackgroundResource(R.drawable.icon_price_arrow_def)
        updatePriceSign("normal")
        when (filterEvent) {
            "reset" -> {
                resetParams()
            }
            "compound" -> {
                binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_compound).setTextColor(Color.parseColor("#E00016"))
            }
            "price" -> {
                binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_compound).setTextColor(Color.parseColor("#666666"))
                binding.layoutSearchFilter.findViewById<TextView>(R.id.tv_filter_price).setTextColor(Color.parseColor("#E00016"))
                if (!isHigh) {
                    //向后台传值：价格升序标志 1D ；价格倒序标志 11D,
                    mSearchParamsEntity.sort = "1D"
                    updatePriceSign("high")
                } else {
                    mSearchParamsEntity.sort = "11D"
                    updatePriceSign("low")

                }
                isHigh = !isHigh
            }
        }
        if (filterEvent != "reset") {
            doSearch(1, mSearchParamsEntity)
            binding.rvGoodsList.scrollToPosition(0)
        }
    }

    /**
     * Clears every entry condition and filter except keyWords, storeId, showStock, recommend-only,
     * can-order and dept code. brandIds follows the showHis/canDoSearch rule, and the drawer is
     * dropped so the next results rebuild it.
     */
    private fun resetParams() {
        mSearchParamsEntity.priceMin = ""
        mSearchParamsEntity.priceMax = ""
        if (showHis != "true" && canDoSearch == "") {
            mSearchParamsEntity.brandIds = ""
        }
        mSearchParamsEntity.storeCateIds = ""
        mSearchParamsEntity.skuStrings = ""
        mSearchParamsEntity.propValueIds = ""
        mSearchParamsEntity.activityPromsTag = ""
        mSearchParamsEntity.goodIds = ""
        mSearchParamsEntity.cates = ""
        mSearchParamsEntity.couponCodeIds = ""
        mSearchParamsEntity.promotionIds = ""
        mSearchParamsEntity.searchType = ""
        mSearchParamsEntity.exchangeTicketId = ""
        mSearchParamsEntity.page = ""
        mSearchParamsEntity.promotionGoodsType = ""
        mSearchParamsEntity.sort = ""

        filterDrawerPop = null
        isCompound = true
        isPrice = false
    }

    /**
     * "high" and "low" make the arrow visible and set its direction. "normal" only sets the
     * default image and leaves visibility as it is. Other values change nothing.
     */
    private fun updatePriceSign(sign: String) {
        when (sign) {
            "high" -> {
                binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).visibility = View.VISIBLE
                binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).setBackgroundResource(R.drawable.icon_sequence_high)
            }
            "low" -> {
                binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).visibility = View.VISIBLE
                binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).setBackgroundResource(R.drawable.icon_sequence_low)
            }
            "normal" -> {
                binding.layoutSearchFilter.findViewById<ImageView>(R.id.iv_filter_price).setBackgroundResource(R.drawable.icon_price_arrow_def)
            }
        }
    }

    /**
     * Binds one product card. Each branch below sets visibility both ways because recycled views
     * keep the previous item's state.
     */
    inner class GoodsAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_common_good) {
        override fun convert(helper: BaseViewHolder, item: Data) {
            val cl_good = helper.getView<ConstraintLayout>(R.id.cl_good)
            val iv_common_good = helper.getView<ImageView>(R.id.iv_common_good)
            val iv_commom_good_promotion_sign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
            val tv_common_good_group = helper.getView<TextView>(R.id.tv_common_good_group)
            val tv_common_good_promotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
            val tv_common_good_promotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
            val tv_common_good_goodsRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
            val tv_common_good_name = helper.getView<TextView>(R.id.tv_common_good_name)
            val tv_common_good_price = helper.getView<TextView>(R.id.tv_common_good_price)
            val tv_common_good_coupon_sign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
            val tv_common_good_adjust_price = helper.getView<TextView>(R.id.tv_common_good_adjust_price)
            val tv_common_good_promotion_tag = helper.getView<TextView>(R.id.tv_common_good_storename)
            val tv_vr = helper.getView<TextView>(R.id.tv_vr)
            val clickView = helper.getView<View>(R.id.clickview)
            val tv_common_quan_promotion1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
            val tv_common_quan_promotion2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2)
            val ll_common_promotion1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
            val ll_common_promotion2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2)
            val ll_nation = helper.getView<LinearLayout>(R.id.ll_nation)
            val iv_nation = helper.getView<ImageView>(R.id.iv_nation)
            val tv_nation = helper.getView<TextView>(R.id.tv_nation)
            val iv_good_type = helper.getView<ImageView>(R.id.iv_good_type)
            val iv_temai = helper.getView<ImageView>(R.id.iv_temai)
            //goodName需要重新赋值为:品牌名+商品名称
            tv_common_good_name.text = item.brandName + " " + item.goodsName
            //跨境商品展示国旗和logo
            if (!item.crType.isNullOrEmpty() && item.crType != "0") {
                // Any crType other than empty or "0" counts as cross-border. Type "1" shows the
                // bonded icon, and every other such value shows the direct-mail icon.
                ll_nation.visibility = View.VISIBLE
                iv_good_type.visibility = View.VISIBLE
                val iv1 = ImageUtils()
                iv1.loadImage(item.nationalFlagLogo, iv_nation)
                tv_nation.text = item.nationalName
                if (item.crType == "1") {
                    iv_good_type.setImageResource(R.drawable.icon_baoshui)
                } else {
                    iv_good_type.setImageResource(R.drawable.icon_zhiyou)
                }
                // The name gets leading spaces only in this branch, where iv_good_type is visible.
                tv_common_good_name.text = "         " + item.brandName + " " + item.goodsName
            } else {
                ll_nation.visibility = View.GONE
                iv_good_type.visibility = View.GONE
            }
            //商品Logo
            val iv2 = ImageUtils()
            // A resize query is appended to goodsImg.
            iv2.loadImage(item.goodsImg + "?x-image-process=image/resize,w_392", iv_common_good)
            // Group-buy items (isPurchase == 1) show the completed count, are priced from
            // purchasePrice and skip the promotion sign.
            val group = item.isPurchase == 1
            //团购商品展示拼团人数，价格采取的商品价格还是采购团购价格，采购团购价格是活动价
            var purchasePrice = ""
            if (group) {
                purchasePrice = item.purchasePrice
                tv_common_good_group.visibility = View.VISIBLE
                tv_common_good_group.text = String.format(ContextUtils.context!!.getString(R.string.purchase_completeNum), item.purchaseCompleteNum)
            } else {
                tv_common_good_group.visibility = View.GONE
            }
            //折扣，最多显示前两条
            if (item.discountList != null) {
                if (item.discountList!!.isNotEmpty()) {
                    ll_common_promotion1.visibility = View.VISIBLE
                    // At most two discounts are shown. disType "1" also shows the coupon marker on
                    // that row.
                    if (item.discountList!![0].disType == "1") { //券类
                        tv_common_quan_promotion1.visibility = View.VISIBLE
                    } else {
                        tv_common_quan_promotion1.visibility = View.GONE
                    }
                    // A name containing "#@#" holds two variants: "A#@#B" shows "A" when the
                    // stored isSuZhou is "true" and "B" otherwise.
                    if (item.discountList!![0].disName.contains("#@#")) {
                        val isSuZhou = kv.getString("isSuZhou", "")
                        val isSZ = isSuZhou == "true"
                        if (isSZ) {
                            tv_common_good_promotion1.text = item.discountList!![0].disName.split("#@#")[0]
                        } else {
                            tv_common_good_promotion1.text = item.discountList!![0].disName.split("#@#")[1]
                        }

                    } else {
                        tv_common_good_promotion1.text = item.discountList!![0].disName
                    }
                    if (item.discountList!!.size > 1) {
                        ll_common_promotion2.visibility = View.VISIBLE
                        if (item.discountList!![1].disType == "1") { //券类
                            tv_common_quan_promotion2.visibility = View.VISIBLE
                        } else {
                            tv_common_quan_promotion2.visibility = View.GONE
                        }
                        if (item.discountList!![1].disName.contains("#@#")) {
                            val isSuZhou = kv.getString("isSuZhou", "")
                            val isSZ = isSuZhou == "true"
                            if (isSZ) {
                                tv_common_good_promotion2.text = item.discountList!![1].disName.split("#@#")[0]
                            } else {
                                tv_common_good_promotion2.text = item.discountList!![1].disName.split("#@#")[1]
                            }
                        } else {
                            tv_common_good_promotion2.text = item.discountList!![1].disName
                        }
                    } else {
                        ll_common_promotion2.visibility = View.GONE
                    }
                } else {
                    ll_common_promotion1.visibility = View.GONE
                    ll_common_promotion2.visibility = View.GONE
                }
            } else {
                ll_common_promotion1.visibility = View.GONE
                ll_common_promotion2.visibility = View.GONE
            }
            if (!group) {
                //商品利益点
                if (!item.promotionIcons.isNullOrEmpty()) {
                    iv_commom_good_promotion_sign.visibility = View.VISIBLE
                    if (item.promotionIcons.contains(",")) {
                        val iv3 = ImageUtils()
                        iv3.loadImage(item.promotionIcons.split(",").get(0) + "?x-image-process=image/resize,w_132", iv_commom_good_promotion_sign)
                    } else {
                        val iv3 = ImageUtils()
                        iv3.loadImage(item.promotionIcons + "?x-image-process=image/resize,w_132", iv_commom_good_promotion_sign)
                    }

                } else {
                    iv_commom_good_promotion_sign.visibility = View.GONE
                }
            }
            // Price choice: a group item uses purchasePrice; otherwise adjustPrice is used when it
            // is non-empty, and price when it is not. Each result goes through
            // priceThousandAddComma.
            if (!group) {
                //如果有调拨价，就显示调拨价，无调拨价显示商品零售价
                if (!item.adjustPrice.isNullOrEmpty()) {
                    val priceShowUtils = PriceShowUtils()
                    tv_common_good_price.text = priceShowUtils.priceThousandAddComma(item.adjustPrice, false)
                    iv_temai.visibility = View.GONE
                } else {
                    val priceShowUtils = PriceShowUtils()
                    tv_common_good_price.text = priceShowUtils.priceThousandAddComma(item.price, false)
                    iv_temai.visibility = View.GONE
                }
            } else {
                val priceShowUtils = PriceShowUtils()
                tv_common_good_price.text = priceShowUtils.priceThousandAddComma(purchasePrice, false)
                iv_temai.visibility = View.GONE
            }
            if (!item.goodRate.isNullOrEmpty()) { //评论好评率
                tv_common_good_goodsRate.text = ContextUtils.context
                        ?.getString(R.string.good_rate)?.format(item.goodRate.toDouble().times(100).toInt())
            } else
                tv_common_good_goodsRate.text = ContextUtils.context?.getString(R.string.no_good_rate)?.format()
            //店铺标签，预留点击
            tv_common_good_promotion_tag.text = (item.storeName ?: "")
            // The empty listener makes the store label clickable, so taps on it are consumed and
            // do not reach cl_good.
            tv_common_good_promotion_tag.setOnClickListener { }
            // The detail screen is started from the application-wide context, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            cl_good.setOnClickListener {
                val intent = Intent(ContextUtils.context, GoodDetailActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("GOODSID", item.goodsId)
                ContextUtils.context!!.startActivity(intent)
            }
            // The VR entry is shown only when vrUrl is non-empty. Otherwise tv_vr is hidden and
            // clickView's listener is cleared, unclickable again so taps reach cl_good.
            if (!((item.vrUrl)).isNullOrEmpty()) {
                tv_vr.visibility = View.VISIBLE
                clickView.setOnClickListener {
                    startActivity(Intent(this@SearchActivity, WebThreeDActivity::class.java)
                            .putExtra("URL", item.vrUrl)
                            .putExtra("GROUPID", item.erpDeptCode)
                            .putExtra("TITLE", item.brandName)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            } else {
                tv_vr.visibility = View.GONE
                clickView.setOnClickListener(null)
                clickView.isClickable = false
            }
        }


    }

    /**
     * Feeds rv_hot in the start panel. Its data comes from initSearchHot, and its item taps are
     * handled in initRecycleView.
     */
    val hotAdapter = HotAdapter()
    inner class HotAdapter : BaseQuickAdapter<StoreCategoryHotBeanItem, BaseViewHolder>(R.layout.item_search_hot) {
        override fun convert(helper: BaseViewHolder, item: StoreCategoryHotBeanItem?) {
            val iv = helper.getView<ImageView>(R.id.iv_hot)
            val tv_title = helper.getView<TextView>(R.id.tv_hot)
            // Items are expected to be non-null; the icon and saleCatalogName fill the cell.
            ImageUtils().loadImage(item!!.icon, iv)
            tv_title.text = item.saleCatalogName
        }
    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_search
    }
    /**
     * STORENAME is the extra key read in initializeViewsAndData. showHis has the same text as the
     * literal key used there.
     */
    companion object {
        const val SORT_TYPE_GRID = 1
        const val SORT_TYPE_LINEAR = 2
        const val STORENAME = "STORENAME"
        const val STOREID = "STOREID"
        const val showHis = "showHis"
    }

    /**
     * The binding variable that receives the view model.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
}
