/*
 * Shows a bottom popup with a vertical list of goods and reports which one the user taps. When it
 * is created it first finds the RecyclerView, then builds the adapter from the same goodsList it
 * was given. Tapping a row passes that row's GoodsInfo to onGoodClickListener, which callers must
 * assign before any tap.
 */
package com.evsavik.ui.vipvideo.pop

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.vipvideo.adapter.VipGoodsAdapter
import com.evsavik.ui.vipvideo.model.GoodsInfo
import com.lxj.xpopup.core.BottomPopupView

class VipGoodsPop(context: Context, private val goodsList: List<GoodsInfo>) :
    BottomPopupView(context) {
    private lateinit var goodsRv: RecyclerView
    /**
     * Lateinit with no default, so a tap before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onGoodClickListener: OnGoodClickListener
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_goods
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        goodsRv = findViewById<RecyclerView>(R.id.rv_goods)
    }

    /**
     * Runs after initView, because it uses goodsRv, which initControls sets.
     */
    private fun initData() {
        val videoGoodsAdapter = VipGoodsAdapter(goodsList)
        goodsRv!!.layoutManager = LinearLayoutManager(context)

        // With an empty goodsList no adapter is attached, so the list shows no rows.
        if (goodsList.size > 0) {
            goodsRv!!.adapter = videoGoodsAdapter
        }

        videoGoodsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<out Any?, BaseViewHolder?>,
                view: View,
                position: Int
            ) {
                // The adapter shows goodsList in order, so the click position indexes it directly,
                // for example position 2 gives goodsList[2].
                onGoodClickListener.goodClick(goodsList[position])
            }
        })
    }

    abstract interface OnGoodClickListener {
        fun goodClick(goodInfo: GoodsInfo)
    }
}
