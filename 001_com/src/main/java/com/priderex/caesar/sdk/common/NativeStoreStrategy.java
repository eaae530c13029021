/*
 * Static bridge to a native library. The class initializer chooses where to load the library from,
 * and every method below is native, so the first use of any of them triggers that loading. When
 * the loader flag allows a dynamically placed copy, that file is loaded, with a fallback to the
 * bundled library on any error. Otherwise the bundled library is loaded and must report the
 * expected SO_VERSION.
 */
package com.priderex.caesar.sdk.common;

import android.content.Context;

import com.priderex.caesar.sdk.BuildConfig;
import com.priderex.caesar.sdk.dload.DloadLogger;
import com.priderex.caesar.sdk.dload.PriderexDloadController;

import java.io.File;
import java.util.ArrayList;

public class NativeStoreStrategy {


    public static final String SECURITY_SO_VERSION = BuildConfig.SO_VERSION;

    static {
        if(PriderexDloadController.getLoadDynamicSo())
        {
            try
            {
                // Absolute path under the loader's SDK folder. Any Throwable, including
                // UnsatisfiedLinkError, is caught.
                System.load(PriderexDloadController.mSdkFloder+ File.separator+"libegis_security.so");
            }catch (Throwable t){
                //加载报错，关闭开关并加载默认的so，防止程序崩溃
                PriderexDloadController.markVersion("", false);
                System.loadLibrary("egis_security");
            }
        }
        else
        {
            DloadLogger.log("loadLibrary egis_security");
            System.loadLibrary("egis_security");
            // A mismatch throws from the static initializer, so Java wraps it in
            // ExceptionInInitializerError. The class then stays unusable, and later uses fail with
            // NoClassDefFoundError.
            if(!SECURITY_SO_VERSION.equals(getSecuritySoVersion()))
            {
                //强制加载失败
                throw new RuntimeException("please use version " + SECURITY_SO_VERSION + " libegis_security.so");
            }
        }
    }
    public native static byte[] getParams(Context context,String appKey);
    public native static byte[] getParamsWithApps(Context context,String appKey,boolean getApps);
    public native static int qemuCheck();
    public native static boolean isDebugging();
    public native static String getSecuritySoVersion();
    public native static String encodeJSONVersion3_4(String str);
    public native static String decodeJSONVersion3_4(String str) ;
    public native static ArrayList<String> getFileListValues3_4(String dir, String fileName, int sum) ;
    public native static void deleteFileList3_4(String dir, String fileName, int sum);
    public native static void saveFile3_4(String dir, String key, int num,
                                          String key_1, int num_1);
    public native static byte[] dencrypted(byte[] data, int i);
    public native static byte[] encrypted(byte[] data, int i);
    public native static String[] splitString(String str, int i);
    public native static String splitArray(String[] sources, int row,
                                             String[] suffixes);
    public native static String getSoHooks();

    public native static String getDexHooks();


}
