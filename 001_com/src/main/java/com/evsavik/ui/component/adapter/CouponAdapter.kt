/*
 * Renders a list of coupons whose row look and button action depend on couponType, with a tappable
 * header that expands the coupon's description. Receiving a coupon calls CouponRepository, and
 * AutoDispose ties that subscription to the given ScopeProvider so it is disposed with that scope.
 * A successful receive changes the item's couponType to 2 and rebinds only that row, which then
 * shows the use button. The restore helpers record each view's layout appearance in a view tag on
 * the first bind and reapply it on later binds.
 */
package com.evsavik.ui.component.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.repository.CouponRepository
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.widgets.QMUITips
import com.jeremyliao.liveeventbus.LiveEventBus
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.functions.Consumer

/**
 * scopeProvider bounds the lifetime of receive requests started from rows.
 */
class CouponAdapter(list: List<CouponBean.CouponsBean>,private val scopeProvider: ScopeProvider) : BaseQuickAdapter<CouponBean.CouponsBean, BaseViewHolder>(
    R.layout.item_receive_coupon, list
) {
    override fun convert(helper: BaseViewHolder, item: CouponBean.CouponsBean) {
        val llCouponBg = helper.getView<LinearLayout>(R.id.ll_coupon_bg)
        val ivCouponStatus = helper.getView<ImageView>(R.id.iv_coupon_status)
        val tvAmount = helper.getView<TextView>(R.id.tv_amount)
        val tvYUan = helper.getView<TextView>(R.id.tv_yuan)
        val tvDesc = helper.getView<TextView>(R.id.tv_desc)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvOperate = helper.getView<TextView>(R.id.tv_operate)
        val tvSuccesTip = helper.getView<TextView>(R.id.tv_success_tip)
        val ivCouponOperate = helper.getView<ImageView>(R.id.iv_coupon_operate)
        val rlCouponDetail = helper.getView<RelativeLayout>(R.id.rl_coupon_detail)
        val llCouponExtrainfo = helper.getView<LinearLayout>(R.id.ll_coupon_extrainfo)
        val tvCouponInfodetail = helper.getView<TextView>(R.id.tv_coupon_infodetail)
        tvAmount.text = item.amount
        // The name and startPoint are joined with no separator.
        tvDesc.text=item.couponName+item.startPoint
        //有结束时间时才显示有效期
        if(!item.expireDate.isNullOrEmpty()){

            // Shown as effectDate, a hyphen, then expireDate. An empty expiry clears the text so a
            // recycled row does not keep another coupon's dates.
            tvTime.text = item.effectDate+"-"+item.expireDate
        }else{
            tvTime.text = ""
        }
        tvCouponInfodetail.text=(item.couponDesc)
        llCouponExtrainfo.visibility = if (item.isExpaned) View.VISIBLE else View.GONE
        ivCouponOperate.setBackgroundResource(if (item.isExpaned) R.drawable.icon_coupon_close else R.drawable.icon_coupon_open)
        rlCouponDetail.setOnClickListener {
            // The expanded state lives on the item, so it survives rebinding; the views follow it
            // on bind and on click.
            if (item.isExpaned){
                llCouponExtrainfo.visibility=View.GONE
                ivCouponOperate.setBackgroundResource(R.drawable.icon_coupon_open)
            }else{
                llCouponExtrainfo.visibility=View.VISIBLE
                ivCouponOperate.setBackgroundResource(R.drawable.icon_coupon_close)
            }
            // The flag is flipped after the views change, so the branch above reads the state as
            // it was before the tap.
            item.isExpaned=!item.isExpaned
        }
        // 1 = can be received, 2 = received and usable, 3 = expired. Views are first restored to
        // their layout look, so a recycled row drops styling from the state it showed before.
        tvOperate.visibility = View.VISIBLE
        tvSuccesTip.visibility = View.GONE
        restoreBackground(llCouponBg)
        restoreBackground(tvOperate)
        listOf(tvAmount, tvYUan, tvDesc, tvTime, tvOperate).forEach { restoreTextColor(it) }
        restoreImage(ivCouponStatus)
        when(item.couponType){
            1->{//可领取
                tvOperate.text = "立即领取"

                // Listeners are reassigned in states 1 and 2. In state 3 the button is hidden, so
                // a listener left from an earlier bind cannot be tapped.
                tvOperate.setOnClickListener { //领取
                        //可领取-->已领

                        receive(helper,item)
                }
            }
            2->{//可使用

                tvOperate.text="去使用"
                tvOperate.setBackgroundResource(R.drawable.bg_coupon_use)
                tvOperate.setTextColor(Color.parseColor("#EC6F73"))
                ivCouponStatus.setImageResource(R.drawable.icon_coupon_recevied)
                tvSuccesTip.visibility=View.VISIBLE
                //去使用
                tvOperate.setOnClickListener { //去搜索界面
                    // The coupon code id is sent both as an intent extra and, as a string, in the
                    // SearchParamsEntity posted on "reSearch".
                    mContext.startActivity(
                        Intent(
                            mContext,
                            SearchActivity::class.java
                        ).putExtra("COUPONCODE_IDS", item.couponCodeId)
                    )
                    LiveEventBus.get<SearchParamsEntity>("reSearch").post(   SearchParamsEntity(couponCodeIds=item.couponCodeId.toString()))
                }
            }
            3->{
                //已过期 按钮不显示 bg=grey
                tvOperate.visibility=View.GONE
                llCouponBg.setBackgroundResource(R.drawable.bg_coupon_grey)
                tvAmount.setTextColor(Color.parseColor("#FFFFFF"))
                tvYUan.setTextColor(Color.parseColor("#FFFFFF"))
                tvDesc.setTextColor(Color.parseColor("#FFFFFF"))
                tvTime.setTextColor(Color.parseColor("#FFFFFF"))
                ivCouponStatus.setImageResource(R.drawable.icon_coupon_none)
            }
        }
    }

    private fun receive(helper: BaseViewHolder, couponsBean: CouponBean.CouponsBean) {

        // AutoDispose ends the subscription when scopeProvider's scope ends, so a result that
        // arrives after that point is not delivered.
        CouponRepository().receive(couponsBean.couponCodeId).`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(Consumer {
                // Code 0 means success, and 5005 sends the user to the login navigation graph. Any
                // other code shows the server message for 1.5 seconds.
                if (it.code==0){
                    val tip=QMUITips()
                    tip.showTips(mContext,QMUITips.ICON_TYPE_SUCCESS,"领取优惠券成功",1500)
                    couponsBean.couponType=2
                    // Rebinds this row by its current adapter position, so convert redraws it with
                    // the use button and the received icon.
                    notifyItemChanged(helper.adapterPosition)
                }else if (it.code==5005) {
                    val tip=QMUITips()
                    tip.showTips(mContext,QMUITips.ICON_TYPE_INFO,"token过期,请重新登录",1500)
                    mContext.startActivity(Intent(mContext,HBBaseContainerActivity::class.java)
                        .putExtra("NAV_GRAPH",R.navigation.nav_login))

                }
                else {
                    val tip=QMUITips()
                    tip.showTips(mContext,QMUITips.ICON_TYPE_INFO,it.message,1500)
                }
            }, {})
    }

    private fun restoreBackground(view: View) {
        // The original background is wrapped in a one-element array because it may be null, and a
        // null tag already means nothing has been saved yet.
        val saved = view.getTag(R.id.ll_coupon_bg) as? Array<*>
        if (saved == null) view.setTag(R.id.ll_coupon_bg, arrayOf(view.background)) else view.background = saved[0] as Drawable?
    }

    private fun restoreTextColor(view: TextView) {
        // Unlike the drawable helpers, this one stores the ColorStateList directly. The first call
        // records the layout's colors and later calls put them back.
        val saved = view.getTag(R.id.tv_amount) as? ColorStateList
        if (saved == null) view.setTag(R.id.tv_amount, view.textColors) else view.setTextColor(saved)
    }

    private fun restoreImage(view: ImageView) {
        // Uses the same save-then-restore scheme as restoreBackground, keyed on a separate tag id
        // so the stored drawables do not collide.
        val saved = view.getTag(R.id.iv_coupon_status) as? Array<*>
        if (saved == null) view.setTag(R.id.iv_coupon_status, arrayOf(view.drawable)) else view.setImageDrawable(saved[0] as Drawable?)
    }
}
