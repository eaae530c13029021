/*
 * Shows a two-page screen whose tab strip and pager stay in step, with a toolbar text button that
 * switches between edit and done modes. initToolbar creates the ToolbarViewModel, stores it on
 * FocusViewModel, and keeps the current mode in the right button's tag. Each tap flips that tag
 * and posts the new mode on the EDIT LiveEventBus channel. initTab builds the fragments, tabs and
 * adapter from index-aligned lists.
 */
package com.evsavik.ui.mine.focus

import android.graphics.Color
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
import com.evsavik.databinding.ActivityFocusBinding
import com.evsavik.ui.gooddetail.bean.TabEntity
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * <pre>
 *     desc   : 我的收藏
 * </pre>
 */
class FocusActivity : HBBaseActivity<ActivityFocusBinding, FocusViewModel>() {

    /**
     * Index-aligned with mFragments: tab i and getPageTitle(i) name the page at mFragments[i], so
     * both lists must keep the same order and length.
     */
    private val mTitles = arrayOf("商品", "店铺")
    private val mFragments = ArrayList<Fragment>()

    companion object {
        // Used as the toolbar tag, as the event channel key and as a posted payload.
        const val EDIT = "EDIT"
        const val COMPLATE = "COMPLATE"
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_focus
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("我的收藏")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("编辑")
        viewModel.toolbarViewModel.rightTextColor.set(Color.parseColor("#DD1A21"))
        // Starting at EDIT makes the first tap enter edit mode.
        viewModel.toolbarViewModel.rightTextTag.set(EDIT)
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            updateToolbarRight(viewModel.toolbarViewModel.rightTextTag.get() as String)
        }
    }

    /**
     * With tag EDIT, posts EDIT and sets the button to done; with any other tag, posts COMPLATE
     * and resets to EDIT. Subscribers on channel EDIT receive the mode just entered.
     */
    private fun updateToolbarRight(tag: String) {
        if (tag == EDIT) {
            LiveEventBus.get(EDIT).post(EDIT)
            viewModel.toolbarViewModel.rightTextTag.set(COMPLATE)
            viewModel.toolbarViewModel.rightText.set("完成")
        } else {
            LiveEventBus.get(EDIT).post(COMPLATE)
            viewModel.toolbarViewModel.rightTextTag.set(EDIT)
            viewModel.toolbarViewModel.rightText.set("编辑")
        }
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        //初始化TAB
        initTab()
    }

    private fun initTab() {
        // Order here must match mTitles.
        mFragments.add(GoodFocusFragment.newInstance())
        mFragments.add(StoreFocusFragment.newInstance())
        val mTabEntities = arrayListOf<CustomTabEntity>()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title))
        }
        binding.ctlFocus.setTabData(mTabEntities)
        binding.vpFocus.adapter = MyPagerAdapter(supportFragmentManager)
        // Tab taps drive the pager, and onPageSelected below drives the tabs back, so swipes and
        // taps stay in step.
        binding.ctlFocus.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpFocus.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }

        })
        binding.vpFocus.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.ctlFocus.currentTab = position
            }

        })
        binding.vpFocus.currentItem = 0
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Page count comes from mFragments alone, so mTitles must have at least as many entries.
         */
        override fun getCount(): Int = mFragments.size

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }
}
