package com.huawei.rtc.models;

/**
 * Call statistics reported every two seconds to the event handlers.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCOnStats {
}
