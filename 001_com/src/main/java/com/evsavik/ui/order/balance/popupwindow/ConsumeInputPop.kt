/*
 * Shows a bottom popup where the user enters an amount no larger than count, or, when image URLs
 * are supplied, shows those images in a five-column grid instead. onCreate runs initControls once
 * to bind the views and pick one of these two modes. In input mode, a valid tap on commit passes
 * the amount to onConfirmListener and then closes the popup. In image mode, the commit button is
 * dimmed and never gets a click handler.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.BottomPopupView
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

/**
 * 消费券弹框
 */
class ConsumeInputPop(context: Context, private val count: String, private val imgs:List<String>) : BottomPopupView(context) {

    private lateinit var titleTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var countNumTv: TextView
    private lateinit var inputEt: EditText
    private lateinit var commitTv: TextView
    private lateinit var cleanIv: ImageView
    private lateinit var rv: RecyclerView
    private lateinit var goodsLayout: LinearLayout
    /**
     * Created together with the popup, but attached to the grid and filled with URLs only when
     * imgs is non-empty.
     */
    val adapter = GoodsListAdapter()

    /**
     * The caller must assign this before commit can succeed, because reading an unset lateinit
     * throws.
     */
    lateinit var onConfirmListener: OnConfirmListener

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        initControls()
        initData()
    }

    private fun initData() {

    }

    private fun initControls() {
        titleTv = findViewById(R.id.tv_title)
        closeIv = findViewById(R.id.iv_close)
        countNumTv = findViewById(R.id.tv_count_num)
        inputEt = findViewById(R.id.et_input)
        commitTv = findViewById(R.id.tv_commit)
        cleanIv = findViewById(R.id.iv_clean)
        goodsLayout = findViewById(R.id.ll_goods)
        rv = findViewById(R.id.rv_goods)
        titleTv.text = "消费券使用"
        countNumTv.text = "本次订单最多可使用¥$count"
        closeIv.setOnClickListener { dismiss() }
        cleanIv.setOnClickListener { inputEt.setText("") }
        // A non-empty imgs selects image mode; for example, three URLs fill part of one five-cell
        // row.
        if(imgs.size > 0){
            goodsLayout.visibility = View.VISIBLE
            rv.layoutManager = GridLayoutManager(ContextUtils.context,5)
            rv.adapter = adapter
            adapter.setNewData(imgs)
            // Only the alpha changes in this branch and no listener is set, so tapping commit does
            // nothing.
            commitTv.alpha = 0.5f
        }else{
            goodsLayout.visibility = View.GONE
            commitTv.setBackgroundResource(R.drawable.bg_tv_cart_check)
            // Checks run in order: empty text, then unparsable text, then over the limit. With
            // count "50", "abc" gives null and the same tip as empty input, "60" shows the
            // over-limit tip, and "30" confirms 30.0.
            commitTv.setOnClickListener {
                if (inputEt.text.toString().isNotEmpty()) {
                    val input = inputEt.text.toString().toDoubleOrNull()
                    if (input == null) {
                        QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请输入金额", 1500)
                    } else if (input > count.toDouble()) {
                        QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "输入金额不能大于可用金额", 1500)
                    } else {
                        // The listener receives the amount before dismiss runs.
                        onConfirmListener.onConfirm(input)
                        dismiss()
                    }
                } else {
                    QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请输入金额", 1500)
                }
            }
        }

    }

    interface OnConfirmListener {
        fun onConfirm(count: Double)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_consume_input
    }

    /**
     * Binds each URL string to the iv_good image of its row through ImageUtils.
     */
    inner class GoodsListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_consume_img) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<ImageView>(R.id.iv_good)
            ImageUtils().loadImage(item,imageView)
        }
    }
}
