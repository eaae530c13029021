/*
 * Shows the result screen after paying for a group-buy order, driven by results the view model
 * hands back through command fields. On start it requests the order by the id in the intent extra
 * and a list of suggested goods, and sets the commands that receive each result. The order result
 * picks the panel to show (still inviting members, or group complete), fills member avatars, wires
 * click handlers and starts a countdown to the payment deadline that closes the screen at zero.
 * Share-image and rule requests start from clicks, and any error message arrives through
 * msgCommand, which shows a tip.
 */
package com.evsavik.ui.mine.promotions.purchase.pay

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityPayPurchaseBinding
import com.evsavik.model.network.domain.response.purchase.OrderPurchaseBean
import com.evsavik.model.network.domain.response.purchase.PurchaseImageBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.gooddetail.weights.PurchaseSuggestView
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.promotions.purchase.PurchaseHomeActivity
import com.evsavik.ui.order.detail.OrderDetailActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.web.WebActivity
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.DateUtil
import evsavik.com.framework.utils.ImageUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 拼团支付成功页面
 */
class PurchasePayActivity : HBBaseActivity<ActivityPayPurchaseBinding, PurchasePayViewModel>() {
    /**
     * Remaining time split for display, recomputed on every countdown tick in initPurchaseTime.
     */
    private var mDisplayMinutes: Int = 0
    private var mDisplayHours: Int = 0
    private var mDisplayDays: Int = 0
    private var mDisplaySeconds: Int = 0
    /**
     * Loading dialog shown while the share image is generated; it is dismissed by the image
     * result, by either save-dialog callback, or by msgCommand.
     */
    var saveDialog: QMUITipDialog? = null
    /**
     * Kept from the order result so the share-image dialog, built later inside a click, can show
     * the goods name; it is empty until the order arrives.
     */
    var goodsName:String=""

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java!!)
        viewModel.toolbarViewModel.titleText.set("支付成功")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            this.onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initData()
    }

    private fun initData() {
        // Falls back to id 0 when the extra is absent; the same lookup is repeated for sharing.
        viewModel.getOrderPurchaseById(intent.getIntExtra(ORDERPURCHASEID, 0))
        // The command is set after the request starts, so this relies on the view model delivering
        // the result only after this assignment.
        viewModel.orderPurchaseCommand = BindingCommand(
                BindingConsumer<OrderPurchaseBean> { t ->
                    initPurchaseTime(t.payDeadTime)
                    // Status 0 with a positive gap means the group still lacks members. The span
                    // covers index 3 only, the first character after the three-character prefix,
                    // so a gap of 2 turns "2" red and a gap of 12 turns only its "1" red.
                    if (t.gapSize > 0 && t.status == 0) {
                        val string = SpannableString("再邀请${t.gapSize}人，超值商品立马到手")
                        string.setSpan(ForegroundColorSpan(Color.parseColor("#E23237")), 3, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        binding.tvNeedPeople.text = string
                        binding.tvInviteGroup.setOnClickListener {
                            // Each click builds a new loading dialog and sends a new share-image
                            // request.
                            saveDialog = QMUITipDialog.Builder(this@PurchasePayActivity)
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                    .setTipWord("正在保存图片")
                                    .create()
                            saveDialog!!.show()

                            viewModel.purchaseShareImage(intent.getIntExtra(ORDERPURCHASEID, 0))
                            // The image command is replaced on every click, and it is set just
                            // after the request is sent.
                            viewModel.imageCommand = BindingCommand(BindingConsumer<PurchaseImageBean> { t ->
                                saveDialog!!.dismiss()
                                // The order id goes to the dialog as a string, together with the
                                // stored goods name.
                                AlertDialogs().showImgSaveDialog(this@PurchasePayActivity, t.data, intent.getIntExtra(ORDERPURCHASEID, 0).toString(),goodsName, object : AlertDialogs.EventCallBack {
                                    override fun confirm() {

                                        saveDialog!!.dismiss()

                                    }

                                    override fun cancel() {

                                        saveDialog!!.dismiss()
                                    }

                                })

                            })


                        }

                    } else if (t.status == 1 && t.isJoined) {
                        //拼团成功
                        binding.llPurchaseInfo.visibility = View.GONE
                        // Status 1 with isJoined means the group is complete, so the success panel
                        // replaces the info panel.
                        binding.llPurchaseSuccess.visibility = View.VISIBLE
                        if (t.purchaseItems != null && t.purchaseItems.size>0){
                            // purchaseCompleteNum sets how many avatar slots are filled; when the
                            // list is shorter, an empty URL is passed. For example, a count of 3
                            // with 2 items gives slot 3 an empty image, and rlGroupMember is shown
                            // here only when a third item exists.
                            if (t.purchaseCompleteNum>0){
                                ImageUtils().loadImageHeader(t.purchaseItems[0].customerHeadPic,binding.ivSuccessGroupMember1)
                            }
                            if(t.purchaseCompleteNum>1){
                                if (t.purchaseItems.size>1){
                                    ImageUtils().loadImageHeader(t.purchaseItems[1].customerHeadPic,binding.ivSuccessGroupMember2)
                                }else{
                                    ImageUtils().loadImageHeader("",binding.ivSuccessGroupMember2)
                                }
                            }
                            if (t.purchaseCompleteNum>2){
                                if(t.purchaseItems.size>2){
                                    binding.rlGroupMember.visibility=View.VISIBLE
                                    ImageUtils().loadImageHeader(t.purchaseItems[2].customerHeadPic,binding.ivSuccessGroupMember3)

                                }else{
                                    ImageUtils().loadImageHeader("",binding.ivSuccessGroupMember3)
                                }
                            }
                        }


                        // In the success state, the header and the link to the user's group orders
                        // are hidden.
                        binding.llPuchaseHead.visibility = View.GONE
                        binding.llMinePurchase.visibility = View.GONE

                        binding.tvCheckOrder.setOnClickListener {

                            val bundle = Bundle()
                            // The order detail screen receives the order number under the key
                            // "SN".
                            bundle.putString("SN", t.myOrderSn)
                            viewModel.startActivity(OrderDetailActivity::class.java, bundle)
                        }
                        binding.tvReturnIndex.setOnClickListener {
                            // Posts "home" on the "refresh" channel before opening the home
                            // screen, so listeners on that channel can refresh.
                            LiveEventBus.get<String>("refresh").post("home")
                            viewModel.startActivity(HomeActivity::class.java, true)

                        }

                    }
                    // Runs in every state and fills the info-panel avatars. The first slot needs
                    // only a non-empty list, unlike the success panel, which also checks the
                    // count. rlGroupMember is shown whenever the count exceeds 2, even if the
                    // third image is empty.
                    if (t.purchaseItems != null && t.purchaseItems.size>0){
                        if (t.purchaseItems.size>0){
                            ImageUtils().loadImageHeader(t.purchaseItems[0].customerHeadPic,binding.ivGroupMember1)
                        }
                       if (t.purchaseCompleteNum>1){
                           if (t.purchaseItems.size>1){
                               ImageUtils().loadImageHeader(t.purchaseItems[1].customerHeadPic,binding.ivGroupMember2)
                           }else {
                               ImageUtils().loadImageHeader("",binding.ivGroupMember2)
                           }

                        }
                        if(t.purchaseCompleteNum>2){
                            if (t.purchaseItems.size>2){
                                binding.rlGroupMember.visibility=View.VISIBLE
                                ImageUtils().loadImageHeader(t.purchaseItems[2].customerHeadPic,binding.ivGroupMember3)

                            }else{
                                binding.rlGroupMember.visibility=View.VISIBLE
                                ImageUtils().loadImageHeader("",binding.ivGroupMember3)
                            }

                        }


                    }
                    goodsName=t.goodsName
                    binding.tvGoodName.text = t.goodsName
                    // Tapping the goods name opens its detail screen with the id under "GOODSID".
                    binding.tvGoodName.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("GOODSID", t.goodsId)
                        viewModel.startActivity(GoodDetailActivity::class.java, bundle)
                    }
                    binding.llMinePurchase.setOnClickListener {
                        viewModel.startActivity(PurchaseHomeActivity::class.java)
                    }
                    binding.llRulePurchase.setOnClickListener {
                        // Each tap requests the rules and resets ruleCommand; the returned data is
                        // passed to a web screen as "DATA".
                        viewModel.getRules(t.goodsId)
                        viewModel.ruleCommand = BindingCommand(BindingConsumer<BaseBean> { t ->
                            startActivity(Intent(this@PurchasePayActivity, WebActivity::class.java)
                                    .putExtra("TITLE", "拼团规则")
                                    .putExtra("DATA", t.data))
                        })
                    }

                })
        // Each suggested item becomes a PurchaseSuggestView appended to the list. Nothing is
        // removed first, so a repeated result appends more views.
        viewModel.findSuggestPurchaseGoods(1, 6)
        viewModel.suggestPurchaseGoodsCommand = BindingCommand(BindingConsumer<SuggestPurchaseGoodsBean> { t ->
            for (bean in t.list) {
                binding.llGroupGoodList.addView(PurchaseSuggestView(this, bean))
            }
        })
        // Shared failure path for all requests. It closes the loading dialog if one was ever
        // created, then shows a 1500 ms failure tip.
        viewModel.msgCommand = BindingCommand( BindingConsumer<MessageBean> { t ->
            if (saveDialog!=null){
                saveDialog!!.dismiss()

            }
            // Code "5005" also sends the user to login, and code "1000" replaces the server
            // message with an image-generation failure text.
            when (t.code){
                "5005" -> {
                    QMUITips().showTips(this@PurchasePayActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    startLoginAty(false)

                }
                "1000"->QMUITips().showTips(this@PurchasePayActivity, QMUITips.ICON_TYPE_FAIL,"生成图片失败，请重试", 1500)
                else ->QMUITips().showTips(this@PurchasePayActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)


            }
        })

    }

    /**
     * Formats the current time with the same pattern as the deadline string, and
     * DateUtil.getTimeDelta turns the two strings into the number of seconds counted down.
     */
    private fun initPurchaseTime(expireDate: String) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val curDate = Date()//获取当前时间
        val currentDateStr = sdf.format(curDate)
        val seconds = DateUtil.getTimeDelta(currentDateStr, expireDate)
        // An interval at zero delay emits 0, 1, 2 and so on each second, taking 1 + seconds values
        // mapped to seconds - tick. For seconds = 90 it shows 90 down to 0, then completes and
        // leaves the screen.
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((1 + seconds).toLong())
                .map { increaseTime -> seconds - increaseTime }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    this@PurchasePayActivity.onBackPressed()
                }
        // AutoDispose ties the subscription to the activity's scope, so ticks stop when that scope
        // ends.
        observable.`as`(AutoDispose.autoDisposable(scope))
                .subscribe { time ->
                    mDisplayHours = time.toInt() / 3600
                    // For 3725 seconds: 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2 minutes, and
                    // 3725 % 60 = 5 seconds. Days are not split out, so hours can exceed 23.
                    mDisplayMinutes = time.toInt() % 3600 / 60
                    mDisplaySeconds = time.toInt() % 60
                    binding.tvPurchaseHour.text = mDisplayHours.toString()
                    // The view named for month holds the minutes value.
                    binding.tvPurchaseMonth.text = mDisplayMinutes.toString()
                    binding.tvPurchaseSec.text = mDisplaySeconds.toString()
                }
    }

    /**
     * Binding variable id under which the view model is set on the layout.
     */
    override fun provideViewModelId(): Int = BR.viewModel

    override fun provideLayoutResourceId(): Int = R.layout.activity_pay_purchase
    companion object {
        /**
         * Intent extra key for the group order id read in initData.
         */
        const val ORDERPURCHASEID: String = "ORDERPURCHASEID"

    }

}
