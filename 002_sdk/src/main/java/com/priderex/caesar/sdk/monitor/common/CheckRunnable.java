/*
 * Reports tamper and environment findings to a remote threat-perception endpoint and passes the
 * server's verdicts on to a Handler. The run loop checks debugger, so-hook and dex-hook state once
 * a minute and reports only changes. The public methods such as isHijack, isProxy or screenShot
 * each report a single finding on demand. Every report goes through request, which signs and
 * encrypts a JSON body and queues a Volley POST. The response listener calls handleResult and
 * failures call handleException; both post a Message whose Bundle holds either attack flags with a
 * policy or a responseStr JSON with a code.
 */
package com.priderex.caesar.sdk.monitor.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.priderex.caesar.sdk.common.ErrorCode;
import com.priderex.caesar.sdk.common.HmMobileClientStub;
import com.priderex.caesar.sdk.common.NativeStoreStrategy;
import com.priderex.caesar.sdk.common.PriderexDidController;
import com.priderex.caesar.sdk.monitor.MonitorService;
import com.priderex.caesar.sdk.monitor.monitor.MonitorContext;
import com.priderex.caesar.sdk.util.MD5Util;
import com.priderex.caesar.sdk.util.StringUtil;
import com.priderex.caesar.sdk.util.common.PriderexLogger;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.priderex.caesar.sdk.volley.toolbox.FormRequestWithJSONResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports from the run thread and from direct calls to the public methods all share one Volley
 * queue and post to the same handler.
 */
public class CheckRunnable implements Runnable {
    private RequestQueue mRequestQueue;
    private static final String TAG = CheckRunnable.class.getSimpleName();
    private Handler handler;
    private MonitorContext mc;
    /**
     * Static, so all instances share it. It holds the timestamp of the latest request whose
     * attackMonitor had isProxy true, stays 0 until such a request is built, and is read by the
     * error listener when any request fails.
     */
    public static long time_proxy = 0L;

    /**
     * 最近一次传入的hijack检测结果
     */
    private JSONObject isHijack;

    /**
     * The queue is fetched once here, so mc must already return a usable Context. The handler may
     * be null, in which case results are only logged.
     */
    public CheckRunnable(MonitorContext mc, Handler handler) {
        this.handler = handler;
        this.mc = mc;
        mRequestQueue = HmMobileClientStub.getInstant(mc.getContext()).getRequestQueue(mc.getContext());
    }

    /**
     * Never returns: each pass runs the three checks, reports only findings that differ from the
     * last report, then sleeps 60 seconds. An interruption during the sleep is caught and the loop
     * goes on.
     */
    public void run() {
        String lastSoHook = "";
        String lastDexHook = "";
        boolean lastIsDebug = false;

        while (true) {
            boolean isDebug = isDebug();
            String soHook = soHook();
            String dexHook = dexHook();

            boolean sendDebug = false;
            // Debugging is reported only on a false-to-true change. lastIsDebug is never set back
            // to false, so one runnable reports debugging at most once.
            if (!lastIsDebug && isDebug) {
                sendDebug = true;
                lastIsDebug = isDebug;
            }

            boolean sendSo = false;
            // A hook string is sent when it is non-empty and differs from the last one sent. Empty
            // results leave lastSoHook as it was, so the sequence "A", "", "A" gives one report,
            // while "A", "B" gives two.
            if (!"".equals(soHook) && !soHook.equals(lastSoHook)) {
                sendSo = true;
                lastSoHook = soHook;
            }

            boolean sendDex = false;
            if (!"".equals(dexHook) && !dexHook.equals(lastDexHook)) {
                sendDex = true;
                lastDexHook = dexHook;
            }

            // Any change sends the current state of all three checks together, not only the one
            // that changed.
            if (sendDebug || sendSo || sendDex) {
                try {
                    JSONObject attackMonitor = new JSONObject();
                    attackMonitor.put("isDebug", isDebug);
                    attackMonitor.put("soHook", soHook);
                    attackMonitor.put("dexHook", dexHook);
                    request(attackMonitor, 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                Thread.sleep(60000);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    /**
     * 检测是否被调试
     *
     * @return true 被调试   false 未被调试
     */
    private boolean isDebug() {
        // The Java debugger check runs first, and the native check is asked only when it returns
        // false.
        boolean isDebug = Debug.isDebuggerConnected();
        if (!isDebug)
            isDebug = NativeStoreStrategy.isDebugging();

        return isDebug;
    }

    /**
     * root设备上获取so hook信息，否则返回空串
     */
    private String soHook() {
        String soHook = "";
        // On a non-root device this returns the empty string, so run never reports a so hook
        // there; dexHook below behaves the same way.
        if (DeviceInfo.isRootSystem()) {
            soHook = NativeStoreStrategy.getSoHooks();
        }
        return soHook;
    }

    /**
     * root设备上获取dex hook信息，否则返回空串
     */
    private String dexHook() {
        String dexHook = "";
        if (DeviceInfo.isRootSystem()) {
            dexHook = NativeStoreStrategy.getDexHooks();
        }
        return dexHook;
    }

    /**
     * 传入hijack检测的结果。
     *
     * @param isHijack 检测结果
     */
    public void isHijack(JSONObject isHijack) {
        // The result is stored before sending, even if building the JSON then fails.
        this.isHijack = isHijack;

        try {
            JSONObject attackMonitor = new JSONObject();
            attackMonitor.put("isHijack", isHijack);
            request(attackMonitor, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是重打包
     */
    public void isRepackage() {
        // Sends an empty attackMonitor object, so nothing in the body itself marks this as a
        // repackage report.
        JSONObject attackMonitor = new JSONObject();
        request(attackMonitor, 0L);
    }


    /**
     * 是否删除sp_manager
     *
     * @param isDeleteSp
     */
    public void isDeleteSp(boolean isDeleteSp) {
        try {
            JSONObject attackMonitor = new JSONObject();
            attackMonitor.put("isDeleteSp", isDeleteSp);
            request(attackMonitor, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否使用代理
     *
     * @param isProxy
     */
    public void isProxy(Boolean isProxy, long timestamp) {
        try {
            JSONObject attackMonitor = new JSONObject();
            attackMonitor.put("isProxy", isProxy);
            // The caller's timestamp is used for both the signature and time_proxy; passing 0
            // falls back to the current time inside request.
            request(attackMonitor, timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否截屏
     */
    public void screenShot(Boolean screenShot) {
        try {
            JSONObject attackMonitor = new JSONObject();
            attackMonitor.put("screenShot", screenShot);
            request(attackMonitor, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否使用加速器
     */
    public void isAccelerator(Boolean isAccelerator) {
        try {
            JSONObject attackMonitor = new JSONObject();
            attackMonitor.put("isAccelerator", isAccelerator);
            request(attackMonitor, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送http请求并解析返回结果
     *
     * @param attackMonitor 检测东西
     * @param timestamp     传入的时间戳 否则自己生成
     */
    private void request(JSONObject attackMonitor, long timestamp) {
        try {
            Context context = mc.getContext();
            JSONObject currentAppInfo = new CurrentAppInfo().getCurrentAppInfo(context);
            // A timestamp of 0 means none was given, so the current time in milliseconds is used
            // instead.
            if (timestamp == 0L) {
                timestamp = System.currentTimeMillis();
            }

            JSONObject json = new JSONObject();
            // The string handed to MD5Util joins timestamp, app id and key in a fixed order; for
            // timestamp 1700, id "a" and key "k" it is "timestamp=1700&userId=a&userKey=k". The
            // body carries the result and the id, but not the key.
            json.put("signature", MD5Util.GetMD5Code("timestamp=" + timestamp + "&userId=" + mc.getAppId() + "&userKey=" + mc.getAppKey()));
            json.put("timestamp", String.valueOf(timestamp));
            json.put("userId", mc.getAppId());
            json.put("type", "Android");
            json.put("attackMonitor", attackMonitor);
            json.put("currentAppInfo", currentAppInfo);
            json.put("event_type", "attack");

            String uuid = HmMobileClientStub.getInstant(mc.getContext()).getUuid(mc.getContext(), PriderexDidController.versionType);
            PriderexLogger.d(TAG, "uuid" + uuid);
            json.put("uuid", uuid);

            Map<String, String> param = new HashMap<String, String>();
            Map<String, String> headerParam = new HashMap<String, String>();
            // The whole JSON body goes through StringUtil.encrypted and is sent as the single form
            // field data; only the app-type header travels outside it.
            String data = StringUtil.encrypted(json.toString());
            param.put("data", data);
            headerParam.put("app-type", "android");

            // time_proxy is set before the request is queued. An error that arrives later
            // therefore sees the newest proxy timestamp, which may belong to a later request.
            if (attackMonitor.optBoolean("isProxy", false)) {
                time_proxy = timestamp;
            }

            FormRequestWithJSONResult req = new FormRequestWithJSONResult(mc.getAppId(), mc.getAppKey(), Request.Method.POST, MonitorService.URL + "/rest/device/threatPerception", param, headerParam,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            handleResult(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            handleException(error, time_proxy);
                        }
                    }
            );
            req.setNeedAuth(true);
            mRequestQueue.add(req);
        } catch (Exception e) {
            // Any failure while building or queuing is swallowed here, so the handler gets no
            // message for it.
            e.getStackTrace();
        }
    }

    /**
     * Posts one Message that carries each flag as a Bundle boolean, the policy string, and
     * responseStr as a JSON object holding only code. It does nothing when handler is null.
     */
    private void sendMessage(boolean isDebug, boolean soHook, boolean dexHook, boolean isHijack,
                             boolean rePackage, boolean isProxy, boolean screenShot,
                             boolean isAccelerator, boolean isDeleteSp, String policy, int responseCode) {
        if (handler != null) {
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDebug", isDebug);
            bundle.putBoolean("soHook", soHook);
            bundle.putBoolean("dexHook", dexHook);
            bundle.putBoolean("isHijack", isHijack);
            bundle.putBoolean("rePackage", rePackage);
            bundle.putBoolean("isProxy", isProxy);
            bundle.putBoolean("screenShot", screenShot);
            bundle.putBoolean("isAccelerator", isAccelerator);
            bundle.putBoolean("isDeleteSp", isDeleteSp);
            bundle.putString("attack_policy", policy);

            JSONObject json = new JSONObject();
            try {
                json.put("code", responseCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            bundle.putString("responseStr", json.toString());
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    private void handleResult(JSONObject result) {
        try {
            PriderexLogger.i(TAG, "server response: " + result.toString() + " " + new Date().toString());

            String error_msg = result.optString("errorMessage");

            // Status "1" means success, and errorMessage then holds a JSON object with the verdict
            // flags. Any other status is read as an integer error code.
            if ("1".equals(result.optString("status"))) {
                if (!TextUtils.isEmpty(error_msg)) {
                    // The constructor throws when errorMessage is not valid JSON. The catch below
                    // sends that to handleException, which maps it to SYS_ERR because it is not a
                    // Volley error.
                    JSONObject response = new JSONObject(error_msg);

                    boolean isDebug = response.optBoolean("isDebug");
                    boolean soHook = response.optBoolean("soHook");
                    boolean dexHook = response.optBoolean("dexHook");
                    boolean isHijack = response.optBoolean("isHijack");
                    boolean rePackage = response.optBoolean("rePackage");
                    boolean isProxy = response.optBoolean("isProxy");
                    boolean screenShot = response.optBoolean("screenShot");
                    boolean isAccelerator = response.optBoolean("isAccelerator");
                    boolean isDeleteSp = response.optBoolean("isDeleteSp");
                    String attack_policy = response.optString("attack_policy");
                    // A missing or empty attack_policy falls back to popupNotice for every check.
                    if (TextUtils.isEmpty(attack_policy)) {
                        attack_policy = "{\"isHijack_policy\":\"popupNotice\",\"debug_policy\":\"popupNotice\",\"soHook_policy\":\"popupNotice\",\"dexHook_policy\":\"popupNotice\",\"rePackage_policy\":\"popupNotice\",\"screenShot_policy\":\"popupNotice\",\"accelerator_policy\":\"popupNotice\",\"deleteSp_policy\":\"popupNotice\"}";
                    }

                    // A message goes out only when at least one flag is true, so an all-false
                    // verdict posts nothing.
                    if (isDebug || soHook || dexHook || isHijack || rePackage || isProxy || screenShot || isAccelerator || isDeleteSp) {
                        sendMessage(isDebug, soHook, dexHook, isHijack, rePackage, isProxy, screenShot,
                                isAccelerator, isDeleteSp, attack_policy, ErrorCode.SUCCESS);
                    }
                }
            } else if (handler != null) {
                // A non-numeric status throws NumberFormatException here, which also ends in
                // handleException with SYS_ERR.
                int error_code = Integer.parseInt(result.optString("status"));
                handler.sendMessage(buildMessage("responseStr", error_code, error_msg, null, 0, 0));
            }
        } catch (Exception ex) {
            handleException(ex, 0L);
        }
    }

    /**
     * Packs code, message, data, level and flag into one JSON string under key. org.json drops a
     * key whose value is null, so the call from handleResult, which passes null data, gives JSON
     * with no data field.
     */
    private Message buildMessage(String key, int code, String message, String data, int level, int flag) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();

        JSONObject jo = new JSONObject();
        try {
            jo.put("code", code);
            jo.put("message", message);
            jo.put("data", data);
            jo.put("level", level);
            jo.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bundle.putString(key, jo.toString());
        msg.setData(bundle);

        return msg;

    }

    /**
     * Maps the throwable to an error code and a user-facing message, then posts them as
     * responseStr with empty data.
     */
    private void handleException(Throwable e, long timestamp) {
        PriderexLogger.e("Priderex.log", "Exception." + e.getCause() + e.getMessage());
        e.getMessage();
        int error_code;
        String message;
        // The checks run in order and the first matching type wins. Volley's NoConnectionError
        // extends NetworkError, so it matches the NetworkError branch.
        if (e instanceof AuthFailureError) {
            error_code = ErrorCode.STATU_AUTH_FAILURE;
            message = "未连接网络，检测失败";
        } else if (e instanceof NetworkError) {
            error_code = ErrorCode.STATU_NETWORK_ERROR;
            message = "未连接网络，检测失败";
        } else if (e instanceof NoConnectionError) {
            error_code = ErrorCode.STATU_NO_CONNECT;
            message = "未连接网络，检测失败";
        } else if (e instanceof ParseError) {
            error_code = ErrorCode.STATU_PARSE_ERROR;
            message = "数据格式错误";
        } else if (e instanceof ServerError) {
            error_code = ErrorCode.STATU_SERVER_ERROR;
            message = "服务器连接异常";
        } else if (e instanceof TimeoutError) {
            error_code = ErrorCode.STATU_NETWORK_TIMEOUT;
            message = "网络超时";
        } else {
            error_code = ErrorCode.SYS_ERR;
            message = "服务器连接异常";
        }

        // With a null handler nothing is posted, and the error appears only in the log above.
        if (handler != null)
            handler.sendMessage(buildMessage("responseStr", error_code, message, "", 0, 0));
    }
}
