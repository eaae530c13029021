// Stand-in for the ChinaPay mobile payment SDK's Utils: remembers the calling app's package name,
// which the pay screen reports back to.
package com.chinapay.mobilepayment.utils;

public final class Utils {
    private static String packageName;

    private Utils() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPackageName() {
        return packageName;
    }
}
