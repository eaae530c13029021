/*
 * Shows one redeemable gift and lets the user exchange points for it. The customer card id, the
 * gift bean and the user's score arrive as intent extras. They are read before the view is built,
 * so every later step depends on them. initData sets the type from the gift kind. The exchange
 * click uses that type to choose which success dialog to show. The view model reports results
 * through two commands: the exchange-result command on success, and the message command with error
 * text.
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
import com.evsavik.databinding.ActivityDetailExchangeBinding
import com.evsavik.model.network.domain.response.customercard.ExchangeResultBean
import com.evsavik.model.network.domain.response.customercard.GiftBean.DataBean
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.AlertDialogs.EventCallBack
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

/**
 * Description ：兑换商品
 *
 */
class ExchangeDetailActivity : HBBaseActivity<ActivityDetailExchangeBinding, ExchangeDetailViewModel>() {
    /**
     * Gift being shown; it is set once from the BEAN extra and then dereferenced with !!
     * everywhere.
     */
    var bean: DataBean? = null
    var customerCardId: String? = null
    private var mineScore: String? = null
    /**
     * 0 means an image gift and 1 any other kind; initData sets it and the exchange click reads
     * it.
     */
    var type: Int = 0
    override fun initToolbar() {
        // The toolbar model is fetched from this activity's provider and stored on the page view
        // model, so the layout can bind to it.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel!!.titleText.set("商品详情")
        viewModel.toolbarViewModel!!.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel!!.setLeftBtnClickCommand { onBackPressed() }
    }

    /**
     * The extras must be read before initView and initData, because both dereference bean and the
     * click handler uses mineScore and customerCardId.
     */
    override fun initializeViewsAndData() {
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")
        // The cast is non-nullable, so a missing or wrong BEAN extra fails here.
        bean = intent.getSerializableExtra(BEAN) as DataBean
        mineScore = intent.getStringExtra(MINESCORE)
        initView()
        initData()
    }

    private fun initView() {

        binding.exchangeTv.setOnClickListener {
            // Both sides are parsed as doubles: a score of "120" against needIntegral 100 compares
            // 120.0 >= 100.0 and opens the confirm dialog. A non-numeric score string throws.
            if (mineScore!!.toDouble() >= (bean!!.needIntegral.toString() + "").toDouble()) {
                AlertDialogs().showConfirmDialog(this@ExchangeDetailActivity, type,
                        bean!!.pictureUrl, bean!!.giftName, bean!!.needIntegral.toString() + "",
                        object : EventCallBack {
                            override fun cancel() {}
                            override fun confirm() {
                                // The request starts first; the success handler that reacts to its
                                // ExchangeResultBean is assigned right after.
                                viewModel.exchange(customerCardId!!, bean!!.id.toString())
                                viewModel.exchangeResultCommand = BindingCommand(object : BindingConsumer<ExchangeResultBean> {
                                    override fun call(t: ExchangeResultBean) {
                                        // Type 1 gifts get the plain success dialog, and image
                                        // gifts get a dialog showing the returned QR code.
                                        if (type == 1) {
                                            AlertDialogs().showResultDialog(this@ExchangeDetailActivity, true, "", customerCardId!!,
                                                    object : EventCallBack {
                                                        override fun cancel() {}
                                                        override fun confirm() {}
                                                    }
                                            )
                                        } else {
                                            AlertDialogs().showResultImgDialog(this@ExchangeDetailActivity, t.qrCode,
                                                    object : EventCallBack {
                                                        override fun cancel() {}
                                                        override fun confirm() {}
                                                    })
                                        }
                                    }
                                })
                            }
                        })
            } else {
                QMUITips().showTips(this@ExchangeDetailActivity, QMUITips.ICON_TYPE_INFO, "积分不足", 1500L)
            }
        }
    }


    private fun initData() {
        // Only giftType 0 shows and loads the picture; any other value hides it and makes the
        // later success dialog the non-image one.
        type = if (bean!!.giftType === 0) {
            binding.goodImg.visibility = View.VISIBLE
            ImageUtils().loadImage(bean!!.pictureUrl, binding.goodImg)
            0
        } else {
            binding.goodImg.visibility = View.GONE
            1
        }
        binding.goodName.text = bean!!.giftName
        binding.scoreTv.text = bean!!.needIntegral.toString() + "分"
        binding.stockTv.text = bean!!.stockNum.toString() + ""
        // Each ";"-separated piece becomes one row, so "a;b" adds two rows; an empty description
        // still adds one empty row.
        bean!!.description.split(";".toRegex()).toTypedArray().forEach {
            binding.descriptionLayout.addView(setItem(it))
        }
        // Errors from the view model arrive here and are shown in the result dialog with its
        // success flag false.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                AlertDialogs().showResultDialog(this@ExchangeDetailActivity, false, t.msg, customerCardId!!,
                        object : EventCallBack {
                            override fun cancel() {}
                            override fun confirm() {}
                        })
            }
        })
    }

    private fun setItem(content: String): ConstraintLayout {
        // The row is inflated without a parent and is attached by the caller through addView.
        val layout = LayoutInflater.from(this).inflate(R.layout.item_exchange_dec, null)
                as ConstraintLayout
        val tv_content = layout.findViewById<TextView>(R.id.content_tv)
        tv_content.text = content
        return layout
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_exchange
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    companion object {
        const val BEAN = "BEAN"
        const val MINESCORE = "MINESCORE"
    }
}
