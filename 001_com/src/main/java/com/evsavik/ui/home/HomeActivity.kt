package com.evsavik.ui.home

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityHomeBinding
import com.evsavik.model.network.domain.response.version.VersionBean
import com.evsavik.ui.cart.CartFragment
import com.evsavik.ui.category.CategoryFragment
import com.evsavik.ui.homepage.HomePageFragment
import com.evsavik.ui.login.login.LoginPhoneActivity
import com.evsavik.ui.mine.personalcenter.PersonalCenterFragment
import com.evsavik.ui.page.LiveHomeFragment
import com.evsavik.ui.store.StoreListFragment
import com.evsavik.ui.widgets.AlertDialogs
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

/**
 * The main screen: six tabs along the bottom, each showing its fragment in the container above.
 * Other screens switch the tab by posting "home", "cart" or "mine" on the "refresh" channel. On
 * start it asks the server whether a newer version is out.
 */
class HomeActivity : HBBaseActivity<ActivityHomeBinding, HomeViewModel>() {
    private val fragments = arrayOfNulls<Fragment>(TAB_COUNT)
    private var currentTab = -1

    override fun provideLayoutResourceId() = R.layout.activity_home

    override fun provideViewModelId(): Int = BR.viewModel

    override fun initializeViewsAndData() {
        tabViews().forEachIndexed { index, view ->
            view.setOnClickListener { selectTab(index) }
        }
        selectTab(TAB_HOME)

        LiveEventBus.get("refresh").observe(this, Observer {
            when (it) {
                "home" -> selectTab(TAB_HOME)
                "cart" -> selectTab(TAB_CART)
                "mine" -> selectTab(TAB_MINE)
            }
        })
        // A WeChat user without a bound phone: the login screens post the unionId on "phoneLogin"
        // and close, and the phone-binding page opens over the tabs with it.
        LiveEventBus.get<String>("phoneLogin").observe(this, Observer {
            startActivity(Intent(this, HBBaseContainerActivity::class.java)
                    .putExtra("CANONICAL_NAME", LoginPhoneActivity::class.java.canonicalName)
                    .putExtra(LoginPhoneActivity.UNIONID, it))
        })

        viewModel.versionCommand = BindingCommand(object : BindingConsumer<VersionBean> {
            override fun call(t: VersionBean) {
                // Only a reply that names a download address is a newer version.
                if (t.url.isNullOrEmpty()) {
                    return
                }
                AlertDialogs().showUpdateVersionDialog(this@HomeActivity, t.isForce, t.title ?: "",
                        t.content ?: "", object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(t.url)))
                    }

                    override fun cancel() {
                    }
                })
            }
        })
        viewModel.verupgrade("android", packageManager.getPackageInfo(packageName, 0).versionName ?: "")
    }

    override fun onResume() {
        super.onResume()
        // A login elsewhere asks for the home tab to be built again with the user's data.
        if (kv.decodeBool("refreshHome")) {
            kv.encode("refreshHome", false)
            fragments[TAB_HOME]?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
            fragments[TAB_HOME] = null
            val tab = currentTab
            currentTab = -1
            selectTab(tab)
        }
    }

    private fun tabViews(): List<TextView> = listOf(binding.tvTabHome, binding.tvTabCategory, binding.tvTabStore,
            binding.tvTabLive, binding.tvTabCart, binding.tvTabMine)

    /**
     * The fragment of each tab.
     */
    private fun createTab(index: Int): Fragment? = when (index) {
        TAB_HOME -> HomePageFragment.newInstance()
        TAB_CATEGORY -> CategoryFragment.newInstance()
        TAB_STORE -> StoreListFragment.newInstance()
        TAB_LIVE -> LiveHomeFragment.newInstance()
        TAB_CART -> CartFragment.newInstance()
        TAB_MINE -> PersonalCenterFragment.newInstance()
        else -> null
    }

    private fun selectTab(index: Int) {
        if (index == currentTab) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        var fragment = fragments[index]
        if (fragment == null) {
            fragment = createTab(index)
            if (fragment != null) {
                fragments[index] = fragment
                transaction.add(R.id.fl_home_container, fragment)
            }
        }
        if (fragment != null) {
            transaction.show(fragment)
        }
        fragments.forEach { it?.userVisibleHint = it === fragment }
        transaction.commitAllowingStateLoss()
        currentTab = index
        tabViews().forEachIndexed { i, view -> view.isSelected = i == index }
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_CATEGORY = 1
        const val TAB_STORE = 2
        const val TAB_LIVE = 3
        const val TAB_CART = 4
        const val TAB_MINE = 5
        const val TAB_COUNT = 6
    }
}
