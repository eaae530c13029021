/*
 * Shows a month's page of parking records for one worker, above the signed-in user's name, phone
 * and sign-in status. initData restarts paging at page 1 and asks the view model for records using
 * curTime and curSecurityGuard. It then installs three BindingCommand callbacks that the view
 * model calls with the user bean, a page of records, or a message code. The month picker and the
 * worker picker change those two filters and call initData again, while load-more only raises
 * pageNo. The shared pageNo decides whether results replace or extend the list, and
 * onLoadMoreFinish lowers it again when a load fails.
 */
package com.evsavik.ui.mine.helpcenter.parking.manage

import android.Manifest
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityManageParkingBinding
import com.evsavik.model.network.domain.response.park.PageList
import com.evsavik.model.network.domain.response.park.ParkManageBean
import com.evsavik.ui.mine.scan.ScanActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PermissionInterceptor
import com.evsavik.vm.ToolbarViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import java.text.SimpleDateFormat
import java.util.Date

class ParkingManageActivity : HBBaseActivity<ActivityManageParkingBinding, ParkingManageViewModel>() {
    var jsonObject: JSONObject? = null
    /**
     * curYear and curMonth are only used by initTime to build the default curTime.
     */
    var curYear = ""
    var curMonth = ""
    /**
     * curTime is the "yyyy-MM" month string sent as the month filter on every page request.
     */
    var curTime = ""
    /**
     * An empty value means no worker has been picked, and the header then shows the user's own
     * name.
     */
    var curSecurityGuard = ""
    /**
     * This is the page that was last requested, starting at 1. The list callback reads it to
     * choose between replacing and appending.
     */
    var pageNo = 1
    /**
     * This list is refilled from each ParkManageBean, and the worker picker's selected index is
     * read back from it.
     */
    private var workerNames = ArrayList<String>()
    var adapter = ParkingAdapter()


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_manage_parking
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        //使用自定义的ToolbarViewModel

        viewModel.apply {
            toolbarViewModel = ViewModelProviders.of(this@ParkingManageActivity).get(ToolbarViewModel::class.java)
            toolbarViewModel.titleText.set("新区停车管理")
            //左边按钮和文字的响应
            toolbarViewModel.leftIcon.set(R.drawable.icon_back)
            toolbarViewModel.leftBtnClickCommand = { this@ParkingManageActivity.onBackPressed() }
        }
    }

    override fun onRefreshFinish(b: Boolean) {
        binding.srl.finishRefresh(b)
    }

    override fun onLoadMoreFinish(b: Boolean) {
        // The guard keeps pageNo at 1 or above. Successful loads and the "no_data" message also
        // end here with true, which leaves pageNo unchanged.
        if (!b && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(b)
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        if (intent.getStringExtra("resoure") == "scan") {
            //IM登录
            initIM()
        }
        //初始化时间
        initTimePicker()
        //初始化管理人员列表
        initManagePicker()
        //扫码进入扫码界面

        binding.ivScan.setOnClickListener {
            // The scanner opens only after the camera permission is granted through
            // PermissionInterceptor, and a denial does nothing.
            XXPermissions.with(this@ParkingManageActivity).permission(Manifest.permission.CAMERA).interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    viewModel.startActivity(ScanActivity::class.java, true)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                }
            })
        }

        binding.rv.setHasFixedSize(true)
        binding.rv.setLayoutManager(LinearLayoutManager(this))
        binding.rv.adapter = adapter
        //初始化刷新列表
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        // A refresh reruns initData, so it goes back to page 1 and clears any earlier no-more-data
        // state.
        binding.srl.setOnRefreshListener { initData() }

        binding.srl.setOnLoadMoreListener {
            // pageNo is advanced before the request goes out. A failed load-more steps it back in
            // onLoadMoreFinish, so the failed page is retried with the same number.
            pageNo++
            viewModel.securityGuardManagePage(pageNo, curTime, curSecurityGuard)
        }

    }

    private fun initSignIn() {}

    private fun initIM() {}

    //初始化时间选择
    private fun initTimePicker() {
        //初始化时间
        initTime()

        binding.llTime.setOnClickListener {
            // Choosing a month reformats it like initTime, updates the label and the filter, and
            // reloads from page 1.
            val pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
                binding.tvTime.text = SimpleDateFormat("yyyy-MM").format(date)
                curTime = SimpleDateFormat("yyyy-MM").format(date)
                initData()
            })
                    .setTimeSelectChangeListener { date -> }// 选中item时的回调
                    .setType(booleanArrayOf(true, true, false, false, false, false))
                    .isDialog(true)
                    .addOnCancelClickListener { v -> }
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .setSubmitColor(R.color.text333333)//确定按钮文字颜色
                    .setCancelColor(R.color.tv_common_good_price)//取消按钮文字颜色
                    .isAlphaGradient(true)
                    .build()
            // isDialog(true) hosts the picker in a dialog. The container is stretched to full
            // width at the bottom, and the window slides in and dims the background to 0.3.
            val dialog = pvCustomTime.dialog
            if (dialog != null) {
                val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM)
                params.leftMargin = 0
                params.rightMargin = 0
                pvCustomTime.dialogContainerLayout.layoutParams = params
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                    dialogWindow.setGravity(Gravity.BOTTOM)
                    dialogWindow.setDimAmount(0.3f)
                }
            }
            pvCustomTime.show()
        }
    }

    private fun initTime() {
        // The default filter is the current month, so the first initData asks for this month's
        // records.
        curYear = SimpleDateFormat("yyyy").format(Date())
        curMonth = SimpleDateFormat("MM").format(Date())
        binding.tvTime.text = "$curYear-$curMonth"
        curTime = "$curYear-$curMonth"
    }

    /**
     * 选择人员列表
     */
    private fun initManagePicker() {}

    internal fun initData() {
        // This step is needed because a previous "no_more_data" message would otherwise keep
        // load-more blocked after a filter change.
        binding.srl.resetNoMoreData()
        pageNo = 1
        viewModel.securityGuardManagePage(pageNo, curTime, curSecurityGuard)

        //人员信息
        viewModel.parkManageBean = BindingCommand(object : BindingConsumer<ParkManageBean> {
            override fun call(t: ParkManageBean) {
                binding.tvName.text = t.username
                // The header shows the user's own name until a worker is chosen, and the chosen
                // name after that.
                if (curSecurityGuard == null || curSecurityGuard!!.isEmpty()) {
                    binding.tvSelectedName.text = t.username
                } else {
                    binding.tvSelectedName.text = curSecurityGuard
                }
                // Only a status of 0 reads as not signed in, and every other value reads as signed
                // in.
                if (t.status == 0) {
                    binding.tvStatus.text = "未签到"
                } else {
                    binding.tvStatus.text = "已签到"
                    initIM()
                }
                binding.tvAccount.text = t.phone
                // The list is cleared before refilling so that repeated callbacks don't stack
                // duplicate names.
                workerNames.clear()
                workerNames.addAll(t.workerNames)
                // The click listener is set again on each callback, so the picker always opens
                // with the latest workerNames.
                binding.llSelectedName.setOnClickListener {
                    //条件选择器初始化
                    val pvOptions = OptionsPickerBuilder(this@ParkingManageActivity, OnOptionsSelectListener { options1, _, _, _ ->
                        //返回的分别是三个级别的选中位置
                        binding.tvSelectedName.text = workerNames[options1]
                        // The chosen name becomes the worker filter, and the list reloads from
                        // page 1 for that worker.
                        curSecurityGuard = workerNames[options1]
                        initData()
                    }).setTitleText("人员列表")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(20)
                            .setSubmitColor(R.color.text333333)//确定按钮文字颜色
                            .setCancelColor(R.color.tv_common_good_price)//取消按钮文字颜色
                            .build<String>()
                    // Passing a single list gives a one-column picker, so options1 is a direct
                    // index into workerNames.
                    pvOptions.setPicker(workerNames)
                    pvOptions.show()
                }
            }
        })
        //订单列表
        viewModel.pageListBean = BindingCommand(object : BindingConsumer<List<PageList>> {
            override fun call(t: List<PageList>) {
                viewModel.showSuccess()
                // After a refresh pageNo is 1, so the page replaces the list and ends the refresh.
                // A load-more has already raised pageNo to 2 or more, so that page is appended and
                // the load-more ends.
                if (pageNo == 1) {
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }

        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // The message code chooses how loading ends. "no_data" closes both refresh and
                // load-more and shows the empty state, and "no_more_data" ends load-more and
                // blocks further pages. Any other code shows its msg as a failure tip for 1500 ms.
                when (t.code) {
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" -> binding.srl.finishLoadMoreWithNoMoreData()
                    else -> QMUITips().showTips(this@ParkingManageActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }

            }
        })

    }

    /**
     * 列表显示
     */

    inner class ParkingAdapter : BaseQuickAdapter<PageList, BaseViewHolder>(R.layout.item_parking_info) {
        /**
         * Each row shows the car number, entry time, worker name, and the points as a minus sign
         * followed by num and "积分".
         */
        override fun convert(helper: BaseViewHolder, bean: PageList) {
            helper.getView<TextView>(R.id.tv_carNo).text = bean.carNumber
            helper.getView<TextView>(R.id.tv_time).text = bean.inTime
            helper.getView<TextView>(R.id.tv_name).text = bean.securityGuardName
            helper.getView<TextView>(R.id.tv_score).text = "-" + bean.num + "积分"
        }

    }
}
