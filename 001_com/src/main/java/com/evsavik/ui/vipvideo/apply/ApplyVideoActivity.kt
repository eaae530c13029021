package com.evsavik.ui.vipvideo.apply

import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityVideoApplyBinding
import com.evsavik.ui.vipvideo.call.LiveActivity
import com.evsavik.ui.widgets.QMUITips

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

/**
 * 视频呼叫等待页：进入即向专柜发起咨询(ask)，排队期间定时刷新前面的人数(waitNums)并查询是否已接通(isAnswered)；
 * 接通后进入房间(joinRoom)打开通话页 LiveActivity，取消则结束咨询(cancelAsk)并关闭。
 * 评价页和通话页结束时会把本页一起关闭。
 */
class ApplyVideoActivity : HBBaseActivity<ActivityVideoApplyBinding, ApplyVideoViewModel>() {

    var deptCode = ""
    var recordId = ""

    private val handler = Handler(Looper.getMainLooper())

    // 排队中每隔 POLL_MILLIS 刷新一次排队人数和接通状态
    private val poll = object : Runnable {
        override fun run() {
            viewModel.waitNums(deptCode)
            viewModel.isAnswered(recordId)
            handler.postDelayed(this, POLL_MILLIS)
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_video_apply
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        deptCode = intent.getStringExtra("deptCode") ?: ""

        viewModel.msgCommand = BindingCommand(BindingConsumer {
            QMUITips().showTips(this@ApplyVideoActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })
        viewModel.askCommand = BindingCommand(BindingConsumer {
            recordId = it.recordId
            binding.tvDept.text = it.deptName
            binding.tvStore.text = it.storeName
            showWait(it.waitNum)
            handler.postDelayed(poll, POLL_MILLIS)
        })
        viewModel.waitNumsCommand = BindingCommand(BindingConsumer {
            showWait(it.count)
        })
        viewModel.answereCommand = BindingCommand(BindingConsumer {
            // isAnswered 为 1 时 data 是导购所在的房间号
            if (it.isAnswered == 1) {
                handler.removeCallbacks(poll)
                binding.tvWait.text = "导购已接听，正在连接…"
                viewModel.joinRoom(it.data ?: "")
            }
        })
        viewModel.inviteCommand = BindingCommand(BindingConsumer {
            startActivity(
                Intent(this@ApplyVideoActivity, LiveActivity::class.java)
                    .putExtra("token", it.token)
                    .putExtra("channelName", it.channelName)
                    .putExtra("peerId", it.masterId)
                    .putExtra("recordId", it.recordId)
                    .putExtra("serviceName", it.masterName)
                    .putExtra("serviceAvatar", it.serviceAvatar)
                    .putExtra("brandName", it.deptName)
                    .putExtra("storeName", it.storeName)
                    .putExtra("deptCode", deptCode)
            )
        })
        viewModel.cancelAskCommand = BindingCommand(BindingConsumer {
            finish()
        })

        binding.tvCancel.setOnClickListener {
            handler.removeCallbacks(poll)
            if (recordId.isEmpty()) {
                finish()
            } else {
                viewModel.cancelAsk(recordId)
            }
        }

        viewModel.ask(deptCode, intent.getStringExtra("markGoods") ?: "", intent.getStringExtra("tag") ?: "")
    }

    private fun showWait(count: Int) {
        binding.tvWait.text = if (count > 0) "前面还有${count}人在排队，请耐心等待" else "正在呼叫导购，请稍候"
    }

    override fun onDestroy() {
        handler.removeCallbacks(poll)
        super.onDestroy()
    }

    companion object {
        const val POLL_MILLIS = 3000L
    }
}
