/*
 * Shows a bottom sheet where the shopper picks one SKU of a goods item and a quantity, then
 * reports the choice through OnCallBackListener. On creation it binds the views and gathers
 * group-buy SKUs from promotions of type 4. It then builds the spec list, which maps tapped spec
 * values back to a SKU, and sets up the add-cart and reserve buttons. Each chosen SKU runs through
 * updateSkuInfo, which refreshes the prices, stock text, selected label, image and confirm button.
 * Confirm runs initOperate, which checks the quantity against stock, the pre-sale threshold or the
 * per-person limit before calling the listener method for the action, and every dismissal also
 * sends the current selection through callback.
 */
package com.evsavik.ui.gooddetail.popupwindows

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.goodsdetail.PurchaseSkuListBean
import com.evsavik.model.network.domain.response.goodsdetail.Sku
import com.evsavik.model.network.domain.response.goodsdetail.Spec
import com.evsavik.model.network.domain.response.purchase.GapOnePurchaseBean
import com.evsavik.model.repository.PurchaseRepository
import com.evsavik.ui.gooddetail.adapter.GoodPropsAdapter
import com.evsavik.ui.gooddetail.weights.CartNumControllerView
import com.evsavik.ui.mine.promotions.purchase.join.JoinGroupActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import evsavik.com.framework.utils.ImageUtils

/**
 * Bottom popup built on XPopup's BottomPopupView. isPurchase switches pricing and quantity checks
 * to the group-buy rules. isExCustomer, together with canOrder and RESERVE, enables the add-cart
 * and reserve pair. operate is the action the confirm button performs, and scope bounds the
 * lifetime of the network request.
 */
class SkuSelectPop(
    context: Context,
    private val scope: ScopeProvider,
    private val data: GoodsDetailEntity,
    private val isPurchase: Boolean,
    private val isExCustomer: Boolean,
    private val operate: String
) :
    BottomPopupView(context) {

    /**
     * Action keys accepted as operate and by initOperate. BUY_NOW and BUY_SELF both end in buyNow,
     * and initPreSale also sets PRESALE on the confirm button.
     */
    companion object {
        const val SELECT = "SELECT"
        const val BUY_NOW = "BUY_NOW"
        const val BUY_PURCHASE = "BUY_PURCHASE"
        const val BUY_SELF = "BUY_SELF"
        const val PRESALE = "PRESALE"
        const val ADD_CART = "ADD_CART"
        const val RESERVE = "RESERVE"
    }

    /**
     * True only while the selected SKU is a sold-out pre-sale SKU; updateSkuInfo resets it on
     * every other selection, and checkData then caps the quantity at presaleThreshold.
     */
    var isPreSale = false


    private lateinit var ivSkuSelect: ImageView
    private lateinit var tvPrice: TextView
    private lateinit var tiaomaTv: TextView
    private lateinit var tvOriginalPrice: TextView
    private lateinit var tvGoodsSelect: TextView
    private lateinit var tvGoodsGroupInfo: TextView
    private lateinit var ivClose: ImageView
    private lateinit var rvProps: RecyclerView

    private lateinit var tvStock: TextView
    private lateinit var numberAddSubView: CartNumControllerView

    private lateinit var tvBuyLimit: TextView

    private lateinit var llGroupFastJoin: LinearLayout
    private lateinit var ivHead: ImageView
    private lateinit var tvGroupName: TextView
    private lateinit var tvGapPeople: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var llReserve: LinearLayout
    private lateinit var tvAddCart: TextView
    private lateinit var tvReserve: TextView
    private lateinit var tvTip: TextView

    /**
     * Default MMKV store; checkIsLogin reads the login token from it.
     */
    val kv = MMKV.defaultMMKV()


    /**
     * initView must run before initData, since initData writes into the views bound there.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    /**
     * Binds the views of popup_sku_select and wires the close, confirm and quantity listeners;
     * updateSkuInfo or initPreSale may later replace the confirm listener set here.
     */
    private fun initControls() {
        ivSkuSelect = findViewById(R.id.iv_sku_select)
        tvPrice = findViewById(R.id.tv_price)
        tvOriginalPrice = findViewById(R.id.tv_original_price)
        tvGoodsSelect = findViewById(R.id.tv_goodsSelect)
        tvGoodsGroupInfo = findViewById(R.id.tv_goods_group_info)
        ivClose = findViewById(R.id.iv_close)
        rvProps = findViewById(R.id.rv_props)
        tvStock = findViewById(R.id.tv_stock)
        numberAddSubView = findViewById(R.id.number_add_sub_btn)
        tvBuyLimit = findViewById(R.id.tv_buy_limit)

        llGroupFastJoin = findViewById(R.id.ll_group_fast_join)
        ivHead = findViewById(R.id.iv_head)
        tvGroupName = findViewById(R.id.tv_group_name)
        tvGapPeople = findViewById(R.id.tv_gap_people)

        tvConfirm = findViewById(R.id.tv_confirm)
        llReserve = findViewById(R.id.ll_reserve)
        tvAddCart = findViewById(R.id.tv_addCart)
        tvReserve = findViewById(R.id.tv_reserve)
        tvTip = findViewById(R.id.cb_count_tip)

        tiaomaTv = findViewById(R.id.tv_tiaoma)

        if (data.baseInfo.crType != 0 && operate == ADD_CART) {
        }
        //纯内购商品都显示条形码
        if (data.baseInfo.crType != 0) {
            // A non-zero crType shows the barcode row, which updateSkuInfo fills in for each SKU.
            tiaomaTv.visibility = View.VISIBLE
        }

        // For goods with a non-zero crType, any quantity change hides the count tip and re-enables
        // the confirm button.
        numberAddSubView.onNumberChangeListener = object :
            CartNumControllerView.OnNumberChangeListener {
            override fun onNumberChange(number: Int) {
                if (data.baseInfo.crType != 0) {
                    var mAdjustPrice = if (adjustPrice.isNotEmpty()) adjustPrice else price
                    tvTip.visibility = View.GONE
                    tvConfirm.isClickable = true
                    tvConfirm.isEnabled = true
                    tvConfirm.background = resources.getDrawable(R.drawable.bg_login_use)
                }
            }
        }

        ivClose.setOnClickListener {
            dismiss()
        }
        // Runs the action for operate, then dismisses, which also fires callback through
        // onDismiss.
        tvConfirm.setOnClickListener {
            initOperate(operate)
            dismiss()
        }
    }

    /**
     * Holds the spec groups once initProps finds any, and stays empty otherwise.
     */
    var specsList: List<Spec> = ArrayList()

    // 存入的skuid
    var selectSkuId = -1
    /**
     * Group-buy SKU entries collected from promotions of type 4; updateSkuInfo looks up the
     * selected SKU here to get its group price, group size and purchase limit.
     */
    var purchaseSkuList = arrayListOf<PurchaseSkuListBean>()

    var selectText = ""
    var price = ""
    /**
     * price is the base or struck-through amount, and adjustPrice is the group price or the first
     * adjusted price. Both are kept as the strings received and are passed unchanged to every
     * listener method.
     */
    var adjustPrice = ""

    /**
     * initPurchase must run before initProps, because initProps selects the default SKU and
     * updateSkuInfo then needs purchaseSkuList filled to show group-buy prices.
     */
    private fun initData() {
        initPurchase()
        initProps()
        initReserve()
    }

    //预售
    var presaleThreshold = 0
    /**
     * Switches the popup to pre-sale mode for a sold-out SKU. It is called after updateSkuInfo has
     * set maxValue from stock, so presaleThreshold replaces that cap, and the confirm label shows
     * the expected shipping days. The confirm listener set here runs PRESALE without dismissing
     * the popup.
     */
    private fun initPreSale(sku: Sku) {
        isPreSale = true
        presaleThreshold = sku.presaleThreshold
        numberAddSubView.maxValue = sku.presaleThreshold
        tvConfirm.text = "预售( 预计${sku.presaleSendday}天发货 )"
        tvConfirm.setOnClickListener {
            initOperate(PRESALE)
        }
    }


    //商品参数
    private fun initProps() {

        // Without spec groups no list is built and no SKU is selected, so selectSkuId stays -1.
        val specs = data.specInfo.specs
        if (specs != null && specs.isNotEmpty()) {
            specsList = specs

            rvProps.let {
                it.layoutManager = LinearLayoutManager(context)
                it.hasFixedSize()
                it.isNestedScrollingEnabled = false
                val propsAdapter = GoodPropsAdapter(context, data.specInfo)
                it.adapter = propsAdapter
                // Every SKU flagged isDefault == 1 is applied in order, so if several are flagged
                // the last one ends up selected.
                data.specInfo.skus.forEach { info ->
                    if (info.isDefault == 1) {
                        selectSkuId = info.skuId
                        updateSkuInfo(info)
                    }
                }
                // The adapter reports the selected spec value ids as one string. Two
                // comma-separated ids must match a SKU's first two spec values, so "12,34" selects
                // the SKU whose specValuesIds are 12 and 34. If no SKU matches, the previous
                // selection stays.
                propsAdapter.onRefreshClickListener = object :
                    GoodPropsAdapter.OnRefreshClickListener {
                    override fun refreshClick(selectedIds: String) {
                        if (selectedIds.contains(",")) {
                            val strings = selectedIds.split(",")
                            data.specInfo.skus.forEach { skuInfo ->
                                if (skuInfo.specValuesIds[0].toString() == strings[0] &&
                                    skuInfo.specValuesIds[1].toString() == strings[1]
                                ) {
                                    selectSkuId = skuInfo.skuId
                                    updateSkuInfo(skuInfo)
                                }
                            }
                        } else {
                            // A single id is compared with the first spec value only, so every SKU
                            // starting with that value is applied in turn, and the last one wins.
                            data.specInfo.skus.forEach { skuInfo ->
                                if (skuInfo.specValuesIds[0].toString() == selectedIds) {
                                    selectSkuId = skuInfo.skuId
                                    updateSkuInfo(skuInfo)
                                }
                            }
                        }

                    }

                }
            }
        }
    }


    //拼团
    private fun initPurchase() {
        // promotionInfo is asserted non-null, so goods without it throw here.
        data.promotionInfo!!.forEach {
            if (it.type == 4) {
                it.purchaseSkuList?.forEach { purchaseSku ->
                    purchaseSkuList.add(purchaseSku)
                }
            }
        }
        // The group info, the limit label and the fast-join lookup appear only when the popup
        // opened for a group buy and at least one group-buy SKU exists.
        if (isPurchase && purchaseSkuList.isNotEmpty()) {
            tvGoodsGroupInfo.visibility = View.VISIBLE
            tvBuyLimit.visibility = View.VISIBLE
            initGapOnePurchase()
        }
    }

    //初始化拼团差一人
    private fun initGapOnePurchase() {
        // Asks the server for an open group of this goods that still lacks members. AutoDispose
        // ties the subscription to scope, so a result arriving after the scope ends is dropped.
        PurchaseRepository().getGapOnePurchase(data.baseInfo.goodsId)
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe(
                {
                    // Code 0 with a non-zero goodsId shows the join row, while code 0 with goodsId
                    // 0 and code 500 both hide it. Any other code shows the server message for
                    // 1500 ms. A failed request changes nothing, and the empty error consumer
                    // keeps RxJava from treating the failure as unhandled.
                    when (it.code) {
                        0 -> {
                            if ((it.data as GapOnePurchaseBean).goodsId != 0) {
                                val goodsId = (it.data as GapOnePurchaseBean).goodsId
                                val purchaseId = (it.data as GapOnePurchaseBean).id
                                llGroupFastJoin.visibility = View.VISIBLE
                                ImageUtils().loadImageHeader(
                                    (it.data as GapOnePurchaseBean).masterHeadPic,
                                    ivHead
                                )
                                tvGroupName.text = (it.data as GapOnePurchaseBean).masterNickName
                                tvGapPeople.text = "只差" + (it.data as GapOnePurchaseBean).gapSize + "人"

                                // Guests are sent to login and the popup closes; logged-in users
                                // open JoinGroupActivity with the goods and group ids captured
                                // from this response.
                                llGroupFastJoin.setOnClickListener {
                                    if (!checkIsLogin()) {
                                        startLoginAty(false)
                                        dismiss()
                                    } else {
                                        context.startActivity(
                                            Intent(
                                                context,
                                                JoinGroupActivity::class.java
                                            )
                                                .putExtra("GOODSID", goodsId)
                                                .putExtra("PURCHASEID", purchaseId)
                                        )
                                    }
                                }
                            } else {
                                llGroupFastJoin.visibility = View.GONE
                            }
                        }
                        //没有差一人拼团
                        500 -> {
                            llGroupFastJoin.visibility = View.GONE
                        }
                        else -> {
                            QMUITips().showTips(
                                context,
                                QMUITips.ICON_TYPE_INFO,
                                it.message,
                                1500
                            )
                        }
                    }
                },
                {
                })
    }

    //常规属性的加入购物车
    private fun initReserve() {
        // The add-cart and reserve pair replaces the confirm button only when canOrder is 1,
        // isExCustomer is true and the popup opened for RESERVE.
        if (data.baseInfo.canOrder == 1 && isExCustomer && operate == RESERVE) {
            tvConfirm.visibility = View.GONE
            llReserve.visibility = View.VISIBLE
        }
        // Both listeners are set whether or not the row is visible. Each runs its action and then
        // dismisses, which also fires callback.
        tvAddCart.setOnClickListener {
            initOperate(ADD_CART)
            dismiss()
        }
        tvReserve.setOnClickListener {
            initOperate(RESERVE)
            dismiss()
        }
    }

    //设置Sku属性
    private fun updateSkuInfo(info: Sku) {
        // In group-buy mode the main price comes from the matching purchaseSkuList entry, and the
        // SKU's own price is shown struck through. If no entry matches the selected SKU, the
        // prices, limit and group text keep their previous values.
        if (isPurchase) {
            purchaseSkuList.forEach {
                if (info.skuId == it.skuId) {
                    tvGoodsGroupInfo.text = it.purchaseCompleteNum.toString() + "人团"
                    // A limit of -1 hides the label and leaves limitValue unchanged; checkData
                    // counts such an entry as 100.
                    if (it.purchaseNumLimit != -1) {
                        tvBuyLimit.text = "每人限购" + it.purchaseNumLimit + "件"
                        numberAddSubView.limitValue = it.purchaseNumLimit
                    } else {
                        tvBuyLimit.visibility = View.GONE
                    }
                    adjustPrice = it.purchasePrice
                    //星拼团
                    tvPrice.text = context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(it.purchasePrice, false)
                    tvOriginalPrice.visibility = View.VISIBLE
                    //是否有调价
                    if (info.adjustPriceList.isNullOrEmpty()) {
                        // The struck-through amount is the first adjusted price when the SKU has
                        // one, and its base price otherwise; either way it becomes price.
                        price = info.price
                        tvOriginalPrice.text = context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(info.price, false)
                        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                    } else {
                        price = info.adjustPriceList[0].adjustPrice
                        tvOriginalPrice.text = context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(info.adjustPriceList[0].adjustPrice, false)
                        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                    }
                }
            }
        } else {
            //不是拼团的就用原价进行对比
            price = info.price
            //原价秒杀划线
            if (info.adjustPriceList.isNullOrEmpty()) {
                // Outside group buys, price is always the base price, and it is shown directly
                // when there is no adjusted price.
                tvPrice.text = context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(info.price, false)
            } else {
                // Only the first adjusted price is used: it becomes adjustPrice and the shown
                // price, and the base price goes into the struck-through field. For example, base
                // 100 with adjustments 80 and 70 shows 80, with 100 struck through.
                adjustPrice = info.adjustPriceList[0].adjustPrice
                tvPrice.text = context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(info.adjustPriceList[0].adjustPrice, false)
                tvOriginalPrice.text = context.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(info.price, false)

                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
            }
            //最大购买数量为库存
            numberAddSubView.maxValue = info.stock.toInt()

            // The stock cap and the enabling of confirm happen only outside group buys; in
            // group-buy mode the quantity is capped by limitValue instead.
            tvConfirm.isClickable = true
            tvConfirm.isEnabled = true
            tvConfirm.background = resources.getDrawable(R.drawable.bg_login_use)
        }

        // selectText is rebuilt for each SKU from the spec value names, and the image follows the
        // picture of the first matched spec value.
        selectText = ""
        // With two or more ids, the first id is looked up in the first spec group and the second
        // in the second group, joined by a space; ids 12 and 34 naming Red and XL give "Red XL".
        // Every call comes from the non-empty branch of initProps, so specs is present here.
        if (info.specValuesIds.size > 1) {
            data.specInfo.specs!![0].specValues.forEach {
                if (info.specValuesIds[0].toInt() == it.specValueId) {
                    updateImg(it.specValueId)
                    selectText = selectText + it.specValue + " "
                }
            }
            data.specInfo.specs[1].specValues.forEach {
                if (info.specValuesIds[1].toInt() == it.specValueId) {
                    selectText = selectText + it.specValue
                }
            }
        } else {
            // A single id is searched in every spec group, so a value id found in several groups
            // is appended once per match.
            data.specInfo.specs!!.forEach {
                it.specValues.forEach { sp ->
                    if (sp.specValueId == info.specValuesIds[0].toInt()) {
                        updateImg(sp.specValueId)
                        selectText = selectText + sp.specValue
                    }
                }
            }
        }
        // A pre-sale SKU with no stock switches to pre-sale mode. Any other SKU clears that mode
        // and restores the normal confirm label and listener, so moving away from a pre-sale SKU
        // undoes initPreSale.
        if (info.isPresale == 1 && info.stock <= 0) {
            initPreSale(info)
        } else {
            isPreSale = false
            tvConfirm.text = "确定"
            tvConfirm.setOnClickListener {
                initOperate(operate)
                dismiss()
            }
        }
        // Stock above 5 shows in stock, and 1 to 5 shows the remaining count, so stock 3 gives
        // 仅剩3件. Zero or below shows out of stock.
        if (info.stock > 5) {
            tvStock.text = Html.fromHtml("<font color='#A92130'>有货</font>")

        } else if (info.stock in 1..5) {
            tvStock.text = Html.fromHtml("<font color='#999999'>" + "仅剩${info.stock}件" + "</font>")
        } else {
            tvStock.text = Html.fromHtml("<font color='#A92130'>缺货</font>")
        }
        tvGoodsSelect.text = "已选: $selectText"
        tiaomaTv.text = "条形码：${info.barCode}"
    }

    /**
     * Searches every spec group for this value id and starts a load of its picture into the SKU
     * image for each match.
     */
    private fun updateImg(specValueId: Int) {
        data.specInfo.specs!!.forEach {
            it.specValues.forEach { sp ->
                if (sp.specValueId == specValueId) {
                    //更新图片
                    ImageUtils().loadImage(sp.specImg, ivSkuSelect)
                }
            }
        }
    }


    /**
     * Every close, whether from confirm, the close icon or the join flow, reports the current
     * selection and quantity through callback. onCallBackListener must be assigned before then, or
     * the lateinit read throws UninitializedPropertyAccessException.
     */
    override fun onDismiss() {
        super.onDismiss()
        onCallBackListener.callback(
            selectSkuId,
            selectText,
            price,
            adjustPrice,
            numberAddSubView.value,
            isPurchase
        )
        dismiss()
    }


    /**
     * Must be assigned by the caller; it is read on every action and every dismissal.
     */
    lateinit var onCallBackListener: OnCallBackListener

    /**
     * Receives the selection. All six methods take the same arguments in the same order, except
     * that buyPresale's last argument carries isPreSale instead of isPurchase.
     */
    interface OnCallBackListener {
        fun callback(
            skuId: Int,
            skuName: String,
            price: String,
            adjustPrice: String,
            goodsBuyCount: Int,
            isPurchase: Boolean
        )

        fun addCart(
            skuId: Int,
            skuName: String,
            price: String,
            adjustPrice: String,
            goodsBuyCount: Int,
            isPurchase: Boolean
        )

        fun buyNow(
            skuId: Int,
            skuName: String,
            price: String,
            adjustPrice: String,
            goodsBuyCount: Int,
            isPurchase: Boolean
        )

        fun buyPurchase(
            skuId: Int,
            skuName: String,
            price: String,
            adjustPrice: String,
            goodsBuyCount: Int,
            isPurchase: Boolean
        )

        fun orderGoods(
            skuId: Int,
            skuName: String,
            price: String,
            adjustPrice: String,
            goodsBuyCount: Int,
            isPurchase: Boolean
        )

        fun buyPresale(
            skuId: Int,
            skuName: String,
            price: String,
            adjustPrice: String,
            goodsBuyCount: Int,
            isPreSale: Boolean
        )

    }

    //点击事件
    private fun initOperate(operate: String) {
        // Each action first passes checkData with the current selection and quantity, then calls
        // its listener method. An operate value outside the constants does nothing.
        when (operate) {
            SELECT -> {
                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale))
                    onCallBackListener.callback(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPurchase
                    )
            }
            ADD_CART -> {
                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale))
                    onCallBackListener.addCart(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPurchase
                    )
            }
            BUY_PURCHASE -> {

                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale))
                    onCallBackListener.buyPurchase(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPurchase
                    )
            }
            BUY_SELF -> {
                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale))
                    onCallBackListener.buyNow(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPurchase
                    )
            }
            PRESALE -> {
                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale)) {
                    onCallBackListener.buyPresale(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPreSale
                    )
                }
            }
            BUY_NOW -> {
                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale)) {
                    onCallBackListener.buyNow(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPurchase
                    )
                }
            }
            RESERVE -> {
                if (checkData(selectSkuId, numberAddSubView.value, isPurchase, isPreSale))
                    onCallBackListener.orderGoods(
                        selectSkuId,
                        selectText,
                        price,
                        adjustPrice,
                        numberAddSubView.value,
                        isPurchase
                    )
            }
        }
    }

    /**
     * Derives an allowed maximum and compares it with value. Pre-sale uses presaleThreshold,
     * normal buying uses the selected SKU's stock (0 if no SKU matches selectSkuId), and group
     * buying uses a purchase limit. When the maximum is below value, a tip names the limit and
     * false is returned; stock 3 with quantity 5 fails, while quantity 3 passes.
     */
    private fun checkData(selectSkuId: Int, value: Int, purchase: Boolean, preSale: Boolean): Boolean {
        var stock = 0
        if (preSale) {
            stock = presaleThreshold
        } else {
            if (!purchase) {
                data.specInfo.skus.forEach {
                    if (selectSkuId == it.skuId) {
                        stock = it.stock
                    }
                }
            } else {
                // Every purchase SKU of every type-4 promotion overwrites limitNumber, so the last
                // entry visited decides, with -1 counted as 100. For example, limits 2 then -1
                // give 100.
                var limitNumber = 0
                data.promotionInfo!!.forEach {
                    if (it.type == 4) {
                        it.purchaseSkuList!!.forEach { i ->
                            if (i.purchaseNumLimit != -1) {
                                limitNumber = i.purchaseNumLimit
                            } else {
                                limitNumber = 100
                            }
                        }
                    }
                }
                stock = limitNumber
            }
        }
        if (stock < value) {
            val tipsText = when {
                preSale -> "超卖库存不足"
                !purchase -> "库存不足"
                else -> "每人限购${stock}件"
            }
            QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, tipsText, 1500)
        }
        return stock >= value
    }

    /**
     * The user counts as logged in when the default MMKV store holds a non-empty "token" string.
     */
    fun checkIsLogin(): Boolean {
        if (kv.decodeString("token").isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Opens the container activity on the login navigation graph, passing isBackHome as the
     * BACKHOME extra.
     */
    fun startLoginAty(isBackHome: Boolean) {
        context.startActivity(
            Intent(
                context,
                HBBaseContainerActivity::class.java
            ).putExtra("NAV_GRAPH", R.navigation.nav_login)
                .putExtra("BACKHOME", isBackHome)
        )
    }

    /**
     * XPopup inflates this layout as the popup body, and initControls looks up its views.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_sku_select
    }

}
