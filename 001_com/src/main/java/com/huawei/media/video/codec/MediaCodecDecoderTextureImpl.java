/*
 * Decodes H.264 or H.265 through an asynchronous MediaCodec whose output surface feeds an OES
 * texture, then hands each updated texture to native code. init creates the codec and starts a
 * RunnableQueue thread, and onRunnableQueueStart then builds the EGL context, texture and surface
 * and configures and starts the codec on that thread. Native code fills inputBuffer, calls
 * setFrameInfo, then onFrame, which copies the bytes into a FrameInfo on bufferQueue;
 * onInputBufferAvailable drains that queue into codec input buffers. Decoded buffers are released
 * to the surface, and onFrameAvailable updates the texture on the queue thread before notifying
 * native code.
 */
package com.huawei.media.video.codec;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGLSurface;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.MediaCodecDecoder;
import com.huawei.media.video.gip.GLUtils;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.utils.RunnableQueue;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * MediaCodec decoder that renders decoded frames into an OES texture
 */
public class MediaCodecDecoderTextureImpl extends MediaCodec.Callback implements MediaCodecDecoder,
        RunnableQueue.Callback, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "hme_engine_java[MCDtex]";

    /**
     * Device model, checked in onRunnableQueueStart to pick the configure flags and the fast
     * output format key.
     */
    private static final String MODEL = Build.MODEL;

    private static final int DEFAULT_WIDTH = 1920;
    private static final int DEFAULT_HEIGHT = 1080;

    /**
     * -1 means no texture exists; onRunnableQueueStop resets it to -1.
     */
    private int oesTextureId = -1;
    private SurfaceTexture surfaceTexture = null;
    private Surface decodeSurface = null;

    // EGL env used for eglMakeCurrent
    private EglCore eglCore = null;
    private EGLSurface eglSurface = null;

    // thread used for eglMakeCurrent
    private RunnableQueue runnableQueue = null;

    private MediaCodec decoder = null;

    private MediaFormat mediaFormat = null;

    /**
     * 0 selects AVC in init; any other value selects HEVC.
     */
    private int codecType = 0;

    private boolean started = false;

    private ByteBuffer inputBuffer = null;
    private ByteBuffer outputBuffer = null;

    /**
     * Native handle passed back through JNIBridge on each texture and size change; set to 0 by
     * uninit.
     */
    private long nativeObject = 0;

    /**
     * This and the next fields hold the values of the last setFrameInfo call and are read by the
     * following onFrame.
     */
    private int inputDataLen = 0;

    private int isKeyFrame = 0;

    private int inputWidth = 0;

    private int inputHeight = 0;

    private long renderTime = 0;

    /**
     * When true, the next onFrame clears it and returns -100 so the caller sends a key frame.
     */
    private boolean needKeyFrame = false;

    // hash table for recording time stamp for all input data
    private Map<Long, Long> timeStampMap = new HashMap<Long, Long>();

    private final LinkedList<Integer> inputList = new LinkedList<>();
    /**
     * Filled by onFrame and drained one frame per codec input buffer by onInputBufferAvailable;
     * cleared on key frames and on too many errors.
     */
    private final LinkedBlockingQueue<FrameInfo> bufferQueue = new LinkedBlockingQueue<>();

    /**
     * Counts bad or failed input frames; once above 30, onFrame resets it and requests a key
     * frame.
     */
    private int stateErrorCnt = 0;

    /**
     * True from init until the queue thread has started the codec, so onFrame already queues
     * frames in that gap.
     */
    private boolean starting = false;

    /**
     * Used only to log the first onInputBufferAvailable call.
     */
    private boolean firstIndex = true;

    /**
     * copy of one input frame; inputBuffer is reused for the next frame, so the data is
     * kept here in a queue until the codec has a free input buffer
     */
    public static class FrameInfo {
        /**
         * Number of valid bytes in buffer, passed as the size to queueInputBuffer.
         */
        public int dateLen = 0;
        public long timestamp = 0;
        public byte[] buffer = null;
    }

    /**
     * constructor.
     */
    public MediaCodecDecoderTextureImpl() {
        LogUtils.i(TAG, "new MediaCodec Decoder TextureImpl");
    }

    @Override
    public void onRunnableQueueStart() {
        LogUtils.i(TAG, "EGL start!");

        // create EGL environment used to work in non-GL thread
        eglCore = new EglCore(null, 1);
        // 1x1 offscreen surface
        eglSurface = eglCore.createOffscreenSurface(1, 1);
        // The context must be current on this thread before the OES texture is created.
        eglCore.makeCurrent(eglSurface);

        // create oes texture
        oesTextureId = GLUtils.createOESTexture();
        // On failure the codec is neither configured nor started, so started stays false and
        // starting stays true.
        if (oesTextureId < 0) {
            LogUtils.e(TAG, "fail to create OES texture!");
            return;
        }

        // create surfacetexture and surface for decoder
        surfaceTexture = new SurfaceTexture(oesTextureId);
        // Initial buffer size of the surface the codec will render into.
        surfaceTexture.setDefaultBufferSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        decodeSurface = new Surface(surfaceTexture);

        // register texture async listener
        surfaceTexture.setOnFrameAvailableListener(this);

        // enable fast output mode on specific models
        int fastoutput = 0;
        String model = MODEL;
        Log.i(TAG, "Model:" + model);
        // The value passed as the configure flags: 2 on these two models, 0 on all others.
        if (model.equalsIgnoreCase("HEGE-550") || model.equalsIgnoreCase("HEGE-560")) {
            fastoutput = 2;
            LogUtils.i(TAG, "enable fast-output-mode for hegel");
        }

        if (model.equalsIgnoreCase("PLAT-760")) {
            // mediaFormat was created in init before the queue thread started, so it is set here.
            mediaFormat.setString("vendor.hisi.fast-output-mode", "true");
            LogUtils.i(TAG, "enable fast-output-mode for plato");
        }

        // The codec renders into decodeSurface, backed by the OES texture; setCallback in init
        // already put it in asynchronous mode.
        decoder.configure(mediaFormat, decodeSurface, null, fastoutput);
        decoder.start();
        started = true;
        starting = false;
        needKeyFrame = false;

        // Resets the position so the next onFrame copies from the start of the buffer.
        inputBuffer.rewind();

        LogUtils.i(TAG, "EGL start success!");
    }

    @Override
    public void onRunnableQueueStop() {
        // Cleared first so onFrame stops accepting frames while teardown runs.
        started = false;

        if (surfaceTexture != null) {
            // The listener is removed before release so no more texture updates are posted for a
            // surface being torn down.
            surfaceTexture.setOnFrameAvailableListener(null);
        }

        // A failure in stop or release is only logged; decoder is still set to null.
        try {
            decoder.stop();
            decoder.release();
        } catch (Exception e) {
            LogUtils.e(TAG, "decoder stop or release Exception");
        }
        decoder = null;

        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = null;

        // reset oes texture id
        oesTextureId = -1;

        if (decodeSurface != null) {
            decodeSurface.release();
        }
        decodeSurface = null;

        // release EGL
        eglCore.releaseSurface(eglSurface);
        eglCore.release();
        eglSurface = null;
        eglCore = null;

        LogUtils.i(TAG, "EGL stop!");
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Runs on the queue thread because updateTexImage needs the EGL context that was made
        // current there.
        runnableQueue.runOnThread(new Runnable() {
            @Override
            public void run() {
                // Latches the newest decoded frame into oesTextureId before native code reads it.
                surfaceTexture.updateTexImage();

                // notify native
                JNIBridge.provideDecodeTexture(eglCore.getEglContext(), nativeObject, oesTextureId);
            }
        });
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        try {
            // poll returns null at once when onFrame has queued nothing, so this callback never
            // blocks the codec.
            FrameInfo frame = bufferQueue.poll();

            ByteBuffer localBuf = null;

            localBuf = codec.getInputBuffer(index);
            if (firstIndex) {
                LogUtils.i(TAG, "first index, frame:" + frame);
                firstIndex = false;
            }

            // With no data an empty buffer of size 0 and time 0 is still queued, which hands the
            // index back to the codec.
            if (frame == null || localBuf == null || frame.buffer == null) {
                // no frame available: queue an empty input buffer
                codec.queueInputBuffer(index, 0, 0, 0, 0);
                return;
            }

            // Copies the frame into the codec buffer; its timestamp from setFrameInfo becomes the
            // presentation time.
            localBuf.put(frame.buffer);

            codec.queueInputBuffer(index, 0, frame.dateLen, frame.timestamp, 0);
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "decoder is not ready or stopped!");
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index,
            MediaCodec.BufferInfo info) {
        // presentationTimeUs carries the timestamp given to queueInputBuffer, which is the
        // renderTime key stored in timeStampMap.
        long timestamp = info.presentationTimeUs;

        try {
            Long time = timeStampMap.get(timestamp);
            if (time == null) {
                LogUtils.i(TAG, "no find timestamp " + timestamp);
            } else {
                // Removing matched entries stops the map from growing with every decoded frame.
                timeStampMap.remove(timestamp);
            }
            // true renders the buffer to decodeSurface, which in turn triggers onFrameAvailable.
            decoder.releaseOutputBuffer(index, true);
        } catch (Exception e) {
            LogUtils.e("MediaCodecDecoderImpl", "decode onOutputBufferAvailable failed exception = "
                    + e.getMessage());
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // Forwards the decoded size to native code, for example 1280x720 after the stream changes
        // resolution.
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        LogUtils.i(TAG, "Decode size changed: " + width + "x" + height);
        JNIBridge.setDecodedSize(nativeObject, width, height);
    }

    /**
     * @param codecType 0 for h.264, other for h.265
     * @param surface   surface to draw
     * @param width     width
     * @param height    height
     * @param frameRate frame rate
     * @return 0 on success, -1 on failure
     */
    @Override
    public int init(int codecType, SurfaceView surface, int width, int height, int frameRate) {
        LogUtils.i("MediaCodecDecoderImpl", "Enter init. width " + width + "  height " + height);

        // inputBuffer is the shared buffer native code fills through getInputBuffer; its 2 MB
        // capacity bounds one frame.
        try {
            // 2MB direct input buffer
            inputBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024);
            outputBuffer = ByteBuffer.allocateDirect(1);
        } catch (Exception e) {
            LogUtils.e(TAG, "Allocate failed!");
            inputBuffer = null;
            outputBuffer = null;
            return -1;
        }

        inputList.clear();

        this.codecType = codecType;

        // config decode format
        if (this.codecType == 0) {
            mediaFormat = MediaFormat.createVideoFormat(MediaCodecUtils.MimeTypes.VIDEO_AVC, width, height);
        } else {
            mediaFormat = MediaFormat.createVideoFormat(MediaCodecUtils.MimeTypes.VIDEO_HEVC, width, height);
        }

        // A queue thread left from an earlier init is stopped and waited for before a new one
        // replaces it.
        if (runnableQueue != null) {
            runnableQueue.stopThread();
            runnableQueue.waiting(1000);
            runnableQueue = null;
        }

        try {
            if (this.codecType == 0) {
                // If creation fails, -1 is returned with the buffers and format already set.
                decoder = MediaCodec.createDecoderByType(MediaCodecUtils.MimeTypes.VIDEO_AVC);
            } else {
                decoder = MediaCodec.createDecoderByType(MediaCodecUtils.MimeTypes.VIDEO_HEVC);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "create decoder exception!");
            return -1;
        }

        // initial asynchronous callback
        decoder.setCallback(this);

        // create runnable queue for eglMakeCurrent
        runnableQueue = new RunnableQueue(this);
        // The queue thread's start callback, onRunnableQueueStart, configures and starts the
        // codec.
        runnableQueue.startThread();
        // codec is started later on the runnable queue thread
        starting = true;

        return 0;
    }

    @Override
    public void uninit() {
        LogUtils.i(TAG, "Decoder uninit");

        // Stopping the thread leads to onRunnableQueueStop, which releases the codec, surfaces and
        // EGL objects.
        if (runnableQueue != null) {
            runnableQueue.stopThread();
            runnableQueue.waiting(1000);
        }

        // After this a new init is needed before frames can be fed again.
        inputBuffer = null;
        outputBuffer = null;

        mediaFormat = null;

        nativeObject = 0;
        inputList.clear();
    }

    @Override
    public void setFrameInfo(int datalen, long timestamp, int iskeyframe, int width, int height) {
        inputDataLen = datalen;
        renderTime = timestamp;
        isKeyFrame = iskeyframe;
        inputWidth = width;
        inputHeight = height;

        long systemTime = System.currentTimeMillis();
        // Records arrival time keyed by timestamp; a repeated timestamp overwrites the earlier
        // entry, and onOutputBufferAvailable removes it once decoded.
        timeStampMap.put(renderTime, systemTime);
    }

    @Override
    public void registerNativeObject(long object) {
        nativeObject = object;
    }

    @Override
    public int onFrame() {
        // Frames are accepted from init onward, even before the queue thread has started the
        // codec.
        if (started == false && starting == false) {
            LogUtils.i(TAG, "not start!");
            return 0;
        }

        int dropflag = 0;

        // Zero length or zero size marks the frame as dropped and counts one error.
        if ((inputDataLen <= 0) || (inputWidth == 0) || (inputHeight == 0)) {
            LogUtils.e(TAG, "input error: data length=" + inputDataLen + "frame size " + inputWidth
                    + "x" + inputHeight);
            stateErrorCnt++;
            dropflag = 1;
        }

        // Example: the 31st bad frame since the last reset raises the count to 31, clears the
        // backlog and requests a key frame.
        if (stateErrorCnt > 30) {
            LogUtils.i(TAG, "too much error, request key!");
            stateErrorCnt = 0;
            needKeyFrame = true;
            bufferQueue.clear();
        }

        // A key frame does not depend on earlier frames, so frames still waiting are discarded.
        if (isKeyFrame == 1) {
            LogUtils.i(TAG, "recv keyframe clear buffer!");
            bufferQueue.clear();
        }

        // More than 30 waiting frames: a non-key frame is dropped and a key frame requested, while
        // an arriving key frame is still queued.
        if (bufferQueue.size() > 30) {
            LogUtils.i(TAG, "too much catch data, skip data!");
            if (isKeyFrame == 1) {
                //don't request key frame if key frame has been
                //coming, or else more and more key frame request
                //will be sent.
            } else {
                needKeyFrame = true;
                dropflag = 1;
            }
        }

        // Returns before copying, so the current frame is not queued.
        if (needKeyFrame) {
            stateErrorCnt = 0;
            needKeyFrame = false;
            LogUtils.i(TAG, "request keyframe!");
            return -100;
        }

        if (dropflag == 0) {
            try {
                FrameInfo frame = new FrameInfo();
                frame.timestamp = renderTime;
                frame.dateLen = inputDataLen;
                frame.buffer = new byte[inputDataLen];
                // Reads inputDataLen bytes from the position reset by the previous rewind; a
                // length beyond the buffer throws and is counted as an error.
                inputBuffer.get(frame.buffer);
                inputBuffer.rewind();

                bufferQueue.add(frame);
            } catch (Exception e) {
                stateErrorCnt++;
                LogUtils.e(TAG, "Fail to add data to queue!");
            }
            return 0;
        } else {
            // -1 tells the caller this frame was dropped.
            return -1;
        }
    }

    @Override
    public ByteBuffer getInputBuffer() {
        // The caller must fill this buffer before onFrame copies from it.
        return inputBuffer;
    }

    @Override
    public ByteBuffer getOutputBuffer() {
        // A one-byte buffer; decoded frames leave through the texture, not through this buffer.
        return outputBuffer;
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
    }

    @Override
    public int setDisplayMirror(int mirrorStatusX, int mirrorStatusY) {
        // mirroring is not supported by this implementation
        return 0;
    }

    @Override
    public int setDisplayOrientation(int orientation) {
        // This interface is invalid.
        return 0;
    }

    /**
     * Accepted and ignored; always returns 0.
     */
    @Override
    public int setDisplayMode(int mode) {
        return 0;
    }

    /**
     * Accepted and ignored; always returns 0.
     */
    @Override
    public int setRenderScaleRate(float scaleRX, float scaleRY, float timeScale) {
        return 0;
    }
}
