/*
 * Shows the prestorage (recharge) entry screen for one offline card. It reads the card id from the
 * intent, asks RechargeMainViewModel to load the card's init data, and fills the header and a
 * tab-plus-pager layout when the data arrives. The view model reports back through two
 * BindingCommand callbacks, which the activity assigns right after starting the request. Each
 * child store becomes a titled tab and a RechargeStoreFragment page, followed by two coupon pages
 * with no tab. Tapping a tab moves the pager, and swiping moves the tab when a matching tab
 * exists.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.os.Bundle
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
import com.evsavik.databinding.ActivityMainRechargeBinding
import com.evsavik.model.network.domain.response.customercard.PrestorageInitBean
import com.evsavik.ui.gooddetail.bean.TabEntity
import com.evsavik.ui.mine.assets.voucher.coupon.offline.MineCouponFragment
import com.evsavik.ui.mine.assets.voucher.coupon.offline.ReceiveCouponFragment
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ImageUtils

/**
 * 预存入口
 */
class RechargeMainActivity : HBBaseActivity<ActivityMainRechargeBinding, RechargeMainViewModel>() {
    /**
     * Holds one entry per child store only, so it is two shorter than mFragments once initTab adds
     * the coupon pages.
     */
    var mTitles = ArrayList<String>()
    var mFragments = ArrayList<Fragment>()
    var customerCardId: String? = ""


    /**
     * Pages come straight from mFragments, so that list must be filled before this adapter is set
     * on the pager in initTab.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles.get(position)
        }
    }

    var index: Int = 0


    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("预存增值")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }

        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("充值记录")
        // Opens the recharge record screen, passing the card id under the same CUSTOMERCARDID key
        // that initView reads.
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            val bundle = Bundle()
            bundle.putString("CUSTOMERCARDID", customerCardId)
            viewModel.startActivity(OfflineRechargeRecordActivity::class.java, bundle)
        }

    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {

        //上个Activity传递过来的线下卡ID
        customerCardId = intent?.extras?.getString("CUSTOMERCARDID")
    }

    private fun initData() {

        // The caller must have supplied the card id extra; the non-null assertion throws
        // otherwise.
        viewModel.init(customerCardId!!)
        // initBean and msg are assigned after init starts the request; this relies on the response
        // arriving after these assignments, since execute runs on the lateinit fields.
        viewModel.initBean = BindingCommand(BindingConsumer {
            ImageUtils().loadImage(it.storeLogo, binding.ivRechargeStoreIcon)
            binding.tvRechargeStorename.text = it.storeName
            // Joins customer name and card type with a vertical bar, so name A and type B show as
            // A|B.
            binding.tvRechargeUsername.text = it.customerName + "|" + it.cardTypeName
            initTab(it)
        })
        viewModel.msg = BindingCommand(BindingConsumer {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })

    }

    /**
     * With 3 child stores the pager gets 5 pages: 3 store pages, then MineCouponFragment and
     * ReceiveCouponFragment. The tab strip gets only 3 tabs.
     */
    private fun initTab(bean: PrestorageInitBean) {
        //tab
        bean.childStoreList.forEach() {
            mTitles.add(it.value)
            mFragments.add(
                RechargeStoreFragment.newInstance(
                    customerCardId!!,
                    it.id.toInt(),
                    this
                )
            )

        }
        // The coupon pages get no title, so they have no tab and are reached only by swiping past
        // the last store page.
        mFragments.add(
            MineCouponFragment.newInstance(customerCardId!!, "1")
        )
        mFragments.add(ReceiveCouponFragment.newInstance(customerCardId!!, "1"))
        val mTabEntities =
            ArrayList<CustomTabEntity>()
        mTitles.forEach() {
            mTabEntities.add(
                TabEntity(
                    it
                )
            )
        }

        binding.ctlFocus.setTabData(mTabEntities)


        binding.vp.adapter = MyPagerAdapter(supportFragmentManager)
        binding.ctlFocus.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        //ViewPager 切换页面时同步选中对应的 Tab
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The guard keeps the index within the store tabs. In the 3-store case, pages 3
                // and 4 leave the previously selected tab highlighted.
                if (position < mTitles.size) binding.ctlFocus.currentTab = position
            }
        })



        // Starts on the first store page. With no child stores, page 0 is the coupon list and the
        // tab strip is empty.
        binding.vp.currentItem = 0
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_main_recharge

    }

    override fun provideViewModelId(): Int {
        return BR.viewModel

    }
}
