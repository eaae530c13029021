/*
 * Binds coupon items into rows that show the amount, spending threshold, channel, validity dates
 * and an expandable description, plus one action button chosen by couponType. A type 1 row offers
 * receiving. The tap calls receive, which asks CouponRepository to claim the coupon; on success it
 * sets the item to type 2 and rebinds the row. A type 2 row opens SearchCouponActivity with the
 * coupon copied into a CouponDetail. Expansion and type are stored on the item objects themselves,
 * so they carry over when a row is bound again.
 */
package com.evsavik.ui.gooddetail.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.repository.CouponRepository
import com.evsavik.ui.search.coupon.SearchCouponActivity
import com.evsavik.ui.widgets.QMUITips

import java.io.Serializable

class CouponAdapter(mData: List<CouponBean.CouponsBean>) : BaseQuickAdapter<CouponBean.CouponsBean, BaseViewHolder>(R.layout.item_goods_coupon, mData) {

    /**
     * Runs on every bind, including recycled rows. View states that differ by coupon type or
     * expansion are set here from the item, and click listeners are attached again so they capture
     * the item now bound.
     */
    override fun convert(helper: BaseViewHolder, item: CouponBean.CouponsBean) {
        //显示面额 金额
        var ll_coupon = helper.getView<LinearLayout>(R.id.ll_coupon)
        val rlCoupon = helper.getView<RelativeLayout>(R.id.rl_coupon)
        val ivCouponStatus = helper.getView<ImageView>(R.id.iv_coupon_status)
        val tvAmount = helper.getView<TextView>(R.id.tv_amount)
        val rmbSign = helper.getView<TextView>(R.id.tv_rmb_sign)
        val llAmount = helper.getView<LinearLayout>(R.id.ll_amount)
        val llAmountContent = helper.getView<LinearLayout>(R.id.ll_amount_content)

        val tvCouponIsp = helper.getView<TextView>(R.id.tv_couponName)
        val tvCouponRange = helper.getView<TextView>(R.id.tv_coupon_range)
        val tvLimit = helper.getView<TextView>(R.id.tv_limit)
        val tvTimeLimit = helper.getView<TextView>(R.id.tv_time_limit)

        val tvOperate = helper.getView<TextView>(R.id.tv_operate)
        val ivCouponOperate = helper.getView<ImageView>(R.id.iv_coupon_operate)
        val rlCouponDetail = helper.getView<RelativeLayout>(R.id.rl_coupon_detail)
        val llCouponExtrainfo = helper.getView<LinearLayout>(R.id.ll_coupon_extrainfo)
        val tv_coupon_infodetail = helper.getView<TextView>(R.id.tv_coupon_infodetail)

        // These views are made visible on every bind, before the type-specific settings below run.
        rmbSign.visibility = View.VISIBLE
        llAmountContent.visibility = View.VISIBLE
        tvOperate.visibility = View.VISIBLE
        tvAmount.text = item.amount
        tvCouponRange.text = item.channelName
        tvCouponRange.visibility = View.VISIBLE
        // A "0" threshold clears tvLimit, so a recycled row does not keep the previous
        // coupon's text.
        if (item.startPoint != "0") {
            tvLimit.text = item.startPoint//使用条件 满多少钱使用
        } else {
            tvLimit.text = ""
        }
        tvCouponIsp.text = item.couponName
        tvCouponRange.text = item.channelName
        // For example, effectDate "A" and expireDate "B" give "有效时间:A-B".
        tvTimeLimit.text = "有效时间:" + item.effectDate + "-" + item.expireDate//有效期
        tv_coupon_infodetail.text = item.couponDesc//优惠券介绍

        // Rebinding sets llCouponExtrainfo visibility and the icon from the item flag, so a
        // recycled row shows the state of the item it is bound to.
        if (item.isExpaned) {
            llCouponExtrainfo.visibility = View.VISIBLE
            ivCouponOperate.setBackgroundResource(R.drawable.icon_coupon_close)
        } else {
            llCouponExtrainfo.visibility = View.GONE
            ivCouponOperate.setBackgroundResource(R.drawable.icon_coupon_open)
        }
        // The flag stored on the item is toggled and the views are changed directly, without
        // notifyItemChanged, so the row does not rebind. Convert reads the same flag the next time
        // the row is bound.
        rlCouponDetail.setOnClickListener {
            if (item.isExpaned) {
                //展开过了，现在就收缩
                item.isExpaned = false
                llCouponExtrainfo.visibility = View.GONE
                ivCouponOperate.setBackgroundResource(R.drawable.icon_coupon_open)
            } else {
                item.isExpaned = true
                llCouponExtrainfo.visibility = View.VISIBLE
                ivCouponOperate.setBackgroundResource(R.drawable.icon_coupon_close)
            }
        }
        // Only types 1 and 2 have a branch: 1 is treated as not yet received and 2 as received.
        when (item.couponType) {
            1 -> {
                //未领取
                tvOperate.text = "领取"
                tvOperate.visibility = View.VISIBLE
                tvOperate.setBackgroundResource(R.drawable.bg_coupon_recevie)
                tvOperate.setTextColor(Color.parseColor("#FFFFFF"))
                rlCoupon.setBackgroundColor(Color.parseColor("#FFF4F4"))

                ivCouponStatus.visibility = View.GONE
                // The listener captures this bind's item. Receive also takes the holder so that it
                // can refresh the row once the request finishes.
                tvOperate.setOnClickListener {
                    var couponsBean = item
                    receive(helper, couponsBean)
                }

            }
            2 -> {
                //已领取
                tvOperate.visibility = View.VISIBLE
                tvOperate.text = "去使用"
                tvOperate.setBackgroundResource(R.drawable.bg_coupon_use)
                tvOperate.setTextColor(Color.parseColor("#EC6F73"))
                rlCoupon.setBackgroundColor(Color.parseColor("#FFF4F4"))

                tvOperate.setOnClickListener {
                    // effectDate goes into beginDate and expireDate into endDate. Keep this
                    // mapping in step with how SearchCouponActivity reads them.
                    val searchBean = CouponDetail(
                            beginDate = item.effectDate,
                            channelName = item.channelName,
                            checkWords = "",
                            couponAmount = item.amount,
                            couponDesc = item.couponDesc,
                            couponId = null,
                            couponCodeId = item.couponCodeId.toString(),
                            couponName = item.couponName,
                            couponType = 0,
                            endDate = item.expireDate,
                            isOnline = null,
                            startPoint = item.startPoint,
                            storeId = null,
                            isExpaned = false
                    )
                    // The CouponDetail is passed as a Serializable extra under the key
                    // "searchBean".
                    mContext.startActivity(Intent(mContext, SearchCouponActivity::class.java)
                            .putExtra("searchBean", searchBean as Serializable)
                    )
                }
            }
        }
    }

    /**
     * Sends the claim for couponCodeId through a new CouponRepository and handles the reply by its
     * code. Only success changes the item.
     */
    private fun receive(helper: BaseViewHolder, couponsBean: CouponBean.CouponsBean) {
        val couponRepository = CouponRepository()
        couponRepository.receive(couponsBean.couponCodeId)
                .subscribe({
                    // Code 0 is success.
                    if (it.code == 0) {
                        QMUITips().showTips(mContext, QMUITips.ICON_TYPE_SUCCESS, "领取优惠券成功", 1500)
                        //修改状态
                        couponsBean.couponType = 2
                        // The position is read when the reply arrives, not when the tap happened.
                        notifyItemChanged(helper.adapterPosition)

                    } else if (it.code == 5005) {
                        QMUITips().showTips(mContext, QMUITips.ICON_TYPE_INFO, "token过期,请重新登录", 1500)
                        mContext.startActivity(Intent(mContext, HBBaseContainerActivity::class.java)
                                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                        )

                    } else {
                        // Any other code shows the server's message as an info tip.
                        QMUITips().showTips(mContext, QMUITips.ICON_TYPE_INFO, it.message, 1500)
                    }
                }, {

                })


    }


}
