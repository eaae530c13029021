/*
 * Shows a bottom popup that lists pushed goods, each with a checkbox and a quantity stepper, plus
 * a select-all box. It hands the list back through a caller-supplied listener for cart and
 * purchase actions. onCreate binds the views, wires the clicks and then fills the adapter.
 * Selection and quantity are written straight onto the PushGoods objects, so the list passed to
 * addCart or buyNow carries the user's choices. onClickListener is lateinit and must be assigned
 * before any cart, add or buy tap.
 */
package com.evsavik.ui.vipvideo.pop

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.widget.MsgView
import com.evsavik.R
import com.evsavik.model.network.domain.response.xiaomei.PushGoods
import com.evsavik.ui.vipvideo.widgets.LiveCartNumView
import com.lxj.xpopup.core.BottomPopupView

import evsavik.com.framework.utils.ImageUtils

class GoodsPop(context: Context, private val goodsList: List<PushGoods>, private val cartNum: Int) : BottomPopupView(context) {
    private lateinit var goodsRv: RecyclerView
    private lateinit var cartIv: ImageView
    private lateinit var cartCount: MsgView
    private lateinit var closeIv: ImageView
    private lateinit var allCb: CheckBox
    private lateinit var addCartTv: TextView
    private lateinit var buyNowTv: TextView


    /**
     * Reading it unassigned throws UninitializedPropertyAccessException, which happens inside the
     * click handlers below.
     */
    lateinit var onClickListener: OnClickListener
    var mGoodsList: List<PushGoods>? = null

    val adapter: SkusAdapter = SkusAdapter()
    /**
     * initView binds the RecyclerView to the adapter before initData hands the adapter its data.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {
        initControls()
        initRv()
    }

    private fun initRv() {
        goodsRv.layoutManager = LinearLayoutManager(context)
        goodsRv.adapter = adapter
    }

    private fun initControls() {
        goodsRv = findViewById(R.id.rv_goods)
        cartIv = findViewById(R.id.iv_cart)
        cartCount = findViewById(R.id.mv_list)
        closeIv = findViewById(R.id.iv_close)
        allCb = findViewById(R.id.cb_all)
        addCartTv = findViewById(R.id.tv_addCart)
        buyNowTv = findViewById(R.id.tv_buyNow)
        // The badge starts from the constructor count; later changes come through updateCartNum.
        cartCount.text = cartNum.toString()
        // Copies the checkbox's new state onto every item, then redraws all rows so their
        // checkboxes follow.
        allCb.setOnClickListener {
            for (i in goodsList) {
                i.isSelect = allCb.isChecked
            }
            adapter.notifyDataSetChanged()
        }
        cartIv.setOnClickListener {
            onClickListener.openCart()
        }
        closeIv.setOnClickListener {
            dismiss()
        }
        addCartTv.setOnClickListener {
            onClickListener.addCart(goodsList)
        }
        buyNowTv.setOnClickListener {
            onClickListener.buyNow(goodsList)
        }
    }

    /**
     * Works only after onCreate has bound cartCount; calling it earlier throws because the field
     * is lateinit.
     */
    public fun updateCartNum(num: Int) {
        cartCount.text = num.toString()
    }

    private fun initData() {
        mGoodsList = goodsList
        // For an empty list, setNewData is not called and the adapter keeps its empty default.
        if (goodsList.size > 0) {
            adapter.setNewData(mGoodsList)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_live_goods
    }


    interface OnClickListener {
        fun openCart()
        fun addCart(skus: List<PushGoods>)
        fun buyNow(skus: List<PushGoods>)
    }

    inner class SkusAdapter : BaseQuickAdapter<PushGoods, BaseViewHolder>(R.layout.item_live_sku) {

        override fun convert(helper: BaseViewHolder, item: PushGoods) {
            val llSku = helper.getView<LinearLayout>(R.id.ll_sku)
            val cbSku = helper.getView<CheckBox>(R.id.cb_sku)
            val ivSku = helper.getView<ImageView>(R.id.iv_sku)
            val tvCartGoodname = helper.getView<TextView>(R.id.tv_cart_goodname)
            val tvPrice = helper.getView<TextView>(R.id.tv_price)
            val viewNumberAddSub = helper.getView<LiveCartNumView>(R.id.view_number_add_sub)
            val tvSelf = helper.getView<TextView>(R.id.tv_self)
            val tvExpress = helper.getView<TextView>(R.id.tv_express)
            // Only the value 1 shows the tag; any other value hides it, which also clears
            // leftovers on recycled rows.
            if (item.isKd == 1) {
                tvExpress.visibility = View.VISIBLE
            } else {
                tvExpress.visibility = View.GONE
            }
            if (item.isZt == 1) {
                tvSelf.visibility = View.VISIBLE
            } else {
                tvSelf.visibility = View.GONE
            }
            val utils = ImageUtils()
            utils.loadImage(item.url, ivSku)
            // For example, brandName "A", skuName "B" and specs "C" display as "AB C".
            tvCartGoodname.text = item.brandName + item.skuName + " " + item.specs
            tvPrice.text = "￥" + item.price
            viewNumberAddSub.value = item.skuNum
            // A new listener is set on each bind, so a recycled stepper writes to the item it
            // currently shows.
            viewNumberAddSub.onNumberChangeListener = object : LiveCartNumView.OnNumberChangeListener {
                override fun onNumberChange(number: Int) {
                    item.skuNum = number
                }
            }
            // A tap toggles the item only while its checkbox is enabled. The tap then rechecks
            // select-all, which is checked only if every item in goodsList is selected. For
            // example, with three items and two selected, the box is left unchecked.
            llSku.setOnClickListener {
                if (cbSku.isEnabled) {
                    val select = item.isSelect
                    cbSku.isChecked = !select
                    item.isSelect = cbSku.isChecked
                }
                var isAllChecked = true
                for (goodsSku in goodsList) {
                    if (!goodsSku.isSelect) {
                        isAllChecked = false
                    }
                }
                allCb.isChecked = isAllChecked
                notifyDataSetChanged()
            }
            // The checkbox is set from the model last, so a recycled row never shows the previous
            // item's state.
            cbSku.isChecked = item.isSelect
        }
    }
}
