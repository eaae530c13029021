/*
 * Holds fixed values for an HRTC engine layer: top-level status codes, a log tag and
 * access-network names, plus nested HRTCErrorCode and HRTCNotifyMsgType holders of integer codes.
 * No type here has methods or state. Every member is a public static final compile-time constant,
 * so Java copies its value into each class that reads it, and changing a value needs those classes
 * rebuilt.
 */
package com.huawei.allplatform;

public class HRTCConstants {
    /**
     * Success is 0, which keeps it distinct from the -1 handle marker and the context-null code 1.
     */
    public final static int HRTC_INVALID_HANDLE = -1;
    public final static int HRTC_CONTEXT_NULL = 1;
    public final static int HRTC_SUCCESS = 0;
    public final static String HRTC_CARRIER_NONE = "";
    /**
     * This is a single shared tag string, so all log lines that use it can be filtered together.
     */
    public final static String HRTC_LOG_TAG = "HRTCEngine";
    /**
     * Every access-network value is a lowercase string, including the punctuated forms "hspa+",
     * "td-scdma", "lte_ca" and "1xrtt". A match has to use exactly these spellings.
     */
    public final static String HRTC_ACCESS_NET_NONE = "none";
    public final static String HRTC_ACCESS_NET_UMB = "umb";
    public final static String HRTC_ACCESS_NET_GSM = "gsm";
    public final static String HRTC_ACCESS_NET_OTHER = "other";
    public final static String HRTC_ACCESS_NET_2G = "2g";
    public final static String HRTC_ACCESS_NET_3G = "3g";
    public final static String HRTC_ACCESS_NET_EDGE = "edge";
    public final static String HRTC_ACCESS_NET_GPRS = "gprs";
    public final static String HRTC_ACCESS_NET_UMTS = "umts";
    public final static String HRTC_ACCESS_NET_CDMA = "cdma";
    public final static String HRTC_ACCESS_NET_EHRPD = "ehrpd";
    public final static String HRTC_ACCESS_NET_4G = "4g";
    public final static String HRTC_ACCESS_NET_HSPA = "hspa";
    public final static String HRTC_ACCESS_NET_HSUPA = "hsupa";
    public final static String HRTC_ACCESS_NET_HSDPA = "hsdpa";
    public final static String HRTC_ACCESS_NET_ONEXRTT = "1xrtt";
    public final static String HRTC_ACCESS_NET_HSPA_PLUS = "hspa+";
    public final static String HRTC_ACCESS_NET_TDSCDMA = "td-scdma";
    public final static String HRTC_ACCESS_NET_WCDMA = "wcdma";
    public final static String HRTC_ACCESS_NET_LTE = "lte";
    public final static String HRTC_ACCESS_NET_LTE_CA = "lte_ca";
    /**
     * "5g" and "nr", like "4g" and "lte", are separate strings, so code matching one of these
     * generations has to list both spellings.
     */
    public final static String HRTC_ACCESS_NET_5G = "5g";
    public final static String HRTC_ACCESS_NET_NR = "nr";
    public final static String HRTC_ACCESS_NET_WIFI = "wifi";
    /**
     * These two generic words sit beside the specific radio names and are distinct from all of
     * them.
     */
    public final static String HRTC_MOBILE = "mobile";
    public final static String HRTC_CELLULAR = "cellular";
    /**
     * Ethernet has a short and a long form, "eth" and "ethernet", and each is its own value.
     */
    public final static String HRTC_ACCESS_NET_ETHERNET_SHORT = "eth";
    public final static String HRTC_ACCESS_NET_ETHERNET = "ethernet";


    /**
     * The error numbers run consecutively from 90000001 to 90000045, then 90000048, then 90000051
     * to 90000054. A new code must not reuse any of these values.
     */
    public static final class HRTCErrorCode {
        public static final int HRTC_ERR_CODE_SDK_INTERNAL_ERROR = 90000001;
        public static final int HRTC_ERR_CODE_MSG_TOOLARGE = 90000002;
        public static final int HRTC_ERR_CODE_MEM_NOT_ENOUGH = 90000003;
        public static final int HRTC_ERR_CODE_SYNSEND_MSG_ERR = 90000004;
        public static final int HRTC_ERR_CODE_PARAM_ERROR = 90000005;
        public static final int HRTC_ERR_CODE_API_CALLED_IN_WRONG_ORDER = 90000006;
        public static final int HRTC_ERR_CODE_SETUP_LOCAL_VIEW_FAIL = 90000007;
        public static final int HRTC_ERR_CODE_START_REMOTE_STREAM_VIEW_FAIL=90000008;
        public static final int HRTC_ERR_CODE_SET_DEVICE_FAIL = 90000009;
        public static final int HRTC_ERR_CODE_INITIALIZING=90000010;
        public static final int HRTC_ERR_CODE_UN_INITIALIZING=90000011;
        public static final int HRTC_ERR_CODE_LOG_UPLOADING=90000012;
        public static final int HRTC_ERR_CODE_MEDIA_PORT_ERROR=90000013;
        public static final int HRTC_ERR_CODE_WATCH_VIEW_TOO_MUCH=90000014;
        public static final int HRTC_ERR_CODE_MEDIA_CMP_ERR=90000015;
        public static final int HRTC_ERR_CODE_SERVER_NO_RESPONSE=90000016;
        public static final int HRTC_ERR_CODE_USER_ROLE_CHANGE_FAIL=90000017;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_FAIL=90000018;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_STATUS_BUSY=90000019;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_SERVER_ERROR=90000020;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_SERVICE_UNREACHABLE=90000021;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_FAIL=90000022;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_RETRY=90000023;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_AUTH_CLOCK_SYNC=90000024;
        public static final int HRTC_ERR_CODE_JOIN_ROOM_URL_NOT_RIGHT=90000025;
        public static final int HRTC_ERR_CODE_KICKED_OFF=90000026;
        public static final int HRTC_ERR_CODE_SCREEN_SHARE_FAIL=90000027;
        public static final int HRTC_ERR_CODE_EXT_MEDIA_OUTPUT=90000028;
        public static final int HRTC_ERR_CODE_RECONNECT_FAILED=90000029;
        public static final int HRTC_ERR_CODE_SERVER_BREAK_DOWN=90000030;
        public static final int HRTC_ERR_CODE_SIGNATURE_EXPIRED=90000031;
        public static final int HRTC_ERR_CODE_SET_REMOTE_RENDER_MODE_FAIL=90000032;
        public static final int HRTC_ERR_CODE_SET_REMOTE_AUDIO_MUTE_FAIL=90000033;
        public static final int HRTC_ERR_CODE_CONNECT_OTHER_ROOM_FAIL=90000034;
        public static final int HRTC_ERR_CODE_DISCONNECT_OTHER_ROOM_FAIL=90000035;
        public static final int HRTC_ERR_CODE_SET_USEROLE_NOT_ALLOWED=90000036;
        public static final int HRTC_ERR_CODE_EXT_MEDIA_CAPTURE_INPUT=90000037;
        public static final int HRTC_ERR_CODE_SET_EXTAUDIO_CAPTURE_FAIL=90000038;
        public static final int HRTC_ERR_CODE_SET_EXTVIDEO_CAPTURE_FAIL=90000039;
        public static final int HRTC_ERR_CODE_SET_SHARE_COMPUTER_SOUND_FAIL=90000040;
        public static final int HRTC_ERR_CODE_SET_LOCAL_AUDIO_MUTE_FAIL=90000041;
        public static final int HRTC_ERR_CODE_SET_LOCAL_VIDEO_MUTE_FAIL=90000042;
        public static final int HRTC_ERR_CODE_USER_REMOVED=90000043;
        public static final int HRTC_ERR_CODE_ROOM_DISMISSED=90000044;
        public static final int HRTC_ERR_CODE_SETUP_REMOTE_VIEW_FAIL=90000045;
        public static final int HRTC_ERR_CODE_REGION_NOT_COVERED=90000048;
        public static final int HRTC_ERR_CODE_AUDIO_ROUTE_HANDLER_NOT_INIT=90000051;
        public static final int HRTC_ERR_CODE_AUDIO_ROUTE_PLUGIN_CONNECTED=90000052;
        public static final int HRTC_ERR_CODE_AUDIO_ROUTE_NO_NEED_CHANGE = 90000053;
        public static final int HRTC_ERR_CODE_AUDIO_ROUTE_CHANGE_ERROR = 90000054;

        /**
         * This zero matches HRTC_SUCCESS in the outer class, so either constant can be used to
         * test for success.
         */
        public static final int HRTC_ERR_CODE_SUCCESS = 0;
    }

    /**
     * Event type numbers are not declared in order. For example, 14 follows 17, 18 follows 19, and
     * 12 and 11 appear near the end. No constant takes 9, 10, 13, 15, 25, 30, 45, 52 or 59, so a
     * new event needs a value that is not already listed.
     */
    public static final class HRTCNotifyMsgType {
        /**
         * HRTC_EVT_BEGIN is 0, the lowest value in this holder. Every other event is numbered
         * above it.
         */
        public static final int HRTC_EVT_BEGIN = 0;
        public static final int HRTC_EVT_ON_WARNING = 1;
        public static final int HRTC_EVT_ON_ERROR = 2;
        public static final int HRTC_EVT_ON_JOIN_ROOM_SUCCESS = 3;
        public static final int HRTC_EVT_ON_LEAVE_ROOM = 4;
        public static final int HRTC_EVT_ON_USER_JOINED = 5;
        public static final int HRTC_EVT_ON_USER_OFFLINE = 6;
        public static final int HRTC_EVT_ON_FIRST_REMOTE_VIDEO_DECODED = 7;
        public static final int HRTC_EVT_ON_CONNECTION_STATE_CHANGED = 8;
        public static final int HRTC_EVT_ON_AUDIO_ROUTE_CHANGED = 16;
        public static final int HRTC_EVT_ON_VIDEO_STATS = 17;
        /**
         * This value is 14, while the room-aware role change further down is 28. The two are
         * distinct events.
         */
        public static final int HRTC_EVT_ON_USER_ROLE_CHANGED = 14;

        public static final int HRTC_EVT_ON_AUDIO_STATS = 19;
        public static final int HRTC_EVT_ON_JOIN_ROOM_FAILURE = 18;
        public static final int HRTC_EVT_ON_SCREENSHARE_STARTED = 20;
        public static final int HRTC_EVT_ON_SCREENSHARE_STOPED = 21;
        public static final int HRTC_EVT_ON_SUB_STREAM_AVAILABLE = 22;
        public static final int HRTC_EVT_ON_SUB_STREAM_STATS = 23;

        public static final int HRTC_EVT_ON_SIGNATURE_EXPIRED = 24;
        public static final int HRTC_EVT_ON_CONNECT_OTHERROOM_RESULT = 26;
        public static final int HRTC_EVT_ON_DISCONNECT_OTHERROOM_RESULT = 27;
        public static final int HRTC_EVT_ON_USER_ROLE_CHANGED_WITH_ROOMID = 28;
        public static final int HRTC_EVT_ON_REJOIN_ROOM_SUCCESS = 29;
        public static final int HRTC_EVT_ON_REMOTE_AUDIO_STATE_CHANGED = 31;
        public static final int HRTC_EVT_ON_REMOTE_VIDEO_STATE_CHANGED = 32;
        public static final int HRTC_EVT_ON_USER_VOLUME_NOTIFY = 33;
        public static final int HRTC_EVT_ON_START_AUDIO_FILE_NOTIFY = 34;
        public static final int HRTC_EVT_ON_STOP_AUDIO_FILE_NOTIFY = 35;
        public static final int HRTC_EVT_ON_PAUSE_AUDIO_FILE_NOTIFY = 36;
        public static final int HRTC_EVT_ON_RESUME_AUDIO_FILE_NOTIFY = 37;
        public static final int HRTC_EVT_ON_LOCAL_AUDIO_STATE_CHANGED = 38;
        public static final int HRTC_EVT_ON_LOCAL_VIDEO_STATE_CHANGED = 39;
        public static final int HRTC_EVT_ON_NETWORK_TEST_RESULT = 40;
        public static final int HRTC_EVT_ON_NETWORK_TEST_QUALITY = 41;

        /**
         * The up and down variants take adjacent numbers, 42 and 43.
         */
        public static final int HRTC_EVT_ON_HOWL_UP_FLAG = 42;
        public static final int HRTC_EVT_ON_HOWL_DOWN_FLAG = 43;

        public static final int HRTC_EVT_ON_NETWORK_QUALITY =44;

        public static final int HRTC_EVT_ON_RECV_MEDIA_STREAM_PACKET_COUNT = 46;
        public static final int HRTC_EVT_ON_RENDER_SUCCESS = 47;
        public static final int HRTC_EVT_ON_UPDATE_LOCAL_USER_NAME = 48;
        public static final int HRTC_EVT_ON_UPDATE_REMOTE_USER_NAME = 49;

        public static final int HRTC_EVT_ON_UPDATE_LOCAL_USER_NAME_FAILURE = 50;

        public static final int HRTC_EVT_ON_FIRST_REMOTE_SUBSTREAM_DECODED = 51;

        public static final int HRTC_EVT_ON_FIRST_REMOTE_AUDIO_DECODED = 53;

        public static final int HRTC_EVT_ON_FIRST_LOCAL_AUDIO_FRAME = 54;

        public static final int HRTC_EVT_ON_FIRST_LOCAL_VIDEO_FRAME = 55;

        public static final int HRTC_EVT_ON_MEDIA_CONN_STATE_CHANGED = 56;
        
        public static final int HRTC_EVT_ON_AUDIO_FILE_STATE_CHANGED = 57;

        public static final int HRTC_EVT_ON_AUDIO_CLIP_FINISHED = 58;

        public static final int HRTC_EVT_ON_AUDIO_MIXING_FINISHED = 60;
        /**
         * These two log-upload events use low numbers, 12 and 11, that fall inside the range of
         * the earlier events.
         */
        public static final int HRTC_EVT_ON_LOG_UPLOAD_PROGRESS = 12;
        public static final int HRTC_EVT_ON_LOG_UPLOAD_RESULT = 11;

        /**
         * At 61, this is the highest event number defined here.
         */
        public static final int HRTC_EVT_ON_RTC_STATS = 61;
    }
}
