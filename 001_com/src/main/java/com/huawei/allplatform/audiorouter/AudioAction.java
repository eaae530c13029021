package com.huawei.allplatform.audiorouter;

/**
 * One entry of AudioDirector's priority lists: the route a device plugs in as (pluginMode) and
 * the route it falls back to. changeMode flips the current route between the two.
 */
class AudioAction {
    private final int mPluginMode;
    private final int mOtherMode;
    private int mAudioMode;

    AudioAction(final int pluginMode, final int otherMode) {
        this.mPluginMode = pluginMode;
        this.mOtherMode = otherMode;
        this.mAudioMode = pluginMode;
    }

    int getPluginMode() {
        return this.mPluginMode;
    }

    int getAudioMode() {
        return this.mAudioMode;
    }

    /**
     * Switches to the other route and returns the route now in use.
     */
    int changeMode() {
        this.mAudioMode = (this.mAudioMode == this.mPluginMode) ? this.mOtherMode : this.mPluginMode;
        return this.mAudioMode;
    }

    @Override
    public String toString() {
        return "AudioAction{pluginMode=" + this.mPluginMode + ", audioMode=" + this.mAudioMode + "}";
    }
}
