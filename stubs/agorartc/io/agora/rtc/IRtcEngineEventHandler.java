// Stand-in for Agora RTC 3.x's IRtcEngineEventHandler: the engine's event callbacks with empty
// bodies, so the app overrides only the events it cares about.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    /** Call statistics handed over on leaving a channel. */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }
}
