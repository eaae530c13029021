/*
 * Lets the user pick store parking coupons, each shown as a one-hour row, and redeem two to four
 * hours for the car named in the intent. initData starts the coupon query and installs the
 * commands that the view model calls with the coupon list, the redemption result or an error
 * message. Tapping rows changes selectHours, which the confirm button checks before it calls
 * useStoreCoupon. After a successful redemption the user can go back or continue to
 * PayParkingActivity.
 */
package com.evsavik.ui.mine.helpcenter.parking.coupon

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCouponPayBinding
import com.evsavik.model.network.domain.response.park.CouponsBean
import com.evsavik.model.network.domain.response.park.StoreCoupons
import com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class PayCouponActivity : HBBaseActivity<ActivityCouponPayBinding, PayCouponViewModel>() {

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("电子停车券")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }


    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        intent.getStringExtra("HOUR")
        binding.tvUseTip.text = Html.fromHtml("当前最多可以使用<font color='#4D5BF4'>"+"4小时"+"</font>停车券，请选择两小时及以上的停车券")
        // The parking time arrives as ready-made text in the PARKTIME extra.
        binding.tvTime.text = intent.getStringExtra("PARKTIME")
        binding.tvConfirm.setOnClickListener {
            // Checks run in order: 0 hours asks the user to pick a coupon, 1 hour is below the
            // two-hour minimum, 5 or more is over four, and only 2 to 4 reaches redemption.
            if (selectHours == 0) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择停车券", 1500)
            } else if (selectHours < 2) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "至少使用两小时停车券", 1500)
            } else if (selectHours > 4) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "最多可以使用4小时券", 1500)
            } else {
                //使用停车券
                val carNumber = intent.getStringExtra(CARNUMBER)!!
                // The hour count is sent as text, e.g. three selected rows send "3".
                viewModel.useStoreCoupon(carNumber, this.selectHours.toString())
            }

        }
    }

    private fun initData() {
        //查询停车券
        viewModel.queryStoreCoupons()
        viewModel.couponCommand = BindingCommand(object : BindingConsumer<StoreCoupons> {
            override fun call(t: StoreCoupons) {
                // An empty coupon list switches the page to its empty state instead of adding
                // rows.
                if (t.coupons.isEmpty()) {
                    viewModel.showEmpty()
                } else {
                    viewModel.showSuccess()
                    for (couponsBean in t.coupons) {
                        // A coupon's amount becomes that many one-hour rows sharing its expiry
                        // date, e.g. amount "3" adds three rows.
                        val couponNum = couponsBean.amount.toInt()
                        for (i in 0 until couponNum) {
                            var coupons = CouponsBean("1", couponsBean.expireDate, false)
                            binding.rv.addView(addCoupon(coupons))
                        }

                    }
                }
            }
        })
        viewModel.couponUseCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                // The back action dismisses the dialog and leaves the screen; the payment action
                // opens PayParkingActivity for the same car.
                QMUIDialog.MessageDialogBuilder(this@PayCouponActivity)
                    .setMessage("优惠券抵扣成功")
                    .addAction("返回", QMUIDialogAction.ActionListener { dialog, _ ->
                        dialog.dismiss()
                        onBackPressed()
                    })
                    .addAction(0, "去缴费", 2,
                        QMUIDialogAction.ActionListener { dialog, _ ->
                            val bundle = Bundle()
                            // This literal key matches the CARNUMBER constant, so the bundle
                            // carries the same plate under that key.
                            bundle.putString("CARNUMBER",intent.getStringExtra("CARNUMBER"))
                            viewModel.startActivity(PayParkingActivity::class.java,bundle)
                        }).create(R.style.QMUI_Dialog).show()

            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Query or redemption failures passed on by the view model show as a 1500 ms
                // failure tip.
                QMUITips().showTips(this@PayCouponActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }

    /**
     * Number of rows currently ticked; each row is one hour, so it equals the hours to redeem, and
     * only the row click listeners change it.
     */
    var selectHours = 0

    /**
     * Inflates one coupon row whose click toggles item.isSelect, the checkbox and selectHours
     * together, so tapping a row twice puts the count back where it was.
     */
    fun addCoupon(
        item: CouponsBean
    ): LinearLayout {
        val mLayout =
            LayoutInflater.from(this).inflate(R.layout.item_parking_coupon, null) as LinearLayout
        val tvAmount = mLayout.findViewById<TextView>(R.id.tv_amount)
        val tvDate = mLayout.findViewById<TextView>(R.id.tv_time)
        val cb = mLayout.findViewById<CheckBox>(R.id.cb)
        val clChild = mLayout.findViewById<LinearLayout>(R.id.ll_coupon)
        // Every row shows 1 because each row stands for a single hour.
        tvAmount.text = "1"
        tvDate.text = "有效期至：" + item.expireDate
        clChild.setOnClickListener {
            if (item.isSelect) {
                item.isSelect = false
                cb.isChecked = false
                selectHours--
            } else {
                item.isSelect = true
                cb.isChecked = true
                selectHours++
            }
        }
        return mLayout
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_coupon_pay
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Intent extra keys for this screen.
     */
    companion object {
        const val CARNUMBER = "CARNUMBER"
        const val PARKTIME = "PARKTIME"
        const val HOUR = "HOUR"
    }
}
