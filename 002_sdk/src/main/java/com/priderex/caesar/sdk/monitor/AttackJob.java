/*
 * Runs a one-shot threat check and reports positive findings to a server. onStartJob stores the
 * context and listener, and if checkUuidAndDid finds a device id or uuid, startMonitor runs the
 * debugger, native hook, dex hook, proxy and clock-speed checks on a new thread. If any check is
 * positive, request sends a signed, encrypted report through Volley; otherwise the job ends at
 * once. handleResult reads the server's verdict, and if any protection flag is true it sends a
 * message to mHandler, which shows a localized toast. On the normal paths the listener's
 * jobFinished ends the job.
 */
package com.priderex.caesar.sdk.monitor;

import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.priderex.caesar.sdk.common.HmMobileClientStub;
import com.priderex.caesar.sdk.common.NativeStoreStrategy;
import com.priderex.caesar.sdk.common.PriderexDidController;
import com.priderex.caesar.sdk.dload.IPriderexJobService;
import com.priderex.caesar.sdk.monitor.common.CurrentAppInfo;
import com.priderex.caesar.sdk.monitor.common.DeviceInfo;
import com.priderex.caesar.sdk.service.JobListener;
import com.priderex.caesar.sdk.util.CommonUtil;
import com.priderex.caesar.sdk.util.MD5Util;
import com.priderex.caesar.sdk.util.StringUtil;
import com.priderex.caesar.sdk.util.common.PriderexLogger;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderex.caesar.sdk.volley.toolbox.FormRequestWithJSONResult;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttackJob implements IPriderexJobService{

    private static final String TAG = AttackJob.class.getSimpleName();

    /**
     * Matched as substrings against the native hook list in accelerator(), and only after the
     * clock check has already looked abnormal.
     */
    private static final String[] acceleratorTags = {"game", "hack", "hook", "time", "cheat", "modifier"};

    private String did ;
    private String uuid ;
    private JobListener mListener;
    private Context mContext;
    /**
     * Sleep length in milliseconds for accelerator(); 20000 ms means the expected gap is 20 s.
     */
    private int timeL =  20000;

    /**
     * Built without an explicit Looper, so it runs on the thread that constructed this job.
     * Message contents are ignored: every message shows the hint that getHintByLanguage returns
     * for code -1.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Toast.makeText(mContext, CommonUtil.getHintByLanguage(
                    mContext, -1), Toast.LENGTH_LONG).show();
            return false;
        }
    });

    /**
     * Always returns true; the worker thread starts only when checkUuidAndDid succeeds, and that
     * method finishes the job itself when it fails.
     */
    public boolean onStartJob(Context context, JobListener listener) {
        Log.d(TAG, " onStartJob");
        this.mContext = context;
        this.mListener = listener;
        if (checkUuidAndDid())
            startMonitor();
        return true;
    }

    public boolean onStopJob() {
        Log.d(TAG, " onStopJob");
        return false;
    }

    private void startMonitor() {
        // The checks run off the caller's thread because accelerator() can sleep for timeL
        // milliseconds and the native checks also run here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean isDebug = isDebug();
                    String soHook = soHook();
                    String dexHook = dexHook();
                    boolean isProxy = proxy();
                    boolean isAccelerator = accelerator();

                    // A report is sent only when at least one signal is positive. An empty hook
                    // string counts as no hook, so a device that is not rooted can only trigger on
                    // the debugger or proxy checks.
                    if (isDebug || isProxy || isAccelerator || !TextUtils.isEmpty(soHook)
                            || !TextUtils.isEmpty(dexHook)) {
                        JSONObject attackMonitor = new JSONObject();
                        attackMonitor.put("isDebug", isDebug);
                        attackMonitor.put("soHook", soHook);
                        attackMonitor.put("dexHook", dexHook);
                        attackMonitor.put("isProxy", isProxy);
                        attackMonitor.put("isAccelerator", isAccelerator);

                        request(attackMonitor);
                    } else {
                        mListener.jobFinished();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 校验did uuid不能同时为空
     */
    private boolean checkUuidAndDid() {
        boolean booleanRet = true;
        // Both values are kept in fields; uuid is later added to the report body. The job stops
        // here only when both are empty.
        did = StringUtil.getDeviceId(mContext, PriderexDidController.versionType);
        uuid = StringUtil.getUuid(mContext, PriderexDidController.versionType);
        if (TextUtils.isEmpty(did) && TextUtils.isEmpty(uuid)) {
            PriderexLogger.e("did and uuid is null");
            mListener.jobFinished();
            booleanRet = false;
        }
        return booleanRet;
    }

    private boolean isDebug() {
        // The Java debugger check comes first, and the native check runs only when no debugger is
        // attached.
        boolean isDebug = Debug.isDebuggerConnected();
        if (!isDebug) {
            isDebug = NativeStoreStrategy.isDebugging();
        }
        return isDebug;
    }

    private String soHook() {
        String soHook = "";
        // The native hook scan runs only on rooted devices; on other devices the empty string
        // stands for "none found".
        if (DeviceInfo.isRootSystem()) {
            soHook = NativeStoreStrategy.getSoHooks();
        }
         return soHook;
    }

    private String dexHook() {
        String dexHook = "";
        if (DeviceInfo.isRootSystem()) {
            dexHook = NativeStoreStrategy.getDexHooks();
        }
        return dexHook;
    }

    private boolean proxy() {
        // The URI is only passed to the default ProxySelector to learn which proxies would apply,
        // and no connection is made. Any non-DIRECT entry in the list sets the flag.
        String uri = "https://www.monitor.example/";
        boolean flag = false;
        List<Proxy> proxyList = null;
        try {
            proxyList = ProxySelector.getDefault().select(new URI(uri));
            for (Proxy proxy : proxyList) {
                Proxy.Type type= proxy.type();
                if(type != Proxy.Type.DIRECT){
                    flag = true;
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return flag;
    }

    private boolean accelerator() {
        boolean acceleratorTools = false;
        long sysTimeL;
        long firstSysTime;
        long secondSysTime;
        // Only on rooted devices, this compares wall-clock time across a sleep of timeL. With
        // timeL 20000 the expected gap is 20 s: a measured 35 s gives |35-20| = 15 > 10, so the
        // check goes on, while 25 s gives 5 and counts as normal. Integer division drops fractions
        // of a second.
        if (DeviceInfo.isRootSystem()) {
            firstSysTime = System.currentTimeMillis();
            try {
                Thread.sleep(timeL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            secondSysTime = System.currentTimeMillis();

            sysTimeL = ( secondSysTime - firstSysTime ) / 1000;
            if(Math.abs(sysTimeL - timeL/1000) > 10) {
                // A clock anomaly alone is not enough; the device is flagged only if the native
                // hook list also contains one of acceleratorTags.
                String soHook = NativeStoreStrategy.getSoHooks();
                for (String tag : acceleratorTags) {
                    if (soHook.contains(tag)) {
                        return true;
                    }
                }
            }
        }
        return acceleratorTools;
    }

    private void request(JSONObject attackMonitor) {
        try {
            CurrentAppInfo currentAppInfo = new CurrentAppInfo();
            JSONObject currentApp_Info = currentAppInfo.getCurrentAppInfo(mContext);

            long timestamp = System.currentTimeMillis();
            String cdseq = (String) StringUtil.getParam(mContext, "cdseq", "");
            String vrrr = (String) StringUtil.getParam(mContext, "vrrr", "");

            JSONObject jsonObject = new JSONObject();
            // The MD5 covers the timestamp, cdseq and vrrr, and the same timestamp is sent as a
            // string. vrrr itself is not put in the body, so only a party that already holds it
            // can recompute the signature.
            jsonObject.put("signature",
                    MD5Util.GetMD5Code("timestamp=" + timestamp + "&userId=" + cdseq + "&userKey=" + vrrr));
            jsonObject.put("timestamp", String.valueOf(timestamp));
            jsonObject.put("userId", cdseq);
            jsonObject.put("type", "Android");
            jsonObject.put("attackMonitor", attackMonitor);
            jsonObject.put("currentAppInfo", currentApp_Info);
            jsonObject.put("event_type", "attack");
            jsonObject.put("uuid", uuid);

            Map<String, String> param = new HashMap<String, String>();
            Map<String, String> headerParam = new HashMap<String, String>();

            // The whole JSON body is encrypted and sent as the single form field "data".
            String data = StringUtil.encrypted(jsonObject.toString());
            param.put("data", data);

            headerParam.put("app-type", "android");

            // cdseq and vrrr are also passed to the request for the authentication that
            // setNeedAuth enables.
            FormRequestWithJSONResult formRequest = new FormRequestWithJSONResult(cdseq,vrrr, Request.Method.POST, MonitorService.URL
                    + MonitorService.THREAT_PERCEPTION, param, headerParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    handleResult(jsonObject);
                    mListener.jobFinished();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    handleException(volleyError);
                    mListener.jobFinished();
                }
            });

            formRequest.setNeedAuth(true);
            // The request is queued and runs asynchronously; the job finishes in one of the two
            // listeners above, not when this method returns.
            HmMobileClientStub.getInstant(mContext).getRequestQueue(mContext)
                    .add(formRequest);

        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    private void handleResult(JSONObject jsonObject) {
        try {
            PriderexLogger.i(TAG, "server response: " + jsonObject.toString()
                    + " " + new Date().toString());
            // errorMessage is expected to hold a JSON object of booleans. A missing key reads as
            // false through optBoolean, and an unparsable string throws into handleException.
            String errorMessage = jsonObject.optString("errorMessage");
            if ("1".equals(jsonObject.optString("status"))) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    JSONObject errorJson = new JSONObject(errorMessage);

                    boolean isDebug = errorJson.optBoolean("isDebug");
                    boolean soHook = errorJson.optBoolean("soHook");
                    boolean dexHook = errorJson.optBoolean("dexHook");
                    boolean isHijack = errorJson.optBoolean("isHijack");
                    boolean rePackage = errorJson.optBoolean("rePackage");
                    boolean isProxy = errorJson.optBoolean("isProxy");
                    boolean screenShot = errorJson.optBoolean("screenShot");
                    boolean isAccelerator = errorJson.optBoolean("isAccelerator");
                    boolean isDeleteSp = errorJson.optBoolean("isDeleteSp");

                    if (isDebug || soHook || dexHook || isHijack || rePackage || isProxy || screenShot || isAccelerator || isDeleteSp) {
                       //应用防护 弹toast
                        mHandler.obtainMessage().sendToTarget();
                    }
                }
            } else {
                Integer.parseInt(jsonObject.optString("status"));
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    private void handleException(Throwable throwable) {
        // The cause and the message are joined with no separator, and either one may print as
        // "null".
        PriderexLogger.e("Payegislog", "Exception." + throwable.getCause()
                + throwable.getMessage());
    }
}
