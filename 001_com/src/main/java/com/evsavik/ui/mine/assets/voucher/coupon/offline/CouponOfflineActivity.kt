/*
 * Shows a two-tab pager of offline coupons for a customer card. initView reads the intent extras
 * and listens for a refresh event. initData then either asks the store which card applies
 * (showCard), when no card id was passed, or loads the card's coupons directly. Each coupon result
 * updates the count badge and rebuilds the tabs through initTab. The view model's commands are
 * assigned just after the requests start, so they must be in place before any response arrives.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.offline

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOfflineCouponBinding
import com.evsavik.model.network.domain.response.customercard.CouponBean
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import com.evsavik.ui.gooddetail.bean.TabEntity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class CouponOfflineActivity : HBBaseActivity<ActivityOfflineCouponBinding, CouponOfflineViewModel>() {
    var index = 0
    var customerCardId: String? = ""
    var storeId: String? = ""
    /**
     * Tab labels. Their order matches the fragments added in initTab: the first is the mine page
     * and the second is the receive page.
     */
    var mTitles = arrayOf("我的优惠券", "领取优惠券")
    protected override fun initToolbar() {
        // The toolbar model is taken from this activity's ViewModel scope and handed to the page
        // view model so the layout can bind it.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("线下优惠券")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private val mFragments = ArrayList<Fragment>()
    /**
     * Can run more than once, so it clears mFragments first; otherwise every coupon result would
     * append two more pages. Both fragments need a non-null customerCardId and are given the same
     * "1" argument.
     */
    private fun initTab() {
        mFragments.clear()
        mFragments.add(MineCouponFragment.newInstance(customerCardId!!, "1"))
        mFragments.add(ReceiveCouponFragment.newInstance(customerCardId!!, "1"))
        val tabList = ArrayList<CustomTabEntity>()
        for (title in mTitles) {
            tabList.add(TabEntity(title))
        }
        binding.ctlFocus.setTabData(tabList)
        binding.vp.adapter = MyPagerAdapter(supportFragmentManager)
        // Two listeners keep the tab strip and the pager in step. Selecting a tab moves the pager,
        // and swiping the pager moves the tab highlight.
        binding.ctlFocus.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.ctlFocus.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Every rebuild returns the pager to the first page.
        binding.vp.currentItem = 0
    }

    private fun initView() {
        // The store id and card id come from the "STOREID" and "CUSTOMERCARDID" extras, and index
        // comes from INDEX with a default of 0.
        storeId = intent?.extras?.getString("STOREID")
        index = intent.getIntExtra(INDEX, 0)
        customerCardId = intent?.extras?.getString("CUSTOMERCARDID")
        // The observer is tied to this activity's lifecycle. It only reacts when the payload
        // equals the event name, and it then reloads everything through initData.
        LiveEventBus.get("refresh_offline_receive").observe(this) { messageBean: Any? ->
            if ("refresh_offline_receive" == messageBean) {
                initData()
                binding.ctlFocus.currentTab = 0
                binding.vp.currentItem = 1
            }
        }
    }

    private fun initData() {
        // With a null or blank card id, the store check decides what happens. A result of "0"
        // opens OfflineCardListActivity, passing true. A result of "1" supplies the card id and
        // then loads its coupons. Any other result does nothing. storeId must be non-null here.
        if (customerCardId.isNullOrBlank()) {
            viewModel.showCard(storeId!!)
            viewModel.offCouponCommand = BindingCommand<CheckOffCouponBean>(object : BindingConsumer<CheckOffCouponBean> {
                override fun call(checkOffCouponBean: CheckOffCouponBean) {
                    if ("0" == checkOffCouponBean.result) {
                        viewModel.startActivity(OfflineCardListActivity::class.java, true)
                    }
                    if ("1" == checkOffCouponBean.result) {
                        customerCardId = checkOffCouponBean.customerCardId
                        viewModel.coupon(customerCardId!!)
                    }
                }
            })
        } else {
            viewModel.coupon(customerCardId!!)
        }
        viewModel.couponCommand = BindingCommand<CouponBean>(object : BindingConsumer<CouponBean> {
            override fun call(couponBean: CouponBean) {
                // The badge is only made visible when there is at least one coupon; for example, 3
                // coupons show "3". It is not hidden again when the list is empty.
                if (couponBean.coupons.size > 0) {
                    binding.mvNum.visibility = View.VISIBLE
                    binding.mvNum.text = java.lang.String.valueOf(couponBean.coupons.size)
                }

                // initTab runs on every coupon result; it refills mFragments with the two pages
                // and resets the adapter.
                initTab()
            }
        })

        // Error messages from either request appear as a failure tip for 1500 ms.
        viewModel.msgCommand = BindingCommand<MessageBean>(object : BindingConsumer<MessageBean> {
            override fun call(messageBean: MessageBean) {
                QMUITips().showTips(this@CouponOfflineActivity, QMUITips.ICON_TYPE_FAIL, messageBean.msg, 1500L)
            }

        })
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_offline_coupon
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * getItem and getCount read mFragments when called, so they serve whatever initTab last filled
     * in. initTab also installs a new adapter each time.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        /**
         * Titles use the same position as the fragments, so mTitles and mFragments must keep the
         * same length; both have two entries.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

    }

    companion object {
        const val INDEX = "INDEX"
    }
}
