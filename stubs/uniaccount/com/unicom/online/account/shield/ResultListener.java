// Stand-in for the Unicom one-tap sign-in SDK's result callback: one JSON text per request.
package com.unicom.online.account.shield;

public interface ResultListener {
    void onResult(String result);
}
