package com.huawei.rtc.models;

/**
 * Statistics of the locally sent audio stream, reported by the event handlers.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCLocalAudioStats {
}
