/*
 * Decides which audio output a call should use, based on the devices currently plugged in and a
 * fallback choice between speaker and earpiece. Plugged devices are kept in an ordered list whose
 * last entry is the active one. Insert events append, moving an existing entry to the end; extract
 * events remove; init rebuilds the list from a snapshot of inputs. When the list is empty, a
 * single second-priority action decides, shaped by the default mode given to setDefaultAudioMode.
 * Results are AudioRouterConstant mode values, or MODE_NO_NEED_CHANGE (-1) when nothing should
 * switch. The methods that touch the list lock on the instance.
 */
package com.huawei.allplatform.audiorouter;

import com.huawei.allplatform.utils.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 语音通话：语音通话接入(SCO或者A2DP)与Plugin事件的联动关系
 * 音频路由：查询路由的当前状态\路由状态的切换
 * 每个路由的event，包括插入和拔出，都由AudioDirector处理
 *音频路由的四种状态（connect接入或者除去connect只管路由的切换）
 * 音频路由的render端代表播放（扬声器、听筒、蓝牙、耳机）
 * */

class AudioDirector {
    private static final String TAG = "AudioDirector";
    /**
     * Plugged devices in arrival order. getAudioRouter, userClickForChange and the extract handler
     * act on the last entry, and handleInsertPlugin removes an existing match before appending.
     */
    private List<AudioAction> mFirstPriorityActions = new ArrayList<>();
    /**
     * Fallback used when the list is empty, built from a speaker/earpiece pair. It can be null
     * until init, getAudioRouter or setDefaultAudioMode creates it.
     */
    private AudioAction mSecondPriorityAction;
    /**
     * MODE_INIT (-1) means no default was chosen. Any other value causes changeMode to be called
     * on the fallback during dynamic queries and single-entry extraction whenever the fallback's
     * mode differs from it.
     */
    private int mDefaultAudioMode = AudioRouterConstant.MODE_INIT;

    public AudioDirector() {
    }

    /**
     * 判断一组设备对应的模式
     */
    public synchronized int init(final List<Integer> inputs) {
        Logger.i(TAG, "init : mFirstPriorityActions size is " + this.mFirstPriorityActions.size() +
                " content = " + this.mFirstPriorityActions.toString());
        // Every call starts from scratch: earlier entries and the fallback are dropped, so inputs
        // must describe the whole current device set.
        if (this.mFirstPriorityActions.size() > 0) {
            this.mFirstPriorityActions.clear();
        }
        this.mSecondPriorityAction = null;
        if (!inputs.isEmpty()) {
            Logger.i(TAG, "init : inputs is " + inputs.toString());
            for (final Integer i : inputs) {
                // Values up to PLUGIN_INSERT (1) only choose the fallback, 1 giving the
                // earpiece-first pair and anything lower the speaker-first pair. If several such
                // values appear, the last one wins. Larger values (2, 3) become plugged-device
                // entries.
                if (i <= AudioRouterConstant.PLUGIN_INSERT) {
                    if (i == AudioRouterConstant.PLUGIN_INSERT) // HEADSET_CONNECTED == 1
                    {
                        this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_EARPIECE, AudioRouterConstant.MODE_SPEAKER); // 听筒 0
                    } else {
                        this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_SPEAKER, AudioRouterConstant.MODE_EARPIECE); // 扬声器, 1
                    }
                } else {
                    // Each entry is paired with MODE_SPEAKER and keeps input order.
                    final AudioAction action = new AudioAction(i, AudioRouterConstant.MODE_SPEAKER); // 耳机, 2 | 蓝牙, 3
                    this.mFirstPriorityActions.add(action);
                }
            }
        } else {
            Logger.i(TAG, "init : inputs is null!!");
        }
        if (this.mFirstPriorityActions.size() > 1) {
            Logger.i(TAG, "init : mFirstPriorityActions size = " + this.mFirstPriorityActions.size());
            // With two or more entries whose last has audio mode MODE_HEADSET, positions 0 and 1
            // are exchanged, because the constants serve as indexes here. Example: inputs {3, 2}
            // give entries from 3 then 2; the last matches MODE_HEADSET, so the swap makes the
            // entry from 3 last and active. With three or more entries only the first two move.
            if (this.mFirstPriorityActions.get(
                    this.mFirstPriorityActions.size() - AudioRouterConstant.PLUGIN_INSERT).getAudioMode() == AudioRouterConstant.MODE_HEADSET) {
                Collections.swap(this.mFirstPriorityActions, AudioRouterConstant.MODE_SPEAKER, AudioRouterConstant.PLUGIN_INSERT);
            }
        }
        // No input at or below 1 left the fallback unset, so it is derived from the default mode:
        // MODE_SPEAKER or MODE_INIT give the speaker-first pair, anything else the earpiece-first
        // pair.
        if (this.mSecondPriorityAction == null) {
            if (this.mDefaultAudioMode == AudioRouterConstant.MODE_SPEAKER ||
                    this.mDefaultAudioMode == AudioRouterConstant.MODE_INIT) {
                this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_SPEAKER, AudioRouterConstant.MODE_EARPIECE);
            } else {
                this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_EARPIECE, AudioRouterConstant.MODE_SPEAKER);
            }
        }
        // Passing false means no changeMode call, so the result is the current mode of the active
        // entry or of the fallback.
        final int audioMode = this.getAudioRouter(false);
        Logger.i(TAG, "init : getAudioMode is " + audioMode);
        return audioMode;
    }

    /**
     * Returns the mode to route to: the last plugged entry's mode if any, otherwise the
     * fallback's. With dynamic true, changeMode may be applied first, as the branches below
     * describe.
     */
    public synchronized int getAudioRouter(boolean dynamic) {
        int audioMode;
        if (!this.mFirstPriorityActions.isEmpty()) {
            Logger.i(TAG, "getAudioRouter : mFirstPriorityActions size == " + this.mFirstPriorityActions.size());
            if (dynamic) {
                // size minus PLUGIN_INSERT is size - 1, the last index. Only an entry whose mode
                // is 1 or below (earpiece, speaker or -1) goes through changeMode.
                if (this.mFirstPriorityActions.get(
                        this.mFirstPriorityActions.size() - AudioRouterConstant.PLUGIN_INSERT).getAudioMode()
                        <= AudioRouterConstant.PLUGIN_INSERT)
                {
                    this.mFirstPriorityActions.get(
                            this.mFirstPriorityActions.size() - AudioRouterConstant.PLUGIN_INSERT).changeMode();
                }
            }
            audioMode = this.mFirstPriorityActions.get(
                    this.mFirstPriorityActions.size() - AudioRouterConstant.PLUGIN_INSERT).getAudioMode();
        } else {
            // Created lazily, so this method works even before init. The rule is the same as
            // init's.
            if (this.mSecondPriorityAction == null) {
                Logger.i(TAG, "getAudioRouter : mSecondPriorityAction == null!! ");
                if (this.mDefaultAudioMode == AudioRouterConstant.MODE_SPEAKER ||
                        this.mDefaultAudioMode == AudioRouterConstant.MODE_INIT) {
                    this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_SPEAKER, AudioRouterConstant.MODE_EARPIECE);
                } else {
                    this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_EARPIECE, AudioRouterConstant.MODE_SPEAKER);
                }
            }
            // The fallback goes through changeMode only when a default other than MODE_INIT is set
            // and differs from its mode. For example, default 1 with fallback mode 0 triggers the
            // call, while default -1 never does.
            if (dynamic && this.mDefaultAudioMode != AudioRouterConstant.MODE_INIT
                    && this.mSecondPriorityAction.getAudioMode() != this.mDefaultAudioMode) {
                this.mSecondPriorityAction.changeMode();
            }
            audioMode = this.mSecondPriorityAction.getAudioMode();
        }
        Logger.i(TAG, "getAudioRouter : getAudioMode is " + audioMode);
        return audioMode;
    }

    /**
     * 需要与随路connect一起处理，这里仅仅处理音频输出的切换
     */
    public synchronized int userClickForChange() {
        int changeMode;
        if (!this.mFirstPriorityActions.isEmpty()) {
            changeMode = this.mFirstPriorityActions.get(
                    this.mFirstPriorityActions.size() - AudioRouterConstant.PLUGIN_INSERT).changeMode();
        } else {
            changeMode = this.mSecondPriorityAction.changeMode();
        }
        Logger.i(TAG, "userClickForChange : change mode is " + changeMode);
        return changeMode;
    }

    /**
     * 返回modeType，统一标准
     * @param event device event
     * @param deviceType the type of device, eg.(AUDIO_ROUTER_TYPE_SPEAKER = 0,
     *                                             AUDIO_ROUTER_TYPE_EARPIECE = 1,
     *                                             AUDIO_ROUTER_TYPE_WIREHEADSET = 2,
     *                                             AUDIO_ROUTER_TYPE_BLUETOOTH = 3)
     */
    public int devicePlugForChange(final int deviceType, final int event) {
        // 1 inserts and 0 extracts. Any other event returns -1 without touching state.
        if (event == AudioRouterConstant.PLUGIN_INSERT) {
            // return final modeType
            return this.handleInsertPlugin(deviceType);
        }
        if (event == AudioRouterConstant.PLUGIN_EXTRACT) {
            // return final modeType
            return this.handleExtractPlugin(deviceType);
        }
        return AudioRouterConstant.MODE_NO_NEED_CHANGE;
    }

    /**
     * Removes the device's entry and returns the mode to switch to, or -1 when the device is not
     * listed or no switch is needed.
     */
    private synchronized int handleExtractPlugin(final int deviceType) {
        final int index = this.indexOf(deviceType);
        // 蓝牙、有线耳机在列表中时，index是有意义的；不在列表中则index为-1，丢弃此事件
        Logger.i(TAG, "handleExtractPlugin : mFirstPriorityActions = " + this.mFirstPriorityActions.toString()
                + " index = " + index + " mode  = " + deviceType);
        // indexOf reports not-found as -1, the same number as MODE_NO_NEED_CHANGE, so this test
        // catches unlisted devices.
        if (index == AudioRouterConstant.MODE_NO_NEED_CHANGE) {
            Logger.i(TAG, "handleExtractPlugin : index = " + index + " must return!!!! ");
            return AudioRouterConstant.MODE_NO_NEED_CHANGE;
        }
        // When more than one entry exists, another plugged device remains after removal, and the
        // new last entry becomes active; if its mode is 1 or below, it first goes through
        // changeMode. Example: with entries [headset, Bluetooth], extracting Bluetooth returns the
        // headset entry's mode.
        if (this.mFirstPriorityActions.size() > AudioRouterConstant.PLUGIN_INSERT) {
            this.mFirstPriorityActions.remove(index);
            final int actionMode = this.mFirstPriorityActions.size() - AudioRouterConstant.PLUGIN_INSERT;
            if (this.mFirstPriorityActions.get(actionMode).getAudioMode() <= AudioRouterConstant.PLUGIN_INSERT) {
                this.mFirstPriorityActions.get(actionMode).changeMode();
            }
            Logger.i(TAG, "handleExtractPlugin : actionMode1 = " + this.mFirstPriorityActions.get(actionMode).getAudioMode());
            return this.mFirstPriorityActions.get(actionMode).getAudioMode();
        } else {
            // Removing the only entry hands control to the fallback, which must already exist
            // here.
            final AudioAction action = this.mFirstPriorityActions.remove(index);
            // 有默认模式且当前模式与默认模式不一致时，还原为默认模式
            if (this.mDefaultAudioMode != AudioRouterConstant.MODE_INIT &&
                    this.mSecondPriorityAction.getAudioMode() != this.mDefaultAudioMode) {
                this.mSecondPriorityAction.changeMode();
            }
            Logger.d(TAG, "handleExtractPlugin mDefaultAudioMode : " + this.mDefaultAudioMode);
            Logger.d(TAG, "handleExtractPlugin mSecondPriorityAction : " + this.mSecondPriorityAction.getAudioMode());

            // Reports -1 instead of a mode when the removed entry's mode was 1 or below and the
            // fallback's mode is 0, the value shared by PLUGIN_EXTRACT and MODE_SPEAKER. Example:
            // removed mode 1 with fallback 0 gives -1, while removed mode 3 gives the fallback's
            // mode.
            if (action.getAudioMode() <= AudioRouterConstant.MODE_EARPIECE && this.
                    mSecondPriorityAction.getAudioMode() == AudioRouterConstant.PLUGIN_EXTRACT) {
                Logger.i(TAG, "handleExtractPlugin : actionMode2 = " + AudioRouterConstant.MODE_NO_NEED_CHANGE);
                return AudioRouterConstant.MODE_NO_NEED_CHANGE;
            }
            Logger.i(TAG, "handleExtractPlugin : actionMode3 = " + this.mSecondPriorityAction.getAudioMode());
            return this.mSecondPriorityAction.getAudioMode();
        }
    }

    /**
     * Makes the inserted device active by appending it last, paired with MODE_SPEAKER, and returns
     * deviceType itself as the mode to switch to.
     */
    private synchronized int handleInsertPlugin(final int deviceType) {
        final int index = this.indexOf(deviceType);
        Logger.i(TAG, "handleInsertPlugin : mFirstPriorityActions size = " + this.mFirstPriorityActions.toString()
                + " index = " + index + " mode  = " + deviceType);
        if (index != AudioRouterConstant.MODE_NO_NEED_CHANGE) { // 已在列表中则先移除，再加到末尾
            // Any exception from the removal is only logged, and the new entry is still appended.
            try {
                this.mFirstPriorityActions.remove(index);
            } catch (Exception e) {
                Logger.i(TAG, "handleInsertPlugin : error == " + e.getMessage());
            }
        }
        final AudioAction action = new AudioAction(deviceType, AudioRouterConstant.MODE_SPEAKER);
        this.mFirstPriorityActions.add(action);
        return deviceType;
    }

    /**
     * Replaces the fallback at once: MODE_SPEAKER gives the speaker-first pair, and every other
     * value, MODE_INIT included, gives the earpiece-first pair. init and getAudioRouter, by
     * contrast, treat MODE_INIT like speaker. This method takes no lock.
     */
    public void setDefaultAudioMode(final int defaultAudioMode) {
        if (defaultAudioMode == AudioRouterConstant.MODE_SPEAKER) {
            this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_SPEAKER, AudioRouterConstant.MODE_EARPIECE);
        } else {
            this.mSecondPriorityAction = new AudioAction(AudioRouterConstant.MODE_EARPIECE, AudioRouterConstant.MODE_SPEAKER);
        }
        this.mDefaultAudioMode = defaultAudioMode;
    }

    /**
     * Matches on plugin mode rather than audio mode, and returns the first match.
     */
    private synchronized int indexOf(final int mode) { // 遍历当前优先级列表，拿到位置，找不到返回-1
        if (this.mFirstPriorityActions.isEmpty()) {
            Logger.i(TAG, "indexOf : List is Empty !!");
            return AudioRouterConstant.MODE_NO_NEED_CHANGE;
        }
        for (int i = 0; i < this.mFirstPriorityActions.size(); ++i) {
            if (this.mFirstPriorityActions.get(i).getPluginMode() == mode) {
                return i;
            }
        }
        return AudioRouterConstant.MODE_NO_NEED_CHANGE;
    }
}
