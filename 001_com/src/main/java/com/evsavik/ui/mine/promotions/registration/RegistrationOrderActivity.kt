/*
 * Shows the user's sign-up orders as a paged list with pull-to-refresh and load-more. initData
 * resets pageNo to 1, asks the view model for that page and assigns registrationListCommand and
 * msgCommand, through which the view model later reports rows and status codes. pageNo is shared
 * by both paths and is read when a response arrives: page 1 replaces the list and ends the
 * refresh, while later pages append and end the load-more. Each row's status code picks its label,
 * colour and any tap action.
 */
package com.evsavik.ui.mine.promotions.registration

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOrderRegistrationBinding
import com.evsavik.model.network.domain.response.signup.QuestionOrderBean
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.widgets.MemberQrDialog
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class RegistrationOrderActivity : HBBaseActivity<ActivityOrderRegistrationBinding, RegistrationOrderViewModel>() {
    var pageNo = 1
    /**
     * Mirrors the adapter's contents: cleared and refilled for page 1, appended to for later
     * pages.
     */
    var beans: ArrayList<QuestionOrderBean.ListBean> = arrayListOf()
    val adapter = ListAdapter()

    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // The pageNo > 1 guard keeps the counter at 1 or above. For example, a failed request for
        // page 3 puts it back to 2, so the next load-more asks for page 3 again.
        if (!success && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(success)
    }

    override fun initToolbar() {
        //使用 ToolbarViewModel
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        //初始化标题
        viewModel.toolbarViewModel.titleText.set("报名订单")
        //初始化导航栏左边按钮图片
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        //初始化导航栏各按钮的点击事件
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun provideViewModelId(): Int = BR.viewModel

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        // A refresh runs all of initData again, so pageNo returns to 1 and the adapter, layout
        // manager and both commands are assigned anew on every pull.
        binding.srl.setOnRefreshListener { initData() }
        binding.srl.setOnLoadMoreListener {
            // The page number goes up before the request and is rolled back when the load-more
            // finishes unsuccessfully, so a failed page is requested again on the next attempt.
            pageNo++
            viewModel.mySignUp(pageNo)
        }
    }

    private fun initData() {
        pageNo = 1
        viewModel.mySignUp(pageNo)

        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rv.adapter = adapter

        // The request is already running here, but the commands are only invoked from its async
        // callback, so they are set before any response uses them.
        viewModel.registrationListCommand = BindingCommand(object : BindingConsumer<List<QuestionOrderBean.ListBean>> {
            override fun call(t: List<QuestionOrderBean.ListBean>) {
                viewModel.showSuccess()
                // With a 20-row page size, page 1 replaces all rows, while pages 2, 3 and onward
                // add theirs after the rows already shown.
                if (pageNo == 1) {
                    beans.clear()
                    beans.addAll(t)
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    beans.addAll(t)
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // The view model sends the list before any of these codes. For example, totalPage
                // 3 on page 3 appends the rows and then stops further load-more.
                when (t.code) {
                    "no_more_data" -> binding.srl.finishLoadMoreWithNoMoreData()
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    else -> QMUITips().showTips(this@RegistrationOrderActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_order_registration
    //适配
    inner class ListAdapter : BaseQuickAdapter<QuestionOrderBean.ListBean, BaseViewHolder>(R.layout.item_signup) {
        /**
         * Status codes give these labels: 0 pending payment, 1 paid, 2 completed, -1 refunded and
         * 5 cancelled. Each code is tested by its own if, so at most one label is set.
         */
        override fun convert(holder: BaseViewHolder, bean: QuestionOrderBean.ListBean) {
            val ll_item_order = holder.getView<LinearLayout>(R.id.ll_item_order)
            holder.getView<TextView>(R.id.tv_orderNo).text = bean.sn//订单编码
            holder.getView<TextView>(R.id.tv_orderTime).text = bean.createTime//下单时间
            val tv = holder.getView<TextView>(R.id.tv_pay)
            val textView = holder.getView<TextView>(R.id.tv_status)
            // Rows are recycled; the QR icon and row click listener are reset below, but only some
            // branches reset the pay button, so a reused row can keep it set for an earlier status.
            if (bean.status == 0) {
                textView.text = "待支付"
                textView.setTextColor(Color.parseColor("#F5A623"))
                tv.visibility = View.GONE
                tv.setOnClickListener {
                    startActivity(Intent(mContext, PayActivity::class.java)
                            .putExtra("sn", bean.sn)
                            .putExtra("resource", "signUp"))
                }

            }
            val iv_code = holder.getView<ImageView>(R.id.iv_qr)
            iv_code.visibility = View.GONE
            ll_item_order.setOnClickListener(null)
            if (bean.status == 1) {
                textView.text = "已支付"
                textView.setTextColor(Color.parseColor("#198844"))
                // Only a paid order with checkAble equal to 1 shows the QR icon and opens
                // MemberQrDialog when its row is tapped.
                if (bean.checkAble==1){
                    iv_code.visibility= View.VISIBLE
                    ll_item_order.setOnClickListener { MemberQrDialog(this@RegistrationOrderActivity,scope).show() }
                }else iv_code.visibility=View.GONE
            }
            if (bean.status == 2) {
                textView.text = "已完成"
                textView.setTextColor(Color.parseColor("#7ED321"))
            }
            if (bean.status == -1) {
                textView.text = "已退款"
                textView.setTextColor(Color.parseColor("#7ED321"))
            }
            if (bean.status == 5) {
                textView.text = "已取消"
                textView.setTextColor(Color.parseColor("#333333"))
            }
            holder.getView<TextView>(R.id.tv_title).text = bean.signUpName//名称
            // The amount is shown as received, with only the ¥ sign put in front and no number
            // formatting.
            holder.getView<TextView>(R.id.tv_amount).text = "¥" + bean.amount//金额
        }
    }
}
