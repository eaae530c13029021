// Stand-in for ChinaUMS' UnifyPayPlugin: hands a pay request to the wallet app of its channel.
// No wallet or payment service is reached from here, so a request is never paid and no paid
// result comes back.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public final class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.w("UnifyPayPlugin", "channel " + request.payChannel + ": no payment app reachable, unpaid");
    }
}
