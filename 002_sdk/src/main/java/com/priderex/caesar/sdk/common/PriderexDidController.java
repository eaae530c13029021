package com.priderex.caesar.sdk.common;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.priderex.caesar.sdk.PriderexBaseContext;
import com.priderex.caesar.sdk.dload.PriderexSdkInter;
import com.priderex.caesar.sdk.receiver.NetworkBroadcastReceiver;
import com.priderex.caesar.sdk.util.StringUtil;
import com.priderex.caesar.sdk.util.common.PriderexLogger;
import com.priderex.caesar.sdk.volley.toolbox.FormRequestWithJSONResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备Id服务器的请求控制：生成设备Id、上报数据，以及请求期间网络恢复时的重发。
 * 请求都发往HOST_URL，init或PriderexBaseContext中给出的地址会替换默认地址。
 */
public class PriderexDidController extends EGISSDKBaseController implements Handler.Callback {

    public static final String DEVICE_ID_PATH = "/rest/device/deviceId/asyn/flatten";

    public static final String RESPONSE_KEY = "responseStr";

    public static String HOST_URL = "https://api.monitor.example/did";

    /** 最近一次初始化的版本类型，见PriderexSdkInter.ASYNCVERSION/SYNCVERSION */
    public static int versionType = PriderexSdkInter.ASYNCVERSION;

    private static PriderexDidController instance;

    /** 最近一次设备Id请求的上下文，网络恢复重发时使用 */
    public PriderexBaseContext baseContext;

    private String tid = "";

    private NetworkBroadcastReceiver networkReceiver;

    private Context receiverContext;

    /** 最近一次设备Id请求的回调，网络恢复重发的结果交给它 */
    private ObtainListener pendingListener;

    /** 最近一次设备Id请求的版本类型，网络恢复重发的结果按它保存 */
    private int pendingType = PriderexSdkInter.ASYNCVERSION;

    private PriderexDidController() {
    }

    public static synchronized PriderexDidController getInstance() {
        if (instance == null) {
            instance = new PriderexDidController();
        }
        return instance;
    }

    /**
     * 每次请求前生成新的事务Id。
     */
    public void generateTid() {
        tid = UUID.randomUUID().toString().replace("-", "");
    }

    public String getTid() {
        return tid;
    }

    public int getPendingType() {
        return pendingType;
    }

    /**
     * 请求期间监听网络变化，网络恢复时重发设备Id请求。
     */
    public synchronized void registerReceiver(Context context) {
        if (networkReceiver == null) {
            receiverContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            networkReceiver = new NetworkBroadcastReceiver(this);
            receiverContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void unregisterReceiver() {
        if (networkReceiver != null) {
            try {
                receiverContext.unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            networkReceiver = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ObtainListener listener = pendingListener;
        if (listener != null && baseContext != null) {
            deliver(msg, baseContext.getContext(), pendingType, listener);
        }
        return false;
    }

    public boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void getDeviceId(PriderexBaseContext context, boolean quick, ObtainListener listener, int versionType) {
        requestDeviceId(context, quick, listener, versionType);
    }

    /**
     * 已有uuid时的快捷请求，只发送关键参数。
     */
    public void getDeviceIdFastMake(PriderexBaseContext context, ObtainListener listener, int versionType) {
        requestDeviceId(context, true, listener, versionType);
    }

    private void requestDeviceId(PriderexBaseContext context, boolean quick, final ObtainListener listener, final int type) {
        baseContext = context;
        pendingListener = listener;
        pendingType = type;
        final Context appContext = context.getContext();
        Map<String, String> params = new HashMap<String, String>();
        params.put("applicationId", "app");
        params.put("sessionId", context.getSessionId());
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                deliver(msg, appContext, type, listener);
                return true;
            }
        });
        SendRequestRunnable runnable = new SendRequestRunnable(context.getAppId(), context.getAppKey(), appContext,
                HOST_URL + DEVICE_ID_PATH, params, "post", handler, RESPONSE_KEY, quick, context.getTag(), type);
        new Thread(runnable).start();
    }

    /**
     * 成功时保存设备Id、uuid、评分和当前关键参数，再把服务器数据交给回调。
     */
    private void deliver(Message msg, Context context, int type, ObtainListener listener) {
        try {
            JSONObject result = new JSONObject(String.valueOf(msg.getData().get(RESPONSE_KEY)));
            int code = result.getInt("code");
            if (code != ErrorCode.SUCCESS) {
                listener.obtainFailed(code, result.optString("message"));
                return;
            }
            String data = result.optString("data");
            JSONObject did = new JSONObject(data);
            Map<String, String> values = new HashMap<String, String>(InfoCollecter.getKeyInfo(context));
            values.put(InfoCollecter.KEY_DEVICE_ID, did.optString("deviceId"));
            values.put(InfoCollecter.KEY_UUID, did.optString("uuid"));
            values.put("repScore", did.optString("repScore"));
            values.put(InfoCollecter.KEY_TIME_SAVE_DID, String.valueOf(System.currentTimeMillis()));
            values.put(InfoCollecter.KEY_PARAMETER_VERSION, InfoCollecter.PARAMETER_VERSION);
            InfoCollecter.saveStoredValue(context, values, type);
            listener.obtainSucceed(data);
        } catch (JSONException e) {
            listener.obtainFailed(ErrorCode.STATU_PARSE_ERROR, ErrorCode.PARSE_ERR_STR);
        }
    }

    /**
     * 向HOST_URL+path提交表单；服务器status为1时把整个返回交给回调。
     *
     * @param needAuth 是否加入鉴权请求头
     * @param dataKey  params中加密数据的字段名
     */
    public void sendPostRequest(Context context, String path, Map<String, String> params, boolean needAuth,
                                final String dataKey, final ObtainListener listener) {
        String appId = (String) StringUtil.getParam(context, "cdseq", "");
        String appKey = (String) StringUtil.getParam(context, "vrrr", "");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("app-type", "android");
        FormRequestWithJSONResult request = new FormRequestWithJSONResult(appId, appKey, Request.Method.POST, HOST_URL + path, params, headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if ("1".equals(response.optString("status"))) {
                            listener.obtainSucceed(response.toString());
                        } else {
                            listener.obtainFailed(response.optInt("status", ErrorCode.STATU_SERVER_ERROR),
                                    response.optString("errorMessage"));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PriderexLogger.e("sendPostRequest " + dataKey + " failed:" + error);
                        listener.obtainFailed(errorCode(error), error.toString());
                    }
                });
        request.setNeedAuth(needAuth);
        HmMobileClientStub.getInstant(context).getRequestQueue(context).add(request);
    }

    private static int errorCode(VolleyError error) {
        if (error instanceof AuthFailureError) {
            return ErrorCode.STATU_AUTH_FAILURE;
        } else if (error instanceof NoConnectionError) {
            return ErrorCode.STATU_NO_CONNECT;
        } else if (error instanceof TimeoutError) {
            return ErrorCode.STATU_NETWORK_TIMEOUT;
        } else if (error instanceof ParseError) {
            return ErrorCode.STATU_PARSE_ERROR;
        } else if (error instanceof ServerError) {
            return ErrorCode.STATU_SERVER_ERROR;
        }
        return ErrorCode.STATU_NETWORK_ERROR;
    }

    /**
     * 把WebView交给SDK：页面可通过window.PriderexDid.getDeviceId()取得已保存的设备Id。
     */
    public void setWebview(PriderexBaseContext context, WebView webView) {
        if (webView == null) {
            return;
        }
        final Context appContext = context.getContext();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getDeviceId() {
                return StringUtil.getDeviceId(appContext, versionType);
            }
        }, "PriderexDid");
    }
}
