/*
 * Shows a bottom sheet for a goods item with a promotion line and two coupon lists taken from a
 * MyCouponBean and a promotion list. onCreate binds the views first, then fills them.
 * CouponAdapter renders couponsSendTypeZeroList and MineCouponAdapter renders
 * couponsSendTypeOneList. Both use the item_goods_coupon row layout and style each row by its
 * couponType. Receiving a coupon goes through CouponRepository; on success the item's couponType
 * is changed to 2 and the row is rebound, so it shows the button that opens SearchCouponActivity.
 * Each row's expanded state is kept on the data item itself.
 */
package com.evsavik.ui.gooddetail.popupwindows

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.model.network.domain.response.goodsdetail.CouponsSendTypeOne
import com.evsavik.model.network.domain.response.goodsdetail.CouponsSendTypeZero
import com.evsavik.model.network.domain.response.goodsdetail.MyCouponBean
import com.evsavik.model.network.domain.response.goodsdetail.PromotionInfoBean
import com.evsavik.model.repository.CouponRepository
import com.evsavik.ui.search.coupon.SearchCouponActivity
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.BottomPopupView

import io.reactivex.functions.Consumer

@SuppressLint("ViewConstructor")
class GoodsCouponPop(context: Context, private val couponBean: MyCouponBean, private val promotionInfo: List<PromotionInfoBean>?) :
        BottomPopupView(context) {
    /**
     * Both adapters are created with the popup but attached to their RecyclerViews only in
     * initData, so the public fields exist before the views do.
     */
    val couponAdapter = CouponAdapter()
    val mineCouponAdapter = MineCouponAdapter()
    /**
     * These views are assigned in initControls; reading any of them before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeIv: ImageView
    private lateinit var couponsRv: RecyclerView
    private lateinit var mineRv: RecyclerView
    private lateinit var promotionLayout: LinearLayout
    private lateinit var promotionTv: TextView
    private lateinit var receiveTv: TextView
    private lateinit var mineCouponTv: TextView

    /**
     * initView must run before initData, because initData reads the lateinit views that initView
     * assigns.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        // Each lookup searches the content inflated from getImplLayoutId, so every id must exist
        // in popup_coupon_goods.
        closeIv = findViewById(R.id.iv_close)
        couponsRv = findViewById(R.id.rv_coupons)
        promotionLayout = findViewById(R.id.ll_promotion)
        promotionTv = findViewById(R.id.tv_promotion)
        mineRv = findViewById(R.id.rv_mine_coupons)
        receiveTv = findViewById(R.id.tv_receive)
        mineCouponTv = findViewById(R.id.tv_mine_coupon)
        closeIv.setOnClickListener { dismiss() }
    }

    private fun initData() {


        /**
         * 促销信息
         */
        if (promotionInfo == null || promotionInfo!!.isEmpty()) {
            promotionLayout.visibility = View.GONE
        } else {
            promotionLayout.visibility = View.VISIBLE
            // Builds one line from the promotions, skipping entries of type 4. Commas in each
            // discountRules become two spaces and a space follows each entry. For example, rules
            // "a,b" and "c" give "a  b c ". A null discountRules on a counted entry throws at the
            // !!.
            var s = ""
            for (i in 0 until promotionInfo!!.size) {
                if(promotionInfo!![i].type != 4){
                    s += promotionInfo!![i].discountRules!!.replace(",", "  ") + " "
                }

            }

            promotionTv.text = s
        }


        //领取优惠券
        couponsRv.layoutManager = LinearLayoutManager(context)
        couponsRv.adapter = couponAdapter
        // With an empty list, couponAdapter keeps no data and only the receive header is hidden;
        // the RecyclerView is still attached.
        if(!couponBean.couponsSendTypeZeroList.isEmpty()){
           couponAdapter.setNewData(couponBean.couponsSendTypeZeroList)
        }else{
            receiveTv.visibility = View.GONE
        }
        //已保存优惠券
        mineRv.layoutManager = LinearLayoutManager(context)
        mineRv.adapter = mineCouponAdapter
        // Same rule for saved coupons: an empty list hides only the mine-coupon header.
        if(!couponBean.couponsSendTypeOneList.isEmpty()){
            mineCouponAdapter.setNewData(couponBean.couponsSendTypeOneList)
        }else{
            mineCouponTv.visibility = View.GONE
        }
    }

    /**
     * BottomPopupView inflates this layout before onCreate, which lets findViewById in
     * initControls succeed.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_coupon_goods
    }

    /**
     * Binds saved coupons. Only couponType 2 and 4 get a state-specific style and action; any
     * other type shows just the common fields.
     */
    inner class MineCouponAdapter : BaseQuickAdapter<CouponsSendTypeOne, BaseViewHolder>(R.layout.item_goods_coupon) {
        override fun convert(helper: BaseViewHolder, item: CouponsSendTypeOne) {
            val linearLayout = helper.getView<LinearLayout>(R.id.ll_out_line_coupon)
            val rlCoupon = helper.getView<RelativeLayout>(R.id.rl_coupon)
            val couponStatus = helper.getView<ImageView>(R.id.iv_coupon_status)
            val amountTv = helper.getView<TextView>(R.id.tv_amount)
            val rmbTv = helper.getView<TextView>(R.id.tv_rmb_sign)
            val amountLayout = helper.getView<LinearLayout>(R.id.ll_amount)
            val amountContentLayout = helper.getView<LinearLayout>(R.id.ll_amount_content)
            val couponNameTv = helper.getView<TextView>(R.id.tv_couponName)
            val conversionTv = helper.getView<TextView>(R.id.tv_coupon_range)
            val limitTv = helper.getView<TextView>(R.id.tv_limit)
            val limitTimeTv = helper.getView<TextView>(R.id.tv_time_limit)
            val operateTv = helper.getView<TextView>(R.id.tv_operate)
            val operateIv = helper.getView<ImageView>(R.id.iv_coupon_operate)
            val ruleLayout = helper.getView<RelativeLayout>(R.id.rl_coupon_detail)
            val extraInfoLayout = helper.getView<LinearLayout>(R.id.ll_coupon_extrainfo)
            val extraInfoTv = helper.getView<TextView>(R.id.tv_coupon_infodetail)
            // Rows are recycled, so these views are made visible on every bind instead of relying
            // on the row's earlier state.
            rmbTv.visibility = View.VISIBLE
            amountContentLayout.visibility = View.VISIBLE
            operateTv.visibility = View.VISIBLE
            amountTv.text = item.amount
            conversionTv.text = "限" + item.channelName + "使用"
            conversionTv.visibility = View.VISIBLE
            // This is a string comparison. A startPoint of "100" gives "满100可用", while "0" leaves
            // limitTv with whatever text it already had.
            if (item.startPoint != "0") {
                limitTv.text = "满" + item.startPoint + "可用"
            }
            couponNameTv.text = item.couponName
            conversionTv.text = "限" + item.channelName + "使用"
            limitTimeTv.text = "有效时间:" + item.effectDate + "-" + item.expireDate
            extraInfoTv.text = item.couponDesc
            // Each click flips the item's isExpaned flag, shows or hides the extra info and swaps
            // the arrow icon. The flag lives on the data item, so it outlasts this row.
            ruleLayout.setOnClickListener {
                if (item.isExpaned) {
                    item.isExpaned = false
                    extraInfoLayout.visibility = View.GONE
                    operateIv.setBackgroundResource(R.drawable.icon_coupon_open)
                } else {
                    item.isExpaned = true
                    extraInfoLayout.visibility = View.VISIBLE
                    operateIv.setBackgroundResource(R.drawable.icon_coupon_close)
                }
            }

            // couponType decides the row's button text, colours and click action.
            when (item.couponType) {
                2 -> {
                    operateTv.visibility = View.VISIBLE
                    operateTv.text = "去使用"
                    operateTv.setBackgroundResource(R.drawable.bg_coupon_use)
                    operateTv.setTextColor(Color.parseColor("#EC6F73"))
                    rlCoupon.setBackgroundColor(Color.parseColor("#FFF4F4"))
                    // Builds a CouponDetail from the item's fields by position. couponCodeId is
                    // passed as a string and the other slots get fixed empty, null, 0 or false
                    // values. It is sent under "searchBean", so the putExtra overload needs
                    // CouponDetail to be Serializable or Parcelable.
                    operateTv.setOnClickListener {
                        mContext.startActivity(Intent(mContext, SearchCouponActivity::class.java)
                                .putExtra("searchBean", CouponDetail(item.effectDate, item.channelName, "", item.amount, item.couponDesc, null,
                                        item.couponCodeId.toString(), item.couponName, 0, item.expireDate, null, item.startPoint, null, false)))
                    }
                }
                // Type 4 greys the row and turns its text white. No click listener is set here.
                4 -> {
                    operateTv.visibility = View.VISIBLE
                    operateTv.text = "已使用"
                    operateTv.setBackgroundResource(R.drawable.bg_coupon_used)
                    linearLayout.setBackgroundResource(R.drawable.bg_coupon_grey_used)
                    rlCoupon.setBackgroundColor(Color.parseColor("#E9E9E9"))
                    amountTv.setTextColor(Color.parseColor("#FFFFFF"))
                    limitTimeTv.setTextColor(Color.parseColor("#FFFFFF"))
                    couponNameTv.setTextColor(Color.parseColor("#FFFFFF"))
                    conversionTv.setTextColor(Color.parseColor("#FFFFFF"))
                    amountTv.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

        }
    }

    /**
     * Binds coupons that can still be received. It adds a type 1 "receive" state to the 2 and 4
     * styles, and here the channel name is shown without the "限…使用" wrapper.
     */
    inner class CouponAdapter : BaseQuickAdapter<CouponsSendTypeZero, BaseViewHolder>(R.layout.item_goods_coupon) {

        override fun convert(helper: BaseViewHolder, item: CouponsSendTypeZero) {
            val linearLayout = helper.getView<LinearLayout>(R.id.ll_out_line_coupon)
            val rlCoupon = helper.getView<RelativeLayout>(R.id.rl_coupon)
            val couponStatus = helper.getView<ImageView>(R.id.iv_coupon_status)
            val amountTv = helper.getView<TextView>(R.id.tv_amount)
            val rmbTv = helper.getView<TextView>(R.id.tv_rmb_sign)
            val amountLayout = helper.getView<LinearLayout>(R.id.ll_amount)
            val amountContentLayout = helper.getView<LinearLayout>(R.id.ll_amount_content)
            val couponNameTv = helper.getView<TextView>(R.id.tv_couponName)
            val conversionTv = helper.getView<TextView>(R.id.tv_coupon_range)
            val limitTv = helper.getView<TextView>(R.id.tv_limit)
            val limitTimeTv = helper.getView<TextView>(R.id.tv_time_limit)
            val operateTv = helper.getView<TextView>(R.id.tv_operate)
            val operateIv = helper.getView<ImageView>(R.id.iv_coupon_operate)
            val ruleLayout = helper.getView<RelativeLayout>(R.id.rl_coupon_detail)
            val extraInfoLayout = helper.getView<LinearLayout>(R.id.ll_coupon_extrainfo)
            val extraInfoTv = helper.getView<TextView>(R.id.tv_coupon_infodetail)
            rmbTv.visibility = View.VISIBLE
            amountContentLayout.visibility = View.VISIBLE
            operateTv.visibility = View.VISIBLE
            amountTv.text = item.amount
            conversionTv.text = item.channelName
            conversionTv.visibility = View.VISIBLE
            if (item.startPoint != "0") {
                limitTv.text = "满" + item.startPoint + "可用"
            }
            couponNameTv.text = item.couponName
            conversionTv.text = item.channelName
            limitTimeTv.text = "有效时间:" + item.effectDate + "-" + item.expireDate
            extraInfoTv.text = item.couponDesc
            ruleLayout.setOnClickListener {
                if (item.isExpaned) {
                    item.isExpaned = false
                    extraInfoLayout.visibility = View.GONE
                    operateIv.setBackgroundResource(R.drawable.icon_coupon_open)
                } else {
                    item.isExpaned = true
                    extraInfoLayout.visibility = View.VISIBLE
                    operateIv.setBackgroundResource(R.drawable.icon_coupon_close)
                }
            }

            when (item.couponType) {
                // Type 1 hides the status icon, and a click on the button calls receive with this
                // row's holder.
                1 -> {
                    operateTv.text = "领取"
                    operateTv.visibility = View.VISIBLE
                    operateTv.setBackgroundResource(R.drawable.bg_coupon_recevie)
                    operateTv.setTextColor(Color.parseColor("#FFFFFF"))
                    rlCoupon.setBackgroundColor(Color.parseColor("#FFF4F4"))
                    couponStatus.visibility = View.GONE
                    // The holder is passed so the row's position can be read when the server
                    // replies, not when the click happens.
                    operateTv.setOnClickListener {
                        receive(helper,item)
                    }
                }
                2 -> {
                    operateTv.visibility = View.VISIBLE
                    operateTv.text = "去使用"
                    operateTv.setBackgroundResource(R.drawable.bg_coupon_use)
                    operateTv.setTextColor(Color.parseColor("#EC6F73"))
                    rlCoupon.setBackgroundColor(Color.parseColor("#FFF4F4"))
                    operateTv.setOnClickListener {
                        mContext.startActivity(Intent(mContext, SearchCouponActivity::class.java)
                                .putExtra("searchBean", CouponDetail(item.effectDate, item.channelName, "", item.amount, item.couponDesc, null,
                                        item.couponCodeId.toString(), item.couponName, 0, item.expireDate, null, item.startPoint, null, false)))
                    }
                }
                4 -> {
                    operateTv.visibility = View.VISIBLE
                    operateTv.text = "已使用"
                    operateTv.setBackgroundResource(R.drawable.bg_coupon_used)
                    linearLayout.setBackgroundResource(R.drawable.bg_coupon_grey_used)
                    rlCoupon.setBackgroundColor(Color.parseColor("#E9E9E9"))
                    amountTv.setTextColor(Color.parseColor("#FFFFFF"))
                    limitTimeTv.setTextColor(Color.parseColor("#FFFFFF"))
                    couponNameTv.setTextColor(Color.parseColor("#FFFFFF"))
                    conversionTv.setTextColor(Color.parseColor("#FFFFFF"))
                    amountTv.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

        }

        /**
         * Requests the coupon by couponCodeId and handles the reply in the first Consumer. The
         * reply's code picks success, re-login or showing the server's message.
         */
        private fun receive(holder:BaseViewHolder,couponsBean:CouponsSendTypeZero){
            CouponRepository().receive(couponsBean.couponCodeId).subscribe(Consumer {

                when(it.code){

                    0->{
                        QMUITips().showTips(context, QMUITips.ICON_TYPE_SUCCESS, "领取优惠券成功", 1500)
                        // Setting couponType to 2 and then calling notifyItemChanged runs convert
                        // again for this row, which now takes the "去使用" branch.
                        couponsBean.couponType =2
                        notifyItemChanged(holder.adapterPosition)
                    }
                    // For code 5005 a tip is shown and HBBaseContainerActivity is started with the
                    // nav_login graph under "NAV_GRAPH". The coupon item is left unchanged.
                    5005->{
                        QMUITips().showTips(mContext, QMUITips.ICON_TYPE_INFO, "token过期,请重新登录", 1500)
                        mContext.startActivity(Intent(mContext,HBBaseContainerActivity::class.java).putExtra("NAV_GRAPH", R.navigation.nav_login))
                    }
                    else->{
                        // For any other code, the message from the response is shown as it stands.
                        QMUITips().showTips(mContext, QMUITips.ICON_TYPE_INFO, it.message, 1500)
                    }
                }


            }, Consumer {
            })

        }
    }
}
