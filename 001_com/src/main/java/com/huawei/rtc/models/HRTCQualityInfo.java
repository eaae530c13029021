package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums;

/**
 * 上下行流质量信息类
 */
public class HRTCQualityInfo {
    /**
     * All fields start unset: userId, level and mediaType are null, and width and height are 0.
     */
    private String userId;
    private int width;
    private int height;
    /**
     * Together, mediaType and level tell which stream the quality reading describes and how good
     * it is.
     */
    private HRTCEnums.HRTCNetworkQualityLevel level;
    private HRTCEnums.HRTCMediaType mediaType;

    /**
     * 指定用户ID
     * @param userId 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取用户ID
     * @return 用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 指定宽
     * @param width 宽
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取宽
     * @return 宽
     */
    public int getWidth() {
        return width;
    }

    /**
     * 指定高
     * @param height 高
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取高
     * @return 高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取网络质量等级
     * @return 网络质量等级
     */
    public HRTCEnums.HRTCNetworkQualityLevel getLevel() {
        return level;
    }

    /**
     * 指定网络质量等级
     * @param level 网络质量等级
     */
    public void setLevel(HRTCEnums.HRTCNetworkQualityLevel level) {
        this.level = level;
    }

    /**
     * 获取媒体类型
     * @return 媒体类型
     */
    public HRTCEnums.HRTCMediaType getMediaType() {
        return mediaType;
    }

    /**
     * 指定媒体类型
     * @param mediaType 媒体类型
     */
    public void setMediaType(HRTCEnums.HRTCMediaType mediaType) {
        this.mediaType = mediaType;
    }
}
