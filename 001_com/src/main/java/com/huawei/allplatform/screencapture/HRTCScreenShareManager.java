/*
 * Captures the device screen through a MediaProjection into an RGBA ImageReader and pushes the
 * frames to the native layer as an auxiliary video stream. start() marks sharing active and
 * launches the permission activity. The service then hands the projection to setMediaProjection,
 * which starts the native pipeline and a Timer that pulls frames at the configured rate.
 * startScreenShare builds the handler thread, the reader and the virtual display. It needs the
 * projection already stored. The reader's own listener only watches for rotation and rebuilds the
 * reader. mLastImage is shared by the timer, the keep-alive runnable and closeImageReader, under
 * this instance's monitor.
 */
package com.huawei.allplatform.screencapture;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.allplatform.HRTCEnums;
import com.huawei.allplatform.HRTCPlatFormAndroid;
import com.huawei.allplatform.utils.logger.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 屏幕共享
 *
 */
public class HRTCScreenShareManager {
    private static final String TAG = "RTC_SDK_ScreenShareManager";
    /**
     * If no frame has been pushed for this many milliseconds, the keep-alive runnable pushes the
     * last image again.
     */
    private static final int AT_LEAST_ON_FRAME_IN_MS = 1000;
    /**
     * Eagerly created singleton; the static entry points and the service all act on this one
     * instance.
     */
    private static final HRTCScreenShareManager INSTANCE = new HRTCScreenShareManager();
    /**
     * Read on the Timer thread and replaced on the handler thread, hence volatile.
     */
    private volatile ImageReader mImageReader;
    private volatile MediaProjection mMediaProjection;

    /**
     * Current capture size and density. clearScreenInfo zeroes them, so the next measurement
     * counts as a change and a new reader is built.
     */
    private volatile int mScreenWidth = 0;
    private volatile int mScreenHeight = 0;
    private volatile int mScreenDensity = 0;
    private volatile VirtualDisplay mVirtualDisplay = null;
    private HandlerThread mHandlerThread = null;
    private Handler mHandler = null;
    /**
     * Time of the last push, whether new or repeated; the keep-alive runnable schedules itself
     * from it.
     */
    private long mLastFrameTimeMs = 0;
    /**
     * Newest acquired image, kept open so it can be pushed again when no new image arrives; closed
     * when replaced or in closeImageReader.
     */
    private Image mLastImage = null;
    private int mFrameCount = 0;
    /**
     * 0 until checkOrientation first runs, then 1 for portrait or 2 for landscape; never reset on
     * stop.
     */
    private int mOrientation = 0;
    /**
     * Set by start or startTag; cleared by startCaptureError or a full stop. setMediaProjection
     * accepts a projection only while it is set.
     */
    private boolean mInScreenShare = false;
    private boolean isSmoonth = false;
    private boolean auxAdaptScreen = false;
    private int mEncodeWidth = 0;
    private int mEncodeHeight = 0;
    /**
     * The Timer period is 1000 / mFrameRate ms, e.g. 30 gives 33 ms; setScreenCapEncodeConfigs
     * never stores 0.
     */
    private int mFrameRate = 30;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private HRTCScreenShareManager() {}

    public static HRTCScreenShareManager getInstance() {
        return INSTANCE;
    }

    public static int startScreenShare() {
        return HRTCScreenShareManager.getInstance().startScreenShareInner();
    }

    public static int stopScreenShare(boolean keepService) {
        return HRTCScreenShareManager.getInstance().stopScreenShareInner(keepService);
    }

    /**
     * Reports code 90000027 to the platform and clears mInScreenShare so start() can be called
     * again. It stops the native pipeline only when asked.
     */
    public void startCaptureError(boolean stopPipeline, String err) {
        HRTCPlatFormAndroid.onError(90000027, err);
        Logger.e(TAG, "startCaptureError: " + err);
        if (stopPipeline) {
            HRTCPlatFormAndroid.stopScreenShareNative();
        }
        mInScreenShare = false;
    }

    /**
     * Accepts a projection only while sharing is flagged and none is stored yet; a null projection
     * is reported as an error. The timer period is fixed here, so a later frame-rate change
     * applies only to the next projection.
     */
    public void setMediaProjection(MediaProjection mediaProjection) {
        if (!mInScreenShare) {
            Logger.e(TAG, "capture already stop");
            return;
        }
        if (mMediaProjection != null) {
            Logger.e(TAG, "capture already start");
            return;
        }
        if (mediaProjection == null) {
            Logger.e(TAG, "mediaProjection is null");
            startCaptureError(false, "screen capture operate failed, try again later!");
        } else {
            mMediaProjection = mediaProjection;
            HRTCPlatFormAndroid.startScreenShareNative();
            // 按帧率定时取图推流
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    HRTCScreenShareManager.this.onImageAvailable();
                }
            };
            mTimer = new Timer();
            // Delay 0 makes the first run immediate; onImageAvailable simply returns while no
            // reader exists yet.
            mTimer.schedule(mTimerTask, 0, 1000 / mFrameRate);

            Logger.i(TAG, "startScreenShare");
        }
    }

    /**
     * Marks sharing active without launching the permission activity, so a later
     * setMediaProjection is accepted.
     */
    public int startTag() {
        mInScreenShare = true;
        return 0;
    }

    //经过申请过程来获取MediaProjection
    public int start() {

        Logger.i(TAG, "startRequestPermission");
        // The flag is set before the activity is posted, so a second call made during the
        // permission request is rejected with 90000027.
        if (mInScreenShare) {
            Logger.e(TAG, "capture already start");
            return 90000027;
        }
        mInScreenShare = true;
        // The activity is started from the main looper. A launch failure clears the flag through
        // startCaptureError without stopping the pipeline.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Context applicationContext = HRTCPlatFormAndroid.getContext().getApplicationContext();
                Intent intent = new Intent(applicationContext, HRTCScreenShareAssistantActivity.class);
                // Start activity from non-activity(application) , need to add Intent FLAG_ACTIVITY_NEW_TASK flag
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(intent);
                Logger.i(TAG, "startAssistantActivity ok");
            } catch (Exception e) {
                startCaptureError(false, "screen capture excaption, start assistant activity failed: " + e.toString());
            }
        });
        return 0;
    }

    /**
     * Only asks the native pipeline to stop. This method releases nothing here, and mInScreenShare
     * stays set until stopScreenShare with a full stop.
     */
    public int stop() {
        if (!mInScreenShare) {
            Logger.e(TAG, "capture already stop");
            return 90000027;
        }

        HRTCPlatFormAndroid.stopScreenShareNative();
        return 0;
    }

    //获取屏幕分辨率，API 31 上按屏幕方向区分长短边
    private boolean getNewestDisplayMetrics() {
        // Returns true only when width, height or density differs from the stored values. If the
        // display query throws, it measures 1920x1080 at 480 dpi.
        Point size = new Point();
        int density;
        try {
            WindowManager wm = (WindowManager) HRTCPlatFormAndroid.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealSize(size);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            density = dm.densityDpi;
        } catch (Exception e) {
            size.x = 1920;
            size.y = 1080;
            density = 480;
            Logger.e(TAG, "checkDisplayMetrics failed");
        }
        int mWidth =0;
        int mHeight=0;
        // Only on API 31 is the real size reordered by mOrientation: portrait puts the short side
        // in width, landscape the long side. E.g. a real size of 1080x2400 with mOrientation 2
        // becomes 2400x1080.
        if(Build.VERSION.SDK_INT== 31){
             if (mOrientation==1){  //如果是竖屏。那么短边为宽，长边为高
                 mWidth = (size.x <size.y)?size.x:size.y;
                 mHeight = (size.y >size.x)?size.y:size.x;

             }else if(mOrientation == 2){
                 mWidth = (size.x >size.y)?size.x:size.y;
                 mHeight = (size.y <size.x)?size.y:size.x;
             }else{
                 mWidth = size.x;
                 mHeight = size.y;
             }

        }else{
            mWidth = size.x;
            mHeight = size.y;
        }

        if (mWidth == mScreenWidth
                && mHeight == mScreenHeight
                && density == mScreenDensity) {
            return false;
        } else {
            // With auxAdaptScreen the stored size is the scaled-down capture size from
            // setScreenCaptureParamters; otherwise it is the raw display size.
            if (auxAdaptScreen) {
                setScreenCaptureParamters(mWidth, mHeight);
            } else {
                mScreenWidth = mWidth;
                mScreenHeight = mHeight;
            }

            mScreenDensity = density;
            return true;
        }
    }

    public void setScreenCapIsSmoonth(boolean isSmoonth) {
        Logger.i(TAG, "setScreenCapIsSmoonth : " + isSmoonth);
        this.isSmoonth = isSmoonth;
    }

    /**
     * The size values take effect at the next setScreenCaptureParamters; the rate takes effect at
     * the next setMediaProjection.
     */
    public void setScreenCapEncodeConfigs(int encodeWidth, int encodeHeight, int frameRate) {
        mEncodeWidth = encodeWidth;
        mEncodeHeight = encodeHeight;
        if (frameRate != 0) {
            mFrameRate = frameRate;
        }
    }

    //App中用于设置 是否设置辅流采集参数，默认1080P
    public void setAuxAdaptScreen(boolean adaptScreen) {
        Logger.i(TAG, "setAuxAdaptScreen : " + adaptScreen);
        auxAdaptScreen = adaptScreen;
    }

    //调整采集的辅流的分辨率
    private void setScreenCaptureParamters(int mWidth, int mHeight) {
        int width;
        int height;
        if (mWidth > mHeight) {
            width = isSmoonth ? 1280 : 1920;
            height = isSmoonth ? 720 : 1080;
        } else {
            width = isSmoonth ? 720 : 1080;
            height = isSmoonth ? 1280 : 1920;
        }
        // Both encode values must be nonzero. Each side of the box is then capped by the encode
        // size, whose two values are swapped when its orientation differs from the screen's.
        if (mEncodeWidth != 0 && mEncodeHeight != 0) {
            //取采集后计算出的尺寸与配置尺寸的较小值
            if (mEncodeWidth > mEncodeHeight && mWidth > mHeight
                    || mEncodeWidth < mEncodeHeight && mWidth < mHeight) {
                width = mEncodeWidth > width ? width : mEncodeWidth;
                height = mEncodeHeight > height ? height : mEncodeHeight;
            } else {
                width = mEncodeHeight > width ? width : mEncodeHeight;
                height = mEncodeWidth > height ? height : mEncodeWidth;
            }
        }
        //如果mWidth > mHeight, 意味着是横屏，当前辅流分辨率要用width去保持横纵比
        if (mWidth > mHeight) {
            // Example: screen 2400x1080, not smooth, encode 1280x720 gives box 1280x720; height =
            // 1280*1080/2400 = 576, already a multiple of 4.
            mScreenWidth = width;
            mScreenHeight = (width * mHeight / mWidth);
            mScreenHeight = mScreenHeight / 4 * 4; //对屏高取4整数
        } else if (mWidth < mHeight) {
            //说明此时是竖屏，当前辅流分辨率要用height去保持横纵比
            mScreenWidth = mWidth * height / mHeight;
            mScreenHeight = height;
            mScreenWidth = mScreenWidth / 4 * 4; //对屏宽取4整数
        }
        Logger.i(TAG, "setScreenCapture width : " + mScreenWidth + "  height: " + mScreenHeight);
    }

    /*
    Display.rotation 转换为方向：1 竖屏，2 横屏
    .0 屏幕为自然方向
    .1 屏幕旋转90度
    .2 屏幕旋转180度
    .3 屏幕旋转270度
    */
    private void checkOrientation() {
        // If the rotation query throws, rotation stays 0 and is treated as portrait.
        int rotation = 0;
        try {
            WindowManager wm = (WindowManager) HRTCPlatFormAndroid.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            rotation = wm.getDefaultDisplay().getRotation();
        } catch (Exception e) {
            Logger.e(TAG, "checkOrientation failed: " + e.toString());
        }

        int orient = 0;
        switch (rotation) {
            case 0:
                orient = 1; //正常
                break;
            case 1: //手机逆时针旋转90°
                orient = 2;
                break;
            case 2: //手机旋转180°
                orient = 1;
                break;
            case 3: //手机顺时针旋转90°
                orient = 2;
                break;
        }
        // Runs for every new image on the handler thread, so the reader is rebuilt only when
        // portrait and landscape actually switch. A failed rebuild stops the native pipeline.
        if (orient != mOrientation) {
            mOrientation = orient;
            Logger.i(TAG, "orientation: " + mOrientation);
            //屏幕旋转时，重新适配分辨率
            try {
                restartImageReader();
            } catch (Exception e) {
                Logger.e(TAG, "checkOrientation failed: " + e.toString());
                startCaptureError(true, "screen capture excaption, try again later!");
            }
        }
    }

    private void restartImageReader() {
        // No-op when the metrics are unchanged. The old reader and its held image are closed
        // before the new two-buffer reader replaces them.
        if (!getNewestDisplayMetrics()) {
            return;
        }
        Logger.i(TAG, "restartImageReader size: " + mScreenWidth + "x" + mScreenHeight
                + ", density: " + mScreenDensity);
        closeImageReader();
        // 将屏幕输出数据转输出到内存
        mImageReader = ImageReader
                .newInstance(mScreenWidth, mScreenHeight, PixelFormat.RGBA_8888, 2);
        //监听新图像，用于检测屏幕方向变化
        mImageReader.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        // The virtual display is created once from mMediaProjection and afterwards only resized
        // and pointed at the new surface. The first call therefore needs the projection set.
        if (mVirtualDisplay != null) {
            // mVirtualDisplay.resize可以动态更新VirtualDisplay的大小
            mVirtualDisplay.resize(mScreenWidth, mScreenHeight, mScreenDensity);
            // 同步更新缓存surface
            mVirtualDisplay.setSurface(mImageReader.getSurface());
        } else {
            // 仅在第一次调用createVirtualDisplay
            mVirtualDisplay = mMediaProjection.createVirtualDisplay(
                    "ScreenShare",
                    mScreenWidth,
                    mScreenHeight,
                    mScreenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                    mImageReader.getSurface(),
                    null,
                    mHandler
            );
        }
        Logger.i(TAG, "restartImageReader ok");
    }

    /**
     * A null image, such as before the first frame, is ignored.
     */
    private void pushExternalDataFrame(Image image) {
        if (image == null) {
            return;
        }
        //根据ImagaReader启动时的PixelFormat.RGBA_8888格式来获取数据，每像素色彩由四通道组成 4通道
        Image.Plane plane = image.getPlanes()[0];
        // The position is reset because the same image may be pushed many times by the timer and
        // the keep-alive runnable.
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).position(0);

        int pixelStride = plane.getPixelStride();
        int rowStride = plane.getRowStride();

        int size = image.getWidth() * pixelStride;
        // Row padding in bytes. Example: width 1080 and pixelStride 4 give size 4320; with
        // rowStride 4352 the gap is 32.
        int strideGap = rowStride - (image.getWidth() * pixelStride);

        byte[] bitmapData = strideGap != 0 ? (new byte[image.getHeight() * size]) : null;
        int type = HRTCEnums.HRTCVideoFrameFormat.HRTC_VIDEO_FRAME_FORMAT_RGBA.getNumVal();
        if (strideGap != 0) {
            // 逐行拷贝，跳过行尾填充
            int pos = 0;
            for (int i = 0; i < image.getHeight(); i++) {
                buffer.get(bitmapData, pos, size);
                pos += (size);
                // The gap is skipped only between rows, since the buffer after the last row may be
                // shorter than a full stride.
                if (i < image.getHeight() - 1) {
                    ((Buffer) buffer).position(buffer.position() + strideGap);
                }
            }
        } else if (buffer.isDirect()) {
            //直接传递内存地址
            HRTCPlatFormAndroid.pushExternalDataFrame(type, buffer, image.getWidth(), image.getHeight());
        } else {
            bitmapData = new byte[buffer.remaining()];
            buffer.get(bitmapData);
        }

        if (bitmapData != null) {
            //外部送入一路视频帧数据
            HRTCPlatFormAndroid.pushAuxExternalVideoFrame(type, bitmapData, image.getWidth(), image.getHeight());
        }

        mLastFrameTimeMs = System.currentTimeMillis();
        // Logs the first frame and every 30th after it.
        if (mFrameCount++ % 30 == 0) {
            Logger.i(TAG, String.format(Locale.ROOT,
                    "pushExternalDataFrame: %dx%d, size: %d, stride: [%d/%d], direct: %b",
                    image.getWidth(),
                    image.getHeight(),
                    bitmapData == null ? buffer.remaining() : bitmapData.length,
                    size,
                    rowStride,
                    buffer.isDirect()));
        }
    }
    /**
     * Called on the Timer thread. When no new image is ready, the previous one is pushed again,
     * which keeps the output at the timer's rate. The new image is acquired before the old one is
     * closed, so two are held briefly, within the reader's limit of 2.
     */
    private synchronized void onImageAvailable() {
        if (mImageReader == null) {
            return;
        }
        try {
            Image img = mImageReader.acquireNextImage();
            if (img != null) { //可以更新,丢掉上一帧的数据释放内存
                if (mLastImage != null) {
                    mLastImage.close();
                }
                mLastImage = img;
            }

            if (mLastImage != null) {
                pushExternalDataFrame(mLastImage);
            }
        } catch (Exception e) {
            Logger.e(TAG, "onImageAvailable error: " + e.toString());
        }
    }

    private final ImageReader.OnImageAvailableListener mImageAvailableListener;

    {
        // Set in an instance initializer. The listener only checks orientation; frames are pulled
        // by the timer, not here.
        mImageAvailableListener = reader -> checkOrientation();
    }

    //开始屏幕采集
    private int startScreenShareInner() {
        // Reader and virtual-display callbacks, plus the keep-alive runnable, run on this handler
        // thread. On failure the native pipeline is stopped and -1 is returned.
        try {
            mHandlerThread = new HandlerThread("HRTCScreenShare");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());

            restartImageReader();  //开启ImageReader

            // 无新帧时至少每秒重推一次最后一帧
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long delta = System.currentTimeMillis() - mLastFrameTimeMs;
                    if (delta >= AT_LEAST_ON_FRAME_IN_MS) {
                        synchronized (HRTCScreenShareManager.this) {
                            pushExternalDataFrame(mLastImage);
                        }
                        mHandler.postDelayed(this, AT_LEAST_ON_FRAME_IN_MS + 100);
                    } else {
                        // Example: a push 400 ms ago gives a recheck in 1000 - 400 + 100 = 700 ms,
                        // 100 ms past the deadline. After a repush the next check is 1100 ms away.
                        delta = AT_LEAST_ON_FRAME_IN_MS - delta + 100;
                        mHandler.postDelayed(this, delta);
                    }
                }
            }, AT_LEAST_ON_FRAME_IN_MS);

            Logger.i(TAG, "startScreenShare ok");
        } catch (Exception e) {
            Logger.i(TAG, "startScreenShare failed, " + e.toString());
            startCaptureError(true, "screen capture excaption, try again later!");
            return -1;
        }
        return 0;
    }

    /**
     * The Timer is cancelled on a full stop only; across a temporary stop it keeps running and
     * returns early while no reader exists. Only a new setMediaProjection creates another one.
     */
    private void closeMediaProjection(boolean isTmpStop) {
        // A temporary stop keeps the projection, so startScreenShare can later create a new
        // virtual display from it.
        if (!isTmpStop) {
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            Logger.i(TAG, "mVirtualDisplay release");
            mVirtualDisplay = null;
        }
        if (!isTmpStop && mMediaProjection != null) {
            mMediaProjection.stop();
            Logger.i(TAG, "mMediaProjection stop");
            mMediaProjection = null;

            Context context = HRTCPlatFormAndroid.getContext().getApplicationContext();
            final int versionSDK = Build.VERSION.SDK_INT;
            // The service is stopped only when both the device and the app's target SDK are at
            // least Q.
            if (versionSDK >= Build.VERSION_CODES.Q
                    && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(context, HRTCScreenShareService.class);
                context.stopService(intent);
                Logger.i(TAG, "screen capture service stop");
            }
        }
    }

    private void closeHandlerThread() {
        if (mHandlerThread != null) {
            // quit drops pending messages, including the keep-alive runnable, and join waits for a
            // running callback to finish. An interrupted join is only logged.
            mHandlerThread.quit();
            try {
                mHandlerThread.join();
            } catch (InterruptedException e) {
                Logger.i(TAG, "mHandlerThread quit, exception: " + e.getMessage());
            }
            Logger.i(TAG, "mHandlerThread quit, alive: " + mHandlerThread.isAlive());
            mHandlerThread = null;
        }
        if (mHandler != null) {
            mHandler = null;
        }
    }

    /**
     * Synchronized with onImageAvailable and the keep-alive push, so neither can use an image
     * closed here.
     */
    private synchronized void closeImageReader() {
        if (mLastImage != null) {
            mLastImage.close();
            mLastImage = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            Logger.i(TAG, "mImageReader close");
            mImageReader = null;
        }
    }

    private void clearScreenInfo() {
        mScreenWidth = 0;
        mScreenHeight = 0;
        mScreenDensity = 0;
    }

    //停止屏幕采集
    private int stopScreenShareInner(boolean isTmpStop) {
        // Order matters: the timer (on a full stop) and display are stopped first, then the handler thread is
        // joined, so no callback touches the reader after it is closed.
        closeMediaProjection(isTmpStop);
        // After a temporary stop, mInScreenShare and the projection stay set. setMediaProjection
        // keeps rejecting new projections, and startScreenShare can rebuild the capture.
        closeHandlerThread();
        closeImageReader();
        clearScreenInfo();
        if (!isTmpStop) {
            mInScreenShare = false;
        }
        Logger.i(TAG, "stopScreenShare ok, keepService: " + isTmpStop);
        return 0;
    }

    public void startAuxExternalCapture() {
        // Starts the native pipeline without a projection, timer or reader in this class.
        HRTCPlatFormAndroid.startScreenShareNative();
        Logger.i(TAG, "startAuxExternalCapture");
    }

    public void stopAuxExternalCapture() {
        // Stops only the projection; the timer, virtual display, reader and handler thread are
        // left as they are.
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            Logger.i(TAG, "mMediaProjection stop");
            mMediaProjection = null;
        }
        Logger.i(TAG, "stopAuxExternalCapture");
    }
}
