package com.huawei.rtc.models;

/**
 * 包数目数据类
 */
public class HRTCPacketCountInfo {
    /**
     * Every count starts at 0.
     */
    private long videoPacketCount;
    private long audioPacketCount;
    private long cmdPacketCount;
    private long auxPacketCount;
    /**
     * The total is set on its own and is not computed from the four per-type counts, so nothing
     * here keeps it equal to their sum.
     */
    private long totalPacketCount;

    /**
     * 获取视频包个数
     * @return 视频包个数
     */
    public long getVideoPacketCount() {
        return videoPacketCount;
    }

    /**
     * 设置视频包个数
     * @param videoPacketCount 视频包个数
     */
    public void setVideoPacketCount(long videoPacketCount) {
        this.videoPacketCount = videoPacketCount;
    }

    /**
     * 获取音频包个数
     * @return 音频包个数
     */
    public long getAudioPacketCount() {
        return audioPacketCount;
    }

    /**
     * 设置音频包个数
     * @param audioPacketCount 音频包个数
     */
    public void setAudioPacketCount(long audioPacketCount) {
        this.audioPacketCount = audioPacketCount;
    }

    /**
     * 获取指令包个数
     * @return 指令包个数
     */
    public long getCmdPacketCount() {
        return cmdPacketCount;
    }

    /**
     * 设置指令包个数
     * @param cmdPacketCount 指令包个数
     */
    public void setCmdPacketCount(long cmdPacketCount) {
        this.cmdPacketCount = cmdPacketCount;
    }

    /**
     * 获取辅助数据包个数
     * @return 辅助数据包个数
     */
    public long getAuxPacketCount() {
        return auxPacketCount;
    }

    /**
     * 设置辅助数据包个数
     * @param auxPacketCount 辅助数据包个数
     */
    public void setAuxPacketCount(long auxPacketCount) {
        this.auxPacketCount = auxPacketCount;
    }

    /**
     * 获取总包个数
     * @return 总包个数
     */
    public long getTotalPacketCount() {
        return totalPacketCount;
    }

    /**
     * 指定总包个数
     * @param totalPacketCount 总包个数
     */
    public void setTotalPacketCount(long totalPacketCount) {
        this.totalPacketCount = totalPacketCount;
    }
}
