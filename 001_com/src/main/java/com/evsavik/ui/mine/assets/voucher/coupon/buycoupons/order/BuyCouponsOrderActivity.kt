/*
 * Runs the order-confirmation screen for buying a coupon package, paid either in cash or with
 * integral points. The activity reads the package bean, card id, group id and initial pay type
 * from its intent, then lays out the chosen pay mode and lists only the selected coupons through
 * the inner adapter. Pressing the buy row sends the group id, a built coupon-id string and the
 * isIntegral flag to the view model's orderCreate. The reply either opens PayActivity or returns
 * result code 400 to the caller. A separate LiveEventBus "buyCoupon" event looks up an order by
 * serial number and shows a success or failure dialog.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOrderCouponsBuyBinding
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponBean
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils

class BuyCouponsOrderActivity : HBBaseActivity<ActivityOrderCouponsBuyBinding, BuyCouponsOrderViewModel>() {

    companion object {
        /**
         * Intent extra keys read in initializeViewsAndData; the card id and order time use literal
         * keys instead.
         */
        const val BEAN = "BEAN"
        const val PAYTYPE = "PAYTYPE"
        const val OFFCOUPONGROUPID = "OFFCOUPONGROUPID"
    }

    /**
     * Package passed in through the BEAN extra; later code dereferences it with !! and assumes it
     * was set first.
     */
    var beans: BuyCouponBean? = null
    var offCouponGroupId : String = ""
    var offCouponIds : String = ""
    var payType = 0
    var customerCardId : String = ""
    /**
     * Every coupon detail in the package, selected or not, while items below keeps only the
     * selected ones shown in the list.
     */
    var bean: ArrayList<BuyCouponBean.OffCouponDetailDtoListBean> = ArrayList()
    var items: ArrayList<BuyCouponBean.OffCouponDetailDtoListBean> = ArrayList()
    /**
     * Payment mode sent to orderCreate: 0 for cash, 1 for integral. Set by the initial payType and
     * by the two pay icons.
     */
    var isIntegral = 0
    var curIntegralAmount : String = ""
    var leftIntegralAmount : String = ""
    var adapter: CouponAdapter = CouponAdapter()


    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this@BuyCouponsOrderActivity).get(
                ToolbarViewModel::class.java
            )
        viewModel.toolbarViewModel.titleText.set("确认订单")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // The cast throws if the BEAN extra is missing, and the !! on the next two reads throws if
        // those string extras are absent. payType defaults to 1 (cash).
        beans = (intent.getSerializableExtra(BEAN)) as BuyCouponBean
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")!!
        offCouponGroupId = intent.getStringExtra(OFFCOUPONGROUPID)!!
        payType = intent.getIntExtra(PAYTYPE, 1)
        // initView must run before initData, because the integral and purchase callbacks rely on
        // beans and the views being set up.
        initView()
        initData()
    }

    private fun initData() {
        // Requests the card's usable integral. The consumer assigned to integralCommand below
        // receives the result carrying canUseIntegral.
        viewModel.customerCardIntegral(customerCardId)
        viewModel.integralCommand = BindingCommand(BindingConsumer { t ->
            curIntegralAmount = t.canUseIntegral!!
            binding.tvCurIntegral.text = "当前拥有积分："+curIntegralAmount
            binding.tvNeedIntegral.text = "购买所需积分："+beans!!.integralAmount
            // Balance is current minus required, computed with BigDecimalUtil.sub on the two
            // values as doubles. For example, 1500 owned and 200 needed gives 1300, which is then
            // formatted by priceThousandAddComma.
            binding.tvLeftIntegral.text = "积分余额:    "+PriceShowUtils().priceThousandAddComma(BigDecimalUtil.sub(curIntegralAmount.toDouble(),beans!!.integralAmount.toDouble()),false)
            leftIntegralAmount = BigDecimalUtil.sub(curIntegralAmount.toDouble(),beans!!.integralAmount.toDouble())
        })

        viewModel.msgCommand = BindingCommand(BindingConsumer {
            // Skips the toast once the activity is finishing, so a late server message is not
            // shown after the screen closes.
            if (!isFinishing) {
                Toast.makeText(
                    ContextUtils.getContext(),
                    it.msg ?: "",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // observe(this) ties the subscription to this activity's lifecycle. Each event's payload
        // is turned into a string and used as the serial number for getBySn.
        LiveEventBus.get("buyCoupon")
            .observe(this, { name ->

                viewModel.getBySn(name.toString())

                viewModel.orderCommand = BindingCommand(BindingConsumer {
                    // A status above zero counts as a successful purchase. Confirming the dialog
                    // opens CouponOnlineActivity for the same card id, and any other status shows
                    // a failure dialog.
                    if (it.status > 0) {
                        AlertDialogs().commonDialog(this@BuyCouponsOrderActivity,"购买券包成功","关闭","查看已购买的优惠券",false,object :AlertDialogs.EventCallBack{
                            override fun confirm() {
                                val bundle = Bundle()
                                bundle.putString("CUSTOMERCARDID", customerCardId)
                                viewModel.startActivity(CouponOnlineActivity::class.java, bundle)
                            }

                            override fun cancel() {
                            }

                        })
                    }else{
                        AlertDialogs().commonDialog(this@BuyCouponsOrderActivity,"购买券包失败","","",true,object :AlertDialogs.EventCallBack{
                            override fun confirm() {

                            }

                            override fun cancel() {
                            }

                        })
                    }
                })
            })
    }

    private fun initView() {

        // Free detection compares strings exactly, so the package counts as free only when amount
        // is "0.00" and integralAmount is "0". A value such as "0.0" would not match.
        if (beans!!.amount == "0.00"&&beans!!.integralAmount=="0"){
            binding.tvBuyTitle.text = "立即领取"
            binding.tvPayType.text = "选择您的领取方式："
        }else{
            // With payType 2 the title changes for a priced package. With any other pay type the
            // title keeps its layout default.
            if (payType==2)
            binding.tvBuyTitle.text = "立即兑换"
        }

        // Case 1 shows only the cash icon and case 2 shows only the integral icon with the
        // integral panel. Any other value shows both icons with cash preselected and leaves
        // isIntegral at 0.
        when (payType) {
            1 -> {
                binding.ivPayCash.visibility = View.VISIBLE
                binding.ivPayCash.background = resources.getDrawable(R.drawable.icon_cash_selected)
                binding.ivPayIntegral.visibility = View.GONE
                binding.llIntegral.visibility = View.GONE
                binding.tvPaywayTitle.text = "合计金额"
                binding.tvAmount.text = "¥" + beans!!.amount
                isIntegral = 0

            }
            2 -> {
                binding.ivPayCash.visibility = View.GONE
                binding.ivPayIntegral.background =
                    resources.getDrawable(R.drawable.icon_integral_selected)
                binding.ivPayIntegral.visibility = View.VISIBLE
                binding.llIntegral.visibility = View.VISIBLE
                binding.tvPaywayTitle.text = "合计积分"
                binding.tvAmount.text = beans!!.integralAmount
                isIntegral = 1
            }
            else -> {
                binding.ivPayCash.background = resources.getDrawable(R.drawable.icon_cash_selected)
                binding.ivPayIntegral.background = resources.getDrawable(R.drawable.icon_integral_unselect)
                binding.llIntegral.visibility = View.GONE
                binding.tvPaywayTitle.text = "合计金额"
                binding.tvAmount.text = "¥" + beans!!.amount

            }
        }

        // Lets the user switch to cash. The title becomes the claim text when the cash price is
        // "0.00" and the buy text otherwise.
        binding.ivPayCash.setOnClickListener {

            binding.ivPayCash.background = resources.getDrawable(R.drawable.icon_cash_selected)
            binding.ivPayIntegral.background =
                resources.getDrawable(R.drawable.icon_integral_unselect)
            binding.llIntegral.visibility = View.GONE
            binding.tvPaywayTitle.text = "合计金额"
            binding.tvAmount.text = "¥" + beans!!.amount
            isIntegral = 0
            if (beans!!.amount=="0.00"){
                binding.tvBuyTitle.text = "立即领取"
            }else{
                binding.tvBuyTitle.text = "立即购买"
            }

        }
        // Switches to integral, reveals the integral balance panel, and titles the action as claim
        // when the integral price is "0".
        binding.ivPayIntegral.setOnClickListener {
            binding.ivPayCash.background = resources.getDrawable(R.drawable.icon_cash_unselect)
            binding.ivPayIntegral.background =
                resources.getDrawable(R.drawable.icon_integral_selected)
            binding.llIntegral.visibility = View.VISIBLE
            binding.tvPaywayTitle.text = "合计积分"
            binding.tvAmount.text = beans!!.integralAmount
            isIntegral = 1
            if (beans!!.integralAmount=="0"){
                binding.tvBuyTitle.text = "立即领取"
            }else{
                binding.tvBuyTitle.text = "立即兑换"
            }
        }

        bean = beans!!.offCouponDetailDtoList as ArrayList<BuyCouponBean.OffCouponDetailDtoListBean>

        // Builds "offCouponId:sampleId," for every selected coupon
        offCouponIds = ""
        for (item in 0 until bean.size) {
            // For each selected coupon only the last selected sample's id is kept. If no sample is
            // selected, ada stays 0, so a coupon 7 with no chosen sample adds "7:0,".
            if (bean[item].isSelect) {
                // items grows on each call, so it relies on initView running once per activity
                // instance.
                items.add(bean[item])
                offCouponIds+=bean[item].offCouponId.toString()+":"
                var ada = 0
                for (index in 0 until bean[item].offCouponSampleList.size) {
                        if (bean[item].offCouponSampleList[index].isSelect){
                            ada = bean[item].offCouponSampleList[index].offCouponSampleId
                        }
                }
                offCouponIds+=ada.toString() + ","
            }
        }

        binding.xrvCouponContent.setHasFixedSize(true)
        val manager = LinearLayoutManager(this)
        binding.xrvCouponContent.layoutManager = manager

        binding.xrvCouponContent.adapter = adapter
        // The adapter receives the selected subset, so it never has to filter.
        adapter.setNewData(items)


        binding.llBuy.setOnClickListener {
            // Drops the trailing comma from offCouponIds before sending, so "12:34,56:0," goes out
            // as "12:34,56:0". If no coupon is selected, offCouponIds is empty and goes out
            // empty.
            viewModel.orderCreate(offCouponGroupId,offCouponIds.removeSuffix(","),isIntegral)
            // The consumer is reassigned on each click. Whatever consumer is current when the
            // order reply arrives decides the next screen.
            viewModel.couponPayCommand = BindingCommand(BindingConsumer { t->
                if ((t.code == "0" && isIntegral == 0&&beans!!.amount!="0.00")){
                    val bundle = Bundle()
                    bundle.putString("SN", t.data.sn)
                    bundle.putString("ORDERTIME", intent.getStringExtra("ORDERTIME"))
                    bundle.putString("RESOURCE", "coupon")
                    viewModel.startActivity(PayActivity::class.java, bundle)
                }else if(t.code=="0" && isIntegral==0&&beans!!.amount=="0.00"){
                    val intent = Intent()
                    intent.putExtra("customerCardId",t.data.customerCardId)
                    intent.putExtra("message",t.data.message)
                    intent.putExtra("isFree",true)
                    setResult(400, intent)
                    finish()
                }else if (t.code == "0" && isIntegral == 1) {
                    val intent = Intent()
                    intent.putExtra("customerCardId",t.data.customerCardId)
                    intent.putExtra("message",t.data.message)
                    intent.putExtra("isFree",false)
                    setResult(400, intent)
                    finish()
                } else {
                    Toast.makeText(
                        ContextUtils.getContext(),
                        t.message ?: "",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

        }

    }

    /**
     * Binds each selected coupon detail into item_coupons_content, with the count text built
     * according to the coupon type.
     */
    inner class CouponAdapter :
        BaseQuickAdapter<BuyCouponBean.OffCouponDetailDtoListBean, BaseViewHolder>(R.layout.item_coupons_content) {
        override fun convert(
            helper: BaseViewHolder,
            item: BuyCouponBean.OffCouponDetailDtoListBean
        ) {
            val llCoupons = helper.getView<LinearLayout>(R.id.ll_coupon)
            val tvCouponName = helper.getView<TextView>(R.id.tv_coupon_name)
            val tvCouponNum = helper.getView<TextView>(R.id.tv_coupon_num)
            val tvCouponDemo = helper.getView<TextView>(R.id.tv_coupon_demo)

            // Only selected coupons get their texts filled. An unselected one has its whole row
            // hidden instead.
            if (item.isSelect) {
                tvCouponName.text = item.name

                when (item.type) {

                    // Type 3 shows a discount: amountX is multiplied by 10, so "0.85" becomes 8.5
                    // followed by the discount unit and " x1".
                    3 -> tvCouponNum.text =
                        PriceShowUtils().priceThousandAddComma(
                            (item.amountX.toDouble() * 10).toString(),
                            false
                        ) + "折 x1"
                    // Type 5 shows a fixed text instead of an amount, and every other type shows
                    // amountX with the currency unit.
                    5->tvCouponNum.text =
                        "体验券 x1"
                    else -> tvCouponNum.text =
                        PriceShowUtils().priceThousandAddComma(item.amountX, false) + "元 x1"
                }
                // When the coupon has samples, each selected sample writes its name into the same
                // view, so the last selected one is what remains shown.
                if (item.sampleNum > 0){
                    for (i in 0 until item.offCouponSampleList.size){
                        if (item.offCouponSampleList[i].isSelect){
                            tvCouponDemo.visibility = View.VISIBLE
                            tvCouponDemo.text = item.offCouponSampleList[i].name + " x1"
                        }
                    }
                }else{
                    tvCouponDemo.visibility = View.GONE
                }

            } else {
                llCoupons.visibility = View.GONE
            }

        }

    }

    /**
     * Layout that the base activity inflates into the ActivityOrderCouponsBuyBinding used
     * throughout.
     */
    override fun provideLayoutResourceId(): Int = R.layout.activity_order_coupons_buy

    /**
     * Data-binding variable id under which the base activity binds the view model into the layout.
     */
    override fun provideViewModelId(): Int = BR.viewModel
}
