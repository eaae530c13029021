/*
 * Binds a Floor's ticketData into item_common_ticket rows, each holding a picture, name, price,
 * booking button and a list of activity rows. Each convert call replaces the activity rows of its
 * recycled holder, then builds them from the consumer coupon name and two JSON arrays of coupons
 * by way of activeLayout. The info and order buttons open other screens by id or notice text.
 */
package com.evsavik.ui.component.adapter

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.home.BuyInfoAty
import com.evsavik.utils.PriceShowUtils
import com.tencent.mmkv.MMKV

import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class TicketListAdapter(floor: Floor) :
    BaseQuickAdapter<TicketData, BaseViewHolder>(R.layout.item_common_ticket, floor.ticketData) {

    val kv = MMKV.defaultMMKV()

    override fun convert(helper: BaseViewHolder, item: TicketData) {
        val llTicket = helper.getView<LinearLayout>(R.id.ll_ticket)
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val tvTicketName = helper.getView<TextView>(R.id.tv_ticketName)
        val llActive = helper.getView<LinearLayout>(R.id.ll_active)
        val tvOprice = helper.getView<TextView>(R.id.tv_oprice)
        val tvAmount = helper.getView<TextView>(R.id.tv_amount)
        val tvInfo = helper.getView<TextView>(R.id.tv_info)
        val tvOrder = helper.getView<TextView>(R.id.tv_order)

        // The picture URL gets a resize suffix appended to ticketImg.
        ImageUtils().loadImage(item.ticketImg + "?x-image-process=image/resize,w_188", ivPic)
        tvTicketName.text = item.name
        tvAmount.text = "￥" + PriceShowUtils().priceThousandAddComma(item.amount, false)
        // With a disAmount present, the big price becomes disAmount and the original amount moves
        // to tvOprice with strike-through; without one, only amount shows.
        if (item.disAmount != null) {
            tvOprice.visibility = View.VISIBLE
            tvAmount.text = "￥" + PriceShowUtils().priceThousandAddComma(item.disAmount, false)
            tvOprice.text = '￥' + PriceShowUtils().priceThousandAddComma(item.amount?:"", false)
            tvOprice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Free booking is chosen by exact string match on the shown price, so "0.00" or "0"
            // match but "0.0" takes the paid label.
            if (item.disAmount == "0.00" || item.disAmount == "0") {
                tvOrder.text = "免费预约"
            } else {
                tvOrder.text = "立即预订"
            }
        } else {
            tvOprice.visibility = View.GONE
            if (item.amount == "0.00" || item.amount == "0") {
                tvOrder.text = "免费预约"
            } else {
                tvOrder.text = "立即预订"
            }
        }

        // Clearing first keeps rows from an earlier item on this recycled holder from piling up.
        llActive.removeAllViews()
        if (item.consumerCouponCodeName != null && item.consumerCouponCodeName.length > 0) {
            llActive.addView(activeLayout(item.consumerCouponCodeName, 0))
        }

        if (item.couponIds != null && item.couponIds.length > 0) {
            // couponIds is parsed as a JSON array of objects, and each object's "name" field
            // becomes one activity row.
            val jsonArrays = JSONArray.parseArray(item.couponIds)
            if (jsonArrays.size > 0) {
                var i = 0
                for (data in jsonArrays) {
                    val ticketActiveJson = JSON.parseObject(data.toString())
                    // The index starts at 0 for each list, so the first row of each source gets
                    // the tag; a consumer name plus two coupons give indexes 0, 0, 1.
                    llActive.addView(activeLayout(ticketActiveJson["name"].toString(), i))
                    i++
                }
            }
        }

        if (item.experienceCouponIds != null && item.experienceCouponIds.length > 0) {
            val jsonArrays1 = JSONArray.parseArray(item.experienceCouponIds)
            if (jsonArrays1.size > 0) {
                var i = 0
                for (data in jsonArrays1) {
                    val ticketActiveJson = JSON.parseObject(data.toString())
                    llActive.addView(activeLayout(ticketActiveJson["name"].toString(), i))
                    i++
                }
            }
        }

        // Opens BuyInfoAty with enterParkNotice as "value"; the new-task flag allows the start
        // through ContextUtils.context when that context is not an Activity.
        tvInfo.setOnClickListener {
            ContextUtils.context!!.startActivity(
                Intent(ContextUtils.context, BuyInfoAty::class.java).putExtra(
                    "value",
                    item.enterParkNotice
                )
                    .setFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Opens ReceiveCouponActivity with "type" set to "ticket" and the ticket id as "value".
        tvOrder.setOnClickListener {
            ContextUtils.context!!.startActivity(
                Intent(
                    ContextUtils.context,
                    ReceiveCouponActivity::class.java
                ).putExtra("type", "ticket")
                    .putExtra("value", item.id)
                    .setFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Inflates one activity row with no parent, so the returned view has not yet been attached
     * when llActive adds it.
     */
    private fun activeLayout(content: String, index: Int): LinearLayout {
        val view: View = LayoutInflater.from(ContextUtils.context).inflate(
            R.layout.item_ticket_active, null
        )
        val llLayout = view.findViewById<LinearLayout>(R.id.ll_layout)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        // Index 0 shows the tag and sets a 10-pixel top margin, but only if ll_layout already has
        // margin layout params.
        if (index == 0) {
            tvTag.visibility = View.VISIBLE

            val lp = llLayout.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = 10
                llLayout.layoutParams = lp
            }

        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so later rows' text lines up with
            // the first row.
            tvTag.visibility = View.INVISIBLE
        }
        tvContent.setText(content)
        // The cast requires the root of item_ticket_active to be a LinearLayout; any other root
        // throws ClassCastException.
        return view as LinearLayout
    }
}
