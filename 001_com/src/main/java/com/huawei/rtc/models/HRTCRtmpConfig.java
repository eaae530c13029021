package com.huawei.rtc.models;

/**
 * RTMP (CDN push) settings of an HRTCTranscodeConfig.
 * Built by the app and handed to the engine; no file in the build reads a member of it.
 */
public class HRTCRtmpConfig {
}
