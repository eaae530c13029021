package com.priderex.caesar.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备Id相关数据的存取；storage_mode为版本类型（1异步、2同步），每种各存一份。
 */
public class AccessStrategy {

    private static final String STORE_FILE = "priderex_store_";

    private static SharedPreferences getStore(Context context, int storage_mode) {
        return context.getSharedPreferences(STORE_FILE + storage_mode, Context.MODE_PRIVATE);
    }

    public static String getStoredValue(Context context, String prop, int storage_mode) {
        return getStore(context, storage_mode).getString(prop, "");
    }

    public static Map<String, String> getStoredValue(Context context, List<String> props, int storage_mode) {
        Map<String, String> values = new HashMap<String, String>();
        for (String prop : props) {
            values.put(prop, getStoredValue(context, prop, storage_mode));
        }
        return values;
    }

    public static void saveStoredValue(Context context, String value, String prop, int storage_mode) {
        getStore(context, storage_mode).edit().putString(prop, value).commit();
    }

    public static void saveStoredValue(Context context, Map<String, String> values, int storage_mode) {
        SharedPreferences.Editor editor = getStore(context, storage_mode).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /**
     * 还没有保存过uuid即视为首次安装。
     */
    public static boolean isFirstInstalled(Context context, int storage_mode) {
        return TextUtils.isEmpty(getStoredValue(context, InfoCollecter.KEY_UUID, storage_mode));
    }

    /**
     * 与保存的值不同的关键参数名，逗号分隔；都相同时返回空串。
     */
    public static String getKeyParams(Context ctx, Map<String, String> nowValues, int storage_mode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : nowValues.entrySet()) {
            String now = entry.getValue() == null ? "" : entry.getValue();
            if (!now.equals(getStoredValue(ctx, entry.getKey(), storage_mode))) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(entry.getKey());
            }
        }
        return sb.toString();
    }

    /**
     * 与保存的值不同的关键参数及其当前值。
     */
    public static JSONObject getKeyParamsJSON(Context ctx, Map<String, String> nowValues, int storage_mode) {
        JSONObject json = new JSONObject();
        String changed = getKeyParams(ctx, nowValues, storage_mode);
        if (!TextUtils.isEmpty(changed)) {
            for (String key : changed.split(",")) {
                try {
                    json.put(key, nowValues.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * 标识设备的关键参数，任何一项变化都视为换了设备。
     */
    public static Map<String, String> getKeyInfo(Context ctx) {
        Map<String, String> info = new HashMap<String, String>();
        info.put(InforEntity.KEY_ANDROID_ID, Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
        info.put(InforEntity.KEY_BRAND, Build.BRAND);
        info.put(InforEntity.KEY_MANUFACTURER, Build.MANUFACTURER);
        info.put(InforEntity.KEY_DEVICE, Build.DEVICE);
        info.put(InforEntity.KEY_PRODUCT, Build.PRODUCT);
        info.put(InforEntity.KEY_BOARD, Build.BOARD);
        info.put(InforEntity.KEY_HARDWARE, Build.HARDWARE);
        info.put(InforEntity.KEY_FINGERPRINT, Build.FINGERPRINT);
        return info;
    }
}
