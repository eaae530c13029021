/*
 * Shows one group-buy order for a product and lets the user join it, invite others to it or open a
 * new one, reloading everything in onResume from the PURCHASEID and GOODSID extras. Requests go
 * through JoinGroupViewModel, and their answers come back through BindingCommand callbacks that
 * this activity assigns on the view model, so the screen fills in piece by piece as goods detail,
 * purchase data, order state, suggestions and the share image arrive. The order callback picks the
 * layout from the order status, then starts the countdown and wires the rules links, and for full
 * or expired groups it loads other open groups. Fields such as goodsName, storeId, goodDetailData
 * and imgUrl are filled by earlier callbacks and read later by click handlers and by the error
 * handler.
 */
package com.evsavik.ui.mine.promotions.purchase.join

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityGroupJoinBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.purchase.GoodsPurchaseDataBean
import com.evsavik.model.network.domain.response.purchase.OrderPurchaseBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.network.domain.response.purchase.PurchaseImageBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.gooddetail.popupwindows.SkuSelectPop
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.order.detail.OrderDetailActivity
import com.evsavik.ui.web.WebActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.utils.SaveImage
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.DateUtil
import evsavik.com.framework.utils.ImageUtils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Screen state lives in the fields below; the binding and view model come from HBBaseActivity
 * through the layout id and BR id returned by the two provide methods.
 */
class JoinGroupActivity : HBBaseActivity<ActivityGroupJoinBinding, JoinGroupViewModel>() {
    /**
     * Filled from the goods detail response and passed to the share-image save dialog; it stays
     * empty until that response arrives.
     */
    var goodsName: String = ""
    /**
     * Share-image URL; empty means it has not arrived yet, and the invite button checks this to
     * decide whether to wait behind a loading dialog.
     */
    var imgUrl = ""
    /**
     * Created on the first join tap and reused afterwards, so later taps show the same popup
     * instance.
     */
    var skuSelectPop: SkuSelectPop? = null
    /**
     * Goods detail kept by initGoodDetail; the join button passes it as non-null to the SKU popup,
     * so it must be loaded before that tap.
     */
    var goodDetailData: GoodsDetailEntity? = null

    /**
     * 分享二维码图片URL
     */
    lateinit var imgUrlCommand: BindingCommand<String>
    /**
     * Group-buy id read from the PURCHASEID extra, or 0 when absent; it keys the order request,
     * the share image, the save dialog and the purchase balance request.
     */
    var id: Int = 0;
    /**
     * Starts as the GOODSID extra, but the order callback overwrites it with the order's goods id;
     * that later value is what the gap list, the rules request and the detail links use.
     */
    var goodsId: Int = 0
    /**
     * Store of the goods, set from the detail response; the M007 card-binding path sends it to
     * showCard and to both card screens.
     */
    var storeId: Int = 0

    /**
     * 保存图片loading dialog
     */
    var saveDialog: QMUITipDialog? = null
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_group_join
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Left empty: all loading happens in onResume, so it repeats each time the screen returns to
     * the foreground.
     */
    override fun initializeViewsAndData() {

    }


    /**
     * Installs a new toolbar model on every call; the title set here is later changed by the order
     * callback for the joined, full, expired and order-detail cases.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel?.let {
            it.titleText.set("去参团")
            //设置左边返回图标
            it.leftIcon.set(R.drawable.icon_back)
            //左上角返回键
            it.setLeftBtnClickCommand {
                onBackPressed()
            }

        }

    }

    /**
     * Each resume rebuilds the toolbar, rereads the extras and re-sends every request, so coming
     * back from the order, balance or card screens shows fresh status.
     */
    override fun onResume() {
        super.onResume()
        //标题栏设置
        initToolbar()
        id = intent.getIntExtra(PURCHASEID, 0)
        goodsId = intent.getIntExtra("GOODSID", 0)
        initGoodDetail()
        initData()

    }

    /**
     * Requests the goods detail and keeps the name, the whole entity and the store id for the save
     * dialog, the SKU popup and the card-binding flow.
     */
    private fun initGoodDetail() {
        viewModel.getGoodsDetailData(goodsId)
        viewModel.goodsDataCommand = BindingCommand<GoodsDetailEntity>(object :
                BindingConsumer<GoodsDetailEntity> {
            override fun call(t: GoodsDetailEntity) {
                t.apply {
                    goodsName = t.baseInfo.goodsName
                    goodDetailData = t
                    storeId = t.baseInfo.storeId
                }

            }
        })
    }

    /**
     * Sends the four page requests, then installs the callbacks that turn their answers into
     * views; the imgUrlCommand set here only records the URL, while the invite button may swap in
     * one that also opens the save dialog.
     */
    private fun initData() {
        viewModel.getGoodsPurchaseData(goodsId, id)
        //订单详情
        viewModel.getOrderPurchaseById(id)
        //推荐的团购
        viewModel.findSuggestPurchaseGoods(1, 6)
        //拼团二维码
        viewModel.purchaseShareImage(id)
        viewModel.imageCommand = BindingCommand<PurchaseImageBean>(object :
                BindingConsumer<PurchaseImageBean> {
            // Forwards the URL through imgUrlCommand instead of storing it directly, so whichever
            // command is current when the answer arrives decides whether the URL is only kept or
            // the save dialog opens as well.
            override fun call(t: PurchaseImageBean) {
                t.apply {
                    imgUrlCommand.execute(data)
                }


            }
        })

        // Default URL sink: it only stores the URL so the invite button can use it later without
        // waiting.
        imgUrlCommand = BindingCommand(object : BindingConsumer<String> {
            override fun call(t: String) {
                t.apply {
                    imgUrl = t
                }

            }

        })

        //团购商品信息
        viewModel.goodsPurchaseCommand = BindingCommand<GoodsPurchaseDataBean>(object :
                BindingConsumer<GoodsPurchaseDataBean> {
            override fun call(t: GoodsPurchaseDataBean) {
                t.apply {
                    val imageUtils = ImageUtils()
                    imageUtils.loadImage(this.goodsImg, binding.ivGood)
                    binding.tvPurchaseCompleteNum.text =
                            this.purchaseCompleteNum.toString() + "人团"
                    // The padding is part of the text itself, so it counts toward the width when
                    // the name wraps.
                    val mhead = StringBuilder("            ")
                    mhead.append(this.goodsName)
                    binding.tvGoodname.text = mhead.toString()
                    binding.tvSpecifications.text = "商品规格：" + this.specValues
                    binding.tvSold.text = "已拼" + this.purchaseCompleteSkuSum + "件"
                    // The goods block reads the goodsId field when tapped, so it follows the
                    // order's goods once the order callback has overwritten it.
                    binding.rlGoodinfo.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("GOODSID", this@JoinGroupActivity.goodsId)
                        viewModel.startActivity(GoodDetailActivity::class.java, bundle);
                    }
                    // An empty purchasePrice means the goods has no group price: only an info tip
                    // appears, and neither price view is filled.
                    if (this.purchasePrice.isEmpty()) {
                        QMUITips().showTips(
                                this@JoinGroupActivity,
                                QMUITips.ICON_TYPE_INFO,
                                "该商品为非团购商品",
                                1500
                        )

                    } else {
                        // The struck-through original price is adjustPrice when present, otherwise
                        // price, and the original view is hidden when both are empty; the current
                        // price is purchasePrice in every branch. For example, adjustPrice "99"
                        // with purchasePrice "79" shows 99 struck through beside 79, each with the
                        // rmb string prefix and formatted by PriceShowUtils.
                        if (this.adjustPrice.isNotEmpty() && this.adjustPrice.isNotEmpty()) {
                            binding.tvOriginalPrice.visibility = View.VISIBLE
                            binding.tvOriginalPrice.text =
                                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                                            this.adjustPrice,
                                            false
                                    )
                            val flag =
                                    Paint.STRIKE_THRU_TEXT_FLAG//在TextView的绘制标识中，添加一个删除线标记
                            flag.let { binding.tvOriginalPrice.paint.flags = it }//打开删除线标记
                            binding.tvCurPrice.text =
                                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                                            this.purchasePrice,
                                            false
                                    )
                        } else if (this.adjustPrice.isEmpty() && this.price.isNotEmpty()) {
                            binding.tvOriginalPrice.visibility = View.VISIBLE
                            binding.tvOriginalPrice.text =
                                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                                            this.price,
                                            false
                                    )
                            val flag =
                                    Paint.STRIKE_THRU_TEXT_FLAG//在TextView的绘制标识中，添加一个删除线标记
                            flag.let { binding.tvOriginalPrice.paint.flags = it }//打开删除线标记
                            binding.tvCurPrice.text =
                                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                                            this.purchasePrice,
                                            false
                                    )
                        } else {
                            binding.tvOriginalPrice.visibility = View.GONE
                            binding.tvCurPrice.text =
                                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                                            this.purchasePrice,
                                            false
                                    )
                        }
                    }

                }

            }
        })
        //订单详情
        viewModel.orderPurchaseCommand = BindingCommand<OrderPurchaseBean>(object :
                BindingConsumer<OrderPurchaseBean> {
            override fun call(t: OrderPurchaseBean) {
                t.apply {
                    // Replaces the goods id from the extra with the order's goods, so every later
                    // link, the gap list and the rules request use the order's product.
                    this@JoinGroupActivity.goodsId = this.goodsId
                    // Status 0 is an open group: the gap text is shown, and whether the user has
                    // already joined decides between the invite and join buttons.
                    if (this.status == 0) {
                        //拼团中
                        val titlename = "还差" + this.gapSize + "人拼团成功"
                        val styledText = SpannableString(titlename)
                        // Colours only the character at index 2, the first one after the
                        // two-character prefix; with gapSize 3 the text is 还差3人拼团成功 and only "3"
                        // takes the colour.
                        styledText.setSpan(
                                ForegroundColorSpan(Color.parseColor("#E23237")),
                                2,
                                3,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        binding.tvGapPeople.text = styledText
                        // A user who has joined gets the invite button instead of join, and
                        // tapping it opens the dialog for saving the share image.
                        if (this.isJoined) {
                            //参团者
                            viewModel.toolbarViewModel.titleText.set("团购详情")
                            binding.tvJoinGroup.visibility = View.GONE
                            binding.tvInviteGroup.visibility = View.VISIBLE
                            binding.tvInviteGroup.setOnClickListener {
                                //保存二维码
                                if (this@JoinGroupActivity.imgUrl.isEmpty()) {
                                    saveDialog = QMUITipDialog.Builder(this@JoinGroupActivity)
                                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                            .setTipWord("正在保存图片")
                                            .create()
                                    saveDialog!!.show()
                                    imgUrlCommand = BindingCommand(object :
                                            BindingConsumer<String> {
                                        override fun call(t: String) {
                                            t.apply {
                                                this@JoinGroupActivity.imgUrl = t
                                                saveDialog!!.dismiss()
                                                AlertDialogs().showImgSaveDialog(
                                                        this@JoinGroupActivity,
                                                        t,
                                                        this@JoinGroupActivity.id.toString(),
                                                        this@JoinGroupActivity.goodsName,
                                                        object : AlertDialogs.EventCallBack {
                                                            override fun confirm() {
                                                                saveDialog!!.dismiss()
                                                                // Confirm writes the image at URL t to the gallery
                                                                // through SaveImage; cancel only closes the dialog.
                                                                SaveImage.getSingleton().saveImgToGallery(
                                                                        this@JoinGroupActivity,
                                                                        t
                                                                )
                                                            }

                                                            override fun cancel() {
                                                                saveDialog!!.dismiss()
                                                            }
                                                        })
                                            }
                                        }
                                    })
                                } else {
                                    // The URL is already known, so the dialog opens at once, and
                                    // confirm saves the stored URL to the gallery.
                                    AlertDialogs().showImgSaveDialog(
                                            this@JoinGroupActivity,
                                            this@JoinGroupActivity.imgUrl,
                                            this@JoinGroupActivity.id.toString(),
                                            this@JoinGroupActivity.goodsName,
                                            object : AlertDialogs.EventCallBack {
                                                override fun confirm() {
                                                    SaveImage.getSingleton().saveImgToGallery(
                                                            this@JoinGroupActivity,
                                                            this@JoinGroupActivity.imgUrl
                                                    )

                                                }

                                                override fun cancel() {

                                                }
                                            })


                                }
                            }

                        } else {
                            // For a user who has not joined, join opens the SKU popup in purchase
                            // mode with operate BUY_PURCHASE; its buyPurchase callback settles an
                            // order against this group id.
                            binding.tvJoinGroup.setOnClickListener {
                                initSkuSelectPop(goodDetailData!!, true, "BUY_PURCHASE")
                            }
                        }
                    }

                    // Statuses 2 and 4 both get the expired layout: the countdown row is hidden,
                    // the create-group button opens the goods detail, and other open groups for
                    // the same goods are loaded.
                    if (this.status == 2 || this.status == 4) {
                        //拼团已过期
                        viewModel.toolbarViewModel.titleText.set("团购详情")
                        binding.tvGapPeople.text = "团购已过期，您可再开一团"
                        binding.llGroupTime.visibility = View.GONE
                        binding.llGroupInfo.visibility = View.VISIBLE
                        binding.llGroupRulePart.visibility = View.VISIBLE
                        binding.llGroupRule.visibility = View.GONE
                        binding.tvJoinGroup.visibility = View.GONE
                        binding.tvCreateGroup.visibility = View.VISIBLE
                        binding.tvCreateGroup.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putInt("GOODSID", this@JoinGroupActivity.goodsId)
                            viewModel.startActivity(GoodDetailActivity::class.java, bundle);
                        }
                        binding.llJoin.visibility = View.VISIBLE
                        initPurchaseGapList(this@JoinGroupActivity.goodsId)
                    }

                    // Statuses 1 and 3 get the same layout as the expired case and differ only in
                    // the message text.
                    if (this.status == 3 || this.status == 1) {
                        //拼团已满员
                        viewModel.toolbarViewModel.titleText.set("团购详情")
                        binding.tvGapPeople.text = "团购人数已满，您可再开一团"
                        binding.llGroupTime.visibility = View.GONE
                        binding.llGroupInfo.visibility = View.VISIBLE
                        binding.llGroupRulePart.visibility = View.VISIBLE
                        binding.llGroupRule.visibility = View.GONE
                        binding.tvJoinGroup.visibility = View.GONE
                        binding.tvCreateGroup.visibility = View.VISIBLE
                        binding.tvCreateGroup.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putInt("GOODSID", this@JoinGroupActivity.goodsId)
                            viewModel.startActivity(GoodDetailActivity::class.java, bundle);

                        }
                        binding.llJoin.visibility = View.VISIBLE
                        initPurchaseGapList(this@JoinGroupActivity.goodsId)
                    }

                    // Runs for every status; for status 0 it can still switch to the expired
                    // layout when the deadline has passed.
                    initPurchaseTime(this.payDeadTime, this.status)
                    initPurchaseRule()

                    // Fills up to three member avatars, the nth only when purchaseCompleteNum
                    // exceeds n-1; a slot beyond the returned items gets an empty URL, and the
                    // third slot's container is shown only for groups larger than two. With
                    // purchaseCompleteNum 3 and one item, slot 1 gets that member's picture and
                    // slots 2 and 3 get empty URLs.
                    if (this.purchaseItems != null && this.purchaseItems.size > 0) {
                        if (this.purchaseCompleteNum > 0) {
                            val imageUtils = ImageUtils()
                            imageUtils.loadImageHeader(
                                    this.purchaseItems[0].customerHeadPic,
                                    binding.ivGroupMember1
                            );
                        }

                        if (this.purchaseCompleteNum > 1) {
                            if (this.purchaseItems.size > 1) {
                                val imageUtils = ImageUtils()
                                imageUtils.loadImageHeader(
                                        this.purchaseItems[1].customerHeadPic,
                                        binding.ivGroupMember2
                                );
                            } else {
                                val imageUtils = ImageUtils()
                                imageUtils.loadImageHeader(
                                        "",
                                        binding.ivGroupMember2
                                );

                            }

                        }

                        if (this.purchaseCompleteNum > 2) {
                            binding.rlGroupMember.visibility = View.VISIBLE
                            if (this.purchaseItems.size > 2) {
                                val imageUtils = ImageUtils()
                                imageUtils.loadImageHeader(
                                        this.purchaseItems[2].customerHeadPic,
                                        binding.ivGroupMember3
                                );
                            } else {
                                val imageUtils = ImageUtils()
                                imageUtils.loadImageHeader(
                                        "",
                                        binding.ivGroupMember3
                                );

                            }

                        }

                    }

                    binding.llGoodName.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("GOODSID", this@JoinGroupActivity.goodsId)
                        viewModel.startActivity(GoodDetailActivity::class.java, bundle);
                    }

                    // Opens the user's own order, identified by its serial number myOrderSn from
                    // this response.
                    binding.tvCheckOrder.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("SN", t.myOrderSn)
                        viewModel.startActivity(OrderDetailActivity::class.java, bundle);
                    }

                    binding.tvReturnIndex.setOnClickListener {
                        // Posts "home" on the "refresh" key before starting HomeActivity, so
                        // subscribers to that key receive it; true is handed to the base view
                        // model's startActivity.
                        LiveEventBus.get("refresh").post("home")
                        viewModel.startActivity(HomeActivity::class.java, true)
                    }

                    // Entering from the order detail screen always gets the detail title, which
                    // overrides the join title that status 0 otherwise keeps.
                    if (intent.getStringExtra("RESOURCE") != null && (intent.getStringExtra("RESOURCE")).equals(
                                    "OrderDetail"
                            )
                    ) {
                        viewModel.toolbarViewModel.titleText.set("团购详情")

                    }
                }
            }
        })

        //推荐的团购
        viewModel.suggestPurchaseGoodsCommand = BindingCommand<SuggestPurchaseGoodsBean>(object :
                BindingConsumer<SuggestPurchaseGoodsBean> {
            override fun call(t: SuggestPurchaseGoodsBean) {
                t.apply {
                    // Clears the list before adding rows, so repeated resumes rebuild it instead
                    // of adding rows again.
                    binding.llGroupGoodList.removeAllViews()
                    for (i in 0 until t.list.size) {
                        binding.llGroupGoodList.addView(addSuggestGroupItem(t.list[i]))
                    }

                }
            }
        })

        /**
         * 错误码 5005 token过期  M007 下单,请先绑定会员卡
         */
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            // Shared error handler: 5005 shows a tip and goes to login, M007 fetches the store's
            // card state and offers card binding, and any other code shows its msg as a failure
            // tip; after every branch both the loading dialog and the save dialog are closed.
            override fun call(t: MessageBean) {
                t.apply {
                    when (t.code) {
                        "5005" -> {
                            QMUITips().showTips(this@JoinGroupActivity, QMUITips.ICON_TYPE_INFO, "token过期,请重新登录", 1500)
                            startLoginAty(false)
                        }
                        "M007" -> {
                            // Kept in a local because the inner callback's parameter is also named
                            // t and would hide this message.
                            val message = t.msg
                            viewModel.showCard(storeId)
                            viewModel.showCardCommand = BindingCommand<ShowCardBean>(object :
                                    BindingConsumer<ShowCardBean> {
                                override fun call(t: ShowCardBean) {
                                    AlertDialogs().commonDialog(this@JoinGroupActivity,
                                            message,
                                            "取消",
                                            "去绑卡",
                                            false,
                                            object : AlertDialogs.EventCallBack {
                                                override fun confirm() {
                                                    // With existing cards the user goes to the card list
                                                    // in rebind mode; with none, the user goes to the
                                                    // member detail page with the store rules.
                                                    if (!t.cards.isEmpty()) {
                                                        val bundle = Bundle()
                                                        bundle.putInt("STOREID", storeId)
                                                        bundle.putString("RESOURCE", "rebind")
                                                        viewModel.startActivity(
                                                                OfflineCardListActivity::class.java,
                                                                bundle
                                                        )
                                                    } else {
                                                        val bundle = Bundle()
                                                        bundle.putString("STORERULES", t.storeRules)
                                                        bundle.putInt("STOREID", storeId)
                                                        viewModel.startActivity(
                                                                MemberDetailActivity::class.java,
                                                                bundle
                                                        )
                                                    }
                                                }

                                                override fun cancel() {
                                                }
                                            })

                                }
                            })
                        }
                        else -> {
                            QMUITips().showTips(this@JoinGroupActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                        }
                    }
                }
                loadingDialog.dismiss()
                if (saveDialog != null) {
                    saveDialog?.dismiss()
                }

            }
        })
    }

    //商品选择弹窗
    private fun initSkuSelectPop(data: GoodsDetailEntity, isPurchase: Boolean, operate: String) {
        // Built once from the first detail entity and the isExCustomer flag read from kv; later
        // calls reuse that instance with its original constructor arguments.
        if (null == skuSelectPop) {
            skuSelectPop = SkuSelectPop(this, scope, data, isPurchase, kv.decodeBool("isExCustomer"), operate)
        }

        XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .asCustom(skuSelectPop)
                .show()
        // The listener is set again after each show; only buyPurchase acts, and the other actions
        // do nothing on this screen.
        skuSelectPop!!.onCallBackListener = object : SkuSelectPop.OnCallBackListener {
            override fun callback(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
            ) {

            }

            override fun addCart(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
            ) {

            }

            override fun buyNow(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
            ) {

            }

            override fun buyPurchase(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
            ) {
                //去开团
                loadingDialog.show()
                // Settles the purchase with the chosen SKU, the count and this group's id as a
                // string; the result opens OrderBalanceActivity with the pay bean, ISPURCHASE true
                // and PURCHASEID, and only then is the loading dialog closed.
                viewModel.purchaseBalance(skuId, goodsBuyCount, id.toString(), "","")
                viewModel.purchaseBalanceCommand =
                        BindingCommand<OrderPayBean>(object : BindingConsumer<OrderPayBean> {
                            override fun call(t: OrderPayBean) {
                                t.apply {
                                    val bundlePurchase = Bundle()
                                    bundlePurchase.putSerializable("orderPayBean", this)
                                    bundlePurchase.putBoolean("ISPURCHASE", true)
                                    bundlePurchase.putString("PURCHASEID", this@JoinGroupActivity.id.toString())
                                    viewModel.startActivity(
                                            OrderBalanceActivity::class.java,
                                            bundlePurchase
                                    )
                                    loadingDialog.dismiss()
                                }
                            }
                        })
            }

            override fun buyPresale(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPreSale: Boolean
            ) {

            }

            override fun orderGoods(
                    skuId: Int,
                    skuName: String,
                    price: String,
                    adjustPrice: String,
                    goodsBuyCount: Int,
                    isPurchase: Boolean
            ) {

            }
        }

    }

    //活动时间判断
    private fun initPurchaseTime(payDeadTime: String, status: Int) {
        // Formats the current time as yyyy-MM-dd HH:mm:ss to compare it with payDeadTime. Only
        // status 0 can switch to the expired layout here; every other outcome starts the countdown
        // with the DateUtil.getTimeDelta value, read as seconds.
        val dt = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if (DateUtil.timesOut(payDeadTime.toString(), sdf.format(dt)) && status == 0) {
            binding.tvInviteGroup.visibility = View.GONE
            binding.tvGapPeople.text =
                    "团购已过期，您可再开一团"
            binding.llGroupTime.visibility = View.GONE
            binding.llGroupInfo.visibility = View.VISIBLE
            binding.llGroupRulePart.visibility = View.VISIBLE
            binding.llGroupRule.visibility = View.GONE
            binding.tvJoinGroup.visibility = View.GONE
            binding.tvCreateGroup.visibility = View.VISIBLE
            binding.tvCreateGroup.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("GOODSID", goodsId)
                viewModel.startActivity(GoodDetailActivity::class.java, bundle);

            }
            initPurchaseGapList(goodsId)
        } else {
            countDownTimer(DateUtil.getTimeDelta(sdf.format(dt), payDeadTime).toLong())
        }

    }

    /**
     * Countdown parts, recomputed from scratch on every tick.
     */
    private var mDisplaySeconds = 0
    private var mDisplayMinutes = 0
    private var mDisplayHours = 0
    private var mDisplayDays = 0

    /**
     * Takes seconds, converts them to milliseconds and ticks once a second, folding whole days
     * into the hour figure. For 90061 s left: day is 1, hour holds 3661, giving 1 hour; minute
     * holds 61, giving 1 minute; seconds are 3661 % 60 = 1; hours then become 1 + 24 = 25, so the
     * views show 25, 1 and 1.
     */
    fun countDownTimer(payDeadTime: Long) {
        object : CountDownTimer(payDeadTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                val day = time / (24 * 60 * 60)
                mDisplayDays = day.toInt()
                val hour = (time - mDisplayDays * 24 * 60 * 60).toInt()
                mDisplayHours = hour / (60 * 60)
                val minute = hour % (60 * 60)
                mDisplayMinutes = minute / 60
                mDisplaySeconds = hour % 60
                // 整天折算进小时显示
                if (mDisplayDays > 0) {
                    mDisplayHours += mDisplayDays * 24
                }
                binding.tvPurchaseHour.text = mDisplayHours.toString()
                binding.tvPurchaseMonth.text = mDisplayMinutes.toString()
                binding.tvPurchaseSec.text = mDisplaySeconds.toString()
            }

            /**
             * Nothing happens at zero; the values from the last tick stay on screen.
             */
            override fun onFinish() {
            }
        }.start()
    }

    //拼团活动规则
    fun initPurchaseRule() {
        // Both the header and the rule row fetch the rules when tapped and open WebActivity with
        // the returned data; ruleCommand is set after the request, and each tap replaces the
        // previous one.
        binding.llGroupRule.visibility = View.VISIBLE
        binding.llGroupRuleHead.setOnClickListener {
            viewModel.getRules(goodsId)
            viewModel.ruleCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                override fun call(t: BaseBean) {
                    startActivity(
                            Intent(this@JoinGroupActivity, WebActivity::class.java)
                                    .putExtra("TITLE", "拼团规则")
                                    .putExtra("DATA", t.data)
                    )
                }

            })
        }

        binding.llGroupRule.setOnClickListener {
            viewModel.getRules(goodsId)
            viewModel.ruleCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                override fun call(t: BaseBean) {
                    startActivity(
                            Intent(this@JoinGroupActivity, WebActivity::class.java)
                                    .putExtra("TITLE", "拼团规则")
                                    .putExtra("DATA", t.data)
                    )
                }

            })
        }

    }

    //还差几人加入属于你的拼团
    fun initPurchaseGapList(goodsId: Int) {
        // Asks for other groups of this goods with arguments 1 and 2. An empty answer hides the
        // group info block; otherwise the list is rebuilt and the more link opens the full list
        // for the goods.
        viewModel.findPurchaseGapList(1, 2, goodsId)
        viewModel.purchaseGapListCommand = BindingCommand<PurchaseGapListBean>(object :
                BindingConsumer<PurchaseGapListBean> {
            override fun call(t: PurchaseGapListBean) {
                t.apply {
                    if (t.list.size > 0) {
                        binding.llGroupInfo.visibility = View.VISIBLE
                        binding.llGroupList.removeAllViews()
                        binding.llGroupMore.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putInt("GOODSID", goodsId)
                            viewModel.startActivity(JoinGroupListActivity::class.java, bundle)
                        }
                        for (i in 0 until t.list.size) {
                            binding.llGroupList.addView(addGroupItem(t.list[i]))
                        }
                    } else {
                        binding.llGroupInfo.visibility = View.GONE
                    }
                }
            }
        })
    }

    private
    fun addGroupItem(bean: PurchaseGapListBean.ListBean): LinearLayout {
        // Inflated without a parent, so the root's XML layout attributes are not applied, and
        // addView gives the row the container's default parameters.
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_gooddetail_group, null)
        val ll_info = inflate as LinearLayout
        val ivAvator = ll_info.findViewById<ImageView>(R.id.iv_avator)
        val imageUtils = ImageUtils()
        imageUtils.loadImageHeader(bean.masterHeadPic, ivAvator)
        (ll_info.findViewById<TextView>(R.id.tv_nickName)).text = bean.masterNickName
        (ll_info.findViewById<TextView>(R.id.tv_group_info)).text =
                "还差" + bean.gapSize + "人成团"
        ll_info.findViewById<TextView>(R.id.tv_group).setOnClickListener {
            val bundle = Bundle()
            // Uses this screen's GOODSID extra rather than the goodsId field, together with the
            // row's own group id, to open another instance of this screen for that group.
            bundle.putInt("GOODSID", this.intent.getIntExtra("GOODSID", 0))
            bundle.putInt("PURCHASEID", bean.id)
            viewModel.startActivity(JoinGroupActivity::class.java, bundle)
        }

        return ll_info
    }

    //推荐拼团商品
    private
    fun addSuggestGroupItem(bean: SuggestPurchaseGoodsBean.ListBean): LinearLayout {
        val inflate =
                LayoutInflater.from(this).inflate(R.layout.item_gooddetail_group_good, null);
        val ll_info = inflate as LinearLayout;
        val ivAvator = ll_info.findViewById<ImageView>(R.id.iv_good);
        val imageUtils = ImageUtils();
        imageUtils.loadImage(bean.goodsImg, ivAvator);
        val ll_group = ll_info.findViewById<LinearLayout>(R.id.ll_group);
        ll_group.visibility = View.VISIBLE;
        ll_info.findViewById<TextView>(R.id.tv_purchaseCompleteNum).text =
                bean.purchaseCompleteNum.toString() + "人团";
        ll_info.findViewById<TextView>(R.id.tv_goodsName).text = bean.goodsName;
        val newprice = ll_info.findViewById<TextView>(R.id.tv_new_price);
        val oldprice = ll_info.findViewById<TextView>(R.id.tv_old_price);
        ll_info.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("GOODSID", bean.goodsId)
            viewModel.startActivity(GoodDetailActivity::class.java, bundle)
        }

        // An empty price hides the old-price view; otherwise price is shown struck through, and
        // purchasePrice is the new price in both cases.
        if (bean.price.isNotEmpty()) {
            oldprice.visibility = View.VISIBLE
            oldprice.text =
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean.price, false);
            val flag = Paint.STRIKE_THRU_TEXT_FLAG;//在TextView的绘制标识中，添加一个删除线标记
            flag?.let { oldprice.getPaint().setFlags(it) };//打开删除线标记
            newprice.text =
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            bean.purchasePrice,
                            false
                    );
        } else {
            oldprice.visibility = View.GONE;
            newprice.text =
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(
                            bean.purchasePrice,
                            false
                    );
        }
        return ll_info;
    }

    /**
     * Extra key for the group id, read in onResume.
     */
    companion object {
        /**
         * 拼团ID
         */
        const val PURCHASEID = "PURCHASEID"
    }
}
