/*
 * Groups an RTMP config with a list of user stream types. Both fields are package-private, so
 * classes in this package can set them without the setters.
 */
package com.huawei.rtc.models;

import java.util.List;

public class HRTCTranscodeConfig {
    HRTCRtmpConfig config;
    List<HRTCUserStreamType> userStreamTypeList;

    public HRTCRtmpConfig getConfig() {
        return config;
    }

    public void setConfig(HRTCRtmpConfig config) {
        this.config = config;
    }

    public List<HRTCUserStreamType> getUserStreamTypeList() {
        return userStreamTypeList;
    }

    public void setUserStreamTypeList(List<HRTCUserStreamType> userStreamTypeList) {
        // The list is kept by reference, so later changes the caller makes to it show through the
        // getter.
        this.userStreamTypeList = userStreamTypeList;
    }
}
