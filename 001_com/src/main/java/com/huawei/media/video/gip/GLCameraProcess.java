/*
 * Drives camera frames through a GL filter chain on a dedicated RunnableQueue thread that owns an
 * EGL context with a 1x1 offscreen surface. Call setOutputSize and setOutputFormat before
 * startProcess: the thread refuses a zero size, and when it starts it builds the filter chains,
 * applies the stored rotation and creates the context plus an OES-backed SurfaceTexture. Frames
 * come in through processNV21 or processOESTexture, depending on the input format fixed at
 * construction. Each call is queued onto the thread and run through filtersRunner. When the chain
 * finishes, onFilterProcessEnd either reads the pixels back through a pixel buffer (RAW) or passes
 * the output texture and EGL context to the Callback (TEXTURE).
 */
package com.huawei.media.video.gip;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.GLDrawerImpl;
import com.huawei.media.video.utils.RunnableQueue;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GLCameraProcess implements RunnableQueue.Callback, GLFilter.FilterProcessEndCallback {
    private static final String TAG = "hme_engine_java[CP]";

    /**
     * Fixed per instance; each process method returns immediately when the instance was built for
     * the other format.
     */
    public enum InputFormat {
        INPUT_FORMAT_NV21,
        INPUT_FORMAT_OES_TEXTURE
    }

    public static enum OutputFormat {
        RAW,
        PBO,
        TEXTURE
    }

    /**
     * 本回调会运行在图像处理线程中, 请尽快退出, 耗cpu的操作放到另外的线程中运行.
     */
    public static interface Callback {
        public void onProcessEnd(byte[] buffer, int bufLen);

        public void onProcessEnd(Buffer buffer, int bufLen);

        public void onProcessEndWithTexture(EGLContext context, int texID, boolean align, int width, int height, int rotation);
    }

    protected InputFormat inputFormat;
    /**
     * The runner that frames actually go through; setupFilters points it at defaultFiltersRunner,
     * and shutdownFilters clears it so that queued process calls see null.
     */
    protected GLFiltersRunner filtersRunner = null;
    protected GLFiltersRunner defaultFiltersRunner = null;
    protected GLFiltersRunner effectFiltersRunner = null;
    protected int outputWidth;
    protected int outputHeight;
    private OutputFormat outputFormat = OutputFormat.TEXTURE;
    private Callback processEndCallback;
    private RunnableQueue runnableQueue = null;
    private EglCore eglCore = null;
    private EGLSurface eglSurface = null;
    /**
     * May be null; it is handed to EglCore so that the output textures can be shared with the
     * context passed in here.
     */
    private EGLContext eglSharedContext = null;
    private GLPixelBuffer pixelBuffer = null;
    private SurfaceTexture surfaceTexture;
    private int textureID4surfaceTexture;
    private int[] inputTex = {-1, -1, -1}; // 0: Y texture, 1: UV texture
    private ByteBuffer uvBuffer = null;
    /**
     * Kept even before the filters exist, so onRunnableQueueStart can reapply it to freshly built
     * filters.
     */
    private int rotation = 0;

    public GLCameraProcess(Callback callback, InputFormat inputFormat) {
        processEndCallback = callback;
        this.inputFormat = inputFormat;
    }

    public GLCameraProcess(Callback callback, InputFormat inputFormat, EGLContext eglSharedContext) {
        processEndCallback = callback;
        this.inputFormat = inputFormat;
        this.eglSharedContext = eglSharedContext;
    }

    public GLCameraProcess(Callback callback) {
        this(callback, InputFormat.INPUT_FORMAT_NV21);
    }

    public void setOutputFormat(OutputFormat format) {
        outputFormat = format;
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setRotation(int r) {
        // Rotation has an effect only for TEXTURE output; for other formats the value is logged
        // and not stored.
        if (OutputFormat.TEXTURE != outputFormat) {
            Log.i(TAG, "setRotation rotation=" + r + ",outputFormat=" + outputFormat);
            return;
        }
        this.rotation = r;
        if (filtersRunner == null) {
            return;
        }
        for (GLFilter filter : filtersRunner.getFilters()) {
            // Quarter turns swap the output dimensions: with a 1280x720 output size and rotation
            // 90, every filter outputs 720x1280.
            if (rotation == 90 || rotation == 270) {
                filter.modifyOutputSize(outputHeight, outputWidth);
            } else {
                filter.modifyOutputSize(outputWidth, outputHeight);
            }
        }
        GLFilter first = filtersRunner.getFirstFilter();
        if (first == null) {
            return;
        }
        if (outputFormat == OutputFormat.TEXTURE) {
            // In TEXTURE mode each angle gets the matrix rotated a further 180 degrees, so 0 maps
            // to rotate180 and 180 to the default matrix.
            if (rotation == 90) {
                first.modifyOutputMatrix(GLDrawerImpl.getVertexMatrixRotate270());
            } else if (rotation == 270) {
                first.modifyOutputMatrix(GLDrawerImpl.getVertexMatrixRotate90());
            } else if (rotation == 180) {
                first.modifyOutputMatrix(GLDrawerImpl.getDefaultVertexMatrix());
            } else {
                first.modifyOutputMatrix(GLDrawerImpl.getVertexMatrixRotate180());
            }
        } else {
            if (rotation == 90) {
                first.modifyOutputMatrix(GLDrawerImpl.getVertexMatrixRotate90());
            } else if (rotation == 270) {
                first.modifyOutputMatrix(GLDrawerImpl.getVertexMatrixRotate270());
            } else if (rotation == 180) {
                first.modifyOutputMatrix(GLDrawerImpl.getVertexMatrixRotate180());
            } else {
                first.modifyOutputMatrix(GLDrawerImpl.getDefaultVertexMatrix());
            }
        }
    }

    public int getTextureID4surfaceTexture() {
        return textureID4surfaceTexture;
    }

    public SurfaceTexture getSharedSurfaceTexture() {
        return surfaceTexture;
    }

    public EGLContext getEglContext() {
        // Valid only while the queue thread is running; eglCore is null before
        // onRunnableQueueStart and after onRunnableQueueStop.
        return eglCore.getEglContext();
    }


    @Override
    public void onRunnableQueueStart() {
        Log.i(TAG, "onRunnableQueueStart rotation=" + rotation);
        // The filters are built before the EGL context exists, and the stored rotation is applied
        // again because any earlier setRotation found no runner.
        setupFilters();
        setRotation(rotation);
        eglCore = new EglCore(eglSharedContext, 0);
        // A 1x1 offscreen surface is enough to make the context current on this thread.
        eglSurface = eglCore.createOffscreenSurface(1, 1);
        eglCore.makeCurrent(eglSurface);

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        // Created after makeCurrent so the OES texture belongs to this thread's context; camera
        // frames delivered into surfaceTexture land in this texture.
        textureID4surfaceTexture = GLUtils.createOESTexture();
        surfaceTexture = new SurfaceTexture(textureID4surfaceTexture);
    }

    @Override
    public void onRunnableQueueStop() {
        // Filters and pixel buffers are torn down while the context is still current, before the
        // surface and context are released.
        shutdownFilters();
        inputTex[0] = -1;
        inputTex[1] = -1;
        eglCore.releaseSurface(eglSurface);
        eglCore.release();
        eglCore = null;
        eglSurface = null;
        Log.i(TAG, "onRunnableQueueStop");
    }

    public void startProcess() {
        if (runnableQueue == null) {
            // The queue is created only once per start cycle; stopProcess discards it, so the next
            // start builds a fresh thread.
            runnableQueue = new RunnableQueue(this);
            runnableQueue.setPriority(Thread.MAX_PRIORITY);
        }
        if (runnableQueue.isRunning()) {
            return;
        }
        Log.i(TAG, "start process");
        // Without a size the filter runners could not be built, so the thread is not started.
        if (outputWidth == 0 || outputHeight == 0) {
            Log.i(TAG, "output size is invalid");
            return;
        }
        runnableQueue.startThread();
    }

    public void stopProcess() {
        if (runnableQueue != null && runnableQueue.isRunning()) {
            // Stopping runs onRunnableQueueStop on the queue thread; the queue reference is then
            // dropped so that isStarted reports false.
            runnableQueue.stopThread();
            runnableQueue = null;
        }
    }

    public boolean isStarted() {
        return runnableQueue == null ? false : runnableQueue.isRunning();
    }

    public void runOnQueue(Runnable r) {
        if (runnableQueue == null) {
            LogUtils.e(TAG, "task queue is NULL!");
            return;
        }
        runnableQueue.runOnThread(r);
    }

    private void setupFilters() {
        if (0 == outputWidth || 0 == outputHeight) {
            LogUtils.e(TAG, "width or height is error!");
            return;
        }
        // Runners are created only when absent; shutdownFilters nulls them, so each start cycle
        // adds its filters to new runners.
        if (defaultFiltersRunner == null)
            defaultFiltersRunner = new GLFiltersRunner(outputWidth, outputHeight);
        if (effectFiltersRunner == null)
            effectFiltersRunner = new GLFiltersRunner(outputWidth, outputHeight);

        if (outputFormat == OutputFormat.TEXTURE) {
            setupFiltersForTexture();
        } else {
            setupFiltersForPBOAndRaw();
        }
        defaultFiltersRunner.setProcessEndCallback(this);
        effectFiltersRunner.setProcessEndCallback(this);
        filtersRunner = defaultFiltersRunner;
    }

    private void setupFiltersForPBOAndRaw() {
        if (inputFormat == InputFormat.INPUT_FORMAT_NV21) {
            // Both NV21 chains take the two-texture input (Y and interleaved chroma) through I444
            // to compact I420; the effect chain inserts the beauty filter between these steps.
            defaultFiltersRunner.addFilter(new GLFilter2TexNV21ToI444());

            defaultFiltersRunner.addFilter(new GLFilterI444ToCompactI420());

            effectFiltersRunner.addFilter(new GLFilter2TexNV21ToI444());

            effectFiltersRunner.addFilter(new GLFilterFaceBeauty());

            effectFiltersRunner.addFilter(new GLFilterI444ToCompactI420());
        } else {
            defaultFiltersRunner.addFilter(new GLFilterRGBAToI444(true));

            defaultFiltersRunner.addFilter(new GLFilterI444ToCompactI420());

            effectFiltersRunner.addFilter(new GLFilterRGBAToI444(true));

            effectFiltersRunner.addFilter(new GLFilterFaceBeauty());

            effectFiltersRunner.addFilter(new GLFilterI444ToCompactI420());
        }
    }

    private void setupFiltersForTexture() {
        if (inputFormat == InputFormat.INPUT_FORMAT_NV21) {
            defaultFiltersRunner.addFilter(new GLFilter2TexNV21ToI444());

            defaultFiltersRunner.addFilter(new GLFilterI444ToCompactI420());

            effectFiltersRunner.addFilter(new GLFilter2TexNV21ToI444());

            effectFiltersRunner.addFilter(new GLFilterFaceBeauty());

            effectFiltersRunner.addFilter(new GLFilterI444ToCompactI420());
        } else {
            // For OES input in TEXTURE mode, the default chain only passes the texture through,
            // with no format conversion.
            defaultFiltersRunner.addFilter(new GLFilterBypass(true));

            effectFiltersRunner.addFilter(new GLFilterRGBAToI444(true));

            effectFiltersRunner.addFilter(new GLFilterFaceBeauty());

            effectFiltersRunner.addFilter(new GLFilterI444ToCompactI420());
        }
    }

    private void shutdownFilters() {
        filtersRunner = null;
        if (defaultFiltersRunner != null) {
            defaultFiltersRunner.destroy();
            defaultFiltersRunner = null;
        }
        if (effectFiltersRunner != null) {
            effectFiltersRunner.destroy();
            effectFiltersRunner = null;
        }
        if (pixelBuffer != null) {
            pixelBuffer.destroy();
        }
        pixelBuffer = null;
    }

    public void processNV21(final byte[] data, final int texWidth) {
        if (inputFormat != InputFormat.INPUT_FORMAT_NV21) {
            return;
        }
        // Frames are dropped when the thread has stopped or the filters are not yet built, so
        // callers may feed frames before the start completes.
        if (runnableQueue != null && !runnableQueue.isRunning()) {
            return;
        }
        if (filtersRunner == null) {
            return;
        }
        if (runnableQueue == null) {
            return;
        }
        runnableQueue.runOnThread(new Runnable() {
            @Override
            public void run() {
                ByteBuffer rawBuffer = ByteBuffer.wrap(data);
                rawBuffer.position(0);
                // NV21 layout: the first w*h bytes are luma, uploaded as a luminance texture; the
                // next w*h/2 bytes hold the interleaved chroma.
                inputTex[0] = GLUtils.loadTexture(rawBuffer, outputWidth, outputHeight, GLES20.GL_LUMINANCE, inputTex[0]);
                // The chroma buffer follows the output size: going from 640x480 to 1280x720
                // changes the needed capacity from 153600 to 460800 bytes, so it is reallocated.
                if (null != uvBuffer && uvBuffer.capacity() != outputWidth * outputHeight / 2) {
                    uvBuffer = null;
                }
                if (null == uvBuffer) {
                    uvBuffer = ByteBuffer.allocateDirect(outputWidth * outputHeight / 2);
                }
                uvBuffer.put(data, outputWidth * outputHeight, outputWidth * outputHeight / 2);
                uvBuffer.position(0);
                inputTex[1] = GLUtils.loadTexture(uvBuffer, outputWidth / 2, outputHeight / 2, GLES20.GL_LUMINANCE_ALPHA, inputTex[1]);
                int[] inputTextures = {inputTex[0], inputTex[1]};
                filtersRunner.process(inputTextures);
            }
        });
    }

    public void processOESTexture(final int texid) {
        if (inputFormat != InputFormat.INPUT_FORMAT_OES_TEXTURE) {
            return;
        }
        if (runnableQueue == null) {
            return;
        }
        if (!runnableQueue.isRunning()) {
            return;
        }
        if (filtersRunner == null) {
            return;
        }
        // The id is wrapped in an array because the runner takes a list of input textures.
        final int tex[] = {texid};
        runnableQueue.runOnThread(new Runnable() {
            @Override
            public void run() {
                filtersRunner.process(tex);
            }
        });
    }

    @Override
    public void onFilterProcessEnd(int rawTID, int texID) {
        if (processEndCallback == null) {
            return;
        }
        // The first argument is the texture read back in RAW mode; the second is the one handed
        // out in TEXTURE mode.
        if (outputFormat == OutputFormat.RAW) {
            GLFilter lastFilter = filtersRunner.getLastFilter();
            if (pixelBuffer == null) {
                // The pixel buffer is sized to the last filter's output texture, which can differ
                // from its logical output size, and is rebuilt whenever that texture size changes.
                pixelBuffer = new GLPixelBuffer(lastFilter.getOutputTexWidth(), lastFilter.getOutputTexHeight());
            }
            if (pixelBuffer.getOutputWidth() != lastFilter.getOutputTexWidth() ||
                    pixelBuffer.getOutputHeight() != lastFilter.getOutputTexHeight()) {
                Log.i(TAG, "recreate PBO, output: " + lastFilter.getOutputTexWidth() + "x" + lastFilter.getOutputTexHeight());
                pixelBuffer.destroy();
                pixelBuffer = null;
                pixelBuffer = new GLPixelBuffer(lastFilter.getOutputTexWidth(), lastFilter.getOutputTexHeight());

            }
            ByteBuffer buffer = (ByteBuffer) pixelBuffer.readPixels(rawTID, 0, 0, lastFilter.getOutputTexWidth(), lastFilter.getOutputTexHeight());
            if (buffer != null) {
                // The reported length is the logical I420 size of the output: 640x480 gives
                // 640*480*3/2 = 460800 bytes, whatever the texture dimensions are.
                processEndCallback.onProcessEnd(buffer, lastFilter.getOutputWidth() * lastFilter.getOutputHeight() * 3 / 2);
            }
        } else if (outputFormat == OutputFormat.TEXTURE) {
            GLFilter lastFilter = filtersRunner.getLastFilter();
            // The current context is passed along so that the receiver can use the texture through
            // a shared context; rotation is passed as 0 because setRotation has already applied it
            // in the filter chain.
            processEndCallback.onProcessEndWithTexture(eglCore.getEglContext(), texID, false,
                    lastFilter.getOutputWidth(), lastFilter.getOutputHeight(), 0);
        }
    }
}
