/*
 * Loads one coupon group by id, shows its coupons in a list, lets the user mark coupons and pick
 * samples, then starts a card check before ordering. initData asks the view model for the group
 * and registers couponCommand, whose callback fills the shared fields, picks the list layout, sets
 * button wording and hands the coupon list to the adapter. Tapping a row opens
 * BuyCouponsInfoActivity with request code 100, and onActivityResult writes the returned choice
 * back into beans. The buy button turns the marked rows into offCouponIds and calls submit, which
 * routes to the card list or the order screen.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCouponsBuyBinding
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponBean
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info.BuyCouponsInfoActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.order.BuyCouponsOrderActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class BuyCouponsActivity : HBBaseActivity<ActivityCouponsBuyBinding, BuyCouponsViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_coupons_buy
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // The toolbar model must exist before initData's callback runs, because that callback
        // retitles the toolbar for free or exchange groups.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("购买优惠券")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    /**
     * Holds the same list objects that initData passes to the adapter, so selection flags changed
     * here show up after notifyDataSetChanged.
     */
    private var beans: List<BuyCouponBean.OffCouponDetailDtoListBean> = ArrayList()
    var offCouponGroupId = ""
    var bean: BuyCouponBean? = null
    var tmplId = 0
    var payType: Int = 0
    var amount: String = ""
    var integralAmount: Int = 0
    /**
     * Starts as the group's limitNum and is lowered to the number of coupons that still have stock
     * when that number is not larger.
     */
    var maxNum = 0
    /**
     * Rebuilt on each buy tap as "couponId:sampleId," pairs, one per selected coupon.
     */
    var offCouponIds = ""
    var storeId = ""
    var mainSn = ""
    /**
     * Row button label; set in the couponCommand callback before setNewData, so rows bound
     * afterwards show the wording for the group's pay mode.
     */
    var btnName = ""
    /**
     * Set to true only when maxNum is clamped to the available count; passed to the detail screen
     * as HIDECANCEL.
     */
    var hideCancel = false
    override fun initializeViewsAndData() {
        initToolbar()
        // The group id extra is required; a missing extra makes the !! throw before any view is
        // set up.
        offCouponGroupId = intent.getStringExtra(OFFCOUPONGROUPID)!!
        initView()
        initData()
    }


    private fun initView() {

        // Walks every coupon; for a selected coupon the inner loop keeps the last selected sample
        // id, or 0 when none is selected.
        binding.llBuynow.setOnClickListener { v ->
            offCouponIds = ""
            var i = 0
            val len = beans.size
            while (i < len) {
                if (beans?.get(i)?.isSelect!!) {
                    offCouponIds += beans?.get(i)?.offCouponId.toString() + ":"
                    var coupon_sample_id = 0
                    var j = 0
                    val len1 = beans?.get(i)?.offCouponSampleList?.size!!
                    while (j < len1) {
                        if (beans?.get(i)?.offCouponSampleList?.get(j)?.isSelect!!) {
                            coupon_sample_id = beans?.get(i)?.offCouponSampleList?.get(j)?.offCouponSampleId!!
                        }
                        j++
                    }
                    offCouponIds += "$coupon_sample_id,"
                }
                i++
            }
            // An empty string means no coupon was marked, so only a tip is shown and nothing is
            // submitted.
            if ("" == offCouponIds) {
                QMUITips().showTips(this@BuyCouponsActivity, QMUITips.ICON_TYPE_INFO, "请选择优惠券", 1500)
            } else {
                // Drops the trailing comma before splitting, e.g. "7:3,9:0," becomes
                // ["7:3","9:0"], so num is 2; with maxNum 5 the dialog reports 3 more allowed.
                val ids = offCouponIds.substring(0, offCouponIds.length - 1).split(",")
                val num = ids.size
                val willselect = maxNum - num
                if (ids.size < maxNum) {
                    // Submission here runs from the cancel callback; confirm leaves the user on
                    // this screen.
                    AlertDialogs().commonDialog(this, "您已选择${num}张优惠券,还能选择${willselect}张,确定要提交订单么?",
                            "确认提交", "继续添加", false, object : AlertDialogs.EventCallBack {
                        override fun confirm() {

                        }

                        override fun cancel() {
                            submit()
                        }
                    })
                    return@setOnClickListener
                }
                // Reached when the selection already fills maxNum, so the order proceeds without a
                // prompt.
                submit()
            }

        }

    }

    /**
     * 优惠券提交
     */
    private fun submit() {
        // Starts the card check for the group's store; the response reaches offCouponCommand
        // below.
        viewModel.showCard(storeId)
        viewModel.offCouponCommand = BindingCommand(BindingConsumer<CheckOffCouponBean> { it ->
            if (it.result == "0") {
                viewModel.startActivity(OfflineCardListActivity::class.java)
            }
            if (it.result == "1") {
                // The order time passed on is the device clock at the moment the check result
                // arrives, formatted with Chinese date units.
                val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                val curDate = Date(System.currentTimeMillis())
                startActivityForResult(Intent(this@BuyCouponsActivity,
                        BuyCouponsOrderActivity::class.java)
                        .putExtra("CUSTOMERCARDID", it.customerCardId)
                        .putExtra("OFFCOUPONGROUPID", offCouponGroupId)
                        .putExtra("PAYTYPE", payType)
                        .putExtra("ORDERTIME", formatter.format(curDate))
                        .putExtra("BEAN", bean),
                        100)

            }
        })
    }

    private fun initData() {
        viewModel.detail(offCouponGroupId)
        // Runs when the group detail arrives; every field read by submit and by the adapter is
        // filled here, and limitNum, storeId, tmplId and the image list are force-unwrapped.
        viewModel.couponCommand = BindingCommand(BindingConsumer<BuyCouponBean> { t ->
            beans = t.offCouponDetailDtoList
            bean = t
            maxNum = bean?.limitNum!!
            storeId = bean!!.storeId
            payType = t.payType
            amount = t.amount
            // integralAmount is a string in the response; toInt throws if it is not a whole
            // number.
            integralAmount = t.integralAmount.toInt()
            // A zero price with zero points uses claim wording, payType 2 uses exchange wording,
            // and other groups keep the layout's default title.
            if (amount == "0.00" && t.integralAmount == "0") {
                viewModel.toolbarViewModel.titleText.set("领取优惠券")
                binding.tvBuyTitle.text = "立即领取"
                btnName = "选择领取"
            } else if (payType == 2) {
                viewModel.toolbarViewModel.titleText.set("兑换优惠券")
                binding.tvBuyTitle.text = "立即兑换"
                btnName = "选择兑换"
            }
            // Clears earlier description images so a repeated callback does not stack them; each
            // image fills the width with wrapped height.
            binding.llCouponsTitle.removeAllViews()
            var len = bean?.desImgList?.size
            var i = 0
            while (i < len!!) {
                val imageView = ImageView(this)
                imageView.layoutParams = ViewGroup.LayoutParams(-1, -2)
                ImageUtils().loadImage(bean?.desImgList?.get(i)?.url, imageView)
                binding.llCouponsTitle.addView(imageView)
                i++
            }
            len = bean?.offCouponDetailDtoList?.size
            var flag = 0
            var j = 0
            // Counts coupons with stock above sales, i.e. those that can still be chosen.
            while (j < len!!) {
                if (bean?.offCouponDetailDtoList?.get(j)!!.stock - bean?.offCouponDetailDtoList?.get(j)!!.saleNum > 0) {
                    flag++
                }
                j++
            }
            // Example: limitNum 3 with 2 coupons in stock gives maxNum 2, and each in-stock coupon
            // without samples is preselected, since there is nothing to choose on its detail
            // screen.
            if (maxNum >= flag) {
                maxNum = flag
                hideCancel = true
                val nums = bean?.offCouponDetailDtoList?.size
                var k = 0
                while (k < nums!!) {
                    val stock = bean?.offCouponDetailDtoList?.get(k)!!.stock
                    val saleNum = bean?.offCouponDetailDtoList?.get(k)!!.saleNum
                    if (bean?.offCouponDetailDtoList?.get(k)!!.sampleNum <= 0 && stock - saleNum > 0) {
                        bean?.offCouponDetailDtoList?.get(k)!!.isSelect = true
                    }
                    k++
                }
            }
            binding.rvCoupons.setHasFixedSize(true)


            // A group with a template uses the template type and one without uses typeSetting;
            // value "1" or 1 gives a single column, anything else a two-column grid.
            if (bean!!.tmplId != 0) {
                if (bean!!.tmpl.type == "1") {
                    //行列表
                    val linearLayoutManager = LinearLayoutManager(this@BuyCouponsActivity)
                    binding.rvCoupons.layoutManager = linearLayoutManager
                } else {
                    //格子
                    val gridLayoutManager = GridLayoutManager(this@BuyCouponsActivity, 2)
                    binding.rvCoupons.layoutManager = gridLayoutManager
                }
            } else {
                if (bean!!.typeSetting == 1) {
                    //行列表
                    val linearLayoutManager = LinearLayoutManager(this@BuyCouponsActivity)
                    binding.rvCoupons.layoutManager = linearLayoutManager
                } else {
                    //格子
                    val gridLayoutManager = GridLayoutManager(this@BuyCouponsActivity, 2)
                    binding.rvCoupons.layoutManager = gridLayoutManager
                }
            }
            binding.rvCoupons.adapter = adapter
            // Set before setNewData so the first binding already sees whether a template applies.
            tmplId = bean?.tmplId!!
            if (amount == "0.00" && t.integralAmount == "0") {
                binding.tvBuyTitle.text = "立即领取"
                btnName = "选择领取"
            } else if (payType == 2) {
                binding.tvBuyTitle.text = "立即兑换"
                btnName = "选择兑换"
            } else {
                binding.tvBuyTitle.text = "立即购买"
                btnName = "选择购买"
            }
            // An empty coupon list leaves the adapter's previous data untouched.
            if (bean!!.offCouponDetailDtoList.size > 0) {
                adapter.setNewData(bean!!.offCouponDetailDtoList)
            }
        })

        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // Both branches show the message; code "5005" also calls startLoginAty(false).
            if (it.code == "5005") {
                QMUITips().showTips(this@BuyCouponsActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                startLoginAty(false)
            } else {
                QMUITips().showTips(this@BuyCouponsActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
            }
        })
    }

    var adapter = CouponAdapter()
    /**
     * Recomputed at the end of every row binding, so it reflects the selection count seen by the
     * most recently bound row.
     */
    var canSelected = false

    inner class CouponAdapter() :
            BaseQuickAdapter<BuyCouponBean.OffCouponDetailDtoListBean, BaseViewHolder>(
                    R.layout.item_buy_offline_coupon) {
        /**
         * Binds one coupon row, and as a side effect updates the selected count on the bottom bar
         * and canSelected.
         */
        override fun convert(helper: BaseViewHolder, item: BuyCouponBean.OffCouponDetailDtoListBean) {
            //普通的线下优惠券
            val rl_coupon_bg = helper.getView<RelativeLayout>(R.id.rl_coupon)
            //广告样式的线下优惠券
            val rl_coupon_bg_head = helper.getView<RelativeLayout>(R.id.rl_coupon_head)
            val rl_coupon = helper.getView<RelativeLayout>(R.id.rl_coupon)
            val rl_coupon_body = helper.getView<RelativeLayout>(R.id.rl_coupon_body)
            val tv_useTime = helper.getView<TextView>(R.id.tv_use_time)
            val tv_rmbsign = helper.getView<TextView>(R.id.tv_rmb_sign)
            //有效期显示出来
            val tv_time_sign = helper.getView<TextView>(R.id.tv_use_time_title)
            //购买按钮
            val tv_buy = helper.getView<TextView>(R.id.tv_buy)
            //优惠券描述图片
            val iv_gift_demo = helper.getView<ImageView>(R.id.iv_gift_demo)
            //优惠券名称
            val tv_name = helper.getView<TextView>(R.id.tv_coupon_name)
            //优惠券金额
            val tv_coupon_price = helper.getView<TextView>(R.id.tv_coupon_price)
            //广告样式的数据处理
            if (tmplId == 0) {
                //优惠券模样
                ImageUtils().loadImgToBG(item.showImgObj.url, rl_coupon_bg)
                // Without a template the coupon's own image carries its look, so name, gift icon,
                // currency sign and price are hidden.
                tv_name.visibility = View.GONE
                iv_gift_demo.visibility = View.GONE
                tv_rmbsign.visibility = View.GONE
                tv_coupon_price.visibility = View.GONE
            } else {
                //普通的优惠券样式
                ImageUtils().loadImgToBG(bean!!.tmpl.bgImg, rl_coupon_bg)
                ImageUtils().loadImage(bean!!.tmpl.icon,iv_gift_demo)
                // The gift icon is shown only for coupons that carry samples.
                if (item.sampleNum > 0) {
                    iv_gift_demo.visibility=View.VISIBLE
                } else {
                    iv_gift_demo.visibility=View.GONE
                }
                tv_name.text = item.name
                //显示文字金额
                if (item.type == 3) {
                    tv_rmbsign.visibility = View.GONE
                    // Discount coupons (type 3) show amountX times ten, e.g. "0.85" becomes 8.5
                    // before formatting, followed by the discount character.
                    tv_coupon_price.text = PriceShowUtils().priceThousandAddComma((item.amountX.toDouble()*10).toString(),false)+"折"
                } else if (item.type == 5) {
                    tv_rmbsign.visibility = View.GONE
                    tv_coupon_price.setText("体验券")
                }else{
                    tv_rmbsign.visibility = View.VISIBLE
                    tv_coupon_price.text = PriceShowUtils().priceThousandAddComma(item.amountX, false)
                }
                tv_buy.text = btnName
                tv_buy.setTextColor(Color.parseColor("#FFFFFF"))
                tv_buy.background = resources.getDrawable(R.drawable.bg_offline_coupon_buy)
                tv_useTime.text = item.getUsageTime()
            }
            //配额进度条
            var pb_coupon = helper.getView<ProgressBar>(R.id.pb_coupon_num)
            // Remaining stock; zero or below fills the bar and is clamped to 0 for the sold-out
            // check further down.
            var remian = item.getStock() - item.getSaleNum()
            if (remian <= 0) {
                pb_coupon.setProgress(100)
                remian = 0
            } else {
                // Progress is the sold share in percent, truncated: if div returns 0.25 for 30
                // sold of 120, the bar shows 25.
                pb_coupon.setProgress(
                        (BigDecimalUtil.div(
                                ("" + item.getSaleNum()).toDouble(),
                                ("" + item.getStock()).toDouble()
                        ) * 100).toInt()
                )
            }
            //剩余数量
            var tv_coupon_remain_num = helper.getView<TextView>(R.id.tv_coupon_remain_num)
            // Compares the group amount with "0" to choose claimed versus purchased wording for
            // the sold count.
            if (bean!!.amount == "0") {
                tv_coupon_remain_num.text = "已领" + item.getSaleNum() + "张"
            } else {
                tv_coupon_remain_num.text = "已购" + item.getSaleNum() + "张"
            }
            //是否选中
            val isSelected = helper.getView<ImageView>(R.id.iv_selected)
            if (item.isSelect()) {
                isSelected.visibility = View.VISIBLE
                isSelected.setImageResource(R.drawable.icon_offline_coupon_selected)
            } else {
                isSelected.visibility = View.GONE
            }
            //更新列表图标
            //更新是否售罄状态
            //剩余份数大于0可点击查看详情；剩余份数不足0显示已售罄
            if (remian > 0) {
                // Only rows with stock left open the detail screen, which gets the current
                // selection cap and whether more may be chosen.
                rl_coupon.setOnClickListener { v ->
                    startActivityForResult(Intent(mContext, BuyCouponsInfoActivity::class.java)
                            .putExtra("OFFCOUPONDETAILDTOLIST", item)
                            .putExtra("CANSELECTED", canSelected)
                            .putExtra("MAXNUM", maxNum.toString())
                            .putExtra("TITLE", item.getName())
                            .putExtra("HIDECANCEL", hideCancel),
                            100)
                }
            } else {
                // Sold-out rows get the sold-out badge, grey styling and are deselected, so they
                // drop out of the count below.
                isSelected.visibility = View.VISIBLE
                isSelected.setImageResource(R.drawable.icon_offline_coupon_sallout)
                pb_coupon.setProgressDrawable(resources.getDrawable(R.drawable.progressbar_bg_grey))
                tv_buy.setTextColor(Color.parseColor("#4A4A4A"))
                tv_buy.text = "已售罄"
                tv_buy.background = resources.getDrawable(R.drawable.bg_offline_coupon_buy_grey)
                tv_coupon_remain_num.setTextColor(Color.parseColor("#140D0F"))
                tv_coupon_remain_num.text = "剩余0张"
                item.isSelect = false
            }
            // Counts selected coupons across the whole list, not just this row, for the bottom bar
            // total.
            var selected = 0
            var j = 0
            val size = beans.size
            while (j < size) {
                if (beans[j].isSelect) {
                    selected++
                }
                j++
            }
            binding.tvPaynum.text = "${selected}张"
            canSelected = selected < maxNum
        }

    }


    /**
     * Only request code 100 from the detail or order screens is handled; result data is required
     * for codes 200, 100 and 400.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (100 == requestCode) {
            when (resultCode) {
                // 200 marks the matching coupon selected and takes the sample list chosen on the
                // detail screen.
                200 -> {
                    val serializableExtra: BuyCouponBean.OffCouponDetailDtoListBean = data!!.getSerializableExtra(OFFCOUPONDETAILDTOLIST) as BuyCouponBean.OffCouponDetailDtoListBean
                    for (i in beans.indices) {
                        if (serializableExtra.offCouponId == beans[i].offCouponId) {
                            beans[i].isSelect = true
                            beans[i].offCouponSampleList = serializableExtra.offCouponSampleList
                        }
                    }
                }
                // 100 clears the matching coupon's selection but still copies back its sample
                // list.
                100 -> {
                    val serializableExtra: BuyCouponBean.OffCouponDetailDtoListBean = data!!.getSerializableExtra(OFFCOUPONDETAILDTOLIST) as BuyCouponBean.OffCouponDetailDtoListBean
                    for (i in beans.indices) {
                        if (serializableExtra.offCouponId == beans[i].offCouponId) {
                            beans[i].isSelect = false
                            beans[i].offCouponSampleList = serializableExtra.offCouponSampleList
                        }
                    }
                }

                // 400 shows the returned message; isFree only changes the second button's wording,
                // and confirm opens CouponOnlineActivity in both cases.
                400 ->
                    if (data!!.getBooleanExtra("isFree", false)) {
                        AlertDialogs().commonDialog(this, data.getStringExtra("message")!!, "关闭", "查看已领取的优惠券", false, object : AlertDialogs.EventCallBack {
                            override fun confirm() {
                                viewModel.startActivity(CouponOnlineActivity::class.java)
                            }

                            override fun cancel() {
                            }
                        })
                    } else {
                        AlertDialogs().commonDialog(this, data.getStringExtra("message")!!, "关闭", "查看已购买的优惠券", false, object : AlertDialogs.EventCallBack {
                            override fun confirm() {
                                viewModel.startActivity(CouponOnlineActivity::class.java)
                            }

                            override fun cancel() {
                            }
                        })
                    }
                else -> {
                }
            }
            // Rebinding every row refreshes badges, the selected total and canSelected after any
            // result.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Intent keys shared with the detail screen; CANSELECTED has the same value as the literal
     * used when starting it.
     */
    companion object {
        const val OFFCOUPONGROUPID = "OFFCOUPONGROUPID"
        const val OFFCOUPONDETAILDTOLIST = "OFFCOUPONDETAILDTOLIST"
        const val CANSELECTED = "CANSELECTED"
    }
}
