/*
 * Displays video frames through OpenGL ES on a SurfaceView, with the drawing done on a dedicated
 * render thread. Surface callbacks create a GLThread when a valid surface appears and stop it when
 * the surface is destroyed. drawFrame and reDraw post work to that thread, under renderThreadLock,
 * and each passes a renderer factory. GLThread owns the EGL context and window surface, and
 * rebuilds them when a frame carries a different shared EGL context. TextureRenderer draws a
 * caller's texture with rotation, mirroring and aspect-ratio handling, while NativeRenderer passes
 * drawing to native code through a registered handle. nativeFunctionLock guards that handle and
 * its status flags.
 */
package com.huawei.media.video.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.VideoRender;
import com.huawei.media.video.capture.VideoCaptureSurfaceTextureImpl;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.GLDrawerImpl;
import com.huawei.media.video.gles.GlUtil;
import com.huawei.media.video.utils.RunnableQueue;

import java.nio.FloatBuffer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This class implements the VideoRender on Android using GLES.
 */
public class VideoRenderGLESImpl extends SurfaceView implements VideoRender, SurfaceHolder.Callback {

    // Log module tag
    private static final String TAG = "hme_engine_java";

    // surface status
    private boolean surfaceCreated = false;

    // GL create status
    private boolean openGLCreated = false;

    // Native function status
    private boolean nativeFunctionsRegisted = false;

    // Native function lock
    private ReentrantLock nativeFunctionLock = new ReentrantLock();

    // render thread lock
    private ReentrantLock renderThreadLock = new ReentrantLock();

    // Native object
    private long lnativeObject = 0;

    // Rendering thread
    private GLThread thread = null;
    // Factory creating native renderer
    private RendererFactory nativeRendererFactory = new NativeRendererFactory();
    // Factory creating surface-texture renderer
    private RendererFactory textureRendererFactory = new TextureRendererFactory();

    // Callback called when surface size change
    private VideoRenderSizeCallback renderSizeChangedCallback = null;

    /**
     * Copied into every RenderingInput built by drawFrame. When true, the render thread waits on
     * VideoCaptureSurfaceTextureImpl.awaitUpdateTextImage after each swap.
     */
    private boolean mIsLocal = false;

    /**
     * Constructor
     *
     * @param context Context
     */
    public VideoRenderGLESImpl(Context context) {
        super(context);
        // Registering this view as its own holder callback lets the surface lifecycle drive the
        // render thread's start and stop.
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        LogUtils.i(TAG, "create video render(GLES), holder=" + surfaceHolder);
    }

    public VideoRenderGLESImpl(Context context, VideoRenderSizeCallback videoRenderSizeCallback, boolean isLocal) {
        this(context);
        mIsLocal = isLocal;
        renderSizeChangedCallback = videoRenderSizeCallback;
    }

    /**
     * Stores the handle and sets the registered flag under one lock, so NativeRenderer on the
     * render thread sees both change together. openGLCreated is left as it was.
     */
    @Override
    public void registerNativeObject(long lnativeObject) {
        nativeFunctionLock.lock();
        try {
            this.lnativeObject = lnativeObject;
            nativeFunctionsRegisted = true;
        } finally {
            nativeFunctionLock.unlock();
        }
    }

    /**
     * Also clears openGLCreated, so after a later registration the next native frame calls
     * createOpenGLNative again. No native free call is made here.
     */
    @Override
    public void deRegisterNativeObject() {
        nativeFunctionLock.lock();
        try {
            nativeFunctionsRegisted = false;
            openGLCreated = false;
            lnativeObject = 0;
        } finally {
            nativeFunctionLock.unlock();
        }
    }

    @Override
    public void getRemoteSurface() {

    }

    @Override
    public void javaUpdateResFreeFlag() {

    }

    /**
     * A fresh RenderingInput is built for each call because the render thread reads it later and
     * TextureRenderer swaps its width and height in place. Calls made while no render thread
     * exists are dropped. The lock keeps surfaceDestroyed from clearing the thread reference while
     * the request is being posted.
     */
    @Override
    public void drawFrame(EGLContext eglContext, int texture, boolean isOES, int width, int height, int rotation,
                          boolean mirrorX, boolean mirrorY, int displayMode) {
        renderThreadLock.lock();
        try {
            if (null == thread) {
                return;
            }
            Renderer.RenderingInput input = new Renderer.RenderingInput();
            input.isOes = isOES;
            input.rotation = rotation;
            input.eglContext = eglContext;
            input.texture = texture;
            input.width = width;
            input.height = height;
            input.mirrorX = mirrorX;
            input.mirrorY = mirrorY;
            input.displayMode = displayMode;
            input.isLocal = mIsLocal;
            thread.requestRender(textureRendererFactory, input);
        } finally {
            renderThreadLock.unlock();
        }
    }

    /**
     * The empty input carries a null eglContext. If the thread currently holds a non-null shared
     * context, the references differ, so the request first rebuilds EGL without sharing.
     */
    @Override
    public void reDraw() {
        renderThreadLock.lock();
        try {
            if (null == thread) {
                return;
            }
            Renderer.RenderingInput input = new Renderer.RenderingInput();
            thread.requestRender(nativeRendererFactory, input);
        } finally {
            renderThreadLock.unlock();
        }
    }

    /**
     * Monitoring surface creation, create rendering thread
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        LogUtils.i(TAG, "enter surfaceCreated holder=" + holder);

        // NativeRenderer.onDrawFrame skips all native work while this flag is false.
        surfaceCreated = true;

        renderThreadLock.lock();
        try {
            if (holder.getSurface().isValid()) {
                // Each surface creation starts a new GLThread. That thread builds its EGL surface
                // from this holder.
                thread = new GLThread(holder); // Create rendering thread
                thread.startRunning();

                // The first request uses the native factory with an empty input, so the first
                // renderer created on a new surface is a NativeRenderer.
                Renderer.RenderingInput input = new Renderer.RenderingInput();
                thread.requestRender(nativeRendererFactory, input);
            } else {
                LogUtils.e(TAG, "surfaceHolder.getSurface() is invalid");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "GLThread create Exception!");
        } finally {
            renderThreadLock.unlock();
        }

        LogUtils.i(TAG, "leave surfaceCreated holder=" + holder);
    }

    /**
     * Monitoring surface size changes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        LogUtils.i(TAG, "enter surfaceChanged w=" + width + ",h=" + height + ",holder=" + holder);

        renderThreadLock.lock();
        try {
            // The size callback runs before the render thread is told about the new size, and both
            // happen under the render lock.
            if (renderSizeChangedCallback != null) {
                renderSizeChangedCallback.renderSizeChanged(width, height, this);
            }
            if (null != thread) {
                thread.onWindowResized(width, height);
            }
        } finally {
            renderThreadLock.unlock();
        }

        LogUtils.i(TAG, "leave surfaceChanged.");
    }

    /**
     * Listeners to release the surface
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.i(TAG, "enter surfaceDestroyed holder=" + holder);

        // The flag is cleared before the thread is stopped, so native frames still queued skip
        // their drawing.
        surfaceCreated = false;

        renderThreadLock.lock();
        try {
            if (null != thread) {
                LogUtils.i(TAG, "stop renderThread begin");
                // Blocks this surface callback until the queue stops or the bounded wait ends.
                // Setting thread to null afterwards makes later drawFrame and reDraw calls return
                // at once.
                thread.stopAndWaitForExit();
                thread = null;
                LogUtils.i(TAG, "stop renderThread end");
            }
        } finally {
            renderThreadLock.unlock();
        }

        LogUtils.i(TAG, "leave surfaceDestroyed holder=" + holder);
    }

    /**
     * The thread is responsible for managing EGL rendering environment and program
     * code to perform the screen.
     */
    static class GLThread implements RunnableQueue.Callback {
        /**
         * The shared context the current EglCore was created from. Each request compares it with
         * input.eglContext by reference.
         */
        private EGLContext eglContext = null;
        private SurfaceHolder surfaceHolder = null;

        /**
         * eglCore and eglSurface are created, used and released only inside runnables and queue
         * callbacks on the render thread.
         */
        private EglCore eglCore = null;
        private EGLSurface eglSurface = null;

        private RunnableQueue renderThread = null;

        /**
         * The renderer lasts across requests. A new one is made only after EGL is rebuilt or the
         * renderer is destroyed.
         */
        private Renderer renderer = null;

        /**
         * Written on the caller's thread in onWindowResized and read on the render thread when a
         * new renderer needs an initial size.
         */
        private int viewWidth = 0;
        private int viewHeight = 0;

        GLThread(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
            renderThread = new RunnableQueue(this);
            // Maximum priority is requested for the render queue's thread.
            renderThread.setPriority(Thread.MAX_PRIORITY);
        }

        /**
         * Starting the queue triggers onRunnableQueueStart. That builds an unshared EGL context,
         * because eglContext is still null at that point.
         */
        void startRunning() {
            renderThread.startThread();
        }

        void stopAndWaitForExit() {
            renderThread.stopThread();
            renderThread.waiting(1000);
            renderThread = null;
        }

        /**
         * Runs on the render thread. A frame with context X, arriving when the thread holds null,
         * differs by reference, so EGL is rebuilt sharing X. The factory is used only when no
         * renderer exists, so the kind of renderer changes only after EGL has been rebuilt.
         */
        void requestRender(final RendererFactory factory, final Renderer.RenderingInput input) {
            renderThread.runOnThread(new Runnable() {
                @Override
                public void run() {
                    if (input.eglContext != eglContext || eglSurface == null) {
                        initializeEGL(input.eglContext);
                        if (renderer != null) {
                            renderer.onDestroyed();
                            renderer = null;
                        }
                    }

                    if (renderer == null) {
                        renderer = factory.create();
                        // A new renderer starts with the last known view size, so it does not wait
                        // for the next surfaceChanged.
                        renderer.onResize(viewWidth, viewHeight);
                    }

                    // initializeEGL swallows its failures and leaves eglSurface null. The frame is
                    // then skipped, and the null surface forces a rebuild on the next request.
                    if (eglCore != null && eglSurface != null) {
                        try {
                            renderer.onDrawFrame(input);
                            eglCore.swapBuffers(eglSurface); // Cache switch to display
                            if (input.isLocal) {
                                VideoCaptureSurfaceTextureImpl.awaitUpdateTextImage();
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "renderer frame process error." + e.toString());
                        }
                    }
                }
            });
        }

        /**
         * The sizes are stored right away for renderers created later, and any existing renderer
         * is resized on the render thread.
         */
        void onWindowResized(final int width, final int height) {
            viewWidth = width;
            viewHeight = height;
            renderThread.runOnThread(new Runnable() {
                @Override
                public void run() {
                    if (renderer != null) {
                        renderer.onResize(width, height);
                    }
                }
            }, true);
        }

        @Override
        public void onRunnableQueueStart() {
            initializeEGL(eglContext);
        }

        @Override
        public void onRunnableQueueStop() {
            shutdownEGL();
        }

        /**
         * Existing state is torn down first, and the destroyed renderer is cleared with it. The
         * new context reference is stored before creation, so after a failure the next request
         * finds equal contexts but a null eglSurface, and retries anyway.
         */
        private void initializeEGL(EGLContext eglContext) {
            LogUtils.i(TAG, "initialize EGL begin eglContext=" + eglContext);
            shutdownEGL();

            this.eglContext = eglContext;
            try {
                eglCore = new EglCore(eglContext, 1);
                eglSurface = eglCore.createWindowSurface(surfaceHolder);
                if (eglSurface != null) {
                    eglCore.makeCurrent(eglSurface);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "initializeEGL Exception!");
            }
            LogUtils.i(TAG, "initialize EGL success!");
        }

        /**
         * The renderer is destroyed first, while its context is still current, so it can free its
         * GL objects. The context is then detached before the window surface and the core are
         * released.
         */
        private void shutdownEGL() {
            LogUtils.i(TAG, "shutdown EGL start");

            if (renderer != null) {
                renderer.onDestroyed();
                renderer = null;
            }

            if (eglCore != null) {
                eglCore.makeNothingCurrent();
                if (eglSurface != null) {
                    eglCore.releaseSurface(eglSurface);
                    eglSurface = null;
                }
                eglCore.release();
                eglCore = null;
            }
            LogUtils.i(TAG, "shutdown EGL end");
        }
    }

    /**
     * Renderer create factory methods
     */
    interface RendererFactory {
        Renderer create();
    }

    /**
     * Class of renderer
     */
    interface Renderer {

        /**
         * The rendering data set class, with all the rendering input parameters.
         */
        class RenderingInput {
            /**
             * Selects the external-OES sampler and the drawOES path in TextureRenderer. For OES
             * input at 90 or 270, it also selects which mirror flag acts on which matrix row.
             */
            public boolean isOes;
            /**
             * Only 90, 180 and 270 pick a rotated vertex matrix. Any other value uses the default.
             */
            public int rotation;
            public EGLContext eglContext;
            public int texture;
            /**
             * TextureRenderer swaps width and height in place for 90 and 270, which changes the
             * caller's object.
             */
            public int width;
            public int height;
            public boolean mirrorX;
            public boolean mirrorY;
            /**
             * Holds one of the DISPLAY_MODE_RATIO values declared in TextureRenderer.
             */
            public int displayMode;
            public boolean isLocal;
        }

        /**
         * Renderer release notice.
         */
        void onDestroyed();

        /**
         * Render notification size change.
         */
        void onResize(int width, int height);

        /**
         * Render each frame.
         */
        void onDrawFrame(RenderingInput input);
    }

    /**
     * Renderer create factory: Direct rendering facet factory
     */
    static class TextureRendererFactory implements RendererFactory {
        @Override
        public Renderer create() {
            return new TextureRenderer();
        }
    }

    /**
     * Renderer Create Factory: NDK Rendering Classes Factory
     */
    class NativeRendererFactory implements RendererFactory {
        /**
         * Declared non-static because NativeRenderer reads the outer view's native handle, its
         * flags and its lock.
         */
        @Override
        public Renderer create() {
            return new NativeRenderer();
        }
    }

    /**
     * Texture renderer, direct rendering cache.
     */
    static class TextureRenderer implements Renderer {

        private static final int DISPLAY_MODE_RATIO_NONE = 0; // 0: display, do not keep the aspect ratio of the original
        private static final int DISPLAY_MODE_RATIO_PAD = 1; // 1: display according to the original aspect ratio, black around
        private static final int DISPLAY_MODE_RATIO_CROP = 2; // 2: display according to the original aspect ratio, more crop

        /**
         * Created on the first frame, with a fragment shader chosen by that frame's isOes flag.
         * The shader is not rebuilt if later frames change isOes while this renderer lives.
         */
        private GLDrawerImpl drawer = null;
        /**
         * Four x,y corner pairs in clip space, which covers the full view until updateDrawRect
         * shrinks or stretches them.
         */
        private FloatBuffer drawRect = GlUtil.createFloatBuffer(
                new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});

        private int viewWidth = 0;
        private int viewHeight = 0;

        /**
         * The texture size and display mode that drawRect was last computed for. Setting texWidth
         * to 0 makes the next comparison fail.
         */
        private int texWidth = 0;
        private int texHeight = 0;

        private int displayMode = 0;

        /**
         * Non-positive sizes leave the rectangle untouched. Otherwise it is reset to full view,
         * then scaled by cross-multiplied aspect products, and equal products keep it full. NONE
         * mode keeps the full rectangle and stretches the image. PAD example: a 1080x1920 view and
         * a 640x480 texture give 518400 < 1228800, so y spans ±0.421875 and black bars appear
         * above and below.
         */
        void updateDrawRect(int texWidth, int texHeight, int viewWidth, int viewHeight) {
            if (texWidth <= 0 || texHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
                return;
            }

            drawRect.put(0, -1f);
            drawRect.put(1, -1f);
            drawRect.put(2, 1f);
            drawRect.put(3, -1f);
            drawRect.put(4, -1f);
            drawRect.put(5, 1f);
            drawRect.put(6, 1f);
            drawRect.put(7, 1f);

            if (displayMode == DISPLAY_MODE_RATIO_PAD) {
                int v1 = viewWidth * texHeight;
                int v2 = viewHeight * texWidth;
                if (v1 > v2) {
                    float v = (float) v2 / v1;
                    drawRect.put(0, -v);
                    drawRect.put(2, v);
                    drawRect.put(4, -v);
                    drawRect.put(6, v);
                } else if (v1 < v2) {
                    float v = (float) v1 / v2;
                    drawRect.put(1, -v);
                    drawRect.put(3, -v);
                    drawRect.put(5, v);
                    drawRect.put(7, v);
                }
            } else if (displayMode == DISPLAY_MODE_RATIO_CROP) {
                int v1 = texWidth * viewHeight;
                int v2 = texHeight * viewWidth;
                if (v1 > v2) {
                    float v = (float) v1 / v2;
                    drawRect.put(0, -v);
                    drawRect.put(2, v);
                    drawRect.put(4, -v);
                    drawRect.put(6, v);
                } else if (v1 < v2) {
                    float v = (float) v2 / v1;
                    drawRect.put(1, -v);
                    drawRect.put(3, -v);
                    drawRect.put(5, v);
                    drawRect.put(7, v);
                }
            }
        }

        /**
         * Called from shutdownEGL while the context is still current, so the drawer's GL resources
         * are released against the correct context.
         */
        @Override
        public void onDestroyed() {
            if (drawer != null) {
                drawer.release();
                drawer = null;
            }
        }

        /**
         * Only texWidth is reset. That alone makes the next frame's size check fail and recompute
         * the rectangle against the new view.
         */
        @Override
        public void onResize(int width, int height) {
            viewWidth = width;
            viewHeight = height;
            texWidth = 0;
        }

        @Override
        public void onDrawFrame(RenderingInput input) {
            if (drawer == null) {
                String fragShader = null;
                if (input.isOes) {
                    fragShader = "#extension GL_OES_EGL_image_external : require\n"
                            + "precision mediump float;\n"
                            + "uniform samplerExternalOES tex;\n"
                            + "varying vec2 tc;\n"
                            + "void main() {\n"
                            + "    gl_FragColor = texture2D(tex, tc); \n"
                            + "}\n";
                } else {
                    fragShader = "precision mediump float;\n"
                            + "uniform sampler2D tex;\n"
                            + "varying vec2 tc;\n"
                            + "void main() {\n"
                            + "    gl_FragColor = texture2D(tex, tc); \n"
                            + "}\n";
                }

                drawer = new GLDrawerImpl(fragShader);
            }

            // The matrix is picked by exact rotation value.
            float []finalVertexMatrix = GLDrawerImpl.getDefaultVertexMatrix();
            if (90 == input.rotation) {
                finalVertexMatrix = GLDrawerImpl.getVertexMatrixRotate90();
            } else if (180 == input.rotation) {
                finalVertexMatrix = GLDrawerImpl.getVertexMatrixRotate180();
            } else if (270 == input.rotation) {
                finalVertexMatrix = GLDrawerImpl.getVertexMatrixRotate270();
            }

            // Make a copy to prevent the use of fixed static variables
            finalVertexMatrix = finalVertexMatrix.clone();

            // Swapping makes the aspect math use the displayed orientation. For example, a 640x480
            // frame at 90 is treated as 480x640.
            if ((90 == input.rotation || 270 == input.rotation)) {
                int temp = input.width;
                input.width = input.height;
                input.height = temp;
            }

            // For OES input turned by 90 or 270, mirrorX edits entries 0 to 2 and mirrorY edits
            // entries 4 to 6. The else branch uses the opposite pairing. In each case two entries
            // are negated and the third is toggled between 0 and 1.
            if (input.isOes && (input.rotation == 90 || input.rotation == 270)) {
                if (input.mirrorX) {
                    finalVertexMatrix[0] = -finalVertexMatrix[0];
                    finalVertexMatrix[1] = -finalVertexMatrix[1];
                    finalVertexMatrix[2] = finalVertexMatrix[2] != 0 ? 0 : 1;
                }

                if (input.mirrorY) {
                    finalVertexMatrix[4] = -finalVertexMatrix[4];
                    finalVertexMatrix[5] = -finalVertexMatrix[5];
                    finalVertexMatrix[6] = finalVertexMatrix[6] != 0 ? 0 : 1;
                }
            } else {
                if (input.mirrorX) // mirror up and down
                {
                    finalVertexMatrix[4] = -finalVertexMatrix[4];
                    finalVertexMatrix[5] = -finalVertexMatrix[5];
                    finalVertexMatrix[6] = finalVertexMatrix[6] != 0 ? 0 : 1;
                }
                if (input.mirrorY) // Mirror left and right
                {
                    finalVertexMatrix[0] = -finalVertexMatrix[0];
                    finalVertexMatrix[1] = -finalVertexMatrix[1];
                    finalVertexMatrix[2] = finalVertexMatrix[2] != 0 ? 0 : 1;

                }
            }

            // Clearing to opaque black gives the colour of the padding bars in PAD mode.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            // The draw rectangle is recomputed when the texture size or display mode changes.
            // A view resize clears texWidth, so the next frame recomputes it as well.
            if (input.width != texWidth || input.height != texHeight || displayMode != input.displayMode) {
                texWidth = input.width;
                texHeight = input.height;
                displayMode = input.displayMode;
                updateDrawRect(input.width, input.height, viewWidth, viewHeight);
                drawer.setDrawRect(drawRect);
            }

            // The viewport always covers the whole view. Aspect handling comes only from the draw
            // rectangle.
            if (input.isOes) {
                drawer.drawOES(input.texture, finalVertexMatrix, viewWidth, viewHeight, 0, 0, viewWidth, viewHeight);
            } else {
                drawer.draw(input.texture, finalVertexMatrix, viewWidth, viewHeight, 0, 0, viewWidth, viewHeight);
            }
        }
    }

    /**
     * Native Renderer, using engine core rendering
     */
    class NativeRenderer implements Renderer {

        /**
         * The view size, kept for createOpenGLNative. It stays zero until onResize is called.
         */
        private int viewWidth = 0;
        private int viewHeight = 0;

        /**
         * Frees the native GL state and clears openGLCreated, so the next native frame recreates
         * it. Nothing is freed when no handle is registered.
         */
        @Override
        public void onDestroyed() {
            nativeFunctionLock.lock();
            try {
                if (lnativeObject != 0) {
                    JNIBridge.freeGlNative(lnativeObject);
                    openGLCreated = false;
                }
            } finally {
                nativeFunctionLock.unlock();
            }
        }

        /**
         * Freeing the native state on every resize makes the next drawn frame call
         * createOpenGLNative with the new size.
         */
        @Override
        public void onResize(int width, int height) {
            nativeFunctionLock.lock();
            viewWidth = width;
            viewHeight = height;
            try {
                if (lnativeObject != 0) {
                    JNIBridge.freeGlNative(lnativeObject); // Reinitialize OpenGL next frame
                    openGLCreated = false;
                }
            } finally {
                nativeFunctionLock.unlock();
            }
        }

        /**
         * Runs only while a handle is registered and the surface exists. Native GL is created
         * lazily once the view size is positive. A non-zero return skips this frame and leaves
         * openGLCreated false, so the next frame tries again.
         */
        @Override
        public void onDrawFrame(RenderingInput input) {
            nativeFunctionLock.lock();
            try {
                if (!nativeFunctionsRegisted || !surfaceCreated) {
                    return;
                }

                if (!openGLCreated && viewWidth > 0 && viewHeight > 0) {
                    int ret = JNIBridge.createOpenGLNative(lnativeObject, viewWidth, viewHeight);
                    if (ret != 0) {
                        return;
                    }
                    openGLCreated = true;
                }
                JNIBridge.drawNative(lnativeObject);
            } finally {
                nativeFunctionLock.unlock();
            }
        }
    }
}
