package com.evsavik.ui.order.balance

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.utils.PriceShowUtils
import com.evsavik.utils.StringUtils
import evsavik.com.framework.utils.ImageUtils

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {
    var isSelect = false//是否选中
    private var isVirtual = 0//是否虚拟订单
    private var invoiceType = 0//发票类型(0：不开票 1:个人 2:公司)
    private var crType = 0//跨境类型(0:非跨境)
    lateinit var orderPayBean : OrderPayBean
    var addressId = ""

    private fun initExpress(){
        // Virtual orders hide express and invoice first; later steps may still change express
        // visibility, but never make it visible again.
        if (isVirtual == 1){
            binding.layoutBalanceExpress.visibility=View.GONE
            binding.layoutBalanceInvoice.visibility=View.GONE
        }
        if (!orderPayBean.defaultAddress.addressId.isNullOrBlank()){
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_add_address).visibility=View.GONE
            addressId=orderPayBean.defaultAddress.addressId
            // The stored address joins area and detail with "/": text before the last "/" is the
            // area (its own "/" separators become spaces on display), text after it is the detail.
            // An address with no "/" makes lastIndexOf return -1 and substring(0, -1) throws.
            updateExpressInfo(0,orderPayBean.defaultAddress.address.substring(0,orderPayBean.defaultAddress.address.lastIndexOf("/")),
                orderPayBean.defaultAddress.address.substring(orderPayBean.defaultAddress.address.lastIndexOf("/")+1),
                orderPayBean.defaultAddress.receiverName,orderPayBean.defaultAddress.receiverPhone,orderPayBean.defaultAddress.addressId)
        }else{
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_add_address).visibility=View.VISIBLE
        }
        binding.layoutBalanceExpress.setOnClickListener {
            val intent=Intent(this, AddressManageActivity::class.java)
            intent.putExtra("SELECTADDRESS",true)
            // Request code 100 marks the address picker result; the result handler must use the
            // same code.
            startActivityForResult(intent,100)
        }
        //全部为自提时隐藏快递地址
        val isShow=orderPayBean.list.any{
            it.pickType!=2
        }
        // Express stays visible if any group is not pickType 2; only when every group is
        // self-pickup is it hidden. An empty list also hides it, since any() on empty is false.
        if (!isShow){
            binding.layoutBalanceExpress.visibility=View.GONE
        }
    }

    /**
     * @param defaultAddress 是否默认地址 0:是 1:否
     * @param area 地址
     * @param address 详细地址
     */
    private fun updateExpressInfo(defaultAddress: Int,area:String,address:String,name:String,phone:String,addrId:String){
        // addressId is overwritten on every display update, so the last address shown is the one
        // submitted.
        addressId=addrId
        if (defaultAddress==0){
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_default).visibility=View.VISIBLE
        }else{
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_default).visibility=View.GONE
        }
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_add_address).visibility=View.GONE
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_area).text=area.replace("/"," ")
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_address).text=address
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_name).text=name
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_phone).text=StringUtils.toStarPhone(phone)
    }

    /**
     * rv购买商品
     */
    val orderSkusAdapter = OrderSkusAdapter()
    private fun initSkus(){
        // hasFixedSize() only reads the flag; it does not set it.
        binding.rvGoods.hasFixedSize()
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = orderSkusAdapter
        orderSkusAdapter.setNewData(orderPayBean.list)
    }

    /**
     * 初始化发票
     */
    private fun initInvoice(){
        // Cross-border orders skip the normal invoice radio groups and only offer the cross-border
        // invoice doc entry; invoiceType then stays at its current value.
        if (crType != 0) {
            binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_cb).visibility=View.VISIBLE
            binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_cb).setOnClickListener {
                viewModel.detail(orderPayBean.crossInvoiceDoc.helpCrossId)
            }
        }else {
            binding.layoutBalanceInvoice.findViewById<RadioGroup>(R.id.rg_invoice).setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    R.id.rb_invoice->{
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_content).visibility=View.VISIBLE
                        // Choosing "invoice" defaults to company type (2) before any type is
                        // picked; rb_personal later sets 1.
                        invoiceType=2
                    }
                    R.id.rb_no_invoice->{
                        invoiceType=0
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_content).visibility=View.GONE
                    }
                }
            }
            binding.layoutBalanceInvoice.findViewById<RadioGroup>(R.id.rg_invoice_type).setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    R.id.rb_personal->{
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_company_invoice).visibility=View.GONE
                        invoiceType=1
                    }
                    R.id.rb_company->{
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_company_invoice).visibility=View.VISIBLE
                        invoiceType=2
                    }
                }
            }
        }
    }

    /**
     * 商品信息
     */
    private fun skuItem(sku : OrderPayBean.ListBean.SkusBean,item: OrderPayBean.ListBean,i : Int): LinearLayout {
        val skuItem = layoutInflater.inflate(R.layout.item_balance_sku, null) as LinearLayout
        val ccCommon = skuItem.findViewById<ConstraintLayout>(R.id.cl_common)
        val ivSku = skuItem.findViewById<ImageView>(R.id.iv_sku)
        val tvName = skuItem.findViewById<TextView>(R.id.tv_cart_goodname)
        val tvSpec = skuItem.findViewById<TextView>(R.id.tv_cart_sku)
        val tvCount = skuItem.findViewById<TextView>(R.id.tv_count)
        val tvWay = skuItem.findViewById<TextView>(R.id.tv_tab_way)
        val tvPrice = skuItem.findViewById<TextView>(R.id.tv_price)
        val tvOriginalPrice = skuItem.findViewById<TextView>(R.id.tv_original_price)
        val llComboSku = skuItem.findViewById<LinearLayout>(R.id.ll_combo_sku)
        val tvComboCount = skuItem.findViewById<TextView>(R.id.tv_purchaseCompleteNum)
        val tvComboName = skuItem.findViewById<TextView>(R.id.tv_goodname)
        val tvComboSpec = skuItem.findViewById<TextView>(R.id.tv_specifications)
        val tvComboNum = skuItem.findViewById<TextView>(R.id.tv_goodnum)
        val tvComboPrice = skuItem.findViewById<TextView>(R.id.tv_purchasePrice)
        val tvMeiCom = skuItem.findViewById<TextView>(R.id.tv_xiaomei)
        val tvCBTag=skuItem.findViewById<TextView>(R.id.tv_cb_tag)
        val llCBtax=skuItem.findViewById<LinearLayout>(R.id.ll_cb_tip)
        val tvTax=skuItem.findViewById<TextView>(R.id.tv_normal_tip)

        var imageUtils = ImageUtils()
        imageUtils.loadImage(sku.skuImg,ivSku)

        //美商城标识展示
        if (sku.isXiaomei == 1){
            tvMeiCom.visibility=View.VISIBLE
        }else{
            tvMeiCom.visibility=View.GONE
        }

        // An empty purchasePrice means a normal item; any value switches to the group-buy layout.
        if (sku.purchasePrice.isEmpty()) {
            ccCommon.visibility = View.VISIBLE
            llComboSku.visibility = View.GONE
            if (crType != 0){
                tvTax.visibility=View.GONE
                tvCBTag.visibility=View.VISIBLE
                llCBtax.visibility=View.VISIBLE
                // Leading spaces leave room for the cross-border tag drawn over the start of the
                // name.
                tvName.text="          ${sku.brandName} ${sku.skuName}"
                // crType 2 and 3 both show the direct-mail tag; any other value leaves the tag
                // text as inflated.
                if (sku.crType == 1){
                    tvCBTag.text="保税"
                }else if (sku.crType == 2){
                    tvCBTag.text="直邮"
                }else if (sku.crType == 3){
                    tvCBTag.text="直邮"
                }
            }else{
                tvName.text = "${sku.brandName} ${sku.skuName}"
                tvTax.visibility=View.VISIBLE
                llCBtax.visibility=View.GONE
            }
            tvSpec.text = sku.specs
            tvCount.text = "x" + sku.num
            tvWay.text = when (sku.pickType) {
                1 -> "快递"
                2 -> "自提"
                else -> "快递 自提"
            }
            // With an adjusted price, the original price is struck through and the adjusted one
            // shown as the price.
            if (sku.adjustPrice.isNullOrEmpty()) {
                tvPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.price, false)}"
            } else {
                tvOriginalPrice.visibility = View.VISIBLE
                tvOriginalPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.price, false)}"
                // Assigning flags replaces all paint flags with strike-through only, rather than
                // adding to them.
                tvOriginalPrice.paint.flags=Paint.STRIKE_THRU_TEXT_FLAG
                tvPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.adjustPrice, false)}"
            }
        } else {
            ccCommon.visibility = View.GONE
            llComboSku.visibility = View.VISIBLE
            tvComboCount.text="${sku.purchaseCompleteNum}人团"
            // Leading spaces leave room for the group-buy badge over the name.
            tvComboName.text = "            "+sku.skuName
            tvComboSpec.text=sku.specs
            tvComboNum.text = "x" +sku.num
            tvComboPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.purchasePrice, false)}"

        }

        return skuItem
    }

    /**
     * 自提地址行
     */
    private fun selfAddressItem(item: OrderPayBean.ListBean,i: Int): LinearLayout {
        val skuItem = layoutInflater.inflate(R.layout.item_self_address, null) as LinearLayout
        val tvSelfpiAddress = skuItem.findViewById<TextView>(R.id.tv_selfpick_address)
        if (orderPayBean.isVirtual != 1){
            // curPick is compared as the string "2", unlike pickType which is an Int.
            if (item.curPick == "2") {
                tvSelfpiAddress.visibility = View.VISIBLE
                // i must be a valid index into item.shipping, or this throws.
                tvSelfpiAddress.text = "提货地址:${item.shipping[i].address}"
            }
        }
        return skuItem
    }

}
