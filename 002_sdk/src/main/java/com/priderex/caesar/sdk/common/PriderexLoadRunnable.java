package com.priderex.caesar.sdk.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.priderex.caesar.sdk.BuildConfig;
import com.priderex.caesar.sdk.dload.DloadUtils;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.util.common.PriderexLogger;
import com.priderex.caesar.sdk.volley.toolbox.FormRequestWithJSONResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载新版本的dex（及so）到SDK目录并校验MD5，全部校验通过后把版本信息（what 20，
 * version_info）发给handler，下次启动时由PriderexDloadController再次校验并加载。
 * 版本信息：dynamic_version、dex_version、dex_md5、dex_url、so_version、so_md5、so_url。
 */
public class PriderexLoadRunnable implements Runnable {

    private final Handler handler;
    private final String appId;
    private final String appKey;
    private final String versionData;

    public PriderexLoadRunnable(Handler handler, String appId, String appKey, String versionData) {
        this.handler = handler;
        this.appId = appId;
        this.appKey = appKey;
        this.versionData = versionData;
    }

    @Override
    public void run() {
        try {
            JSONObject version = new JSONObject(versionData);
            String folder = PriderexDloadController.mSdkFloder;
            String dexVersion = version.optString("dex_version");
            String dexMd5 = version.optString("dex_md5");
            if (TextUtils.isEmpty(dexVersion) || TextUtils.isEmpty(dexMd5)) {
                return;
            }
            String dexPath = folder + File.separator + PriderexDloadController.getDexFileName(dexVersion);
            if (!fetch(version.optString("dex_url"), dexPath, dexMd5)) {
                return;
            }
            String soVersion = version.optString("so_version");
            String soMd5 = version.optString("so_md5");
            if (!TextUtils.isEmpty(soVersion) && !TextUtils.isEmpty(soMd5) && !BuildConfig.SO_VERSION.equals(soVersion)) {
                File abiFolder = new File(folder, PriderexDloadController.mCurrentAbi);
                abiFolder.mkdirs();
                String soPath = abiFolder.getAbsolutePath() + File.separator + PriderexDloadController.getSoFileName(soVersion);
                if (!fetch(version.optString("so_url"), soPath, soMd5)) {
                    return;
                }
            }
            Message message = Message.obtain();
            message.what = 20;
            Bundle bundle = new Bundle();
            bundle.putString("version_info", versionData);
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (JSONException e) {
            PriderexLogger.e("version data error:" + e.getMessage());
        }
    }

    /**
     * 已有校验通过的文件时不再下载；下载的文件MD5不符时删除。
     */
    private boolean fetch(String url, String path, String md5) {
        if (DloadUtils.checkFileValid(path, md5)) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("app-type", "android");
            for (Map.Entry<String, String> header : FormRequestWithJSONResult.authHeaders(appId, appKey, headers).entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(path);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            PriderexLogger.e("download failed:" + e.getMessage());
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (DloadUtils.checkFileValid(path, md5)) {
            return true;
        }
        new File(path).delete();
        return false;
    }
}
