/*
 * Lets a member turn points into a reward-coupon amount for one customer card. On start it reads
 * the card id and a usage-rule flag from the intent and switches between an empty placeholder and
 * the main scroll view. It then asks the view model for point info, which supplies the limits
 * (moneyUnit, startAmount, maxAmount) that the submit check uses. An exchange takes two steps: a
 * "0" call returns amount and points for a confirm dialog, and confirming repeats the call with
 * "1" and opens the result screen. Each request is sent first, and the BindingCommand that
 * receives its result is assigned right after; a "refresh_rebate" bus event reruns the data load.
 */
package com.evsavik.ui.mine.promotions.redeem.rebate

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRebatePointBinding
import com.evsavik.model.network.domain.response.integral.IntegralInfoBean
import com.evsavik.ui.mine.promotions.redeem.result.RebateResultActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ImageUtils

class PointRebateActivity:HBBaseActivity<ActivityRebatePointBinding, PointRebateViewModel>() {
    /**
     * Starts from the intent extra and becomes true once the server returns at least one rule
     * image; showEmpty uses it to pick which view is shown.
     */
    var usageRule:Boolean = false
    /**
     * Value 1 allows only whole amounts and 4 only multiples of 10; any other value skips the step
     * check.
     */
    var moneyUnit:Int = 0
    var customerCardId:String = ""
    /**
     * startAmount and maxAmount stay empty until the integralInfo result arrives, and while either
     * is empty, submit does nothing.
     */
    var startAmount:String = ""
    var maxAmount:String = ""
    /**
     * Keeps the refresh observer from being registered again when initData reruns.
     */
    private var refreshObserved = false

    companion object {
        const val USAGERULE = "USAGERULE"
    }

    override fun initToolbar() {
        // The toolbar model is scoped to this activity and attached to the page view model before
        // its title and icon are set.
        var toolbar = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel = toolbar
        viewModel.toolbarViewModel.titleText.set("积分返利")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)

        viewModel.toolbarViewModel.setLeftBtnClickCommand{
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        usageRule = intent.getBooleanExtra(USAGERULE, false)
        // The !! throws if the extra is missing, and every request below relies on this id.
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")!!
        // initView runs first, so the intent flag decides the visible view until the server
        // answers.
        initView()
        initData()
    }

    private fun initView(){
        showEmpty(usageRule)
        binding.tvPointRebateSubmit.setOnClickListener {
            var exchangeMoney = binding.etPointRebateExchange.text.toString()
            if (exchangeMoney.isEmpty() || startAmount.isEmpty() || maxAmount.isEmpty()) {
                return@setOnClickListener
            } else if (exchangeMoney.toDouble() < startAmount.toDouble()) {
                binding.tvPointRebateWarning.setText("温馨提示：您的积分至少需兑换${startAmount}元奖励券，请重新输入")
                binding.tvPointRebateWarning.setTextColor(Color.parseColor("#F87B7E"))
                return@setOnClickListener
            } else if (moneyUnit == 1 && exchangeMoney.toDouble() % 1 != 0.0) {
                binding.tvPointRebateWarning.setText("温馨提示：单次兑换金额不得少于${startAmount}元 输入金额为${startAmount}元的倍数")
                binding.tvPointRebateWarning.setTextColor(Color.parseColor("#F87B7E"))
                return@setOnClickListener
            } else if (moneyUnit == 4 && exchangeMoney.toDouble() % 10 != 0.0) {
                binding.tvPointRebateWarning.setText("温馨提示：单次兑换金额不得少于${startAmount}元 输入金额为${startAmount}元的倍数")
                binding.tvPointRebateWarning.setTextColor(Color.parseColor("#F87B7E"))
                return@setOnClickListener
            } else if (exchangeMoney.toDouble() > maxAmount.toDouble()) {
                binding.tvPointRebateWarning.setText("温馨提示：您的积分最多可兑换${maxAmount}元奖励券，请重新输入")
                binding.tvPointRebateWarning.setTextColor(Color.parseColor("#F87B7E"))
            } else {
                // A "0" call fetches the amount and points without committing. The handler set
                // next turns its result into the confirm dialog.
                viewModel.integralExchange(customerCardId, exchangeMoney, "0")
                viewModel.integralExchangeCommand = BindingCommand(BindingConsumer {
                    var amount = it.exchangeAmount

                    var points = it.exchangePoints

                    AlertDialogs().showExchangeConfirmDialog(this, "兑换${amount}元奖励券", "需要扣除${points}积分是否确认兑换？",
                        object : AlertDialogs.EventCallBack {
                            override fun confirm() {
                                // The "1" call commits. Replacing the command sends its result to
                                // the result screen instead of another dialog.
                                viewModel.integralExchange(customerCardId, exchangeMoney, "1")
                                viewModel.integralExchangeCommand = BindingCommand(BindingConsumer {
                                    var bundle = Bundle()
                                    bundle.putString("CUSTOMERCARDID", customerCardId)
                                    bundle.putString("EXPIREDATE", it.expireDate)
                                    bundle.putString("EXCHANGEAMOUNT", it.exchangeAmount)
                                    // RebateResultActivity receives the card id, expiry date and
                                    // confirmed amount under these keys.
                                    viewModel.startActivity(RebateResultActivity::class.java, bundle)
                                })
                            }

                            // Cancelling leaves the preview handler in place, so nothing is
                            // committed.
                            override fun cancel() {

                            }
                        })

                })
            }
        }
        binding.tvCustomerService.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            AlertDialogs().showPhoneCallDialog(this, "051200000000", object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val mIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "051200000000"))
                    // 启动
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mIntent)
                }

                override fun cancel() {

                }
            })
        }
    }

    private fun initData(){
        // Each run reassigns the result commands, so a reload replaces the earlier handlers.
        viewModel.integralInfo(customerCardId)
        viewModel.integralCommand = BindingCommand(BindingConsumer{
            moneyUnit = it.moneyUnit
            startAmount = it.startAmount
            // The exchangeable amount is both the upper limit and the figure shown with the 元
            // suffix.
            maxAmount = it.exchangeableAmount
            binding.tvRedeemTotalIntegralEmpty.setText(it.totalPoints)
            binding.tvRedeemTotalIntegral.setText(it.totalPoints)
            binding.tvRedeemExchangeIntegral.setText(it.exchangeableAmount + "元")
            binding.tvPointRebateWarning.setText("单次兑换金额不得少于${startAmount}元 输入金额为${startAmount}元的倍数")
            binding.tvPointRebateWarning.setTextColor(Color.parseColor("#444041"))
            binding.etPointRebateExchange.setHint("请输入您需要兑换的奖励金金额")
            // The page only switches to the main view here and never back to the empty state.
            if(it.usageRuleImgList.size > 0){
                usageRule = true
                showEmpty(usageRule)
            }
            if(it.usageRuleImgList.size > 0) {
                // Clearing first stops a reload from appending duplicate rule images.
                binding.llPointRebateDescription.removeAllViews()
                for (i in 0..it.usageRuleImgList.size - 1){
                    binding.llPointRebateDescription.addView(addImageView(it.usageRuleImgList[i]))
                }
            }
        })

        viewModel.findMemberInfo(customerCardId)
        viewModel.memberCommand = BindingCommand(BindingConsumer{
            var storeId = it.storeId
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer {
            // Server messages appear as an info tip for 1500 ms.
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, it.msg, 1500L)
        })

        // The observer is registered only on the first run of initData, so one event triggers a
        // single reload.
        if (!refreshObserved) {
            refreshObserved = true
            // Tied to this activity's lifecycle, and only the payload "refresh_rebate" triggers a
            // reload.
            LiveEventBus.get("refresh_rebate").observe(this,{
                if(it == "refresh_rebate"){
                    initData()
                }
            })
        }
    }

    fun addImageView(bean: IntegralInfoBean.UsageRuleImgListBean): LinearLayout {
        // Inflating with a null parent means the root's layout_ attributes are not applied.
        val child = LayoutInflater.from(this).inflate(R.layout.item_common_one_good, null) as LinearLayout
        val view = child.findViewById<ImageView>(R.id.img)
        // An empty url leaves the image view without a picture.
        if (bean.url.length > 0) {
            ImageUtils().loadImage(bean.url, view)
        }

        return child
    }

    /**
     * false shows llTotal and the not-started placeholder and hides the scroll view; true hides
     * both and shows the scroll view.
     */
    private fun showEmpty(isShow: Boolean) {
        if (!isShow) {
            binding.llTotal.visibility = View.VISIBLE
            binding.svPointRebate.visibility = View.GONE
            binding.empty.findViewById<ImageView>(R.id.empty_img).visibility = View.VISIBLE
            binding.empty.findViewById<TextView>(R.id.empty_content).visibility = View.VISIBLE
            binding.empty.findViewById<TextView>(R.id.empty_content).setText("活动未开始，敬请期待！")
            binding.empty.findViewById<ImageView>(R.id.empty_img).setBackgroundResource(R.drawable.bg_empty)
        } else {
            binding.llTotal.visibility = View.GONE
            binding.svPointRebate.visibility = View.VISIBLE
            binding.empty.findViewById<ImageView>(R.id.empty_img).visibility = View.GONE
            binding.empty.findViewById<TextView>(R.id.empty_content).visibility = View.GONE
        }
    }

    /**
     * The base activity uses this layout and the BR.viewModel binding variable.
     */
    override fun provideLayoutResourceId(): Int = R.layout.activity_rebate_point
    override fun provideViewModelId(): Int = BR.viewModel

}
