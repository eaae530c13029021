package com.priderex.caesar.sdk.dload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.priderex.caesar.sdk.BuildConfig;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONObject;

@SuppressWarnings("static-access")
public class PriderexDloadController {

    private static final String LOG_TAG = "PriderexDloadController";

    public static final String SO_NAME = "libegis_security.so";

    public static final String PRIDEREX_DLOAD_PREF = "priderex_dload";

    public static final String KEY_STABLE = "ver_stable";
    public static final String KEY_LATEST = "ver_latest";

    public static final String ABI_ARM32 = "arm32";
    public static final String ABI_ARM64 = "arm64";
    public static final String ABI_X64 = "x64";
    public static final String ABI_X32 = "x32";

    public static final String DEX_FIRST_VERSION = "6.0.4";
    private Context context;
    public static PriderexDloadController instance;
    private static String currentVersion;
    private static boolean loadDynamicSo = false;
    private SharedPreferences preferences;
    private IPriderexJobService jobService;
    private IPaegisMonitorService monitorService;

    public static String mSdkFloder;
    public static String mCurrentAbi;

    public static final String DEX_FILE_REGEX = "^payegis-did-dex-v{1}(\\d{1})\\.{1}(\\d*)\\.{1}(\\d*)\\.jar$";

    public static String getCurrentVersion() {
        return currentVersion;
    }

    private void setCurrentVersion(String version) {
        currentVersion = version;
    }

    public static boolean getLoadDynamicSo() {
        return loadDynamicSo;
    }

    private void setLoadDynamicSo(boolean loadStatus) {
        loadDynamicSo = loadStatus;
    }

    public static String getDexFileName(String version) {
        return "priderex-did-dex-v" + version + ".jar";
    }

    public static String getSoFileName(String version) {
        return "priderex-did-v" + version + ".so";
    }

    public static void markVersion(String version, boolean loadSuccess) {
    }

    private PriderexDloadController(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PRIDEREX_DLOAD_PREF, Context.MODE_PRIVATE);
        mSdkFloder = context.getFilesDir().getAbsolutePath();

        mCurrentAbi = detectAbi(context);
        Log.e("payegislog", "current abi is " + mCurrentAbi);
    }

    public static synchronized PriderexDloadController getInstance(Context context) {
        if (instance == null) {
            instance = new PriderexDloadController(context);
        }
        return instance;
    }

    public interface SDKInitListener {

        void onLoadSdkSuccess(PriderexSdkInter priderexSdkInter);

        void onLoadServiceSuccess(PriderexServiceInter priderexServiceInter);

        void onLoadJobSuccess(IPriderexJobService priderexJobService);

        void onFail(String error);
    }

    public PriderexSdkInter priderexSdkInterInstance;
    public PriderexServiceInter serviceInstance;

    public IPaegisMonitorService getMonitorService() {
        return monitorService;
    }

    public void loadSdkInstance(SDKInitListener initListener) {
        if (initListener == null) {
            return;
        }

        //如果SDK为空，先加载一次
        if (priderexSdkInterInstance == null) {
            boolean loadSdkSuccess = ensureSdkLoaded(context);
            if (loadSdkSuccess) {
                if (priderexSdkInterInstance != null) {
                    initListener.onLoadSdkSuccess(priderexSdkInterInstance);
                } else {
                    initListener.onFail("SDK加载失败");
                }
            } else {
                initListener.onFail("SDK加载失败");
            }
        } else {
            initListener.onLoadSdkSuccess(priderexSdkInterInstance);
        }
    }

    public void loadServiceInstance(SDKInitListener initListener) {
        if (initListener == null) {
            return;
        }

        //如果SDK为空，先加载一次
        if (priderexSdkInterInstance == null) {
            boolean loadSdkSuccess = ensureSdkLoaded(context);
            if (loadSdkSuccess) {
                if (serviceInstance != null) {
                    initListener.onLoadServiceSuccess(serviceInstance);
                } else {
                    initListener.onFail("SDK加载失败");
                }
            } else {
                initListener.onFail("SDK加载失败");
            }
        } else {
            initListener.onLoadServiceSuccess(serviceInstance);
        }
    }

    public void loadAttackJobInstance(SDKInitListener initListener) {
        if (initListener == null) {
            return;
        }

        if (priderexSdkInterInstance == null) {
            boolean loadSdkSuccess = ensureSdkLoaded(context);
            if (loadSdkSuccess) {
                if (jobService != null) {
                    initListener.onLoadJobSuccess(jobService);
                } else {
                    initListener.onFail("SDK加载失败");
                }
            } else {
                initListener.onFail("SDK加载失败");
            }
        } else {
            initListener.onLoadJobSuccess(jobService);
        }
    }

    private Object createInstance(ClassLoader dexClassLoader, String className) {
        Object instance = null;
        if (dexClassLoader != null) {
            try {
                Class<?> clazz = dexClassLoader.loadClass(className);
                instance = clazz.newInstance();
            } catch (ClassNotFoundException e) {
                DloadLogger.logError("newInstance:" + e.getMessage());
            } catch (InstantiationException e) {
                DloadLogger.logError("newInstance:" + e.getMessage());
            } catch (IllegalAccessException e) {
                DloadLogger.logError("newInstance:" + e.getMessage());
            }
        }
        return instance;
    }

    /**
     * 确保SDK已成功加载过
     */
    private boolean ensureSdkLoaded(Context context) {

        boolean isLoadLatestSucc = false;
        String latestVersion = preferences.getString(KEY_LATEST, "");
        isLoadLatestSucc = loadVersionConfig(latestVersion, mSdkFloder, mCurrentAbi);
        //最新配置加载失败时，再加载稳定配置
        if (!isLoadLatestSucc) {
            String stableVersion = preferences.getString(KEY_STABLE, "");
            isLoadLatestSucc = loadVersionConfig(stableVersion, mSdkFloder, mCurrentAbi);
        }
        if (!isLoadLatestSucc) {
            //都加载失败时，使用assets中内置的版本
            isLoadLatestSucc = copyAndLoadDex(context, mSdkFloder);
        }
        if (!isLoadLatestSucc) {
            //内置版本也无法拷贝加载时，使用宿主类路径上的实现
            isLoadLatestSucc = loadFromHost(context);
        }
        return isLoadLatestSucc;
    }

    /**
     * 从宿主的ClassLoader创建实现类实例，版本视为内置版本，不加载动态so
     */
    private boolean loadFromHost(Context context) {
        ClassLoader classLoader = context.getClassLoader();
        serviceInstance = (PriderexServiceInter) createInstance(classLoader, "com.priderex.caesar.sdk.impl.PriderexServiceInterImpl");
        priderexSdkInterInstance = (PriderexSdkInter) createInstance(classLoader, "com.priderex.caesar.sdk.impl.PriderexSdkInterImpl");
        monitorService = (IPaegisMonitorService) createInstance(classLoader, "com.priderex.caesar.sdk.monitor.MonitorService");
        jobService = (IPriderexJobService) createInstance(classLoader, "com.priderex.caesar.sdk.monitor.AttackJob");
        boolean isLoaded = priderexSdkInterInstance != null && serviceInstance != null;
        if (isLoaded) {
            setLoadDynamicSo(false);
            setCurrentVersion(PriderexDloadController.DEX_FIRST_VERSION);
        }
        DloadLogger.log("loadFromHost:" + isLoaded);
        return isLoaded;
    }

    /**
     * 将assets下的拷贝到目标文件目录，加载其中的dex
     */
    private boolean copyAndLoadDex(Context context, String targetFolderPath) {
        boolean isLoadDex = false;
        boolean isLoadSuccess = false;

        //只加载内置的版本
        String dexFileName = PriderexDloadController.getDexFileName(PriderexDloadController.DEX_FIRST_VERSION);

        String filePath = targetFolderPath + File.separator + dexFileName;
        File version = new File(filePath);
        if (version.exists()) {
            isLoadSuccess = true;
        } else {
            isLoadSuccess = DloadUtils.copyAssetsFile(context, dexFileName, filePath);
        }

        if (isLoadSuccess) {
            //加载其中的dex
            isLoadDex = loadDex(targetFolderPath, dexFileName);
            setLoadDynamicSo(false);
            setCurrentVersion(PriderexDloadController.DEX_FIRST_VERSION);
        }
        return isLoadDex;
    }

    private boolean loadDex(String folderPath, String fileName) {
        DloadLogger.log("loadDex start");
        boolean isLoaded = false;
        try {
            String dexPath = folderPath + File.separator + fileName;
            DexClassLoader dexClassLoader = new DexClassLoader(dexPath, folderPath, null, context.getClassLoader());

            serviceInstance = (PriderexServiceInter) createInstance(dexClassLoader, "com.priderex.caesar.sdk.impl.PriderexServiceInterImpl");
            priderexSdkInterInstance = (PriderexSdkInter) createInstance(dexClassLoader, "com.priderex.caesar.sdk.impl.PriderexSdkInterImpl");
            DloadLogger.log("loadDex success:" + fileName);
            if (priderexSdkInterInstance != null && serviceInstance != null) {
                isLoaded = true;
            }
            monitorService = (IPaegisMonitorService) createInstance(dexClassLoader, "com.priderex.caesar.sdk.monitor.MonitorService");

            jobService = (IPriderexJobService) createInstance(dexClassLoader, "com.priderex.caesar.sdk.monitor.AttackJob");

            if (null != monitorService)
                Log.d(LOG_TAG, "monitorService not null");

            if (null != jobService)
                Log.d(LOG_TAG, "jobService not null");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLoaded;
    }

    private boolean loadVersionConfig(String versionConfig, String targetFolder, String mCurrentAbi) {
        if (TextUtils.isEmpty(versionConfig)) {
            return false;
        }
        JSONObject jsonObject = null;
        boolean isLoad = false;
        try {
            jsonObject = new JSONObject(versionConfig);
            String dynamic_version = jsonObject.optString("dynamic_version");
            String dex_version = jsonObject.optString("dex_version");
            String dex_md5 = jsonObject.optString("dex_md5");
            String so_version = jsonObject.optString("so_version");
            String so_md5 = jsonObject.optString("so_md5");

            boolean isCheckSu = DloadUtils.checkVersion(targetFolder, mCurrentAbi, dex_version, dex_md5, so_version, so_md5);
            if (isCheckSu) {
                String dexFileName = PriderexDloadController.getDexFileName(dex_version);
                isLoad = loadDex(targetFolder, dexFileName);
                if (isLoad) {
                    if (!TextUtils.isEmpty(so_version) && !BuildConfig.SO_VERSION.equals(so_version)) {
                        setLoadDynamicSo(true);
                    }
                }
                setCurrentVersion(dynamic_version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLoad;
    }

    private String detectAbi(Context context) {
        String retAbi = null;
        if (isX86()) {
            if (isArm64()) {
                retAbi = ABI_X64;
            } else {
                retAbi = ABI_X32;
            }
        } else {
            if (supports64Bit(context)) {
                retAbi = ABI_ARM64;
            } else {
                retAbi = ABI_ARM32;
            }
        }
        return retAbi;
    }

    private boolean isX86() {
        return hasAbi("x86");
    }

    private boolean isArm64() {
        return hasAbi("arm64");
    }

    private static boolean hasAbi(String abi) {
        final String abiProp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abis = Build.SUPPORTED_ABIS;
            abiProp = abis.length > 0 ? abis[0] : null;
        } else {
            abiProp = Build.CPU_ABI;
        }
        return abiProp != null && abiProp.contains(abi);
    }

    private boolean supports64Bit(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.os.Process.is64Bit();
        }

        return is64BitLibrary(context);
    }

    private boolean is64BitLibrary(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Method m = ClassLoader.class.getDeclaredMethod("findLibrary", String.class);
            String result = (String) m.invoke(cl, "art");
            if (result != null) {
                return result.contains("lib64");
            }
            return false;
        } catch (Exception e) {
            return isArm64();
        }
    }
}
