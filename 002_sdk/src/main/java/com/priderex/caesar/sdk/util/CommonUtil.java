/*
 * Reads a channel value from the app manifest's meta-data and caches it, and picks a localized
 * warning text by looking up a field of Constants by reflection. getHintByLanguage relies on iszh
 * to choose between a base field name and its "_EN" variant, so Constants must declare both names
 * for each message kind. A main method parses a sample JSON status object to exercise the org.json
 * calls.
 */
package com.priderex.caesar.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.priderex.caesar.sdk.common.Constants;

import java.lang.reflect.Field;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * Cache shared by every call; it stays null until a non-empty PRIDEREX_CHANNEL value is found,
     * so a missing key leads to a fresh manifest lookup on each call.
     */
    private static String channelId;

    public static String getChannel(Context context) {
        if(TextUtils.isEmpty(channelId)) {
            if(context == null)
                return "";
            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager != null) {
                    ApplicationInfo app = packageManager.getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
                    if(app != null && app.metaData != null) {
                        channelId = app.metaData.getString("PRIDEREX_CHANNEL");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Null becomes an empty string, so callers never receive null, for example when the
        // meta-data key is absent or context was null.
        return channelId == null ? "" : channelId;
    }

    public static void main(String args[]) {
        String exclude = "{\"status\": 1,"
                + "\"err\": [\"extspace\", "
                + "\"bs_type\", "
                + "\"wifi_ip_address\", "
                + "\"app_sign_subject\", \"hardware\"]"
                + "}";

        try {
            JSONObject object = new JSONObject(exclude);
            // optString returns the array as JSON text, which is then parsed a second time into a
            // JSONArray.
            String al = object.optString("err");
            JSONArray array = new JSONArray(al);
            System.out.println(array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getHintByLanguage(Context context, int flag) {
        String hint = "应用疑似受到攻击，建议退出！";
        String fieldName = "MESSAGE_OTHER";

        // Flags 2, 4 and 7 select a specific message; any other value, including 0, falls back to
        // MESSAGE_OTHER.
        switch (flag) {
            case 2:
                fieldName = "MESSAGE_HIJACK";
                break;
            case 4:
                fieldName = "MESSAGE_REPACKAGE";
                break;
            case 7:
                fieldName = "MESSAGE_PROXY";
                break;
            default:
                break;
        }

        // Non-Chinese locales use the English variant, e.g. flag 4 on an English device looks up
        // MESSAGE_REPACKAGE_EN.
        if (!iszh(context)) {
            fieldName = fieldName + "_EN";
        }

        try {
            Field field = Constants.class.getDeclaredField(fieldName);
            // The field is static, so get takes null; if the field is missing or inaccessible, the
            // built-in Chinese default set above is returned instead.
            hint = field.get(null).toString();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return hint;
    }

    public static boolean iszh(Context context) {
        // context must be non-null here, unlike in getChannel.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Matches any language code ending in "zh", which covers the plain "zh" code for all
        // Chinese regions.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

}
