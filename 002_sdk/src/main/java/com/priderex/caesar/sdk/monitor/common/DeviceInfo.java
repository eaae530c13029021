package com.priderex.caesar.sdk.monitor.common;

import java.io.File;

public class DeviceInfo {

    private static final String[] SU_PATHS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};

    /**
     * 系统目录中存在su即视为已root。
     */
    public static boolean isRootSystem() {
        for (String path : SU_PATHS) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
