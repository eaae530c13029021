/*
 * Groups the SDK's public enumerations as nested types of one holder class: connection and media
 * states with the reasons that go with them, device and audio-route choices, video geometry and
 * format options, and encryption settings. The types share no state and make no calls.
 * HRTCVideoFrameFormat is the one exception to plain constants: it stores a numeric code for each
 * constant and returns it through getNumVal. For every other enum a constant is known only by its
 * name and its ordinal. Java assigns ordinals from 0 in declaration order, so inserting a constant
 * anywhere but the end shifts the ordinal of each constant after it.
 */
package com.huawei.rtc.utils;

/**
 * HRTCEnums
 * SDK 所需的一些枚举，具体含义可参考文档
 */
public class HRTCEnums {
    /**
     * 远端麦克风状态
     */
    public enum HRTCRemoteMicState {
        /**
         * UNMUTE is declared before MUTE, so its ordinal is 0 and MUTE's is 1.
         */
        HRTC_REMOTE_MIC_STATE_UNMUTE,
        HRTC_REMOTE_MIC_STATE_MUTE,
    }

    /**
     * 音频设备采集播放通道
     */
    public enum HRTCMediaDirection {
        /**
         * Chooses which audio path a frame is read from: local capture from the microphone, or
         * remote audio headed for playback.
         */
        HRTC_MEDIA_LOCAL, // 获取麦克风输入采集数据
        HRTC_MEDIA_REMOTE, // 获取远端播放数据
    }

    //自定义音频操作模式
    public enum HRTCAudioOperateMode {
        /**
         * This is the only operate mode, so a variable of this type can hold only this constant or
         * null.
         */
        HRTC_AUDIO_OPERATE_READ_AND_WRITE,
    }

    //自定义音频场景类型
    public enum HRTCAudioSceneType {
        HRTC_AUDIO_SCENE_DEFAULT,
        HRTC_AUDIO_SCENE_MUSIC,
    }

    //自定义音频优化设置
    public enum HRTCAudioQualityLevel {
        HRTC_AUDIO_QUALITY_LEVEL_DEFAULT,
    }

    /**
     * 区域码设置， 决定连接用户的就近服务区域。
     * 可根据用户网络选择相应的区域， 覆盖其所有可能用到的区域。 如用户在中东， 可以选择设置为AF、AS和EU三者或者之一。
     */
    public enum HRTCAreaCode {
        /**
         * One constant holds one region, so the choice of several regions that the comment above
         * allows has to be carried by more than one value.
         */
        HRTC_AREA_CODE_GLOB,
        HRTC_AREA_CODE_CN,
        HRTC_AREA_CODE_NA,
        HRTC_AREA_CODE_SA,
        HRTC_AREA_CODE_EU,
        HRTC_AREA_CODE_SEA,
        HRTC_AREA_CODE_AF,
        HRTC_AREA_CODE_AS,
    }

    /**
     * 音频文件操作回调
     */
    public enum HRTCAudioFileReason {
        /**
         * NONE is the success value at ordinal 0; every later constant names a failure, down to
         * the catch-all UNKNOWN.
         */
        HRTC_AUDIO_FILE_REASON_NONE,     //文件无错误。
        HRTC_AUDIO_FILE_REASON_URL_NOT_FOUND,  //URL错误或者沒找到该本地文件。
        HRTC_AUDIO_FILE_REASON_CODEC_NOT_SUPPORTED, //不支持对应格式。
        HRTC_AUDIO_FILE_REASON_INVALID_ARGUMENTS, //参数错误。
        HRTC_AUDIO_FILE_REASON_SRC_BUFFER_UNDERFLOW, //缓存错误。
        HRTC_AUDIO_FILE_REASON_INTERNAL, //内部错误。
        HRTC_AUDIO_FILE_REASON_INVALID_STATE, //状态无效。
        HRTC_AUDIO_FILE_REASON_NO_RESOURCE, //资源不足。
        HRTC_AUDIO_FILE_REASON_OBJ_NOT_INITIALIZED, //对象未初始化。
        HRTC_AUDIO_FILE_REASON_INVALID_CONNECTION_STATE, //流对象未初始化或者未连接。
        HRTC_AUDIO_FILE_REASON_UNKNOWN_STREAM_TYPE, //未知流类型。
        HRTC_AUDIO_FILE_REASON_VIDEO_RENDER_FAILED, //视频渲染失败。
        HRTC_AUDIO_FILE_REASON_INVALID_MEDIA_SOURCE, //媒体资源无效。
        HRTC_AUDIO_FILE_REASON_UNKNOWN                   //未知类型错误。
    }

    /**
     * Besides lifecycle states of an opened file, this enum has POSITION_UPDATE, which reports
     * playback progress rather than a new stage. A listener that only keeps the latest value would
     * therefore replace, for example, PLAYING with POSITION_UPDATE unless it handles that constant
     * separately.
     */
    public enum HRTCAudioFileState {
        HRTC_AUDIO_FILE_OPEN_COMPLETED,    //文件打开完成。
        HRTC_AUDIO_FILE_OPENING,           //正在打开文件。
        HRTC_AUDIO_FILE_IDLE,              //初始化状态。
        HRTC_AUDIO_FILE_PLAYING,           //播放中。
        HRTC_AUDIO_FILE_PLAY_COMPLETED,    //播放完成。
        HRTC_AUDIO_FILE_PAUSED,            //暂停。
        HRTC_AUDIO_FILE_STOPPED,           //停止。
        HRTC_AUDIO_FILE_FAILED,            //启动失败。
        HRTC_AUDIO_FILE_POSITION_UPDATE,    //更新播放进度。
        HRTC_AUDIO_FILE_STATE_UNKNOWN      //未知状态。
    }

    /**
     * media连接状态改变原因
     */
    public enum HRTCMediaConnChangeReason {
        HRTC_MEDIA_CONN_CHANGED_CONNECTED,
        /**
         * NAT_FAILED is the only failure reason this type can report.
         */
        HRTC_MEDIA_CONN_CHANGED_NAT_FAILED,
    }

    /**
     * media连接状态
     */
    public enum HRTCMediaConnStateTypes {
        /** 连接成功 */
        HRTC_MEDIA_CONN_CONNECTED,

        /** 连接失败 */
        HRTC_MEDIA_CONN_FAILED,

    }

    /**
     * 远端音频质量模式通知
     */
    public enum HRTCRemoteAudioMode {
        /**
         * These two constants carry the prefix RTC_ rather than the HRTC_ used by the rest of this
         * class, so a search by HRTC_ will not find them.
         */
        RTC_REMOTE_AUDIO_SUBSCRIBED, ///< 音频订阅模式
        RTC_REMOTE_AUDIO_TOP_THREE, ///< 音频非订阅模式
    }

    /**
     * 视频发布分辨率模式
     */
    public enum HRTCVideoEncodeResolutionMode {
        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_NONE,         //无特定模式
        HRTC_VIDEO_ENCODE_RESOLUTION_MODE_CONST_RATIO,  //固定宽高比模式
    }

    /**
     * 网络质量等级：参考文档及网络测试等级
     */
    public enum HRTCNetworkQualityLevel {
        /**
         * UNKNOWN has ordinal 0, and EXCELLENT through VBAD follow at ordinals 1 to 5 in worsening
         * order. A larger ordinal therefore means a worse network only from 1 upward, since 0
         * means no rating at all.
         */
        HRTC_NETWORK_QUALITY_UNKNOWN,
        HRTC_NETWORK_QUALITY_EXCELLENT,
        HRTC_NETWORK_QUALITY_GOOD,
        HRTC_NETWORK_QUALITY_POOR,
        HRTC_NETWORK_QUALITY_BAD,
        HRTC_NETWORK_QUALITY_VBAD,
    }

    /**
     * 网络测试状态
     */
    public enum HRTCNetworkTestState {
        HRTC_NETWORK_TEST_OK,
        HRTC_NETWORK_TEST_FAIL,
    }

    /**
     * 视频镜像模式，一般情况：自动等同于打开，逻辑：
     * 采集点是前置则打开镜像，采集点是后置则关闭镜像。
     * 切换采集点时，镜像模式不变所见即所得。
     */
    public enum HRTCVideoMirrorType {
        /**
         * AUTO is resolved against HRTCCameraDirection: HRTC_CAMERA_FRONT gives a mirrored image
         * and HRTC_CAMERA_REAR an unmirrored one.
         */
        HRTC_VIDEO_MIRROR_TYPE_AUTO,///< 自动模式
        HRTC_VIDEO_MIRROR_TYPE_ENABLE,///< 打开镜像
        HRTC_VIDEO_MIRROR_TYPE_DISABLE,///< 关闭镜像
    }

    public enum HRTCCameraDirection {
        /**
         * REAR is declared first, so it has ordinal 0 and FRONT has ordinal 1.
         */
        HRTC_CAMERA_REAR,
        HRTC_CAMERA_FRONT,
    }

    /**
     * 本地视频状态错误原因
     */
    public enum HRTCLocalVideoStreamStateReason {
        /**
         * Only ERROR_OK goes with a non-failed state. Every other reason here is documented as a
         * failed-state reason, so it accompanies HRTC_LOCAL_VIDEO_STATE_FAILED.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_OK, ///< Initializing状态，正常
        HRTC_LOCAL_VIDEO_REASON_ERROR_FAILURE, ///< failed状态，未知错误
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_FAILURE, ///< failed状态，采集失败
        HRTC_LOCAL_VIDEO_REASON_ERROR_STOP_FAILURE, ///< failed状态，停止失败
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_NO_PERMISSION, ///< failed状态，相机设备不可用
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_BUSY, ///< failed状态，相机设备忙
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_APP_IN_BACKGROUND, ///< failed状态，APP进入后台
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_OPEN_CAMERA_FAILED, ///< failed状态，打开相机失败
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_MULTIPLE_FOREGROUND_APP, ///< failed状态，多个应用程序同时切换到前台
        HRTC_LOCAL_VIDEO_REASON_ERROR_CAPTURE_DEVICE_DISCONNECTED, ///< failed状态，设备突然断开
    }

    /**
     * 本地视频流状态
     */
    public enum HRTCLocalVideoStreamState {
        /** 采集停止，采集模块进入该状态，并指明对应的原因*/
        HRTC_LOCAL_VIDEO_STATE_STOPPED,
        /** 本地视频采集的状态。异常情况下，采集模块会自动重试，如果重试期间成功，会进入该状态*/
        HRTC_LOCAL_VIDEO_STATE_CAPTURING,
        /** 采集异常，用户主动停止情况外的其它所有错误状态*/
        HRTC_LOCAL_VIDEO_STATE_FAILED,
    }

    /**
     * 本地音频采集状态错误原因
     */
    public enum  HRTCLocalAudioStreamStateReason {
        /**
         * As with the video reasons, ERROR_OK is the only non-failure entry. RESTART_FAILED
         * differs from the rest in that its comment names no state.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_OK, ///< Initializing状态，正常
        HRTC_LOCAL_AUDIO_REASON_ERROR_FAILURE, ///< failed状态，未知错误
        HRTC_LOCAL_AUDIO_REASON_ERROR_RECORD_FAILURE, ///< failed状态，采集失败
        HRTC_LOCAL_AUDIO_REASON_ERROR_STOP_FAILURE, ///< failed状态，停止失败
        HRTC_LOCAL_AUDIO_REASON_ERROR_ACCESS_DENIED, ///< failed状态，麦克风被占用
        HRTC_LOCAL_AUDIO_REASON_ERROR_ON_EXCLUSIVE_MODE, ///< failed状态，独占模式失败
        HRTC_LOCAL_AUDIO_REASON_ERROR_ENDPOINT_CREATE_FAILED, ///< failed状态，创建audiosession失败
        HRTC_LOCAL_AUDIO_REASON_ERROR_MMSYSERR_INVALPARAM, ///< failed状态，参数错误
        HRTC_LOCAL_AUDIO_REASON_ERROR_MMSYSERR_NODRIVER, ///< failed状态，无驱动
        HRTC_LOCAL_AUDIO_REASON_ERROR_AUDIO_SERVER_NOT_RUNNING, ///< failed状态，audio server未运行，需要重启audio server
        HRTC_LOCAL_AUDIO_REASON_ERROR_NO_DEVICE, ///< failed状态，无设备
        HRTC_LOCAL_AUDIO_REASON_ERROR_RESTART_FAILED, ///< 重启失败
    };

    /**
     * 本地音频流状态
     */
    public enum HRTCLocalAudioStreamState {
        /** 采集停止，采集模块进入该状态，并指明对应的原因*/
        HRTC_LOCAL_AUDIO_STATE_STOPPED,
        /** 本地音频采集的状态。异常情况下，采集模块会自动重试，如果重试期间成功，会进入该状态*/
        HRTC_LOCAL_AUDIO_STATE_RECORDING,
        /** 采集异常，用户主动停止情况外的其它所有错误状态*/
        HRTC_LOCAL_AUDIO_STATE_FAILED,
    }

    /**
     * 远端视频状态错误原因
     */
    public enum  HRTCRemoteVideoStreamStateReason {
        /**
         * Each reason says which side acted: the REMOTE_ reasons come from the sender stopping,
         * muting or resuming, and the LOCAL_ reasons from this client changing its own
         * subscription.
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_OFFLINE,   ///< 远端停止视频采集或者离线，接收远端停止状态
        HRTC_REMOTE_VIDEO_REASON_REMOTE_MUTED,   ///< 远端停止视频发送，接收远端Muted状态
        HRTC_REMOTE_VIDEO_REASON_REMOTE_UNMUTED,     ///< 远端恢复视频发送，接收远端Unmuted状态
        HRTC_REMOTE_VIDEO_REASON_LOCAL_MUTED,        ///< 本地停止视频订阅，接收远端Muted状态
        HRTC_REMOTE_VIDEO_REASON_LOCAL_UNMUTED, ///< 本地恢复视频订阅，接收远端Unmuted状态
    };

    /**
     * 远端视频流状态
     */
    public enum  HRTCRemoteVideoStreamState {
        /**
         * With only two states, the finer cause of a change, such as a remote mute versus a local
         * unsubscribe, is carried by HRTCRemoteVideoStreamStateReason.
         */
        HRTC_REMOTE_VIDEO_STATE_STOPPED,   ///< 远端停止视频采集
        HRTC_REMOTE_VIDEO_STATE_STARTING,     ///< 远端恢复视频采集
    };

    /**
     * 远端音频状态错误原因
     */
    public enum  HRTCRemoteAudioStreamStateReason {
        /**
         * REMOTE_FIRST_DECODED has a matching state, HRTC_REMOTE_AUDIO_STATE_FIRST_DECODED. The
         * remote video enums have no first-decoded entry.
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_OFFLINE,       ///< 远端停止音频采集或者离线，接收远端停止状态
        HRTC_REMOTE_AUDIO_REASON_REMOTE_MUTED,        ///< 远端停止音频发送，接收远端Muted状态
        HRTC_REMOTE_AUDIO_REASON_REMOTE_UNMUTED,      ///< 远端恢复音频发送，接收远端Unmuted状态
        HRTC_REMOTE_AUDIO_REASON_REMOTE_FIRST_DECODED,      ///< 接收到远端首帧音频
    };

    /**
     * 远端音频流状态
     */
    public enum  HRTCRemoteAudioStreamState {
        HRTC_REMOTE_AUDIO_STATE_STOPPED,        ///< 远端停止音频采集
        HRTC_REMOTE_AUDIO_STATE_STARTING,        ///< 远端恢复音频采集
        HRTC_REMOTE_AUDIO_STATE_FIRST_DECODED,     ///< 接收到远端首帧音频
    };

    /**
     * 离开房间原因
     */
    public enum HRTCLeaveReason {
        /**
         * USER_LEAVE_ROOM is the only normal exit. Several of the other causes have a same-named
         * HRTCConnChangeReason constant: INTERNAL_ERROR, KICKED_OFF, SIGNATURE_EXPIRED,
         * USER_REMOVED, ROOM_DISMISSED and REGION_NOT_COVERED.
         */
        HRTC_LEAVE_REASON_USER_LEAVE_ROOM, ///< 用户在房间内正常离开
        HRTC_LEAVE_REASON_SERVER_ERROR, ///< 创建房间失败，加入房间失败，和服务器创建WebSocket连接失败，接入服务鉴权失败，服务鉴权失败频繁，客户端时钟不同步
        HRTC_LEAVE_REASON_BREAKDOWN, ///< SFU服务器出现异常，请检查服务器
        HRTC_LEAVE_REASON_SERVICE_UNREACHABLE, ///< 服务端不可达
        HRTC_LEAVE_REASON_INTERNAL_ERROR, ///< 内部错误
        HRTC_LEAVE_REASON_KICKED_OFF, ///< 被踢下线
        HRTC_LEAVE_REASON_SIGNATURE_EXPIRED, ///< 服务鉴权过期，鉴权时长超过签名有效时长
        HRTC_LEAVE_REASON_RECONNECT_FAILED, ///< 内部重连失败
        HRTC_LEAVE_REASON_NETWOKT_TEST, ///< 网络测试失败
        HRTC_LEAVE_REASON_USER_REMOVED, ///< 用户被服务器移出会议
        HRTC_LEAVE_REASON_ROOM_DISMISSED, ///< 房间由于空房间被主动关闭
        HRTC_LEAVE_REASON_REGION_NOT_COVERED, ///< 用户所在的区域未覆盖
    }

    /**
     * 旋转角度，当选择采集模式为纹理时，画面的宽高根据旋转角度变化
     * 比如原始采集宽高是 1280 * 720，如果配置了 HRTCRotationType#HRTC_ROTATION_TYPE_90
     * 则此时，画面宽高为 720,1280
     */
    public enum HRTCRotationType {
        /**
         * 0度
         */
        HRTC_ROTATION_TYPE_0,
        /**
         * 90度，顺时针
         */
        HRTC_ROTATION_TYPE_90,
        /**
         * 180度，顺时针
         */
        HRTC_ROTATION_TYPE_180,
        /**
         * 270度，顺时针
         */
        HRTC_ROTATION_TYPE_270,
    }

    /**
     * 视频图像数据类型
     */
    public enum HRTCVideoImageBufferType {
        /**
         * BYTE_ARRAY frames carry pixels in a byte[]. TEXTURE frames carry a texture ID, which is
         * the case where, per HRTCRotationType, width and height follow the rotation; by the same
         * rule, 270 also turns 1280x720 into 720x1280, while 0 and 180 keep 1280x720.
         */
        HRTC_VIDEO_IMAGE_BUFFER_BYTE_ARRAY,//数据格式传byte[]
        HRTC_VIDEO_IMAGE_BUFFER_TEXTURE,//数据格式传纹理TextureID
    }

    /**
     * 视频帧格式，每项带有对应的数值
     */
    public enum HRTCVideoFrameFormat {
        /**
         * YUV420P图像数据
         */
        HRTC_VIDEO_FRAME_FORMAT_YUV420P(0x00),
        /**
         * RGBA图像数据
         */
        HRTC_VIDEO_FRAME_FORMAT_RGBA(0x03),
        /**
         * BGRA图像数据
         */
        HRTC_VIDEO_IMAGE_FORMAT_BGRA(0x04),
        /**
         * 2D纹理
         */
        HRTC_VIDEO_IMAGE_FORMAT_2D(0x05),
        /**
         * NV12图像数据
         */
        HRTC_VIDEO_IMAGE_FORMAT_NV12(0x06);

        /**
         * Holds the numeric code assigned to each constant, which is not its ordinal. For example,
         * NV12 has ordinal 4 but code 0x06, and no constant here uses 0x01 or 0x02.
         */
        private int numVal;

        /**
         * Enum constructors are implicitly private, so only the five constants above create
         * values. Each one passes its code here, and nothing else in the enum assigns numVal.
         */
        HRTCVideoFrameFormat(int numVal) {
            this.numVal = numVal;
        }

        /**
         * Returns the assigned code, for example 0x03 for HRTC_VIDEO_FRAME_FORMAT_RGBA, whose
         * ordinal is 1. Use this rather than ordinal() wherever the numeric format value is
         * needed.
         */
        public int getNumVal() {
            return numVal;
        }
    }

    /**
     * 音频帧数据格式
     */
    public enum HRTCAudioFrameType {
        HRTC_AUDIO_FRAME_TYPE_PCM16,//PCM16格式
    }

    /**
     * 音频的输出路径
     */
    public enum HRTCAudioRoute {
        /**
         * The routes are declared as speaker, receiver, wired headset and Bluetooth, giving
         * ordinals 0 to 3.
         */
        HRTC_AUDIO_ROUTE_SPEAKER, // 扬声器输出
        HRTC_AUDIO_ROUTE_RECEIVER, // 听筒输出
        HRTC_AUDIO_ROUTE_HEADSET, // 有线耳机输出
        HRTC_AUDIO_ROUTE_BLUETOOTH, // 蓝牙输出
    }

    /**
     * 视频方向配置
     */
    public enum HRTCOrientationMode {
        /**
         * SENSOR_LANDSCAPE and PORTRAIT_FIXED are reserved. SENSOR and ADAPTIVE carry identical
         * descriptions, both following the device orientation.
         */
        HRTC_ORIENTATION_MODE_PORTRAIT,///< 竖屏方向为主，无论设备是横屏还是竖屏，都以竖屏方式发布视频
        HRTC_ORIENTATION_MODE_LANDSCAPE,///< 横屏方向为主，无论设备是横屏还是竖屏，都以横屏方式发布视频
        HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE,///< 保留字段
        HRTC_ORIENTATION_MODE_SENSOR,///< 以设备方向为主发布视频，设备是横屏则以横屏发布视频，设备是竖屏则以竖屏方式发布视频
        HRTC_ORIENTATION_MODE_PORTRAIT_FIXED,///< 保留字段
        HRTC_ORIENTATION_MODE_ADAPTIVE,///< 以设备方向为主发布视频，设备是横屏则以横屏发布视频，设备是竖屏则以竖屏方式发布视频
    }

    /**
     * 用户链接状态变化原因
     */
    public enum HRTCConnChangeReason {
        /**
         * The first four reasons report progress toward a connection. Every later one reports a
         * failure, loss, interruption or departure.
         */
        HRTC_CONN_CHANGED_CONNECTING,               ///<发起连接，房间连接
        HRTC_CONN_CHANGED_JOIN_SUCCESS,             ///<房间连接成功
        HRTC_CONN_CHANGED_RECONNECTING,             ///<重连中,底层自动重连
        HRTC_CONN_CHANGED_RECONNECT_SUCCESS,        ///<重连成功
        HRTC_CONN_CHANGED_JOIN_FAILED,              ///<房间连接失败
        HRTC_CONN_CHANGED_RECONNCET_FAILED,         ///<重连失败
        HRTC_CONN_CHANGED_INTERRUPTED,              ///<网络连接中断
        HRTC_CONN_CHANGED_KEEP_ALIVE_TIMEOUT,       ///<长期无操作
        HRTC_CONN_CHANGED_LEAVE_ROOM,               ///<正常离会
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVER_ERROR,   ///<创建房间失败，加入房间失败，和服务器创建WebSocket连接失败，接入服务鉴权失败，服务鉴权失败频繁，客户端时钟不同步
        HRTC_CONN_CHANGED_SFU_BREAKDOWN,            ///<SFU服务器出现异常，请检查服务器
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_FAILED,    ///<服务鉴权失败
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_RETRY,     ///<应用内网络短暂的连接超时后，建联接口连接失败
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_CLOCK_SYNC,///<应用内客户端时钟不同步
        HRTC_CONN_CHANGED_JOIN_ROOM_URL_NOT_RIGHT,  ///<接入服务URL不正确
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVICE_UNREACHABLE, ///<无法访问接入服务
        HRTC_CONN_CHANGED_INTERNAL_ERROR,           ///<内部错误
        HRTC_CONN_CHANGED_KICKED_OFF,               ///<被踢下线
        HRTC_CONN_CHANGED_SIGNATURE_EXPIRED,        ///<签名过期
        HRTC_CONN_CHANGED_USER_REMOVED,             ///< 用户被服务器移出会议
        HRTC_CONN_CHANGED_ROOM_DISMISSED,           ///< 房间由于空房间被主动关闭
        HRTC_CONN_CHANGED_REGION_NOT_COVERED,       ///< 用户所在的区域未覆盖
        HRTC_CONN_CHANGED_LOST,                     ///<网络链接丢失
    }

    /**
     * 用户链接的状态，具体含义详见文档
     */
    public enum HRTCConnStateTypes {
        /**
         * There are seven states, with ordinals 0 for DISCONNECTED through 6 for INTERRUPTED. LOST
         * and INTERRUPTED are kept as separate states, just as HRTCConnChangeReason has separate
         * LOST and INTERRUPTED reasons.
         */
        HRTC_CONN_DISCONNECTED, ///< 房间未连接
        HRTC_CONN_CONNECTING, ///< 房间连接中
        HRTC_CONN_CONNECTED, ///< 房间已连接
        HRTC_CONN_RECONNETING, ///< 房间重连中
        HRTC_CONN_FAILED, ///< 房间连接失败
        HRTC_CONN_LOST, ///< 房间连接丢失
        HRTC_CONN_INTERRUPTED, ///< 房间连接中断
    }

    /**
     * 视频图像缩放显示的方式
     */
    public enum HRTCVideoDisplayMode {
        /**
         * 视频显示时不裁剪（适用于远端视频）
         */
        HRTC_VIDEO_DISPLAY_MODE_FIT,

        /**
         * 视频显示不全中心裁剪（适用于远端视频）
         */
        HRTC_VIDEO_DISPLAY_MODE_HIDDEN,

        /**
         * 视频显示全屏裁剪（适用于本地视频）
         */
        HRTC_VIDEO_DISPLAY_MODE_FILL,

        /**
         * 自适应显示方式
         */
        HRTC_VIDEO_DISPLAY_MODE_ADAPT,
    }

    /**
     * 视频流类型
     */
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

    /**
     * 视频流标准
     */
    public enum HRTCStreamType {
        /**
         * 标清
         */
        HRTC_STREAM_TYPE_LD,

        /**
         * 高清
         */
        HRTC_STREAM_TYPE_SD,

        /**
         * 超清
         */
        HRTC_STREAM_TYPE_HD,

        /**
         * 蓝光
         */
        HRTC_STREAM_TYPE_FHD,

        /**
         * 4K
         */
        HRTC_STREAM_TYPE_THD,
    }

    public enum HRTCCryptionSecFormat {
        HRTC_HEX_STRING,
    }

    /**
     * 加密套件
     */
    public enum HRTCSuiteType {
        /**
         * This is the only suite, so a variable of this type can hold only this constant or null.
         */
        HRTC_ENCRYPTION_128_CTR
    }

    /**
     * 加密方式
     */
    public enum HRTCCryptionMode {
        /**
         * 默认
         */
        HRTC_CRYPTO_DEFAULT,

        /**
         * SDK private group key
         */
        HRTC_CRYPTO_AUTHENTICATION_SDK,

        /**
         * Application group key
         */
        HRTC_CRYPTO_AUTHENTICATION_APP,

        /**
         * 自定义
         */
        HRTC_CRYPTO_AUTHENTICATION_CUSTOM,
    }

    /**
     * 扬声器模式
     */
    public enum HRTCSpeakerModel {
        /**
         * EARPIECE has ordinal 0 and SPEAKER ordinal 1. The same two outputs appear as RECEIVER
         * and SPEAKER in HRTCAudioRoute, which adds headset and Bluetooth.
         */
        HRTC_SPEAKER_MODE_EARPIECE,
        HRTC_SPEAKER_MODE_SPEAKER,
    }

    /**
     * 媒体流类型
     */
    public enum HRTCMediaType {
        HRTC_MEDIA_TYPE_AUDIO, ///< 音频
        HRTC_MEDIA_TYPE_VIDEO, ///< 视频
    }
}
