/*
 * Shows a pull-to-refresh list of promotions, each with its coupons, an expandable description and
 * a link to its detail screen. Loading starts in initData, which asks ShareListViewModel for the
 * list and installs two callbacks on it. listCommand fills the adapter, and msgCommand handles the
 * empty, login-required and failure outcomes. Each outcome ends the refresh animation, so the
 * header never stays spinning. Expansion state is kept on each Promotion so that recycled rows
 * show it correctly.
 */
package com.evsavik.ui.share.couponlist

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityListShareBinding
import com.evsavik.model.network.domain.response.customerpromotion.Coupon
import com.evsavik.model.network.domain.response.customerpromotion.Promotion
import com.evsavik.ui.share.detail.InviteDetailActivity
import com.evsavik.ui.share.record.InviteRecordActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.utils.ContextUtils

class ShareListActivity : HBBaseActivity<ActivityListShareBinding, ShareListViewModel>() {
    /**
     * The one adapter instance is reused across reloads; each successful load replaces its data
     * through setNewData.
     */
    val adapter = ListAdapter()
    /**
     * Holds a copy of the last successfully loaded list; it is cleared and refilled on each
     * success.
     */
    var beans = ArrayList<Promotion>()

    override fun onRefreshFinish(success: Boolean) {
        binding.srlShareList.finishRefresh(success)
    }
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srlShareList.finishLoadMore(success)
    }
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_share
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // The toolbar model must be assigned here, before the layout binds to it, because the view
        // model declares it lateinit.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("邀请有礼")
        viewModel.toolbarViewModel.setLeftBtnClickCommand({
            onBackPressed()
        })
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.llRecord.setOnClickListener({
            startActivity(Intent(this@ShareListActivity, InviteRecordActivity::class.java))
        })
        // Without a header and footer set, the refresh layout has no pull indicator to show or
        // finish.
        binding.srlShareList.setRefreshHeader(ClassicsHeader(this))
        binding.srlShareList.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_empty)
        // A pull re-runs all of initData, so every refresh reloads and also reassigns the layout
        // manager, adapter and both commands.
        binding.srlShareList.setOnRefreshListener({
            initData()
        })
    }

    private fun initData() {
        // The request is started before the commands below are assigned; the view model reads them
        // as lateinit, so they must be set before its response callback runs.
        viewModel.getList()
        binding.rvShare.setHasFixedSize(true)
        binding.rvShare.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvShare.adapter = adapter
        // On success the loading state switches to content, the adapter gets the new list and the
        // refresh is marked successful.
        viewModel.listCommand = BindingCommand({
            viewModel.showSuccess()
            beans.clear()
            beans.addAll(it)
            adapter.setNewData(it)
            onRefreshFinish(true)
        })

        viewModel.msgCommand = BindingCommand({
            // The codes come from ShareListViewModel, which turns an empty list into "no_data" and
            // server code "5005" into "need_login"; request errors arrive as "error" and take the
            // else branch.
            when (it.code) {
                "no_data" -> {
                    onRefreshFinish(true)
                    viewModel.showEmpty()
                }
                "need_login" -> {
                    // The login flow opens in a new task with the login navigation graph, and this
                    // screen finishes so that it is not left behind it.
                    startActivity(
                        Intent(this, HBBaseContainerActivity::class.java)
                            .putExtra("NAV_GRAPH", R.navigation.nav_login)
                            .setFlags(FLAG_ACTIVITY_NEW_TASK)
                    )
                    finish()
                }
                else -> {
                    // Any other code shows its message as a tip and finishes the refresh as
                    // unsuccessful.
                    onRefreshFinish(false)
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                }
            }

        })
    }

    /**
     * Binds one promotion per row from item_invite; it is an inner class so it can start
     * activities and inflate coupon views from this activity.
     */
    inner class ListAdapter() :
        BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.item_invite) {

        override fun convert(helper: BaseViewHolder, item: Promotion) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val tvTime = helper.getView<TextView>(R.id.tv_time)
            val llCoupons = helper.getView<LinearLayout>(R.id.ll_coupons)
            val llTop = helper.getView<LinearLayout>(R.id.ll_top)
            val ivArrow = helper.getView<ImageView>(R.id.iv_arrow)
            val llDesc = helper.getView<LinearLayout>(R.id.ll_desc)
            val tvDesc = helper.getView<TextView>(R.id.tv_desc)
            tvName.text = item.promotionName
            // Each date keeps only the text before its first space; a value with no space is shown
            // whole.
            tvTime.text = "活动时间：" + item.startDate.split(" ")[0] + " - " + item.endDate.split(" ")[0]
            // Rows are recycled, so old coupon views must be removed first or they would pile up
            // with the new ones.
            llCoupons.removeAllViews()
            for (bean in item.couponList) {
                llCoupons.addView(couponItem(bean))
            }
            // Reading isExpand on every bind makes a recycled row show this item's state, not the
            // state of whichever item last used the view.
            tvDesc.visibility = if (item.isExpand) View.VISIBLE else View.GONE
            ivArrow.setImageResource(if (item.isExpand) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
            llDesc.setOnClickListener({
                // The expanded state lives on the item; visibility and arrow are set on bind
                // and toggled on click.
                if (item.isExpand) {
                    item.isExpand = !item.isExpand
                    tvDesc.visibility = View.GONE
                    ivArrow.setImageResource(R.drawable.icon_arrow_down)
                } else {
                    item.isExpand = !item.isExpand
                    tvDesc.visibility = View.VISIBLE
                    ivArrow.setImageResource(R.drawable.icon_arrow_up)
                }
            })
            tvDesc.text = item.promotionContent
            // The detail screen receives the promotion id as a String extra under "id".
            llTop.setOnClickListener({
                startActivity(
                    Intent(this@ShareListActivity, InviteDetailActivity::class.java)
                        .putExtra("id", item.id.toString())
                )
            })
        }

    }

    /**
     * Builds one coupon view for a promotion row; limitDesc is used as the title when it is
     * non-empty, otherwise the coupon name is.
     */
    fun couponItem(bean: Coupon): ConstraintLayout {
        // Inflating with no parent means the root's layout_* attributes are ignored, and the
        // LinearLayout gives it default params when it is added.
        val cl = LayoutInflater.from(this).inflate(R.layout.item_invite_coupon, null) as ConstraintLayout
        val tvName = cl.findViewById<TextView>(R.id.tv_name)
        val tvDiscount = cl.findViewById<TextView>(R.id.tv_discount)
        val tvLimit = cl.findViewById<TextView>(R.id.tv_limit)
        if (bean.limitDesc.isNullOrEmpty()) {
            tvName.text = bean.name
        } else {
            tvName.text = bean.limitDesc
        }
        tvDiscount.text = bean.amount
        tvLimit.text = "满" + bean.startPoint + "可用"
        return cl
    }
}
