/*
 * Runs a legacy android.hardware.Camera preview into an OES SurfaceTexture owned by a
 * GLCameraProcess and passes processed frames to native code through JNIBridge, tagged with
 * nativeContext. The constructor builds the processor and starts a looper thread whose handler
 * receives frame-available events. startCapture then uses the processor's queue to bind the camera
 * to the shared texture and start preview. Each frame event queues a job that processes the OES
 * texture, latches the next image and wakes any thread blocked in awaitUpdateTextImage.
 * captureSysLock guards camera, isRunning and the processor for the caller, for queued jobs and
 * for stop and destroy; destroyCapture stops preview if it is running, quits the looper and
 * releases the camera.
 */
package com.huawei.media.video.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;

import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;
import com.huawei.media.video.gip.GLCameraProcess;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class VideoCaptureSurfaceTextureImpl extends VideoCaptureBase
        implements VideoCapture {

    private static final String TAG = "hme_engine_java[Suf]";
    /**
     * Pixel format given to setParam whenever preview parameters are applied in startCapture.
     */
    private int config_Pixel_Format = ImageFormat.NV21;
    /**
     * Static, so one flag is shared by every instance; notifyFinishSwapBuffer sets it and
     * awaitUpdateTextImage clears it, both under FRAME_LOCK.
     */
    private volatile static boolean mFrameWaitNotified = false;
    private final static Object FRAME_LOCK = new Object();
    /**
     * With the modulo-equals-1 checks, frames 1, 301, 601 and so on are logged.
     */
    private static final int PRINT_FRAME_INTERVAL = 300;

    private int mCapCount = 0;
    private int mProcessCount = 0;

    private GLCameraProcess cameraProcess;
    /**
     * Written by the captureHandler thread once its looper is prepared, which is why the
     * constructor polls it; set back to null by destroyCapture.
     */
    private Handler mCaptureHandler = null;

    public VideoCaptureSurfaceTextureImpl(int id, long nativeContext,
            Camera camera, VideoCaptureDeviceInfo.AndroidVideoCaptureDevice device) {

        LogUtils.i(TAG, "CREATE capture");
        captureSysLock.lock();
        try{
            this.captureId = id;
            this.nativeContext = nativeContext;
            this.camera = camera;
            // processCallback is a field initializer, so it is already set when the constructor
            // body runs. With OES input and TEXTURE output, frames are expected through
            // onProcessEndWithTexture.
            cameraProcess = new GLCameraProcess(processCallback, GLCameraProcess.InputFormat.INPUT_FORMAT_OES_TEXTURE);
            cameraProcess.setOutputFormat(GLCameraProcess.OutputFormat.TEXTURE);
        }finally{
            LogUtils.i(TAG, "CREATE capture captureSysLock.unlock()");
            captureSysLock.unlock();
        }

        // Dedicated looper thread so that frame-available callbacks run at maximum priority on
        // their own handler, not on the caller's thread.
        Thread cameraThread = new Thread() {

            @Override
            public void run() {
                Looper.prepare();
                mCaptureHandler = new Handler();
                Looper.loop();
            }

        };
        cameraThread.setName("captureHandler");
        cameraThread.setPriority(Thread.MAX_PRIORITY);
        cameraThread.start();

        // Wait up to about one second for the capture thread to create its handler
        for (int i = 0; i < 100 && mCaptureHandler == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "sleep message =" + e.getMessage());
            }
        }

    }

    @Override
    public int startCapture(final int width, final int height, final int fps, int n) {
        LogUtils.i(TAG, "startCapture: " + width + "x" + height + "@" + fps);

        boolean rst = false;
        try {
            captureSysLock.lock();
            // Output size is set and the processor started before the queued job asks it for the
            // shared texture.
            cameraProcess.setOutputSize(width, height);
            cameraProcess.startProcess();
            if (camera != null) {
                // Setup is deferred to the processor's queue. The job takes captureSysLock itself,
                // so it cannot interleave with stopCapture or destroyCapture.
                cameraProcess.runOnQueue(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i(TAG, "setPreviewTexture");
                        captureSysLock.lock();
                        try {
                            cameraProcess.getSharedSurfaceTexture().setOnFrameAvailableListener(
                                    onFrameAvailableListener, mCaptureHandler);
                            // If preview is already running, a repeated startCapture leaves the
                            // camera alone, although the processor has still been resized and
                            // restarted above.
                            if (camera != null && !isRunning) {
                                try {
                                    LogUtils.i(TAG, "camera.setPreviewTexture ");
                                    camera.setPreviewTexture(cameraProcess.getSharedSurfaceTexture());
                                } catch (Exception e) {
                                    LogUtils.e(TAG, "camera.setPreviewTexture error");
                                }
                                // White balance and size/fps parameters must be applied before
                                // startPreview for this session.
                                controlAutoWihteBalance(enableWhiteBalance);
                                setupCameraParam(width, height, fps);
                                camera.startPreview();
                                camera.setErrorCallback(new Camera.ErrorCallback() {
                                    @Override
                                    public void onError(int i, Camera camera) {
                                        LogUtils.e(TAG, "camera onError:" + i);
                                        // Error code 3 is reported only while nativeContext is
                                        // nonzero; destroyCapture zeroes it, so errors after
                                        // destruction are dropped.
                                        if (nativeContext != 0) {
                                            JNIBridge.notifyCapFail(3, nativeContext);
                                        }
                                    }
                                });
                                LogUtils.i(TAG, "start preview");
                                isRunning = true;
                            }
                        } catch (Exception e) {
                            LogUtils.i(TAG, "start preview failed, error");
                        } finally {
                            captureSysLock.unlock();
                        }
                    }
                });
                rst = true;
            } else {
                LogUtils.e(TAG, String.format(Locale.US, "Camera not initialized %d", captureId));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "startCapture Exception");
            rst = true;
        }
        finally{
            captureSysLock.unlock();
        }
        return rst ? 0 : -1;
    }

    @Override
    public int stopCapture() {
        LogUtils.i(TAG, "camera stopCapture");
        try {
            captureSysLock.lock();
            // The processor is stopped before the camera is detached. Every path returns 0,
            // including the one where the processor is null.
            if (cameraProcess != null) {
                cameraProcess.stopProcess();
            } else {
                LogUtils.e(TAG, "cameraProcess is null");
                return 0;
            }
            if (camera != null) {
                try {
                    LogUtils.i(TAG, "stopCapture begin");
                    // Detaching the texture may throw; the failure is logged and preview is still
                    // stopped.
                    camera.setPreviewTexture(null);
                } catch (Exception e) {
                    LogUtils.e(TAG, "stopCapture err");
                }
                camera.stopPreview();
                camera.setErrorCallback(null);
                LogUtils.i(TAG, "stopCapture end");
                isRunning = false;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "stopCapture Exception");
        } finally{
            captureSysLock.unlock();
        }
        return 0;
    }


    @Override
    public int destroyCapture() {
        LogUtils.i(TAG, "camera destroyCapture");
        captureSysLock.lock();
        try {
            LogUtils.i(TAG, "camera destroyCapture enter stopCapture!");
            // stopCapture locks captureSysLock again while this thread already holds it, so this
            // relies on the lock being reentrant.
            if (isRunning){
                stopCapture();
            }
            LogUtils.i(TAG, "camera destroyCapture exit stopCapture!");
            LogUtils.i(TAG, "camera mCaptureHandler release.");
            if (mCaptureHandler != null) {
                mCaptureHandler.removeMessages(0, null);
                mCaptureHandler.removeCallbacks(null);
                // Quitting the looper ends the captureHandler thread, so no frame-available events
                // are delivered after this point.
                mCaptureHandler.getLooper().quit();
                mCaptureHandler = null;
            }

            LogUtils.i(TAG, "camera destroyCapture enter release!");
            try {
                if (camera != null) {
                    LogUtils.i(TAG, "camera release enter");
                    camera.release();
                    LogUtils.i(TAG, "camera release leave");
                    camera = null;
                    // Zeroing nativeContext stops the error callback from notifying native code
                    // after release.
                    nativeContext = 0;
                    LogUtils.i(TAG, "camera destroyCapture exit release!");
                } else {
                    LogUtils.d(TAG, "camera already free!");
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "stopCapture Exception!");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "destroyCapture Exception");
        }  finally{
            captureSysLock.unlock();
        }
        return 0;
    }

    @Override
    public int restartCapture() {
        boolean rst = false;
        try {
            captureSysLock.lock();
            if (camera != null && isRunning) {
                if (cameraProcess != null) {
                    cameraProcess.runOnQueue(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.i(TAG, "restart Capture");
                            captureSysLock.lock();
                            try {
                                // Checked again because a stop or destroy can run between queuing
                                // the job and running it.
                                if (camera != null && isRunning) {
                                    camera.stopPreview();
                                    try {
                                        camera.setPreviewTexture(cameraProcess.getSharedSurfaceTexture());
                                    } catch (Exception e) {
                                        LogUtils.e(TAG, "setPreviewTexture Exception!");
                                    }
                                    camera.startPreview();

                                    LogUtils.i(TAG, "restart preview");
                                    isRunning = true;
                                } else {
                                    LogUtils.e(TAG, String.format(Locale.US,
                                            "restartCapture failed,Camera not initialized %d, or not running", captureId));
                                }
                            } catch (Exception e) {
                                LogUtils.e(TAG, "restart preview failed, error");
                            } finally {
                                captureSysLock.unlock();
                            }
                        }
                    });
                    rst = true;
                } else {
                    LogUtils.e(TAG, "cameraProcess is null");
                }
            } else {
                LogUtils.e(TAG, String.format(Locale.US, "Camera not initialized %d, or not running", captureId));
            }

        } catch (Exception e) {
            LogUtils.e(TAG, "restartCapture Exception");
            rst = true;
        } finally{
            captureSysLock.unlock();
        }

        return rst ? 0 : -1;
    }

    @Override
    public int setPreviewRotation(int rotation) {
        LogUtils.i(TAG, "set rotation: " + rotation);
        captureSysLock.lock();
        try{
            // Rotation is applied by the processor to its output, not to the camera's own
            // orientation.
            cameraProcess.setRotation(rotation);
        }
        catch(Exception e){
            LogUtils.e(TAG,"setPreviewRotation Exception");
        }
        finally{
            captureSysLock.unlock();
        }
        return 0;
    }

    private int setupCameraParam(int width, int height, int fps) {
        return setParam(config_Pixel_Format, width, height, fps);
    }

    @Override
    public int resetCaptureFormat(int width, int height, int fps) {
        return 0;
    }

    @Override
    public int openFlashLight(boolean enabled) {
        return 0;
    }

    @Override
    public int openAutoWhiteBalance(boolean enabled) {
        // Only records the flag; it takes effect through controlAutoWihteBalance the next time
        // startCapture starts preview.
        enableWhiteBalance = enabled;
        return 0;
    }

    @Override
    public int initCapture(int i, Context context) {
        // Not Used actually
        return 0;
    }

    @Override
    public void setDeliverFrameType(boolean rawFrame, boolean eglFrame) {
    }

    @Override
    public int enableBeauty(boolean enabled, float smoothNess, float whitenNess, Context context) {
        return 0;
    }

    private SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener =
            new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
            // Counted on the captureHandler thread, one per frame-available event.
            mCapCount += 1;
            if (mCapCount % PRINT_FRAME_INTERVAL == 1) {
                LogUtils.i(TAG, "VideoCaptureSurfaceTextureImpl:,onFrameAvailable,capture frame Count:" + mCapCount);
            }
            // Processing runs on the processor queue. processOESTexture reads the texture before
            // updateTexImage latches the newest image, so each pass handles the image latched by
            // the previous pass. The first pass therefore processes whatever the texture held
            // before any latch.
            cameraProcess.runOnQueue( new Runnable() {
                @Override
                public void run() {
                    cameraProcess.processOESTexture(cameraProcess.getTextureID4surfaceTexture());
                    if (surfaceTexture != null) {
                        surfaceTexture.updateTexImage();
                    }
                    notifyFinishSwapBuffer();
                }
            } );
        }
    };

    /**
     * Static and shared, so one frame from any instance wakes every waiter.
     */
    public static void notifyFinishSwapBuffer() {
        synchronized (FRAME_LOCK) {
            mFrameWaitNotified = true;
            FRAME_LOCK.notifyAll();
        }
    }

    /**
     * The flag is cleared first, so only a notification that arrives after this call can end the
     * wait. An interrupt is logged and the method returns normally.
     */
    public static void awaitUpdateTextImage() {
        synchronized (FRAME_LOCK) {
            mFrameWaitNotified = false;
        }


        try {
            synchronized (FRAME_LOCK) {
                // Waits for at most one timeout period before giving up
                while (!mFrameWaitNotified) {
                    FRAME_LOCK.wait(100);
                    // Setting the flag here ends the loop after one wait, whether it was woken or
                    // timed out after 100 ms.
                    mFrameWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "awaitUpdateTextImage InterruptedException");
        }
    }

    /**
     * Forwards processor output to native code in whichever form the processor delivers: byte
     * array, buffer or texture.
     */
    private GLCameraProcess.Callback processCallback = new GLCameraProcess.Callback(){
        @Override
        public void onProcessEnd(byte[] data, int size) {
            JNIBridge.provideCameraFrame(data, size, 0, nativeContext);
        }

        @Override
        public void onProcessEnd(Buffer buffer, int size) {
            // The Buffer must be a ByteBuffer, or this cast throws ClassCastException.
            JNIBridge.provideCameraFrameBuffer((ByteBuffer) buffer, size, 0, nativeContext);
        }

        @Override
        public void onProcessEndWithTexture(EGLContext eglContext, int textureID, boolean isOES, int rotation, int width, int height) {
            // Counts frames delivered as textures, logged on the same 300-frame cadence as
            // captured frames.
            mProcessCount += 1;
            if (mProcessCount % PRINT_FRAME_INTERVAL == 1) {
                LogUtils.i(TAG, "VideoCaptureSurfaceTextureImpl:,onProcessEndWithTexture,processed frame Count:" + mProcessCount);
            }
            JNIBridge.provideCameraTexture(eglContext, textureID, isOES, rotation, width, height, nativeContext);
        }
    };
}
