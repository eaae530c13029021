/*
 * Drives an Android MediaCodec H.264 or H.265 decoder in asynchronous mode for a native object
 * addressed by a long handle. It delivers frames as copied YUV memory, as a GL texture, or
 * directly to a display surface. After init, onFrame takes the free input indices that the codec
 * callback queues in mIndexList, while output buffers are processed on a dedicated output thread
 * and reported through the native methods. Codec start and stop run on a per-instance handler
 * thread, and the calling thread waits on a lock object with a timeout. SurfaceView holder
 * callbacks stop and restart the codec as its display surface comes and goes.
 */
package com.huawei.media.video.codec;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.ViERenderer;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.EglFrameCallback;
import com.huawei.media.video.gles.FullFrameRect;
import com.huawei.media.video.gles.GlUtil;
import com.huawei.media.video.gles.Texture2dProgram;
import com.huawei.media.video.gles.WindowSurface;
import com.huawei.media.video.render.ViECustomSurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class KirinDecoder implements SurfaceHolder.Callback {
    private static final String TAG = "hme_engine_java[KirinDecoder]";
    /**
     * Sentinel meaning no input buffer was found; MediaCodec buffer indices are never negative, so
     * it cannot clash with a real index.
     */
    private static final int INVALID_INDEX = -9999;
    /**
     * Bound used by checkRestartDecoderForCreateFail: start failures one to four schedule a view
     * reset, and the fifth and later ones do not.
     */
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Together with DEC_WAIT_COUNT this bounds onFrameInnter's wait for a free input buffer to 200
     * polls of 5 ms, about one second; the 5 ms step also paces updateSurface's wait for mStarted.
     */
    private static final long DEC_WAIT_TIME_MS = 5; //5ms
    private static final long DEC_WAIT_COUNT = 200; //1sec
    /**
     * Number of DEC_WAIT_TIME_MS polls in updateSurface while waiting for the posted start: 100 x
     * 5 ms, about half a second.
     */
    private static final int MAX_WAIT_DEC_CREATE_COUNT = 100;
    /**
     * Reused with different meanings: 500 polls of 2 ms in init (about 1 s), 500 polls of 1 ms in
     * updateSurface (about 0.5 s), and times four as a 2000 ms start-duration limit in
     * startDecoder.
     */
    private static final int MAX_WAIT_SURFACE_CREATE_COUNT = 500;
    /**
     * Clamp bounds for the codec input buffer size that init computes from width times height: 512
     * KiB and 10 MiB.
     */
    private static final int MIN_DECODER_INPUT_MEMORY_SIZE = 512 * 1024;
    private static final int MAX_DECODER_INPUT_MEMORY_SIZE = 10 * 1024 * 1024;
    private static final String QUICK_DECODE_MODE = "vendor.vdec.fast-output-mode";
    /**
     * Passed as the configure flags only when mQuickOut is set; otherwise 0 is passed.
     */
    private static final int CONFIGURE_FLAG_DECODE_QUICKOUT = 2;
    /**
     * Progress logs fire when a counter modulo this value equals 1, that is on the 1st, 301st,
     * 601st event and so on.
     */
    private static final int PRINT_FRAME_INTERVAL = 300;
    /**
     * Guards mIndexList, which the codec input callback appends to, onFrameInnter drains and
     * startDecoder clears.
     */
    private final Object mListLock = new Object();
    /**
     * Handshake flags for the wait objects below: the handler-thread runnable sets a flag and
     * notifies, and the waiting caller resets it to false afterwards so that the next call waits
     * again.
     */
    private Boolean mHandlerWaitNotified = false;
    private Boolean mHandlerWaitSecNotified = false;
    private Boolean mInputHandlerWaitNotified = false;
    /**
     * mHandlerWait pairs with stopDecoder, and mHandlerWaitSec pairs with startDecoder.
     */
    private final Object mHandlerWait = new Object();
    private final Object mHandlerWaitSec =  new Object();

    /**
     * Held while the frame-available listener iterates mClientList.
     */
    private final Object mClientLock = new Object();
    private final Object mInputHandlerWait = new Object();

    private MediaCodec mDecoder = null;
    private MediaFormat mMediaFormat = null;
    /**
     * Surface of the current display view; volatile because updateSurface writes it while the
     * handler, output and codec callback threads read it.
     */
    private volatile Surface mDecoderSurface = null;
    /**
     * Written under mSurfaceViewLock, and holder comparisons in the SurfaceHolder callbacks take
     * the same lock.
     */
    private volatile ViECustomSurfaceView mDecoderSurfaceView = null;
    private final Object mSurfaceViewLock = new Object();
    /**
     * Surface wrapping mTexture; in the OpenGL path the codec is configured to output into it.
     */
    private Surface mGlSurface = null;
    private SurfaceTexture mTexture = null;
    private EglCore mEglCore = null;
    private FullFrameRect mFullFrameBlit = null;
    /**
     * Per-instance looper thread that runs codec creation and teardown.
     */
    private Handler mHandler = null;
    /**
     * Per-instance looper thread that processes output buffers; it exists only when output is not
     * OUTPUT_SURFACE.
     */
    private Handler mHandlerDec = null;
    /**
     * Process-wide looper thread started in the static block; updateSurface posts deferred starts
     * to it.
     */
    private static Handler gloalHandler;

    /**
     * Shared EGL context set through setEglContext; eglInit passes it to the EglCore, so it must
     * be set before a start on the OpenGL path.
     */
    private static EGLContext mEglContext;
    /**
     * Direct buffer that receives decoded pixels in OUTPUT_MEMORY mode; it is replaced by a larger
     * one when a decoded frame does not fit.
     */
    private ByteBuffer outBuffer = null;

    private volatile int mInputRet = -1;
    /**
     * FIFO of codec input buffer indices that were reported free but not yet filled.
     */
    private LinkedList<Integer> mIndexList = null;
    private List<EglFrameCallback> mClientList = null;
    /**
     * Presentation timestamps of frames whose output must be released without rendering;
     * synchronized because onFrameInnter adds to it on the caller's thread and the output thread
     * removes from it.
     */
    private List<Long> skipRenderList = Collections
            .synchronizedList(new LinkedList<Long>());
    private RenderClient mRenderClient;

    private EGLSurface mOffscreenSurface;
    /**
     * One of the OutputType values, fixed by the constructor.
     */
    private int mOutputFmt = OutputType.OUTPUT_MEMORY;
    private int mTextureId = -1;
    /**
     * While true, onFrameInnter drops frames with -100 until a keyframe arrives; it is set after
     * every start and after any input failure.
     */
    private boolean mNeedKeyFrame = false;
    /**
     * Set to true only on the handler thread after the codec starts; volatile so that caller
     * threads polling it see the change.
     */
    private volatile boolean mStarted = false;
    private boolean mQuickOut = false;
    private boolean mAbnormalState = false;
    /**
     * Chooses whether the codec writes into mGlSurface (true) or directly into mDecoderSurface
     * (false).
     */
    private boolean mUseOpenGl = true;
    /**
     * getMatrixVideoP treats 2 as fill-and-crop, 1 as fit-inside and any other value as stretch.
     */
    private int mAspectMode = 2; //显示模式
    private float mScaleRatio = 1.0f;
    private float mMoveWidth = 0f;
    private float mMoveHeight = 0f;
    private int mOrientation = 0;
    private int mMirrorX = 0;
    private int mMirrorY = 0;
    /**
     * Cropped output size taken from onOutputFormatChanged; it stays 0 until the first format
     * change, and while it is 0 the render matrix is not rebuilt.
     */
    private int mDecoderWidth = 0;
    private int mDecoderHeight = 0;
    /**
     * Handle passed unchanged as the first argument of every native call; uninit sets it to 0.
     */
    private long mNativeObject = 0;

    /**
     * 0 selects H.264 and 1 selects H.265; any other value leaves mMediaFormat unset in init and
     * creates no codec in startDecoder.
     */
    private int mCodecType = 0;

    /**
     * Debug测试统计信息
     */
    private int mInputBufferCount = 0; //inputbuffer数统计
    private int mOutFrameCount = 0; //输出视频图像帧数统计
    private int mInFrameCount = 0; //输入加码压缩图像帧数统计
    private float mAvgDecTime = 0; //平均耗时
    private long mMaxDecTime = 0;  //最大耗时
    private long mMinDecTime = 0;  //最小耗时
    private int mInputOnlyCount = 0; //连续只有输入的视频帧数，大于一定数值就开始reset统计
    private long mDecoderInitTime = 0; //解码器初始化时间,用来统计创建时延
    private long mLastRestTime = 0; //最后一次Reset的时间
    private long mLastDecRelaseTime = 0; //最后一次释放输出buffer的时间
    /**
     * Consecutive start failures counted by checkRestartDecoderForCreateFail; cleared by a
     * successful start and when updateSurface sees the surface ready.
     */
    private int mCreateFailCount = 0;
    /**
     * Consecutive input-buffer timeouts in onFrameInnter; the 11th one triggers a full codec
     * restart.
     */
    private int mOnFrameTimeoutCount = 0;

    static {
        // Starts the shared looper thread once per class load. gloalHandler stays null until the
        // thread has run Looper.prepare, and no code here ever quits this looper.
        Thread handlerThread = new Thread() {
            public void run() {
                Looper.prepare();
                gloalHandler = new Handler();
                Looper.loop();
            }
        };
        handlerThread.setName("gloalDecHandler");
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
    }

    /**
     * Output modes passed to the constructor: direct surface, GL texture handed to native code, or
     * a YUV copy into memory.
     */
    interface OutputType {
        int OUTPUT_SURFACE = 0;
        int OUTPUT_TEXTURE = 1;
        int OUTPUT_MEMORY = 2;
    }


    /**
     * 硬件解码器构造函数。
     */
    public KirinDecoder(long nativeObject, int outputFmt) {
        LogUtils.i(TAG, "Enter KirinMediaCodecDecoder OutPutFormat: " + outputFmt);
        mNativeObject = nativeObject;
        mOutputFmt = outputFmt;
        // In MediaCodec preview mode the codec always renders straight to the display surface, so
        // OpenGL is off; otherwise OpenGL is used for every mode except OUTPUT_MEMORY.
        if (ViERenderer.getRemoteRenderUseMediaCodecPreview()) {
            LogUtils.i(TAG, "enable use MediaCodec surface Preview");
            mUseOpenGl = false;
        } else {
            LogUtils.i(TAG, "unable use MediaCodec surface Preview");
            mUseOpenGl = outputFmt != OutputType.OUTPUT_MEMORY;
        }
    }

    public static void setEglContext(EGLContext context) {
        // Static, so the context applies to every instance started afterwards.
        LogUtils.i(TAG, "Set EGL Context: " + context);
        mEglContext = context;
    }
    public ByteBuffer getOutBuffer() {
        // The same buffer that provideDecodedYUV reports on; after each copy its position equals
        // the number of bytes copied.
        return outBuffer;
    }

    /**
     * 初始化设置。
     *
     * @param type   编码类型(H264/H265)
     * @param width  码流宽度
     * @param height 码流高度
     */
    public int init(int type, int width, int height) {
        // Time base for all the startup "use time" log messages.
        mDecoderInitTime = System.currentTimeMillis();
        LogUtils.i(TAG, "KirinDecoder:" + this + ",Enter init" + ".type " + type + ",width " + width
                + "  height " + height + ",decoder init start time:" + mDecoderInitTime);
        // Initial capacity is two bytes per pixel, so 1280x720 gives 1,843,200 bytes; a failed
        // allocation makes init return -1.
        if (mOutputFmt == OutputType.OUTPUT_MEMORY) {
            try {
                outBuffer = ByteBuffer.allocateDirect(width * 2 * height);
            } catch (Exception e) {
                LogUtils.e(TAG, "Allocate buffer failed");
                outBuffer = null;
                return -1;
            }
        }

        // 创建硬解码Codec
        mCodecType = type;
        // Created once per init; startDecoder clears it before each codec start because indices
        // left by a previous codec are meaningless.
        mIndexList = new LinkedList<>();
        //mCodecType 0-264 1-265
        if (mCodecType == 0) {
            mMediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        } else if (mCodecType == 1) {
            mMediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height);
        }
        // Example of the clamp: 640x480 = 307,200 is raised to 524,288; 1920x1080 = 2,073,600 is
        // kept; 4096x4096 = 16,777,216 is cut to 10,485,760.
        int bufferSize = width * height;

        if (bufferSize < MIN_DECODER_INPUT_MEMORY_SIZE) {
            bufferSize = MIN_DECODER_INPUT_MEMORY_SIZE;
        } else if (bufferSize > MAX_DECODER_INPUT_MEMORY_SIZE) {
            bufferSize = MAX_DECODER_INPUT_MEMORY_SIZE;
        }
        //设置扩展内存缓存大小
        mMediaFormat.setInteger("vendor.vdec.in-buf-size", bufferSize);
        //设置解码参考帧个数
        mMediaFormat.setInteger("vendor.vdec.ext-frm-num", 5);
        //设置解码器输入缓冲大小
        mMediaFormat.setInteger("vendor.vdec.seg-buf-size", bufferSize);
        //设置解码器固件虚拟内存模式
        mMediaFormat.setInteger("HISIExt-dec-vtMode", 1);

        // These two low-latency keys are set only for H.265 (type 1).
        if (type == 1) {
            //设置低时延应用标识
            mMediaFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
            //指示解码器侧还是播放器侧等待I帧
            mMediaFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
        }

        mMediaFormat.setString(QUICK_DECODE_MODE, "true");
        // The handler field is assigned on the new thread, so the poll loop below waits until it
        // becomes non-null.
        Thread handlerThread = new Thread() {
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };
        handlerThread.setName("DecOptHandler");
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        // No output thread is needed when frames go straight to a surface.
        if (mOutputFmt != OutputType.OUTPUT_SURFACE) {
            Thread decOutHandlerThread = new Thread() {
                public void run() {
                    Looper.prepare();
                    mHandlerDec = new Handler();
                    Looper.loop();
                }
            };
            decOutHandlerThread.setName("DecOutputHandler");
            decOutHandlerThread.setPriority(Thread.MAX_PRIORITY);
            decOutHandlerThread.start();
        }

        // Waits with up to 500 sleeps of 2 ms (about 1 s) for the looper threads to publish their
        // handlers; init returns -1 if a required handler is still null.
        int count = 0;
        while (count < MAX_WAIT_SURFACE_CREATE_COUNT) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Log.i(TAG, "ERR: Dead loop");
            }
            if (mHandler != null && (mOutputFmt == OutputType.OUTPUT_SURFACE || mHandlerDec != null)) {
                break;
            }
            count++;
        }
        if (mHandler == null) {
            return -1;
        }
        if (mOutputFmt != OutputType.OUTPUT_SURFACE && mHandlerDec == null) {
            LogUtils.e(TAG, "mHandlerDec is null");
            return -1;
        }
        LogUtils.i(TAG, "mOutputFmt: " + mOutputFmt + " mHandlerDec: " + mHandlerDec);

        // Must exist before any start, because eglInit adds the render client to it.
        mClientList = new ArrayList<>();
        // In preview mode a surface or texture decoder is not started here; updateSurface starts
        // it once a display view is given. Memory output needs no view and starts at once.
        if (ViERenderer.getRemoteRenderUseMediaCodecPreview()) {
            if (mOutputFmt == OutputType.OUTPUT_MEMORY) {
                return startDecoder();
            }

            if (mInFrameCount == 0) {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",first decoder inited, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
            }

            return 0;
        }

        if (mInFrameCount == 0) {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",first decoder inited, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
        }
        // 启动硬解码Codec
        return startDecoder();
    }

    /**
     * Tears down in order: the codec first, because stopping it needs mHandler alive, then the
     * view registration, then the looper threads.
     */
    public void uninit() {
        LogUtils.i(TAG, "KirinDecoder:" + this + ",Enter uninit");
        if (mStarted) {
            stopDecoder();
        }
        mDecoderSurface = null;
        synchronized (mSurfaceViewLock) {
            if (mDecoderSurfaceView != null) {
                mDecoderSurfaceView.getHolder().removeCallback(this);
                mDecoderSurfaceView = null;
            }
        }
        if (mHandler != null) {
            // quitSafely still delivers messages that are already due, so a queued start or stop
            // runnable still runs before the looper exits.
            mHandler.getLooper().quitSafely();
            mHandler = null;
        }
        if (mHandlerDec != null) {
            mHandlerDec.getLooper().quitSafely();
            mHandlerDec = null;
        }
        // Cleared so that a pending restartDecoder runnable sees null and gives up.
        mMediaFormat = null;
        mNativeObject = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs uninit as a last resort when the object is collected without an explicit uninit.
        try {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",finalize");
            uninit();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.i(TAG, "KirinDecoder:" + this + ",surfaceCreated:" + holder.getSurface());
        synchronized (mSurfaceViewLock) {
            // Ignores holders that are not the current view's, such as callbacks from a view
            // already replaced by updateSurface.
            if (mDecoderSurfaceView == null || holder != mDecoderSurfaceView.getHolder()) {
                return;
            }

            // Starts with retry-on-failure allowed; the call blocks this callback for up to about
            // 2 s while it holds mSurfaceViewLock.
            startDecoder();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.i(TAG, "KirinDecoder:" + this + ",surfaceChanged:" + ",Surface " + holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.i(TAG, "KirinDecoder:" + this + ",surfaceDestroyed:" + ",Surface " + holder.getSurface());
        synchronized (mSurfaceViewLock) {
            if (mDecoderSurfaceView == null || holder != mDecoderSurfaceView.getHolder()) {
                return;
            }

            // Stops the codec while its display surface is being destroyed; surfaceCreated starts
            // it again.
            if (mStarted) {
                stopDecoder();
            }
        }
    }

    /**
     * 更新解码显示的surface。
     *
     * @param view 更新的surface
     */
    public void updateSurface(Object view) {
        // Acts only in MediaCodec preview mode; otherwise the decoder never renders to a view and
        // the call is ignored.
        if (!ViERenderer.getRemoteRenderUseMediaCodecPreview()) {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",update Surface return, not enable use decoder surface display");
            return;
        }
        // A ViECustomSurfaceView switches the display target; any other object, null included,
        // detaches the current view and stops the codec in the else branch.
        if (view instanceof ViECustomSurfaceView) {
            final ViECustomSurfaceView vd = (ViECustomSurfaceView) view;
            final Surface sf = vd.getHolder().getSurface();
            if (mOutFrameCount == 0) {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",render add surfaceView, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
            }
            LogUtils.i(TAG, "KirinDecoder:" + this + ",enter updateSurface " + sf);
            // Same surface, so nothing changes.
            if (mDecoderSurface == sf) {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",quit updateSurface,surface is same: " + sf);
                return;
            }

            // The surface is passed to the codec only at configure time, so switching surfaces
            // takes a stop now and a fresh start below.
            if (mDecoderSurface != null && mStarted) {
                stopDecoder(false);
            }
            synchronized (mSurfaceViewLock) {
                mDecoderSurface = sf;
                if (vd != null) {
                    mDecoderSurfaceView = vd;

                    // Polls the view status up to 500 times with 1 ms sleeps, about 0.5 s. Once
                    // the status reads 1, the start is posted to gloalHandler instead of run
                    // inline, because startDecoder blocks for up to 2 s and its runnable needs
                    // mSurfaceViewLock, which this thread holds until the loop ends.
                    int count = MAX_WAIT_SURFACE_CREATE_COUNT;
                    do {
                        if (mDecoderSurfaceView.getSurfaceStatus() == 1) {
                            LogUtils.i(TAG, "KirinDecoder:" + this + ",created " + mDecoderSurface);
                            mCreateFailCount = 0;
                            gloalHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (mSurfaceViewLock) {
                                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",created " + mDecoderSurface);
                                        startDecoder();
                                    }
                                }
                            });
                            break;
                        }
                        try {
                            Thread.sleep(1);
                            count--;
                        } catch (Exception e) {
                            LogUtils.e(TAG, "updateSurface: " + e.toString());
                        }

                    } while (count > 0);

                    // Registered in both outcomes, so later surfaceCreated and surfaceDestroyed
                    // calls restart and stop the codec.
                    mDecoderSurfaceView.getHolder().addCallback(this);
                    // Timed out: the start is handed to the main thread with retries disabled, and
                    // this call returns without waiting for mStarted.
                    if (count <= 0) {
                        LogUtils.i(TAG,
                                "KirinDecoder:" + this + ",wait surface created failed, timeout 0.5 sec,try in mainHandler" + mDecoderSurface);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mSurfaceViewLock) {
                                    startDecoder(false);
                                }
                            }
                        });
                        return;
                    }

                }

            }
            // Waits up to 100 x 5 ms for the posted start to set mStarted, so the caller usually
            // returns with the codec running; a slower start only shows up in the log.
            int curCount = 0;
            if (mInFrameCount == 0) {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",wait decoder create, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
            }
            while (curCount < MAX_WAIT_DEC_CREATE_COUNT) {
                if (mStarted) {
                    break;
                }
                try {
                    Thread.sleep(DEC_WAIT_TIME_MS);
                } catch (InterruptedException e) {
                    LogUtils.e(TAG, "wait decoder create sleep exception");
                }
                curCount++;
            }
            if (mInFrameCount == 0) {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",quit updateSurface" + " , use time:" + (System.currentTimeMillis() - mDecoderInitTime));
            } else {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",quit updateSurface");
            }
        } else {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",update Surface is null, stop decoder");
            // The codec is stopped only when a view was attached; the surface reference is cleared
            // in any case.
            synchronized (mSurfaceViewLock) {
                if (mDecoderSurfaceView != null) {
                    stopDecoder();
                    mDecoderSurfaceView.getHolder().removeCallback(this);
                    mDecoderSurfaceView = null;
                }
                mDecoderSurface = null;
            }
        }

    }


    /**
     * Hands one output buffer to mHandlerDec so that the codec callback returns quickly. The
     * buffer is released back to the codec either right here, when no output thread exists, or
     * inside the posted runnable.
     */
    private void detailOutputBufferAvailable(final MediaCodec codec, final int index, final MediaCodec.BufferInfo info) {
        if (mHandlerDec == null) {
            LogUtils.e(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",detailOutputBufferAvailable failed,mHandlerDec is null");
            try {
                // Without the output thread the buffer is released at once, rendered unless its
                // timestamp was marked for skipping.
                codec.releaseOutputBuffer(index, !skipRenderList.remove(info.presentationTimeUs));
            } catch (IllegalStateException e) {
                LogUtils.e(TAG, "KirinDecoder:" + this + ",releaseOutputBuffer IllegalStateException");
            }
            return;
        }
        mHandlerDec.post(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean needSkip = false;
                    // Removing the timestamp also consumes the mark, so each needSkip request
                    // suppresses at most one output with that timestamp.
                    if (!skipRenderList.isEmpty()) {
                        needSkip = skipRenderList.remove(info.presentationTimeUs);//find timestamp
                        if (needSkip) {
                            LogUtils.i(TAG, "#SKIP find ts:" + info.presentationTimeUs);
                        }
                    }

                    // Age of the frame in milliseconds, treating presentationTimeUs as wall-clock
                    // microseconds; it is a real latency only when callers pass such timestamps to
                    // onFrame.
                    long renderTime = System.currentTimeMillis() - (info.presentationTimeUs / 1000L);
                    mOutFrameCount++;
                    // Any output resets mInputOnlyCount, which onFrameInnter uses to detect a
                    // codec that accepts input but produces nothing.
                    mInputOnlyCount = 0;
                    // Incremental mean: with render times of 30 ms and then 40 ms, the average
                    // goes to 30, then 30*1/2 + 40/2 = 35.
                    mAvgDecTime = mAvgDecTime * (mOutFrameCount - 1) / mOutFrameCount + renderTime * 1.0f / mOutFrameCount;
                    if (mOutFrameCount == 1) {
                        mMaxDecTime = renderTime;
                        mMinDecTime = renderTime;
                    } else {
                        // Because of the else, a frame that raises the maximum is not also checked
                        // against the minimum; the first frame seeds both.
                        if (renderTime > mMaxDecTime) {
                            mMaxDecTime = renderTime;
                        } else if (renderTime < mMinDecTime) {
                            mMinDecTime = renderTime;
                        }
                    }
                    if (mOutFrameCount % PRINT_FRAME_INTERVAL == 1) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",#TIMEDIF:" + renderTime +
                                ", avTs:" + String.format("%.1f", mAvgDecTime) + ", max:" + mMaxDecTime + ",min:" + mMinDecTime);
                    }

                    //如果是纹理模式，做个延时防止显示花屏
                    if (mOutputFmt == OutputType.OUTPUT_TEXTURE && mDecoderSurfaceView == null) {
                        if (mOutFrameCount % PRINT_FRAME_INTERVAL == 1) {
                            LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ", need sleep for texure bug");
                        }
                        while (true) {
                            long cur = System.currentTimeMillis();
                            if ((cur - mLastDecRelaseTime) > 5L) {
                                mLastDecRelaseTime = cur;
                                break;
                            }
                            Thread.sleep(1);
                        }
                    }

                    if (mOutputFmt == OutputType.OUTPUT_MEMORY) {
                        long time = System.currentTimeMillis();
                        //get image data from mediacodec
                        ByteBuffer buffer = mDecoder.getOutputBuffer(index);
                        MediaFormat format = mDecoder.getOutputFormat(index);
                        // Grows outBuffer to the frame size when needed; after rewind and put, its
                        // position equals the number of bytes copied, which is passed to native
                        // code as outputSize.
                        if (buffer.remaining() > outBuffer.capacity()) {
                            outBuffer = ByteBuffer.allocateDirect(buffer.remaining());
                        }
                        //rewind buffer
                        outBuffer.rewind();
                        outBuffer.put(buffer);
                        int width = format.getInteger("width");
                        int height = format.getInteger("height");
                        int stride = format.getInteger("stride");
                        // Released without rendering only when the timestamp was marked; the
                        // release comes before the native call because the pixels already live in
                        // outBuffer.
                        mDecoder.releaseOutputBuffer(index, needSkip ? false : true);
                        provideDecodedYUV(mNativeObject, width, height, outBuffer.position(), stride);
                        // Logs frames whose copy, release and native handoff together took more
                        // than 100 ms.
                        if ((System.currentTimeMillis() - time) > 100L) {
                            LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",image decoded too slow"
                                    + ", use time:" + (System.currentTimeMillis() - time));
                        }
                        if (mOutFrameCount == 1) {
                            LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",first image decoded finish, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime) + ",stride:" + stride);
                        }
                    } else {
                        // With a display view, native code is called with EGL_NO_CONTEXT, texture
                        // id -1, the cached size and the current milliseconds times 90; the pixels
                        // themselves reach the surface on release.
                        if (mDecoderSurfaceView != null) {
                            long time = System.currentTimeMillis();
                            procDecodedTexure(mNativeObject, EGL14.EGL_NO_CONTEXT, -1, mDecoderWidth, mDecoderHeight, time * 90);
                        }
                        // Releasing with render set to true sends the frame to the codec's
                        // configured output surface.
                        mDecoder.releaseOutputBuffer(index, needSkip ? false : true);
                        if (mOutFrameCount == 1) {
                            LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",first image decoded finish, use time:"
                                    + (System.currentTimeMillis() - mDecoderInitTime));
                        }
                    }


                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",decode onOutputBufferAvailable IllegalStateException");
                } catch (Exception e) {
                    LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",decode onOutputBufferAvailable failed exception = " + e.getMessage());
                }
            }
        });

    }


    /**
     * Installs the asynchronous callbacks; startDecoder calls this before configure, as
     * asynchronous MediaCodec use requires.
     */
    private void addAsyncCallback() {
        LogUtils.i(TAG, "Enter addAsyncCallback," + "mDecoderSurface:" + mDecoderSurface);
        mDecoder.setCallback(new MediaCodec.Callback() {
            //获取一个可用的输入buffer索引
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                synchronized (mListLock) {
                    // Indices are queued here and taken in arrival order by onFrameInnter.
                    mIndexList.add(index);
                }
                mInputBufferCount++;
                if (mInputBufferCount % PRINT_FRAME_INTERVAL == 1) {
                    LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + "onInputBufferAvailable,count:" + mInputBufferCount);
                }

            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                if (mOutFrameCount == 0) {
                    LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",first image decoded, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
                detailOutputBufferAvailable(codec, index, info);
                // Outside memory mode, native code gets the cropped size with every frame once it
                // is known; memory output passes the size through provideDecodedYUV instead.
                if (mDecoderWidth != 0 && mDecoderHeight != 0 && mOutputFmt != OutputType.OUTPUT_MEMORY) {
                    setDecodedSize(mNativeObject, mDecoderWidth, mDecoderHeight);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                // Crop bounds are inclusive, so the visible width is right + 1 - left: crop-left 0
                // and crop-right 1919 give 1920; heights work the same way, so top 0 and bottom
                // 1079 give 1080.
                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                if (format.containsKey("crop-left") && format.containsKey("crop-right")) {
                    width = format.getInteger("crop-right") + 1 - format.getInteger("crop-left");
                }
                if (format.containsKey("crop-top") && format.containsKey("crop-bottom")) {
                    height = format.getInteger("crop-bottom") + 1 - format.getInteger("crop-top");
                }

                mDecoderWidth = width;
                mDecoderHeight = height;

                synchronized (mSurfaceViewLock) {
                    if (mDecoderSurfaceView != null)
                        mDecoderSurfaceView.setDecodeSize(width, height);
                }

                //调整ASCALE模式
                if (mDecoderSurface != null) {
                    if (width > height) {
                        codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    } else {
                        codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                }
                LogUtils.i(TAG,
                        "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",Decode size changed: " + width + "x" + height);

                setDecodedSize(mNativeObject, width, height);
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                // Errors are only logged; recovery relies on the input timeouts and the no-output
                // counter in onFrameInnter.
                LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",onError:" + e.getMessage());
            }
        });

    }

    /**
     * Entry point for one compressed frame: before the codec starts it returns 0 without counting;
     * otherwise it counts the frame and returns onFrameInnter's result code.
     */
    public int onFrame(byte[] data, int count, long ts, int isKeyframe, int needSkip) {
        if (!mStarted) {
            return 0;
        }
        if (mOutFrameCount == 0) {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",no." + (mInFrameCount + 1) + " image input, use time:"
                    + (System.currentTimeMillis() - mDecoderInitTime));
        }
        mInFrameCount++;
        if (mInFrameCount % PRINT_FRAME_INTERVAL == 1) {
            LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",onFrame count:" + mInFrameCount + ",threadID:" + Thread.currentThread().getName() + ",lenth:" + count);
        }
        return onFrameInnter(data, count, ts, isKeyframe, needSkip);
    }

    private int onFrameInnter(byte[] data, int count, long ts, int isKeyframe, int needSkip) {
        // Returns 0 when the frame is queued or the codec is not started, -1 on an error that now
        // requires a keyframe, and -100 when the frame is dropped while waiting for one; the
        // restart path returns startDecoder's result.
        if (!mStarted) {
            LogUtils.e(TAG, "KirinDecoder:" + this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",Not start yet");
            return 0;
        }

        // Empty input: the first one marks a keyframe as needed and returns -1, and later ones
        // while still waiting return -100.
        if (count <= 0) {
            LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",mDataLength=" + count);
            if (mNeedKeyFrame) {
                //如果前面需要I帧没过来过，丢到
                return -100;
            }
            mNeedKeyFrame = true;
            return -1;
        }

        // Marks the timestamp so the matching output is released unrendered; the mark is recorded
        // even if this frame is then dropped below.
        if (needSkip != 0) {
            LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",#SKIP set true ts:" + ts);
            skipRenderList.add(ts);
        }

        // After a start or a failure only a keyframe may enter; other frames are dropped with
        // -100.
        if (mNeedKeyFrame) {
            if (isKeyframe == 0) {
                if (mOutFrameCount == 0) {
                    LogUtils.i(TAG, "KirinDecoder:" + this + ",image is not keyFrame input, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
                LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",onFrame Request i, but not");
                return -100;
            }
            mNeedKeyFrame = false;
            if (mOutFrameCount == 0) {
                LogUtils.i(TAG, "KirinDecoder:" + this + ",image is keyFrame input, use time:"
                        + (System.currentTimeMillis() - mDecoderInitTime));
            }
        }
        long startTime = System.currentTimeMillis();
        int inputIndex = INVALID_INDEX;
        long retryCount = 0;
        // 查找可用的输入Buffer索引
        while (retryCount < DEC_WAIT_COUNT) {
            if (!mStarted) {
                return 0;
            }

            synchronized (mListLock) {
                if (mIndexList.size() != 0) {
                    inputIndex = mIndexList.remove();
                    break;
                }
            }

            try {
                Thread.sleep(DEC_WAIT_TIME_MS);
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "wait inputIndex sleep exception");
            }
            retryCount++;
        }
        if ((System.currentTimeMillis() - startTime) > 100) {
            LogUtils.e(TAG, "KirinDecoder:" + this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",mIndexList is empty for:" + (System.currentTimeMillis() - startTime) + " ms");
        }
        // No free input buffer: a keyframe is forced and the timeout counted; the 11th consecutive
        // timeout restarts the codec, stop then start, and returns the start result.
        if (retryCount >= DEC_WAIT_COUNT || inputIndex == INVALID_INDEX) {
            LogUtils.e(TAG, "KirinDecoder:" + this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",mIndexList is empty for:" + retryCount * DEC_WAIT_TIME_MS);

            mNeedKeyFrame = true;
            mOnFrameTimeoutCount++;
            if (mOnFrameTimeoutCount > 10) {
                LogUtils.e(TAG, "KirinDecoder:" + this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ", failed 10 count, restart decoder");
                mOnFrameTimeoutCount = 0;
                stopDecoder();
                return startDecoder();
            }

            return -1;
        } else {
            mOnFrameTimeoutCount = 0;
            try {
                ByteBuffer buffer = mDecoder.getInputBuffer(inputIndex);
                // clear resets position and limit so the frame is written from the start; a frame
                // larger than the buffer throws and ends in the generic handler with -1.
                buffer.clear();
                buffer.put(data, 0, count);
                // The caller's ts becomes presentationTimeUs, which is how skipRenderList and the
                // latency statistic match outputs to inputs.
                mDecoder.queueInputBuffer(inputIndex, 0, count, ts, 0);
                if (mOutFrameCount == 0) {
                    LogUtils.i(TAG, "KirinDecoder:" + this + ",no." + mInFrameCount + " image input finish, use time:"
                            + (System.currentTimeMillis() - mDecoderInitTime));
                }
            } catch (IllegalStateException e) {
                LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",decode onFrame failed IllegalStateException");
                mNeedKeyFrame = true;
                return -1;
            } catch (Exception e) {
                LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",decode onFrame failed exception = " + e.getMessage());
                mNeedKeyFrame = true;
                return -1;
            }

            // Counts inputs since the last output; the 11th consecutive input without output
            // returns -1 and requests a keyframe, even though this frame was already queued.
            mInputOnlyCount++;
            if (mInputOnlyCount > 10) {
                LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",decoder:" + mDecoder + ",mDecoderSurface:" + mDecoderSurface + ",No output for long time");
                mInputOnlyCount = 0;
                mNeedKeyFrame = true;
                return -1;
            }
            return 0;
        }
    }

    /**
     * After the given delay on the main thread, hides and then shows the display view again; it
     * does nothing once uninit has cleared mMediaFormat.
     */
    private void restartDecoder(long time) {
        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",restart Decoder");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMediaFormat == null) {
                    LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",stop restart, decoder is uninit");
                    return;
                }
                try {
                    if (mDecoderSurfaceView != null) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",reset View status");
                        mDecoderSurfaceView.setVisibility(View.GONE);
                        mDecoderSurfaceView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ", setVisibility fail");
                }
            }
        }, time);

    }

    private void checkRestartDecoderForCreateFail() {
        // Acts only with a display surface: failures 1 to 4 schedule a view reset after 100 ms,
        // and from the 5th on nothing is scheduled until the count is cleared.
        if (mDecoderSurface != null) {
            mCreateFailCount++;
            if (mCreateFailCount < MAX_RETRY_COUNT) {
                restartDecoder(100L);
                return;
            }
        }
    }

    private int startDecoder() {
        // Default start, with retry on failure allowed.
        return startDecoder(true);
    }

    private int startDecoder(final boolean allowRestart) {
        // Posts the start to mHandler and blocks for up to 2 s; the result is read from mStarted,
        // so a codec that was already running also counts as success.
        if (mInFrameCount == 0) {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",startDecoder enter, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
        } else {
            LogUtils.i(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",startDecoder enter");
        }
        if (mHandler == null) {
            LogUtils.e(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",mHandler is null");
            return -1;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    long time = System.currentTimeMillis();
                    if (mInFrameCount == 0) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",startDecoder in subThread, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
                    }

                    // A second start request does nothing.
                    if (mStarted) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",started,return");
                        return;
                    }

                    // Indices queued by a previous codec instance are invalid for the new one.
                    synchronized (mListLock) {
                        mIndexList.clear();
                    }

                    // The GL objects must exist first, because configure below uses mGlSurface as
                    // the output.
                    if (mUseOpenGl) {
                        eglInit();
                    }

                    if (mCodecType == 0) {
                        try {
                            mDecoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                        } catch (IOException e) {
                            LogUtils.e(TAG, "createDecoderByType exception");
                            return;
                        }
                    } else if (mCodecType == 1) {
                        try {
                            mDecoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                        } catch (IOException e) {
                            LogUtils.e(TAG, "createDecoderByType exception");
                            return;
                        }
                    }

                    if (mInFrameCount == 0) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder createDecoderByType, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
                    }
                    addAsyncCallback();
                    LogUtils.i(TAG,
                            "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",isUse" + "[" + mUseOpenGl + "] opengl to process image, mQuickOut:" + (mQuickOut ? "1" : "0"));
                    // Configures with the GL surface or directly with the display surface;
                    // mDecoderSurface is null in memory mode, so output buffers are read back
                    // instead.
                    if (mUseOpenGl) {
                        mDecoder.configure(mMediaFormat, mGlSurface, null, !mQuickOut ? 0 : CONFIGURE_FLAG_DECODE_QUICKOUT);
                    } else {
                        mDecoder.configure(mMediaFormat, mDecoderSurface, null, !mQuickOut ? 0 : CONFIGURE_FLAG_DECODE_QUICKOUT);
                    }
                    if (mInFrameCount == 0) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder configure, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
                    }
                    mDecoder.start();
                    mStarted = true;
                    // Every fresh codec waits for a keyframe before accepting input.
                    mNeedKeyFrame = true;
                    mCreateFailCount = 0;
                    if (mInFrameCount == 0) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",first decoder start, use time:" + (System.currentTimeMillis() - mDecoderInitTime));
                    }
                    // If the whole start took 2000 ms or more, the new codec is stopped and
                    // released, and the start counts as failed.
                    if (System.currentTimeMillis() - time >= MAX_WAIT_SURFACE_CREATE_COUNT * 4) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ", decode timeout. release");
                        mDecoder.stop();
                        mDecoder.release();
                        mDecoder = null;
                        mStarted = false;
                    }
                } catch (IllegalArgumentException e) {
                    LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",start decoder failed:IllegalArgumentException " + e.getMessage());
                    if (allowRestart) {
                        checkRestartDecoderForCreateFail();
                    }
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",start decoder failed: IllegalStateException" + e.getMessage());
                    if (allowRestart) {
                        checkRestartDecoderForCreateFail();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "KirinDecoder:" + KirinDecoder.this + ",start decoder failed:" + e.getMessage());
                    if (allowRestart) {
                        checkRestartDecoderForCreateFail();
                    }
                } finally {
                    // Signals the waiting caller whatever the outcome, including the early
                    // returns.
                    synchronized (mHandlerWaitSec) {
                        mHandlerWaitSecNotified = true;
                        mHandlerWaitSec.notifyAll();
                    }
                }
            }
        });

        // Waits at most one 2 s round: the flag is forced true after the first wait so the loop
        // cannot repeat, and it is then reset for the next call.
        try {
            synchronized (mHandlerWaitSec) {
                while (!mHandlerWaitSecNotified) {
                    mHandlerWaitSec.wait(2000);
                    mHandlerWaitSecNotified = true;
                }
                mHandlerWaitSecNotified = false;
            }
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "mHandlerWait wait failed!");
        }
        if (mStarted) {
            return 0;
        }
        return -1;
    }

    private int stopDecoder() {
        // Default stop, which calls MediaCodec.stop before release.
        return stopDecoder(false);
    }

    private int stopDecoder(boolean abnormalState) {
        // With abnormalState the runnable skips MediaCodec.stop and only releases. The call blocks
        // up to 1 s and returns 0 when mDecoder is null afterwards, -1 otherwise, including when
        // the stop has not finished in time.
        LogUtils.i(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",stopDecoder enter");
        if (mHandler == null) {
            LogUtils.e(TAG, "KirinDecoder:" + this + ",mDecoderSurface:" + mDecoderSurface + ",mHandler is null");
            return -1;
        }
        mAbnormalState = abnormalState;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Nothing to do if no codec exists; otherwise mStarted is cleared first, so
                    // onFrameInnter returns 0 instead of feeding the codec.
                    if (!mStarted && mDecoder == null) {
                        LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",Decoder is not started or created");
                        return;
                    }
                    mStarted = false;
                    if (!mAbnormalState) {
                        mDecoder.stop();
                    }
                    LogUtils.i(TAG, "KirinDecoder:" + KirinDecoder.this + ",mDecoderSurface:" + mDecoderSurface + ",stopDecoder after stop");
                    mDecoder.release();
                    mDecoder = null;
                    // GL objects are released after the codec, so the codec no longer writes into
                    // mGlSurface.
                    if (mUseOpenGl) {
                        eglUninit();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "stopDecoder exception");
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        // Same single-round wait as in startDecoder, here up to 1 s.
        try {
            synchronized (mHandlerWait) {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
                mHandlerWaitNotified = false;
            }
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "mHandlerWait wait failed!");
        }
        if (mDecoder == null) {
            return 0;
        } else {
            return -1;
        }
    }

    private int resetDecoder(boolean abnormalState) {
        LogUtils.i(TAG, "enter handleProcessFunc_ResetDecoder");
        // Stops and then starts the codec at most once per 500 ms, and a call inside that window
        // returns 0 without doing anything: with the last reset at 10,000 ms, a call at 10,300 is
        // skipped and one at 10,600 proceeds.
        if (mLastRestTime != 0 && ((System.currentTimeMillis() - mLastRestTime) < 500)) {
            LogUtils.e(TAG,
                    "mLastRestTime is too close " + "lastTime = " + mLastRestTime + ", now = " + System.currentTimeMillis());
            return 0;
        }
        mLastRestTime = System.currentTimeMillis();
        int rc = stopDecoder(abnormalState);
        if (rc != 0) {
            LogUtils.e(TAG, "resetDecoder failed in stop mDecoder");
            return rc;
        }
        rc = startDecoder();
        if (rc != 0) {
            LogUtils.e(TAG, "resetDecoder failed in start mDecoder");
            return rc;
        }

        return 0;
    }

    /**
     * 设置图像显示模式。
     *
     * @param mode 图像显示模式
     * @return 成功0，失败-1
     */
    public int setDisplayMode(int mode) {
        // getMatrixVideoP reads this on each drawn frame, so it takes effect with the next frame;
        // the method always returns 0.
        LogUtils.i(TAG, "setDisplayMode mode = " + mode);
        mAspectMode = mode;
        return 0;
    }

    /**
     * 设置渲染缩放系数。
     *
     * @param rate           缩放系数
     * @param renderingWidth 相对渲染缩放系数默认的横向偏移
     * @param renderingHeight
     *                       相对渲染缩放系数默认的纵向偏移
     * @return 成功0，失败-1
     */
    public int setRenderScaleRate(float rate, float renderingWidth, float renderingHeight) {
        // The rate multiplies both axes of the fitted quad; the offsets are applied in the quad's
        // own units before scaling, as set up in getMatrixVideoP.
        LogUtils.i(TAG, "setRenderScaleRate rate = " + rate + ", moveX = " + renderingWidth + ", moveY = " + renderingHeight);
        mScaleRatio = rate;
        mMoveWidth = renderingWidth;
        mMoveHeight = renderingHeight;
        return 0;
    }

    /**
     * 设置图像显示旋转角度。
     *
     * @param orientation 旋转角
     * @return 成功0，失败-1
     */
    public int setDisplayOrientation(int orientation) {
        // Angle in degrees about the view axis; 90 and 270 also swap the width and height used for
        // fitting.
        LogUtils.i(TAG, "setDisplayOrientation orientation = " + orientation);
        mOrientation = orientation;
        return 0;
    }

    /**
     * 设置图像镜像。
     *
     * @param x    横向反转
     * @param y    纵向反转
     * @return 成功0，失败-1
     */
    public int setDisplayMirror(int x, int y) {
        // A value of 1 flips that axis in getMatrixVideoP; other values leave it unchanged.
        LogUtils.i(TAG, "setDisplayMirror mirrorX = " + x + ", mirrorY = " + y);
        mMirrorX = x;
        mMirrorY = y;
        return 0;
    }


    /**
     * Draws the shared external texture into one display window surface; eglInit creates it only
     * when a display surface exists, and eglUninit destroys it.
     */
    class RenderClient extends EglFrameCallback {
        private WindowSurface mWindowSurface;
        private Object winSfLock = new Object();
        /**
         * Scratch matrices reused on every frame: pM holds the projection, mvM the model
         * transform, and tmpMatrix and moveMatrix hold the intermediate products.
         */
        private float[] mDisplayProjectionMatrix = new float[16];
        private float[] pM = new float[16];
        private float[] mvM = new float[16];
        private float[] tmpMatrix = new float[16];
        private float[] moveMatrix = new float[16];

        private Surface mSurface;

        public RenderClient(Surface sc) {
            mSurface = sc;
        }

        /**
         * Creates the window surface on the given core and makes it current on the calling thread,
         * which is the mHandler thread when called from eglInit.
         */
        public void init(EglCore eglCore) {
            mWindowSurface = new WindowSurface(eglCore, mSurface, false);
            mWindowSurface.makeCurrent();
        }

        public void destroy() {
            // Holds winSfLock, so a concurrent processFrame either finishes first or sees null.
            synchronized (winSfLock) {
                mWindowSurface.release();
                mWindowSurface = null;
            }
        }

        @Override
        protected void processFrame() {
            synchronized (winSfLock) {
                try {
                    // Skips drawing after destroy.
                    if (mWindowSurface == null) {
                        return;
                    }
                    int vW = mWindowSurface.getWidth();
                    int vH = mWindowSurface.getHeight();
                    // The projection is recomputed every frame, so changes to the display settings
                    // and window resizes show immediately.
                    getMatrixVideoP(mDisplayProjectionMatrix, vW, vH);
                    GLES20.glViewport(0, 0, vW, vH);
                    mFullFrameBlit.drawFrame(mTextureId, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());
                    mWindowSurface.swapBuffers();
                    GlUtil.checkGlError("draw done");
                } catch (Exception e) {
                    LogUtils.e(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        }

        @Override
        protected void processFrame(EGLContext context, boolean getContextSuccess) {
        }

        @Override
        public int onEglContextChanged(EGLContext context, boolean getContextSuccess) {
            return 0;
        }

        private void getMatrixVideoP(float[] out, int vW, int vH) {
            // Orthographic projection in window pixels with the origin at bottom-left; the model
            // is then moved to the window centre and flipped about X, after which the mirror flips
            // and the orientation rotation apply.
            Matrix.orthoM(pM, 0, 0, vW, 0, vH, -1, 1);
            Matrix.setIdentityM(mvM, 0);
            Matrix.translateM(mvM, 0, vW / 2f, vH / 2f, 0f);
            Matrix.rotateM(mvM, 0, 180f, 1f, 0f, 0f);
            if (mMirrorY == 1) Matrix.rotateM(mvM, 0, 180f, 0f, 1f, 0f);
            if (mMirrorX == 1) Matrix.rotateM(mvM, 0, 180f, 1f, 0f, 0f);
            Matrix.rotateM(mvM, 0, mOrientation, 0f, 0f, 1f);
            if (mDecoderWidth != 0 && mDecoderHeight != 0) {
                int dVw = mDecoderWidth;
                int dVh = mDecoderHeight;
                // 旋转90/270度时交换显示宽高
                float rW = vW;
                float rH = vH;
                if (mOrientation == 90 || mOrientation == 270) {
                    rW = vH;
                    rH = vW;
                }
                // adW is the width the video needs at full target height, and dH is the height it
                // needs at full target width. Example: a 1080x1920 window, orientation 0 and
                // 1920x1080 video give adW = 1920*1920/1080 ≈ 3413 and dH = 1080*1080/1920 =
                // 607.5.
                float adW = rH * dVw / dVh;
                float dH = dVh * rW / dVw;

                // Mode 2 fills the window and crops: in the example adW exceeds rW, so the scale
                // is 3413/2 by 1920/2 and the sides overflow.
                if (mAspectMode == 2) {
                    // Compared against rW, the width after any rotation swap.
                    if ((adW - rW) > 0) {
                        Matrix.scaleM(mvM, 0, adW / 2.0f * mScaleRatio, rH / 2.0f * mScaleRatio, 1.0f);
                    } else {
                        Matrix.scaleM(mvM, 0, rW / 2.0f * mScaleRatio, dH / 2.0f * mScaleRatio, 1.0f);
                    }
                } else if (mAspectMode == 1) {
                    // Mode 1 fits inside the window: in the example the scale is 1080/2 by
                    // 607.5/2, which leaves bars above and below.
                    if ((adW - rW) > 0) {
                        Matrix.scaleM(mvM, 0, rW / 2.0f * mScaleRatio, dH / 2.0f * mScaleRatio, 1.0f);
                    } else {
                        Matrix.scaleM(mvM, 0, adW / 2.0f * mScaleRatio, rH / 2.0f * mScaleRatio, 1.0f);
                    }
                } else {
                    // Any other mode stretches the video to the window and ignores its aspect
                    // ratio.
                    Matrix.scaleM(mvM, 0, rW / 2.0f * mScaleRatio, rH / 2.0f * mScaleRatio, 1.0f);
                }
                Matrix.multiplyMM(tmpMatrix, 0, pM, 0, mvM, 0);
                //如果移动偏移了
                Matrix.setIdentityM(moveMatrix, 0);
                // Because moveMatrix is multiplied on the right, the offset is applied before the
                // scale and rotation, so it is expressed in quad units and scaled along with the
                // quad.
                Matrix.translateM(moveMatrix, 0, mMoveWidth, mMoveHeight, 0f);
                Matrix.multiplyMM(out, 0, tmpMatrix, 0, moveMatrix, 0);
            } else {
                // Without a decoded size, out is left unchanged, so the draw uses whatever it held
                // before, which is all zeros until the first sized frame.
                LogUtils.i(TAG, "getMatrixMultiplyM mDecoderWidth or mDecoderHeight is zero");
            }
        }
    }


    private void eglInit() {
        // Runs on the mHandler thread inside startDecoder. It creates an EGL core that shares
        // mEglContext, makes a 180x180 offscreen surface current so that GL objects can be
        // created, and builds the texture the codec decodes into.
        LogUtils.i(TAG, "Enter eglInit");
        mEglCore = new EglCore(mEglContext, 1);
        mOffscreenSurface = mEglCore.createOffscreenSurface(180, 180);
        mEglCore.makeCurrent(mOffscreenSurface);

        // A render client is added only when a display surface is known.
        if (mDecoderSurface != null) {
            mRenderClient = new RenderClient(mDecoderSurface);
            mRenderClient.init(mEglCore);
            mClientList.add(mRenderClient);
        }
        // Uses the external-texture program because a SurfaceTexture delivers its frames as an
        // external OES texture.
        mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mTextureId = mFullFrameBlit.createTextureObject();
        mTexture = new SurfaceTexture(mTextureId);
        mTexture.setDefaultBufferSize(1920, 1080);
        mTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                try {
                    long currentMac = System.currentTimeMillis();
                    // Latches the newest decoded frame into mTextureId; in texture mode the GL
                    // context and texture id then go to native code, and afterwards each client
                    // draws the frame.
                    surfaceTexture.updateTexImage();

                    if (mOutputFmt == OutputType.OUTPUT_TEXTURE) {
                        procDecodedTexure(mNativeObject, mEglCore.getEglContext(), mTextureId, mDecoderWidth, mDecoderHeight, currentMac * 90);
                    }
                    synchronized (mClientLock) {
                        for (EglFrameCallback client : mClientList) {
                            client.onFrameAvailable(mTextureId,
                                    mDecoderWidth, mDecoderHeight, mOrientation,
                                    currentMac * 90);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        });

        // Codec output surface for the OpenGL path; startDecoder passes it to configure.
        mGlSurface = new Surface(mTexture);

    }

    private void eglUninit() {
        // Detaches the frame listener first so that no callback touches objects being released,
        // then frees the surface, texture and program, the render client's window surface, the
        // offscreen surface and finally the EGL core.
        LogUtils.i(TAG, "Enter eglUnit");
        if (mTexture != null) {
            mTexture.setOnFrameAvailableListener(null);
        }
        mClientList.clear();

        if (mGlSurface != null) {
            mGlSurface.release();
            mGlSurface = null;
        }

        if (mTexture != null) {
            mTexture.release();
            mTexture = null;
        }

        // Only ids above 0 are deleted; the id is then set to 0, not back to the initial -1.
        if (mTextureId > 0) {
            mFullFrameBlit.deleteTextureObject(mTextureId);
            mTextureId = 0;
        }
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }

        // Drops the current binding before the surfaces bound to it are destroyed.
        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mRenderClient != null) {
            mRenderClient.destroy();
            mRenderClient = null;
        }

        if (mOffscreenSurface != null && mEglCore != null) {
            mEglCore.releaseSurface(mOffscreenSurface);
            mOffscreenSurface = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    public static boolean supportHwDecode(int type) {

        // Reports whether any decoder in the device codec list declares the MIME type for type 0
        // (H.264) or type 1 (H.265), matched case-insensitively; other types return false.
        // Encoders are skipped, and software decoders count too.
        String mime = "";
        if (type == 0) {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {

            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (codecInfo.isEncoder()) {
                continue;
            }

            for (String type1 : codecInfo.getSupportedTypes()) {
                if (type1.equalsIgnoreCase(mime)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Native callbacks; each receives mNativeObject as addr. procDecodedTexure carries the GL
     * context and texture id in texture mode, or EGL_NO_CONTEXT and -1 in the display-view path,
     * with a timestamp of milliseconds times 90.
     */
    public native void procDecodedTexure(long addr, EGLContext context, int textureId, int width, int height, long renderInterval);

    /**
     * Called with outBuffer's copied byte count as outputSize and with the stride read from the
     * per-buffer output format.
     */
    public native void provideDecodedYUV(long addr, int width, int height, int outputSize, int stride);

    /**
     * Called on every format change and, outside memory mode, with every output frame once the
     * size is known.
     */
    public native void setDecodedSize(long addr, int width, int height);
}
