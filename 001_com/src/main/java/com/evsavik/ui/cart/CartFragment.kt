/*
 * Shows a shopping cart grouped by store and lets the user tick items, then send them to checkout,
 * reservation, the follow list or deletion. initCartData rebuilds the store adapter, installs the
 * view model callbacks and requests the list. The list callback hands the stores to updateUIData,
 * which fills the nested adapters and the footer. Selection lives in the isSelect flags on the
 * ListBean and Sku objects held in listBean; the adapters, the select-all boxes and getTotalPrice
 * all read and write those flags. Each network action is started on the view model, and its result
 * arrives through a BindingCommand field that the fragment assigns right after the call.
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

import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentCartBinding
import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.ListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.cart.Sku
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.gooddetail.popupwindows.CouponPop
import com.evsavik.ui.gooddetail.weights.CartNumControllerView
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.search.paging.GoodPageListAdapter
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.network.repository.Status
import evsavik.com.framework.utils.ImageUtils

import java.io.Serializable
import java.text.DecimalFormat

/**
 * The toolbar mode is kept in viewModel.toolbarViewModel.rightTextTag as EDIT or COMPLATE. While
 * it is EDIT the checkout footer layoutCartEdit shows; while it is COMPLATE the delete footer
 * layoutCartDel shows.
 */
class CartFragment : HBBaseFragment<FragmentCartBinding, CartViewModel>() {

    /**
     * Set by lazyLoad. Until then a visibility change does not reload the cart, so the first load
     * comes from lazyLoad or initializeViewsAndData.
     */
    private var isLazyLoaded = false


    /**
     * Reassigned each time CartAdapter binds a store row, so it holds the sku adapter of the most
     * recently bound row, not of any particular store.
     */
    lateinit var skusAdapter: SkusAdapter
    /**
     * Number of ticked skus with code 0. getTotalPrice recomputes it as a side effect, and
     * showTotalPrice reads it for the button labels.
     */
    var totalCount = 0
    /**
     * Stores of the current cart, each with its skus. updateUIData and updateCartList replace it,
     * and the adapters share it by reference, so flag changes made here show after a notify.
     */
    var listBean: List<ListBean> = mutableListOf()
    /**
     * Limit amount from the last cart response; it is only used to build the tip text.
     */
    var crLimitAmount = ""
    /**
     * Must stay declared after listBean. CartAdapter is an inner class that passes listBean to its
     * base constructor, so listBean has to be set when this initializer runs.
     */
    var cartAdapter = CartAdapter()
    /**
     * Comma-joined ids of the selected skus. getIds and doBalance rebuild both strings from
     * scratch before every use.
     */
    private var goodsIds = ""
    private var cartIds = ""

    /**
     * Reloads the cart each time the page becomes visible again, but only after lazyLoad has run
     * once.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isLazyLoaded) {
                initCartData()
            }
        }
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_cart
    }

    /**
     * The right button toggles the mode by reading the current tag and passing it to
     * updateToolbarRight.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("购物车")
        viewModel.toolbarViewModel.rightText.set("编辑")
        viewModel.toolbarViewModel.rightTextTag.set(EDIT)
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            updateToolbarRight(viewModel.toolbarViewModel.rightTextTag.get() as String)
        }
    }

    override fun onRefreshFinish(b: Boolean) {
        binding.srlCartList.finishRefresh(b)
    }

    override fun initializeViewsAndData() {

        // Retry on the loading layout only re-requests the list; the callbacks installed by
        // initCartData stay in place.
        mLoadingLayout?.setRetryListener { viewModel.getList() }

        initCartData()

        // Posts to the same refresh channel this fragment observes just below, so tapping the
        // empty view also reloads the cart here.
        binding.tvEmpty.setOnClickListener {
            LiveEventBus.get("refresh").post("home");
        }

        // Any post on the refresh channel, whatever its payload, rebuilds the adapter and
        // re-requests the list.
        LiveEventBus.get("refresh").observe(this as LifecycleOwner, {
            initCartData()
        })
        binding.srlCartList.setRefreshHeader(ClassicsHeader(context))
        initClickEvents()

    }

    private fun initClickEvents() {

        // Checkout select-all sets every store flag from the box, but only changes skus with code
        // 0, so other skus keep their state and stay out of the totals.
        binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).setOnClickListener {
            for (bean in listBean) {
                bean.isSelect = binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked
                for (sku in bean.skus) {
                    if (sku.code == 0) {
                        sku.isSelect =
                            binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked
                    }
                }
            }
            showTotalPrice()
            cartAdapter.notifyDataSetChanged()
        }

        // Delete select-all changes every sku whatever its code, so unavailable items can be
        // picked for removal too.
        binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).setOnClickListener {
            for (bean in listBean) {
                bean.isSelect =
                    binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked
                for (sku in bean.skus) {
                    sku.isSelect =
                        binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked
                }
            }
            showTotalPrice()
            cartAdapter.notifyDataSetChanged()
        }

        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).setOnClickListener {
            //检查登录
            doBalance()
        }
        binding.layoutCartDel.findViewById<TextView>(R.id.tv_focus).setOnClickListener {
            doFocus()
        }

        binding.layoutCartDel.findViewById<TextView>(R.id.tv_del).setOnClickListener {
            doDel()
        }
    }


    /**
     * Marks lazy loading as done, loads the cart, then checks whether the reserve buttons apply.
     * The list answers asynchronously, so updateUIData runs initReserve again once the data
     * arrives.
     */
    override fun lazyLoad() {
        isLazyLoaded = true
        initCartData()
        initReserve()
    }

    private fun initCartData() {


        // A fresh adapter is created on every load so it starts from the current listBean; the
        // RecyclerView also gets a new layout manager each time.
        cartAdapter = CartAdapter()
        binding.rvCart.layoutManager = LinearLayoutManager(context)
        binding.rvCart.adapter = cartAdapter

        // Handles error messages from the view model. Code 5005 opens the login screen and any
        // other code shows a failure tip; both paths dismiss the loading dialog first.
        viewModel.msg = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(@NonNull t: MessageBean) {
                loadingDialog.dismiss()
                if (t.code == "5005") {
                    //检查登录
                    startLoginAty(false)
                } else {
                    QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })


        // The membership check runs only for logged-in users whose stored isExCustomer flag is
        // false. Once the flag is true it is not asked again, and the answer lands in
        // exCardCommand just below.
        if (checkIsLogin()) {
            //已登录
            if (!kv.decodeBool("isExCustomer")) {
                //是否是预约会员
                viewModel.exCard()
            }
        }
        // Only the exact string "true" in data stores the member flag as true; any other value
        // stores false.
        viewModel.exCardCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(@NonNull t: BaseBean) {
                if (t.data == "true") {
                    kv.encode("isExCustomer", true)
                } else {
                    kv.encode("isExCustomer", false)
                }
            }
        })

        // The list request is sent before cartDataCommand is reassigned. The response is delivered
        // later through whatever command is set by then.
        viewModel.getList()

        // On each cart response it keeps the limit amount for the tip, refills the screen, then
        // clears all selections, so a reload always starts with nothing ticked.
        viewModel.cartDataCommand = BindingCommand(object : BindingConsumer<CartListBean> {
            override fun call(@NonNull t: CartListBean) {
                //更新UI
                crLimitAmount = t.crLimitAmount
                binding.cbCountTip?.setText("政策规定购买多件总价不能超过" + crLimitAmount + "元，请您多次购买。")
                updateUIData(t.list)
                setNoneSelect()
            }
        })

        // Clears the selection flags on the list currently held, which may still be the previous
        // response's data.
        setNoneSelect()

    }

    /**
     * Shows the reserve button and a second checkout button in place of the single checkout
     * button. This happens when the stored member flag is set and at least one sku in the cart has
     * canOrder 1. When the condition is false nothing is changed, so the buttons keep whatever
     * visibility they already had.
     */
    private fun initReserve() {
        var isReserve = false
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.canOrder == 1) {
                    isReserve = true
                }
            }
        }
        if (kv.decodeBool("isExCustomer") && isReserve) {
            //显示预约按钮
            binding.layoutCartEdit.findViewById<LinearLayout>(R.id.ll_reserve).visibility = View.VISIBLE
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).visibility = View.GONE

            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check).setOnClickListener {
                doBalance()
            }

            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_reserve).setOnClickListener {
                doReserve()
            }
        }
    }

    /**
     * Loads a two-column grid of recommended goods through the view model's paged search and feeds
     * each page list to the adapter.
     */
    private fun initRecommandGoods() {

        val adapter = GoodPageListAdapter()
        binding.rvRecommandList.setHasFixedSize(true)
        binding.rvRecommandList.layoutManager = GridLayoutManager(context, 2)
        binding.rvRecommandList.adapter = adapter

        // All text filters are empty; only the two fixed values near the end and the null last
        // argument are set.
        viewModel.doSearch(
            SearchParamsEntity(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "1",
                "0",
                null
            )
        )

        viewModel.searchList.observe(this, Observer {
            adapter.submitList(it)
        })

        // Every network state change shows the loading view, and an empty or failed result hides
        // the whole recommendation block.
        viewModel.networkState.observe(this, Observer {
            binding.loading.visibility = View.VISIBLE
            if (it.status === Status.EMPTY) {
                binding.llRecommond.visibility = View.GONE
            }
            if (it.status === Status.FAILED) {
                binding.llRecommond.visibility = View.GONE
            }
        })
    }

    /**
     * Selections are cleared first, so items ticked for checkout are not carried into delete mode
     * or the other way round. The tag passed in is the mode being left: EDIT switches to the
     * delete footer and sets COMPLATE, and anything else returns to the checkout footer with EDIT.
     */
    private fun updateToolbarRight(tag: String) {
        setNoneSelect()
        if (tag == EDIT) {
            viewModel.toolbarViewModel.rightTextTag.set(COMPLATE)
            viewModel.toolbarViewModel.rightText.set("完成")
            //编辑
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
     * Does nothing on an empty list, so the select-all boxes and the total are only reset when
     * there is something to clear.
     */
    private fun setNoneSelect() {
        if (listBean.isNotEmpty()) {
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
    }

    /*　更新界面数据  */
    private fun updateUIData(listBeans: List<ListBean>) {
        // A non-empty response replaces listBean, and the header counts skus across all stores;
        // for example, stores with 2 and 3 skus show a count of 5. An empty response hides the
        // footers, header and list and shows the empty view.
        if (listBeans.isNotEmpty()) {
            listBean= mutableListOf()
            listBean = listBeans
            binding.llEmpty.visibility = View.GONE
            binding.rvCart.visibility = View.VISIBLE
            binding.tvTitleCount.visibility = View.VISIBLE
            var count = 0
            for (bean in listBean) {
                for (sku in bean.skus) {
                    count++
                }
            }

            binding.tvTitleCount.text = "共" + count + "种商品"

            if (listBean.isNotEmpty()) {
                viewModel.toolbarViewModel.rightTextShow.set(true)
                binding.layoutCartDel.visibility = View.GONE
                binding.layoutCartEdit.visibility = View.VISIBLE
            } else {
                viewModel.toolbarViewModel.rightTextShow.set(false)
                binding.layoutCartDel.visibility = View.GONE
                binding.layoutCartEdit.visibility = View.GONE
            }
            // The reserve buttons depend on the new list, so they are re-evaluated here.
            initReserve()
            binding.layoutCartEdit.findViewById<TextView>(R.id.tv_total).text =
                "合计" + requireContext().getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(getTotalPrice(), false)

        } else {
            viewModel.toolbarViewModel.rightTextShow.set(false)
            binding.layoutCartDel.visibility = View.GONE
            binding.layoutCartEdit.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvCart.visibility = View.GONE
            binding.tvTitleCount.visibility = View.GONE
        }
        cartAdapter.setNewData(listBean)
    }

    /* 更新*/
    internal fun updateCartList(storePosition: Int, adapterPosition: Int, item: Sku) {
        // Notifies the last-bound skusAdapter only when it belongs to storePosition. The store
        // row is then refreshed below in either case.
        if (skusAdapter.storePosition == storePosition) {
            skusAdapter.notifyItemRemoved(adapterPosition)
        }
        // Set when some store lost its last sku and was removed. In that case the adapter data was
        // already replaced, and the single-row refresh below is skipped.
        var flag = false
        for (bean in listBean) {
            for (sku in bean.skus) {

                // Matches by cartId, so the sku is removed from whichever store holds it.
                // bean.skus is replaced with a new list rather than edited in place.
                if (sku.cartId == item.cartId) {
                    //删除某个sku
                    bean.skus = bean.skus - sku
                }
            }

            // A store left with no skus is dropped from listBean, and the adapter gets the new
            // list. The outer loop still walks the list it started with, because listBean - bean
            // builds a new list.
            if (bean.skus.isEmpty()) {
                flag = true
                listBean = listBean - bean
                cartAdapter.notifyItemRemoved(storePosition)
                cartAdapter.setNewData(listBean)
            }
        }

        if (!flag) {
            cartAdapter.notifyItemChanged(storePosition)
        }

        // When the last store is gone the screen switches to the empty state, the same as an empty
        // response in updateUIData.
        if (listBean.isEmpty()) {
            viewModel.toolbarViewModel.rightTextShow.set(false)
            binding.layoutCartDel.visibility = View.GONE
            binding.layoutCartEdit.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvCart.visibility = View.GONE
            binding.tvTitleCount.visibility = View.GONE
        }
        // The total and the reserve buttons are recomputed from the shortened list.
        showTotalPrice()
        initReserve()

    }

    /**
     * Opens the goods detail screen, passing the sku's goods id and image under the GOODSID and
     * GOODSIMG extras.
     */
    private fun startGoodDetail(activity: Activity, ivSku: ImageView, item: Sku) {
        startActivity(
            Intent(activity, GoodDetailActivity::class.java).putExtra("GOODSID", item.goodsId)
                .putExtra("GOODSIMG", item.goodsImg)
        )
    }

    /**
     * Collects every selected sku, available or not, joins the ids with commas and cuts off the
     * trailing comma. For example, selected skus with goods ids 11 and 12 and cart ids 5 and 6
     * give goodsIds "11,12" and cartIds "5,6". No selection leaves both strings empty.
     */
    private fun getIds() {

        goodsIds = ""
        cartIds = ""

        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.isSelect) {
                    goodsIds = goodsIds + sku.goodsId + ","
                    cartIds = cartIds + sku.cartId + ","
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
     * Moves the selected items to the follow list. On success it returns to the checkout footer,
     * clears the selection and reloads the cart so the moved items disappear.
     */
    private fun doFocus() {
        getIds()
        if (goodsIds.isNotEmpty() && cartIds.isNotEmpty()) {
            viewModel.addGoodsFollow(goodsIds, cartIds)
            viewModel.cartFocusCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                override fun call(@NonNull t: BaseBean) {
                    QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_SUCCESS, "移入收藏成功", 1500)
                    updateToolbarRight(COMPLATE)
                    setNoneSelect()
                    initCartData()
                }
            })
        } else {
            QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_INFO, "请选择商品", 1500)
        }
    }

    /**
     * Deletes the selected items by cart id only. Success follows the same return-and-reload path
     * as doFocus.
     */
    private fun doDel() {
        getIds()
        if (cartIds.isNotEmpty()) {
            viewModel.del(cartIds)
            viewModel.cartDelCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                override fun call(@NonNull t: BaseBean) {
                    QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_SUCCESS, "商品删除成功", 1500)
                    updateToolbarRight(COMPLATE)
                    setNoneSelect()
                    initCartData()
                }
            })
        } else {
            QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_INFO, "请选择商品", 1500)
        }
    }

    /* 预约  */
    private fun doReserve() {
        // Stays true only if every ticked sku with code 0 can be reserved. One such sku with
        // canOrder other than 1 blocks the whole reservation.
        var isReserve = true
        var checkeIds = ""
        if (listBean.isNotEmpty()) {
            for (bean in listBean) {
                for (sku in bean.skus) {
                    // Skus with a code other than 0 are ignored even when ticked, so they neither
                    // block the reservation nor join it.
                    if (sku.isSelect && sku.code == 0) {
                        if (sku.canOrder == 1) {
                            checkeIds += sku.cartId.toString() + ","
                        } else {
                            isReserve = false
                        }
                    }
                }
            }
        }

        // Checks run in this order: a non-reservable sku wins over everything, then an empty
        // selection gets its own tip.
        if (!isReserve) {
            QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_INFO, "含有不能被预约的商品", 1500)
        } else if (checkeIds.isNotEmpty()) {
            AlertDialogs().cartWarningDialog(
                requireContext(),
                "亲爱的会员，您选的每一款商品\n只可预约一件，是否继续？",
                "取消",
                "继续",
                object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        // Drops the trailing comma, so "7,9," becomes "7,9". checkeIds is not
                        // empty on this branch, so the substring has at least one character to
                        // cut.
                        viewModel.cartOrderGoods(checkeIds.substring(0, checkeIds.length - 1))
                        viewModel.cartOrderGoodCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                            override fun call(@NonNull t: BaseBean) {
                                val bundle = Bundle()
                                // The response data is passed on as the order time for the
                                // appointment screen.
                                bundle.putString("ORDERTIME", t.data)
                                bundle.putBoolean("ISSUCCESS", true)
                                viewModel.startActivity(
                                    AppointmentActivity::class.java,
                                    bundle
                                )
                            }
                        })
                    }

                    override fun cancel() {

                    }
                })
        } else {
            QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_INFO, "请先选择预约商品", 1500)
        }
    }

    /**
     * Refreshes the footer with the total from getTotalPrice. That call also recounts totalCount,
     * so the button labels set afterwards carry the new count; two ticked skus give labels ending
     * in (2). A zero count shows the labels without a number.
     */
    internal fun showTotalPrice() {
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_total).text =
            "合计" + requireContext().getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(getTotalPrice(), false)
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

    /**
     * Sums price times quantity over ticked skus with code 0, using adjustPrice when it is not
     * null or empty and price otherwise. crType 1 goes to the tax sum and every other crType to
     * the direct sum; both are added at the end, so the split does not change the result. Example:
     * a crType 1 sku at price 10.00 with num 2, plus a crType 0 sku with adjustPrice 3.5 and num
     * 3, gives 20 + 10.5. That returns 30.50 with totalCount 2, and nothing ticked returns 0.00.
     */
    private fun getTotalPrice(): String {
        totalCount = 0
        var crTaxPrice = 0.0
        var crDirectPrice = 0.0
        for (bean in listBean) {
            for (sku in bean.skus) {
                if (sku.isSelect && sku.code == 0) {
                    totalCount++

                    when {
                        sku.crType == 1 || sku.crType == 2 -> {
                            if (sku.crType == 1) {
                                //保税
                                if (sku.adjustPrice.isNullOrEmpty()) {
                                    crTaxPrice += sku.price.toDouble() * sku.num
                                } else {
                                    crTaxPrice += sku.adjustPrice.toDouble() * sku.num
                                }
                            } else if (sku.crType == 2) {
                                //直邮
                                if (sku.adjustPrice.isNullOrEmpty()) {
                                    crDirectPrice += sku.price.toDouble() * sku.num
                                } else {
                                    crDirectPrice += sku.adjustPrice.toDouble() * sku.num
                                }
                            }
                        }
                        else -> {
                            if (sku.adjustPrice.isNullOrEmpty()) {
                                crDirectPrice += sku.price.toDouble() * sku.num
                            } else {
                                crDirectPrice += sku.adjustPrice.toDouble() * sku.num
                            }
                        }
                    }

                }
            }
        }

        // Each recalculation hides the limit tip and re-enables the checkout button with its
        // normal background.
        binding.cbCountTip?.visibility = View.GONE
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).isClickable = true
        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).isEnabled = true

        binding.layoutCartEdit.findViewById<TextView>(R.id.tv_check_out).background =
            resources.getDrawable(R.drawable.bg_login_use)

        // Formats with two decimals, using the default locale's number symbols.
        return DecimalFormat("0.00").format(crDirectPrice + crTaxPrice)
    }

    /**
     * A user who is not logged in gets the login screen. Otherwise only ticked skus with code 0 go
     * to checkout, joined by commas the same way as getIds.
     */
    private fun doBalance() {
        val isLogin = checkIsLogin()
        if (!isLogin) {
            startLoginAty(false)
        } else {

            var crTypes = ""
            goodsIds = ""
            cartIds = ""
            for (bean in listBean) {
                for (sku in bean.skus) {
                    if (sku.isSelect && sku.code == 0) {
                        crTypes = crTypes + sku.crType.toString() + ","
                        goodsIds = goodsIds + sku.goodsId + ","
                        cartIds = cartIds + sku.cartId + ","
                    }
                }
            }

            if (goodsIds.isNotEmpty()) {
                goodsIds = goodsIds.substring(0, goodsIds.length - 1)
            }

            if (cartIds.isNotEmpty()) {
                cartIds = cartIds.substring(0, cartIds.length - 1)
            }

            // The loading dialog is shown before the request. It is dismissed in the response
            // callback, or in the msg callback when an error comes back.
            if (cartIds.isNotEmpty()) {
                //去结算
                loadingDialog.show()
                viewModel.balance(cartIds)
                viewModel.balanceCommand = BindingCommand(object : BindingConsumer<OrderPayBean> {
                    override fun call(@NonNull t: OrderPayBean) {

                        loadingDialog.dismiss()

                        // When the response asks for card binding, the store's cards are
                        // requested. The card list opens only if at least one card comes back;
                        // otherwise nothing more happens on this screen.
                        if (t.isJumpToCardBindPage) {
                            //显示实体卡列表
                            val storeId = t.storeId
                            viewModel.showCard(storeId)
                            viewModel.showCardCommand = BindingCommand(object : BindingConsumer<ShowCardBean> {
                                override fun call(@NonNull t: ShowCardBean) {
                                    if (t.cards.isNotEmpty()) {
                                        val bundle = Bundle()
                                        bundle.putInt("STOREID", storeId)
                                        bundle.putString("RESOURCE", "rebind")
                                        bundle.putBoolean("FINISHSELF", true)
                                        viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
                                    }
                                }
                            })
                        } else {
                            // Walks stores, shipping groups and their skus, copying pushUserId
                            // from each ticked cart sku onto every order item with the same skuId.
                            // The bean is then sent on as a Serializable extra.
                            var size = t.list.size
                            for (i in 0 until size) {
                                var size1 = t.list[i].shipping.size
                                for (j in 0 until size1) {
                                    for (item in t.list[i].shipping[j].skus) {
                                        for (bean in listBean) {
                                            for (sku in bean.skus) {
                                                if (sku.isSelect && sku.code == 0) {
                                                    if (sku.skuId == item.skuId) {
                                                        item.pushUserId = sku.pushUserId
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            requireContext().startActivity(
                                Intent(context, OrderBalanceActivity::class.java)
                                    .putExtra("orderPayBean", t as Serializable)
                            )
                            loadingDialog.dismiss()
                        }
                    }
                })
            } else {
                QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_INFO, "请选择商品", 1500)
            }
        }

    }

    /**
     * Binds one store row: coupon icon, store name, store checkbox and a nested sku list. The base
     * adapter starts with the listBean held when the adapter is built.
     */
    inner class CartAdapter :
        BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_cart, listBean) {
        override fun convert(helper: BaseViewHolder, item: ListBean) {
            val cbStore = helper.getView<CheckBox>(R.id.cb_store)
            val tvStore = helper.getView<TextView>(R.id.tv_store)
            val tvReceive = helper.getView<ImageView>(R.id.tv_receive)
            val rvSkus = helper.getView<RecyclerView>(R.id.rv_skus)

            // The coupon icon appears only when the store has coupons. Tapping it requires login
            // and then opens the coupon popup with those coupons.
            if (item.coupons.isNotEmpty()) {
                tvReceive.visibility = View.VISIBLE
            } else {
                tvReceive.visibility = View.GONE
            }

            tvReceive.setOnClickListener {
                if (!checkIsLogin()) {
                    startLoginAty(false)
                } else {
                    XPopup.Builder(context).hasStatusBarShadow(false)
                        .asCustom(CouponPop(requireContext(), CouponBean(item.coupons))).show()
                }
            }

            tvStore.text = item.storeName
            // The store id is passed to the store home screen as a string under STOREID.
            tvStore.setOnClickListener {
                //跳转
                val bundle = Bundle()
                bundle.putString("STOREID", item.storeId.toString())
                viewModel.startActivity(StoreHomeActivity::class.java, bundle)
            }


            cbStore.isChecked = item.isSelect

            // Ticking a store selects its skus with code 0 and forces the others off. Select-all
            // then becomes true only if every code 0 sku in every store is selected. For example,
            // one store fully ticked and another with one unticked sku leaves both select-all
            // boxes off. With no code 0 skus at all, flag stays true.
            cbStore.setOnClickListener {
                listBean[helper.adapterPosition].isSelect = cbStore.isChecked
                for (sku in listBean[helper.adapterPosition].skus) {
                    if (sku.code == 0) {
                        sku.isSelect = cbStore.isChecked
                    } else {
                        sku.isSelect = false
                    }
                }
                var flag = true
                for (bean in listBean) {
                    for (sku in bean.skus) {
                        if (sku.code == 0) {
                            if (sku.isSelect) {
                            } else {
                                flag = false
                            }
                        }
                    }
                }

                binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked = flag
                binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked = flag
                showTotalPrice()
                notifyDataSetChanged()
            }

            // A new sku adapter is created on every bind and captures the row position at that
            // moment; it also becomes the fragment's skusAdapter.
            skusAdapter = SkusAdapter(helper.adapterPosition, item.skus)
            rvSkus.layoutManager = LinearLayoutManager(mContext)
            rvSkus.adapter = skusAdapter

        }
    }

    /**
     * Binds one sku line: tags, image, specs, delivery text, price, availability, quantity
     * control, and the click, long-click and quantity actions. storePosition is the store row
     * index captured at bind time, and it is used to find the owning store in listBean.
     */
    inner class SkusAdapter(
        internal val storePosition: Int,
        private val skus: List<Sku>
    ) : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_sku, skus) {

        override fun convert(helper: BaseViewHolder, item: Sku) {

            val llSku = helper.getView<LinearLayout>(R.id.ll_sku)
            val cbSku = helper.getView<CheckBox>(R.id.cb_sku)
            val ivSku = helper.getView<ImageView>(R.id.iv_sku)
            val tvGoodName = helper.getView<TextView>(R.id.tv_cart_goodname)
            val tvSkuValud = helper.getView<TextView>(R.id.tv_cart_sku)
            val tvSendWays = helper.getView<TextView>(R.id.tv_sendWays)
            val tvRealPrice = helper.getView<TextView>(R.id.tv_realPrice)
            val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)
            val numberAddSubView = helper.getView<CartNumControllerView>(R.id.view_number_add_sub)
            val tvSoldOut = helper.getView<TextView>(R.id.tv_soldOut)
            val tvXiaomeiTag = helper.getView<TextView>(R.id.tv_xiaomei)
            val tvTaxDirectPush = helper.getView<TextView>(R.id.tv_taxDirectPush)
            val tvTaxDirectPushline = helper.getView<TextView>(R.id.tv_taxDirectPushline)

            //跨境商品显示保税或直邮标签
            if (item.crType != 0) {
                tvTaxDirectPush.visibility = View.VISIBLE
                //线条
                tvTaxDirectPushline.visibility = View.VISIBLE
                when (item.crType) {
                    //保税
                    1 -> {
                        tvTaxDirectPush.text = "保税"
                    }
                    //直邮
                    else -> {
                        tvTaxDirectPush.text = "直邮"
                    }
                }
                tvGoodName.text = "          " + item.brandName + " " + item.skuName
            } else {
                tvTaxDirectPush.visibility = View.GONE
                tvTaxDirectPushline.visibility = View.GONE
                tvGoodName.text = item.brandName + " " + item.skuName
            }

            //显示小美标记
            if (item.isXiaomei == 1) {
                tvXiaomeiTag.visibility = View.VISIBLE
            } else {
                tvXiaomeiTag.visibility = View.GONE
            }

            ImageUtils().loadImage(item.skuImg, ivSku)
            tvSkuValud.text = item.specs

            var course = ""
            // pickType 1 and 2 each give one delivery word; any other value shows both.
            course = when (item.pickType) {
                1 -> "快递"
                2 -> "自提"
                else -> "快递 自提"
            }

            //是否会员和预约标识
            if (kv.decodeBool("isExCustomer")) {
                //只有可预约商品才打上预约标签
                if (item.canOrder == 1) {
                    // The reserve word is added only for stored members and only for skus with
                    // canOrder 1.
                    course += " 预约"
                }
            }
            tvSendWays.text = course

            // Without adjustPrice, only the real price is set, from price. With it, the adjusted
            // price is shown as the real price and price is shown struck through.
            if (item.adjustPrice.isNullOrEmpty()) {
                tvRealPrice.text =
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(item.price, false)
            } else {
                tvRealPrice.text =
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(item.adjustPrice, false)
                tvOriginalPrice.text =
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(item.price, false)

                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            cbSku.isEnabled = true
            // Code 0 shows the quantity control. Any other code hides it and shows a status label,
            // with label texts only for codes 1, 2 and 3.
            when (item.code) {
                0 -> {
                    numberAddSubView.visibility = View.VISIBLE
                    tvSoldOut.visibility = View.GONE
                }
                else -> {
                    numberAddSubView.visibility = View.GONE
                    tvSoldOut.visibility = View.VISIBLE
                    when (item.code) {
                        1 -> {
                            tvSoldOut.text = "已下架"
                        }
                        2 -> {
                            tvSoldOut.text = "已冻结"
                        }
                        3 -> {
                            tvSoldOut.text = "暂无库存"
                        }
                    }

                    // Outside edit mode, unavailable skus get a visible but disabled box, so they
                    // can't be ticked for checkout. The box is enabled again above on every bind,
                    // so recycled rows start enabled.
                    if (viewModel.toolbarViewModel.rightTextTag.get() != COMPLATE) {
                        //不是编辑状态
                        cbSku.isEnabled = false
                        cbSku.isClickable = false
                        cbSku.visibility = View.VISIBLE
                    }
                }
            }

            // Image taps do nothing for skus with isXiaomei 1. Otherwise codes 0 and 3 open the
            // detail page, codes 1 and 2 show a tip, and other codes do nothing.
            ivSku.setOnClickListener {

                if (item.isXiaomei != 1) {
                    when (item.code) {
                        0 -> {
                            startGoodDetail(mContext as Activity, ivSku, item)
                        }
                        1 -> {
                            QMUITips().showTips(mContext, QMUITips.ICON_TYPE_INFO, "已下架", 1500)
                        }
                        2 -> {
                            QMUITips().showTips(mContext, QMUITips.ICON_TYPE_INFO, "已冻结", 1500)
                        }
                        3 -> {
                            startGoodDetail(mContext as Activity, ivSku, item)
                        }
                    }
                }
            }

            // The control starts at the cart quantity and is capped at the stock.
            numberAddSubView.value = item.num
            numberAddSubView.maxValue = item.stock
            numberAddSubView.onNumberChangeListener = object :
                CartNumControllerView.OnNumberChangeListener {
                // The local num changes only after the server confirms through updateNumCommand.
                // The footer total and this row are then refreshed.
                override fun onNumberChange(number: Int) {
                    //更新数量
                    viewModel.updateCartNum(item.cartId, number)

                    viewModel.updateNumCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                        override fun call(@NonNull t: BaseBean) {
                            item.num = number
                            showTotalPrice()
                            notifyItemChanged(helper.adapterPosition)
                        }
                    })
                }
            }

            //点击整行
            llSku.setOnClickListener {
                // A row tap toggles the checkbox only when it is enabled. A disabled line leaves
                // item.isSelect unchanged, but the store and select-all states are still
                // recomputed.
                var isClick = item.isSelect
                if (cbSku.isEnabled) {
                    cbSku.isChecked = !isClick
                    item.isSelect = cbSku.isChecked
                }

                // The store counts as selected when all of its code 0 skus are selected, so a
                // store holding only other codes comes out selected.
                isClick = true
                for (sku in skus) {
                    if (sku.code == 0) {
                        if (sku.isSelect) {
                        } else {
                            isClick = false
                        }
                    }
                }
                //更新skus对应的店铺状态position
                listBean[storePosition].isSelect = isClick

                var flag = true
                for (bean in listBean) {
                    for (sku in bean.skus) {
                        if (sku.code == 0) {
                            if (sku.isSelect) {
                            } else {
                                flag = false
                            }
                        }
                    }
                }
                // Both select-all boxes share one state. Both adapters are refreshed so the store
                // checkbox and this list redraw.
                binding.layoutCartEdit.findViewById<CheckBox>(R.id.cb_all).isChecked = flag
                binding.layoutCartDel.findViewById<CheckBox>(R.id.delete_cb_all).isChecked = flag
                showTotalPrice()
                cartAdapter.notifyDataSetChanged()
                notifyDataSetChanged()
            }
            //长按
            llSku.setOnLongClickListener {
                // A long press offers two actions by list position: 0 moves the sku to the follow
                // list, and any other position deletes it. Either success removes the sku locally
                // through updateCartList instead of reloading the cart.
                XPopup.Builder(context)
                    .isDarkTheme(false)
                    .asCenterList(
                        "",
                        arrayOf("移入收藏", "删除")
                    ) { position, text ->
                        if (position == 0) {
                            viewModel.addGoodsFollow(
                                item.goodsId.toString(),
                                item.cartId.toString()
                            )
                            viewModel.cartFocusCommand =
                                BindingCommand(object : BindingConsumer<BaseBean> {
                                    override fun call(@NonNull t: BaseBean) {
                                        QMUITips().showTips(
                                            mContext,
                                            QMUITips.ICON_TYPE_SUCCESS,
                                            "移入收藏成功",
                                            1500
                                        )
                                        updateCartList(storePosition, helper.adapterPosition, item)
                                    }
                                })
                        } else {
                            viewModel.del(item.cartId.toString())
                            viewModel.cartDelCommand =
                                BindingCommand(object : BindingConsumer<BaseBean> {
                                    override fun call(@NonNull t: BaseBean) {
                                        QMUITips().showTips(
                                            mContext,
                                            QMUITips.ICON_TYPE_SUCCESS,
                                            "删除商品成功",
                                            1500
                                        )
                                        updateCartList(storePosition, helper.adapterPosition, item)
                                    }
                                })
                        }
                    }
                    .show()

                // Returning true consumes the long press, so the row click listener does not also
                // fire.
                true
            }

            // Set after all listeners, from the model flag, so a recycled row shows this sku's own
            // state.
            cbSku.isChecked = item.isSelect
        }
    }

    /**
     * EDIT is the tag while the checkout footer shows, and COMPLATE is the tag while the delete
     * footer shows.
     */
    companion object {
        const val EDIT = "EDIT"
        const val COMPLATE = "COMPLATE"
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }
}
