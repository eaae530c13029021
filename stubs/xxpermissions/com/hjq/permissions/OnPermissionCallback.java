// Stand-in for XXPermissions (not served): hears which of the asked permissions were granted and
// which denied (never: denied with "don't ask again").
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
