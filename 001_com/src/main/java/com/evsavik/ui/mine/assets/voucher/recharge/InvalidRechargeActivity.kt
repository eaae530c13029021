/*
 * Shows a paged list of expired recharge records for the store id passed in the launching intent,
 * with pull-to-refresh, load-more and rows that expand to show a description.
 * initializeViewsAndData reads the store id, wires the refresh listeners, then initData resets
 * paging, installs a fresh adapter, requests page 1 and registers two view-model callbacks: one
 * receives each page's rows, the other receives status messages. pageNo is the shared paging
 * state: the load-more listener raises it before requesting, the row callback reads it to choose
 * between replacing and appending, and onLoadMoreFinish lowers it again when a load fails.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRechargeInvalidBinding
import com.evsavik.model.network.domain.response.cash.InvalidRechargeBean
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class InvalidRechargeActivity : HBBaseActivity<ActivityRechargeInvalidBinding, InvalidRechargeViewModel>() {
    /**
     * Read from the "STOREID" extra and passed unchanged to every page request.
     */
    var storeId = ""
    /**
     * 1-based number of the page most recently requested; 1 means the list is being refreshed.
     */
    var pageNo = 1
    /**
     * Replaced with a new empty adapter on every refresh, since initData runs again.
     */
    var adapter: RechargeListAdapter? = null
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_recharge_invalid
    }

    // binding variable id of the view model
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    /**
     * A failed load past page 1 steps the counter back: if loading page 3 fails, pageNo returns to
     * 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        if (!success && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(success)
    }

    override fun initToolbar() {
        viewModel?.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel?.toolbarViewModel?.titleText?.set("失效充值单")
        viewModel!!.toolbarViewModel!!.leftIcon.set(R.drawable.icon_back)
        viewModel!!.toolbarViewModel!!.setLeftBtnClickCommand { onBackPressed() }
        viewModel!!.toolbarViewModel!!.rightTextShow.set(true)
        viewModel!!.toolbarViewModel!!.rightText.set("有疑问？")
        // The right button shows a call dialog for the number, and confirming opens the dialer
        // with it pre-filled through ACTION_DIAL rather than placing the call.
        viewModel!!.toolbarViewModel!!.setRightBtnClickCommand {
            AlertDialogs().showPhoneCallDialog(this@InvalidRechargeActivity, "055500000000", object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "055500000000"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    this@InvalidRechargeActivity.startActivity(intent)
                }

                override fun cancel() {

                }
            })


        }

    }

    override fun initializeViewsAndData() {
        // The !! throws if the extra is absent, so this screen must be started with STOREID set.
        storeId = intent.getStringExtra("STOREID")!!
        initView()
        initData()
    }

    private fun initData() {
        pageNo = 1

        adapter = RechargeListAdapter()
        viewModel?.findPreChargeExpireRecord(storeId, 1)
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(this@InvalidRechargeActivity)
        binding.rv.adapter = adapter
        viewModel?.invalidRechargeCommand = BindingCommand(object : BindingConsumer<List<InvalidRechargeBean.ListBean>> {
            override fun call(t: List<InvalidRechargeBean.ListBean>) {

                // A page-1 result replaces the list and ends the refresh; any later page is
                // appended and ends the load-more.
                if (pageNo == 1) {
                    adapter!!.setNewData(t)
                    onRefreshFinish(true)

                } else {
                    adapter!!.addData(t)
                    onLoadMoreFinish(true)

                }
            }
        })
        viewModel?.msg = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // The view model sends "no_data" for an empty first page and "no_more_data" for
                // any page under 20 rows, so an empty first page delivers both codes in turn. Any
                // other code shows a failure tip for 1.5 s.
                when (t.code) {
                    "no_data" -> {
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        viewModel?.showEmpty()
                    }
                    "no_more_data" -> {
                        // Marks the list as complete so load-more stops being offered.
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
                    }
                }
            }
        })
    }

    private fun initView() {

        // Pulling to refresh reruns initData, which resets pageNo to 1 and reloads from the first
        // page.
        binding.srl.setOnRefreshListener { initData() }
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        binding.srl.setOnLoadMoreListener {
            // The page is incremented before the request; onLoadMoreFinish steps it back if the
            // load fails.
            ++pageNo
            viewModel?.findPreChargeExpireRecord(storeId, pageNo)
        }


    }

    @SuppressLint("ResourceAsColor")
    inner class RechargeListAdapter :
            BaseQuickAdapter<InvalidRechargeBean.ListBean, BaseViewHolder>(R.layout.item_rechargelist) {
        /**
         * Binds one record: principal and gift amounts with thousands separators in grey, the
         * validity period as "effectDate~expireDate", and the description panel.
         */
        override fun convert(helper: BaseViewHolder,
                             item: InvalidRechargeBean.ListBean) {
            val itemLayout = helper.getView<RelativeLayout>(R.id.rl_item_layout)
            val ivCouponStatus = helper.getView<ImageView>(R.id.iv_coupon_status)
            val tvUseTime = helper.getView<TextView>(R.id.tv_use_time)
            val tvUsablePrincipal = helper.getView<TextView>(R.id.tv_recharge_ticket_item_useable_principal)
            val tvUsableGift = helper.getView<TextView>(R.id.tv_recharge_ticket_item_useable_gift)

            val explanationLayout = helper.getView<LinearLayout>(R.id.explanation_layout)
            val arrowImg = helper.getView<ImageView>(R.id.arrow_img)
            val extraInfo = helper.getView<LinearLayout>(R.id.extra_info)
            val useInfo = helper.getView<TextView>(R.id.use_info)
            tvUsablePrincipal.text = PriceShowUtils().priceThousandAddComma(item.usableCapitalAmount, false)
            tvUsablePrincipal.setTextColor(Color.parseColor("#999999"))
            tvUsableGift.text = PriceShowUtils().priceThousandAddComma(item.usableGiftAmount, false)
            tvUsableGift.setTextColor(Color.parseColor("#999999"))
            useInfo.text = item.cashDescription
            tvUseTime.text = item.effectDate + "~" + item.expireDate
            // The expansion state is read back from the item on each bind, because row views are
            // recycled and would otherwise keep another row's state.
            extraInfo.visibility = if (item.isExpaned) View.VISIBLE else View.GONE
            arrowImg.setBackgroundResource(if (item.isExpaned) R.drawable.icon_coupon_arrow else R.drawable.icon_coupon_arrow_down)
            explanationLayout.setOnClickListener {
                //展开
                if (item.isExpaned) {
                    extraInfo.visibility = View.GONE
                    arrowImg.setBackgroundResource(R.drawable.icon_coupon_arrow_down)

                } else {
                    extraInfo.visibility = View.VISIBLE
                    arrowImg.setBackgroundResource(R.drawable.icon_coupon_arrow)
                }
                // The flag is flipped after the views change and lives on the bean, so a row
                // scrolled away and back keeps its expanded state.
                item.isExpaned = !item.isExpaned
            }


        }

    }
}
