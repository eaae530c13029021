/*
 * Shows a bottom sheet listing cart SKUs, with a checkbox, a quantity control, delivery badges and
 * a price on each row, plus a select-all box, a running total and a checkout button. The popup
 * writes isSelect and num directly into the Sku objects of goodsList, so the caller's list
 * reflects every change. Row clicks, quantity changes and the select-all box all lead to
 * updateTotoal, which recomputes the count and the sum from that shared list. The views are looked
 * up in onCreate, so updateTotoal only works once the popup has been created.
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
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.Sku
import com.evsavik.ui.vipvideo.widgets.LiveCartNumView
import com.evsavik.utils.PriceShowUtils
import com.lxj.xpopup.core.BottomPopupView
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import java.text.DecimalFormat

class CartPop(context: Context, private val goodsList: List<Sku>) : BottomPopupView(
    context
) {
    private lateinit var goodsRv: RecyclerView
    private lateinit var closeIv: ImageView
    private lateinit var allCb: CheckBox
    private lateinit var totalTv: TextView
    private lateinit var checkoutTv: TextView

    val adapter = SkusAdapter()
    /**
     * Number of selected rows that count toward the total. getTotalPrice rewrites it on every
     * update, so it is only current right after updateTotoal.
     */
    var totalCount = 0

    interface OnClickListener {
        fun checkOut(skus: List<Sku>)
    }

    /**
     * Must be assigned before the checkout button is tapped, otherwise reading the lateinit
     * property throws.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_live_cart

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        goodsRv = findViewById(R.id.rv_goods)
        closeIv = findViewById(R.id.iv_close)
        allCb = findViewById(R.id.cb_all)
        totalTv = findViewById(R.id.tv_total)
        checkoutTv = findViewById(R.id.tv_checkout)
        // Copies the select-all state onto every SKU, including rows whose code is not 0 that the
        // total later skips, then redraws all rows so their checkboxes match.
        allCb.setOnClickListener {
            for (sku in goodsList) {
                sku.isSelect = allCb.isChecked
            }
            adapter.notifyDataSetChanged()
            updateTotoal()
        }

        closeIv.setOnClickListener { dismiss() }
        // Hands over the whole goodsList, selected or not; the receiver reads isSelect to tell
        // which rows were chosen.
        checkoutTv.setOnClickListener {
            onClickListener.checkOut(goodsList)
        }
    }

    fun updateTotoal() {
        // getTotalPrice runs while this string is built, so totalCount below already holds the
        // fresh count.
        totalTv.text = "合计" + ContextUtils.context!!
            .getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
            getTotalPrice(),
            false
        )
        if (totalCount != 0) {
            checkoutTv.text = "结算(" + totalCount + ")"
        } else {
            checkoutTv.text = "结算"
        }
    }

    private fun getTotalPrice(): String {
        var total = 0.0
        totalCount = 0
        for (sku in goodsList) {
            if (sku.isSelect) {
                if (sku.code == 0) {
                    totalCount++
                    if (sku.adjustPrice.isNullOrEmpty()) {
                        total += sku.price.toDouble() * sku.num.toDouble()
                    } else {
                        total += sku.adjustPrice.toDouble() * sku.num.toDouble()
                    }
                }
            }
        }
        val df = DecimalFormat("0.00")
        return df.format(total)
    }

    private fun initData() {
        goodsRv.layoutManager = LinearLayoutManager(context)
        // With an empty list no adapter is attached and the list stays blank; the total text is
        // not set here either.
        if (goodsList.size > 0) {
            goodsRv.adapter = adapter
            adapter.setNewData(goodsList)
        }
    }

    inner class SkusAdapter :
        BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_live_sku) {
        override fun convert(helper: BaseViewHolder, item: Sku) {
            val llSku = helper.getView<LinearLayout>(R.id.ll_sku)
            val cbSku = helper.getView<CheckBox>(R.id.cb_sku)
            val ivSku = helper.getView<ImageView>(R.id.iv_sku)
            val tvName = helper.getView<TextView>(R.id.tv_cart_goodname)
            val tvPrice = helper.getView<TextView>(R.id.tv_price)
            val numView = helper.getView<LiveCartNumView>(R.id.view_number_add_sub)
            val tvSelf = helper.getView<TextView>(R.id.tv_self)
            val tvExpress = helper.getView<TextView>(R.id.tv_express)
            tvSelf.visibility = View.GONE
            tvExpress.visibility = View.GONE
            // pickType 1 shows only the express badge, 2 shows only the self badge, and any other
            // value shows both.
            when (item.pickType) {
                1 -> {
                    tvExpress.visibility = View.VISIBLE
                }
                2 -> {
                    tvSelf.visibility = View.VISIBLE
                }
                else -> {
                    tvExpress.visibility = View.VISIBLE
                    tvSelf.visibility = View.VISIBLE
                }
            }
            ImageUtils().loadImage(item.goodsImg, ivSku)
            if (item.isXiaomei == 1) {
                tvName.text = item.brandName + item.skuName
            } else {
                tvName.text =
                    item.brandName + item.skuName + " " + item.specs
            }
            // Displays the raw string with the same adjustPrice-over-price choice that
            // getTotalPrice uses for the sum.
            if (item.adjustPrice.isNullOrEmpty()) {
                tvPrice.text = "￥" + item.price
            } else {
                tvPrice.text = "￥" + item.adjustPrice
            }
            numView.value = item.num
            // Set anew on each bind, so a recycled view writes to the item it currently shows.
            numView.onNumberChangeListener = object : LiveCartNumView.OnNumberChangeListener {
                override fun onNumberChange(number: Int) {
                    item.num = number
                    updateTotoal()
                }
            }

            // A disabled checkbox leaves the flag unchanged, but the select-all box and the total
            // are still recomputed from the whole list.
            llSku.setOnClickListener {
                val originalIsSelect = item.isSelect
                if (cbSku.isEnabled) {
                    cbSku.isChecked = !originalIsSelect
                    item.isSelect = cbSku.isChecked
                }
                // Select-all ends up checked only when every SKU in the list is selected.
                var isAllBuy = true
                for (sku in goodsList) {
                    if (!sku.isSelect) {
                        isAllBuy = false
                    }
                }
                allCb.isChecked = isAllBuy
                updateTotoal()
                notifyDataSetChanged()
            }
            // Set on each bind because row views are recycled and would otherwise keep a previous
            // item's checked state.
            cbSku.isChecked = item.isSelect
        }
    }
}
