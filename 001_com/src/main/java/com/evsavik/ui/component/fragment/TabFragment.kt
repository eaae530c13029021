/*
 * Shows one tab's server-paged list in a two-column staggered grid of goods cards and image
 * banners, with pull-to-refresh and load-more from the srl layout. Each onResume wires the
 * load-more listener and calls initData, which resets the adapter and pageNo to 1 and requests
 * page 1 from the view model. Results come back through viewModel.tabCommand, which replaces the
 * adapter's data when pageNo is 1 and appends otherwise. pageNo is the state shared by the
 * load-more listener and that callback, so it must be set before getData runs.
 * MultiDelegateAdapter chooses a layout per item type and binds prices, promotions, the 3D link
 * and the clicks that open other screens.
 */
package com.evsavik.ui.component.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentTabBinding
import com.evsavik.model.network.domain.response.page.Data
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.StaggeredItemDecoration
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.ClickUtils
import com.evsavik.utils.PriceShowUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * Shows one tab's paged list in a two-column staggered grid, using the tab's dataUrl and
 * totalPages from bean, which newInstance keeps in the arguments so the system can recreate it.
 */
class TabFragment : HBBaseFragment<FragmentTabBinding, TabViewModel>() {
    /**
     * Read again from the arguments on every access, so it works after the system recreates the
     * fragment; it throws if the fragment was not built through newInstance.
     */
    val bean: Data get() = requireArguments().getSerializable("BEAN") as Data

    // 默认展示第一页吧
    var pageNo: Int = 1
    /**
     * Replaced with a fresh instance in initData on each resume, so the initial instance here is
     * never shown.
     */
    var adapter: MultiDelegateAdapter = MultiDelegateAdapter()
    override fun provideLayoutResourceId(): Int = R.layout.fragment_tab
    override fun provideViewModelId(): Int = BR.viewModel
    override fun initializeViewsAndData() {

    }

    override fun lazyLoad() {

    }

    /**
     * Ends the header animation; it is called from the tabCommand callback only when pageNo is 1.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    /**
     * Ends the footer animation for pages after the first.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)
    }

    /**
     * Setup lives here rather than in lazyLoad or initializeViewsAndData, both empty, so returning
     * to the fragment reloads from page 1 and drops rows loaded before.
     */
    override fun onResume() {
        super.onResume()
        binding.srl.let {
            it.setRefreshHeader(ClassicsHeader(context))
            it.setRefreshFooter(ClassicsFooter(context))
            it.setOnLoadMoreListener {
                // pageNo is raised before the check; with totalPages 3 and pageNo 3, it becomes 4,
                // getData is skipped and the footer shows no more data. It is reset only when
                // initData runs again.
                pageNo++
                if (pageNo <= bean.totalPages!!) {
                    viewModel.getData(bean.dataUrl!!, pageNo)
                } else {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Runs after the listener is set, so a later load-more builds on pageNo 1 from initData.
        initData()
    }

    private fun initData() {
        // A new adapter per resume means old rows are not kept; the grid fills again from page 1.
        adapter = MultiDelegateAdapter()
        binding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // This runs on every onResume; the decoration is added only once so the spacing stays
        // the same.
        if (binding.rv.itemDecorationCount == 0) {
            binding.rv.addItemDecoration(StaggeredItemDecoration(10, 10))
        }
        binding.rv.adapter = adapter
        // Must be 1 before the request so the tabCommand callback calls setNewData, not addData.
        pageNo = 1
        viewModel.getData(bean.dataUrl!!, pageNo)
        // The command is assigned after getData is called, so it has to be in place before the
        // view model delivers its result; every delivery is routed by the pageNo value at that
        // moment.
        viewModel.tabCommand = BindingCommand<List<TabBean.DataBean>>(object : BindingConsumer<List<TabBean.DataBean>> {
            override fun call(t: List<TabBean.DataBean>) {
                if (pageNo == 1) {
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })
    }

    companion object {
        /**
         * Keeps bean in the arguments Bundle under "BEAN", which is where the bean getter reads it
         * back.
         */
        fun newInstance(bean: Data): TabFragment {
            return TabFragment().apply { arguments = Bundle().apply { putSerializable("BEAN", bean) } }
        }
    }

    /**
     * Inner, so convert can reach the fragment's members as well as the adapter's mContext.
     */
    inner class MultiDelegateAdapter : BaseQuickAdapter<TabBean.DataBean, BaseViewHolder>(null) {



        init {
            // Any type other than "goods", null included, maps to 2 and gets the image layout.
            multiTypeDelegate = object : MultiTypeDelegate<TabBean.DataBean>() {
                override fun getItemType(entity: TabBean.DataBean): Int {
                    return if (entity.type == "goods") {
                        1
                    } else 2
                }
            }
            multiTypeDelegate
                    .registerItemType(1, R.layout.item_common_good_home)
                    .registerItemType(2, R.layout.item_common_img)
        }

        /**
         * Views are recycled, so each branch sets both the visible and the gone state, and clears
         * or replaces listeners, to keep values from an earlier row out of this one.
         */
        override fun convert(helper: BaseViewHolder, item: TabBean.DataBean) {
            when (helper.itemViewType) {
                1 -> {

                    val clGood: ConstraintLayout = helper.getView(R.id.cl_good)
                    val ivCommonGood: ImageView = helper.getView(R.id.iv_common_good)
                    val ivPromotionSign: ImageView = helper.getView(R.id.iv_commom_good_promotion_sign)
                    val tvGroup: TextView = helper.getView(R.id.tv_common_good_group)
                    val tvPromotion1: TextView = helper.getView(R.id.tv_common_good_promotion1)
                    val tvPromotion2: TextView = helper.getView(R.id.tv_common_good_promotion2)
                    val tvPromotion3: TextView = helper.getView(R.id.tv_common_good_promotion3)
                    val tvGoodsRate: TextView = helper.getView(R.id.tv_common_good_goodsRate)
                    val tvName: TextView = helper.getView(R.id.tv_common_good_name)
                    val tvPrice: TextView = helper.getView(R.id.tv_common_good_price)
                    val tvCouponSign: TextView = helper.getView(R.id.tv_common_good_coupon_sign)
                    val tvAdjustPrice: TextView = helper.getView(R.id.tv_common_good_adjust_price)
                    val tvStorename: TextView = helper.getView(R.id.tv_common_good_storename)
                    val tvVr: TextView = helper.getView(R.id.tv_vr)
                    val clickView: View = helper.getView<View>(R.id.clickview)
                    val tvQuanPromotion1: TextView = helper.getView(R.id.tv_common_quan_promotion1)
                    val tvQuanPromotion2: TextView = helper.getView(R.id.tv_common_quan_promotion2)
                    val llPromotion1: LinearLayout = helper.getView(R.id.ll_common_promotion1)
                    val llPromotion2: LinearLayout = helper.getView(R.id.ll_common_promotion2)
                    val llNation: LinearLayout = helper.getView(R.id.ll_nation)
                    val ivNation: ImageView = helper.getView(R.id.iv_nation)
                    val tvNation: TextView = helper.getView(R.id.tv_nation)
                    val ivGoodType: ImageView = helper.getView(R.id.iv_good_type)
                    val ivTemai: ImageView = helper.getView(R.id.iv_temai)
                    val loadImage = ImageUtils()
                    var goodImg = item.goodsImg ?: "?x-image-process=image/resize,w_392"
                    loadImage.loadImage(goodImg, ivCommonGood)
                    // Overwritten at 184 with leading spaces when crType marks a cross-border
                    // item, so the name does not sit under the type icon shown then.
                    tvName.text = item.brandName + " " + item.goodsName
                    /**
                     * 跨境商品判断
                     */
                    if (item.crType.isNullOrEmpty()||item.crType=="0") {
                        // A null, empty or "0" crType hides the nation row and the type icon; "1"
                        // shows icon_baoshui and any other value shows icon_zhiyou.
                        llNation.visibility = View.GONE
                        ivGoodType.visibility = View.GONE
                    } else {
                        llNation.visibility = View.VISIBLE
                        ivGoodType.visibility = View.VISIBLE
                        ImageUtils().loadImage(item.nationalFlagLogo, ivNation)
                        tvNation.text = item.nationalName
                        var crType = item.crType
                        if (crType == "1") {
                            ivGoodType.setImageResource(R.drawable.icon_baoshui)
                        } else {
                            ivGoodType.setImageResource(R.drawable.icon_zhiyou)
                        }
                        tvName.text = "         " + item.brandName + " " + item.goodsName

                        /**
                         * 拼团
                         */
                    }
                    // Stays empty unless isPurchase is 1; only then is it filled from
                    // purchasePrice and used at the price step.
                    var price = ""
                    // isCompose decides both the group label here and which price is shown at the
                    // price step.
                    var isCompose = item.isPurchase == 1
                    if (isCompose) {
                        tvGroup.visibility = View.VISIBLE
                        price = item.purchasePrice
                        tvGroup.text = item.purchaseCompleteSkuSum.toString() + "人团"
                    } else {
                        tvGroup.visibility = View.GONE
                    }
                    /**
                     * 优惠
                     */
                    if (item.discountList.isNullOrEmpty()) {
                        llPromotion1.visibility = View.GONE
                        llPromotion2.visibility = View.GONE
                    } else {
                        llPromotion1.visibility = View.VISIBLE

                        // Only the first two entries of discountList are shown; disType "1" also
                        // shows the coupon label for that entry.
                        if (item.discountList[0].disType == "1") {
                            tvQuanPromotion1.visibility = View.VISIBLE
                        } else {
                            tvQuanPromotion1.visibility = View.GONE
                        }
                        // A disName holding "#@#" carries two variants: part 0 when kv's
                        // "isSuZhou" value is "true", else part 1. "A#@#B" shows "A" or "B"; a
                        // name without the separator is shown whole.
                        if (item.discountList[0].disName.contains("#@#")) {
                            if (kv.getString("isSuZhou", "") == "true") {
                                tvPromotion1.text = item.discountList[0].disName.split("#@#").get(0)
                            } else
                                tvPromotion1.text = item.discountList[0].disName.split("#@#").get(1)
                        } else {
                            tvPromotion1.text = item.discountList[0].disName
                        }
                        // With a single discount, the second row is hidden so a recycled row's
                        // second promotion does not remain.
                        if (item.discountList.size > 1) {
                            llPromotion2.visibility = View.VISIBLE
                            if (item.discountList[1].disType == "1") {
                                tvQuanPromotion2.visibility = View.VISIBLE
                            } else {
                                tvQuanPromotion2.visibility = View.GONE
                            }
                            if (item.discountList[1].disName.contains("#@#")) {
                                if (kv.getString("isSuZhou", "") == "true") {
                                    tvPromotion2.text = item.discountList[1].disName.split("#@#").get(0)
                                } else
                                    tvPromotion2.text = item.discountList[1].disName.split("#@#").get(1)
                            } else {
                                tvPromotion2.text = item.discountList[1].disName
                            }
                        } else {
                            llPromotion2.visibility = View.GONE
                        }
                    }
                    /**
                     * 3D
                     */
                    if (item.vrUrl.isNullOrEmpty()) {
                        tvVr.visibility = View.GONE
                        // Clearing the listener and clickability keeps a recycled row from opening
                        // the 3D page of an item that had a vrUrl.
                        clickView.setOnClickListener(null)
                        clickView.isClickable = false
                    } else {
                        tvVr.visibility = View.VISIBLE
                        ClickUtils.toSetBigClickArea(tvVr)
                        // The listener is set on clickView, not on tvVr; when vrUrl is empty the
                        // listener from a recycled row is cleared.
                        clickView.setOnClickListener {
                            // Started from the app context, which is not an Activity, so
                            // FLAG_ACTIVITY_NEW_TASK is set.
                            ContextUtils.getContext().startActivity(Intent(ContextUtils.getContext(), WebThreeDActivity::class.java)
                                    .putExtra("URL", item.vrUrl)
                                    .putExtra("GROUPID", item.erpDeptCode)
                                    .putExtra("TITLE", item.brandName)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }

                    /*判断是否是拼团*/
                    val adjustPrice = item.adjustPrice
                    // Priority: group price when isCompose; otherwise adjustPrice when not null or
                    // empty, else price. All go through priceThousandAddComma.
                    if (!isCompose) {
                        //adjustPrice有值则使用改价之后的价格
                        if (!adjustPrice.isNullOrEmpty()) {
                            val showPrice = PriceShowUtils().priceThousandAddComma(item.adjustPrice.toString(),false)
                            tvPrice.text = showPrice
                        } else {
                            val showPrice = PriceShowUtils().priceThousandAddComma(item.price,false)
                            tvPrice.text = showPrice
                        }
                        ivTemai.visibility = View.GONE

                    } else {
                        //拼团价格
                        val showPrice = PriceShowUtils().priceThousandAddComma(price,false)
                        tvPrice.text = showPrice

                        ivTemai.visibility = View.GONE

                    }
                    // An empty string instead of null makes the view clear text left from an
                    // earlier row.
                    tvStorename.text = if (item.storeName.isNullOrEmpty()) "" else item.storeName
                    tvStorename.setOnClickListener {
                        Toast.makeText(ContextUtils.getContext(), "点击" + item.storeId, Toast.LENGTH_SHORT).show()
                    }
                    clGood.setOnClickListener {

                        val mContext = mContext

                        // mContext is cast to Activity here, which the shared-element transition
                        // needs; the card's image is paired with the trans_good transition name
                        // for the move into GoodDetailActivity.
                        val toImageViewCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext as Activity, ivCommonGood, mContext.getString(R.string.trans_good))
                        ActivityCompat.startActivity(
                            mContext,
                            Intent(mContext, GoodDetailActivity::class.java)
                                .putExtra("GOODSID", item.goodsId)
                                .putExtra("GOODSIMG",item.goodsImg),
                            toImageViewCompat.toBundle()
                        )
                    }
                }
                // Banner cells are sized by code so their height follows the picture's aspect
                // ratio at half the screen width.
                2 -> {
                    var img = helper.getView<ImageView>(R.id.iv_common)
                    // With img or linkType null the view is not touched, so a recycled cell keeps
                    // its old size, image and click.
                    if (item.img != null && item.linkType != null) {
                        // Named height but is the result of BigDecimalUtil.div on picWidth and
                        // picHeight; the cell height is then div(width, that value). If div
                        // returns the quotient, a 400x800 picture on a 1080-pixel screen gives
                        // width 540, ratio 0.5 and height 1080.
                        var height = BigDecimalUtil.div(item.picWidth, item.picHeight)
                        var screenWidth = TDevice().getScreenWidth()
                        var width: Double = screenWidth.toDouble() / 2
                        var heignt = BigDecimalUtil.div(width, height)
                        var params = img.layoutParams
                        params.width = width.toInt()
                        params.height = heignt.toInt()
                        img.layoutParams = params
                        ImageUtils().loadImage(item.img, img)
                        // A null linkVal is passed as an empty string to ClickEvent, which then
                        // does the jump.
                        img.setOnClickListener {
                            ClickEvent(mContext, item.linkType ?: "", item.linkVal
                                    ?: "", "").doJump()
                        }
                    }
                }
            }

        }
    }

}
