/*
 * Shows the offline coupons of one customer card and lets the user claim the ones still open. On
 * start it asks the view model to load the list for the card id held in the arguments. It then
 * installs a command that the view model calls with the result, which switches the loading view to
 * content or to its empty state. The inner adapter binds each row from the coupon's rule type and
 * status strings. Claiming calls the view model, points its shared fetch command at that row, and
 * posts a refresh event on the bus.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.offline

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentCouponReceiveBinding
import com.evsavik.model.network.domain.response.customercard.FetchCouponBean
import com.evsavik.model.network.domain.response.customercard.OffineCoupon
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.OfflineCouponQrDialog
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ImageUtils

class ReceiveCouponFragment : HBBaseFragment<FragmentCouponReceiveBinding, ReceiveCouponViewModel>() {
    /**
     * Read from the arguments on every access; the !! throws if the key is missing, for example
     * when the fragment was built without newInstance.
     */
    val customerCardId: String get() = requireArguments().getString("CUSTOMERCARDID")!!
    val status: String get() = requireArguments().getString("STATUS")!!

    /**
     * Assigned in init, so the adapter exists before initView attaches it to the RecyclerView, and
     * one instance serves the fragment's whole life.
     */
    var adapter: CouponAdapter
    /**
     * initView runs first so the list already has its layout manager, adapter and empty layout
     * when initData starts the load.
     */
    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    init {
        adapter = CouponAdapter()
    }

    companion object {


        /**
         * Both values are stored in the fragment arguments, so they are kept when the system
         * recreates the fragment.
         */
        fun newInstance(customerCardId: String, status: String): ReceiveCouponFragment {
            return ReceiveCouponFragment().apply { arguments = Bundle().apply { putString("CUSTOMERCARDID", customerCardId); putString("STATUS", status) } }
        }
    }

    private fun initView() {
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // Sets the layout the loading view shows when the view model reports an empty result.
        binding.loading.setEmpty(R.layout.layout_coupon_empty)
    }

    private fun initData() {
        // Starts the load for this card; the list comes back through offineCouponCommand, which is
        // assigned right after this call.
        viewModel.findCouponListFromMatro(customerCardId)
        viewModel.offineCouponCommand = BindingCommand(object : BindingConsumer<OffineCoupon> {
            override fun call(t: OffineCoupon) {
                // A non-empty list replaces the adapter's whole data set. With zero items only the
                // empty state is shown, and the adapter keeps whatever it held before.
                if (t.data.size > 0) {
                    viewModel.showSuccess()
                    adapter.setNewData(t.data)
                } else {
                    viewModel.showEmpty()
                }
            }
        })
    }

    inner class CouponAdapter : BaseQuickAdapter<OffineCoupon.DataBean, BaseViewHolder>(R.layout.item_offline_coupon) {
        override fun convert(helper: BaseViewHolder, bean: OffineCoupon.DataBean) {

            val rlCoupon = helper.getView<RelativeLayout>(R.id.rl_coupon)
            val tvCount = helper.getView<TextView>(R.id.coupon_count_tv)
            val tvUseTime = helper.getView<TextView>(R.id.use_time)
            val couponBgLayout = helper.getView<LinearLayout>(R.id.coupon_bg_layout)
            val tvTake = helper.getView<TextView>(R.id.btn_goodInfo_operate)
            val ivArrow = helper.getView<ImageView>(R.id.arrow_img)
            val explanationLayout = helper.getView<LinearLayout>(R.id.explanation_layout)
            val extraInfo = helper.getView<LinearLayout>(R.id.extra_info)
            val tv2 = helper.getView<TextView>(R.id.use_info)
            val tv3 = helper.getView<TextView>(R.id.conditions2_tv)
            val ivCouponNames = helper.getView<ImageView>(R.id.coupon_cate_img)
            val couponSignTv = helper.getView<TextView>(R.id.money_sign_tv)
            val ivProm = helper.getView<ImageView>(R.id.iv_prom)

            //背景
            if (bean.promImg.length > 0 && bean.promImg.contains("{")) {
              val  json = JSON.parseObject(bean.promImg)
              ImageUtils().loadImage(json.getString("url"),ivProm)
            }
            //面值是金额
            if (bean.ruleType == "1"||bean.ruleType=="2") {

                tvCount.visibility = View.VISIBLE
                tv3.visibility = View.VISIBLE
                tvCount.text = bean.faceValue
                couponSignTv.text = "¥"

                tv2.text = bean.remarks
                tv3.text = bean.ruleName
            } else {
                tvCount.visibility = View.GONE
                tv3.visibility = View.GONE
                couponSignTv.text = bean.ruleName

                tv2.text = bean.remarks
            }
            tvUseTime.text = "截止时间：" + bean.unenableDate
            // When the coupon has an image URL, tapping the explanation opens a dialog instead of
            // expanding, so the arrow is hidden.
            if (bean.imgUrl.length > 0) {
                ivArrow.visibility = View.GONE
            } else {
                ivArrow.visibility = View.VISIBLE
            }
            // Without an image URL, each tap flips extraInfo and the arrow icon. The expanded
            // state is kept in the bean's isExpand, so it stays with the item rather than the
            // recycled view.
            explanationLayout.setOnClickListener {
                if (bean.imgUrl.length > 0) {
                    val qrDialog = OfflineCouponQrDialog(context!!, "", "", bean.imgUrl,scope)
                    qrDialog.show()
                } else {
                    if (bean.isExpand) {
                        extraInfo.visibility = View.GONE
                        ivArrow.setBackgroundResource(R.drawable.icon_coupon_arrow_down)
                    } else {
                        extraInfo.visibility = View.VISIBLE
                        ivArrow.setBackgroundResource(R.drawable.icon_coupon_arrow)
                    }
                    bean.isExpand = !bean.isExpand
                }
            }

            // Status "0" can be claimed, "1" is sold out and "2" is already claimed. Any other
            // value leaves the button text and listener as the recycled view had them.
            when (bean.status) {
                "0" -> {
                    tvTake.text = "立即领取"
                    tvTake.isClickable = true
                    updateCouponTypeIv(bean.ruleType, ivCouponNames,false)
                    tvTake.setOnClickListener {
                        // The view model holds a single fetchCouponCommand, so every tap replaces
                        // it with a callback bound to this row's views and bean. If two rows are
                        // tapped before a reply arrives, the callback set by the later tap is the
                        // one left in place.
                        viewModel.fetchCouponFromMatro(customerCardId, bean.ruleId)
                        viewModel.fetchCouponCommand = BindingCommand(object : BindingConsumer<FetchCouponBean> {
                            override fun call(t: FetchCouponBean) {
                                tvTake.text = "已领取"
                                tvTake.setTextColor(resources.getColor(R.color.white))
                                tvTake.background = resources.getDrawable(R.drawable.bg_btn_offline_coupon_received)
                                tvTake.isClickable = false
                                // Writing "2" into the bean makes a later rebind of this row show
                                // the claimed state, not the claim button.
                                bean.status = "2"
                                AlertDialogs().showCouponDialog(context!!, bean.remarks, object : AlertDialogs.EventCallBack {
                                    override fun confirm() {
                                        val qrDialog: OfflineCouponQrDialog
                                        // For rule type "1" the QR dialog is given the customer
                                        // card id. For other types it is given the code returned
                                        // in the fetch response.
                                        if (bean.ruleType == "1") {
                                            qrDialog = OfflineCouponQrDialog(context!!, customerCardId, "", bean.imgUrl,scope)
                                        } else {
                                            qrDialog = OfflineCouponQrDialog(context!!, "", t.data.code, bean.imgUrl,scope)
                                        }
                                        qrDialog.show()
                                    }

                                    override fun cancel() {
                                    }
                                })
                            }
                        })
                        // Posted right after the request is started, not when the response
                        // arrives.
                        LiveEventBus.get("refresh_offline_receive").post("refresh_offline_receive")
                    }

                }
                "1" -> {
                    tvTake.text = "已领完"
                    tvTake.setTextColor(resources.getColor(R.color.white))
                    tvTake.background = resources.getDrawable(R.drawable.bg_btn_coupon_finish)
                    tvTake.isClickable = false
                    updateCouponTypeIv(bean.ruleType, ivCouponNames,true)
                }
                "2" -> {
                    tvTake.text = "已领取"
                    tvTake.setTextColor(resources.getColor(R.color.white))
                    tvTake.background = resources.getDrawable(R.drawable.bg_coupon_recevie)
                    tvTake.isClickable = false
                    updateCouponTypeIv(bean.ruleType, ivCouponNames,false)
                }
            }
        }
    }

    /**
     * coupon类型
     *
     * @param ruleType    券规则类型
     * @param ivCouponType 类型图标
     * @param enable      是否使用 enable 样式的图标
     */
    private fun updateCouponTypeIv(ruleType: String?, ivCouponType: ImageView,enable: Boolean) {
            // Types "1" and anything unlisted set a background but hide the icon, while "4" and
            // "5" leave visibility unchanged. For example, ruleType "5" with enable false shows
            // experience_coupon; the list binds status "1" with enable true, which picks the
            // _enable drawables.
            when (ruleType) {
                "1" -> {
                    ivCouponType.visibility = View.GONE
                    if (enable){
                        ivCouponType.setBackgroundResource(R.drawable.store_coupon_enable)

                    }else{
                        ivCouponType.setBackgroundResource(R.drawable.store_coupon)

                    }

                }
                "4" -> {
                    if (enable){
                        ivCouponType.setBackgroundResource(R.drawable.demo_coupon_enable)

                    }else{
                        ivCouponType.setBackgroundResource(R.drawable.demo_coupon)

                    }

                }
                "5" -> {
                    if (enable){
                        ivCouponType.setBackgroundResource(R.drawable.experience_coupon_enable)

                    }else{
                        ivCouponType.setBackgroundResource(R.drawable.experience_coupon)

                    }

                }
                else -> {
                    ivCouponType.visibility = View.GONE
                    if (enable){
                        ivCouponType.setBackgroundResource(R.drawable.brand_coupon_enable)

                    }else{
                        ivCouponType.setBackgroundResource(R.drawable.brand_coupon)

                    }

                }
            }

    }

    /**
     * Layout that the base fragment inflates into FragmentCouponReceiveBinding.
     */
    override fun provideLayoutResourceId(): Int = R.layout.fragment_coupon_receive

    /**
     * Binding variable id that the base class uses to attach the view model to the layout.
     */
    override fun provideViewModelId(): Int = BR.viewModel


}
