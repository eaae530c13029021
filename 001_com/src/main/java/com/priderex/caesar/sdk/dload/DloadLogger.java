package com.priderex.caesar.sdk.dload;

public class DloadLogger {

    // 日志输出已关闭
    public static void log(String content) {
    }

    // 日志输出已关闭
    public static void logError(String content) {
    }
}
