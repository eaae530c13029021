package com.priderex.caesar.sdk;

/**
 * 账号类型，统计数据随账号一起上报时使用。
 */
public enum EnumAccount {
    ACCOUNT_OTHERS(0),
    ACCOUNT_PHONE(1),
    ACCOUNT_EMAIL(2);

    private final int value;

    EnumAccount(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
