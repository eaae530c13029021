/*
 * Wraps a native real-time communication engine from the rtc_sdk library behind the public engine
 * API, as one process-wide object reached through getInstance. Building that object loads the
 * library and asks native code for an engine handle. The handle is kept in a static field and
 * passed as the first argument to the native methods that take one. Typical public methods check
 * that the singleton is still registered, return 1 if it is not, and otherwise hand their
 * arguments to a private native method, converting enums by ordinal or by getNumVal. Some calls
 * validate input and return 90000005 when it fails, and a subset hold the read lock so they cannot
 * overlap doDestroy, which frees the handle under the write lock.
 */
package com.huawei.rtc.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.EGLContext;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.huawei.allplatform.HRTCPlatFormAndroid;
import com.huawei.allplatform.audiorouter.HWAudioManager;
import com.huawei.allplatform.screencapture.HRTCScreenShareManager;
import com.huawei.allplatform.screencapture.HRTCScreenShareService;
import com.huawei.allplatform.utils.logger.Logger;
import com.huawei.rtc.HRTCConnection;
import com.huawei.rtc.HRTCEngine;
import com.huawei.rtc.IHRTCConnectionEventHandler;
import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.IHRTCMediaEngine;
import com.huawei.rtc.models.HRTCCameraConfig;
import com.huawei.rtc.models.HRTCEncryptionConfig;
import com.huawei.rtc.models.HRTCEngineConfig;
import com.huawei.rtc.models.HRTCImageBufferFormat;
import com.huawei.rtc.models.HRTCJoinParam;
import com.huawei.rtc.models.HRTCMultiRoomMediaRelayConfiguration;
import com.huawei.rtc.models.HRTCNetworkBandwidth;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCRtmpConfig;
import com.huawei.rtc.models.HRTCTranscodeConfig;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCUserStreamType;
import com.huawei.rtc.models.HRTCVideoAuxiliarEncParam;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.rtc.models.HRTCVideoRemoteView;
import com.huawei.rtc.utils.HRTBeautyOptions;
import com.huawei.rtc.utils.HRTCBeautyOptions;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Instances are built only through getInstance. The handle and the locks live in static fields, so
 * an engine rebuilt after doDestroy replaces the old handle. mediaEngine belongs to each instance
 * and starts out empty again on a rebuilt engine.
 */
public class HRTCEngineImpl extends HRTCEngine {

    /**
     * The read lock guards the native calls that take it and the write lock guards destruction.
     * Many such calls can run together, but none can overlap doDestroy.
     */
    private static ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
    /**
     * The two views of one ReentrantReadWriteLock are fetched once and shared by all methods, so
     * every lock and unlock call in this class pairs against the same rwl.
     */
    private static Lock readLock = rwl.readLock();
    private static Lock writeLock = rwl.writeLock();

    /**
     * Set by getInstance and cleared by doDestroy. The forwarding methods compare it with null as
     * their guard, so a caller still holding the old object after destruction gets 1 (0 from
     * leaveRoom, null from createRenderer) and no native call is made.
     */
    private static HRTCEngineImpl instance = null;
    /**
     * A static copy of the tag, needed because the static getVersion cannot read the instance
     * field TAG.
     */
    private static String TAG2 = "RTC_SDK_JAVA_Engine";
    private final String TAG = "RTC_SDK_JAVA_Engine";
    /**
     * Native engine handle returned by jniCreate and reset to 0 by doDestroy. It is volatile so
     * that a value written by one thread during create or destroy is visible to the other threads
     * that read it for native calls.
     */
    private static volatile long mNativePtr = 0;
    /**
     * Created lazily by getMediaEngine and reused after that. It receives the handle value that is
     * current when it is created.
     */
    private HRTCMediaEngineImpl mediaEngine = null;

    /**
     * Static and synchronized, so concurrent first calls load the library one at a time. A repeat
     * load after destroy and rebuild does no harm, because the runtime ignores further loads of
     * the same library name.
     */
    private static synchronized void loadLibs() {
        System.loadLibrary("rtc_sdk");
    }

    /**
     * Lazily builds the singleton under the class lock, so two threads calling at once cannot
     * create two native engines. After doDestroy has cleared instance, the next call builds a
     * fresh object with a fresh native handle.
     */
    public static synchronized HRTCEngineImpl getInstance() {
        if (null == instance) {
            instance = new HRTCEngineImpl();
        }
        return instance;
    }

    /**
     * The library must be loaded before jniCreate. Otherwise the native method has no
     * implementation to bind to, and the call throws UnsatisfiedLinkError.
     */
    private HRTCEngineImpl() {
        loadLibs();
        mNativePtr = jniCreate();
        Logger.i(TAG, "mNativePtr =" + mNativePtr);
    }

    /**
     * Passes the three strings straight to native code without the engine handle and without the
     * instance check used elsewhere. The read lock still keeps it from running during doDestroy.
     */
    public void rtnpInit(String rtnpIp, String iovsIp, String iovsKey) {
        readLock.lock();
        jniRtnpInit(rtnpIp, iovsIp, iovsKey);
        readLock.unlock();
    }

    /**
     * Hands the configuration and event handler to native code along with the current handle.
     * Returns 1 without a native call once the singleton has been cleared, and otherwise returns
     * the native result unchanged.
     */
    public int init(HRTCEngineConfig params, IHRTCEngineEventHandler iHRTCEngineEventHandler) {
        Logger.e("HRTCEngine", "HRTCEngineImpl : mHander:");
        int ret = 1;
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return ret;
        }

        readLock.lock();
        ret = jniInit(mNativePtr, params, iHRTCEngineEventHandler);

        readLock.unlock();
        return ret;
    }

    /**
     * The library is loaded only by the constructor, so getInstance must have run at least once
     * before this call, or the static native method has nothing to bind to. It needs neither the
     * engine handle nor the lock.
     */
    public static String getVersion() {
        Logger.i(TAG2, "getVersion: called");
        return jniGetVersion();
    }

    /**
     * Returns null for a null context or a cleared singleton. Otherwise it returns the SurfaceView
     * that native code builds for the context, with the native call held under the read lock.
     */
    @Override
    public SurfaceView createRenderer(Context context) {
        Logger.i(TAG, "createRenderer: called");
        if (context == null) {
            Logger.e(TAG, "createRenderer context is null");
            return null;
        }
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return null;
        }
        readLock.lock();

        SurfaceView ret = jniCreateRenderer(mNativePtr, context);

        readLock.unlock();
        return ret;
    }

    /**
     * Here the singleton check sits inside the read lock, so it cannot interleave with doDestroy
     * clearing instance. The try/finally releases the lock both on the early return of 1 and on
     * the native path.
     */
    @Override
    public int enableStats(boolean enable) {
        Logger.i(TAG, "enableStats: called");
        readLock.lock();
        try {
            if (null == HRTCEngineImpl.instance) {
                Logger.e(TAG, "engine instance is null");
                return 1;
            }
            return jniEnableRtcStats(mNativePtr, enable);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Synchronized on the object as well as holding the write lock, so it also excludes
     * startRemoteStreamView and startAllRemoteView, which synchronize on the same monitor. Taking
     * the write lock waits until every read-lock holder has finished, and only then is the native
     * engine freed.
     */
    public synchronized void doDestroy() {
        writeLock.lock();
        Logger.i(TAG, "doDestroy: called");
        // Clearing instance first makes later calls fail their null check and return early. A
        // second doDestroy passes the handle 0 to jniDestroy.
        HRTCEngineImpl.instance = null;
        jniDestroy(mNativePtr);
        // Zero marks the handle as gone. getInstance stores a new handle from jniCreate when it
        // rebuilds the engine.
        mNativePtr = 0;
        writeLock.unlock();
    }

    /**
     * Builds a connection object on the current handle and returns it only if it reports ready;
     * otherwise it returns null. The read lock is released on both return paths.
     */
    @Override
    public HRTCConnection createConnection(String userName, IHRTCConnectionEventHandler iHRTCConnectionEventHandler) {
        Logger.i(TAG, "createConnection: called");
        readLock.lock();
        HRTCConnectionImpl impl = new HRTCConnectionImpl(mNativePtr, userName, iHRTCConnectionEventHandler);
        if (impl.isReady()) {
            readLock.unlock();
            return impl;
        }
        readLock.unlock();
        return null;
    }

    /***********************通用功能****************************/
    @Override
    public int joinRoom(HRTCJoinParam params) {
        // Forwards the join parameters under the read lock so the handle cannot be freed during
        // the call. A cleared singleton yields 1 with a warning rather than an error log.
        Logger.i(TAG, "joinRoom: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        readLock.lock();
        int ret = jniJoinRoom(mNativePtr, params);
        readLock.unlock();
        return ret;
    }

    @Override
    public int leaveRoom() {
        Logger.i(TAG, "leaveRoom: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            // Leaving with no engine counts as success: 0 is returned here, unlike the 1 that most
            // other calls return for a cleared singleton.
            return 0;
        }
        readLock.lock();
        int ret = jniLeaveRoom(mNativePtr);
        readLock.unlock();
        return ret;
    }

    /**
     * Passes the display mode as its ordinal, so the order of the HRTCVideoDisplayMode constants
     * must match the numbering on the native side. Reordering the enum changes the value native
     * code receives.
     */
    @Override
    public int setupLocalView(SurfaceView view, HRTCEnums.HRTCVideoDisplayMode viewMode) {
        Logger.i(TAG, "setupLocalView: called with viewMode");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        int ret = jniSetupLocalVideo(mNativePtr, view, viewMode.ordinal());
        return ret;
    }

    /**
     * Convenience overload that repeats the singleton check and then delegates with
     * HRTC_VIDEO_DISPLAY_MODE_HIDDEN as the mode.
     */
    @Override
    public int setupLocalView(SurfaceView view) {
        Logger.i(TAG, "setupLocalView: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        int ret = setupLocalView(view, HRTCEnums.HRTCVideoDisplayMode.HRTC_VIDEO_DISPLAY_MODE_HIDDEN);
        return ret;
    }

    /**
     * Binds a remote user's video to a view without taking the read lock, like most of the
     * forwarding methods in this class.
     */
    @Override
    public int setupRemoteView(String remoteUserId, SurfaceView view) {
        Logger.i(TAG, "setupRemoteView: called");

        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        int ret = jniSetupRemoteView(mNativePtr, remoteUserId, view);

        return ret;
    }

    @Override
    public int switchCamera() {
        Logger.i(TAG, "switchCamera: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniSwitchCamera(mNativePtr);
    }

    /**
     * Returns the native int unchanged; 1 is also the value a cleared singleton yields.
     */
    @Override
    public int isSpeakerphoneEnabled() {
        Logger.i(TAG, "isSpeakerphoneEnabled: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniIsSpeakerphoneEnabled(mNativePtr);
    }

    /**
     * Logs both before and after the native call, so a missing second log line shows that the call
     * never returned.
     */
    @Override
    public int muteLocalAudio(boolean mute) {
        Logger.i(TAG, "muteLocalAudio: called mute:" + mute);
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        int ret = jniMuteLocalAudio(mNativePtr, mute);
        Logger.i(TAG, "muteLocalAudio: called end mute:" + mute);
        return ret;
    }

    /**
     * The model reaches native code as an ordinal. The extra debug log under the speaker tag
     * records the requested model.
     */
    @Override
    public int setSpeakerModel(HRTCEnums.HRTCSpeakerModel model) {
        Logger.i(TAG, "setSpeakerModel: called");
        Logger.d("speaker", "setSpeakerModel: " + model);
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniSetSpeakerModel(mNativePtr, model.ordinal());
    }

    /**
     * Uses the same ordinal conversion as setSpeakerModel, but through a separate native entry.
     */
    @Override
    public int setDefaultSpeakerModel(HRTCEnums.HRTCSpeakerModel model) {
        Logger.i(TAG, "setDefaultSpeakerModel: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniSetDefaultSpeakerModel(mNativePtr, model.ordinal());
    }

    @Override
    public int pushLocalVideo(boolean push) {
        Logger.i(TAG, "pushLocalVideo: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniPushLocalVideo(mNativePtr, push);
    }

    /**
     * The path and the save flag pass through unchanged; the path is not checked here.
     */
    @Override
    public int setVideoPaddingImage(String path, int save) {
        Logger.i(TAG, "setVideoPaddingImage: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniSetVideoPaddingImage(mNativePtr, path, save);
    }

    @Override
    public int logUpload() {
        Logger.i(TAG, "logUpload: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniLogUpload(mNativePtr);
    }

    /**
     * Copies the list into an array sized to match and passes that count as well. An empty list
     * sends a zero-length array with count 0, while a null list throws NullPointerException at
     * size() before native code runs.
     */
    @Override
    public int setVideoEncoderConfig(int streamIndex, List<HRTCVideoEncParam> encoderParams) {
        Logger.i(TAG, "setVideoEncoderConfig: called encoderParams");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        HRTCVideoEncParam[] paramArray = new HRTCVideoEncParam[encoderParams.size()];
        encoderParams.toArray(paramArray);
        return jniSetVideoEncoder(mNativePtr, streamIndex, paramArray, encoderParams.size());
    }

    /**
     * The single-parameter overload goes to a different native entry from the list overload and
     * takes no stream index.
     */
    @Override
    public int setVideoEncoderConfig(HRTCVideoEncParam encoderParam) {
        Logger.i(TAG, "setVideoEncoderConfig: called encParam");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniSetVideoEncoderForDualStream(mNativePtr, encoderParam);

    }

    /**
     * Forwards the enable flag together with the encoder parameters; the parameter object is
     * passed as given.
     */
    @Override
    public int enableSmallVideoStream(boolean enable, HRTCVideoEncParam encoderParam) {
        Logger.i(TAG, "enableSmallVideoStream: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniEnableSmallVideoStream(mNativePtr, enable, encoderParam);
    }

    /**
     * The role is sent by ordinal; the user id and the duration pass unchanged.
     */
    @Override
    public int changeUserRole(HRTCUserInfo.HRTCRoleType newRole, String userId, long durationInSeconds) {
        Logger.i(TAG, "changeUserRole: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jnichangeUserRole(mNativePtr, newRole.ordinal(), userId, durationInSeconds);
    }

    @Override
    public int adjustRecordingVolume(int volume) {
        Logger.i(TAG, "adjustRecordingVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }

        return jniAdjustRecordingVolume(mNativePtr, volume);
    }

    /**
     * Without a user id, null is sent in its place. The two-argument overload below sends the
     * given id through the same native method.
     */
    @Override
    public int adjustPlaybackVolume(int volume) {
        Logger.i(TAG, "adjustPlaybackVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return jniAdjustPlaybackVolume(mNativePtr, null, volume);
    }

    @Override
    public int adjustPlaybackVolume(String userId, int volume) {
        Logger.i(TAG, "adjustPlaybackVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return jniAdjustPlaybackVolume(mNativePtr, userId, volume);
    }

    /**
     * Start and stop preview both act on the same handle, and each returns the native result
     * directly.
     */
    @Override
    public int startLocalPreview() {
        Logger.i(TAG, "startLocalPreview: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return jniStartLocalPreview(mNativePtr);
    }

    @Override
    public int stopLocalPreview() {
        Logger.i(TAG, "stopLocalPreview: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return jniStopLocalPreview(mNativePtr);
    }

    /**
     * Turns local and remote audio frame delivery on or off independently. The log line also
     * records the handle, so a 0 there means the engine was destroyed.
     */
    @Override
    public int setExternalAudioFrameOutputEnable(boolean localEnable, boolean remoteEnable) {
        Logger.i(TAG, "setExternalAudioFrameOutputEnable: called localEnable:" + localEnable + " remoteEnable" + remoteEnable + " mNativePtr" + mNativePtr);
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return jniSetExternalAudioFrameOutputEnable(mNativePtr, localEnable, remoteEnable);
    }

    /**
     * Delegates to the three-argument form with a default-constructed HRTCImageBufferFormat, so
     * the format and buffer type sent are whatever that constructor sets.
     */
    @Override
    public int setExternalVideoFrameOutputEnable(boolean localEnable, boolean remoteEnable) {
        Logger.i(TAG, "setExternalVideoFrameOutputEnable: called localEnable:" + localEnable + " remoteEnable:" + remoteEnable);
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return setExternalVideoFrameOutputEnable(localEnable, remoteEnable, new HRTCImageBufferFormat());
    }


    @Override
    public int setExternalVideoFrameOutputEnable(boolean localEnable, boolean remoteEnable, HRTCImageBufferFormat fmt) {
        Logger.i(TAG, "setExternalVideoFrameOutputEnable: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        // The frame format goes by its getNumVal value but the buffer type goes by ordinal, so
        // only the buffer type depends on enum declaration order.
        return jniSetExternalVideoFrameOutputEnable(mNativePtr, localEnable, remoteEnable, fmt.getFormat().getNumVal(), fmt.getBufferType().ordinal());
    }

    /**
     * The auxiliary stream has its own native switch and takes no buffer format.
     */
    @Override
    public int setAuxiliaryExternalVideoFrameOutputEnable(boolean localEnable, boolean remoteEnable) {
        Logger.i(TAG, "setAuxiliaryExternalVideoFrameOutputEnable: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.e(TAG, "engine instance is null");
            return 1;
        }
        return jniSetAuxiliaryExternalVideoFrameOutputEnable(mNativePtr, localEnable, remoteEnable);
    }


    /**
     * The sample rate and channel count pass unchanged. This method, the capture setters below and
     * the push methods return 1 without writing the warning that other methods log.
     */
    @Override
    public int setExternalAudioCapture(boolean enable, int sampleRate, int channels) {
        Logger.i(TAG, "setExternalAudioCapture: called");
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        return jniSetExternalAudioCapture(mNativePtr, enable, sampleRate, channels);
    }

    /**
     * The frame format is sent as its getNumVal value, not as its ordinal.
     */
    @Override
    public int setExternalVideoCapture(boolean enable, HRTCEnums.HRTCVideoFrameFormat fmt) {
        Logger.i(TAG, "setExternalVideoCapture: called");
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        return jniSetExternalVideoCapture(mNativePtr, enable, fmt.getNumVal());
    }

    /**
     * Also records the enable flag in HRTCPlatFormAndroid before the native call, so that
     * Java-side state changes even when the native call fails.
     */
    @Override
    public int setAuxExternalVideoCapture(boolean enable, HRTCEnums.HRTCVideoFrameFormat fmt) {
        Logger.i(TAG, "setAuxExternalVideoCapture: called");
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        HRTCPlatFormAndroid.setScreenShareExternalEnable(enable);
        return jniSetAuxExternalVideoCapture(mNativePtr, enable, fmt.getNumVal());
    }

    /**
     * Called once per audio frame, so it writes no log; the buffer goes to native code as given.
     */
    @Override
    public int pushExternalAudioFrame(byte[] data) {
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        return jniPushExternalAudioFrame(mNativePtr, data);
    }

    /**
     * Chooses between two native paths by format. Texture frames carry an EGL context and a
     * texture id, and other formats carry a byte buffer with width and height.
     */
    @Override
    public int pushExternalVideoFrame(HRTCVideoFrame frame) {
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        if (frame.getFormat() == HRTCEnums.HRTCVideoFrameFormat.HRTC_VIDEO_IMAGE_FORMAT_2D) {
            // In the texture call, the matrix argument is 0 and the frame width fills both the
            // width and the stride slots, followed by the height.
            return jniPushExternalVideoFrameTexture(mNativePtr, frame.getFormat().getNumVal(), frame.getEGLContext(), frame.getTextureId(), 0, frame.getWidth(), frame.getWidth(),
                    frame.getHeight());
        }
        // For non-texture formats, native code receives the format value, the frame's byte data,
        // the width and the height.
        return jniPushExternalVideoFrame(mNativePtr, frame.getFormat().getNumVal(), frame.getVideoData(), frame.getWidth(), frame.getHeight());
    }

    /**
     * Uses the same split as pushExternalVideoFrame, sent to the auxiliary stream's native
     * entries.
     */
    @Override
    public int pushAuxExternalVideoFrame(HRTCVideoFrame frame) {
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        if (frame.getFormat() == HRTCEnums.HRTCVideoFrameFormat.HRTC_VIDEO_IMAGE_FORMAT_2D) {
            return jniPushAuxExternalVideoFrameTexture(mNativePtr, frame.getFormat().getNumVal(), frame.getEGLContext(), frame.getTextureId(), 0, frame.getWidth(), frame.getWidth(),
                    frame.getHeight());
        }
        return jniPushAuxExternalVideoFrame(mNativePtr, frame.getFormat().getNumVal(), frame.getVideoData(), frame.getWidth(), frame.getHeight());
    }

    /**
     * Hands a new user signature and its expiry to native code; neither value is checked here.
     */
    @Override
    public int renewAuthorization(String userSig, long expire) {
        Logger.i(TAG, "renewAuthorization: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniRenewSignature(mNativePtr, userSig, expire);
    }

    /****************视频管理*****************/
    @Override
    public synchronized int startRemoteStreamView(String userId, SurfaceView view, HRTCEnums.HRTCStreamType streamType, boolean isZOrderOnTop) {
        // Synchronized on the engine object, so it runs one at a time with startAllRemoteView and
        // doDestroy. The stream type goes by ordinal, along with the z-order flag.
        Logger.i(TAG, "startRemoteStreamView: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStartRemoteStreamView(mNativePtr, userId, view, streamType.ordinal(), isZOrderOnTop);
    }

    @Override
    public synchronized int startAllRemoteView(int viewNum, List<HRTCVideoRemoteView> list) {
        // Validates before any native work: the list must exist, its size must equal viewNum, and
        // no SurfaceView may appear twice. Each failure returns 90000005.
        Logger.i(TAG, "startAllRemoteView: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        if (null == list) {
            return 90000005;
        }

        // Example: viewNum 3 with a list of 2 entries fails here, even if both entries are valid.
        if (viewNum != list.size()) {
            return 90000005;
        }

        // HashSet.add returns false for a view already seen, so two entries sharing one
        // SurfaceView stop the loop. Two null views also fail, since the set holds a single null.
        Set<Object> set = new HashSet<Object>();
        for (HRTCVideoRemoteView videoView : list) {
            if (!set.add(videoView.getView())) {
                Logger.i(TAG, "startAllRemoteView: view repeat");
                return 90000005;
            }
        }

        return jniStartAllRemoteView(mNativePtr, viewNum, list);
    }

    /**
     * Stops by user id only; no stream type is passed.
     */
    @Override
    public int stopRemoteStreamView(String userId) {
        Logger.i(TAG, "stopRemoteStreamView: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStopRemoteStreamView(mNativePtr, userId);
    }


    /**
     * Sends a stream type ordinal without a user id, unlike setRemoteVideoStreamType, which
     * targets one user.
     */
    @Override
    public int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType type) {
        Logger.i(TAG, "setPriorRemoteVideoStreamType: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetPriorRemoteVideoStreamType(mNativePtr, type.ordinal());
    }

    @Override
    public int setRemoteVideoStreamType(String remoteUserId, HRTCEnums.HRTCVideoStreamType type) {
        Logger.i(TAG, "setRemoteVideoStreamType: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        // A null user id is refused with 90000005 before the lock is taken; an empty string is
        // passed on.
        if (null == remoteUserId) {
            return 90000005;
        }
        // One of the calls held under the read lock, so it cannot run while doDestroy frees the
        // handle.
        readLock.lock();
        int ret = jniSetRemoteVideoStreamType(mNativePtr, remoteUserId, type.ordinal());
        readLock.unlock();
        return ret;
    }

    @Override
    public int setRemoteVideoAdjustResolution(boolean adjust) {
        Logger.i(TAG, "setRemoteVideoAdjustResolution: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetRemoteVideoAdjustResolution(mNativePtr, adjust);
    }

    /**
     * The angle passes as a raw int, while the auxiliary-stream rotation below sends an
     * HRTCRotationType ordinal.
     */
    @Override
    public int setRemoteViewRotation(String remoteUserId, int angle) {
        Logger.i(TAG, "setRemoteViewRotation: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetRemoteViewRotation(mNativePtr, remoteUserId, angle);
    }


    /**
     * Auxiliary-stream views have start, stop and rotation entries separate from the main-stream
     * ones.
     */
    @Override
    public int startRemoteAuxiliaryStreamView(String remoteUserId, SurfaceView view) {
        Logger.i(TAG, "startRemoteAuxiliaryStreamView: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStartRemoteAuxiliaryStreamView(mNativePtr, remoteUserId, view);
    }

    @Override
    public int stopRemoteAuxiliaryStreamView(String remoteUserId) {
        Logger.i(TAG, "stopRemoteAuxiliaryStreamView: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStopRemoteAuxiliaryStreamView(mNativePtr, remoteUserId);
    }

    @Override
    public int setRemoteAuxiliaryStreamViewRotation(String remoteUserId, HRTCEnums.HRTCRotationType angle) {
        Logger.i(TAG, "setRemoteAuxiliaryStreamViewRotation: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetRemoteAuxiliaryStreamViewRotation(mNativePtr, remoteUserId, angle.ordinal());
    }

    /**
     * This overload only makes the native call. The Context and Intent overload further down does
     * the Android-side capture setup and never calls jniStartScreenShare.
     */
    @Override
    public int startScreenShare() {
        Logger.i(TAG, "startScreenShare: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStartScreenShare(mNativePtr);
    }

    @Override
    public int stopScreenShare() {
        Logger.i(TAG, "stopScreenShare: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStopScreenShare(mNativePtr);
    }

    /**
     * Gives HRTCScreenShareManager the smooth setting first and native code second, so the Java
     * side keeps the new value even if the native call fails.
     */
    @Override
    public int setAuxiliaryVideoEncodeSmooth(boolean smooth) {
        Logger.i(TAG, "setAuxiliaryVideoEncodeSmooth: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        HRTCScreenShareManager.getInstance().setScreenCapIsSmoonth(smooth);
        return jnisetAuxiliaryVideoEncodeSmooth(mNativePtr, smooth);
    }

    /**
     * Splits one parameter object between two consumers. The screen share manager gets width,
     * height and frame rate, while native code gets those plus the bitrate.
     */
    @Override
    public int setAuxiliaryVideoEncoderConfig(HRTCVideoAuxiliarEncParam auxiliarEncParam) {
        Logger.i(TAG, "setAuxiliaryVideoEncoderConfig: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        HRTCScreenShareManager.getInstance().setScreenCapEncodeConfigs(auxiliarEncParam.getWidth(), auxiliarEncParam.getHeight(), auxiliarEncParam.getFrameRate());

        // The native argument order is frame rate, width, height, bitrate, which differs from the
        // order in the manager call above.
        return jniSetSubStreamEncParam(mNativePtr, auxiliarEncParam.getFrameRate(), auxiliarEncParam.getWidth(),
                auxiliarEncParam.getHeight(), auxiliarEncParam.getBitrate());
    }


    /**
     * Mutes one user's audio by id; the all-user variant below takes no id.
     */
    @Override
    public int muteRemoteAudio(String userId, boolean mute) {
        Logger.i(TAG, "muteRemoteAudio: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniMuteRemoteAudio(mNativePtr, userId, mute);
    }

    @Override
    public int muteAllRemoteAudio(boolean mute) {
        Logger.i(TAG, "muteAllRemoteAudio: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniMuteAllRemoteAudio(mNativePtr, mute);
    }

    /**
     * The per-user and all-user pull switches mirror the audio mute pair.
     */
    @Override
    public int pullRemoteVideo(String userId, boolean pull) {
        Logger.i(TAG, "pullRemoteVideo: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniPullRemoteVideo(mNativePtr, userId, pull);
    }

    @Override
    public int pullAllRemoteVideo(boolean pull) {
        Logger.i(TAG, "pullAllRemoteVideo: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniPullAllRemoteVideo(mNativePtr, pull);
    }

    /**
     * Refuses a null config, or a config without a camera direction, with 90000005. Only the
     * direction's ordinal reaches native code, so no other field of HRTCCameraConfig is read here.
     */
    @Override
    public int setCameraConfig(HRTCCameraConfig cameraConfig) {
        Logger.i(TAG, "setCameraConfig: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        if (null == cameraConfig || null == cameraConfig.getCameraDirection()) {
            return 90000005;
        }

        return jniSetCameraConfig(mNativePtr, cameraConfig.getCameraDirection().ordinal());
    }

    /**
     * The mirror type goes by ordinal.
     */
    @Override
    public int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "setVideoEncoderMirror: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetVideoEncoderMirror(mNativePtr, mirrorType.ordinal());
    }

    /**
     * Both the display mode and the mirror type go by ordinal, so both enums must keep the native
     * order.
     */
    @Override
    public int updateLocalRenderMode(HRTCEnums.HRTCVideoDisplayMode displayMode, HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "updateLocalRenderMode: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniUpdateLocalRenderMode(mNativePtr, displayMode.ordinal(), mirrorType.ordinal());
    }

    /**
     * Same conversion for one remote user's main stream; the next method does the same for that
     * user's auxiliary stream.
     */
    @Override
    public int updateRemoteRenderMode(String remoteUserId, HRTCEnums.HRTCVideoDisplayMode displayMode, HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "updateRemoteRenderMode: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniUpdateRemoteRenderMode(mNativePtr, remoteUserId, displayMode.ordinal(), mirrorType.ordinal());
    }

    @Override
    public int updateRemoteAuxiliaryStreamRenderMode(String remoteUserId, HRTCEnums.HRTCVideoDisplayMode displayMode, HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "updateRemoteAuxiliaryStreamRenderMode: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniUpdateRemoteAuxiliaryStreamRenderMode(mNativePtr, remoteUserId, displayMode.ordinal(), mirrorType.ordinal());
    }

    /**
     * enableLocalVideo and enableLocalAudioStream each forward a single flag.
     */
    @Override
    public int enableLocalVideo(boolean enable) {
        Logger.i(TAG, "enableLocalVideo: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableLocalVideo(mNativePtr, enable);
    }

    @Override
    public int enableLocalAudioStream(boolean enable) {
        Logger.i(TAG, "enableLocalAudioStream: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableLocalAudioStream(mNativePtr, enable);
    }

    /**
     * The interval passes unchanged into the native parameter named intervalInMs.
     */
    @Override
    public int enableUserVolumeNotify(int interval) {
        Logger.i(TAG, "enableUserVolumeNotify: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableUserVolumeNotify(mNativePtr, interval);
    }

    /**
     * The network test config goes to native code whole; none of its fields is checked here.
     */
    @Override
    public int startNetworkTest(HRTCNetworkTestConfig networkTestConfig) {
        Logger.i(TAG, "startNetworkTest: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStartNetworkTest(mNativePtr, networkTestConfig);
    }

    @Override
    public int stopNetworkTest() {
        Logger.i(TAG, "stopNetworkTest: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniStopNetworkTest(mNativePtr);
    }

    @Override
    public int enableHowlingDetect(boolean enable) {
        Logger.i(TAG, "enableHowlingDetect: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableHowlingDetect(mNativePtr, enable);
    }

    /**
     * Forwards the full options object unchanged.
     */
    @Override
    public int setBeautyRetouchOption(boolean enable, HRTCBeautyOptions options) {
        Logger.i(TAG, "setBeautyRetouchOption: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetBeautyRetouchOption(mNativePtr, enable, options);
    }

    /**
     * Adapter for the other options type. A fresh HRTCBeautyOptions receives only buffingLevel and
     * complexionAlpha, so its other fields keep their constructor defaults.
     */
    @Override
    public int setBeautyRetouchOption(boolean enable, HRTBeautyOptions hrtBeautyOptions) {
        Logger.i(TAG, "setBeautyRetouchOption: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        HRTCBeautyOptions options = new HRTCBeautyOptions();
        options.buffingLevel = hrtBeautyOptions.buffingLevel;
        options.complexionAlpha = hrtBeautyOptions.complexionAlpha;
        return jniSetBeautyRetouchOption(mNativePtr, enable, options);
    }

    @Override
    public int disableRejoinRoom(boolean disable) {
        Logger.i(TAG, "disableRejoinRoom: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniDisableRejoinRoom(mNativePtr, disable);
    }

    /**
     * The enable flag and the interval go together; the native parameter is named intervalMs.
     */
    @Override
    public int enableStreamRecvPacketNotify(boolean enable, int interval) {
        Logger.i(TAG, "enableStreamRecvPacketNotify: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableStreamRecvPacketNotify(mNativePtr, enable, interval);
    }

    @Override
    public int setVideoEncodeResolutionMode(HRTCEnums.HRTCVideoEncodeResolutionMode resolutionMode) {
        Logger.i(TAG, "setVideoEncodeResolutionMode: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetVideoEncodeResolutionMode(mNativePtr, resolutionMode.ordinal());
    }

    /**
     * Gives isSetAuxDevicesParam the first chance at the string. When that method handles the
     * screen-adapt key, this returns 0 at once, so native code does not receive the same
     * parameters twice.
     */
    @Override
    public int setParameters(String params) {
        Logger.i(TAG, "setParameters: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        // A null params string throws NullPointerException inside the indexOf call in
        // isSetAuxDevicesParam.
        if (0 == isSetAuxDevicesParam(params)) {
            return 0;
        }

        return jniSetParameters(mNativePtr, params);
    }

    /**
     * Sends the new name unchanged.
     */
    @Override
    public int changeUserName(String userName) {
        Logger.i(TAG, "changeUserName: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniChangeUserName(mNativePtr, userName);
    }

    @Override
    public int enableVideoSuperResolution(boolean enable) {
        Logger.i(TAG, "enableVideoSuperResolution: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableVideoSuperResolution(mNativePtr, enable);
    }

    /**
     * ***********混音功能***************
     **/
    @Override
    public int startAudioFile(String filePath, int loopCount, int publishVolume, int playbackVolume) {
        // The volumes reach native code in playback-then-publish order, the reverse of this
        // method's parameter list, and the start position is 0.
        Logger.i(TAG, "startAudioFile: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniStartAudioMixing(mNativePtr, filePath, loopCount, playbackVolume, publishVolume, 0);
        // A nonzero native code is logged and returned, and zero becomes 0, so the result always
        // equals the native one.
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStartAudioMixing fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Same as the four-argument form, but playback starts from startPos instead of 0.
     */
    @Override
    public int startAudioFile(String filePath, int loopCount, int publishVolume, int playbackVolume, int startPos) {
        Logger.i(TAG, "startAudioFile: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniStartAudioMixing(mNativePtr, filePath, loopCount, playbackVolume, publishVolume, startPos);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStartAudioMixing fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Stop, pause and resume take only the handle and follow the same log-and-return pattern.
     */
    @Override
    public int stopAudioFile() {
        Logger.i(TAG, "stopAudioFile: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniStopAudioMixing(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStopAudioMixing fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int pauseAudioFile() {
        Logger.i(TAG, "pauseAudioFile: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniPauseAudioMixing(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniPauseAudioMixing fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int resumeAudioFile() {
        Logger.i(TAG, "resumeAudioFile: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniResumeAudioMixing(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniResumeAudioMixing fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The flag passes into the native parameter named change.
     */
    @Override
    public int isPlayMixMyself(boolean changed) {
        Logger.i(TAG, "isPlayMixMyself: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniIsPlayMixMyself(mNativePtr, changed);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniIsPlayMixMyself fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int isMixWithMicrophone(boolean isMixWithMicrophone) {
        Logger.i(TAG, "isMixWithMicrophone: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniIsMixWithMicrophone(mNativePtr, isMixWithMicrophone);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniIsMixWithMicrophone fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The three adjust methods set three separate volumes through separate native entries, each
     * with the log-and-return pattern.
     */
    @Override
    public int adjustAudioFileVolume(int volume) {
        Logger.i(TAG, "adjustAudioFileVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniAdjustAudioMixingVolume(mNativePtr, volume);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniAdjustAudioMixingVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int adjustAudioFilePlayoutVolume(int volume) {
        Logger.i(TAG, "adjustAudioFilePlayoutVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniAdjustAudioMixingPlayoutVolume(mNativePtr, volume);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniAdjustAudioMixingPlayoutVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int adjustAudioFilePublishVolume(int volume) {
        Logger.i(TAG, "adjustAudioFilePublishVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniAdjustAudioMixingPublishVolume(mNativePtr, volume);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniAdjustAudioMixingPublishVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * As with the other getters, both branches yield the native value unchanged; any nonzero
     * return is also written to the error log.
     */
    @Override
    public int getAudioFileVolume() {
        Logger.i(TAG, "getAudioFileVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetAudioMixingVolume(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetAudioMixingVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int getAudioFilePlayoutVolume() {
        Logger.i(TAG, "getAudioFilePlayoutVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetAudioMixingPlayoutVolume(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetAudioMixingPlayoutVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int getAudioFilePublishVolume() {
        Logger.i(TAG, "getAudioFilePublishVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetAudioMixingPublishVolume(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetAudioMixingPublishVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Duration and position come straight from native code in the same way.
     */
    @Override
    public int getAudioFileDuration() {
        Logger.i(TAG, "getAudioFileDuration: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetAudioMixingDuration(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetAudioMixingDuration fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int getAudioFilePosition() {
        Logger.i(TAG, "getAudioFilePosition: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetAudioMixingPosition(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetAudioMixingPosition fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The new position passes unchanged.
     */
    @Override
    public int setAudioFilePosition(int startPos) {
        Logger.i(TAG, "setAudioFilePosition: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniSetAudioMixingPosition(mNativePtr, startPos);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniSetAudioMixingPosition fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * *****************音频特效**************
     **/
    @Override
    public int getAudioClipsVolume() {
        // The audio clip methods map onto the native effect entries, with clips named by an
        // integer soundId. Each one follows the same log-and-return pattern as the mixing calls.
        Logger.i(TAG, "getAudioClipsVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetEffectsVolume(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetEffectsVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The volume here is a double, unlike the int volumes of the mixing calls.
     */
    @Override
    public int setAudioClipsVolume(double volume) {
        Logger.i(TAG, "setAudioClipsVolume: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniSetEffectsVolume(mNativePtr, volume);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniSetEffectsVolume fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int getVolumeOfAudioClip(int soundId) {
        Logger.i(TAG, "getVolumeOfAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetVolumeOfEffect(mNativePtr, soundId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetVolumeOfEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Per-clip volume uses a soundId together with a double volume.
     */
    @Override
    public int setVolumeOfAudioClip(int soundId, double volume) {
        Logger.i(TAG, "setVolumeOfAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniSetVolumeOfEffect(mNativePtr, soundId, volume);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniSetVolumeOfEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The four ints travel together in one array, and the three doubles travel as separate
     * arguments.
     */
    @Override
    public int playAudioClip(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, int publishVolume, int playbackVolume) {
        Logger.i(TAG, "playAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        // The array has a fixed layout: 0 soundId, 1 loopCount, 2 publishVolume, 3 playbackVolume.
        // Reordering these writes would hand native code different values in each slot.
        int[] intArray = new int[4];
        intArray[0] = soundId;
        intArray[1] = loopCount;
        intArray[2] = publishVolume;
        intArray[3] = playbackVolume;
        // pitch, pan and gain fill the native double parameters named loopback, replace and cycle,
        // in that order.
        int ret = jniPlayEffect(mNativePtr, filePath, pitch, pan, gain, intArray);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniPlayEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Stop, pause and resume each come in a per-clip form and an all-clip form.
     */
    @Override
    public int stopAudioClip(int soundId) {
        Logger.i(TAG, "stopAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniStopEffect(mNativePtr, soundId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStopEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int stopAllAudioClips() {
        Logger.i(TAG, "stopAllAudioClips: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniStopAllEffects(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStopAllEffects fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Preload pairs a soundId with a file path, while unload takes only the id.
     */
    @Override
    public int preloadAudioClip(int soundId, String filePath) {
        Logger.i(TAG, "preloadAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniPreloadEffect(mNativePtr, soundId, filePath);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniPreloadEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int unloadAudioClip(int soundId) {
        Logger.i(TAG, "unloadAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniUnloadEffect(mNativePtr, soundId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniUnloadEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int pauseAudioClip(int soundId) {
        Logger.i(TAG, "pauseAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniPauseEffect(mNativePtr, soundId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniPauseEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int pauseAllAudioClips() {
        Logger.i(TAG, "pauseAllAudioClips: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniPauseAllEffects(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniPauseAllEffects fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int resumeAudioClip(int soundId) {
        Logger.i(TAG, "resumeAudioClip: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniResumeEffect(mNativePtr, soundId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniResumeEffect fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int resumeAllAudioClips() {
        Logger.i(TAG, "resumeAllAudioClips: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniResumeAllEffects(mNativePtr);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniResumeAllEffects fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Reading the current position and setting a position both address a clip by soundId.
     */
    @Override
    public int getAudioClipCurrentPosition(int soundId) {
        Logger.i(TAG, "getAudioClipCurrentPosition: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetEffectCurrentPosition(mNativePtr, soundId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetEffectCurrentPosition fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setAudioClipPosition(int soundId, int startPos) {
        Logger.i(TAG, "setAudioClipPosition: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniSetEffectPosition(mNativePtr, soundId, startPos);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniSetEffectPosition fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Duration is looked up by file path rather than by soundId.
     */
    @Override
    public int getAudioClipDuration(String filePath) {
        Logger.i(TAG, "getAudioClipDuration: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniGetEffectDuration(mNativePtr, filePath);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniGetEffectDuration fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The scene goes to both HWAudioManager and native code by ordinal, while the quality level
     * goes only to native code.
     */
    @Override
    public int setAudioConfig(HRTCEnums.HRTCAudioQualityLevel audioLevel, HRTCEnums.HRTCAudioSceneType scene) {
        Logger.i(TAG, "setAudioConfig: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        Logger.i("HRTCEngine", "setAudioConfig level:" + audioLevel + " , scene:" + scene);

        // The audio manager is updated before the native call, so it keeps the new scene even if
        // jniSetAudioConfig fails.
        HWAudioManager.getInstance().setCurrentScenario(scene.ordinal());
        int ret = jniSetAudioConfig(mNativePtr, audioLevel.ordinal(), scene.ordinal());
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniSetAudioConfig fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * nData reaches the native parameter named saveMaxSizeByte, and the mode goes by ordinal.
     */
    @Override
    public int setAudioFrameRecordParameters(int sampleRate, int channelNum, HRTCEnums.HRTCAudioOperateMode mode, int nData) {
        Logger.i(TAG, "setAudioFrameRecordParameters: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        int ret = jniSetAudioRecordingParams(mNativePtr, sampleRate, channelNum, mode.ordinal(), nData);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniSetAudioRecordingParams fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Sends the message and repeat count with no logging and no check beyond the singleton.
     */
    @Override
    public int sendAudioSeiMsg(String message, int repeatCount) {
        if (null == HRTCEngineImpl.instance) {
            return 1;
        }
        return jniSendAudioSeiMsg(mNativePtr, message, repeatCount);
    }

    /**
     * The message bytes and their length pass separately; the length is not compared with the
     * array here.
     */
    @Override
    public int sendCommandData(String userId, byte[] message, int messageLen) {
        Logger.i(TAG, "sendCommandData: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSendCommandData(mNativePtr, userId, message, messageLen);
    }

    /**
     * Validates the task id, the url list and the transcode config before the native call,
     * returning 90000005 at the first failure.
     */
    @Override
    public int startPublishStream(String rtmpTaskId, List<String> rtmpUrlList, HRTCTranscodeConfig transcodeConfig) {
        Logger.i(TAG, "startPublishStream: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        if (TextUtils.isEmpty(rtmpTaskId)) {
            Logger.e("HRTCEngine", "startPublishStream taskId is null");
            return 90000005;
        }

        // Between one and five urls are allowed, so an empty list fails and so does a list of six.
        if (rtmpUrlList == null || rtmpUrlList.size() == 0 || rtmpUrlList.size() > 5) {
            Logger.e("HRTCEngine", "rtmpUrlList null or rtmpUrlList size is 0");
            return 90000005;
        }

        // check url is vaild
        for (String rtmpUrl : rtmpUrlList) {
            // Each url must be non-empty and at most 1024 characters long, so a 1025-character url
            // fails.
            if (TextUtils.isEmpty(rtmpUrl) || rtmpUrl.length() > 1024) {
                Logger.e("HRTCEngine", "rtmpUrlList url error ");
                return 90000005;
            }
        }

        // check transcodeConfig
        if (transcodeConfig == null) {
            Logger.e("HRTCEngine", "transcodeConfig is null");
            return 90000005;
        }

        // check transcodeConfig.getConfig()
        HRTCRtmpConfig config = transcodeConfig.getConfig();
        // The inner config must exist before its fields can be range-checked.
        if (config == null) {
            Logger.e("HRTCEngine", "config is null");
            return 90000005;
        }

        // The ranges are inclusive: width and height 64 to 4096, video bitrate 32 to 2760, frame
        // rate 10 to 30, gop 1 to 300, sample rate 16000 to 96000, audio bitrate 1 to 128,
        // channels 1 to 5, template 0 to 2. Example: 1280x720, bitrate 1500, 15 fps, gop 30,
        // 48000, audio bitrate 64, 2 channels, template 0 passes; the same config at 60 fps fails.
        if (config.getWidth() < 64 || config.getWidth() > 4096
                || config.getHeight() < 64 || config.getHeight() > 4096
                || config.getVideoBitrate() < 32 || config.getVideoBitrate() > 2760
                || config.getVideoFramerate() < 10 || config.getVideoFramerate() > 30
                || config.getVideoGop() < 1 || config.getVideoGop() > 300
                || config.getAudioSampleRate() < 16000 || config.getAudioSampleRate() > 96000
                || config.getAudioBitrate() < 1 || config.getAudioBitrate() > 128
                || config.getAudioChannels() < 1 || config.getAudioChannels() > 5
                || config.getTmplate() < 0 || config.getTmplate() > 2
        ) {
            Logger.e("HRTCEngine", "config params is error");
            return 90000005;
        }

        // check transcodeConfig.getUserStreamTypeList()
        List<HRTCUserStreamType> userStreamTypeList = transcodeConfig.getUserStreamTypeList();
        // At least one user stream entry is required. Unlike in updateTransCoding, the entries are
        // not checked one by one here.
        if (userStreamTypeList == null || userStreamTypeList.size() == 0) {
            Logger.e("HRTCEngine", "userStreamTypeList is null");
            return 90000005;
        }

        // Only the native call runs under the read lock; the validation above runs without it.
        readLock.lock();
        int ret = jniStartPublishStream(mNativePtr, rtmpTaskId, rtmpUrlList, transcodeConfig);
        readLock.unlock();
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStartPublishStream fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Checks less than startPublishStream: the task id, the config and the inner config must
     * exist, but no ranges are checked and no url list is involved.
     */
    @Override
    public int updateTransCoding(String rtmpTaskId, HRTCTranscodeConfig transcodeConfig) {
        Logger.i(TAG, "updateTransCoding: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        if (TextUtils.isEmpty(rtmpTaskId)) {
            Logger.e("HRTCEngine", "updateTransCoding...error:taskId is empty");
            return 90000005;
        }

        if (transcodeConfig == null) {
            Logger.e("HRTCEngine", "updateTransCoding...error: transcodeConfig is null");
            return 90000005;
        }
        if (transcodeConfig.getConfig() == null) {
            Logger.e("HRTCEngine", "updateTransCoding...error: config is null");
            return 90000005;
        }
        // Each user entry and its id must be non-null. An empty list passes, while a null list
        // throws NullPointerException from the for-each.
        for (HRTCUserStreamType user : transcodeConfig.getUserStreamTypeList()) {
            if (user == null || user.getUserId() == null) {
                Logger.e("HRTCEngine", "updateTransCoding...error: userId is null");
                return 90000005;
            }
        }
        int ret = jniUpdateTransCoding(mNativePtr, rtmpTaskId, transcodeConfig);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniUpdateTransCoding fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * A null or empty task id returns 90000005 before native code is reached.
     */
    @Override
    public int stopPublishStream(String rtmpTaskId) {
        Logger.i(TAG, "stopPublishStream: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        if (TextUtils.isEmpty(rtmpTaskId)) {
            Logger.e("HRTCEngine", "stopPublishStream...error:taskId is empty");
            return 90000005;
        }
        int ret = jniStopPublishStream(mNativePtr, rtmpTaskId);
        if (ret != 0) {
            Logger.e("HRTCEngine", "jniStopPublishStream fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * The API level check runs before the singleton check, so devices below API level 24
     * (VERSION_CODES.N) get 90000059 even when the engine is gone.
     */
    @Override
    public int setBackgroundBlur(boolean enable, int blurDegree) {
        Logger.i(TAG, "setBackgroundBlur: called");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.e("HRTCEngine", "setBackgroundBlur fail: android version less than Build.VERSION_CODES.N 24");
            return 90000059;
        }

        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        return jniSetBackgroundBlur(mNativePtr, enable, blurDegree);
    }

    /**
     * Same API gate as setBackgroundBlur. Here the image comes as a frame object, and in the next
     * overload it comes as a file path.
     */
    @Override
    public int setBackgroundReplace(boolean enable, HRTCVideoFrame frame) {
        Logger.i(TAG, "setBackgroundReplace: called");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.e("HRTCEngine", "setBackgroundReplace fail: android version less than Build.VERSION_CODES.N 24");
            return 90000059;
        }

        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        return jniSetBackgroundReplace(mNativePtr, enable, frame);
    }

    @Override
    public int setBackgroundReplace(boolean enable, String imagePath) {
        Logger.i(TAG, "setBackgroundReplace: called");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.e("HRTCEngine", "setBackgroundReplace fail: android version less than Build.VERSION_CODES.N 24");
            return 90000059;
        }

        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        return jniSetBackgroundReplaceByPath(mNativePtr, enable, imagePath);
    }

    /**
     * The remembered mode is updated even when the engine is gone. The native call returns
     * nothing, so this method reports no result to its caller.
     */
    @Override
    public void setLayoutDirect(HRTCEnums.HRTCOrientationMode mode) {
        // only log when the orientation actually changes
        if (null == lastLayoutDirect || lastLayoutDirect != mode) {
            Logger.i(TAG, "setLayoutDirect: called");
            lastLayoutDirect = mode;
        }
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return;
        }
        jniSetLayoutDirect(mNativePtr, mode.ordinal());
    }

    /**
     * Creates the media engine on the first call with the handle current at that moment, and
     * returns the same object afterwards. There is no singleton check here.
     */
    @Override
    public IHRTCMediaEngine getMediaEngine() {
        Logger.i(TAG, "getMediaEngine: called");
        if (mediaEngine == null) {
            mediaEngine = new HRTCMediaEngineImpl(mNativePtr);
        }
        return mediaEngine;
    }

    /**
     * Hands the view to a native camera test; finishCameraDeviceTest goes through a separate
     * native entry.
     */
    @Override
    public int cameraDeviceTest(SurfaceView view) {
        Logger.i(TAG, "cameraDeviceTest: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniCameraDeviceTest(mNativePtr, view);
    }

    @Override
    public int finishCameraDeviceTest() {
        Logger.i(TAG, "finishCameraDeviceTest: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniFinishCameraDeviceTest(mNativePtr);
    }

    /**
     * A null config returns 90000005, and the HRTC_CRYPTO_AUTHENTICATION_SDK mode also needs a
     * non-empty secret. Other modes pass on whatever the secret field holds.
     */
    @Override
    public int setEncryption(HRTCEncryptionConfig encryptionParam) {
        Logger.i(TAG, "setEncryption: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        if (null == encryptionParam) {
            Logger.e(TAG, "setEncryption: encryptionParam is null.");
            return 90000005;
        }

        if (encryptionParam.getCryptionMode() == HRTCEnums.HRTCCryptionMode.HRTC_CRYPTO_AUTHENTICATION_SDK) {
            if (TextUtils.isEmpty(encryptionParam.getCryptionSec())) {
                Logger.e(TAG, "setEncryption: encryptionParam.getCryptionSec() is null");
                return 90000005;
            }
        }

        // The mode, suite type and secret format all go by ordinal, and the native call runs under
        // the read lock.
        readLock.lock();
        int ret = jniSetEncryption(mNativePtr, encryptionParam.getCryptionMode().ordinal(), encryptionParam.getSuiteType().ordinal(),
                encryptionParam.getCryptionSec(), encryptionParam.getSecFormat().ordinal());
        readLock.unlock();
        return ret;
    }

    /**
     * The flag passes through unchanged, and no log is written here.
     */
    @Override
    public int enableCommandMsg(boolean enable) {
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniEnableCommandMsg(mNativePtr, enable);
    }

    /**
     * serverType is a raw int passed unchanged.
     */
    @Override
    public int setAccessResourceType(int serverType) {
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetAccessResourceType(mNativePtr, serverType);
    }

    public void testConfig(String ip) {
        Logger.w(TAG, "testConfig: live network can't call this");
    }

    /**
     * The last orientation passed to setLayoutDirect. It starts as null so the first call logs,
     * and it is used only to decide whether to log.
     */
    private HRTCEnums.HRTCOrientationMode lastLayoutDirect = null;

    /**
     * Takes one of three paths: external auxiliary capture, a media projection built from the
     * permission result, or refusal with 90000005 when the context or the result data is missing.
     */
    @Override
    public int startScreenShare(Context mContext, Intent mediaProjectionPermissionResultData) {
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        // With external auxiliary capture on, the context and intent are ignored and the manager
        // starts the external capture.
        if (HRTCPlatFormAndroid.isAuxExternalCaptureEnable()) {
            HRTCScreenShareManager.getInstance().startAuxExternalCapture();
            Logger.i(TAG, "isAuxExternalCaptureEnable");
            return 0;
        } else if (mContext != null && mediaProjectionPermissionResultData != null) {
            // Both the device API level and the app's targetSdkVersion must be at least Q (API 29)
            // to take the service path. Android requires apps targeting Q or later to hold a media
            // projection inside a foreground service, so the permission result is sent to
            // HRTCScreenShareService instead of being used here.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q)) {
                Logger.i(TAG, "onActivityResult: satrt HRTCScreenShareService");
                HRTCScreenShareManager.getInstance().startTag();
                Intent intent = new Intent(mContext, HRTCScreenShareService.class);
                // The extras carry RESULT_OK under code and the permission result under data.
                intent.putExtra("code", Activity.RESULT_OK);
                intent.putExtra("data", mediaProjectionPermissionResultData);
                mContext.startForegroundService(intent);

            } else {
                Logger.i(TAG, "setMediaProjection: get data");
                HRTCScreenShareManager.getInstance().startTag();
                // On older devices or with lower targets, the projection is obtained here from the
                // application context's MediaProjectionManager and handed to the manager directly.
                MediaProjectionManager mMediaProjectionManager = (MediaProjectionManager) mContext
                        .getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                MediaProjection mMediaProjection = mMediaProjectionManager
                        .getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);
                HRTCScreenShareManager.getInstance().setMediaProjection(mMediaProjection);
            }
            return 0;

        } else {
            return 90000005;
        }
    }

    /**
     * Needs a configuration with both source and destination room info; any missing piece returns
     * 90000005.
     */
    @Override
    public int addMultiRoomMediaRelay(HRTCMultiRoomMediaRelayConfiguration configuration)
    {
        Logger.i(TAG, "addMultiRoomMediaRelay: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        if(configuration == null)
        {
            return 90000005;
        }
        if(configuration.getSrcRoomMediaInfo() == null || configuration.getDestRoomMediaInfo() == null)
        {
            return 90000005;
        }
        return jniAddMultiRoomMediaRelay(mNativePtr, configuration);
    }

    /**
     * Applies the same checks as addMultiRoomMediaRelay before the remove call.
     */
    @Override
    public int removeMultiRoomMediaRelay(HRTCMultiRoomMediaRelayConfiguration configuration)
    {
        Logger.i(TAG, "removeMultiRoomMediaRelay: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        if(configuration == null )
        {
            return 90000005;
        }
        if(configuration.getSrcRoomMediaInfo() == null || configuration.getDestRoomMediaInfo() == null)
        {
            return 90000005;
        }
        return jniRemoveMultiRoomMediaRelay(mNativePtr, configuration);
    }

    /**
     * Takes no configuration and stops the relay through the handle alone.
     */
    @Override
    public int stopMultiRoomMediaRelay()
    {
        Logger.i(TAG, "stopMultiRoomMediaRelay: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }

        return jniStopMultiRoomMediaRelay(mNativePtr);
    }

    /**
     * The bandwidth object passes whole, and a null argument is not checked here.
     */
    @Override
    public int setNetworkBandwidth(HRTCNetworkBandwidth hrtcNetworkBandwidth) {
        Logger.i(TAG, "setNetworkBandwidth: called");
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        return jniSetNetworkBandwidth(mNativePtr, hrtcNetworkBandwidth);
    }

    // returns 0 when the screen-adapt parameter was applied here, non-zero otherwise
    private int isSetAuxDevicesParam(String inputParams) {
        if (null == HRTCEngineImpl.instance) {
            Logger.w(TAG, "Engine instance is null.");
            return 1;
        }
        // Only strings containing data.encode.adapt.screen are handled here. Any other string
        // returns 1, and setParameters then forwards it itself.
        if (-1 == inputParams.indexOf("data.encode.adapt.screen")) {
            return 1;
        }
        // Marks auxiliary screen adaptation in the manager before sending anything to native code.
        HRTCScreenShareManager.getInstance().setAuxAdaptScreen(true);
        Logger.i(TAG, "SetAuxAdaptScreenResolutionConfig");
        // The resolution array supplies the width at index 0 and the height at index 1, matching
        // the native parameter names.
        int[] displayResolution = HRTCPlatFormAndroid.getAuxDisplayResolutionConfig();
        // The return values of both native calls are dropped, so setParameters reports 0 for this
        // key whatever native code returns.
        jniSetParameters(mNativePtr, inputParams);
        jniSetDeviceDisplayParamForAuxEncode(mNativePtr, displayResolution[0], displayResolution[1]);
        return 0;
    }
    /**
     * Native entry points in rtc_sdk. Those with a nativePtr parameter receive mNativePtr from the
     * wrappers above.
     */
    private native int jniInit(long nativePtr, HRTCEngineConfig params, IHRTCEngineEventHandler iHRTCEngineEventHandler);

    private native int jniSetLogParam(long nativePtr, boolean enable, int logLevel, String configFilePath);

    /**
     * Returns the handle that the constructor stores in mNativePtr.
     */
    private native long jniCreate();

    /**
     * Called only by doDestroy, while it holds the write lock.
     */
    private native void jniDestroy(long nativePtr);

    /**
     * Static, so it needs the library loaded but no engine handle.
     */
    private static native String jniGetVersion();

    private native int jniEnableRtcStats(long nativePtr, boolean enable);

    private native SurfaceView jniCreateRenderer(long nativePtr, Context context);

    private native int jniLogUpload(long nativePtr);

    private native int jniJoinRoom(long nativePtr, HRTCJoinParam params);

    private native int jniLeaveRoom(long nativePtr);

    private native int jniSetupLocalVideo(long nativePtr, SurfaceView view, int viewMode);

    private native int jniSetupRemoteView(long nativePtr, String remoteUserId, SurfaceView view);

    private native int jniSwitchCamera(long nativePtr);

    private native int jniIsSpeakerphoneEnabled(long nativePtr);

    private native int jniSetUserRole(long nativePtr, int role);

    private native int jniMuteLocalAudio(long nativePtr, boolean mute);

    private native int jniPushLocalVideo(long nativePtr, boolean push);

    private native int jniSetSpeakerModel(long nativePtr, int model);

    private native int jniSetDefaultSpeakerModel(long nativePtr, int model);

    private native int jniSetVideoPaddingImage(long nativePtr, String imagePath, int save);

    /**
     * num receives the stream index, and count receives the array length, from
     * setVideoEncoderConfig.
     */
    private native int jniSetVideoEncoder(long nativePtr, int num, HRTCVideoEncParam[] encoderParam, int count);

    private native int jniSetVideoEncoderForDualStream(long nativePtr, HRTCVideoEncParam encParam);

    private native int jniEnableSmallVideoStream(long nativePtr, boolean enable, HRTCVideoEncParam videoParams);

    private native int jnichangeUserRole(long nativePtr, int newRole, String userId, long durationInSeconds);

    private native int jniAdjustRecordingVolume(long nativePtr, int volume);

    private native int jniAdjustPlaybackVolume(long nativePtr, String remoteUserId, int volume);

    private native int jniStartLocalPreview(long nativePtr);

    private native int jniStopLocalPreview(long nativePtr);

    private native int jniLoadVideoSuperResolutionModel(long nativePtr, String filePath);

    private native int jniUnloadVideoSuperResolutionModel(long nativePtr);

    private native int jniSetExternalAudioFrameOutputEnable(long nativePtr, boolean localEnable, boolean remoteEnable);

    private native int jniSetExternalVideoFrameOutputEnable(long nativePtr, boolean localEnable, boolean remoteEnable,
                                                           int format, int type);

    private native int jniSetAuxiliaryExternalVideoFrameOutputEnable(long nativePtr, boolean localEnable, boolean remoteEnable);

    private native int jniSetExternalAudioCapture(long nativePtr, boolean enable, int sampleRate, int channelNum);

    private native int jniSetExternalVideoCapture(long nativePtr, boolean enable, int format);

    private native int jniSetAuxExternalVideoCapture(long nativePtr, boolean enable, int format);

    private native int jniPushExternalAudioFrame(long nativePtr, byte[] buffer);

    private native int jniPushExternalVideoFrame(long nativePtr, int format, byte[] buffer, int width, int height);

    /**
     * Texture variant; the wrappers pass 0 as matrixId.
     */
    private native int jniPushExternalVideoFrameTexture(long nativePtr, int format, EGLContext eglContext, int textureId,
                                                        int matrixId, int width, int stride, int height);

    private native int jniPushAuxExternalVideoFrame(long nativePtr, int format, byte[] buffer, int width, int height);

    private native int jniPushAuxExternalVideoFrameTexture(long nativePtr, int format, EGLContext eglContext, int textureId,
                                                           int matrixId, int width, int stride, int height);

    private native int jniRenewSignature(long nativePtr, String userSig, long expire);

    private native int jniStartRemoteStreamView(long nativePtr, String remoteUserId, SurfaceView view, int streamType, boolean isZOrderOnTop);

    private native int jniStartAllRemoteView(long nativePtr, int viewNum, List<HRTCVideoRemoteView> list);

    private native int jniStopRemoteStreamView(long nativePtr, String remoteUserId);

    private native int jniSetPriorRemoteVideoStreamType(long nativePtr, int streamType);

    private native int jniSetRemoteVideoStreamType(long nativePtr, String remoteUserId, int streamType);

    private native int jniSetRemoteVideoAdjustResolution(long nativePtr, boolean adjust);

    private native int jniSetRemoteViewRotation(long nativePtr, String remoteUserId, int angle);

    private native int jniStartRemoteAuxiliaryStreamView(long nativePtr, String remoteUserId, SurfaceView view);

    private native int jniStopRemoteAuxiliaryStreamView(long nativePtr, String remoteUserId);

    private native int jniSetRemoteAuxiliaryStreamViewRotation(long nativePtr, String remoteUserId, int angle);

    private native int jniStartScreenShare(long nativePtr);

    private native int jniStopScreenShare(long nativePtr);

    private native int jnisetAuxiliaryVideoEncodeSmooth(long nativePtr, boolean smooth);

    private native int jniSetSubStreamEncParam(long nativePtr, int encfps, int width, int height, int encBitrate);

    private native int jniMuteRemoteAudio(long nativePtr, String userId, boolean mute);

    private native int jniMuteAllRemoteAudio(long nativePtr, boolean mute);

    private native int jniPullRemoteVideo(long nativePtr, String userId, boolean pull);

    private native int jniPullAllRemoteVideo(long nativePtr, boolean pull);

    private native int jniSetCameraConfig(long nativePtr, int direction);

    private native int jniSetVideoEncoderMirror(long nativePtr, int mirrorType);

    private native int jniUpdateLocalRenderMode(long nativePtr, int viewMode, int mirrorType);

    private native int jniUpdateRemoteRenderMode(long nativePtr, String userId, int viewMode, int mirrorType);

    private native int jniUpdateRemoteAuxiliaryStreamRenderMode(long nativePtr, String userId, int viewMode, int mirrorType);

    private native int jniEnableLocalVideo(long nativePtr, boolean enable);

    private native int jniEnableLocalAudioStream(long nativePtr, boolean enable);

    private native int jniEnableUserVolumeNotify(long nativePtr, int intervalInMs);

    private native int jniStartNetworkTest(long nativePtr, HRTCNetworkTestConfig config);

    private native int jniStopNetworkTest(long nativePtr);

    private native int jniEnableHowlingDetect(long nativePtr, boolean enable);

    private native int jniSetBeautyRetouchOption(long nativePtr, boolean enable, HRTCBeautyOptions beautyOptions);

    private native int jniDisableRejoinRoom(long nativePtr, boolean disable);

    private native int jniEnableStreamRecvPacketNotify(long nativePtr, boolean enable, int intervalMs);

    private native int jniSetVideoEncodeResolutionMode(long nativePtr, int resolutionMode);

    private native int jniSetParameters(long nativePtr, String inputParams);

    private native int jniChangeUserName(long nativePtr, String userName);

    private native int jniEnableVideoSuperResolution(long nativePtr, boolean enable);

    /**
     * The parameters named loopback, replace and cycle receive loopCount, playbackVolume and
     * publishVolume from startAudioFile.
     */
    private native int jniStartAudioMixing(long nativePtr, String filePath, int loopback, int replace, int cycle, int startPos);

    private native int jniStopAudioMixing(long nativePtr);

    private native int jniPauseAudioMixing(long nativePtr);

    private native int jniResumeAudioMixing(long nativePtr);

    private native int jniIsPlayMixMyself(long nativePtr, boolean change);

    private native int jniIsMixWithMicrophone(long nativePtr, boolean change);

    private native int jniAdjustAudioMixingVolume(long nativePtr, int volume);

    private native int jniAdjustAudioMixingPlayoutVolume(long nativePtr, int volume);

    private native int jniAdjustAudioMixingPublishVolume(long nativePtr, int volume);

    private native int jniGetAudioMixingVolume(long nativePtr);

    private native int jniGetAudioMixingPlayoutVolume(long nativePtr);

    private native int jniGetAudioMixingPublishVolume(long nativePtr);

    private native int jniGetAudioMixingDuration(long nativePtr);

    private native int jniGetAudioMixingPosition(long nativePtr);

    private native int jniSetAudioMixingPosition(long nativePtr, int pos);

    private native int jniGetEffectsVolume(long nativePtr);

    private native int jniSetEffectsVolume(long nativePtr, double volume);

    private native int jniSetVolumeOfEffect(long nativePtr, int effectId, double volume);

    private native int jniGetVolumeOfEffect(long nativePtr, int effectId);

    /**
     * startPtr receives the four-int array built by playAudioClip, and the three doubles receive
     * pitch, pan and gain.
     */
    private native int jniPlayEffect(long nativePtr, String filePath, double loopback, double replace, double cycle, int[] startPtr);

    private native int jniStopEffect(long nativePtr, int effectId);

    private native int jniStopAllEffects(long nativePtr);

    private native int jniPreloadEffect(long nativePtr, int effectId, String filePath);

    private native int jniUnloadEffect(long nativePtr, int effectId);

    private native int jniPauseEffect(long nativePtr, int effectId);

    private native int jniPauseAllEffects(long nativePtr);

    private native int jniResumeEffect(long nativePtr, int effectId);

    private native int jniResumeAllEffects(long nativePtr);

    private native int jniGetEffectCurrentPosition(long nativePtr, int effectId);

    private native int jniSetEffectPosition(long nativePtr, int effectId, int pos);

    private native int jniGetEffectDuration(long nativePtr, String filePath);

    private native int jniSetAudioConfig(long nativePtr, int profile, int scenario);

    private native int jniSetAudioRecordingParams(long nativePtr, int sampleRate, int channel, int mode, int saveMaxSizeByte);

    private native int jniSendAudioSeiMsg(long nativePtr, String data, int number);

    private native int jniSendCommandData(long nativePtr, String userId, byte[] message, int messageLen);

    private native int jniStartPublishStream(long nativePtr, String rtmpTaskId, List<String> rtmpUrlList, HRTCTranscodeConfig transcodeConfig);

    private native int jniUpdateTransCoding(long nativePtr, String rtmpTaskId, HRTCTranscodeConfig transcodeConfig);

    private native int jniStopPublishStream(long nativePtr, String rtmpTaskId);

    private native int jniSetBackgroundBlur(long nativePtr, boolean enable, int blurDegree);

    private native int jniSetBackgroundReplace(long nativePtr, boolean enable, HRTCVideoFrame backImage);

    private native int jniSetBackgroundReplaceByPath(long nativePtr, boolean enable, String imagePath);

    private native void jniSetLayoutDirect(long nativePtr, int mode);

    private native int jniCameraDeviceTest(long nativePtr, SurfaceView view);

    private native int jniFinishCameraDeviceTest(long nativePtr);

    private native int jniSetEncryption(long nativePtr, int cryptionMode, int encryptionType, String cryptionSec, int cryptionFormat);

    private native int jniEnableCommandMsg(long nativePtr, boolean enable);

    private native void jniRtnpInit(String rtnpIp, String iovsIp, String iovsKey);

    private native int jniTestConfig(long nativePtr, String ip);

    private native int jniSetAccessResourceType(long nativePtr, int serverType);

    private native int jniAddMultiRoomMediaRelay(long nativePtr, HRTCMultiRoomMediaRelayConfiguration configuration);

    private native int jniRemoveMultiRoomMediaRelay(long nativePtr, HRTCMultiRoomMediaRelayConfiguration configuration);

    private native int jniStopMultiRoomMediaRelay(long nativePtr);

    private native int jniSetNetworkBandwidth(long nativePtr, HRTCNetworkBandwidth hrtcNetworkBandwidth);

    /**
     * Called from isSetAuxDevicesParam with the resolution read from HRTCPlatFormAndroid.
     */
    private native int jniSetDeviceDisplayParamForAuxEncode(long nativePtr, int width, int height);
}
