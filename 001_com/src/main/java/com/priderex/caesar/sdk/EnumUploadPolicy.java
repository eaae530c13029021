package com.priderex.caesar.sdk;

/**
 * 统计数据上报策略：实时上报最后一条，或达到批量数后上报。
 */
public enum EnumUploadPolicy {
    STAT_POLICY_REALTIME(1),
    STAT_POLICY_BATCH(2);

    private final int value;

    EnumUploadPolicy(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * 按保存的数值找回策略，没有对应的策略时返回null。
     */
    public static EnumUploadPolicy getEnumName(int value) {
        for (EnumUploadPolicy policy : values()) {
            if (policy.value == value) {
                return policy;
            }
        }
        return null;
    }
}
