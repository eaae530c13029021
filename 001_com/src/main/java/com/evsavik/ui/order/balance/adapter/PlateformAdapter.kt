/*
 * Shows OrderPayBean.CanUsePlateformCousListBean entries in the shared item_receive_coupon row via
 * BaseQuickAdapter, which calls convert for each row it binds. It fills the same fields as the
 * CouponsBean adapter: amount, minimum-spend line, begin-end range, name tip and description. It
 * also copies couponDesc into the extra-info text. Selection drives the checkbox and the
 * background.
 */
package com.evsavik.ui.order.balance.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean

class PlateformAdapter(plateformCoupon: List<OrderPayBean.CanUsePlateformCousListBean>
): BaseQuickAdapter<OrderPayBean.CanUsePlateformCousListBean, BaseViewHolder>(R.layout.item_receive_coupon,plateformCoupon) {

    override fun convert(helper: BaseViewHolder, item: OrderPayBean.CanUsePlateformCousListBean) {

        val ll_all: LinearLayout = helper.getView(R.id.ll_all)
        val item_coupon_status: ImageView = helper.getView(R.id.iv_coupon_status)
        val item_amount: TextView = helper.getView(R.id.tv_amount)
        val item_yuan: TextView = helper.getView(R.id.tv_yuan)
        val item_desc: TextView = helper.getView(R.id.tv_desc)
        val item_time: TextView = helper.getView(R.id.tv_time)
        val item_operate: TextView = helper.getView(R.id.tv_operate)
        val item_success_tip: TextView = helper.getView(R.id.tv_success_tip)
        val item_detail: TextView = helper.getView(R.id.tv_detail)
        val item_coupon_operate: ImageView = helper.getView(R.id.iv_coupon_operate)
        val rl_coupon_detail: RelativeLayout = helper.getView(R.id.rl_coupon_detail)
        val ll_coupon_extrainfo: LinearLayout = helper.getView(R.id.ll_coupon_extrainfo)
        val tv_coupon_infodetail: TextView = helper.getView(R.id.tv_coupon_infodetail)
        val cb_select: CheckBox = helper.getView(R.id.cb_select)
        // The hidden-by-default state is written first because row views are recycled. The later
        // branches only turn things back on.
        item_operate.visibility= View.GONE
        item_coupon_operate.visibility= View.GONE
        item_detail.visibility= View.INVISIBLE
        cb_select.visibility=View.VISIBLE
        item_amount.setText(item.amount.toString())
        // For example, with a startPoint of 200 and an amount of 20, the row shows "20" and a
        // spend line containing 200.
        item_desc.setText("满 "+item.startPoint+" 元可用")
        // The range text is beginDate, "-", then endDate. It appears only when endDate is
        // non-empty and is cleared otherwise.
        if(!TextUtils.isEmpty(item.endDate)) {
            item_time.setText(item.beginDate + "-" + item.endDate)
        } else {
            item_time.setText("")
        }
        // The extra-info text is set on every bind, so it is empty whenever couponDesc is empty.
        tv_coupon_infodetail.setText(item.couponDesc)
        // A non-empty name shows the tip with that name. Otherwise the tip is GONE and frees its
        // space.
        if(!TextUtils.isEmpty(item.name)) {
            item_success_tip.visibility= View.VISIBLE
            item_success_tip.setText(item.name)
        } else {
            item_success_tip.visibility= View.GONE
        }
        // A non-empty couponDesc makes the detail view visible with the same text. Otherwise it
        // stays INVISIBLE and holds its space.
        if(item.couponDesc.length>0) {
            item_detail.visibility= View.VISIBLE
            item_detail.setText(item.couponDesc)
        }
        // Both branches write the checkbox and the background, so a recycled row never keeps
        // another coupon's selected look.
        if(item.isSelect){
            cb_select.setChecked(true)
            ll_all.setBackgroundResource(R.drawable.bg_coupon_select)
        }else{
            cb_select.setChecked(false)
            ll_all.setBackgroundResource(R.drawable.bg_coupon)
        }
    }

}
