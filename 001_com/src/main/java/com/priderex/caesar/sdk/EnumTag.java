package com.priderex.caesar.sdk;

/**
 * 模块标识，生成设备Id时的tag必须与其中某个名称完全一致。
 */
public enum EnumTag {
    OTHERS
}
