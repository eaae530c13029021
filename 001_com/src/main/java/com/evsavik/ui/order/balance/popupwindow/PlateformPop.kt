/*
 * Bottom sheet that lists the platform coupons passed in, lets the user pick at most one, and
 * reports the coupon's id string on commit. The isSelect flags on the passed-in beans hold the
 * selection. The same list backs PlateformAdapter, so toggles also change the caller's objects.
 * selectId mirrors the flags as text.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.adapter.PlateformAdapter
import com.lxj.xpopup.core.BottomPopupView

class PlateformPop(context: Context, private val plateformCoupon:List<OrderPayBean.CanUsePlateformCousListBean>) : BottomPopupView(context) {
    private lateinit var titleTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var exchangeRv: RecyclerView
    private lateinit var commitTv: TextView
    /**
     * Id of the selected coupon, or empty when none is selected; the commit button passes it on as
     * is.
     */
    var selectId = ""
    lateinit var onConfirmListener : OnConfirmListener
    override fun getImplLayoutId(): Int {
        return R.layout.popup_exchange_select
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        titleTv = findViewById(R.id.tv_title)
        closeIv = findViewById(R.id.iv_close)
        exchangeRv = findViewById(R.id.rv_exchanges)
        commitTv = findViewById(R.id.tv_commit)

        // The title shows how many coupons were passed in.
        titleTv.text = "请选择平台券("+ plateformCoupon.size +")"
        closeIv.setOnClickListener { dismiss() }

        commitTv.setOnClickListener {
            onConfirmListener.onConfirm(selectId)
            dismiss()
        }
    }

    private fun initData() {
        val adapter = PlateformAdapter(plateformCoupon)
        exchangeRv.layoutManager = LinearLayoutManager(context)
        exchangeRv.adapter = adapter
        // Single choice with toggle-off: a click on index i flips that bean and clears the rest,
        // then selectId is rebuilt from whichever bean is still selected. For example, with bean 0
        // selected, tapping 1 clears 0 and sets selectId to bean 1's id; tapping 1 again leaves
        // none selected and selectId empty.
        adapter.setOnItemClickListener { _, _, i ->
            selectId = ""//重新初始化数据
            // 单选：切换点击项，其余取消选中
            val size: Int = plateformCoupon.size
            for (j in 0 until size) {
                if (j == i) {
                    plateformCoupon[i].isSelect =
                        !plateformCoupon[i].isSelect
                } else {
                    plateformCoupon[j].isSelect =
                        false
                }
                if (plateformCoupon[j].isSelect) selectId =
                    plateformCoupon[j].id.toString()
            }
            // Redraws every row so the cleared flags show as well as the toggled one.
            adapter.notifyDataSetChanged()
        }
        // Picks up any preselection from the incoming data; if several beans are flagged, the last
        // one's id wins.
        for (bean in plateformCoupon) {
            if (bean.isSelect)  selectId = bean.id.toString()
        }
    }

    interface OnConfirmListener {
        fun onConfirm(selectId: String)
    }
}
