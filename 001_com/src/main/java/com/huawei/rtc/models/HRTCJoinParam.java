package com.huawei.rtc.models;

/**
 * 入会参数类
 */
public class HRTCJoinParam {
    /**
     * 枚举用户角色类型，HRTC支持两个角色：主播角色和观众角色
     */
    public enum HRTCRoleType {
        /**
         * 主播角色，支持该角色用户既可以推流又可以拉流
         */
        HRTC_ROLE_TYPE_JOINER,
        /**
         * 观众角色，支持该角色用户只能拉流
         */
        HRTC_ROLE_TYPE_PLAYER
    }

    /**
     * None of these fields has a default. Role starts null, ctime and scenario start 0, and both
     * auto-subscribe flags start false.
     */
    private String authorization;
    private String userId;
    private String userName;
    /**
     * This role enum is separate from HRTCUserInfo.HRTCRoleType even though the constants have the
     * same names, so one cannot be assigned to the other.
     */
    private HRTCRoleType role;
    private String roomId;
    private long ctime;
    private String optionalInfo;
    private String userTraceId;
    /**
     * Scenario is a plain int with no range check here.
     */
    private int scenario;
    private boolean autoSubscribeAudio;
    private boolean autoSubscribeVideo;

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置用户名
     *
     * @param userName 用户名
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置用户ID
     *
     * @param userId 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取角色类型
     *
     * @return 角色类型
     */
    public HRTCRoleType getRole() {
        return role;
    }

    /**
     * 设置角色类型
     *
     * @param role 角色类型
     */
    public void setRole(HRTCRoleType role) {
        this.role = role;
    }

    /**
     * 获取有效时间
     * @return 有效时间
     */
    public long getCtime() {
        return ctime;
    }

    /**
     * 指定有效时间
     * @param ctime 有效时间
     */
    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * 获取授权字符串
     * @return 授权字符串
     */
    public String getAuthorization() {
        return authorization;
    }

    /**
     * 指定授权字符串
     * @param authorization 授权字符串
     */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    /**
     * 获取可选信息
     * @return 可选信息
     */
    public String getOptionalInfo() {
        return optionalInfo;
    }

    /**
     * 设置可选信息
     * @param optionalInfo 可选信息
     */
    public void setOptionalInfo(String optionalInfo) {
        this.optionalInfo = optionalInfo;
    }

    /**
     * 获取房间ID
     * @return 房间ID
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * 设置房间ID
     * @param roomId 房间ID
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 获取用户跟踪ID
     * @return 用户跟踪ID
     */
    public String getUserTraceId() {
        return userTraceId;
    }

    /**
     * 设置用户跟踪ID
     * @param userTraceId 用户跟踪ID
     */
    public void setUserTraceId(String userTraceId) {
        this.userTraceId = userTraceId;
    }

    /**
     * 获取用户场景信息
     * @return 用户场景信息
     */
    public int getScenario() {
        return scenario;
    }

    /**
     * 设置用户场景信息
     * @param scenario 用户场景信息
     */
    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    /**
     * 获取设置进入房间后自动订阅音频
     * @return 自动订阅音频开关
     */
    public boolean getAutoSubscribeAudio() {
        return autoSubscribeAudio;
    }

    /**
     * 设置进入房间后自动订阅音频
     * @param autoSubscribeAudio 自动订阅音频开关
     */
    public void setAutoSubscribeAudio(boolean autoSubscribeAudio) {
        this.autoSubscribeAudio = autoSubscribeAudio;
    }

    /**
     * 获取设置进入房间后自动订阅视频
     * @return 自动订阅视频开关
     */
    public boolean getAutoSubscribeVideo() {
        return autoSubscribeVideo;
    }

    /**
     * 设置进入房间后自动订阅视频
     * @param autoSubscribeVideo 自动订阅视频开关
     */
    public void setAutoSubscribeVideo(boolean autoSubscribeVideo) {
        this.autoSubscribeVideo = autoSubscribeVideo;
    }
}
