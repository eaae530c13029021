package com.huawei.rtc.models;

/**
 * Statistics of a room that was left, reported with the leave result.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCStatsInfo {
}
