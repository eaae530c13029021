/*
 * Shows the user's exchange coupons, grouped by store, in a two-level list. initializeViewsAndData
 * first builds the store list with StoreAadapter, then asks ExchangeViewModel to load data and
 * installs two commands. exchangCommand fills the list, or shows the empty state when there are no
 * stores. msgCommand shows the server's failure message. Each store row holds its own nested
 * coupon list that a tap opens or closes, and each coupon's "去使用" button starts a search for that
 * ticket.
 */
package com.evsavik.ui.mine.assets.voucher.exchange

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityExchangeBinding
import com.evsavik.model.network.domain.response.exchangeticket.ExchangeBean
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

/** 我的换购券界面 */
class ExchangeActivity : HBBaseActivity<ActivityExchangeBinding, ExchangeViewModel>() {
    /**
     * Created in initView and read with !! in the exchangCommand callback, so it must be set
     * before any data is delivered.
     */
    var storeAdapter: StoreAadapter? = null
    override fun initToolbar() {
        // The toolbar model is scoped to this activity and stored in the view model's lateinit
        // field, so nothing may read that field before initToolbar runs.
        viewModel!!.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel!!.toolbarViewModel.titleText.set("我的换购券")
        viewModel!!.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel!!.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        // initView must come first because the data callback set up in initData dereferences
        // storeAdapter.
        initView()
        initData()
    }

    private fun initView() {
        storeAdapter = StoreAadapter(R.layout.item_coupon_store)
        binding.rvExchanges.layoutManager = LinearLayoutManager(this@ExchangeActivity)
        binding.rvExchanges.adapter = storeAdapter
        binding.loading.setEmpty(R.layout.layout_coupon_empty)
    }


    private fun initData() {
        viewModel!!.findExchangeTicketVoInfo()
        // A non-empty list replaces the adapter's rows, so three stores give three rows. An empty
        // list leaves the adapter's data unchanged and calls showEmpty instead.
        viewModel!!.exchangCommand = BindingCommand<ExchangeBean>(BindingConsumer { t ->
            if (t.data.size > 0) {
                storeAdapter!!.setNewData(t.data)
            } else {
                viewModel!!.showEmpty()
            }
        })
        // Only reached for a non-"0" response code, carrying the server's message as a failure
        // tip.
        viewModel!!.msgCommand = BindingCommand(BindingConsumer { t ->
            QMUITips().showTips(this@ExchangeActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
        })
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_exchange
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }


    /**
     * Inner class, so its rows can build CouponAdapter instances that belong to this activity.
     */
    inner class StoreAadapter
        (layoutResId: Int) : BaseQuickAdapter<ExchangeBean.DataBean, BaseViewHolder>(layoutResId) {

        // Runs on every bind, so each store row gets a fresh nested adapter and always starts
        // collapsed. A store scrolled away and back loses its open state.
        override fun convert(helper: BaseViewHolder, item: ExchangeBean.DataBean) {
            val storeName = helper.getView<TextView>(R.id.storename_tv)
            storeName.text = item.storeName
            //减券布局动态设置
            val arrowIv = helper.getView<ImageView>(R.id.arrow)
            val rvCoupons = helper.getView<RecyclerView>(R.id.rv_coupons)
            rvCoupons.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            (rvCoupons.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val couponAdapter = CouponAdapter(R.layout.item_exchange_coupon)
            rvCoupons.adapter = couponAdapter
            couponAdapter.setNewData(item.exchangeTicketList)
            // Resetting the flag here keeps it in step with the hidden list and down arrow set
            // just below.
            item.setmExpand(false)

            rvCoupons.visibility = View.GONE
            arrowIv.setImageResource(R.drawable.icon_arrow_down)
            // The listener captures this row's item and views, so flag, visibility and arrow flip
            // together on each tap: down and hidden, then up and shown.
            helper.getView<LinearLayout>(R.id.store_layout).setOnClickListener {
                if (item.ismExpand()) {
                    item.setmExpand(!item.ismExpand())
                    rvCoupons.visibility = View.GONE
                    arrowIv.setImageResource(R.drawable.icon_arrow_down)
                } else {
                    item.setmExpand(!item.ismExpand())
                    rvCoupons.visibility = View.VISIBLE
                    arrowIv.setImageResource(R.drawable.icon_arrow_up)
                }
            }
        }
    }

    inner class CouponAdapter
        (layoutResId: Int) : BaseQuickAdapter<ExchangeBean.DataBean.ExchangeTicketListBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ExchangeBean.DataBean.ExchangeTicketListBean) {
            val tv_amount = helper.getView<TextView>(R.id.tv_amount)
            val iv_coupon_status = helper.getView<ImageView>(R.id.iv_coupon_status)
            val tv_desc = helper.getView<TextView>(R.id.tv_desc)
            val tv_time = helper.getView<TextView>(R.id.tv_time)
            val tv_operate = helper.getView<TextView>(R.id.tv_operate)
            val iv_coupon_operate = helper.getView<ImageView>(R.id.iv_coupon_operate)
            val rl_coupon_detail = helper.getView<RelativeLayout>(R.id.rl_coupon_detail)
            val ll_coupon_extrainfo = helper.getView<LinearLayout>(R.id.ll_coupon_extrainfo)
            tv_amount.text = item.amount.toString()
            tv_desc.text = item.name + item.description ?: ""
            tv_time.text = "有效期：至" + item.expireDate
            // Each tap flips isExpaned. Expanding shows the extra info with the close icon, and
            // collapsing hides it with the open icon.
            rl_coupon_detail.setOnClickListener {
                if (item.isExpaned) {
                    item.isExpaned = false
                    ll_coupon_extrainfo.visibility = View.GONE
                    iv_coupon_operate.setBackgroundResource(R.drawable.icon_coupon_open)
                } else {
                    item.isExpaned = true
                    ll_coupon_extrainfo.visibility = View.VISIBLE
                    iv_coupon_operate.setBackgroundResource(R.drawable.icon_coupon_close)
                }
            }
            iv_coupon_status.setBackgroundResource(R.drawable.icon_charge_coupon)
            tv_operate.text = "去使用"
            tv_operate.background = this@ExchangeActivity.getDrawable(R.drawable.bg_coupon_use)
            // Opens SearchActivity with SEARCH_TYPE "2" and the ticket id. It then posts the same
            // type "2" and the id, as a string, in a SearchParamsEntity on the "reSearch" bus, so
            // a listening search screen can rerun with these values.
            tv_operate.setOnClickListener {
                var intent = Intent(mContext, SearchActivity::class.java).
                        putExtra("SEARCH_TYPE","2").
                        putExtra("EXCHANGETICKET_ID",item.id)
                mContext.startActivity(intent)

                LiveEventBus.get("reSearch").post(SearchParamsEntity(
                        "","","","","","", "","","",""
                        ,"","","","","","2"
                        , item.id.toString(),"","","0","0",null))
            }
        }
    }

}
