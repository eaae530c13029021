/*
 * Shows the shopping cart grouped by store and lets the user select items to check out, reserve,
 * move to favorites or delete; below the cart it pages a two-column list of recommended goods.
 * Server calls go through CartViewModel methods, and each result comes back through a
 * BindingCommand that this activity assigns on the view model, such as cartDataCommand,
 * balanceCommand or cartDelCommand. The loaded stores live in listBean, and its ListBean and Sku
 * objects carry the isSelect flags. CartAdapter, the per-store SkusAdapter, the select-all boxes
 * and getTotalPrice all read and write those flags. The toolbar's right button switches between
 * the normal bottom bar (layoutCartEdit) and the delete bar (layoutCartDel), clearing every
 * selection on each switch. Each selection change is followed by showTotalPrice, which recomputes
 * the count and total from listBean.
 */
package com.evsavik.ui.cart

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCartBinding
import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.ListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.cart.Sku
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.ui.cart.adapter.GoodListAdapter
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.gooddetail.popupwindows.CouponPop
import com.evsavik.ui.gooddetail.weights.CartNumControllerView
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

import java.io.Serializable
import java.text.DecimalFormat

/**
 * 功能：购物车页面
 **/
class CartActivity : HBBaseActivity<ActivityCartBinding, CartViewModel>() {

    /**
     * Adapter for the store rows, assigned only in updateUIData when a non-empty list arrives;
     * setNoneSelect depends on this by returning early while listBean is still empty.
     */
    lateinit var cartAdapter: CartAdapter
    /**
     * Sku adapter of the most recently bound store row. Each CartAdapter bind overwrites it, so
     * the long-press callbacks in SkusAdapter set it back to their own adapter before calling
     * updateCartList, which removes the row through it.
     */
    lateinit var skusAdapter: SkusAdapter
    /**
     * Number of selected available skus (code 0), reset and recounted by getTotalPrice and read by
     * showTotalPrice for the button labels.
     */
    var totalCount = 0
    /**
     * Current cart grouped by store, replaced by updateUIData and shrunk by updateCartList.
     * Selection state lives in its ListBean and Sku objects, not in the adapters.
     */
    var listBean: List<ListBean> = mutableListOf()
    /**
     * Limit amount from the cart response, inserted into the policy tip text on cbCountTip.
     */
    var crLimitAmount = ""
    /**
     * Page of the recommendation list. At 1 the handler replaces the list and ends a refresh; at
     * any higher value it appends and ends a load-more.
     */
    var pageNo = 1
    val adapter = GoodListAdapter()
    /**
     * Comma-joined ids of the selected skus, rebuilt by getIds or doBalance before each request,
     * for example "11,12".
     */
    private var goodsIds = ""
    private var cartIds = ""

    /**
     * Values of the toolbar's rightTextTag: EDIT while the normal bar is shown and the button
     * offers editing, COMPLATE while the delete bar is shown.
     */
    companion object {
        const val EDIT = "EDIT"
        const val COMPLATE = "COMPLATE"
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_cart
    }

    /**
     * Starts in normal mode with tag EDIT and the edit label; the right button passes the current
     * tag to updateToolbarRight, which switches to the other mode.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this)
                .get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("购物车")
        viewModel.toolbarViewModel.rightText.set("编辑")
        viewModel.toolbarViewModel.rightTextTag.set(EDIT)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            updateToolbarRight(viewModel.toolbarViewModel.rightTextTag.get())
        }
    }

    /**
     * Used by the recommendation handler to end the pull-to-refresh animation.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srlCartList.finishRefresh(success)
    }

    /**
     * Used by the recommendation handler to end the load-more animation.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srlCartList.finishLoadMore(success)
    }

    override fun initializeViewsAndData() {
        // Retrying from the loading layout reloads both the cart and the recommendations.
        mLoadingLayout?.setRetryListener {
            viewModel.getList()
            initRecommandGoods(SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "0", null))
        }
        //下拉刷新头部
        binding.srlCartList.setRefreshHeader(ClassicsHeader(ContextUtils.context))
        //上拉加载尾部
        binding.srlCartList.setRefreshFooter(ClassicsFooter(ContextUtils.context))
        // Posts "home" on the "refresh" channel, which this activity also observes below, so
        // tapping the empty view reloads the cart here as well.
        binding.tvEmpty.setOnClickListener {
            LiveEventBus.get("refresh").post("home")
        }

        // Any post on the "refresh" bus reloads the cart through initCartData; the payload is
        // ignored.
        LiveEventBus.get("refresh").observe(this@CartActivity, Observer<Any> {
            initCartData()
        })

        initCartData()
        // At this point listBean is still empty, so this call finds nothing reservable.
        // updateUIData and updateCartList call it again once stores are loaded or removed.
        initReserve()
        initClickEvents()
        initRecommandGoods(SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "0", null))
        // Pull-to-refresh reloads the cart and restarts the recommendations at page 1; the
        // recommendation handler then replaces the list and ends the refresh.
        binding.srlCartList.setOnRefreshListener {
            pageNo = 1
            initCartData()
            viewModel.getReommand(
                pageNo,
                20,
                SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "0", null)
            )
        }
        // Load-more pages only the recommendations, because the cart itself is not paged. With
        // pageNo at 3, this requests page 4 of 20 items, and the handler appends it.
        binding.srlCartList.setOnLoadMoreListener {
            pageNo++
            viewModel.getReommand(
                pageNo,
                20,
                SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "0", null)
            )
        }
    }

    /**
     * Wires the bottom bars. Select-all in the normal bar changes only available skus (code 0).
     * Select-all in the delete bar changes every sku, so unavailable items can be chosen for
     * deletion or favorites but not for check-out.
     */
    private fun initClickEvents() {
        //全选
        binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).setOnClickListener {
            for (bean in listBean) {
                bean.isSelect = binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked
                for (sku in bean.skus) {
                    if (sku.code == 0) sku.isSelect = binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked
                }
            }
            // Count and total are recomputed from the new flags before the rows redraw.
            showTotalPrice()
            cartAdapter.notifyDataSetChanged()
        }
        //编辑全选
        binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).setOnClickListener {
            for (bean in listBean) {
                bean.isSelect = binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked
                for (sku in bean.skus) {
                    sku.isSelect = binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked
                }
            }
            showTotalPrice()
            cartAdapter.notifyDataSetChanged()
        }
        //结算
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).setOnClickListener { doBalance() }

        //收藏
        binding.layoutCartDel.findViewById<TextView>(R.id.tv_focus).setOnClickListener { doFocus() }

        //删除
        binding.layoutCartDel.findViewById<TextView>(R.id.tv_del).setOnClickListener { doDel() }
    }

    /**
     * Installs the error handler, then requests the cart, then installs the handler that stores
     * the limit amount and rebuilds the list through updateUIData. Finally it clears the
     * selections on the data currently held.
     */
    private fun initCartData() {
        viewModel.msg = BindingCommand(BindingConsumer<MessageBean> { t ->
            loadingDialog.dismiss()
            // Error codes: "5005" opens login, "no_data" hides the recommendation block and
            // "no_more_data" stops further load-more. Any other code shows its message as a
            // failure tip for 1.5 seconds.
            when (t.code) {
                "5005" -> startLoginAty(false)
                "no_data" -> {
                    binding.llRecommand.visibility = View.GONE
                }
                "no_more_data" -> {
                    binding.srlCartList.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    QMUITips().showTips(
                        this@CartActivity,
                        QMUITips.ICON_TYPE_FAIL,
                        t.msg,
                        1500L
                    )
                }
            }
        })
        viewModel.getList()
        viewModel.cartDataCommand = BindingCommand(BindingConsumer<CartListBean> { t ->
            crLimitAmount = t.crLimitAmount
            binding.cbCountTip.text = "政策规定购买多件总价不能超过${crLimitAmount}元，请您多次购买。"
            updateUIData(t.list)
        })
        // Acts on whatever listBean holds at this moment and returns at once while the list is
        // empty.
        setNoneSelect()
    }

    /**
     * Shows the reserve bar, which has its own check-out and reserve buttons, in place of
     * tv_check_out. It does so only when the "isExCustomer" flag in kv is true and at least one
     * sku in the cart has canOrder 1. For example, with the flag set and one store holding skus
     * with canOrder 0 and 1, the reserve bar appears.
     */
    private fun initReserve() {
        var reserveable = false
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.canOrder == 1) reserveable = true
            }
        }
        if (kv.decodeBool("isExCustomer") && reserveable) {
            binding.layoutCartEdit.findViewById<LinearLayout>(R.id.ll_reserve).visibility =
                View.VISIBLE
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).visibility =
                View.GONE
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check).setOnClickListener { doBalance() }
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_reserve)
                .setOnClickListener { doReserve() }
        }
    }

    /**
     * Sets up the two-column recommendation grid, requests the current page of 20 and installs the
     * handler that replaces or appends depending on pageNo.
     */
    private fun initRecommandGoods(searchParamsEntity: SearchParamsEntity) {
        binding.rvRecommandList.setHasFixedSize(true)
        binding.rvRecommandList.layoutManager =
            GridLayoutManager(this, 2)
        binding.rvRecommandList.adapter = adapter
        viewModel.getReommand(pageNo, 20, SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "0", null))
        viewModel.recommandList = BindingCommand(BindingConsumer<List<Data>> { t ->
            binding.llRecommand.visibility = View.VISIBLE
            if (pageNo == 1) {
                adapter.setNewData(t)
                onRefreshFinish(true)
            } else {
                adapter.addData(t)
                onLoadMoreFinish(true)
            }
        })
    }

    /**
     * Switches mode by the current tag. EDIT moves to the delete bar with tag COMPLATE; any other
     * value moves back to the normal bar with tag EDIT. Passing COMPLATE, as the favorite and
     * delete callbacks do, therefore returns to normal mode.
     */
    private fun updateToolbarRight(tag: String?) {
        // Selections are cleared on every switch, so nothing chosen in one bar carries into the
        // other.
        setNoneSelect()

        if (tag == EDIT) {
            viewModel.toolbarViewModel.rightTextTag.set(COMPLATE)
            viewModel.toolbarViewModel.rightText.set("完成")
            binding.layoutCartDel.visibility = View.VISIBLE
            binding.layoutCartEdit.visibility = View.GONE
        } else {
            viewModel.toolbarViewModel.rightTextTag.set(EDIT)
            viewModel.toolbarViewModel.rightText.set("编辑")
            binding.layoutCartDel.visibility = View.GONE
            binding.layoutCartEdit.visibility = View.VISIBLE
        }
    }

    /**
     * Clears all store and sku flags, unchecks both select-all boxes and refreshes the total. The
     * early return keeps it away from cartAdapter before updateUIData has created it, since
     * listBean only becomes non-empty there.
     */
    private fun setNoneSelect() {
        if (listBean.isEmpty()) return
        for (bean in listBean) {
            bean.isSelect = false
            for (sku in bean.skus) {
                sku.isSelect = false
            }
        }
        cartAdapter.notifyDataSetChanged()
        binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked = false
        binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked = false
        showTotalPrice()
    }

    /**
     * A non-empty list replaces listBean, shows the sku count and the edit button with the normal
     * bar, re-checks the reserve bar and builds a fresh CartAdapter. An empty list hides the bars
     * and the edit button and shows the empty view, leaving listBean as it was.
     */
    private fun updateUIData(list: List<ListBean>) {
        if (!list.isEmpty()) {
            listBean = mutableListOf()
            listBean = list
            binding.llEmpty.visibility = View.GONE
            binding.rvCart.visibility = View.VISIBLE
            binding.tvTitleCount.visibility = View.VISIBLE
            // Counts skus, not units: two stores with 2 and 3 skus give "共5种商品", whatever each
            // sku's num is.
            var number = 0
            for (bean in listBean) {
                for (sku in bean.skus) {
                    number++
                }
            }
            binding.tvTitleCount.text = "共${number}种商品"

            if (listBean.isNotEmpty()) {
                viewModel.toolbarViewModel.rightTextShow.set(true)
                binding.layoutCartDel.visibility = View.GONE
                binding.layoutCartEdit.visibility = View.VISIBLE
            } else {
                viewModel.toolbarViewModel.rightTextShow.set(false)
                binding.layoutCartDel.visibility = View.GONE
                binding.layoutCartEdit.visibility = View.GONE
            }
            // Runs after listBean is replaced, so the reserve bar reflects the new skus.
            initReserve()
            cartAdapter = CartAdapter(listBean)
            binding.rvCart.layoutManager =
                LinearLayoutManager(ContextUtils.context)
            binding.rvCart.adapter = cartAdapter
            //合计
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_total).text = StringBuilder()
                .append("合计").append(getString(R.string.rmb))
                .append(PriceShowUtils().priceThousandAddComma(getTotalPrice(), false)).toString()
        } else {
            viewModel.toolbarViewModel.rightTextShow.set(false)
            binding.layoutCartDel.visibility = View.GONE
            binding.layoutCartEdit.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvCart.visibility = View.GONE
            binding.tvTitleCount.visibility = View.GONE
        }

    }

    /**
     * 更新购物车数据
     */
    fun updateCartList(storePosition: Int, adapterPosition: Int, item: Sku) {
        // Called after one sku was moved to favorites or deleted. skusAdapter must already point
        // to that sku's store adapter, because the row is removed there first. Every sku with the
        // same cartId is dropped from its store, and a store left with no skus is dropped from
        // listBean. Since minus returns new lists, the loops keep walking the lists they started
        // on.
        skusAdapter.notifyItemRemoved(adapterPosition)
        var skuAllIsDel = false
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.cartId == item.cartId) {
                    bean.skus = bean.skus - sku //要删除这个集合中商品
                }
            }
            // An emptied store is removed and the whole store list is reset; otherwise only the
            // store row at storePosition is redrawn, so its sku list rebinds.
            if (bean.skus.isEmpty()) {
                skuAllIsDel = true
                listBean = listBean - bean //要删除这个集合中店铺
                cartAdapter.notifyItemRemoved(storePosition)
                cartAdapter.setNewData(listBean)
            }
        }
        if (!skuAllIsDel) cartAdapter.notifyItemChanged(storePosition)
        // When the last store is gone, the page switches to the empty state, as updateUIData does
        // for an empty list.
        if (listBean.isEmpty()) {
            viewModel.toolbarViewModel.rightTextShow.set(false)
            binding.layoutCartDel.visibility = View.GONE
            binding.layoutCartEdit.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvCart.visibility = View.GONE
            binding.tvTitleCount.visibility = View.GONE
        }
        // Total and reserve bar are recomputed because the removed sku may have been selected or
        // reservable.
        showTotalPrice()
        initReserve()
    }

    /**
     * 打开商品详情
     */

    private fun startGoodDetail(activity: Activity, ivSku: ImageView?, item: Sku) {
        // Shared-element transition from the tapped image to the detail page under the trans_good
        // transition name; ivSku must not be null here.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            ivSku!!,
            activity.getString(R.string.trans_good)
        )
        // The detail page receives the goods id and image under "GOODSID" and "GOODSIMG".
        ActivityCompat.startActivity(
            activity,
            Intent(activity, GoodDetailActivity::class.java)
                .putExtra("GOODSID", item.goodsId)
                .putExtra("GOODSIMG", item.goodsImg),
            options.toBundle()
        )
    }

    /**
     * 获取选中商品的id
     */
    private fun getIds() {
        // Collects goods and cart ids of every selected sku whatever its code, so items picked in
        // delete mode include unavailable ones. Example: selected skus with goodsId 11 and 12 and
        // cartId 5 and 7 give goodsIds "11,12" and cartIds "5,7" once the trailing comma is cut.
        goodsIds = ""
        cartIds = ""
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.isSelect) {
                    goodsIds += sku.goodsId.toString() + ","
                    cartIds += sku.cartId.toString() + ","
                }
            }
        }
        if (goodsIds.isNotEmpty()) {
            goodsIds = goodsIds.substring(0, goodsIds.length - 1)
        }
        if (cartIds.isNotEmpty()) {
            cartIds = cartIds.substring(0, cartIds.length - 1)
        }
    }

    /**
     * With nothing selected, only an info tip appears. On success it shows a tip, returns to
     * normal mode through updateToolbarRight(COMPLATE), clears selections and reloads the cart.
     */
    private fun doFocus() {
        getIds()
        if (goodsIds.isNotEmpty() && cartIds.isNotEmpty()) {
            //发起收藏
            viewModel.addGoodsFollow(goodsIds, cartIds)
            //收藏成功的回调
            viewModel.cartFocusCommand = BindingCommand(BindingConsumer<BaseBean> {
                QMUITips().showTips(
                    this@CartActivity,
                    QMUITips.ICON_TYPE_SUCCESS,
                    "移入收藏成功",
                    1500L
                )
                updateToolbarRight(COMPLATE)
                setNoneSelect()
                initCartData()
            })
        } else QMUITips().showTips(
            this,
            QMUITips.ICON_TYPE_INFO,
            "请选择商品",
            1500L
        )
    }

    /**
     * Deletes by cartIds only, and the success path mirrors doFocus: a tip, then normal mode,
     * cleared selections and a reload.
     */
    private fun doDel() {
        getIds()
        if (cartIds.isNotEmpty()) {
            viewModel.del(cartIds)
            viewModel.cartDelCommand = BindingCommand(BindingConsumer<BaseBean> {
                QMUITips().showTips(
                    this@CartActivity,
                    QMUITips.ICON_TYPE_SUCCESS,
                    "商品删除成功",
                    1500L
                )
                updateToolbarRight(COMPLATE)
                setNoneSelect()
                initCartData()
            })
        } else QMUITips().showTips(
            this,
            QMUITips.ICON_TYPE_INFO,
            "请选择商品",
            1500L
        )
    }

    /**
     * Reserves the selected available skus. Each selected sku with code 0 must have canOrder 1,
     * and one without it aborts with a tip before any dialog. Example: selected reservable cart
     * ids 5 and 7 build "5,7,", and after confirming the request sends "5,7".
     */
    private fun doReserve() {
        // This local string shadows the cartIds field, so reserving leaves the field as the last
        // check-out or favorite set it.
        var cartIds = ""
        var canReserveAll = true
        if (!listBean.isEmpty()) {
            for (bean in listBean) {
                for (sku in bean.skus) {
                    if (sku.isSelect && sku.code == 0) {
                        if (sku.canOrder == 1){//可预约
                            cartIds += sku.cartId.toString() + ","
                        }else{
                            canReserveAll = false
                        }
                    }
                }
            }
        }
        if (!canReserveAll) {
            QMUITips().showTips(
                this,
                QMUITips.ICON_TYPE_INFO,
                "含有不能被预约的商品",
                1500L
            )
            return
        }else if (cartIds.isNotEmpty()){
            // The dialog asks the member to accept that only one unit of each item is reserved;
            // only confirm sends the request.
            AlertDialogs().cartWarningDialog(
                this,
                "亲爱的会员，您选的每一款商品\n只可预约一件，是否继续？",
                "取消",
                "继续",
                object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        viewModel.cartOrderGoods(cartIds.substring(0,cartIds.length-1))
                        // On success the reservation page opens with the returned data string as
                        // "ORDERTIME", "ISSUCCESS" set to true and "RESOURCE" set to "goods".
                        viewModel.cartOrderGoodCommand = BindingCommand(BindingConsumer<BaseBean> {
                            val bundle = Bundle()
                            bundle.putString("ORDERTIME", it.data)
                            bundle.putBoolean("ISSUCCESS", true)
                            bundle.putString("RESOURCE", "goods")
                            viewModel.startActivity(AppointmentActivity::class.java, bundle)
                        })
                    }
                    override fun cancel() {
                    }
                })
        }else{
            QMUITips().showTips(
                this,
                QMUITips.ICON_TYPE_INFO,
                "请先选择预约商品",
                1500L
            )
        }
    }

    /**
     * Refreshes the total label and the three button labels. getTotalPrice must run first because
     * it resets and recounts totalCount. With a count of 3 the buttons read 结算(3) and 预约(3); with
     * 0 the count is dropped.
     */
    fun showTotalPrice() {
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_total).text = StringBuilder()
            .append("合计").append(getString(R.string.rmb))
            .append(PriceShowUtils().priceThousandAddComma(getTotalPrice(), false)).toString()
        if (totalCount != 0) {
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).text =
                "结算($totalCount)"
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check).text = "结算($totalCount)"
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_reserve).text =
                "预约($totalCount)"
        } else {
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).text = "结算"
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check).text = "结算"
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_reserve).text = "预约"

        }
    }

    private fun getTotalPrice(): String {
        totalCount = 0
        var totalPrice = 0.0
        var limitAmountPrice = 0.0
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.isSelect && sku.code == 0) {
                    totalCount++
                    if (sku.crType == 1 || sku.crType == 2) {//政策商品
                        limitAmountPrice += sku.num * if (sku.adjustPrice != null && sku.adjustPrice.isNotEmpty()) sku.adjustPrice.toDouble() else sku.price.toDouble()
                    } else {
                        totalPrice += sku.num * if (sku.adjustPrice != null && sku.adjustPrice.isNotEmpty()) sku.adjustPrice.toDouble() else sku.price.toDouble()
                    }
                }
            }
        }
        // Every call hides the limit tip and re-enables tv_check_out with the bg_login_use
        // background.
        binding.cbCountTip.visibility = View.GONE
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).isClickable = true
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).isEnabled = true
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).background =
            resources.getDrawable(R.drawable.bg_login_use)
        return DecimalFormat("0.00").format(totalPrice + limitAmountPrice)
    }

    /**
     * Starts check-out for the selected available skus. Without a login it opens the login page
     * and stops. Ids are joined as in getIds but only for code 0, and the balance result then
     * leads either to card binding or to the order balance page.
     */
    private fun doBalance() {
        val loginStatus = checkIsLogin()
        if (!loginStatus) {
            startLoginAty(false)
            return
        }
        var crType = ""
        goodsIds = ""
        cartIds = ""
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.isSelect && sku.code == 0) {
                    crType += sku.crType.toString() + ","
                    goodsIds += sku.goodsId.toString() + ","
                    cartIds += sku.cartId.toString() + ","
                }
            }
        }
        if (goodsIds.isNotEmpty()) {
            goodsIds = goodsIds.substring(0, goodsIds.length - 1)
        }
        if (cartIds.isNotEmpty()) {
            cartIds = cartIds.substring(0, cartIds.length - 1)
        }
        // The loading dialog stays up until the balance result arrives; with no ids only an info
        // tip shows.
        if (cartIds.isNotEmpty()) {
            loadingDialog.show()
            viewModel.balance(cartIds)
            viewModel.balanceCommand = BindingCommand(BindingConsumer<OrderPayBean> {
                loadingDialog.dismiss()
                // When the response asks for a bound card, cards for storeId are requested. The
                // card list opens only if at least one card comes back, with "rebind" as the
                // source and FINISHSELF set to true.
                if (it.isJumpToCardBindPage) {
                    //跳转到绑卡页面
                    val storeId = it.storeId
                    viewModel.showCard(storeId)
                    viewModel.showCardCommand = BindingCommand(BindingConsumer<ShowCardBean> { t ->
                        if (t.cards.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putInt("STOREID", storeId)
                            bundle.putString("RESOURCE", "rebind")
                            bundle.putBoolean("FINISHSELF", true)
                            viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
                        }
                    })

                } else {
                    //跳转到结算页面
                    for (i in 0 until it.list.size) {
                        // Copies pushUserId from each selected available cart sku onto every
                        // response sku with the same skuId, walking stores, shipping groups and
                        // skus, so the balance page receives it with the order.
                        for (j in 0 until it.list[i].shipping.size) {

                            for (sku in it.list[i].shipping[j].skus) {
                                for (bean in listBean) {
                                    for (s in bean.skus) {
                                        if (s.isSelect && s.code == 0) {
                                            if (s.skuId == sku.skuId) {
                                                sku.pushUserId = s.pushUserId
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The whole OrderPayBean is passed as a Serializable extra named
                    // "orderPayBean".
                    startActivity(
                        Intent(this@CartActivity, OrderBalanceActivity::class.java)
                            .putExtra("orderPayBean", it as Serializable)
                    )
                    loadingDialog.dismiss()
                }
            })
        } else QMUITips().showTips(
            this,
            QMUITips.ICON_TYPE_INFO,
            "请选择商品",
            1500L
        )
    }

    /**
     * Binds one row per store: coupon button, store name, store checkbox and a nested sku list.
     * Click handlers index the activity's listBean by adapter position, so that list must match
     * the adapter's data in order.
     */
    inner class CartAdapter(listBean: List<ListBean>) :
        BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_cart, listBean) {
        override fun convert(helper: BaseViewHolder, item: ListBean) {
            val cbStore = helper.getView<CheckBox>(R.id.cb_store)
            val tvStore = helper.getView<TextView>(R.id.tv_store)
            val tvReceive = helper.getView<ImageView>(R.id.tv_receive)
            val rvSkus = helper.getView<RecyclerView>(R.id.rv_skus)

            // The coupon icon appears only when the store has coupons. Tapping it asks for login
            // first, then opens CouponPop with those coupons.
            if (item.coupons.isNotEmpty()) tvReceive.visibility = View.VISIBLE
            else tvReceive.visibility = View.GONE

            tvReceive.setOnClickListener {
                if (!checkIsLogin()) startLoginAty(false)
                else {
                    XPopup.Builder(ContextUtils.context)
                        .hasStatusBarShadow(false)
                        .asCustom(CouponPop(this@CartActivity, CouponBean(item.coupons)))
                        .show()
                }

            }

            tvStore.text = item.storeName
            // The store name opens that store's home page, with the id passed as a string under
            // "STOREID".
            tvStore.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("STOREID", item.storeId.toString())
                viewModel.startActivity(StoreHomeActivity::class.java, bundle)
            }

            cbStore.isChecked = item.isSelect
            // Available skus of the store follow the store checkbox, and unavailable ones are set
            // to unselected. Select-all is then checked only when every available sku in the whole
            // cart is selected. Example: in a two-store cart whose first store is fully selected,
            // checking the second store with skus of code 0 and 3 selects the code 0 sku and turns
            // both select-all boxes on.
            cbStore.setOnClickListener {
                listBean[helper.adapterPosition].isSelect = cbStore.isChecked
                for (sku in listBean[helper.adapterPosition].skus) {
                    if (sku.code == 0) {
                        sku.isSelect = cbStore.isChecked
                    } else {
                        sku.isSelect = false
                    }
                }

                var allSelect = true
                for (bean in listBean) {
                    for (sku in bean.skus) {
                        if (sku.code == 0) {
                            if (!sku.isSelect) allSelect = false
                        }
                    }
                }
                binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked = allSelect
                binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked =
                    allSelect
                showTotalPrice()
                notifyDataSetChanged()
            }

            // A new sku adapter is made on each bind and stored in skusAdapter, so that field ends
            // up holding the last bound store's adapter. helper.adapterPosition is fixed into it
            // as storePosition for later updates.
            skusAdapter = SkusAdapter(helper.adapterPosition, item.skus)
            rvSkus.layoutManager =
                LinearLayoutManager(mContext)
            rvSkus.adapter = skusAdapter
        }
    }

    /**
     * storePosition is the store's index in listBean at bind time, and skus is that store's list,
     * used to decide whether the store checkbox should be checked.
     */
    inner class SkusAdapter(private val storePosition: Int, private val skus: List<Sku>) :
        BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_sku, skus) {
        override fun convert(helper: BaseViewHolder, item: Sku) {
            val llSku = helper.getView<LinearLayout>(R.id.ll_sku)
            val cbSku = helper.getView<CheckBox>(R.id.cb_sku)
            val ivSku = helper.getView<ImageView>(R.id.iv_sku)
            val tvGoodName = helper.getView<TextView>(R.id.tv_cart_goodname)
            val tvCartSku = helper.getView<TextView>(R.id.tv_cart_sku)
            val tvFilters = helper.getView<TextView>(R.id.tv_filters)
            val tvCartPrice = helper.getView<TextView>(R.id.tv_cart_price)
            val tvOldPrice = helper.getView<TextView>(R.id.tv_original_price)
            val viewNum = helper.getView<CartNumControllerView>(R.id.view_number_add_sub)
            val tvProductStatus = helper.getView<TextView>(R.id.tv_status)
            val tvXiaomei = helper.getView<TextView>(R.id.tv_xiaomei)
            val tvCrType = helper.getView<TextView>(R.id.tv_crtype)//政策商品
            val tvTaxFree = helper.getView<TextView>(R.id.tv_taxfree)//保税、直邮标签

            if (item.crType != 0) {//0-普通商品；1-保税商品 2-直邮商品；
                tvTaxFree.visibility = View.VISIBLE
                tvCrType.visibility = View.VISIBLE

                if (item.crType == 1) {
                    tvTaxFree.text = "保税"
                } else {
                    tvTaxFree.text = "直邮"
                }
                tvGoodName.text = "          ${item.brandName} ${item.skuName}"
            } else {
                tvTaxFree.visibility = View.GONE
                tvCrType.visibility = View.GONE
                tvGoodName.text = "${item.brandName} ${item.skuName}"
            }

            if (item.isXiaomei == 1) {
                tvXiaomei.visibility = View.VISIBLE
            } else {
                tvXiaomei.visibility = View.GONE
            }
            ImageUtils().loadImage(item.skuImg, ivSku)
            tvCartSku.text = item.specs

            // pickType 1 and 2 each name one delivery way, and any other value shows both. With
            // the "isExCustomer" flag and canOrder 1, the reserve label is appended.
            val pickType = item.pickType
            val tvPickType = when (pickType) {
                1 -> "快递"
                2 -> "自提"
                else -> "快递 自提"
            }

            if (kv.decodeBool("isExCustomer") && item.canOrder == 1) {
                tvFilters.text = "$tvPickType 预约"
            } else {
                tvFilters.text = tvPickType
            }

            // Without adjustPrice only the price is shown. With it, adjustPrice becomes the
            // current price and price is shown struck through as the old price.
            if (item.adjustPrice.isNullOrEmpty()) {
                tvCartPrice.text = StringBuilder()
                    .append(getString(R.string.rmb))
                    .append(PriceShowUtils().priceThousandAddComma(item.price, false))
                    .toString()
            } else {
                tvCartPrice.text = StringBuilder()
                    .append(getString(R.string.rmb))
                    .append(PriceShowUtils().priceThousandAddComma(item.adjustPrice, false))
                    .toString()
                tvOldPrice.text = StringBuilder()
                    .append(getString(R.string.rmb))
                    .append(PriceShowUtils().priceThousandAddComma(item.price, false))
                    .toString()
                tvOldPrice.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG  //给原价添加删除线

            }

            cbSku.isEnabled = true
            // Available skus (code 0) show the quantity control. Codes 1, 2 and 3 hide it and show
            // off-shelf, frozen or out-of-stock text instead.
            if (item.code == 0) {
                viewNum.visibility = View.VISIBLE
                tvProductStatus.visibility = View.GONE
            } else {
                viewNum.visibility = View.GONE
                tvProductStatus.visibility = View.VISIBLE
                when (item.code) {
                    1 -> tvProductStatus.text = "已下架"
                    2 -> tvProductStatus.text = "已冻结"
                    3 -> tvProductStatus.text = "暂无库存"
                }
                // Outside delete mode the checkbox of an unavailable sku is shown but disabled, so
                // it cannot be picked for check-out. It is enabled again above on every bind.
                if (viewModel.toolbarViewModel.rightTextTag.get() != COMPLATE) {
                    cbSku.isEnabled = false
                    cbSku.isClickable = false
                    cbSku.visibility = View.VISIBLE
                }
            }

            // Image taps do nothing when isXiaomei is 1. Otherwise codes 0 and 3 open the detail
            // page, while codes 1 and 2 only show a tip with the status.
            ivSku.setOnClickListener {
                if (item.isXiaomei != 1) {
                    when (item.code) {
                        0 -> startGoodDetail(mContext as Activity, ivSku, item)
                        1 -> QMUITips().showTips(
                            mContext,
                            QMUITips.ICON_TYPE_INFO,
                            "已下架",
                            1500L
                        )
                        2 -> QMUITips().showTips(
                            mContext,
                            QMUITips.ICON_TYPE_INFO,
                            "已冻结",
                            1500L
                        )
                        3 -> startGoodDetail(mContext as Activity, ivSku, item)
                    }

                }
            }

            // Quantity is capped at stock. A change is sent to the server, and only on success is
            // item.num updated locally, the total refreshed and the row redrawn.
            viewNum.value = item.num
            viewNum.maxValue = item.stock
            viewNum.onNumberChangeListener = object : CartNumControllerView.OnNumberChangeListener {
                override fun onNumberChange(number: Int) {
                    viewModel.updateCartNum(item.cartId, number)
                    viewModel.updateNumCommand = BindingCommand(BindingConsumer<BaseBean> { t ->
                        item.num = number
                        showTotalPrice()
                        notifyItemChanged(helper.adapterPosition)

                    })
                }
            }
            // A row tap toggles the sku when its checkbox is enabled. It then recomputes the store
            // flag from this store's available skus and the select-all boxes from the whole cart.
            // A store with no available skus counts as fully selected, since the loop finds
            // nothing unselected.
            llSku.setOnClickListener {
                if (cbSku.isEnabled) {
                    cbSku.isChecked = !item.isSelect
                    item.isSelect = cbSku.isChecked
                }
                var skuAllSelect = true
                for (sku in skus) {
                    if (sku.code == 0) {
                        if (!sku.isSelect) {
                            skuAllSelect = false
                        }
                    }
                }
                listBean[storePosition].isSelect = skuAllSelect

                var allSelect = true
                for (bean in listBean) {
                    for (sku in bean.skus) {
                        if (sku.code == 0) {
                            if (!sku.isSelect) allSelect = false
                        }
                    }
                }
                binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked = allSelect
                binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked =
                    allSelect
                showTotalPrice()
                // Both adapters are redrawn so the store checkbox and this row show the new flags.
                cartAdapter.notifyDataSetChanged()
                notifyDataSetChanged()

            }
            // In the long-press menu, the first entry moves this sku to favorites and the second
            // deletes it. Each success handler points skusAdapter back to this adapter before
            // updateCartList, because another store's bind may have overwritten it. Returning true
            // consumes the long press, so no click follows.
            llSku.setOnLongClickListener {
                XPopup.Builder(this@CartActivity)
                    .isDarkTheme(false)
                    .asCenterList("", arrayOf("移入收藏", "删除"))
                    { position, _ ->
                        if (position == 0) {
                            viewModel.addGoodsFollow(
                                item.goodsId.toString(),
                                item.cartId.toString()
                            )
                            //收藏成功的回调
                            viewModel.cartFocusCommand = BindingCommand(BindingConsumer<BaseBean> {
                                QMUITips().showTips(
                                    mContext,
                                    QMUITips.ICON_TYPE_SUCCESS,
                                    "移入收藏成功",
                                    1500L
                                )
                                skusAdapter = this@SkusAdapter
                                updateCartList(storePosition, helper.adapterPosition, item)
                            })
                        } else {
                            viewModel.del(item.cartId.toString())
                            viewModel.cartDelCommand = BindingCommand(BindingConsumer<BaseBean> {
                                QMUITips().showTips(
                                    mContext,
                                    QMUITips.ICON_TYPE_SUCCESS,
                                    "删除商品成功",
                                    1500L
                                )
                                skusAdapter = this@SkusAdapter
                                updateCartList(storePosition, helper.adapterPosition, item)
                            })
                        }

                    }
                    .show()
                true
            }
            // Set after the listeners, so the checkbox shows the sku's current flag for this bind.
            cbSku.isChecked = item.isSelect
        }

    }
}
