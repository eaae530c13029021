/*
 * Shows a bottom-sheet order confirmation: the brand and price come from orderJson, the delivery
 * address from addressBean, and a radio group chooses between express delivery and another option.
 * The pay button sends an OrderInfo built from orderJson, along with addressId and type, to
 * OnPayClickListener. For express, the tap is only accepted once addressId is non-empty. initData,
 * the radio listener and updateAddress write addressId and type, and the pay handler reads them.
 */
package com.evsavik.ui.vipvideo.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evsavik.R
import com.evsavik.model.network.domain.response.vip.Data
import com.evsavik.model.network.domain.response.vip.VipAddressBean
import com.evsavik.ui.vipvideo.model.OrderInfo
import com.evsavik.ui.widgets.QMUITips
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class VipOrderPop(
    context: Context, private val addressBean: VipAddressBean,
    private val orderJson: JSONObject
) : BottomPopupView(context) {
    /**
     * Empty means no delivery address is known yet. It is filled from addressBean in initData or
     * by updateAddress, and the express checks read it.
     */
    var addressId = ""
    private lateinit var deptNameTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var editIv: ImageView
    private lateinit var addressLayout: LinearLayout
    private lateinit var llAddressHead: LinearLayout
    private lateinit var nameTv: TextView
    private lateinit var phoneTv: TextView
    private lateinit var addressTv: TextView
    private lateinit var addressAddIv: ImageView
    private lateinit var payTv: TextView
    private lateinit var typeRg: RadioGroup

    /**
     * Must be set before any button is tapped, because the pay, edit and add handlers all call
     * into it.
     */
    lateinit var onPayClickListener: OnPayClickListener
    // 0 when express delivery is selected (needs an address), 1 otherwise
    var type = 0
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        deptNameTv = findViewById(R.id.tv_deptName)
        priceTv = findViewById(R.id.tv_price)
        editIv = findViewById(R.id.iv_edit)
        addressLayout = findViewById(R.id.ll_address)
        llAddressHead = findViewById(R.id.ll_receive_head)
        nameTv = findViewById(R.id.tv_name)
        phoneTv = findViewById(R.id.tv_phone)
        addressTv = findViewById(R.id.tv_address)
        addressAddIv = findViewById(R.id.iv_address_add)
        payTv = findViewById(R.id.tv_pay)
        typeRg = findViewById(R.id.rg_type)
        // Express shows both address sections. Only when no address is set does it also show the
        // add icon and grey out and disable pay; otherwise pay keeps its current look. Any other
        // button sets type 1, enables pay and hides every address view.
        typeRg.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_express) {
                type = 0
                llAddressHead.visibility = View.VISIBLE
                addressLayout.visibility = View.VISIBLE
                if (addressId.isEmpty()) {
                    addressAddIv.visibility = View.VISIBLE
                    payTv.background = context.getDrawable(R.drawable.bg_pop_vip_order_submit_grey)
                    payTv.isClickable = false
                }
            } else {
                type = 1
                payTv.background = context.getDrawable(R.drawable.bg_pop_vip_order_submit)
                payTv.isClickable = true
                llAddressHead.visibility = View.GONE
                addressLayout.visibility = View.GONE
                addressAddIv.visibility = View.GONE
            }
        }
    }

    private fun initData() {
        deptNameTv.text = orderJson.getString("brandName")
        // The price label is the rmb string resource followed by the raw amount; for example,
        // amount "99" gives the rmb prefix and then "99".
        priceTv.text = context.getString(R.string.rmb) + orderJson.getString("amount")
        // A null or empty id means there is no saved address. The details and edit icon are hidden
        // and the add icon is shown, while the receive header stays visible.
        if (addressBean.data.id.isNullOrEmpty()) {
            editIv.visibility = View.GONE
            addressLayout.visibility = View.GONE
            addressAddIv.visibility = View.VISIBLE
            payTv.background = context.getDrawable(R.drawable.bg_pop_vip_order_submit_grey)
            payTv.isClickable = false
        } else {
            addressId = addressBean.data.id
            nameTv.text = addressBean.data.name
            phoneTv.text = addressBean.data.phone
            addressTv.text = addressBean.data.address
            payTv.background = context.getDrawable(R.drawable.bg_pop_vip_order_submit)
            payTv.isClickable = true
        }
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap sends payClick once. Type 1 pays without checking the address, express needs
        // a non-empty addressId, and anything else shows a 1500 ms info tip.
        RxView.clicks(payTv).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (type == 1) {
                onPayClickListener.payClick(
                    OrderInfo(
                        orderJson.getString("amount"),
                        orderJson.getString("deptId"),
                        orderJson.getString("storeId"), orderJson.getString("brandName")
                    ), addressId, type
                )
            } else if (addressId.isNotEmpty() && type == 0) {
                onPayClickListener.payClick(
                    OrderInfo(
                        orderJson.getString("amount"),
                        orderJson.getString("deptId"),
                        orderJson.getString("storeId"), orderJson.getString("brandName")
                    ), addressId, type
                )
            } else {
                val tips = QMUITips()
                tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请选择收货地址", 1500)
            }
        }
        // Both icons only notify the listener; the address shown changes only through
        // updateAddress.
        editIv.setOnClickListener {
            onPayClickListener.editAddressClick()
        }
        addressAddIv.setOnClickListener {
            onPayClickListener.editAddressClick()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_order
    }

    interface OnPayClickListener {
        fun payClick(orderInfo: OrderInfo, addressId: String, type: Int)
        fun editAddressClick()
    }

    /**
     * Shows the filled address block, enables pay and stores the new id so the express check
     * passes. It uses views bound in onCreate, so calling it earlier throws.
     */
    fun updateAddress(addressBean: Data) {
        editIv.visibility = View.VISIBLE
        addressLayout.visibility = View.VISIBLE
        addressAddIv.visibility = View.GONE
        payTv.background = context.getDrawable(R.drawable.bg_pop_vip_order_submit)
        payTv.isClickable = true
        addressId = addressBean.id
        nameTv.text = addressBean.name
        phoneTv.text = addressBean.phone
        addressTv.text = addressBean.address
    }

}
