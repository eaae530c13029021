/*
 * Tracks one product video in the media adapter through the GSY player lifecycle. It reads the
 * activity's shared isMute, goodId and playDuration fields. On preparation it marks the adapter as
 * playing and shows the mute button. On natural completion it reports the watched length and
 * releases every player. On leaving fullscreen it re-applies the mute choice and broadcasts the
 * exit on the "fullScreen" LiveEventBus channel.
 */
package com.evsavik.ui.gooddetail

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class DetailVideoCallBack(
    private val adapter: GoodDetailActivity.MediaAdapter,
    private val holder: GoodDetailActivity.MediaAdapter.ViewHolder,
    private val activity: GoodDetailActivity
) : GSYSampleCallBack() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, objects)
        adapter.isPlay = true
        holder.ivMute.visibility = View.VISIBLE
        // The player's mute state is set from activity.isMute each time a video prepares, so a
        // toggle made earlier carries over to the new playback.
        if (activity.isMute) {
            GSYVideoManager.instance().setNeedMute(true)
        } else {
            GSYVideoManager.instance().setNeedMute(false)
        }
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        holder.ivMute.visibility = View.GONE
        // The duration is read from the manager before releaseAllVideos, so the reported value
        // comes from the video that just finished. playDuration is then reset to 0 for the next
        // play.
        val duration = GSYVideoManager.instance().duration
        activity.viewModel.videoPlayMsg(activity.goodId, duration)
        activity.playDuration = 0L
        GSYVideoManager.releaseAllVideos()
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, objects)
        // Mute is applied again after fullscreen ends, keeping the inline player in line with
        // activity.isMute.
        if (activity.isMute) GSYVideoManager.instance().setNeedMute(true) else GSYVideoManager.instance().setNeedMute(
            false
        )
        LiveEventBus.get("fullScreen").post("false")
    }
}
