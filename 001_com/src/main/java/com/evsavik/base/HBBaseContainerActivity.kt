/*
 * Hosts one fragment in a FrameLayout built in code, chosen from intent extras: either a fragment
 * class named by CANONICAL_NAME with the BUNDLE extra as its arguments, or a NavHostFragment for
 * the NAV_GRAPH id. On a back press, a hosted BaseFragment gets the first chance to handle it, and
 * the back key is routed by the BACKHOME and TOVIP extras. ImmersionBar is set up before
 * super.onCreate and destroyed after super.onDestroy, and setStatusBar restyles it at runtime.
 */
package com.evsavik.base

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gyf.barlibrary.ImmersionBar
import com.evsavik.ui.vipvideo.call.LiveActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.base.BaseFragment
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.base.base.SuperBaseActivity
import evsavik.com.framework.utils.ContextUtils

class HBBaseContainerActivity : SuperBaseActivity() {
    /**
     * The container gets this id, and onBackPressed looks up the current fragment by it, so both
     * must use the same value.
     */
    private val CONTENT_ID = com.evsavik.R.id.frame_container
    private lateinit var frameContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        super.onCreate(savedInstanceState)

        frameContainer = FrameLayout(this)
        frameContainer.id = CONTENT_ID
        setContentView(frameContainer)
        // On recreation the fragment manager restores the earlier fragment into the container by
        // its id, so adding one here would stack a second fragment.
        if (savedInstanceState != null) return
        val className = intent.getStringExtra("CANONICAL_NAME")

        // No fragment class given: host the navigation graph passed in the intent
        val fragment: Fragment =
                if (className.isNullOrEmpty()) {
                    // When NAV_GRAPH is absent, -1 is passed on as the graph id.
                    val navGraphId = intent.getIntExtra("NAV_GRAPH", -1)
                    NavHostFragment.create(navGraphId)
                } else {
                    // CANONICAL_NAME must name a Fragment subclass with a public no-argument
                    // constructor, or the reflective creation or the cast throws.
                    val fragmentClass = Class.forName(className)
                    val f = fragmentClass.newInstance() as Fragment
                    val args = intent.getBundleExtra("BUNDLE")
                    f.arguments = args
                    f
                }

        // Making it the primary navigation fragment lets a NavHostFragment take the system back
        // press and pop its own graph. commitAllowingStateLoss still commits if state was already
        // saved.
        supportFragmentManager
                .beginTransaction()
                .replace(frameContainer.id, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commitAllowingStateLoss()
    }

    /**
     * If the current fragment is a BaseFragment whose isBackPressed returns true, the press counts
     * as consumed and the activity stays. Otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(CONTENT_ID)

        if (currentFragment is BaseFragment<*, *>) {
            if (currentFragment.isBackPressed()) {
                return
            }
        }

        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    /**
     * Each listed style sets transparency, fit-system-windows and font colour together. Any other
     * style changes nothing, but init still reapplies the bar.
     */
    fun setStatusBar(statusBarStyle: StatusBarStyle) {
        val bar = ImmersionBar.with(this)
        when (statusBarStyle) {
            StatusBarStyle.NORMAL -> {
                bar.fitsSystemWindows(true)
                        .statusBarColor(com.evsavik.R.color.colorPrimaryDark)
                        .statusBarDarkFont(false)
            }
            StatusBarStyle.IMMERSIVE -> {
                bar.transparentStatusBar()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(false)
            }
            StatusBarStyle.IMMERSIVE_LIGHT -> {
                bar.transparentStatusBar()
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true)
            }
            else -> {
            }
        }
        bar.init()
    }

    /**
     * BACKHOME is checked first, so it wins when both extras are true. For every key, including
     * back, the method returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (intent!!.getBooleanExtra(ParameterField.BACKHOME,false)){
                // Posts "home" on the "refresh" channel before leaving, so observers of that
                // channel can react.
                LiveEventBus.get("refresh").post("home")
                onBackPressed()
            }else if(intent!!.getBooleanExtra(ParameterField.TOVIP,false)){
                val toLive = Intent(ContextUtils.context, LiveActivity::class.java)
                // The activity is started from ContextUtils.context rather than from this
                // activity, so it is launched with NEW_TASK. This screen then finishes.
                toLive.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextUtils.context!!.startActivity(toLive)
                finish()
            }else{
                onBackPressed()
            }
        }
        return false
    }
}
