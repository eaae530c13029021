package com.huawei.rtc;

import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCLocalVideoStats;
import com.huawei.rtc.models.HRTCOnStats;
import com.huawei.rtc.models.HRTCQualityInfo;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCRemoteVideoStats;
import com.huawei.rtc.models.HRTCRtmpUrlInfo;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCStreamPacketInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

/**
 * The public interface IHRTCConnectionEventHandler API for event Handler
 */
public abstract class IHRTCConnectionEventHandler {
    /**
     * network quality, callback of uplink and downlink network quality of own user every 2s.
     *
     * @param connection The connection.
     * @param uplink Uplink network quality.
     * @param downlink Downlink network quality.
     */
    public void onNetworkQualityNotify(HRTCConnection connection, List<HRTCQualityInfo> uplink,
            List<HRTCQualityInfo> downlink) {}

    /**
     * When the connection is interrupted, the SDK gradually tries to reconnect. For small-probability errors,
     * the SDK automatically switches to a new server group for a second attempt.
     *
     * @param connection The connection.
     * @param state Network connection state.
     * @param reason Cause of changes.
     * @param reportId Report ID. Possible values: [0,64) Value 0 indicates that the report ID does not exist.
     * If the connection is abnormal, send the report ID to technical support personnel to quickly rectify the fault.
     */
    public void onConnectionChangedNotify(HRTCConnection connection, HRTCEnums.HRTCConnStateTypes state,
            HRTCEnums.HRTCConnChangeReason reason, String reportId) {}

    /**
     * Media connection state is changed.
     *
     * @param connection The connection.
     * @param state Media connection state.
     * @param reason Cause of changes.
     * @param description Description of the change.
     */
    public void onMediaConnectStateChangedNotify(HRTCConnection connection,
            HRTCEnums.HRTCMediaConnStateTypes state, HRTCEnums.HRTCMediaConnChangeReason reason,
            String description) {}

    /**
     * Whether authorization is expired.
     *
     * @param connection The connection.
     */
    public void onAuthorizationExpired(HRTCConnection connection) {}

    /**
     * The first frame of H.264 SVC stream is decoded.
     *
     * @param connection The connection.
     * @param uid ID of the remote user whose first frame is decoded.
     * @param layer Number of layers.
     * @param width Video width.
     * @param height Video height.
     */
    public void onFirstRemoteVideoDecoded(HRTCConnection connection, String uid, int layer, int width, int height) {}

    /**
     * The first frame of the remote stream is decoded.
     *
     * @param connection The connection.
     * @param uid ID of the remote user whose first frame is decoded.
     * @param width Video width.
     * @param height Video height.
     */
    public void onFirstRemoteVideoDecoded(HRTCConnection connection, String uid, int width, int height) {}

    /**
     * Statistics of each connection to the remote end are reported per second. For details, see the struct definition.
     *
     * @param connection The connection.
     * @param localVideoStats Local video statistics.
     * @param remoteVideoStats Remote video statistics.
     */
    public void onVideoStatsNotify(HRTCConnection connection, List<HRTCLocalVideoStats> localVideoStats,
            List<HRTCRemoteVideoStats> remoteVideoStats) {}

    /**
     * Statistics of each connection to the remote end are reported per second. For details, see the struct definition.
     *
     * @param connection The connection.
     * @param localVideoStats Local video statistics.
     * @param remoteVideoStats Remote video statistics.
     */
    public void onAuxiliaryStreamStatsNotify(HRTCConnection connection, List<HRTCLocalVideoStats> localVideoStats,
            List<HRTCRemoteVideoStats> remoteVideoStats) {}

    /**
     * Local audio microphone mute status is detected.
     *
     * @param connection The connection.
     */
    public void onLocalAudioMutedStatusDetected(HRTCConnection connection) {}

    /**
     * Call statistics invoke the callback every 2s to report call statistics.
     *
     * @param connection The connection.
     * @param stats Statistics information.
     */
    public void onStatsNotify(HRTCConnection connection, HRTCOnStats stats) {}

    /**
     * Audio statistics are reported. Please note that the interval for receiving audio statistics cannot exceed 2s.
     *
     * @param connection The connection.
     * @param localAudioStats Indicates the local audio
     * @param remoteAudioStats Indicates the remote audio
     */
    public void onAudioStatsNotify(HRTCConnection connection, List<HRTCLocalAudioStats> localAudioStats,
            List<HRTCRemoteAudioStats> remoteAudioStats) {}

    /**
     * Rendering is successful.
     *
     * @param connection The connection.
     * @param uid User id.
     * @param flag Whether rendering is successfully set. Value true: successful Value false: failed
     */
    public void onRenderSuccessNotify(HRTCConnection connection, String uid, boolean flag) {}

    /**
     * Media stream packets are received.
     *
     * @param connection The connection.
     * @param streamPacketInfo Media stream transmission packet statistics.
     */
    public void onMediaStreamRecvPktNotify(HRTCConnection connection, List<HRTCStreamPacketInfo> streamPacketInfo) {}

    /**
     * Warning callback.
     *
     * @param connection The connection.
     * @param warn Type of the warning callback.
     * @param msg The warning message need to translate.
     */
    public void onWarning(HRTCConnection connection, int warn, String msg) {}

    /**
     * Error callback.
     *
     * @param connection The connection.
     * @param err Error code.
     * @param msg The error message need to translate.
     */
    public void onError(HRTCConnection connection, int err, String msg) {}

    /**
     * This callback notifies the application that the SFU successfully leaves the specified channel.
     *
     * @param connection The connection.
     * @param reason Reason for leaving.
     * @param stats Statistics information.
     */
    public void onLeaveRoom(HRTCConnection connection, HRTCEnums.HRTCLeaveReason reason, HRTCStatsInfo stats) {}

    /**
     * Remote audio status is changed.
     *
     * @param connection The connection.
     * @param userName User information.
     * @param newState New audio status.
     * @param reason Change cause.
     */
    public void onRemoteAudioStateChangedNotify(HRTCConnection connection, String userName,
            HRTCEnums.HRTCRemoteAudioStreamState newState,
            HRTCEnums.HRTCRemoteAudioStreamStateReason reason) {}

    /**
     * Remote video status is changed.
     *
     * @param connection The connection.
     * @param userName User information.
     * @param newState New video status.
     * @param reason Cause of the change.
     */
    public void onRemoteVideoStateChangedNotify(HRTCConnection connection, String userName,
            HRTCEnums.HRTCRemoteVideoStreamState newState,
            HRTCEnums.HRTCRemoteVideoStreamStateReason reason) {}

    /**
     * The host invokes the callback when the SFU successfully joins the specified channel.
     *
     * @param connection The connection.
     * @param roomName Channel name.
     */
    public void onJoinRoomSuccess(HRTCConnection connection, String roomName) {}

    /**
     * The invoke the callback when the SFU fails to join the specified channel.
     *
     * @param connection The connection.
     * @param errorCode Error code.
     * @param msg The join failure message need to translate.
     */
    public void onJoinRoomFailure(HRTCConnection connection, int errorCode, String msg) {}

    /**
     * Remote microphone status.
     *
     * @param connection The connection.
     * @param uid User id.
     * @param micState Microphone status.
     */
    public void onRemoteMicrophoneStateChanged(HRTCConnection connection, String uid,
            HRTCEnums.HRTCRemoteMicState micState) {}

    /**
     * Notify the status of pushing the stream to cdn.
     *
     * @param connection The connection.
     * @param pushState Push stream result.
     * @param errorMsg Push stream error message.
     * @param pushInfoList The info of the list of push urls.
     */
    public void onStreamPublishStateChange(HRTCConnection connection, int pushState, String errorMsg,
            List<HRTCRtmpUrlInfo> pushInfoList) {}

    /**
     * Notify the server of the volume. (For details, see the HRTCVolumeInfo Definitions.)
     *
     * @param connection The connection.
     * @param totalVolume Mixed volume. Value range: [0,255]
     * @param volumeInfos Playback user volume.
     */
    public void onUserVolumeStatsNotify(HRTCConnection connection, List<HRTCVolumeInfo> volumeInfos,
            int totalVolume) {}

    /**
     * SDK internal error message.
     *
     * @param connection The connection.
     * @param errorCode Error code.
     * @param msg Error message.
     */
    public void onStartPublishStream(HRTCConnection connection, int errorCode, String msg) {}

    /**
     * SDK internal error message.
     *
     * @param connection The connection.
     * @param errCode Error code.
     * @param msg Error message.
     */
    public void onUpdateTransCoding(HRTCConnection connection, int errCode, String msg) {}

    /**
     * SDK internal error message.
     *
     * @param connection The connection.
     * @param errorCode Error code.
     * @param message Error message.
     */
    public void onStopPublishStream(HRTCConnection connection, int errorCode, String message) {}

    /**
     * A remote user joins the current channel.
     *
     * @param connection The connection.
     * @param roomId Channel name.
     * @param uid remote user id.
     */
    public void onRemoteUserOnline(HRTCConnection connection, String roomId, String uid) {}

    /**
     * A remote user remove the current channel.
     *
     * @param connection The connection.
     * @param uid remote user id.
     * @param reason remote quit reason.
     */
    public void onRemoteUserOffline(HRTCConnection connection, String uid, int reason) {}

    /**
     * Switch the connection role.
     *
     * @param connection The connection.
     * @param oldRole oldRole Role before change.
     * @param newRole newRole Role after change.
     */
    public void onUserRoleChangedNotify(HRTCConnection connection, HRTCUserInfo.HRTCRoleType oldRole,
            HRTCUserInfo.HRTCRoleType newRole) {}

    /**
     * Indicates that the local user has rejoined the channel.
     *
     * @param connection The connection.
     * @param userId userId Local User ID.
     */
    public void onRejoinRoomSuccess(HRTCConnection connection, String userId) {}

    /**
     * Indicates that an audience became a host.
     *
     * @param connection The connection.
     * @param clientPushId Client pushing flow ID.
     */
    public void onMultiRoomMediaRelayEvent(HRTCConnection connection, int clientPushId) {}

    /**
     * Returned for cross-room media relay.
     *
     * @param connection The connection.
     * @param userId userId Local User ID.
     * @param state The status codes of the source room.
     * @param code The code of the source room.
     */
    public void onMultiRoomMediaRelayStateChanged(HRTCConnection connection, String userId, int state, int code) {}

    /**
     * User nickname change callback (notify the user of the change, not the remote user).
     *
     * @param connection The connection.
     * @param uid remote user id.
     * @param displayName new nick name.
     */
    public void onUserNameChangedNotify(HRTCConnection connection, String uid, String displayName) {}

    /**
     * Remote user nickname change callback.
     *
     * @param connection The connection.
     * @param uid remote userId.
     * @param displayName new nick name.
     */
    public void onRemoteUserNameChangedNotify(HRTCConnection connection, String uid, String displayName) {}

    /**
     * Remote video resolution change.
     *
     * @param connection The connection.
     * @param uid UserId.
     * @param width video width
     * @param height video height
     */
    public void onVideoResolutionChangedNotify(HRTCConnection connection, String uid, int width, int height) {}

    /**
     * Remote auxiliary stream status.
     *
     * @param connection The connection.
     * @param uid userId.
     * @param available Is the sub stream available.
     */
    public void onUserAuxiliaryStreamAvailable(HRTCConnection connection, String uid, boolean available) {}

    /**
     * The first frame of an H.264 compressed video stream is decoded.
     *
     * @param connection The connection.
     * @param uid remote user id.
     * @param width Video width.
     * @param height Video height.
     */
    public void onFirstRemoteAuxiliaryStreamDecoded(HRTCConnection connection, String uid, int width, int height) {}

    /**
     * The first frame of H.264 SVC Auxiliary stream is decoded.
     *
     * @param connection The connection.
     * @param uid ID of the remote user whose first frame is decoded.
     * @param layer Number of layers.
     * @param width Video width.
     * @param height Video height.
     */
    public void onFirstRemoteAuxiliaryStreamDecoded(HRTCConnection connection, String uid, int layer, int width,
            int height) {}

    /**
     * Audio statistics are reported. Please note that the interval for receiving audio statistics cannot exceed 2s
     *
     * @param connection The connection.
     * @param remoteAudioStats remote audio statistics.
     */
    public void onRemoteAudioStatsNotify(HRTCConnection connection, List<HRTCRemoteAudioStats> remoteAudioStats) {}

    /**
     * Remote video statistics are reported.
     *
     * @param connection The connection.
     * @param remoteVideoStats remote video statistics.
     */
    public void onRemoteVideoStatsNotify(HRTCConnection connection, List<HRTCRemoteVideoStats> remoteVideoStats) {}

    /**
     * A high-level speaker rises.
     *
     * @param connection The connection.
     * @param uid remote user id.
     */
    public void onTopActiveSpeaker(HRTCConnection connection, String uid) {}
}
