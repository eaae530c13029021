package com.huawei.rtc.models;

/**
 * State of one CDN push URL, listed in the push stream result.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCRtmpUrlInfo {
}
