package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums;

/**
 * 加密配置参数类
 */
public class HRTCEncryptionConfig {
    /**
     * Every field has a default, so the no-argument constructor gives mode HRTC_CRYPTO_DEFAULT, no
     * key, the 128 CTR suite and hex key format.
     */
    private HRTCEnums.HRTCCryptionMode cryptionMode = HRTCEnums.HRTCCryptionMode.HRTC_CRYPTO_DEFAULT;
    /**
     * Stays null until a constructor or setCryptionSec supplies a key. Nothing here checks that
     * the key matches secFormat.
     */
    private String cryptionSec = null;
    private HRTCEnums.HRTCSuiteType suiteType = HRTCEnums.HRTCSuiteType.HRTC_ENCRYPTION_128_CTR;
    private HRTCEnums.HRTCCryptionSecFormat secFormat = HRTCEnums.HRTCCryptionSecFormat.HRTC_HEX_STRING;

    /**
     * 使用默认加密参数
     */
    public HRTCEncryptionConfig() {
    }

    /**
     * 指定加密参数
     * @param cryptionMode 加密模式
     * @param cryptionSec  密钥
     * @param suiteType  加密算法
     */
    public HRTCEncryptionConfig(HRTCEnums.HRTCCryptionMode cryptionMode, String cryptionSec, HRTCEnums.HRTCSuiteType suiteType) {
        this.cryptionMode = cryptionMode;
        this.cryptionSec = cryptionSec;
        this.suiteType = suiteType;
        // The three-argument constructor always resets the key format to hex, so a key in another
        // format needs the four-argument constructor or setSecFormat.
        this.secFormat = HRTCEnums.HRTCCryptionSecFormat.HRTC_HEX_STRING;
    }

    /**
     * 指定加密参数
     * @param cryptionMode 加密模式
     * @param cryptionSec  密钥
     * @param suiteType  加密算法
     * @param secFormat 密钥格式
     */
    public HRTCEncryptionConfig(HRTCEnums.HRTCCryptionMode cryptionMode, String cryptionSec, HRTCEnums.HRTCSuiteType suiteType, HRTCEnums.HRTCCryptionSecFormat secFormat) {
        this.cryptionMode = cryptionMode;
        this.cryptionSec = cryptionSec;
        this.suiteType = suiteType;
        this.secFormat = secFormat;
    }

    /**
     * 获取加密模式
     * @return 加密模式
     */
    public HRTCEnums.HRTCCryptionMode getCryptionMode() {
        return cryptionMode;
    }

    /**
     * 指定加密模式
     * @param cryptionMode 加密模式
     */
    public void setCryptionMode(HRTCEnums.HRTCCryptionMode cryptionMode) {
        this.cryptionMode = cryptionMode;
    }

    /**
     * 获取密钥
     * @return 密钥
     */
    public String getCryptionSec() {
        return cryptionSec;
    }

    /**
     * 指定密钥
     * @param cryptionSec 密钥
     */
    public void setCryptionSec(String cryptionSec) {
        this.cryptionSec = cryptionSec;
    }

    /**
     * 获取使用的加密算法
     * @return 加密算法
     */
    public HRTCEnums.HRTCSuiteType getSuiteType() {
        return suiteType;
    }

    /**
     * 指定加密算法
     * @param suiteType 加密算法
     */
    public void setSuiteType(HRTCEnums.HRTCSuiteType suiteType) {
        this.suiteType = suiteType;
    }

    /**
     * 获取密钥的格式
     * @return 密钥格式
     */
    public HRTCEnums.HRTCCryptionSecFormat getSecFormat() {
        return secFormat;
    }

    /**
     * 指定密钥的格式
     * @param secFormat 密钥的格式
     */
    public void setSecFormat(HRTCEnums.HRTCCryptionSecFormat secFormat) {
        this.secFormat = secFormat;
    }
}
