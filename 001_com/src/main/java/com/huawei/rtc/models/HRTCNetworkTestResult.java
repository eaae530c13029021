package com.huawei.rtc.models;

/**
 * Result of the network test, reported to IHRTCEngineEventHandler.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCNetworkTestResult {
}
