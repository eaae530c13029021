package com.evsavik.ui.vipvideo.call

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.databinding.ActivityLiveBinding
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.xiaomei.PushGoods
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.vipvideo.assess.AssessVipActivity
import com.evsavik.ui.vipvideo.pop.GoodsPop
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.lxj.xpopup.XPopup
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ImageUtils
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.net.URL

/**
 * 视频导购通话页: joins the guide's channel (token and channel from ApplyVideoActivity), shows the
 * guide's video, takes the goods the guide pushes over IM into the in-call cart (GoodsPop/CartPop)
 * and buys them; hanging up leaves the channel and opens the rating. Coming back from login
 * (TOVIP) reuses the running call.
 */
class LiveActivity : HBBaseActivity<ActivityLiveBinding, NewVideoCallViewModel>(), EMMessageListener {

    private var mRtcEngine: RtcEngine? = null
    var token = ""
    var channelName = ""
    var peerId = ""
    var recordId = ""
    var serviceName = ""
    var serviceAvatar = ""
    var isMute = false
    var isInCalling = false

    /** 购物车中在售商品数 */
    var cartNum = 0
    var goodsPop: GoodsPop? = null

    /** 导购推送的商品 */
    var pushGoods: MutableList<PushGoods> = ArrayList()

    override fun provideLayoutResourceId(): Int = R.layout.activity_live

    override fun provideViewModelId(): Int = BR.viewModel

    override fun initializeViewsAndData() {
        token = intent.getStringExtra("token") ?: ""
        channelName = intent.getStringExtra("channelName") ?: ""
        peerId = intent.getStringExtra("peerId") ?: ""
        recordId = intent.getStringExtra("recordId") ?: ""
        serviceName = intent.getStringExtra("serviceName") ?: ""
        serviceAvatar = intent.getStringExtra("serviceAvatar") ?: ""
        binding.tvName.text = serviceName
        ImageUtils().loadImageHeader(serviceAvatar, binding.ivHead)
        initCommands()
        initControls()
        EMClient.getInstance().chatManager().addMessageListener(this)
        mRtcEngine = RtcEngine.create(baseContext, getString(R.string.agora_app_id), mRtcEventHandler)
        mRtcEngine!!.enableVideo()
        // 用户端只收导购的画面，不发本地视频
        mRtcEngine!!.enableLocalVideo(false)
        mRtcEngine!!.joinChannel(if (token.isEmpty()) null else token, channelName, "Extra Optional Data", 0)
        isInCalling = true
        kv.encode("inCalling", true)
        viewModel.answer(recordId)
        if (checkIsLogin()) viewModel.getCartNum()
    }

    private fun initCommands() {
        viewModel.msg = BindingCommand(BindingConsumer {
            loadingDialog.dismiss()
            if (it.code == "5005") {
                toLogin()
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
            }
        })
        viewModel.addCartCommand = BindingCommand(AddCartConsumer(this))
        viewModel.cartNumCommand = BindingCommand(LoginCartCountConsumer(this))
        viewModel.cartDataCommand = BindingCommand(OpenCartConsumer(this))
        viewModel.leaveCommand = BindingCommand(BindingConsumer { })
        viewModel.baseCommand = BindingCommand(BindingConsumer { })
        viewModel.buyNowCommand = BindingCommand(BindingConsumer<OrderPayBean> { t ->
            if (t.isJumpToCardBindPage) {
                // 需先绑定实体卡
                viewModel.showCardCommand = BindingCommand<ShowCardBean>(DoBuyCardConsumer(this, t.storeId))
                viewModel.showCard(t.storeId)
            } else {
                loadingDialog.dismiss()
                val bundle = Bundle()
                bundle.putSerializable("orderPayBean", t)
                viewModel.startActivity(OrderBalanceActivity::class.java, bundle)
            }
        })
    }

    private fun initControls() {
        binding.btnHangupCall.setOnClickListener {
            AlertDialogs().commonDialog(this, "确定要挂断吗？", "取消", "挂断", false, InitViewConfirmCallback(this))
        }
        binding.ivMute.setOnClickListener {
            isMute = !isMute
            binding.ivMute.setImageResource(if (isMute) R.drawable.em_icon_mute_on else R.drawable.em_icon_mute_normal)
            mRtcEngine?.muteLocalAudioStream(isMute)
        }
        binding.ivGoods.setOnClickListener { showGoodsPop() }
        binding.ivCart.setOnClickListener {
            if (checkIsLogin()) viewModel.getList() else toLogin()
        }
    }

    private fun showGoodsPop() {
        goodsPop = GoodsPop(this, pushGoods, cartNum)
        goodsPop!!.onClickListener = object : GoodsPop.OnClickListener {
            override fun openCart() {
                if (checkIsLogin()) viewModel.getList() else toLogin()
            }

            override fun addCart(skus: List<PushGoods>) {
                if (checkIsLogin()) viewModel.addCart(toBody(skus)) else toLogin()
            }

            override fun buyNow(skus: List<PushGoods>) {
                if (checkIsLogin()) {
                    loadingDialog.show()
                    viewModel.buyNow(toBody(skus))
                } else toLogin()
            }
        }
        XPopup.Builder(this).hasStatusBarShadow(false).asCustom(goodsPop).show()
    }

    /** 选中的商品 -> [{skuId, num, pushUserId}] */
    private fun toBody(skus: List<PushGoods>): RequestBody {
        val list = JSONArray()
        for (s in skus) {
            if (s.isSelect) {
                val obj = com.alibaba.fastjson.JSONObject()
                obj["skuId"] = s.skuId
                obj["num"] = s.skuNum
                obj["pushUserId"] = s.pushUserId
                list.add(obj)
            }
        }
        return RequestBody.create(MediaType.parse("application/json"), list.toString())
    }

    /** 购物车结算：立即购买选中的商品 */
    fun doBuy(body: RequestBody, list: JSONArray) {
        if (list.isEmpty()) return
        loadingDialog.show()
        viewModel.buyNow(body)
    }

    /** 保存导购的二维码图片到应用的图片目录 */
    fun doDownLoad(url: String) {
        Thread {
            try {
                val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val file = File(dir, "qr_" + System.currentTimeMillis() + ".jpg")
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                runOnUiThread { QMUITips().showTips(this, QMUITips.ICON_TYPE_SUCCESS, "已保存", 1500) }
            } catch (e: Exception) {
                runOnUiThread { QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "保存失败", 1500) }
            }
        }.start()
    }

    fun leaveChannel() {
        mRtcEngine?.leaveChannel()
        viewModel.leave(recordId)
        isInCalling = false
        kv.encode("inCalling", false)
    }

    fun goAssess() {
        val bundle = Bundle()
        bundle.putString("recordId", recordId)
        bundle.putString("serviceAvatar", serviceAvatar)
        bundle.putString("serviceName", serviceName)
        AppManager.finishActivity(ApplyVideoActivity::class.java)
        viewModel.startActivity(AssessVipActivity::class.java, bundle, true)
    }

    private fun toLogin() {
        startActivity(
            Intent(applicationContext, HBBaseContainerActivity::class.java)
                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("BACKHOME", false)
                .putExtra("TOVIP", true)
        )
    }

    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            runOnUiThread {
                val container = binding.remoteVideoViewContainer
                container.removeAllViews()
                val view = RtcEngine.CreateRendererView(baseContext)
                container.addView(view)
                mRtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_FIT, uid))
                binding.tvCallState.visibility = View.GONE
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread { binding.tvCallState.text = "导购已离开" }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 登录后返回通话：刷新购物车数量
        if (checkIsLogin()) viewModel.getCartNum()
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        for (msg in messages ?: return) {
            val body = msg.body as? EMCustomMessageBody ?: continue
            if (body.params.containsKey("goods")) {
                // 导购推送的商品
                val goods = com.google.gson.Gson().fromJson(body.params["goods"], Array<PushGoods>::class.java).toMutableList()
                runOnUiThread {
                    pushGoods = goods
                    binding.ivGoods.visibility = View.VISIBLE
                    showGoodsPop()
                }
            }
            if (body.params.containsKey("endCall")
                && JSON.parseObject(body.params["endCall"]).getString("recordId") == recordId) {
                runOnUiThread {
                    binding.btnHangupCall.isEnabled = false
                    leaveChannel()
                    goAssess()
                }
            }
        }
    }

    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {}
    override fun onMessageRead(messages: MutableList<EMMessage>?) {}
    override fun onMessageDelivered(messages: MutableList<EMMessage>?) {}
    override fun onMessageRecalled(messages: MutableList<EMMessage>?) {}
    override fun onMessageChanged(message: EMMessage?, change: Any?) {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 通话中返回键不退出，挂断才离开
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isInCalling) leaveChannel()
        RtcEngine.destroy()
        mRtcEngine = null
        EMClient.getInstance().chatManager().removeMessageListener(this)
    }
}
