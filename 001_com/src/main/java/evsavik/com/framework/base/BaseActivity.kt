/*
 * Base activity that ties a data-binding layout to a view model and turns the view model's
 * navigation and loading events into screen actions. onCreate runs a fixed order: the
 * content-transitions feature, the status bar style, the beforesetContentView hook, layout
 * inflation and view model creation, beforeOnCreate, event observers, initializeViewsAndData,
 * registerViewObservable, then initToolbar. The view model comes from createViewModel or, when
 * that returns null, from the second type argument of the subclass's generic superclass.
 * attachBaseContext and getResources pin the font scale to 1, so the system font size does not
 * change text size.
 */
package evsavik.com.framework.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gyf.barlibrary.ImmersionBar
import evsavik.com.framework.R
import evsavik.com.framework.base.base.SuperBaseActivity
import evsavik.com.framework.utils.DisplayUtils
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : SuperBaseActivity() {
    lateinit var viewModel: VM
        protected set
    lateinit var binding: B
        protected set

    private var viewModelId: Int = -1

    abstract fun provideLayoutResourceId(): Int

    abstract fun showLoading(title: String)

    abstract fun showLoadingFinish()

    abstract fun onRefreshFinish(success: Boolean)

    abstract fun onLoadMoreFinish(success: Boolean)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, which is why this comes
        // before setContentView in initViewModelBinding.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setStatusBar(provideStatusBarStyle())
        //子类请自行在 setContentView() 之前加入特定代码处理
        beforesetContentView()
        // binding and viewModel are lateinit and first assigned here, so hooks that run earlier,
        // such as beforesetContentView, must not read them.
        initViewModelBinding()
        beforeOnCreate()
        registerUIChangeLiveDataCallBack()
        initializeViewsAndData()
        registerViewObservable()
        initToolbar()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        //app 正常大小常亮
        if (newConfig.fontScale != 1f)//非默认值
            getResources()
        super.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DisplayUtils.attachBaseContext(newBase, 1f))
    }

    /**
     * A new configuration context is built on every call with fontScale forced to 1, so
     * scaledDensity equals density; with density 3 and a system font scale of 1.3, sp values still
     * convert at 3 pixels per sp.
     */
    override fun getResources(): Resources {
        val res = createConfigurationContext(super.getResources().getConfiguration()).getResources();

        res.getConfiguration().fontScale = 1f;//1 设置正常字体大小的倍数
        res.getDisplayMetrics().scaledDensity = res.getDisplayMetrics().density * res.getConfiguration().fontScale;

        return res;
    }

    /**
     * Each style picks a transparent or colored status bar, whether content fits the system
     * windows, and dark or light status icons; ImmersionBar applies the choice only at init()
     * below.
     */
    fun setStatusBar(statusBarStyle: StatusBarStyle) {

        var tempImmer = ImmersionBar.with(this)
        when (statusBarStyle) {
            StatusBarStyle.NORMAL ->
                tempImmer.fitsSystemWindows(true)
                    .statusBarColor(R.color.white).statusBarDarkFont(true)

            StatusBarStyle.IMMERSIVE ->
                tempImmer.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false)

            StatusBarStyle.IMMERSIVE_LIGHT ->
                tempImmer.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true)

            StatusBarStyle.IMMERSIVE_TOP ->
                tempImmer.transparentStatusBar().statusBarColor(R.color.mine_top)
                    .fitsSystemWindows(false).statusBarDarkFont(true)

            StatusBarStyle.NONE ->
                tempImmer.transparentStatusBar().fitsSystemWindows(true).statusBarDarkFont(true)


        }
        tempImmer.init()
    }

    private fun initViewModelBinding() {
        // DataBindingUtil.setContentView inflates the layout and sets it as the content in one
        // step, so subclasses do not call setContentView themselves.
        binding = DataBindingUtil.setContentView<B>(this, provideLayoutResourceId())
        viewModelId = provideViewModelId()
        initViewModel()

        // viewModelId is the BR id of the layout variable that receives the view model;
        // refreshLayout rebinds it with the same id.
        binding.setVariable(viewModelId, viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
        binding.unbind()
    }

    fun refreshLayout() {
        binding.setVariable(viewModelId, viewModel)
    }

    protected open fun registerViewObservable() {

    }

    private fun initViewModel() {
        // When createViewModel returns non-null it is called a second time for the value kept, so
        // an override that builds a fresh instance on each call yields the second one.
        viewModel = if (createViewModel() == null) {
            // 未自行创建时，按泛型第二个参数的类型创建 VM
            val type = javaClass.genericSuperclass
            val modelClass: Class<VM>
            // Index 1 is the VM argument of BaseActivity<B, VM>; it is read only from the direct
            // superclass, so a subclass of a subclass gets BaseViewModel instead.
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<VM>
            } else {
                BaseViewModel::class.java as Class<VM>
            }
            // ViewModelProviders keeps one instance per activity and class, so the same view model
            // survives configuration changes.
            ViewModelProviders.of(this).get(modelClass)
        } else {
            createViewModel()!!
        }
    }


    /**
     * 自行在子类实现VM的创建过程
     */
    protected open fun createViewModel(): VM? {
        return null
    }

    private fun registerUIChangeLiveDataCallBack() {
        // Observers are bound to this activity's lifecycle, and each payload is a map keyed by
        // CLASS, BUNDLE and FINISH_SELF; the non-null casts throw if CLASS or FINISH_SELF is
        // absent.
        viewModel.uiChangeLiveData.startActivityEvent.observe(this, Observer {
            var clazz: Class<*> = it["CLASS"] as Class<*>
            var bundle = it["BUNDLE"] as Bundle?
            var finishSelf = it["FINISH_SELF"] as Boolean
            startActivity(clazz, bundle, finishSelf)
        })

        viewModel.uiChangeLiveData.startContainerActivityEvent.observe(this, Observer {
            // The presence of CANONICAL_NAME chooses a fragment class name; otherwise the map must
            // carry a NAV_GRAPH id, and that path always finishes this activity.
            if (it["CANONICAL_NAME"] != null) {
                var canonicalName: String = it["CANONICAL_NAME"] as String
                var bundle = it["BUNDLE"] as Bundle?
                var finishSelf = it["FINISH_SELF"] as Boolean
                startContainerActivity(canonicalName, bundle, finishSelf)
            } else {
                var navGraphId: Int = it["NAV_GRAPH"] as Int
                var bundle = it["BUNDLE"] as Bundle?
                startContainerActivity(navGraphId, bundle)
            }
        })


        //加载对话框显示
        viewModel.uiChangeLiveData.showLoadingEvent.observe(this, Observer {
            showLoading(it)
        })

        //关闭对话框
        viewModel.uiChangeLiveData.showLoadingFinishEvent.observe(this, Observer {
            showLoadingFinish()
        })
    }

    /**
     * 跳转页面
     */
    private fun startActivity(clazz: Class<*>, bundle: Bundle?) {
        startActivity(clazz, bundle, false)
    }

    /**
     * 跳转页面
     */
    private fun startActivity(clazz: Class<*>, bundle: Bundle?, finishSelf: Boolean) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (finishSelf) {
            finish()
        }
    }

    private fun startContainerActivity(
        canonicalName: String,
        bundle: Bundle?,
        finishSelf: Boolean
    ) {
        val intent = Intent(this, BaseContainerActivity::class.java)
        // BaseContainerActivity reads these same extra keys to decide which fragment to host.
        intent.putExtra("CANONICAL_NAME", canonicalName)
        if (bundle != null) {
            intent.putExtra("BUNDLE", bundle)
        }
        startActivity(intent)
        if (finishSelf) {
            finish()
        }
    }

    private fun startContainerActivity(navGraphId: Int, bundle: Bundle?) {
        val intent = Intent(this, BaseContainerActivity::class.java)
        intent.putExtra("NAV_GRAPH", navGraphId)
        if (bundle != null) {
            intent.putExtra("BUNDLE", bundle)
        }
        startActivity(intent)
        finish()
    }

    protected open fun beforeOnCreate() {

    }

    protected open fun beforesetContentView() {

    }

    protected open fun initToolbar() {

    }

    abstract fun initializeViewsAndData()

    /**
     * 提供默认的状态栏模式
     */
    protected open fun provideStatusBarStyle() = StatusBarStyle.NORMAL

    /**
     * 提供 BR 参数的值
     */
    abstract fun provideViewModelId(): Int

}
