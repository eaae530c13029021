/*
 * Runs the customer side of an incoming VIP video call. While ringing and vibrating it shows the
 * agent's name and avatar. Once the call is answered it creates an RTC engine, joins the channel
 * without local video and renders the agent's remote video. Alongside the call it listens to the
 * IM chat client: text messages refresh a chat list through a debounced Handler, and custom
 * messages can reveal an order entry or end the call when their recordId matches. Ordering goes
 * from showOrderPop through the view model's address and pay results to PayActivity, then ends on
 * a "vipOrder" bus event; each order state is pushed back to the agent as a custom IM message. The
 * in-memory isInCalling flag and the key-value store's "inCalling" flag tie the call buttons, the
 * float window and the lifecycle callbacks together.
 */
package com.evsavik.ui.vipvideo.call

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Spannable
import android.util.Log
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCallVideoNewBinding
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.vip.Data
import com.evsavik.model.network.domain.response.vip.ServiceInfoBean
import com.evsavik.model.network.domain.response.vip.VipAddressBean
import com.evsavik.rtm.ChatManager
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.vipvideo.assess.AssessVipActivity
import com.evsavik.ui.vipvideo.conference.NewCallFloatWindow
import com.evsavik.ui.vipvideo.model.GoodsInfo
import com.evsavik.ui.vipvideo.model.OrderInfo
import com.evsavik.ui.vipvideo.model.PushIMEndDTO
import com.evsavik.ui.vipvideo.model.PushIMStateDTO
import com.evsavik.ui.vipvideo.pop.CustomEditTextBottomPopup
import com.evsavik.ui.vipvideo.pop.VipOrderPop
import com.evsavik.ui.vipvideo.utils.FlashHelper
import com.evsavik.ui.vipvideo.utils.VibrateUtil
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.wxapi.WXPayEntryActivity
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

import evsavik.com.framework.base.AppManager
import evsavik.com.framework.base.BaseContainerActivity
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.DateUtil
import evsavik.com.framework.utils.ImageUtils

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * 会员VIP视频通话
 */
class NewVideoCallActivity : HBBaseActivity<ActivityCallVideoNewBinding, NewVideoCallViewModel>(), EMMessageListener {

    val TAG: String = NewVideoCallActivity::class.java.simpleName

    /**
     * Created only when the call is answered, so it stays null during ringing; every
     * non-null-asserted use (mute, leave channel, float window hand-off) relies on the answer
     * button having been pressed first.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * Toggled by onLocalAudioMuteClicked and passed directly to muteLocalAudioStream, so the icon
     * and the engine state flip together.
     */
    var isMute: Boolean = false
    /**
     * Reset to false on answer and mirrored into the key-value store under "isHandsfreeState".
     */
    var isHandsfreeState: Boolean = false
    /**
     * True from answering until leaveChannel or leaveActivity runs; onNewIntent checks it to
     * decide whether the remote video must be re-attached to this screen.
     */
    private var isInCalling = false
    /**
     * Set in onNewIntent and cleared again in onResume.
     */
    private var isNewIntent = false
    private var isVirating: Boolean = false //正在振铃

    /**
     * Remote uid recorded by setupRemoteVideo; it is reused to re-render after returning from the
     * float window and is handed to the float window itself.
     */
    var mUid = 0
    /**
     * Read from the key-value store; it is the IM conversation id for the chat list, the recipient
     * of every outgoing custom message and the argument to serviceInfo.
     */
    var username: String = ""
    var serviceName: String = ""
    var serviceAvatar: String = ""
    var orderPop: VipOrderPop? = null
    var customEditTextBottomPopup: CustomEditTextBottomPopup? = null

    /**
     * Identifies the call record in the answer and leave requests and on the assessment screen,
     * and is compared with the recordId inside incoming endCall payloads.
     */
    var recordId: String = ""
    /**
     * An empty token is sent to joinChannel as null.
     */
    var token: String = ""
    var channelName: String = ""
    var state: String = ""
    var linkType: String = ""
    var linkParams: String = ""
    /**
     * Ends up pointing at the remote video container after setupRemoteVideo runs.
     */
    var view: RelativeLayout? = null

    private var mRtmClient: RtmClient? = null
    /**
     * Taken from the "peerId" intent extra.
     */
    var mPeerId: String? = null
    private var mClientListener: RtmClientListener? = null
    private var mChatManager: ChatManager? = null

    private var ringtone: Ringtone? = null //来电铃声
    private var audioManager: AudioManager? = null
    /**
     * Plays the bundled ring sound in a loop until stopRingtoneAndVirate stops it.
     */
    private var mp: MediaPlayer? = null //来电铃声

    /**
     * Codes dispatched by imHandler: REFRESH_LIST reloads text messages, SELECT_LAST scrolls to
     * the newest row, and GOOD_GONE hides the order entry. GOOD_GONE is posted from a TimerTask
     * thread.
     */
    private val HANDLER_MESSAGE_REFRESH_LIST = 0
    private val HANDLER_MESSAGE_SELECT_LAST = 1
    private val HANDLER_MESSAGE_SEEK_TO = 2
    internal val HANDLER_GOOD_GONE = 3
    /**
     * Latest address delivered by getAddress; it seeds the VipOrderPop.
     */
    var addressBean: VipAddressBean?=null
    private var conversation: EMConversation?=null
    /**
     * Created in initIM; both refresh triggers (the IM listener and the "IM" bus event) are
     * registered there after it is set, so refreshList can non-null-assert it.
     */
    var msgListAdapter:MSGListAdapter?=null

    /**
     * Filled from the "json" param of an incoming custom message; showOrderPop non-null-asserts
     * it, so the order pop depends on such a message having arrived first.
     */
    var orderJson: JSONObject? = null
    /**
     * Entry point called by the base activity; the immersive light status bar lets the layout draw
     * under it.
     */
    override fun initializeViewsAndData() {
        setStatusBar(StatusBarStyle.IMMERSIVE_LIGHT)
        initView()
    }

    /**
     * Reads the user and call identifiers from the key-value store and the intent, then asks for
     * the agent's info. Ringing, the call UI and the IM listeners are set up only when
     * serviceInfoCommand later delivers a ServiceInfoBean.
     */
    private fun initView() {
        username = kv.decodeString("username")
        recordId = kv.decodeString("recordId")
        token = intent.getStringExtra("token")
        channelName = intent.getStringExtra("channelName")
        mPeerId = intent.getStringExtra("peerId")
        // Info panel and hang-up button are drawn semi-transparent so the remote video behind them
        // stays visible.
        binding!!.llInfo.alpha = 0.6f
        binding!!.btnHangupCall.alpha = 0.6f
        viewModel.serviceInfo(username)
        viewModel.serviceInfoCommand = BindingCommand(object : BindingConsumer<ServiceInfoBean>{
            override fun call(t: ServiceInfoBean) {
                serviceName = t.name
                serviceAvatar = t.avatar
                initChatRoom()
            }
        })

    }

    /**
     * Starts ringing before building the call panel, then registers IM listeners and installs the
     * handler for view-model error messages.
     */
    private fun initChatRoom() {
        initRingtoneAndVirate()
        initChatRoomUI()
        initIM()
        viewModel.msg = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(data: MessageBean) {
                when(data.code){
                    "5005"->{
                        startActivity(
                            Intent(applicationContext, BaseContainerActivity::class.java)
                                .putExtra("NAV_GRAPH", R.navigation.nav_login)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("BACKHOME", false)
                                .putExtra(
                                    "TOVIP", true
                                )

                        )
                    }
                    else->{
                        // Any other code shows a failure tip with the server message for 1500 ms;
                        // both branches then dismiss the loading dialog.
                        QMUITips().showTips(this@NewVideoCallActivity,QMUITips.ICON_TYPE_FAIL,data.msg,1500)
                    }
                }
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Shows the incoming-call panel (llCalling) with the agent's avatar and name, hides the
     * in-call panel (llInfo) and flashes the answer button until it is pressed.
     */
    private fun initChatRoomUI() {
        ImageUtils().loadImageHeader(serviceAvatar, binding!!.ivHead)
        binding!!.tvName.text = serviceName
        FlashHelper.getInstance().startFlick(binding!!.btnAnswerCall)

        binding!!.llInfo.visibility = View.GONE
        binding!!.llCalling.visibility = View.VISIBLE

        ImageUtils().loadImageHeader(serviceAvatar, binding!!.ivCallingHeader)
        binding!!.tvCallingName.text = serviceName
        binding!!.tvCallState.text = "客服"+serviceName +"准备为您服务"
        // The voice controls stay hidden until the call is answered.
        binding!!.llVoiceControl.visibility = View.INVISIBLE

        // Refusing disables the button first so repeated taps cannot send more leave requests. It
        // then stops ringing, reports leave and sends the endCall IM message, whose completion
        // closes the activity.
        binding!!.btnRefuseCall.setOnClickListener {
            binding!!.btnRefuseCall.isEnabled = false
            stopRingtoneAndVirate()
            viewModel.leave(recordId)
            finishAgoraCall()
        }
        // Answering swaps the ringing panel for the in-call panel, stops the flashing and ringing,
        // resets the speaker state and its icon, and shows the hang-up, chat and voice controls.
        binding!!.btnAnswerCall.setOnClickListener {
            binding!!.llInfo.visibility = View.VISIBLE
            binding!!.llCalling.visibility = View.GONE
            FlashHelper.getInstance().stopFlick(binding!!.btnAnswerCall)

            binding!!.btnAnswerCall.isEnabled = false
            stopRingtoneAndVirate()

            isHandsfreeState = false
            kv.encode("isHandsfreeState", false)
            binding!!.ivHandsfree.setImageResource(R.drawable.em_icon_speaker_normal)

            binding!!.llComingCall.visibility = View.INVISIBLE
            binding!!.btnHangupCall.visibility = View.VISIBLE
            binding!!.ivChat.visibility = View.VISIBLE
            binding!!.ivGoods.visibility = View.GONE
            binding!!.llVoiceControl.visibility = View.VISIBLE

            // The persisted flag is cleared again by leaveChannel or leaveActivity.
            kv.encode("inCalling", true)

            initAgoraEngineAndJoinChannel()
            // Set only after the join and answer calls have been issued; joining itself completes
            // asynchronously in mRtcEventHandler.
            isInCalling = true
        }
        // Hanging up reports leave, leaves the channel and opens the assessment screen. Unlike
        // refusing, this path sends no endCall IM message.
        binding!!.btnHangupCall.setOnClickListener {
            binding!!.btnHangupCall.isEnabled = false
            viewModel.leave(recordId)
            leaveChannel()
            goAssess()
        }
        //静音
        binding!!.ivMute.setOnClickListener {
            this@NewVideoCallActivity.onLocalAudioMuteClicked()
        }


    }

    /**
     * Order matters: the engine must exist before video is enabled and configured. Local capture
     * is then switched off so only the remote video flows before joining.
     */
    private fun initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine()
        setupVideoProfile()
        mRtcEngine!!.enableLocalVideo(false) //关闭本地视频
        joinChannel()
    }

    /**
     * A creation failure is rethrown with its stack trace, so it surfaces as an uncaught exception
     * instead of leaving mRtcEngine null.
     */
    private fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(baseContext, getString(R.string.agora_app_id), mRtcEventHandler)
        } catch (e: Exception) {
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n${Log.getStackTraceString(e)}")
        }

    }

    /**
     * Requests 1920x1080 at 15 fps in fixed portrait orientation. This describes outgoing video,
     * which initAgoraEngineAndJoinChannel disables right after.
     */
    private fun setupVideoProfile() {
        mRtcEngine!!.enableVideo()
        mRtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VideoDimensions(
                    1920,
                    1080
                ), VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    /**
     * Passing uid 0 lets the engine assign the local uid. The answer request goes out as soon as
     * the join call is issued, not after onJoinChannelSuccess.
     */
    private fun joinChannel() {
        var token: String? = this.token
        if (this.token.isEmpty()) {
            token = null
        }

        mRtcEngine!!.joinChannel(token, channelName, "Extra Optional Data", 0)
        viewModel.answer(recordId)

    }

    private fun finishAgoraCall() {
        val extensionMap = HashMap<String, String>()
        // The endCall payload carries recordId so the receiver can match it to its own call. The
        // activity is closed once the send attempt completes, whether it succeeds or fails.
        extensionMap["endCall"] = JSON.toJSONString(
            PushIMEndDTO(
                recordId
            )
        )
        // The custom body's event name and its single params key are both "endCall", which is the
        // key the receiving side checks in onMessageReceived. The message goes to username, the
        // same peer whose chat is shown.
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val body = EMCustomMessageBody("endCall")
        body.params=(extensionMap)
        message.addBody(body)
        message.to = username
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                leaveActivity()
            }

            override fun onError(code: Int, error: String?) {
                // Only the error path switches to the UI thread before leaveActivity; onSuccess
                // calls it on whichever thread the callback runs.
                runOnUiThread { leaveActivity() }
            }

            override fun onProgress(progress: Int, status: String?) {
            }
        })

        EMClient.getInstance().chatManager().sendMessage(message)
    }

    //静音设置
    fun onLocalAudioMuteClicked() {
        isMute = !isMute
        if (isMute) {
            binding!!.ivMute.setImageResource(R.drawable.em_icon_mute_on)
        } else {
            binding!!.ivMute.setImageResource(R.drawable.em_icon_mute_normal)
        }
        mRtcEngine!!.muteLocalAudioStream(isMute)
    }

    /**
     * Callbacks that touch views are posted with runOnUiThread; the remaining ones only log.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            Log.e(
                TAG,
                "声网SDK客服端加入成功" + "uid==" + uid + "，channel==" + channel
            )
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            Log.e(TAG, "onFirstRemoteVideoDecoded" + "uid==" + uid)
            // The first decoded remote frame is what triggers rendering, so the container stays
            // empty until the agent's video actually arrives.
            runOnUiThread { setupRemoteVideo(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Log.e(TAG, "onUserOffline==$uid")
            // The agent dropping out ends the call from this side through onRemoteUserLeft.
            runOnUiThread { onRemoteUserLeft() }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread { onRemoteUserVideoMuted(uid, muted) }
        }
        //销毁了
        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onLeaveChannel(stats)
            Log.e(
                TAG,
                "onLeaveChannel==" + DateUtil.formatString(
                    System.currentTimeMillis().toString() + "",
                    "yyyy年MM月dd日   HH:mm:ss"
                )
            )
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Log.e(
                TAG,
                "onConnectionStateChanged: state==" + state.toString() + "reason" + reason.toString() + DateUtil.formatString(
                    System.currentTimeMillis().toString() + "",
                    "yyyy年MM月dd日   HH:mm:ss"
                )
            )
            super.onConnectionStateChanged(state, reason)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)

        }
    }

    /**
     * On API 23 and above the overlay permission is required; without it only a toast appears and
     * the activity stays in front.
     */
    private fun showFloatWindow(state: String) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "当前App未被授予悬浮窗权限", Toast.LENGTH_SHORT).show()
            } else {
                doShowFloatWindow(state)
            }
        } else {
            doShowFloatWindow(state)
        }
    }

    /**
     * Shows the float window and hands it the remote uid, the live engine, the state string and
     * this activity's intent, then sends the task to the back. When the user is logged in, the
     * pending order-pop flag is cleared.
     */
    private fun doShowFloatWindow(state: String) {
        NewCallFloatWindow.getInstance(applicationContext).show()
        NewCallFloatWindow.getInstance(applicationContext).updateCallWindow(mUid, mRtcEngine, state, intent)

        moveTaskToBack(false)
        if (checkIsLogin()) {
            kv.encode("isClickOrder", false)
        }


    }

    /**
     * Opens the assessment screen with the call's recordId and the agent's avatar and name.
     */
    private fun goAssess() {
        val bundle = Bundle()
        bundle.putString("recordId", recordId)
        bundle.putString("serviceAvatar", serviceAvatar)
        bundle.putString("serviceName", serviceName)
        viewModel.startActivity(AssessVipActivity::class.java, bundle, true)
    }

    /**
     * Also finishes ApplyVideoActivity from the app's activity stack, then clears the in-call flag
     * both in memory and in the key-value store before finishing.
     */
    private fun leaveActivity() {
        AppManager.finishActivity(ApplyVideoActivity::class.java)
        isInCalling = false
        kv.encode("inCalling", false)
        finish()
    }

    // 播放铃声和振动
    private fun initRingtoneAndVirate() {
        val pNotify = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager!!.mode = AudioManager.MODE_RINGTONE
        audioManager!!.isSpeakerphoneOn = true
        ringtone = RingtoneManager.getRingtone(this, pNotify)
        mp = MediaPlayer.create(this, R.raw.rings)
        mp!!.setLooping(true)
        mp!!.start()
        isVirating = true
        VibrateUtil.vibrate(this, longArrayOf(1000, 1000, 1000, 1000), 0)
    }

    /**
     * Stops the ring player if it was created and cancels the vibration.
     */
    private fun stopRingtoneAndVirate() {
        if (mp != null) {
            mp!!.stop()
        }
        isVirating = false
        VibrateUtil.virateCancle(this)
    }

    /**
     * Records the uid, clears the container and creates a renderer view bound to that uid in FIT
     * mode. The view is tagged with the uid so onRemoteUserVideoMuted can match mute events to it.
     * It runs on the first remote frame and again on resume or a new intent, re-attaching video
     * after the float window.
     */
    internal fun setupRemoteVideo(uid: Int) {
        mUid = uid

        val container = binding!!.remoteVideoViewContainer
        container.removeAllViews()
        if (container.childCount >= 1) {
            return
        }

        val videoCanvasView = RtcEngine.CreateRendererView(baseContext) as View
        container.addView(videoCanvasView)
        view = RelativeLayout(this)
        this.view = container
        mRtcEngine!!.setupRemoteVideo(
            VideoCanvas(
                videoCanvasView,
                VideoCanvas.RENDER_MODE_FIT, uid
            )
        )
        videoCanvasView.setTag(uid)
    }


    /**
     * Both branches report leave and leave the channel. If the float window is showing, it is
     * dismissed and the activity closes without the assessment screen; otherwise the user is taken
     * to assessment.
     */
    internal fun onRemoteUserLeft() {
        if (NewCallFloatWindow.getInstance(applicationContext).isShowing) {
            NewCallFloatWindow.getInstance(applicationContext).dismiss()
            viewModel.leave(recordId)
            leaveChannel()
            leaveActivity()
        } else {
            viewModel.leave(recordId)
            leaveChannel()
            goAssess()
        }
    }

    internal fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        val container = binding!!.remoteVideoViewContainer

        // This assumes the first child is the SurfaceView added by setupRemoteVideo. A mute event
        // that arrives before any remote video is decoded finds no child and is ignored.
        val surfaceView = container.getChildAt(0) as? SurfaceView ?: return
        // Only the renderer tagged with the muted uid is toggled: hidden on mute, shown on unmute.
        val tag = surfaceView.tag
        if (tag != null && tag as Int == uid) {
            surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    /**
     * Requires a created engine, so it only applies after answering; it also clears the persisted
     * in-call flag.
     */
    private fun leaveChannel() {
        mRtcEngine!!.leaveChannel()
        isInCalling = false
        kv.encode("inCalling", false)
    }

    /**
     * Registers this activity as the IM message listener, which onDestroy removes again. The
     * adapter starts with the current, empty messagesList. An "IM" bus event with the value
     * "refresh" schedules the same debounced refresh as incoming text, and the chat icon opens a
     * text-input popup addressed to username.
     */
    private fun initIM() {
        EMClient.getInstance().chatManager().addMessageListener(this)
        msgListAdapter = MSGListAdapter(messagesList)
        binding!!.rvChat.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding!!.rvChat.layoutManager = layoutManager
        binding!!.rvChat.adapter = msgListAdapter

        LiveEventBus
            .get("IM")
            .observe(this, Observer<Any> { o ->
                when (o.toString()) {
                    "refresh" -> {
                        refreshSelectLast()
                    }
                }
            })
        binding!!.ivChat.setOnClickListener {
            XPopup.Builder(this@NewVideoCallActivity)
                .autoOpenSoftInput(true)
                .hasShadowBg(false)
                .asCustom(CustomEditTextBottomPopup(this, username))
                .show()
        }

    }

    /**
     * Replaced wholesale by refreshList and holds text messages only.
     */
    var messagesList: List<EMMessage> = ArrayList()
    var goodsList: List<GoodsInfo> = ArrayList()
    /**
     * Pending task that hides the order entry; payClick cancels it once the user has started
     * paying.
     */
    var timer: TimerTask? = null
    /**
     * Used by getSmiledText to wrap message text for the chat rows.
     */
    private val spannableFactory = Spannable.Factory.getInstance()
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the activity, the main thread. The TimerTask and the IM callbacks post to it to
     * reach views.
     */
    @SuppressLint("HandlerLeak")
    var imHandler: Handler = object : Handler() {
        // Reloads every message of the username conversation and keeps only TXT ones, because the
        // adapter casts each body to EMTextMessageBody. For example, three text messages and one
        // custom order message produce three rows.
        private fun refreshList() {
            val conversation =
                EMClient.getInstance().chatManager().getConversation(this@NewVideoCallActivity.username)
            val msgs = conversation.allMessages
            val list: MutableList<EMMessage> = ArrayList()
            for (message: EMMessage in msgs) {
                if (message.type == EMMessage.Type.TXT) {
                    list.add(message)
                }
            }
            messagesList=list
            msgListAdapter!!.setNewData(messagesList)
            msgListAdapter!!.notifyDataSetChanged()
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == HANDLER_MESSAGE_REFRESH_LIST) {

                refreshList()
            } else if (msg.what == HANDLER_MESSAGE_SELECT_LAST) {

                binding!!.rvChat.scrollToPosition(messagesList.size - 1)
            } else if (msg.what == HANDLER_GOOD_GONE) {

                binding!!.tvOrder.visibility = View.GONE
            }
        }
    }

    /**
     * Renders each message with item_chat_row at 0.6 alpha so the chat overlays the video.
     */
    inner class MSGListAdapter(messages: List<EMMessage>) : BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_row, messages) {


        protected override fun convert(helper: BaseViewHolder, item: EMMessage) {

            val rlt = helper.getView<LinearLayout>(R.id.root_layout)
            val avatar = helper.getView<ImageView>(R.id.avatar)
            val name = helper.getView<TextView>(R.id.name)
            val textView = helper.getView<TextView>(R.id.tv_chatcontent)
            rlt.alpha = 0.6f

                // The cast holds because refreshList filters the list down to TXT messages.
                val txtBody = item.body as EMTextMessageBody
                val spannable = getSmiledText(this@NewVideoCallActivity, txtBody.message)
                // 设置内容
                textView.setText(spannable, TextView.BufferType.SPANNABLE)

                // Received messages show the agent's avatar and name; sent ones show the user's
                // own avatar from the key-value store.
                if (item.direct() === EMMessage.Direct.RECEIVE) {

                    ImageUtils().loadImageHeader(serviceAvatar, avatar!!)
                    name!!.text = serviceName
                } else {
                    ImageUtils().loadImageHeader(kv.decodeString("avatar") ?: "",avatar!!)
                    // Name fallback: nickName if non-empty, else userName if non-empty, else "游客".
                    // For example, an empty nickName with userName "abc" shows "abc".
                    name!!.text = if (!kv.decodeString("nickName")
                            .isNullOrEmpty()
                            || !kv.decodeString("userName").isNullOrEmpty()
                    )
                        if (kv.decodeString("nickName").isNullOrEmpty()) kv.decodeString(
                            "userName"
                        ) else kv.decodeString("nickName")
                    else
                        "游客"
                }

        }
    }


    /**
     * Requests the address, and when addressCommand delivers it builds the order pop from that
     * address and orderJson. Each call also registers a "vipOrder" observer for the payment
     * result.
     */
    internal fun showOrderPop() {
        viewModel.getAddress()
        viewModel.addressCommand = BindingCommand(object :BindingConsumer<VipAddressBean>{
            override fun call(t: VipAddressBean) {
                addressBean = t
                orderPop =
                    VipOrderPop(this@NewVideoCallActivity, addressBean!!, orderJson!!)
                XPopup.Builder(ContextUtils.context)
                    .hasStatusBarShadow(false)
                    .hasShadowBg(false)
                    .asCustom(orderPop)
                    .show()

                orderPop!!.onPayClickListener = object :VipOrderPop.OnPayClickListener{
                    // Sends the pay request, then installs payCommand for its result. It also
                    // cancels the 30-second hide task and hides the order entry straight away.
                    override fun payClick(orderInfo: OrderInfo, addressId: String, type: Int) {

                        viewModel.pay(
                            addressId,
                            orderInfo.storeId,
                            orderInfo.deptId,
                            orderInfo.amount,
                            type)

                        viewModel.payCommand = BindingCommand(object :BindingConsumer<PayKeyBean>{
                            override fun call(t: PayKeyBean) {

                                val extensionMap = HashMap<String, String>()
                                extensionMap["orderState"] = JSON.toJSONString(
                                    PushIMStateDTO(
                                        "paying"
                                    )
                                )
                                val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                                val body = EMCustomMessageBody("orderState")
                                body.params=(extensionMap)
                                message.addBody(body)
                                message.to = username
                                message.setMessageStatusCallback(object : EMCallBack {
                                    override fun onSuccess() {
                                        Log.e(TAG, "IM发送success  paying")
                                    }

                                    override fun onError(code: Int, error: String?) {
                                        Log.e(TAG, "IM发送onError$code$error")
                                    }

                                    override fun onProgress(progress: Int, status: String?) {
                                    }
                                })

                                EMClient.getInstance().chatManager().sendMessage(message)


                                val currentTime = System.currentTimeMillis()
                                // Formatted with the pattern yyyy-MM-dd HH:mm:ss in the device's
                                // default locale and time zone.
                                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime)
                                val bundle = Bundle()
                                bundle.putString("SN", t.mainSn)
                                bundle.putString("RESOURCE", "vipVD")
                                bundle.putString("ORDERTIME", time)
                                viewModel.startActivity(PayActivity::class.java,bundle)
                            }

                        })
                        if (timer != null) {
                            timer!!.cancel()
                            timer = null
                        }
                        binding!!.tvOrder.visibility = View.GONE

                    }

                    // Request code 200 is matched in onActivityResult, which pushes the chosen
                    // address into the open pop.
                    override fun editAddressClick() {
                        val intent =
                            Intent(this@NewVideoCallActivity, AddressManageActivity::class.java)
                        intent.putExtra("SELECTADDRESS", true)
                        startActivityForResult(intent, 200)
                    }
                }
            }
        })

        // The value "success" closes the pop, reports "success" to the agent and shows a success
        // dialog. Any other value reports "fail" and shows a failure dialog. Both dialogs have
        // empty callbacks.
        LiveEventBus.get("vipOrder").observe(this, object : Observer<Any?>{
            override fun onChanged(o: Any?) {
                if(o == "success"){
                    closeOrderPop()
                    val extensionMap = HashMap<String, String>()
                    extensionMap["orderState"] = JSON.toJSONString(
                        PushIMStateDTO(
                            "success"
                        )
                    )
                    val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                    val body = EMCustomMessageBody("orderState")
                    body.params=(extensionMap)
                    message.addBody(body)
                    message.to = username
                    message.setMessageStatusCallback(object : EMCallBack {
                        override fun onSuccess() {
                            Log.e(TAG, "IM发送success  success")
                        }

                        override fun onError(code: Int, error: String?) {
                            Log.e(TAG, "IM发送onError$code$error")
                        }

                        override fun onProgress(progress: Int, status: String?) {
                        }
                    })

                    EMClient.getInstance().chatManager().sendMessage(message)



                    AlertDialogs().vipTipDialog(this@NewVideoCallActivity, "下单成功,可在 个人中心-其他订单 中查看订单", "取消", "关闭", false, object : AlertDialogs.EventCallBack {
                        override fun cancel() {
                        }

                        override fun confirm() {
                        }
                    })

                }else{

                    val extensionMap = HashMap<String, String>()
                    extensionMap["orderState"] = JSON.toJSONString(
                        PushIMStateDTO(
                            "fail"
                        )
                    )
                    val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                    val body = EMCustomMessageBody("orderState")
                    body.params=(extensionMap)
                    message.addBody(body)
                    message.to = username
                    message.setMessageStatusCallback(object : EMCallBack {
                        override fun onSuccess() {
                            Log.e(TAG, "IM发送success  fail")
                        }

                        override fun onError(code: Int, error: String?) {
                            Log.e(TAG, "IM发送onError$code$error")
                        }

                        override fun onProgress(progress: Int, status: String?) {
                        }
                    })

                    EMClient.getInstance().chatManager().sendMessage(message)

                    AlertDialogs().vipTipDialog(this@NewVideoCallActivity, "下单失败,您可联系客服或重新下单", "取消", "关闭", false, object : AlertDialogs.EventCallBack {
                        override fun cancel() {
                        }

                        override fun confirm() {
                        }
                    })
                }
            }



        })
    }

    /**
     * Requires orderPop to exist; it is called only from the "success" branch, after the pop has
     * been created.
     */
    fun closeOrderPop() {
        if (orderPop!!.isShow) {
            orderPop!!.dismiss()


        }
    }

    /**
     * Wraps the text in a Spannable without adding any spans.
     */
    fun getSmiledText(context: Context, text: CharSequence): Spannable {
        return spannableFactory.newSpannable(text)
    }

    /**
     * Debounces refreshes: pending messages are removed before both are re-posted 500 ms out.
     * Three messages arriving within 200 ms therefore cause one reload and one scroll, 500 ms
     * after the last. REFRESH is queued before SELECT_LAST with the same delay, so the list is
     * reloaded before it is scrolled.
     */
    private fun refreshSelectLast() {
        imHandler!!.removeMessages(HANDLER_MESSAGE_REFRESH_LIST)
        imHandler!!.removeMessages(HANDLER_MESSAGE_SELECT_LAST)
        imHandler!!.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 500)
        imHandler!!.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 500)
    }

    /**
     * Runs when the activity is brought back to the front. It re-renders remote video if a call is
     * active and dismisses the float window. It also closes the payment screens and reopens the
     * order pop when the user had tapped the order entry and is now logged in.
     */
    override fun onNewIntent(intent: Intent?) {
        isNewIntent = true
        super.onNewIntent(intent)
        if (isInCalling) {
            setupRemoteVideo(mUid)
        }
        NewCallFloatWindow.getInstance(applicationContext).dismiss()

        AppManager.finishActivity(WXPayEntryActivity::class.java)
        AppManager.finishActivity(PayActivity::class.java)
        if (checkIsLogin() && kv.decodeBool("isClickOrder",false)) {
            showOrderPop()
        }

    }

    /**
     * If the float window is still showing on return, it is dismissed and the remote video is
     * re-attached to this screen's container.
     */
    override fun onResume() {
        super.onResume()
        isNewIntent = false
        if (NewCallFloatWindow.getInstance(applicationContext).isShowing) {
            //恢复声网VIP 客服端
            NewCallFloatWindow.getInstance(applicationContext).dismiss()
            setupRemoteVideo(mUid)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isInCalling) {
        }
    }

    /**
     * Destroys the engine, removes the IM listener registered in initIM and logs out of the IM
     * client.
     */
    override fun onDestroy() {
        super.onDestroy()
        RtcEngine.destroy()
        mRtcEngine = null

        EMClient.getInstance().chatManager().removeMessageListener(this)
        EMClient.getInstance().logout(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Builds the address from the result extras. Area and street are concatenated with no
        // separator, so "X district" and "Y road 1" become "X districtY road 1". A missing phone
        // number becomes an empty string.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //切换地址
            orderPop!!.updateAddress(
                Data(
                    data!!.getStringExtra("AREA_EXTRA")+data.getStringExtra("ADDRESS_EXTRA"),
                    data.getStringExtra("ADDRESSID"),
                    data.getStringExtra("NAME_EXTRA"),
                    if (data.getStringExtra("PHONE_NUM_EXTRA") == null)""else
                        data.getStringExtra("PHONE_NUM_EXTRA")
                )
            )

        }

    }

    inner class MyRtmClientListener : RtmClientListener {

        override fun onConnectionStateChanged(
            state: Int,
            reason: Int
        ) {
        }

        override fun onMessageReceived(message: RtmMessage?, peerId: String) {

        }

        override fun onImageMessageReceivedFromPeer(rtmImageMessage: RtmImageMessage?, peerId: String) {
        }

        override fun onFileMessageReceivedFromPeer(rtmFileMessage: RtmFileMessage?, peerId: String?) {
        }

        override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress?, requestId: Long) {
        }

        override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress?, requestId: Long) {
        }

        override fun onTokenExpired() {
        }

        override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>?) {

        }


    }

    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {

    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_call_video_new
    }

    override fun provideViewModelId(): Int {
        return 2
    }


    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
       // Back is consumed by returning true so it cannot close the call screen; every other key
       // returns false without calling super.onKeyDown.
       return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onMessageChanged(message: EMMessage?, change: Any?) {
    }

    override fun onMessageDelivered(messages: MutableList<EMMessage>?) {
    }

    override fun onMessageRead(messages: MutableList<EMMessage>?) {
    }

    override fun onMessageRecalled(messages: MutableList<EMMessage>?) {
    }

    /**
     * Text messages only schedule a list refresh. Custom messages are read as EMCustomMessageBody,
     * and other non-text types, such as images, are ignored here. The username
     * computed above shadows the field and is not used afterwards.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        for (msg: EMMessage in messages!!) {
            var username:String? = null
            // 群组消息
            username = if (msg.chatType === EMMessage.ChatType.GroupChat
                || msg.chatType === EMMessage.ChatType.ChatRoom
            ) {
                msg.to
            } else {
                msg.from
            }
        // Only TXT and CUSTOM messages are handled.
        when(msg.type){
            EMMessage.Type.TXT->{
                //刷新当前聊天页列表
                Log.e(TAG,"接收文本消息")
                refreshSelectLast()
            }
            EMMessage.Type.CUSTOM->{
                Log.e(TAG,"接收自定义消息")

                // The "json" key and the "endCall" key are checked independently, so one custom
                // message can carry both.
                val json = (msg.body as EMCustomMessageBody).params
                val body = msg.body as EMCustomMessageBody
                // An order offer parses its payload into orderJson, then shows the order entry on
                // the UI thread. Tapping it sets isClickOrder so onNewIntent can reopen the pop
                // after login or payment. A logged-out user is sent to the login graph instead.
                if (json.containsKey("json")){
                    orderJson = JSON.parseObject(body.params["json"])
                    runOnUiThread(Runnable {
                        binding!!.tvOrder.visibility = View.VISIBLE
                        binding!!.tvOrder.setOnClickListener {

                            kv.encode("isClickOrder", true)
                            if (checkIsLogin()) {
                                showOrderPop()
                            } else {
                                startActivity(
                                    Intent(
                                        applicationContext,
                                        BaseContainerActivity::class.java
                                    )
                                        .putExtra("NAV_GRAPH", R.navigation.nav_login)
                                        .setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        .putExtra("BACKHOME", false)
                                        .putExtra(
                                            "TOVIP", true
                                        )
                                )
                            }
                        }

                        // 30 秒后隐藏下单入口
                        timer = object : TimerTask() {
                            override fun run() {
                                imHandler!!.sendEmptyMessage(HANDLER_GOOD_GONE)
                            }
                        }
                        // Each offer schedules its task on a new Timer, and timer keeps only the
                        // newest task, which is the one payClick cancels.
                        Timer().schedule(timer, (30 * 1000).toLong())
                    })
                }
                if (body.params.containsKey("endCall")) {
                    Log.e(TAG,"接收endCall")
                    val params = JSON.parseObject(body.params["endCall"])
                    // Only an endCall for this call's recordId is acted on. It closes the activity
                    // directly, without the assessment screen that a local hang-up opens.
                    if (params!!.getString("recordId") == recordId) {
                        runOnUiThread {
                        binding!!.btnRefuseCall.isEnabled = false
                        stopRingtoneAndVirate()
                        viewModel.leave(recordId)
                        leaveActivity()
                        }
                    }

                }
            }
        }

    }
    }


}
