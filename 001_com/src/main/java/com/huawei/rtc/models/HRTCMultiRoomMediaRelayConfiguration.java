/*
 * Bundles a source room description with a destination room description for relaying media between
 * rooms. Both are fixed at construction because the class has getters but no setters.
 */
package com.huawei.rtc.models;

/**
 * 多房间媒体转发配置参数类
 */
public class HRTCMultiRoomMediaRelayConfiguration {
    private HRTCSrcMultiRoomMediaInfo srcRoomMediaInfo;
    private HRTCDestMultiRoomMediaInfo destRoomMediaInfo;

    /**
     * 指定源端和目标端房间信息
     * @param srcRoomMediaInfo 源端房间信息
     * @param destRoomMediaInfo 目标端房间信息
     */
    public HRTCMultiRoomMediaRelayConfiguration(HRTCSrcMultiRoomMediaInfo srcRoomMediaInfo, HRTCDestMultiRoomMediaInfo destRoomMediaInfo) {
        // Both arguments are stored as given, so null values pass straight through to the getters.
        this.srcRoomMediaInfo = srcRoomMediaInfo;
        this.destRoomMediaInfo = destRoomMediaInfo;
    }

    /**
     * 获取源端房间信息
     * @return 源端房间信息
     */
    public HRTCSrcMultiRoomMediaInfo getSrcRoomMediaInfo() {
        return srcRoomMediaInfo;
    }

    /**
     * 获取目标端房间信息
     * @return 目标端房间信息
     */
    public HRTCDestMultiRoomMediaInfo getDestRoomMediaInfo() {
        return destRoomMediaInfo;
    }
}
