/*
 * Hosts a single fragment inside a FrameLayout created in code, chosen from the intent extras. A
 * non-empty CANONICAL_NAME is instantiated by reflection and receives the BUNDLE extra as its
 * arguments; otherwise a NavHostFragment is created from NAV_GRAPH, which defaults to -1. Back
 * presses go first to a hosted BaseFragment, which may consume them.
 */
package evsavik.com.framework.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gyf.barlibrary.ImmersionBar
import evsavik.com.framework.R
import evsavik.com.framework.base.base.SuperBaseActivity

/**
 * 封装 NavHostFragment
 */
class BaseContainerActivity : SuperBaseActivity() {

    private lateinit var frameContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init();
        super.onCreate(savedInstanceState)
        frameContainer = FrameLayout(this)
        // A fixed resource id lets onBackPressed find the hosted fragment with findFragmentById.
        frameContainer.setId(getContentId())
        setContentView(frameContainer)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return

        val canonicalName = intent.getStringExtra("CANONICAL_NAME")
        val f: Fragment
        if (canonicalName.isNullOrEmpty()) {
            f = NavHostFragment.create(intent.getIntExtra("NAV_GRAPH", -1));
        } else {
            // The named class needs a public no-argument constructor, and Class.forName throws for
            // a name it cannot load.
            f = Class.forName(canonicalName).newInstance() as Fragment
            f.setArguments(intent.getBundleExtra("BUNDLE"))
        }
        // Making it the primary navigation fragment lets a NavHostFragment's own back stack take
        // part in back handling.
        supportFragmentManager.beginTransaction().replace(frameContainer.id, f)
            .setPrimaryNavigationFragment(f)
            .commitAllowingStateLoss()
    }

    private fun getContentId() = R.id.frame_container

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(getContentId())
        if (fragment is BaseFragment<*, *>) {
            // A fragment that consumes back skips super.onBackPressed; otherwise it runs once,
            // below.
            if (fragment.isBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy();
    }

    /**
     * NORMAL here uses the primary dark color with light icons, unlike BaseActivity; styles other
     * than the three listed leave the builder unchanged before init.
     */
    fun setStatusBar(statusBarStyle: StatusBarStyle) {
        var tempImmer = ImmersionBar.with(this)
        when (statusBarStyle) {
            StatusBarStyle.NORMAL ->
                tempImmer
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.colorPrimaryDark).statusBarDarkFont(false)
            StatusBarStyle.IMMERSIVE ->
                tempImmer.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false)
            StatusBarStyle.IMMERSIVE_LIGHT ->
                tempImmer.transparentStatusBar().fitsSystemWindows(true).statusBarDarkFont(true)
            else -> {}
        }
        tempImmer.init()
    }
}
