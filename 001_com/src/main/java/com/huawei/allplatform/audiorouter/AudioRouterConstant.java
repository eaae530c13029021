/*
 * Integer constants shared by the router: output modes, plug events, connection states and audio
 * scenarios. Several names share a value, so a number means what the field it travels through
 * says.
 */
package com.huawei.allplatform.audiorouter;

public class AudioRouterConstant
{
    /**
     * 默认为-1
     * */
    public static final int MODE_INIT = -1;
    public static final int MODE_NO_NEED_CHANGE = -1;
    public static final int MODE_AUTO = MODE_INIT;

    /**
     * onAudioRouterChanged返回的路由
     * */
    public static final int MODE_EARPIECE = 1;
    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 2;
    public static final int MODE_BLUETOOTH = 3;
    /**
     * MODE_CONF (0) and MODE_MUSIC (1) are scenario values; RouterChangeHelper sends 0 to SCO and
     * other values to A2DP.
     */
    public static final int MODE_CONF = 0;


    /**
     * 对应参数为statues，这个不是deviceType，根据插录事件变化，判断connect与disconnect的状态
     * */
    public static final int PLUGIN_EXTRACT = 0;
    public static final int PLUGIN_INSERT = 1;
    public static final int HEADSET_CONNECTED = 1;// 有线耳机已接入
    public static final int BLUETOOTH_CONNECTED = 2;
    public static final int NO_PLUGIN_CONNECTED = 0;//当前无耳机接入

    public static final int MODE_MUSIC =1;
}
