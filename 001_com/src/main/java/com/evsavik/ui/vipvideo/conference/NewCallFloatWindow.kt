package com.evsavik.ui.vipvideo.conference

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/**
 * The small floating window a video call shrinks into while the app is in the background: it
 * shows the remote side's video (or the call state when there is none) and a tap on it reopens
 * the call screen with the intent it was started with.
 */
class NewCallFloatWindow private constructor(private val context: Context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var floatView: FrameLayout? = null
    private var stateTv: TextView? = null

    val isShowing: Boolean
        get() = floatView != null

    fun show() {
        if (floatView != null) return
        val view = FrameLayout(context)
        val tv = TextView(context)
        tv.setTextColor(-0x1)
        view.setBackgroundColor(-0xd4d4d5)
        view.addView(tv)
        val params = WindowManager.LayoutParams()
        params.type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.TRANSLUCENT
        params.gravity = Gravity.END or Gravity.TOP
        params.width = 360
        params.height = 640
        windowManager.addView(view, params)
        floatView = view
        stateTv = tv
    }

    /**
     * Draws the remote user's video into the window (uid 0 means nobody has joined yet) and makes
     * a tap bring back the call screen.
     */
    fun updateCallWindow(uid: Int, rtcEngine: RtcEngine?, state: String, intent: Intent) {
        val view = floatView ?: return
        stateTv?.text = state
        if (uid != 0 && rtcEngine != null) {
            val surfaceView: SurfaceView = RtcEngine.CreateRendererView(context)
            view.addView(surfaceView, 0)
            rtcEngine.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, uid))
        }
        view.setOnClickListener {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun dismiss() {
        val view = floatView ?: return
        windowManager.removeView(view)
        floatView = null
        stateTv = null
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: NewCallFloatWindow? = null

        @JvmStatic
        fun getInstance(context: Context): NewCallFloatWindow {
            if (instance == null) {
                instance = NewCallFloatWindow(context.applicationContext)
            }
            return instance!!
        }
    }
}
