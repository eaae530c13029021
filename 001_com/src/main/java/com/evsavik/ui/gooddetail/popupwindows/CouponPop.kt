/*
 * Shows coupons from a CouponBean as a list in a popup that slides up from the bottom. The popup
 * library inflates the layout from getImplLayoutId, then calls onCreate. onCreate binds the views
 * and then fills the list. The close icon dismisses the popup.
 */
package com.evsavik.ui.gooddetail.popupwindows

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.ui.gooddetail.adapter.CouponAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 优惠券
 */
class CouponPop(context: Context, private val couponBean: CouponBean) : BottomPopupView(context) {

    private lateinit var closeIv: ImageView
    private lateinit var couponsRv: RecyclerView

    override fun onCreate() {
        super.onCreate()
        // Must run before initData, which reads couponsRv and would otherwise hit an uninitialized
        // lateinit.
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        closeIv = findViewById(R.id.iv_close)
        couponsRv = findViewById(R.id.rv_coupons)

        closeIv.setOnClickListener { dismiss() }
    }

    private fun initData() {
        couponsRv.layoutManager=LinearLayoutManager(context)
        // With null coupons no adapter is set, so the list stays empty.
        if (couponBean.coupons != null) {
            couponsRv.adapter=CouponAdapter(couponBean.coupons)
        }
    }

    /**
     * This layout must contain the iv_close and rv_coupons views that initControls looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_coupon_select
    }

}
