/*
 * Reads and writes stored device values and builds key-parameter strings, maps and JSON by passing
 * each static call, with the caller's storage_mode, to AccessStrategy. The class adds storage
 * logic only on the save path. Both save overloads pass the call on only when the process holds
 * the READ_EXTERNAL_STORAGE permission. The two instance methods keep a separate device token in a
 * private SharedPreferences file. getDeviceToken creates it on first read, and clearDeviceToken
 * wipes it so the next read creates a new one.
 */
package com.priderex.caesar.sdk.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class InfoCollecter {
    /**
     * These are key name strings; KEY_UUID holds the same text, "uuid", as InforEntity.KEY_UUID.
     */
    public static String KEY_UUID                 = "uuid";
    public static String KEY_DEVICE_ID            = "deviceId";
    public static String KEY_TIME_SAVE_DID = "time_save_did";
    public static String KEY_PARAMETER_VERSION = "parameter_version";
    private static String DEVICE_TOKEN="deviceToken";

    public static String PARAMETER_VERSION = "2.2";

    public static String getStoredValue (Context context, String prop, int storage_mode) {
        return AccessStrategy.getStoredValue(context, prop, storage_mode);
    }

    public static Map <String, String> getStoredValue (Context context, List <String> props, int storage_mode) {
        return AccessStrategy.getStoredValue(context, props, storage_mode);
    }

    public static void saveStoredValue (Context context, String value, String prop, int storage_mode) {
        // The permission is checked for this process's own pid and uid. When it is not granted the
        // method returns without delegating, and the caller gets no sign that nothing was saved.
        if (context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            AccessStrategy.saveStoredValue(context, value, prop, storage_mode);
        }
    }

    public static void saveStoredValue (Context context, Map <String, String> values,int storage_mode) {
        if (context.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            AccessStrategy.saveStoredValue(context, values, storage_mode);
        }
    }

    public static boolean isFirstInstalled (Context context, int storage_mode) {
        return AccessStrategy.isFirstInstalled(context, storage_mode);
    }

    public static String getKeyParams (Context ctx, Map <String, String> nowValues, int storage_mode) {
        return AccessStrategy.getKeyParams(ctx, nowValues, storage_mode);
    }

    public static JSONObject getKeyParamsJSON (Context ctx, Map<String, String> nowValues, int storage_mode) {
        return AccessStrategy.getKeyParamsJSON(ctx, nowValues, storage_mode);
    }

    public static Map<String, String> getKeyInfo(Context ctx){
        return AccessStrategy.getKeyInfo(ctx);
    }

    @SuppressLint("DefaultLocale")
    public String getDeviceToken(Context context){
        // The preferences file name and the key inside it are the same "deviceToken" string.
        SharedPreferences sharedPreferences=context.getSharedPreferences(DEVICE_TOKEN,Context.MODE_PRIVATE);
        String deviceToken=sharedPreferences.getString(DEVICE_TOKEN, "");
        // A missing key and a stored empty string both read back as "", so either case generates a
        // fresh token.
        if("".equals(deviceToken)){
            deviceToken= UUID.randomUUID().toString();
            // strip the dashes from the UUID
            deviceToken=deviceToken.substring(0,8)+deviceToken.substring(9,13)+deviceToken.substring(14,18)+deviceToken.substring(19,23)+deviceToken.substring(24);
            // This lowercases with the default locale, which is the lint warning the DefaultLocale
            // suppression on this method silences.
            deviceToken=deviceToken.toLowerCase();
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putString(DEVICE_TOKEN,deviceToken);
            // commit() writes synchronously before the token is returned. Its boolean result is
            // ignored, so after a failed write this call still returns the new token and the next
            // call generates a different one.
            editor.commit();
        }
        return deviceToken;
    }

    public void clearDeviceToken(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(DEVICE_TOKEN,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // clear() removes every key in the "deviceToken" file, not only the token. After commit,
        // the next getDeviceToken call generates a new token.
        editor.clear();
        editor.commit();
    }
}
