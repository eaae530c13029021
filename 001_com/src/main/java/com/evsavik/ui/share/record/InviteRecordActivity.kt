/*
 * Shows the user's invite record: a header with head image, nickname, share count and coupon
 * count, and a paged list of invite records that each preview up to two invited friends. Results
 * come back from viewModel.getInviteList(pageNo) through listCommand, and failures come back
 * through msgCommand; both are set in initData. The pageNo field is shared state: refresh resets
 * it to 1 and replaces the list, while load-more increments it and appends. Completion of a
 * refresh or a load-more is passed to the SmartRefreshLayout through onRefreshFinish and
 * onLoadMoreFinish.
 */
package com.evsavik.ui.share.record

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityRecordInviteBinding
import com.evsavik.model.network.domain.response.customer.CustomerInviteDto
import com.evsavik.model.network.domain.response.customer.InviteRecord
import com.evsavik.model.network.domain.response.customer.InviteRecordListBean
import com.evsavik.ui.homepage.utils.UIUtils
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.weight.RoundImageView
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

import java.io.Serializable
import java.util.ArrayList

class InviteRecordActivity : HBBaseActivity<ActivityRecordInviteBinding, InviteRecordViewModel>() {
    /**
     * Passes the success flag straight to the refresh layout so it leaves its refreshing state.
     */
    override fun onRefreshFinish(boolean: Boolean) {
        binding.srlShareList.finishRefresh(boolean)
    }
    override fun onLoadMoreFinish(boolean: Boolean) {
        binding.srlShareList.finishLoadMore(boolean)
    }

    override fun initToolbar() {
        //使用 ToolbarViewModel
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        //设置标题
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("邀请记录")
        // The toolbar's back icon behaves like the system back button.
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.srlShareList.setRefreshHeader(ClassicsHeader(this))
        binding.srlShareList.setRefreshFooter(ClassicsFooter(this))
        binding.loading.setEmpty(R.layout.layout_empty)
        // Pull-to-refresh reruns initData, which resets pageNo to 1 so the next result replaces
        // the list.
        binding.srlShareList.setOnRefreshListener {
            initData()
        }
        binding.srlShareList.setOnLoadMoreListener {
            // Advances to the next page before requesting it; listCommand reads this value to
            // choose appending over replacing.
            pageNo++
            viewModel.getInviteList(pageNo)
        }
        binding.tvCoupons.setOnClickListener {
            viewModel.startActivity(CouponOnlineActivity::class.java)
        }
    }
    /**
     * Current 1-based page, and the only value listCommand uses to tell a first load from a later
     * page.
     */
    var pageNo: Int = 1
    private fun initData() {
        pageNo = 1
        viewModel.getInviteList(pageNo)
        binding.rvShare.setHasFixedSize(true)
        binding.rvShare.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvShare.adapter = adapter
        // Reassigned on every initData call, so each refresh installs a new handler; the header
        // fields are rewritten on every page, not only on the first.
        viewModel.listCommand = BindingCommand{t: InviteRecordListBean ->
            var imageUtils = ImageUtils()
            // The head image is taken from the stored headImg value rather than from the response,
            // and a null value falls back to an empty string.
            var uri =kv.decodeString("headImg") ?: ""
            imageUtils.loadImageHeader(uri,binding.ivHead)
            binding.tvName.text = t.nickName
            binding.tvShareNum.text = t.shareNum.toString()
            binding.tvCouponNum.text = t.couponNum.toString()
            // Zero shares switches to the empty state, but the page check and list handling below
            // still run.
            if(t.shareNum==0){
                viewModel.showEmpty()
            }

            // Example: with totalPage 3, loading the third page (pageNo 3) marks the footer as
            // having no more data; with totalPage 1 this already happens on the first load.
            if(t.pageData.totalPage==pageNo){
                binding.srlShareList.finishLoadMoreWithNoMoreData()
            }
            // Page 1 replaces the list; later pages append. An empty later page calls neither
            // finish method, so the footer is not finished here.
            if(pageNo==1){
                beans.clear()
                beans.addAll(t.pageData.list)
                adapter.setNewData(t.pageData.list)
                onRefreshFinish(true)
            }else if(t.pageData.list.size>0){
                beans.addAll(t.pageData.list)
                adapter.addData(t.pageData.list)
                onLoadMoreFinish(true)
            }
        }

        viewModel.msgCommand = BindingCommand{t: MessageBean ->
            if(t.code== "need_login"){
                startActivity(Intent(this@InviteRecordActivity,HBBaseContainerActivity::class.java)
                    .putExtra("NAV_GRAPH",R.navigation.nav_login)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }else{
                QMUITips().showTips(
                    this@InviteRecordActivity,
                    QMUITips.ICON_TYPE_FAIL,
                    t.msg,
                    1500L
                )
            }
        }
    }

    /**
     * Holds every loaded record: it is cleared and refilled on page 1 and appended to on later
     * pages, in step with the adapter.
     */
    var beans = ArrayList<InviteRecord>()
    inner class ListAdapter:
        BaseQuickAdapter<InviteRecord, BaseViewHolder>(R.layout.item_invite_record) {

        override fun convert(helper: BaseViewHolder, item: InviteRecord) {
            val tv_couponName = helper.getView<TextView>(R.id.tv_couponName)
            val tv_friendNum = helper.getView<TextView>(R.id.tv_friendNum)
            val ll_friends = helper.getView<LinearLayout>(R.id.ll_friends)
            val ll_more = helper.getView<LinearLayout>(R.id.ll_more)
            tv_couponName.text =  item.promotionName
            tv_friendNum.text =  item.joinNum.toString()
            // Rows are recycled, so friend views left from a previously bound record are removed
            // before new ones are added.
            ll_friends.removeAllViews()
            // Only the first two friends are previewed: with five friends, subList(0, 2) yields
            // indices 0 and 1, and the rest are reached through the detail screen.
            if (item.customerInviteDtoList.size > 2) {
                for (i in item.customerInviteDtoList.subList(0, 2)) {
                    ll_friends.addView(friendItem(i))
                }
            } else {
                for (i in item.customerInviteDtoList) {
                    ll_friends.addView(friendItem(i))
                }
            }
            // The detail screen receives the whole record under "data"; the cast succeeds only if
            // InviteRecord implements Serializable.
            ll_more.setOnClickListener {
                startActivity(Intent(this@InviteRecordActivity,InviteRecordDetailActivity::class.java).
                putExtra("data", item as Serializable))
            }
        }
    }

    val adapter:ListAdapter = ListAdapter()
    /**
     * The view is inflated without a parent, so the XML root's layout params are not applied; full
     * width and a 60 dp height are set here instead.
     */
    fun friendItem(bean: CustomerInviteDto): LinearLayout{
        val viewFriends = LayoutInflater.from(this).inflate(R.layout.item_friends, null) as LinearLayout
        val riv_head = viewFriends.findViewById<RoundImageView>(R.id.iv_friends)
        val tv_nickname = viewFriends.findViewById<TextView>(R.id.tv_nickname)
        val tv_time = viewFriends.findViewById<TextView>(R.id.tv_time)
        viewFriends.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            UIUtils.dp2px(60f) )
        ImageUtils().loadImage(bean.headPic,riv_head)
        tv_nickname.text = bean.nickName
        tv_time.text = bean.recommendSucceededTime
        return viewFriends
    }



    override fun provideViewModelId(): Int {
        return 3
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record_invite
    }
}
