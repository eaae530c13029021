package com.huawei.rtc.models;

/**
 * One user's stream in an HRTCTranscodeConfig.
 * Built by the app and handed to the engine; no file in the build reads a member of it.
 */
public class HRTCUserStreamType {
}
