/*
 * Shows video frames on an Android Surface with OpenGL ES 2.0, doing all EGL and GL work on a
 * private Looper thread. Each public call posts a Runnable to that thread and then blocks on
 * mHandlerWait until the Runnable's finally block signals, or about one second passes. init must
 * succeed first, because it creates the thread, the Handler and the EGL state. Each frame call
 * uploads planes (or takes a caller's texture), builds the projection from the display settings,
 * draws one full-frame quad and swaps buffers. The display setters only store fields that the next
 * frame reads; uninit tears down EGL and ends the looper.
 */
package com.huawei.media.video.render;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.gles.EglCore;
import com.huawei.media.video.gles.FullFrameRect;
import com.huawei.media.video.gles.GlUtil;
import com.huawei.media.video.gles.Texture2dProgram;
import com.huawei.media.video.gles.WindowSurface;

import java.nio.ByteBuffer;

public class ViESurfaceRender {
    private static final String TAG = "HmeSurfaceRender";

    /**
     * Size of the last frame, written on the render thread just before getMatrixVideoP reads it to
     * work out the aspect ratio.
     */
    private int mSrcWidth = 0;
    private int mSrcHeight = 0;

    private EglCore mEglCore = null;
    private Surface mSurface = null;
    private WindowSurface mWindowSurface = null;
    private FullFrameRect mFullFrameBlitI420 = null;
    private FullFrameRect mFullFrameBlit2D = null;
    private FullFrameRect mFullFrameBlitExt = null;

    /**
     * Context that the EglCore was built to share with; onFrameTexure compares it with each
     * caller's context to decide whether to rebuild EGL.
     */
    private EGLContext mSharedEglContext = null;
    /**
     * Handler of the render thread; it stays null until that thread has prepared its Looper, and
     * every frame call dereferences it without a check.
     */
    private Handler mHandler = null;


    /**
     * GL texture names from eglInit; mTextureY also receives RGB data in onFrameRgb, so the
     * formats share it.
     */
    private int mTextureY = 0;
    private int mTextureU = 0;
    private int mTextureV = 0;

    private float[] mDisplayProjectionMatrix = new float[16];
    /**
     * Scratch matrices that getMatrixVideoP overwrites on every frame; only the render thread
     * touches them.
     */
    private float[] pM = new float[16];
    private float[] mvM = new float[16];
    private float[] tmpMatrix = new float[16];
    private float[] moveMatrix = new float[16];
    /**
     * Handshake between a calling thread and the render thread: the caller clears the flag, and
     * the posted Runnable sets it and calls notifyAll in its finally block.
     */
    private final Object mHandlerWait = new Object();
    private boolean mHandlerWaitNotified = false;

    // 2: crop to fill, 1: fit inside, otherwise stretch
    private int mAspectMode = 2;
    /**
     * Rotation in degrees applied about Z; only 90 and 270 also swap the view extents in
     * getMatrixVideoP.
     */
    private int mOrientation = 0;
    private int mProcessCount = 0;

    /**
     * Extra zoom factor and an offset that getMatrixVideoP applies in the quad's local units, so
     * the offset is multiplied by the scale.
     */
    private float mScaleRatio = 1.0f;
    private float mMoveWidth = 0.0f;
    private float mMoveHeight = 0.0f;

    /**
     * Only the value 1 enables a flip; any other value leaves that axis unflipped.
     */
    private int mMirrorX = 0;
    private int mMirrorY = 0;

    /**
     * Only stores the surface and logs its validity; no GL work happens until init, and eglInit
     * checks validity again.
     */
    public ViESurfaceRender(Surface surface) {
        this.mSurface = surface;
        if (!mSurface.isValid()) {
            Log.e(TAG, "surface is invalid!");
        } else {
            Log.i(TAG, "ViESurfaceRender: " + this.mSurface);
        }
    }

    public int init() {
        Log.i(TAG, "Enter init");
        // The thread runs Looper.loop until uninit quits it; mHandler is assigned from inside the
        // thread, so the caller has to poll for it below.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                mHandler = new Handler();
                Looper.loop();
            }
        };
        thread.setName("RenderHandler");
        thread.start();

        // Polls at most 100 times at 10 ms each, so it gives the thread roughly one second to
        // publish its Handler.
        for (int i = 0; i < 100; i++) {
            if (mHandler != null) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                Log.e(TAG, "sleep message =" + ex.getMessage());
            }
        }

        // Failure here is the only case in which init returns -1.
        if (mHandler == null) {
            Log.i(TAG, "Create handler failed");
            return -1;
        }

        // The flag is cleared before posting so that a true value left from an earlier call cannot
        // end the wait at once.
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    eglInit();
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });
        // The loop runs at most once: after a single wait(1000) it forces the flag to true. The
        // caller therefore resumes on notify or after about one second, whichever comes first, and
        // does not wait at all if the Runnable has already finished.
        synchronized (mHandlerWait) {
            try {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
            } catch (InterruptedException ex) {

            }
        }
        // Returns 0 even when eglInit returned early because the surface was invalid; frame calls
        // then find mWindowSurface null.
        return 0;
    }

    /**
     * Does nothing if init never created a Handler; otherwise it runs eglUninit on the render
     * thread and uses the same bounded wait as the other calls.
     */
    public void uninit() {
        Log.i(TAG, "Enter uninit");
        if (mHandler != null) {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglUninit();
                    } finally {
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            });

            synchronized (mHandlerWait) {
                try {
                    while (!mHandlerWaitNotified) {
                        mHandlerWait.wait(1000);
                        mHandlerWaitNotified = true;
                    }
                } catch (InterruptedException ex) {

                }
            }
            // quitSafely lets messages that are already due finish, then stops the loop, so the
            // render thread ends. mHandler keeps its old value.
            mHandler.getLooper().quitSafely();
        }
    }

    /**
     * Draws a texture that belongs to the caller's EGL context; OES selects the external-texture
     * program, and false selects the plain 2D program. It throws a NullPointerException here if
     * init never created the Handler.
     */
    public int onFrameTexure(final EGLContext sharedContext, final int texureId, final int width, final int height, final boolean OES) {
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        // A texture is only visible through a context that shares with its owner.
                        // When the caller's context changes, including the first call after init
                        // (which used a null shared context), the EGL state is rebuilt around the
                        // new one.
                        if (mSharedEglContext != sharedContext) {
                            eglUninit();
                            mSharedEglContext = sharedContext;
                            eglInit();
                        }

                        // Skips drawing when eglInit bailed out on an invalid surface, but still
                        // signals the waiting caller in the finally block.
                        if (mWindowSurface != null) {
                            mSrcWidth = width;
                            mSrcHeight = height;
                            int viewWidth = mWindowSurface.getWidth();
                            int viewHeight = mWindowSurface.getHeight();
                            getMatrixVideoP(mDisplayProjectionMatrix,viewWidth, viewHeight);
                            GLES20.glViewport(0, 0, viewWidth, viewHeight);
                            if (OES) {
                                mFullFrameBlitExt.drawFrame(texureId, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());
                            } else {
                                mFullFrameBlit2D.drawFrame(texureId, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());
                            }
                            mWindowSurface.swapBuffers();
                            GlUtil.checkGlError("draw done");
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "processFrame post : failed message =" + ex.getMessage());
                    }
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        synchronized (mHandlerWait) {
            try {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
            } catch (InterruptedException ex) {

            }
        }

        return 0;
    }

    public int onFrameI420(final byte[] ydata, final byte[] udata, final byte[] vdata, final int width, final int height) {
        // Counts calls from every frame path; the log fires on calls 1, 501, 1001 and so on.
        if (++mProcessCount % 500 == 1) {
            Log.i(TAG, "mProcessCount " + mProcessCount);
        }

        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        mSrcWidth = width;
                        mSrcHeight = height;

                        // Uploads must happen on this thread, where the window surface's context
                        // is current.
                        bindI420ToTexture(ydata, udata, vdata, width, height);

                        // Unlike onFrameTexure, there is no null check here; a missing surface
                        // raises an exception that the catch below logs, and the method still
                        // returns 0.
                        int viewWidth = mWindowSurface.getWidth();
                        int viewHeight = mWindowSurface.getHeight();
                        getMatrixVideoP(mDisplayProjectionMatrix,viewWidth, viewHeight);
                        GLES20.glViewport(0, 0, viewWidth, viewHeight);
                        // The projection sends the quad to view pixels, and the model matrix from
                        // getMatrixVideoP fits, crops or stretches it.
                        mFullFrameBlitI420.drawI420(mTextureY, mTextureU, mTextureV, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());
                        mWindowSurface.swapBuffers();
                        GlUtil.checkGlError("draw done");
                    } catch (Exception ex) {
                        Log.e(TAG, "processFrame post : failed message =" + ex.getMessage());
                    }
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        synchronized (mHandlerWait) {
            try {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
            } catch (InterruptedException ex) {

            }
        }
        return 0;
    }

    /**
     * Same flow as onFrameI420, but the U and V planes are full resolution.
     */
    public int onFrameYUV444(final byte[] ydata, final byte[] udata, final byte[] vdata, final int width, final int height) {
        if (++mProcessCount % 500 == 1) {
            Log.i(TAG, "mProcessCount " + mProcessCount);
        }

        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        mSrcWidth = width;
                        mSrcHeight = height;

                        bindYUV444ToTexture(ydata, udata, vdata, width, height);

                        int viewWidth = mWindowSurface.getWidth();
                        int viewHeight = mWindowSurface.getHeight();
                        getMatrixVideoP(mDisplayProjectionMatrix, viewWidth, viewHeight);
                        GLES20.glViewport(0, 0, viewWidth, viewHeight);
                        // Reuses the I420 program and the same three textures; only the plane
                        // sizes uploaded by bindYUV444ToTexture differ.
                        mFullFrameBlitI420.drawI420(mTextureY, mTextureU, mTextureV, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());
                        mWindowSurface.swapBuffers();
                        GlUtil.checkGlError("draw done");
                    } catch (Exception ex) {
                        Log.e(TAG, "processFrame post : failed message =" + ex.getMessage());
                    }
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        synchronized (mHandlerWait) {
            try {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
            } catch (InterruptedException ex) {

            }
        }
        return 0;
    }

    /**
     * Expects tightly packed 3-byte pixels; the data goes into mTextureY and is drawn with the 2D
     * program.
     */
    public int onFrameRgb(final byte[] rgbData, final int width, final int height) {
        if (++mProcessCount % 500 == 1) {
            Log.i(TAG, "mProcessCount " + mProcessCount);
        }

        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        mSrcWidth = width;
                        mSrcHeight = height;

                        bindRgbToTexture(rgbData, width, height);

                        int viewWidth = mWindowSurface.getWidth();
                        int viewHeight = mWindowSurface.getHeight();
                        getMatrixVideoP(mDisplayProjectionMatrix, viewWidth, viewHeight);
                        GLES20.glViewport(0, 0, viewWidth, viewHeight);
                        mFullFrameBlit2D.drawFrame(mTextureY, mDisplayProjectionMatrix, GlUtil.getIdEntityMatrix());
                        mWindowSurface.swapBuffers();
                        GlUtil.checkGlError("draw done");
                    } catch (Exception ex) {
                        Log.e(TAG, "processFrame post : failed message =" + ex.getMessage());
                    }
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        synchronized (mHandlerWait) {
            try {
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
            } catch (InterruptedException ex) {
            }
        }
        return 0;
    }

    /**
     * Takes effect at the next frame; the field's own comment lists the accepted values.
     */
    public void setDisplayMode(int mode) {
        Log.i(TAG, "setDisplayMode mode = " + mode);
        mAspectMode = mode;
    }

    /**
     * rate multiplies every scale factor in getMatrixVideoP; moveX and moveY are offsets in quad
     * units applied before that scale.
     */
    public void setRenderScaleRate(float rate, float moveX, float moveY) {
        Log.i(TAG, "setRenderScaleRate rate = " + rate + ", moveX = " + moveX + ", moveY = " + moveY);
        mScaleRatio = rate;
        mMoveWidth = moveX;
        mMoveHeight = moveY;
    }

    /**
     * Any degree value is passed to rotateM, but only 90 and 270 are treated as quarter turns when
     * the view extents are swapped.
     */
    public void setDisplayOrientation(int orientation) {
        Log.i(TAG, "setDisplayOrientation orientation = " + orientation);
        mOrientation = orientation;
    }

    /**
     * Read on the render thread at the next frame; mirrorX cancels the default vertical flip, and
     * mirrorY adds a horizontal one.
     */
    public void setDisplayMirror(int mirrorX, int mirrorY) {
        Log.i(TAG, "setDisplayMirror mirrorX = " + mirrorX + ", mirrorY = " + mirrorY);
        mMirrorX = mirrorX;
        mMirrorY = mirrorY;
    }

    /*EGL*/
    private void eglInit() {
        Log.i(TAG, "Enter eglInit");
        // With an invalid surface it returns before creating anything, so mEglCore, mWindowSurface
        // and all three programs stay null.
        if (!mSurface.isValid()) {
            LogUtils.e(TAG, "eglInit surface is invalid");
            return;
        }

        mEglCore = new EglCore(mSharedEglContext, 1);
        mWindowSurface = new WindowSurface(mEglCore, mSurface, false);
        // The window surface has to be current before the programs and textures are created,
        // because GL objects belong to the current context.
        mWindowSurface.makeCurrent();
        mFullFrameBlitI420 = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_I420));

        mFullFrameBlit2D = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        mFullFrameBlitExt = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));

        // All three plane textures are created once here and reused for every frame until
        // eglUninit deletes them.
        mTextureY = mFullFrameBlitI420.createTextureObject();
        mTextureU = mFullFrameBlitI420.createTextureObject();
        mTextureV = mFullFrameBlitI420.createTextureObject();
        Log.i(TAG, "leave eglInit");
    }

    private void eglUninit() {
        Log.i(TAG, "Enter eglUninit");
        // Textures and programs are deleted while the context is still current; every step is
        // null-guarded, so this can run after an early-returning eglInit or a previous teardown.
        if (mFullFrameBlitI420 != null) {
            mFullFrameBlitI420.deleteTextureObject(mTextureY);
            mFullFrameBlitI420.deleteTextureObject(mTextureU);
            mFullFrameBlitI420.deleteTextureObject(mTextureV);
            mFullFrameBlitI420.release(true);
            mFullFrameBlitI420 = null;
        }

        if (mFullFrameBlit2D != null) {
            mFullFrameBlit2D.release(true);
            mFullFrameBlit2D = null;
        }

        if (mFullFrameBlitExt != null) {
            mFullFrameBlitExt.release(true);
            mFullFrameBlitExt = null;
        }

        // Detaches the context before the window surface and the EglCore are released.
        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mWindowSurface != null) {
            mWindowSurface.release();
            mWindowSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        Log.i(TAG, "leave eglUninit");
    }

    /**
     * Builds mtx = projection × model × move for a quad drawn in a viewport of width × height
     * pixels. The ortho projection maps 0..width and 0..height to clip space, and the model matrix
     * centers the quad and then scales it by half-extents in pixels.
     */
    private void getMatrixVideoP(float[] mtx, int width, int height) {
        Matrix.orthoM(pM, 0, 0, width, 0, height, -1, 1);
        Matrix.setIdentityM(mvM, 0);
        Matrix.translateM(mvM, 0, width / 2f, height / 2f, 0);
        // A 180° turn about X flips the image vertically by default; mMirrorX == 1 adds a second
        // turn that cancels it.
        Matrix.rotateM(mvM, 0, 180, 1.0f, 0, 0);

        if (mMirrorY == 1) {
            // A 180° turn about Y mirrors the image left to right.
            Matrix.rotateM(mvM, 0, 180, 0, 1.0f, 0);
        }
        if (mMirrorX == 1) {
            Matrix.rotateM(mvM, 0, 180, 1.0f, 0, 0);
        }
        // Rotation comes before scaling in this matrix, so the scale below acts on the quad's
        // unrotated axes.
        Matrix.rotateM(mvM, 0, mOrientation, 0, 0, 1.0f);

        int videoWidth = mSrcWidth;
        int videoHeight = mSrcHeight;
        int orientation = mOrientation;

        // After this swap, "height" is the view extent that the quad's local x axis lands on once
        // rotated, and "width" is the extent along local y. Example: at orientation 0, a 1280×720
        // view gives width=720 and height=1280.
        if (orientation != 90 && orientation != 270) {
            int temp = height;
            height = width;
            width = temp;
        }

        // Each value is the extent that keeps the video's aspect when the other side is matched.
        // It uses float division, so a zero source size yields Infinity or NaN rather than an
        // exception.
        float fitWidth = (width * (float) videoWidth) / videoHeight;
        float fitHeight = (height * (float) videoHeight) / videoWidth;
        // Example: 1280×720 view, 640×480 video, orientation 0. Then width=720, height=1280,
        // fitWidth=960 and fitHeight=960. Since 960 < 1280, the else branch scales to 640×480,
        // which fills the width and overflows the 360 half-height, so the top and bottom are
        // cropped.
        if (mAspectMode == 2) {
            if (fitWidth - height > 0) {
                Matrix.scaleM(mvM, 0, fitWidth / 2f * mScaleRatio, width / 2f * mScaleRatio, 1);
            } else {
                Matrix.scaleM(mvM, 0, height / 2f * mScaleRatio, fitHeight / 2f * mScaleRatio, 1);
            }
        } else if (mAspectMode == 1) {
            // The same example takes the else branch and scales to 480×360: full height, 960
            // pixels wide, with bars left and right.
            if (fitWidth - height > 0) {
                Matrix.scaleM(mvM, 0, height / 2f * mScaleRatio, fitHeight / 2f * mScaleRatio, 1);
            } else {
                Matrix.scaleM(mvM, 0, fitWidth / 2f * mScaleRatio, width / 2f * mScaleRatio, 1);
            }
        } else {
            // Stretch mode matches both view extents and ignores the video aspect.
            Matrix.scaleM(mvM, 0, height / 2f * mScaleRatio, width / 2f * mScaleRatio, 1);
        }

        //Scale + Position
        Matrix.multiplyMM(tmpMatrix, 0, pM, 0, mvM, 0);

        //Move
        Matrix.setIdentityM(moveMatrix, 0);
        // Because the move matrix is multiplied on the right, the offset is applied in the quad's
        // local frame before scale, rotation and mirroring. With an x scale of 640, moveX=1 shifts
        // the image by 640 pixels.
        Matrix.translateM(moveMatrix, 0, mMoveWidth, mMoveHeight, 0);

        //Move + Scale + Position
        Matrix.multiplyMM(mtx, 0, tmpMatrix, 0, moveMatrix, 0);
    }

    /**
     * Expects planar I420 data: a width×height Y plane and two quarter-size chroma planes, each
     * uploaded as a one-byte-per-texel LUMINANCE texture.
     */
    private void bindI420ToTexture(byte[] ydata, byte[] udata, byte[] vdata, int width, int height) {
        int dataSize = width * height;

        // The alignment is picked so that both the luma rows (width bytes) and the chroma rows
        // (width/2 bytes) are multiples of it. For example, width 12 gives 2 (rows of 12 and 6
        // bytes), and width 16 gives 4 (rows of 16 and 8 bytes).
        if (width % 4 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        } else if (width % 8 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
        } else {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
        }

        ByteBuffer yBuf;
        // ByteBuffer.wrap throws IndexOutOfBoundsException if the array is shorter than the plane
        // size; the caller's catch then logs it and skips the frame.
        yBuf = ByteBuffer.wrap(ydata, 0, dataSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yBuf);

        // The quarter-size chroma plane equals (width/2)×(height/2) bytes when both dimensions are
        // even.
        dataSize /= 4;
        ByteBuffer uBuf;
        uBuf = ByteBuffer.wrap(udata, 0, dataSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureU);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, uBuf);

        ByteBuffer vBuf;
        vBuf = ByteBuffer.wrap(vdata, 0, dataSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureV);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, vBuf);

    }

    /**
     * All three planes are full size, so each array must hold at least width×height bytes.
     */
    private void bindYUV444ToTexture(byte[] ydata, byte[] udata, byte[] vdata, int width, int height) {
        int dataSize = width * height;

        // Every row is width bytes long, so the alignment follows width alone: odd widths give 1,
        // widths of 2 mod 4 give 2, and all others give 4.
        if (width % 2 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        } else if (width % 4 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
        } else {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
        }

        ByteBuffer yBuf;
        yBuf = ByteBuffer.wrap(ydata, 0, dataSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yBuf);

        ByteBuffer uBuf;
        uBuf = ByteBuffer.wrap(udata, 0, dataSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureU);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, uBuf);

        ByteBuffer vBuf;
        vBuf = ByteBuffer.wrap(vdata, 0, dataSize);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureV);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, vBuf);

    }

    /**
     * Uploads packed RGB into mTextureY; the array must hold width×height×3 bytes.
     */
    private void bindRgbToTexture(byte[] rgbData, int width, int height) {
        int dataSize = width * height;

        // A row is 3×width bytes, and that length is even or a multiple of 4 exactly when width
        // is, so testing width is enough.
        if (width % 2 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        } else if (width % 4 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
        } else {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
        }

        ByteBuffer byteBuffer;
        byteBuffer = ByteBuffer.wrap(rgbData, 0, dataSize * 3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, byteBuffer);
    }
}
