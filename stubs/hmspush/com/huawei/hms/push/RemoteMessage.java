// Stand-in for HMS Push's RemoteMessage: one pushed message and its key-value data.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    @Override
    public String toString() {
        Map<String, Object> data = new TreeMap<>();
        for (String key : bundle.keySet()) {
            data.put(key, bundle.get(key));
        }
        return "RemoteMessage" + data;
    }
}
