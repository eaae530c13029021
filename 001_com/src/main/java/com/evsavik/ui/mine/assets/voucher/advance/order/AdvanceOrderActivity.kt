/*
 * Shows a payment-confirmation screen for an advance order whose QR code id comes in the launching
 * intent. It loads the order details, creates the order and then hands off to payment.
 * initializeViewsAndData reads the id, wires the click listeners and installs BindingCommand
 * callbacks that the view model calls with each response. A confirm tap either starts card
 * binding, when the details asked for it, or checks the delivery choice and creates the order. A
 * "bindCard" success event on LiveEventBus clears that requirement and retries creation. The
 * address picked on another screen returns through onActivityResult and fills the shipping fields
 * sent at creation, and the created order's sn goes on to PayActivity.
 */
package com.evsavik.ui.mine.assets.voucher.advance.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityOrderAdvanceBinding
import com.evsavik.model.network.domain.response.advance.AdvanceOrderBean
import com.evsavik.model.network.domain.response.advance.CreateAdvanceOrderBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import java.text.SimpleDateFormat

class AdvanceOrderActivity : HBBaseActivity<ActivityOrderAdvanceBinding, AdvanceOrderViewModel>() {
    /**
     * Set from jumpToCardBindPage in the detail response. While true, confirm goes to bindCard
     * instead of creating the order. Only the "bindCard" success event sets it back to false.
     */
    var needBindCard: Boolean = false
    var storeId: Int = 0
    var advanceQrcodeId: String = ""
    var addressId: String = ""
    var shippingAddress: String = ""
    var shippingPerson: String = ""
    var shippingPhone: String = ""
    var remark: String = ""
    /**
     * Delivery choice: empty until the user taps an option, "1" for self pickup and "0" for
     * express. createAdvanceOrder stops while it is empty.
     */
    var selfPick: String = ""
    /**
     * Copied from the detail response and passed in the bundle to PayActivity.
     */
    var deptErpId: String = ""
    var deptName: String = ""

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("支付确认")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // The QR code id extra is required, and `!!` throws if the launching intent lacks it.
        advanceQrcodeId = intent.getStringExtra(ADVANCEQRCODEID)!!
        initView()
        initData()
    }

    private fun initView() {
        // The two options keep their checkboxes mutually exclusive. Choosing pickup only hides the
        // address row, so any address already chosen is kept and still passed to
        // createAdvanceOrder.
        binding.llBySelf.setOnClickListener {
            binding.cbBySelf.isChecked = true
            binding.cbExpress.isChecked = false
            binding.llAddress.visibility = View.GONE
            selfPick = "1"
        }
        binding.llExpress.setOnClickListener {
            binding.cbBySelf.isChecked = false
            binding.cbExpress.isChecked = true
            binding.llAddress.visibility = View.VISIBLE
            selfPick = "0"
        }
        // Opens the address list in selection mode. The chosen address comes back to
        // onActivityResult under REQUEST_CODE.
        binding.llAddress.setOnClickListener {
            val intent = Intent(this, AddressManageActivity::class.java)
            intent.putExtra("SELECTADDRESS", true)
            startActivityForResult(intent, REQUEST_CODE)
        }
        binding.tvConfirm.setOnClickListener {
            if (needBindCard)
                bindCard(storeId)
            else
                createAdvanceOrder()
        }
    }

    private fun createAdvanceOrder() {
        // With no delivery choice yet, a single-button dialog is shown and both of its callbacks
        // do nothing.
        if (selfPick.isNullOrEmpty()) {
            AlertDialogs().showTipsSingleDialog(this, "您还未选择收货方式\n请选择后点击“确认”", "确定", object : AlertDialogs.EventCallBack {
                override fun confirm() {

                }

                override fun cancel() {

                }

            })
            return
        }
        // Only express needs an address. For example, selfPick "0" with addressId "" shows a 1500
        // ms info tip and stops.
        if (selfPick == "0") {
            if (addressId.isNullOrEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择收货地址", 1500)
                return
            }
        }
        // The remark is read from the edit text at call time; the remark field is not used.
        viewModel.createAdvanceOrder(advanceQrcodeId, selfPick, shippingAddress, shippingPerson, shippingPhone, addressId, binding.etRemark.text.toString())

    }


    private fun initData() {
        viewModel.getAdvanceOrderDetail(advanceQrcodeId)
        // Fills the amount, department and store from the details. A storeId of 8 selects the
        // other payee label, and any other value gets the default label.
        viewModel.advanceOrderCommand = BindingCommand(object : BindingConsumer<AdvanceOrderBean> {
            override fun call(t: AdvanceOrderBean) {
                if (t.jumpToCardBindPage)
                    needBindCard = true
                binding.tvAmount.text = t.amount
                binding.tvDeptName.text = t.deptName
                // The string template turns the value into text whatever its type.
                deptErpId = "${t.deptErpId}"
                storeId = t.storeId
                if (storeId == 8)
                    binding.tvPayFor.text = "美罗百货新区店"
                else
                    binding.tvPayFor.text = "美罗百货"
            }
        })
        viewModel.createAdvanceOrderCommand = BindingCommand(object : BindingConsumer<CreateAdvanceOrderBean> {
            override fun call(t: CreateAdvanceOrderBean) {
                // The order time is the device's current time when creation succeeds, formatted
                // with the default locale.
                val tamp = System.currentTimeMillis()
                //转换为时间
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val orderTime: String = format.format(tamp)
                val bundle = Bundle()
                bundle.putString("SN", t.sn)
                bundle.putString("RESOURCE", "advanceOrder")
                bundle.putString("ORDERTIME", orderTime)
                bundle.putString("deptErpId", deptErpId)
                bundle.putString("deptName", deptName)
                // RESOURCE "advanceOrder" tells the pay screen which flow started it, and SN
                // identifies the created order.
                viewModel.startActivity(PayActivity::class.java, bundle)
            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {

            override fun call(t: MessageBean) {
                // Code "5005" opens the login navigation graph in a new task with TOVIP set. Code
                // "1111" shows a failure tip through showTipsWithBackPressed. Any other code shows
                // a plain failure tip with the server message.
                when (t.code) {
                    "5005" ->
                        startActivity(
                            Intent(applicationContext, HBBaseContainerActivity::class.java)
                                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("BACKHOME", false)
                                .putExtra("TOVIP", true)
                        )
                    "1111" ->
                        QMUITips().showTipsWithBackPressed(this@AdvanceOrderActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    else -> QMUITips().showTips(this@AdvanceOrderActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)

                }
            }

        })
        // The observer is tied to this activity's lifecycle, and the payload counts as success
        // when its toString is "success". Clearing the flag makes later confirm taps go straight
        // to creation. createAdvanceOrder repeats the delivery checks, so a missing choice still
        // shows the dialog.
        LiveEventBus.get("bindCard").observe(this, Observer { t ->
            if (t.toString() == "success") {
                needBindCard = false
                createAdvanceOrder()
            }
        })
    }

    companion object {
        const val ADVANCEQRCODEID = "ADVANCEQRCODEID"
        /**
         * Used only for the address-selection result.
         */
        const val REQUEST_CODE = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择地址返回
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The id, name and phone use `!!`, so a result without them throws. shippingAddress is
            // the area followed directly by the address, with no separator.
            addressId = data!!.getStringExtra("ADDRESSID")!!
            shippingAddress = data.getStringExtra("AREA_EXTRA") + data.getStringExtra("ADDRESS_EXTRA")
            shippingPerson = data.getStringExtra("NAME_EXTRA")!!
            shippingPhone = data.getStringExtra("PHONE_NUM_EXTRA")!!
            // The header shows the name and phone separated by two spaces, and the full address
            // goes on the detail line below.
            binding.tvAddress.text = shippingPerson + "  " + shippingPhone
            binding.tvAddressDetail.visibility = View.VISIBLE
            binding.tvAddressDetail.text = shippingAddress
        }
    }

    private fun bindCard(storeId: Int) {
        // The command is reassigned on each confirm tap and captures the storeId passed in.
        viewModel.showCard(storeId)
        viewModel.showCardCommand = BindingCommand(object : BindingConsumer<ShowCardBean> {
            override fun call(t: ShowCardBean) {
                AlertDialogs().commonDialog(
                    this@AdvanceOrderActivity,
                    "请绑定线下卡",
                    "取消",
                    "去绑卡",
                    false,
                    object : AlertDialogs.EventCallBack {
                        override fun cancel() {

                        }

                        override fun confirm() {
                            // If the response lists cards, the offline card list opens with
                            // FINISHSELF true. Otherwise member detail opens with the store rules
                            // and store id.
                            if (t.cards.isNotEmpty()) {
                                val bundle = Bundle()
                                bundle.putInt("STOREID", storeId)
                                bundle.putString("RESOURCE", "advance")
                                bundle.putBoolean("FINISHSELF", true)
                                viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("STORERULES", t.storeRules)
                                bundle.putInt("STOREID", storeId)
                                viewModel.startActivity(MemberDetailActivity::class.java, bundle)
                            }
                        }

                    }
                )
            }

        })
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_order_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }


}
