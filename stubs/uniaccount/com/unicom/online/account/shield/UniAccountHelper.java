// Stand-in for the Unicom one-tap sign-in SDK (UniAccountHelper): the token requests ask the
// carrier's gateway over mobile data, and there is no carrier here, so every request answers a
// JSON failure ({"resultCode":..,"resultMsg":..}, no resultData) and the app's fallback runs.
// Results arrive on the main thread.
package com.unicom.online.account.shield;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class UniAccountHelper {
    /** resultCode when no carrier answered (success would be 100). */
    public static final int CODE_NO_CARRIER = 101;
    public static final int CODE_NOT_INITIALIZED = 102;

    private static UniAccountHelper instance;

    private Context context;
    private String appKey;
    private boolean useCache = true;
    private boolean cryptoGM;
    private String certFingerType;

    private UniAccountHelper() {
    }

    public static synchronized UniAccountHelper getInstance() {
        if (instance == null) {
            instance = new UniAccountHelper();
        }
        return instance;
    }

    public boolean init(Context context, String appKey, boolean enableLog) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
        return true;
    }

    public void setUseCacheFlag(boolean useCache) {
        this.useCache = useCache;
    }

    public UniAccountHelper setCryptoGM(boolean cryptoGM) {
        this.cryptoGM = cryptoGM;
        return this;
    }

    public UniAccountHelper setCertFingerType(String certFingerType) {
        this.certFingerType = certFingerType;
        return this;
    }

    /** Number check (mobile auth) within timeoutMs. */
    public void cuMobileAuth(int timeoutMs, ResultListener listener) {
        request(listener);
    }

    /** Access-code request within timeoutMs. */
    public void cuGetToken(int timeoutMs, ResultListener listener) {
        request(listener);
    }

    /** Access-code request tried up to loopNum times, timeoutMs each; one answer, the last try's. */
    public void cuGetTokenLoop(int loopNum, int timeoutMs, ResultListener listener) {
        request(listener);
    }

    private void request(ResultListener listener) {
        final String result = context == null || appKey == null
                ? failure(CODE_NOT_INITIALIZED, "sdk not initialized")
                : failure(CODE_NO_CARRIER, "no carrier gateway reachable over mobile data");
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    private static String failure(int code, String msg) {
        try {
            return new JSONObject().put("resultCode", code).put("resultMsg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
