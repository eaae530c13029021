/*
 * Shows the detail of one order. The order key arrives as an intent extra and is passed to the
 * view model. When the view model hands back an OrderDetailBean through orderDetailCommand, the
 * activity fills the status header, address, invoice, price breakdown and a per-store goods list
 * whose rows it inflates by hand. The fill steps share mutable fields, so their order matters:
 * initExpress sets selfPick, initInfo reads it and sets orderStatus, and the goods rows read
 * orderStatus. initVirtual runs last and overrides visibility and click handlers set earlier, and
 * row taps open other screens with Bundle keys those screens read.
 */
package com.evsavik.ui.order.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailOrderBinding
import com.evsavik.model.network.domain.response.order.OrderDetailBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.promotions.purchase.join.JoinGroupActivity
import com.evsavik.ui.order.aftersale.ApplyAfterSaleActivity
import com.evsavik.ui.order.express.ExpressDetailActivity
import com.evsavik.ui.order.express.ExpressListActivity
import com.evsavik.ui.order.recevie.RecevieCodeActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 * Views are filled from code with findViewById on the included layouts, and only after the detail
 * has been delivered.
 */
class OrderDetailActivity : HBBaseActivity<ActivityDetailOrderBinding, OrderDetailViewModel>() {

    companion object {
        /**
         * Intent extra key under which callers pass the order key that is read into sn.
         */
        const val SN = "SN"
    }

    /**
     * Order key from the intent; a missing extra leaves it empty, and the detail request is still
     * made with it.
     */
    var sn: String = ""
    /**
     * Last detail delivered by the view model, null until the first delivery. Every init method
     * dereferences it with !!, so they must only run from initView's let block or from click
     * handlers set up there.
     */
    private var bean: OrderDetailBean? = null

    /**
     * Status copied as a string by initInfo, "0" to "5"; a status outside that range leaves the
     * previous value, which is empty at first. The pay rows, after-sale button and group-buy
     * member rows read it, so initInfo must run before them.
     */
    private var orderStatus: String = ""

    /**
     * Set to "1" by initExpress when any store in the order is self-pick and never cleared here;
     * initInfo's status 2 text depends on it.
     */
    var selfPick = ""
    /**
     * First store's id, set in initView and sent as STOREID when a virtual order's code row is
     * tapped.
     */
    var storeId = ""
    /**
     * Copied from the detail before initView runs; initGoods picks the goods tag from it.
     */
    var crType = 0

    override fun initToolbar() {

        // The toolbar view model is scoped to this activity and stored on the screen's view model
        // before its title and icon are set.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        //使用自定义的ToolbarViewModel
        viewModel.toolbarViewModel.titleText.set("订单详情")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // The back icon does the same as the system back action.
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // A missing extra becomes an empty string rather than null.
        sn = intent.getStringExtra(SN) ?: ""
        initData()
    }


    private fun initData() {
        // Starts loading the detail; the result comes back through orderDetailCommand and messages
        // through msgCommand, both assigned below.
        viewModel.detail(sn)
        // Each delivery stores crType and the bean before rebuilding the screen, so crType is
        // current when initGoods reads it.
        viewModel.orderDetailCommand = BindingCommand(BindingConsumer<OrderDetailBean> {
            crType = it.crType
            bean = it
            initView()
        })
        // Messages from the view model appear as an info tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            QMUITips().showTips(this@OrderDetailActivity, QMUITips.ICON_TYPE_INFO, it.msg, 1500L)
        })


    }

    private fun initView() {
        bean?.let {
            // Reads the first store, so the detail must contain at least one entry in list.
            storeId = it.list[0].storeId
            // Order matters: initExpress sets selfPick for initInfo, initInfo sets orderStatus for
            // initGoodsItem, and initVirtual comes last so its changes win. For example, a virtual
            // order in status 2 ends with the code row visible and opening CouponOnlineActivity,
            // because setOnClickListener replaces the handler initInfo bound to
            // RecevieCodeActivity.
            initExpress()
            initInfo()
            initInvoice()
            initPayInfo()
            initGoodsItem()
            initVirtual()// if virtual
        }

    }

    /**
     * Builds the goods list as a flat run of inflated rows in llGoods: per store a header, then
     * for each shipping group its SKU rows and a delivery block, then the store remark. One
     * express store with two shipping groups of one plain SKU each gives header, SKU, SKU, remark,
     * because initDeliver adds nothing for express.
     */
    private fun initGoodsItem() {
        // Clearing first keeps a second delivery of the detail from appending a duplicate list.
        binding.llGoods.removeAllViews()
        bean!!.list.forEach { store ->
            initStore(store.storeName, binding.llGoods, store.selfPick)
            store.shipping.forEach { deliver ->

                deliver.skus.forEach { sku ->

                    if(sku.specs != null && sku.specs.isNotEmpty()){
                        val specs = sku.specs
                    }
                    // A non-"0" orderPurchaseId marks a group-buy SKU, which gets the group-buy
                    // row. It also gets a member row unless the order awaits payment ("0") or is
                    // cancelled ("5"). Every other SKU gets a plain goods row.
                    if (sku.orderPurchaseId != "0") {
                        initPurchase(sku, binding.llGoods)
                        //添加开团信息
                        if (orderStatus != "0" && orderStatus != "5") {
                            addPurchaseInfo(sku, binding.llGoods)
                        }
                    } else {
                        initGoods(sku, binding.llGoods)
                    }
                }


                // Called once per shipping group, after its SKUs, with the store's own self-pick
                // flag rather than the selfPick field.
                initDeliver(store.selfPick, deliver, binding.llGoods)
            }
            // The store's customerRemark is the text that goes into the remark row.
            val realName = store.customerRemark
            initRemark(realName, binding.llGoods)
        }
    }

    /**
     * 订单状态
     * 0待支付 1已支付 2待自提/已发货 3已签收 4交易完成 5已取消
     */
    private fun initInfo() {
        //状态
        binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_status).text = bean!!.statusName
        // Each known status writes its summary text and hides rows that do not apply. Status 2
        // hides nothing here, so its code row and pick-up deadline keep what initExpress left:
        // hidden for express, untouched for self-pick. A status outside 0 to 5 changes neither the
        // text nor orderStatus.
        when (bean!!.status) {
            0 -> {
                //等待付款
                orderStatus = "0"
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "您的订单已提交，等待付款。"
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).visibility = View.GONE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_payway).visibility = View.GONE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.paytime_layout).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_top).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_bottom).visibility = View.GONE
            }
            1 -> {
                //准备配货
                orderStatus = "1"
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "工作人员正快马加鞭的备货，请耐心等待。"
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_top).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_bottom).visibility = View.GONE
            }
            2 -> {
                //待自提
                orderStatus = "2"
                // selfPick is "1" when any store is self-pick, so a mixed order gets the pick-up
                // wording rather than the shipped wording.
                if (selfPick == "1") {
                    binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "您的订单已备货完成，请尽快去提货。"
                } else {
                    binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "您的订单已发货，请等待签收。"
                }
            }
            3 -> {
                // 已签收
                orderStatus = "3"
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "您的订单已经成功签收，感谢您的购物。"
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_top).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_bottom).visibility = View.GONE
            }
            4 -> {
                //交易完成
                orderStatus = "4"
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "您的订单已完成，欢迎再次光临。"
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).visibility = View.GONE
            }
            5 -> {
                //已取消
                orderStatus = "5"
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_status_detail).text = "您的订单已取消"
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).visibility = View.GONE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_payway).visibility = View.GONE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.paytime_layout).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_top).visibility = View.GONE
                binding.layoutOrderDetailTop.findViewById<View>(R.id.view_bottom).visibility = View.GONE
            }
        }

        binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_num).text = bean!!.mainSn
        binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_order_time).text = bean!!.createTime
        // Deadline text is only written when a pick-up time exists. Only its first ten characters
        // are shown, so a non-null value must be at least that long.
        if (bean!!.finalPickTime != null) {
            binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).text = "自提截止日期：" + bean!!.finalPickTime.substring(0, 10)
        }
        // Opens RecevieCodeActivity for the first store and this order; initVirtual later replaces
        // this handler for virtual orders.
        binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).setOnClickListener {
            val bundle = Bundle().apply {
                putString("STOREID", bean!!.list[0].storeId.toString())
                putString("ORDERID", bean!!.orderId.toString())
            }
            viewModel.startActivity(RecevieCodeActivity::class.java, bundle)
        }
        //地址姓名
        binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).findViewById<TextView>(R.id.tv_name).text = bean!!.receiverName
        //电话
        binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).findViewById<TextView>(R.id.tv_phone).text = StringUtils.toStarPhone(bean!!.receiverPhone)
        // The address is split on slashes: the last segment goes to tv_address and the earlier
        // ones, joined by spaces, go to tv_area. For example, "P/C/D/Street 5" shows "Street 5"
        // and "P C D". With no slash, lastIndexOf gives -1, so the whole string becomes
        // tv_address, and substringBeforeLast's fallback leaves tv_area empty.
        if (bean!!.address.isNotEmpty()) {
            binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).findViewById<TextView>(R.id.tv_address).text = bean!!.address.substring(bean!!.address.lastIndexOf("/") + 1)
            binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).findViewById<TextView>(R.id.tv_area).text = bean!!.address.substringBeforeLast("/", "").replace("/", " ")
        }

        // A null payment method is shown as empty text.
        val payWay = bean!!.payment ?: ""

        // Compared as a number, so any zero amount hides pay time and pay method whatever the
        // status.
        if (bean!!.amount.toDouble() == 0.00) {
            binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.paytime_layout).visibility = View.GONE
            binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_payway).visibility = View.GONE
        } else {

            // For a non-zero amount the rows are shown only past payment and when not cancelled;
            // for statuses 0 and 5 they stay hidden as the status branch left them.
            if (orderStatus != "0" && orderStatus != "5") {
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.paytime_layout).visibility = View.VISIBLE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_payway).visibility = View.VISIBLE
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.pay_method).text = payWay
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.pay_time_tv).text = bean!!.payTime
            }
        }


    }

    /**
     * Goods total, freight and amount always show, each prefixed with the rmb string.
     */
    private fun initPayInfo() {
        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_goods_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.goodsAmount, fromStr = false)
        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_freight).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.freight, fromStr = false)
        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_total_pay).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.amount, fromStr = false)
        // Each discount row below follows one rule: it is shown, with a leading minus, only when
        // its value is not exactly the string "0.00". A zero written another way, such as "0",
        // still shows its row.
        if (bean!!.plateformCouponAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_plateform_coupon).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_plateform_coupon).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_plateform_coupon).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.plateformCouponAmount, fromStr = false)
        }

        if (bean!!.consumeDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_consume).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_consume).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_balance_consume).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.consumeDisAmount, fromStr = false)
        }

        if (bean!!.commissionAmo == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_commission_total).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_commission_total).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_commission_total).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.commissionAmo, fromStr = false)
        }

        if (bean!!.vipDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_store_vip).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.vipDisAmount, fromStr = false)
        }

        if (bean!!.vipPlusDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_plus).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.vipPlusDisAmount, fromStr = false)
        }

        if (bean!!.exchangeDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_exchange).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.exchangeDisAmount, fromStr = false)
        }

        if (bean!!.integralChangeDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_point).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.integralChangeDisAmount, fromStr = false)
        }

        if (bean!!.cashDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_charge).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.cashDisAmount, fromStr = false)
        }

        if (bean!!.couponDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_coupon).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.couponDisAmount, fromStr = false)
        }

        if (bean!!.offsetDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_reduction).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.offsetDisAmount, fromStr = false)
        }

        if (bean!!.appreDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_gift).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.appreDisAmount, fromStr = false)
        }

        if (bean!!.capitalDisAmount == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_principal).text = "-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.capitalDisAmount, fromStr = false)
        }

        // The insurance row shows only when isInsure is the string "1"; any other value hides it.
        if (bean!!.isInsure == "1") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_support_freight).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_support_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.insurePrice, fromStr = false)
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_support_freight).visibility = View.GONE
        }

    }

    private fun initInvoice() {
        // "1" shows the personal label and hides the tax and type rows. "2" shows the tax number,
        // title and company label. "0" and any unknown value show the no-invoice label, hide the
        // type row and leave the tax row as the layout set it.
        when (bean!!.invoiceType) {
            "0" -> {
                //不需要发票
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.tv_invoice_type).text = "不开发票"
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_invoice_type).visibility = View.GONE

            }
            "1" -> {
                //个人
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_tax).visibility = View.GONE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_invoice_type).visibility = View.GONE
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.tv_invoice_type).text = "个人"
            }
            "2" -> {
                //单位
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_tax).visibility = View.VISIBLE
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_invoice_type).visibility = View.VISIBLE
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.tv_tax).text = bean!!.invoiceTaxNo
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.tv_invoice_head).text = bean!!.invoiceTitle
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.tv_invoice_type).text = "公司"
            }
            else -> {
                binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.tv_invoice_type).text = "不开发票"
                binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_invoice_type).visibility = View.GONE
            }
        }
    }


    /**
     * Applies only when isVirtual is 1 and runs after every other step. It hides the address,
     * dividers, express check, express info and invoice sections, shows the order-number row and
     * bottom section, and retitles the code row with the coupon text.
     */
    private fun initVirtual() {
        if (bean!!.isVirtual == 1) {
            binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_self_coupon).text = "我的优惠券"
            binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_order_num).visibility = View.VISIBLE
            binding.layoutOrderDetailTop.findViewById<View>(R.id.view_top).visibility = View.GONE
            binding.layoutOrderDetailTop.findViewById<View>(R.id.view_bottom).visibility = View.GONE
            binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).visibility = View.GONE
            binding.layoutOrderDetailBottom.visibility = View.VISIBLE
            // Only statuses 2, 3 and 4 expose the row; the new listener replaces initInfo's and
            // opens CouponOnlineActivity with the first store's id.
            if (bean!!.status == 2 || bean!!.status == 3 || bean!!.status == 4) {
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.VISIBLE
                binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("STOREID", storeId)
                    }
                    viewModel.startActivity(CouponOnlineActivity::class.java, bundle)
                }
            }
            // This also covers the case initExpress skips: a virtual order with tracking numbers
            // matches none of its visible branches, so the check link is hidden here.
            binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_check_express).visibility = View.GONE
            binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_express_info).visibility = View.GONE
            binding.layoutOrderDetailBottom.findViewById<LinearLayout>(R.id.ll_invoice).visibility = View.GONE
        }
    }

    /**
     * Sets up the tracking link from the count of tracking numbers. It then picks the self-pick or
     * express layout from the first store, and finally records in selfPick whether any store is
     * self-pick.
     */
    private fun initExpress() {
        when {
            bean!!.trackingNo.isEmpty() -> //无快递单号
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_check_express).visibility = View.GONE
            // One tracking number opens ExpressDetailActivity with it as a single string. Note the
            // phone key is lower camel case, unlike the other keys.
            bean!!.trackingNo.size == 1 && bean!!.isVirtual != 1 -> {
                //有一个快递单号
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_check_express).visibility = View.VISIBLE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_check_express).setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("SHIPPER", bean!!.shipper.toString())
                        putString("TRACKINGNO", bean!!.trackingNo[0].toString())
                        putString("SHIPPERCODE", bean!!.shipperCode.toString())
                        putString("shippingPhone", bean!!.receiverPhone.toString())
                    }
                    viewModel.startActivity(ExpressDetailActivity::class.java, bundle)

                }
            }
            // Two or more tracking numbers open ExpressListActivity with the whole list.
            bean!!.trackingNo.size > 1 && bean!!.isVirtual != 1 -> {
                //多个快递单号
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_check_express).visibility = View.VISIBLE
                binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_check_express).setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("SHIPPER", bean!!.shipper.toString())
                        // The cast requires the list to be an ArrayList at runtime; another List
                        // type would throw ClassCastException when tapped.
                        putStringArrayList("TRACKINGNO", bean!!.trackingNo as ArrayList<String>)
                        putString("SHIPPERCODE", bean!!.shipperCode.toString())
                        putString("shippingPhone", bean!!.receiverPhone.toString())
                    }
                    viewModel.startActivity(ExpressListActivity::class.java, bundle)
                }
            }
        }


        // The layout follows the first store only. If it is self-pick, the address block is hidden
        // unless another store ships, and the method reads 自提; otherwise the method reads 快递 and
        // the code row and deadline are hidden. With stores ["1","0"] the address shows and the
        // method still reads 自提; with ["0","1"] the express layout is used.
        if (bean!!.list[0].selfPick == "1" && bean!!.isVirtual != 1) {
            //自提
            binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).visibility = View.GONE
            for (store in bean!!.list) {
                if (store.selfPick == "0") {
                    binding.layoutOrderDetailTop.findViewById<View>(R.id.layout_address).visibility = View.VISIBLE
                }
            }
            binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.express_method).text = "自提"
        } else {
            //快递
            binding.layoutOrderDetailBottom.findViewById<TextView>(R.id.express_method).text = "快递"
            binding.layoutOrderDetailTop.findViewById<LinearLayout>(R.id.ll_recevie_code).visibility = View.GONE
            binding.layoutOrderDetailTop.findViewById<TextView>(R.id.tv_selfpick_deadLine).visibility = View.GONE
        }

        // Unlike the check above, this scans every store, so ["0","1"] still sets selfPick to "1"
        // for initInfo's status 2 text.
        for (store in bean!!.list) {
            if (store.selfPick == "1") {
                selfPick = "1"
            }
        }
    }

    /**
     * 门店
     */
    private fun initStore(name: String, llGoods: LinearLayout, selfPick: String) {
        // Adds one store header row. The selfPick parameter is that store's own flag and shadows
        // the field of the same name.
        val storeView = layoutInflater.inflate(R.layout.layout_order_store, null)
        val ll = storeView.findViewById<LinearLayout>(R.id.ll_receiving_method)
        val receivingMethodTitleTextView = storeView.findViewById<TextView>(R.id.tv_selected_title)
        val receivingMethodTextView = storeView.findViewById<TextView>(R.id.tv_selected_way)
        val arrow = storeView.findViewById<ImageView>(R.id.iv_arrow)
        arrow.visibility = View.GONE
        ll.visibility = View.VISIBLE
        receivingMethodTitleTextView.text = "收货方式"
        if (selfPick == "1") {
            receivingMethodTextView.text = "商场自提"
        } else {
            receivingMethodTextView.text = "快递到家"

        }

        // Checked after the label is set, so a virtual order hides the receiving-method row
        // whatever the store's flag.
        if (bean!!.isVirtual == 1) {
            //虚拟订单隐藏收货方式
            ll.visibility = View.GONE
        }
        storeView.findViewById<TextView>(R.id.tv_store_name).text = name
        //售后按钮状态
        val afterSale = storeView.findViewById<TextView>(R.id.tv_after_sale)
        // Status "0" always hides the after-sale button; otherwise it shows only when backService
        // is the string "true".
        if (orderStatus == "0")
            afterSale.visibility = View.GONE
        else {
            if (bean!!.backService == "true") {
                afterSale.visibility = View.VISIBLE
            } else {
                afterSale.visibility = View.GONE
            }
        }
        // Every store header opens the same after-sale screen for the whole order, identified by
        // mainSn, with its btns list. The cast needs btns to be an ArrayList at runtime.
        afterSale.setOnClickListener {
            val bundle = Bundle().apply {
                putIntegerArrayList("BTNS", bean!!.btns as ArrayList<Int>)
                putString("MAINSN", bean!!.mainSn)
            }
            viewModel.startActivity(ApplyAfterSaleActivity::class.java, bundle)
        }
        llGoods.addView(storeView)
    }

    /**
     * 物流
     *      快递单或提货点
     */
    private fun initDeliver(selfPick: String, shipping: OrderDetailBean.ListBean.ShippingBean, llGoods: LinearLayout) {

        // Attaches a block only for self-pick groups, showing the shipping group's pick-up
        // address; express groups add no row to llGoods.
        val deliverView = layoutInflater.inflate(R.layout.layout_deliver, null)
        val receivingAddressLayout = deliverView.findViewById<LinearLayout>(R.id.ll_receiving_address)
        val expressLayout = deliverView.findViewById<LinearLayout>(R.id.ll_express)
        val receivingAddressTextView = deliverView.findViewById<TextView>(R.id.tv_receiving_address)


        if (selfPick == "1") {
            //自提
            receivingAddressTextView.text = "提货地址:" + shipping.address
            llGoods.addView(deliverView)
        } else {
            receivingAddressLayout.visibility = View.GONE
            expressLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 拼团商品
     */
    private fun initPurchase(skusBean: OrderDetailBean.ListBean.SkusBean, llGoods: LinearLayout) {
        // Adds a group-buy SKU row showing group size, name, specs, unit price from
        // origSinglePrice and quantity.
        val view = layoutInflater.inflate(R.layout.layout_purchase_good, null)
        val img = view.findViewById<ImageView>(R.id.iv_good)
        ImageUtils().loadImage(skusBean.skuImg, img)
        //人数
        view.findViewById<TextView>(R.id.tv_purchaseCompleteNum).text = skusBean.purchaseCompleteNum.toString() + "人团"
        //商品名称
        view.findViewById<TextView>(R.id.tv_goodname).text = "            " + skusBean.skuName
        //商品规格
        view.findViewById<TextView>(R.id.tv_specifications).text = "商品规格：" + skusBean.specs
        //商品价格
        view.findViewById<TextView>(R.id.tv_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(skusBean.origSinglePrice, fromStr = false)
        //商品数量
        view.findViewById<TextView>(R.id.tv_sold).text = "x" + skusBean.skuNum

        // Taps on SKUs with isXiaomei 1 do nothing. Others open GoodDetailActivity with a
        // shared-element transition from the image under the trans_good name. goodsId must parse
        // as an integer, or the tap throws NumberFormatException.
        view.setOnClickListener {
            if (skusBean.isXiaomei != 1) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, img as View, getString(R.string.trans_good))
                ActivityCompat.startActivity(this, Intent(this, GoodDetailActivity::class.java)
                        .putExtra("GOODSID", Integer.parseInt((skusBean.goodsId)))
                        .putExtra("GOODSIMG", skusBean.skuImg)
                        , options.toBundle())
            }
        }

        // isXiaomei 1 also shows the tv_xiaomei mark.
        val mark = view.findViewById<TextView>(R.id.tv_xiaomei)
        if (skusBean.isXiaomei == 1) {
            mark.visibility = View.VISIBLE
        } else {
            mark.visibility = View.GONE
        }
        llGoods.addView(view)
    }

    /**
     * 拼团成员
     */
    private fun addPurchaseInfo(sku: OrderDetailBean.ListBean.SkusBean, llGoods: LinearLayout) {

        // Adds a row that opens JoinGroupActivity for this SKU's group, passing RESOURCE
        // "OrderDetail" and the goods and group ids as integers. Both ids must be numeric strings,
        // or the tap throws.
        val purchaseView = layoutInflater.inflate(R.layout.layout_order_purchase, null)
        purchaseView.visibility = View.VISIBLE

        purchaseView.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("GOODSID", Integer.parseInt((sku.goodsId)))
                putInt("PURCHASEID", Integer.parseInt((sku.orderPurchaseId)))
                putString("RESOURCE", "OrderDetail")
            }
            viewModel.startActivity(JoinGroupActivity::class.java, bundle)
        }
        llGoods.addView(purchaseView)
    }

    /**
     * Adds a plain SKU row with price from origSinglePrice, the SKU's own status text, quantity,
     * specs and image; tap handling and the isXiaomei mark work as in initPurchase.
     */
    private fun initGoods(sku: OrderDetailBean.ListBean.SkusBean, llGoods: LinearLayout) {
        val goodsView = layoutInflater.inflate(R.layout.layout_order_detail_goods, null)

        //品牌+商品名
        val nameTextView = goodsView.findViewById<TextView>(R.id.tv_brand_name)
        nameTextView.text = sku.brandName + sku.skuName

        goodsView.findViewById<TextView>(R.id.tv_product_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(sku.origSinglePrice, fromStr = false)
        goodsView.findViewById<TextView>(R.id.tv_sku_status).text = sku.status
        goodsView.findViewById<TextView>(R.id.tv_product_count).text = "x" + sku.skuNum
        goodsView.findViewById<TextView>(R.id.tv_product_sku).text = "商品规格: " + sku.specs
        val imageView = goodsView.findViewById<ImageView>(R.id.iv_goods_image)
        ImageUtils().loadImage(sku.skuImg, imageView)

        goodsView.setOnClickListener {
            if (sku.isXiaomei != 1) {

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView as View, getString(R.string.trans_good))
                ActivityCompat.startActivity(this, Intent(this, GoodDetailActivity::class.java).putExtra("GOODSID", Integer.parseInt((sku.goodsId))).putExtra("GOODSIMG", sku.skuImg), options.toBundle())
            }
        }
        val mark = goodsView.findViewById<TextView>(R.id.tv_xiaomei)
        //是否小美 是1 否0
        if (sku.isXiaomei == 1) {
            mark.visibility = View.VISIBLE
        } else {
            mark.visibility = View.GONE

        }
        val tipNum = goodsView.findViewById<TextView>(R.id.tv_normal_tip)
        val tipCb = goodsView.findViewById<TextView>(R.id.tv_cb_tip)
        val llTip = goodsView.findViewById<LinearLayout>(R.id.ll_cb_tip)

        // crType is order-wide, so every plain row gets the same tag: 1 shows 保税, 2 or 3 shows 直邮,
        // and any other non-zero value shows the tag with the layout's own text. The name always
        // ends as brand, space and SKU name, with leading spaces added when the tag is shown.
        if (crType != 0) {
            tipNum.visibility = View.GONE
            tipCb.visibility = View.VISIBLE
            llTip.visibility = View.VISIBLE
            nameTextView.text = "          " + sku.brandName + " " + sku.skuName
            if (crType == 1) {
                tipCb.text = "保税"
            }
            if (crType == 2 || crType == 3) {
                tipCb.text = "直邮"
            }
        } else {
            tipCb.visibility = View.GONE
            nameTextView.text = sku.brandName + " " + sku.skuName
            tipNum.visibility = View.VISIBLE
            llTip.visibility = View.GONE
        }

        llGoods.addView(goodsView)
    }

    /**
     * Adds one remark row per store with the text it is given, even when that text is empty.
     */
    private fun initRemark(realName: String, llGoods: LinearLayout) {
        val remarkView = layoutInflater.inflate(R.layout.layout_order_remark, null)
        val textView = remarkView.findViewById<TextView>(R.id.tv_remark)
        textView.text = realName
        llGoods.addView(remarkView)

    }


    /**
     * Layout this screen's binding is built from.
     */
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_order
    }

    /**
     * Binding variable id under which the view model is set.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Runs getClipboardData on every resume, including the first one after creation.
     */
    override fun onResume() {
        super.onResume()
        getClipboardData()
    }


}
