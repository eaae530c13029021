package com.huawei.rtc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.SurfaceView;

import com.huawei.allplatform.utils.logger.Logger;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.models.HRTCCameraConfig;
import com.huawei.rtc.models.HRTCEncryptionConfig;
import com.huawei.rtc.models.HRTCEngineConfig;
import com.huawei.rtc.models.HRTCImageBufferFormat;
import com.huawei.rtc.models.HRTCJoinParam;
import com.huawei.rtc.models.HRTCMultiRoomMediaRelayConfiguration;
import com.huawei.rtc.models.HRTCNetworkBandwidth;
import com.huawei.rtc.models.HRTCNetworkTestConfig;
import com.huawei.rtc.models.HRTCTranscodeConfig;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoAuxiliarEncParam;
import com.huawei.rtc.models.HRTCVideoEncParam;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.rtc.models.HRTCVideoRemoteView;
import com.huawei.rtc.utils.HRTBeautyOptions;
import com.huawei.rtc.utils.HRTCBeautyOptions;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

/**
 * This class provides an API for the app, which is used to implement audio or video communication.
 */
public abstract class HRTCEngine {
    /**
     * Log tag shared by create and destroy.
     */
    private static String TAG = "RTC_SDK_HRTCEngine";
    /**
     * The one engine handed out by create. It is set on every create call, including a failed
     * init, and cleared only by destroy.
     */
    private static HRTCEngineImpl mEngineInstance;

    /**
     * Will get the HRTC SDK engine version
     *
     * @return a string type sdk version
     */
    public static String getVersion() {
        return HRTCEngineImpl.getVersion();
    }

    /**
     * create is used to create the instance of HRTCEngine
     *
     * @param engineConfig basic config information
     * @param eventHandler engine callback handler
     * @return if success return the instance of HRTCEngine, otherwise return null
     */
    public static synchronized HRTCEngine create(HRTCEngineConfig engineConfig, IHRTCEngineEventHandler eventHandler) {
        // create and destroy are both static synchronized, so they cannot overlap with each other.
        Logger.i(TAG, "HRTCEngine create: called");
        long startTime = System.currentTimeMillis();

        // A missing config or context returns null before logging is set up or any engine object
        // is touched.
        if (engineConfig == null || engineConfig.getContext() == null) {
            Log.e(TAG, "create engine init failed. config is null");
            return null;
        }

        // A null handler also fails early, with no engine init.
        if (eventHandler == null) {
            Log.e(TAG, "create engine init failed. eventHandler is null");
            return null;
        }

        // Placeholder only; the switch below always assigns logLevel.
        int logLevel = Log.INFO;
        // Maps the config's level to android.util.Log priorities. Any value not listed, including
        // a future enum constant, falls back to Log.WARN.
        switch (engineConfig.getLogLevel()) {
            case HRTC_LOG_LEVEL_INFO:
                logLevel = Log.INFO;
                break;
            case HRTC_LOG_LEVEL_ERROR:
                logLevel = Log.ERROR;
                break;
            case HRTC_LOG_LEVEL_DEBUG:
                logLevel = Log.DEBUG;
                break;
            default:
                logLevel = Log.WARN;
                break;
        }

        // Logger is initialised before the engine so that messages from engine init go to the
        // configured log path.
        Logger.init(engineConfig.getContext(), engineConfig.getLogPath(), logLevel);

        // The instance is stored before init runs. If init fails, create returns null, but destroy
        // can still reach this object through the stored field.
        mEngineInstance = HRTCEngineImpl.getInstance();
        // A nonzero errCode means init failed. It is checked only after rtnpInit and the timing
        // log, so both still run on failure.
        int errCode = mEngineInstance.init(engineConfig, eventHandler);
        // Called regardless of init's result. The third argument is passed as a single space.
        mEngineInstance.rtnpInit(engineConfig.getCountryCode(), engineConfig.getLogPath(), " ");

        // Elapsed wall-clock milliseconds for the whole create call. For example, start=1000 and
        // end=1350 give 350.
        Logger.i(TAG, "create run time=" + (System.currentTimeMillis() - startTime));

        // Failure is reported only by a null return; the error code is logged but not passed to
        // the caller.
        if (errCode != 0) {
            Logger.e(TAG, "create engine init failed code:" + errCode);
            return null;
        }
        return mEngineInstance;
    }

    /**
     * This method releases all resources used by the HRTCEngine.
     *
     * @see HRTCEngine#create(HRTCEngineConfig, IHRTCEngineEventHandler)
     */
    public static synchronized void destroy() {
        Logger.i(TAG, "HRTCEngine destory: called");
        // With no engine stored, destroy does nothing, so extra calls have no effect.
        if (mEngineInstance != null) {
            long startTime = System.currentTimeMillis();
            // Tear-down runs under the class lock, so a create started at the same time waits
            // until it finishes.
            mEngineInstance.doDestroy();
            Logger.i(TAG, "doDestroy run time=" + (System.currentTimeMillis() - startTime));
            // Cleared after tear-down so that a later destroy does not call doDestroy on the same
            // object again.
            mEngineInstance = null;
        }
    }

    /**
     * When the connection fails, you can call this interface to get the log, which is used to locate the fault.
     * In normal cases, you can get logs at half-calling intervals.
     *
     * @return HRTC_STATUS_OK success, otherwise failure
     */
    public abstract int logUpload();

    /**
     * createRenderer is used to create SurfaceView which used to render.
     *
     * @param context the current application context.
     * @return SurfaceView which used to render. If return null ,maybe create failed.
     */
    public abstract SurfaceView createRenderer(Context context);

    /**
     * getMediaEngine
     *
     * @return HRTCMediaEngine Interface
     * @see HRTCEngine#getMediaEngine()
     */
    public abstract IHRTCMediaEngine getMediaEngine();

    /**
     * setParameters is used to pass extended parameters to the engine.
     *
     * @param parameters parameters
     * @return 0 success, other failed.
     * @see HRTCErrorCode
     */
    public abstract int setParameters(String parameters);

    /**
     * Enable the message function. Before joining a room, you need to set the switch for sending or receiving messages.
     *
     * @param enable session message.
     * @return 0 OK
     * @see HRTCErrorCode
     */
    public abstract int enableCommandMsg(boolean enable);

    /**
     * The user sends a private message to the peer end by room id and user id.
     *
     * @param peerId    The user id of the peer server.
     * @param cmdData   Private message data.
     * @param dataSizes message data sizes.
     * @return 0 OK
     * @see HRTCErrorCode
     */
    public abstract int sendCommandData(String peerId, byte[] cmdData, int dataSizes);

    /**
     * HRTCEngine startLocalPreview
     *
     * @return 0 OK
     */
    public abstract int startLocalPreview();

    /**
     * HRTCEngine setupLocalView
     *
     * @param renderView view
     * @return 0 OK
     * @see HRTCErrorCode
     */
    public abstract int setupLocalView(SurfaceView renderView);

    /**
     * HRTCEngine setupLocalView
     *
     * @param renderView      renderView
     * @param viewDisplayMode view mode
     * @return 0 OK
     */
    public abstract int setupLocalView(SurfaceView renderView, HRTCEnums.HRTCVideoDisplayMode viewDisplayMode);

    /**
     * HRTCEngine updateLocalRenderMode
     *
     * @param viewDisplayMode view mode
     * @param mirrorType      mirror type
     * @return 0 OK
     * @see HRTCEngine#updateLocalRenderMode(HRTCEnums.HRTCVideoDisplayMode, HRTCEnums.HRTCVideoMirrorType)
     */
    public abstract int updateLocalRenderMode(HRTCEnums.HRTCVideoDisplayMode viewDisplayMode,
                                              HRTCEnums.HRTCVideoMirrorType mirrorType);

    /**
     * HRTCEngine updateRemoteRenderMode
     *
     * @param remoteUserId    remoteUserId
     * @param viewDisplayMode view mode
     * @param mirrorType      mirror type
     * @return 0 OK
     * @see HRTCEngine#updateRemoteRenderMode(String, HRTCEnums.HRTCVideoDisplayMode, HRTCEnums.HRTCVideoMirrorType)
     */
    public abstract int updateRemoteRenderMode(String remoteUserId, HRTCEnums.HRTCVideoDisplayMode viewDisplayMode,
                                               HRTCEnums.HRTCVideoMirrorType mirrorType);

    /**
     * Starting the Camera Capture Test is used to check whether the camera is available.
     * Note: It takes effect immediately after the camera capture test.
     * Pre-condition: The local preview is not performed.
     * Js: State check: Only the local or remote camera in af running state can be set.
     *
     * @param renderView the view used to render local video.
     * @return 0 OK
     */
    public abstract int cameraDeviceTest(SurfaceView renderView);

    /**
     * Stop cameraDeviceTest.
     *
     * @return 0 OK
     * @see HRTCEngine#cameraDeviceTest(SurfaceView)
     */
    public abstract int finishCameraDeviceTest();

    /**
     * muteLocalAudio is used to enable and disable the local audio streams.
     *
     * @param isMuted mute or not, 0: recover, 1: mute
     * @return 0 override cap, otherwise override failed.
     */
    public abstract int muteLocalAudio(boolean isMuted);

    /**
     * enableLocalAudioStream is used to enable and disable the local audio streams.
     *
     * @param isEnabled isEnabled
     * @return 0 override cap, otherwise override failed.
     */
    public abstract int enableLocalAudioStream(boolean isEnabled);

    /**
     * enableLocalVideo is used to enable and disable the local video streams.
     *
     * @param isMuted isMuted
     * @return 0 override cap, otherwise override failed.
     */
    public abstract int enableLocalVideo(boolean isMuted);

    /**
     * stopLocalPreview is used to stop the local preview.
     *
     * @return 0 stop the local preview success, otherwise stop the local preview failed.
     */
    public abstract int stopLocalPreview();

    /**
     * setCameraConfig is used to set the camera config.
     *
     * @param cameraConfig camera config
     * @return 0 stop the local preview success, otherwise stop the local preview failed.
     * @see HRTCEngine#setCameraConfig(HRTCCameraConfig)
     */
    public abstract int setCameraConfig(HRTCCameraConfig cameraConfig);

    /**
     * pushLocalVideo is used to enable or disable local video stream capture and push. compared with the
     * enableLocalVideo interface, if the interface is disabled, the local view can still preview locally,
     * but the SDK stops pushing the collected video stream.
     *
     * @param isPushing isPushing
     * @return 0 stop the local preview success, otherwise stop the local preview failed.
     */
    public abstract int pushLocalVideo(boolean isPushing);

    /**
     * setDefaultSpeakerModel description
     *
     * @param speakerModel Call mode for managing speaker output. For details,
     *                     see HRTCEnums.HRTCSpeakerModel.
     * @return 0 set default speaker model success, otherwise set default speaker model failed.
     */
    public abstract int setDefaultSpeakerModel(HRTCEnums.HRTCSpeakerModel speakerModel);

    /**
     * join the RTC room.
     *
     * @param joinParam The joinParam child class include:
     *                  Token、Domain、AppId、RoomId、RoomType、UserRole、UserId and UserName
     * @return 0 join room success, otherwise join room failed.
     * @see HRTCErrorCode
     */
    public abstract int joinRoom(HRTCJoinParam joinParam);

    /**
     * renewAuthorization is used when the token had expired then you can
     * get a new token and use these API
     *
     * @param token   the new authorization token
     * @param timeout the new token's timeout value
     * @return 0 HRTC_STATUS_OK  the setting is success,
     * otherwise it is not or it is already have the same token value
     */
    public abstract int renewAuthorization(String token, long timeout);

    /**
     * Join multiple rooms and forward streams to each other.
     *
     * @param configuration forward stream config
     * @return 0 join multiple rooms success, otherwise join multiple rooms failed.
     * @see HRTCErrorCode
     */
    public abstract int addMultiRoomMediaRelay(HRTCMultiRoomMediaRelayConfiguration configuration);

    /**
     * Exit the multi-RTC room policy and stop the relay between media streams in the multi-RTC room.
     *
     * @return 0 stop the multi-RTC room relay policy success, otherwise stop the multi-RTC room relay policy failed.
     * @see HRTCErrorCode
     */
    public abstract int stopMultiRoomMediaRelay();

    /**
     * removeMultiRoomMediaRelay is used to remove rooms from the multi room relay.
     *
     * @param configuration forward stream config
     * @return 0 update the relay configuration of Multi room success, otherwise update the relay configuration of Multi room failed.
     * @see HRTCErrorCode
     */
    public abstract int removeMultiRoomMediaRelay(HRTCMultiRoomMediaRelayConfiguration configuration);

    /**
     * leave room
     *
     * @return 0 leave room success, otherwise leave room failed.
     */
    public abstract int leaveRoom();

    /**
     * disableRejoinRoom is used to disable the rejoin logic when the link to the signaling gateway is disconnected.
     *
     * @param disable true not reconnect, otherwise will reconnect
     * @return 0 disable the reconnection logic success
     * @see HRTCErrorCode
     */
    public abstract int disableRejoinRoom(boolean disable);

    /**
     * create connection is used for cross domain connection
     *
     * @param roomId       the room id
     * @param eventHandler event callback handler
     * @return HRTCConnection Interface
     * @see HRTCConnection
     */
    public abstract HRTCConnection createConnection(String roomId, IHRTCConnectionEventHandler eventHandler);

    /**
     * changeUserRole by broadcaster to observer/audience or observer/audience to broadcaster
     *
     * @param roleType new user role include HRTC_ROLE_OBSERVER, HRTC_ROLE_AUDIENCE, HRTC_ROLE_BROADCASTER
     * @param userId the user id to change role
     * @param timeout change role timeout
     * @return 0 HRTC_STATUS_OK  the setting is success,
     * otherwise it is not or it is already have the same token value
     */
    public abstract int changeUserRole(HRTCUserInfo.HRTCRoleType roleType, String userId, long timeout);

    /**
     * changeUserName is used when user want to change the user name.
     *
     * @param userName the user name
     * @return If changed successfully, the callback function onChangeUserNameResult will raise.
     * @see HRTCErrorCode
     */
    public abstract int changeUserName(String userName);

    /**
     * pushExternalVideoFrame is used to ensure the real-time transmission of external video stream devices
     * instead of video stream devices of local devices.
     *
     * @param frame external video stream frame
     * @return 0 push external video frame success, otherwise push external video frame failed.
     * @see HRTCVideoFrame
     */
    public abstract int pushExternalVideoFrame(HRTCVideoFrame frame);

    /**
     * pushExternalAudioFrame is used to push byte[] audio stream.
     *
     * @param frame external audio stream frame
     * @return 0 push external audio frame success, otherwise push external audio frame failed.
     */
    public abstract int pushExternalAudioFrame(byte[] frame);

    /**
     * pushAuxExternalVideoFrame is used to ensure the real-time transmission of external video stream devices
     * instead of video stream devices of local devices.
     *
     * @param frame external video stream frame
     * @return 0 push auxiliary external video frame success, otherwise push auxiliary external video frame failed.
     */
    public abstract int pushAuxExternalVideoFrame(HRTCVideoFrame frame);

    /**
     * muteAllRemoteAudio is used to mute all the remote audio stream.
     *
     * @param mute true stop receive remote audio stream, otherwise recover it.
     * @return 0 mute all remote audio success, otherwise mute all remote audio failed.
     * @see HRTCErrorCode
     */
    public abstract int muteAllRemoteAudio(boolean mute);

    /**
     * muteRemoteAudio is used to mute the remote audio stream which belong to an particular user.
     *
     * @param userId remote user id
     * @param mute   true stop receive remote audio stream, otherwise recover it.
     * @return 0 mute remote audio, otherwise mute remote audio failed.
     * @see HRTCErrorCode
     */
    public abstract int muteRemoteAudio(String userId, boolean mute);

    /**
     * pullRemoteVideo is used for stop or continue pulling remote video stream of the remoteUserId.
     *
     * @param remoteUserId remote user id,
     * @param pullType     pull type
     * @return 0 pull remote video success, otherwise pull remote video failed.
     * @see HRTCErrorCode
     */
    public abstract int pullRemoteVideo(String remoteUserId, boolean pullType);

    /**
     * pullAllRemoteVideo is used for stop or continue pulling all remote video stream of the remoteUserId.
     *
     * @param pullType true stop receive remote video stream, otherwise recover it.
     * @return 0 pull remote video success, otherwise pull remote video failed.
     * @see HRTCErrorCode
     */
    public abstract int pullAllRemoteVideo(boolean pullType);

    /**
     * isMixWithMicrophone is used to mixWithMic playing audio file and microphone audio.
     *
     * @param enable
     *      set it true, will make microphone audio and audio file mixed together,
     *      set it false, just the audio file audio will be playing, the microphone audio will not.
     * @return 0 isMixWithMicrophone success, otherwise isMixWithMicrophone failed.
     * @see HRTCErrorCode
     */
    public abstract int isMixWithMicrophone(boolean enable);

    /**
     * isPlayMixMyself
     *
     * @param enable playback mixed stream on local.
     * @return 0 isPlayMixMyself success, otherwise isPlayMixMyself failed.
     * @see HRTCErrorCode
     */
    public abstract int isPlayMixMyself(boolean enable);

    /**
     * enableStats
     *
     * @param enableStats enable statistic
     * @return 0 success，other failed.
     * @see com.huawei.rtc.HRTCErrorCode
     */
    public abstract int enableStats(boolean enableStats);

    /**
     * adjustAudioFileVolume
     *
     * @param volume volume
     * @return 0 success，other failed.
     * @see com.huawei.rtc.HRTCErrorCode
     */
    public abstract int adjustAudioFileVolume(int volume);

    /**
     * unloadAudioClip is used to free audio file cache.
     *
     * @param audioID unloadAudioClip
     * @return 0 success，other failed.
     * @see com.huawei.rtc.HRTCErrorCode
     */
    public abstract int unloadAudioClip(int audioID);

    /**
     * startNetworkTest description
     *
     * @param config testConfig
     * @return 0 start network test success, otherwise start remote network test failed.
     * @see HRTCNetworkTestConfig
     */
    public abstract int startNetworkTest(HRTCNetworkTestConfig config);

    /**
     * stopNetworkTest description
     *
     * @return 0 stop network test success, otherwise start network test failed.
     */
    public abstract int stopNetworkTest();

    /**
     * sendAudioSeiMsg description
     *
     * @param seiMsg        SEI message.
     * @param audioFrameNum audioFrameNum
     * @return 0 send audio sei msg success, otherwise send audio sei msg failed.
     */
    public abstract int sendAudioSeiMsg(String seiMsg, int audioFrameNum);

    /**
     * startPublishStream
     * @param publishUrl                the picture stream address.
     * @param transcodingUsers  transcoding info
     * @param transCodingConfig transcoding config
     * @return 0 start publish stream success, otherwise start publish stream failed.
     */
    public abstract int startPublishStream(String publishUrl, List<String> transcodingUsers,
                                           HRTCTranscodeConfig transCodingConfig);

    /**
     * stopPublishStream
     *
     * @param publishUrl is the picture stream address
     * @return 0 stop publish stream success, otherwise stop publish stream failed.
     */
    public abstract int stopPublishStream(String publishUrl);

    /**
     * updateTransCoding is used to change the transcoding layout of an published stream.：render view, bitrate, size, etc.
     * @param publishUrl is the picture stream address
     * @param transcodingLayout inner video set will be use the latest setting compared with the default setting of  video set input by setVideoEncoderConfig
     * @return 0 update trans coding success, otherwise update trans coding failed.
     */
    public abstract int updateTransCoding(String publishUrl, HRTCTranscodeConfig transcodingLayout);

    /**
     * setNetworkBandwidth is used to set the network bandwidth for receiving an add stream from the local network during audio and video transmission.
     * @param networkBandwidth network bandwidth
     * @return 0 set network bandwidth success, otherwise set network bandwidth failed
     * @see HRTCErrorCode
     */
    public abstract int setNetworkBandwidth(HRTCNetworkBandwidth networkBandwidth );

    /**
     * enableStreamRecvPacketNotify is used to receive the local network quality status periodically.
     *
     * @param enable       true to enable the notification, otherwise disable it
     * @param timeInterval timer interval
     * @return 0 enable stream receive packet notify success, otherwise enable stream receive packet notify failed
     * @see HRTCErrorCode
     */
    public abstract int enableStreamRecvPacketNotify(boolean enable, int timeInterval);

    /**
     * setVideoEncoderConfig is used to set the camera's video parameter configuration. The primary stream uses the VideoSolutionList configuration table to set the video parameters of the primary stream
     * @param configuration video setting global configuration，including the codec type, camera and internal default video stream， HRTCVideoSolution resolution、frame rate、code rate constraints and other information are referenced in this parameter
     * @return 0 set video encoder configure success, otherwise set video encoder configure failed.
     */
    public abstract int setVideoEncoderConfig(HRTCVideoEncParam configuration);
    /**
     * Multi-stream: sets video parameters for the global camera.
     *
     * @param videoStreamIdx  user-defined index value for the video parameter setting of multiple local streams.
     *                        The value range is 0, 1, and 2.
     * @param configurations  configurations of multiple levels of video parameters.
     *                        The list of video configurations supports a maximum of 3 camera streams.
     *                        For details about each parameter, see the description of the HRTCVideoSolution object.
     * @return
     * 0: The method call succeeds. The setting takes effect. \n
     * The SDK triggers the onVideoEncoderConfigSetResult callback to return the capability set supported by the camera. \n
     * Less than 0: The method call fails.
     */
    public abstract int setVideoEncoderConfig(int videoStreamIdx, List<HRTCVideoEncParam> configurations);

    /**
     * Multi-stream: sets the scheme and resolution of the internal small stream for each connection. This interface is set to the active code stream.
     *
     * @param enable   Set it True to enable the Multi-stream function. The Multi-stream function does not take effect if only one stream is published.
     * @param videoEnc Parameter set of the small stream. For details, see the parameter description of the HRTCVideoSolution object.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int enableSmallVideoStream(boolean enable, HRTCVideoEncParam videoEnc);

    /**
     * switchCamera is used to switch to front or rear camera.
     *
     * @return 0 switch camera success, otherwise switch camera failed.
     */
    public abstract int switchCamera();

    /**
     * HRTCEngine enableVideoSuperResolution
     *
     * @param enable true to enable video super resolution
     * @return 0 OK, other failed
     */
    public abstract int enableVideoSuperResolution(boolean enable);

    /**
     * setAuxiliaryVideoEncoderConfig
     *
     * @param videoConfig video config
     * @return 0 set auxiliary video encoder configure success, otherwise set auxiliary video encoder configure failed.
     * @see HRTCErrorCode
     */
    public abstract int setAuxiliaryVideoEncoderConfig(HRTCVideoAuxiliarEncParam videoConfig);

    /**
     * setAuxiliaryVideoEncodeSmooth
     *
     * @param enable true to enable smooth encoding of the auxiliary video
     * @return 0 success, other failed.
     * @see HRTCErrorCode
     */
    public abstract int setAuxiliaryVideoEncodeSmooth(boolean enable);

    /**
     * setVideoPaddingImage
     *
     * @param imagePath   padding image path
     * @param paddingType padding type
     * @return 0 success, other failed.
     */
    public abstract int setVideoPaddingImage(String imagePath, int paddingType);

    /**
     * setRemoteViewRotation is used to set the rotation of view.
     *
     * @param remoteUserId remote user id
     * @param rotation     the value of view rotation
     * @return 0 set  remote view rotation success, otherwise set remote view rotation failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteViewRotation(String remoteUserId, int rotation);

    /**
     * setPriorRemoteVideoStreamType is used to set the default stream type of remote user stream.
     *
     * @param videoStreamType video stream type
     * @return 0 set prior remote video stream type success, otherwise set prior remote video stream type failed.
     * @see HRTCErrorCode
     */
    public abstract int setPriorRemoteVideoStreamType(HRTCEnums.HRTCVideoStreamType videoStreamType);

    /**
     * setRemoteVideoStreamType is the API used to set the stream type of particular user.
     *
     * @param remoteUserId    remote user id
     * @param videoStreamType video stream type
     * @return 0 set remote video stream type success, otherwise set remote video stream type failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteVideoStreamType(String remoteUserId, HRTCEnums.HRTCVideoStreamType videoStreamType);

    /**
     * setRemoteVideoAdjustResolution description
     *
     * @param enableAdjust true: the video resolution of remote users can be adjusted, otherwise it cannot.
     * @return 0 set remote video adjust resolution success, otherwise set remote video adjust resolution failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteVideoAdjustResolution(boolean enableAdjust);

    /**
     * renderMulti  local renderview & each remote renderview
     *
     * @param renderMode  view render mode
     * @param renderViews renderviews
     * @return 0 start all remote view success, otherwise start all remote view failed
     * @see HRTCErrorCode
     */
    public abstract int startAllRemoteView(int renderMode, List<HRTCVideoRemoteView> renderViews);

    /**
     * setupRemoteView is used to render remote user video on specific view.
     *
     * @param remoteUserId remote user id
     * @param renderView   the SurfaceView used to render remote user video.
     * @return 0 setup the remote view rendering success, otherwise setup the remote view rendering failed.
     * @see HRTCErrorCode
     */
    public abstract int setupRemoteView(String remoteUserId, SurfaceView renderView);

    /**
     * startRemoteStreamView is used to render a remote user stream of the given type on specific view.
     *
     * @param remoteUserId   remote user id
     * @param renderView     the SurfaceView used to render remote user video.
     * @param streamType     stream type
     * @param isHighPriority whether the stream is of high priority
     * @return 0 start remote stream view success, otherwise start remote stream view failed.
     * @see HRTCErrorCode
     */
    public abstract int startRemoteStreamView(String remoteUserId, SurfaceView renderView,
                                              HRTCEnums.HRTCStreamType streamType, boolean isHighPriority);

    /**
     * stopRemoteStreamView is used to stop rendering the remote user stream.
     *
     * @param remoteUserId remote user id
     * @return 0 stop remote stream view success, otherwise stop remote stream view failed.
     * @see HRTCErrorCode
     */
    public abstract int stopRemoteStreamView(String remoteUserId);

    /**
     * startRemoteAuxiliaryStreamView
     *
     * @param remoteUserId remote user id
     * @param renderView   the local rendering view
     * @return 0 start remote auxiliary stream view success, otherwise start remote auxiliary stream view failed.
     * @see HRTCErrorCode
     */
    public abstract int startRemoteAuxiliaryStreamView(String remoteUserId, SurfaceView renderView);

    /**
     * stopRemoteAuxiliaryStreamView
     *
     * @param remoteUserId remote user id
     * @return 0 stop remote auxiliary stream view success, otherwise stop remote auxiliary stream view failed.
     * @see HRTCErrorCode
     */
    public abstract int stopRemoteAuxiliaryStreamView(String remoteUserId);

    /**
     * updateRemoteAuxiliaryStreamRenderMode
     *
     * @param remoteUserId    remote user id
     * @param viewDisplayMode display mode
     * @param mirrorType      mirror type
     * @return 0 update remote auxiliary render mode success, otherwise update remote auxiliary render mode failed.
     * @see HRTCEnums
     */
    public abstract int updateRemoteAuxiliaryStreamRenderMode(String remoteUserId,
                                                              HRTCEnums.HRTCVideoDisplayMode viewDisplayMode,
                                                              HRTCEnums.HRTCVideoMirrorType mirrorType);

    /**
     * setRemoteAuxiliaryStreamViewRotation is used to set the auxiliary stream view rotation.
     *
     * @param remoteUserId remote user id
     * @param rotation     auxiliary stream view rotation value
     * @return 0 set remote auxiliary stream view rotation success, otherwise set remote auxiliary stream view rotation failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteAuxiliaryStreamViewRotation(String remoteUserId, HRTCEnums.HRTCRotationType rotation);

    /**
     * automatic communication audio mode
     *
     * @param enable true automatic communication audio mode,false sound local recongnition mode
     * @return 0 success，other failed.
     */
    public abstract int enableHowlingDetect(boolean enable);

    /**
     * This interface is used to open, pause, and stop audio file mixing during audio and video communication.
     * The playback length cannot exceed the length of the input audio file.
     * The start location and end location cannot be less than 0 and exceed the playback length.
     * The end position must be greater than the start position.
     *
     * @param filePath    file path
     * @param loopCount   Specify the number of file mixing loops. -1 indicates a cyclic mixing.
     * @param startPosition Start position of file mixing, in milliseconds
     * @param endPosition   End position of mixing, in milliseconds
     * @param publishType   Enable option(large stream, Playback.).
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int startAudioFile(String filePath, int loopCount, int publishType, int startPosition,
                                       int endPosition);

    /**
     * startAudioFile is used to mixing audio file during audio and video communication.
     *
     * @param filePath    mixing audio file path.
     * @param loopCount   the loopback count of mixing audio file.
     * @param publishType the value includes:
     *                    "HRTC_PUBLISH" local and other party will hear the audio file at the same time.
     *                    "HRTC_PLAYBACK" only local can hear the audio file.
     * @param startPosition start audio file mixing at this position.
     * @return 0 startAudioFile success, otherwise startAudioFile failed.
     * @see HRTCErrorCode
     * @see HRTCEngine#startAudioFile(String, int, int, int, int)
     */
    public abstract int startAudioFile(String filePath, int loopCount, int publishType, int startPosition);

    /**
     * pauseAudioFile is used to pause the mixing audio file.
     *
     * @return 0 pauseAudioFile success, otherwise pauseAudioFile failed.
     * @see HRTCErrorCode
     */
    public abstract int pauseAudioFile();

    /**
     * resumeAudioFile is used to resume the pause audio file.
     *
     * @return 0 resumeAudioFile success, otherwise resumeAudioFile failed.
     */
    public abstract int resumeAudioFile();

    /**
     * stopAudioFile is used to stop the mixing audio file.
     *
     * @return 0 stopAudioFile success, otherwise stopAudioFile failed.
     * @see HRTCErrorCode
     */
    public abstract int stopAudioFile();

    /**
     * Adjust the Audio File's publish volume. Invalid when the Audio File is stopped.
     *
     * @param volume Modify the public stream volume. The value range is 0 to 120.
     *               Note: The larger the value, the louder the volume of the modified audio file.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int adjustAudioFilePublishVolume(int volume);

    /**
     * Setting playout Volume
     *
     * @param volume Modify the playout stream volume. The value range is 0 to 120.
     *               Note: The larger the value, the louder the volume of the modified audio file.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int adjustAudioFilePlayoutVolume(int volume);

    /**
     * setAudioFrameRecordParameters is used to set the parameters of the recorded audio frame.
     *
     * @param sampleRate the recording audio sample rate
     * @param channel    the audio channel number
     * @param mode       the audio operate mode include: READ_ONLY, READ_WRITE or WRITE_ONLY
     * @param samplesPerCall the record audio callback size
     * @return 0 setAudioFrameRecordParameters success, otherwise setAudioFrameRecordParameters failed.
     * @see HRTCErrorCode
     */
    public abstract int setAudioFrameRecordParameters(int sampleRate, int channel, HRTCEnums.HRTCAudioOperateMode mode,
                                                      int samplesPerCall);

    /**
     * adjustPlaybackVolume is used to adjust the playback volume of remote user.
     *
     * @param remoteUserId remote user id
     * @param gain         the gain of volume
     * @return 0 adjust playback volume, otherwise adjust playback volume failed.
     * @see HRTCErrorCode
     */
    public abstract int adjustPlaybackVolume(String remoteUserId, int gain);

    /**
     * adjustRecordingVolume is used to adjust the rtc sdk's recording volume.
     *
     * @param recordingVolume the volume which will change to.
     *                        the value of recordingVolume range from 0 to 100.
     * @return 0 adjust recording volume, otherwise adjust recording volume.
     * @see HRTCErrorCode
     */
    public abstract int adjustRecordingVolume(int recordingVolume);

    /**
     * isSpeakerphoneEnabled is used to determine whether the speakerphone is enabled or not.
     *
     * @return 0 this system speakerphone is enabled, otherwise isSpeakerphoneEnabled failed.
     */
    public abstract int isSpeakerphoneEnabled();

    /**
     * setVideoEncoderMirror
     *
     * @param mirrorType encoder mirror type
     * @return 0 set video encoder mirror success, otherwise set video encoder mirror failed.
     */
    public abstract int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mirrorType);

    /**
     * setEncryption is used when user want use the sdk to encrypt the stream.
     *
     * @param config config information
     * @return 0 Encryption success, otherwise Encryption failed
     * @see HRTCErrorCode
     */
    public abstract int setEncryption(HRTCEncryptionConfig config);

    /**
     * setExternalVideoCapture
     *
     * @param externalCapture Specifies whether to use an external video source. The options are as follows:
     *                        true: uses an external video source. You need to call pushExternalVideoFrame to push the
     *                        external video data to the SDK.
     *                        false: does not use an external video source. In this case, the SDK uses the default video source.
     *                        The default value is false.
     * @param videoFrameFormat Video format of the external video source. Each video frame provided by the external video
     *                        source must comply with this parameter. For details about the enumeration values,
     *                        see HRTCVideoFrameFormat.
     *                        For details about the data struct, see HRTCVideoFrame.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int setExternalVideoCapture(boolean externalCapture,
                                                HRTCEnums.HRTCVideoFrameFormat videoFrameFormat);

    /**
     * setExternalAudioCapture is used to set an external audio source.
     *
     * @param externalCapture Specifies whether to use an external audio source. The options are as follows:
     *                        true: uses an external audio source. You need to call pushExternalAudioFrame to push the
     *                        external audio data to the SDK.
     *                        false: does not use an external audio source. In this case, the SDK uses the default audio source.
     * @param sampleRate Sample rate (Hz) of the audio data sent by the external audio source. Supported values:
     *                          * 8000
     *                          * 16000 (recommended)
     *                          * 32000
     *                          * 44100
     *                          * 48000:
     * @param channelNum Number of channels for an external audio source. The options are as follows:
     *                        .1: mono
     *                        .2: stereo
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int setExternalAudioCapture(boolean externalCapture, int sampleRate, int channelNum);

    /**
     * setAuxExternalVideoCapture
     *
     * @param externalCapture Specifies whether to use an external video source. The options are as follows:
     *                        true: uses an external video source. You need to call pushExternalVideoFrame to push the
     *                        external video data to the SDK.
     *                        false: does not use an external video source. In this case, the SDK uses the default video source.
     * @param videoFrameFormat Video format of the external video source. Each video frame provided by the external video
     *                        source must comply with this parameter. For details about the enumeration values,
     *                        see HRTCVideoFrameFormat.
     *                        For details about the data struct, see HRTCVideoFrame.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int setAuxExternalVideoCapture(boolean externalCapture,
                                                   HRTCEnums.HRTCVideoFrameFormat videoFrameFormat);

    /**
     * setBeautyRetouchOption
     *
     * @param enableBeauty  determine to enable beauty function or not, true means that beauty effect is displayed, while false, that is not displayed.
     * @param beautyOptions enableBeauty set to true before set the beauty options
     * @return 0 set beauty options success, otherwise set beauty options failed
     * @see HRTCErrorCode
     */
    public abstract int setBeautyRetouchOption(boolean enableBeauty, HRTCBeautyOptions beautyOptions);

    /**
     * setBeautyRetouchOption
     *
     * @param enableBeauty  determine to enable beauty function or not, true means that beauty effect is displayed, while false, that is not displayed.
     * @param beautyOptions set to true before set the beauty options
     * @return 0 set beauty options success, otherwise set beauty options failed
     * @deprecated
     */
    @Deprecated
    public abstract int setBeautyRetouchOption(boolean enableBeauty, HRTBeautyOptions beautyOptions);

    /**
     * enableUserVolumeNotify description
     *
     * @param interval the time interval between two successive callbacks that of this volume indicator.
     *                 The value range is 0 to 300 (ms). \n
     *                 When the value is smaller or equal to 0, no volume callback is present. \n
     *                 When the value is greater than 0, its value is rounded up to an integer multiple of 10.
     * @return 0 enable user volume notify success, otherwise enable user volume notify failed.
     * @see HRTCErrorCode
     */
    public abstract int enableUserVolumeNotify(int interval);

    /**
     * setSpeakerModel
     *
     * @param speakerModel audio model
     * @return 0 set speaker model success, otherwise set speaker model failed.
     */
    public abstract int setSpeakerModel(HRTCEnums.HRTCSpeakerModel speakerModel);

    /**
     * setExternalVideoFrameOutputEnable is used when user want to get video real-time frames.
     *
     * @param isEnabled   Set whether to enable the functionality of reporting real-time video. \n
     *                    True: Enable the functionality. \n
     *                    False: Disable the functionality.
     * @param onlySupportPixelBuffer Set whether the reported real-time video only supports pixelbuffer. \n
     *                               True: only supports pixelbuffer. \n
     *                               False: support both pixelbuffer and data.
     * @param pixelFormat  Set the desired pixel format of the reported data.
     * @return 0 set external video frame output configuration success, otherwise set external video frame output configuration success failed
     * @see HRTCErrorCode
     */
    public abstract int setExternalVideoFrameOutputEnable(boolean isEnabled,
                                                          boolean onlySupportPixelBuffer,
                                                          HRTCImageBufferFormat pixelFormat);

    /**
     * setAudioConfig is used to set the rtc voice quality mode.
     *
     * @param audioQualityLevel  quality level
     * @param audioSceneType scene type
     * @return 0 Audio quality is set to MUSIC_HIGH_QUALITY or MUSIC_STANDARD and audio stereo and full band codec is enabled. Otherwise the quality is not high or
     * MUSIC_HIGH_QUALITY_STERO mode was triggered previously but currently is HRTC_AUDIO_QUALITY_DEFAULT or not need to set.
     * @see HRTCErrorCode
     */
    public abstract int setAudioConfig(HRTCEnums.HRTCAudioQualityLevel audioQualityLevel,
                                       HRTCEnums.HRTCAudioSceneType audioSceneType);

    /**
     * setLayoutDirect is used to set the view layout.
     *
     * @param orientation is adaptive, horizontal or vertical
     */
    public abstract void setLayoutDirect(HRTCEnums.HRTCOrientationMode orientation);

    /**
     * adjustPlaybackVolume is used to adjust the playback volume of remote user.
     *
     * @param gain the gain of volume
     * @return 0 adjust playback volume, otherwise adjust playback volume failed.
     * @see HRTCErrorCode
     */
    public abstract int adjustPlaybackVolume(int gain);

    /**
     * setAudioFilePosition
     *
     * @param position setAudioFilePosition
     * @return 0 success，other failed.
     */
    public abstract int setAudioFilePosition(int position);

    /**
     * getAudioFilePosition
     *
     * @return the audio file position
     * @see HRTCEngine#getAudioFilePosition()
     */
    public abstract int getAudioFilePosition();

    /**
     * getAudioFileDuration
     *
     * @return the audio file duration
     * @see HRTCEngine#getAudioFileDuration()
     */
    public abstract int getAudioFileDuration();

    /**
     * getAudioFileVolume
     *
     * @return the audio file volume
     * @see HRTCEngine#getAudioFileVolume()
     */
    public abstract int getAudioFileVolume();

    /**
     * getAudioFilePublishVolume
     *
     * @return the audio file publish volume
     * @see HRTCEngine#getAudioFilePublishVolume()
     */
    public abstract int getAudioFilePublishVolume();

    /**
     * getAudioFilePlayoutVolume
     *
     * @return the audio file playout volume
     * @see HRTCEngine#getAudioFilePlayoutVolume()
     */
    public abstract int getAudioFilePlayoutVolume();

    /**
     * startScreenShare is used to start screen sharing.
     *
     * @return 0 start sharing the screen, otherwise stop sharing the screen failed.
     */
    public abstract int startScreenShare();

    /**
     * startScreenShare is used to start screen sharing.
     * @param context   activity
     * @param intent,   which is got by user through the media projection
     * @return 0 start sharing the screen, otherwise stop sharing the screen failed.
     */
    public abstract int startScreenShare(Context context, Intent intent);

    /**
     * stopScreenShare is used to stop screen sharing.
     *
     * @return 0 stop sharing the screen, otherwise stop sharing the screen failed.
     */
    public abstract int stopScreenShare();

    /**
     * setExternalVideoFrameOutputEnable is used when user want to get video real-time frames.
     *
     * @param isEnabled true: enable the functionality, otherwise it is disabled
     * @param isOnlySupportPixelBuffer whether only support pixel buffer type video frame
     * @return 0 set external video frame output configuration success, otherwise set external video frame output configuration success failed
     * @see HRTCErrorCode
     */
    public abstract int setExternalVideoFrameOutputEnable(boolean isEnabled,
                                                          boolean isOnlySupportPixelBuffer);

    /**
     * setAuxiliaryExternalVideoFrameOutputEnable is used to obtain the video input real-time frames of external users.
     * @param isEnabled true: enable the functionality, otherwise it is disabled
     * @param isOnlySupportPixelBuffer whether only support pixel buffer type video frame
     * @return 0 set auxiliary external video frame output configuration success, otherwise set auxiliary external video frame output configuration success failed
     * @see HRTCErrorCode
     */
    public abstract int setAuxiliaryExternalVideoFrameOutputEnable(boolean isEnabled,
                                                                   boolean isOnlySupportPixelBuffer);

    /**
     * setExternalAudioFrameOutputEnable is used when the user want to get the near end audio inputs real-time frames.
     * @param isEnabled true: enable the functionality, otherwise it is disabled
     * @param isOnlySupportPixelBuffer whether only support pixel buffer type audio frame
     * @return 0 set external audio frame output configuration success, otherwise set external audio frame output configuration success failed
     * @see HRTCErrorCode
     */
    public abstract int setExternalAudioFrameOutputEnable(boolean isEnabled,
                                                          boolean isOnlySupportPixelBuffer);

    /**
     * setAccessResourceType is used to set access resource type.
     *
     * @param accessResourceType access resource type
     * @return 0 set access resource type success, otherwise set access resource type failed.
     */
    public abstract int setAccessResourceType(int accessResourceType);

    /**
     * setVideoEncodeResolutionMode
     *
     * @param videoEncodeResolutionMode video encode resolution mode
     * @return 0 success，other failed.
     */
    public abstract int setVideoEncodeResolutionMode(HRTCEnums.HRTCVideoEncodeResolutionMode videoEncodeResolutionMode);

    /**
     * Adjusts the capture volume of audio clip.
     *
     * @param soundId     ID of the effect files to be preloaded.
     * @param volumeRatio Volume. The value range is [0, 10].
     *                    The original is 1, 0 is muted, and 10 is the original 10 times.
     * @return 0 means success, other are failed.
     */
    public abstract int setVolumeOfAudioClip(int soundId, double volumeRatio);

    /**
     * enableVirtualBackground setBackgroundBlur setBackgroundReplace
     *
     * @param enable
     * true Enable the real-time segmentation function. The camera starts capturing video images and starts real-time segmentation of users.
     * false Disable the real-time segmentation function. After the function is disabled, the background segmentation function is disabled, and other related functions are automatically disabled. You do not need to call other APIs to disable them.
     * @param backgroundBlur
     * There are 0 to 4 levels, corresponding to 1-5 times the original, 0 is not blurred.
     * The larger the value, the stronger the blurring, and the image will become blurred.
     * @return 0 means success, other are failed.
     */
    public abstract int setBackgroundBlur(boolean enable, int backgroundBlur);

    /**
     * enableVirtualBackground setBackgroundBlur setBackgroundReplace
     *
     * @param enable true: enables the function. false: disables the function
     * @param backgroundImg replace the image. HRTCImageBufferFormat only support HRTC_OUTPUT_BUFFER_FORMAT_RGBA, HRTC_OUTPUT_BUFFER_FORMAT_BGRA
     * @return 0 means success, other are failed.
     */
    public abstract int setBackgroundReplace(boolean enable, HRTCVideoFrame backgroundImg);

    /**
     * setBackgroundReplace
     *
     * @param enable   true: enables the function. false: disables the function
     * @param filePath file path
     * @return 0 means success, other are failed.
     */
    public abstract int setBackgroundReplace(boolean enable, String filePath);

    /**
     * This interface is used to get the current playing position of the specified ID audio clip.
     *
     * @param soundId Modify the volume of the specified effect ID. You can set multiple effects for a scenario.
     * @return Less than 0 indicates that the current playFile call failed.
     * Greater than or equal to 0 indicates that the current playback is complete.
     */
    public abstract int getAudioClipCurrentPosition(int soundId);

    /**
     * This interface is used to get Clip is the duration of the given file.
     *
     * @param filePath The effect does not verify whether the path is correct.
     *                 It is recommended to input the absolute path.
     * @return Less than 0: Failed to obtain the length of the file.
     * Greater than or equal to 0: Returns the current file duration.
     */
    public abstract int getAudioClipDuration(String filePath);

    /**
     * This interface is used to get total volume of all playing clip volume.
     *
     * @return Less than 0: Failed to obtain the volume.
     * Greater than or equal to 0: Returns the current volume.
     */
    public abstract int getAudioClipsVolume();

    /**
     * This interface is used to get the volume of a given effect file.
     *
     * @param soundId Modify the volume of the specified effect ID. You can set multiple effects for a scenario.
     * @return 0: The method call succeeds and returns the volume level.
     */
    public abstract int getVolumeOfAudioClip(int soundId);

    /**
     * This interface is used to collect sound effects during audio and video communication.
     *
     * @param soundId Sound effect ID, which is used to manage sound effects.
     *                The application layer allocates the sound effect ID,
     *                a number greater than or equal to 0. It is recommended that the values are sequential,
     *                You can set multiple effects for a scenario.
     * @param filePath The file path, which cannot be empty.
     *                 It is recommended that the length of the received file be less than 1024 bytes.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int preloadAudioClip(int soundId, String filePath);

    /**
     * This interface is used to do audio During audio and video communication, the sound
     * can be played locally or sent to the peer end.
     *
     * @param soundId     Sound effect ID, which is used to manage sound effects.
     *                    The application layer allocates the sound effect ID,
     *                    a number greater than or equal to 0. It is recommended that the values are sequential,
     *                    You can set multiple effects for a scenario.
     * @param filePath    The file path, which cannot be empty.
     *                    It is recommended that the length of the received file be less than 1024 bytes.
     * @param cycleCount  The times to loop play the effect, -1 indicates a cyclic play and value bigger
     *                    than 0 is the effect play times.
     * @param pitch       pitch
     * @param pan         The pan value ranges from -1.0 to 1.0.
     *                    0.0: The audio is in the middle of the left and right channels.
     *                    1.0: The audio is only in the in the left channel.
     *                    -1.0: The audio is only in the in the right channel.
     * @param gain        Volume. The value range is [0,10].
     *                    The original is 1, 0 is muted, and 10 is the original 10 times.
     * @param publish     Enable option(large stream, Playback.)
     * @param startTimeMs The playback location of the sound effect file, in milliseconds.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int playAudioClip(int soundId, String filePath,
                                      int cycleCount, double pitch,
                                      double pan, double gain,
                                      int publish, int startTimeMs);

    /**
     * This interface is used to Pause playing the specified sound effects.
     *
     * @param soundId Sound effect ID, which is used to manage sound effects.
     *                The application layer allocates the sound effect ID,
     *                a number greater than or equal to 0.
     *                It is recommended that the values are sequential, You can set
     *                multiple effects for a scenario.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int pauseAudioClip(int soundId);

    /**
     * This interface is used to stop playing the specified sound effects.
     *
     * @param soundId Sound effect ID, which is used to manage sound effects.
     *                The application layer allocates the sound effect ID, a number
     *                greater than or equal to 0. It is recommended that the values
     *                are sequential, You can set multiple effects for a scenario.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int stopAudioClip(int soundId);

    /**
     * This interface is used to set the volume of all audio clips.
     *
     * @param volume volume of all audio clips
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int setAudioClipsVolume(double volume);

    /**
     * This interface is used to stop playing all sound effects.
     *
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int stopAllAudioClips();

    /**
     * This interface is used to resume playing the specified sound effects.
     *
     * @param soundId  Sound effect ID, which is used to manage sound effects.
     *                 The application layer allocates the sound effect ID,
     *                 a number greater than or equal to 0.
     *                 It is recommended that the values are sequential,
     *                 You can set multiple effects for a scenario.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int resumeAudioClip(int soundId);

    /**
     * This interface is used to pause playing all sound effects.
     *
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int pauseAllAudioClips();

    /**
     * This interface is used to resume playing all sound effects.
     *
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int resumeAllAudioClips();

    /**
     * This interface is used to set the playing position of the specified sound effects.
     *
     * @param soundId  Sound effect ID, which is used to manage sound effects.
     *                The application layer allocates the sound effect ID, a number
     *                greater than or equal to 0. It is recommended that the values are
     *                sequential, You can set multiple effects for a scenario.
     * @param position Re-implement the play from where to specify the location
     *                of the effect file. It can be used to set progress bar modification functions.
     * @return
     * 0: The method call succeeds. The setting takes effect.
     * Less than 0: The method call fails.
     */
    public abstract int setAudioClipPosition(int soundId, int position);

}
