/*
 * Plays the first item of a Floor as a looping video sized to the screen width. The container
 * height comes from the item's reported video width and height when both are present and not "0";
 * otherwise it uses a 16:9 ratio. Playback is requested straight from init. The prepared listener
 * makes the video loop and clears the view background once frames render. Each "onStart" event on
 * LiveEventBus, observed with the given LifecycleOwner, restarts playback.
 */
package com.evsavik.ui.component.weights

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.VideoView

import androidx.lifecycle.LifecycleOwner

import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.utils.TDevice

/**
 * DESC:组件化运营位 视频
 */
@SuppressLint("ViewConstructor")
class CommonVideoView(
    context: Context,
    attributeSet: AttributeSet?,
    floorBean: Floor, lifecycleOwner: LifecycleOwner
) : FrameLayout(context, attributeSet) {

    private var bean: Floor = floorBean
    var maxHeight=0.0
    /**
     * Declared above init so that the event-bus observer registered in initView can bind to this
     * owner.
     */
    var lifecycleOwner:LifecycleOwner=lifecycleOwner

    init {
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.common_layout_video, this, true)
        val layout:FrameLayout = view.findViewById(R.id.layout)
        val video_view: VideoView = view.findViewById(R.id.common_video)


        //准备一个播放的视频 本地或者网络均可

        if (bean.data.size > 0&&!bean.data[0].videoWidth.isNullOrEmpty()
            &&!bean.data[0].videoHeight.isNullOrEmpty()
            &&bean.data[0].videoWidth!="0"&&bean.data[0].videoHeight!="0") {

            //服务器接口返回视频宽高时，按实际比例计算
            ////计算视频自适应的高度===>视频宽度等于手机宽度: 视频宽度 = 手机宽度   视频高度 = 视频实际高度 *（视频要显示的宽度 / 视频实际的宽度）
            val mHeight=if (bean.data.size > 0 && bean.data != null) {
                TDevice().screenWidth / bean.data[0].videoWidth!!.toDouble() * bean.data[0].videoHeight!!.toDouble()
                TDevice().screenWidth * bean.data[0].videoHeight!!.toDouble() / bean.data[0].videoWidth!!.toDouble()
            }else{
                0.0
            }
            val mWidth = TDevice().screenWidth.toDouble()
            val params = layout.layoutParams
            params.width = mWidth.toInt()
            params.height = mHeight.toFloat().toInt()
            layout.layoutParams=params

        }else{
            //最简易,适用所有比例,都按照16:9来===>视频宽度为手机宽度 : 视频高度= 视频宽度 * 9/16 = 视频宽度 * 0.5625
            val mWidth = TDevice().screenWidth.toDouble()
            val params = layout.layoutParams
            params.width = mWidth.toInt()
            // For a 1080 px screen, 0.5625 * 1080 = 607.5, which is truncated to a height of 607.
            params.height = (0.5625 * mWidth).toInt()
            layout.layoutParams=params
        }


        // Only the first item is played; with empty data no URI is set.
        bean.data.firstOrNull()?.let { video_view.setVideoURI(Uri.parse(it.videoUrl)) }
        video_view.setOnPreparedListener { mp ->
            //准备完成后设置信息监听
            mp.setOnInfoListener { mp, what, extra ->
                //MEDIA_INFO_VIDEO_RENDERING_START，表示视频开始渲染
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    video_view.setBackgroundColor(0x00000000);//去除默认的背景色
                }
                // Looping is set again on every info event, and returning true marks the event as
                // handled.
                mp.isLooping = true;
                true
            }
        }
        // VideoView holds this start request until preparation finishes.
        video_view.start()
        //接收页面onStart通知，重新开始播放
        LiveEventBus.get("onStart").observe(lifecycleOwner, {
            // Restarts playback for each "onStart" post delivered to this lifecycle owner.
            video_view.start()
        })
    }
}
