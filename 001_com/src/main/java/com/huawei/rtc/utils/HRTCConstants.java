/*
 * Collects the SDK's fixed values in one place: string tags for carriers and access network kinds,
 * a handle sentinel, return values, logging settings, callback event ids in HRTCNotifyMsgType and
 * error codes in HRTCErrorCode. It holds only static fields and no logic. Event ids are offsets
 * from one base, while error codes are absolute numbers, so the two sets are read in different
 * ways. Most fields are final, but DEFAULT_LOG_SIZE is not, so any code can reassign it at run
 * time.
 */
package com.huawei.rtc.utils;

/**
 * Huawei rtc网络类型、回调消息类型及错误码
 */
public class HRTCConstants {
    public static final String HRTC_CARRIER_NONE = "";
    /**
     * The tags are lower-case strings and equals is case-sensitive, so "Mobile" or "WIFI" would
     * match none of them.
     */
    public static final String HRTC_MOBILE     = "mobile";
    public static final String HRTC_CELLULAR = "cellular";

    /* 接入网络类型 */
    public static final String HRTC_ACCESS_NET_2G = "2g";
    public static final String HRTC_ACCESS_NET_3G = "3g";
    public static final String HRTC_ACCESS_NET_4G = "4g";
    public static final String HRTC_ACCESS_NET_5G = "5g";
    /**
     * The tags after the generations are ordered by constant name; ONEXRTT sorts under O even
     * though its value begins with a digit.
     */
    public static final String HRTC_ACCESS_NET_CDMA = "cdma";
    public static final String HRTC_ACCESS_NET_EDGE = "edge";
    public static final String HRTC_ACCESS_NET_EHRPD = "ehrpd";
    public static final String HRTC_ACCESS_NET_ETHERNET = "ethernet";
    /**
     * A short alias for the ethernet tag. The two strings differ, so an equals check against one
     * tag misses the other.
     */
    public static final String HRTC_ACCESS_NET_ETHERNET_SHORT = "eth";
    public static final String HRTC_ACCESS_NET_GPRS = "gprs";
    public static final String HRTC_ACCESS_NET_GSM = "gsm";
    public static final String HRTC_ACCESS_NET_HSDPA = "hsdpa";
    public static final String HRTC_ACCESS_NET_HSPA = "hspa";
    /**
     * The value ends with '+', so a startsWith("hspa") test matches both hspa and hspa+; compare
     * whole strings to tell them apart.
     */
    public static final String HRTC_ACCESS_NET_HSPA_PLUS = "hspa+";
    public static final String HRTC_ACCESS_NET_HSUPA = "hsupa";
    public static final String HRTC_ACCESS_NET_LTE = "lte";
    /**
     * Unlike HRTC_CARRIER_NONE, which is an empty string, the no-network tag is the word none.
     */
    public static final String HRTC_ACCESS_NET_NONE = "none";
    public static final String HRTC_ACCESS_NET_NR = "nr";
    public static final String HRTC_ACCESS_NET_ONEXRTT = "1xrtt";
    public static final String HRTC_ACCESS_NET_OTHER = "other";
    public static final String HRTC_ACCESS_NET_UMB = "umb";
    public static final String HRTC_ACCESS_NET_UMTS = "umts";
    public static final String HRTC_ACCESS_NET_WIFI = "wifi";

    /* 有效or无效的 rtc 句柄 */
    public static final int HRTC_INVALID_HANDLE                 = -1;

    /* 表征rtc的返回值 */
    public static final int HRTC_SUCCESS                        = 0;
    /**
     * Return values use 0 for success, the same as HRTCErrorCode.HRTC_ERR_CODE_SUCCESS. The handle
     * value -1 above belongs to a different domain and is not a return code.
     */
    public static final int HRTC_CONTEXT_NULL                   = 1;

    /* LOG TAG */
    public static final String HRTC_LOG_TAG                     = "HRTCEngine";
    /* 日志缓冲区长度*/
    public static int DEFAULT_LOG_SIZE = 10 * 1024;

    /* 回调消息类型 */
    public static final class HRTCNotifyMsgType{
        /**
         * Every event id is this base plus a fixed offset, so with a base of 0 each id equals its
         * offset; for example, join room success is 3. The constants are not declared in numeric
         * order, but each offset that appears is used by exactly one constant, so scan the whole
         * class before taking a new one.
         */
        public static final int HRTC_EVT_BEGIN                  = 0;
        // 7
        public static final int HRTC_EVT_ON_FIRST_REMOTE_VIDEO_DECODED  = HRTC_EVT_BEGIN + 7;
        /**
         * Declared out of numeric order, with id 14. The role change that also carries a room id
         * is a separate event at 28.
         */
        public static final int HRTC_EVT_ON_USER_ROLE_CHANGED           = HRTC_EVT_BEGIN + 14;
        // 12
        public static final int HRTC_EVT_ON_LOG_UPLOAD_PROGRESS         = HRTC_EVT_BEGIN + 12;
        // 16
        public static final int HRTC_EVT_ON_AUDIO_ROUTE_CHANGED  = HRTC_EVT_BEGIN + 16;



        /**
         * The network test reports through two ids: this result at 40 and the quality event at 41
         * further down.
         */
        public static final int HRTC_EVT_ON_NETWORK_TEST_RESULT      = HRTC_EVT_BEGIN + 40;
        /**
         * Howling is reported through two ids: down at 43 here and up at 42 under the audio module
         * heading.
         */
        public static final int HRTC_EVT_ON_HOWL_DOWN_FLAG           = HRTC_EVT_BEGIN + 43;

        // 44
        public static final int HRTC_EVT_ON_NETWORK_QUALITY             = HRTC_EVT_BEGIN + 44;

        /* 本地媒体事件回调 */
        // 2
        public static final int HRTC_EVT_ON_ERROR                       = HRTC_EVT_BEGIN + 2;
        // 3
        public static final int HRTC_EVT_ON_JOIN_ROOM_SUCCESS           = HRTC_EVT_BEGIN + 3;
        // 4
        public static final int HRTC_EVT_ON_LEAVE_ROOM                  = HRTC_EVT_BEGIN + 4;
        // 5
        public static final int HRTC_EVT_ON_USER_JOINED                 = HRTC_EVT_BEGIN + 5;
        // 6
        public static final int HRTC_EVT_ON_USER_OFFLINE                = HRTC_EVT_BEGIN + 6;
        // 8
        public static final int HRTC_EVT_ON_CONNECTION_STATE_CHANGED    = HRTC_EVT_BEGIN + 8;
        // 17
        public static final int HRTC_EVT_ON_VIDEO_STATS                 = HRTC_EVT_BEGIN + 17;
        // 18
        public static final int HRTC_EVT_ON_JOIN_ROOM_FAILURE           = HRTC_EVT_BEGIN + 18;
        // 19
        public static final int HRTC_EVT_ON_AUDIO_STATS                 = HRTC_EVT_BEGIN + 19;
        // 64
        public static final int HRTC_EVT_ON_LOCAL_VIDEO_STATS         = HRTC_EVT_BEGIN + 64;
        // 65
        public static final int HRTC_EVT_ON_LOCAL_AUDIO_STATS         = HRTC_EVT_BEGIN + 65;
        // 54
        public static final int HRTC_EVT_ON_FIRST_LOCAL_AUDIO_FRAME                   = HRTC_EVT_BEGIN + 54;
        // 51
        public static final int HRTC_EVT_ON_FIRST_REMOTE_SUBSTREAM_DECODED    = HRTC_EVT_BEGIN + 51;
        // 53
        public static final int HRTC_EVT_ON_FIRST_REMOTE_AUDIO_DECODED        = HRTC_EVT_BEGIN + 53;
        // 55
        public static final int HRTC_EVT_ON_FIRST_LOCAL_VIDEO_FRAME           = HRTC_EVT_BEGIN + 55;
        // 56
        public static final int HRTC_EVT_ON_MEDIA_CONN_STATE_CHANGED          = HRTC_EVT_BEGIN + 56;
        // 57
        public static final int HRTC_EVT_ON_AUDIO_FILE_STATE_CHANGED          = HRTC_EVT_BEGIN + 57;
        // 58
        public static final int HRTC_EVT_ON_AUDIO_CLIP_FINISHED               = HRTC_EVT_BEGIN + 58;
        // 60
        public static final int HRTC_EVT_ON_AUDIO_MIXING_FINISHED             = HRTC_EVT_BEGIN + 60;
        // 1
        public static final int HRTC_EVT_ON_WARNING                     = HRTC_EVT_BEGIN + 1;
        // 20
        public static final int HRTC_EVT_ON_SCREENSHARE_STARTED         = HRTC_EVT_BEGIN + 20;
        // 21
        public static final int HRTC_EVT_ON_SCREENSHARE_STOPED          = HRTC_EVT_BEGIN + 21;
        // 22
        public static final int HRTC_EVT_ON_SUB_STREAM_AVAILABLE        = HRTC_EVT_BEGIN + 22;
        // 23
        public static final int HRTC_EVT_ON_SUB_STREAM_STATS            = HRTC_EVT_BEGIN + 23;
        // 11
        public static final int HRTC_EVT_ON_LOG_UPLOAD_RESULT           = HRTC_EVT_BEGIN + 11;
        // 41
        public static final int HRTC_EVT_ON_NETWORK_TEST_QUALITY        = HRTC_EVT_BEGIN + 41;

        // 50
        public static final int HRTC_EVT_ON_UPDATE_LOCAL_USER_NAME_FAILURE   = HRTC_EVT_BEGIN + 50;
        // 35
        public static final int HRTC_EVT_ON_STOP_AUDIO_FILE_NOTIFY   = HRTC_EVT_BEGIN + 35;
        // 36
        public static final int HRTC_EVT_ON_PAUSE_AUDIO_FILE_NOTIFY   = HRTC_EVT_BEGIN + 36;
        // 37
        public static final int HRTC_EVT_ON_RESUME_AUDIO_FILE_NOTIFY   = HRTC_EVT_BEGIN + 37;
        // 29
        public static final int HRTC_EVT_ON_REJOIN_ROOM_SUCCESS   = HRTC_EVT_BEGIN + 29;
        // 31
        public static final int HRTC_EVT_ON_REMOTE_AUDIO_STATE_CHANGED   = HRTC_EVT_BEGIN + 31;
        // 32
        public static final int HRTC_EVT_ON_REMOTE_VIDEO_STATE_CHANGED   = HRTC_EVT_BEGIN + 32;

        // 38
        public static final int HRTC_EVT_ON_LOCAL_AUDIO_STATE_CHANGED   = HRTC_EVT_BEGIN + 38;
        // 39
        public static final int HRTC_EVT_ON_LOCAL_VIDEO_STATE_CHANGED   = HRTC_EVT_BEGIN + 39;

        // 24
        public static final int HRTC_EVT_ON_SIGNATURE_EXPIRED   = HRTC_EVT_BEGIN + 24;
        // 26
        public static final int HRTC_EVT_ON_CONNECT_OTHERROOM_RESULT   = HRTC_EVT_BEGIN + 26;
        // 27
        public static final int HRTC_EVT_ON_DISCONNECT_OTHERROOM_RESULT   = HRTC_EVT_BEGIN + 27;
        // 28
        public static final int HRTC_EVT_ON_USER_ROLE_CHANGED_WITH_ROOMID   = HRTC_EVT_BEGIN + 28;
        // 33
        public static final int HRTC_EVT_ON_USER_VOLUME_NOTIFY   = HRTC_EVT_BEGIN + 33;
        // 34
        public static final int HRTC_EVT_ON_START_AUDIO_FILE_NOTIFY   = HRTC_EVT_BEGIN + 34;

        /* 音频模块回调 */
        public static final int HRTC_EVT_ON_HOWL_UP_FLAG                = HRTC_EVT_BEGIN + 42;
        /**
         * Ids 46 to 49 run in sequence: received packet count, render success, then local and
         * remote user name updates. A failed local name update has its own id, 50.
         */
        public static final int HRTC_EVT_ON_RECV_MEDIA_STREAM_PACKET_COUNT		=HRTC_EVT_BEGIN + 46;
        public static final int HRTC_EVT_ON_RENDER_SUCCESS			=HRTC_EVT_BEGIN + 47;
        public static final int HRTC_EVT_ON_UPDATE_LOCAL_USER_NAME			=HRTC_EVT_BEGIN + 48;
        public static final int HRTC_EVT_ON_UPDATE_REMOTE_USER_NAME			=HRTC_EVT_BEGIN + 49;
        //统计信息
        public static final int HRTC_EVT_ON_RTC_STATS                                                    =HRTC_EVT_BEGIN + 61;
        /**
         * Interrupted (62) and lost (63) are separate ids from the connection state change at 8
         * and the media connection state change at 56.
         */
        public static final int HRTC_EVT_ON_CONNECTION_INTERRUPTED                                       =HRTC_EVT_BEGIN + 62;
        public static final int HRTC_EVT_ON_CONNECTION_LOST                                              =HRTC_EVT_BEGIN + 63;
        // video size change
        public static final int HRTC_EVT_ON_VIDEO_SIZE_CHANGED                                       =HRTC_EVT_BEGIN + 66;


    }
    /* 错误码 */
    public static final class HRTCErrorCode{
        /***************public error *****************************/
        //success
        public static final int HRTC_ERR_CODE_SUCCESS                                                              = 0;
        /**
         * Error codes are absolute values, not offsets, and success stays 0. Codes 90000001 to
         * 90000045 are each used once in this class; above that, only 90000048, 90000058 and
         * 90000059 appear.
         */
        public static final int HRTC_ERR_CODE_SDK_INTERNAL_ERROR = 90000001;
        public static final int HRTC_ERR_CODE_MSG_TOOLARGE = 90000002;
        public static final int HRTC_ERR_CODE_MEM_NOT_ENOUGH = 90000003;
        public static final int HRTC_ERR_CODE_SYNSEND_MSG_ERR = 90000004;
        public static final int HRTC_ERR_CODE_PARAM_ERROR = 90000005;
        public static final int HRTC_ERR_CODE_API_CALLED_IN_WRONG_ORDER    = 90000006;
        public static final int HRTC_ERR_CODE_SETUP_LOCAL_VIEW_FAIL        = 90000007;
        public static final int HRTC_ERR_CODE_START_REMOTE_STREAM_VIEW_FAIL= 90000008;
        public static final int HRTC_ERR_CODE_SET_DEVICE_FAIL              = 90000009;
        public static final int HRTC_ERR_CODE_INITIALIZING                 = 90000010;
        public static final int HRTC_ERR_CODE_UN_INITIALIZING              = 90000011;
        public static final int HRTC_ERR_CODE_LOG_UPLOADING                = 90000012;
        public static final int HRTC_ERR_CODE_MEDIA_PORT_ERROR             = 90000013;
        public static final int HRTC_ERR_CODE_WATCH_VIEW_TOO_MUCH          = 90000014;
        public static final int HRTC_ERR_CODE_MEDIA_CMP_ERR                = 90000015;
        public static final int HRTC_ERR_CODE_SERVER_NO_RESPONSE           = 90000016;
        public static final int HRTC_ERR_CODE_USER_ROLE_CHANGE_FAIL        = 90000017;

        /* join room */
        public static final int HRTC_ERR_CODE_JOIN_ROOM_FAIL               = 90000018;
        /**
         * Together with HRTC_ERR_CODE_JOIN_ROOM_FAIL just above, the join-room codes run without a
         * gap from 90000018 to 90000025.
         */
        public static final int HRTC_ERR_CODE_JOIN_ROOM_STATUS_BUSY        = 90000019;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_SERVER_ERROR       = 90000020;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_SERVICE_UNREACHABLE= 90000021;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_FAIL          = 90000022;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_RETRY         = 90000023;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_CLOCK_SYNC    = 90000024;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_URL_NOT_RIGHT      = 90000025;
        public static final int HRTC_ERR_CODE_KICKED_OFF                   = 90000026;
        /**
         * The numbers jump here from 90000026 to 90000029. Codes 90000027 and 90000028 are the
         * screen share and external output codes under the audio and video heading.
         */
        public static final int HRTC_ERR_CODE_RECONNECT_FAILED             = 90000029;
        public static final int HRTC_ERR_CODE_SERVER_BREAK_DOWN            = 90000030;
        public static final int HRTC_ERR_CODE_SIGNATURE_EXPIRED            = 90000031;
        public static final int HRTC_ERR_CODE_SET_REMOTE_RENDER_MODE_FAIL  = 90000032;
        public static final int HRTC_ERR_CODE_SET_REMOTE_AUDIO_MUTE_FAIL   = 90000033;
        /**
         * The other-room connect and disconnect codes (90000034 and 90000035) and the external
         * media capture input code (90000037) fill the gaps around this one. They are declared
         * under the audio and video heading.
         */
        public static final int HRTC_ERR_CODE_SET_USEROLE_NOT_ALLOWED      = 90000036;
        public static final int HRTC_ERR_CODE_SET_EXTAUDIO_CAPTURE_FAIL    = 90000038;
        public static final int HRTC_ERR_CODE_SET_EXTVIDEO_CAPTURE_FAIL    = 90000039;
        public static final int HRTC_ERR_CODE_SET_SHARE_COMPUTER_SOUND_FAIL= 90000040;
        public static final int HRTC_ERR_CODE_SET_LOCAL_AUDIO_MUTE_FAIL    = 90000041;
        public static final int HRTC_ERR_CODE_SET_LOCAL_VIDEO_MUTE_FAIL    = 90000042;
        public static final int HRTC_ERR_CODE_USER_REMOVED                 = 90000043;

        public static final int HRTC_ERR_CODE_ROOM_DISMISSED              = 90000044;
        public static final int HRTC_ERR_CODE_SETUP_REMOTE_VIEW_FAIL      = 90000045;

        /**
         * The largest code in this class; it sits apart from the user and room codes above it.
         */
        public static final int HRTC_ERR_CODE_ENABLE_BACKGROUND_FAIL      = 90000059;


        /********************音视频相关错误码********************/
        public static final int HRTC_ERR_CODE_CONNECT_OTHER_ROOM_FAIL      = 90000034;
        /**
         * The codes under this heading are not numbered as a block; they fill gaps in the sequence
         * above, at 27, 28, 34, 35 and 37.
         */
        public static final int HRTC_ERR_CODE_DISCONNECT_OTHER_ROOM_FAIL   = 90000035;
        public static final int HRTC_ERR_CODE_EXT_MEDIA_CAPTURE_INPUT      = 90000037;
        public static final int HRTC_ERR_CODE_SCREEN_SHARE_FAIL            = 90000027;
        public static final int HRTC_ERR_CODE_EXT_MEDIA_OUTPUT             = 90000028;


        /**
         * One of the three codes past 90000045, with 90000058 and 90000059 the other two.
         */
        public static final int HRTC_ERR_CODE_REGION_NOT_COVERED = 90000048;

        public static final int HRTC_ERR_CODE_NOT_INCLUDE_MLSDK = 90000058;

    }
}
