/*
 * Connects the Android side of a real-time communication engine to native code through static
 * methods and shared static state. Java-to-native calls (screen share, external frames, network
 * type, errors) go out through the jni methods, and audio route and device events come back
 * through a receiver that initAudioRoute registers. setContext must be called before
 * initAudioRoute, initGrsPath and getAuxDisplayResolutionConfig, because they read mContext.
 * initGrsPath fills the paths that initHaPath and initAiModelPath later return. Render surfaces
 * are tracked in a slot array so that they can be released by index.
 */
package com.huawei.allplatform;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.huawei.allplatform.audiorouter.AudioRouterChangeReceiver;
import com.huawei.allplatform.audiorouter.HWAudioManager;
import com.huawei.allplatform.grs.GRSUtil;
import com.huawei.allplatform.grs.GrsPathConfig;
import com.huawei.allplatform.network.NetworkChangeManager;
import com.huawei.allplatform.network.NetworkChangeReceiver;
import com.huawei.allplatform.network.NetworkUtils;
import com.huawei.allplatform.screencapture.HRTCScreenShareManager;
import com.huawei.allplatform.utils.logger.Logger;
import com.huawei.media.video.ViERenderer;

import java.nio.ByteBuffer;

public class HRTCPlatFormAndroid {
    /**
     * 渲染 surface 的 index 槽位数量
     */
    private static final int SURFACE_SIZE = 19;
    /**
     * Set only by setContext; stays null until then, and the methods that use it depend on that
     * call happening first.
     */
    private static Context mContext;
    /**
     * Created by rtcRegisterNetworkChanged and reused by rtcUnregisterNetworkChange, so
     * unregistering before registering passes null to unregisterObserver.
     */
    private static NetworkChangeManager networkManager;
    private static AudioRouterChangeReceiver audioRouterChangeReceiver;
    /**
     * When true, screen share start and stop skip the platform capture manager and use external
     * aux capture instead; changed only by setScreenShareExternalEnable.
     */
    private static boolean auxExternalCap;
    private static boolean isHaFileCopyComplete;
    /**
     * Counts rooms that enabled the in-call audio route, so the in-call state changes only on the
     * first enable and the last disable.
     */
    private static int joinedRoomCount;
    /**
     * Camera direction applied by setCurCameraIndexFront; starts at 1 and is replaced by
     * setDefaultCameraIndex.
     */
    private static int defaultCameraDirect = 1;
    private static String haFilePath = "";
    private static String aiModelFilePath = "";
    private static String TAG = "RTC_SDK_HRTCPlatFormAndroid";
    /**
     * Marks which renderer indices were handed out by surfaceToIndex; slot 0 is never marked, so
     * indices 1 to 18 are tracked.
     */
    private static boolean[] surfaceViewIndex = new boolean[SURFACE_SIZE];

    /**
     * Creates a fresh manager each call and registers it as observer before registering the
     * broadcast receiver with the given context.
     */
    public static void rtcRegisterNetworkChanged(Context context) {
        networkManager = new NetworkChangeManager();
        NetworkChangeReceiver.registerObserver(networkManager);
        NetworkChangeReceiver.registerReceiver(context);
    }

    public static void rtcUnregisterNetworkChange(Context context) {
        NetworkChangeReceiver.unregisterObserver(networkManager);
        NetworkChangeReceiver.unregisterReceiver(context);
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }

    protected static SurfaceView createRenderer(Context context) {
        return ViERenderer.createRenderer(context, true);
    }

    /**
     * Returns whatever code the orientation singleton reports for the switch.
     */
    public static int switchCamera() {
        return HRTCVideoOrientation.getInstance().switchCamera();
    }

    /**
     * Screen share needs API level 23 (M) or later; below that the fixed code 90000001 is returned
     * without touching the manager.
     */
    public static int startScreenShareService() {
        Logger.i(TAG, "startScreenShareService: start");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return HRTCScreenShareManager.getInstance().start();
        }
        Logger.e(TAG, "startScreenShareService: sdk version too low");
        return 90000001;
    }

    public static int stopScreenShareService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return HRTCScreenShareManager.getInstance().stop();
        }
        return 90000001;
    }

    /**
     * With external aux capture enabled, this reports success (0) without starting any platform
     * capture, because frames arrive through pushAuxExternalVideoFrame.
     */
    public static int startScreenShare() {
        if (auxExternalCap) {
            Logger.i("HRTCEngine", "enable external aux capture");
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return HRTCScreenShareManager.startScreenShare();
        }
        return 90000001;
    }

    /**
     * Mirrors startScreenShare: the external capture path is stopped and returns 0, otherwise the
     * manager stops only on API 23 or later.
     */
    public static int stopScreenShare(boolean isLastExit) {
        if (auxExternalCap) {
            HRTCScreenShareManager.getInstance().stopAuxExternalCapture();
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return HRTCScreenShareManager.stopScreenShare(isLastExit);
        }
        return 90000001;
    }

    /**
     * After the key is registered, an orientation update is triggered at once, so a new listener
     * gets the current state without waiting for rotation.
     */
    public static void addOrientationEvent(String key) {
        HRTCVideoOrientation.getInstance().addOrientationEvent(key);
        HRTCVideoOrientation.getInstance().orientationChanged(true, false);
    }

    public static void removeOrientationEvent(String key) {
        HRTCVideoOrientation.getInstance().removeOrientationEvent(key);
    }

    /**
     * Values outside the enum ordinal range are ignored silently; for example, with three modes, 3
     * or -1 changes nothing.
     */
    public static void setLayoutDirect(int layoutDirect) {
        if (layoutDirect >= 0 && layoutDirect < HRTCEnums.HRTCOrientationMode.values().length) {
            HRTCEnums.HRTCOrientationMode mode = HRTCEnums.HRTCOrientationMode.values()[layoutDirect];
            HRTCVideoOrientation.getInstance().setLayoutDirect(mode);
        }
    }

    /**
     * Applies the configured default direction (1 unless changed) before registering the feature
     * key, so the first orientation update uses that direction.
     */
    public static void setCurCameraIndexFront(String featureKey) {
        HRTCVideoOrientation.getInstance().setCurCameraDirect(defaultCameraDirect);
        addOrientationEvent(featureKey);
    }

    public static void setDefaultCameraIndex(int index) {
        defaultCameraDirect = index;
    }

    /**
     * Collects network type, carrier, "android <release>" and "<brand>-<model>" and wraps them in
     * the XML that basicTrackInfoToString builds.
     */
    public static String getBasicTrackInfo(Context context) {
        return basicTrackInfoToString(NetworkUtils.getNetworkType(context).toString(),
                NetworkUtils.getCarrier(context),
                "android " + android.os.Build.VERSION.RELEASE,
                android.os.Build.BRAND + "-" + android.os.Build.MODEL);
    }

    /**
     * 组装基本信息 XML
     *
     * @param accessNet access net type
     * @param carrier   carrier
     * @param platform  platform
     * @param useragent useragent
     * @return basic info
     */
    private static String basicTrackInfoToString(String accessNet, String carrier, String platform, String useragent) {
        // The element order is fixed (accessNet, carrier, platform, useragent, newUseragent), and
        // newUseragent is always the literal native-android.
        String trackInfo = "<rtc><basicTrackInfo><accessNet>" + accessNet + "</accessNet><carrier>" + carrier
                +
                "</carrier><platform>" + platform + "</platform><useragent>" + useragent
                + "</useragent><newUseragent>" + "native-android" + "</newUseragent></basicTrackInfo></rtc>";

        return trackInfo;
    }

    /**
     * A null view gives 0, which is also an index the slot array never marks; indices of 19 or
     * more are returned but not tracked.
     */
    public static int surfaceToIndex(SurfaceView surfaceView) {
        if (surfaceView == null) {
            Logger.e("HRTCEngine", "surfaceToIndex view is null, return 0.");
            return 0;
        }

        int index = ViERenderer.getIndexOfSurface(surfaceView);
        if (index > 0 && index < surfaceViewIndex.length) {
            surfaceViewIndex[index] = true;
        }

        Logger.e("HRTCEngine", "surfaceToIndex  index=" + index);
        return index;
    }

    /**
     * Returns 0 only when the renderer's surface at that index is the same object as the view
     * (reference equality), and -1 otherwise, including for a null view.
     */
    public static int isSurfaceExist(SurfaceView view, int index) {
        if (view == null) {
            Logger.e("HRTCEngine", "IsSurfaceExist view is null, return -1.");
            return -1;
        }

        SurfaceView surfaceView = (SurfaceView) ViERenderer.getSurfaceFromIndex(index);
        if (surfaceView != null && surfaceView == view) {
            Logger.i("HRTCEngine", "IsSurfaceExist view is exist ");
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Releases the surface only if surfaceToIndex marked the slot, so repeated calls or untracked
     * indices do nothing.
     */
    public static void setSurfaceNullFromIndex(int index) {
        if (index > 0 && index < surfaceViewIndex.length && surfaceViewIndex[index]) {
            ViERenderer.setSurfaceNullFromIndex(index);
            surfaceViewIndex[index] = false;
        }
    }

    /**
     * activeIndexs must have at least 19 entries; every index from 1 to 18 marked false is
     * released and unmarked, whether or not surfaceToIndex had marked it.
     */
    public static void setSurfaceNullWithIndexs(boolean[] activeIndexs) {
        for (int index = 1; index < SURFACE_SIZE; index++) {
            if (!activeIndexs[index]) {
                ViERenderer.setSurfaceNullFromIndex(index);
                surfaceViewIndex[index] = false;
            }
        }
    }

    /**
     * Reached only through the receiver created in initAudioRoute; forwards the route mode to
     * native code.
     */
    private static void onAudioRouteChange(int currentMode) {
        jniOnRouteChanged(currentMode);
    }

    private static void onDeviceChange(int type, String btType, String name, int state) {
        jniOnDeviceChange(type, btType, name, state);
    }

    /**
     * Each call creates a new receiver and overwrites the field, so removeAudioRoute can detach
     * only the most recently added one.
     */
    public static void initAudioRoute() {
        HWAudioManager.getInstance().init(mContext, 0);
        audioRouterChangeReceiver = new AudioRouterChangeReceiver() {
            @Override
            public void onAudioRouterChanged(int currentMode) {
                onAudioRouteChange(currentMode);
            }

            @Override
            public void onDeviceChanged(int type, String btType, String name, int state) {
                Logger.i(TAG, "onDeviceChanged type:" + type + " ,btType:" + btType + " ,name:" + name + " ,state:" + state);
                onDeviceChange(type, btType, name, state);
            }
        };
        HWAudioManager.getInstance().addRouterChangeListener(audioRouterChangeReceiver);
    }

    /**
     * Exceptions from GRSUtil init are caught and treated as a failed copy, but the paths are
     * still read from GRSUtil's static fields, so callers get them even after failure.
     */
    public static GrsPathConfig initGrsPath(String sdkVersion) {
        Logger.i(TAG, "initGrsPath rev sdkVersion :" + sdkVersion);
        long startTime = System.currentTimeMillis();
        Logger.i(TAG, "copy start time = " + startTime);
        boolean copyFileState = false;
        try {
            if (getContext() != null) {
                copyFileState = GRSUtil.getInstance().init(getContext(), sdkVersion);
            } else {
                Logger.w(TAG, "getContext is null");
            }
        } catch (Exception e) {
            Logger.w(TAG, "Configure the bottom-up file failed");
        }
        if (!copyFileState) {
            Logger.e(TAG, "initGrsPath failed");
        }
        // Remembered so that initHaPath and initAiModelPath can log when the files they point to
        // were not copied.
        isHaFileCopyComplete = copyFileState;
        String grsInRootPath = GRSUtil.grsInRootPath;
        String caInFilePath = GRSUtil.caInFilePath;
        haFilePath = GRSUtil.haInFilePath;
        aiModelFilePath = GRSUtil.aiModelFilePath;
        return new GrsPathConfig(grsInRootPath, caInFilePath);
    }

    /**
     * Returns the path saved by initGrsPath, or the empty string if initGrsPath never ran; failure
     * is only logged.
     */
    public static String initHaPath() {
        if (!isHaFileCopyComplete) {
            Logger.e(TAG, "initHaPath failed");
        }
        return haFilePath;
    }

    public static String initAiModelPath() {
        if (!isHaFileCopyComplete) {
            Logger.e(TAG, "initAiModelPath failed");
        }
        return aiModelFilePath;
    }

    public static void removeAudioRoute() {
        HWAudioManager.getInstance().removeRouterChangeListener(audioRouterChangeReceiver);
    }

    /**
     * Only the ordinal of HRTC_SPEAKER_MODE_SPEAKER selects the speaker; any other value,
     * including out-of-range ones, routes away from it.
     */
    public static int setSpeakerModel(int type) {
        boolean isSpeaker = (type == HRTCEnums.HRTCSpeakerModel.HRTC_SPEAKER_MODE_SPEAKER.ordinal());
        return HWAudioManager.getInstance().changeAudioRouter(isSpeaker);
    }

    /**
     * Out-of-range types return 0 without calling the audio manager, so the caller cannot tell
     * them apart from success.
     */
    public static int setDefaultSpeakerModel(int type) {
        if (type >= 0 && type < HRTCEnums.HRTCSpeakerModel.values().length) {
            int rsp = HWAudioManager.getInstance().setDefaultSpeakerMode(HRTCEnums.HRTCSpeakerModel.values()[type]);
            return rsp;
        }
        return 0;
    }

    public static int isSpeakerphoneEnabled() {
        return HWAudioManager.getInstance().isSpeakerphoneEnabled();
    }

    /**
     * Reference-counted: two enables give a count of 2 with one setInCall(true); one disable
     * leaves 1 and changes nothing; the next disable reaches 0 and calls setInCall(false).
     */
    public static void enableAudioRouteInCall(boolean enable) {
        int curScenario = HWAudioManager.getInstance().getCurrentScenario();
        Logger.i("HRTCEngine", "enableAudioRouteInCall  curScenario=" + curScenario + ", enable=" + enable + ", joinedRoomCount=" + joinedRoomCount);

        if (enable) {
            if (joinedRoomCount == 0) {
                HWAudioManager.getInstance().setInCall(curScenario, true);
                // The USB wired headset check runs only on API 23 or later, and only on the first
                // enable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HWAudioManager.getInstance().checkUsbWiredHeadsetPluggedIn();
                }
            }
            joinedRoomCount++;
        } else {
            // Extra disables are clamped at 0, so an unbalanced stop cannot leave a negative count
            // that would delay the next setInCall(true).
            joinedRoomCount--;
            if (joinedRoomCount < 0) {
                joinedRoomCount = 0;
            }
            if (joinedRoomCount == 0) {
                HWAudioManager.getInstance().setInCall(curScenario, false);
            }
        }
    }

    public static void startScreenShareNative() {
        Logger.i(TAG, "startScreenShareNative: jniStartScreenShare");
        jniStartScreenShare();
    }

    public static void onError(int error, String msg) {
        jniOnError(error, msg);
    }

    public static void stopScreenShareNative() {
        jniStopScreenShare();
    }

    public static void pushAuxExternalVideoFrame(int type, byte[] frame, int size, int angle) {
        jniPushAuxExternalVideoFrame(type, frame, size, angle);
    }

    public static void pushExternalDataFrame(int index, ByteBuffer buffer, int size, int rotation) {
        jniPushExternalDataFrameBuffer(index, buffer, size, rotation);
    }

    public static void networkChanged(int type) {
        jniNetworkChanged(type);
    }

    public static String getRouteIPAddress() {
        return NetworkUtils.getRouteIPAddress();
    }

    /**
     * Keeps the Java flag and the native flag in step; the native side receives 1 for enabled and
     * 0 for disabled.
     */
    public static void setScreenShareExternalEnable(boolean enable) {
        auxExternalCap = enable;
        jniSetScreenShareExternalFlag(enable ? 1 : 0);
    }

    public static boolean isAuxExternalCaptureEnable() {
        return auxExternalCap;
    }

    /**
     * Returns [long side, short side] from the real display metrics, which include system
     * decorations; a 1080x2340 portrait screen gives [2340, 1080]. Needs mContext to be set.
     */
    public static int[] getAuxDisplayResolutionConfig() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        return new int[]{screenWidth > screenHeight ? screenWidth : screenHeight,
                screenWidth > screenHeight ? screenHeight : screenWidth};
    }

    private static native void jniNetworkChanged(int type);

    private static native int jniPushAuxExternalVideoFrame(int index, byte[] frame, int size, int angle);

    private static native void jniStartScreenShare();

    private static native void jniStopScreenShare();

    private static native void jniSetScreenShareExternalFlag(int native_flag);

    private static native void jniOnRouteChanged(int currentMode);

    private static native void jniOnError(int error, String msg);

    private static native void jniOnDeviceChange(int type, String btType, String name, int state);

    private static native int jniPushExternalDataFrameBuffer(int dataIndex, ByteBuffer buffer,
                                                             int width, int height);
}
