package com.priderex.caesar.sdk.monitor.monitor;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.priderex.caesar.sdk.common.NativeStoreStrategy;
import com.priderex.caesar.sdk.monitor.common.CheckRunnable;
import com.priderex.caesar.sdk.monitor.common.DeviceInfo;
import com.priderex.caesar.sdk.monitor.monitor.ForegroundAppDetector.Detector;
import com.priderex.caesar.sdk.monitor.monitor.ForegroundAppDetector.LollipopDetector;
import com.priderex.caesar.sdk.monitor.monitor.ForegroundAppDetector.PreLollipopDetector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动各项攻击检测，结果由MonitorHandler按类型处理：
 * 2劫持、3调试与hook、4重打包、5截屏、6加速器、7代理。
 * Handler绑定调用线程的Looper，须在主线程调用。
 */
public class AttackMonitor {

    private static final String[] ACCELERATOR_TAGS = {"game", "hack", "hook", "time", "cheat", "modifier"};

    private final MonitorContext mc;

    public AttackMonitor(MonitorContext mc) {
        this.mc = mc;
    }

    private Handler handler(int type, MonitorCallback callback) {
        return new MonitorHandler(mc, type, callback).getHandler();
    }

    public void screenshot(MonitorCallback callback) {
        ScreenshotMonitor.getInstance().init(mc, handler(5, callback));
    }

    public void isRepackage(MonitorCallback callback) {
        new Thread(new RepackageDetector(mc, handler(4, callback))).start();
    }

    /**
     * 每分钟检查一次调试和hook。
     */
    public void isDebug_Hook(MonitorCallback callback) {
        new Thread(new CheckRunnable(mc, handler(3, callback))).start();
    }

    /**
     * root设备上已加载的so中含加速器特征时上报。
     */
    public void acceleratorDetect(MonitorCallback callback) {
        final Handler handler = handler(6, callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!DeviceInfo.isRootSystem()) {
                    return;
                }
                String soHook = NativeStoreStrategy.getSoHooks();
                for (String tag : ACCELERATOR_TAGS) {
                    if (soHook != null && soHook.contains(tag)) {
                        new CheckRunnable(mc, handler).isAccelerator(true);
                        return;
                    }
                }
            }
        }).start();
    }

    public void proxyDetect(MonitorCallback callback) {
        new Thread(new ProxyDetector(mc, handler(7, callback))).start();
    }

    /**
     * 页面暂停时前台是别的应用，视为界面被劫持并上报该应用。
     */
    public void isHijacking() {
        Detector detector = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? new LollipopDetector() : new PreLollipopDetector();
        String foreground = detector.getForegroundApp(mc.getContext());
        if (TextUtils.isEmpty(foreground) || foreground.equals(mc.getContext().getPackageName())) {
            return;
        }
        try {
            JSONObject hijack = new JSONObject();
            hijack.put("packageName", foreground);
            new CheckRunnable(mc, handler(2, null)).isHijack(hijack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
