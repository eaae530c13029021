package com.huawei.rtc.models;

/**
 * Source room of an HRTCMultiRoomMediaRelayConfiguration.
 * Built by the app and handed to the engine; no file in the build reads a member of it.
 */
public class HRTCSrcMultiRoomMediaInfo {
}
