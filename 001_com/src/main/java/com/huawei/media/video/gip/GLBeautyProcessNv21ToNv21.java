/*
 * Runs a face-beauty filter over NV21 camera frames on the GL processing queue of the base class
 * and returns the result through OutputCallback. The object registers itself as the base class's
 * callback, so onCreateFilters builds the filter chain (beauty, then I444 to compact I420) and the
 * output buffers at the current output size, and onDestroyFilters frees them. processNV21 uploads
 * each frame as a Y texture plus a half-size interleaved chroma texture and runs the chain.
 * onFilterProcessEnd then reads the pixels back into outBytes and delivers them. With beauty off,
 * frames bypass the GL path and go straight to the callback.
 */
package com.huawei.media.video.gip;

import android.opengl.GLES20;

import com.huawei.media.video.LogUtils;

import java.nio.ByteBuffer;

/**
 * 美颜处理, 输入和输出格式都为nv21格式.
 * <p/> 采用了非线程安全的回调方式, 请保证调用者不会重复调用.
 */
public class GLBeautyProcessNv21ToNv21 extends GLVideoProcessImpl implements GLVideoProcess.Callback {
    private static final String TAG = "hme_engine_java[BP]";

    /**
     * Read on the caller's thread in processNV21 to choose between the bypass and the GL path.
     */
    private boolean useBeauty = false;
    /**
     * Texture ids returned by loadTexture are stored so the next frame passes them back in; -1
     * means none exists yet, and onDestroyFilters deletes only ids that are not negative.
     */
    private int[] inputTex = {-1, -1}; // 0: Y texture, 1: UV texture
    private ByteBuffer uvBuffer = null;
    private byte[] outBytes;
    private GLPixelBuffer pixelBuffer = null;
    private OutputCallback outputCallback = null;
    private GLFilterFaceBeauty faceBeautyFilter = null;

    private final Object pendingCountLock = new Object();
    /**
     * Counts frames queued but not yet run; it is guarded by pendingCountLock because processNV21
     * increments it on the caller's thread and the queued task decrements it on the GL thread.
     */
    private Integer pendingCount = 0;

    /**
     * Counts failed copies out of the read-back buffer; it is reset on every filter rebuild and
     * logged on destroy.
     */
    private long getBufferErrCount = 0;

    /**
     * 支持OpenGL ES 3.0时使用 readPixels (PBO) 获取 pixels,
     * 否则采用 readPixelsDirect 的方式来获取 pixels 的数据
     */
    private boolean supportOpengl3 = true;

    /**
     * 输出美颜后帧数据的回调, 非安全的方式.
     */
    public interface OutputCallback {
        public void onOutputBeautifiedFrame(byte[] buffer, int bufLen, int format);
    }

    public GLBeautyProcessNv21ToNv21() {
        setCallback(this);
    }

    public void enableBeauty(boolean enable) {
        useBeauty = enable;
        // 如果之前还没有设置美颜参数, 则创建一个默认的美颜参数
        if (faceBeautyFilter == null) {
            // A filter created here is picked up by onCreateFilters, which only creates one when
            // none exists.
            faceBeautyFilter = new GLFilterFaceBeauty();
        }

        boolean switched = (useBeauty != enable);        // 开关美颜
        if (switched) {
            synchronized (pendingCountLock) {
                pendingCount = 0;
            }
        }
    }

    public void enableBeauty(boolean enable, float smoothVal, float whitenVal) {
        useBeauty = enable;
        // 如果之前还没有设置美颜参数, 则创建一个默认的美颜参数
        if (faceBeautyFilter == null) {
            faceBeautyFilter = new GLFilterFaceBeauty();
        }
        // Unlike the one-argument overload, this one also pushes the smoothing and whitening
        // values into the filter.
        faceBeautyFilter.setBeautyParams(smoothVal, whitenVal);

        boolean switched = (useBeauty != enable);        // 开关美颜
        if (switched) {
            synchronized (pendingCountLock) {
                pendingCount = 0;
            }
        }

    }


    /**
     * 设置输出帧数据和帧参数回调处理者, 美颜开启时该回调会运行在图像处理线程中
     * 除了GL相关函数外, 尽快退出, 耗cpu的操作放到另外的线程中运行.
     *
     * @param callback 回调者
     */
    public void setOutputCallback(OutputCallback callback) {
        outputCallback = callback;
    }

    @Override
    public void onCreateFilters() {
        if (faceBeautyFilter == null) {
            faceBeautyFilter = new GLFilterFaceBeauty();
        }

        // Sizes are taken when the filters are built; after a size change the filters must be
        // rebuilt, for example through onResettingFilters.
        filtersRunner = new GLFiltersRunner(outputWidth, outputHeight);
        filtersRunner.addFilter(faceBeautyFilter);
        filtersRunner.addFilter(new GLFilterI444ToCompactI420());
        filtersRunner.setProcessEndCallback(this);

        pixelBuffer = new GLPixelBuffer(outputWidth, outputHeight);
        // NV21/I420 holds 1.5 bytes per pixel: a 640x480 frame needs 460800 bytes, which
        // onFilterProcessEnd compares against the length it computes.
        outBytes = new byte[outputWidth * outputHeight * 3 / 2];
        // Holds only the chroma plane, w*h/2 bytes (153600 at 640x480), which follows the w*h luma
        // bytes in an NV21 frame.
        uvBuffer = ByteBuffer.allocateDirect(outputWidth * outputHeight / 2);

        getBufferErrCount = 0;

        // A GL_VERSION string that reports ES 2 selects the readPixelsDirect path in
        // onFilterProcessEnd in place of the PBO readPixels path.
        if (GLES20.glGetString(GLES20.GL_VERSION).contains("OpenGL ES 2")) {
            LogUtils.i(TAG, "onCreateFilters not support opengl 3.");
            supportOpengl3 = false;
        }
    }

    @Override
    public void onDestroyFilters() {
        LogUtils.i(TAG, "onDestroyFilters" + getBufferErrCount);

        int[] tmp = inputTex;
        if (tmp[0] >= 0) GLES20.glDeleteTextures(1, tmp, 0);
        if (tmp[1] >= 0) GLES20.glDeleteTextures(1, tmp, 1);
        inputTex[0] = -1;
        inputTex[1] = -1;

        if (filtersRunner != null) {
            filtersRunner.destroy();
            filtersRunner = null;
        }

        pixelBuffer = null;

        outBytes = null;
        uvBuffer = null;
    }

    @Override
    public void onResettingFilters() {
        LogUtils.i(TAG, "onResettingFilters");

        // Destroying and rebuilding makes every texture, buffer and filter match the current
        // outputWidth and outputHeight.
        onDestroyFilters();
        onCreateFilters();
    }

    @Override
    public void processNV21(final byte[] data, final int texWidth) {
        if (!useBeauty) {
            if (outputCallback != null) {
                outputCallback.onOutputBeautifiedFrame(data, texWidth, 12);
            }
            return;
        }
        synchronized (pendingCountLock) {
            // This allows at most three frames in flight: with counts 0, 1 and 2 a frame is
            // accepted, and a fourth frame sees 3 and is dropped.
            if (pendingCount > 2) {
                return;
            }
            ++pendingCount;
        }

        runOnQueue(new Runnable() {
            @Override
            public void run() {
                ByteBuffer rawBuffer = ByteBuffer.wrap(data);
                rawBuffer.position(0);
                inputTex[0] = GLUtils.loadTexture(rawBuffer, outputWidth, outputHeight, GLES20.GL_LUMINANCE, inputTex[0]);
                // Copies the interleaved chroma bytes that start after the luma plane; put
                // advances the position, so it is rewound before the upload.
                uvBuffer.put(data, outputWidth * outputHeight, outputWidth * outputHeight / 2);
                uvBuffer.position(0);
                // Chroma is half size in each axis, with two bytes per texel, so it is uploaded as
                // luminance-alpha and each byte pair lands in one texel.
                inputTex[1] = GLUtils.loadTexture(uvBuffer, outputWidth / 2, outputHeight / 2, GLES20.GL_LUMINANCE_ALPHA, inputTex[1]);
                int[] inputTextures = {inputTex[0], inputTex[1]};
                filtersRunner.process(inputTextures);

                synchronized (pendingCountLock) {
                    --pendingCount;
                }
            }
        });
    }

    @Override
    public void onFilterProcessEnd(int texID, int rotation) {
        ByteBuffer buffer;
        GLFilter lastFilter = filtersRunner.getLastFilter();

        if (supportOpengl3) {
            buffer = (ByteBuffer) pixelBuffer.readPixels(texID, 0, 0, lastFilter.getOutputTexWidth(), lastFilter.getOutputTexHeight());
        } else {
            buffer = (ByteBuffer) pixelBuffer.readPixelsDirect(texID, 0, 0, lastFilter.getOutputTexWidth(), lastFilter.getOutputTexHeight());
        }

        if (buffer != null && outBytes != null) {
            int outLen = lastFilter.getOutputWidth() * lastFilter.getOutputHeight() * 3 / 2;

            // After a resize, a frame rendered at the old size would not fit the rebuilt outBytes,
            // so it is dropped.
            if (outLen != outBytes.length) {
                // 大小有变化, 丢弃旧的数据
                return;
            }

            try {
                buffer.get(outBytes, 0, outLen);
            } catch (Exception e) {
                ++getBufferErrCount;
                // 捕获读取不到buffer的异常
                LogUtils.e(TAG, "get buffer err, errcount " + getBufferErrCount);
                return;
            }

            // The first frame after the filters start is consumed but not delivered; nothing is
            // delivered once stopping has begun.
            if (!isFirstFrame() && outputCallback != null && !isStopping()) {
                outputCallback.onOutputBeautifiedFrame(outBytes, outLen, 0);
            }

            setFirstFrame(false);
        }
    }

}
