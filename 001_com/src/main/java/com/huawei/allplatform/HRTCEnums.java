package com.huawei.allplatform;

/**
 * Holds only nested enum types shared across the platform layer. Apart from HRTCVideoFrameFormat,
 * no constant has an explicit value, so any code that converts by ordinal() or values()[i] depends
 * on declaration order. Inserting or reordering constants shifts every later index.
 */
public class HRTCEnums {
    /**
     * 媒体传输方向
     */
    public enum HRTCMediaDirection {

        /**
         * 本端
         */
        HRTC_MEDIA_LOCAL,

        /**
         * 远端
         */
        HRTC_MEDIA_REMOTE,

    }

    /**
     * Has a single mode, so its only ordinal is 0.
     */
    public enum HRTCAudioOperateMode{
        /**
         * 可读可写，可读到远端通话声音，混音后的声音
         */
        HRTC_AUDIO_OPERATE_READ_AND_WRITE,
    }

    public enum HRTCAudioSceneType{
        /**
         * 通话默认设置
         */
        HRTC_AUDIO_SCENE_DEFAULT,

        /**
         * 通话音乐模式设置，声音更完整
         */
        HRTC_AUDIO_SCENE_MUSIC,
    }
    /**
     * Has a single level, so its only ordinal is 0.
     */
    public enum HRTCAudioQualityLevel{
        HRTC_AUDIO_QUALITY_LEVEL_DEFAULT,
    }

    public enum HRTCAreaCode {
        /**
         * global
         */
        HRTC_AREA_CODE_GLOB,

        /**
         * China
         */
        HRTC_AREA_CODE_CN,

        /**
         * North America
         */
        HRTC_AREA_CODE_NA,

        /**
         * South America
         */
        HRTC_AREA_CODE_SA,

        /**
         * Europe
         */
        HRTC_AREA_CODE_EU,

        /**
         * Southeast Asia
         */
        HRTC_AREA_CODE_SEA,

        /**
         * Africa
         */
        HRTC_AREA_CODE_AF,

        /**
         * Asia excluding Mainland China
         */
        HRTC_AREA_CODE_AS,
    }

    /**
     * HRTC_AUDIO_FILE_REASON_NONE is first and HRTC_AUDIO_FILE_REASON_UNKNOWN last, giving
     * ordinals 0 and 13. Adding a reason before UNKNOWN moves UNKNOWN's index.
     */
    public enum HRTCAudioFileReason {
        HRTC_AUDIO_FILE_REASON_NONE,
        /**
         * URL not found.
         */
        HRTC_AUDIO_FILE_REASON_URL_NOT_FOUND,
        /**
         * Failed in opening due to incompatible format.
         */
        HRTC_AUDIO_FILE_REASON_CODEC_NOT_SUPPORTED,
        /**
         * Invalid arguments.
         */
        HRTC_AUDIO_FILE_REASON_INVALID_ARGUMENTS,
        /**
         * The source buffer encountered under-run.
         */
        HRTC_AUDIO_FILE_REASON_SRC_BUFFER_UNDERFLOW,
        /**
         * The player encountered an internal error.
         */
        HRTC_AUDIO_FILE_REASON_INTERNAL,
        /**
         * Invalid state.
         */
        HRTC_AUDIO_FILE_REASON_INVALID_STATE,
        /**
         * No resource.
         */
        HRTC_AUDIO_FILE_REASON_NO_RESOURCE,
        /**
         * Object not initialized.
         */
        HRTC_AUDIO_FILE_REASON_OBJ_NOT_INITIALIZED,
        /**
         * Connection state is not valid for player operation.
         */
        HRTC_AUDIO_FILE_REASON_INVALID_CONNECTION_STATE,
        /**
         * Stream type is not recognized.
         */
        HRTC_AUDIO_FILE_REASON_UNKNOWN_STREAM_TYPE,
        /**
         * Unable to initialize renderer to render video.
         */
        HRTC_AUDIO_FILE_REASON_VIDEO_RENDER_FAILED,
        /**
         * Media source invalid.
         */
        HRTC_AUDIO_FILE_REASON_INVALID_MEDIA_SOURCE,
        /**
         * Unknown reason code.
         */
        HRTC_AUDIO_FILE_REASON_UNKNOWN,
    }

    /**
     * States and events share one list, including POSITION_UPDATE. STATE_UNKNOWN is the final
     * entry, at ordinal 9.
     */
    public enum HRTCAudioFileState {
        HRTC_AUDIO_FILE_OPEN_COMPLETED,
        HRTC_AUDIO_FILE_OPENING,
        HRTC_AUDIO_FILE_IDLE,
        HRTC_AUDIO_FILE_PLAYING,
        HRTC_AUDIO_FILE_PLAY_COMPLETED,
        HRTC_AUDIO_FILE_PAUSED,
        HRTC_AUDIO_FILE_STOPPED,
        HRTC_AUDIO_FILE_FAILED,
        HRTC_AUDIO_FILE_POSITION_UPDATE,
        HRTC_AUDIO_FILE_STATE_UNKNOWN,
    }


    /**
     * Holds only two reasons; CONNECTED is at ordinal 0 and NAT_FAILED at 1.
     */
    public enum HRTCMediaConnChangeReason{
        HRTC_MEDIA_CONN_CHANGED_CONNECTED,
        HRTC_MEDIA_CONN_CHANGED_NAT_FAILED,
    }



    /**
     * Only connected and failed appear here, unlike the five states in HRTCConnStateTypes.
     */
    public enum HRTCMediaConnStateTypes {
        /**
         * 连接成功
         */
        HRTC_MEDIA_CONN_CONNECTED,

        /**
         * 连接失败
         */
        HRTC_MEDIA_CONN_FAILED,
    }

    /**
     * Ordinals run 0 to 2 in the order TOPN_OF_ALL, SUBSCRIBED, TOP_THREE. These constants use the
     * RTC_ prefix rather than HRTC_.
     */
    public enum HRTCRemoteAudioMode{
        /**
         * 从所有人的音频流中接收前N路
         */
        RTC_REMOTE_AUDIO_TOPN_OF_ALL,

        /**
         * 只接收订阅列表中的音频流
         */
        RTC_REMOTE_AUDIO_SUBSCRIBED,

        /**
         * 接收前三路音频
         */
        RTC_REMOTE_AUDIO_TOP_THREE,
    }


    public enum HRTCVideoEncodeResolutionMode{
        /**
         * 编码输出画面分辨率完全按照设置值输出
         */
        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_NONE,

        /**
         * 编码输出画面分辨率自适应采集输出分辨率宽高比例按照采集选择，
         * 但会确保短边的长度与设置分辨率的短边相等。
         */
        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_CONST_RATIO,
    }

    /**
     * UNKNOWN comes first, at ordinal 0, and the rest run from best to worst: EXCELLENT is 1 and
     * VBAD is 5. Any comparison on ordinal relies on this order.
     */
    public enum HRTCNetworkQualityLevel {
        /**
         * The network quality is unknown.
         */
        HRTC_NETWORK_QUALITY_UNKNOWN,

        /**
         * The network quality is excellent.
         */
        HRTC_NETWORK_QUALITY_EXCELLENT,

        /**
         * The network quality is quite good, but the bitrate may be slightly lower than excellent.
         */
        HRTC_NETWORK_QUALITY_GOOD,

        /**
         * Users can feel the communication slightly impaired.
         */
        HRTC_NETWORK_QUALITY_POOR,

        /**
         * Users can communicate only not very smoothly.
         */
        HRTC_NETWORK_QUALITY_BAD,

        /**
         * The network quality is so bad, and the communication is nearly impossible.
         */
        HRTC_NETWORK_QUALITY_VBAD,
    }

    public enum HRTCNetworkTestState{
        /**
         * Means that the network test is OK
         */
        HRTC_NETWORK_TEST_OK,

        /**
         * Means that the network test failed
         */
        HRTC_NETWORK_TEST_FAIL,
    }

    public enum HRTCVideoMirrorType {
        /**
         * 根据ui配置判断是否镜像
         */
        HRTC_VIDEO_MIRROR_TYPE_AUTO,
        /**
         * 镜像
         */
        HRTC_VIDEO_MIRROR_TYPE_ENABLE,
        /**
         * 非镜像
         */
        HRTC_VIDEO_MIRROR_TYPE_DISABLE,
    }


    /**
     * REAR is at ordinal 0 and FRONT at 1, so a boolean-to-index mapping would treat 0 as the rear
     * camera.
     */
    public enum HRTCCameraDirection {
        /**
         * 后置摄像头
         */
        HRTC_CAMERA_REAR,
        /**
         * 前置摄像头
         */
        HRTC_CAMERA_FRONT,
    }

    /**
     * OK is at ordinal 0, and every later ordinal is a failure reason.
     */
    public enum HRTCLocalVideoStreamStateReason {

        /**
         * The state is normal.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_OK,

        /**
         * The failure reason is unknown.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_FAILURE,

        /**
         * Camera capturing failed.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_FAILURE,

        /**
         * Failed to stop camera capturing.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_STOP_FAILURE,

        /**
         * No permission to use the camera.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_NO_PERMISSION,

        /**
         * The camera is occupied.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_BUSY,

        /**
         * Using the camera is not allowed when the app is in the background.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_APP_IN_BACKGROUND,

        /**
         * Failed to open the camera.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_OPEN_CAMERA_FAILED,

        /**
         * The camera device disconnects because another foreground app grabs the camera.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_MULTIPLE_FOREGROUND_APP,

        /**
         * The camera device disconnects abnormally.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_DISCONNECTED

    }

    public enum HRTCLocalVideoStreamState {
        /**
         * Camera capturing is stopped.
         */
        HRTC_LOCAL_VIDEO_STATE_STOPPED,
        /**
         * The first video frame is successfully captured.
         */
        HRTC_LOCAL_VIDEO_STATE_CAPTURING,
        /**
         * Camera capturing fails.
         */
        HRTC_LOCAL_VIDEO_STATE_FAILED
    }

    /**
     * OK is at ordinal 0, and every later ordinal is a failure reason.
     */
    public enum HRTCLocalAudioStreamStateReason {
        /**
         * The state is normal.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_OK,

        /**
         * The failure reason is unknown.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_FAILURE,

        /**
         * Recording failed.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_RECORD_FAILURE,

        /**
         * Failed to stop recording.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_STOP_FAILURE,

        /**
         * Access to the microphone is denied.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_ACCESS_DENIED,

        /**
         * The microphone is occupied by another foreground app in exclusive mode.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_ON_EXCLUSIVE_MODE,

        /**
         * Failed to create the audio endpoint.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_ENDPOINT_CREATE_FAILED,

        /**
         * Invalid parameter.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_MMSYSERR_INVALPARAM,

        /**
         * The device driver is not present.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_MMSYSERR_NODRIVER,

        /**
         * The audio server is not running.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_AUDIO_SERVER_NOT_RUNNING,

        /**
         * No audio device.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_NO_DEVICE,

        /**
         * Failed to restart recording.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_RESTART_FAILED,

    }

    public enum HRTCLocalAudioStreamState {
        /**
         * The microphone does not start.
         */
        HRTC_LOCAL_AUDIO_STATE_STOPPED,
        /**
         * The first audio frame records normally.
         */
        HRTC_LOCAL_AUDIO_STATE_RECORDING,
        /**
         * Microphone startup is abnormal
         */
        HRTC_LOCAL_AUDIO_STATE_FAILED
    }

    public enum HRTCRemoteVideoStreamStateReason {
        /**
         * The remote end goes offline.
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_OFFLINE,

        /**
         * The remote end stops sending the video stream.
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_MUTED,

        /**
         * The remote end sends video stream.
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_UNMUTED,

        /**
         * The local end stops receiving the video stream.
         */
        HRTC_REMOTE_VIDEO_REASON_LOCAL_MUTED,

        /**
         * The local end starts receiving the video stream.
         */
        HRTC_REMOTE_VIDEO_REASON_LOCAL_UNMUTED
    }

    /**
     * Declares only STOPPED and STARTING, at ordinals 0 and 1, mirroring
     * HRTCRemoteAudioStreamState.
     */
    public  enum HRTCRemoteVideoStreamState{
        HRTC_REMOTE_VIDEO_STATE_STOPPED,
        HRTC_REMOTE_VIDEO_STATE_STARTING
    }

    public enum HRTCRemoteAudioStreamStateReason {
        /**
         * The remote end goes offline.
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_OFFLINE,

        /**
         * The remote end stops sending the audio stream.
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_MUTED,

        /**
         * The remote end sends audio stream.
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_UNMUTED,
    };

    public enum HRTCRemoteAudioStreamState {
        /**
         * The remote audio stream is stopped.
         */
        HRTC_REMOTE_AUDIO_STATE_STOPPED,

        /**
         * The remote audio stream is starting.
         */
        HRTC_REMOTE_AUDIO_STATE_STARTING,
    };


    /**
     * Twelve reasons at ordinals 0 to 11. The misspelled NETWOKT_TEST constant must be used
     * exactly as spelled, since renaming it breaks every reference and any name-based lookup.
     */
    public enum HRTCLeaveReason{
        /**
         * The user actively calls leave to exit the room or finish the call.
         */
        HRTC_LEAVE_REASON_USER_LEAVE_ROOM,

        /**
         * The server has returned an exception and is temporarily returning
         * an error and exiting the room.
         */
        HRTC_LEAVE_REASON_SERVER_ERROR,

        /**
         * All servers of the SFU are disconnected.
         */
        HRTC_LEAVE_REASON_BREAKDOWN,

        /**
         * Cannot access the server. It is possible that the server is faulty or
         * the network cannot obtain a fixed IP address or port.
         */
        HRTC_LEAVE_REASON_SERVICE_UNREACHABLE,

        /**
         * Internal error.
         */
        HRTC_LEAVE_REASON_INTERNAL_ERROR,

        /**
         * Kicked by the server.
         */
        HRTC_LEAVE_REASON_KICKED_OFF,

        /**
         * The signature when the user joins the room is invalid.
         */
        HRTC_LEAVE_REASON_SIGNATURE_EXPIRED,

        /**
         * Reconnect to another server timeout.
         */
        HRTC_LEAVE_REASON_RECONNECT_FAILED,

        /**
         * Used only for joinRoom network detection.
         */
        HRTC_LEAVE_REASON_NETWOKT_TEST,

        /**
         * The user is removed from the room.
         */
        HRTC_LEAVE_REASON_USER_REMOVED,

        /**
         * Disbanding the conference
         */
        HRTC_LEAVE_REASON_ROOM_DISMISSED,

        /**
         * region code exception
         */
        HRTC_LEAVE_REASON_REGION_NOT_COVERED,
    }

    /**
     * Names give the rotation in degrees, but the ordinals are 0 to 3. Multiplying the ordinal by
     * 90 gives the angle only while this order holds.
     */
    public enum HRTCRotationType {
        HRTC_ROTATION_TYPE_0,
        HRTC_ROTATION_TYPE_90,
        HRTC_ROTATION_TYPE_180,
        HRTC_ROTATION_TYPE_270,

    }

    /**
     * Constants carry an explicit numVal instead of relying on ordinal(); the codes are sparse (0,
     * 3, 5), so ordinal() would give 0, 1, 2 and not match. New constants need their own distinct
     * code, and reordering does not change what getNumVal returns.
     */
    public enum HRTCVideoFrameFormat {
        /**
         * HUAWEI HRTC SDK支持的画面格式
         */
        HRTC_VIDEO_FRAME_FORMAT_YUV420P(0),
        HRTC_VIDEO_FRAME_FORMAT_RGBA(3),
        HRTC_VIDEO_IMAGE_FORMAT_2D(5),
        /**
         * The lone semicolon ends the constant list so the field, constructor and getter can
         * follow; removing it fails compilation.
         */
        ;
        /**
         * Set once by the constructor and never reassigned in this file, so each constant's code
         * stays fixed for the life of the program.
         */
        private int numVal;

        HRTCVideoFrameFormat(int numVal) {
            this.numVal = numVal;
        }

        /**
         * Returns the fixed code given at declaration, not the position in the enum. For example
         * HRTC_VIDEO_FRAME_FORMAT_RGBA yields 3 although its ordinal is 1.
         */
        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * 媒体数据类型
     */
    public enum HRTCAudioFrameType {
        /**
         * 数据类型为PCM16
         */
        HRTC_AUDIO_FRAME_TYPE_PCM16,
    }

    public enum HRTCAudioRoute {
        /**
         * The audio route is the speaker.
         */
        HRTC_AUDIO_ROUTE_SPEAKER,

        /**
         * The audio route is the bluetooth device.
         */
        HRTC_AUDIO_ROUTE_BLUETOOTH,

        /**
         * The audio route is the receiver.
         */
        HRTC_AUDIO_ROUTE_RECEIVER,

        /**
         * The audio playback device is the headset.
         */
        HRTC_AUDIO_ROUTE_HEADSET,

    }

    /**
     * Six modes at ordinals 0 to 5. PORTRAIT and PORTRAIT_FIXED are separate constants and are not
     * interchangeable by index.
     */
    public enum HRTCOrientationMode {
        HRTC_ORIENTATION_MODE_PORTRAIT,
        HRTC_ORIENTATION_MODE_LANDSCAPE,
        HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE,
        HRTC_ORIENTATION_MODE_SENSOR,
        HRTC_ORIENTATION_MODE_PORTRAIT_FIXED,
        HRTC_ORIENTATION_MODE_ADAPTIVE,
    }

    /**
     * Twenty-one reasons in a fixed order. RECONNCET_FAILED is referenced by this spelling, and
     * name-based parsing through valueOf needs the exact text.
     */
    public enum  HRTCConnChangeReason {
        /**
         * The SDK is connecting to the server.
         */
        HRTC_CONN_CHANGED_CONNECTING,

        /**
         * The SDK has connected to the server.
         */
        HRTC_CONN_CHANGED_JOIN_SUCCESS,

        /**
         * The SDK is reconnecting to the server. For example, because of network changes.
         */
        HRTC_CONN_CHANGED_RECONNECTING,

        /**
         * The SDK has rejoined the room after being disconnected from it due to network instability.
         */
        HRTC_CONN_CHANGED_RECONNECT_SUCCESS,

        /**
         * Failed to join the room, the user exits the room
         */
        HRTC_CONN_CHANGED_JOIN_FAILED,

        /**
         * The SDK failed to rejoin the room.
         */
        HRTC_CONN_CHANGED_RECONNCET_FAILED,

        /**
         * The SDK's connection to the server is interrupted. For example, you go to a place out of mobile network coverage.
         */
        HRTC_CONN_CHANGED_INTERRUPTED,

        /**
         * The SDK fails to reconnect to the server several times or keeps on reconnecting to the server for an extended period of time.
         * The SDK gives up reconnecting.
         */
        HRTC_CONN_CHANGED_KEEP_ALIVE_TIMEOUT,

        /**
         * Left room
         */
        HRTC_CONN_CHANGED_LEAVE_ROOM,

        /**
         * Indicates the server return error
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVER_ERROR,

        /**
         * One of the SFU is offline
         */
        HRTC_CONN_CHANGED_SFU_BREAKDOWN,

        /**
         * Signature invalid
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_FAILED,
        /**
         * The signature needs to be updated
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_RETRY,
        /**
         * Clock synchronization error
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_CLOCK_SYNC,
        /**
         * SFU serverurl is not validate
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_URL_NOT_RIGHT,
        /**
         * Temporarily unreachable, you can try to exit recovery
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVICE_UNREACHABLE,
        /**
         * Connection drop caused by internal reasons
         */
        HRTC_CONN_CHANGED_INTERNAL_ERROR,
        /**
         * Connection drop caused by kicking out of server
         */
        HRTC_CONN_CHANGED_KICKED_OFF,
        /**
         * Signature validity reached
         */
        HRTC_CONN_CHANGED_SIGNATURE_EXPIRED,

        /**
         * The user is removed from the room.
         */
        HRTC_CONN_CHANGED_USER_REMOVED,

        /**
         * Disbanded. The local end is disbanded and needs to exit the conference.
         */
        HRTC_CONN_CHANGED_ROOM_DISMISSED,

        /**
         * region denied
         */
        HRTC_CONN_CHANGED_REGION_NOT_COVERED,
    }

    /**
     * RECONNETING is spelled this way; valueOf lookups must use it as declared.
     */
    public enum HRTCConnStateTypes{
        /**
         * 断开连接
         */
        HRTC_CONN_DISCONNECTED,

        /**
         * 正在连接
         */
        HRTC_CONN_CONNECTING,

        /**
         * 连接成功
         */
        HRTC_CONN_CONNECTED,

        /**
         * 重连中
         */
        HRTC_CONN_RECONNETING,

        /**
         * 连接失败
         */
        HRTC_CONN_FAILED,
    }

    /**
     * Four display modes at ordinals 0 to 3, in the order FIT, HIDDEN, FILL, ADAPT.
     */
    public enum HRTCVideoDisplayMode {
         HRTC_VIDEO_DISPLAY_MODE_FIT,
         HRTC_VIDEO_DISPLAY_MODE_HIDDEN,
         HRTC_VIDEO_DISPLAY_MODE_FILL,
         HRTC_VIDEO_DISPLAY_MODE_ADAPT,

    }

    public enum HRTCVideoStreamType {
        /**
         * 大流
         */
        HRTC_VIDEO_STREAM_TYPE_BIG,
        /**
         * 小流
         */
        HRTC_VIDEO_STREAM_TYPE_SMALL,
    }

    public enum HRTCStreamType {
        /**
         * 流畅
         */
        HRTC_STREAM_TYPE_LD,

        /**
         * 标清
         */
        HRTC_STREAM_TYPE_SD,

        /**
         * 高清
         */
        HRTC_STREAM_TYPE_HD,

        /**
         * 全高清
         */
        HRTC_STREAM_TYPE_FHD,

        /**
         * 超高清
         */
        HRTC_STREAM_TYPE_THD,
    }

    /**
     * EARPIECE is at ordinal 0 and SPEAKER at 1.
     */
    public enum HRTCSpeakerModel {
        HRTC_SPEAKER_MODE_EARPIECE,
        HRTC_SPEAKER_MODE_SPEAKER,
    }

    /**
     * 媒体类型
     */
    public enum HRTCMediaType {
        /**
         * 音频
         */
        HRTC_MEDIA_TYPE_AUDIO,

        /**
         * 视频
         */
        HRTC_MEDIA_TYPE_VIDEO,
    }

    /**
     * HRTC 支持的设备类型
     */
    public enum HRTCDeviceType {
        /**
         * 设备输出听筒
         */
        HRTC_DEVICE_TYPE_OUTPUT_EARPIECE,
        /**
         * 设备输入
         */
        HRTC_DEVICE_TYPE_INPUT,
        /**
         * 摄像机
         */
        HRTC_DEVICE_TYPE_CAMERA,
        /**
         * 有麦克风
         */
        HRTC_DEVICE_TYPE_WITH_MIC,
        /**
         * 无麦克风
         */
        HRTC_DEVICE_TYPE_NO_MIC,

        /**
         * 外接麦克风
         */
        HRTC_DEVICE_TYPE_EXTERNAL_MIC,
        /**
         * 蓝牙设备
         */
        HRTC_DEVICE_TYPE_BLUETOOTH,
        /**
         * 扬声器
         */
        HRTC_DEVICE_TYPE_SPEAKER,

    }
}
