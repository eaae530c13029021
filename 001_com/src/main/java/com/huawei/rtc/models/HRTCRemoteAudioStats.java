package com.huawei.rtc.models;

/**
 * Statistics of a received remote audio stream, reported by the event handlers.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCRemoteAudioStats {
}
