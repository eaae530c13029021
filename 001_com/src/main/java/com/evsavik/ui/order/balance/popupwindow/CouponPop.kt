/*
 * Shows a bottom popup that lists the order's coupons and lets the user pick one or none, then
 * reports the chosen id. Taps change isSelect directly on the passed beans, so the caller's
 * objects keep the choice after dismiss. selectId starts from any bean already flagged, is
 * recomputed on each tap, and is handed to onConfirmListener when commit is tapped.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.adapter.CouponAdapter
import com.lxj.xpopup.core.BottomPopupView

class CouponPop(context: Context, private val coupons:List<OrderPayBean.ListBean.CouponsBean>) : BottomPopupView(context) {

    private lateinit var titleTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var couponRv: RecyclerView
    private lateinit var commitTv: TextView

    /**
     * An empty string means no coupon is chosen; if several beans start flagged, the last one sets
     * it.
     */
    var selectId = ""

    /**
     * This must be assigned before commit is tapped, or the lateinit access throws.
     */
    lateinit var onConfirmListener: OnConfirmListener

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // initControls has to run first, because initData uses couponRv, which it assigns.
        initControls()
        initData()
    }

    private fun initData() {
        val couponAdapter = CouponAdapter(coupons)
        couponRv.layoutManager = LinearLayoutManager(context)
        couponRv.adapter = couponAdapter
        // A tap toggles the tapped item and clears every other item, which keeps at most one
        // selected. For example, with A selected, tapping B gives selectId = B.id, and tapping B
        // again clears everything to "".
        couponAdapter.setOnItemClickListener { adapter, view, position ->
            selectId = ""
            coupons.forEachIndexed { index, couponsBean ->
                if (index == position) {
                    couponsBean.isSelect = !couponsBean.isSelect
                }else{
                    couponsBean.isSelect = false
                }
                if (couponsBean.isSelect){
                    selectId = couponsBean.id.toString()
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Seeds selectId from the preselected state, so committing with no tap returns that
        // coupon's id.
        coupons.forEach {
            if (it.isSelect){
                selectId = it.id.toString()
            }
        }
    }

    private fun initControls() {
        titleTv = findViewById(R.id.tv_title)
        closeIv = findViewById(R.id.iv_close)
        couponRv = findViewById(R.id.rv_coupon)
        commitTv = findViewById(R.id.tv_commit)
        // The title shows the total number of coupons, not only the selectable ones.
        titleTv.text = "请选择优惠券(${coupons.size})"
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
        return R.layout.popup_order_coupon_select
    }
}
