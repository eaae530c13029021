/*
 * Shows one after-sale request (a refund, return or exchange), loaded by the id in the BACKORDERID
 * extra, and lets the user act on it. initializeViewsAndData wires the two dial entries and calls
 * initData, which asks the view model for the detail and installs the callbacks that draw the
 * result. The detail callback stores the response in bean and dispatches on backOrder.type to
 * initRefund, initReturn or initExchange. It then adds goods rows, evidence images,
 * balance-payment rows and the submit button, and the submit button sends courier info, a pickup
 * request or a balance confirmation. Each success path calls initData again so the screen is
 * rebuilt from a fresh response, and address picking (request 200) and payment (request 300) come
 * back through onActivityResult.
 */
package com.evsavik.ui.order.aftersale.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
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
import com.evsavik.databinding.ActivityDetailReturnRefundBinding
import com.evsavik.model.network.domain.response.backorder.ConfirmBalanceBean
import com.evsavik.model.network.domain.response.backorder.ExpressBean
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.assets.voucher.exchange.ExchangeActivity
import com.evsavik.ui.order.aftersale.balance.BalanceActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 * The fields below are screen state shared by the detail callback, the submit listener and
 * onActivityResult. They keep their values across reloads, because initData assigns only bean,
 * phone, type and, in some branches, balanceMoney.
 */
class RefundReturnDetailActivity : HBBaseActivity<ActivityDetailReturnRefundBinding, RefundReturnDetailViewModel>() {
    /**
     * Latest detail response, replaced on every load. The render methods and click listeners read
     * it with !!, so they may only run after the detail callback has assigned it.
     */
    var bean: RefundReturnDetailBean? = null
    /**
     * Customer-service number copied from customerServiceInfo.bsetPhone on each load. The dial
     * dialogs read it when a row is tapped, so it stays empty until the first response arrives.
     */
    var phone: String = ""
    /**
     * Set to "0", "1" or "2" by initRefund, initReturn or initExchange. initGood picks its reason
     * label from it, and the goods rows are built after the dispatch in the same callback, so they
     * always see the value for the current response.
     */
    var type: String = ""
    /**
     * Only assigned in the type 0 and type 1 branches where balancePayment.isShow is not 0. In
     * every other case it keeps its previous value, which is empty on the first load.
     */
    var balanceMoney: String = ""
    /**
     * Id of the address picked in AddressManageActivity, filled only by onActivityResult. A
     * non-empty value is the gate for the insured pickup submit and for re-enabling submitTv, and
     * nothing in initData clears it.
     */
    var addressId: String = ""
    /**
     * Pickup contact details taken from the same picked address as addressId and sent by
     * addInsureExpressInfo. All three shipping fields are filled together in onActivityResult.
     */
    var shippingPerson: String = ""
    var shippingPhone: String = ""
    var shippingAddress: String = ""
    override fun initToolbar() {
        // The toolbar state lives in its own ToolbarViewModel scoped to this activity and is
        // attached to the screen's view model. This lets the render methods set the title through
        // viewModel.toolbarViewModel, so this must run before any detail response is drawn.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            onBackPressed()
        }
    }

    override fun provideViewModelId(): Int = BR.viewModel

    override fun provideLayoutResourceId(): Int = R.layout.activity_detail_return_refund

    /**
     * The order is dial entries, then toolbar, then data, so the toolbar view model exists before
     * initData requests the detail that the renderers use to set the title.
     */
    override fun initializeViewsAndData() {
        // The contact row and the phone row open the same dial dialog. phone is read at tap time,
        // so both rows use the number from the most recent response.
        binding.contactLayout.setOnClickListener {
            AlertDialogs().showPhoneCallDialog(this, phone, object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }

                override fun cancel() {
                }
            })
        }
        binding.phoneLayout.setOnClickListener {
            AlertDialogs().showPhoneCallDialog(this, phone, object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }

                override fun cancel() {
                }
            })
        }

        intent.getStringExtra("BACKORDERID")
        // initToolbar is called from here rather than from the detail callback, so it runs once
        // per activity start and not on every reload.
        initToolbar()
        initData()
    }

    /**
     * Requests the detail and reinstalls all four view-model callbacks. It runs on start, after
     * courier info is accepted, after a confirm that needs no payment, and whenever PayActivity
     * returns. Each call therefore redraws from a new response, reusing the views already set up.
     */
    private fun initData() {
        // A missing BACKORDERID extra is sent as "" instead of null. The same fallback is used by
        // every later request built from the extra.
        viewModel.detail(intent.getStringExtra("BACKORDERID") ?: "")
        // Runs once per detail response the view model delivers. After the first line it works on
        // the stored bean rather than on t, so the listeners it installs see the same object.
        viewModel.detailCommand = BindingCommand(object : BindingConsumer<RefundReturnDetailBean> {
            override fun call(t: RefundReturnDetailBean) {
                bean = t
                phone = t.customerServiceInfo.bsetPhone
                if (bean != null) {
                    // backOrder.type chooses the renderer: 0 refund, 1 return, 2 exchange. Any
                    // other value runs none of them, so title, labels, status art and type keep
                    // what an earlier load set.
                    when (bean!!.backOrder.type) {
                        0 -> {
                            initRefund()
                        }
                        1 -> {
                            initReturn()
                        }
                        2 -> {
                            initExchange()
                        }
                    }
                }
                // The container is emptied before one row is added per sku. A reload would
                // otherwise append a second copy of every row.
                binding.skusLayout.removeAllViews()
                for (sku in bean!!.skus) {
                    binding.skusLayout.addView(initGood(sku, type))
                }

                // Up to three evidence images fill three fixed slots. Slot n (counting from 0) is
                // loaded only when the list has more than n entries, so with 2 images the first
                // two slots load and the third is left untouched. Entries past the third are not
                // shown. Each entry is cast to String before loading.
                if (bean!!.backOrder.backImgs.size > 0) {
                    binding.picsTitle.visibility = View.VISIBLE
                    ImageUtils().loadImage(bean!!.backOrder.backImgs[0] as String, binding.imgGuideGuideImgFirst)
                    binding.imgGuideGuideImgFirst
                            .setOnClickListener {
                                // Tapping a thumbnail shows the same image URL in a picture
                                // dialog; both dialog callbacks do nothing.
                                AlertDialogs().showPicDialog(
                                        this@RefundReturnDetailActivity,
                                        bean!!.backOrder.backImgs[0] as String,
                                        object : AlertDialogs.EventCallBack {
                                            override fun confirm() {
                                            }

                                            override fun cancel() {
                                            }
                                        })
                            }
                }
                if (bean!!.backOrder.backImgs.size > 1) {
                    ImageUtils().loadImage(bean!!.backOrder.backImgs[1] as String, binding.imgGuideGuideImgSec)
                    binding.imgGuideGuideImgSec
                            .setOnClickListener {
                                AlertDialogs().showPicDialog(
                                        this@RefundReturnDetailActivity,
                                        bean!!.backOrder.backImgs[1] as String,
                                        object : AlertDialogs.EventCallBack {
                                            override fun confirm() {
                                            }

                                            override fun cancel() {
                                            }
                                        })
                            }
                }
                if (bean!!.backOrder.backImgs.size > 2) {
                    ImageUtils().loadImage(bean!!.backOrder.backImgs[2] as String, binding.imgGuideGuideImgThird)
                    binding.imgGuideGuideImgThird
                            .setOnClickListener {
                                AlertDialogs().showPicDialog(
                                        this@RefundReturnDetailActivity,
                                        bean!!.backOrder.backImgs[2] as String,
                                        object : AlertDialogs.EventCallBack {
                                            override fun confirm() {
                                            }

                                            override fun cancel() {
                                            }
                                        })
                            }
                }
                // Balance-payment section for refunds. The type 1 block below applies the same
                // rules to returns, and exchanges (type 2) skip both blocks.
                if (bean!!.backOrder.type == 0) {
                    // isShow 0 hides both the balance list and the replenishment row. Any other
                    // value shows the list, stores the balance amount and makes the list open
                    // BalanceActivity.
                    if (bean!!.balancePayment.isShow == 0) {//不显示补款
                        binding.complementList.visibility = View.GONE
                        binding.replenishmentLayout.visibility = View.GONE
                    } else {
                        binding.complementList.visibility = View.VISIBLE
                        // balanceMoney holds balanceAmount and later becomes the BALANCEMONEY extra
                        // for PayActivity, so it must be set before any confirm can start a
                        // payment.
                        balanceMoney = bean!!.backOrder.balanceAmount
                        // The count text is cleared here and refilled with "已确认" below only when
                        // status is 3. A confirmed label from an earlier load therefore does not
                        // carry over to a response that is not confirmed.
                        binding.complementCount.text = ""
                        // BalanceActivity receives the whole balancePayment object as a
                        // Serializable under "BUNDLE", together with TYPE "0", through the view
                        // model's startActivity.
                        binding.complementList.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putSerializable("BUNDLE", bean!!.balancePayment)
                            bundle.putString("TYPE", "0")
                            viewModel.startActivity(BalanceActivity::class.java, bundle)
                        }
                    }
                    // Status 0 hides the totals block. Any other status shows the return,
                    // replenishment and refund amounts, each formatted by priceThousandAddComma
                    // with false as its second argument.
                    if (bean!!.balancePayment.status == 0) {//不显示补款信息
                        binding.totalMoneyLayout.visibility = View.GONE
                    } else {
                        if (bean!!.balancePayment.status == 3) {
                            binding.complementCount.text = "已确认"
                        }
                        binding.totalMoneyLayout.visibility = View.VISIBLE
                        binding.returnAmountTv.text = PriceShowUtils().priceThousandAddComma(bean!!.backOrder.returnAmount, false)
                        binding.replenishmentAmountTv.text = PriceShowUtils().priceThousandAddComma(bean!!.backOrder.balanceAmount, false)
                        binding.refundAmountTv.text = PriceShowUtils().priceThousandAddComma(bean!!.backOrder.backAmount, false)
                    }
                    // The bottom bar is hidden while a balance is shown but not yet at status 3.
                    // Otherwise it is shown when backOrder.status is 2 or 3, and for other
                    // statuses it keeps what the renderer set. Example: isShow 1 with status 2
                    // hides the bar, while isShow 1 with status 3 and backOrder.status 2 shows it.
                    if (bean!!.balancePayment.isShow == 1 && bean!!.balancePayment.status != 3) {
                        binding.bottomLayout.visibility = View.GONE
                    } else if (bean!!.backOrder.status == 2) {
                        binding.bottomLayout.visibility = View.VISIBLE
                    } else if (bean!!.backOrder.status == 3) {
                        binding.bottomLayout.visibility = View.VISIBLE
                    }
                }
                // Returns go through the same balance list, totals and bottom-bar rules as the
                // refund block above, with the same BalanceActivity TYPE "0".
                if (bean!!.backOrder.type == 1) {
                    if (bean!!.balancePayment.isShow == 0) {//不显示补款
                        binding.complementList.visibility = View.GONE
                        binding.replenishmentLayout.visibility = View.GONE
                    } else {
                        binding.complementList.visibility = View.VISIBLE
                        balanceMoney = bean!!.backOrder.balanceAmount
                        binding.complementCount.text = ""
                        binding.complementList.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putSerializable("BUNDLE", bean!!.balancePayment)
                            bundle.putString("TYPE", "0")
                            viewModel.startActivity(BalanceActivity::class.java, bundle)
                        }
                    }
                    if (bean!!.balancePayment.status == 0) {//不显示补款信息
                        binding.totalMoneyLayout.visibility = View.GONE
                    } else {
                        if (bean!!.balancePayment.status == 3) {
                            binding.complementCount.text = "已确认"
                        }
                        binding.totalMoneyLayout.visibility = View.VISIBLE
                        binding.returnAmountTv.text = PriceShowUtils().priceThousandAddComma(bean!!.backOrder.returnAmount, false)
                        binding.replenishmentAmountTv.text = PriceShowUtils().priceThousandAddComma(bean!!.backOrder.balanceAmount, false)
                        binding.refundAmountTv.text = PriceShowUtils().priceThousandAddComma(bean!!.backOrder.backAmount, false)
                    }
                    if (bean!!.balancePayment.isShow == 1 && bean!!.balancePayment.status != 3) {
                        binding.bottomLayout.visibility = View.GONE
                    } else if (bean!!.backOrder.status == 2) {
                        binding.bottomLayout.visibility = View.VISIBLE
                    } else if (bean!!.backOrder.status == 3) {
                        binding.bottomLayout.visibility = View.VISIBLE
                    }
                }
                // This runs after the type renderer, so it has the last word on submitTv for every
                // status except 1. confirmBtnIsShow 0 hides the button; any other value shows it
                // with the "确认" text. At status 1 the renderer's pickup or submit setup stays.
                if (bean!!.backOrder.status != 1) {
                    if (bean!!.confirmBtnIsShow == 0) {
                        binding.submitTv.visibility = View.GONE
                    } else {
                        binding.submitTv.visibility = View.VISIBLE
                        binding.submitTv.text = "确认"
                    }
                }
                // The coupon row always opens ExchangeActivity; initExchange makes the row visible
                // at status 4.
                binding.couponLayout.setOnClickListener {
                    startActivity(Intent(this@RefundReturnDetailActivity, ExchangeActivity::class.java))
                }
                // The listener reads bean at tap time, so it acts on the newest response. At
                // status 1, insured orders send the picked pickup contact and other orders send
                // the typed courier company and number. At every other status the tap asks the
                // server to confirm the balance, and the result arrives in confirmCommand.
                binding.submitTv.setOnClickListener {
                    if (bean!!.backOrder.status == 1) {
                        if (bean!!.backOrder.isInsure == 1) {
                            // With no address picked, the tap does nothing. The renderers also
                            // make the button unclickable in that state until onActivityResult
                            // re-enables it.
                            if (addressId.isNotEmpty()) {
                                viewModel.addInsureExpressInfo(shippingPerson, shippingPhone, shippingAddress, intent.getStringExtra("BACKORDERID") ?: "")
                            }
                        } else {
                            viewModel.addExpressInfo(binding.expressCompanyEt.text.toString(), binding.expressNoEt.text.toString(), intent.getStringExtra("BACKORDERID") ?: "")
                        }
                    } else {
                        viewModel.confirmBalance(intent.getStringExtra("BACKORDERID") ?: "")
                    }
                }
            }
        })

        // Called when courier or pickup info is accepted. It shows a success tip for 1500 ms and
        // reloads so the screen reflects the new status.
        viewModel.expressCommand = BindingCommand(object : BindingConsumer<ExpressBean> {
            override fun call(t: ExpressBean) {
                //提交物流单号成功
                QMUITips().showTips(this@RefundReturnDetailActivity, QMUITips.ICON_TYPE_SUCCESS, "提交成功", 1500)
                initData()
            }
        })

        // needPay 1 opens PayActivity with the mainSn, balanceMoney and RESOURCE "payBalance"
        // under request code 300. Any other value just reloads. Because PayActivity's return also
        // reloads, the screen is refreshed on both paths.
        viewModel.confirmCommand = BindingCommand(object : BindingConsumer<ConfirmBalanceBean> {
            override fun call(t: ConfirmBalanceBean) {
                if (t.needPay != 1) {
                    initData()
                } else {
                    startActivityForResult(
                            Intent(
                                    this@RefundReturnDetailActivity,
                                    PayActivity::class.java
                            )
                                    .putExtra("SN", t.mainSn)
                                    .putExtra("BALANCEMONEY", balanceMoney)
                                    .putExtra("RESOURCE", "payBalance"),
                            300)
                }
            }
        })

        // Failure messages from the view model appear as a fail tip showing t.msg for 1500 ms.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@RefundReturnDetailActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }

    /**
     * Request 200 comes from the address picker opened at status 1 for insured orders; request 300
     * comes from PayActivity opened by confirmCommand.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the picker updates the screen. A cancelled pick falls through to
        // the 300 check, which does not match, so nothing changes.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                runOnUiThread{
                    // An OK result from the picker is expected to carry data; the extras below are
                    // read from it.
                    val intent = data!!
                    binding.tvQuhuoName.setText(intent.getStringExtra("NAME_EXTRA") + " " + intent.getStringExtra("PHONE_NUM_EXTRA"))
                    binding.tvSelect.visibility = android.view.View.GONE
                    binding.llQuhuoAddress.visibility = android.view.View.VISIBLE
                    binding.tvQuhuoName.visibility = android.view.View.VISIBLE
                    // The default tag is shown only when ISDEFAULT equals "0" and is hidden for
                    // any other value, including a missing extra.
                    if (intent.getStringExtra("ISDEFAULT")=="0"){
                        binding.tvDefault.visibility = android.view.View.VISIBLE
                    }else{
                        binding.tvDefault.visibility = android.view.View.GONE
                    }
                    // addressId is stored with the three shipping fields. The submit listener
                    // sends those fields only while addressId is non-empty, so a pick without
                    // ADDRESSID keeps the pickup submit inactive.
                    addressId = intent.getStringExtra("ADDRESSID") ?: ""
                    binding.tvQuhuoAddress.text = intent.getStringExtra("AREA_EXTRA") + intent.getStringExtra("ADDRESS_EXTRA")

                    shippingPerson = intent.getStringExtra("NAME_EXTRA") ?: ""
                    shippingPhone = intent.getStringExtra("PHONE_NUM_EXTRA") ?: ""
                    // Area and detail address are joined with no separator, matching the text
                    // shown in tvQuhuoAddress above.
                    shippingAddress = intent.getStringExtra("AREA_EXTRA") + intent.getStringExtra("ADDRESS_EXTRA")
                    // Undoes the disabled, grey state the renderer gives submitTv when no address
                    // was picked. A later reload keeps addressId, so the renderer will not disable
                    // the button again.
                    if (addressId.isNotEmpty()) {
                        binding.submitTv.setClickable(true)
                        binding.submitTv.setBackgroundColor(Color.parseColor("#C0A369"))

                    }
                }
                // Returning here skips the request 300 check for a handled address result.
                return
            }
        }
        // PayActivity's return reloads the detail whatever the result code, so a paid or abandoned
        // payment both show the server's current state.
        if (requestCode == 300) {
            initData()
        }
    }

    /**
     * Refund renderer. It sets the title, goods label, order and back-order numbers, and status
     * text, plus a collapsible reason section and status artwork. Its type "0" also makes initGood
     * hide the per-sku reason block.
     */
    private fun initRefund() {
        type = "0"
        viewModel.toolbarViewModel.titleText.set("退款详情")
        binding.goodsTitleTv.setText("退款商品")
        binding.orderNumTv.setText("订单号：" + bean!!.backOrder.orderSn)
        binding.returnOrderNumTv.setText("退单号：" + bean!!.backOrder.backOrderSn)
        binding.statusTv.setText(bean!!.backOrder.statusName)

        // The reason section starts collapsed with a down arrow, and the bottom bar is shown here
        // before the balance rules in the detail callback may hide it again.
        binding.refundReasonLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.arrowImg.setBackgroundResource(R.drawable.icon_arrow_down)
        binding.reasonTv.setText(bean!!.backOrder.backRemark)
        binding.expressTv.setText(bean!!.backOrder.backReason)

        // Each tap flips bean.isShow and shows or hides remarkLayout with the matching arrow. The
        // open flag is stored on the response object, not on the view.
        binding.refundReasonLayout.setOnClickListener {
            if (!bean!!.isShow) {
                bean!!.isShow = true
                binding.remarkLayout.visibility = View.VISIBLE
                binding.arrowImg.setBackgroundResource(R.drawable.icon_arrow_up)
            } else {
                bean!!.isShow = false
                binding.remarkLayout.visibility = View.GONE
                binding.arrowImg.setBackgroundResource(R.drawable.icon_arrow_down)

            }
        }
        // Refund statuses: 0 and 2/3 get their own artwork, 4 shows the success result and 6 shows
        // the rejection text. Statuses 1 and 5 leave the status image as it was.
        if (bean!!.backOrder.status == 0) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_return_unreviewed)
        } else if (bean!!.backOrder.status == 2) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_return_unconfirmed)
        } else if (bean!!.backOrder.status == 3) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_return_unconfirmed)
        } else if (bean!!.backOrder.status == 4) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_return_finish)
            binding.resultLayout.visibility = View.VISIBLE
            binding.returnInfoTv.setText("退款成功")
            // An empty backAmount counts as "0", and the value must parse as a number. The message
            // appears only for a positive amount: "" gives 0.0, so returnContextTv is left alone,
            // while "120.00" shows the amount 120.00 in the text.
            val amount = if (bean!!.backOrder.backAmount.isEmpty()) "0" else bean!!.backOrder.backAmount
            if (amount.toDouble() > 0.0) {
                binding.returnContextTv.setText("商家已将${amount}元退到您的账户，请注意查收！")
            }
        } else if (bean!!.backOrder.status == 6) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_return_fail)
            binding.resultLayout.visibility = View.VISIBLE
            binding.returnInfoTv.setText("商家已驳回您的退单，如有疑问可联系卖家")
        }
    }

    /**
     * Return renderer, branching first on status and then on isInsure. Insured orders use the
     * pickup section (llSupport) and others use the courier section (llExpress).
     */
    private fun initReturn() {
        type = "1"
        viewModel.toolbarViewModel.titleText.set("退货详情")
        binding.goodsTitleTv.setText("退货商品")
        binding.orderNumTv.setText("订单号：" + bean!!.backOrder.orderSn)
        binding.returnOrderNumTv.setText("退单号：" + bean!!.backOrder.backOrderSn)
        binding.statusTv.setText(bean!!.backOrder.statusName)
        if (bean!!.backOrder.status == 0) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_unreviewed)
            binding.picsLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
        } else if (bean!!.backOrder.status == 1) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_express)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llExpress.visibility = View.GONE
                binding.llSupport.visibility = View.VISIBLE

                binding.llQuhuoExpNum.visibility = View.GONE
                binding.tvDefault.visibility = View.GONE
                // If the order has no shippingPerson yet, the picker prompt is shown and tapping
                // opens AddressManageActivity in selection mode with request 200. If it has one,
                // the stored contact is shown with the picker arrow hidden and no tap listener is
                // set.
                if (bean!!.backOrder.shippingPerson.isNullOrEmpty()) {
                    binding.tvQuhuoName.visibility = View.INVISIBLE
                    binding.tvSelect.visibility = View.VISIBLE
                    binding.llQuhuo.setOnClickListener {
                        val intent = Intent(this@RefundReturnDetailActivity, AddressManageActivity::class.java)
                        intent.putExtra("SELECTADDRESS", true)
                        startActivityForResult(intent, 200)
                    }
                } else {
                    binding.tvSelect.visibility = View.GONE
                    binding.ivQuhuoMore.visibility = View.GONE
                    binding.tvQuhuoName.visibility = View.VISIBLE
                    binding.llQuhuoAddress.visibility = View.VISIBLE
                    binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)
                    binding.tvQuhuoName.text =
                            bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                }
                // Without a tracking number, the pickup-request button is shown, and it is grey
                // and unclickable until an address has been picked in this activity. Once a
                // tracking number exists, the button is hidden and the number is displayed.
                if (bean!!.express.trackingNo.isNullOrEmpty()) {
                    binding.submitTv.visibility = View.VISIBLE
                    binding.submitTv.setText("通知顺丰取件")
                    if (addressId.isEmpty()) {
                        binding.submitTv.setClickable(false)
                        binding.submitTv.setBackgroundColor(Color.parseColor("#CDD0D4"))
                    }

                } else {
                    binding.tvTitleTip.visibility = View.VISIBLE
                    binding.submitTv.visibility = View.GONE
                    binding.tvQuhuoTip.visibility = View.GONE
                    binding.llQuhuoExpNum.visibility = View.VISIBLE
                    binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                }
            } else {
                binding.llExpress.visibility = View.VISIBLE
                // Earlier courier details fill the edit fields when present, so a resubmit starts
                // from the stored values.
                if (bean!!.express.shipper != null && bean!!.express.shipper.isNotEmpty()) {
                    binding.expressCompanyEt.setText(bean!!.express.shipper)
                }
                if (bean!!.express.trackingNo != null && bean!!.express.trackingNo.isNotEmpty()) {
                    binding.expressNoEt.setText(bean!!.express.trackingNo)
                }
                binding.submitTv.visibility = View.VISIBLE
                binding.submitTv.setText("提交")
            }
        } else if (bean!!.backOrder.status == 2) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_order_unconfirmed)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llSupport.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE

                binding.tvSelect.visibility = View.GONE
                binding.ivQuhuoMore.visibility = View.GONE
                binding.tvTitleTip.visibility = View.VISIBLE
                binding.tvQuhuoTip.visibility = View.GONE
                binding.llQuhuoExpNum.visibility = View.VISIBLE
                binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                binding.llQuhuo.visibility = View.VISIBLE
                binding.tvDefault.visibility = View.GONE
                binding.tvQuhuoName.text =
                        bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                binding.llQuhuoAddress.visibility = View.VISIBLE
                binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)
            } else {
                binding.llExpress.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE

                binding.tvExpressCompany.setText(bean!!.express.shipper)
                binding.expressNoTv.text = bean!!.express.trackingNo
            }
        } else if (bean!!.backOrder.status == 3) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_order_unconfirmed)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llSupport.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE

                binding.tvSelect.visibility = View.GONE
                binding.ivQuhuoMore.visibility = View.GONE
                binding.tvTitleTip.visibility = View.VISIBLE
                binding.tvQuhuoTip.visibility = View.GONE
                binding.llQuhuoExpNum.visibility = View.VISIBLE
                binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                binding.llQuhuo.visibility = View.VISIBLE
                binding.tvDefault.visibility = View.GONE
                binding.tvQuhuoName.text =
                        bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                binding.llQuhuoAddress.visibility = View.VISIBLE
                binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)
            } else {
                binding.llExpress.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE
                binding.tvExpressCompany.setText(bean!!.express.shipper)
                binding.expressNoTv.text = bean!!.express.trackingNo
            }
        } else if (bean!!.backOrder.status == 4) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_order_finish)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llSupport.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE

                binding.tvTitleTip.visibility = View.VISIBLE
                binding.tvQuhuoTip.visibility = View.GONE
                binding.llQuhuoExpNum.visibility = View.VISIBLE
                binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                binding.llQuhuo.visibility = View.VISIBLE
                binding.tvDefault.visibility = View.GONE
                binding.tvQuhuoName.text =
                        bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                binding.llQuhuoAddress.visibility = View.VISIBLE
                binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)
                binding.ivQuhuoMore.visibility = View.GONE
                binding.tvSelect.visibility = View.GONE
            } else {
                binding.llExpress.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE

                binding.tvExpressCompany.setText(bean!!.express.shipper)
                binding.expressNoTv.text = bean!!.express.trackingNo
            }
            binding.resultLayout.visibility = View.VISIBLE
            binding.returnInfoTv.setText("退款成功")
            val amount = if (bean!!.backOrder.backAmount.isEmpty()) "0" else bean!!.backOrder.backAmount
            if (amount.toDouble() > 0.0) {
                binding.returnContextTv.setText("商家已将${amount}元退到您的账户，请注意查收！")
            }
            binding.bottomLayout.visibility = View.VISIBLE
        } else if (bean!!.backOrder.status == 6) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_fail)
            binding.resultLayout.visibility = View.VISIBLE
            binding.picsLayout.visibility = View.VISIBLE
            binding.returnInfoTv.setText("商家已驳回您的退单，如有疑问可联系卖家")
            binding.bottomLayout.visibility = View.VISIBLE

        }
    }

    /**
     * Exchange renderer following the return layout, with exchange wording. It has no branch for
     * status 3, hides submitTv at status 2, and at status 4 reports the issued voucher and shows
     * the coupon row.
     */
    private fun initExchange() {
        type = "2"
        viewModel.toolbarViewModel.titleText.set("换货详情")
        binding.goodsTitleTv.setText("换货商品")
        binding.orderNumTv.setText("订单号：" + bean!!.backOrder.orderSn)
        binding.returnOrderNumTv.setText("换货单号：" + bean!!.backOrder.backOrderSn)
        binding.statusTv.setText(bean!!.backOrder.statusName)
        if (bean!!.backOrder.status == 0) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_unreviewed)
            binding.picsLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
        } else if (bean!!.backOrder.status == 1) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_express)
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_express)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llExpress.visibility = View.GONE
                binding.llSupport.visibility = View.VISIBLE
                binding.llQuhuoExpNum.visibility = View.GONE
                binding.tvDefault.visibility = View.GONE
                // Same pickup-address choice as in initReturn: an empty shippingPerson opens the
                // picker under request 200, otherwise the stored contact is shown read-only.
                if (bean!!.backOrder.shippingPerson.isNullOrEmpty()) {
                    binding.tvQuhuoName.visibility = View.INVISIBLE
                    binding.tvSelect.visibility = View.VISIBLE
                    binding.llQuhuo.setOnClickListener {
                        val intent = Intent(this@RefundReturnDetailActivity, AddressManageActivity::class.java)
                        intent.putExtra("SELECTADDRESS", true)
                        startActivityForResult(intent, 200)
                    }
                } else {
                    binding.tvSelect.visibility = View.GONE
                    binding.ivQuhuoMore.visibility = View.GONE
                    binding.tvQuhuoName.visibility = View.VISIBLE
                    binding.llQuhuoAddress.visibility = View.VISIBLE
                    binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)
                    binding.tvQuhuoName.text =
                            bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                }
                // Same rule as for returns: the pickup-request button stays disabled until
                // addressId is set, and it gives way to the tracking number once one exists.
                if (bean!!.express.trackingNo.isNullOrEmpty()) {
                    binding.submitTv.visibility = View.VISIBLE
                    binding.submitTv.setText("通知顺丰取件")
                    if (addressId.isEmpty()) {
                        binding.submitTv.setClickable(false)
                        binding.submitTv.setBackgroundColor(Color.parseColor("#CDD0D4"))
                    }
                } else {
                    binding.tvTitleTip.visibility = View.VISIBLE
                    binding.submitTv.visibility = View.GONE
                    binding.tvQuhuoTip.visibility = View.GONE
                    binding.llQuhuoExpNum.visibility = View.VISIBLE
                    binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                }
            } else {
                binding.llExpress.visibility = View.VISIBLE
                if (bean!!.express.shipper != null && bean!!.express.shipper.isNotEmpty()) {
                    binding.expressCompanyEt.setText(bean!!.express.shipper)
                }
                if (bean!!.express.trackingNo != null && bean!!.express.trackingNo.isNotEmpty()) {
                    binding.expressNoEt.setText(bean!!.express.trackingNo)
                }

                binding.submitTv.visibility = View.VISIBLE
                binding.submitTv.setText("提交")
            }
        } else if (bean!!.backOrder.status == 2) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_order_unconfirmed)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llSupport.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE
                binding.tvTitleTip.visibility = View.VISIBLE
                binding.tvSelect.visibility = View.GONE
                binding.ivQuhuoMore.visibility = View.GONE
                binding.tvQuhuoTip.visibility = View.GONE
                binding.llQuhuoExpNum.visibility = View.VISIBLE
                binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                binding.llQuhuo.visibility = View.VISIBLE
                binding.tvDefault.visibility = View.GONE
                binding.tvQuhuoName.text =
                        bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                binding.llQuhuoAddress.visibility = View.VISIBLE
                binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)

            } else {
                binding.llExpress.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.tvExpressCompany.setText(bean!!.express.shipper)
                binding.expressNoTv.text = bean!!.express.trackingNo
                binding.expressTitle.visibility = View.GONE

            }
            // This hides the button at status 2, but the confirm check in the detail callback runs
            // afterwards and shows it again whenever confirmBtnIsShow is non-zero.
            binding.submitTv.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        } else if (bean!!.backOrder.status == 4) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_order_finish)
            if (bean!!.backOrder.isInsure == 1) {
                binding.llSupport.visibility = View.VISIBLE
                binding.complementList.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE

                binding.tvTitleTip.visibility = View.VISIBLE
                binding.tvQuhuoTip.visibility = View.GONE
                binding.llQuhuoExpNum.visibility = View.VISIBLE
                binding.tvQuhuoExpNum.text = bean!!.express.trackingNo
                binding.llQuhuo.visibility = View.VISIBLE
                binding.tvDefault.visibility = View.GONE
                binding.tvQuhuoName.text =
                        bean!!.backOrder.shippingPerson + " " + bean!!.backOrder.shippingPhone
                binding.llQuhuoAddress.visibility = View.VISIBLE
                binding.tvQuhuoAddress.setText(bean!!.backOrder.shippingAddress)
                binding.ivQuhuoMore.visibility = View.GONE
                binding.tvSelect.visibility = View.GONE
            } else {
                binding.llExpress.visibility = View.VISIBLE
                binding.expressCompanyEt.visibility = View.GONE
                binding.expressNoEt.visibility = View.GONE
                binding.expressTitle.visibility = View.GONE
                binding.tvExpressCompany.setText(bean!!.express.shipper)
                binding.expressNoTv.text = bean!!.express.trackingNo
            }
            binding.resultLayout.visibility = View.VISIBLE
            binding.returnInfoTv.setText("换货完成")
            // The voucher amount is exchangeTicketInfo.exchangeTicket.amount turned into text with
            // toString, without the price formatting used elsewhere.
            val amount = bean!!.exchangeTicketInfo.exchangeTicket.amount.toString()
            binding.returnContextTv.setText("您的换购券${amount}已发放您的个人账户中")
            binding.couponLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.VISIBLE
        } else if (bean!!.backOrder.status == 6) {
            binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_fail)
            binding.resultLayout.visibility = View.VISIBLE
            binding.picsLayout.visibility = View.VISIBLE
            binding.returnInfoTv.setText("商家已驳回您的换货单，如有疑问可联系卖家")
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Builds one goods row from layout_refund_good_detail and returns it for the caller to add to
     * skusLayout. It is inflated without a parent, and the root view is cast to LinearLayout.
     */
    private fun initGood(sku: RefundReturnDetailBean.SkusBean, type: String): View {
        val view = layoutInflater.inflate(R.layout.layout_refund_good_detail, null)
        val layout = view as LinearLayout

        val brandName = layout.findViewById<TextView>(R.id.cart_brandName_id)
        brandName.text = sku.brandName
        val goodImg = layout.findViewById<ImageView>(R.id.good_img)
        ImageUtils().loadImage(sku.goodsImg, goodImg)
        layout.findViewById<LinearLayout>(R.id.good_layout).setOnClickListener {
            // Rows with isXiaomei 1 do nothing when tapped. Other rows open GoodDetailActivity
            // with a shared-element transition on the goods image named by trans_good, passing
            // goodsId converted to Int (it must parse as an integer) and the image URL.
            if (sku.isXiaomei != 1) {
                val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this@RefundReturnDetailActivity, goodImg, getString(R.string.trans_good))
                ActivityCompat.startActivity(this@RefundReturnDetailActivity,
                        Intent(this@RefundReturnDetailActivity, GoodDetailActivity::class.java)
                                .putExtra("GOODSID", sku.goodsId.toInt()).putExtra("GOODSIMG", sku.goodsImg),
                        optionsCompat.toBundle())
            }
        }
        val product_name = layout.findViewById<TextView>(R.id.tv_product_name_id)
        product_name.text = sku.skuName
        val product_price = layout.findViewById<TextView>(R.id.tv_price_gov)
        // The price text is the rmb string resource followed by the price formatted by
        // priceThousandAddComma.
        product_price.text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(sku.price, false)
        val product_count = layout.findViewById<TextView>(R.id.product_count)
        product_count.text = "x " + sku.num
        val specTv = layout.findViewById<TextView>(R.id.cart_sku_id)
        specTv.text = sku.specs
        val expressTv = layout.findViewById<TextView>(R.id.express_tv)
        expressTv.text = sku.backReason
        val reasonTv = layout.findViewById<TextView>(R.id.reason_tv)
        reasonTv.text = sku.backRemark
        val arrowImg = layout.findViewById<ImageView>(R.id.arrow_img)
        val remarkLayout = layout.findViewById<LinearLayout>(R.id.remark_layout)
        val reasonLayout = layout.findViewById<LinearLayout>(R.id.reason_layout)
        val refundReasonLayout = layout.findViewById<LinearLayout>(R.id.refund_reason_layout)
        arrowImg.setBackgroundResource(R.drawable.icon_arrow_down)
        val tvTitle = layout.findViewById<TextView>(R.id.reason_title_tv)
        // The label follows type: "0" gives the refund wording, "1" the return wording, and any
        // other value, including "2", the exchange wording.
        if (type == "0") {
            tvTitle.text = "退款原因:"
        } else if (type == "1") {
            tvTitle.text = "退货原因:"
        } else {
            tvTitle.text = "换货原因:"
        }
        // The toggle uses bean.isShow, the same flag as the order-level reason row in initRefund,
        // so a tap on any row flips the value the other rows read. Only the tapped row's own views
        // change.
        refundReasonLayout.setOnClickListener {
            if (!bean!!.isShow) {
                bean!!.isShow = true
                remarkLayout.visibility = View.VISIBLE
                arrowImg.setBackgroundResource(R.drawable.icon_arrow_up)
            } else {
                bean!!.isShow = false
                remarkLayout.visibility = View.GONE
                arrowImg.setBackgroundResource(R.drawable.icon_arrow_down)
            }
        }
        // For refunds the per-sku reason block is hidden, so the toggle above has no visible
        // effect on these rows.
        if (type == "0") {
            reasonLayout.visibility = View.GONE
        }
        val xiaomeiTv = layout.findViewById<TextView>(R.id.tv_xiaomei)
        // The isXiaomei 1 tag is shown only on rows whose tap does not open the goods detail.
        if (sku.isXiaomei == 1) {
            xiaomeiTv.visibility = View.VISIBLE
        } else {
            xiaomeiTv.visibility = View.GONE
        }
        return layout


    }
}
