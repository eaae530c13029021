/*
 * Searches for goods that can be used with the coupon passed in the launching intent, and shows
 * the results in a paged two-column grid. The initial load, pull-to-refresh, load-more, the search
 * button and the keyboard action each build a CouponSearch from the coupon's fields and pass it to
 * doSearch, which asks the view model to run the query. Results come back through the two commands
 * set in initData. Those commands replace or append list data and close the refresh layout's
 * spinners. pageNo is shared state: it is changed before each request and read again when the
 * response arrives, so a response is treated as page one or as a later page based on the current
 * value.
 */
package com.evsavik.ui.search.coupon

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySearchCouponBinding
import com.evsavik.model.network.domain.request.coupon.CouponSearch
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.model.network.domain.response.coupon.CouponSearchBean
import com.evsavik.model.network.domain.response.coupon.CouponSearchDetail
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.KeyboardUtils
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/*
 *商品搜索
 *
 * */
class SearchCouponActivity : HBBaseActivity<ActivitySearchCouponBinding, SearchCouponViewModel>() {
    /**
     * 跳到搜索页的item
     */
    var searchItem: CouponDetail? = null

    /**
     * 搜索请求参数
     */
    var searchRequst: CouponSearch? = null
    /**
     * 查询关键字
     */
    var keyword = ""

    //分页相关的
    var pageNo: Int = 1
    var pageSize: Int = 20

    //list相关
    val adapter = GoodPageListAdapter()
    var beans = ArrayList<CouponSearchDetail>()


    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("商品搜索")
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }


    override fun onRefreshFinish(success: Boolean) {
        binding.srflayout.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        binding.srflayout.finishLoadMore(success)
    }


    override fun initializeViewsAndData() {

        // The activity requires a CouponDetail under "searchBean"; the non-null cast throws if the
        // extra is missing, and every later searchItem!! relies on it being set here.
        searchItem = intent.getSerializableExtra("searchBean") as CouponDetail
        initPlaceholderAndEditEvent()

        binding.layoutSearchHead.ivBack.setOnClickListener { onBackPressed() }
        initRecycle()
        binding.srflayout.setRefreshHeader(ClassicsHeader(this))
        binding.srflayout.setRefreshFooter(ClassicsFooter(this))
        // Registers layout_empty as the empty view, which the "no_data" branch of msgCommand shows
        // through viewModel.showEmpty().
        binding.loading.setEmpty(R.layout.layout_empty)


        // Pull-to-refresh restarts paging, so the response handler sees pageNo == 1 and replaces
        // the list instead of appending to it.
        binding.srflayout.setOnRefreshListener {
            pageNo = 1
            searchRequst = CouponSearch(
                searchItem!!.couponType, searchItem!!.couponId, searchItem!!.couponCodeId, keyword,
                searchItem!!.storeId?.toInt(), pageNo, pageSize
            )
            doSearch(searchRequst!!)
        }
        // Load-more advances the page before building the request. For example, after two loads
        // pageNo is 3, so the next response is appended and the list can grow from 40 to 60 items
        // with pageSize 20.
        binding.srflayout.setOnLoadMoreListener {
            pageNo += 1
            searchRequst = CouponSearch(
                searchItem!!.couponType, searchItem!!.couponId, searchItem!!.couponCodeId, keyword,
                searchItem!!.storeId?.toInt(), pageNo, pageSize
            )
            doSearch(searchRequst!!)
        }
        // The first search runs once, on page 1 with an empty keyword field, as soon as the views
        // are set up.
        searchRequst = CouponSearch(
            searchItem!!.couponType, searchItem!!.couponId, searchItem!!.couponCodeId, keyword,
            searchItem!!.storeId?.toInt(), pageNo, pageSize
        )
        doSearch(searchRequst!!)
        initData()
    }

    private fun initData() {
        // A page-one response clears beans and replaces the adapter data. Any other page appends
        // to both. Either way the matching refresh or load-more spinner is finished with success.
        viewModel.couponListCommand = BindingCommand(object : BindingConsumer<CouponSearchBean> {
            override fun call(t: CouponSearchBean) {
                viewModel.showSuccess()
                if (pageNo == 1) {
                    beans.clear()
                    beans.addAll(t.list)
                    adapter.setNewData(t.list)
                    onRefreshFinish(true)
                } else {
                    beans.addAll(t.list)
                    adapter.addData(t.list)
                    onLoadMoreFinish(true)
                }
            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                var code = t.code
                // "no_data" closes both spinners and shows the empty view. "no_more_data" closes
                // load-more and marks it so it does not fire again. Any other code shows a failure
                // tip with the server message for 1500 ms.
                when (code) {
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> {
                        binding.srflayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTipsWithBackPressed(
                            this@SearchCouponActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500
                        )
                    }
                }
            }
        })
    }

    /**
     * 初始化RecycleView
     */
    private fun initRecycle() {
        binding.rvGoodsList.setHasFixedSize(true)
        // Two columns, so each CouponSearchDetail row from item_common_good takes half the width.
        binding.rvGoodsList.layoutManager = GridLayoutManager(this, 2)
        binding.rvGoodsList.adapter = adapter
    }

    private fun initPlaceholderAndEditEvent() {
        //默认隐藏清空按钮
        binding.layoutSearchHead.ivClear.visibility = View.GONE
        //监听输入框输入
        RxTextView.textChanges(binding.layoutSearchHead.etQuery).`as`(
            AutoDispose.autoDisposable(scope)
        ).subscribe {
            if (it.toString().isNotEmpty()) {
                binding.layoutSearchHead.ivClear.visibility = View.VISIBLE
            }
        }
        // Clearing also resets keyword. The search request itself takes its text from the EditText
        // in doSearch, which was just emptied as well.
        RxView.clicks(binding.layoutSearchHead.ivClear)
            .`as`(
                AutoDispose.autoDisposable(scope)
            ).subscribe {
                binding.layoutSearchHead.etQuery.setText(this@SearchCouponActivity.getString(R.string.blank))
                KeyboardUtils.showKeyboard(this)
                keyword = ""
            }
        // The search button and the keyboard editor action run the same steps: back to page 1,
        // then a request built from the current EditText text.
        binding.layoutSearchHead.tvSeach.setOnClickListener {
            pageNo = 1
            searchRequst = CouponSearch(
                searchItem!!.couponType, searchItem!!.couponId, searchItem!!.couponCodeId,
                binding.layoutSearchHead.etQuery.text.toString(), searchItem!!.storeId?.toInt(), pageNo, pageSize
            )
            doSearch(searchRequst!!)
        }
        RxTextView.editorActions(binding.layoutSearchHead.etQuery).`as`(
            AutoDispose.autoDisposable(scope)
        ).subscribe {
            pageNo = 1
            searchRequst = CouponSearch(
                searchItem!!.couponType, searchItem!!.couponId, searchItem!!.couponCodeId,
                binding.layoutSearchHead.etQuery.text.toString(), searchItem!!.storeId?.toInt(), pageNo, pageSize
            )
            doSearch(searchRequst!!)
        }
    }

    /**
     * The hideKeyboard call comes first. The query sends the EditText text and the pageNo and
     * pageSize fields, not the keyword, page or size stored in the CouponSearch, so text typed
     * after a search also applies to later refresh and load-more requests.
     */
    private fun doSearch(searchItem: CouponSearch) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this)
        viewModel.searchByType(
            searchItem.type, searchItem.couponId, searchItem.couponCodeId,
            binding.layoutSearchHead.etQuery.text.toString(), searchItem.storeId, pageNo, pageSize
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the activity comes back to the foreground, not only on first start.
        getClipboardData()
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_search_coupon

    override fun provideViewModelId(): Int = BR.viewModel

    //商品列表适配器
    inner class GoodPageListAdapter : BaseQuickAdapter<CouponSearchDetail, BaseViewHolder>(R.layout.item_common_good) {

        /**
         * Rows are recycled, so every branch below sets visibility, text and listeners in both
         * cases. Without this, a row could keep badges or handlers from a previous item.
         */
        override fun convert(helper: BaseViewHolder, item: CouponSearchDetail) {
            val clGood = helper.getView<ConstraintLayout>(R.id.cl_good)
            val ivGood = helper.getView<ImageView>(R.id.iv_common_good)
            val ivPromotionSign = helper.getView<ImageView>(R.id.iv_commom_good_promotion_sign)
            val tvGroup = helper.getView<TextView>(R.id.tv_common_good_group)
            val tvPromotion1 = helper.getView<TextView>(R.id.tv_common_good_promotion1)
            val tvPromotion2 = helper.getView<TextView>(R.id.tv_common_good_promotion2)
            val tvPromotion3 = helper.getView<TextView>(R.id.tv_common_good_promotion3)
            val tvGoodsRate = helper.getView<TextView>(R.id.tv_common_good_goodsRate)
            val tvName = helper.getView<TextView>(R.id.tv_common_good_name)
            val tvPrice = helper.getView<TextView>(R.id.tv_common_good_price)//现价
            val tvCouponSign = helper.getView<TextView>(R.id.tv_common_good_coupon_sign)
            val tvAdjustPrice = helper.getView<TextView>(R.id.tv_common_good_adjust_price)//调价之前的价格
            val tvStoreName = helper.getView<TextView>(R.id.tv_common_good_storename)
            val tvVr = helper.getView<TextView>(R.id.tv_vr)
            val clickView = helper.getView<View>(com.evsavik.R.id.clickview)

            val tvQuanPromotion1 = helper.getView<TextView>(R.id.tv_common_quan_promotion1)
            val tvQuanPromotion2 = helper.getView<TextView>(R.id.tv_common_quan_promotion2) //优惠券标志
            val llPromotion1 = helper.getView<LinearLayout>(R.id.ll_common_promotion1)
            val llPromotion2 = helper.getView<LinearLayout>(R.id.ll_common_promotion2) //促销
            val llNation = helper.getView<LinearLayout>(R.id.ll_nation)
            val ivNation = helper.getView<ImageView>(R.id.iv_nation)  // 国旗
            val tvNation = helper.getView<TextView>(R.id.tv_nation)  // 国籍
            val ivGoodType = helper.getView<ImageView>(R.id.iv_good_type)  // 正邮/保税
            // Adds a fixed image-processing query to the goods image URL before loading it into
            // the row.
            ImageUtils().loadImage(item.goodsImg + "?x-image-process=image/resize,w_392", ivGood)
            //有国籍显示
            if ((!item.crType.isNullOrEmpty() && item.crType != "0")) {
                llNation.visibility = View.VISIBLE
                ivGoodType.visibility = View.VISIBLE

                ImageUtils().loadImage(item.nationalFlagLogo, ivNation)
                tvNation.text = item.nationalName
                if (item.crType == "1") {
                    ivGoodType.setImageResource(R.drawable.icon_baoshui)
                } else {
                    ivGoodType.setImageResource(R.drawable.icon_zhiyou)
                }

                tvName.text = "         " + item.brandName + " " + item.goodsName
            } else {
                llNation.visibility = View.GONE
                ivGoodType.visibility = View.GONE
                tvName.text = item.brandName + " " + item.goodsName
            }




            //优惠券显示
            if (item.discountList != null) {
                if (item.discountList.isNotEmpty()) {
                    llPromotion1.visibility = View.VISIBLE
                    if (item.discountList[0].disType == "1") {
                        tvQuanPromotion1.visibility = View.VISIBLE
                    } else {
                        tvQuanPromotion1.visibility = View.GONE
                    }
                    // A disName containing "#@#" holds two alternatives. For "A#@#B", the row
                    // shows "A" when kv.getString("isSuZhou", "") returns "true", and "B"
                    // otherwise. A name without the separator is shown as is.
                    if (item.discountList[0].disName.contains("#@#")) {
                        if (kv.getString("isSuZhou", "") == "true") {
                            tvPromotion1.text = item.discountList[0].disName.split("#@#")[0]
                        } else {
                            tvPromotion1.text = item.discountList[0].disName.split("#@#")[1]
                        }
                    } else {
                        tvPromotion1.text = item.discountList[0].disName
                    }

                    // The second promotion row follows the same rules as the first, using entry 1,
                    // and is hidden when the list has only one entry.
                    if (item.discountList.size > 1) {
                        llPromotion2.visibility = View.VISIBLE
                        if (item.discountList[1].disType == "1") {
                            tvQuanPromotion2.visibility = View.VISIBLE
                        } else {
                            tvQuanPromotion2.visibility = View.GONE
                        }
                        if (item.discountList[1].disName.contains("#@#")) {
                            if (kv.getString("isSuZhou", "") == "true") {
                                tvPromotion2.text = item.discountList[1].disName.split("#@#")[0]
                            } else {
                                tvPromotion2.text = item.discountList[1].disName.split("#@#")[1]
                            }
                        } else {
                            tvPromotion2.text = item.discountList[1].disName
                        }
                    } else {
                        llPromotion2.visibility = View.GONE
                    }
                } else {
                    llPromotion1.visibility = View.GONE
                    llPromotion2.visibility = View.GONE
                }

            } else {
                llPromotion1.visibility = View.GONE
                llPromotion2.visibility = View.GONE
            }


            // With an adjusted price, tvPrice shows the adjusted value. tvAdjustPrice shows the
            // rmb symbol plus the original price, struck through. Without one, tvPrice shows the
            // plain price and the struck-through view is hidden.
            if (!item.adjustPrice.isNullOrEmpty()) {
                tvAdjustPrice.visibility = View.VISIBLE
                tvPrice.text = PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(), false)
                tvAdjustPrice.text = ContextUtils.context!!.getString(R.string.rmb) +
                    PriceShowUtils().priceThousandAddComma(item.price, false)
                // This assignment replaces the paint's whole flag set with only the strike-through
                // flag.
                tvAdjustPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvAdjustPrice.visibility = View.GONE
                tvPrice.text = PriceShowUtils().priceThousandAddComma(item.price, false)
            }
            tvStoreName.text = item?.storeName ?: ""
            // The detail screen is started through ContextUtils.context rather than the activity,
            // so FLAG_ACTIVITY_NEW_TASK is set, which Android requires when the starting context
            // is not an Activity. Only the goods id is passed.
            clGood.setOnClickListener {
                val intent = Intent(
                    ContextUtils.context,
                    GoodDetailActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("GOODSID", item.goodsId)
                ContextUtils.context!!.startActivity(intent)
            }
            if (!item.vrUrl.isNullOrEmpty()) {
                tvVr.visibility = View.VISIBLE
                // The VR click handler is only attached when a URL exists. A recycled row without
                // a URL has its old listener cleared and is unclickable again.
                clickView.setOnClickListener {
                    // The 3D web screen receives the VR URL, the erpDeptCode as GROUPID and the
                    // brand name as TITLE.
                    startActivity(
                        Intent(this@SearchCouponActivity, WebThreeDActivity::class.java)
                                .putExtra("URL", item.vrUrl)
                                .putExtra("GROUPID", item.erpDeptCode)
                                .putExtra("TITLE", item.brandName)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } else {
                tvVr.visibility = View.GONE
                clickView.setOnClickListener(null)
                // This must come after setOnClickListener(null), because setting any listener,
                // even null, marks a View clickable again.
                clickView.isClickable = false
            }

        }
    }
}
