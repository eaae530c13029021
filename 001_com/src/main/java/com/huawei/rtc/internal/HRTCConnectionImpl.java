/*
 * Wraps a native connection object behind the public connection API. The constructor obtains a
 * native handle, and most methods log their name and then forward their arguments, together with
 * that handle, to a matching native method, returning the native int result unchanged. Enum
 * arguments cross the boundary as ordinals. A few methods first check their input or update
 * platform-wide audio or screen-share state. release frees the native object and clears the
 * handle, after which isReady reports false.
 */
package com.huawei.rtc.internal;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.huawei.allplatform.HRTCPlatFormAndroid;
import com.huawei.allplatform.audiorouter.HWAudioManager;
import com.huawei.allplatform.utils.logger.Logger;
import com.huawei.rtc.HRTCConnection;
import com.huawei.rtc.IHRTCConnectionEventHandler;
import com.huawei.rtc.models.HRTCEncryptionConfig;
import com.huawei.rtc.models.HRTCImageBufferFormat;
import com.huawei.rtc.models.HRTCJoinParam;
import com.huawei.rtc.models.HRTCNetworkBandwidth;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoRemoteView;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Public calls return the native result code as is, except where a Java-side check returns
 * 90000005 without reaching native code.
 */
public class HRTCConnectionImpl extends HRTCConnection {

    private final String TAG = "RTC_SDK_JAVA_ConnectionEngine";
    /**
     * Native handle of this connection. It is 0 when creation returned 0 or after release has run.
     * Every native method except jniCreateConnection takes it as its first argument, so calls made
     * after release pass 0.
     */
    private long mNativeInstance;

    /**
     * Creates the native connection from the engine handle inst, the user id and the event
     * handler, and logs the resulting handle so a failed creation (0) is visible in the log.
     */
    protected HRTCConnectionImpl(long inst, String UserId, IHRTCConnectionEventHandler handler) {
        mNativeInstance = jniCreateConnection(inst, UserId, handler);
        Logger.i(TAG, "mNativeInstance=" + mNativeInstance);
    }

    /**
     * Only reports whether a handle is held: false if creation yielded 0 or after release.
     */
    public boolean isReady() {
        return mNativeInstance != 0;
    }

    @Override
    public String getRoomId() {
        // Unlike the other calls, this one writes no log line.
        return jniGetRoomId(mNativeInstance);
    }

    @Override
    public int joinRoom(HRTCJoinParam joinParam) {
        Logger.i(TAG, "joinRoom: called");
        return jniJoinRoom(mNativeInstance, joinParam);
    }

    @Override
    public int enableStreamRecvPacketNotify(boolean enable, int time){
        Logger.i(TAG, "enableStreamRecvPacketNotify: called");
        return jniEnableStreamRecvPacketNotify(mNativeInstance, enable, time);
    }

    @Override
    public int leaveRoom() {
        Logger.i(TAG, "leaveRoom: called");
        // External screen share is switched off on the platform before the native leave. It stays
        // off whatever the native call returns.
        HRTCPlatFormAndroid.setScreenShareExternalEnable(false);
        return jniLeaveRoom(mNativeInstance);
    }

    @Override
    public int renewAuthorization(String signature, long expire) {
        Logger.i(TAG, "renewAuthorization: called");
        return jniRenewSignature(mNativeInstance, signature, expire);
    }

    @Override
    public int disableRejoinRoom(boolean disable) {
        Logger.i(TAG, "disableRejoinRoom: called");
        return jniDisableRejoinRoom(mNativeInstance, disable);
    }

    @Override
    public int changeUserRole(HRTCUserInfo.HRTCRoleType type, String signature, long roleExpireTime) {
        Logger.i(TAG, "changeUserRole: called");
        // The role travels as its enum ordinal, so reordering the HRTCRoleType constants changes
        // the value the native side receives.
        return jnichangeUserRole(mNativeInstance, type.ordinal(), signature, roleExpireTime);
    }

    @Override
    public int muteRemoteAudio(String userId, boolean muted) {
        Logger.i(TAG, "muteRemoteAudio: called");
        return jniMuteRemoteAudio(mNativeInstance, userId, muted);
    }

    @Override
    public int muteAllRemoteAudio(boolean muted) {
        Logger.i(TAG, "muteAllRemoteAudio: called");
        return jniMuteAllRemoteAudio(mNativeInstance, muted);
    }

    @Override
    public int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType type) {
        Logger.i(TAG, "setPriorRemoteVideoStreamType: called");
        // Passed as an ordinal, so the order of the HRTCVideoStreamType constants must match what
        // the native side expects.
        return jniSetPriorRemoteVideoStreamType(mNativeInstance, type.ordinal());
    }

    @Override
    public int setupRemoteView(String userId, SurfaceView view) {
        Logger.i(TAG, "setupRemoteView: called");
        return jniSetupRemoteView(mNativeInstance, userId, view);
    }

    /**
     * Synchronized on this object, like startAllRemoteView and release. release therefore cannot
     * clear the handle while either start call is running, though the other methods take no lock.
     */
    @Override
    public synchronized int startRemoteStreamView(String userId, SurfaceView view,
            HRTCEnums.HRTCStreamType streamType, boolean isDrawOnTop) {
        Logger.i(TAG, "startRemoteStreamView: called");
        return jniStartRemoteStreamView(mNativeInstance, userId, view, streamType.ordinal(),
                isDrawOnTop);
    }

    @Override
    public synchronized int startAllRemoteView(int userNumber, List<HRTCVideoRemoteView> views){
        Logger.i(TAG, "startAllRemoteView: called");
        // A null list fails before the size and duplicate checks and returns 90000005 without
        // calling native code.
        if(views == null){
            return 90000005;
        }

        // userNumber must equal the list length. For example, userNumber 3 with two views returns
        // 90000005.
        if(userNumber != views.size()){
            return 90000005;
        }

        // each remote user must be rendered on its own view
        Set<SurfaceView> surfaceViewSet = new HashSet<>();
        // HashSet.add returns false for a view already seen, so views A, B, A fail on the third
        // entry. A null view counts as a value too, so two entries without a view also fail.
        for (HRTCVideoRemoteView view : views){
            if (!surfaceViewSet.add(view.getView())){
                Logger.i(TAG, "startAllRemoteView: view repeat");
                return 90000005;
            }
        }
        // Only a list that passed all three checks reaches native code. An empty list with
        // userNumber 0 passes them.
        return jniStartAllRemoteView(mNativeInstance, userNumber, views);
    }

    @Override
    public int stopRemoteStreamView(String remoteUserId) {
        Logger.i(TAG, "stopRemoteStreamView: called");
        return jniStopRemoteStreamView(mNativeInstance, remoteUserId);
    }

    @Override
    public int setRemoteVideoStreamType(String remoteUserId, HRTCEnums.HRTCVideoStreamType type) {
        Logger.i(TAG, "setRemoteVideoStreamType: called");
        return jniSetRemoteVideoStreamType(mNativeInstance, remoteUserId, type.ordinal());
    }

    @Override
    public int setRemoteViewRotation(String userId, int rotation) {
        Logger.i(TAG, "setRemoteViewRotation: called");
        return jniSetRemoteViewRotation(mNativeInstance, userId, rotation);
    }

    @Override
    public int updateLocalRenderMode(HRTCEnums.HRTCVideoDisplayMode renderMode, HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "updateLocalRenderMode: called");
        // Both display mode and mirror type are sent as ordinals, as in the remote and auxiliary
        // variants below.
        return jniUpdateLocalRenderMode(mNativeInstance, renderMode.ordinal(), mirrorType.ordinal());
    }

    @Override
    public int updateRemoteRenderMode(String userId, HRTCEnums.HRTCVideoDisplayMode renderMode, HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "updateRemoteRenderMode: called");
        return jniUpdateRemoteRenderMode(mNativeInstance, userId, renderMode.ordinal(), mirrorType.ordinal());
    }

    @Override
    public int updateRemoteAuxiliaryStreamRenderMode(String userId, HRTCEnums.HRTCVideoDisplayMode renderMode, HRTCEnums.HRTCVideoMirrorType mirrorType) {
        Logger.i(TAG, "updateRemoteAuxiliaryStreamRenderMode: called");
        return jniUpdateRemoteAuxiliaryStreamRenderMode(mNativeInstance, userId, renderMode.ordinal(), mirrorType.ordinal());
    }

    @Override
    public int startRemoteAuxiliaryStreamView(String userId, SurfaceView view) {
        Logger.i(TAG, "startRemoteAuxiliaryStreamView: called");
        return jniStartRemoteAuxiliaryStreamView(mNativeInstance, userId, view);
    }

    @Override
    public int stopRemoteAuxiliaryStreamView(String remoteUserId) {
        Logger.i(TAG, "stopRemoteAuxiliaryStreamView: called");
        return jniStopRemoteAuxiliaryStreamView(mNativeInstance, remoteUserId);
    }

    @Override
    public int setRemoteAuxiliaryStreamViewRotation(String userId, HRTCEnums.HRTCRotationType rotationType) {
        Logger.i(TAG, "setRemoteAuxiliaryStreamViewRotation: called");
        return jniSetRemoteAuxiliaryStreamViewRotation(mNativeInstance, userId, rotationType.ordinal());
    }

    @Override
    public int pullRemoteVideo(String remoteUserId, boolean pull) {
        Logger.i(TAG, "pullRemoteVideo: called");
        return jniPullRemoteVideo(mNativeInstance, remoteUserId, pull);
    }

    @Override
    public int pullAllRemoteVideo(boolean pull) {
        Logger.i(TAG, "pullAllRemoteVideo: called");
        return jniPullAllRemoteVideo(mNativeInstance, pull);
    }

    @Override
    public int setRemoteVideoAdjustResolution(boolean adjustResolution) {
        Logger.i(TAG, "setRemoteVideoAdjustResolution: called");
        return jniSetRemoteVideoAdjustResolution(mNativeInstance, adjustResolution);
    }

    @Override
    public int setExternalAudioFrameOutputEnable(boolean observeRemoteUser, boolean observeLocalUser) {
        Logger.i(TAG, "setExternalAudioFrameOutputEnable: called");
        return jniSetExternalAudioFrameOutputEnable(mNativeInstance, observeRemoteUser, observeLocalUser);
    }

    @Override
    public int setExternalVideoFrameOutputEnable(boolean enableIYUV, boolean enableDMABuf){
        Logger.i(TAG, "setExternalVideoFrameOutputEnable: called");
        // Builds a default-constructed format so that this overload reaches the same native method
        // as the three-argument one.
        HRTCImageBufferFormat hrtcImageBufferFormat = new HRTCImageBufferFormat();
        return jniSetExternalVideoFrameOutputEnable(mNativeInstance, enableIYUV, enableDMABuf, hrtcImageBufferFormat);
    }

    @Override
    public int setExternalVideoFrameOutputEnable(boolean enableIYUV, boolean enableDMABuf, HRTCImageBufferFormat format){
        Logger.i(TAG, "setExternalVideoFrameOutputEnable: called");
        return jniSetExternalVideoFrameOutputEnable(mNativeInstance, enableIYUV, enableDMABuf, format);
    }

    @Override
    public int setAuxiliaryExternalVideoFrameOutputEnable(boolean enableIYUV, boolean enableDMABuf){
        Logger.i(TAG, "setAuxiliaryExternalVideoFrameOutputEnable: called");
        return jniSetAuxiliaryExternalVideoFrameOutputEnable(mNativeInstance, enableIYUV, enableDMABuf);
    }

    @Override
    public int changeUserName(String newName) {
        Logger.i(TAG, "changeUserName: called");
        return jniChangeUserName(mNativeInstance, newName);
    }

    @Override
    public synchronized void release() {
        Logger.i(TAG, "release: called");
        // The native object is released before the handle is cleared. A second release call
        // therefore passes 0 to jniRelease.
        jniRelease(mNativeInstance);
        // Zeroing the handle is what makes isReady return false afterwards.
        mNativeInstance = 0;
    }

    @Override
    public int setEncryption(HRTCEncryptionConfig encryptionParam) {
        Logger.i(TAG, "setEncryption: called");
        // Authentication-SDK mode needs a secret. TextUtils.isEmpty is true for both null and "",
        // so either value returns 90000005 before native code runs. Other modes go through with an
        // empty secret.
        if ((encryptionParam.getCryptionMode() == HRTCEnums.HRTCCryptionMode.HRTC_CRYPTO_AUTHENTICATION_SDK) &&
                TextUtils.isEmpty(encryptionParam.getCryptionSec())) {
            Logger.e(TAG, "setEncryption: encryptionParam.getCryptionSec() is null");
            return 90000005;
        }

        // Mode, suite type and secret format go as ordinals. The secret string is passed as given.
        return jniSetEncryption(mNativeInstance,encryptionParam.getCryptionMode().ordinal(),
                encryptionParam.getSuiteType().ordinal(), encryptionParam.getCryptionSec(),
                encryptionParam.getSecFormat().ordinal());
    }

    @Override
    public int adjustPlaybackVolume(String userId, int volume) {
        Logger.i(TAG, "adjustPlaybackVolume: called");
        return jniAdjustPlaybackVolume(mNativeInstance, userId, volume);
    }

    @Override
    public int setAudioConfig(HRTCEnums.HRTCAudioQualityLevel audioQualityLevel, HRTCEnums.HRTCAudioSceneType audioSceneType) {
        Logger.i(TAG, "setAudioConfig: called");
        // The audio manager singleton receives the scene ordinal before the native call and keeps
        // it even if that call fails. Both get the same ordinal.
        HWAudioManager.getInstance().setCurrentScenario(audioSceneType.ordinal());

        return jniSetAudioConfig(mNativeInstance, audioQualityLevel.ordinal(), audioSceneType.ordinal());
    }

    @Override
    public int setNetworkBandwidth(HRTCNetworkBandwidth networkBandwidth) {
        Logger.i(TAG, "setNetworkBandwidth: called");
        return jniSetNetworkBandwidth(mNativeInstance, networkBandwidth);
    }

    /**
     * Native entry points. Each takes the connection handle first, except jniCreateConnection,
     * which produces it.
     */
    private native long jniCreateConnection(long inst, String uid, IHRTCConnectionEventHandler handler);

    private native String jniGetRoomId(long instance);

    private native int jniJoinRoom(long mNativeInstance, HRTCJoinParam joinParam);

    private native int jniEnableStreamRecvPacketNotify(long mNativeInstance, boolean enable, int time);

    private native int jniLeaveRoom(long mNativeInstance);

    private native int jniRenewSignature(long mNativeInstance, String signature, long expire);

    private native int jniDisableRejoinRoom(long mNativeInstance, boolean disable);

    private native int jnichangeUserRole(long mNativeInstance, int roleType, String signature, long roleExpireTime);

    private native int jniMuteRemoteAudio(long mNativeInstance, String userId, boolean muted);

    private native int jniMuteAllRemoteAudio(long mNativeInstance, boolean muted);

    private native int jniSetPriorRemoteVideoStreamType(long mNativeInstance, int type);

    private native int jniSetupRemoteView(long mNativeInstance, String userId, SurfaceView view);

    private native int jniStartRemoteStreamView(long mNativeInstance, String userId, SurfaceView view, int streamType, boolean isDrawOnTop);

    /**
     * Receives the list already checked by startAllRemoteView, with its length equal to userNumber
     * and no repeated view.
     */
    private native int jniStartAllRemoteView(long mNativeInstance, int userNumber, List<HRTCVideoRemoteView> views);

    private native int jniStopRemoteStreamView(long mNativeInstance, String remoteUserId);

    private native int jniSetRemoteVideoStreamType(long mNativeInstance, String remoteUserId, int type);

    private native int jniSetRemoteViewRotation(long mNativeInstance, String userId, int rotation);

    private native int jniUpdateLocalRenderMode(long mNativeInstance, int renderMode, int mirrorType);

    private native int jniUpdateRemoteRenderMode(long mNativeInstance, String remoteUserId, int renderMode, int mirrorType);

    private native int jniUpdateRemoteAuxiliaryStreamRenderMode(long mNativeInstance, String remoteUserId, int renderMode, int mirrorType);

    private native int jniStartRemoteAuxiliaryStreamView(long mNativeInstance, String userId, SurfaceView view);

    private native int jniStopRemoteAuxiliaryStreamView(long mNativeInstance, String remoteUserId);

    private native int jniSetRemoteAuxiliaryStreamViewRotation(long mNativeInstance, String userId, int type);

    private native int jniPullRemoteVideo(long mNativeInstance, String remoteUserId, boolean pull);

    private native int jniPullAllRemoteVideo(long mNativeInstance, boolean pull);

    private native int jniSetRemoteVideoAdjustResolution(long mNativeInstance, boolean adjustResolution);

    private native int jniSetExternalAudioFrameOutputEnable(long mNativeInstance, boolean observeRemoteUser, boolean observeLocalUser);

    private native int jniSetExternalVideoFrameOutputEnable(long mNativeInstance, boolean enableIYUV, boolean enableDMABuf, HRTCImageBufferFormat format);

    private native int jniSetAuxiliaryExternalVideoFrameOutputEnable(long mNativeInstance, boolean enableIYUV, boolean enableDMABuf);

    private native int jniChangeUserName(long mNativeInstance, String newName);

    /**
     * Returns nothing, so release cannot report a native failure to its caller.
     */
    private native void jniRelease(long mNativeInstance);

    private native int jniSetEncryption(long mNativeInstance, int cryptionMode, int suiteType,
                                        String cryptionSec, int secFormat);

    private native int jniAdjustPlaybackVolume(long mNativeInstance, String userId, int volume);

    private native int jniSetAudioConfig(long mNativeInstance, int audioQualityLevel, int audioSceneType);

    private native int jniSetNetworkBandwidth(long mNativeInstance, HRTCNetworkBandwidth networkBandwidth);
}
