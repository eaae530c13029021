/*
 * Shows one bound store card, read from the BUNDLE extra as a BindCardBean, with a card face
 * chosen by its card type. Tapping an area opens the matching screen, passing the card id or store
 * id taken from the bean. The fields store id, card id and parking status are filled in
 * initializeViewsAndData before any click handler can read them.
 */
package com.evsavik.ui.mine.offlinecard.carddetail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailCardBinding
import com.evsavik.model.network.domain.response.customercard.BindCardBean
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeActivity
import com.evsavik.ui.mine.helpcenter.parking.ParkingActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.mine.offlinecard.recharge.RechargeMainActivity
import com.evsavik.ui.mine.offlinecard.record.RecordActivity
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.widgets.MemberQrDialog
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

class CardDetailActivity : HBBaseActivity<ActivityDetailCardBinding, CardDetailViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_card
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("换卡")
        // The change-card action reopens the card list for this store. storeId is a String here,
        // so toInt() throws while it is still empty or not numeric.
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            val bundle = Bundle()
            bundle.putInt("STOREID", storeId.toInt())
            viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
        }
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * These fields are set from the bound card in initializeViewsAndData and are read later by the
     * click handlers.
     */
    var storeId: String = ""
    var storeRules: String = ""
    var customerCardId: String = ""
    /**
     * A value of 1 enables the parking screen; any other value only shows a tip.
     */
    var erpParkingPayStatus = 0

    override fun initializeViewsAndData() {
        // Called here so that toolbarViewModel exists before the title is set from the card below.
        initToolbar()

        if (intent != null) {
            val serializableExtra = intent.getSerializableExtra("BUNDLE")
            // The cast needs the BUNDLE extra to be a BindCardBean; a missing or other extra
            // throws here.
            val bindCardBean = serializableExtra as BindCardBean
            viewModel.toolbarViewModel.titleText.set(bindCardBean.storeName)
            customerCardId = bindCardBean.customerCardId.toString()
            storeId = bindCardBean.storeId.toString()
            binding.cardNo.setText("卡号  " + bindCardBean.cardCode)
            erpParkingPayStatus = bindCardBean.erpParkingPayStatus
            // customCardType selects the card background and the colour of the card number: "1"
            // uses #EEDC8F and "2" to "5" use #231815. Other values keep the layout's defaults.
            bindCardBean.customCardType?.let {
                when (bindCardBean.customCardType) {
                    "1" -> {
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_card_hj_q)
                        binding.cardNo.setTextColor(Color.parseColor("#EEDC8F"))
                    }
                    "2" -> {
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_card_bj_q)
                        binding.cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    "3" -> {
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_card_zuanshi_q)
                        binding.cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    "4" -> {
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_card_jk_q)
                        binding.cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    "5" -> {
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_card_hy_q)
                        binding.cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    else -> {
                    }
                }
            }
        }

        binding.qrImg.setOnClickListener {
            MemberQrDialog(
                this,
                getScope()
            ).show()
        }

        binding.myCouponLayout.setOnClickListener {
            val bundle = Bundle()
            // The store id goes out as a String under STOREID here, while the change-card action
            // sends it as an Int under the same key.
            bundle.putString("STOREID", storeId)
            viewModel.startActivity(CouponOnlineActivity::class.java, bundle)
        }

        binding.integralLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("CUSTOMERCARDID", customerCardId)
            viewModel.startActivity(RedeemActivity::class.java, bundle)
        }

        // A second listener set on rechargeLayout further down replaces this one.
        binding.rechargeLayout.setOnClickListener {
            viewModel.startActivity(RechargeActivity::class.java)
        }

        binding.recordLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("CUSTOMERCARDID", customerCardId)
            viewModel.startActivity(RecordActivity::class.java, bundle)
        }

        binding.parkingLayout.setOnClickListener {
            // For example, a status of 0 shows "该商场不支持停车缴费功能" for 1500 ms and opens nothing.
            if (erpParkingPayStatus == 1){
                viewModel.startActivity(ParkingActivity::class.java)
            } else {
                QMUITips().showTips(
                    this,
                    QMUITips.ICON_TYPE_INFO,
                    "该商场不支持停车缴费功能",
                    1500L
                )
            }
        }

        // This starts the activity directly with the lowercase keys customerCardId and storeRules,
        // not the BUNDLE and STORERULES keys that the list rows use.
        binding.detailLayout.setOnClickListener {
            startActivity(Intent(this, MemberDetailActivity::class.java)
                .putExtra("customerCardId",customerCardId)
                .putExtra("storeRules",storeRules))
        }

        // Being set last, this listener is the one a tap on rechargeLayout runs: it opens
        // RechargeMainActivity with the card id.
        binding.rechargeLayout.setOnClickListener {
            startActivity(
                Intent(this, RechargeMainActivity::class.java)
                    .putExtra("CUSTOMERCARDID", customerCardId)
            )
        }

    }
}
