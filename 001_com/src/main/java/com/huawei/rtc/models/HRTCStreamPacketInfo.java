package com.huawei.rtc.models;

/**
 * Packet statistics of a received media stream, reported by the event handlers.
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCStreamPacketInfo {
}
