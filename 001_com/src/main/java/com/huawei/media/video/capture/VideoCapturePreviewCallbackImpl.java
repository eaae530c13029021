/*
 * Drives an Android camera in buffered preview mode and passes each NV21 preview frame to native
 * code through JNIBridge, optionally first through a GL beauty filter. startCapture only sets the
 * camera parameters and registers this object as a callback on the local renderer's SurfaceHolder.
 * The preview is then started by the surface callbacks: surfaceCreated queues three reusable frame
 * buffers and attaches the display, and surfaceChanged starts the preview and sets isRunning.
 * onPreviewFrame forwards matching frames either straight to native code or into the beauty
 * processor, whose output comes back through onOutputBeautifiedFrame. All of these entry points,
 * and stopCapture and destroyCapture, take the shared captureSysLock so camera, buffers and flags
 * change under one lock.
 */
package com.huawei.media.video.capture;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.huawei.media.video.CaptureCapabilityAndroid;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogFile;
import com.huawei.media.video.LogUtils;
import com.huawei.media.video.ViERenderer;
import com.huawei.media.video.VideoCapture;
import com.huawei.media.video.VideoCaptureDeviceInfo;
import com.huawei.media.video.gip.GLBeautyProcessNv21ToNv21;

import java.util.List;
import java.util.Locale;

public class VideoCapturePreviewCallbackImpl extends VideoCaptureBase implements VideoCapture,
        Camera.PreviewCallback, SurfaceHolder.Callback, GLBeautyProcessNv21ToNv21.OutputCallback {
    private static final String TAG = "hme_engine_java" + "[" + "CamP" + "]";
    private static final int LOGLEVEL = 2;
    private static final boolean VERBOSE = false;
    private static final String JAVA_VERSION = "LOG-iMedia Video BUSINESS 1.2.3.B010";

    /**
     * How many preview buffers addCallbackBuffersForCamera hands to the camera, each held in one
     * of the g_buffer fields.
     */
    private static final int NUM_CAPTURE_BUFFERS = 3;
    private VideoCaptureDeviceInfo.AndroidVideoCaptureDevice currentDevice = null;
    protected CaptureCapabilityAndroid currentCapability = null;
    PixelFormat pixelFormat = null;

    /**
     * Default preview format, used when the requested format is not offered and as the format
     * whose bit depth sizes buffers at construction.
     */
    private int PIXEL_FORMAT = ImageFormat.NV21; // default

    /**
     * True from construction until destroyCapture releases the camera; the surface callbacks do
     * nothing with the camera once it is false.
     */
    private boolean captureSystemRunFlag = false;
    /**
     * Byte size every preview frame must have to be forwarded; set by startCapture as
     * width*height*bitsPerPixel/8.
     */
    protected int expectedFrameSize = 0;
    /**
     * Passed unchanged to native code as the format argument for frames that skip the beauty
     * processor.
     */
    private int outputPixelForamt = 12;
    /**
     * Set by surfaceCreated once buffers and display are attached and cleared by surfaceChanged
     * after startPreview, so a repeated surfaceCreated in between does not set up the preview
     * again.
     */
    private boolean isStartPreviewFlag = false;
    private SurfaceHolder localPreview = null;
    /**
     * Becomes true once setPreviewCallback queues buffers; onPreviewFrame then gives each used
     * buffer back to the camera.
     */
    private boolean ownsBuffers = false;
    private byte[] g_buffer1;
    private byte[] g_buffer2;
    private byte[] g_buffer3;
    /**
     * Size the three g_buffer arrays were last allocated with; 0 forces new arrays on the next
     * addCallbackBuffersForCamera call.
     */
    private int capMemorySize = 0;

    protected GLBeautyProcessNv21ToNv21 beautyProcess = null;
    /**
     * When true, startCapture and enableBeauty start the beauty processor and onPreviewFrame
     * routes frames through it.
     */
    protected boolean enablePreProcess = false;
    private float buffingLevel = 0.5f;
    private float complexionAlpha = 0.5f;
    /**
     * Static, so the frame-logging count is shared by every instance of this class.
     */
    private static int cameraCnt = 0;
    // -1: not checked yet, 0: not supported, 1: supported
    private static int isSupportBeautyFlag = -1;

    /**
     * Picks the camera fps range that contains the requested rate and has the closest lower bound;
     * the rates are in the camera's units of thousandths of a frame per second.
     */
    private static class MatchPreviewFpsRange {
        private int configFps;
        private List<int[]> fpsRange;
        private int minFps;
        private int maxFps;
        public MatchPreviewFpsRange(int configFps, List<int[]> fpsRange) {
            this.configFps = configFps;
            this.fpsRange = fpsRange;
        }
        public int getMinFps() {
            return minFps;
        }

        public int getMaxFps() {
            return maxFps;
        }

        /**
         * Rescans every call; if no range contains configFps, minFps and maxFps stay 0 and the
         * caller leaves the camera's range unchanged.
         */
        public MatchPreviewFpsRange invoke() {
            minFps = 0;
            maxFps = 0;
            // Only ranges whose lower bound lies less than 30000 below configFps can be chosen,
            // because a difference must beat this start value.
            int minDiffFps = 30000;
            for (int idx = 0; idx < fpsRange.size(); idx ++) {
                int[] ranges = fpsRange.get(idx);
                // Example: configFps 30000 with ranges [15000,30000] and [30000,30000] gives
                // differences 15000 and 0, so [30000,30000] is chosen.
                if (configFps >= ranges[0] && configFps <= ranges[1]) {
                    int diffFps = configFps - ranges[0];
                    if (diffFps < minDiffFps) {
                        minDiffFps = diffFps;
                        minFps = ranges[0];
                        maxFps = ranges[1];
                    }
                }
            }
            return this;
        }
    }

    /**
     * Only stores the camera and ids under the lock and reads the bit depth of the default format;
     * the camera is not configured until startCapture.
     */
    public VideoCapturePreviewCallbackImpl(
            int captureId, long nativeContext,
            Camera camera, VideoCaptureDeviceInfo.AndroidVideoCaptureDevice currentDevice) {
        LogUtils.i(TAG, "enter VideoCapturePreviewCallbackImpl! java version:" + JAVA_VERSION);
        captureSysLock.lock();
        try {
            currentCapability = new CaptureCapabilityAndroid();
            pixelFormat = new PixelFormat();

            this.captureId = captureId;
            this.nativeContext = nativeContext;
            this.camera = camera;
            this.currentDevice = currentDevice;
            // Fills the shared pixelFormat object, whose bitsPerPixel is later overwritten by
            // checkFormatBits and used for every buffer size.
            PixelFormat.getPixelFormatInfo(PIXEL_FORMAT, pixelFormat);
            captureSystemRunFlag = true;
            // An unknown format is only logged here; construction still completes and
            // captureSystemRunFlag stays true.
            if (pixelFormat.bitsPerPixel == -1) {
                LogUtils.e(TAG, "VideoCapturePreviewCallbackImpl fail! not support format:" + PIXEL_FORMAT);
            }
        } finally {
            captureSysLock.unlock();
        }
        LogUtils.i(TAG, "VideoCapturePreviewCallbackImpl.java!" + " leave VideoCapturePreviewCallbackImpl!");
    }

    /**
     * Returns 0 on success, -1 for missing camera state or an unusable format, and -2 when a
     * camera call throws; the preview itself starts later in the surface callbacks.
     */
    public int startCapture(int width, int height, int maxFPS, int previewImageFormat) {
        LogUtils.i(TAG, "StartCapture " + width + "x" + height + "@"
                + maxFPS + " previewImageType:" + previewImageFormat);

        captureSysLock.lock();
        try {
            // The beauty processor is created and sized to the requested frame on every start, but
            // only started if beauty was enabled beforehand.
            if (beautyProcess == null) {
                beautyProcess = new GLBeautyProcessNv21ToNv21();
            }
            beautyProcess.setOutputCallback(this);
            beautyProcess.configureOutputSize(width, height);
            if (enablePreProcess) {
                beautyProcess.enableBeauty(true, buffingLevel, complexionAlpha);
                beautyProcess.start();
            }

            if (null == camera) {
                LogUtils.e(TAG, "Camera not initialized camera" + captureId);
                return -1;
            }

            if (null == currentCapability) {
                LogUtils.e(TAG, "null == currentCapability in StartCapture!");
                return -1;
            }

            currentCapability.width = width;
            currentCapability.height = height;
            currentCapability.maxFPS = maxFPS;

            // usePicFormat first holds the number of formats offered and is then reused for the
            // chosen format code.
            List<Integer> list = camera.getParameters().getSupportedPreviewFormats();
            int usePicFormat = list.size();
            if (usePicFormat <= 0) {
                LogUtils.e(TAG, "StartCapture: suport format num: " + usePicFormat + "is invalid");
                return -1;
            }
            int currentFormat = checkLocalSupportedFormat(previewImageFormat, list);
            LogUtils.i(TAG, "StartCapture: current format:" + currentFormat);
            // Returns 0 only when neither the chosen format nor NV21 has a known bit depth, which
            // ends the start with -1.
            usePicFormat = checkFormatBits(currentFormat);
            if (usePicFormat == 0) {
                return -1;
            }

            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                LogUtils.e(TAG, "start capture! null == parameters!");
                return -1;
            }

            parameters.setPreviewSize(currentCapability.width, currentCapability.height);
            parameters.setPreviewFormat(usePicFormat);

            // Closest single frame rate; it is applied only when the camera reports no fps ranges.
            Integer configFps = checkSupportedFps(maxFPS, parameters);
            List<int[]> fpsRange = parameters.getSupportedPreviewFpsRange();
            // Camera fps ranges are scaled by 1000, so a request of 30 fps is matched as 30000.
            int inputFrameFps = maxFPS * 1000;

            // The range API is preferred; setPreviewFrameRate is the fallback for cameras that
            // list no ranges.
            if (fpsRange != null) {
                MatchPreviewFpsRange matchPreviewFpsRange = new MatchPreviewFpsRange(inputFrameFps, fpsRange).invoke();
                if (matchPreviewFpsRange.getMaxFps() > 0) {
                    parameters.setPreviewFpsRange(matchPreviewFpsRange.getMinFps(), matchPreviewFpsRange.getMaxFps());
                }
            } else {
                // checkSupportedFps returns -1 when the camera lists no single rates either, and
                // then no frame rate is set.
                if (configFps > 0) {
                    LogUtils.i(TAG, "configFps:" + configFps + ", InputFrameFps:" + inputFrameFps);
                    parameters.setPreviewFrameRate(configFps);
                } else {
                    LogUtils.i(TAG, "configFps <= 0");
                }
            }

            setFocusMode(parameters);

            // Applies the flag stored by openAutoWhiteBalance, so a change there takes effect on
            // the next startCapture.
            controlAutoWihteBalance(enableWhiteBalance);

            LogUtils.i(TAG, "StartCapture! PIXEL_FORMAT:"
                    + PIXEL_FORMAT + " Config PicFormat: " + previewImageFormat
                    + "current PicFormat:" + usePicFormat
                    + " pixelFormat.bitsPerPixel:" + pixelFormat.bitsPerPixel);

            // All preview size, format, fps and focus changes reach the camera only through this
            // one setParameters call.
            camera.setParameters(parameters);

            // Registering here makes surfaceCreated and surfaceChanged start the preview once the
            // renderer's surface exists.
            localPreview = ViERenderer.getLocalRenderer();
            if (localPreview != null) {
                localPreview.addCallback(this);
            } else {
                LogUtils.e(TAG, "localPreview null!!");
            }

            // Example: 640x480 NV21 at 12 bits per pixel gives 640*480*12/8 = 460800 bytes, the
            // length onPreviewFrame accepts.
            int bufSize = width * height * pixelFormat.bitsPerPixel / 8;
            isStartPreviewFlag = false;
            expectedFrameSize = bufSize;
            LogUtils.i(TAG, "StartCapture success!");

        } catch (RuntimeException ex) {
            LogUtils.e(TAG, "Failed to start camera RuntimeException");
            return -2;
        } catch (Exception e) {
            LogUtils.e(TAG, "Failed to start camera");
            return -2;
        } finally {
            captureSysLock.unlock();
        }
        return 0;
    }

    /**
     * Switches to continuous-picture focus on API 14 and later when the camera lists it, except on
     * one device model that is skipped by name; other modes are left alone.
     */
    private void setFocusMode(Camera.Parameters parameters) {
        if (Build.VERSION.SDK_INT >= 14) {
            if (!MODEL.equals("Full Android on exynos4412")) {
                if (!parameters.getFocusMode().equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    for (String focesMode : parameters.getSupportedFocusModes()) {
                        LogUtils.e(TAG, "focesMode:" + focesMode);
                        if (focesMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            LogUtils.i(TAG, "Support continuous-picture mode!");
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            return;
                        }
                    }
                } else {
                    LogUtils.d(TAG, "Default mode is continuous-picture!");
                }
            }
        }
    }

    /**
     * Returns maxFPS when the camera lists it exactly, otherwise the listed rate nearest to it,
     * maxFPS when the list is empty, or -1 when the list is null.
     */
    private Integer checkSupportedFps(int maxFPS, Camera.Parameters parameters) {
        Integer diffFps = 0;
        int configFps = maxFPS;
        List<Integer> fpsRangeList = parameters.getSupportedPreviewFrameRates();
        if (fpsRangeList == null) {
            return -1;
        }
        // Example: maxFPS 25 with rates 15, 24, 30 gives differences 10, 1 and 5, so 24 is
        // returned.
        for (Integer fps : fpsRangeList) {
            if (maxFPS == fps) {
                configFps = maxFPS;
                break;
            } else {
                Integer tmpDiff = Math.abs(maxFPS - fps);
                // A difference of 0 marks that no candidate is stored yet, so the first
                // non-matching rate is always taken.
                if (diffFps == 0) {
                    diffFps = tmpDiff;
                    configFps = fps;
                }
                if (diffFps > tmpDiff) {
                    diffFps = tmpDiff;
                    configFps = fps;
                }
            }
        }
        return configFps;
    }

    /**
     * Looks up the format's bit depth into the shared pixelFormat, falling back to NV21 when the
     * depth is reported as -1.
     */
    private int checkFormatBits(int usePicFormat) {
        PixelFormat.getPixelFormatInfo(usePicFormat, pixelFormat);
        // The fallback leaves pixelFormat holding NV21's depth, which then sizes the buffers to
        // match the format actually set.
        if (pixelFormat.bitsPerPixel == -1) {
            LogUtils.i(TAG, "start capture! not support format:" + usePicFormat);
            usePicFormat = ImageFormat.NV21;
            PixelFormat.getPixelFormatInfo(usePicFormat, pixelFormat);
            if (pixelFormat.bitsPerPixel == -1) {
                LogUtils.e(TAG, "start capture! not support format:NV21");
                usePicFormat = 0;
            }
        }
        return usePicFormat;
    }

    /**
     * Returns the requested format if the camera lists it, else NV21 if listed, else the last
     * format in the list.
     */
    private int checkLocalSupportedFormat(int previewImageFormat, List<Integer> list) {
        boolean isSupported = false;
        LogUtils.d(TAG, "checkLocalSupportedFormat: support format num:" + list.size());
        for (Integer suportFormat : list) {
            LogUtils.d(TAG, "checkLocalSupportedFormat: suport format:" + suportFormat);
            if (suportFormat == previewImageFormat) {
                isSupported = true;
            }
        }

        // falls back to the last listed format when the default one is missing
        int lastFormat = PIXEL_FORMAT;
        // Only reached when the requested format is absent; the second scan checks NV21 and
        // remembers the last listed format as a final choice.
        if (!isSupported) {
            LogUtils.e(TAG, "checkLocalSupportedFormat: not support config format: " + previewImageFormat);
            previewImageFormat = PIXEL_FORMAT;
            for (Integer suportFormat : list) {
                LogUtils.d(TAG, "checkLocalSupportedFormat: suport format:" + suportFormat);
                if (suportFormat == previewImageFormat) {
                    isSupported = true;
                }
                lastFormat = suportFormat;
            }
        } else {
            return previewImageFormat;
        }

        if (!isSupported) {
            LogUtils.e(TAG, "checkLocalSupportedFormat: not support default format: " + previewImageFormat);
            previewImageFormat = lastFormat;
        }
        return previewImageFormat;
    }

    /**
     * Stops beauty processing first so no beautified frames arrive after the preview stops;
     * returns -1 when the camera is null or a camera call throws, otherwise 0.
     */
    public int stopCapture() {
        LogUtils.i(TAG, "Enter java StopCapture! isRunning:" + isRunning);
        captureSysLock.lock();
        try {
            if (beautyProcess != null) {
                beautyProcess.stop();
                beautyProcess = null;
            }
            // The flash is turned off before stopPreview while the camera is still in use.
            if ((camera != null) && isRunning) {
                try {
                    openFlashLight(false);
                    camera.stopPreview();
                    isRunning = false;
                    // Clearing the callback detaches this object from the camera so no further
                    // frames or buffers are delivered to it.
                    if (android.os.Build.VERSION.SDK_INT > 7) {
                        camera.setPreviewCallbackWithBuffer(null);
                    } else {
                        camera.setPreviewCallback(null);
                    }
                    if (localPreview != null) {
                        localPreview.removeCallback(this);
                    }
                } catch (RuntimeException ex) {
                    LogUtils.e(TAG, "Failed to stop camera RuntimeException");
                    return -1;
                } catch (Exception e) {
                    LogUtils.e(TAG, "Failed to stop camera");
                    return -1;
                }
            } else if (camera == null) {
                LogUtils.e(TAG, "camera==null or camera flag not true in StopCapture! flag: " + isRunning);
                return -1;
            } else {
                // When the preview never started, only the surface callback is removed so a later
                // surface event cannot start it.
                try {
                    if (localPreview != null) {
                        localPreview.removeCallback(this);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "Failed to removeCallback!");
                    return -1;
                }
            }
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "stop camera RuntimeException");
            Log.e(TAG, "Message" + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "Failed to stop camera");
            Log.e(TAG, "Message" + e.getMessage());
        } finally {
            captureSysLock.unlock();
        }
        LogUtils.i(TAG, "leave java StopCapture! isRunning:" + isRunning);
        return 0;
    }

    /**
     * Releases the camera and clears every reference; afterwards camera is null, so startCapture
     * and setPreviewRotation return -1.
     */
    public int destroyCapture() {
        LogUtils.i(TAG, "enter destroyCapture!");
        captureSysLock.lock();
        try {
            LogUtils.i(TAG, "CaptureSystemRunFlag:" + captureSystemRunFlag
                    + " isRunningFlag:" + isRunning);
            // The flag makes a second destroyCapture skip the release and only clear fields again.
            if (captureSystemRunFlag) {
                if (isRunning) {
                    stopCapture();
                }
                try {
                    LogUtils.d(TAG, "before camera.release");
                    if (camera != null) {
                        camera.release();
                        camera = null;
                        nativeContext = 0;
                    } else {
                        LogUtils.d(TAG, "camera already free!");
                    }
                    LogUtils.d(TAG, "after camera.release");
                } catch (Exception e) {
                    LogUtils.e(TAG, "Failed to delete camera android! Msg: " + e.getMessage());
                    captureSystemRunFlag = false;
                    return -1;
                }
                captureSystemRunFlag = false;
            }
            // Runs even when the capture system was already down, so repeated calls leave the same
            // cleared state.
            freeResource();
        } finally {
            captureSysLock.unlock();
        }
        LogUtils.i(TAG, "leave destroyCapture!");
        return 0;
    }

    /**
     * Drops all per-capture state; capMemorySize 0 makes the next buffer setup allocate new
     * arrays.
     */
    private void freeResource() {
        currentCapability = null;
        localPreview = null;
        captureId = 0;
        nativeContext = 0;
        currentDevice = null;
        pixelFormat = null;
        camera = null;

        g_buffer1 = null;
        g_buffer2 = null;
        g_buffer3 = null;
        capMemorySize = 0;
    }

    public int openFlashLight(boolean openFlight) {
        return controlFlashLight(openFlight);
    }

    /**
     * Only stores the flag; startCapture applies it.
     */
    public int openAutoWhiteBalance(boolean openWb) {
        enableWhiteBalance = openWb;
        return 0;
    }

    /**
     * restartCapture, initCapture and resetCaptureFormat do nothing and report success.
     */
    public int restartCapture() {
        return 0;
    }

    public int initCapture(int cameraId, Context context) {
        return 0;
    }

    public int resetCaptureFormat(int width, int height, int pixelFormat) {
        return 0;
    }

    /**
     * Sets the preview display orientation under the lock; returns -1 when the camera is gone or a
     * camera call throws.
     */
    public int setPreviewRotation(int rotation) {
        LogUtils.i(TAG, "SetPreviewRotation start, rotation=" + rotation);
        captureSysLock.lock();
        try {
            if (null == camera) {
                LogUtils.e(TAG, "Camera not initialized in SetPreviewRotation!");
                return -1;
            }
            boolean isRunningTmp = isRunning;
            int frontRotation = rotation;
            // This front camera type gets a mirrored angle instead of the requested one.
            if (currentDevice.frontCameraType == VideoCaptureDeviceInfo.FrontFacingCameraType.ANDROID23) {
                if (MODEL.equals("GT-I9001") || MODEL.equals("LG-E730")) {
                    // Two models get an extra 180 degrees: rotation 90 gives (360-90+180)%360 =
                    // 90, and rotation 0 gives 180.
                    frontRotation = (360 - rotation + 180) % 360;
                } else {
                    // Mirrors the angle: rotation 90 gives 270, and rotation 0 stays 0 through the
                    // modulo.
                    frontRotation = (360 - rotation) % 360;
                }
            }

            if (LogFile.isOpenLogcat()) {
                Log.i(TAG, "SetPreviewRotation 3");
            }

            camera.setDisplayOrientation(frontRotation);

        } catch (Exception ex) {
            if (LogFile.isOpenLogcat()) {
                Log.e(TAG, "Failed in setPreviewCallback!");
                Log.e(TAG, "Message" + ex.getMessage());
            }
            return -1;
        } finally {
            captureSysLock.unlock();
        }
        LogUtils.i(TAG, "SetPreviewRotation end, rotation=" + rotation);
        return 0;
    }

    /**
     * Beauty needs SDK above 23, or SDK 23 with OpenGL ES 3.0.
     */
    private boolean isSupportBeauty(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            LogUtils.e(TAG, "[Err] Get ACManager failed");
            return false;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        if (info == null) {
            LogUtils.e(TAG, "[Err] Get Info failed!");
            return false;
        }
        // If the SDK string cannot be parsed, sdkInt stays 0 and beauty is reported unsupported.
        int sdkInt = 0;
        try {
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception e) {
            LogUtils.e(TAG, "" + e);
        }

        if (sdkInt > 23) {
            return true;
        }

        // reqGlEsVersion carries the major version in its upper 16 bits, so 0x30000 is OpenGL ES
        // 3.0.
        if ((sdkInt == 23) && (info.reqGlEsVersion >= 0x30000)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the beauty settings and starts or stops the processor; returns -1 only on the call
     * that first finds beauty unsupported.
     */
    public int enableBeauty(boolean enablePreProcess, float buffingLevel, float complexionAlpha, Context context) {
        LogUtils.i(TAG, "enable beauty: " + enablePreProcess);
        // The check result is static, so it is made once for all instances; later calls on an
        // unsupported system return 0 without changing anything.
        if (isSupportBeautyFlag == 0) {
            LogUtils.i(TAG, "System Not Support Beauty!");
            return 0;
        } else if (isSupportBeautyFlag == -1) {
            // Set to 0 before checking so a failed check is remembered and never repeated.
            isSupportBeautyFlag = 0;
            if (!isSupportBeauty(context)) {
                LogUtils.i(TAG, "System Not Support Beauty!");
                return -1;
            } else {
                isSupportBeautyFlag = 1;
            }
        }

        captureSysLock.lock();
        try {
            this.enablePreProcess = enablePreProcess;
            this.buffingLevel = buffingLevel;
            this.complexionAlpha = complexionAlpha;

            // Disabling stops and drops the processor; startCapture creates a new one on the next
            // start.
            if (beautyProcess != null) {
                if (!enablePreProcess) {
                    beautyProcess.stop();
                    beautyProcess = null;
                } 
            }

            // A processor created here takes its output size from the capability set by the last
            // startCapture.
            if (enablePreProcess) {
                if (beautyProcess == null) {
                    beautyProcess = new GLBeautyProcessNv21ToNv21();
                    beautyProcess.setOutputCallback(this);
                    beautyProcess.configureOutputSize(currentCapability.width, currentCapability.height);
                }
                beautyProcess.enableBeauty(true, buffingLevel, complexionAlpha);
                beautyProcess.start();
            }
        } finally {
            captureSysLock.unlock();
        }
        return 0;
    }

    /**
     * Runs for each filled preview buffer; frames with the wrong length are dropped and not given
     * back to the camera.
     */
    public void onPreviewFrame(byte[] video_frame, Camera camera) {
        captureSysLock.lock();
        try {
            // Frames arriving while the renderer's surface is invalid are ignored.
            if (localPreview != null) {
                Surface surface = localPreview.getSurface();
                if (!surface.isValid()) {
                    LogUtils.d(TAG, "Invalid preview surface!");
                    return;
                }
            }

            // Logs the frame length about once every 1800 frames and resets the counter so it
            // cannot grow without bound.
            if (cameraCnt % 1800 == 0) {
                cameraCnt = 0;
                LogUtils.i(TAG, "preview frame length" + video_frame.length);
            }
            cameraCnt++;

            if (isRunning && (video_frame != null) && (camera != null)) {
                try {
                    // Only frames sized exactly for the configured width, height and format are
                    // forwarded.
                    if (video_frame.length == expectedFrameSize) {
                        // In beauty mode the frame goes to the processor and reaches native code
                        // later through onOutputBeautifiedFrame.
                        if (enablePreProcess && beautyProcess != null) {
                            beautyProcess.processNV21(video_frame, video_frame.length);
                        } else {
                            JNIBridge.provideCameraFrame(video_frame, expectedFrameSize,
                                    outputPixelForamt, nativeContext);
                        }
                        // Giving the buffer back lets the camera refill it; with only three
                        // buffers queued, the camera runs out of buffers if they are not returned.
                        if (ownsBuffers) {
                            camera.addCallbackBuffer(video_frame);
                        }
                    } else {
                        LogUtils.d(TAG, "err! frame delivered " + " length " + video_frame.length
                                + " expectedFrameSize=" + expectedFrameSize);
                    }
                } catch (RuntimeException ex) {
                    LogUtils.e(TAG, "Failed in onPreviewFrame RuntimeException!");
                    return;
                } catch (Exception e) {
                    LogUtils.e(TAG, "Failed in onPreviewFrame!");
                    return;
                }
            }
        } finally {
            captureSysLock.unlock();
        }
    }

    /**
     * Sets up the preview on the new surface but leaves startPreview to surfaceChanged.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        captureSysLock.lock();
        try {
            LogUtils.i(TAG, "enter surfaceCreated! isRunning:" + isRunning + " isStartPreviewFlag:"
                    + isStartPreviewFlag + " holder:" + holder);
            // Works only while the capture system is live and no setup is pending; a running
            // preview is stopped first so buffers and display can be attached again.
            if (captureSystemRunFlag && !isStartPreviewFlag) {
                if (null != camera) {
                    if (isRunning) {
                        camera.stopPreview();
                        isRunning = false;
                        LogUtils.i(TAG, "stop preview!");
                    }
                    // Marked before setup so a second surfaceCreated before surfaceChanged is
                    // ignored.
                    isStartPreviewFlag = true;
                    setPreviewCallback();
                    camera.setPreviewDisplay(holder);
                    LogUtils.i(TAG, "setPreviewDisplay ok!");
                }
            } else if (isStartPreviewFlag) {
                LogUtils.i(TAG, "now is starting preview, can't repeat start preview!");
            } else {
                LogUtils.e(TAG, "camera has destroyed in surfaceCreated");
            }
        } catch (Throwable t) {
            LogUtils.e(TAG, "Exception in surfaceCreated()");
            return;
        } finally {
            captureSysLock.unlock();
        }

        // The 20 ms pause happens after the lock is released, so it does not block frame
        // callbacks.
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "sleep  InterruptedException!");
        }
        LogUtils.i(TAG, "leave surfaceCreated! ");
    }

    /**
     * Starts the preview if it is not running and clears the pending flag set by surfaceCreated;
     * failures are logged and nothing else changes.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        captureSysLock.lock();
        try {
            LogUtils.i(TAG, "enter surfaceChanged, format=" + format
                    + ", widht=" + width + ", height=" + height);
            LogUtils.i(TAG, "isStartPreviewFlag:" + isStartPreviewFlag + " " +
                    "CaptureSystemRunFlag:" + captureSystemRunFlag);
            if (captureSystemRunFlag) {
                try {
                    if (null != camera) {
                        if (!isRunning) {
                            LogUtils.i(TAG, "before start preview in surfaceChanged!");
                            camera.startPreview();
                            LogUtils.i(TAG, "after  start preview in surfaceChanged!");
                            isRunning = true;
                            isStartPreviewFlag = false;
                        }
                    } else {
                        LogUtils.i(TAG, "capture has destory in surfaceChanged!");
                    }
                } catch (Exception ex) {
                    LogUtils.e(TAG, "startPreview Failed in surfaceChanged!");
                    if (LogFile.isOpenLogcat()) {
                        Log.e(TAG, "Message" + ex.getMessage());
                    }
                    return;
                }
            } else {
                LogUtils.i(TAG, "capture system had destroy in surfaceChanged!");
            }
        } finally {
            captureSysLock.unlock();
        }
        LogUtils.i(TAG, "leave surfaceChanged");
    }

    /**
     * Does nothing to the camera; stopping is left to stopCapture and destroyCapture.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.i(TAG, "surfaceDestroyed! surface:" + this + " holder:" + holder);
        return;
    }

    public void setDeliverFrameType(boolean isDeliverI420, boolean enableMirror) {
        return;
    }

    /**
     * Queues frame buffers sized for the current capability and switches the camera to buffered
     * callbacks; exceptions are only logged.
     */
    private void setPreviewCallback() {
        LogUtils.i(TAG, "setPreviewCallback, sdk version:" + Build.VERSION.SDK_INT);
        try {
            if (null == camera) {
                LogUtils.e(TAG, String.format(
                        Locale.US, "Camera not initialized in setPreviewCallback!"));
                return;
            }
            // Uses the same formula as expectedFrameSize, so the buffers match the length
            // onPreviewFrame accepts.
            int memorySize = currentCapability.width * currentCapability.height
                    * pixelFormat.bitsPerPixel / 8;
            addCallbackBuffersForCamera(memorySize);
            // Recorded after the buffers are added so the next call reuses them while the size is
            // unchanged.
            capMemorySize = memorySize;
            ownsBuffers = true;
            camera.setPreviewCallbackWithBuffer(this);
        } catch (Exception ex) {
            LogUtils.e(TAG, "Failed in setPreviewCallback!");
            if (LogFile.isOpenLogcat()) {
                Log.e(TAG, "Message" + ex.getMessage());
            }
            return;
        }
    }

    /**
     * Allocates new arrays only when the size differs from capMemorySize; otherwise the same three
     * arrays are queued again.
     */
    private void addCallbackBuffersForCamera(int memorySize) {
        for (int i = 0; i < NUM_CAPTURE_BUFFERS; i++) {
            byte[] buffer;

            switch (i) {
                case 0:
                    // On the first setup capMemorySize is 0, so 640x480 NV21 allocates three
                    // 460800-byte arrays.
                    if (capMemorySize != memorySize) {
                        g_buffer1 = new byte[memorySize];
                    }
                    buffer = g_buffer1;
                    break;
                case 1:
                    if (capMemorySize != memorySize) {
                        g_buffer2 = new byte[memorySize];
                    }
                    buffer = g_buffer2;
                    break;
                default:
                    if (capMemorySize != memorySize) {
                        g_buffer3 = new byte[memorySize];
                    }
                    buffer = g_buffer3;
                    break;
            }

            // A buffer is null only when the size was 0 and no array was ever allocated; it is
            // then skipped with a log.
            if (null == buffer) {
                LogUtils.e(TAG, "null == buffer in local setPreviewCallback!");
            } else {
                LogUtils.d(TAG, "start malloc buf! bufSize: " + memorySize + " i: " + i);
                camera.addCallbackBuffer(buffer);
            }
        }
    }

    /**
     * Output from the beauty processor, forwarded with the processor's size and format instead of
     * expectedFrameSize and outputPixelForamt.
     */
    @Override
    public void onOutputBeautifiedFrame(byte[] output, int frameSize, int format) {
        captureSysLock.lock();
        try {
            // Output that arrives after beauty is disabled or the preview has stopped is dropped.
            if (enablePreProcess && isRunning) {
                JNIBridge.provideCameraFrame(output, frameSize,
                        format, nativeContext);
            }
        } finally {
            captureSysLock.unlock();
        }
    }
}
