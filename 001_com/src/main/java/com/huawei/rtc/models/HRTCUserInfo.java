package com.huawei.rtc.models;

/**
 * 通话用户信息类
 */
public class HRTCUserInfo {
    /**
     * 用户角色类型
     */
    public enum HRTCRoleType {
        /**
         * 主播角色
         */
        HRTC_ROLE_TYPE_JOINER,
        /**
         * 观众角色
         */
        HRTC_ROLE_TYPE_PLAYER
    };

    /**
     * All fields start unset: the strings and role are null, and ctime is 0.
     */
    private String userName;
    private String userId;
    private HRTCRoleType role;
    private long ctime;
    /**
     * The signature is stored as given and is not checked here.
     */
    private String signature;
    private String optionalInfo;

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
     * 获取签名
     * @return 签名
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 指定签名
     * @param signature 签名
     */
    public void setSignature(String signature) {
        this.signature = signature;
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
}
