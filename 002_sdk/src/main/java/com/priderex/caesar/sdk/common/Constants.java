package com.priderex.caesar.sdk.common;

/**
 * 攻击提示文字，CommonUtil.getHintByLanguage按字段名反射读取，英文环境读取_EN字段。
 */
public class Constants {

    public static final String MESSAGE_HIJACK = "应用界面疑似被劫持，请注意账号安全！";
    public static final String MESSAGE_HIJACK_EN = "The app screen may be hijacked, please protect your account!";

    public static final String MESSAGE_REPACKAGE = "应用疑似被重新打包，建议从官方渠道下载！";
    public static final String MESSAGE_REPACKAGE_EN = "The app may be repackaged, please download it from the official channel!";

    public static final String MESSAGE_PROXY = "检测到网络代理，请注意数据安全！";
    public static final String MESSAGE_PROXY_EN = "A network proxy is detected, please protect your data!";

    public static final String MESSAGE_OTHER = "应用疑似受到攻击，建议退出！";
    public static final String MESSAGE_OTHER_EN = "The app may be under attack, please quit!";
}
