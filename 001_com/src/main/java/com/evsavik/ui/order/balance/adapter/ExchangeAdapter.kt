/*
 * Renders OrderPayBean.ListBean.ExchangeCous entries in the same item_receive_coupon row, through
 * BaseQuickAdapter's per-row convert call. These rows differ from CouponsBean rows in three ways.
 * The description fills both the desc line and the extra-info text, the tip always shows a fixed
 * label, and only an end date is shown. The checkbox and background follow item.isSelect.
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

class ExchangeAdapter(exchangecous: List<OrderPayBean.ListBean.ExchangeCous>
): BaseQuickAdapter<OrderPayBean.ListBean.ExchangeCous, BaseViewHolder>(R.layout.item_receive_coupon,exchangecous) {

    override fun convert(helper: BaseViewHolder, item: OrderPayBean.ListBean.ExchangeCous) {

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

        // Visibilities are reset on every bind because holders are reused. The detail view stays
        // INVISIBLE here because nothing below reveals it.
        item_operate.visibility= View.GONE
        item_coupon_operate.visibility= View.GONE
        item_detail.visibility= View.INVISIBLE
        cb_select.visibility=View.VISIBLE
        item_amount.setText(item.amount.toString())
        item_desc.setText(item.couponDesc)
        // Only endDate is shown, after a fixed prefix text. An empty endDate leaves the line blank
        // rather than keeping the text from a recycled row.
        if(!TextUtils.isEmpty(item.endDate)) {
            item_time.setText("有效期：至"+item.endDate)
        } else {
            item_time.setText("")
        }
        tv_coupon_infodetail.setText(item.couponDesc)

            // The tip is always visible and carries a fixed label, whatever the item holds. The
            // other coupon rows show or hide it by name instead.
            item_success_tip.visibility= View.VISIBLE
            item_success_tip.setText("换购券")

        // The selected look comes only from item.isSelect. Both branches write the checkbox and
        // the background, so recycled rows never carry over another coupon's state.
        if(item.isSelect){
            cb_select.setChecked(true)
            ll_all.setBackgroundResource(R.drawable.bg_coupon_select)
        }else{
            cb_select.setChecked(false)
            ll_all.setBackgroundResource(R.drawable.bg_coupon)
        }
}





}
