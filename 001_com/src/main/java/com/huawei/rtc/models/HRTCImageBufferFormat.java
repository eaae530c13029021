package com.huawei.rtc.models;

/**
 * Output format of external video frames, passed to setExternalVideoFrameOutputEnable.
 * Built by the app and handed to the engine; no file in the build reads a member of it.
 */
public class HRTCImageBufferFormat {
}
