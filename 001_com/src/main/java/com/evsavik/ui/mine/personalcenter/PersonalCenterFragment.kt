/*
 * Shows the signed-in customer's personal center: member card, order badges, assets, activities,
 * help entries and recommended goods. Each section is filled from a view-model response and wired
 * to open other screens. initData starts viewModel.card() and viewModel.center() and installs
 * callbacks; the card callback runs updateCardInfo, and the center callback runs the update
 * methods in a fixed sequence. Loading is gated by two flags: lazyLoad marks the fragment ready,
 * and after that initData runs on resume or on becoming visible, but only when the fragment is
 * both ready and visible. A retry tap and a "refresh" bus event also reload. customerCardId is set
 * while the center data is applied, and at click time it decides whether the asset and activity
 * entries open the card list or their target screen.
 */
package com.evsavik.ui.mine.personalcenter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.widget.MsgView
import com.evsavik.App
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentPersonalCenterBinding
import com.evsavik.model.network.domain.response.customer.CardBean
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.assets.voucher.advance.AdvanceActivity
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderActivity
import com.evsavik.ui.mine.assets.voucher.charge.ChargeActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.assets.voucher.exchange.ExchangeActivity
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeActivity
import com.evsavik.ui.mine.focus.FocusActivity
import com.evsavik.ui.mine.helpcenter.parking.ParkingActivity
import com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.mine.offlinecard.record.RecordActivity
import com.evsavik.ui.mine.personalcenter.adapter.GoodListAdapter
import com.evsavik.ui.mine.personalcenter.layout.GradientProgressBar
import com.evsavik.ui.mine.photo.PhotoUpdateActivity
import com.evsavik.ui.mine.promotions.purchase.PurchaseHomeActivity
import com.evsavik.ui.mine.promotions.recharge.RechargeListActivity
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.mine.promotions.registration.RegistrationOrderActivity
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.mine.scan.ScanActivity
import com.evsavik.ui.mine.setting.SettingActivity
import com.evsavik.ui.mine.videoreserve.VideoReserveActivity
import com.evsavik.ui.order.list.AfterSalesListActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.web.WebActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.MemberQrDialog
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.weight.RoundImageView
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.vm.ToolbarViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * 个人中心
 */
class PersonalCenterFragment : HBBaseFragment<FragmentPersonalCenterBinding, PersonalCenterViewModel>() {

    /**
     * Title bar height: 60 dp converted to pixels for the current display, for example about 180
     * px at density 3.
     */
    var titlHeight = TDevice().dip2px(App.application!!.baseContext, 60f)
    /**
     * Screen height minus one title bar; with a 2340 px screen and a 180 px bar this is 2160f.
     */
    var windowHeight = (TDevice().screenHeight - titlHeight).toFloat()
    /**
     * Screen height minus two title bars, for example 2340 - 360 = 1980f. All three values are
     * computed once, when the fragment object is created, from App.application; it must already be
     * set or the !! throws.
     */
    var scrollHeight = (TDevice().screenHeight - titlHeight * 2).toFloat()
    /**
     * Id of the bound offline member card, or empty when none is bound. updateOfflineCard sets it,
     * and the prepaid, exchange and rights entries read it when tapped, so they follow the latest
     * loaded data.
     */
    var customerCardId: String = ""
    /**
     * Customer section of the most recent center response, set in the center callback.
     */
    var userInfo: UserCenterBean.CustBean? = null
    /**
     * Latest card response. updateCardInfo reads it and dereferences it with !!, so it must be
     * assigned before that call, as the card callback does.
     */
    var cardInfo: CardBean? = null

    companion object {
        /**
         * Creates the fragment without arguments; all data is fetched later through initData.
         */
        fun newInstance(): PersonalCenterFragment {
            return PersonalCenterFragment()
        }
    }

    override fun initToolbar() {
        // The toolbar view model is scoped to this fragment. It must be attached to viewModel
        // before the title is set, because the title is reached through
        // viewModel.toolbarViewModel.
        val toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel = toolbarViewModel
        viewModel.toolbarViewModel.titleText.set("个人中心")
    }

    override fun initializeViewsAndData() {
        // A retry on the loading view reruns the whole fetch.
        binding.loading.setRetryListener {
            initData()
        }
        // Bound to this fragment's lifecycle. A payload equal to the string "refresh" reloads the
        // data; any other payload opens HomeActivity instead.
        LiveEventBus.get("refresh").observe(this, Observer<Any> { t ->
            if (t == "refresh") {
                initData()
            } else {
                startActivity(Intent(context, HomeActivity::class.java))
            }
        })
    }

    /**
     * Holds the last value passed to setUserVisibleHint; it starts false.
     */
    private var mIsVisibleToUser: Boolean = false
    /**
     * Becomes true only in lazyLoad and is never reset here, so data loads are skipped until
     * lazyLoad has run.
     */
    private var isLazyLoaded: Boolean = false
    /**
     * Reloads each time the fragment resumes while it is both visible and ready, so returning from
     * a launched screen refreshes the counts and card data.
     */
    override fun onResume() {
        super.onResume()
        //不管在哪个生命周期里设置，最终目的都是判断用户是否可见状态和是否初始化--两者皆在的时候调用懒加载方法
        if (mIsVisibleToUser && isLazyLoaded) {
            initData()
        }
    }

    /**
     * Records visibility and reloads when the fragment turns visible after lazyLoad; becoming
     * hidden only clears the flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mIsVisibleToUser = isVisibleToUser
        if (isVisibleToUser && isLazyLoaded) {
            initData()
        }
    }

    /**
     * Marks the fragment ready and installs the scroll listener. It does not fetch by itself, so
     * the first load comes from onResume, setUserVisibleHint, retry or the bus event.
     */
    override fun lazyLoad() {
        isLazyLoaded = true
        initUI()
    }

    private fun initUI() {
        // Shows the app bar past 40 px of scroll and hides it only at exactly 0; between 1 and 40
        // it keeps its current state. For example, scrolling to 50 shows it, going back to 20
        // keeps it shown, and going back to 0 hides it.
        binding.rvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener() { _, _, mScrollY, _, _ ->
            if (mScrollY > 40) {
                binding.appbar.visibility = View.VISIBLE
            } else if (mScrollY == 0) {
                binding.appbar.visibility = View.GONE
            }
        })
    }

    /**
     * 动态设置标题栏透明度
     * @param alpha
     */
    private fun setTitleViewAlpha(alpha: Float) {
        // Maps 0..1 to a drawable alpha of 0..255, truncating: 0.5 gives (255 * 0.5).toInt() =
        // 127. The end points are set directly to 0 and 255.
        if (alpha == 0f) {
            binding.appbar.background.alpha = 0
        } else if (alpha == 1f) {
            binding.appbar.background.alpha = 255
        } else {
            binding.appbar.background.alpha = (255 * alpha).toInt()
        }
    }

    private fun initData() {
        // Starts both requests, then replaces the three callbacks. Each call of initData installs
        // fresh consumers that overwrite the previous ones.
        viewModel.card()
        viewModel.center()
        // Card result: stored in cardInfo first so updateCardInfo can read it.
        viewModel.cardCommand = BindingCommand(object : BindingConsumer<CardBean> {
            override fun call(t: CardBean) {
                cardInfo = t
                updateCardInfo()
            }
        })
        // Center result: stores the customer, then fills every section in turn. updateOfflineCard
        // runs before updateAssets and updateActivity, so customerCardId is current by the time
        // their click listeners are installed.
        viewModel.useCenterCommand = BindingCommand(object : BindingConsumer<UserCenterBean> {
            override fun call(t: UserCenterBean) {
                this@PersonalCenterFragment.userInfo = t.cust
                updateCust(cust = t.cust)//更新用户头像。。。
                updateOfflineCard(t.customerCard) //线下会员卡
                updateOrder(t) //我的订单
                updateXiaosheOrder(t) //小社订单
                updateVideoOrder(t) //视频订单
                updateReserve() //线上预约
                updateAssets(t) //我的资产
                updateActivity(t) //我的活动
                updateHelp(t) //帮助中心
                var goods = t.goods
                updateRecommand(goods) //为你推荐

                // The parking-management row is shown only when the response reports a park
                // worker, and is hidden otherwise on every refresh.
                if (t.isParkWorker()) {
                    binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_park_manage).visibility = View.VISIBLE
                } else {
                    binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_park_manage).visibility = View.GONE
                }
                // Passes true to kv.encode for "isRealName" only when realNameAuth exists and its
                // idNo has at least one character. A missing record or an idNo of length 0 gives
                // false.
                if (t.realNameAuth != null) {
                    var idNo = t.realNameAuth.idNo
                    if (idNo.length > 0) {
                        kv.encode("isRealName", true)
                    } else {
                        kv.encode("isRealName", false)
                    }
                } else {
                    kv.encode("isRealName", false)
                }
            }
        })
        // Message result: code 5005 shows the message for 1500 ms and then calls
        // startLoginAty(true); code 2003 only shows the message. Other codes are ignored. The two
        // checks are separate ifs, and context!! throws if the fragment is detached when a
        // matching message arrives.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                if (t.code == "5005") {
                    QMUITips().showTips(context!!, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
                    startLoginAty(true)
                }
                if (t.code == "2003") {
                    QMUITips().showTips(context!!, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
                }
            }
        })
    }

    private fun updateCardInfo() {
        // Fills the card panel from cardInfo. Values in the formatted strings come through safe
        // calls, so a null cardNo appears as No.null.
        binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setCornerRadius(10)
        binding.layoutTop.findViewById<TextView>(R.id.tv_cardNo).setText("No.${cardInfo?.cardNo}")
        binding.layoutTop.findViewById<TextView>(R.id.tv_my_point).setText("我的积分：${cardInfo?.formatIntegral}")
        binding.layoutTop.findViewById<TextView>(R.id.tv_curLevel).setText(cardInfo?.cardTypeName)
        binding.layoutTop.findViewById<TextView>(R.id.tv_nextLevel).setText(cardInfo?.nextCardTypeName)
        binding.layoutTop.findViewById<TextView>(R.id.tv_need_point).setText(cardInfo?.needConsume.toString())
        // Progress is the parsed percentage plus 50 when non-zero, otherwise 0: "30" gives 80 and
        // "0" gives 0. parseInt throws NumberFormatException for text that is not an integer, and
        // !! throws when cardInfo or percentage is null.
        var progessFloat = if (Integer.parseInt(cardInfo?.percentage!!) != 0) {
            Integer.parseInt(cardInfo?.percentage!!) + 50
        } else {
            0
        }
        // The bar receives the adjusted value, not the raw percentage.
        binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setProgress(progessFloat)
        ImageUtils().loadImgToBG(
            cardInfo?.cardImg, binding.layoutTop.findViewById(R.id.rl_card)
        )
        // All five labels first get the same translucent dark color. The cardType 110 branch below
        // overrides two of them, so it must stay after these lines.
        binding.layoutTop.findViewById<TextView>(R.id.tv_cardNo).setTextColor(Color.parseColor("#99000000"))
        binding.layoutTop.findViewById<TextView>(R.id.tv_my_point).setTextColor(Color.parseColor("#99000000"))
        binding.layoutTop.findViewById<TextView>(R.id.tv_curLevel).setTextColor(Color.parseColor("#99000000"))
        binding.layoutTop.findViewById<TextView>(R.id.tv_nextLevel).setTextColor(Color.parseColor("#99000000"))
        binding.layoutTop.findViewById<TextView>(R.id.tv_need_point)
            .setTextColor(Color.parseColor("#99000000"))
        // Card type codes 108, 102 and 103 each set their own badge backgrounds and progress
        // gradients. The checks are independent ifs, and only one can match a given code.
        if (cardInfo!!.cardType == "108") {
            binding.layoutTop.findViewById<MsgView>(R.id.msg_lvl).setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            binding.layoutTop.findViewById<MsgView>(R.id.msg_next_lvl).setBackgroundColor(Color.parseColor("#FFF9E0B8"))
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setGradientColors(
                intArrayOf(
                    Color.parseColor("#FF6D81A9"),
                    Color.parseColor("#FFFFFFFF")
                )
            )
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setBackgroundGradientColors(
                intArrayOf(
                    Color.parseColor("#80424457"),
                    Color.parseColor("#80B1C5ED")
                )
            )
        }
        if (cardInfo!!.cardType == "102") {
            binding.layoutTop.findViewById<MsgView>(R.id.msg_lvl).setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            binding.layoutTop.findViewById<MsgView>(R.id.msg_next_lvl).setBackgroundColor(Color.parseColor("#FF4C535D"))
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setGradientColors(
                intArrayOf(
                    Color.parseColor("#C9B18D"),
                    Color.parseColor("#FFFFFFFF")
                )
            )
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setBackgroundGradientColors(
                intArrayOf(
                    Color.parseColor("#808A714C"),
                    Color.parseColor("#80EDE9B1")
                )
            )
        }
        if (cardInfo!!.cardType == "103") {
            binding.layoutTop.findViewById<MsgView>(R.id.msg_lvl).setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            binding.layoutTop.findViewById<MsgView>(R.id.msg_next_lvl).setBackgroundColor(Color.parseColor("#FF4C535D"))
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setGradientColors(
                intArrayOf(
                    Color.parseColor("#66FFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                )
            )
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).setBackgroundGradientColors(
                intArrayOf(
                    Color.parseColor("#80000000"),
                    Color.parseColor("#80FFFFFF")
                )
            )

        }
        // Codes 104 and 110 hide both level badges and push the points line down with 86 px of top
        // padding.
        if (cardInfo!!.cardType == "104") {
            binding.layoutTop.findViewById<TextView>(R.id.tv_my_point).setPadding(0, 86, 0, 0)
            binding.layoutTop.findViewById<MsgView>(R.id.msg_lvl).visibility = View.GONE
            binding.layoutTop.findViewById<MsgView>(R.id.msg_next_lvl).visibility = View.GONE
        }
        if (cardInfo!!.cardType == "110") {
            binding.layoutTop.findViewById<TextView>(R.id.tv_cardNo).setTextColor(Color.parseColor("#E7D89F"))
            binding.layoutTop.findViewById<TextView>(R.id.tv_my_point).setTextColor(Color.parseColor("#E7D89F"))
            binding.layoutTop.findViewById<TextView>(R.id.tv_my_point).setPadding(0, 86, 0, 0)
            binding.layoutTop.findViewById<MsgView>(R.id.msg_lvl).visibility = View.GONE
            binding.layoutTop.findViewById<MsgView>(R.id.msg_next_lvl).visibility = View.GONE
        }

        // When there is no next level, the progress bar, both level labels and the points-needed
        // text are hidden.
        if (cardInfo?.nextCardType.isNullOrEmpty()) {
            binding.layoutTop.findViewById<GradientProgressBar>(R.id.mine_progress).visibility = View.GONE
            binding.layoutTop.findViewById<TextView>(R.id.tv_curLevel).visibility = View.GONE
            binding.layoutTop.findViewById<TextView>(R.id.tv_nextLevel).visibility = View.GONE
            binding.layoutTop.findViewById<TextView>(R.id.tv_need_point).visibility = View.GONE
        }

        //vip中心
        binding.layoutTop.findViewById<LinearLayout>(R.id.ll_vip_center).setOnClickListener {
            // Each of these five shortcuts opens ReceiveCouponActivity and picks its page with the
            // type extra, with FLAG_ACTIVITY_NEW_TASK set on the intent.
            requireContext().startActivity(
                Intent(requireContext(), ReceiveCouponActivity::class.java)
                    .putExtra("type", "vipCenter")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        //领优惠券
        binding.layoutTop.findViewById<LinearLayout>(R.id.ll_coupon).setOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), ReceiveCouponActivity::class.java)
                    .putExtra("type", "coupon")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Same screen, with type vipStore.
        binding.layoutTop.findViewById<LinearLayout>(R.id.ll_store).setOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), ReceiveCouponActivity::class.java)
                    .putExtra("type", "vipStore")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        //赠好礼
        binding.layoutTop.findViewById<LinearLayout>(R.id.ll_gift).setOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), ReceiveCouponActivity::class.java)
                    .putExtra("type", "vipGift")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Opens the entrance page, the same target as the entrance row in updateAssets.
        binding.layoutTop.findViewById<LinearLayout>(R.id.ll_ticket).setOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), ReceiveCouponActivity::class.java)
                    .putExtra("type", "entrance")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun updateXiaosheOrder(t: UserCenterBean?) {
        // Badges here use numeric counts: a count above 0 shows the badge with that number, and 0
        // or below hides it. t must not be null or !! throws.
        if (t!!.byOrderWaitPayCount > 0) {
            binding.layoutXiaosheOrder.findViewById<MsgView>(R.id.mv_xiaoshe_unpay).visibility = View.VISIBLE
            binding.layoutXiaosheOrder.findViewById<MsgView>(R.id.mv_xiaoshe_unpay).text =
                t!!.byOrderWaitPayCount.toString()
        } else {
            binding.layoutXiaosheOrder.findViewById<MsgView>(R.id.mv_xiaoshe_unpay).visibility = View.GONE
        }

        // The delivered count follows the same rule with its own badge.
        if (t!!.byOrderDeliveredCount > 0) {
            binding.layoutXiaosheOrder.findViewById<MsgView>(R.id.mv_xiaoshe_dsh).visibility = View.VISIBLE
            binding.layoutXiaosheOrder.findViewById<MsgView>(R.id.mv_xiaoshe_dsh).text =
                t!!.byOrderDeliveredCount.toString()
        } else {
            binding.layoutXiaosheOrder.findViewById<MsgView>(R.id.mv_xiaoshe_dsh).visibility = View.GONE
        }
        // All four entries open ReceiveCouponActivity and differ only in the type extra.
        binding.layoutXiaosheOrder.findViewById<LinearLayout>(R.id.ll_xiaoshe_myOrder).setOnClickListener {
            context!!.startActivity(
                Intent(context, ReceiveCouponActivity::class.java)
                    .putExtra("type", "xiaosheall")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.layoutXiaosheOrder.findViewById<RelativeLayout>(R.id.ll_xiaoshe_unpay).setOnClickListener {
            context!!.startActivity(
                Intent(context, ReceiveCouponActivity::class.java)
                    .putExtra("type", "xiaoshedfk")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.layoutXiaosheOrder.findViewById<RelativeLayout>(R.id.ll_dsh).setOnClickListener {
            context!!.startActivity(
                Intent(context, ReceiveCouponActivity::class.java)
                    .putExtra("type", "xiaoshedsy")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.layoutXiaosheOrder.findViewById<RelativeLayout>(R.id.ll_xiaoshe_sh).setOnClickListener {
            context!!.startActivity(
                Intent(context, ReceiveCouponActivity::class.java)
                    .putExtra("type", "xiaoshesh")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun updateVideoOrder(t: UserCenterBean?) {
        // These counts arrive as text and are parsed before the comparison; a null or non-numeric
        // value makes parseInt throw NumberFormatException. When the count is above 0, the badge
        // shows the original text.
        if (Integer.parseInt(t?.otherOrderCountPayed) > 0) {
            binding.layoutVideoOrder.findViewById<MsgView>(R.id.mv_video_undeliver).visibility = View.VISIBLE
            binding.layoutVideoOrder.findViewById<MsgView>(R.id.mv_video_undeliver).text = t?.otherOrderCountPayed
        } else {
            binding.layoutVideoOrder.findViewById<MsgView>(R.id.mv_video_undeliver).visibility = View.GONE
        }
        // The delivered count is parsed and shown the same way.
        if (Integer.parseInt(t?.otherOrderCountDelivered) > 0) {
            binding.layoutVideoOrder.findViewById<MsgView>(R.id.mv_video_unreceive).visibility = View.VISIBLE
            binding.layoutVideoOrder.findViewById<MsgView>(R.id.mv_video_unreceive).text = t?.otherOrderCountDelivered
        } else {
            binding.layoutVideoOrder.findViewById<MsgView>(R.id.mv_video_unreceive).visibility = View.GONE
        }

        // The STATUS extra selects the list: no extra for all orders, and "2", "3" and "4" for the
        // other three rows.
        binding.layoutVideoOrder.findViewById<LinearLayout>(R.id.ll_video_myOrder).setOnClickListener {
            startActivity(Intent(context, VideoOrderActivity::class.java))
        }
        binding.layoutVideoOrder.findViewById<RelativeLayout>(R.id.ll_video_undeliver).setOnClickListener {
            startActivity(Intent(context, VideoOrderActivity::class.java).putExtra("STATUS", "2"))
        }
        binding.layoutVideoOrder.findViewById<RelativeLayout>(R.id.ll_video_unreceive).setOnClickListener {
            startActivity(Intent(context, VideoOrderActivity::class.java).putExtra("STATUS", "3"))
        }
        binding.layoutVideoOrder.findViewById<RelativeLayout>(R.id.ll_video_done).setOnClickListener {
            startActivity(Intent(context, VideoOrderActivity::class.java).putExtra("STATUS", "4"))
        }
    }

    private fun updateReserve() {
        // Wires the reservation row, which lives inside the video order layout, to
        // VideoReserveActivity.
        binding.layoutVideoOrder.findViewById<LinearLayout>(R.id.ll_video_reserve).setOnClickListener {
            startActivity(Intent(context, VideoReserveActivity::class.java))
        }
    }

    private fun updateCust(cust: UserCenterBean.CustBean) {
        // Passes the customer's identity fields to kv.encode under fixed keys; customerId is
        // converted with toString first.
        kv.encode("customerId", cust.customerId.toString())
        kv.encode("nickName", cust.nickName)
        kv.encode("realName", cust.realName)
        kv.encode("userName", cust.userName)

        // Loads the head picture into iv_head and also passes its URL to kv.encode under "avatar".
        ImageUtils().loadImageHeader(
            cust.headPic, binding.layoutTop.findViewById(R.id.iv_head)
        )
        kv.encode("avatar", cust.headPic)
        kv.encode("isSuZhou", cust.isSuzhou)
        binding.layoutTop.findViewById<TextView>(R.id.tv_userName).setText(cust.nickName)
        // Listeners are set again on every refresh, and each one replaces the previous one.
        binding.layoutTop.findViewById<TextView>(R.id.tv_focus).setOnClickListener {
            startActivity(Intent(context, FocusActivity::class.java))
        }
        binding.layoutTop.findViewById<RoundImageView>(R.id.iv_setting).setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.layoutTop.findViewById<RoundImageView>(R.id.iv_scan).setOnClickListener {
            // The scanner opens only after the camera permission request reports a grant; a denial
            // does nothing here. PermissionInterceptor is attached to the request.
            XXPermissions.with(requireContext())
                // 申请单个权限
                .permission("android.permission.CAMERA")
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        startActivity(Intent(requireContext(), ScanActivity::class.java))
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    }
                })
        }
        // Tapping the avatar opens the same settings screen as the gear icon.
        binding.layoutTop.findViewById<RoundImageView>(R.id.iv_head).setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private fun updateOfflineCard(customerCard: UserCenterBean.CustomerCardBean) {
        // A non-empty cardCode means a card is bound: its id is kept in the field and under
        // "customerCardId", and the card panel is shown. Otherwise the field is cleared and the
        // panel switches to the unbound state, while the stored "customerCardId" value is left
        // unchanged.
        if (customerCard.cardCode.length > 0) {
            customerCardId = customerCard.customerCardId
            kv.encode("customerCardId", customerCardId)
            showCard(customerCard)
        } else {
            customerCardId = ""
            hideCard()
        }
    }

    /**
     * 更新会员卡信息
     */
    private fun showCard(customerCard: UserCenterBean.CustomerCardBean) {
        // Shows the card's name and number and reveals the change, QR and record controls that
        // hideCard hides.
        binding.layoutTop.findViewById<TextView>(R.id.tv_store).setText(customerCard.cardName)
        binding.layoutTop.findViewById<TextView>(R.id.tv_cardInfo).setText("卡号: ${customerCard.cardCode} >")
        binding.layoutTop.findViewById<TextView>(R.id.tv_changeCard).visibility = View.VISIBLE
        binding.layoutTop.findViewById<ImageView>(R.id.iv_qr).visibility = View.VISIBLE
        binding.layoutTop.findViewById<TextView>(R.id.tv_record).visibility = View.VISIBLE
        // Changing the card passes the card's storeId on to OfflineCardListActivity.
        binding.layoutTop.findViewById<TextView>(R.id.tv_changeCard).setOnClickListener {
            changeCard(customerCard.storeId)
        }
        binding.layoutTop.findViewById<TextView>(R.id.tv_cardInfo).setOnClickListener {
            viewModel.startActivity(MyCardListActivity::class.java)
        }
        binding.layoutTop.findViewById<ImageView>(R.id.iv_qr).setOnClickListener {
            // Opens the member QR dialog with this fragment's scope.
            MemberQrDialog(context!!, scope).show()
        }
        binding.layoutTop.findViewById<TextView>(R.id.tv_record).setOnClickListener {
            // The record screen gets this card's id under CUSTOMERCARDID, taken from the card
            // object rather than from the field.
            val bundle = Bundle()
            bundle.putString("CUSTOMERCARDID", customerCard.customerCardId)
            viewModel.startActivity(RecordActivity::class.java, bundle)
        }
    }

    private fun changeCard(storeId: Int) {
        // The bundle carries the store id under STOREID and the fixed source value personalCenter
        // under RESOURCE.
        val bundle = Bundle()
        bundle.putInt("STOREID", storeId)
        bundle.putString("RESOURCE", "personalCenter")
        viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
    }

    /**
     * 隐藏会员卡信息
     */
    private fun hideCard() {
        // Resets the panel to placeholder texts and hides the card-only controls, so card data
        // from an earlier response is not left on screen. The card info text now opens
        // MyCardListActivity.
        binding.layoutTop.findViewById<TextView>(R.id.tv_store).setText("星河商场")
        binding.layoutTop.findViewById<TextView>(R.id.tv_cardInfo).setText("绑定星河会员 >")
        binding.layoutTop.findViewById<TextView>(R.id.tv_changeCard).visibility = View.GONE
        binding.layoutTop.findViewById<ImageView>(R.id.iv_qr).visibility = View.GONE
        binding.layoutTop.findViewById<TextView>(R.id.tv_record).visibility = View.GONE
        binding.layoutTop.findViewById<TextView>(R.id.tv_cardInfo).setOnClickListener {
            viewModel.startActivity(MyCardListActivity::class.java)
        }
    }

    private fun updateOrder(t: UserCenterBean) {
        // These counts are strings compared with the literal "0". Only that exact text hides a
        // badge; any other text, such as "3", is shown as it is.
        if (t.waitPayCount == "0") {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_unpay).visibility = View.GONE
        } else {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_unpay).visibility = View.VISIBLE
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_unpay).text = t.waitPayCount
        }
        if (t.waitSendCount == "0") {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_undeliver).visibility = View.GONE
        } else {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_undeliver).visibility = View.VISIBLE
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_undeliver).text = t.waitSendCount
        }
        if (t.deliveredCount == "0") {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_unreceive).visibility = View.GONE
        } else {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_unreceive).visibility = View.VISIBLE
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_unreceive).text = t.deliveredCount
        }
        if (t.waitComment == "0") {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_evaluation).visibility = View.GONE
        } else {
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_evaluation).visibility = View.VISIBLE
            binding.layoutOrder.findViewById<MsgView>(R.id.mv_evaluation).text = t.waitComment
        }
        // Each row opens OrderListActivity with a TYPE value of ALL, UNPAY, UNDELIVER, UNRECEIVE
        // or EVALUATION; after-sales has its own screen.
        binding.layoutOrder.findViewById<LinearLayout>(R.id.ll_myOrder).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "ALL")
            viewModel.startActivity(OrderListActivity::class.java, bundle)
        }
        binding.layoutOrder.findViewById<RelativeLayout>(R.id.ll_unpay).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "UNPAY")
            viewModel.startActivity(OrderListActivity::class.java, bundle)
        }
        binding.layoutOrder.findViewById<RelativeLayout>(R.id.ll_undeliver).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "UNDELIVER")
            viewModel.startActivity(OrderListActivity::class.java, bundle)
        }
        binding.layoutOrder.findViewById<RelativeLayout>(R.id.ll_unreceive).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "UNRECEIVE")
            viewModel.startActivity(OrderListActivity::class.java, bundle)
        }
        binding.layoutOrder.findViewById<RelativeLayout>(R.id.ll_evaluation).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TYPE", "EVALUATION")
            viewModel.startActivity(OrderListActivity::class.java, bundle)
        }
        binding.layoutOrder.findViewById<RelativeLayout>(R.id.ll_aftersale).setOnClickListener {
            viewModel.startActivity(AfterSalesListActivity::class.java)
        }
    }

    private fun updateAssets(t: UserCenterBean) {
        // Without a bound card, the prepaid entry sends the user to MyCardListActivity; with one,
        // it opens AdvanceActivity. customerCardId is read when the entry is tapped.
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_prepaid).setOnClickListener {
            if (customerCardId.length == 0) {
                viewModel.startActivity(MyCardListActivity::class.java)
            } else {
                viewModel.startActivity(AdvanceActivity::class.java)
            }
        }
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_charge).setOnClickListener {
            viewModel.startActivity(ChargeActivity::class.java)
        }
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_exchange).setOnClickListener {
            viewModel.startActivity(ExchangeActivity::class.java)
        }
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_voucher).setOnClickListener {
            viewModel.startActivity(RechargeActivity::class.java)
        }
        // The entrance and expense rows share ReceiveCouponActivity, which picks the page from the
        // type extra.
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_entrance).setOnClickListener {
            context!!.startActivity(
                Intent(context, ReceiveCouponActivity::class.java)
                    .putExtra("type", "entrance")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_expense).setOnClickListener {
            context!!.startActivity(
                Intent(context, ReceiveCouponActivity::class.java)
                    .putExtra("type", "expense")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Hotel coupons open CouponOnlineActivity with resource set to hotel, started from
        // requireContext(), which throws if the fragment is detached.
        binding.layoutAssets.findViewById<RelativeLayout>(R.id.ll_hotel).setOnClickListener {
            val intent = Intent(context, CouponOnlineActivity::class.java)
            intent.putExtra("resource", "hotel")
            requireContext().startActivity(intent)
        }
    }

    private fun updateActivity(t: UserCenterBean) {
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_purchase).setOnClickListener {
            viewModel.startActivity(PurchaseHomeActivity::class.java)
        }
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_assist).setOnClickListener {
        }
        // This ll_charge is looked up in layoutActivity, so it is a different view from the
        // ll_charge in layoutAssets; it opens RechargeListActivity.
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_charge).setOnClickListener {
            viewModel.startActivity(RechargeListActivity::class.java)
        }
        // The photo entry is found in the top layout, not in the activity layout.
        binding.layoutTop.findViewById<LinearLayout>(R.id.ll_photo).setOnClickListener {
            viewModel.startActivity(PhotoUpdateActivity::class.java)
        }
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_sign_up).setOnClickListener {
            viewModel.startActivity(RegistrationOrderActivity::class.java)
        }
        // Exchange and rights both check customerCardId when tapped. If it is empty, they open
        // MyCardListActivity; otherwise exchange passes the id as CUSTOMERCARDID to
        // RedeemActivity, and rights opens WebRightsActivity.
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_exchange).setOnClickListener {
            if (customerCardId.length == 0) {
                viewModel.startActivity(MyCardListActivity::class.java)
            } else {
                val bundle = Bundle()
                bundle.putString("CUSTOMERCARDID", customerCardId)
                viewModel.startActivity(RedeemActivity::class.java, bundle)
            }
        }
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_rights).setOnClickListener {
            if (customerCardId.length == 0) {
                viewModel.startActivity(MyCardListActivity::class.java)
            } else {
                viewModel.startActivity(WebRightsActivity::class.java)
            }
        }
        if (t.couponGroupCount > 0) {
            binding.layoutActivity.findViewById<MsgView>(R.id.mv_couponCenter).visibility = View.GONE
        } else {
            binding.layoutActivity.findViewById<MsgView>(R.id.mv_couponCenter).visibility = View.GONE
        }
        // The coupon center opens ReceiveCouponActivity with type couponCenter.
        binding.layoutActivity.findViewById<RelativeLayout>(R.id.ll_couponCenter).setOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), ReceiveCouponActivity::class.java)
                    .putExtra("type", "couponCenter")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun updateHelp(t: UserCenterBean) {
        // Both service rows show the same confirm dialog with bsetPhone. Confirming opens the
        // dialer with a tel: URI prefilled, because ACTION_DIAL does not place the call itself;
        // cancel does nothing.
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_online_service).setOnClickListener {
            AlertDialogs().showPhoneCallDialog(context!!, t.bsetPhone, object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${t.bsetPhone}"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun cancel() {
                }
            })
        }
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_phone).setOnClickListener {
            AlertDialogs().showPhoneCallDialog(context!!, t.bsetPhone, object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${t.bsetPhone}"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun cancel() {
                }
            })
        }
        // Opens the service policy page in WebActivity with a fixed URL and title.
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_rule).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("URL", "https://app.mall.example/help.html")
            bundle.putString("TITLE", "服务政策")
            viewModel.startActivity(WebActivity::class.java, bundle)
        }
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_address).setOnClickListener {
            viewModel.startActivity(AddressManageActivity::class.java)
        }
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_paycar).setOnClickListener {
            viewModel.startActivity(ParkingActivity::class.java)
        }
        // The parking-management row is wired even while hidden; its visibility is set in the
        // center callback. It passes person under the key resoure.
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_park_manage).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("resoure", "person")
            viewModel.startActivity(ParkingManageActivity::class.java, bundle)
        }
        binding.layoutHelp.findViewById<RelativeLayout>(R.id.ll_guide).setOnClickListener {
            // The guide row has no screen; it only shows a short tip for 1500 ms.
            QMUITips().showTips(context!!, QMUITips.ICON_TYPE_INFO, "敬请期待", 1500)
        }
    }

    private fun updateRecommand(goods: List<UserCenterBean.GoodsBean>) {
        // A new adapter is created on each refresh, and the grid is rebuilt with three columns.
        var goodListAdapter = GoodListAdapter()
        binding.layoutRecommand.findViewById<RecyclerView>(R.id.rv_goods)!!
            .layoutManager = GridLayoutManager(context, 3)
        binding.layoutRecommand.findViewById<RecyclerView>(R.id.rv_goods)!!.adapter = goodListAdapter
        goodListAdapter.setNewData(goods)
        // The click handler indexes the same goods list given to setNewData, so a position maps to
        // the entry shown there, and that entry's goodsId is passed as GOODSID.
        goodListAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, GoodDetailActivity::class.java)
            intent.putExtra("GOODSID", goods[position].goodsId)
            context!!.startActivity(intent)
        }
    }

    /**
     * Supplies the layout whose generated binding class is FragmentPersonalCenterBinding.
     */
    override fun provideLayoutResourceId() = R.layout.fragment_personal_center

    /**
     * Id of the binding variable named viewModel.
     */
    override fun provideViewModelId() = BR.viewModel
}
