/*
 * Stores and reads single string values in SharedPreferences, using the key both as the
 * preferences file name and as the entry key. Values written here can therefore be read with
 * getData using the same key, or directly by opening the preferences file of that name.
 */
package com.priderex.caesar.sdk.monitor.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadWriteProxyInfo {
    private MonitorContext mc;
    public ReadWriteProxyInfo(MonitorContext mc){
        this.mc = mc;
    }

    /**
     * Stores at most one value per call, and time_proxy wins when both keys are present.
     */
    public void setData(JSONObject jsonObject){
        try {
            if(jsonObject.opt("time_proxy") != null){
                storageValue("time_proxy",jsonObject.getString("time_proxy"));
            } else if (jsonObject.opt("proxy_policy") != null) {
                storageValue("proxy_policy",jsonObject.getString("proxy_policy"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public String getData(String key){
        SharedPreferences sp = mc.getContext().getSharedPreferences(key,Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
    public void storageValue(String key,String value) {
        SharedPreferences sp = mc.getContext().getSharedPreferences(key,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value can be read back as soon as this returns.
        editor.commit();
    }
}
