package com.priderex.caesar.sdk.dload;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.priderex.caesar.sdk.EnumAccount;
import com.priderex.caesar.sdk.EnumUploadPolicy;
import com.priderex.caesar.sdk.PriderexBaseContext;
import com.priderex.caesar.sdk.PriderexDidCallback;

import java.util.Map;

/**
 * 这里是Payegis Did 的动态加载接口
 *
 */
public interface PriderexSdkInter {
    public static final int ASYNCVERSION = 1;
    public static final int SYNCVERSION = 2;

    /**
     * 初始化Payegis统计功能
     *
     * @param context   当前透传进来调用当前的上下文环境
     * @param channelId 渠道号
     * @param appKey    SDK key
     * @param secret    SDK secret
     * @param version   初始化版本
     */
    void init(Application context, String channelId, String appKey, String secret, int version);

    /**
     * 开启所有的debug模式
     *
     * @param debug
     */
    void setDebugMode(boolean debug);

    void destroy();

    /**
     * 自定义事件,数量统计。
     *
     * @param eventId
     * @param attributes
     */
    void trackCustomEvent(String eventId,
                          Map<String, String> attributes);

    /**
     * 自定义事件,开始。
     *
     * @param eventId
     * @param attributes
     */
    void trackCustomEventBegin(String eventId,
                               Map<String, String> attributes);

    /**
     * 自定义事件,结束。
     *
     * @param eventId
     * @param attributes
     */
    void trackCustomEventEnd(String eventId,
                             Map<String, String> attributes);

    /**
     * 自定义事件，上传1个kv的事件及持续时长。
     *
     * @param durationMills 事件持续时间，单位毫秒
     * @param eventId       事件ID
     * @param label         事件标签
     */
    void trackCustomKeyValueEventDuration(long durationMills, String eventId,
                                          Map<String, String> label);

    /**
     * 手动开启页面打点
     *
     * @param context
     */
    public void trackPageViewBegin(Context context);

    /**
     * 手动结束页面打点
     *
     * @param context
     */
    public void trackPageViewEnd(Context context);

    public void onKillProcess();

    /**
     * 标记第三方页面开始
     *
     * @param pageName: 标记第三方页面的Tag
     */
    void trackPageViewBegin(String pageName);

    /**
     * 标记第三方页面结束
     *
     * @param pageName:标记第三方页面的Tag
     */
    void trackPageViewEnd(String pageName);

    void setWebview(PriderexBaseContext context, WebView webview);

    void textFilter(String content, PriderexDidCallback priderexDidCallback);

    void trackApplicationBegin();

    void trackApplicationEnd();

    String getChannel(Context context);

    String getVersion();

    void setBgTry(boolean aBoolean);

    void generateDeviceId(PriderexBaseContext hostContext, String salt, PriderexDidCallback callback);

    void setUploadPolicy(EnumUploadPolicy type);

    void setNeedHotUpdate(boolean needHotUpdate);

    void setBatchEventCount(int count);

    void setApplicationInterval(long maxInterval);

    /**
     * 设置是否开启动态数据统计功能。
     *
     * @param needDynamic
     */
    void setNeedDynamicData(boolean needDynamic);

    String getDeviceId();

    String getScore();

    void setAccount(String accountId, EnumAccount enumAccount);

    void getDeviceId(PriderexBaseContext hostContext, PriderexDidCallback priderexDidCallback);

    PriderexBaseContext getPriderexBaseContext();

    void trackCustomEvent(String eventId);

    void trackCustomEventBegin(String eventId);

    void trackCustomEventEnd(String eventId);

    void trackCustomKeyValueEventDuration(long durationMills, String eventId);
}
