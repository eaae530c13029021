/*
 * Process-wide facade that keeps configuration and forwards calls to an implementation obtained
 * through PriderexDloadController. init stores the app credentials in a PriderexBaseContext. On
 * the first call it asks the loader for the implementation, and once the loader reports success
 * the buffered hot-update, dynamic-data and monitor flags are pushed into it before its own init
 * runs. Most tracking and setting methods forward only once sdkInter is set and do nothing before
 * that. Device-ID, WebView and bgTry requests need only baseContext, because they go through the
 * loader themselves.
 */
package com.priderex.caesar.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.priderex.caesar.sdk.common.ErrorCode;
import com.priderex.caesar.sdk.dload.IPaegisMonitorService;
import com.priderex.caesar.sdk.dload.IPriderexJobService;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.dload.PriderexSdkInter;
import com.priderex.caesar.sdk.dload.PriderexServiceInter;

import java.util.Map;

/**
 * SDK入口类，将调用转发给动态加载的SDK实例。
 */

public class PriderexDidSdk {
	
	/**
	 * Loaded implementation. It stays null until a loader success callback in init or
	 * requestDeviceId assigns it, and the null checks in the forwarding methods make them no-ops
	 * until then.
	 */
	private PriderexSdkInter sdkInter;
	/**
	 * Taken from the loader during init. The hijack-detection hooks do nothing while it is null.
	 */
	private IPaegisMonitorService monitorService;
	
	/**
	 * Created lazily, with access guarded by the synchronized getInstance.
	 */
	private static PriderexDidSdk sInstance = null;

	/**
	 * Holds appId, appKey, the server URL and the module tag. It is null until init or the
	 * deprecated setWebview assigns it, and the device-ID, WebView and bgTry paths check for that.
	 */
	private PriderexBaseContext baseContext=null;
	
	/**
	 * Flags are buffered here because the implementation may not exist yet when they are set. init
	 * copies them across, so changes made after that copy do not reach the implementation.
	 */
	private boolean needMonitor = false;
	private boolean needHotUpdate = false;
	private boolean needDynamicData = false ;
	
	public static synchronized PriderexDidSdk getInstance() {
		if (sInstance == null) {
			sInstance = new PriderexDidSdk();
		}
		return sInstance;
	}
	
	/**
	 * Private, so getInstance is the only way to obtain the shared instance.
	 */
	private PriderexDidSdk() {
	}

	/**
	 * 程序退出调用killProcess时通知SDK。
	 */
	public void onKillProcess() {
		if (sdkInter != null) {
			sdkInter.onKillProcess();
		}
	}

	/**
	 * 设置是否开启debug模式。
	 *
	 * @param debugMode debug模式开关。
	 */
	public void setDebugMode(boolean debugMode) {
		if (sdkInter != null) {
			sdkInter.setDebugMode(debugMode);
		}
	}

	/**
	 * 设置批量最大事件数。
	 *
	 * @param maxEvents 批量最大事件数，即最大事件缓存数目
	 */
	public void setBatchEventCount(int maxEvents) {
		if (sdkInter != null) {
			sdkInter.setBatchEventCount(maxEvents);
		}
	}

	/**
	 * 设置应用间隔。
	 *
	 * @param millisecond 间隔
	 */
	public void setApplicationInterval(long millisecond) {
		if (sdkInter != null) {
			sdkInter.setApplicationInterval(millisecond);
		}
	}
	
	/**
	 * 设定是否开启 加载更新Jar包功能
	 * @param needHotUpdate
	 */
	public void setNeedHotUpdate(boolean needHotUpdate){
		this.needHotUpdate = needHotUpdate;
	}

	//设定初始化SDK时 是否需要动态数据
	public void setNeedDynamicData(boolean needDynamicData){
		this.needDynamicData = needDynamicData;
	}
	
	/**
	 * 设定初始化SDK时 是否开启监控功能
	 * @param needMonitor
	 */
	public void setNeedMonitor(boolean needMonitor){
		this.needMonitor = needMonitor;
	}

	/**
	 * 初始化SDK方法。
	 *
	 * @param context App的上下文。
	 * @param appId 商户的AppId。
	 * @param appKey 商户的AppKey。
	 */
	public void init(Application context, String appId, String appKey) {
		// Passes a null server URL, which the four-argument form documents as allowed.
		init(context,appId,appKey,null);
	}

	/**
	 * 初始化SDK方法。
	 * @param context App的上下文。
	 * @param appId 商户的AppId。
	 * @param appKey 商户的AppKey。
	 * @param url 设备Id服务器地址，可为null。
	 */
	public void init(Application context, final String appId, final String appKey, final String url) {
		// A fresh context is built on every call, so a second init replaces the credentials and
		// URL used by later device-ID requests.
		baseContext = new PriderexBaseContext(context);
		baseContext.setAppId(appId);
		baseContext.setAppKey(appKey);
		baseContext.setDidServerUrl(url);
		// First call: the implementation is configured only inside the success callback. Load
		// failures and job or service results are ignored on this path.
		if (sdkInter == null) {
			// Copied into a final local so the anonymous listener can capture it.
			final Application finalContext = context;
			final PriderexDloadController loader = PriderexDloadController.getInstance(context);
			loader.loadSdkInstance(new PriderexDloadController.SDKInitListener() {
				@Override
				public void onLoadSdkSuccess(PriderexSdkInter sdk) {
					
					// The flags are applied before the implementation's init so it starts with
					// them. The monitor service comes from the same loader instance.
					sdkInter = sdk;
					sdkInter.setNeedHotUpdate(needHotUpdate);
					sdkInter.setNeedDynamicData(needDynamicData);
					monitorService = loader.getMonitorService();
					if(null != monitorService){
						monitorService.setNeedMonitor(needMonitor);
					}
					sdkInter.init(finalContext, appId, appKey, url, PriderexSdkInter.ASYNCVERSION);
				}

				@Override
				public void onFail(String error) {

				}

				@Override
				public void onLoadJobSuccess(IPriderexJobService job) {

				}

				@Override
				public void onLoadServiceSuccess(PriderexServiceInter service) {

				}
			});
		}else{
			// Already loaded: reapply the hot-update and monitor flags and initialize directly,
			// without going through the loader.
			sdkInter.setNeedHotUpdate(needHotUpdate);
			monitorService = PriderexDloadController.getInstance(context).getMonitorService();
			if(null != monitorService){
				monitorService.setNeedMonitor(needMonitor);
			}
			sdkInter.init(context, appId, appKey, url, PriderexSdkInter.ASYNCVERSION);
		}
	}

	/**
	 * 设置账号。
	 *
	 * @param accountNo
	 *            账号。
	 * @param accountType
	 *            账号类型。 {@link EnumAccount}
	 */
	public void setAccount(String accountNo, EnumAccount accountType) {
		if (sdkInter != null) {
			sdkInter.setAccount(accountNo, accountType);
		}
	}

	/**
	 * 设置上报策略。
	 *
	 * @param uploadPolicy
	 *            上报策略。 {@link EnumUploadPolicy}
	 */
	public void setUploadPolicy(EnumUploadPolicy uploadPolicy) {
		if (sdkInter != null) {
			sdkInter.setUploadPolicy(uploadPolicy);
		}
	}

	/**
	 * 设置bgTry开关，在SDK加载完成后传给SDK实例
	 * */
	public void setBgTry(final boolean enable){
		// Ignored before init, because the loader needs the application context held in
		// baseContext. The flag is not stored here; it reaches only the implementation handed to
		// this listener.
		if(null==baseContext)
			return;
		PriderexDloadController.getInstance(baseContext.getContext()).loadSdkInstance(new PriderexDloadController.SDKInitListener() {
			@Override
			public void onLoadSdkSuccess(PriderexSdkInter sdk) {
				sdk.setBgTry(enable);
			}

			@Override
			public void onLoadServiceSuccess(PriderexServiceInter service) {

			}

			@Override
			public void onFail(String error) {
				Log.e("payegisdemo", "SDK加载错误");
			}

			@Override
			public void onLoadJobSuccess(IPriderexJobService job) {

			}
		});

	}

	/**
	 * 将WebView交给SDK。
	 *
	 * @param webview 传入的webview
	 */
	public void setWebview(WebView webview) {
		// Delegates to applyWebview, which relies on the baseContext set by init.
		applyWebview(webview);
	}
	
	
	/**
	 * 将WebView交给SDK。
	 *
	 * @param context
	 *            App的上下文 参考 {@link PriderexBaseContext}。
	 * @param webview 传入的webview
	 */
	@Deprecated
	public void setWebview(PriderexBaseContext context,WebView webview) {
		// Replaces any context init built, so later device-ID requests use this one too.
		baseContext = context;
		applyWebview(webview);
	}

	/**
	 * Asks the loader for the implementation on every call instead of using sdkInter, and passes
	 * the WebView together with the current baseContext. Does nothing before a context exists.
	 */
	private void applyWebview(final WebView webView){
		if(null==baseContext)
			return;
		PriderexDloadController.getInstance(baseContext.getContext()).loadSdkInstance(new PriderexDloadController.SDKInitListener() {
			@Override
			public void onLoadSdkSuccess(PriderexSdkInter sdk) {
				sdk.setWebview(baseContext,webView);
			}

			@Override
			public void onLoadServiceSuccess(PriderexServiceInter service) {

			}

			@Override
			public void onFail(String error) {
				Log.e("payegisdemo", "SDK加载错误");
			}

			@Override
			public void onLoadJobSuccess(IPriderexJobService job) {

			}
		});
	}

	/**
	 * 设备Id生成。
	 *
	 * @param extra 透传参数。
	 * @param callback 回调类。 {@link PriderexDidCallback}
	 */
	public void generateDeviceId(String extra, PriderexDidCallback callback) {
		// Uses the OTHERS tag as the default module identifier.
		generateDeviceId(extra, EnumTag.OTHERS.toString(), callback);
	}

	/** 
	 * 设备Id生成。
	 *
	 * @param extra 透传参数。
	 * @param tagModule 模块标识。
	 * @param callback 回调类。 {@link PriderexDidCallback}
	 */
	public void generateDeviceId(String extra, String tagModule, PriderexDidCallback callback) {
		requestDeviceId(extra, tagModule, callback);
	}
	
	
	/**
	 * 页面恢复时通知监控服务。
	 */
	public void detectHijackOnResume(Context context){

		// No-op unless init obtained a monitor service from the loader.
		if(null != monitorService){
			monitorService.init_onResume(context);
		}
	}

	/**
	 * 页面暂停时通知监控服务。
	 */
	public void detectHijackOnPause(Context context){

		// Same guard as the resume hook: without a monitor service the pause notification is
		// dropped.
		if(null != monitorService){
			monitorService.init_onPause(context);
		}
	}


	/**
	 * 请求生成设备Id
	 * 
	 * @param callback 回调 {@link PriderexDidCallback}.
	 */
	private void requestDeviceId(final String extra,final String tagModule, final PriderexDidCallback callback) {
		
		// Without init there is no context to pass. The callback, if present, gets
		// STATU_SDK_LOAD_ERROR (201) at once and the request stops; with a null callback the
		// failure is silent.
		if(null == baseContext){
			if(null != callback){
				PriderexDidMessage message = new PriderexDidMessage();
				message.setStatus(ErrorCode.STATU_SDK_LOAD_ERROR);
				message.setMessage("请先调用init方法初始化sdk。");
				callback.actionFailed(message);
			}
			
			return;
		}
		// The tag is written to the shared context, so it applies to this request and to later
		// ones until another call changes it.
		baseContext.setTag(tagModule);
		
		// If the implementation is not loaded yet, load it and keep it in sdkInter so the
		// forwarding methods start working too. A load failure reports the same 201 status as a
		// missing init.
		if (sdkInter == null) {
			PriderexDloadController.getInstance(baseContext.getContext()).loadSdkInstance(new PriderexDloadController.SDKInitListener() {
				@Override
				public void onLoadSdkSuccess(PriderexSdkInter sdk) {
					sdkInter = sdk;
					sdk.generateDeviceId(baseContext, extra, callback);
				}

				@Override
				public void onLoadServiceSuccess(PriderexServiceInter service) {

				}

				@Override
				public void onFail(String error) {
					if(null != callback){
						PriderexDidMessage message = new PriderexDidMessage();
						message.setStatus(ErrorCode.STATU_SDK_LOAD_ERROR);
						message.setMessage("SDK加载错误");
						callback.actionFailed(message);
					}
				}

				@Override
				public void onLoadJobSuccess(IPriderexJobService job) {

				}
			});
		}else{
			sdkInter.generateDeviceId(baseContext, extra, callback);
		}
	}

	/**
	 * 文本过滤
	 *
	 * @param content
	 * @param callback 回调类。 {@link PriderexDidCallback}
	 */
	public void textFilter(String content, PriderexDidCallback callback) {
		// Before the implementation loads, the callback is never invoked.
		if (sdkInter != null) {
			sdkInter.textFilter(content, callback);
		}
	}
	
	/**获取 渠道标识
	 * @param context
	 * @return
	 */
	public String getChannel(Context context){
		// Returns an empty string while nothing is loaded.
		if(sdkInter != null){
			return sdkInter.getChannel(context);
		}else{
			return "";
		}
	}
	
	/**
	 * {@hide}
	 * @return
	 */
	public String getDexVersion(){
		// Returns the implementation's own version once it is loaded, otherwise a fixed
		// placeholder text.
		if(sdkInter != null){
			return sdkInter.getVersion();
		}else{
			return "未加载";
		}
	}

	/**
	 * 自定义事件
	 * @param eventId 事件ID
	 */
	public void trackCustomEvent(String eventId) {
		// Null attributes means an event without properties.
		trackCustomEvent(eventId, null);
	}

	/**
	 * 自定义事件,可以带属性值
	 * @param eventId 事件ID
	 * @param attributes 属性值
	 */
	public void trackCustomEvent(String eventId, Map<String, String> attributes) {
		if (sdkInter != null) {
			sdkInter.trackCustomEvent(eventId, attributes);
		}

	}

	/**
	 * 启动应用事件开始。
	 */
	public void trackApplicationBegin() {
		if (sdkInter != null) {
			sdkInter.trackApplicationBegin();
		}
	}

	/**
	 * 应用结束事件
	 */
	public void trackApplicationEnd() {
		if (sdkInter != null) {
			sdkInter.trackApplicationEnd();
		}

	}

	/**
	 * 页面浏览开始事件
	 * @param context 页面的上下文
	 */
	public void trackPageViewBegin(Context context) {
		// Uses the context's simple class name, for example an activity class MainActivity becomes
		// "MainActivity". Begin and end calls with the same activity therefore produce the same
		// page name.
		trackPageViewBegin(context.getClass().getSimpleName());
	}

	/**
	 * 页面浏览开始事件
	 * @param pageName 页面名称
	 */
	public void trackPageViewBegin(String pageName) {
		if (sdkInter != null) {
			sdkInter.trackPageViewBegin(pageName);
		}
	}

	/**
	 * 页面浏览结束事件
	 * @param context 页面的上下文
	 */
	public void trackPageViewEnd(Context context) {
		// Derives the name the same way as trackPageViewBegin(Context).
		trackPageViewEnd(context.getClass().getSimpleName());
	}

	/**
	 * 页面浏览结束事件
	 * @param pageName 页面名称
	 */
	public void trackPageViewEnd(String pageName){
		if (sdkInter != null) {
			sdkInter.trackPageViewEnd(pageName);
		}

	}

	/**
	 * 自定义事件开始事件
	 * @param eventId 事件ID
	 */
	public void trackCustomEventBegin(String eventId) {
		// Same as the two-argument form with null attributes.
		trackCustomEventBegin(eventId, null);

	}

	/**
	 * 自定义事件开始事件,可以带属性值
	 * @param eventId 事件ID
	 * @param attributes 属性值
	 */
	public void trackCustomEventBegin(String eventId, Map<String, String> attributes) {
		if (sdkInter != null) {
			sdkInter.trackCustomEventBegin(eventId, attributes);
		}

	}


	/**
	 * 自定义事件结束事件
	 * @param eventId 事件Id
	 */
	public void trackCustomEventEnd(String eventId) {
		// Same as the two-argument form with null attributes.
		trackCustomEventEnd(eventId, null);
	}

	/**
	 * 自定义事件结束事件,可以带属性值
	 * @param eventId 事件ID
	 * @param attributes 属性值
	 */
	public void trackCustomEventEnd(String eventId, Map<String, String> attributes) {
		if (sdkInter != null) {
			sdkInter.trackCustomEventEnd(eventId, attributes);
		}

	}

	/**
	 * 自定义KeyValue事件,时长事件
	 * @param duration 时长
	 * @param eventId 事件ID
	 */
	public void trackCustomKeyValueEventDuration(long duration, String eventId) {
		// Same as the three-argument form with null attributes.
		trackCustomKeyValueEventDuration(duration, eventId, null);
	}

	/**
	 * 自定义KeyValue事件,可以带属性值
	 * @param duration 时长
	 * @param eventId 事件ID
	 * @param attributes 属性
	 */
	public void trackCustomKeyValueEventDuration(long duration, String eventId, Map<String, String> attributes) {
		if (sdkInter != null) {
			sdkInter.trackCustomKeyValueEventDuration(duration, eventId, attributes);
		}

	}


}
