package com.huawei.rtc.models;

/**
 * Audio frame handed to an IHRTCAudioFrameObserver (record, playback or mixed audio).
 * Filled by the native engine; no file in the build reads a member of it.
 */
public class HRTCAudioFrame {
}
