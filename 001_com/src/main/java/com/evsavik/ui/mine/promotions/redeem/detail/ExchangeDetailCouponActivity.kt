/*
 * Shows one redeemable coupon or gift and lets the user spend points on it. The gift, the user's
 * point balance and the card id arrive as intent extras. initData then fills the views and derives
 * `type` from the gift type. A click on the exchange button compares the balance with the price,
 * asks for confirmation and calls the view model. The view model answers through two commands that
 * this activity assigns: a success dialog or QR-code dialog on success, and an error dialog
 * otherwise.
 */
package com.evsavik.ui.mine.promotions.redeem.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCouponDetailExchangeBinding
import com.evsavik.model.network.domain.response.customercard.ExchangeResultBean
import com.evsavik.model.network.domain.response.customercard.GiftBean
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 * 类描述：ExchangeDetailCouponActivity - 优惠券商品详情
 */
class ExchangeDetailCouponActivity : HBBaseActivity<ActivityCouponDetailExchangeBinding, ExchangeDetailCouponViewModel>() {
    private var bean: GiftBean.DataBean? = null
    /**
     * Set only in initData: 0 for gift type 0, 1 for gift type 1, and 2 for any other gift type.
     * It selects which success dialog is shown after an exchange.
     */
    private var type: Int = 0
    /**
     * The balance is kept as the raw extra string and is parsed only when the exchange button is
     * clicked.
     */
    private var mineScore: String? = null
    private var customerCardId: String? = null


    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("商品详情")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            this.onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // The extras must be read before initView and initData run, because both dereference these
        // fields with `!!`.
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")
        // The non-null cast throws if the BEAN extra is missing.
        bean = intent.getSerializableExtra("BEAN") as GiftBean.DataBean
        mineScore = intent.getStringExtra("MINESCORE")
        initView()
        initData()
    }

    /**
     * @title 初始化
     */
    private fun initView() {
        binding.exchangeTv.setOnClickListener {
            // The balance and the price are both compared as doubles. For example, a balance of
            // "120" and a price of 100 give 120.0 >= 100.0, so the confirm dialog opens. A balance
            // of "80" shows the insufficient-points tip instead. A null balance or a non-numeric
            // one throws here.
            if (mineScore!!.toDouble() >= "${bean!!.needIntegral}".toDouble()) {
                AlertDialogs().showConfirmDialog(this@ExchangeDetailCouponActivity, type, bean!!.pictureUrl, bean!!.giftName,
                        "${bean!!.needIntegral}", object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        viewModel.exchange(customerCardId!!, "${bean!!.id}")
                        // The result command is assigned only inside confirm, so it is set only
                        // for an exchange the user has confirmed.
                        viewModel.exchangeResultCommand = BindingCommand(object : BindingConsumer<ExchangeResultBean> {
                            override fun call(t: ExchangeResultBean) {
                                // Gift types 1 and 2 get the generic success dialog with the card
                                // id. Type 0 gets a dialog showing the returned `qrCode`.
                                if (type == 1 || type == 2) {
                                    AlertDialogs().showResultDialog(this@ExchangeDetailCouponActivity, true, "", customerCardId!!, object : AlertDialogs.EventCallBack {
                                        override fun confirm() {

                                        }

                                        override fun cancel() {

                                        }
                                    })
                                } else {
                                    AlertDialogs().showResultImgDialog(this@ExchangeDetailCouponActivity, t.qrCode, object : AlertDialogs.EventCallBack {
                                        override fun confirm() {

                                        }

                                        override fun cancel() {

                                        }
                                    })
                                }
                            }

                        })

                    }

                    override fun cancel() {

                    }

                })

            } else {
                QMUITips().showTips(this@ExchangeDetailCouponActivity, QMUITips.ICON_TYPE_INFO, "积分不足", 1500)
            }

        }
    }

    /**
     * @title 初始化数据
     */
    private fun initData() {
        when (bean!!.giftType) {
            0 -> {
                binding.goodImg.visibility = View.VISIBLE
                ImageUtils().loadImage(bean!!.pictureUrl, binding.goodImg)
                type = 0
            }
            1 -> {
                binding.goodImg.visibility = View.VISIBLE
                binding.goodImg.setImageResource(R.drawable.icon_store_quan)
                type = 1
            }
            else -> {
                binding.goodImg.visibility = View.VISIBLE
                binding.goodImg.setImageResource(R.drawable.icon_brand_quan)
                type = 2
            }
        }
        binding.goodName.text = bean!!.giftName
        binding.scoreTv.text = "${bean!!.needIntegral}" + "分"
        binding.stockTv.text = bean!!.stockNum.toString()
        binding.goodInfo.text = bean!!.couponName.toString()
        // Each ";"-separated segment becomes one row. "a;b" gives two rows. An empty description
        // still gives one empty row, because split returns [""], and a trailing ";" also adds an
        // empty row.
        for (item in bean!!.description.split(";")) {
            binding.descriptionLayout.addView(setItem(item))
        }

        // Registered on every initData call so that any non-zero reply code from exchange opens a
        // failure dialog carrying the server message.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                AlertDialogs().showResultDialog(this@ExchangeDetailCouponActivity, false, t.msg, customerCardId!!, object : AlertDialogs.EventCallBack {
                    override fun confirm() {

                    }

                    override fun cancel() {

                    }
                })
            }

        })
    }

    private fun setItem(content: String): ConstraintLayout {
        // Inflating with a null root means the item's own root layout parameters are not applied,
        // so descriptionLayout supplies its default parameters on addView.
        val constraintLayout = LayoutInflater.from(this@ExchangeDetailCouponActivity).inflate(R.layout.item_exchange_dec, null) as ConstraintLayout
        constraintLayout.findViewById<TextView>(R.id.content_tv).text = content
        return constraintLayout
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_coupon_detail_exchange
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * These keys match the extras read in initializeViewsAndData. The card id key is written
         * out as a literal there.
         */
        const val BEAN = "BEAN"
        const val MINESCORE = "MINESCORE"
    }
}
