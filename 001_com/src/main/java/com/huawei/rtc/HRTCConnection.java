package com.huawei.rtc;

import android.view.SurfaceView;

import com.huawei.rtc.models.HRTCEncryptionConfig;
import com.huawei.rtc.models.HRTCImageBufferFormat;
import com.huawei.rtc.models.HRTCJoinParam;
import com.huawei.rtc.models.HRTCNetworkBandwidth;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVideoRemoteView;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

/**
 * Cross domain communication
 */
public abstract class HRTCConnection {
    /**
     * getRoomId is used to get the room id of user(connection)
     * @return the string type room id
     */
    public abstract String getRoomId();

    /**
     * joinRoom is used when user want to join the RTC room.
     *
     * @param joinParam The join setParameters child class include:
     *             Token, Domain, AppId, RoomId, RoomType, UserRole, UserId and UserName
     * @return 0 join room success, otherwise join room failed.
     * @see HRTCErrorCode
     */
    public abstract int joinRoom(HRTCJoinParam joinParam);

    /**
     * leaveRoom is used when user want to leave the RTC room.
     * @return 0 leave room success, otherwise leave room failed.
     * @see HRTCErrorCode
     */
    public abstract int leaveRoom();

    /**
     * release is used to release the resources held by this connection.
     */
    public abstract void release();

    /**
     * renewAuthorization is used when the token had expired then you can get a new token and use these API
     * @param token the new authorization token
     * @param timeout the new token's timeout value
     * @return 0 HRTC_STATUS_OK  the setting is success,
     *        otherwise it is not or it is already have the same token value
     */
    public abstract int renewAuthorization(String token, long timeout);

    /**
     * changeUserRole is used when user want change his or other user role from broadcaster to audience observer or vice versa.
     *
     * @param roleType role type include: HRTC_ROLE_OBSERVER, HRTC_ROLE_AUDIENCE and HRTC_ROLE_BROADCASTER
     * @param userId user id, if you want to change yourself role, you can use empty string
     * @param timeout authorization timeout
     * @return 0 change role success, otherwise change role failed.
     * @see HRTCErrorCode
     */
    public abstract int changeUserRole(HRTCUserInfo.HRTCRoleType roleType, String userId, long timeout);

    /**
     * setEncryption is used when user want use the sdk to encrypt the stream.
     *
     * @param config the configuration of RTC encryption
     * @return 0 Encryption success, otherwise Encryption failed
     * @see HRTCErrorCode
     */
    public abstract int setEncryption(HRTCEncryptionConfig config);

    /**
     * changeUserName is used when user want to change the user name.
     *
     * @param userName the user name
     * @return 0 successfully change username. the result of changing username will return in the callback:
     *         onChangeUserNameResult(String userName, int errCode)
     * @see HRTCErrorCode
     */
    public abstract int changeUserName(String userName);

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
     * @param userId remote user id
     * @param mute true stop receive remote audio stream, otherwise recover it.
     * @return 0 mute remote audio, otherwise mute remote audio failed.
     * @see HRTCErrorCode
     */
    public abstract int muteRemoteAudio(String userId, boolean mute);

    /**
     * adjustPlaybackVolume is used to adjust the playback volume of remote user.
     * @param userId remote user id
     * @param gain the gain of volume
     * @return 0 adjust playback volume, otherwise adjust playback volume failed.
     */
    public abstract int adjustPlaybackVolume(String userId, int gain);

    /**
     * setupRemoteView is used to render remote user video on specific view.
     * @param remoteUserId remote user id
     * @param renderView the SurfaceView used to render remote user video.
     * @return 0 setup the remote view rendering success, otherwise setup the remote view rendering failed.
     * @see HRTCErrorCode
     */
    public abstract int setupRemoteView(String remoteUserId, SurfaceView renderView);

    /**
     * startRemoteStreamView is used to render a remote user stream of the given type on specific view.
     *
     * @param remoteUserId remote user id
     * @param renderView   the SurfaceView used to render remote user video.
     * @param streamType   stream type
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
     * updateLocalRenderMode is used to set the display mode and mirror mode of SurfaceView which is used to local rendering.
     * @param viewDisplayMode display mode
     * @param mirrorType mirror type
     * @return 0 update the local render mode success, otherwise update the local render mode failed.
     * @see HRTCEnums
     */
    public abstract int updateLocalRenderMode(HRTCEnums.HRTCVideoDisplayMode viewDisplayMode,
                                              HRTCEnums.HRTCVideoMirrorType mirrorType);

    /**
     * updateRemoteRenderMode is used to set the display mode and mirror mode of SurfaceView which is used to render specific user.
     * @param remoteUserId remote user id
     * @param viewDisplayMode display mode
     * @param mirrorType mirror type
     * @return 0 update the remote render mode success, otherwise update the remote render mode failed.
     * @see HRTCEnums
     */
    public abstract int updateRemoteRenderMode(String remoteUserId, HRTCEnums.HRTCVideoDisplayMode viewDisplayMode,
                                               HRTCEnums.HRTCVideoMirrorType mirrorType);

    /**
     * pullRemoteVideo is used for stop or continue pulling remote video stream of the remoteUserId.
     *
     * @param remoteUserId remote user id,
     * @param pullType true stop receive remote video stream, otherwise recover it.
     * @return 0 pull the remote video success, otherwise pull the remote video failed.
     * @see HRTCErrorCode
     */
    public abstract int pullRemoteVideo(String remoteUserId, boolean pullType);

    /**
     * pullAllRemoteVideo is used for stop or continue pulling all remote video stream of the remoteUserId.
     *
     * @param pullType true stop receive remote video stream, otherwise recover it.
     * @return 0 pull the all remote video success, otherwise pull the all remote video failed.
     * @see HRTCErrorCode
     */
    public abstract int pullAllRemoteVideo(boolean pullType);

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
     * @param remoteUserId remote user id
     * @param videoStreamType video stream type
     * @return 0 set  remote video stream type success, otherwise set remote video stream type failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteVideoStreamType(String remoteUserId, HRTCEnums.HRTCVideoStreamType videoStreamType);

    /**
     * setRemoteViewRotation is used to set the rotation of view.
     *
     * @param remoteUserId remote user id
     * @param rotation the value of view rotation
     * @return 0 set  remote view rotation success, otherwise set remote view rotation failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteViewRotation(String remoteUserId, int rotation);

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
     * @param remoteUserId remote user id
     * @param rotation auxiliary stream view rotation value
     * @return 0 set  remote auxiliary stream view rotation success, otherwise set remote auxiliary stream view rotation failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteAuxiliaryStreamViewRotation(String remoteUserId, HRTCEnums.HRTCRotationType rotation);

    /**
     * setRemoteVideoAdjustResolution description
     *
     * @param enableAdjust True: Users can adjust the video resolution of all remote users.
     *                     False: Users cannot adjust the stream resolution of any remote user.
     * @return 0 set remote video adjust resolution success, otherwise set remote video adjust resolution failed.
     * @see HRTCErrorCode
     */
    public abstract int setRemoteVideoAdjustResolution(boolean enableAdjust);

    /**
     * disableRejoinRoom is used to disable the rejoin logic. When the network changes, if the SDK finds that the TCP link
     * to the signaling gateway is disconnected,
     * by default, the SDK attempts to automatically reconnect to the room until the app calls the leaveRoom method.
     * @param disable true not reconnect, otherwise will reconnect
     * @return 0 disable the reconnection logic success
     * @see HRTCErrorCode
     */
    public abstract int disableRejoinRoom(boolean disable);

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
     * @param enable true. The callback(onLocalNetworkQualityStats(List<HRTCNetworkReceivedQualityStats> localNetworkQualityStats)) is enabled.
     *               False indicates reporting the local network status
     * @param timeInterval timer interval
     * @return 0 enable stream receive packet notify success, otherwise enable stream receive packet notify
     *         failed
     * @see HRTCErrorCode
     */
    public abstract int enableStreamRecvPacketNotify(boolean enable, int timeInterval);

    /**
     * renderMulti  local renderview & each remote renderview
     *
     * @param renderMode view render mode
     * @param renderViews renderviews
     * @return 0 start all remote view success, otherwise start all remote view failed
     * @see HRTCErrorCode
     */
    public abstract int startAllRemoteView(int renderMode, List<HRTCVideoRemoteView> renderViews);

    /**
     * setExternalVideoFrameOutputEnable is used when user want to get video real-time frames.
     * @param isEnabled true: enable the functionality, otherwise it is disabled
     * @param isOnlySupportPixelBuffer whether only support pixel buffer type video frame
     * @return 0 set external video frame output configuration success, otherwise set external video frame output configuration success failed
     * @see HRTCErrorCode
     */
    public abstract int setExternalVideoFrameOutputEnable(boolean isEnabled,
                                                          boolean isOnlySupportPixelBuffer);

    /**
     * setExternalVideoFrameOutputEnable is used when user want to get video real-time frames.
     * @param isEnabled   true: enable the functionality, otherwise it is disabled
     * @param isOnlySupportPixelBuffer whether only support pixel buffer type video frame
     * @param outFormat  output external video frame format
     * @return 0 set external video frame output configuration success, otherwise set external video frame output configuration success failed
     * @see HRTCErrorCode
     */
    public abstract int setExternalVideoFrameOutputEnable(boolean isEnabled,
                                                          boolean isOnlySupportPixelBuffer,
                                                          HRTCImageBufferFormat outFormat);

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
     * setAudioConfig is used to set the rtc voice quality mode.
     *
     * @param audioQuality  quality level
     * @param audioSceneType scene type
     * @return 0 Audio quality is set to MUSIC_HIGH_QUALITY or MUSIC_STANDARD and audio stereo and full band codec is enabled. Otherwise the quality is not high or
     * MUSIC_HIGH_QUALITY_STERO mode was triggered previously but currently is HRTC_AUDIO_QUALITY_DEFAULT or not need to set.
     * @see HRTCErrorCode
     */
    public abstract int setAudioConfig(HRTCEnums.HRTCAudioQualityLevel audioQuality,
                                       HRTCEnums.HRTCAudioSceneType audioSceneType);

}
