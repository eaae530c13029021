/*
 * Shows the user's registered plates, reloads them on demand and lets each one be deleted, or
 * sends the user to bind an offline member card when the server asks for it.
 * initializeViewsAndData builds the list adapter and loads data through MyCarViewModel.myCar. It
 * reloads whenever a "refresh" event arrives, which AddCarActivity posts after adding a car.
 * Results come back through commands stored on the view model: myCarCommand fills the list or
 * starts card binding, msgCommand shows errors, showCardCommand opens the binding prompt and
 * baseCommand handles a finished deletion. Each command is reassigned every time its request is
 * started.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCarMyBinding
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.park.MyCar
import com.evsavik.model.network.domain.response.park.MyCarBean
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class MyCarActivity : HBBaseActivity<ActivityCarMyBinding, MyCarViewModel>() {
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("我的车辆")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_car_my
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
        // The observer is tied to this activity's lifecycle, and only the exact string "refresh"
        // triggers a reload.
        LiveEventBus.get("refresh").observe(this, Observer {
            if (it == "refresh") {
                initData()
            }
        })
    }

    private fun initView() {
        // The adapter must exist before initData runs, because the list callback dereferences it
        // with !!.
        adapter = CarListAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.tvAdd.setOnClickListener {
            // A successful add on that page posts the "refresh" event observed above, which
            // reloads this list.
            viewModel.startActivity(AddCarActivity::class.java)
        }

    }

    /**
     * Null only until initView runs; every later use assumes it is set.
     */
    var adapter: CarListAdapter? = null
    /**
     * Called again on every "refresh" event and after each deletion, so each call re-registers the
     * command.
     */
    fun initData() {
        viewModel.myCar()
        viewModel.myCarCommand = BindingCommand(object : BindingConsumer<MyCarBean> {
            override fun call(t: MyCarBean) {
                // When the server asks for card binding, the list is left untouched and the store
                // id drives the card lookup instead.
                if (t.jumpToCardBindPage) { //线下卡绑定
                    val storeId = t.storeId
                    bindCard(storeId)
                } else {
                    // An empty list clears any previously shown cars from the adapter and shows
                    // the empty state.
                    if (t.myCars.isNotEmpty()) {
                        adapter!!.setNewData(t.myCars)
                    } else {
                        adapter!!.setNewData(t.myCars)
                        viewModel.showEmpty()
                    }
                }

            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // "no_data" follows an empty list, which myCarCommand already shows as empty.
                if (t.code != "no_data") {
                    QMUITips().showTips(this@MyCarActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })
    }

    private fun bindCard(storeId: Int) {
        // The card request is started first and showCardCommand is replaced right after; the
        // dialog opens only when that command receives a result.
        viewModel.showCard(storeId)
        viewModel.showCardCommand = BindingCommand(object : BindingConsumer<ShowCardBean> {
            override fun call(t: ShowCardBean) {
                AlertDialogs().commonDialog(
                    this@MyCarActivity,
                    "请绑定线下卡",
                    "取消",
                    "去绑卡",
                    false,
                    object : AlertDialogs.EventCallBack {
                        override fun confirm() {

                            // The choice is made from the card list captured when the dialog was
                            // built, not re-fetched on confirm.
                            if (t.cards.isNotEmpty()) { //如果已有绑定的会员卡 跳转到“选择线下会员卡”页面；
                                val bundle = Bundle()
                                bundle.putInt("STOREID", storeId)
                                bundle.putString("RESOURCE", "rebind")//会员卡重新绑定来源页面
                                bundle.putBoolean("FINISHSELF", true) //绑定卡完成后是否finish
                                viewModel.startActivity(OfflineCardListActivity::class.java, bundle)
                            } else {//没有  跳到”完善会员卡信息“页面
                                val bundle = Bundle()
                                bundle.putString("STORERULES", t.storeRules)
                                bundle.putInt("STOREID", storeId)
                                viewModel.startActivity(MemberDetailActivity::class.java, bundle)
                            }


                        }

                        // Cancelling only closes the prompt; the car list keeps whatever it showed
                        // before.
                        override fun cancel() {

                        }

                    })
            }

        })
    }

    /**
     * Declared inner so item clicks can reach viewModel and use this activity as the dialog
     * context.
     */
    inner class CarListAdapter() :
        BaseQuickAdapter<MyCar, BaseViewHolder>(R.layout.item_my_cardno) {
        override fun convert(helper: BaseViewHolder, item: MyCar) {
            val tv = helper.getView<TextView>(R.id.tv_carNo)
            val iv = helper.getView<ImageView>(R.id.iv_close)
            val carNum = StringBuilder(item.carNumber)
            // Adds a space after the first two characters for display, so "AB12345" becomes "AB
            // 12345"; a plate shorter than two characters makes insert throw.
            carNum.insert(2, " ")
            tv.text = carNum
            iv.setOnClickListener {
                QMUIDialog.MessageDialogBuilder(this@MyCarActivity)
                    .setTitle("删除车牌")
                    .setMessage("是否删除并解绑" + item.carNumber + "该车牌号")
                    .addAction("取消") { dialog, _ -> dialog.dismiss() }
                    .addAction(0, "确定", 2
                    ) { dialog, _ ->
                        viewModel.removeCarNumber(item.carNumber)
                        // The raw carNumber, not the spaced display text, is sent for removal, and
                        // the success handler assigned here shows a tip and reloads the whole list
                        // through initData.
                        viewModel.baseCommand = BindingCommand(object :BindingConsumer<BaseBean>{
                            override fun call(t: BaseBean) {
                                QMUITips().showTips(this@MyCarActivity,QMUITips.ICON_TYPE_SUCCESS,"删除成功",1500)
                                initData()
                            }

                        })
                        // The dialog closes at once without waiting for the removal result.
                        dialog.dismiss()
                    }
                    .show()
            }
        }

    }


}
