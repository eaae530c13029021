package com.huawei.rtc.models;

/**
 * 实时视频流质量相关状态数据类
 */
public class HRTCRemoteVideoStats {
    /**
     * This is a plain holder for stats. Every value is whatever the last setter put there, and
     * none is range-checked. Fields start at 0, and userId starts null.
     */
    private String userId;
    private int width;
    private int height;
    /**
     * Buffer length; no unit is given here.
     */
    private int buffered;
    /**
     * 实时视频流的码率
     */
    private int bitRate;
    /**
     * 实时视频流的帧率
     */
    private int frameRate;
    /**
     * 最近1s的丢包率
     */
    private int packetLoss;
    /**
     * 底层delay信息，delay表示网络延迟。单位ms
     */
    private int delay;
    /**
     * 底层jitter信息，jitter表示网络抖动。单位ms
     */
    private int jitter;
    /**
     * 客户端当前接收到的字节数
     */
    private long bytes;
    /**
     * 实时视频流的有效帧率，即接收到的去掉迟到等后的帧率。单位fps
     */
    private int rendererOutputFrameRate;
    /**
     * 最近1s卡顿总时长
     */
    private int totalFrozenTime;
    /**
     * 最近1s卡顿率
     */
    private int frozenRate;
    /**
     * Stored as a signed int, so an SSRC at or above 2^31 reads back negative. For example,
     * 0x80000000 reads as -2147483648.
     */
    private int ssrc;
    /**
     * 最近1s解码包个数
     */
    private int pktRate;
    /**
     * 当前解码时延
     */
    private int currentDecDelay;
    /**
     * 当前渲染时延
     */
    private int currentRenderDelay;
    /**
     * A running total of decode errors, not a one-second figure.
     */
    private int decErrorCnt;
    /**
     * A running total of SRTP decrypt failures.
     */
    private int parseSrtpFail;
    /**
     * 请求的关键帧次数
     */
    private int recvFirFrameCount;
    /**
     * 累计接受帧个数
     */
    private int recvFrameCount;
    /**
     * 不需要解码的帧个数
     */
    private int stacRecvFrameCount;
    /**
     * Counts of little, middle and long freezes. They pair with the ul*FreezeTime durations below.
     */
    private int ulLittleFreezeCnt;
    private int ulMiddleFreezeCnt;
    private int ulLongFreezeCnt;
    /**
     * 轻微卡顿时长
     */
    private int ulLittleFreezeTime;
    /**
     * 中等卡顿时长
     */
    private int ulMiddleFreezeTime;
    /**
     * 长时间卡顿时长
     */
    private int ulLongFreezeTime;
    /**
     * 预估码率
     */
    private int estimatingRecvBitRate;
    /**
     * 总播放时长
     */
    private int totalPlayTime;
    /**
     * 1 means main stream, 2 minor stream, 3 shared stream and 4 logo, as the accessor comments
     * say.
     */
    private int videoType;
    /**
     * 0：AVC，1：HEVC
     */
    private int isH265;

    /**
     * 获取用户ID
     * @return 用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 指定用户ID
     * @param userId 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取宽
     * @return 宽
     */
    public int getWidth() {
        return width;
    }

    /**
     * 指定宽
     * @param width 宽
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取高
     * @return 高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 指定高
     * @param height 高
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 查询客户端视频缓冲长度
     * @return 视频缓冲长度
     */
    public int getBuffered() {
        return buffered;
    }

    /**
     * 指定客户端视频缓冲长度
     * @param buffered 视频缓冲长度
     */
    public void setBuffered(int buffered) {
        this.buffered = buffered;
    }

    /**
     * 查询实时视频流的码率
     * @return 码率
     */
    public int getBitRate() {
        return bitRate;
    }

    /**
     * 指定实时视频流的码率
     * @param bitRate 码率
     */
    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * 获取实时视频流的帧率
     * @return 帧率
     */
    public int getFrameRate() {
        return frameRate;
    }

    /**
     * 指定实时视频流的帧率
     * @param frameRate 帧率
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * 获取最近1s的丢包率
     * @return 丢包率
     */
    public int getPacketLoss() {
        return packetLoss;
    }

    /**
     * 设置最近1s的丢包率
     * @param packetLoss 丢包率
     */
    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }

    /**
     * 获取最近1s网络延迟
     * @return 最近1s网络延迟
     */
    public int getDelay() {
        return delay;
    }

    /**
     * 设置最近1s网络延迟
     * @param delay 最近1s网络延迟
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * 获取最近1s网络抖动
     * @return 网络抖动
     */
    public int getJitter() {
        return jitter;
    }

    /**
     * 设置最近1s网络抖动
     * @param jitter 网络抖动
     */
    public void setJitter(int jitter) {
        this.jitter = jitter;
    }

    /**
     * 获取此实时连接下接收到的字节数
     * @return 字节数
     */
    public long getBytes() {
        return bytes;
    }

    /**
     * 指定此实时连接下接收到的字节数
     * @param bytes 字节数
     */
    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    /**
     * 获取实时视频流的有效帧率
     * @return 实时视频流的有效帧率
     */
    public int getRendererOutputFrameRate() {
        return rendererOutputFrameRate;
    }

    /**
     * 指定实时视频流的有效帧率
     * @param rendererOutputFrameRate 实时视频流的有效帧率
     */
    public void setRendererOutputFrameRate(int rendererOutputFrameRate) {
        this.rendererOutputFrameRate = rendererOutputFrameRate;
    }

    /**
     * 获取最近1s卡顿总时长
     * @return 最近1s卡顿总时长
     */
    public int getTotalFrozenTime() {
        return totalFrozenTime;
    }

    /**
     * 指定最近1s卡顿总时长
     * @param totalFrozenTime 最近1s卡顿总时长
     */
    public void setTotalFrozenTime(int totalFrozenTime) {
        this.totalFrozenTime = totalFrozenTime;
    }

    /**
     * 获取最近1s卡顿率
     * @return 卡顿率
     */
    public int getFrozenRate() {
        return frozenRate;
    }

    /**
     * 指定最近1s卡顿率
     * @param frozenRate 卡顿率
     */
    public void setFrozenRate(int frozenRate) {
        this.frozenRate = frozenRate;
    }

    /**
     * 获取实时视频接收的同步源 ID
     * @return 同步源ID
     */
    public int getSsrc() {
        return ssrc;
    }

    /**
     * 指定实时视频接收的同步源 ID
     * @param ssrc 同步源ID
     */
    public void setSsrc(int ssrc) {
        this.ssrc = ssrc;
    }

    /**
     * 查询最近1s解码包个数
     * @return 最近1s解码包个数
     */
    public int getPktRate() {
        return pktRate;
    }

    /**
     * 指定最近1s解码包个数
     * @param pktRate 最近1s解码包个数
     */
    public void setPktRate(int pktRate) {
        this.pktRate = pktRate;
    }

    /**
     * 获取当前解码时延
     * @return 当前解码时延
     */
    public int getCurrentDecDelay() {
        return currentDecDelay;
    }

    /**
     * 指定当前解码时延
     * @param currentDecDelay 当前解码时延
     */
    public void setCurrentDecDelay(int currentDecDelay) {
        this.currentDecDelay = currentDecDelay;
    }

    /**
     * 获取当前渲染时延
     * @return 当前渲染时延
     */
    public int getCurrentRenderDelay() {
        return currentRenderDelay;
    }

    /**
     * 指定当前渲染时延
     * @param currentRenderDelay 当前渲染时延
     */
    public void setCurrentRenderDelay(int currentRenderDelay) {
        this.currentRenderDelay = currentRenderDelay;
    }

    /**
     * 获取总解码错误个数
     * @return 总解码错误个数
     */
    public int getDecErrorCnt() {
        return decErrorCnt;
    }

    /**
     * 指定总解码错误个数
     * @param decErrorCnt 总解码错误个数
     */
    public void setDecErrorCnt(int decErrorCnt) {
        this.decErrorCnt = decErrorCnt;
    }

    /**
     * 获取总srtp解密失败个数
     * @return 总srtp解密失败个数
     */
    public int getParseSrtpFail() {
        return parseSrtpFail;
    }

    /**
     * 指定总srtp解密失败个数
     * @param parseSrtpFail 总srtp解密失败个数
     */
    public void setParseSrtpFail(int parseSrtpFail) {
        this.parseSrtpFail = parseSrtpFail;
    }

    /**
     * 获取请求的关键帧次数
     * @return 请求的关键帧次数
     */
    public int getRecvFirFrameCount() {
        return recvFirFrameCount;
    }

    /**
     * 指定请求的关键帧次数
     * @param recvFirFrameCount 请求的关键帧次数
     */
    public void setRecvFirFrameCount(int recvFirFrameCount) {
        this.recvFirFrameCount = recvFirFrameCount;
    }

    /**
     * 获取总接受帧个数
     * @return 总接受帧个数
     */
    public int getRecvFrameCount() {
        return recvFrameCount;
    }

    /**
     * 指定总接受帧个数
     * @param recvFrameCount 总接受帧个数
     */
    public void setRecvFrameCount(int recvFrameCount) {
        this.recvFrameCount = recvFrameCount;
    }

    /**
     * 获取最近1s不需要解码的帧个数
     * @return 最近1s不需要解码的帧个数
     */
    public int getStacRecvFrameCount() {
        return stacRecvFrameCount;
    }

    /**
     * 指定最近1s不需要解码的帧个数
     * @param stacRecvFrameCount 最近1s不需要解码的帧个数
     */
    public void setStacRecvFrameCount(int stacRecvFrameCount) {
        this.stacRecvFrameCount = stacRecvFrameCount;
    }

    /**
     * Number of little freezes.
     */
    public int getUlLittleFreezeCnt() {
        return ulLittleFreezeCnt;
    }

    public void setUlLittleFreezeCnt(int ulLittleFreezeCnt) {
        this.ulLittleFreezeCnt = ulLittleFreezeCnt;
    }

    /**
     * Number of middle freezes.
     */
    public int getUlMiddleFreezeCnt() {
        return ulMiddleFreezeCnt;
    }

    public void setUlMiddleFreezeCnt(int ulMiddleFreezeCnt) {
        this.ulMiddleFreezeCnt = ulMiddleFreezeCnt;
    }

    /**
     * Number of long freezes.
     */
    public int getUlLongFreezeCnt() {
        return ulLongFreezeCnt;
    }

    public void setUlLongFreezeCnt(int ulLongFreezeCnt) {
        this.ulLongFreezeCnt = ulLongFreezeCnt;
    }

    /**
     * 获取轻微卡顿时长
     * @return 轻微卡顿时长
     */
    public int getUlLittleFreezeTime() {
        return ulLittleFreezeTime;
    }

    /**
     * 设置轻微卡顿时长
     * @param ulLittleFreezeTime 轻微卡顿时长
     */
    public void setUlLittleFreezeTime(int ulLittleFreezeTime) {
        this.ulLittleFreezeTime = ulLittleFreezeTime;
    }

    /**
     * 获取中等卡顿时长
     * @return 中等卡顿时长
     */
    public int getUlMiddleFreezeTime() {
        return ulMiddleFreezeTime;
    }

    /**
     * 设置中等卡顿时长
     * @param ulMiddleFreezeTime 中等卡顿时长
     */
    public void setUlMiddleFreezeTime(int ulMiddleFreezeTime) {
        this.ulMiddleFreezeTime = ulMiddleFreezeTime;
    }

    /**
     * 获取长时间卡顿时长
     * @return 长时间卡顿时长
     */
    public int getUlLongFreezeTime() {
        return ulLongFreezeTime;
    }

    /**
     * 设置长时间卡顿时长
     * @param ulLongFreezeTime 长时间卡顿时长
     */
    public void setUlLongFreezeTime(int ulLongFreezeTime) {
        this.ulLongFreezeTime = ulLongFreezeTime;
    }

    /**
     * 获取预估码率
     * @return 预估码率
     */
    public int getEstimatingRecvBitRate() {
        return estimatingRecvBitRate;
    }

    /**
     * 指定预估码率
     * @param estimatingRecvBitRate 预估码率
     */
    public void setEstimatingRecvBitRate(int estimatingRecvBitRate) {
        this.estimatingRecvBitRate = estimatingRecvBitRate;
    }

    /**
     * 获取实时视频接受总播放时长
     * @return 实时视频接受总播放时长
     */
    public int getTotalPlayTime() {
        return totalPlayTime;
    }

    /**
     * 指定实时视频接受总播放时长
     * @param totalPlayTime 实时视频接受总播放时长
     */
    public void setTotalPlayTime(int totalPlayTime) {
        this.totalPlayTime = totalPlayTime;
    }

    /**
     * 获取视频类型，1大流，2小流，3共享流，4logo
     * @return 视频类型
     */
    public int getVideoType() {
        return videoType;
    }

    /**
     * 指定视频类型，1大流，2小流，3共享流，4logo
     * @param videoType 视频类型
     */
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * 获取是否是h265流
     * @return 是否是h265流，0：AVC，1：HEVC
     */
    public int getIsH265() {
        return isH265;
    }

    /**
     * 设置是否是h265流
     * @param isH265 是否是h265流，0：AVC，1：HEVC
     */
    public void setIsH265(int isH265) {
        this.isH265 = isH265;
    }
}
