/*
 * Shows a bottom popup that lists exchange coupons and lets the user pick one or none, then
 * reports the chosen id, just as the coupon popup does. Taps change isSelect on the passed beans
 * in place, so the caller's objects keep the choice. selectId is seeded from any bean already
 * flagged, rebuilt on each tap, and sent to onConfirmListener when commit is tapped, before the
 * popup closes.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.adapter.ExchangeAdapter
import com.lxj.xpopup.core.BottomPopupView

class ExchangePop(context: Context, private val exchangecous:List<OrderPayBean.ListBean.ExchangeCous>) : BottomPopupView(context) {

    private lateinit var titleTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var exchangeRv: RecyclerView
    private lateinit var commitTv: TextView

    /**
     * An empty string means no selection; if several beans start flagged, the last one sets it.
     */
    var selectId = ""

    /**
     * This must be assigned before commit is tapped, because an unset lateinit throws on access.
     */
    lateinit var onConfirmListener: OnConfirmListener

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // Order matters: initData reads exchangeRv, which initControls assigns.
        initControls()
        initData()
    }

    private fun initData() {
        val exchangeAdapter = ExchangeAdapter(exchangecous)
        exchangeRv.layoutManager = LinearLayoutManager(context)
        exchangeRv.adapter = exchangeAdapter
        // A tap flips the tapped item and clears every other item, so at most one stays selected.
        // For example, tapping an item that is already selected leaves none selected and selectId
        // "".
        exchangeAdapter.setOnItemClickListener { adapter, view, position ->
            selectId = ""
            exchangecous.forEachIndexed { index, exchangeCous ->
                if (index == position) {
                    exchangeCous.isSelect = !exchangeCous.isSelect
                }else{
                    exchangeCous.isSelect = false
                }
                if (exchangeCous.isSelect){
                    selectId = exchangeCous.id.toString()
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Preselection from the caller survives a commit made without any tap.
        exchangecous.forEach {
            if (it.isSelect){
                selectId = it.id.toString()
            }
        }
    }

    private fun initControls() {
        titleTv = findViewById(R.id.tv_title)
        closeIv = findViewById(R.id.iv_close)
        exchangeRv = findViewById(R.id.rv_exchanges)
        commitTv = findViewById(R.id.tv_commit)
        titleTv.text = "请选择换购券(${exchangecous.size})"
        closeIv.setOnClickListener { dismiss() }
        commitTv.setOnClickListener {
            onConfirmListener.onConfirm(selectId)
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm(selectId: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exchange_select
    }
}
