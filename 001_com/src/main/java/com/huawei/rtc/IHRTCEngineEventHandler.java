package com.huawei.rtc;

import com.huawei.rtc.models.HRTCAudioFrame;
import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCLocalVideoStats;
import com.huawei.rtc.models.HRTCNetworkTestResult;
import com.huawei.rtc.models.HRTCOnStats;
import com.huawei.rtc.models.HRTCPacketCountInfo;
import com.huawei.rtc.models.HRTCQualityInfo;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCRemoteVideoStats;
import com.huawei.rtc.models.HRTCRtmpUrlInfo;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCStreamPacketInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoFrame;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

/**
 * The public interface IHRTCEngineEventHandler API for event Handler
 */
public abstract class IHRTCEngineEventHandler {

    /**
     * onNetworkTestQuality The value of network detective changes.
     *
     * @param quality Description of network connection status.
     */
    public void onNetworkTestQuality(HRTCEnums.HRTCNetworkQualityLevel quality) {}

    /**
     * Result of the network test.
     *
     * @param result Network test result.
     */
    public void onNetworkTestResult(HRTCNetworkTestResult result) {}

    /**
     * network quality, callback of uplink and downlink network quality of own user every 2s.
     *
     * @param uplink Uplink network quality.
     * @param downlink Downlink network quality.
     */
    public void onNetworkQualityNotify(List<HRTCQualityInfo> uplink, List<HRTCQualityInfo> downlink) {}

    /**
     * Network quality changes per band.
     *
     * @param roomName The room name.
     * @param userName Network quality changes.
     * @param uplinkLevel uplink level.
     * @param downlinkLevel downlink level.
     */
    public void onUserNetworkQualityNotify(String roomName, String userName,
            HRTCEnums.HRTCNetworkQualityLevel uplinkLevel, HRTCEnums.HRTCNetworkQualityLevel downlinkLevel) {}

    /**
     * When the connection is interrupted, the SDK gradually tries to reconnect. For small-probability errors,
     * the SDK automatically switches to a new server group for a second attempt.
     *
     * @param stateType     Network connection state.
     * @param reason    Cause of changes.
     * @param reportId  Report ID. Possible values: [0,64) Value 0 indicates that the report ID does not exist.
     *                  If the connection is abnormal, send the report ID to technical support
     *                  personnel to quickly rectify the fault.
     */
    public void onConnectionChangedNotify(HRTCEnums.HRTCConnStateTypes stateType,
            HRTCEnums.HRTCConnChangeReason reason, String reportId) {
    }

    /**
     * Media connection state is changed.
     *
     * @param state Media connection state.
     * @param reason Cause of changes.
     * @param description Description of the change.
     */
    public void onMediaConnectStateChangedNotify(HRTCEnums.HRTCMediaConnStateTypes state,
            HRTCEnums.HRTCMediaConnChangeReason reason, String description) {}

    /**
     * The first local video frame is displayed on the local video view.
     * This callback is triggered when the first local video frame is displayed on the local video window.
     * @param elapsed Time between SDK loading and displaying the first local video image (in milliseconds).
     */
    public void onFirstLocalVideoFrameNotify(int elapsed) {}

    /**
     * The first frame of the remote video is displayed when it is received and decoded.
     * @param roomName The room name.
     * @param userName This callback is triggered when the remote user receives the first frame
     * of the remote video stream and completes decoding.
     * @param width Video width (pixel).
     * @param height Video height (pixel).
     */
    public void onFirstRemoteVideoDecoded(String roomName, String userName, int width, int height) {}

    /**
     * The first frame of H.264 SVC stream is decoded.
     *
     * @param rommName The room name.
     * @param userName ID of the remote user whose first frame is decoded.
     * @param width Video width.
     * @param height Video height.
     * @param layer Number of layers
     */
    public void onFirstRemoteVideoDecoded(String rommName, String userName, int width, int height, int layer) {}

    /**
     * The first frame of the remote auxiliary stream is decoded.
     *
     * @param roomName The room name.
     * @param userName ID of the remote user whose first frame is decoded.
     * @param width Video width.
     * @param height Video height.
     */
    public void onFirstRemoteAuxiliaryStreamDecoded(String roomName, String userName, int width, int height) {}

    /**
     * The first frame of H.264 SVC auxiliary stream is decoded.
     *
     * @param roomName The room name.
     * @param userName ID of the remote user whose first frame is decoded.
     * @param width Video width.
     * @param height Video height.
     * @param layer Number of layers
     */
    public void onFirstRemoteAuxiliaryStreamDecoded(String roomName, String userName, int width, int height,
            int layer) {}


    /**
     * The remote host receives the first audio frame.
     * @param elapsed Time elapsed from joining a channel until this event is triggered (ms).
     */
    public void onFirstLocalAudioFrame(int elapsed) {}

    /**
     * Video statistics Notice.
     *
     * @param localVideoStats Local video statistics.
     * @param remoteVideoStats Remote video statistics.
     */
    public void onVideoStatsNotify(List<HRTCLocalVideoStats> localVideoStats,
                                   List<HRTCRemoteVideoStats> remoteVideoStats) {
    }

    /**
     * Notifies the application that the information about the locally transmitted packets is received.
     * The time interval mSecond is the same as {@link #onUserVolumeStatsNotify(List, int)}
     * @param mediaRecvPacketCount Number of audio and video packets sent locally.
     */
    public void onMediaRecvPacketCount(HRTCPacketCountInfo mediaRecvPacketCount) {
    }

    /**
     * Local audio statistics Callback. Statistics are generated every two seconds remotely.
     * @param audioStats This callback is used to report the quality of the locally transmitted audio stream.
     */
    public void onLocalAudioStatsNotify(List<HRTCLocalAudioStats> audioStats) {

    }

    /**
     * Local video statistics callback.
     * @param videoStats Quality of the locally transmitted video stream.
     */
    public void onLocalVideoStatsNotify(List<HRTCLocalVideoStats> videoStats) {}

    /**
     * Remote audio statistics callback.
     * @param audioStats Remote audio statistics.
     */
    public void onRemoteAudioStatsNotify(List<HRTCRemoteAudioStats> audioStats) {}

    /**
     * Remote video statistics callback.
     * @param videoStats Remote video statistics.
     */
    public void onRemoteVideoStatsNotify(List<HRTCRemoteVideoStats> videoStats) {}


    /**
     * Whether the user joins a conference room successfully.
     * This callback is different from {@link #onRejoinRoomSuccess(String, String)}.
     * Optional.
     *
     * @param roomName Conference ID.
     * @param userName User ID.
     */
    public void onJoinRoomSuccess(String roomName, String userName) {}

    /**
     * Callback for entering a room.
     *
     * @param errCode Error code.
     * @param msg Error message. Subscript information.
     */
    public void onJoinRoomFailure(int errCode, String msg) {}

    /**
     * Result of logout the conference room, which is mandatory.
     *
     * @param flag Status code.
     * @param stats Statistics information.
     */
    public void onLeaveRoom(HRTCEnums.HRTCLeaveReason flag,
                            HRTCStatsInfo stats) {
    }

    /**
     * Audio statistics Notice.
     *
     * @param localAudioStats Local audio statistics.
     * @param remoteAudioStats Remote audio statistics.
     */
    public void onAudioStatsNotify(List<HRTCLocalAudioStats> localAudioStats,
                                   List<HRTCRemoteAudioStats> remoteAudioStats) {
    }

    /**
     * Rendering notification.
     *
     * @param name
     *            User ID.
     * @param success Whether the rendering succeeded.
     */
    public void onRenderSuccessNotify(String name, boolean success) {}

    /**
     * The playback received by the camera is displayed for callback.
     * This callback is triggered once every 2 seconds on a per-connection basis.
     *
     * @param infoList Received video information
     */
    public void onMediaStreamRecvPktNotify(List<HRTCStreamPacketInfo> infoList) {
    }

    /**
     * Audio device status callback.
     *
     * @param hrtcAudioRoute Audio route.
     */
    public void onAudioRouteStateChangedNotify(HRTCEnums.HRTCAudioRoute hrtcAudioRoute) {
    }

    /**
     * sendSeiMessage invoke this callback when the message is sent successfully.
     *
     * @param messageId the message ID of sending sei message.
     */
    public void onSeiSendMsgSuccess(String messageId) {
    }

    /**
     * receive the Sei message.
     *
     * @param userName The user who's sending the message
     * @param seiMsg the message
     */
    public void onSeiRecvMsg(String userName, String seiMsg) {
    }

    /**
     * The remote user sends data through the command line interface.
     * @param userName User ID.
     * @param msg Sends arbitrary data. In theory, the length of the messages sent by the command line interface
     *            cannot exceed 4KB.
     * @param len Length of the data.
     */
    public void onRemoteCommandPacket(String userName, byte[] msg, int len) {

    }

    /**
     * View the monitoring status of the remote user.
     * @param roomName Specifies the conference ID.
     * @param userName User ID.
     * @param streamState Monitoring status.{@see RemoteStreamState}
     * @param reason Monitoring reason. {@see HRTCRemoteStreamReason}
     */
    public void onRemoteAudioStateChangedNotify(String roomName,
                                                String userName,
                                                HRTCEnums.HRTCRemoteAudioStreamState streamState,
                                                HRTCEnums.HRTCRemoteAudioStreamStateReason reason) {
    }

    /**
     * View the monitoring status of the remote user.
     * @param roomName Specifies the conference ID.
     * @param userName User ID.
     * @param stream Stream. Multiple streams are supported.{@see HRTCRemoteVideoStreamState}
     * @param reason Monitoring reason. {@see HRTCRemoteVideoStreamStateReason}
     */
    public void onRemoteVideoStateChangedNotify(String roomName,
                                                            String userName,
                                                            HRTCEnums.HRTCRemoteVideoStreamState stream,
                                                            HRTCEnums.HRTCRemoteVideoStreamStateReason reason) {
    }

    /**
     * Remote microphone status.
     *
     * @param uid User id
     * @param micState microphone status
     */
    public void onRemoteMicrophoneStateChanged(String uid, HRTCEnums.HRTCRemoteMicState micState) {
    }

    /**
     * Whether the authorization is canceled.
     */
    public void onAuthorizationExpired() {
    }

    /**
     * This callback is used to return audio data in the muted state when managed audio device is used.
     */
    public void onLocalAudioMutedStatusDetected() {
    }

    /**
     * Error callback.
     *
     * @param err Error code. (@see HRTCError)
     * @param msg Error message. Subscript information.
     */
    public void onError(int err, String msg) {
    }

    /**
     * Howling callback for down direction.
     * @param rate Gain (dB).
     */
    public void onHowlingDownDetected(int rate) {}

    /**
     * Howling callback for up direction.
     * @param rate Gain (dB).
     */
    public void onHowlingUpDetected(int rate) {}

    /**
     * Call statistics invoke the callback every 2s to report call statistics.
     *
     * @param stats statistics information
     */
    public void onStatsNotify(HRTCOnStats stats) {
    }

    /**
     * Warning callback.
     *
     * @param warn Warning code.
     * @param msg Warning message.
     */
    public void onWarning(int warn, String msg) {
    }

    /**
     * Remote user going online.
     *
     * @param roomName Conference ID.
     * @param userName
     *            User ID. If a third party pushes the stream, the name is set to user_${SSRC}. The length cannot
     *            exceed 512.
     * @param elapsed Time elapsed from joining a channel until this event is triggered (ms).
     */
    public void onRemoteUserOnline(String roomName, String userName, String elapsed) {
    }

    /**
     * Remote user going offline.
     *
     * @param roomName The roomID.
     * @param userName Remote user ID. The length of user_<uid> plus the fixed prefix cannot exceed1024 bytes.
     * @param gone Causes of offline (0: The user exits the meeting. 1: The user is out of contact. 2: The user
     *            becomes a common participant).
     */
    public void onRemoteUserOffline(String roomName, String userName, int gone) {

    }

    /**
     * Local audio status changed.
     *
     * @param state The status.
     * @param reason The reason.
     */
    public void onLocalAudioStateChangedNotify(HRTCEnums.HRTCLocalAudioStreamState state, HRTCEnums.HRTCLocalAudioStreamStateReason reason) {}

    /**
     * Local video status changed.
     *
     * @param state The status.
     * @param reason The reason.
     */
    public void onLocalVideoStateChangedNotify(HRTCEnums.HRTCLocalVideoStreamState state,
            HRTCEnums.HRTCLocalVideoStreamStateReason reason) {}

    /**
     * Callback of the mixed volume and playback user volume value.
     * @param infoList Playback user volume.
     * @param totalVolume Mixed volume. Value range: [0,255]
     */
    public void onUserVolumeStatsNotify(List<HRTCVolumeInfo> infoList, int totalVolume) {
    }

    /**
     * During a conversation, the local audio volume is notified every 2 seconds..
     * @param state Audio stream status.
     * @param reason The reason.
     */
    public void onLocalVolumeChangedNotify(int state, int reason) {
    }

    /**
     * Notifies the speaker with the highest volume during the speech among multiple speakers.
     * @param userName The speaker's UID.
     */
    public void onTopActiveSpeaker(String userName) {
    }

    /**
     * Switch the connection role.
     *
     * @param oldRole Role before change.
     * @param newRole Role after change.
     */
    public void onUserRoleChangedNotify(HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {}

    /**
     * View the audio mixing playback status.
     *
     * @param state 0: by default. 1: started playing songs successfully. 2: stopped playing songs successfully.
     * @param reason 0 (initial value).
     * @param errCode failed to play the song, return the error code.
     */
    public void onAudioMixStateChangedNotify(HRTCEnums.HRTCAudioFileState state,
                                             HRTCEnums.HRTCAudioFileReason reason, long errCode) {
    }

    /**
     * Push StartPublish result. The first parameter is the return result, 200 means success,
     * and the rest of the values represent failure.
     *
     * @param state Return code.
     * @param msg Push stream status.
     */
    public void onStartPublishStream(int state, String msg) {}

    /**
     * StartPublish result is pushed. The first parameter indicates the return result.
     * 200 indicates the success, and others indicate the failure.
     *
     * @param state Return code.
     * @param msg Push stream status.
     */
    public void onStopPublishStream(int state, String msg) {}

    /**
     * Live transcoding This API is triggered when a parameter is updated.
     *
     * @param state Return code.
     * @param msg Push stream status.
     */
    public void onUpdateTransCoding(int state, String msg) {}

    /**
     * Notify the status of pushing the stream to cdn.
     *
     * @param pushState Push stream result.
     * @param errorMsg Push stream error message.
     * @param pushInfoList The info of the list of push urls.
     */
    public void onStreamPublishStateChange(int pushState, String errorMsg, List<HRTCRtmpUrlInfo> pushInfoList) {
    }

    /**
     * Cross-room media relay event.
     *
     * @param event Event code.
     */
    public void onMultiRoomMediaRelayEvent(int event) {}

    /**
     * Returned for cross-room media relay.
     *
     * @param roomName The room name.
     * @param state The status codes of the source room.
     * @param code The code of the source room.
     */
    public void onMultiRoomMediaRelayStateChanged(String roomName, int state, int code) {}

    /**
     * This callback notifies the application that the host successfully enables local screen capturing.
     */
    public void onScreenShareStarted() {
    }

    /**
     * This callback notifies the application that the local screen capture stops due to an exception.
     * @param reason Reason for the screen capture stop. The reason is described in the HRTCScreenSharedEnums enum class.
     */
    public void onScreenShareStopped(int reason) {
    }

    /**
     * This callback enables a third party to customize the data source used for rendering themselves
     * or synchronize the data source when rendering on screen.
     * This callback is available when the customized renderer is enabled.
     * @param roomName ID of the room where the video data is located.
     * @param mediaDirection Indicates the type of a media stream.
     * @param userName ID of the user where the video data is located.
     * @param videoFrame Video data.
     */
    public void onRenderExternalVideoFrame(String roomName, HRTCEnums.HRTCMediaDirection mediaDirection,
            String userName, HRTCVideoFrame videoFrame) {
    }

    /**
     * This callback enables a third party to customize the data source used for rendering themselves or
     * synchronize the data source when rendering on screen.
     * This callback is available when the customized renderer is enabled.
     * @param roomName ID of the room where the video data is located.
     * @param mediaDirection Indicates the type of a media stream.
     * @param userName ID of the user where the video data is located.
     * @param videoFrame Video data.
     */
    public void onRenderAuxiliaryExternalVideoFrame(String roomName, HRTCEnums.HRTCMediaDirection mediaDirection,
            String userName, HRTCVideoFrame videoFrame) {
    }

    /**
     * Called with a video frame for the named room and user. Like every callback in this class,
     * the default body is empty, so a handler that does not override it drops the frame and
     * nothing else changes. The parameter type is the same HRTCVideoFrame that is imported above;
     * it is only written out in full here. This overload differs from
     * IHRTCVideoFrameObserver.onVideoFrameRender(String, HRTCVideoFrame), which takes no room
     * name, and from the per-connection observer, which takes an HRTCConnection and a stream ID.
     * Overriding one of them does not route frames to the others.
     */
    public void onVideoFrameRender(String roomName, String userName, com.huawei.rtc.models.HRTCVideoFrame videoFrame) {
    }

    /**
     * This callback returns the data to be played by the remote stream.
     * This callback is available when the external renderer is enabled from the API.
     * @param userName ID of the remote user.
     * @param mediaDirection Indicates the type of a media stream.
     * @param audioFrame Format of an audio frame.
     */
    public void onPlaybackExternalAudioFrame(String userName, HRTCEnums.HRTCMediaDirection mediaDirection, HRTCAudioFrame audioFrame) {
    }


    /**
     * User nickname change callback.
     * @param userName User ID.
     * @param displayName New nick name.
     */
    public void onUserNameChangedNotify(String userName, String displayName) {}

    /**
     * Remote user nickname change callback.
     *
     * @param roomName The roomName.
     * @param uid remote userId.
     * @param displayName new nick name.
     */
    public void onRemoteUserNameChangedNotify(String roomName, String uid, String displayName) {}

    /**
     * Remote video changes.
     *
     * @param uid UserId
     * @param width bridge width
     * @param height bridge height
     */
    public void onVideoResolutionChangedNotify(String uid, int width, int height) {}

    /**
     * Remote auxiliary stream status.
     * @param roomName The roomName.
     *
     * @param uid userId
     * @param available Is the sub stream available
     */
    public void onUserAuxiliaryStreamAvailable(String roomName, String uid, boolean available) {}


    /**
     * Auxiliary stream statistics Notice
     *
     * @param localVideoStats Local video statistics.
     * @param remoteVideoStats Remote video statistics.
     */
    public void onAuxiliaryStreamStatsNotify(List<HRTCLocalVideoStats> localVideoStats, List<HRTCRemoteVideoStats> remoteVideoStats) {}



    /**
     * The SDK reports the result code of the local log upload.
     * @param errorCode 0 is successful; non-0 is failed.
     */
    public void onLogUploadResult(int errorCode) {}

    /**
     * The SDK reports the percentage of bytes received from local log being uploaded.
     * @param percent The number of bytes received from uploading the local log/The total number of bytes in the local log.
     */
    public void onLogUploadProgress(int percent) {}


    /**
     * Indicates that a user has rejoined the channel.
     * Optional. It is recommended that you notify applications to play Tips.
     * @param roomName Conference ID.
     * @param userName user ID
     */
    public void onRejoinRoomSuccess(String roomName, String userName) {}

    /**
     * Reports that the audio clip identified by clipId has finished. The default body is empty, so
     * overriding it is optional and ignoring it has no side effect. The ID is passed through as an
     * int with no range check here, so a handler that keys clips by this value must cope with any
     * int it receives.
     */
    public void onAudioClipFinished(int clipId) {}
}
