/*
 * Parking navigation screen: on each resume it rewires its view listeners and asks the view model
 * for the user's cars and parking lots. Results come back through BindingCommand callbacks that
 * the activity assigns on the view model, and those callbacks fill a car-plate banner, a list of
 * parking lots and the reserve entry. Plate input goes through a custom KeyboardUtil that is
 * created on the first touch and released by the back key. A valid-looking plate enables the check
 * button, which queries an order and then opens payment confirmation; users who must bind a card
 * are sent to a card dialog instead.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityParkingBinding
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.park.MyCarBean
import com.evsavik.model.network.domain.response.park.ParkLot
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.ui.mine.helpcenter.parking.adapter.CardNumAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.evsavik.ui.mine.helpcenter.parking.pay.PayConfirmActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.MapSelectPop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/**
 * 停车导航页面
 */
class ParkingActivity : HBBaseActivity<ActivityParkingBinding, ParkingViewModel>() {

    /**
     * Null until the plate field is first touched, and set back to null when the back key hides
     * the shown keyboard, so the next touch builds a fresh one.
     */
    private var keyboardUtil: KeyboardUtil? = null

    /**
     * Copied from the latest MyCarBean.vip; it decides whether the reserve entry is visible.
     */
    var isVip = false

    var adapter: CardNumAdapter? = null

    override fun initToolbar() {
        //使用框架中默认的toolbar UI
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        //初始化标题栏文字和左侧按钮点击事件
        viewModel.toolbarViewModel.titleText.set("停车导航")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        //初始化View
        initView()
        //初始化数据
        initData()
    }

    private fun initData() {
        // Every onResume runs this, so the banner and lot list are rebuilt from fresh data each
        // time the screen returns to the foreground.
        viewModel.myCar()
        viewModel.myCarCommand = BindingCommand(object : BindingConsumer<MyCarBean> {
            override fun call(t: MyCarBean) {
                isVip = t.vip
                if (isVip) {
                    binding.llReserve.visibility = View.VISIBLE
                } else {
                    binding.llReserve.visibility = View.GONE
                }
                // When the server asks for card binding, the plate banner and lot list are not
                // filled at all for this response.
                if (t.jumpToCardBindPage) {
                    bindCard(t.storeId)
                } else {
                    binding.tvCanUseNum.text = t.emptyNum.toString()
                    if (t.myCars.isNotEmpty()) {
                        // The first car is marked current to match the banner's starting page;
                        // onPageSelected moves that mark as the user swipes.
                        t.myCars[0].isCur = true
                        val cardNumAdapter = CardNumAdapter(t.myCars)
                        binding.banner.setBannerGalleryEffect(70, 10, 0.9f)
                        binding.banner.setAdapter(cardNumAdapter)
                        binding.banner.isAutoLoop(false)
                        // The second lambda parameter, named data here, is used as an index into
                        // myCars, so tapping a plate copies its carNumber into the input field.
                        binding.banner.setOnBannerListener { _, data ->
                            binding.editText.setText(t.myCars[data].carNumber)
                        }
                        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            override fun onPageSelected(position: Int) {
                                cardNumAdapter.setCurItem(position)
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                    }
                    // The old rows are cleared before adding, so repeated resumes do not duplicate
                    // lots. An empty parkLots list skips this block and leaves the previous rows
                    // showing.
                    if (t.parkLots.size > 0) {
                        binding.llParks.removeAllViews()
                        t.parkLots.forEach {
                            binding.llParks.addView(addParkInfo(it))
                        }
                    }
                }


            }
        })
        viewModel.queryCommand = BindingCommand(object : BindingConsumer<QueryOrderBean> {
            override fun call(t: QueryOrderBean) {
                val bundle = Bundle()
                // The QueryOrderBean itself is not used; only the plate currently in the field is
                // passed on as CARNUMBER.
                bundle.putString("CARNUMBER", binding.editText.text.toString())
                viewModel.startActivity(PayConfirmActivity::class.java, bundle)
            }
        })
        //接收消息
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Responses with code "no_data" are silent; every other message is shown as a
                // 1.5-second failure tip.
                if (t.code != "no_data") {
                    QMUITips().showTips(this@ParkingActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })
    }

    /**
     * 初始化view
     */
    private fun initView() {
        binding.editText.setOnTouchListener { _, _ ->
            if (keyboardUtil == null) {
                // The first touch creates the keyboard, switches it with changeKeyboard(true) if
                // the field already holds a plate, hides the system IME and shows the custom one.
                keyboardUtil = KeyboardUtil(this, binding.editText)
                val length = binding.editText.text.toString()
                if (length.isNotEmpty() && length.isNotEmpty()) {//如果有车牌号就打开
                    keyboardUtil!!.changeKeyboard(true)
                }
                keyboardUtil!!.hideSoftInputMethod()//隐藏系统键盘
                keyboardUtil!!.showKeyboard()
            } else {
                keyboardUtil!!.showKeyboard()
            }
            // Returning false lets the EditText still handle the touch itself, so cursor placement
            // keeps working.
            false
        }
        binding.llRecord.setOnClickListener {
            viewModel.startActivity(ParkingRecordActivity::class.java)
        }
        binding.llMycar.setOnClickListener {
            viewModel.startActivity(MyCarActivity::class.java)

        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only above 6 characters: a 7-character plate turns the button
                // white-on-active, while 6 or fewer keep it grey and unclickable.
                if (s.toString().length > 6) {
                    binding.tvCheck.isClickable = true
                    binding.tvCheck.background = getDrawable(R.drawable.bg_car_check_use)
                    binding.tvCheck.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    binding.tvCheck.isClickable = false
                    binding.tvCheck.background = getDrawable(R.drawable.bg_car_check)
                    binding.tvCheck.setTextColor(Color.parseColor("#999999"))
                }
            }
        })
        binding.tvCheck.setOnClickListener {
            // Still checks for empty text, since the click listener can run independently of the
            // clickable state set above.
            if (binding.editText.text.toString().isEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择或输入车牌号", 1500)
            } else {
                viewModel.queryOrder(binding.editText.text.toString())
            }
        }
        binding.llFind.setOnClickListener {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "敬请期待", 1500)
        }

        // Only reachable for VIP users, because the view is hidden otherwise; the plate is passed
        // as PLATENO.
        binding.llReserve.setOnClickListener {
            if (binding.editText.text.toString().isEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择或输入车牌号", 1500)
            } else {
                val bundle = Bundle()
                bundle.putString("PLATENO", binding.editText.text.toString())
                viewModel.startActivity(ParkingReserveActivity::class.java, bundle)
            }
        }
    }


    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_parking
    }

    override fun initializeViewsAndData() {

    }

    /**
     * 监听返回键按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back with no custom keyboard closes the screen; with a shown keyboard it only hides it
        // and drops the reference. If the keyboard exists but is not shown, nothing happens. All
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil == null) {
                this.finish()
            } else {
                if (keyboardUtil!!.isShow) {
                    keyboardUtil!!.hideKeyboard()
                    keyboardUtil = null
                }
            }

        }
        return false
    }

    /**
     * 动态添加停车信息
     */
    private fun addParkInfo(parkLot: ParkLot): LinearLayout {
        //加载布局
        val park = layoutInflater.inflate(R.layout.item_park_address, null) as LinearLayout
        // Each call inflates a separate row, so these lookups refer to that row's own views and
        // the click listener captures its own parkLot.
        val tv_park_name = park.findViewById<TextView>(R.id.tv_park_name)
        val tv_park_total = park.findViewById<TextView>(R.id.tv_park_total)
        val tv_park_free = park.findViewById<TextView>(R.id.tv_park_free)
        val ll_toPark = park.findViewById<LinearLayout>(R.id.ll_toPark)
        tv_park_name.text = parkLot.name
        tv_park_total.text = parkLot.totalNum
        tv_park_free.text = parkLot.emptyNum
        ll_toPark.setOnClickListener {
            // Tapping a row opens a MapSelectPop for that lot.
            XPopup.Builder(ContextUtils.context)
                .hasStatusBarShadow(false)
                .asCustom(MapSelectPop(this, parkLot)).show()
        }
        return park
    }

    /**
     * 请先绑定线下卡
     */
    private fun bindCard(storeId: Int) {
        // The dialog appears only when showCardCommand fires with the store's card info.
        viewModel.showCard(storeId)
        viewModel.showCardCommand = BindingCommand(object : BindingConsumer<ShowCardBean> {
            override fun call(t: ShowCardBean) {
                AlertDialogs().commonDialog(
                    this@ParkingActivity,
                    "请绑定线下卡",
                    "取消",
                    "去绑卡",
                    false,
                    object : AlertDialogs.EventCallBack {
                        override fun cancel() {}
                        override fun confirm() {
                            // If the user already holds cards for the store, they go to the card
                            // list in "rebind" mode, with FINISHSELF true. Otherwise they go to
                            // member detail with the store rules.
                            if (t.cards.isNotEmpty()) {
                                val bundle = Bundle()
                                bundle.putInt("STOREID", storeId)
                                bundle.putString("RESOURCE", "rebind")
                                bundle.putBoolean("FINISHSELF", true)
                                viewModel.startActivity(
                                    OfflineCardListActivity::class.java,
                                    bundle
                                )
                            } else {
                                val bundle = Bundle()
                                bundle.putString("STORERULES", t.storeRules)
                                bundle.putInt("STOREID", storeId)
                                viewModel.startActivity(MemberDetailActivity::class.java, bundle)
                            }
                        }
                    })
            }
        })
    }
}
