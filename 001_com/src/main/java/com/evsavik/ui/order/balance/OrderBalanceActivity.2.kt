package com.evsavik.ui.order.balance

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.mine.setting.CertifiedActivity
import com.evsavik.ui.mine.setting.CertifiedDetailActivity
import com.evsavik.weight.RoundImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.utils.ImageUtils
import java.util.ArrayList

/**
 * Order confirmation screen; initViews relies on orderPayBean being assigned first, or reading the
 * lateinit property throws.
 */
class OrderBalanceActivity :
    HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {
    private var canShowConsume = false


    lateinit var orderPayBean: OrderPayBean
    private var isPurchase = false
    private var purchaseId = "" //拼团id

    /**
     * 平台优惠券
     */
    private var plateformCoupon: List<OrderPayBean.CanUsePlateformCousListBean> =
        ArrayList()


    /**
     * 平台佣金优惠
     */
    private var initCommissionAmo = "0"


    /**
     * 平台消费金
     */
    private var initConsumeAmo = "0"


    private var unUseAbleGoodsImgs: List<String> = ArrayList()

    /**
     * Any non-zero value turns on the real-name section in initShiMing.
     */
    private var crType = 0
    private var isInsure = ""
    private var insurePrice = ""
    fun initViews() {
        if (isPurchase) {
            initPurchase()
        }
        initExpress()
        initSkus()
        initPayDetail(orderPayBean)


        // Both branches pass the same value, so null goes through unchanged either way.
        if (orderPayBean.realNameAuth != null) {
            initShiMing(orderPayBean.realNameAuth)
        } else {
            initShiMing(null)
        }

        initPlateformCous(plateformCoupon) //平台优惠券
        //平台佣金
        initCommission(initCommissionAmo)

        //平台消费金
        initConsume(canShowConsume, unUseAbleGoodsImgs, initConsumeAmo)
        initInvoice()
        updatePayInfo()

        if (orderPayBean.oriInsurePrice.isNotEmpty()) {
            if (orderPayBean.oriInsurePrice.toDouble() > 0.0 && orderPayBean.amount.toDouble() != 0.0 && !isPurchase) {
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility =
                    View.VISIBLE
                initSupport(
                    orderPayBean.isInsure,
                    orderPayBean.insurePrice,
                    orderPayBean.oriInsurePrice
                )
            } else {
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility =
                    View.GONE
            }

        } else {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility =
                View.GONE
        }


        // Tapping anywhere in rl_click toggles the agreement checkbox, so the whole row works as
        // its hit area.
        binding.layoutBalanceBottom.findViewById<RelativeLayout>(R.id.rl_click).setOnClickListener {
            binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.cb_agree).isChecked =
                !binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.cb_agree).isChecked
        }
        // A "realName" event reloads the store data so that the real-name block can show a newly
        // completed certification.
        LiveEventBus.get("realName").observe(this, Observer {
            refreshStoresData()
        })
    }

    private fun initShiMing(realNameAuth: OrderPayBean.RealNameAuth?) {
        // When crType is 0 the real-name block is hidden entirely and the "isRealName" flag is
        // left unchanged.
        if (crType != 0) {
            if (realNameAuth != null) {
                // Both branches write "isRealName" to kv, so the stored flag follows the latest
                // realNameAuth seen on this screen.
                kv.encode("isRealName", true)
                binding.tvCbStatus.text = "已认证"
                binding.tvTitle.text = "${realNameAuth.realName}   ${realNameAuth.idNo}"
                binding.tvCbStatus.setTextColor(Color.parseColor("#FF00B049"))
                binding.tvCbInfoTip.text = "请确保实名信息与付款账号一致"
                binding.tvCbInfoTip.setTextColor(Color.parseColor("#999999"))
                binding.llCbCertified.setOnClickListener {
                    startActivity(
                        Intent(
                            this,
                            CertifiedDetailActivity::class.java
                        )
                    )
                }

            } else {
                kv.encode("isRealName", false)
                binding.tvTitle.text = "购买跨境商品，需要填写实名信息"
                binding.tvCbInfoTip.text = "海关规定，购买跨境商品需提交实名信息"
                binding.tvCbInfoTip.setTextColor(Color.parseColor("#E00016"))
                binding.llCbCertified.setOnClickListener {
                    val intent = Intent(this, CertifiedActivity::class.java)
                    intent.putExtra("AddCbInfo", true)
                    // Request code 101 identifies the result coming back from the certification
                    // form.
                    startActivityForResult(intent, 101)
                }
            }
        } else {
            binding.llCbCertified.visibility = View.GONE
        }
    }

    private fun initPurchase() {
        binding.layoutBalancePurchase.visibility = View.VISIBLE
        // The two checks cover both cases: a non-empty purchaseId means joining an existing group,
        // and an empty one means starting a new group.
        if (purchaseId.isNotEmpty()) {
            binding.layoutBalancePurchase.findViewById<TextView>(R.id.tv_purchase_info).text =
                "【正在参团】  立即支付，即可参团"
        }
        if (purchaseId.isEmpty()) {
            binding.layoutBalancePurchase.findViewById<TextView>(R.id.tv_purchase_info).text =
                "【正在开团】  立即支付，即可开团成功"
        }
        // The slot-one check does not test purchaseList's size, so it assumes purchaseList has an
        // entry whenever purchaseCompleteNum is at least 1. The same line also reads the first
        // list, shipping and sku entry without a size check.
        if (orderPayBean.list[0].shipping[0].skus[0].purchaseCompleteNum > 0) {
            if (orderPayBean.purchaseList[0].headPic.isNotEmpty()) {
                ImageUtils().loadImageHeader(orderPayBean.purchaseList[0].headPic,
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember1))
            } else {
                ImageUtils().loadImageHeader("",
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember1))
            }
        }

        if (orderPayBean.list[0].shipping[0].skus[0].purchaseCompleteNum > 1) {
            binding.layoutBalancePurchase.findViewById<RelativeLayout>(R.id.rl_groupMember2).visibility =
                View.VISIBLE
            // Slot two is shown whenever the count exceeds 1. If purchaseList is shorter than
            // that, an empty path is passed so the slot still appears, with whatever
            // loadImageHeader shows for "".
            if (orderPayBean.purchaseList.size > 1) {
                ImageUtils().loadImageHeader(orderPayBean.purchaseList[1].headPic,
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember2))
            } else {
                ImageUtils().loadImageHeader("",
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember2))
            }
        }

        if (orderPayBean.list[0].shipping[0].skus[0].purchaseCompleteNum > 2) {
            binding.layoutBalancePurchase.findViewById<RelativeLayout>(R.id.rl_groupMember3).visibility =
                View.VISIBLE
            if (orderPayBean.purchaseList.size > 2) {
                ImageUtils().loadImageHeader(orderPayBean.purchaseList[2].headPic,
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember3))
            } else {
                ImageUtils().loadImageHeader("",
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember3))
            }
        }
    }

}
