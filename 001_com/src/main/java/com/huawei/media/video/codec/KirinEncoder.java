/*
 * Wraps an Android MediaCodec H.264/H.265 encoder that takes input in one of two ways: GL textures
 * drawn through EGL onto the codec's input surface, or raw frame bytes queued into codec input
 * buffers by onFrame. init starts three looper threads that carry the work. mHandler owns the EGL
 * context, the GL-mode setters and every GL-mode encoder rebuild. mEncCallbackHandler receives the
 * MediaCodec callbacks, and mEncodeHandler packages output on the byte path. Encoded output is
 * gathered in streamBuffer, with the saved codec config put in front of key frames, and passed to
 * the native procEncodedStream. The started flag gates input and output across these threads, and
 * init must run before the other instance methods because it creates the handlers and buffers they
 * use.
 */
package com.huawei.media.video.codec;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.EglFrameBuffer;
import com.huawei.media.video.gles.EglFrameCallback;
import com.huawei.media.video.gles.FullFrameRect;
import com.huawei.media.video.gles.GlUtil;
import com.huawei.media.video.gles.OffscreenSurface;
import com.huawei.media.video.gles.Texture2dProgram;
import com.huawei.media.video.gles.WindowSurface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reads the inherited mTextureId, mTextureWidth, mTextureHeight, mOrientation and mTimeStamp,
 * which are set outside this class.
 */
public class KirinEncoder extends EglFrameCallback {
    private static final String TAG = "HmeKirinEncoder";

    /**
     * Capacity of streamBuffer, which holds one encoded frame plus any codec config placed in
     * front of it; a larger output makes put throw, and the catch in the output handlers then
     * clears the buffer and drops that frame.
     */
    private static final int ENC_OUT_BUFFER_SIZE = 4147200; // output max size
    /**
     * With TIMESTAMP_CREATE_BASE this builds synthetic timestamps in onFrame for the PREFIX_QCOM
     * codec: index * 1000000 / fps + 132, so at 30 fps frame 3 gets 100000 + 132 = 100132.
     */
    private static final int TIMESTAMP_CREATE_INIT = 132;
    private static final int TIMESTAMP_CREATE_BASE = 1000000;
    /**
     * Capacity of mSpsBuffer; a codec config buffer longer than this overflows on put, and the
     * output handler's catch then clears streamBuffer.
     */
    private static final int SPS_BUFFER_SIZE = 300; // Max length of SPS

    // device type.
    private static final int DEVICE_TYPE_MOBILE = 0;
    /**
     * mDeviceType holds one of these, picked once in the static block; B2 rounds sizes up to
     * multiples of 4, forces baseline profile and skips the vendor format keys, and the more-LTR
     * option is applied only on MOBILE.
     */
    private static final int DEVICE_TYPE_IDEAHUB = 1;
    private static final int DEVICE_TYPE_B2 = 2;

    /**
     * Size the running encoder was last configured for; updateEncoder compares it with
     * mWidthIn/mHeightIn to decide on a rebuild, and it is passed to the native side with each
     * frame.
     */
    private int mTargetWidth;
    private int mTargetHeight;
    /**
     * Requested input size; startEncoder builds the MediaFormat from these, and updateEncoder may
     * swap them to follow the texture's orientation.
     */
    private int mWidthIn;
    private int mHeightIn;
    /**
     * Kilobits per second: startEncoder and setRateInner multiply by 1000, and the data-mode
     * oversize check turns mBitrate * 1024 / 8 into a byte limit.
     */
    private int mBitrate;
    private int mFps;
    /**
     * Written into the format as the non-reference P-frame count, under the legacy key before API
     * 28 when LTR is off, otherwise under the newer key.
     */
    private int mCodecPframeNum;
    private boolean mEnableLtrf;
    /**
     * 1 sets VENDOR_KEY_LOWBITRATE and 2 sets VENDOR_KEY_SETLOWBITRATE at configure time; any
     * other value sets neither.
     */
    private int mEnableLowBr;

    /**
     * vendorCodecCheck only ever assigns VENDOR_NONE or VENDOR_QC; mIsQComCodec mirrors the QC
     * case and changes the profile choice and the byte-path timestamps.
     */
    private VENDOR mCodecVendor = VENDOR.VENDOR_NONE;
    private boolean mIsQComCodec = false;
    /**
     * Counts byte-path frames queued on the PREFIX_QCOM codec so their timestamps can be
     * synthesized; it is never reset.
     */
    private long generateIndex = 0;
    /**
     * Static and set only by the static initializer, so every instance shares it.
     */
    private static int mDeviceType = 0;
    /**
     * Written by supportLowBitRateFeature from the probe codec's output format.
     */
    private static int mSupportMoreLTRF = 0;
    private MediaCodec encoder = null;
    private MediaFormat mediaFormat = null;
    // when use byte buffer.
    private ByteBuffer streamBuffer = null;
    /**
     * Last codec config buffer, kept so it can go in front of key frames; between uses its
     * position sits at the end of the data, which is why the key-frame path flips it before
     * copying.
     */
    private ByteBuffer mSpsBuffer = null;
    /**
     * Gates processFrame, onFrame, both output handlers and the parameter setters; it is cleared
     * during encoder rebuilds so that frames arriving meanwhile are skipped.
     */
    private boolean started = false;

    private int mType;
    private int mProfile;
    /**
     * Requested GL mode; startEncoder copies it into mUseOpenGl, and updateEncoder rebuilds when
     * the two differ.
     */
    private boolean mUseOpenGlIn;
    // when use byte buffer.
    private LinkedList<Integer> indexList = null;
    /**
     * Guards indexList, which the callback thread fills with free input buffer indices and onFrame
     * drains; used on the byte path only.
     */
    private ReentrantLock listLock = new ReentrantLock();

    private EglCore mEglCore = null;
    /**
     * Wraps mInputSurface for drawing; it is replaced on every surface update and is null while
     * the encoder is being rebuilt.
     */
    private WindowSurface mWindowSurface = null;
    /**
     * Small pbuffer made current whenever no window surface exists, so the EGL context stays
     * usable across encoder rebuilds.
     */
    private OffscreenSurface mOffScreenSurface = null;
    /**
     * Set by createInputSurface in GL mode only; frames drawn into mWindowSurface become encoder
     * input.
     */
    private Surface mInputSurface = null;

    private static final int PRINT_FRAME_INTERVAL = 300;

    private FullFrameRect mFullFrameBlit = null;

    /**
     * Final MVP matrix built by getMatrixVideoP from mProjectionM and mModelViewM; the arrays are
     * reused on every frame.
     */
    private float[] mDisplayProjectionMatrix = new float[16];
    private float[] mProjectionM = new float[16];
    private float[] mModelViewM = new float[16];

    /**
     * Handler of the EncInputHandler thread; all EGL calls, GL-mode setters and GL-mode encoder
     * rebuilds run here, so they stay in order with frame drawing.
     */
    private Handler mHandler = null;
    /**
     * Thread on which MediaCodec callbacks are delivered; it is passed to setCallback.
     */
    private Handler mEncCallbackHandler = null;
    /**
     * Monitor for the handshake in processFrame and uninit: the poster clears
     * mHandlerWaitNotified, and the posted task sets it and calls notifyAll.
     */
    private final Object mHandlerWait = new Object();
    private boolean mHandlerWaitNotified = false;
    // when use byte buffer.
    private Handler mEncodeHandler = null;
    /**
     * 2 selects fill-and-crop scaling in getMatrixVideoP and any other value selects fit; nothing
     * shown changes it from 2.
     */
    private int mAspectMode = 2;
    /**
     * Native peer handle; volatile because the output threads read it, and those threads check it
     * before calling procEncodedStream, so zeroing it in uninit stops further delivery.
     */
    private volatile long mNativeObject = 0;
    /**
     * GL mode actually in effect for the running encoder; the callbacks and public setters branch
     * on it.
     */
    private boolean mUseOpenGl = false;

    /**
     * Frame timestamp taken from mTimeStamp, or wall-clock milliseconds times 90 when mTimeStamp
     * is 0; mLastTime is the value sent as presentation time after the duplicate check.
     */
    private long mCurrentTime = 0;
    private long mLastTime = 0;

    /**
     * Context the EGL core shares with; each frame's context is compared with it by reference to
     * detect a change.
     */
    private EGLContext mSharedEglContext = null;
    /**
     * Held when started is written around encoder rebuilds, and when processFrame reads it.
     */
    private final Object mEglStreamLock = new Object();

    // for log
    private int mInCount = 0;
    /**
     * These counters only feed logs printed once every PRINT_FRAME_INTERVAL events.
     */
    private int mInputBufferCount = 0;
    private int mBeforeProcCount = 0;
    private int mProcCount = 0;
    private int mOutCount = 0;
    private int mOutAvilibeCount = 0;
    private int mcReleaseCount = 0;
    private int mcReleaseFailCount = 0;
    /**
     * Offscreen framebuffers created in eglInit and destroyed in eglUninit, always as a pair.
     */
    private EglFrameBuffer mFrameBufferHalf = null;
    private EglFrameBuffer mFrameBufferQuarter = null;
    /**
     * When true, multiScaleTimes returns 1; it is set by the public onEglContextChanged.
     */
    private boolean mEnableMipmap = false;
    /**
     * Scene mode written under VENDOR_KEY_VTMODE; the constructor keeps 7 and turns any other
     * value into 1.
     */
    private int mSenceMode = 1;

    /**
     * Frame rate last set by setRateInner; it is re-sent with every LTR parameter bundle.
     */
    private int lastFrameRate = 30;
    /**
     * mUseMoreLtr is the requested more-LTR option; mInitUseMoreLtr is the value the running
     * encoder was built with.
     */
    private boolean mUseMoreLtr = false;
    private boolean mInitUseMoreLtr = false;

    /**
     * Set once eglInit has run on the GL thread; teardown clears it so that the next frame
     * re-creates the EGL state.
     */
    private boolean isEGLCreated = false;
    /**
     * Texture kind of the latest frame; eglInit reads it to pick the external-texture or 2D
     * program.
     */
    private boolean mIsOes = false;
    /**
     * Data mode: enables the page-detect key and the oversized P-frame drop in the output
     * handlers.
     */
    private boolean mIsData = false;
    /**
     * Wall-clock milliseconds of the last key frame output and of the last key frame request sent,
     * used by the one-second throttle in requestKeyFrameInner.
     */
    private long mLastKeyFrameTimeStamp = 0;
    private long mLastKeyFrameRequestTimeStamp = 0;

    private static final String CODEC_ENC_RATECTRL = "vendor.venc.example-ext-extern-rc";
    private static final String CODEC_ENC_SVC_RC = "vendor.venc.example-ext-svc-rc";
    private static final String CODEC_ENC_TRIPLE_SVC = "vendor.venc.example-ext-triple-svc";
    private static final String VENDOR_KEY_EXT_CODEC_CONFIGURE = "vendor.hisi" +
            ".hisi-ext-codec-vendor-configure";
    private static final String VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED = "vendor.hisi.hisi-ext" +
            "-codec-non-ref-p-frames-supported";

    private static final String VENDOR_KEY_VTMODE = "vendor.hisi.SceneMode";
    private static final String VENDOR_KEY_FPS = "vendor.hisi.FrameRate";
    private static final String VENDOR_KEY_LOWBITRATE = "vendor.hisi.LowBitrate";
    private static final String VENDOR_KEY_SETLOWBITRATE = "vendor.hisi.SetLowBitrate";
    private static final String VENDOR_KEY_SETMAXLTRFFRAMENUM = "vendor.hisi.SetLTRFrameNum";
    private static final String VENDOR_SUPPORT_MORELTRF = "vendor.hisi.SupportMoreLTRF";
    private static final String VENDOR_USE_MORELTRF = "vendor.hisi.UseMoreLTRF";
    private static final String VENDOR_KEY_LTRPARAMS = "vendor.hisi.LTRParams";
    private static final String CODEC_ENC_KEY_FRAME =
            "vendor.venc.example-ext-is-force" + "-key-frame";
    private static final String CODEC_ENC_AUX_PAGEDETECT =
            "vendor.venc.example-ext-is" + "-aux-pagedetect";

    /**
     * Codec name prefixes matched with startsWith against MediaCodecList entries.
     */
    private static final String PREFIX_HISI = "OMX.hisi.video";
    private static final String PREFIX_QCOM = "OMX.qcom.video";

    private enum VENDOR {
        VENDOR_NONE, VENDOR_HISI, VENDOR_QC
    }


    static {
        // The device type is fixed once per process from Build fields: MANUFACTURER plus one of
        // two HARDWARE values on SDK 29 or later gives IDEAHUB, a HARDWARE match alone gives B2,
        // and anything else stays MOBILE.
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") &&
                (Build.HARDWARE.equalsIgnoreCase("honghu900") || Build.HARDWARE.equalsIgnoreCase("tianqiong")) &&
                Build.VERSION.SDK_INT >= 29) {
            mDeviceType = DEVICE_TYPE_IDEAHUB;
        } else if (Build.HARDWARE.equalsIgnoreCase("bigfish")) {
            mDeviceType = DEVICE_TYPE_B2;
        }
    }

    /**
     * Stores the native handle that procEncodedStream receives; mode 7 is kept as the scene mode
     * and every other value becomes 1.
     */
    public KirinEncoder(long obj, int mode) {
        mNativeObject = obj;
		mSenceMode = mode;
		if(mSenceMode != 7) {
			mSenceMode = 1;
		}
		LogUtils.i(TAG, "Enter KirinMediaCodecEncode:" + obj);
    }

    /**
     * Called from init before startEncoder, so mIsQComCodec is already known when the profile is
     * chosen.
     */
    private void getVendorCodec() {
        mCodecVendor = vendorCodecCheck();
        if (mCodecVendor == VENDOR.VENDOR_QC) {
            mIsQComCodec = true;
            LogUtils.i(TAG, "it is Qcom codec.");
        }
    }

    /**
     * Scans every listed codec, encoders and decoders alike, and returns VENDOR_QC at the first
     * name starting with PREFIX_QCOM; VENDOR_HISI is never returned here.
     */
    private VENDOR vendorCodecCheck() {
        VENDOR vendor = VENDOR.VENDOR_NONE;
        MediaCodecInfo mediaCodecInfo = null;

        for (int j = 0; j < MediaCodecList.getCodecCount(); j++) {
            mediaCodecInfo = MediaCodecList.getCodecInfoAt(j);
            String encodeCodecName = mediaCodecInfo.getName();

            if (encodeCodecName.startsWith(PREFIX_QCOM)) {
                vendor = VENDOR.VENDOR_QC;
                break;
            }
        }
        if (vendor == VENDOR.VENDOR_NONE) {
            LogUtils.i(TAG, "can not match vendor.");
        }
        return vendor;
    }

    /**
     * Picks a downscale step count from how many times the destination fits into the source, after
     * putting both in landscape order; the smaller of the width and height ratios, each rounded
     * up, decides. For 1920x1080 to 640x360, ceil(1920/640)=3 and ceil(1080/360)=3, and 3 > 2
     * gives 2. For 320x180 both ratios are 6 > 4, giving 3. Sources below 1280x720 and mipmap mode
     * give 1.
     */
    private int multiScaleTimes(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        if(mEnableMipmap) {
            return 1;
        }

        if(srcWidth < srcHeight) {
            int t = srcWidth;
            srcWidth = srcHeight;
            srcHeight = t;
        }
        if(dstWidth < dstHeight) {
            int t = dstWidth;
            dstWidth = dstHeight;
            dstHeight = t;
        }

        // only sources of at least 1280x720 are downscaled in steps
        if(srcWidth >= 1280 && srcHeight >= 720) {
            int multiChannelTimesW = (srcWidth + dstWidth - 1) / dstWidth;
            int multiChannelTimesH = (srcHeight + dstHeight - 1) / dstHeight;

            int multiChannelTimes = multiChannelTimesW;
            if(multiChannelTimesW >= multiChannelTimesH) {
                multiChannelTimes = multiChannelTimesH;
            }
            if(multiChannelTimes > 4) {
                return 3;
            }
            else if(multiChannelTimes > 2) {
                return 2;
            }
        }

        return 1;
    }

    /**
     * Runs on the GL thread before each draw and rebuilds the encoder only when the requested
     * size, the GL mode or a newly requested more-LTR option differs from what is running. It
     * returns 0 when nothing changed and startEncoder's result otherwise.
     */
    private int updateEncoder() {
        int ivWidth = mTextureWidth;
        int ivHeight = mTextureHeight;
        // At 90 or 270 degrees the frame is drawn rotated, so the texture's sides swap for the
        // aspect test.
        if (mOrientation % 180 != 0) {
            ivWidth = mTextureHeight;
            ivHeight = mTextureWidth;
        }

        boolean ivHorizontal = ivWidth >= ivHeight;
        // mWidthIn/mHeightIn are swapped to follow the texture when their landscape/portrait sense
        // differs. For example, a 1280x720 texture at 90 degrees is a portrait 720x1280, so a
        // requested 640x360 becomes 360x640. A square on either side makes the second test fail,
        // leaving the request unchanged.
        boolean orientationChanged = (ivHorizontal != (mWidthIn >= mHeightIn));
        if (orientationChanged && (ivWidth <= ivHeight != mWidthIn <= mHeightIn)) {
            int tempValue = mWidthIn;
            mWidthIn = mHeightIn;
            mHeightIn = tempValue;
        }
        int targetWidth = mWidthIn;
        int targetHeight = mHeightIn;
        // only update encoder when size, GL mode or LTR mode changed

        if ((mTargetWidth == targetWidth && mTargetHeight == targetHeight) &&
                mUseOpenGl == mUseOpenGlIn) {
            // Even with matching size and GL mode, the encoder is rebuilt when more LTR has just
            // been requested on top of an encoder built without it; turning the option off on its
            // own keeps the running encoder.
            if(mInitUseMoreLtr == mUseMoreLtr || mInitUseMoreLtr){
                return 0;
            }
        }
        int ret = 0;
        // Clearing started first makes onFrame, processFrame and output handling skip their work
        // while the codec is replaced.
        synchronized (mEglStreamLock) {
            started = false;
        }
        mTargetWidth = targetWidth;
        mTargetHeight = targetHeight;
        mInitUseMoreLtr = mUseMoreLtr;

        Log.i(TAG, "updateEncoder to " + targetWidth + " x " + targetHeight);
        // The window surface wraps the old codec's input surface, so it is released before
        // stopEncoder and re-created on the new surface afterwards.
        eglUpdateSurface(null);
        stopEncoder();
        ret = startEncoder();
        eglUpdateSurface(mInputSurface);
        synchronized (mEglStreamLock) {
            started = ret == 0;
        }

        return ret;
    }

    @Override
    protected void processFrame(final EGLContext eglContext, final boolean isOes) {
        // An mTimeStamp of 0 means there is no source time, so wall-clock milliseconds times 90 is
        // used instead.
        if ((mTimeStamp == 0)) {
            mCurrentTime = System.currentTimeMillis() * 90;
        } else {
            mCurrentTime = mTimeStamp;
        }

        synchronized(mEglStreamLock) {
            if (!started) {
                return;
            }
        }

        // Cleared before posting so that a signal left over from an earlier frame cannot end this
        // frame's wait.
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }
        mBeforeProcCount += 1;
        if (mBeforeProcCount % PRINT_FRAME_INTERVAL == 1) {
            LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder +
                ",processTexture start inputFrame Count:" + mBeforeProcCount);
        }

        if (mHandler == null) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ",processTexture failed," +
                "mHandler is null");
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                long fromTime = 0;
                mProcCount += 1;
                if (mProcCount % PRINT_FRAME_INTERVAL == 1) {
                    fromTime = System.currentTimeMillis();
                }
                // The first context seen is adopted; later frames are compared with it to detect a
                // change.
                if (mSharedEglContext == null) {
                    mSharedEglContext = eglContext;
                }
                if (mSharedEglContext == null) {
                    LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                        ",processTexture mSharedEglContext is null");
                    return;
                }
                mIsOes = isOes;
                boolean isFailed = false;
                try {
                    // On the first frame the EGL objects are built and a window surface is made on
                    // the encoder input surface. After that, a new context triggers a full EGL
                    // rebuild; otherwise updateEncoder may rebuild the codec.
                    if (!isEGLCreated) {
                        eglInit();
                        eglUpdateSurface(mInputSurface);
                        isEGLCreated = true;
                    } else {
                        if (mSharedEglContext != eglContext) {
                            // the shared context changed: rebuild the EGL objects on the new one
                            mSharedEglContext = eglContext;
                            onEglContextChanged(eglContext);
                        } else {
                            updateEncoder();
                        }
                    }

                    // Keeps consecutive presentation times distinct: two frames both stamped 9000
                    // are sent as 9000 and then 9090.
                    if (mLastTime == mCurrentTime) {
                        mLastTime = mCurrentTime + 90;
                    } else {
                        mLastTime = mCurrentTime;
                    }

                    int srcTextId = mTextureId;
                    // The size is read from the window surface, so the viewport follows the codec
                    // input surface even right after a rebuild; a zero size aborts this frame.
                    mWindowSurface.makeCurrent();
                    int targetWidth = mWindowSurface.getWidth();
                    int targetHeight = mWindowSurface.getHeight();
                    if (targetWidth == 0 || targetHeight == 0) {
                        LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                            ",processFrame params error," +
                            "targetWidth:" + targetWidth + ",targetHeight:" + targetHeight);
                        isFailed = true;
                        return;
                    }
                    int procTextureId = srcTextId;

                    // pass it through GL.
                    getMatrixVideoP(mDisplayProjectionMatrix, targetWidth, targetHeight);
                    // The viewport covers the whole encoder frame; the matrix from getMatrixVideoP
                    // handles aspect, rotation and flip.
                    GLES20.glViewport(0, 0, targetWidth, targetHeight);
                    mFullFrameBlit.drawFrame(
                            procTextureId, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());

                    // mLastTime is scaled by 1000 before being set as presentation time, and
                    // swapBuffers then submits the drawn frame to the surface that feeds the
                    // encoder.
                    mWindowSurface.setPresentationTime(mLastTime * 1000);
                    mWindowSurface.swapBuffers();
                    GlUtil.checkGlError("draw done");
                    if (mProcCount % PRINT_FRAME_INTERVAL == 1) {
                        LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                            ",processTexture inputFrame Count:" + mProcCount + ",use time:" + (System.currentTimeMillis() - fromTime));
                    }
                } catch (Exception ex) {
                    LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                        ",processFrame post : failed message =" + ex.getMessage());
                    isFailed = true;
                } finally {
                    // Both outcomes release the waiting caller.
                    if (isFailed) {
                        // some error occurred,notify the condition to stop waiting.
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    } else {
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            }
        });

        // wait for handler thread process must be blocked thread
        try {
            // Bounded wait: the caller is held for at most about one 100 ms wait, even if the
            // posted task never runs.
            synchronized (mHandlerWait) {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(100);
                    // set it false to break the loop
                    // in case we can't get the condition notification
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ",processFrame wait interrupted");
        }
    }

    /**
     * Must run on the GL thread with mSharedEglContext set. It creates the EGL core sharing that
     * context and makes a 180x180 offscreen surface current, so GL objects can be created before
     * any window surface exists. It then builds the blit program for the current texture kind and
     * the two framebuffers.
     */
    private void eglInit() {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter eglInit");
        mEglCore = new EglCore(mSharedEglContext, 1);
        mOffScreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffScreenSurface.makeCurrent();

        if (mIsOes) {
            Texture2dProgram program = new Texture2dProgram(
                    Texture2dProgram.ProgramType.TEXTURE_EXT);
            mFullFrameBlit = new FullFrameRect(program);
        } else {
            Texture2dProgram program = new Texture2dProgram(
                    Texture2dProgram.ProgramType.TEXTURE_2D);
            mFullFrameBlit = new FullFrameRect(program);
        }

        mFrameBufferHalf = new EglFrameBuffer(960, 540, false);
        mFrameBufferQuarter = new EglFrameBuffer(480, 270, false);

        LogUtils.i(TAG, "kirinEncoder:" + this + ",leave eglInit");
    }

    /**
     * Releases the GL objects while a context is still current, then detaches the context before
     * releasing the offscreen surface and the EGL core; callers drop the window surface first with
     * eglUpdateSurface(null). Each step is null-checked, so a second call finds nothing to
     * release.
     */
    private void eglUninit() {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter eglUninit");

        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }

        if (mFrameBufferHalf != null) {
            mFrameBufferHalf.destroy();
            mFrameBufferQuarter.destroy();
            mFrameBufferHalf = null;
            mFrameBufferQuarter = null;
        }

        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }

        LogUtils.i(TAG, "kirinEncoder:" + this + ",leave elgUinit");
    }

    @Override
    public int onEglContextChanged(EGLContext eglContext, boolean enableMipmap) {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",enter onEglContextChanged");

        if (mSharedEglContext == eglContext) {
            return 0;
        }
        if (eglContext == null) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",context is null!");
            return -1;
        }
        // started stays false until the posted init task sets it, so frames arriving in between
        // are skipped.
        started = false;
        mSharedEglContext = eglContext;
        mEnableMipmap = enableMipmap;

        // The old EGL objects belong to the GL thread's context, so they are torn down there.
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
                    } catch (Exception ex) {
                        LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",processFrame post : failed " +
                            "message =" + ex.getMessage());
                    }
                }
            });
        } else {
            mUseOpenGl = true;
            mUseOpenGlIn = true;
            stopEncoder();
            startEncoder();
        }

        if(mSharedEglContext != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglInit();
                        eglUpdateSurface(mInputSurface);
                        isEGLCreated = true;
                        started = true;
                    } catch (Exception ex) {
                        LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",processFrame post : failed " +
                            "message =" + ex.getMessage());
                    }
                }
            });
        }

        return 0;
    }

    /**
     * GL-thread variant used by processFrame when a frame brings a new shared context: it drops
     * the window surface, rebuilds all EGL state on the new context and wraps the current input
     * surface again; failures are only logged.
     */
    private void onEglContextChanged(EGLContext eglContext) {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",enter onEglContextChanged");
        try {
            eglUpdateSurface(null);
            eglUninit();
            eglInit();
            eglUpdateSurface(mInputSurface);
        } catch (Exception ex) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",processFrame post : failed " +
                "message =" + ex.getMessage());
        }
    }

    /**
     * With a non-null surface, wraps it in a new WindowSurface and makes that current. With null,
     * makes the offscreen surface current before releasing the window surface, so the context is
     * never left without a current surface; without an offscreen surface nothing happens.
     */
    private void eglUpdateSurface(final Surface surface) {
        LogUtils.i(TAG, "kirinEncoder:"+ this + ",eglUpdateSurface " + surface);

        if(surface != null) {
            mWindowSurface = new WindowSurface(mEglCore, surface, false);
            mWindowSurface.makeCurrent();
        } else {
            if(mOffScreenSurface != null) {
                mOffScreenSurface.makeCurrent();
                mWindowSurface.release();
                mWindowSurface = null;
            }
        }
    }

    /**
     * Builds the MVP that maps the texture quad onto a target-sized viewport: centered, flipped
     * about X, rotated by mOrientation and scaled. With mAspectMode 2 the image fills the target
     * and the overflow is cropped. For example, a 1280x720 texture into 640x480 gives 1280*480 >
     * 720*640, so the scale is 853.3 x 480 and the sides are cut.
     */
    private void getMatrixVideoP(float[] matrix, int targetWidth,
            int targetHeight) {
        int ivWidth = mTextureWidth;
        int ivHeight = mTextureHeight;
        // size the texture is scaled to
        float scaleWidth;
        float scaleHeight;

        // At 90 or 270 degrees the quad is rotated, so the texture width is fitted against the
        // target height and the texture height against the target width.
        if (mOrientation % 180 != 0) { // vertical
            if (mAspectMode == 2) {
                if (ivWidth * targetWidth <= ivHeight * targetHeight) { // Full calculation
                    scaleWidth = targetHeight;
                    scaleHeight = (float) (ivHeight * targetHeight) / ivWidth;
                } else {
                    scaleWidth = (float) (ivWidth * targetWidth) / ivHeight;
                    scaleHeight = targetWidth;
                }
            } else {
                // Other modes invert the test, so the whole image fits inside the target and bars
                // are left.
                if (ivWidth * targetWidth > ivHeight * targetHeight) {
                    // full calculation
                    scaleWidth = targetHeight;
                    scaleHeight = (float) (ivHeight * targetHeight) / ivWidth;
                } else {
                    scaleWidth = (float) (ivWidth * targetWidth) / ivHeight;
                    scaleHeight = targetWidth;
                }
            }
        } else { // landscape
            if (mAspectMode == 2) {
                if (ivWidth * targetHeight <= ivHeight * targetWidth) {
                    // full calculation
                    scaleWidth = targetWidth;
                    scaleHeight = (float) (ivHeight * targetWidth) / ivWidth;
                } else {
                    scaleWidth = (float) (ivWidth * targetHeight) / ivHeight;
                    scaleHeight = targetHeight;
                }
            } else {
                if (ivWidth * targetHeight > ivHeight * targetWidth) {
                    // full calculation
                    scaleWidth = targetWidth;
                    scaleHeight = (float) (ivHeight * targetWidth) / ivWidth;
                } else {
                    scaleWidth = (float) (ivWidth * targetHeight) / ivHeight;
                    scaleHeight = targetHeight;
                }
            }
        }

        // combine projection and model
        Matrix.orthoM(mProjectionM, 0, 0, targetWidth, 0, targetHeight, -1, 1);
        // The ortho projection spans 0 to the target size. Because each Matrix call
        // post-multiplies, vertices are scaled first, then rotated, flipped and finally translated
        // to the center.
        Matrix.setIdentityM(mModelViewM, 0);
        Matrix.translateM(mModelViewM, 0, targetWidth / 2f, targetHeight / 2f, 0);
        // Maybe we need to flip vertically for initial android device
        // when use glReadPixels()
        Matrix.rotateM(mModelViewM, 0, 180, 1, 0, 0);
        Matrix.rotateM(mModelViewM, 0, mOrientation, 0, 0, 1);
        Matrix.scaleM(mModelViewM, 0, scaleWidth / 2f, scaleHeight / 2f, 1);
        Matrix.multiplyMM(matrix, 0, mProjectionM, 0, mModelViewM, 0);
    }

    /**
     * One-time setup that returns 0 at once if already started. Otherwise it allocates the output
     * buffers (-10 on failure), starts the three looper threads, waits for their handlers (-11 on
     * timeout) and starts the encoder, returning startEncoder's code if that fails. All sizes and
     * rates are stored for later rebuilds.
     */
    public int init(int type, int width, int height, int bitrate, int fps, int profile, int codecPframeNum,
                    boolean enableLtrf, int enableLowBr, boolean useOpenGl, boolean isData) {
        mUseOpenGlIn = useOpenGl;
        mUseOpenGl = useOpenGl;
        mIsData = isData;

        // B2 sizes are rounded up to multiples of 4, so 638x358 becomes 640x360.
        if (mDeviceType == DEVICE_TYPE_B2) {
            width = (int) (Math.ceil(width * 1.0 / 4) * 4);
            height = (int) (Math.ceil(height * 1.0 / 4) * 4);
        }
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter init. width:" + width + ", height:" +
                height +  ", bitrate:" + bitrate + ", fps:" + fps + ", profile:" + profile + ", pNum:" +
                codecPframeNum +  ", enableLTRF:" + enableLtrf +  ", lowBR:" + enableLowBr +
                ", useOpenGl:" + useOpenGl + ",isData:" + isData);

        if (started == true) {
            return 0;
        }
        getVendorCodec();

		try {
            streamBuffer = ByteBuffer.allocateDirect(ENC_OUT_BUFFER_SIZE);
            // 300 long enough for SPS
            mSpsBuffer = ByteBuffer.allocateDirect(SPS_BUFFER_SIZE);
            mSpsBuffer.rewind();
        } catch (IllegalArgumentException ex) {
            LogUtils.e(TAG, "Allocate buffer failed");
            mSpsBuffer = null;
            return -10;
        }
        // indexList is created here, so stopEncoder's clear and onFrame rely on init having run.
        indexList = new LinkedList<Integer>();
        streamBuffer.rewind();

        mType = type;
        mWidthIn = width;
        mHeightIn = height;
        mBitrate = bitrate;
        mFps = fps;
        mProfile = profile;
        mCodecPframeNum = codecPframeNum;
        mEnableLtrf = enableLtrf;
        mEnableLowBr = enableLowBr;

        mTargetWidth = width;
        mTargetHeight = height;

        // Each handler is assigned on its own thread after Looper.prepare, so init polls below
        // until the fields are set.
        Thread handler = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };
        handler.setName("EncInputHandler");
        handler.setPriority(Thread.MAX_PRIORITY);
        handler.start();

        Thread callbackHandler = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mEncCallbackHandler = new Handler();
                Looper.loop();
            }
        };
        callbackHandler.setName("EncCallbackHandler");
        callbackHandler.setPriority(Thread.MAX_PRIORITY);
        callbackHandler.start();

        // used by the byte-buffer path, also when reinit switches to it later.
        if (mEncodeHandler == null) {
            // create a Looper output handler to output.
            Thread outputHandler = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    mEncodeHandler = new Handler();
                    Looper.loop();
                }
            };
            outputHandler.setName("EncOutPutHandler");
            outputHandler.setPriority(Thread.MAX_PRIORITY);
            outputHandler.start();
        }

        // 100 times maximum
        int i = 0;
        // Polls every 10 ms, up to 100 times, about one second in all.
        for (; i < 100; ++i) {
            if (mHandler == null || mEncCallbackHandler == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    LogUtils.e(TAG, "sleep message =" + ex.getMessage());
                }
            } else {
                break;
            }
        }

        if (mHandler == null || mEncCallbackHandler == null) {
            LogUtils.e(TAG, "Create handler failed");
            return -11;
        }

        if (mEncodeHandler == null) {
            // 100 times maximum
            i = 0;
            for (; i < 100; ++i) {
                if (mEncodeHandler == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ex) {
                        LogUtils.e(TAG, "sleep message =" + ex.getMessage());
                    }
                } else {
                    break;
                }
            }

            if (mEncodeHandler == null) {
                LogUtils.i(TAG, "kirinEncoder:" + this + ",Create mEncodeHandler failed");
                return -11;
            }
        }

        // started is set only after startEncoder returns 0.
        int ret = startEncoder();
        if (ret != 0) {
            return ret;
        }

        started = true;
        return 0;
    }

    /**
     * With useOpenGl, rates apply at once and the new size is staged on the GL thread; the next
     * frame's updateEncoder rebuilds the encoder. Otherwise the encoder is rebuilt right away in
     * byte-buffer mode, and any EGL state is torn down on the GL thread.
     */
    public int reinit(int type, final int width, final int height, final int bitrate, final int fps, int profile,
                      int codecPframeNum, boolean enableLtrf, int enableLowBr, final boolean useOpenGl,
                      final boolean useMoreLtr) {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter reinit. width " + width + "  height " + height +
                " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " +
                codecPframeNum + " enableLTRF " + enableLtrf + " lowBr " + enableLowBr +
                " useOpenGl " + useOpenGl + " useMoreLtr " + useMoreLtr);

        // GL path: the GL thread applies the rates at once, updateEncoder the new size
        if (useOpenGl) {
            // On this path the type, profile, P-frame count, LTR and low-bitrate arguments are not
            // applied, and 0 is returned before the task runs; the rebuild itself waits for the
            // next frame's updateEncoder.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDeviceType == DEVICE_TYPE_B2) {
                        mWidthIn = (int) (Math.ceil(width * 1.0 / 4) * 4);
                        mHeightIn = (int) (Math.ceil(height * 1.0 / 4) * 4);
                    } else {
                        mWidthIn = width;
                        mHeightIn = height;
                    }

                    mUseOpenGlIn = true;
                    mBitrate = bitrate;
                    mFps = fps;
                    mUseMoreLtr = useMoreLtr;

                    mUseMoreLtr = useMoreLtr;
                    setRateInner(bitrate, fps);
                }
            });
            return 0;
        }

        // Byte path: all arguments are applied and the encoder is rebuilt on this thread in
        // byte-buffer mode.
        mType = type;
        if (mDeviceType == DEVICE_TYPE_B2) {
            mWidthIn = (int) (Math.ceil(width * 1.0 / 4) * 4);
            mHeightIn = (int) (Math.ceil(height * 1.0 / 4) * 4);
        } else {
            mWidthIn = width;
            mHeightIn = height;
        }
        mBitrate = bitrate;
        mFps = fps;
        mProfile = profile;
        mCodecPframeNum = codecPframeNum;
        mEnableLtrf = enableLtrf;
        mEnableLowBr = enableLowBr;

        // The target size is set directly here because updateEncoder only runs for GL frames.
        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;
        mUseMoreLtr = useMoreLtr;

        // When leaving GL mode, the EGL state is torn down on the GL thread and isEGLCreated is
        // cleared, so a later GL frame builds it again.
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    eglUpdateSurface(null);
                    eglUninit();
                    isEGLCreated = false;
                }
            });
        }

        stopEncoder();

        mUseOpenGlIn = false;
        mUseOpenGl = false;
        int ret = startEncoder();
        synchronized (mEglStreamLock) {
            if (ret == 0) {
                started = true;
            }
        }

        return ret;
    }

    /*
    * uninit() must success operation. no abnormal.every exit all need call this function.
    * */
    public void uninit() {
        // Clears started and the native handle first, so output handling stops reaching
        // procEncodedStream. It then tears down EGL on the GL thread and waits up to one second,
        // quits the three loopers and finally releases the encoder.
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter uninit");
        started = false;
        // destroy when the encoder shut down
        mNativeObject = 0;

        LogUtils.i(TAG, "kirinEncoder:" + this + " mNativeObject is" + mNativeObject);
        if (mHandler != null) {
            // Cleared before posting so that only this teardown's signal ends the wait below.
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
                        isEGLCreated = false;
                    } finally {
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            });

            try {
                synchronized (mHandlerWait) {
                    while (!mHandlerWaitNotified) {
                        mHandlerWait.wait(1000);
                        // set it false to break the loop
                        // in case we can't get the condition notification
                        mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException ex) {
                LogUtils.e(TAG, "uninit wait exception");
            }

            mHandler.removeMessages(0, null);
            mHandler.removeCallbacks(null);
            // quit discards the GL tasks still pending; the other two loopers use quitSafely,
            // which lets messages already due run first.
            mHandler.getLooper().quit();
        }

        if (mEncodeHandler != null) {
            mEncodeHandler.removeMessages(0, null);
            mEncodeHandler.removeCallbacks(null);
            mEncodeHandler.getLooper().quitSafely();
            mEncodeHandler = null;
        }

        if (mEncCallbackHandler != null) {
            mEncCallbackHandler.removeMessages(0, null);
            mEncCallbackHandler.removeCallbacks(null);
            mEncCallbackHandler.getLooper().quitSafely();
            mEncCallbackHandler = null;
        }

        // The codec is released last, after the EGL teardown has had its chance to drop the window
        // surface that wraps its input surface.
        stopEncoder();
    }

    /*
    * startEncoder() must success operation. no abnormal.
    * */
    private int startEncoder() {
        // Builds the format from the stored fields and starts a new codec. It returns 0 on
        // success, -1 or -2 when an AVC or HEVC codec cannot be created, and -3 when configure or
        // start throws. mType 0 is AVC and 1 is HEVC; other values create no codec here.
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter startEncoder"+",deviceType:" + mDeviceType +",type:"+mType);
        // The requested GL mode becomes active only here, so the callbacks and setters switch
        // together with the codec.
        mUseOpenGl = mUseOpenGlIn;
        if (mType == 0) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidthIn, mHeightIn);
            // qcom and B2 encoders always get baseline profile
            if (mIsQComCodec == true || mDeviceType == DEVICE_TYPE_B2) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            } else {
                // Profile ids 66, 77 and 100 map to baseline, main and high; any other value
                // leaves the profile unset.
                if (mProfile == 66) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
                } else if (mProfile == 77) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
                } else if (mProfile == 100) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                }
            }

            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel3);
            mediaFormat.setInteger("vendor.hisi.EnablePowerControlPerFrame", 1);

            // create a MediaCodec  encoder,we can create with some parameter.
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException ex) {
                LogUtils.e(TAG, "kirinEncoder:" + this + ",startEncoder. createEncoderByType failed");
                return -1;
            } catch (IllegalArgumentException ex) {
                LogUtils.e(TAG, "kirinEncoder:" + this + ",startEncoder. invalid para");
                return -1;
            }
        } else if (mType == 1) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidthIn, mHeightIn);
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            if (mEnableLtrf) {
                mediaFormat.setInteger(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
            }
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            } catch (IOException ex) {
                LogUtils.e(TAG, "kirinEncoder:" + this + ",startEncoder. createEncoderByType failed");
                return -2;
            } catch (IllegalArgumentException ex) {
                LogUtils.e(TAG, "kirinEncoder:" + this + ",startEncoder, invalid para2");
                return -2;
            }
        }

        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        // vendor keys are not set on B2
        if (mDeviceType != DEVICE_TYPE_B2) {
            // Before API 28, with LTR off, older string keys carry the mode and P-frame count;
            // otherwise VENDOR_KEY_VTMODE carries mSenceMode and a newer key carries the count.
            if (!mEnableLtrf && Build.VERSION.SDK_INT < 28) {
                mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
                mediaFormat.setInteger("HISIExt-IpPmode", mCodecPframeNum);
            } else {
                mediaFormat.setInteger(VENDOR_KEY_VTMODE, mSenceMode);
                mediaFormat.setInteger("vendor.hisi.NoneRefFrameNum", mCodecPframeNum);
            }

            LogUtils.i(TAG, "kirinEncoder:" + this + ",startEncoder mEnableLowBr=" + mEnableLowBr);
            if (mEnableLowBr == 1) {
                mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 0);
            } else if (mEnableLowBr == 2) {
                LogUtils.i(TAG, "HME_setLowBitRate Feature 2. ");
                mediaFormat.setInteger(VENDOR_KEY_SETLOWBITRATE, 0);
            }

            mediaFormat.setInteger(CODEC_ENC_SVC_RC, 1);
            mediaFormat.setInteger(CODEC_ENC_TRIPLE_SVC, 1);
            mediaFormat.setInteger(CODEC_ENC_RATECTRL,  1);

            if (mIsData) {
                LogUtils.i(TAG, "kirinEncoder:" + this + ",open CODEC_ENC_AUX_PAGEDETECT");
                mediaFormat.setInteger(CODEC_ENC_AUX_PAGEDETECT, 1);
            }
        }

        // mBitrate is in kbps, so 800 becomes 800000 bps.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate * 1000);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        // key frame interval of 30 min
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);
        // GL mode takes frames from an input surface; byte mode takes YUV420 data through onFrame.
        if (mUseOpenGl) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo
                            .CodecCapabilities.COLOR_FormatYUV420Flexible);
        }
        // The callback must be set before configure for MediaCodec to run in asynchronous mode.
        addAsyncCallback();

        try {
            // more LTR frames are only used on mobile devices
            if (mUseMoreLtr && mDeviceType == DEVICE_TYPE_MOBILE) {
                // Only MOBILE devices with more LTR requested enable it in the format and then
                // raise the LTR frame count to 10 after configure.
                mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                LogUtils.i(TAG, "mediacodec:encoder configure：" + mediaFormat.toString());
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                Bundle bundle = new Bundle();
                bundle.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
                Log.i(TAG, "setUseMoreLTR.");
                LogUtils.i(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
                encoder.setParameters(bundle);
            } else {
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }

            if (mUseOpenGl) {
                // createInputSurface is only valid between configure and start.
                mInputSurface = encoder.createInputSurface();
            }
            encoder.start();
        } catch (Exception ex) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",startEncoder. configure|start failed");
            return -3;
        }

        LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ",startEncoder success");
        return 0;
    }

    /*
    * stopEncoder()must success operation. no abnormal.
    * */
    private int stopEncoder() {
        // Stops and releases the codec and forgets the queued input indices, which belong to that
        // codec. Any exception, including one from a null encoder, is logged, and 0 is returned.
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter stopEncoder:" + encoder);
        try {
            encoder.stop();
            encoder.release();
            encoder = null;
            indexList.clear();
        } catch (Exception ex) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",stopEncoder failed");
        }
        LogUtils.i(TAG, "kirinEncoder:" + this + ",stopEncoder finish");
        return 0;
    }

    /**
     * Rebuilds the codec on the GL thread with the same surface sequence as updateEncoder; onError
     * calls it.
     */
    private void restartEncoder() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                eglUpdateSurface(null);
                stopEncoder();
                int ret = startEncoder();
                eglUpdateSurface(mInputSurface);
                synchronized (mEglStreamLock) {
                    started = ret == 0;
                }
            }
        });
    }

    /**
     * Byte-path output handler, called on the callback thread. With no encoder or no output
     * thread, the buffer is released at once. Otherwise the packaging is posted to mEncodeHandler,
     * whose finally block releases the codec buffer whatever happens.
     */
    private void detailOutputBufferAvailable(final MediaCodec mc,final int outputBufferId,final MediaCodec.BufferInfo info) {
        if (encoder == null) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    LogUtils.e(TAG,"detailOutputBufferAvailable: "+ e.toString());
                }
                if (++mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this +
                        ",encoder:" + encoder + ",releaseOutputBuffer success count:" + mcReleaseCount +
                        ",failed count:" + mcReleaseFailCount);
                }
            } else {
                LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this +
                    ",encoder:" + encoder + ",releaseOutputBuffer failed," +
                    "mc is null,failed count:" + ++mcReleaseFailCount);
            }
            return;
        }

        if (mEncodeHandler == null) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder:" + encoder +
                ",detailOutputBufferAvailable failed,mEncodeHandler is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    LogUtils.e(TAG,"detailOutputBufferAvailable: "+ e.toString());
                }
                if (++mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this +
                        ",encoder:" + encoder + ",releaseOutputBuffer success count:" + mcReleaseCount +
                        ",failed count:" + mcReleaseFailCount);
                }
            } else {
                LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                    ",releaseOutputBuffer failed,mc is null,failed count:" + ++mcReleaseFailCount);
            }
            return;
        }

        mEncodeHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isKeyFrame = false;
                try {
                    // Checked again on the output thread because the codec may be replaced or
                    // stopped between posting and running.
                    if (encoder == null || mc == null) {
                        LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
                        return;
                    }
                    if(!started) {
                        LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is not started");
                        return;
                    }

                    // getOutputBuffer returns the codec-owned buffer with position and limit on
                    // the payload; it stays valid until releaseOutputBuffer in finally.
                    ByteBuffer byteBuffer = mc.getOutputBuffer(outputBufferId);

                    // Flags are compared for equality, so only a buffer marked with exactly
                    // CODEC_CONFIG takes this branch. The config is copied into streamBuffer,
                    // where it leads the next frame, and a second copy is kept in mSpsBuffer: put
                    // consumes byteBuffer, and flip rewinds it over the same bytes.
                    if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        streamBuffer.put(byteBuffer);
                        mSpsBuffer.clear();
                        byteBuffer.flip();
                        mSpsBuffer.put(byteBuffer);
                        return;
                    }

                    // Key frames are stamped for the throttle. When streamBuffer is empty, the
                    // saved config is flipped back into view and put in front, so every key frame
                    // carries it without repeating the copy just stored.
                    if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        mLastKeyFrameTimeStamp = System.currentTimeMillis();
                        if (0 == streamBuffer.position()) {
                            mSpsBuffer.flip();
                            streamBuffer.put(mSpsBuffer);
                        }
                        isKeyFrame = true;
                    }

                    streamBuffer.put(byteBuffer);
                } catch (Exception ex) {
                    LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",onOutputBufferAvailable failed");
                    // On any failure the partial frame is discarded; finally still releases the
                    // codec buffer.
                    streamBuffer.clear();
                    return;
                } finally {
                    if (mc != null) {
                        try {
                            mc.releaseOutputBuffer(outputBufferId, false);
                        } catch (Exception e) {
                            LogUtils.e(TAG,"post: "+ e.toString());
                        }
                        mcReleaseCount += 1;
                        if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                            LogUtils.i(TAG, "kirinEncoder:" +
                                KirinEncoder.this + ",encoder:" + encoder +
                                ",releaseOutputBuffer success count:" + mcReleaseCount
                                    + ",failed count:" + mcReleaseFailCount + ",diff:" +
                                (mProcCount - mcReleaseCount));
                        }
                    } else {
                        LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                            ",releaseOutputBuffer failed,mc is null,failed count:" +
                            ++mcReleaseFailCount);
                    }
                }

                // Data mode drops oversized P frames. At mBitrate 800 the limit is 800*1024/8 =
                // 102400 bytes; a frame at or above it is cleared, and a key frame is requested
                // without the one-second throttle.
                if(mIsData && !isKeyFrame
                    && streamBuffer.position() >= mBitrate * 1024 / 8
                    && mBitrate > 0) {
                    LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                        ",p frame is too large:" + streamBuffer.position() + ",bitRate:" + mBitrate
                            + ", drop it and request a Key frame");
                    streamBuffer.clear();
                    requestKeyFrame(false);
                    return;
                }

                int frameLen = 0;
                try {
                    // flip turns the gathered bytes into the readable range, and frameLen is their
                    // count, passed to the native side with the size, key flag and timestamp.
                    streamBuffer.flip();
                    frameLen = streamBuffer.limit() - streamBuffer.position();
                } catch (Exception ex) {
                    LogUtils.e(KirinEncoder.TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" +
                        encoder + ", flip exception");
                }
                // Output that arrives after uninit or during a rebuild is not delivered here, but
                // the buffer is still cleared below.
                if (mNativeObject != 0 && started) {
                    procEncodedStream(mNativeObject, mTargetWidth, mTargetHeight, frameLen, isKeyFrame,
                        info.presentationTimeUs);
                }
                // Cleared after every frame so the next one starts at position 0, which the
                // key-frame check relies on.
                streamBuffer.clear();
            }
        });
    }

    /**
     * GL-mode counterpart: the same packaging, done directly on the callback thread without
     * posting.
     */
    private void detailOutputBufferAvailableSync(final MediaCodec mc,final int outputBufferId,final MediaCodec.BufferInfo info) {
        if (encoder == null) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder is null");
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    LogUtils.e(TAG,"detailOutputBufferAvailableSync: "+ e.toString());
                }
                if (++mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this +
                        ",encoder:" + encoder + ",releaseOutputBuffer success count:" +
                        mcReleaseCount + ",failed count:" + mcReleaseFailCount);
                }
            } else {
                LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                    ",releaseOutputBuffer failed,mc is null,failed count:" + mcReleaseFailCount);
            }
            return;
        }

        boolean isKeyFrame = false;
        try {
            if (mc == null) {
                LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is null");
                return;
            }
            if(!started) {
                LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder is not started");
                return;
            }

            ByteBuffer byteBuffer = mc.getOutputBuffer(outputBufferId);

            if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                streamBuffer.put(byteBuffer);
                mSpsBuffer.clear();
                byteBuffer.flip();
                mSpsBuffer.put(byteBuffer);
                return;
            }

            if (info.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                mLastKeyFrameTimeStamp = System.currentTimeMillis();
                if (0 == streamBuffer.position()) {
                    mSpsBuffer.flip();
                    streamBuffer.put(mSpsBuffer);
                }
                isKeyFrame = true;
            }

            streamBuffer.put(byteBuffer);
        } catch (Exception ex) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",onOutputBufferAvailable failed");
            streamBuffer.clear();
            return;
        } finally {
            if (mc != null) {
                try {
                    mc.releaseOutputBuffer(outputBufferId, false);
                } catch (Exception e) {
                    LogUtils.e(TAG,"detailOutputBufferAvailableSync: "+ e.toString());
                }
                mcReleaseCount += 1;
                if (mcReleaseCount % PRINT_FRAME_INTERVAL == 1) {
                    LogUtils.i(TAG, "kirinEncoder:" +  KirinEncoder.this + ",encoder:" + encoder +
                        ",releaseOutputBuffer success count:" + mcReleaseCount +
                            ",failed count:" + mcReleaseFailCount + ",diff:" +
                            (mProcCount - mcReleaseCount));
                }
            } else {
                LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                    ",releaseOutputBuffer failed,mc is null,failed count:" + ++mcReleaseFailCount);
            }
        }

        if(mIsData && !isKeyFrame
            && streamBuffer.position() >= mBitrate * 1024 / 8
            && mBitrate > 0) {
            LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder +
                ",p frame is too large:" + streamBuffer.position() + ",bitRate:" + mBitrate
                    + ", drop it and request a Key frame");
            streamBuffer.clear();
            requestKeyFrame(false);
            return;
        }

        int frameLen = 0;
        try {
            streamBuffer.flip();
            frameLen = streamBuffer.limit() - streamBuffer.position();
        } catch (Exception ex) {
            LogUtils.e(KirinEncoder.TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ", flip exception");
        }
        if (mNativeObject != 0 && started) {
            procEncodedStream(mNativeObject, mTargetWidth, mTargetHeight, frameLen, isKeyFrame,
                info.presentationTimeUs);
        }
        streamBuffer.clear();
    }

    /**
     * Registers callbacks delivered on the EncCallbackHandler thread; mUseOpenGl routes output to
     * the posting handler or the direct one.
     */
    private void addAsyncCallback() {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",Enter addAsyncCallback.");
        encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mc, final int inputBufferId) {
                mInputBufferCount += 1;
                if (mInputBufferCount % PRINT_FRAME_INTERVAL == 1) {
                    LogUtils.i(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                        ",onInputBufferAvailable, input frame Count:" +
                            mInputBufferCount);
                }
                // notify the MediaCodec, the index id that has free input buffer
                if (!mUseOpenGl) {
                    listLock.lock();
                    try {
                        // Indices are queued only while an encoder exists.
                        if (encoder != null) {
                            indexList.add(inputBufferId);
                        }
                    } finally {
                        listLock.unlock();
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(final MediaCodec mc,
                    final int outputBufferId, final MediaCodec.BufferInfo info) {
                mOutAvilibeCount += 1;
                if (mOutAvilibeCount % PRINT_FRAME_INTERVAL == 1) {
                LogUtils.e(TAG, "kirinEncoder:"+KirinEncoder.this + ",encoder:" + encoder +
                    "w:" + mTargetWidth+",h:" + mTargetHeight
                        + ",onOutputBufferAvailable count:" + mOutAvilibeCount);
                }

                if (!mUseOpenGl) {
                    detailOutputBufferAvailable(mc, outputBufferId, info);
                } else {
                    detailOutputBufferAvailableSync(mc, outputBufferId, info);
                }
            }

            @Override
            public void onError(MediaCodec mc, MediaCodec.CodecException e) {
                LogUtils.e(TAG, "kirinEncoder:" + KirinEncoder.this + ",encoder:" + encoder +
                    ", callback error:" + e.getMessage());
                // Only this specific error code triggers a rebuild; all others are only logged.
                if (e.getErrorCode() == -2147479543) {
                    restartEncoder();
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }
        }, mEncCallbackHandler);
    }

    /**
     * Applies QP bounds straight to the running codec on the calling thread, without the GL-thread
     * posting or started check that the other setters use; it does nothing when no encoder exists.
     */
    void setQp(int max, int min) {
        Bundle bundle = new Bundle();
        bundle.putInt("vendor.hisi.MaxQP", max);
        bundle.putInt("vendor.hisi.MinQP", min);
        try {
            if(encoder != null) {
                Log.e(TAG, "setQp vendor.hisi.MaxQP" + max + "setQp vendor.hisi.MinQP" + min);
                LogUtils.i(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
                encoder.setParameters(bundle);
            }
        } catch(Exception ex) {
            Log.e(TAG, "setQp exception");
        }
    }

    /**
     * Sends the bitrate in bps and the frame rate under the key for the API level, but only while
     * started. The fields are updated either way, so a later startEncoder configures the new
     * values.
     */
    private void setRateInner(int bitrate, int fps) {
        Log.i(TAG, "setRateInner");
        Bundle bundle = new Bundle();
        bundle.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate * 1000);
        if (Build.VERSION.SDK_INT >= 28) {
            bundle.putInt(VENDOR_KEY_FPS, fps);
            Log.i(TAG, "HME_setRate:sdk bitrate:" + bitrate + "fps:" +  fps);
        } else {
            bundle.putInt("HISIExt-video-fps", fps);
            Log.i(TAG, "HME_setRate: bitrate:" + bitrate + "fps:" +  fps);
        }
        try {
            if(encoder != null && started) {
                encoder.setParameters(bundle);
            }
        } catch(Exception ex) {
            Log.e(TAG, "setRate exception");
        }
        lastFrameRate = fps;
        mBitrate = bitrate;
        mFps = fps;
    }

    /**
     * In GL mode the change is posted to the GL thread, so it runs in order with the draws and
     * rebuilds there.
     */
    public void setRate(final int bitrate, final int fps) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setRateInner(bitrate, fps);
                }
            });
        } else {
            setRateInner(bitrate, fps);
        }
    }

    /**
     * With isNeedCheck, refuses if a request was sent, or a key frame came out, less than 1000 ms
     * ago. After a key frame at t=5000 ms, a call at 5600 is dropped and one at 6100 goes through.
     * The request time is recorded only when the parameter is actually sent.
     */
    private void requestKeyFrameInner(boolean isNeedCheck) {
        LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ",requestKeyFrameInner");
        long time = System.currentTimeMillis();
        if(isNeedCheck) {
            if((time - mLastKeyFrameRequestTimeStamp) < 1000) {
                LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder +
                    ",requestKeyFrame quest is too repeated, less than one sec,return");
                return;
            }

            if((time - mLastKeyFrameTimeStamp) < 1000) {
                LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder +
                    ",requestKeyFrame quest ,From the last iFrame less than one sec,return");
                return;
            }
        }
        try {
            if(encoder != null && started) {
                Bundle bundle = new Bundle();
                bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(bundle);
                mLastKeyFrameRequestTimeStamp = time;
            }
        } catch(Exception ex) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",requestKeyFrameInner exception");
        }
    }

    /**
     * The public form always applies the throttle; the output handlers use the unchecked form.
     */
    public void requestKeyFrame() {
        requestKeyFrame(true);
    }

    /**
     * Runs on the GL thread in GL mode and directly otherwise.
     */
    public void requestKeyFrame(final boolean isNeedCheck) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestKeyFrameInner(isNeedCheck);
                }
            });
        } else {
           requestKeyFrameInner(isNeedCheck);
        }
    }

    /**
     * Sets the LTR frame count on the running codec; it does nothing unless started.
     */
    private void setLTRFFrameNumInner(int num) {
        Log.i(TAG, "setLTRFFrameNumInner "+num);
        try{
            if(encoder != null && started) {
                Bundle bundle = new Bundle();
                bundle.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, num);
                encoder.setParameters(bundle);
            }
        } catch(Exception ex) {
            Log.e(TAG, "setLTRFFrameNum exception");
        }
    }

    public void setLTRFFrameNum(final int LTRFramenum) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setLTRFFrameNumInner(LTRFramenum);
                }
            });
        } else {
            setLTRFFrameNumInner(LTRFramenum);
        }
    }

    /**
     * Packs the flags into one int: isLtrf adds 0x1000000, and useLtrf adds 0x10000 plus the poc.
     * With both set and poc 3 the value is 0x1010003, and with neither it is 0. The poc is added
     * unmasked, so it stays in the low 16 bits only while below 0x10000.
     */
    private void markoruseLTRFrameInner(boolean isLtrf,boolean useLtrf , int LTRFramePoc) {
        int param = 0x0;
        if (isLtrf) {
            param = param + 0x1000000;
        }

        if (useLtrf) {
            param = param + 0x10000 + LTRFramePoc;
        }

        Bundle bundle = new Bundle();
        bundle.putInt(VENDOR_KEY_LTRPARAMS, param);

        LogUtils.i(TAG, "mediacodec:encoder Parameters：" + bundle.toString());

        // lastFrameRate is re-sent in the same bundle under the key for the API level; the log
        // above runs before it is added.
        if (Build.VERSION.SDK_INT >= 28) {
            bundle.putInt(VENDOR_KEY_FPS, lastFrameRate);
        } else {
            bundle.putInt("HISIExt-video-fps", lastFrameRate);
        }
        try {
            if(encoder != null && started) {
                LogUtils.i(TAG, "mediacodec:encoder Parameters：" + bundle.toString());
                encoder.setParameters(bundle);
            }
        } catch(Exception ex) {
            LogUtils.e(TAG, "markoruseLTRFrame exception");
        }
    }

    /**
     * Like the other setters, dispatched to the GL thread in GL mode.
     */
    public void markoruseLTRFrame(final boolean isLTRF,final boolean useLTRF , final int LTRFramePoc) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    markoruseLTRFrameInner(isLTRF,useLTRF,LTRFramePoc);
                }
            });
        } else {
            markoruseLTRFrameInner(isLTRF,useLTRF,LTRFramePoc);
        }
    }

    public boolean isUsingGl() {
        return mUseOpenGl;
    }

    /**
     * Byte-path input: takes the oldest free input index, copies frameData1 and then frameData2
     * into it, and queues frameLen bytes. It returns 0 when not started and -1 when no input
     * buffer is free, dropping the frame. Otherwise it returns 0, even when the copy or queue
     * throws after the index was taken.
     */
    public int onFrame(byte[] frameData1, byte[] frameData2, int frameLen, long timeStamp, int forceKeyFrame) {
        // do not support this function when GL used
        if(!started) {
            LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder" + encoder + ",onFrame not start yet");
            return 0;
        }
        mInCount += 1;
        if (mInCount % PRINT_FRAME_INTERVAL == 1) {
            LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder+ ",onFrame, input frame Count:" +
                mInCount);
        }

        int index = 0;
        listLock.lock();
        try {
            if (indexList.size() != 0) {
                index = indexList.remove();
            } else {
                LogUtils.e(TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ",onFrame indexList size = 0");
                return -1;
            }
        } finally {
            listLock.unlock();
        }

        try {
            // forceKeyFrame param is 0/1, 1 need enc key frame
            if (forceKeyFrame != 0) {
                LogUtils.i(TAG, "kirinEncoder:" + this + ",encoder:" + encoder + ",onFrame enc key frame");
                Bundle bundle = new Bundle();
                bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(bundle);
                // The forced request skips the throttle but records its time, so throttled
                // requests within the next second are refused.
                mLastKeyFrameRequestTimeStamp = System.currentTimeMillis();
            }
            // The codec's input buffer is cleared before the two parts are appended back to back.
            ByteBuffer inputBuffer = encoder.getInputBuffer(index);
            // inputBuffer is empty now
            inputBuffer.clear();
            inputBuffer.put(frameData1);
            inputBuffer.put(frameData2);
            if (mIsQComCodec) {
                // qualcomm codec: timestamps are generated from the frame index
                timeStamp = generateIndex * TIMESTAMP_CREATE_BASE / mFps +
                                                    TIMESTAMP_CREATE_INIT;
                // The counter advances once per queued frame, so the timestamps rise by 1000000 /
                // mFps each time.
                generateIndex += 1;
            }

            encoder.queueInputBuffer(index, 0, frameLen, timeStamp, 0);
        } catch (Exception ex) {
            LogUtils.e(TAG, "kirinEncoder:" + this + ",onFrame exception");
        }

        return 0;
    }

    /**
     * The no-argument variant is empty; frames arrive through processFrame(EGLContext, boolean).
     */
    @Override
    protected void processFrame() {
    }


    /**
     * True when any listed codec's name starts with PREFIX_HISI; supportLowBitRateFeature uses it
     * as a gate.
     */
    public static boolean isHisiCodec() {
        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
            String codecName = mediaCodecInfo.getName();
            if (codecName.startsWith(PREFIX_HISI)) {
                return true;
            }
        }
        return false;
    }

    // 0:H264	1:H265
    public static boolean supportHwEncode(int type) {
        String codecName;
        // Any listed encoder that declares the MIME type counts; nothing here checks that it is
        // backed by hardware.
        if (type == 0) {
            codecName = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) {
            codecName = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }
        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!mediaCodecInfo.isEncoder()) {
                continue;
            }
            String[] types = mediaCodecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; ++j) {
                if (types[j].equalsIgnoreCase(codecName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Probes by configuring a throwaway 640x480 encoder with the vendor configure key and reading
     * its output format. It returns true only when the format carries the non-reference P-frame
     * key set to 1. A configure failure means false, and the probe codec is released after the
     * check.
     */
    public static boolean supportNonRefPframes(int type) {
        String codecName;
        if (type == 0) {
            codecName = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) {
            codecName = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return false;
        }

        try {
            MediaCodec mediaCodec = MediaCodec.createEncoderByType(codecName);
            final int width = 640;  // 640
            final int height = 480; // 480
            final int bitRate = 500000;
            final int frameRate = 30;
            final int iFrameInterval = 100;
            final int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(codecName, width, height);
            if (type == 0) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel3);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            }

            mediaFormat.setInteger(VENDOR_KEY_VTMODE, 1);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            try {
                mediaFormat.setInteger(VENDOR_KEY_EXT_CODEC_CONFIGURE, 1);
                LogUtils.i(TAG, "mediacodec:encoder configure：" + mediaFormat.toString());
                mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                MediaFormat outFormat = mediaCodec.getOutputFormat();
                if (outFormat != null) {
                    // if encoder not support key table ,will return false
                    if (outFormat.containsKey(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED)) {
                        int supportFunc = outFormat.getInteger(VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED);
                        if (1 == supportFunc) {
                            mediaCodec.release();
                            return true;
                        }
                    }
                } else {
                    Log.i(TAG, VENDOR_KEY_NON_REF_P_FRAMES_SUPPORTED + " no find");
                }

            } catch (IllegalArgumentException e) {
                Log.e(TAG, "not support non-ref-p-frames");
            } catch (Exception e) {
                Log.e(TAG, "not support non-ref-p-frames");
            }
            mediaCodec.release();
        } catch (IOException e) {
            return false;
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "support non-ref-p-frames, invalid para2");
            return false;
        }
        return false;
    }

    /**
     * Returns 0 unless a PREFIX_HISI codec exists. Otherwise it probes a 640x480 encoder (type 0
     * is AVC, anything else HEVC) with the low-bitrate and more-LTR keys and returns the
     * low-bitrate value from the output format. That value is 0 when absent, and -1 is returned
     * when creation rejects its argument. The more-LTR value is stored in the static
     * mSupportMoreLTRF.
     */
    public static int supportLowBitRateFeature(int type) {
        Log.i(TAG, "#LOWBITRATE coming");
        boolean isHisi = isHisiCodec();
        if (!isHisi) {
            Log.i(TAG, "#LOWBITRATE is not hisi codec");
            return 0;
        }
        String codecName;
        if (type == 0) {
            codecName = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else {
            codecName = MediaFormat.MIMETYPE_VIDEO_HEVC;
        }

        try {
            MediaCodec mediaCodec = MediaCodec.createEncoderByType(codecName);
            final int width = 640;  // 640
            final int height = 480; // 480
            final int bitRate = 500000;
            final int frameRate = 30;
            final int iFrameInterval = 100;
            final int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;

            MediaFormat mediaFormat = MediaFormat.createVideoFormat(codecName, width, height);
            if (type == 0) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel3);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            }
            mediaFormat.setInteger(VENDOR_KEY_VTMODE, 1);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 0);

            int lowbitrategear = 0;

            try {
                mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                LogUtils.i(TAG, "mediacodec:encoder configure：" + mediaFormat.toString());
                mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                MediaFormat outFormat = mediaCodec.getOutputFormat();
                try {
                    // Read in its own try block, so a missing more-LTR key does not skip the
                    // low-bitrate read below.
                    mSupportMoreLTRF = outFormat.getInteger(VENDOR_SUPPORT_MORELTRF);
                    Log.i(TAG, "#Is supportMoreLTRF:" + mSupportMoreLTRF);
                } catch (Exception e) {
                    Log.e(TAG, "getMoreLTR exception");
                }
                Log.i(TAG, "#LowBitRateFeature outFormat.tostring:" + outFormat.toString());
                // getInteger throws when the key is missing, which leaves lowbitrategear at 0.
                lowbitrategear = outFormat.getInteger(VENDOR_KEY_LOWBITRATE);
                Log.i(TAG, "#LowBitRateFeature find:" + lowbitrategear);

            } catch (Exception e) {
                Log.e(TAG, "#LowBitRateFeature no find");
            }
            mediaCodec.release();
            return lowbitrategear;
        } catch (IOException e) {
            return 0;
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "supportLowBR, invalid para2");
            return -1;
        }
    }

    /**
     * Returns the full physical display width or height in pixels from getRealMetrics, including
     * the areas used by system bars.
     */
    public static int getDisplay(Context context, boolean isWidth) {
        Log.i(TAG, "getDisplay in");
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(dm);
        int res = isWidth ? dm.widthPixels : dm.heightPixels;
        Log.i(TAG, "getDisplay out: res :" + res);
        return res;
    }

    // native method
    public native void procEncodedStream(final long start, final int width, final int height,
            final int frameLen, final boolean key, final long ptsMicrosecond);
}
