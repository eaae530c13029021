package com.priderex.caesar.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.priderex.caesar.sdk.common.InfoCollecter;
import com.priderex.caesar.sdk.common.NativeStoreStrategy;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

    public static final String PARAM_FILE = "priderex_param";

    public static final String KEY_FILTERED_FIELDS = "filtered_fields";

    /**
     * 按值的类型保存到SDK的配置文件中。
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    /**
     * 按默认值的类型读取，没有保存过时返回默认值。
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PARAM_FILE, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * 上报数据加密后Base64编码；加密在libegis_security.so中，so无法加载时只做Base64编码。
     */
    public static String encrypted(String content) {
        if (content == null) {
            return "";
        }
        byte[] data;
        try {
            data = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            data = content.getBytes();
        }
        try {
            byte[] encrypted = NativeStoreStrategy.encrypted(data, 1);
            if (encrypted != null) {
                data = encrypted;
            }
        } catch (LinkageError e) {
            // so未加载
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String convertParam2Json(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        return new JSONObject(params).toString();
    }

    public static String getDeviceId(Context context, int versionType) {
        return InfoCollecter.getStoredValue(context, InfoCollecter.KEY_DEVICE_ID, versionType);
    }

    public static String getUuid(Context context, int versionType) {
        return InfoCollecter.getStoredValue(context, InfoCollecter.KEY_UUID, versionType);
    }

    /**
     * 用分隔符连接id，跳过空位。
     */
    public static String idJoin(Long[] ids, char separator) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            if (id == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * 保存服务器返回的不再需要采集的字段，格式如 {"status":1,"err":["extspace","bs_type"]}。
     */
    public static void saveFilteredFields(Context context, String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            String err = new JSONObject(response).optString("err");
            if (!TextUtils.isEmpty(err)) {
                setParam(context, KEY_FILTERED_FIELDS, new JSONArray(err).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
