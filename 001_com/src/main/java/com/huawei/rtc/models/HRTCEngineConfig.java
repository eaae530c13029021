package com.huawei.rtc.models;

import android.content.Context;

/**
 * 引擎配置参数类
 */
public class HRTCEngineConfig {
    /**
     * 日志等级枚举
     */
    public enum HRTCLogLevel {
        /**
         * 错误级别日志
         */
        HRTC_LOG_LEVEL_ERROR,
        /**
         * 告警级别日志
         */
        HRTC_LOG_LEVEL_WARNING,
        /**
         * 信息级别日志
         */
        HRTC_LOG_LEVEL_INFO,
        /**
         * DEBUG级别日志
         */
        HRTC_LOG_LEVEL_DEBUG
    }

    /**
     * Returns the ordinal of the log level, so ERROR is 0, WARNING 1, INFO 2 and DEBUG 3.
     * Reordering or inserting enum constants changes these numbers.
     */
    public int castLogLevelToInt() {
        // An unset level falls back to WARNING, giving 1, while getLogLevel still returns null.
        if (logLevel == null) {
            return HRTCLogLevel.HRTC_LOG_LEVEL_WARNING.ordinal();
        }
        return logLevel.ordinal();
    }

    /**
     * Context stays null until setContext is called. The string fields start empty, not null.
     */
    private Context context;
    private String domain = "";
    private String appId = "";
    private String countryCode = "";
    private boolean muteAudioRoute = false;
    private HRTCLogLevel logLevel;
    /**
     * logEnable starts false and logSize starts 0. No unit or lower limit is enforced here.
     */
    private boolean logEnable;
    private int logSize;
    /**
     * Holds the folder's absolute path plus a file name prefix, not a bare directory.
     */
    private String logPath = "";

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 指定上下文
     *
     * @param context 上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取域名
     *
     * @return 域名
     */
    public String getDomain() {
        return domain;
    }

    /**
     * 设置域名
     *
     * @param domain 域名
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * 获取App ID
     * @return App ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 指定App ID
     * @param appId App ID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 获取国家码
     * @return 国家码
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 指定国家码
     * @param countryCode 国家码
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 查询初始化时是否禁用音频路由
     * @return 初始化时是否禁用音频路由
     */
    public boolean isMuteAudioRoute() {
        return muteAudioRoute;
    }

    /**
     * 指定初始化时是否禁用音频路由
     * @param muteAudioRoute 是否禁用音频路由
     */
    public void setMuteAudioRoute(boolean muteAudioRoute) {
        this.muteAudioRoute = muteAudioRoute;
    }

    /**
     * 获取日志打印级别
     * @return 日志打印级别
     */
    public HRTCLogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * 指定日志打印级别
     * @param logLevel 日志打印级别
     */
    public void setLogLevel(HRTCLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * 查询日志输出开关是否开启
     * @return 日志输出开关状态
     */
    public boolean isLogEnable() {
        return logEnable;
    }

    /**
     * 设置日志输出开关
     * @param logEnable 日志输出开关状态
     */
    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    /**
     * 获取日志总容量
     * @return 日志总容量
     */
    public int getLogSize() {
        return logSize;
    }

    /**
     * 指定日志总容量
     * @param logSize 日志总容量
     */
    public void setLogSize(int logSize) {
        this.logSize = logSize;
    }

    /**
     * 获取日志文件夹绝对路径 + 文件名前缀
     * @return 日志文件夹绝对路径 + 文件名前缀
     */
    public String getLogPath() {
        return logPath;
    }

    /**
     * 指定日志文件夹绝对路径 + 文件名前缀
     * @param logPath 日志文件夹绝对路径 + 文件名前缀
     */
    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }
}
