/*
 * Serves the SDK's public calls: it checks the app id, key, tag and server URL, then asks
 * PriderexDidController for a device id and score. A synchronous-version flow (getDeviceId with a
 * callback) caches the id and score in this object and refreshes them in the background. An
 * asynchronous flow (generateDeviceId) hands the server's message to the caller. Both flows share
 * the static HmMobileClientStub.isRunning flag and runCount counter, which the response listeners
 * count down. init stores the credentials, sets up crash logging and statistics, and can request a
 * dynamic SDK update over Volley; the download result returns through handleMessage. The
 * statistics methods pass mContext, which stays null until init has run.
 */
package com.priderex.caesar.sdk.impl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebView;

import com.priderex.caesar.sdk.EnumAccount;
import com.priderex.caesar.sdk.EnumTag;
import com.priderex.caesar.sdk.EnumUploadPolicy;
import com.priderex.caesar.sdk.PriderexBaseContext;
import com.priderex.caesar.sdk.PriderexDidCallback;
import com.priderex.caesar.sdk.PriderexDidMessage;
import com.priderex.caesar.sdk.common.EGISSDKBaseController;
import com.priderex.caesar.sdk.common.ErrorCode;
import com.priderex.caesar.sdk.common.HmMobileClientStub;
import com.priderex.caesar.sdk.common.InfoCollecter;
import com.priderex.caesar.sdk.common.PriderexDidController;
import com.priderex.caesar.sdk.common.PriderexLoadRunnable;
import com.priderex.caesar.sdk.dload.IPaegisMonitorService;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.dload.PriderexSdkInter;
import com.priderex.caesar.sdk.exception.CrashHandler;
import com.priderex.caesar.sdk.receiver.NetworkBroadcastReceiver;
import com.priderex.caesar.sdk.service.DynamicSdkService;
import com.priderex.caesar.sdk.stat.PriderexStatController;
import com.priderex.caesar.sdk.util.CommonUtil;
import com.priderex.caesar.sdk.util.StringUtil;
import com.priderex.caesar.sdk.util.common.PriderexLogger;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderex.caesar.sdk.volley.toolbox.FormRequestWithJSONResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SDK entry points and serves as the Handler.Callback for retry and download
 * results. Most run state lives in statics on HmMobileClientStub and PriderexDidController. Those
 * statics are shared by every instance, so two concurrent requests see and change the same
 * counters.
 */
public class PriderexSdkInterImpl implements Handler.Callback, PriderexSdkInter {
    /**
     * Returned by getVersion and sent as sdk_version in the update check.
     */
    public static final String DEX_VERSION = "6.0.4";

    /**
     * Context of the last call that passed validation in getDeviceId or generateDeviceId.
     * generateFastMake, obtainFromServer and the network receiver methods read it, so they need
     * such a call to have happened first.
     */
    private PriderexBaseContext priderexBaseContext;
    /**
     * When true, a final network-type failure in clearFailedStatus registers a connectivity
     * receiver so the request can be retried later.
     */
    private boolean isBgTry;

    private Context mContext;
    /**
     * Static, so it is shared by every instance. The one-time setup in init runs only on the first
     * init while the class stays loaded.
     */
    private static boolean isInit = false;
    /**
     * Read only inside the first init, so it must be set before that call to have any effect.
     */
    private boolean isNeedHotUpdate = false;
    /**
     * Copied to stored params during init. A change made after init is stored only by the next
     * init.
     */
    private boolean isNeedDynamicData = false;
    /**
     * Guards the network receiver so it is never registered twice or unregistered when absent.
     */
    private boolean isRegisterNetworkReceiver = false;
    private NetworkBroadcastReceiver networkBroadcastReceiver = null;
    /**
     * Filled only by the sync flow, from storage or from a server response. getDeviceId() returns
     * it and it stays null until one of these succeeds.
     */
    private String currentDid;
    /**
     * Set together with currentDid from the same source, and returned by getScore().
     */
    private String currentScore;

    /**
     * Taken from PriderexDloadController, or built by reflection in loadMonitorService. It stays
     * null if both fail, and initMonitorSdk then does nothing.
     */
    private IPaegisMonitorService monitorService;

    public boolean isBgTry() {
        return isBgTry;
    }

    public void setNeedHotUpdate(boolean isNeedHotUpdate) {
        this.isNeedHotUpdate = isNeedHotUpdate;
    }

    @Override
    public void setNeedDynamicData(boolean isNeedDynamicData) {
        this.isNeedDynamicData = isNeedDynamicData;
    }

    /**
     * Turning the flag off also drops any registered connectivity receiver.
     * unRegisterNetworkReceiver itself clears isBgTry, so a retry stays disarmed until this setter
     * is called with true again.
     */
    public void setBgTry(boolean isBgTry) {
        this.isBgTry = isBgTry;
        if (!isBgTry) {
            unRegisterNetworkReceiver();
        }
    }

    @Override
    public String getVersion() {
        return DEX_VERSION;
    }

    @Override
    public void init(Application application, String appid, String appkey, String url, int versionType) {
        String processName = getProcessName(application, android.os.Process.myPid());
        PriderexLogger.neccesary("PriderexSdkInterImpl instance init. " + isInit + " ,process:" + processName);
        mContext = application;
        // Prefers the service owned by the download controller and falls back to building one by
        // reflection.
        monitorService = PriderexDloadController.getInstance(application).getMonitorService();
        if (monitorService == null) {
            loadMonitorService();
        }
        // Settings, monitor setup and the one-time work run only in processes whose name lacks
        // ":remoteservice". For example, "app" or a null name passes, while "app:remoteservice"
        // skips everything below.
        if (TextUtils.isEmpty(processName) || !processName.contains(":remoteservice")) {
            // Stored params are read back elsewhere. checkNewVersion reads "url" from this store.
            StringUtil.setParam(application, "is_need_dynamic_data", isNeedDynamicData);
            StringUtil.setParam(application, "cdseq", appid);
            StringUtil.setParam(application, "vrrr", appkey);
            if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                PriderexDidController.HOST_URL = url;
            }
            // versionType is static controller state, so it affects every later request in the
            // process.
            PriderexDidController.versionType = versionType;
            StringUtil.setParam(application, "url", PriderexDidController.HOST_URL);
            // The monitor receives the url argument exactly as passed, whether or not it passed
            // the check above.
            initMonitorSdk(appid, appkey, url, application);
            // Later init calls still refresh the stored params and the monitor, but they skip
            // crash handler setup, policy restore, tracking and the update check.
            if (!isInit) {
                CrashHandler.getInstance().init(application, appid, appkey);
                initUploadPolicy(application);
                // Uses mContext, which was set above, so the statistics controller is created with
                // the application context.
                trackApplicationBegin();
                trackPageViews(application);
                if (isNeedHotUpdate) {
                    //仅初始化一次
                    checkNewVersion(application, appid, appkey, versionType);
                }
            }
            // Set even when the hot update was skipped, so a later setNeedHotUpdate(true) never
            // triggers the check.
            isInit = true;
        }
    }

    private void trackPageViews(Application application) {
        PriderexStatController.getInstance(application).trackPageViews(application);
    }

    /**
     * Builds the monitor through its public no-argument constructor. Each reflective failure is
     * printed and swallowed, leaving monitorService null.
     */
    private void loadMonitorService() {
        try {
            Class<?> monitorCls = Class.forName("com.priderex.caesar.sdk.monitor.MonitorService");
            Constructor<?> constructor = monitorCls.getConstructor();
            monitorService = (IPaegisMonitorService) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void initMonitorSdk(String cdseq, String cvrr, String topIp, Application context) {
        if (monitorService != null) monitorService.init(cdseq, cvrr, topIp, context);
    }

    @Override
    public void setWebview(PriderexBaseContext priderexBaseContext, WebView mwebView) {
        // An app id or key that is empty or contains a space is rejected, with a log line only,
        // because this method has no callback.
        if (TextUtils.isEmpty(priderexBaseContext.getAppId())
                || TextUtils.isEmpty(priderexBaseContext.getAppKey())
                || priderexBaseContext.getAppId().contains(" ")
                || priderexBaseContext.getAppKey().contains(" ")) {
            PriderexLogger.e("payegisdidsdk", "APPID或者APPKEY非法");
            return;
        }
        CrashHandler crashHandler = CrashHandler.getInstance();
        // The crash handler is initialised again on every call with the current credentials before
        // anything is logged to it.
        crashHandler.init(priderexBaseContext.getContext(), priderexBaseContext.getAppId(), priderexBaseContext.getAppKey());
        crashHandler.appendCrashLog("sdk start setWebview");
        PriderexDidController pgsSDKController = PriderexDidController.getInstance();
        pgsSDKController.setWebview(priderexBaseContext, mwebView);
    }

    @Override
    public void getDeviceId(PriderexBaseContext priderexBaseContext, PriderexDidCallback obtainListener) {
        PriderexLogger.d("init", "sync sdk start excute");
        // The same credential rule as setWebview applies, but here the callback receives
        // STATU_FAILED_ILLEGAL. A null callback makes the method return silently.
        if (TextUtils.isEmpty(priderexBaseContext.getAppId())
                || TextUtils.isEmpty(priderexBaseContext.getAppKey())
                || priderexBaseContext.getAppId().contains(" ")
                || priderexBaseContext.getAppKey().contains(" ")) {
            if (obtainListener != null) {
                PriderexDidMessage message = new PriderexDidMessage();
                message.setStatus(ErrorCode.STATU_FAILED_ILLEGAL);
                message.setMessage("APPID或者APPKEY格式不正确");
                obtainListener.actionFailed(message);
            }
            return;
        }
        StringUtil.setParam(priderexBaseContext.getContext(), "cdseq", priderexBaseContext.getAppId());
        StringUtil.setParam(priderexBaseContext.getContext(), "vrrr", priderexBaseContext.getAppKey());
        // An empty custom URL keeps the current global HOST_URL. A non-empty URL that fails
        // Patterns.WEB_URL is reported with status 107.
        String realDeviceIdHOstUrl = priderexBaseContext.getDidServerUrl();
        if (!TextUtils.isEmpty(realDeviceIdHOstUrl)) {
            if (!Patterns.WEB_URL.matcher(realDeviceIdHOstUrl).matches()) {
                if (obtainListener != null) {
                    PriderexDidMessage message = new PriderexDidMessage();
                    message.setStatus(107);
                    message.setMessage("The URL is invalid");
                    obtainListener.actionFailed(message);
                }
                return;
            }
            // A valid custom URL replaces the static HOST_URL, which affects every later request
            // in the process, not only this one.
            PriderexDidController.HOST_URL = realDeviceIdHOstUrl;
        }
        StringUtil.setParam(priderexBaseContext.getContext(), "url", PriderexDidController.HOST_URL);
        PriderexLogger.eCreatenew("did init start", "did init start");
        // An empty tag becomes EnumTag.OTHERS. A non-empty tag must equal the toString of some
        // EnumTag exactly, or the call fails with STATU_FAILED_TAG_ERROR.
        if (TextUtils.isEmpty(priderexBaseContext.getTag())) {
            priderexBaseContext.setTag(EnumTag.OTHERS.toString());
        } else {
            if (!isTagValid(priderexBaseContext.getTag())) {
                if (obtainListener != null) {
                    PriderexDidMessage message = new PriderexDidMessage();
                    message.setStatus(ErrorCode.STATU_FAILED_TAG_ERROR);
                    message.setMessage("tag is error");
                    obtainListener.actionFailed(message);
                }
                return;
            }
        }
        // The context is stored only after every check has passed, so a rejected call leaves the
        // earlier context in place.
        this.priderexBaseContext = priderexBaseContext;

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(priderexBaseContext.getContext(), priderexBaseContext.getAppId(), priderexBaseContext.getAppKey());
        crashHandler.appendCrashLog("sdk start getDeviceId");
        // While another request is in flight the call fails at once with STATU_FAILED_RUNNING and
        // does not wait or queue.
        if (HmMobileClientStub.isRunning) {
            if (obtainListener != null) {
                PriderexDidMessage pgsMessage = new PriderexDidMessage();
                pgsMessage.setStatus(ErrorCode.STATU_FAILED_RUNNING);
                pgsMessage.setMessage("sdk is initializing");
                obtainListener.actionFailed(pgsMessage);
                PriderexLogger.e("return data to customer", "return data to customer (from mermery)"
                        + new Date().toString());
            }
        } else {
            // Marked busy before any fetch starts. Only the obtainFromServerOrUpdate listeners
            // clear it again, by resetting runCount and isRunning.
            HmMobileClientStub.isRunning = true;
            // When the cache holds both values, the caller gets "Success" at once and the request
            // runs with nCallback false, so only the cached fields are refreshed.
            if (!TextUtils.isEmpty(currentDid) && !TextUtils.isEmpty(currentScore)) {
                if (obtainListener != null) {
                    PriderexDidMessage pgsMessage = new PriderexDidMessage();
                    pgsMessage.setStatus(ErrorCode.STATU_SUCCEED);
                    pgsMessage.setMessage("Success");
                    obtainListener.actionSucceed(pgsMessage);
                    PriderexLogger.e("return data to customer", "return data to customer (from mermery)"
                            + new Date().toString());
                }
                //更新did
                obtainFromServerOrUpdate(priderexBaseContext, obtainListener, false);
            } else {
                // Falls back to values persisted under the sync version when the in-memory cache
                // is empty, for example on the first call after a process restart.
                String did = InfoCollecter.getStoredValue(priderexBaseContext.getContext(),
                        InfoCollecter.KEY_DEVICE_ID, PriderexSdkInter.SYNCVERSION);
                String score = InfoCollecter.getStoredValue(priderexBaseContext.getContext(),
                        "repScore", PriderexSdkInter.SYNCVERSION);
                if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(score)) {
                    // Stored values are trusted only when the stub reports the device unchanged.
                    // Otherwise a fresh id is fetched and reported.
                    boolean isChange = HmMobileClientStub.getInstant(priderexBaseContext.getContext()).isDeviceChange(PriderexSdkInter.SYNCVERSION);
                    if (!isChange) {
                        currentDid = did;
                        currentScore = score;
                        PriderexLogger.e("did_from_store", "did_from_store: " + did);
                        PriderexLogger.e("score_from_store", "score_from_store: " + score);
                        if (obtainListener != null) {
                            PriderexLogger.e("return data to customer", "return data to customer (from local)"
                                    + new Date().toString());
                            PriderexDidMessage pgsMessage = new PriderexDidMessage();
                            pgsMessage.setStatus(ErrorCode.STATU_SUCCEED);
                            pgsMessage.setMessage("Success");
                            obtainListener.actionSucceed(pgsMessage);
                        }
                        //异步更新
                        obtainFromServerOrUpdate(priderexBaseContext, obtainListener, false);
                    } else {
                        //必变同步
                        obtainFromServerOrUpdate(priderexBaseContext, obtainListener, true);
                    }
                } else {
                    //首次按同步进行
                    obtainFromServerOrUpdate(priderexBaseContext, obtainListener, true);
                }
            }
        }
        // The service is started on every path past validation, including the busy failure above.
        Intent intent = new Intent(priderexBaseContext.getContext(), DynamicSdkService.class);
        priderexBaseContext.getContext().startService(intent);
    }

    @Override
    public String getDeviceId() {
        // Returns null until the sync flow has filled the cache. This overload does no fetching of
        // its own.
        return currentDid;
    }

    @Override
    public String getScore() {
        // Same rule as getDeviceId(): null until a sync fetch or a stored value fills it.
        return currentScore;
    }

    /**
     * 生成did接口
     *
     * @param priderexBaseContext
     * @param didCallback
     */
    @Override
    public void generateDeviceId(PriderexBaseContext priderexBaseContext, String sessionid, PriderexDidCallback didCallback) {
        // Uses the same credential, URL and tag checks as the sync getDeviceId. In addition it
        // needs a session id, and it reports the server's message rather than caching an id.
        PriderexLogger.timeConsumeStat("async sdk start excute");
        PriderexLogger.neccesary("Sdk start generateDeviceId");
        if (TextUtils.isEmpty(priderexBaseContext.getAppId())
                || TextUtils.isEmpty(priderexBaseContext.getAppKey())
                || priderexBaseContext.getAppId().contains(" ")
                || priderexBaseContext.getAppKey().contains(" ")) {
            if (didCallback != null) {
                PriderexDidMessage message = new PriderexDidMessage();
                message.setStatus(ErrorCode.STATU_FAILED_ILLEGAL);
                message.setMessage("APPID或者APPKEY格式不正确");
                didCallback.actionFailed(message);
            }
            return;
        }
        StringUtil.setParam(priderexBaseContext.getContext(), "cdseq", priderexBaseContext.getAppId());
        StringUtil.setParam(priderexBaseContext.getContext(), "vrrr", priderexBaseContext.getAppKey());
        //sessionid为空判断和长度判断
        if (TextUtils.isEmpty(sessionid) || sessionid.length() >= 128) {
            if (didCallback != null) {
                PriderexDidMessage message = new PriderexDidMessage();
                message.setStatus(ErrorCode.STATU_FAILED_SESSIONID);
                message.setMessage("SessionId is blank or too long");
                didCallback.actionFailed(message);
            }
            return;
        }

        String realDeviceIdHOstUrl = priderexBaseContext.getDidServerUrl();
        if (!TextUtils.isEmpty(realDeviceIdHOstUrl)) {
            if (!Patterns.WEB_URL.matcher(realDeviceIdHOstUrl).matches()) {
                if (didCallback != null) {
                    PriderexDidMessage message = new PriderexDidMessage();
                    message.setStatus(107);
                    message.setMessage("The URL is invalid");
                    didCallback.actionFailed(message);
                }
                return;
            }
            PriderexDidController.HOST_URL = realDeviceIdHOstUrl;
        }

        StringUtil.setParam(priderexBaseContext.getContext(), "url", PriderexDidController.HOST_URL);
        if (TextUtils.isEmpty(priderexBaseContext.getTag())) {
            priderexBaseContext.setTag(EnumTag.OTHERS.toString());
        } else {
            if (!isTagValid(priderexBaseContext.getTag())) {
                if (didCallback != null) {
                    PriderexDidMessage message = new PriderexDidMessage();
                    message.setStatus(ErrorCode.STATU_FAILED_TAG_ERROR);
                    message.setMessage("Tag is error");
                    didCallback.actionFailed(message);
                }
                return;
            }
        }
        this.priderexBaseContext = priderexBaseContext;
        // The session id is stored on the caller's context object, which this instance now shares.
        this.priderexBaseContext.setSessionId(sessionid);
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(priderexBaseContext.getContext(), priderexBaseContext.getAppId(), priderexBaseContext.getAppKey());
        crashHandler.appendCrashLog("sdk start generateDeviceid");
        PriderexLogger.timeConsumeStat("cost-check");
        HmMobileClientStub instance = HmMobileClientStub.getInstant(priderexBaseContext.getContext());
        // A non-empty uuid stored for the async version is what allows the quick path or the
        // fast-make path below.
        String uuid = instance.getUuid(priderexBaseContext.getContext(), PriderexSdkInter.ASYNCVERSION);
        PriderexLogger.timeConsumeStat("cost-getUuid");
        PriderexLogger.neccesary("sdk start isRunning:" + HmMobileClientStub.isRunning + ","
                + HmMobileClientStub.runCount);
        // A new full request starts only when nothing is running and no responses are outstanding.
        // Either condition sends the call to the busy branch.
        if (!HmMobileClientStub.isRunning && HmMobileClientStub.runCount <= 0) {
            // Quick mode is used only when a uuid exists and the device is unchanged. A missing
            // uuid or a changed device uses the normal single-response mode.
            if (!TextUtils.isEmpty(uuid)) {
                PriderexLogger.e("uuid not null", "uuid not null uuid is " + uuid);
                boolean isChange = instance.isDeviceChange(PriderexSdkInter.ASYNCVERSION);
                if (!isChange) {
                    obtainFromServer(didCallback, true, true);
                } else {
                    obtainFromServer(didCallback, true, false);
                }
            } else {
                PriderexLogger.e("uuid is null", "uuid is null");
                obtainFromServer(didCallback, true, false);
            }
            // The busy flag is set here after the request is issued, and the session id is
            // persisted for the service started next.
            HmMobileClientStub.isRunning = true;
            StringUtil.setParam(priderexBaseContext.getContext(), "sessionid", priderexBaseContext.getSessionId());
            Intent intent = new Intent(priderexBaseContext.getContext(), DynamicSdkService.class);
            priderexBaseContext.getContext().startService(intent);
        } else {
            // While busy, a device that already has a uuid gets a separate fast-make request
            // instead of an error. Without a callback, nothing happens at all.
            if (didCallback != null) {
                if (!TextUtils.isEmpty(uuid)) {
                    generateFastMake(didCallback, PriderexSdkInter.ASYNCVERSION);
                } else {
                    PriderexDidMessage message = new PriderexDidMessage();
                    message.setStatus(ErrorCode.STATU_FAILED_RUNNING);
                    message.setMessage("sdk is initializing, please don't init repeatedly");
                    PriderexLogger.neccesary("sdk is initializing, please don't init repeatedly");
                    didCallback.actionFailed(message);
                }
            }
        }
    }

    /****
     * 快捷制作did
     *
     * @param didCallback
     */

    private void generateFastMake(PriderexDidCallback didCallback, int type) {
        // Fast make runs outside the runCount accounting, so its results never change isRunning
        // and never count against a running request.
        PriderexDidController pgsSDKController = PriderexDidController.getInstance();
        String realDeviceIdHOstUrl = priderexBaseContext.getDidServerUrl();
        PriderexLogger.e("generateFastMake");
        if (!TextUtils.isEmpty(realDeviceIdHOstUrl)) {
            PriderexDidController.HOST_URL = realDeviceIdHOstUrl;
        }
        // Success passes the server message straight through as the callback's message. Failure
        // forwards the server's status code and text unchanged.
        EGISSDKBaseController.ObtainListener obtainListener = new EGISSDKBaseController.ObtainListener() {
            @Override
            public void obtainSucceed(String message) {
                PriderexLogger.neccesary("obtainSucceed");
                if (didCallback != null) {
                    PriderexLogger.e("return data to customer", "return data to customer (from server)"
                            + new Date().toString());
                    PriderexDidMessage pgsMessage = new PriderexDidMessage();
                    pgsMessage.setStatus(ErrorCode.STATU_SUCCEED);
                    pgsMessage.setMessage(message);
                    CrashHandler.getInstance().appendCrashLog("did obtainSucceed fast make");
                    didCallback.actionSucceed(pgsMessage);
                    //保存最后稳定版本那
                    saveStableVersion();
                }
            }

            @Override
            public void obtainFailed(int message, String param) {
                PriderexLogger.neccesary("obtainFailed :" + message);
                if (didCallback != null) {
                    PriderexDidMessage pgsMessage = new PriderexDidMessage();
                    pgsMessage.setStatus(message);
                    pgsMessage.setMessage(param);
                    CrashHandler.getInstance().appendCrashLog("did obtainFailed" + param);
                    didCallback.actionFailed(pgsMessage);
                }
            }
        };
        // A new tid is generated before each request, fast make included.
        PriderexDidController.getInstance().generateTid();
        pgsSDKController.getDeviceIdFastMake(priderexBaseContext, obtainListener, type);
    }

    /**
     * Quick mode adds 2 to runCount and normal mode adds 1, so quick mode needs two listener calls
     * before isRunning clears. Each listener call reports to the caller only when runCount still
     * equals what this request added, which is true only on its first response with nothing else
     * outstanding. Example: quick mode takes runCount from 0 to 2. The first response sees 2,
     * reports and drops to 1. The second sees 1, does not report, drops to 0 and clears isRunning.
     */
    private void obtainFromServer(PriderexDidCallback didCallback, boolean nCallback, boolean quicky) {
        PriderexDidController pgsSDKController = PriderexDidController.getInstance();
        String realDeviceIdHOstUrl = priderexBaseContext.getDidServerUrl();
        // nCallback decides whether the caller hears the result at all, and quicky decides how
        // many responses this request counts.
        PriderexLogger.e("async obtainFromServer nCallback:" + nCallback + " ,quick:" + quicky);
        if (!TextUtils.isEmpty(realDeviceIdHOstUrl)) {
            PriderexDidController.HOST_URL = realDeviceIdHOstUrl;
        }
        if (quicky) {
            HmMobileClientStub.runCount += 2;
        } else {
            HmMobileClientStub.runCount += 1;
        }

        PriderexLogger.neccesary("obtainFromServer isRunning:" + HmMobileClientStub.isRunning + ","
                + HmMobileClientStub.runCount);

        EGISSDKBaseController.ObtainListener obtainListener = new EGISSDKBaseController.ObtainListener() {
            @Override
            public void obtainSucceed(String message) {
                PriderexLogger.d("obtainSucceed count:" + HmMobileClientStub.runCount + " ,isquickly:" + quicky
                        + " ,message:" + message);
                PriderexLogger.neccesary("Common obtainSucceed");
                // With nCallback false or a null callback, the response only updates the counters.
                if (didCallback != null && nCallback) {
                    if ((HmMobileClientStub.runCount == 2 && quicky) || (HmMobileClientStub.runCount == 1 && !quicky)) {
                        PriderexLogger.i("obtainSucceed return data to customer", "return data to customer (from server)"
                                + new Date().toString());
                        PriderexLogger.e("return data to customer", "return data to customer (from server)"
                                + new Date().toString());
                        PriderexDidMessage pgsMessage = new PriderexDidMessage();
                        pgsMessage.setStatus(ErrorCode.STATU_SUCCEED);
                        pgsMessage.setMessage(message);
                        CrashHandler.getInstance().appendCrashLog("did obtainSucceed");
                        PriderexDidController.getInstance().unregisterReceiver();
                        //保存最后稳定版本那
                        saveStableVersion();
                        didCallback.actionSucceed(pgsMessage);
                    }
                }
                // Every success decrements, whether or not it was reported. Reaching zero or below
                // resets both statics and drops the controller's receiver.
                HmMobileClientStub.runCount--;
                if (HmMobileClientStub.runCount <= 0) {
                    HmMobileClientStub.isRunning = false;
                    HmMobileClientStub.runCount = 0;
                    PriderexDidController.getInstance().unregisterReceiver();
                    PriderexLogger.neccesary("obtainSucceed clear status");
                }
            }

            @Override
            public void obtainFailed(int message, String param) {
                PriderexLogger.neccesary("Common obtainFailed :" + message);
                // Every failure branch goes through clearFailedStatus exactly once, so each
                // failure decrements the counter just as a success does.
                if (didCallback != null && nCallback) {
                    if ((HmMobileClientStub.runCount == 2 && quicky) || (HmMobileClientStub.runCount == 1 && !quicky)) {
                        PriderexDidMessage pgsMessage = new PriderexDidMessage();
                        pgsMessage.setStatus(message);
                        pgsMessage.setMessage(param);
                        CrashHandler.getInstance().appendCrashLog("did obtainFailed" + param);
                        // The counters are cleared before the caller is told. If that was the last
                        // outstanding response, a retry receiver may also be armed here.
                        clearFailedStatus(message);
                        didCallback.actionFailed(pgsMessage);
                    } else {
                        clearFailedStatus(message);
                    }
                } else {
                    clearFailedStatus(message);
                }
            }
        };
        PriderexDidController.getInstance().generateTid();
        // The controller's receiver is registered for this request and dropped again when the
        // counter reaches zero.
        PriderexDidController.getInstance().registerReceiver(priderexBaseContext.getContext());
        pgsSDKController.getDeviceId(priderexBaseContext, quicky, obtainListener, PriderexSdkInter.ASYNCVERSION);
    }

    /**
     * Decrements the shared counter for one failed response. Only when nothing is left outstanding
     * does it clear isRunning and possibly arm the connectivity retry.
     */
    private void clearFailedStatus(int message) {
        HmMobileClientStub.runCount--;
        if (HmMobileClientStub.runCount <= 0) {
            HmMobileClientStub.isRunning = false;
            HmMobileClientStub.runCount = 0;
            PriderexLogger.neccesary("obtainFailed :" + message);
            // Background retry is armed only for the three network error codes. Other failures,
            // such as parse or credential errors, end the run without a retry.
            if (isBgTry && (message == ErrorCode.STATU_NO_CONNECT || message == ErrorCode.STATU_NETWORK_TIMEOUT || message == ErrorCode.STATU_NETWORK_ERROR)) {
                registerNetworkReceiver();
            }
        }
    }

    /**
     * 更新缓存中的did及score，供同步快捷生成使用
     *
     * @param priderexBaseContext
     * @param pDidCallback
     * @param nCallback
     */
    private void obtainFromServerOrUpdate(PriderexBaseContext priderexBaseContext, PriderexDidCallback pDidCallback, boolean nCallback) {
        PriderexDidController pgsSDKController = PriderexDidController.getInstance();
        String realDeviceIdHOstUrl = priderexBaseContext.getDidServerUrl();
        PriderexLogger.e("sync obtainFromServerOrUpdate nCallback:" + nCallback);
        if (!TextUtils.isEmpty(realDeviceIdHOstUrl)) {
            PriderexDidController.HOST_URL = realDeviceIdHOstUrl;
        }

        HmMobileClientStub.runCount++;

        EGISSDKBaseController.ObtainListener obtainListener = new EGISSDKBaseController.ObtainListener() {
            @Override
            public void obtainSucceed(String message) {
                // The busy state is cleared before parsing, so a parse error below still leaves
                // the SDK free for the next call.
                HmMobileClientStub.runCount = 0;
                HmMobileClientStub.isRunning = false;
                PriderexLogger.e("sync version obtailsuccess:" + message);
                PriderexDidController.getInstance().unregisterReceiver();
                try {
                    // optString returns an empty string for a missing key, so a response without
                    // deviceId empties currentDid. The next getDeviceId then falls back to stored
                    // values.
                    JSONObject obj = new JSONObject(message);
                    currentDid = obj.optString("deviceId");
                    currentScore = obj.optString("repScore");
                    PriderexLogger.e("return data to customer", "return data to customer (from server)"
                            + new Date().toString());
                    // The caller receives only "Success". The id and score are read afterwards
                    // through getDeviceId() and getScore().
                    if (pDidCallback != null && nCallback) {
                        PriderexDidMessage pgsMessage = new PriderexDidMessage();
                        pgsMessage.setStatus(ErrorCode.STATU_SUCCEED);
                        pgsMessage.setMessage("Success");
                        CrashHandler.getInstance().appendCrashLog("did obtainSucceed");
                        pDidCallback.actionSucceed(pgsMessage);
                    }
                } catch (JSONException e) {
                    // A response body that is not valid JSON is reported as STATU_PARSE_ERROR, but
                    // only when the caller asked to be notified.
                    if (pDidCallback != null && nCallback) {
                        PriderexDidMessage pgsMessage = new PriderexDidMessage();
                        pgsMessage.setStatus(ErrorCode.STATU_PARSE_ERROR);
                        pgsMessage.setMessage("数据格式错误");
                        CrashHandler.getInstance().appendCrashLog("did obtainFailed " + "数据格式错误");
                        pDidCallback.actionFailed(pgsMessage);
                    }
                }
            }

            @Override
            public void obtainFailed(int message, String param) {
                HmMobileClientStub.runCount = 0;
                HmMobileClientStub.isRunning = false;
                PriderexDidController.getInstance().unregisterReceiver();
                // Failures leave the cached currentDid and currentScore untouched, so a failed
                // background refresh keeps serving the old values.
                if (pDidCallback != null && nCallback) {
                    PriderexDidMessage pgsMessage = new PriderexDidMessage();
                    pgsMessage.setStatus(message);
                    pgsMessage.setMessage(param);
                    CrashHandler.getInstance().appendCrashLog("did obtainFailed" + param);
                    pDidCallback.actionFailed(pgsMessage);
                }
            }
        };
        PriderexDidController.getInstance().registerReceiver(priderexBaseContext.getContext());
        // Always requests in non-quick mode under the sync version, which matches the single
        // runCount increment above.
        pgsSDKController.getDeviceId(priderexBaseContext, false, obtainListener, PriderexSdkInter.SYNCVERSION);
    }

    /**
     * Listens for connectivity changes through the stored context. Any exception is swallowed, and
     * the flag is set only after registration succeeds, so a failed attempt can be repeated.
     */
    private void registerNetworkReceiver() {
        try {
            if (!isRegisterNetworkReceiver) {
                PriderexLogger.i(this.getClass().getCanonicalName(), "register networkreceiver");
                // The receiver receives this instance, the same object that serves as the
                // Handler.Callback below.
                networkBroadcastReceiver = new NetworkBroadcastReceiver(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                priderexBaseContext.getContext().registerReceiver(networkBroadcastReceiver, intentFilter);
                isRegisterNetworkReceiver = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the flags before the unregister attempt, so even when it throws, a later register
     * call starts fresh. It also disarms background retry.
     */
    private void unRegisterNetworkReceiver() {
        if (isRegisterNetworkReceiver) {
            isBgTry = false;
            isRegisterNetworkReceiver = false;
            try {
                PriderexLogger.i(this.getClass().getCanonicalName(), "unregister networkreceiver");
                priderexBaseContext.getContext().unregisterReceiver(networkBroadcastReceiver);
                networkBroadcastReceiver = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Message 1 carries a JSON "responseStr" with a "code" field. Network error codes keep the
     * retry receiver until it reports 5 or more times, and any other code, success included,
     * removes it. Message 20 carries "version_info" from the update download, which is saved as
     * the latest version.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    // A missing key gives the string "null" here. The JSON parse then fails and
                    // the exception is ignored, so the receiver stays registered.
                    String resultBean = String.valueOf(msg.getData().get("responseStr"));
                    JSONObject status = new JSONObject(resultBean);
                    int code = status.getInt("code");
                    switch (code) {
                        case ErrorCode.STATU_NO_CONNECT:
                        case ErrorCode.STATU_NETWORK_TIMEOUT:
                        case ErrorCode.STATU_NETWORK_ERROR:
                            // For example, a timeout code with getTimes() at 4 keeps listening,
                            // while at 5 the receiver is removed.
                            if (networkBroadcastReceiver != null && networkBroadcastReceiver.getTimes() >= 5) {
                                unRegisterNetworkReceiver();
                            }
                            break;
                        default:
                            unRegisterNetworkReceiver();
                            break;
                    }
                } catch (Exception e) {

                }

                break;
            case 20:
                String resultBean = String.valueOf(msg.getData().get("version_info"));
                saveLatestVersion(resultBean);
                break;
        }
        // Returning false also lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * Compares with equals against each EnumTag toString, so the match is case-sensitive. Callers
     * pass only non-empty tags here.
     */
    private boolean isTagValid(String tag) {
        boolean isValid = false;
        EnumTag tags[] = EnumTag.values();
        for (EnumTag tmp : tags) {
            if (tag.equals(tmp.toString())) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    @Deprecated
    @Override
    public void destroy() {
        // Drops only the controller's receiver. The connectivity receiver and the cached values
        // are kept.
        PriderexDidController.getInstance().unregisterReceiver();
    }

    /**
     * 当下载动态sdk成功时保存信息为最新版本
     */
    private void saveLatestVersion(String versionInfo) {
        PriderexLogger.neccesary("download success");
        PriderexLogger.d("save latest version:" + versionInfo);
        // Stored under "ver_latest" in the private "priderex_dload" preferences. commit writes
        // synchronously, and empty version info is skipped.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("priderex_dload",
                Context.MODE_PRIVATE);
        if (sharedPreferences != null && !TextUtils.isEmpty(versionInfo)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("ver_latest", versionInfo);
            editor.commit();
        }
    }

    private void saveStableVersion() {
    }

    /****
     * 检查数据是否有更新
     *
     * @param context
     * @param appid
     * @param appkey
     */
    private void checkNewVersion(Context context, String appid, final String appkey, int versionType) {
        PriderexLogger.neccesary("check new version");
        // The update check runs only from the first init, so the stored url it reads below was
        // written by that same call.
        RequestQueue mRequestQueue = HmMobileClientStub.getInstant(context).getRequestQueue(context);
        Map<String, String> params = new HashMap<String, String>();
        // The did and uuid are read for the given version type and sent with both SDK versions so
        // the server can compare them.
        String did = StringUtil.getDeviceId(context, versionType);
        String uuid = StringUtil.getUuid(context, versionType);
        params.put("did", did);
        params.put("uuid", uuid);
        params.put("sdk_version", DEX_VERSION);
        params.put("dynamic_version", PriderexDloadController.getCurrentVersion());
        // An empty stored url aborts the check with a log line, and no request is sent.
        String host = (String) StringUtil.getParam(context, "url", "");
        final String appId = appid;
        final String appKey = appkey;
        if (TextUtils.isEmpty(host)) {
            PriderexLogger.e("The host is null");
            return;
        } else {
            String url = host + "/rest/update/sdk";
            Map<String, String> headMap = new HashMap<String, String>();
            // The current time in milliseconds goes into the "timestamp" header next to the fixed
            // "app-type" header.
            long time = System.currentTimeMillis();
            headMap.put("app-type", "android");
            headMap.put("timestamp", "" + time);
            FormRequestWithJSONResult req = new FormRequestWithJSONResult(appId, appKey, Request.Method.POST, url, params, headMap, new Response.Listener<JSONObject>() { // 添加headers
                @Override
                public void onResponse(JSONObject response) {
                    PriderexLogger.d("check new version response success:" + response.toString());
                    String code = response.optString("status");
                    // Only a "status" equal to the string "1" with non-empty "data" starts a
                    // download. Any other response is logged and dropped.
                    if ("1".equals(code)) {
                        String versionData = response.optString("data");
                        if (!TextUtils.isEmpty(versionData)) {
                            checkUpdate(appId, appKey, versionData);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged. There is no retry, and the check does not run again
                    // until a new first init.
                    PriderexLogger.d("check new version response error:" + error.getCause());
                    error.printStackTrace();
                }
            });
            // Marks the request for authentication with the app id and key given to the request
            // constructor.
            req.setNeedAuth(true);
            mRequestQueue.add(req);
        }
    }

    private void checkUpdate(String appid, String appkey, String versionData) {
        PriderexLogger.neccesary("check update start");
        // The Handler is created on the thread running this response callback, so that thread
        // needs a Looper. Results posted by the runnable arrive in handleMessage there.
        PriderexLoadRunnable loadRunnable = new PriderexLoadRunnable(new Handler(this), appid, appkey, versionData);
        // Each update check starts its own download thread.
        Thread downloadTask = new Thread(loadRunnable);
        downloadTask.start();
    }

    @Override
    public PriderexBaseContext getPriderexBaseContext() {
        // Null until getDeviceId or generateDeviceId has accepted a call.
        return priderexBaseContext;
    }

    /**
     * StatSdk impl
     */
    private void beginUpload() {
        PriderexStatController.getInstance(mContext).uploadWhenApplicationBegin();
    }

    @Override
    public void setUploadPolicy(EnumUploadPolicy uploadPolicy) {
        // The policy is also persisted, so initUploadPolicy restores it on the next first init.
        PriderexStatController.getInstance(mContext).setUploadPolicy(uploadPolicy);
        StringUtil.setParam(mContext, "upload_policy", uploadPolicy.value());
    }

    @Override
    public void setAccount(String accountName, EnumAccount accountType) {
        PriderexStatController.getInstance(mContext).setAccount(accountName, accountType);
    }

    @Override
    public void trackPageViewBegin(Context context) {
        // The page is named by the context's simple class name, so an activity class MainActivity
        // is tracked as "MainActivity".
        trackPageViewBegin(context.getClass().getSimpleName());
    }

    @Override
    public void trackPageViewBegin(String pageName) {
        PriderexStatController.getInstance(mContext).trackPageViewBegin(pageName);
    }

    @Override
    public void trackPageViewEnd(Context context) {
        // Must be given the same kind of context as the begin call, so the simple class names
        // match.
        trackPageViewEnd(context.getClass().getSimpleName());
    }

    @Override
    public void trackPageViewEnd(String pageName) {
        PriderexStatController.getInstance(mContext).trackPageViewEnd(pageName);
    }

    @Override
    public void trackCustomEvent(String eventId) {
        // Sends no attributes and passes null down.
        trackCustomEvent(eventId, null);
    }

    @Override
    public void trackCustomEvent(String eventId, Map<String, String> attrsMap) {
        PriderexStatController.getInstance(mContext).trackCustomEvent(eventId, attrsMap);
    }

    @Override
    public void trackCustomEventBegin(String eventId) {
        // Same as above: the event begins with null attributes.
        trackCustomEventBegin(eventId, null);
    }

    @Override
    public void trackCustomEventBegin(String eventId, Map<String, String> attrsMap) {
        PriderexStatController.getInstance(mContext).trackCustomEventBegin(eventId, attrsMap);
    }

    @Override
    public void trackCustomEventEnd(String eventId) {
        // Ends the event with null attributes.
        trackCustomEventEnd(eventId, null);
    }

    @Override
    public void trackCustomEventEnd(String eventId, Map<String, String> attrsMap) {
        PriderexStatController.getInstance(mContext).trackCustomEventEnd(eventId, attrsMap);
    }

    @Override
    public void trackCustomKeyValueEventDuration(long duration, String keyValuePair) {
        // The keyValuePair argument is passed on as the event label, with no attributes.
        trackCustomKeyValueEventDuration(duration, keyValuePair, null);
    }

    @Override
    public void trackCustomKeyValueEventDuration(long duration, String eventLabel, Map<String, String> attrsMap) {
        PriderexStatController.getInstance(mContext).trackCustomKeyValueEventDuration(duration, eventLabel, attrsMap);
    }

    @Override
    public void trackApplicationBegin() {
        PriderexStatController.getInstance(mContext).trackApplicationBegin();
    }

    @Override
    public void trackApplicationEnd() {
        PriderexStatController.getInstance(mContext).trackApplicationEnd();
    }

    @Override
    public void onKillProcess() {
        PriderexStatController.getInstance(mContext).onKillProcess();
    }

    @Override
    public void setApplicationInterval(long intervalTime) {
        PriderexStatController.getInstance(mContext).setApplicationInterval(intervalTime);
    }

    @Override
    public void setDebugMode(boolean enableDebug) {
        PriderexStatController.getInstance(mContext).setDebugMode(enableDebug);
    }

    @Override
    public void setBatchEventCount(int eventCount) {
        // Persisted as well, so initUploadPolicy can restore any count above zero.
        PriderexStatController.getInstance(mContext).setBatchEventCount(eventCount);
        StringUtil.setParam(mContext, "batch_count", eventCount);
    }

    @Override
    public void textFilter(String text, PriderexDidCallback statCallback) {
        PriderexStatController.getInstance(mContext).textFilter(text, statCallback);
    }

    @Override
    public String getChannel(Context context) {
        // Takes the context passed in rather than mContext, so it works before init.
        return CommonUtil.getChannel(context);
    }

    /**
     * Restores the persisted upload policy and batch count on the first init, with 0 as the
     * default for both. Restoring through the setters stores each value again.
     */
    private void initUploadPolicy(Context context) {
        // The cast assumes the value was stored as an int. getEnumName returning null, for example
        // for the default 0 if no policy matches it, leaves the controller's policy unchanged.
        int policy = (Integer) StringUtil.getParam(context, "upload_policy", 0);
        EnumUploadPolicy uploadPolicy = EnumUploadPolicy.getEnumName(policy);
        if (uploadPolicy != null) {
            setUploadPolicy(uploadPolicy);
        }
        int batchCount = (Integer) StringUtil.getParam(context, "batch_count", 0);
        // A count of 0, the default, keeps the controller's own batch setting.
        if (batchCount > 0) {
            setBatchEventCount(batchCount);
        }
    }

    /**
     * Searches the running processes for the given pid. It returns null when there is no
     * ActivityManager, no process list, or no matching entry.
     */
    private static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
}
