/*
 * Shows the user's store cards in a list. On start it asks MyCardListViewModel to load them, and
 * the view model returns the response through two commands: cardListCommand fills the inner
 * adapter, and msg shows a failure tip. The adapter picks each card's background and card-number
 * style from its type and code. A tap either opens the coupon screen or looks up the store's cards
 * to choose the next screen. A "refresh" event on LiveEventBus reloads the list, and leaving the
 * screen posts "home" on the same channel when the extra RESOURCE was "center".
 */
package com.evsavik.ui.mine.offlinecard.mycard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListCardMyBinding
import com.evsavik.model.network.domain.response.customercard.ListBean
import com.evsavik.model.network.domain.response.customercard.StoreCardListBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils

import io.reactivex.functions.Consumer

/**
 * Binds ActivityListCardMyBinding to MyCardListViewModel; the layout id and the BR variable come
 * from the two provide methods below.
 */
class MyCardListActivity: HBBaseActivity<ActivityListCardMyBinding,MyCardListViewModel>() {

    override fun initToolbar() {
        // Fills the lateinit toolbarViewModel field of the page view model; reading that field
        // before this runs would throw.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("线下卡")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)

        // The toolbar back button follows the same path as the hardware back key in onKeyDown: it
        // notifies the home page only when the screen was opened with RESOURCE "center", then goes
        // back.
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            if (intent.getStringExtra("RESOURCE") == "center") {
                LiveEventBus.get("refresh").post("home")//刷新首页请求
            }
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initData()
        // The load starts before cardListCommand and msg are assigned. Both are lateinit, so the
        // response must arrive after the next two assignments or the callback throws.
        viewModel.mystore()
        // Replaces the adapter's whole data set with the response list on each load, so a reload
        // does not append duplicates.
        viewModel.cardListCommand = BindingCommand<StoreCardListBean>(BindingConsumer { t: StoreCardListBean ->
            adapter.setNewData(t.list)
        })
        viewModel.msg = BindingCommand(BindingConsumer {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })
        // Observed with this activity as the lifecycle owner. Only the payload "refresh" triggers
        // a reload, so the "home" this screen posts on the same channel is ignored here.
        LiveEventBus.get("refresh").observe(this, {
            if (it == "refresh"){
                viewModel.mystore()
            }
        })
    }

    /**
     * A single adapter instance, attached to the RecyclerView in initData and filled by
     * cardListCommand.
     */
    val adapter = cardListAdapter()

    private fun initData(){

        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        binding.rvCard.setHasFixedSize(true)
        binding.rvCard.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvCard.adapter = adapter

    }

    /**
     * Only the back key is handled: it posts "home" when the screen was opened with RESOURCE
     * "center", then goes back. The method returns false for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (intent.getStringExtra("RESOURCE") == "center") {
                LiveEventBus.get("refresh").post("home")//刷新首页请求
            }
            onBackPressed()
        }
        return false
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_card_my
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Binds each ListBean into item_list_card_my. As an inner class, it can call the activity's
     * startActivity and viewModel from click handlers.
     */
    inner class cardListAdapter: BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_list_card_my){
        override fun convert(helper: BaseViewHolder, item: ListBean) {
            val layout = helper.getView<ConstraintLayout>(R.id.layout_linecard)
            val cardImage = helper.getView<ImageView>(R.id.iv_linecard_bg)
            val cardName = helper.getView<TextView>(R.id.storename_tv)
            val cardNoTitle = helper.getView<TextView>(R.id.cardno_title)
            val cardNo = helper.getView<TextView>(R.id.cardno_tv)

            // Types "0" to "5" each set a background. Type "0" hides the card number; the others
            // show it with a type-specific text color.
            if (item.customCardType != null) {
                when (item.customCardType) {
                    "0" -> {
                        cardImage!!.setImageResource(R.drawable.bg_offlinecard_unbind)
                        cardNo!!.visibility = View.GONE
                    }
                    "1" -> {
                        cardImage!!.setImageResource(R.drawable.bg_card_hj)
                        cardNo!!.visibility = View.VISIBLE
                        cardNo.setTextColor(Color.parseColor("#EEDC8F"))
                    }
                    "2" -> {
                        cardImage!!.setImageResource(R.drawable.bg_card_bj)
                        cardNo!!.visibility = View.VISIBLE
                        cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    "3" -> {
                        cardImage!!.setImageResource(R.drawable.bg_card_zuanshi)
                        cardNo!!.visibility = View.VISIBLE
                        cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    "4" -> {
                        cardImage!!.setImageResource(R.drawable.bg_card_jk)
                        cardNo!!.visibility = View.VISIBLE
                        cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                    "5" -> {
                        cardImage!!.setImageResource(R.drawable.bg_card_hy)
                        cardNo!!.visibility = View.VISIBLE
                        cardNo.setTextColor(Color.parseColor("#231815"))
                    }
                }
            }

            //显示卡号
            if (item.cardCode == null){
                // A missing cardCode overrides the type choice above. For example, type "1" with
                // no code ends with the unbind background and a visible but empty number view.
                cardNo!!.text = ""
                cardImage!!.setImageResource(R.drawable.bg_offlinecard_unbind)
            }else {
                // The fixed label is joined to the code with spaces, so code 123 shows as the
                // label, four spaces, then 123.
                cardNo!!.text = "卡号    " + item.cardCode
            }

            // The whole card is the tap target. A card with a customerCardId goes straight to the
            // coupon screen; otherwise the store's cards are fetched to decide which screen opens.
            layout!!.setOnClickListener {
                if (item.customerCardId != null) {
                    // NEW_TASK is set on this intent only; the other two paths start their screens
                    // through viewModel.startActivity with a Bundle.
                    startActivity(Intent(this@MyCardListActivity,ReceiveCouponActivity::class.java).putExtra("type","vipCenter").setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    val customerCardRepository = CustomerCardRepository()
                    // storeId must be non-null here or the tap throws. A response code other than
                    // 0, or an error, opens nothing.
                    customerCardRepository.showCard(item.storeId!!)
                        .subscribe(Consumer { response ->
                            if (response.code == 0) {
                                // If cards are found for the store, the list opens in rebind mode
                                // with STOREID. An empty result opens the detail screen with the
                                // store rules instead.
                                if (response.data.cards.isNotEmpty()){//查询下线店铺会员卡
                                    val bundle = Bundle()
                                    bundle.putInt("STOREID", item.storeId!!)
                                    bundle.putString("RESOURCE","rebind")
                                    viewModel.startActivity(OfflineCardListActivity::class.java,bundle)
                                }else {//展示可绑定的会员卡
                                    val bundle = Bundle()
                                    bundle.putString("STORERULES", response.data.storeRules)
                                    bundle.putInt("STOREID", item.storeId!!)
                                    viewModel.startActivity(MemberDetailActivity::class.java, bundle)
                                }
                            }
                        }, Consumer {

                        })
                }

            }

        }


    }

}
