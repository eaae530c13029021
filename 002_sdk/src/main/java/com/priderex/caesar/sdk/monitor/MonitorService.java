/*
 * Sets up app-wide protection. init builds a MonitorContext, may replace the static report URL,
 * starts screenshot checks and registers a callback that runs a hijack check on each activity
 * pause while monitoring is enabled. onCreate points a file observer at the app's shared_prefs
 * directory, and onStartCommand, only in the main process and with monitoring enabled, starts the
 * attack checks once a uuid is available. Calls must come in the order init, then onCreate, then
 * onStartCommand, because each step uses fields set by the one before it.
 */
package com.priderex.caesar.sdk.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.priderex.caesar.sdk.common.HmMobileClientStub;
import com.priderex.caesar.sdk.common.PriderexDidController;
import com.priderex.caesar.sdk.dload.IPaegisMonitorService;
import com.priderex.caesar.sdk.monitor.monitor.AttackMonitor;
import com.priderex.caesar.sdk.monitor.monitor.FileWatcher;
import com.priderex.caesar.sdk.monitor.monitor.MonitorContext;
import com.priderex.caesar.sdk.monitor.monitor.MonitorHandler;
import com.priderex.caesar.sdk.monitor.monitor.ScreenshotMonitor;
import com.priderex.caesar.sdk.service.JobManager;

import java.util.Iterator;
import java.util.List;

public class MonitorService implements IPaegisMonitorService{

	private static final String TAG = MonitorService.class.getSimpleName();
	public static final String PRIDEREX_CLOUD = "https://api.monitor.example/did";
	public static final String THREAT_PERCEPTION= "/rest/device/threatPerception";

	/**
	 * Static and mutable: checkUrl replaces it for every instance, and AttackJob builds its
	 * endpoint from it.
	 */
	public static String URL = PRIDEREX_CLOUD;
	private boolean isNeedMonitor;
	/**
	 * Cleared after the first successful start, so the checks and watchers start at most once.
	 */
	private boolean init_flag = true;
	private Context mContext;
	private Handler mHandler;
	private String observerTag;
	private AttackMonitor attackMonitor;

	private MonitorContext mc;
	/**
	 * Grows across retries in startMonitor and is never reset.
	 */
	private long delayTime =0;


	@Override
	public void init(String partnerKey, String partnerSecret, String url, Application application) {

		mc = new MonitorContext(partnerKey, partnerSecret, application.getApplicationContext());
		checkUrl(url);

		attackMonitor = new AttackMonitor(mc);
		// Screenshot checks start here whether or not monitoring has been enabled.
		attackMonitor.screenshot(null);

		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// Each pause of any activity creates a fresh AttackMonitor for the hijack check.
				if (isNeedMonitor) {
					initHijack();
				}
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

	public void setNeedMonitor(boolean isNeed) {
		this.isNeedMonitor = isNeed;
		JobManager.getInstance().setNeedMonitor(isNeedMonitor);
	}


	public void onCreate(Context context) {
		mContext = context;
		mHandler = new Handler();
		// The returned observerTag is the handle that startMonitor later passes to startWatching;
		// watching does not begin here.
		String filePath = "/data/data/" + context.getPackageName() + "/shared_prefs";
		MonitorHandler monitorHandler = new MonitorHandler(mc, 10, null);
		Handler handler = monitorHandler.getHandler();
		observerTag = FileWatcher.getInstance().createFileObserver(filePath,mc,handler);
	}

	public void onStartCommand() {
		if (isNeedMonitor && isMainProcess(mContext)) {
			startMonitor();
		}
	}

	/**
	 * If no uuid is available yet, it retries after 1, 2, 3, 4 and 5 s, then stops. A later
	 * onStartCommand finds delayTime above 5000, so it makes one immediate attempt and schedules
	 * no further retry.
	 */
	synchronized private void startMonitor() {
		if (init_flag) {
			String did = HmMobileClientStub.getInstant(mContext).getUuid(mContext,PriderexDidController.versionType);
			if (TextUtils.isEmpty(did)) {
				delayTime += 1000;
				if (delayTime <= 5000) {
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							startMonitor();
						}
					}, delayTime);
				}
			} else {
				Log.d(TAG, "start monitor");
				attackMonitor.isRepackage(null);//包名防护
				attackMonitor.isDebug_Hook(null);//调试防护
				attackMonitor.acceleratorDetect(null);//加速器防护
				attackMonitor.proxyDetect(null);//代理检测

				FileWatcher.getInstance().startWatching(observerTag);
				ScreenshotMonitor.getInstance().registerObserver();
				init_flag = false;
			}
		}
	}

	public void onDestroy() {

	}

	private void checkUrl(String url){
        // The default endpoint stays unless the value is non-empty and matches Patterns.WEB_URL.
        if(!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()){
			URL = url;
        }
    }

	/**
	 * 判断是否主进程
	 */
	private boolean isMainProcess(Context context){
		// An unknown process name or any exception is treated as the main process, so monitoring
		// still starts in those cases.
		boolean isMainProcess = false;
		try{
			String processName = getProcessName(context);
			if(processName == null){
				isMainProcess=true;
				return isMainProcess;
			}
			isMainProcess = processName.equals(context.getPackageName());
		}catch(Exception e){
			isMainProcess=true;
		}
		return isMainProcess;
	}


	private String getProcessName(Context context){

		String processName = null;

		ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

		// getRunningAppProcesses can return null, which leaves processName null.
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		if (l != null) {
			Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();

			while (i.hasNext()) {
				ActivityManager.RunningAppProcessInfo info = i.next();
				// The process is matched by its pid; entries with an empty name are skipped.
				if (info.pid == android.os.Process.myPid() && !TextUtils.isEmpty(info.processName)) {
					processName = info.processName;
					break;
				}
			}
		}
		return processName;
	}

	private void initHijack(){
		AttackMonitor attackMonitor = new AttackMonitor(mc);
		attackMonitor.isHijacking();
	}

	public void init_onResume(Context context){
		// Paired with init_onPause, so the screenshot observer is registered only while an
		// activity is resumed.
		ScreenshotMonitor.getInstance().registerObserver();
	}

	public void init_onPause(Context context){
		ScreenshotMonitor.getInstance().unRegisterObserver();
	}

}
