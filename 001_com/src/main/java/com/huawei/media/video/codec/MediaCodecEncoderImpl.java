/*
 * Wraps an Android MediaCodec H.264 or H.265 encoder for a native caller identified by a handle,
 * with two input paths chosen at setup. In stream mode the native side fills the direct buffer
 * from getInputBuffer(), setFrameInfo() records the frame size and timestamp, and onFrame() copies
 * the frame into a codec input slot whose index the async callback queued. In texture mode the
 * codec's input Surface is handed to a DrawThread, and onTextureMsg() posts each GL texture to it
 * for drawing. Encoded output is collected on a HandlerThread, prefixed with codec config data on
 * key frames, and pushed to JNIBridge. init() or reinit() must run before frames arrive, and
 * uninit() tears everything down.
 */
package com.huawei.media.video.codec;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES30;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.MediaCodecEncoder;
import com.huawei.media.video.gip.GLUtils;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.GLDrawerImpl;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Fields are shared by three threads: the caller's thread, the encode HandlerThread that receives
 * MediaCodec callbacks, and the DrawThread that owns the texture-path EGL context.
 */
@SuppressLint("LongLogTag")
public class MediaCodecEncoderImpl implements MediaCodecEncoder {
    /**
     * Used only on the synthesized timestamp path in onFrame(), where TIMESTAMP_CREATE_BASE is one
     * second in microseconds, the unit of presentationTimeUs.
     */
    private static final int TIMESTAMP_CREATE_INIT = 132;
    private static final int TIMESTAMP_CREATE_BASE = 1000000;
    private static final String TAG = "hme_engine_java[MCE]";
    private static final String PREFIX_QCOM = "OMX.qcom.video";
    private static final String PREFIX_HISI = "OMX.hisi.video";

    private static final String CODEC_ENC_TRIPLE_SVC = "vendor.venc.vendor.example-ext-triple-svc"; // 设置三层时域

    private static final String CODEC_ENC_RATECTRL = "vendor.venc.vendor.example-ext-extern-rc"; // 码控
    private static final String CODEC_ENC_AUX_PAGEDETECT = "vendor.venc.vendor.example-ext-is-aux-pagedetect";

    /**
     * Handler on mEncodeThread, passed to setCallback so every MediaCodec callback runs on that
     * thread and not on the caller's thread.
     */
    private Handler mEncodeHandler;
    private HandlerThread mEncodeThread;
    /**
     * Returns 0 on success or -1 if the thread has no Looper. It must run before
     * addAsyncCallback(), which needs mEncodeHandler to be non-null.
     */
    private int startEncodeThread() {
        LogUtils.i(TAG, "start encDataCallbackProcThread");
        mEncodeThread = new HandlerThread("encDataCallbackProcThread");
        mEncodeThread.start();
        Looper looper = mEncodeThread.getLooper();
        if (null == looper) {
            stopEncodeThread();
            LogUtils.e(TAG, "encDataCallbackProcThread getLooper err!");
            return -1;
        }
        mEncodeHandler = new Handler(looper);
        return 0;
    }

    /**
     * quitSafely still delivers messages that are already due before the looper stops. join() then
     * waits for the thread to exit. If the join is interrupted, both fields keep their old values.
     */
    private void stopEncodeThread() {
        LogUtils.i(TAG, "stop encDataCallbackProcThread");
        mEncodeThread.quitSafely();
        try {
            mEncodeThread.join();
            mEncodeThread = null;
            mEncodeHandler = null;
        } catch (InterruptedException ignore) {
        }
    }

    private MediaCodec encoder = null;
    private MediaFormat mediaFormat = null;
    /**
     * Direct buffer exposed through getInputBuffer(). In stream mode the native side writes one
     * raw frame here before each onFrame() call.
     */
    private ByteBuffer yuvBuffer = null;
    /**
     * Exposed through getOutputBuffer(). The output callback assembles one access unit here, and
     * its position at hand-off is the byte count passed to JNIBridge.
     */
    private ByteBuffer streamBuffer = null;
    /**
     * Holds the latest codec-config output, at most 300 bytes, so it can be placed in front of a
     * key frame.
     */
    private ByteBuffer mSpsBuffer = null;
    private Surface mInputSurface = null;
    /**
     * Gates onFrame() and onTextureMsg(). It is cleared under encoderLock in destroyResource() and
     * set only after the codec has started successfully.
     */
    private boolean started = false;
    private long lnativeObject = 0;
    private byte[] tempBufPlay = null;
    /**
     * Input buffer indices reported by onInputBufferAvailable and not yet filled. It is guarded by
     * listLock because the callback thread adds to it while onFrame() removes from it.
     */
    private LinkedList<Integer> indexList = null;
    private ReentrantLock listLock = new ReentrantLock();
    /**
     * Serializes output handling with teardown, so the output callback never touches a codec that
     * is being stopped or released.
     */
    private ReentrantLock encoderLock = new ReentrantLock();
    private int encodeWidth = 0;
    private int encodeHeight = 0;

    /**
     * These three fields are written by setFrameInfo() and read by the next onFrame() or
     * onTextureMsg(). They persist until setFrameInfo() is called again, so a non-zero encKeyFrame
     * requests a sync frame on every later frame.
     */
    private int dataLength;
    private long timeStampForDelayCount;
    private int encKeyFrame;

    private EncType mType = EncType.TYPE_H265;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mBitRate = 0;
    private int mFPS = 0;
    private int mProfile = 0;
    private int mCodePNum = 0;
    private DataType mDataType = DataType.DATA_STREAM;
    /**
     * Color format chosen by getSupportColorFormat(). It is refreshed only when setParams() sees
     * stream mode, and -1 means no matching format was found.
     */
    private int mSupportColorFormat = -1;
    //for yuv upload texture
    private int[] inputTex = new int[]{-1, -1, -1};
    private ByteBuffer uBuffer = null;
    private ByteBuffer vBuffer = null;
    private EglCore eglCore = null;
    private EGLSurface mEGLSurface = EGL14.EGL_NO_SURFACE;
    private GLDrawerImpl mDrawer = null;
    private boolean isMakeCurrent = false;
    //for surface draw
    private DrawThread mDrawerThread = null;
    /**
     * Guards mDrawerThread and its handler, so frames are never posted to a draw thread that is
     * being shut down or replaced.
     */
    private ReentrantLock textureLock = new ReentrantLock();

    private boolean mIsQComCodec = false;
    /**
     * Frame counter for the synthesized timestamps in onFrame(). It is incremented once per queued
     * frame.
     */
    private long generateIndex = 0;

    private enum DataType {
        DATA_STREAM,
        DATA_TEXTURE
    }

    private enum EncType {
        TYPE_H264,
        TYPE_H265
    }

    private VENDOR mCodecVendor = VENDOR.VENDOR_NONE;

    private enum VENDOR {
        VENDOR_NONE,
        VENDOR_HISI,
        VENDOR_QC
    }

    public MediaCodecEncoderImpl() {
        LogUtils.i(TAG, "construct MediaCodec Encoder.");
    }

    /**
     * Sets mIsQComCodec only for the QC vendor. That flag changes the profile, color format and
     * timestamp choices made later.
     */
    private void getVendorCodec() {
        mCodecVendor = vendorCodecCheck();
        if (mCodecVendor == VENDOR.VENDOR_QC) {
            mIsQComCodec = true;
            LogUtils.i(TAG, "it is Qcom codec.");
        }
    }

    /**
     * The first codec in MediaCodecList order whose name starts with either prefix decides the
     * result, so the list order matters when both kinds are present.
     */
    private VENDOR vendorCodecCheck() {
        VENDOR vendor = VENDOR.VENDOR_NONE;
        String codecName;
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            codecName = MediaCodecList.getCodecInfoAt(i).getName();
            if (codecName.startsWith(PREFIX_HISI)) {
                vendor = VENDOR.VENDOR_HISI;
                break;
            } else if (codecName.startsWith(PREFIX_QCOM)) {
                vendor = VENDOR.VENDOR_QC;
                break;
            }
        }
        if (vendor == VENDOR.VENDOR_NONE) {
            LogUtils.i(TAG, "can not match vendor.");
        }
        return vendor;
    }

    @Override
    public ByteBuffer getInputBuffer() {
        return yuvBuffer;
    }

    @Override
    public ByteBuffer getOutputBuffer() {
        return streamBuffer;
    }

    /**
     * Calls made while started is already true return 0 without changing anything. Every failure
     * returns early and leaves started false.
     */
    @Override
    public int init(long nativeObj, int type, int width, int height, int bitRate, int fps, int profile, int codecPFrameNum,
                    int dataType, int contentType, int level) {
        LogUtils.i(TAG, "Enter init. width " + width + "  height " + height + " bitrate " + bitRate + " fps "
                + fps + " profile " + profile + " pNum " + codecPFrameNum + " type " + type + " dataType " + dataType
                + " rcType " + contentType + " dataChannel " + level);
        if (started) {
            return 0;
        }
        // The encode thread is started first because addAsyncCallback() passes its handler to
        // setCallback.
        if (startEncodeThread() != 0) {
            LogUtils.e(TAG, "start thread failed");
            return -1;
        }
        getVendorCodec();
        lnativeObject = nativeObj;
        // setParams() must run before encoderAllocateBuffer(), because the data type it sets
        // decides whether the raw-frame buffers are allocated.
        int ret = setParams(type, width, height, bitRate, fps, profile, codecPFrameNum, dataType);
        if (ret < 0) {
            return ret;
        }
        ret = encoderAllocateBuffer();
        if (ret < 0) {
            return ret;
        }
        indexList = new LinkedList<>();
        streamBuffer.rewind();
        // Besides building mediaFormat, this call creates the MediaCodec instance that the
        // following configure() uses.
        ret = encoderCreateVideoFormat(codecPFrameNum, contentType, level);
        if (ret < 0) {
            return ret;
        }
        LogUtils.i(TAG, "encoderCreateVideoFormat success...");
        // The callback is registered before configure(), as MediaCodec requires for asynchronous
        // mode.
        addAsyncCallback();
        LogUtils.i(TAG, "addAsyncCallback success...");
        encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        LogUtils.i(TAG, "configure flag encode success");

        // createInputSurface() is valid only between configure() and start(). waitUntilReady()
        // blocks until the draw thread's handler exists, so the first onTextureMsg() can post to
        // it.
        if (mDataType == DataType.DATA_TEXTURE) {
            mInputSurface = encoder.createInputSurface();
            mDrawerThread = new DrawThread(mInputSurface);
            mDrawerThread.start();
            mDrawerThread.waitUntilReady();
            LogUtils.i(TAG, "DrawThread start success");
        }
        encoder.start();
        LogUtils.i(TAG, "encoder start success");
        started = true;
        return 0;
    }

    /**
     * Releases the resources in this order: the codec under encoderLock, then the encode thread,
     * then the draw thread.
     */
    public void destroyResource() {
        encoderLock.lock();
        try {
            // Cleared while holding encoderLock, so an output callback that runs afterwards finds
            // encoder null and returns.
            started = false;
            if (encoder != null) {
                encoder.stop();
                encoder.release();
                encoder = null;
            }
            if (mInputSurface != null) {
                mInputSurface.release();
                mInputSurface = null;
            }
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "mediacodec resource be destroyed illegally!");
        } finally {
            encoderLock.unlock();
        }
        // The encode thread stops only after the codec is released, so no new callbacks can be
        // queued to it.
        stopEncodeThread();
        if (mDrawerThread == null) {
            return;
        }
        LogUtils.e(TAG, " destroyThread start");
        // textureLock stops onTextureMsg() from posting between the shutdown message and the
        // clearing of mDrawerThread. join() waits until the draw thread has released its GL
        // objects after its looper exits.
        textureLock.lock();
        try {
            TextureToSurfaceHandler handler = mDrawerThread.getHandler();
            if (handler != null) {
                handler.sendShutdown();
                try {
                    mDrawerThread.join();
                    LogUtils.e(TAG, " destroyThread end");
                } catch (InterruptedException ie) {
                    LogUtils.e(TAG, " join was interrupted" + ie);
                }
            }
        } finally {
            textureLock.unlock();
        }
        mDrawerThread = null;
    }

    /**
     * Rebuilds the codec with new parameters. The parameters are validated first, so invalid input
     * returns without tearing down the running encoder.
     */
    @Override
    public int reinit(int type, int width, int height, int bitRate, int fps, int profile, int codecPFrameNum, int dataType,
                      int contentType, int level) {
        LogUtils.i(TAG, "Enter reinit. width " + width + "  height " + height + " bitrate " + bitRate + " fps " + fps + " profile "
                + profile + " pNum " + codecPFrameNum  + " dataType " + dataType
                + " rcType " + contentType + " dataChannel " + level);
        int ret = setParams(type, width, height, bitRate, fps, profile, codecPFrameNum, dataType);
        if (ret < 0) {
            return ret;
        }
        // Tears down the old codec and threads. The stream and SPS buffers are kept and reused.
        destroyResource();
        if (startEncodeThread() != 0) {
            LogUtils.e(TAG, "start thread failed");
            return -1;
        }
        // Creates a fresh MediaCodec and format. Any exception from configure or start makes the
        // method return -1 with started false.
        ret = encoderCreateVideoFormat(codecPFrameNum, contentType, level);
        if (ret < 0) {
            return ret;
        }
        try {
            encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            if (mDataType == DataType.DATA_TEXTURE) {
                reinit_texture();
            } else {
                reinit_stream();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "configure or start failed");
            started = false;
            return -1;
        }
        started = true;
        return 0;
    }

    /**
     * Reuses the existing raw-frame buffers, allocating them only when they are missing, as
     * happens when the earlier session was in texture mode.
     */
    private void reinit_stream () {
        mediaFormat = null;
        if (yuvBuffer == null || tempBufPlay == null) {
            yuvBuffer = ByteBuffer.allocateDirect(13271040);
            tempBufPlay = new byte[13271040];
        }

        listLock.lock();
        try {
            // Indices from the released codec are no longer valid, so they are dropped before the
            // new codec starts reporting its own.
            indexList.clear();
        } finally {
            listLock.unlock();
        }
        streamBuffer.rewind();
        addAsyncCallback();
        encoder.start();
        yuvBuffer.rewind();
    }

    /**
     * Gets a new input Surface from the reconfigured codec and starts a new draw thread for it,
     * holding textureLock so onTextureMsg() sees either no thread or a ready one.
     */
    private void reinit_texture () {
        streamBuffer.rewind();

        mInputSurface = encoder.createInputSurface();
        addAsyncCallback();
        encoder.start();
        LogUtils.e(TAG, "reinit DrawThread start");
        textureLock.lock();
        try {
            mDrawerThread = new DrawThread(mInputSurface);
            mDrawerThread.start();
            mDrawerThread.waitUntilReady();
        } finally {
            textureLock.unlock();
        }
        LogUtils.i(TAG, "reinit DrawThread start success");
    }

    @Override
    public void uninit() {
        LogUtils.i(TAG, "Enter uninit");
        destroyResource();
    }

    /**
     * Registers the four MediaCodec callbacks. Input indices feed onFrame() in stream mode, and
     * output buffers are forwarded to the native side.
     */
    @SuppressLint("LongLogTag")
    public void addAsyncCallback() {
        LogUtils.i(TAG, "Enter addAsyncCallback.");
        encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int inputBufferId) {
                // Indices are recorded only in stream mode. In texture mode the codec takes its
                // input from the Surface.
                if (mDataType == DataType.DATA_STREAM) {
                    listLock.lock();
                    try {
                        if (encoder != null) {
                            indexList.add(inputBufferId);
                        }
                    } finally {
                        listLock.unlock();
                    }
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
                // The callback runs on mEncodeThread. encoderLock and the null check keep it from
                // using a codec that destroyResource() has already released.
                encoderLock.lock();
                try {
                    if (encoder == null) {
                        return;
                    }
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(outputBufferId);
                    boolean isKeyFrame = false;
                    // The flags are compared for exact equality, so a buffer with any combination
                    // of flags takes the plain-frame path below.
                    if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        LogUtils.d(TAG, "outputBuffer is BUFFER_FLAG_CODEC_CONFIG...");
                        streamBuffer.put(outputBuffer);
                        mSpsBuffer.clear();
                        // The put() above moved the position up to the limit, so flip() resets the
                        // position to 0 with the same limit, and the whole config block is copied
                        // again into mSpsBuffer. The config data also stays in streamBuffer
                        // without a rewind, so it is sent in front of the next frame.
                        outputBuffer.flip();
                        mSpsBuffer.put(outputBuffer);
                        encoder.releaseOutputBuffer(outputBufferId, false);
                        return;
                    } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        LogUtils.d(TAG, "outputBuffer isKeyFrame...");
                        isKeyFrame = true;
                        MediaFormat outputFormat = encoder.getOutputFormat(outputBufferId);
                        encodeWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
                        encodeHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        // Position 0 means no config block is pending, so the saved one is
                        // prepended. flip() sets the limit to the stored length each time, so
                        // every key frame can copy it again.
                        if (0 == streamBuffer.position()) {
                            mSpsBuffer.flip();
                            streamBuffer.put(mSpsBuffer);
                        }
                    }
                    long pts = bufferInfo.presentationTimeUs;
                    streamBuffer.put(outputBuffer);
                    encoder.releaseOutputBuffer(outputBufferId, false);
                    // to jni
                    JNIBridge.provideEncodedStream(lnativeObject, encodeWidth, encodeHeight, streamBuffer.position(), pts, isKeyFrame);
                    // Resets the position so the next access unit starts at offset 0.
                    streamBuffer.rewind();
                } catch (Exception e) {
                    LogUtils.e(TAG, "configure or start failed");
                    return;
                } finally {
                    encoderLock.unlock();
                }
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {

            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat outputFormat) {

            }
        }, mEncodeHandler);
    }

    @Override
    public void setRate(int rate, int level) {
        Bundle bundle = new Bundle();
        // The rate is given in kbps and MediaCodec expects bps, so for example 800 becomes 800000.
        int bps = rate * 1000;
        bundle.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bps);
        encoder.setParameters(bundle);
    }

    @Override
    public void setFrameInfo(int frameSize, long pts, int encKeyFrame) {
        this.dataLength = frameSize;
        this.timeStampForDelayCount = pts;
        this.encKeyFrame = encKeyFrame;
    }

    @Override
    public int onTextureMsg(EGLContext eglContext, int textureId, boolean oes, int rotation) {
        if (!started) {
            LogUtils.i(TAG, "onTextureMsg not start yet");
            return 0;
        }
        if (encKeyFrame != 0) {
            LogUtils.i(TAG, "onFrame enc key frame");
            Bundle bundle = new Bundle();
            bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(bundle);
        }
        textureLock.lock();
        try {
            if (mDrawerThread != null) {
                TextureToSurfaceHandler handler = mDrawerThread.getHandler();
                if (handler != null) {
                    handler.sendDoFrame(eglContext, textureId, oes, mWidth, mHeight, rotation, timeStampForDelayCount);
                }
                return 0;
            } else {
                LogUtils.e(TAG, "onTextureMsg mDrawerThread is null...");
            }
        } finally {
            textureLock.unlock();
        }
        return -1;
    }

    @SuppressLint("LongLogTag")
    @Override
    public int onFrame() {
        if (!started) {
            LogUtils.d(TAG, "onFrame not start yet");
            return 0;
        }
        if (encKeyFrame != 0) {
            LogUtils.d(TAG, "onFrame enc key frame");
            Bundle bundle = new Bundle();
            bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(bundle);
        }
        // Copies dataLength bytes out of the native-filled buffer and rewinds it, so the native
        // side can write the next frame from offset 0.
        yuvBuffer.get(tempBufPlay, 0, dataLength);
        yuvBuffer.rewind();

        listLock.lock();
        try {
            int index;
            if (indexList.size() == 0) {
                LogUtils.e("MediaCodecEncoderImpl", "onFrame indexList size = 0");
                return -1;
            }
            // Each index is removed before use. If the codec rejects one with
            // IllegalStateException, that index is discarded and the next is tried, and the method
            // fails only when the list runs out.
            while (indexList.size() > 0) {
                index = indexList.remove();
                try {
                    ByteBuffer buffer = encoder.getInputBuffer(index);
                    buffer.clear();
                    buffer.put(tempBufPlay, 0, dataLength);
                    long pts = timeStampForDelayCount;
                    // 高通平台按帧序号生成时间戳
                    if (mIsQComCodec) {
                        // Timestamps are spaced at 1000000 / mFPS microseconds, so with fps 30 the
                        // third generated index (2) gives 132 + 2000000 / 30 = 66798. mFPS must be
                        // non-zero here.
                        pts = TIMESTAMP_CREATE_INIT + generateIndex * TIMESTAMP_CREATE_BASE / mFPS;
                        generateIndex++;
                    }
                    encoder.queueInputBuffer(index, 0, dataLength, pts, 0);
                } catch (IllegalStateException e1) {
                    LogUtils.e("MediaCodecEncoderImpl", "onFrame catch exception");
                    if (indexList.size() <= 0) {
                        LogUtils.e("MediaCodecEncoderImpl", "onFrame indexList is empty");
                        return -1;
                    }
                    continue;
                }
                // Leaves the loop after the first successful queue, so any remaining indices stay
                // for later frames.
                break;
            }
            return 0;
        } finally {
            listLock.unlock();
        }
    }

    @SuppressLint("LongLogTag")
    public int encoderAllocateBuffer() {
        try {
            if (mDataType == DataType.DATA_STREAM) {
                yuvBuffer = ByteBuffer.allocateDirect(13271040);
                tempBufPlay = new byte[13271040];
                yuvBuffer.rewind();
            }
            streamBuffer = ByteBuffer.allocateDirect(android.R.integer.config_shortAnimTime);
            mSpsBuffer = ByteBuffer.allocateDirect(300);
            mSpsBuffer.rewind();
        } catch (Exception e) {
            LogUtils.e(TAG, "Allocate buffer failed");
            yuvBuffer = null;
            tempBufPlay = null;
            mSpsBuffer = null;
            return -1;
        }
        return 0;
    }

    @SuppressLint("LongLogTag")
    public int setParams(int type, int width, int height, int bitRate, int fps, int profile, int codecPFrameNum, int dataType) {
        if (type == 0) {
            mType = EncType.TYPE_H264;
        } else if (type == 1) {
            mType = EncType.TYPE_H265;
        } else {
            LogUtils.e(TAG, "EncType error !");
            return -1;
        }
        if (dataType == 0) {
            mDataType = DataType.DATA_STREAM;
            mSupportColorFormat = getSupportColorFormat(type);
        } else if (dataType == 1) {
            mDataType = DataType.DATA_TEXTURE;
        } else {
            Log.e(TAG, "DataType error !");
            return -1;
        }
        mWidth = width;
        mHeight = height;
        mBitRate = bitRate;
        mFPS = fps;
        mProfile = profile;
        mCodePNum = codecPFrameNum;
        LogUtils.i(TAG, "mCodePNum :" + mCodePNum);
        return 0;
    }

    @SuppressLint("LongLogTag")
    public int encoderCreateVideoFormat(int codecPFrameNum, int contentType, int level) {
        if (mDataType == DataType.DATA_STREAM && mSupportColorFormat < 0) {
            return -1;
        }
        if (mType == EncType.TYPE_H264) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
            if (!mIsQComCodec) {
                // Maps the incoming profile values 66, 77 and 100 to the MediaCodec AVC Baseline,
                // Main and High constants. Any other value leaves the profile unset, and QC codecs
                // always get Baseline.
                if (mProfile == 66) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, 1);
                } else if (mProfile == 77) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, 2);
                } else if (mProfile == 100) {
                    mediaFormat.setInteger(MediaFormat.KEY_PROFILE, 8);
                }
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, 1);
            }
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel3);
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException e) {
                LogUtils.e(TAG, "reinit. createEncoderByType failed");
                return -1;
            }
            // The stored bitrate is in kbps. H.264 uses VBR only when contentType is 1, and H.265
            // always uses CBR.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate * 1000);
            if (contentType == 1) {
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                LogUtils.i(TAG, "encoder VBR");
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            }
        } else if (mType == EncType.TYPE_H265) {
            LogUtils.i(TAG, "encoder is hevc");
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidth, mHeight);
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            } catch (IOException ioException) {
                LogUtils.e(TAG, "reinit. createEncoderByType failed. err " + ioException);
                return -1;
            }
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate * 1000);
        }
        // 开启时域和码控封装
        mediaFormat.setInteger(CODEC_ENC_TRIPLE_SVC, 1);
        // Below API 28 the older extension keys are used. From API 28 onward a scene mode is
        // chosen by level, and the non-reference frame count is passed separately.
        if (Build.VERSION.SDK_INT < 28) {
            mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
            mediaFormat.setInteger("HISIExt-IpPmode", codecPFrameNum);
        } else {
            if (level == 1) {
                //低时延模式
                mediaFormat.setInteger("vendor.hisi.SceneMode", 7);
                LogUtils.i(TAG, "encoder SceneMode 7");
            } else {
                //frame-based模式
                mediaFormat.setInteger("vendor.hisi.SceneMode", 1);
            }
            mediaFormat.setInteger("vendor.hisi.NoneRefFrameNum", codecPFrameNum);
            LogUtils.i(TAG, "vendor.hisi.NoneRefFrameN codecPframeNum " + codecPFrameNum);
        }

        mediaFormat.setInteger(CODEC_ENC_RATECTRL, 1);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFPS);

        // Texture input needs the Surface color format. QC stream input uses the flexible YUV420
        // format, and other stream input uses the format found by getSupportColorFormat().
        if (mDataType == DataType.DATA_TEXTURE) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else if (mIsQComCodec) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mSupportColorFormat);
        }
        // The interval is in seconds, so periodic key frames are far apart. Sync frames are mainly
        // requested through encKeyFrame.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);
        return 0;
    }

    @SuppressLint("LongLogTag")
    private int getSupportColorFormat(int type) {
        String mime;
        if (type == 0) {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (1 == type) {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return -1;
        }
        MediaCodecInfo codecInfo = null;
        for (int i = 0, cntCodecInfo = MediaCodecList.getCodecCount(); i < cntCodecInfo && codecInfo == null; ++i) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            boolean isFound = false;
            // Stops scanning the supported types as soon as one matches. The outer loop stops once
            // codecInfo is set.
            for (int j = 0, cntType = info.getSupportedTypes().length; j < cntType && !isFound; j += 1) {
                if (info.getSupportedTypes()[j].equals(mime)) {
                    isFound = true;
                }
            }

            if (!isFound) {
                continue;
            }
            codecInfo = info;
        }
        if (null == codecInfo) {
            LogUtils.e(TAG, "[ERR] codecInfo is null");
            return -1;
        }

        MediaCodecInfo.CodecCapabilities cap = codecInfo.getCapabilitiesForType(mime);
        int colorFormat;

        for (int i = 0; i < cap.colorFormats.length; ++i) {
            colorFormat = cap.colorFormats[i];
            if ((colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)
                    || (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar)
                    || (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
                    || (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar)
                    || (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar)
                    || (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar)) {
                return cap.colorFormats[i];
            }
        }

        return -1;
    }

    /**
     * Uploads a planar frame as three luminance textures and draws them with drawI420. It makes
     * the EGL surface current only once, and relies on eglCore, mEGLSurface and mDrawer having
     * been set by process().
     */
    public void processNV21(byte[] data, int unused) {
        if (!isMakeCurrent && eglCore != null) {
            eglCore.makeCurrent(mEGLSurface);
            isMakeCurrent = true;
        }
        ByteBuffer nv21ByteBuffer = ByteBuffer.wrap(data);
        nv21ByteBuffer.position(0);
        inputTex[0] = GLUtils.loadTexture(nv21ByteBuffer, mWidth, mHeight, GLES30.GL_LUMINANCE, inputTex[0]);
        // The chroma buffers are reallocated only when the frame size changes their required
        // capacity of width × height / 4.
        if (uBuffer != null && uBuffer.capacity() != mWidth * mHeight / 4) {
            uBuffer = null;
        }
        if (uBuffer == null) {
            uBuffer = ByteBuffer.allocateDirect(mWidth * mHeight / 4);
        }
        // Planes are read at fixed offsets. For a 640×480 frame, Y is the first 307200 bytes, U is
        // 76800 bytes from offset 307200, and V is 76800 bytes from offset 384000.
        uBuffer.put(data, mWidth * mHeight, mWidth * mHeight / 4);
        uBuffer.position(0);
        inputTex[1] = GLUtils.loadTexture(uBuffer, mWidth / 2, mHeight / 2, GLES30.GL_LUMINANCE, inputTex[1]);
        if (vBuffer != null && vBuffer.capacity() != mWidth * mHeight / 4) {
            vBuffer = null;
        }
        if (vBuffer == null) {
            vBuffer = ByteBuffer.allocateDirect(mWidth * mHeight / 4);
        }
        vBuffer.put(data, mWidth * mHeight * 5 / 4, mWidth * mHeight / 4);
        vBuffer.position(0);
        inputTex[2] = GLUtils.loadTexture(vBuffer, mWidth / 2, mHeight / 2, GLES30.GL_LUMINANCE, inputTex[2]);
        int[] textures = new int[]{inputTex[0], inputTex[1], inputTex[2]};
        mDrawer.drawI420(textures, GLDrawerImpl.getDefaultVertexMatrix(), mWidth, mHeight, 0, 0, mWidth, mHeight);
        if (null == eglCore) {
            LogUtils.e(TAG, "[ERR] eglCore is null");
            return;
        }
        eglCore.swapBuffers(mEGLSurface);
    }

    /**
     * Creates a new EGL context sharing eglContext on the codec input surface, builds a 2D-texture
     * drawer, and draws textureId into an area of mWidth / 4 by mHeight × 3 / 2. For 1280×720 that
     * area is 320×1080.
     */
    public void process(EGLContext eglContext, int textureId) {
        eglCore = new EglCore(eglContext, 0);
        mEGLSurface = eglCore.createWindowSurface(mInputSurface);
        eglCore.makeCurrent(mEGLSurface);
        mDrawer = new GLDrawerImpl("precision mediump float;\n"
                + "uniform sampler2D tex;\n"
                + "varying vec2 tc;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(tex, tc); \n"
                + "}\n");
        float[] t = GLDrawerImpl.getDefaultVertexMatrix();
        mDrawer.draw(textureId, t, mWidth / 4, mHeight * 3 / 2, 0, 0, mWidth / 4, mHeight * 3 / 2);
    }

    public native void provideEncodedStream(long nativeObj, int width, int height, int length, long pts, boolean isKeyFrame);

    /**
     * Message handler for a DrawThread. It is built inside DrawThread.run() after
     * Looper.prepare(), so its messages run on the draw thread. It holds the thread weakly.
     */
    private class TextureToSurfaceHandler extends Handler {
        private static final int MSG_SET_PARAMS = 0;
        private static final int MSG_DO_FRAME = 1;
        private static final int MSG_SHUTDOWN = 2;
        private WeakReference<DrawThread> mWeakDrawThread;

        public TextureToSurfaceHandler(DrawThread instance) {
            mWeakDrawThread = new WeakReference<>(instance);
        }

        public void sendSetParams(long id, int bitRate) {
            Message msg = obtainMessage();
            msg.what = MSG_SET_PARAMS;
            msg.obj = new Object[]{id, bitRate};
            sendMessage(msg);
        }

        /**
         * Packs the frame arguments into an Object array. handleMessage unpacks them by position,
         * so both orders must be kept the same.
         */
        public void sendDoFrame(EGLContext eglContext, int textureId, boolean oes, int width, int height, int rotation,
                                long timeInNs) {
            Message msg = obtainMessage();
            msg.what = MSG_DO_FRAME;
            msg.obj = new Object[]{eglContext, textureId, oes, width, height, rotation, timeInNs};
            sendMessage(msg);
        }

        public void sendShutdown() {
            Message msg = obtainMessage(MSG_SHUTDOWN);
            sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the DrawThread has been collected are logged and ignored.
            // An unknown what value throws.
            super.handleMessage(msg);

            int what = msg.what;
            DrawThread instance = mWeakDrawThread.get();
            if (instance == null) {
                LogUtils.e(TAG, "TextureToSurfaceHandler.handleMessage: weak ref is null");
                return;
            }

            switch (what) {
                case MSG_DO_FRAME:
                    Object[] objs = (Object[]) msg.obj;
                    instance.processTexture((EGLContext) objs[0], (Integer) objs[1], (Boolean) objs[2], (Integer) objs[3],
                            (Integer) objs[4], (Integer) objs[5], (Long) objs[6]);
                    break;
                case MSG_SHUTDOWN:
                    instance.shutdown();
                    break;
                default:
                    throw new IllegalArgumentException("unknown message " + what);
            }
        }
    }

    /**
     * Owns the EGL context and drawer for the codec input Surface. All GL work, including release,
     * happens on this thread.
     */
    private class DrawThread extends Thread {
        /**
         * Monitor that waitUntilReady() waits on, so callers block until mHandler has been
         * assigned.
         */
        private Object mStartLock = new Object();
        private boolean mReady = false;
        private EglCore mEglCore = null;
        private EGLSurface mEGLSurface;
        private GLDrawerImpl mDrawer = null;

        private Surface mSurface;
        private int mTextureId;
        private EGLContext mSharedEGLContext = null;
        private TextureToSurfaceHandler mHandler;
        private boolean isEGLCreated = false;

        private long index = 0;

        public DrawThread(Surface surface) {
            mSurface = surface;
        }


        @Override
        public void run() {
            // The looper is prepared before the handler is created, so the handler binds to this
            // thread. After loop() returns because shutdown() quit it, GL resources are released
            // on the same thread that created them.
            Looper.prepare();
            mHandler = new TextureToSurfaceHandler(this);
            synchronized (mStartLock) {
                mReady = true;
                mStartLock.notifyAll();
            }
            Looper.loop();
            LogUtils.d(TAG, "looper quit");
            releaseGl();
            synchronized (mStartLock) {
                mReady = false;
            }
        }

        public void waitUntilReady() {
            synchronized (mStartLock) {
                // The loop re-checks mReady after each wake-up. Interrupts are swallowed, so the
                // wait continues until the thread signals ready.
                while (!mReady) {
                    try {
                        mStartLock.wait();
                    } catch (InterruptedException ie) { /* not expected */ }
                }
            }
        }

        public TextureToSurfaceHandler getHandler() {
            return mHandler;
        }

        /**
         * Releases the surface and context, then the drawer. Clearing isEGLCreated makes the next
         * processTexture() rebuild everything.
         */
        private void releaseGl() {
            if (mEglCore != null) {
                mEglCore.releaseSurface(mEGLSurface);
                mEglCore.release();
                mEglCore = null;
                mEGLSurface = null;
            }
            if (mDrawer != null) {
                mDrawer.release();
            }
            isEGLCreated = false;
        }

        /**
         * Does nothing without both a surface and a shared context. The shader samples an external
         * OES texture or a plain 2D texture, and the chosen drawer stays in use until releaseGl().
         */
        private void EGLCreated(boolean isOESTexture) {
            if (mSurface == null || mSharedEGLContext == null) {
                LogUtils.e(TAG, "EGLCreated fail...");
                return;
            }
            String fragmentShader;
            LogUtils.i(TAG, "EGLCreated start..., isOes:" + isOESTexture);
            if (isOESTexture) {
                fragmentShader = "#extension GL_OES_EGL_image_external : require\n"
                        + "precision mediump float;\n"
                        + "uniform samplerExternalOES tex;\n"
                        + "varying vec2 tc;\n"
                        + "void main() {\n"
                        + "    gl_FragColor = texture2D(tex, tc); \n"
                        + "}\n";
            } else {
                fragmentShader = "precision mediump float;\n"
                        + "uniform sampler2D tex;\n"
                        + "varying vec2 tc;\n"
                        + "void main() {\n"
                        + "    gl_FragColor = texture2D(tex, tc); \n"
                        + "}\n";
            }
            mDrawer = new GLDrawerImpl(fragmentShader);

            // The new context shares objects with the caller's context, which is why the caller's
            // texture id can be drawn here.
            mEglCore = new EglCore(mSharedEGLContext, 0);

            mEGLSurface = mEglCore.createWindowSurface(mSurface);

            mEglCore.makeCurrent(mEGLSurface);

        }

        /**
         * Frames with a null context are dropped. Setup happens lazily on the first frame, using
         * that frame's context and OES flag, and resets the frame counter.
         */
        private void processTexture(EGLContext eglContext, int textureId, boolean oes, int width, int height, int rotation, long timestamp) {

            if (eglContext == null) {
                LogUtils.e(TAG, "processTexture eglContext is null");
                return;
            }
            mSharedEGLContext = eglContext;
            mTextureId = textureId;
            if (!isEGLCreated) {
                EGLCreated(oes);
                isEGLCreated = true;
                index = 0;
            }

            if (mDrawer != null) {
                if (oes) {
                    float[] vertexMatrix;
                    float[] texMatrix = GLDrawerImpl.getDefaultVertexMatrix();
                    // Rotations of 90 and 270 use the opposite-direction rotation matrices. Any
                    // value other than 90, 180 or 270 draws unrotated.
                    switch (rotation) {
                        case 90:
                            vertexMatrix = GLDrawerImpl.getVertexMatrixRotate270();
                            break;
                        case 180:
                            vertexMatrix = GLDrawerImpl.getVertexMatrixRotate180();
                            break;
                        case 270:
                            vertexMatrix = GLDrawerImpl.getVertexMatrixRotate90();
                            break;
                        case 0:
                        default:
                            vertexMatrix = GLDrawerImpl.getDefaultVertexMatrix();
                            break;
                    }

                    mDrawer.drawOES(mTextureId, vertexMatrix, width, height, 0, 0, width, height);
                } else {
                    // Plain 2D textures are drawn mirrored in Y and are not rotated.
                    mDrawer.draw(mTextureId, GLDrawerImpl.getVertexMatrixMirrorY(), width, height, 0, 0, width, height);
                }
                // The presentation time is derived from the frame count at 30 per second in
                // nanoseconds, so the 45th frame after setup (index 45) gets 1500000000. The
                // timestamp passed in is not used here.
                mEglCore.swapBuffers(mEGLSurface, index * 1000000000 / 30);
                index++;
            } else {
                LogUtils.e(TAG, "mDrawer is null...");
            }
        }

        /**
         * quit() stops the looper without delivering frames still queued. run() then releases the
         * GL resources.
         */
        private void shutdown() {
            Log.i(TAG, "shutdown");
            Looper looper = Looper.myLooper();
            looper.quit();
        }
    }
}
