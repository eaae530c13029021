package com.priderex.caesar.sdk.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.priderex.caesar.sdk.BuildConfig;
import com.priderex.caesar.sdk.dload.PriderexDloadController;
import com.priderex.caesar.sdk.monitor.common.DeviceInfo;
import com.priderex.caesar.sdk.monitor.monitor.ProxyDetector;
import com.priderex.caesar.sdk.util.CommonUtil;
import com.priderex.caesar.sdk.util.StringUtil;
import com.priderex.caesar.sdk.util.common.PriderexLogger;
import com.priderex.caesar.sdk.volley.toolbox.FormRequestWithJSONResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集设备信息并同步发送设备Id请求，结果以JSON（code、message、data）放在消息的resultKey下
 * 发给handler，code为ErrorCode.SUCCESS时data为服务器返回的数据。
 * quick为true时只发送关键参数和已保存的uuid，服务器按uuid找回设备Id。
 */
public class SendRequestRunnable implements Runnable {

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 15000;

    private final String appId;
    private final String appKey;
    private final Context context;
    private final String url;
    private final Map<String, String> params;
    private final String method;
    private final Handler handler;
    private final String resultKey;
    private final boolean quick;
    private final String tag;
    private final int versionType;

    public SendRequestRunnable(String appId, String appKey, Context context, String url, Map<String, String> params,
                               String method, Handler handler, String resultKey, boolean quick, String tag, int versionType) {
        this.appId = appId;
        this.appKey = appKey;
        this.context = context;
        this.url = url;
        this.params = params;
        this.method = method;
        this.handler = handler;
        this.resultKey = resultKey;
        this.quick = quick;
        this.tag = tag;
        this.versionType = versionType;
    }

    @Override
    public void run() {
        JSONObject result = new JSONObject();
        try {
            Map<String, String> form = new HashMap<String, String>();
            if (params != null) {
                form.putAll(params);
            }
            form.put("tag", tag == null ? "" : tag);
            form.put("tid", PriderexDidController.getInstance().getTid());
            form.put("uuid", InfoCollecter.getStoredValue(context, InfoCollecter.KEY_UUID, versionType));
            form.put("device_token", new InfoCollecter().getDeviceToken(context));
            form.put("quick", quick ? "1" : "0");
            form.put("version_type", String.valueOf(versionType));
            form.put("sdk_version", BuildConfig.DEX_VERSION);
            JSONObject info = quick ? new JSONObject(InfoCollecter.getKeyInfo(context)) : collectInfo();
            form.put("data", StringUtil.encrypted(info.toString()));

            String body = send(form);
            JSONObject response = new JSONObject(body);
            if ("1".equals(response.optString("status"))) {
                result.put("code", ErrorCode.SUCCESS);
                result.put("message", ErrorCode.SUCCEED);
                result.put("data", response.optString("data"));
            } else {
                result.put("code", response.optInt("status", ErrorCode.STATU_SERVER_ERROR));
                result.put("message", response.optString("errorMessage"));
            }
        } catch (JSONException e) {
            putError(result, ErrorCode.STATU_PARSE_ERROR, ErrorCode.PARSE_ERR_STR);
        } catch (SocketTimeoutException e) {
            putError(result, ErrorCode.STATU_NETWORK_TIMEOUT, ErrorCode.SERVER_TIMEOUT_ERROR);
        } catch (UnknownHostException e) {
            putError(result, ErrorCode.STATU_NO_CONNECT, ErrorCode.SERVER_NONETWORK_ERROR);
        } catch (ConnectException e) {
            putError(result, ErrorCode.STATU_NO_CONNECT, ErrorCode.SERVER_NONETWORK_ERROR);
        } catch (ServerException e) {
            putError(result, e.code, ErrorCode.SERVER_CONN_ERROR);
        } catch (IOException e) {
            putError(result, ErrorCode.STATU_NETWORK_ERROR, ErrorCode.SERVER_NETWORK_ERROR);
        }
        PriderexLogger.d("SendRequestRunnable", url + " -> " + result);
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString(resultKey, result.toString());
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    private void putError(JSONObject result, int code, String message) {
        try {
            result.put("code", code);
            result.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String send(Map<String, String> form) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        boolean isGet = "get".equalsIgnoreCase(method);
        HttpURLConnection conn = (HttpURLConnection) new URL(isGet ? url + "?" + query : url).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod(isGet ? "GET" : "POST");
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("app-type", "android");
            for (Map.Entry<String, String> header : FormRequestWithJSONResult.authHeaders(appId, appKey, headers).entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!isGet) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new ServerException(ErrorCode.STATU_AUTH_FAILURE);
            }
            if (code >= 400) {
                throw new ServerException(ErrorCode.STATU_SERVER_ERROR);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 采集设备信息，去掉服务器要求过滤的字段。
     */
    private JSONObject collectInfo() throws JSONException {
        InforEntity entity = new InforEntity();
        for (Map.Entry<String, String> entry : InfoCollecter.getKeyInfo(context).entrySet()) {
            entity.addInfo(entry.getKey(), entry.getValue());
        }
        entity.addInfo(InforEntity.KEY_DISPLAY, Build.DISPLAY);
        entity.addInfo(InforEntity.KEY_TYPE, Build.TYPE);
        entity.addInfo(InforEntity.KEY_BOOTLOADER, Build.BOOTLOADER);
        entity.addInfo(InforEntity.KEY_HOST_NAME, Build.HOST);
        entity.addInfo(InforEntity.KEY_OS_NAME, "Android");
        entity.addInfo(InforEntity.KEY_OS_VERSION, Build.VERSION.RELEASE);
        entity.addInfo(InforEntity.KEY_PLATFORM, "Android");
        entity.addInfo(InforEntity.KEY_SDK_VERSION, String.valueOf(Build.VERSION.SDK_INT));
        entity.addInfo(InforEntity.KEY_SUPPORTED_ABIS, TextUtils.join(",", Build.SUPPORTED_ABIS));
        entity.addInfo(InforEntity.KEY_IS_ROOT, DeviceInfo.isRootSystem());
        entity.addInfo(InforEntity.KEY_IS_PROXY, ProxyDetector.proxyDetecor());
        entity.addInfo(InforEntity.KEY_CPU_COUNT, Runtime.getRuntime().availableProcessors());
        entity.addInfo(InforEntity.KEY_LANGUAGE, Locale.getDefault().toString());
        entity.addInfo(InforEntity.KEY_TIME_ZONE, TimeZone.getDefault().getID());
        entity.addInfo(InforEntity.KEY_LOCAL_TIME, String.valueOf(System.currentTimeMillis()));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        entity.addInfo(InforEntity.KEY_SCREEN_RES, dm.widthPixels + "*" + dm.heightPixels);
        entity.addInfo(InforEntity.KEY_APP_PACKAGE_NAME, context.getPackageName());
        entity.addInfo(InforEntity.KEY_APP_VERSION, HmMobileClientStub.getInstant(context).getAppVersionName());
        entity.addInfo(InforEntity.KEY_CHANNEL, CommonUtil.getChannel(context));
        entity.addInfo(InforEntity.KEY_PARMAR_VERSION, InfoCollecter.PARAMETER_VERSION);
        entity.addInfo(InforEntity.KEY_SO_VERSION, BuildConfig.SO_VERSION);
        entity.addInfo(InforEntity.KEY_DYNAMIC_VERSION, PriderexDloadController.getCurrentVersion());

        String filtered = (String) StringUtil.getParam(context, StringUtil.KEY_FILTERED_FIELDS, "");
        if (!TextUtils.isEmpty(filtered)) {
            JSONArray fields = new JSONArray(filtered);
            for (int i = 0; i < fields.length(); i++) {
                entity.getValues().remove(fields.optString(i));
            }
        }
        return new JSONObject(entity.getValues());
    }

    /**
     * 服务器返回错误的HTTP状态。
     */
    private static class ServerException extends IOException {
        final int code;

        ServerException(int code) {
            super("server error " + code);
            this.code = code;
        }
    }
}
