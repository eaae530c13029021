/*
 * Shows one invite record, handed over by the launching intent, as a single-row list.
 * initializeViewsAndData reads the record, adds it to list and gives list to adapter.
 * ListAdapter.convert then fills in the promotion name and join count and rebuilds the friend
 * container from rows built by friendItem. initToolbar creates the toolbar view model and wires
 * its left button to back navigation.
 */
package com.evsavik.ui.share.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordInviteDetailBinding
import com.evsavik.model.network.domain.response.customer.CustomerInviteDto
import com.evsavik.model.network.domain.response.customer.InviteRecord
import com.evsavik.ui.homepage.utils.UIUtils
import com.evsavik.weight.RoundImageView
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class InviteRecordDetailActivity : HBBaseActivity<ActivityRecordInviteDetailBinding, InviteRecordDetailViewModel>() {

    /**
     * After setup this holds only the record from the intent, and it is the same list the adapter
     * shows.
     */
    var list = arrayListOf<InviteRecord>()
    val adapter = ListAdapter()

    override fun initToolbar() {
        viewModel.apply {
            // Fills the view model's lateinit toolbar field; reading it before this runs would
            // throw.
            toolbarViewModel = ViewModelProviders.of(this@InviteRecordDetailActivity).get(ToolbarViewModel::class.java)
            toolbarViewModel.leftIcon.set(R.drawable.icon_back)
            toolbarViewModel.titleText.set("已参与好友")
            toolbarViewModel.leftBtnClickCommand = {
                onBackPressed()
            }

        }

    }

    override fun initializeViewsAndData() {
        binding.rvShare.setHasFixedSize(true)
        binding.rvShare.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rvShare.adapter = adapter
        // Requires an InviteRecord under "data": a missing extras bundle throws at !!, and a value
        // of another type fails the cast.
        var data: InviteRecord = intent.extras!!["data"] as InviteRecord
        list.add(data)
        adapter.setNewData(list)
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record_invite_detail
    }

    override fun provideViewModelId(): Int {
        return 3
    }

    inner class ListAdapter : BaseQuickAdapter<InviteRecord, BaseViewHolder>(R.layout.item_invite_record) {
        override fun convert(helper: BaseViewHolder, item: InviteRecord) {
            val tvCouponName = helper.getView<TextView>(R.id.tv_couponName)
            val tvFriendNum = helper.getView<TextView>(R.id.tv_friendNum)
            val llFriends = helper.getView<LinearLayout>(R.id.ll_friends)
            val tvReward = helper.getView<TextView>(R.id.tv_more)
            val allReward = helper.getView<ImageView>(R.id.iv_more)
            val rlJoin = helper.getView<RelativeLayout>(R.id.rl_join)

            // The shared item layout's extra label, arrow and join row are hidden on every bind,
            // so only the name, count and friends show.
            tvReward.visibility = View.GONE
            allReward.visibility = View.GONE
            rlJoin.visibility = View.GONE
            tvCouponName.text = item.promotionName
            tvFriendNum.text = "${item.joinNum}"
            // Clears earlier rows first, so a recycled holder does not keep friend rows from its
            // previous item.
            llFriends.removeAllViews()
            // Adds one row per friend entry; an empty list leaves the container empty.
            item.customerInviteDtoList.forEach { it ->
                llFriends.addView(friendItem(it))
            }
        }
    }

    fun friendItem(bean: CustomerInviteDto): LinearLayout {

        // Inflating with a null parent drops the XML root's layout params, so the next lines must
        // set them.
        val layout = LayoutInflater.from(this@InviteRecordDetailActivity).inflate(R.layout.item_friends, null) as LinearLayout
        val rlFriend = layout.findViewById<RoundImageView>(R.id.iv_friends)
        val tvNickName = layout.findViewById<TextView>(R.id.tv_nickname)
        val tvtime = layout.findViewById<TextView>(R.id.tv_time)
        // Full width and a fixed 60dp height, converted to pixels for this device.
        layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(60f))

        ImageUtils().loadImage(bean.headPic, rlFriend)
        tvNickName.text = bean.nickName
         tvtime.text=bean.recommendSucceededTime
        return layout
    }
}
