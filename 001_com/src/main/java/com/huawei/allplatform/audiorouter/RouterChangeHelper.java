/*
 * Applies a chosen output mode to Android's AudioManager by turning the speakerphone on or off,
 * starting or stopping Bluetooth SCO, or routing to A2DP. audioRouteChangeWithMode is the entry
 * point; it takes a mode from AudioRouterConstant and, for Bluetooth, a scenario where 0 means
 * call/SCO and other values mean A2DP. Speaker and earpiece switches are skipped while SCO or A2DP
 * is on and the adapter is enabled. The wired and Bluetooth headset flags are sampled once at
 * construction and afterwards change only through setters.
 */
package com.huawei.allplatform.audiorouter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.media.AudioManager;

import com.huawei.allplatform.utils.logger.Logger;

/**
 * 路由切换的动作
 */
public class RouterChangeHelper {
    private static final String TAG = "RouterChangeHelper";

    private AudioManager audioManager;

    private boolean isWireHeadSetConnected = false;
    private boolean isBluetoothHeadSetConnected = false;

    public RouterChangeHelper(AudioManager audioManager) {
        this.audioManager = audioManager;
        try {
            isWireHeadSetConnected = audioManager.isWiredHeadsetOn();
            // Any state other than STATE_DISCONNECTED, such as connecting, counts as connected.
            isBluetoothHeadSetConnected = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET) != BluetoothHeadset.STATE_DISCONNECTED;
            // 不是逻辑回调，只是初始化的判断
        } catch (Exception e) {
            // A failure in either query resets both flags to false, even if the wired query had
            // already succeeded.
            Logger.e(TAG, "getProfileConnectionState error: " + e.getMessage());
            isWireHeadSetConnected = false;
            isBluetoothHeadSetConnected = false;
        }
        Logger.i(TAG, "WireHeadSetConnected: "+ isWireHeadSetConnected + ", " +
                        "BluetoothHeadSetConnected: " + isBluetoothHeadSetConnected);
    }

    /**
     * Modes outside the four cases, such as -1, are ignored; audioScenario matters only for
     * MODE_BLUETOOTH.
     */
    public void audioRouteChangeWithMode(int audioMode, int audioScenario) {
        switch (audioMode)
        {
            case AudioRouterConstant.MODE_BLUETOOTH:
                changeToBlueTooth(audioScenario);
                break;
            case AudioRouterConstant.MODE_HEADSET:
                changeToHeadsetMode();
                break;
            case AudioRouterConstant.MODE_EARPIECE:
                changeToEarpieceMode();
                break;
            case AudioRouterConstant.MODE_SPEAKER:
                changeToSpeakerMode();
                break;
        }
    }

    /**
     * 听筒模式，扬声器关闭
     */
    private void changeToEarpieceMode(){
        Logger.i(TAG, "changeToEarpieceMode isBluetoothConnected: " + isBluetoothConnected());
        if (!isBluetoothConnected())  // 此时如果有蓝牙接入则不干
        {
            // 蓝牙未连接时关闭扬声器
            audioManager.setSpeakerphoneOn(false);
            Logger.i(TAG, "changeToEarpieceMode setSpeakerphoneOn done ");
        }
    }

    /**
     * 扬声器模式，蓝牙未连接时打开扬声器
     */
    private void changeToSpeakerMode(){
        Logger.i(TAG, "changeToSpeakerMode isBluetoothConnected: " + isBluetoothConnected());
        // Uses the same Bluetooth guard as the earpiece path, so a speaker request while Bluetooth
        // is active leaves the speakerphone untouched.
        if (!isBluetoothConnected())
        {
            audioManager.setSpeakerphoneOn(true);
            Logger.i(TAG, "changeToSpeakerMode setSpeakerphoneOn done ");
        }
    }

    /**
     * 耳机模式：扬声器与蓝牙关闭
     */
    public void changeToHeadsetMode() {
        Logger.i(TAG, "changeToHeadsetMode create ");
        // Unlike the speaker and earpiece paths, this runs whatever the Bluetooth state and stops
        // SCO before switching the speaker off.
        enableBluetooth(false); // 关闭蓝牙SCO
        audioManager.setSpeakerphoneOn(false);
        Logger.i(TAG, "changeToHeadsetMode setSpeakerphoneOff done ");
    }

    /**
     * 蓝牙场景
     *
     * @param audioScenario 0为通话场景(SCO)，其他为音乐场景(A2DP)
     */
    private void changeToBlueTooth(final int audioScenario) {
        Logger.i(TAG, "changeToBlueTooth scenario:" + audioScenario);
        // Scenario 0 asks for SCO, which starts only during a call; 1 and any other value take the
        // A2DP path.
        switch (audioScenario) {
            case AudioRouterConstant.MODE_CONF:
                enableBluetooth(true);
                break;
            case AudioRouterConstant.MODE_MUSIC:
            default:
                setBluetoothA2dpOn();
                break;
        }
    }

    /**
     * 判定蓝牙是否已经开启, 需要依赖蓝牙事件动作
     */
    public boolean isBluetoothConnected() {
        // SCO or A2DP being on is not enough on its own; the default adapter must also be enabled.
        return (audioManager.isBluetoothScoOn()||audioManager.isBluetoothA2dpOn()) &&
                BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * @Description: 设置蓝牙的使能.
     * @param enable true为enable, false则为disable.
     * @return 0.
     */
    public int enableBluetooth(final boolean enable) {
        Logger.i(TAG, "====>enableBluetooth is enable: "+ enable);
        return this.setBluetoothScoService(enable);
    }

    /**
     * @Description: 启动或关闭蓝牙SCO，启动仅在通话中生效
     * @param enable true为启动；false为关闭
     * @return 0
     */
    public int setBluetoothScoService(final boolean enable) {

        // Outside a call a start request does nothing, while a stop needs no call check. The
        // return value is 0 in every case, so it carries no status.
        if (enable && HWAudioManager.getInstance().getInCall()) {
            audioManager.startBluetoothSco();
            Logger.i(TAG, "setBluetoothScoService 启动蓝牙 ");
        } else if (!enable) {
            audioManager.stopBluetoothSco();
            Logger.i(TAG, "setBluetoothScoService 关闭蓝牙 ");
        }
        return 0;
    }

    /**
     * 配置是否使用蓝牙SCO
     */
    public void enableBluetoothSco(int audioScenario)
    {
        // MODE_CONF turns the SCO flag on and MODE_MUSIC turns it off. Other scenarios leave it
        // unchanged.
        if (audioScenario == AudioRouterConstant.MODE_CONF)
        {
            audioManager.setBluetoothScoOn(true);
        }
        else if (audioScenario == AudioRouterConstant.MODE_MUSIC)
        {
            audioManager.setBluetoothScoOn(false);
        }
    }

    /**
     * 音乐场景下蓝牙使用a2dp场景
     */
    public void setBluetoothA2dpOn() {
        Logger.i(TAG, "setBluetoothA2dpOn ");
        try {
            audioManager.setBluetoothScoOn(false); //为了关闭AudioSystem.FORCE_BT_SCO状态
            audioManager.stopBluetoothSco(); // 由于蓝牙关闭的异步性，导致关闭蓝牙后需要过一会才能设置成功．为规避这个异常
            Logger.i(TAG, "setBluetoothA2dpOn isBluetoothScoOn = " + audioManager.isBluetoothScoOn());
            // Blocks the calling thread for 500 ms before the route change. An interruption skips
            // setRouting and is only logged.
            Thread.sleep(500);
            audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_BLUETOOTH_A2DP, AudioManager.ROUTE_BLUETOOTH_SCO); // 路由切换到蓝牙A2DP输出
        } catch (InterruptedException e) {
            Logger.e(TAG, "exception ", e);
        }
    }

    public boolean isWireHeadSetConnected() {
        return isWireHeadSetConnected;
    }

    /**
     * Nothing in this class updates the flags after construction, so callers keep them current
     * through these setters.
     */
    public void setWireHeadSetConnected(boolean isWireHeadSetConnected) {
        this.isWireHeadSetConnected = isWireHeadSetConnected;
    }

    public boolean isBluetoothHeadSetConnected() {
        return isBluetoothHeadSetConnected;
    }

    public void setBluetoothHeadSetConnected(boolean isBluetoothHeadSetConnected) {
        this.isBluetoothHeadSetConnected = isBluetoothHeadSetConnected;
    }

    /**
     * Wired takes precedence: both flags true gives HEADSET_CONNECTED (1), Bluetooth alone gives
     * BLUETOOTH_CONNECTED (2), and neither gives NO_PLUGIN_CONNECTED (0).
     */
    private int isHeadSetOrBluetoothConnect(){
        int statues =  AudioRouterConstant.NO_PLUGIN_CONNECTED;
        if(isWireHeadSetConnected){
            statues = AudioRouterConstant.HEADSET_CONNECTED;
        }else if(isBluetoothHeadSetConnected){ // 有线耳机优先
            statues = AudioRouterConstant.BLUETOOTH_CONNECTED;
        }
        return statues;
    }

}
