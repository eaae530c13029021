/*
 * Records app usage as StatInfo rows and uploads them. Page views, custom events, timed events,
 * app launches and app lifetime periods each become one row, saved through PriderexDBManager on a
 * new background thread. Depending on the upload policy, the rows are then sent encrypted in
 * chunks to "/rest/event/upload" and deleted once the server accepts them. App lifetime is tracked
 * in a persisted "start,end,page,type" string under the "app_interval" key, which each page resume
 * and pause refreshes. onKillProcess marks that string so the next page event or app launch
 * reports the leftover period.
 */
package com.priderex.caesar.sdk.stat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.priderex.caesar.sdk.EnumAccount;
import com.priderex.caesar.sdk.EnumUploadPolicy;
import com.priderex.caesar.sdk.PriderexDidCallback;
import com.priderex.caesar.sdk.PriderexDidMessage;
import com.priderex.caesar.sdk.common.EGISSDKBaseController;
import com.priderex.caesar.sdk.common.ErrorCode;
import com.priderex.caesar.sdk.common.HmMobileClientStub;
import com.priderex.caesar.sdk.common.PriderexDidController;
import com.priderex.caesar.sdk.util.CommonUtil;
import com.priderex.caesar.sdk.util.StringUtil;
import com.priderex.caesar.sdk.util.common.PriderexLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. Most state lives in unsynchronized maps, while saving and uploading are
 * serialized on this instance's monitor.
 */
public class PriderexStatController {

    private static final String LOG_TAG = "PriderexLog";

    /**
     * Default gap, in milliseconds, after which a resumed page starts a new app period (30000 ms).
     */
    private static final long APP_INTERVAL = 30 * 1000L;

    /**
     * Type codes stored as the fourth field of the "app_interval" record: 1 after a resume or app
     * begin, 0 after a pause, -1 after onKillProcess.
     */
    private static final int APP_PAGE_START = 1;

    private static final int APP_PAGE_END = 0;

    private static final int APP_KILL_PROCESS = -1;

    private long mAppStart;

    /**
     * Starts empty. textFilter sends user fields only when this is non-empty.
     */
    private String account = "";

    private int accountType;

    // 页面停留时长
    private Map<String, Long> mPageStartMap;

    /**
     * One pending start time per event name, so a second begin for the same name replaces the
     * first.
     */
    private Map<String, Long> mEventStartMap;

    /**
     * Params given at begin. trackCustomEventEnd only closes the event when its params match
     * these.
     */
    private Map<String, Map<String, String>> mEventParamMap;

    /**
     * Ids of rows in an upload that has not yet finished, so overlapping uploads don't send the
     * same row twice.
     */
    private Set<Long> uploadIdSet = new HashSet<Long>();

    private PriderexDBManager dbManager;

    private Context mContext;

    /**
     * When null or unrecognized, uploadData falls through to the Wi-Fi-on-init branch.
     */
    private EnumUploadPolicy mPolicy;

    private static PriderexStatController mInstance;

    /**
     * Lazily filled by getAppVersionName and retried while still empty.
     */
    private String appVersionName;

    private boolean debugMode = false;

    /**
     * Serves both as the threshold for the batch policy and as the chunk size in uploadStatDatas,
     * where it is a divisor, so it must be above zero.
     */
    private int mBatchCount = 30;

    private static final int DATA_ITEM_MAX = 30;

    /**
     * Gap, in milliseconds, compared in updateAppIntervalState. It can be changed through
     * setApplicationInterval.
     */
    private long mAppInterval = APP_INTERVAL;

    /**
     * The context is kept for the life of the singleton and is used for preferences, the database
     * and network calls.
     */
    private PriderexStatController(Context context) {
        this.mContext = context;
        dbManager = PriderexDBManager.getInstance(context);
        mPageStartMap = new HashMap<String, Long>();
        mEventStartMap = new HashMap<String, Long>();
        mEventParamMap = new HashMap<String, Map<String, String>>();
    }

    public void setUploadPolicy(EnumUploadPolicy policy) {
        this.mPolicy = policy;
    }

    /**
     * Only the context from the first call is used. Later contexts are ignored.
     */
    public static synchronized PriderexStatController getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PriderexStatController(context);
        }
        return mInstance;
    }


    /**
     * type must not be null. The new account reaches every row whose save thread runs after this
     * call, because saveStatInfo reads these fields at save time.
     */
    public void setAccount(String account, EnumAccount type) {
        this.account = account;
        this.accountType = type.value();
    }

    /**
     * Resume and pause open and close a page view, keyed by the activity's class name. Two live
     * instances of the same class therefore share one start time.
     */
    public void trackPageViews(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                trackPageViewBegin(activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                trackPageViewEnd(activity.getClass().getName());
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Saves nothing and only triggers an upload with isInit true, which under the default policy
     * sends all rows when on Wi-Fi.
     */
    public void uploadWhenApplicationBegin() {
        flushData(null, true, true);
    }


    /**
     * The app period is updated before the start time is stored, so a resume after a long gap
     * first reports the previous period.
     */
    public void trackPageViewBegin(String statName) {
        updateAppIntervalState(statName, APP_PAGE_START);
        mPageStartMap.put(statName, System.currentTimeMillis());
    }

    /**
     * The period's end is extended even when no matching begin exists. In that case no page row is
     * written.
     */
    public void trackPageViewEnd(String statName) {
        updateAppIntervalState(statName, APP_PAGE_END);
        Long pageStart = mPageStartMap.get(statName);
        if (pageStart != null && pageStart > 0) {
            StatInfo page = new StatInfo();
            page.setStatName(statName);
            page.setStatType(2);
            page.setTimeStart(pageStart);
            long end = System.currentTimeMillis();
            page.setTimeEnd(end);
            // For example, a begin at 10000 and an end at 12500 give a cost of 2500 ms.
            page.setTimeCost(end - pageStart);
            flushData(page, false, true);

            // Removing the entry makes a repeated end for the same page produce no second row.
            mPageStartMap.remove(statName);
        }
    }

    /**
     * Type 3 marks a one-off event with no timing.
     */
    public void trackCustomEvent(String statName, Map<String, String> params) {
        StatInfo event = new StatInfo();
        event.setStatName(statName);
        event.setStatType(3);
        event.setParams(StringUtil.convertParam2Json(params));

        flushData(event, false, true);
    }


    public void trackCustomEventBegin(String statName, Map<String, String> params) {
        mEventStartMap.put(statName, System.currentTimeMillis());
        mEventParamMap.put(statName, params);
    }

    /**
     * If params differ from those given at begin, nothing is recorded and the pending start stays
     * open for a later matching end.
     */
    public void trackCustomEventEnd(String statName, Map<String, String> params) {
        Long pageStart = mEventStartMap.get(statName);
        if (pageStart != null && pageStart > 0 && checkParams(mEventParamMap.get(statName), params)) {
            StatInfo event = new StatInfo();
            event.setStatName(statName);
            event.setStatType(4);
            event.setParams(StringUtil.convertParam2Json(params));
            event.setTimeStart(pageStart);
            long end = System.currentTimeMillis();
            event.setTimeEnd(end);
            event.setTimeCost(end - pageStart);
            flushData(event, false, true);

            mEventStartMap.remove(statName);
            mEventParamMap.remove(statName);
        }
    }


    /**
     * Type 5 carries only a caller-supplied duration. No start or end time is set.
     */
    public void trackCustomKeyValueEventDuration(long duration, String statName, Map<String, String> params) {
        StatInfo event = new StatInfo();
        event.setStatName(statName);
        event.setStatType(5);
        event.setParams(StringUtil.convertParam2Json(params));
        event.setTimeCost(duration);
        flushData(event, false, true);
    }

    private boolean checkParams(Map<String, String> paramsA, Map<String, String> paramsB) {
        boolean rs = false;
        // Two maps match when they have the same size and each entry of the first equals the one
        // in the second. A null map and an empty map count as equal. A null value in the first map
        // matches only a null value under the same key in the second.
        if (paramsA != null && paramsA.size() > 0) {
            if (paramsB != null && paramsA.size() == paramsB.size()) {
                rs = true;
                Iterator<String> keys = paramsA.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = paramsA.get(key);
                    // Together with the equal-size check above, this per-key test means paramsB
                    // cannot hold any key missing from paramsA.
                    if (value == null ? paramsB.get(key) != null || !paramsB.containsKey(key) : !value.equals(paramsB.get(key))) {
                        rs = false;
                        break;
                    }
                }
            }
        } else if (paramsB == null || paramsB.size() == 0) {
            rs = true;
        }
        return rs;
    }


    /**
     * Runs at app start. It saves a launch row, reports the period left in the stored record, asks
     * for an init upload, and then resets the record.
     */
    public void trackApplicationBegin() {
        flushAppLaunch();
        mAppStart = System.currentTimeMillis();
        String[] records = getAppIntervalData();
        long startTime, endTime;
        startTime = endTime = mAppStart;
        // A parse failure leaves the values not yet parsed at mAppStart.
        if (records != null && records.length == 4) {
            try {
                startTime = Long.valueOf(records[0]);
                endTime = Long.valueOf(records[1]);
            } catch (Exception e) {
            }
        }

        // A zero-length record, such as the "now,now" reset written below when no page event
        // followed, is not reported.
        if (endTime > startTime) {
            flushAppIntervalData(startTime, endTime, false);
        }

        flushData(null, true, true);

        long now = System.currentTimeMillis();

        // Type 1 here means the next updateAppIntervalState call does not treat the record as
        // killed.
        saveAppIntervalData(now, now, "", APP_PAGE_START);
    }


    public void trackApplicationEnd() {
    }

    /**
     * Example with mAppInterval 30000 and stored "1000,5000,Main,0". A resume at 40000 sees a gap
     * of 35000, reports 1000..5000 and saves "40000,40000,page,1". A resume at 20000 instead saves
     * "1000,20000,page,1".
     */
    private void updateAppIntervalState(String statName, int pageType) {
        long now = System.currentTimeMillis();
        String[] pageRecord = getAppIntervalData();
        long start, end;
        // With no readable record, start and end default to now, so the first resume saves
        // "now,now".
        start = end = now;
        int type = 0;
        if (pageRecord != null && pageRecord.length == 4) {
            try {
                start = Long.valueOf(pageRecord[0]);
                end = Long.valueOf(pageRecord[1]);
                type = Integer.valueOf(pageRecord[3]);
            } catch (Exception e) {
            }
        }
        // 上次进程被杀，先上报遗留的周期数据
        if (type == APP_KILL_PROCESS) {
            // After the leftover period is reported, start and end are reset to now, so the code
            // below opens a fresh period.
            flushAppIntervalData(start, end, true);
            start = end = now;
        }
        if (pageType > 0) {
            if (end > start) {
                long timeInterval = now - end;
                // 超过间隔则视为新的APP周期
                if (timeInterval > mAppInterval) {
                    flushAppIntervalData(start, end, true);
                    saveAppIntervalData(now, now, statName, pageType);
                } else {
                    saveAppIntervalData(start, now, statName, pageType);
                }
            } else {
                // A fresh record, where end is not after start, is extended without any gap check.
                saveAppIntervalData(start, now, statName, pageType);
            }
        } else {
            // A pause always pushes the period's end to now, whatever the gap.
            saveAppIntervalData(start, now, statName, pageType);
        }
    }

    /**
     * Type 6. The row is only saved. It goes out with a later upload.
     */
    private void flushAppLaunch() {
        StatInfo app = new StatInfo();
        app.setStatName("APP启动事件");
        app.setStatType(6);
        printLog("Create an app launch record.");
        flushData(app, false, false);
    }

    /**
     * Skips records zeroed by onKillProcess and reversed ranges.
     */
    private synchronized void flushAppIntervalData(long start, long end, boolean requestFlag) {
        if (start != 0 && end != 0 && start <= end) {
            printLog("Create an app life event. start:" + start + ",end:" + end);
            StatInfo app = new StatInfo();
            app.setStatName("APP生命周期");
            app.setStatType(1);
            app.setTimeStart(start);
            app.setTimeEnd(end);
            app.setTimeCost(end - start);
            flushData(app, false, requestFlag);
        }
    }

    /**
     * Returns the four fields or null. An empty page name still yields four fields ("1,2,,1"), but
     * a name containing a comma yields more, and the record is then treated as missing.
     */
    private String[] getAppIntervalData() {

        String intervalStr = (String) StringUtil.getParam(mContext, "app_interval", "");
        if (!TextUtils.isEmpty(intervalStr)) {
            String[] temp = intervalStr.split(",");
            if (temp.length == 4) {
                return temp;
            }
        }
        return null;
    }


    /**
     * Stored as, for example, "1000,20000,com.app.Main,1". Callers read it back with
     * getAppIntervalData.
     */
    private synchronized void saveAppIntervalData(long start, long end, String pageName, int type) {
        StringBuilder builder = new StringBuilder();
        builder.append(start).append(",");
        builder.append(end).append(",");
        builder.append(pageName).append(",");
        builder.append(type);
        StringUtil.setParam(mContext, "app_interval", builder.toString());
    }


    /**
     * Keeps the stored start, sets the end to now and the type to -1. The next page event or app
     * begin then reports this period.
     */
    public void onKillProcess() {
        long now = System.currentTimeMillis();
        String[] pageRecord = getAppIntervalData();
        long start;
        start = now;
        if (pageRecord != null && pageRecord.length == 4) {
            try {
                start = Long.valueOf(pageRecord[0]);
            } catch (Exception e) {
            }
        }
        if (now > start) {
            saveAppIntervalData(start, now, "", APP_KILL_PROCESS);

        } else {
            // When there is no earlier start (for example, no record, so start equals now), zeros
            // are saved, and flushAppIntervalData ignores them.
            saveAppIntervalData(0, 0, "", APP_KILL_PROCESS);
        }

    }

    /**
     * 多长时间认为是一个APP周期
     */
    public void setApplicationInterval(long appInterval) {
        // The value is in milliseconds, like APP_INTERVAL.
        this.mAppInterval = appInterval;
    }


    public void setDebugMode(boolean serverDebug) {
        this.debugMode = serverDebug;
    }

    public void setBatchEventCount(int count) {
        this.mBatchCount = count;
    }


    /**
     * Does nothing without a callback. Empty text fails at once with STATU_FILTER_EMPTY, before
     * any request is made.
     */
    public void textFilter(String text, final PriderexDidCallback priderexDidCallback) {
        if (priderexDidCallback != null) {
            if (TextUtils.isEmpty(text)) {
                PriderexDidMessage pgsMessage = new PriderexDidMessage();
                pgsMessage.setStatus(ErrorCode.STATU_FILTER_EMPTY);
                pgsMessage.setMessage("文字内容为空");
                priderexDidCallback.actionFailed(pgsMessage);
            } else {
                Map<String, String> dataMap = new HashMap<String, String>();
                dataMap.put("fp", StringUtil.encrypted(text));
                if (!TextUtils.isEmpty(account)) {
                    dataMap.put("user_name", StringUtil.encrypted(account));
                    dataMap.put("user_type", accountType + "");
                }
                PriderexDidController.getInstance().sendPostRequest(mContext, "/rest/device/textDiscern", dataMap, true, "fp",
                        new EGISSDKBaseController.ObtainListener() {

                            @Override
                            public void obtainSucceed(String jsonstr) {
                                PriderexDidMessage pgsMessage = new PriderexDidMessage();
                                pgsMessage.setStatus(ErrorCode.STATU_SUCCEED);
                                pgsMessage.setMessage(jsonstr);
                                priderexDidCallback.actionSucceed(pgsMessage);
                            }

                            @Override
                            public void obtainFailed(int statu, String errormsg) {
                                PriderexDidMessage pgsMessage = new PriderexDidMessage();
                                // A failure that arrives with the success code is reported as
                                // STATU_FILTER_FAILED, so actionFailed never carries
                                // STATU_SUCCEED.
                                pgsMessage.setStatus(statu == ErrorCode.STATU_SUCCEED ? ErrorCode.STATU_FILTER_FAILED : statu);
                                pgsMessage.setMessage(errormsg);
                                priderexDidCallback.actionFailed(pgsMessage);
                            }
                        });
            }
        }
    }


    private String getAppVersionName() {
        if (TextUtils.isEmpty(appVersionName)) {
            appVersionName = HmMobileClientStub.getInstant(mContext).getAppVersionName();
        }
        return appVersionName;
    }

    /**
     * Each call starts its own thread, so saves and uploads from separate calls have no guaranteed
     * order.
     */
    private void flushData(StatInfo statInfo, boolean isInit, boolean upload) {
        FlushThread fThread = new FlushThread(statInfo, isInit, upload);
        fThread.start();
    }


    private class FlushThread extends Thread {

        private StatInfo statInfo;
        private boolean upload;
        private boolean isInit;

        public FlushThread(StatInfo statInfo, boolean isInit, boolean upload) {
            this.statInfo = statInfo;
            this.upload = upload;
            this.isInit = isInit;
        }

        @Override
        public void run() {
            // A null statInfo is skipped by saveStatInfo, which turns this into an upload-only
            // run.
            saveStatInfo(statInfo);
            if (upload) {
                uploadData(isInit);
            }
        }
    }


    /**
     * Account, account type and app version are stamped when the row is saved, not when the event
     * happened.
     */
    private synchronized void saveStatInfo(StatInfo statInfo) {
        if (statInfo != null && dbManager != null) {
            statInfo.setAccount(account);
            statInfo.setAccountType(accountType);
            statInfo.setAppVersion(getAppVersionName());
            dbManager.insertData(statInfo);
            printLog("Flush thread run , insert data success :  " + statInfo.toString());
        }
    }

    /**
     * Builds one JSON array from the rows that are not already in flight and marks them in flight.
     * It then posts the array and releases those ids once the request completes.
     */
    private synchronized void uploadTraceData(List<StatInfo> infos) {
        if (infos != null && infos.size() != 0) {
            // 去除正在被上传的info
            final Long[] ids = new Long[infos.size()];
            JSONArray jsons = new JSONArray();
            try {
                int i = 0;
                for (StatInfo data : infos) {
                    // A skipped row writes a zero placeholder that the next sent id overwrites,
                    // because i is not advanced. Unused trailing slots stay null or zero.
                    if (uploadIdSet.contains(data.getId())) {
                        ids[i] = 0L;
                        continue;
                    }
                    ids[i] = data.getId();
                    uploadIdSet.add(data.getId());

                    JSONObject json = new JSONObject();
                    json.put("stat_account", data.getAccount());
                    json.put("stat_account_type", data.getAccountType());
                    json.put("stat_name", data.getStatName());
                    json.put("stat_type", data.getStatType());
                    json.put("stat_params", data.getParams());
                    json.put("stat_app_version", data.getAppVersion());
                    json.put("stat_time_cost", data.getTimeCost());
                    json.put("stat_time_start", data.getTimeStart());
                    json.put("stat_time_end", data.getTimeEnd());
                    json.put("stat_timestamp", data.getTimeStamp());
                    jsons.put(json);
                    i++;
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
            Map<String, String> dataMap = new HashMap<String, String>();
            String statJson = jsons.toString();
            PriderexLogger.d(statJson);
            printLog("upload data:" + statJson);
            // The JSON is encrypted before sending. The channel goes alongside it unencrypted.
            dataMap.put("stat", StringUtil.encrypted(statJson));
            dataMap.put("source_name", CommonUtil.getChannel(mContext));
            PriderexDidController.getInstance().sendPostRequest(mContext, "/rest/event/upload", dataMap, true, "stat",
                    new EGISSDKBaseController.ObtainListener() {

                        @Override
                        public void obtainSucceed(String str) {
                            printLog("upload success:" + StringUtil.idJoin(ids, ','));
                            // The server response is passed to saveFilteredFields before the sent
                            // rows are deleted from the database.
                            StringUtil.saveFilteredFields(mContext, str);
                            dbManager.deleteDatasById(ids);
                            clearUploadIdSet(ids);
                        }

                        @Override
                        public void obtainFailed(int statu, String error) {
                            // 上传失败 去除需要删除的数据ID
                            clearUploadIdSet(ids);
                            printLog("upload failed statu:" + statu + ",message:" + error);
                        }
                    });
        }
    }


    /**
     * Ids not in the set, such as placeholder zeros, are ignored by remove.
     */
    private synchronized void clearUploadIdSet(Long[] ids) {
        for (Long id : ids) {
            uploadIdSet.remove(id);
        }
    }


    private void printLog(String message) {
        if (debugMode) {
            // Debug output is written at error level.
            Log.e(LOG_TAG, message);
        }
    }


    /**
     * Realtime sends only the newest row. Batch sends all rows once mBatchCount is reached.
     * Otherwise all rows are sent only on init calls (app begin or uploadWhenApplicationBegin)
     * while on Wi-Fi.
     */
    private synchronized void uploadData(boolean isInit) {
        printLog("start upload data, current policy is " + (mPolicy == null ? "default" : mPolicy.value()));
        if (EnumUploadPolicy.STAT_POLICY_REALTIME == mPolicy) {
            // 上传最后一条数据
            List<StatInfo> traces = dbManager.queryLastData();
            uploadStatDatas(traces);
        } else if (EnumUploadPolicy.STAT_POLICY_BATCH == mPolicy) {
            // 达到批量数量后上传
            long count = dbManager.getDataCount();
            printLog("upload data all count: " + count + "");
            if (count >= mBatchCount) {
                List<StatInfo> traces = dbManager.queryAllDatas();
                uploadStatDatas(traces);
            }
        } else {
            if (isInit && PriderexDidController.getInstance().isWifi(mContext)) {
                List<StatInfo> traces = dbManager.queryAllDatas();
                uploadStatDatas(traces);
            }
        }
    }


    /**
     * Splits the rows into chunks of mBatchCount. For 65 rows and a count of 30, nums is 2, giving
     * 0..30, 30..60 and 60..65. For exactly 60 rows, the last chunk is empty, and uploadTraceData
     * ignores it.
     */
    private synchronized void uploadStatDatas(List<StatInfo> datas) {
        int nums = datas.size() / mBatchCount;
        for (int i = 0; i <= nums; i++) {
            if ((i + 1) * mBatchCount > datas.size()) {
                uploadTraceData(datas.subList(mBatchCount * i, datas.size()));
            } else {
                uploadTraceData(datas.subList(mBatchCount * i, (i + 1) * mBatchCount));
            }
        }
    }

}
