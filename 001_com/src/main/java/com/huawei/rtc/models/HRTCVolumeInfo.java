package com.huawei.rtc.models;

/**
 * Playback volume of one user, listed in the user volume report.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCVolumeInfo {
}
