/*
 * Keeps Android audio output (speaker, earpiece, wired or USB headset, Bluetooth) routed for a
 * call and tells registered listeners when the route changes. One shared instance comes from
 * getInstance and is set up once by init. innerInit builds a RouterChangeHelper, which applies a
 * route to AudioManager, and an AudioDirector, which picks the next output from plug events and
 * user clicks; it then sets the first route and registers a broadcast receiver for headset and
 * Bluetooth events plus an AudioDeviceCallback for USB headsets. Most event paths ask
 * audioDirector for an output, apply it with curScenario, refresh deviceType, deviceName and
 * btType through setDeviceType, and notify listeners under mRouterChangeLock only when the output
 * differs from currentAudioMode. setInCall(true) must come before changeAudioRouter(boolean),
 * because it starts the background handler and the phone-state receiver that restores the route
 * after a phone call.
 */
package com.huawei.allplatform.audiorouter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.allplatform.HRTCConstants;
import com.huawei.allplatform.HRTCEnums;
import com.huawei.allplatform.utils.logger.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HWAudioManager {
    /**
     * Values of btType reported in onDeviceChanged: SCO when Bluetooth carries call audio in the
     * conference scenario, A2DP otherwise.
     */
    private static final String BT_SCO = "SCO";
    private static final String BT_A2DP = "A2DP";
    private static final String TAG = "HWAudioManager";
    /**
     * The single instance, created lazily inside getInstance under the class lock.
     */
    private static HWAudioManager mHWAudioManager = null;
    /**
     * Set to true by init and never cleared in this class, so only the first init call builds the
     * helpers and registers receivers.
     */
    private boolean hasInit = false;
    /**
     * Changed only by setInCall. It decides whether Bluetooth gets SCO or A2DP in BlueToothThread,
     * what the phone-state receiver does when a phone call ends, and whether unplugging a headset
     * onto Bluetooth is acted on.
     */
    private boolean isInCall = false;

    /**
     * Broadcast action strings added to the device filter in registerOutputDevicesChangeObserver;
     * only ACTION_ACTIVE_DEVICE_CHANGED has a branch in the receiver.
     */
    private static final String AUDIO_STATE_CHANGED = "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED";
    private static final String ACTION_ACTIVE_DEVICE_CHANGED = "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";

    public AudioDirector audioDirector;
    public AudioManager audioManager;
    /**
     * Listeners receive onAudioRouterChanged and onDeviceChanged; add, remove and the change
     * notifications take mRouterChangeLock around this list.
     */
    public List<AudioRouterChangeReceiver> routerChangeListeners = new ArrayList<>();
    private Context mContext;
    /**
     * Handler on mBackgroundThread, which exists only while in a call; it stays null until the
     * first setInCall(true).
     */
    private Handler mBackHandler;
    private HandlerThread mBackgroundThread;
    /**
     * Main-looper handler, created in innerInit and used for the delayed Bluetooth check and for
     * notifications outside a call.
     */
    private Handler mHandler;
    private RouterChangeHelper mRouterChangeHelper;
    /**
     * Guards routerChangeListeners and currentAudioMode, so a receiver, a timer and a handler
     * reporting at the same time cannot send duplicate notifications.
     */
    private final Object mRouterChangeLock = new Object();
    // 初始化当前场景为通话
    private int curScenario = AudioRouterConstant.MODE_CONF;
    /**
     * Last output reported to listeners. The starting value -1 differs from every real output, so
     * the first real change is always reported; after that a notification is skipped when the
     * output matches this value.
     */
    private int currentAudioMode = -1;

    /**
     * Wired state as seen by WiredHeadsetCallback and checkUsbWiredHeadsetPluggedIn.
     * onHeadsetPluggedInChanged acts only when its argument differs from this value, and
     * setAudioMode picks MODE_NORMAL while it is true.
     */
    private boolean mIsPluggedIn = false;

    /**
     * Device details passed to onDeviceChanged. setDeviceType resets deviceName and btType to
     * "unknown" for every output except Bluetooth.
     */
    private int deviceType = 0;
    private String deviceName = "unknown";
    private String btType = "unknown";

    /**
     * Handles adapter on/off, headset-profile connection, active-device and wired-plug broadcasts.
     * Each branch may set output and isNeednotify, and the shared block at the end reports the
     * result once.
     */
    private BroadcastReceiver headsetAndBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or empty action is logged and dropped before any state is touched.
            if (intent == null) {
                Logger.e(TAG, "intent is null return ");
                return;
            }
            String action = intent.getAction();
            Logger.i(TAG, "headsetAndBluetoothReceiver action: " + action);
            if (TextUtils.isEmpty(action)) {
                Logger.e(TAG, "action is null or 0-length return ");
                return;
            }
            // output stays -1 unless a branch gets a route from audioDirector; isNeednotify marks
            // that the route was applied and listeners should hear of it.
            boolean isNeednotify = false;
            int output = -1;

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        Logger.i(TAG, "debug info 蓝牙打開");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // Adapter turned off: clear the Bluetooth flag first so audioDirector sees
                        // the device gone, let it choose a replacement, drop the Bluetooth
                        // channel, then apply the replacement if one was returned.
                        mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                        output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_BLUETOOTH, AudioRouterConstant.PLUGIN_EXTRACT);
                        Logger.i(TAG, "audioLog: 蓝牙关闭 devicePlugForChange, output = " + output);
                        mRouterChangeHelper.enableBluetooth(false);
                        //发送Router
                        if (output != -1) {
                            mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                            setDeviceType(output);
                            isNeednotify = true;
                        }
                        Logger.i(TAG, "debug info 蓝牙关闭");
                        break;
                    default:
                        break;

                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // Headset-profile connection changes drive routing only below Android 9; from
                // Android 9 the active-device broadcast below does it, so both paths do not run
                // for one event.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                Logger.i(TAG, "ACTION_CONNECTION_STATE_CHANGED state = " + state);
                // The device name is saved whenever the intent carries a device, even for states
                // that change no route, so a later Bluetooth notification can report it.
                BluetoothDevice newAudioDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (newAudioDevice != null) {
                    deviceName = newAudioDevice.getName();
                }
                switch (state) {
                    case BluetoothProfile.STATE_CONNECTED:
                        // 蓝牙耳机链接
                        Logger.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机连接,Android 版本是否小于9？ = " + (Build.VERSION.SDK_INT < Build.VERSION_CODES.P));
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                            // BlueToothThread waits and may sleep, so it runs off the broadcast
                            // thread.
                            new BlueToothThread().start();
                        }
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                            // Same disconnect steps as adapter-off: clear the flag, get the
                            // fallback output from audioDirector, release Bluetooth, apply the
                            // fallback.
                            output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_BLUETOOTH, AudioRouterConstant.PLUGIN_EXTRACT);
                            Logger.i(TAG, "audioLog: 蓝牙耳机断开 devicePlugForChange output = " + output);
                            mRouterChangeHelper.enableBluetooth(false);
                            if (output != -1) {
                                mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                                setDeviceType(output);
                                isNeednotify = true;
                            }
                        }

                        if (newAudioDevice == null) {
                            Logger.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开 !");
                        } else {
                            Logger.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开");
                        }
                        break;
                    default:
                        break;
                }
            }else if(ACTION_ACTIVE_DEVICE_CHANGED.equals(action)){
                // Android 9 以下版本不处理此广播
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
                    Logger.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED Android 9 以下版本，不需要关注");
                    return;
                }
                // A non-null device means a headset became active and starts BlueToothThread; a
                // null device means no active headset, so the route falls back as on disconnect.
                BluetoothDevice newAudioDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if(newAudioDevice != null){
                    mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                    // 蓝牙耳机链接
                    new BlueToothThread().start();
                    Logger.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED 带上蓝牙耳机");

                }else{
                    mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                    output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_BLUETOOTH, AudioRouterConstant.PLUGIN_EXTRACT);
                    Logger.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED 摘除蓝牙耳机 devicePlugForChange output = " + output);
                    //发送Router
                    if (output != -1) {
                        mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                        setDeviceType(output);
                        isNeednotify = true;
                    }

                    // Bluetooth is released after the fallback route has been applied, which
                    // differs from the disconnect branches where it is released before.
                    mRouterChangeHelper.enableBluetooth(false);
                }

            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                //获取头戴式耳机连接的状态
                int state = intent.getIntExtra("state", -1);
                //获取设备是否拥有麦克
                int mic = intent.getIntExtra("microphone", -1);
                // mic is read here but used only on insertion, where it overrides the device type
                // that setDeviceType wrote.
                Logger.i(TAG, "ACTION_HEADSET_PLUG mic = " + mic);
                switch (state) {
                    // state 0 is unplugged and 1 is plugged; any other value, including the -1
                    // default, changes nothing.
                    case 0:
                        mRouterChangeHelper.setWireHeadSetConnected(false);
                        output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_HEADSET, AudioRouterConstant.PLUGIN_EXTRACT);
                        //发送Router
                        if (output != -1) {
                            // When unplugging falls back to Bluetooth outside a call, the method
                            // returns at once: the route is not applied and listeners hear
                            // nothing, leaving Bluetooth audio as it was.
                            if (output == AudioRouterConstant.MODE_BLUETOOTH && !isInCall) {
                                Logger.i(TAG, "拔出耳机,但是并不再会议中，不需要打开sco通道，直接返回, output = " + output + ", isInCall = " + isInCall);
                                return;
                            }
                            mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                            setDeviceType(output);
                            isNeednotify = true;
                        }
                        Logger.i(TAG, "audioLog: 拔出耳机 devicePlugForChange = " + output);
                        break;
                    case 1:
                        mRouterChangeHelper.setWireHeadSetConnected(true);
                        // A wired headset takes over from Bluetooth, so the Bluetooth channel is
                        // turned off before audioDirector chooses the new route.
                        if (mRouterChangeHelper.isBluetoothHeadSetConnected()) {
                            Logger.i(TAG, "debug info 连上耳机，如果有蓝牙存在，需要断开蓝牙");
                            mRouterChangeHelper.enableBluetooth(false);
                        }
                        output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_HEADSET, AudioRouterConstant.PLUGIN_INSERT);
                        //发送Router
                        Logger.i(TAG, "audioLog: 插入耳机devicePlugForChange" + output);
                        if (output != -1) {
                            mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                            setDeviceType(output);
                            // Example: a plug with microphone=1 gives output MODE_HEADSET,
                            // setDeviceType writes NO_MIC, and this line replaces it with WITH_MIC
                            // before listeners are notified.
                            if (mic == 1) {
                                deviceType = HRTCEnums.HRTCDeviceType.HRTC_DEVICE_TYPE_WITH_MIC.ordinal();
                            } else {
                                deviceType = HRTCEnums.HRTCDeviceType.HRTC_DEVICE_TYPE_NO_MIC.ordinal();
                            }
                            isNeednotify = true;
                        }
                        Logger.i(TAG, "debug info 插入耳机");
                        break;
                    default:
                        break;
                }

            }
            // Shared report for every branch above; the currentAudioMode check stops a second
            // callback when the route did not actually change.
            if (isNeednotify) {
                Logger.i(TAG, "Notify to business, output ===  " + output);
                synchronized (mRouterChangeLock) {
                    Logger.i(TAG, "headsetAndBluetoothReceiver : output === " + output + ", currentAudioMode = " + currentAudioMode);
                    if (currentAudioMode != output) {
                        for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                            businessChangeListener.onAudioRouterChanged(output);
                            businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                        }
                        currentAudioMode = output;
                    }
                }
            }
        }
    };

    /**
     * Registered only between setInCall(true) and setInCall(false). When a phone call ends it puts
     * the app's route back, since the phone call may have moved audio to another output.
     */
    private BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(TAG, "on phone state receive");
            // Outgoing-call broadcasts only log; routing depends solely on the call state read
            // from TelephonyManager.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {
                Logger.i(TAG, "on call outgoing");
                return;
            }
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                // CALL_STATE_IDLE
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.i(TAG, "CallState -> CALL_STATE_IDLE");

                    // Inside the app's own call, Bluetooth is restored after 1 s and other outputs
                    // after 2 s, giving the system time to leave its phone-call mode first.
                    if (isInCall) {
                        final int output = audioDirector.getAudioRouter(false);
                        Logger.d(TAG, "CALL_STATE_IDLE output : " + output);
                        if (output == AudioRouterConstant.MODE_BLUETOOTH) {
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    // Conference scenario puts call audio on SCO in communication
                                    // mode; other scenarios use A2DP in normal mode. btType
                                    // follows, so onDeviceChanged reports the channel actually
                                    // chosen.
                                    if(curScenario == AudioRouterConstant.MODE_CONF){
                                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                        mRouterChangeHelper.enableBluetooth(true);
                                        btType = BT_SCO;
                                    }else{
                                        audioManager.setMode(AudioManager.MODE_NORMAL);
                                        mRouterChangeHelper.setBluetoothA2dpOn();
                                        btType = BT_A2DP;
                                    }
                                    Logger.i(TAG, "CallState -> CALL_STATE_IDLE，enableBluetooth output == " + output);
                                    synchronized (mRouterChangeLock) {
                                        Logger.i(TAG, "phoneStateReceiver 0: output === " + output + ", currentAudioMode = " + currentAudioMode);
                                        if (currentAudioMode != output) {
                                            for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                                                businessChangeListener.onAudioRouterChanged(output);
                                                businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                                            }
                                            currentAudioMode = output;
                                        }
                                    }
                                }
                            };
                            new Timer().schedule(task, 1000);
                        } else if (output != -1) {
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    // Route is read again after the delay and reapplied only if it
                                    // still equals the one seen when the phone call ended, so a
                                    // device change during the wait is not overridden.
                                    final int newOutput = audioDirector.getAudioRouter(false);
                                    Logger.d(TAG, "CALL_STATE_IDLE newOutput : " + newOutput + " , output : " + output);
                                    if (newOutput == output) {
                                        mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                                        setDeviceType(output);
                                        Logger.i(TAG, "CallState -> CALL_STATE_IDLE，audioRouteChangeWithMode output == " + output);
                                        synchronized (mRouterChangeLock) {
                                            Logger.i(TAG, "phoneStateReceiver 1: output === " + output + ", currentAudioMode = " + currentAudioMode);
                                            if (currentAudioMode != output) {
                                                for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                                                    businessChangeListener.onAudioRouterChanged(output);
                                                    businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                                                }
                                                currentAudioMode = output;
                                            }
                                        }
                                    }
                                }
                            };
                            new Timer().schedule(task, 2000);
                        }
                        //挂断了就不在会议中了
                    } else {
                        // setInCall returns without doing anything when isInCall already equals
                        // its argument.
                        setInCall(0, false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    Logger.e(TAG, "exception ", e);
                                }
                                // Outside a call only non-Bluetooth outputs are reapplied after 2
                                // s, and listeners are not notified.
                                final int output = audioDirector.getAudioRouter(false);
                                Logger.i(TAG, "CALL_STATE_IDLE, getAudioRouter() output == " + output);
                                if (output != -1 && output != AudioRouterConstant.MODE_BLUETOOTH) {
                                    mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                                    setDeviceType(output);
                                }
                            }
                        }).start();
                    }

                    break;

                // CALL_STATE_RINGING
                case TelephonyManager.CALL_STATE_RINGING:

                    Logger.i(TAG, "CallState -> CALL_STATE_RINGING");

                    break;

                // CALL_STATE_OFFHOOK
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.i(TAG, "CallState -> CALL_STATE_OFFHOOK");

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Private so that instances come only from getInstance.
     */
    private HWAudioManager() {

    }

    /**
     * Creation and return both happen under the class lock, so concurrent first calls share one
     * instance.
     */
    public static HWAudioManager getInstance() {
        synchronized (HWAudioManager.class) {
            if (mHWAudioManager == null) {
                mHWAudioManager = new HWAudioManager();
            }
            return mHWAudioManager;
        }
    }

    /**
     * The receiver is registered on the application context and requires senders to hold the
     * BLUETOOTH permission. SCO audio-state and the two older headset actions are in the filter
     * but match no branch in the receiver, so they are only logged.
     */
    private void registerOutputDevicesChangeObserver() {
        Logger.i(TAG, "registerOutputDevicesChangeObserver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(ACTION_ACTIVE_DEVICE_CHANGED);
        intentFilter.addAction(AUDIO_STATE_CHANGED);
        mContext.getApplicationContext().registerReceiver(headsetAndBluetoothReceiver, intentFilter, Manifest.permission.BLUETOOTH, null);
    }

    /**
     * Registered by setInCall(true) and removed by setInCall(false); setInCall's equality check
     * keeps these two calls paired.
     */
    private void registerPhoneStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        mContext.getApplicationContext().registerReceiver(phoneStateReceiver, intentFilter);
    }

    private void unregisterPhoneStateReceiver() {
        mContext.getApplicationContext().unregisterReceiver(phoneStateReceiver);

    }

    /**
     * @param loudSpeakMode:0:speaker, 1:receiver, -1:default(manager)
     */
    public void init(Context context, int loudSpeakMode) {
        Logger.i(TAG, "init : loudSpeakMode == " + loudSpeakMode);
        // A second init is ignored even if it passes a different context or loudSpeakMode.
        if (hasInit) {
            Logger.i(TAG, "init : hasInit == true, loudSpeakMode == " + loudSpeakMode);
            return;
        }
        hasInit = true;
        innerInit(context, loudSpeakMode);
    }

    public void addRouterChangeListener(AudioRouterChangeReceiver businessChangeListener) {
        // Null listeners are ignored. ArrayList accepts duplicates, so a listener added twice gets
        // every callback twice.
        if (businessChangeListener == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            Logger.i(TAG, "addRouterChangeListener :" + routerChangeListeners.add(businessChangeListener) + " now number is : " + routerChangeListeners.size());
        }
    }

    /**
     * ArrayList.remove takes out one occurrence, so a listener added twice must be removed twice.
     */
    public void removeRouterChangeListener(AudioRouterChangeReceiver businessChangeListener) {
        if (businessChangeListener == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            Logger.i(TAG, "removeRouterChangeListener :" + routerChangeListeners.remove(businessChangeListener) + " now number is : " + routerChangeListeners.size());
        }
    }

    /**
     * Moves to the next output picked by audioDirector.userClickForChange, applies it at once and
     * returns 0 before listeners are told; -1 from the director becomes NO_NEED_CHANGE with
     * nothing applied.
     */
    public int changeAudioRouter() {
        final int output = audioDirector.userClickForChange();
        Logger.i(TAG, "changeAudioRouter : output === " + output);
        if (output == -1) {
            return HRTCConstants.HRTCErrorCode.HRTC_ERR_CODE_AUDIO_ROUTE_NO_NEED_CHANGE;
        }
        mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
        // Listeners are told 800 ms later, on the background handler, so the route change has time
        // to settle. mBackHandler exists only between setInCall(true) and setInCall(false), so
        // outside a call the main-looper handler is used instead.
        Handler notifyHandler = mBackHandler != null ? mBackHandler : mHandler;
        notifyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The lock and currentAudioMode check run 800 ms later, so if an event reported
                // this output meanwhile, listeners are not told twice.
                synchronized (mRouterChangeLock) {
                    Logger.i(TAG, "changeAudioRouter0 : output === " + output + ", currentAudioMode = " + currentAudioMode);
                    if (currentAudioMode != output) {
                        setDeviceType(output);
                        for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                            businessChangeListener.onAudioRouterChanged(output);
                            businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                        }
                        currentAudioMode = output;
                    }
                }
            }
        }, 800);
        return 0;
    }

    /**
     * Forces speaker on or off while in a call. It returns API_CALLED_IN_WRONG_ORDER before
     * setInCall(true) and PLUGIN_CONNECTED while any headset is connected.
     */
    public int changeAudioRouter(boolean isSpeaker) {
        if (mBackHandler == null) {
            Logger.d(TAG, "mHandler not init yet!");
            return HRTCConstants.HRTCErrorCode.HRTC_ERR_CODE_API_CALLED_IN_WRONG_ORDER;
        }
        // calibration reapplies the route audioDirector currently holds, so the checks below start
        // from the real route.
        int output = calibration();
        Logger.i(TAG, "changeAudioRouter : output === " + output + ", isSpeaker = " + isSpeaker);

        if (isBluetoothHeadSetConnected() || isWireHeadSetConnected()) {
            Logger.d(TAG, "BluetoothHeadSet or headSet is connected!");
            return HRTCConstants.HRTCErrorCode.HRTC_ERR_CODE_AUDIO_ROUTE_PLUGIN_CONNECTED;
        }
        if (isSpeaker) {
            // Already on speaker: reapply and notify after 800 ms. From any other known output,
            // changeAudioRouter steps to the next one through userClickForChange.
            if (output == AudioRouterConstant.MODE_SPEAKER) {
                mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                mBackHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mRouterChangeLock) {
                            Logger.i(TAG, "changeAudioRouter 1: output === " + output + ", currentAudioMode = " + currentAudioMode);
                            if (currentAudioMode != output) {
                                setDeviceType(output);
                                for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                                    businessChangeListener.onAudioRouterChanged(output);
                                    businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                                }
                                currentAudioMode = output;
                            }
                        }
                    }
                }, 800);
                return 0;
            } else {
                if (output != -1) {
                    return changeAudioRouter();
                }
            }
        } else {
            // Example: isSpeaker false with output MODE_SPEAKER steps away with changeAudioRouter;
            // with MODE_EARPIECE it returns NO_NEED_CHANGE; with -1 it reaches CHANGE_ERROR below.
            if (output == -1 || output == AudioRouterConstant.MODE_SPEAKER) {
                if (output == AudioRouterConstant.MODE_SPEAKER) {
                    return changeAudioRouter();
                }
            } else {
                Logger.i(TAG, "当前非外放状态，无需切换！！ ");
                return HRTCConstants.HRTCErrorCode.HRTC_ERR_CODE_AUDIO_ROUTE_NO_NEED_CHANGE;
            }
        }
        // Reached when output is -1, whichever way isSpeaker is set.
        Logger.i(TAG, "changeAudioRouter : output === " + output + ", 逻辑异常");
        return HRTCConstants.HRTCErrorCode.HRTC_ERR_CODE_AUDIO_ROUTE_CHANGE_ERROR;
    }

    /**
     * Connection flags are held by RouterChangeHelper, which the receivers and USB callback
     * update.
     */
    public boolean isWireHeadSetConnected() {
        return mRouterChangeHelper.isWireHeadSetConnected();
    }

    public boolean isBluetoothHeadSetConnected() {
        return mRouterChangeHelper.isBluetoothHeadSetConnected();
    }

    /**
     * Enters or leaves a call. mode is compared with MODE_CONF to choose communication mode and
     * SCO, and is separate from curScenario, which is not changed here.
     */
    public void setInCall(final int mode, final boolean inCall) {
        Logger.i(TAG, "current setInCall status is : " + isInCall + ", now input setInCall status is : " + inCall + ", input setInCall mode :" + mode);
        // Repeated calls with the same state return early, so the receiver is never registered
        // twice and the background thread never started twice.
        if (isInCall == inCall) {
            Logger.i(TAG, "setInCall current setInCall status is same as input, so return!");
            return;
        }
        isInCall = inCall;
        if (inCall) {
            // The background handler is created here, before anything later in this method can
            // depend on it; leaving a call drops its queued work.
            registerPhoneStateReceiver();
            startBackgroundThread();
        } else {
            unregisterPhoneStateReceiver();
            stopBackgroundThread();
        }
        // The audio mode is set on its own thread, so it can finish before or after the routing
        // below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setAudioMode(mode, inCall);
            }
        }).start();

        // Only an active Bluetooth route gets its channel changed: SCO for a conference call, A2DP
        // for other calls or when leaving a call.
        if (isBluetoothHeadSetConnected() && audioDirector.getAudioRouter(true) == AudioRouterConstant.MODE_BLUETOOTH) {
            if(inCall){
                if(mode == AudioRouterConstant.MODE_CONF){
                    mRouterChangeHelper.enableBluetooth(true);
                    btType = BT_SCO;
                }else{
                    mRouterChangeHelper.setBluetoothA2dpOn();
                    btType = BT_A2DP;
                }
            }else{
                mRouterChangeHelper.setBluetoothA2dpOn();
                btType = BT_A2DP;
            }

        }
        else if (isWireHeadSetConnected() && audioDirector.getAudioRouter(true) == AudioRouterConstant.MODE_HEADSET) {
            if(inCall){
                mRouterChangeHelper.changeToHeadsetMode();
            }
        }
        // 进入通话时，通知当前路由状态
        if (inCall) {
            // On entering a call listeners always get the current route, even if it matches
            // currentAudioMode, which is then updated.
            final int output = getCurrentRouteState();
            synchronized (mRouterChangeLock) {
                Logger.i(TAG, "setInCall : output === " + output + ", currentAudioMode = " + currentAudioMode);
                for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                    //只是通知当前状态，不进行audioRouteChangeWithMode处理
                    businessChangeListener.onAudioRouterChanged(output);
                    businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                }
                currentAudioMode = output;
            }
        }

    }

    public boolean getInCall() {
        return isInCall;
    }

    /**
     * Example: MODE_CONF, inCall true and no USB headset gives MODE_IN_COMMUNICATION; any other
     * mode, leaving a call or a plugged USB headset gives MODE_NORMAL.
     */
    public void setAudioMode(int mode, boolean inCall) {
        Logger.i(TAG, "setAudioMode : mode === " + mode + ", inCall = " + inCall + ", mIsPluggedIn" + mIsPluggedIn);
        if (mode == AudioRouterConstant.MODE_CONF) {
            if (inCall && !mIsPluggedIn) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } else {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * Reapplies the output audioDirector holds and refreshes the device fields without notifying
     * listeners; the output, possibly -1, is returned for the caller's checks.
     */
    public int calibration() {
        int output = audioDirector.getAudioRouter(false);
        Logger.i(TAG, "calibration : output === " + output);
        mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
        setDeviceType(output);
        return output;
    }

    /**
     * Edge-triggered on mIsPluggedIn: only a change from unplugged to plugged, or back, does
     * anything, so repeated device callbacks with the same result are ignored.
     */
    private void onHeadsetPluggedInChanged(boolean isPluggedIn) {
        Logger.i(TAG, "isPluggedIn:" + isPluggedIn + " mIsPluggedIn: " + mIsPluggedIn);
        boolean isNeednotify = false;
        int output = -1;
        if (isPluggedIn && !mIsPluggedIn) {
            // 插入时，全局设置通话时的模式
            mIsPluggedIn = true;
            // A plugged USB headset forces normal mode, and setAudioMode keeps it there while
            // mIsPluggedIn is true.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            mRouterChangeHelper.setWireHeadSetConnected(true);
            if (mRouterChangeHelper.isBluetoothHeadSetConnected()) {
                Logger.i(TAG, "debug info 连上耳机，如果有蓝牙存在，需要断开蓝牙");
                mRouterChangeHelper.enableBluetooth(false);
            }

            //发送Router
            output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_HEADSET, AudioRouterConstant.PLUGIN_INSERT);
            Logger.i(TAG, "audioLog: 插入耳机 devicePlugForChange: " + output);
            if (output != -1) {
                mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                setDeviceType(output);
                isNeednotify = true;
            }
            Logger.i(TAG, "debug info 插入耳机 needPostNotify:" + isNeednotify);
        } else if (!isPluggedIn && mIsPluggedIn) {
            mIsPluggedIn = false;
            mRouterChangeHelper.setWireHeadSetConnected(false);
            output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_HEADSET, AudioRouterConstant.PLUGIN_EXTRACT);
            //发送Router
            if (output != -1) {
                // As in the broadcast path, falling back to Bluetooth outside a call returns early
                // without applying the route or notifying; mIsPluggedIn and the wired flag are
                // already cleared.
                if (output == AudioRouterConstant.MODE_BLUETOOTH && !isInCall) {
                    Logger.i(TAG, "拔出耳机,但是并不再会议中，不需要打开sco通道，直接返回, output = " + output + ", isInCall = " + isInCall);
                    return;
                }
                mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
                setDeviceType(output);
                isNeednotify = true;
            }
            Logger.i(TAG, "audioLog: 拔出耳机 devicePlugForChange = " + output);
        }

        if (isNeednotify) {
            Logger.i(TAG, "onHeadsetPluggedInChanged Notify to business, output ===  " + output);
            synchronized (mRouterChangeLock) {
                Logger.i(TAG, "headsetAndBluetoothReceiver : output === " + output + ", currentAudioMode = " + currentAudioMode);
                if (currentAudioMode != output) {
                    for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                        businessChangeListener.onAudioRouterChanged(output);
                        businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                    }
                    currentAudioMode = output;
                }
            }
        }
    }

    /**
     * Scans every input and output device AudioManager reports and returns true at the first USB
     * device; as a side effect it can overwrite deviceName.
     */
    private boolean isWiredHeadsetPluggedIn() {
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        boolean isPluggedIn = false;
        for (AudioDeviceInfo deviceInfo : audioDevices) {
            Logger.i(TAG, "isWiredHeadsetPluggedIn: " + deviceInfo.getType());
            // Only TYPE_USB_DEVICE and TYPE_USB_HEADSET count here, so a 3.5 mm headset is not
            // reported by this check. Analog headsets arrive through ACTION_HEADSET_PLUG instead.
            // The first USB device found sets deviceName and ends the loop.
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_DEVICE
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                if (deviceInfo.getProductName() != null) {
                    deviceName = deviceInfo.getProductName().toString();
                }

                isPluggedIn = true;
            }
            if (isPluggedIn) {
                break;
            }
        }
        Logger.i(TAG, "isWiredHeadsetPluggedIn2: " + isPluggedIn);
        return isPluggedIn;
    }

    /**
     * Reports only a plugged USB headset; when none is found nothing changes, so a stale
     * mIsPluggedIn is not cleared here.
     */
    public void checkUsbWiredHeadsetPluggedIn() {
        boolean isPluggedIn = isWiredHeadsetPluggedIn();
        if ((isPluggedIn)) {
            onHeadsetPluggedInChanged(isPluggedIn);
        }
    }

    /**
     * @param loudSpeakMode: -1 (default, manager方式检查), 1：听筒， 0：外放
     */
    private void innerInit(Context context, int loudSpeakMode) {
        // Helpers are created before the route is set and receivers registered, since every event
        // handler uses mRouterChangeHelper and audioDirector.
        mContext = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mRouterChangeHelper = new RouterChangeHelper(audioManager);
        audioDirector = new AudioDirector();
        mHandler = new Handler(Looper.getMainLooper());
        // From Android 9, when Bluetooth is connected the route is set asynchronously after the
        // headset proxy reports the active device; otherwise setRouter runs now with the flags
        // already known.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mRouterChangeHelper.isBluetoothHeadSetConnected()){
            //使用新接口，并且蓝牙链接
            initRouter(loudSpeakMode);
        } else {
            setRouter(loudSpeakMode);
        }

        registerOutputDevicesChangeObserver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null handler makes AudioManager deliver these callbacks on the main looper.
            audioManager.registerAudioDeviceCallback(new WiredHeadsetCallback(), null);
        }
    }

    /**
     * Both callbacks ignore which devices changed beyond logging them, and rescan all devices to
     * decide the wired state.
     */
    private class WiredHeadsetCallback extends AudioDeviceCallback {

        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            Logger.i(TAG, "onAudioDevicesAdded");
            final int length = addedDevices.length;
            for (int i = 0; i < length; i++) {
                Logger.i(TAG, "onAudioDevicesAdded: " + addedDevices[i].getType());
            }
            updateHeadsetStatus();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            Logger.i(TAG, "onAudioDevicesRemoved");
            final int length = removedDevices.length;
            for (int i = 0; i < length; i++) {
                Logger.i(TAG, "onAudioDevicesRemoved: " + removedDevices[i].getType());
            }
            updateHeadsetStatus();
        }

        private void updateHeadsetStatus() {
            boolean isPluggedIn = isWiredHeadsetPluggedIn();
            Logger.i(TAG, "updateHeadsetStatus isPluggedIn: " + isPluggedIn);
            onHeadsetPluggedInChanged(isPluggedIn);
        }
    }

    /**
     * Asks for the Bluetooth headset profile proxy; the route is set only later, in
     * onServiceConnected, after the flag has been taken from the active device.
     */
    public void initRouter(int loudSpeakMode){
        Logger.i(TAG, "initRouter start");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                Logger.i(TAG, "getProfileProxy, onServiceConnected ");
                if(proxy instanceof BluetoothHeadset){
                    BluetoothHeadset headset = (BluetoothHeadset)proxy;
                    try {
                        // getActiveDevice is called through reflection. If it is not available,
                        // the exception is logged and setRouter still runs afterwards.
                        Class<?> clazz = Class.forName("android.bluetooth.BluetoothHeadset");
                        Method method = clazz.getMethod("getActiveDevice");
                        Logger.i(TAG, "getActiveDevice: " );
                        BluetoothDevice device = (BluetoothDevice) method.invoke(headset);
                        // 对应蓝牙设备
                        mRouterChangeHelper.setBluetoothHeadSetConnected(device != null);
                        if(device != null) {
                            String name = device.getName();
                            deviceName = name;
                            Logger.i(TAG, "active device name: " + name);
                        } else {
                            Logger.i(TAG, "active device == null ");
                        }
                    }catch (Exception exception){
                        Logger.e(TAG, "initRouter error: ", exception);
                    }
                    // 初始化
                    setRouter(loudSpeakMode);
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                Logger.i(TAG, "getProfileProxy, onServiceDisconnected ");
            }
        } , BluetoothProfile.HEADSET);
    }

    /**
     *
     * @param loudSpeakMode: 默认外放设置
     */
    private void setRouter(int loudSpeakMode){
        // Builds the candidate outputs for audioDirector.init: the base speaker or earpiece first,
        // then the wired headset and Bluetooth if connected.
        boolean isHeadsetConnected = mRouterChangeHelper.isWireHeadSetConnected();
        boolean isBLHeadsetConnected = mRouterChangeHelper.isBluetoothHeadSetConnected();

        ArrayList<Integer> deviceList = new ArrayList<>();
        // Any value of -1 or below takes the current speakerphone flag. Example: speakerphone off
        // with a wired headset connected gives deviceList [EARPIECE, HEADSET].
        if (loudSpeakMode <= -1) {
            boolean isLoudSpeakerphoneOn = audioManager.isSpeakerphoneOn();
            Logger.i(TAG, "init : isSpeakerphoneOn == " + isLoudSpeakerphoneOn);
            loudSpeakMode = isLoudSpeakerphoneOn ? AudioRouterConstant.MODE_SPEAKER : AudioRouterConstant.MODE_EARPIECE;
        }

        // Any value other than MODE_EARPIECE at this point, after the default step, picks the
        // speaker.
        if (loudSpeakMode == AudioRouterConstant.MODE_EARPIECE) {
            deviceList.add(AudioRouterConstant.MODE_EARPIECE);
        } else {
            deviceList.add(AudioRouterConstant.MODE_SPEAKER);
        }

        if (isHeadsetConnected) {
            deviceList.add(AudioRouterConstant.MODE_HEADSET);
        }

        if (isBLHeadsetConnected) {
            deviceList.add(AudioRouterConstant.MODE_BLUETOOTH);
        }

        int output = audioDirector.init(deviceList);
        Logger.i(TAG, "init : output == " + output + " ,loudSpeakMode == " + loudSpeakMode);
        // 初始化时，需要主动设置一下Router
        if (output == AudioRouterConstant.MODE_SPEAKER || output == AudioRouterConstant.MODE_EARPIECE) {
            Logger.i(TAG, "init : audioRouteChangeWithMode ");
            mRouterChangeHelper.audioRouteChangeWithMode(output, curScenario);
            setDeviceType(output);
        }
    }

    public int setDefaultSpeakerMode(HRTCEnums.HRTCSpeakerModel speakerModel) {

        // Every model other than the earpiece one maps to the speaker.
        int loudSpeakMode = speakerModel == HRTCEnums.HRTCSpeakerModel.HRTC_SPEAKER_MODE_EARPIECE ? AudioRouterConstant.MODE_EARPIECE : AudioRouterConstant.MODE_SPEAKER;
        audioDirector.setDefaultAudioMode(loudSpeakMode);

        Logger.i(TAG, "setDefaultSpeakerMode : audioRouteChangeWithMode loudSpeakMode : " + loudSpeakMode);
        // 初始化时，需要主动设置一下Router
        mRouterChangeHelper.audioRouteChangeWithMode(loudSpeakMode, curScenario);
        setDeviceType(loudSpeakMode);

        return 0;
    }

    /**
     * A fresh thread and handler per call, paired with stopBackgroundThread by setInCall.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("background");
        mBackgroundThread.start();
        mBackHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread != null) {
            // quit drops queued messages, so delayed notifications from changeAudioRouter that
            // have not run yet are lost; join waits for the thread to end before it is released.
            mBackgroundThread.quit();
            try {
                mBackgroundThread.join();
            } catch (InterruptedException exception) {
                Logger.i(TAG, "mHandlerThread quit, exception: " + exception.getMessage());
            }
            Logger.i(TAG, "mHandlerThread quit, alive: " + mBackgroundThread.isAlive());
            mBackgroundThread = null;
        }
        if (mBackHandler != null) {
            mBackHandler = null;
        }
    }

    /**
     * Returns 1 only when getCurrentRouteState reports the speaker, else 0.
     */
    public int isSpeakerphoneEnabled() {
        int currentRouter = getCurrentRouteState();
        if (currentRouter == AudioRouterConstant.MODE_SPEAKER) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Priority: Bluetooth if connected and chosen, then a wired headset if connected and chosen,
     * then speaker or earpiece from AudioManager's speakerphone flag. Every branch overwrites the
     * starting value.
     */
    private int getCurrentRouteState() {
        int currentRouter = AudioRouterConstant.MODE_HEADSET;
        if (isBluetoothHeadSetConnected() && audioDirector.getAudioRouter(true) == AudioRouterConstant.MODE_BLUETOOTH) {
            currentRouter =  AudioRouterConstant.MODE_BLUETOOTH;
        } else if (isWireHeadSetConnected() && audioDirector.getAudioRouter(true) ==  AudioRouterConstant.MODE_HEADSET) {
            currentRouter =  AudioRouterConstant.MODE_HEADSET;
        } else {
            if(audioManager.isSpeakerphoneOn()){
                currentRouter =  AudioRouterConstant.MODE_SPEAKER;
            } else{
                currentRouter =  AudioRouterConstant.MODE_EARPIECE;
            }
        }

        return currentRouter;
    }

    public int getCurrentScenario() {
        return curScenario;
    }

    /**
     * Only stored; it affects later route changes and the SCO or A2DP choice, but the current
     * route is not reapplied.
     */
    public void setCurrentScenario(int currentScenario) {
        curScenario = currentScenario;
    }

    /**
     * Two steps: first report the Bluetooth route from audioDirector, then wait 2 s and open the
     * audio channel and send onDeviceChanged.
     */
    private class BlueToothThread extends Thread {
        @Override
        public void run() {
            final int output = audioDirector.devicePlugForChange(AudioRouterConstant.MODE_BLUETOOTH, AudioRouterConstant.PLUGIN_INSERT);
            Logger.i(TAG, "BlueToothThread output = " + output);
            if (output != -1) {
                synchronized (mRouterChangeLock) {
                    Logger.i(TAG, "BlueToothThread notify to business, output = " + output + " , routerChangeListeners size = " + routerChangeListeners.size());
                    Logger.i(TAG, "BlueToothThread : output === " + output + ", currentAudioMode = " + currentAudioMode);
                    // This first report sends only onAudioRouterChanged; device details follow
                    // after the wait, once btType is known.
                    if (currentAudioMode != output) {
                        setDeviceType(output);
                        for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                            businessChangeListener.onAudioRouterChanged(output);
                        }
                        currentAudioMode = output;
                    }
                }
            }

            try {
                Thread.sleep(2000);
                // isInCall is read after the sleep, so a call that starts during the wait still
                // gets SCO handling.
                Logger.i(TAG, "BlueToothThread isInCall = " + isInCall);
                if (isInCall) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On the main looper the route is checked again; if it is no longer
                            // the Bluetooth output, nothing is opened and no device change is
                            // sent.
                            final int newOutput = audioDirector.getAudioRouter(false);
                            Logger.d(TAG, "BlueToothThread newOutput : " + newOutput + " , output : " + output);
                            if (newOutput == output) {
                                Logger.i(TAG, "BlueToothThread enableBluetooth true");
                                audioManager.setSpeakerphoneOn(false);
                                if(curScenario == AudioRouterConstant.MODE_CONF){
                                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                    mRouterChangeHelper.enableBluetooth(true);
                                    btType = BT_SCO;
                                }else{
                                    audioManager.setMode(AudioManager.MODE_NORMAL);
                                    mRouterChangeHelper.setBluetoothA2dpOn();
                                    btType = BT_A2DP;
                                }

                                for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                                    businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                                }
                            }
                        }
                    });
                    //指定sco通道
                } else {
                    // Outside a call Bluetooth uses A2DP in normal mode with the speakerphone off,
                    // set straight from this thread.
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    mRouterChangeHelper.setBluetoothA2dpOn();
                    btType = BT_A2DP;
                    for (AudioRouterChangeReceiver businessChangeListener : routerChangeListeners) {
                        businessChangeListener.onDeviceChanged(deviceType, btType, deviceName, 0);
                    }
                }
            } catch (InterruptedException exception) {
                Logger.e(TAG, "exception ", exception);
            }
        }
    }

    // 根据输出路由设置设备类型
    private void setDeviceType(int type) {
        Logger.i(TAG, "setDeviceType output:" + type);
        // Bluetooth keeps deviceName and btType set by connection events; the other outputs reset
        // them. Headset maps to NO_MIC, which the plug receiver may replace with WITH_MIC. Any
        // other value, -1 included, leaves all three fields unchanged.
        switch (type) {
            case AudioRouterConstant.MODE_SPEAKER:
                deviceType = HRTCEnums.HRTCDeviceType.HRTC_DEVICE_TYPE_SPEAKER.ordinal();
                deviceName = "unknown";
                btType = "unknown";
                break;
            case AudioRouterConstant.MODE_EARPIECE:
                deviceType = HRTCEnums.HRTCDeviceType.HRTC_DEVICE_TYPE_OUTPUT_EARPIECE.ordinal();
                deviceName = "unknown";
                btType = "unknown";
                break;
            case AudioRouterConstant.MODE_BLUETOOTH:
                deviceType = HRTCEnums.HRTCDeviceType.HRTC_DEVICE_TYPE_BLUETOOTH.ordinal();
                break;
            case AudioRouterConstant.MODE_HEADSET:
                deviceType = HRTCEnums.HRTCDeviceType.HRTC_DEVICE_TYPE_NO_MIC.ordinal();
                deviceName = "unknown";
                btType = "unknown";
                break;
            default:
                break;
        }
    }

}
