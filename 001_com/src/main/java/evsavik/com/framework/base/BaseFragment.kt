/*
 * Provides a generic base fragment that inflates a data-binding layout, obtains a view model, and
 * binds it to the layout variable whose id the subclass supplies. The view model comes from
 * createViewModel when that override returns non-null, and otherwise from reflection on the second
 * type argument. Once the view exists, the view model's uiChangeLiveData events are routed to
 * activity starts, container-activity starts, navigation actions and the loading callbacks.
 * Subclass hooks then run in a fixed order, and lazyLoad runs when the fragment is or becomes
 * visible.
 */
package evsavik.com.framework.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.gyf.barlibrary.ImmersionBar
import evsavik.com.framework.R
import evsavik.com.framework.base.base.SuperBaseFragment
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : SuperBaseFragment() {

    /**
     * Stays -1 until onCreateView stores provideViewModelId(); refreshLayout reuses it, so it is
     * only meaningful after onCreateView.
     */
    protected var viewModelId: Int = -1
    open lateinit var mView: View
    /**
     * Checked only in setUserVisibleHint; set by both lazy-load paths but never reset.
     */
    private var isLazyLoaded = false
    /**
     * Set last in onViewCreated, so a visibility change cannot trigger lazyLoad before the
     * subclass hooks have run.
     */
    private var isViewCreated = false

    protected lateinit var binding: B

    lateinit var viewModel: VM
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, provideLayoutResourceId(), container, false)
        viewModelId = provideViewModelId()
        // Must precede setVariable, since viewModel is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        initViewModel()
        binding.setVariable(viewModelId, viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        beforeOnCreate()
        // The observers use viewLifecycleOwner, which exists from onCreateView onward, so this
        // registration cannot move earlier than view creation.
        registerUIChangeLiveDataCallBack()
        initToolbar()
        initializeViewsAndData()
        registerViewObservable()
        isViewCreated = true
    }

    protected open fun beforeOnCreate() = Unit

    abstract fun showLoading(title: String)

    abstract fun showLoadingFinish()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // userVisibleHint is true by default, so fragments not managed by a pager lazy-load here;
        // this path does not consult isLazyLoaded.
        if (userVisibleHint) {
            lazyLoad()
            isLazyLoaded = true
        }
        // The style from provideStatusBarStyle is applied only when the host is a
        // BaseContainerActivity; other hosts ignore it.
        if (activity is BaseContainerActivity) {
            (activity as BaseContainerActivity).setStatusBar(provideStatusBarStyle())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Example: a pager creates an off-screen page with the hint false, so nothing loads in
        // onActivityCreated; when the page is shown, the hint turns true with the view created and
        // no load done yet, so lazyLoad runs once here.
        if (isVisibleToUser && isViewCreated && !isLazyLoaded) {
            lazyLoad()
            isLazyLoaded = true
        }
    }

    /**
     * * 如果beforeOnCreate已生成view实例，这里可对View进行相关设置
     * 可对View进行如下设置：
     * 1、如果是Toolbar，则可进行如下操作：
     * a. 设置标题和子标题
     * b. 导航和操作菜单图标
     * c. 导航和操作菜单项
     * d. 自定义视图
     * 2、可设置文本显示,( 如果需要修改 ViewModel 的字段值，则不应在此处进行，因为重新进入界面时view根据ViewModel对应字段值会恢复原状，
     * 故如有需要可以考虑在 onDestroy 方法中进行，保证返回前一界面状态的正确性)
     */
    abstract fun initializeViewsAndData()

    /**
     * 注册界面事件监听
     */
    protected open fun registerViewObservable() = Unit

    protected open fun initToolbar() = Unit

    protected open fun provideStatusBarStyle(): StatusBarStyle = StatusBarStyle.NORMAL

    protected open fun lazyLoad() = Unit

    protected open fun createViewModel(): VM? = null

    fun setStatusBar(statusBarStyle: StatusBarStyle) {
        // Each branch only configures the ImmersionBar builder; nothing takes effect until init()
        // is called on it after the when.
        ImmersionBar.with(this).apply {
            when (statusBarStyle) {
                StatusBarStyle.NORMAL -> {
                    fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                }
                StatusBarStyle.IMMERSIVE -> {
                    transparentStatusBar() //透明状态栏，不写默认透明色
                        .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
                        .statusBarDarkFont(false)
                }
                StatusBarStyle.IMMERSIVE_LIGHT -> {
                    transparentStatusBar() //透明状态栏，不写默认透明色
                        .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
                        .statusBarDarkFont(true)
                }
                StatusBarStyle.IMMERSIVE_TOP -> {
                    transparentStatusBar()
                        .statusBarColor(R.color.mine_top)
                        .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
                        .statusBarDarkFont(true)
                }
                else -> Unit
            }
        }.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the binding from its views; binding is lateinit and is set in onCreateView.
        binding.unbind()
    }

    fun refreshLayout() {
        // Rebinds the current viewModel to the layout, for example after a subclass assigns a new
        // instance through the protected setter.
        binding.setVariable(viewModelId, viewModel)
    }

    /**
     * • 返回界面布局layout对应的id 一般为R.layout.xxx
     */
    @LayoutRes
    abstract fun provideLayoutResourceId(): Int

    /**
     * • 向viewModel传递除id（每次传递id时要保证其指向改变）之外的数据
     * 如果有除id以外的数据需要传递给viewModel,在此进行设置
     * 数据可通过bundle传递，不建议传递大量数据
     *
     * @param bundle
     */
    open fun postBundle(bundle: Any?) = Unit

    /**
     * 返回布局中 viewModel 变量对应的 BR id
     */
    abstract fun provideViewModelId(): Int

    open fun isBackPressed(): Boolean = false

    protected fun initViewModel() {
        // When the override returns non-null it is called a second time to supply the value
        // assigned.
        viewModel = if (createViewModel() == null) {
            // 未自定义时，按第二个泛型参数创建 ViewModel
            val modelClass = with(javaClass.genericSuperclass) {
                // Reads the direct superclass of the concrete class, so for class Foo :
                // BaseFragment<FooBinding, FooVM>() index 1 gives FooVM; a non-parameterized
                // superclass falls back to BaseViewModel.
                if (this is ParameterizedType) actualTypeArguments[1] as Class<VM> else BaseViewModel::class.java
            }
            // ViewModelProviders.of(this) scopes the instance to this fragment, so it outlives
            // configuration changes of the fragment.
            ViewModelProviders.of(this).get(modelClass) as VM
        } else {
            createViewModel()!!
        }
    }

    private fun registerUIChangeLiveDataCallBack() {
        /**
         * 如果需要跳转的界面在当前应用定义的Activity里（如果Activity定义在其它组件化模块里
         * 则采用路由器）
         * 且跳转要传递的参数不可序列化/序列化麻烦，则可先将参数写在AndroidViewModel里
         * 然后再传送 activity 对应的 标识
         */
        viewModel.uiChangeLiveData.startActivityEvent.observe(viewLifecycleOwner,
            Observer<Map<String, Any?>> { params ->
                val clazz = params["CLASS"] as Class<*>
                // CLASS and FINISH_SELF are cast without null handling, so a missing or mistyped
                // entry throws; BUNDLE may be absent.
                val bundle = params["BUNDLE"] as Bundle?
                val finishSelf = params["FINISH_SELF"] as Boolean
                startActivity(clazz, bundle, finishSelf)
            })

        viewModel.uiChangeLiveData.startContainerActivityEvent.observe(viewLifecycleOwner,
            Observer<Map<String, Any?>> { params ->
                if (params["CANONICAL_NAME"] != null) {
                    val canonicalName = params["CANONICAL_NAME"] as String?
                    val bundle = params["BUNDLE"] as Bundle?
                    val finishSelf = params["FINISH_SELF"] as Boolean
                    startContainerActivity(canonicalName!!, bundle, finishSelf)
                } else {
                    val graphId = params["NAV_GRAPH"] as Int
                    val bundle = params["BUNDLE"] as Bundle?
                    val finishSelf = params["FINISH_SELF"] as Boolean
                    startContainerActivity(graphId, bundle, finishSelf)
                }
            })

        viewModel.uiChangeLiveData.startFragmentEvent.observe(viewLifecycleOwner,
            Observer<Map<String, Any?>> { params ->
                val targetId = params["FRAGMENT_NAV_ACTION_ID"] as Int
                // FRAGMENT_NAV_ACTION_ID must be an Int action or destination id known to this
                // fragment's navigation controller.
                val bundle = params["BUNDLE"] as Bundle?
                startFragment(targetId, bundle)
            })

        viewModel.uiChangeLiveData.showLoadingEvent.observe(viewLifecycleOwner, Observer<String> { s ->
            showLoading(s)
        })
        viewModel.uiChangeLiveData.showLoadingFinishEvent.observe(viewLifecycleOwner, Observer<Any?> {
            // The event's payload is ignored; any emission hides loading.
            showLoadingFinish()
        })
    }

    private fun startActivity(clazz: Class<*>, bundle: Bundle?) {
        // The two-argument overloads default finishSelf to false.
        startActivity(clazz, bundle, false)
    }

    private fun startActivity(clazz: Class<*>, bundle: Bundle?, finishSelf: Boolean) {
        val intent = Intent(activity, clazz)
        bundle?.run {
            // Here the bundle's entries are merged into the intent's top-level extras, unlike the
            // container starts, which nest it under the BUNDLE key.
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (finishSelf) {
            // Finishing follows startActivity so the new screen is requested first; activity may
            // be null once the fragment is detached, and then nothing is finished.
            activity?.finish()
        }
    }

    private fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        startContainerActivity(canonicalName, bundle, false)
    }

    private fun startContainerActivity(
        canonicalName: String,
        bundle: Bundle?,
        finishSelf: Boolean
    ) {
        val intent = Intent(activity, BaseContainerActivity::class.java)
        // The target is passed by name under CANONICAL_NAME, with arguments nested as one Bundle
        // extra under BUNDLE.
        intent.putExtra("CANONICAL_NAME", canonicalName)
        bundle?.run {
            intent.putExtra("BUNDLE", bundle)
        }
        startActivity(intent)
        if (finishSelf) {
            activity?.finish()
        }
    }

    private fun startContainerActivity(navGraphId: Int, bundle: Bundle?) {
        startContainerActivity(navGraphId, bundle, false)
    }

    private fun startContainerActivity(navGraphId: Int, bundle: Bundle?, finishSelf: Boolean) {
        val intent = Intent(activity, BaseContainerActivity::class.java)
        // Same as the name-based start, but the target is identified by a navigation graph id
        // under NAV_GRAPH.
        intent.putExtra("NAV_GRAPH", navGraphId)
        bundle?.run {
            intent.putExtra("BUNDLE", bundle)
        }
        startActivity(intent)
        if (finishSelf) {
            activity?.finish()
        }
    }

    private fun startFragment(fragmentNavId: Int, bundle: Bundle?) {
        // findNavController throws IllegalStateException if this fragment is not inside a
        // NavHostFragment hierarchy.
        NavHostFragment.findNavController(this).navigate(fragmentNavId, bundle)
    }

}
